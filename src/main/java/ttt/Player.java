package ttt;

/**
   Class representing a player for the Tic Tac Toe game
*/
public abstract class Player {
    /**
     * These are the square codes returned by the board, where EMPTY marks a free square.
     */
    static final int EMPTY=0;
    static final int X=1;
    static final int O=2;

    Board b;
    int symbol;

    /**
     * A null return is treated by the game loop as no move, leaving the turn unchanged.
     */
    public abstract Move nextMove();

    public int getSymbol() {
	return symbol;
    }

    /**
	Creates a player for the tic tac toe game using the board
	<i>b</i> as the game environment. The player uses <i>symbol</i>
	for his moves. At the moment this can be <code>X</code> or <code>O</code>.
    */
    public Player(Board b, int symbol) {
	this.b=b;
	this.symbol=symbol;
    }
}
