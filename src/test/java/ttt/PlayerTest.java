package ttt;

import static org.junit.Assert.*;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Tests of the computer's choice and the human's clicks
 */
public class PlayerTest {

    /**
       Returns the index of the computer's move as <i>p</i> on the board <i>s</i>
    */
    static int move(String s,int p) {
	return new ComputerPlayer(BoardTest.fill(new Board(),s),p).nextMove().toIndex();
    }

    @Test
    public void computer() {
	// With X in a corner, O takes the centre.
	assertEquals(4,move("X--------",Player.O));
	// 2 blocks, 5 wins
	assertEquals(5,move("OO-XX----",Player.X));
	// O blocks X's top row at square 2.
	assertEquals(2,move("XX--O----",Player.O));
    }

    @Test(timeout=10000)
    public void humanSkipsTaken() throws Exception {
	final GUIBoard g=new GUIBoard(new JPanel());
	final Move m[]=new Move[1];
	// nextMove blocks until a click, so it runs on its own thread.
	Thread t=new Thread() {
		public void run() {
		    m[0]=new GUIHumanPlayer(g,Player.O).nextMove();
		}
	    };

	// Square 0 is taken, so the click on it is skipped and the move is square 1.
	BoardTest.fill(g,"X--------");
	t.start();
	for(int i=0;i<2;i++) {
	    // waits until t has cleared the last click and waits for the next
	    while(g.lastClick!=null||t.getState()!=Thread.State.WAITING)
		Thread.sleep(10);
	    g.bu[i].doClick();
	}
	t.join();
	assertEquals(1,m[0].toIndex());
    }
}
