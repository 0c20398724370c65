/*
 * Chooses the computer's move. The centre is taken whenever it is empty. Otherwise every empty
 * square is scored by evaluateMove and compared. A winning square ends the search at once, and a
 * blocking square is preferred next. Ties are broken by more threats, then more opponent
 * neighbours, then fewer own neighbours.
 */
package ttt;

import java.util.Enumeration;

/**
 * Takes care of the computer playing it's next move
 */
public class ComputerPlayer extends Player{

    /**
     * calculates the suitability of a move
     */
    void evaluateMove(Move m)
    {
	int i,j,s;

	/* Horizontal */
	i=b.getSquare(new Move(m.row,(m.col+1)%3));
	j=b.getSquare(new Move(m.row,(m.col+2)%3));

	// Two equal non-empty cells mean this square completes a line: a block if they are the
	// opponent's, a win if ours. One own symbol plus one empty cell counts as a threat.
	if(i==j&&i!=EMPTY) 
	    if(i!=symbol) m.block=true;
	    else m.win=true;
	else if((i==symbol&&j==EMPTY)||
		(i==EMPTY&&j==symbol)) 
	    m.threats++;
	
	/* Vertical */
	i=b.getSquare(new Move((m.row+1)%3,m.col));
	j=b.getSquare(new Move((m.row+2)%3,m.col));
	
	if(i==j&&i!=EMPTY) 
	    if(i!=symbol) m.block=true;
	    else m.win=true;
	else if((i==symbol&&j==EMPTY)||
		(i==EMPTY&&j==symbol)) 
	    m.threats++;
	
	/* Diagonal I */
	if (m.col==m.row) {
	    i=b.getSquare(new Move((m.row+1)%3,(m.col+1)%3));
	    j=b.getSquare(new Move((m.row+2)%3,(m.col+2)%3));
	    
	    if(i==j&&i!=EMPTY) 
		if(i!=symbol) m.block=true;
		else m.win=true;
	    else if((i==symbol&&j==EMPTY)||
		    (i==EMPTY&&j==symbol)) 
		m.threats++;
	}
	
	/* Diagonal II */
	if (m.col+m.row==2) {
	    // The other anti-diagonal cells, e.g. (0,2) checks (2,0) and (1,1).
	    i=b.getSquare(new Move((m.row+2)%3,(m.col+1)%3));
	    j=b.getSquare(new Move((m.row+1)%3,(m.col+2)%3));
	    
	    if(i==j&&i!=EMPTY) 
		if(i!=symbol) {
		    m.block=true;
		}
		else m.win=true;
	    else if((i==symbol&&j==EMPTY)||
		    (i==EMPTY&&j==symbol)) 
		m.threats++; 
	}
	
	/* check the neighbors */
	for(i=-1;i<2;i++)
	    for(j=-1;j<2;j++) {
		// Cells outside the board are skipped. The square itself lies inside the 3x3 window but is
		// empty, so it adds nothing.
		if(m.row+i<0||m.col+j<0||m.row+i>2||m.col+j>2) continue;
		else {
		    s=b.getSquare(new Move(m.row+i,m.col+j));

		    if(s!=EMPTY&&s!=symbol) m.neighbors++;
		    if(s!=EMPTY&&s==symbol) m.sneighbors++;
		}
	    }
    }
    
    /**
       Overrides <code>Player</code>. See it for details.
    */
    public Move nextMove()
    {
	Move tmp;
	Move best;
	
	tmp=new Move(1,1);
	best=null;
	
	if(b.getSquare(tmp)==EMPTY) 
	    return tmp;
	
	for(Enumeration e=b.emptySquares().elements();e.hasMoreElements();) {
	    
	    tmp=(Move)e.nextElement();
	    
	    // The first empty square is the starting best. The loop returns null only when there are
	    // no empty squares.
	    if(best==null) 
		best=tmp;
	    
	    evaluateMove(tmp);
	    
	    if(tmp.win) {
		best=tmp;
		break; // playing a winning move is in any case best 
	    }
	    
	    if(tmp.block&&!best.block) {
		best=tmp;
	    }

	    // Once best blocks, later non-winning squares are not compared, so the first blocking
	    // square stays chosen.
	    if(best.block) continue;
	    
	    if(tmp.threats>best.threats||
	       (tmp.threats==best.threats&&tmp.neighbors>best.neighbors)||
		    (tmp.threats==best.threats&&tmp.neighbors==best.neighbors&&
		     tmp.sneighbors<best.sneighbors))
		best=tmp;

	}
	
	return best;
    }


    public ComputerPlayer(Board b, int symbol) {
	super(b,symbol);
    }

}
