package ttt;

/**
   Class for storing a move on the board
*/
public class Move {
    int row,col;

    /**
     * These start false and 0 and are filled only by ComputerPlayer.evaluateMove.
     */
    boolean win,block;
    int threats,neighbors,sneighbors;

    /**
	Returns the square as an unique identifier in the range 0 .. 8
    */
    int toIndex() {
	// For example, (2,1) gives 7.
	return row*3+col;
    }

    /**
	Return a string representation of this move
    */
    public String toString() {
	return new StringBuffer("(").append(row).append(", ").append(col)
	    .append(") - w ").append(win)
	    .append(" b ").append(block)
	    .append(" t ").append(threats).toString();
    }

    /**
	creates a <code>Move</code> at row <i>row</i> and column <i>col</i>
    */
    Move(int row, int col) {
	this.row=row;
	this.col=col;
	
	block=false;
	win=false;
	sneighbors=neighbors=threats=0;
    }

}
