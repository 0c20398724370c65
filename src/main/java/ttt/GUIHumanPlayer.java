package ttt;

/**
   Takes care of the input from the GUI board
*/
public class GUIHumanPlayer extends Player{
    
    public Move nextMove() {
	Move m=null;
	
	GUIBoard b=(GUIBoard)this.b;
	b.clearClick();

	// Clicks on occupied squares are discarded. null is returned when the wait is interrupted.
	while((m=b.getClick())!=null && (b.getSquare(m)!=EMPTY))
	    b.clearClick();
	
	return m;
    }
    
    public GUIHumanPlayer(Board b, int symbol) {
	super(b,symbol);
    }
}
