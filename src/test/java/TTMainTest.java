/*
 * Drives TTMain end to end, started either through main or as an applet, by pressing its choice
 * buttons and board squares with doClick. Each step first calls idle, which polls every 10 ms
 * until the game thread t is WAITING, either with the decide panel attached (a choice is wanted)
 * or inside getClick with no pending click. The tests then check the results: the winning squares
 * turn red, a new game clears every square, closing the window ends the thread, and destroy lets
 * the applet's thread finish.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

/**
 * Plays TTMain through its buttons, started as main and as an applet
 */
public class TTMainTest {

    TTMain a;
    JFrame f;

    /**
       Starts the program as main does
    */
    void start() {
	TTMain.main(new String[0]);
	// The last frame in Frame.getFrames is taken as the one main has just opened, and its content
	// pane is cast to TTMain.
	Frame fs[]=Frame.getFrames();
	f=(JFrame)fs[fs.length-1];
	a=(TTMain)f.getContentPane();
    }

    JButton square(int i) {
	// Square i is child i of the content pane's first component.
	return (JButton)((Container)a.getContentPane().getComponent(0)).getComponent(i);
    }

    /**
       Presses "Play X" (0) or "Play O" (1)
    */
    void choose(int i) {
	((JButton)a.decide.getComponent(i)).doClick();
    }

    /**
       Waits until the game thread waits for a choice (true) or a click (false)
    */
    boolean idle() throws InterruptedException {
	for(;;Thread.sleep(10)) {
	    if(a.decide.getParent()!=null&&a.t.getState()==Thread.State.WAITING)
		return true;
	    // A null lastClick means no earlier click is still queued, so the next doClick is the one
	    // getClick reads; the stack trace tells this wait apart from other waits.
	    if(a.b.lastClick==null&&Arrays.toString(a.t.getStackTrace()).contains("getClick")
	       &&a.t.getState()==Thread.State.WAITING)
		return false;
	}
    }

    /**
       Clicks the first free square until the game ends
    */
    void play() throws InterruptedException {
	// Each pass clicks the first empty square, and the loop stops once idle reports that a choice
	// is wanted again, which ends the game.
	while(!idle())
	    for(int i=0;i<9;i++)
		if(square(i).getText().equals("")) {
		    square(i).doClick();
		    break;
		}
    }

    @Test(timeout=20000)
    public void playOToComputerWin() throws Exception {
	int red=0;

	start();
	idle();
	assertEquals(a.decide.getComponent(0).getY(),a.decide.getComponent(1).getY());
	choose(1);
	play();
	// The human plays O from the first free squares, so the three red squares must all be X: the
	// computer's line.
	assertEquals("X",square(4).getText());
	for(int i=0;i<9;i++)
	    if(square(i).getForeground().equals(Color.red)) {
		assertEquals("X",square(i).getText());
		red++;
	    }
	assertEquals(3,red);
	assertTrue(a.decide.isShowing());
    }

    @Test(timeout=20000)
    public void playXThenNewGame() throws Exception {
	start();
	idle();
	choose(0);
	assertEquals(a.getContentPane().getHeight(),a.getContentPane().getComponent(0).getHeight());
	play();
	assertTrue(a.b.isWinner()||a.b.isDraw());
	choose(0);
	// False means that after the new game the thread waits for a square click rather than a
	// choice.
	assertFalse(idle());
	for(int i=0;i<9;i++) {
	    assertEquals("",square(i).getText());
	    assertEquals(Color.black,square(i).getForeground());
	}
    }

    @Test(timeout=20000)
    public void closingEnds() throws Exception {
	start();
	idle();
	choose(0);
	idle();
	f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING));
	a.t.join();
	assertFalse(f.isDisplayable());
    }

    @Test(timeout=20000)
    public void applet() throws Exception {
	a=new TTMain();
	a.init();
	// init alone must start the thread and show the choice.
	assertTrue(idle());
	choose(0);
	assertFalse(idle());
	a.destroy();
	a.t.join();
    }
}
