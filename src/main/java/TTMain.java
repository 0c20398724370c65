/*
 * Runs a tic-tac-toe game on a 3x3 button board, either as an applet or in a frame through main. A
 * Game thread loops: it shows two buttons, then waits on the shared player array p until a
 * PlayDecision listener fills it with a human and a computer player. It then asks the two players
 * for moves in turn until the board reports a win or a draw, colors the winning squares red, and
 * clears p for the next round. Closing the window or destroy clears the play flag and interrupts
 * the thread to end the loop.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ttt.ComputerPlayer;
import ttt.GUIBoard;
import ttt.GUIHumanPlayer;
import ttt.Move;
import ttt.Player;

/**
 * Tic Tac Toe main class
 */
public class TTMain extends JApplet{
    Game g;
    GUIBoard b;
    Player p[];
    JPanel decide;
    Thread t;

    public TTMain() {

	JPanel m=new JPanel();
	JPanel board=new JPanel();

	Player pl1[];
	Player pl2[];

	m.setLayout(new BorderLayout());
	setBackground(Color.white);
	board.setBackground(Color.black);
	m.add(board,BorderLayout.CENTER);
    	
 
	b=new GUIBoard(board);

	pl1=new Player[2];
	pl2=new Player[2];

	/* 1 is X, 2 is O */
	pl1[0]=new GUIHumanPlayer(b,1);
	pl1[1]=new ComputerPlayer(b,2);

	pl2[0]=new ComputerPlayer(b,1);
	pl2[1]=new GUIHumanPlayer(b,2);

	decide=new JPanel(new FlowLayout());
	decide.setFont(new Font("Helvetica",Font.PLAIN,8));
	JButton tmp=new JButton("Play X");
	tmp.addActionListener(new PlayDecision(pl1));
	decide.add(tmp);
	tmp=new JButton("Play O");
	tmp.addActionListener(new PlayDecision(pl2));
	decide.add(tmp);

	p=new Player[2];
	p[0]=p[1]=null;

	setContentPane(m);
    }

    class Game implements Runnable {
	
	boolean play=true;

	public Game() {
	}

	
	public void run() {

	    Vector v;
	    Move m;

	    v=new Vector();
	    
	    while(play) {

		getContentPane().add(decide,BorderLayout.SOUTH);
		validate();

		
		synchronized(p) {
		    
		    try {
			// Looping rather than waiting once means the game starts only after both slots are
			// filled, even on a wakeup without a notify.
			while(p[0]==null || p[1]==null)
			    p.wait();
		    }
		    catch (InterruptedException e) {}
		}

		b.clearBoard();

		// The turn index advances only when nextMove returns a square, so a null (a human player
		// interrupted while waiting) asks the same player again until play turns false.
		for(int i=0;!b.isWinner() && !b.isDraw() && play;)
		    if((m=p[i].nextMove())!=null) {
			b.setSquare(m,p[i].getSymbol());
			i=(i+1)%2;
		    }
		
		// The winning squares go into v; emptying it afterwards lets the next game's check start
		// from an empty vector.
		if(b.isWinner(v)) {
		    b.colorWinner(v,Color.red);
		    v.removeAllElements();
		}
		
		
		synchronized(p) {
		    // Setting both slots back to null makes the next loop wait for a new button press.
		    p[0]=p[1]=null;
		}
	    }
	}
    }


    class PlayDecision implements ActionListener {

	Player p[];
	
	PlayDecision(Player p[]) {
	    this.p=p;
	}

	public void actionPerformed(ActionEvent evt) {
		synchronized(TTMain.this.p) {
		    for(int i=0;i<2;i++)
			TTMain.this.p[i]=p[i];

		    TTMain.this.p.notify();
		}

		getContentPane().remove(decide);
		validate();

	}
    }

    class EndOfGame extends WindowAdapter {

	Game g;
	Thread t;

	EndOfGame(Game g,Thread t) {
	    this.g=g;
	    this.t=t;
	}

	public void windowClosing(WindowEvent e) {
	    g.play=false;
	    t.interrupt();
    	}
    }


    public void init() {
	t=new Thread(g=new Game());
	t.start();
    }

    public static void main(String args[]) {
	JFrame m=new JFrame();
	TTMain app=new TTMain();

	// When run through main, init is not called, so the game thread is built and started here
	// instead.
	Game g=app.new Game();
	app.t=new Thread(g);

	m.addWindowListener(app.new EndOfGame(g,app.t));

	
	m.setSize(200,240);
	m.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	m.setContentPane(app);
	m.show();
	app.t.start();
    }

    public void destroy() {
	    g.play=false;
	    t.interrupt();
    }


}
