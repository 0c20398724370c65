package ttt;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

/**
   The implementation of the board for a gui environment
*/
public class GUIBoard extends Board{

    /**
     * The button index is row*3+col, matching Move.toIndex.
     */
    protected JButton bu[];
    /**
       stores the last clicked square
    */
    public Move lastClick;

    /**
       Action listener for the buttons on the board
    */
    class Blisten implements ActionListener {

	protected Move m;

	/**
	   creates a listener for button <i>s</i>
	*/
	public Blisten(int s,GUIBoard b) {
	    int r,c;
	    
	    // This maps s in 0..8 to a square. For example, 5 gives row 1, column 2.
	    r=s/3;
	    c=s%3;

	    m=new Move(r,c);
	}
	
	/**
           Stores the Move in GUIBoard.lastClick and notifies a thread
	   waiting on the GUIBoard object
	*/
	public void actionPerformed(ActionEvent evt) {
	    // This runs on the event thread and hands the click to the thread blocked in getClick,
	    // through this board's monitor.
	    synchronized(GUIBoard.this) {
		GUIBoard.this.lastClick=m;
		GUIBoard.this.notify();
	    }
	}
    }


    /**
       creates a GUIBoard on <i>app</i>
    */
    public GUIBoard(Container app) {
	bu=new JButton[9];
	
	app.setLayout(new GridLayout(3,3));

	
	for(int i=0;i<9;i++) {
	    bu[i]=new JButton("");

	    bu[i].setBackground(Color.white);
	    app.add(bu[i]);
	    bu[i].addActionListener(new Blisten(i,this));
	}
    }


    /**
       Sets player <i>p</i> to the square <i>m</i>
    */
    public void setSquare(Move m,int p) {
	int square;

	square=m.row*3+m.col;
	super.setSquare(m,p);

	bu[square].setForeground(Color.black);
	// chars is indexed by the player symbol p.
	bu[square].setText(chars[p]);
    }


    /**
       Waits until a square has been clicked and returns it,
       or returns null if interrupted while waiting
    */
    public synchronized Move getClick() {
	// lastClick stays set until clearClick, so repeated calls return the same move.
	while(lastClick==null) {
	    try {
		wait();
	    }
	    catch (InterruptedException e) {
		return null;
	    }
	}
	return lastClick;
    }


    /**
       Clears the last click
    */
    public synchronized void clearClick() {
	lastClick=null;
    }



    /**
       Colors all winning squares in <i>v</i> with <i>c</i>
    */
    public void colorWinner(Vector v,Color c) {
	for(Enumeration e=v.elements();e.hasMoreElements();) {
	    int i=((Move)e.nextElement()).toIndex();
	    // Only the text colour changes, and the background stays white.
	    bu[i].setForeground(c);
	}
    }
}
