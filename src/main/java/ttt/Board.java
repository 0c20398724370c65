package ttt;

import java.util.Vector;

/**
   The Tic Tac Toe board, holding the code of each square
*/
public class Board {

    /**
     * The square text by code, indexed by EMPTY, X and O.
     */
    protected static final String chars[]={"","X","O"};

    /**
     * The three squares of each row, column and diagonal, by index.
     */
    static final int lines[][]={{0,1,2},{3,4,5},{6,7,8},{0,3,6},{1,4,7},{2,5,8},
				{0,4,8},{2,4,6}};

    /**
     * Codes of the nine squares, index i being row i/3 and column i%3.
     */
    int sq[]=new int[9];

    /**
       Returns the code held at <i>m</i>
    */
    public int getSquare(Move m) {
	return sq[m.toIndex()];
    }

    /**
       Sets player <i>p</i> to the square <i>m</i>
    */
    public void setSquare(Move m,int p) {
	sq[m.toIndex()]=p;
    }

    /**
       Returns a new <code>Move</code> for each free square
    */
    public Vector emptySquares() {
	Vector v=new Vector();

	// Index i becomes Move(i/3,i%3), so index 5 gives Move(1,2).
	for(int i=0;i<9;i++)
	    if(sq[i]==Player.EMPTY) v.addElement(new Move(i/3,i%3));
	return v;
    }

    /**
       Tells if a line holds three of one symbol, and adds its squares to <i>v</i>
    */
    public boolean isWinner(Vector v) {
	for(int i=0;i<lines.length;i++) {
	    int l[]=lines[i];

	    // Checking the first square against EMPTY keeps a line of three free squares from counting
	    // as a win.
	    if(sq[l[0]]!=Player.EMPTY&&sq[l[0]]==sq[l[1]]&&sq[l[0]]==sq[l[2]]) {
		for(int j=0;j<3;j++)
		    v.addElement(new Move(l[j]/3,l[j]%3));
		// Stops at the first full line in the order of lines, so only that line's three squares
		// are added to v.
		return true;
	    }
	}
	return false;
    }

    public boolean isWinner() {
	return isWinner(new Vector());
    }

    /**
       Tells if no square is free and there is no winner
    */
    public boolean isDraw() {
	// A full board holding a line is a win, not a draw.
	return emptySquares().isEmpty()&&!isWinner();
    }

    /**
       Empties every square
    */
    public void clearBoard() {
	for(int i=0;i<9;i++)
	    setSquare(new Move(i/3,i%3),Player.EMPTY);
    }
}
