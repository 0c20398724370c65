/*
 * Checks Board's rules on boards built from nine-character strings, where '-', 'X' and 'O' become
 * 0, 1 and 2 by their position in "-XO". squares turns a vector of moves into a string of digits,
 * so the expected winning lines and free squares compare as text. The last test also checks that
 * clearing a GUIBoard resets each button's text and colour.
 */
package ttt;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Tests of the board's rules
 */
public class BoardTest {

    /**
       Fills <i>b</i> from <i>s</i>, a square a character: -, X or O
    */
    static Board fill(Board b,String s) {
	for(int i=0;i<9;i++)
	    b.setSquare(new Move(i/3,i%3),"-XO".indexOf(s.charAt(i)));
	return b;
    }

    /**
       Returns the indices of the moves in <i>v</i>
    */
    static String squares(Vector v) {
	String s="";

	for(int i=0;i<v.size();i++)
	    s+=((Move)v.elementAt(i)).toIndex();
	return s;
    }

    @Test
    public void winner() {
	// Each board holds a row, column or diagonal of O, and w lists the three squares isWinner
	// should add to v.
	String b[]={"---OOO---","-O--O--O-","O---O---O","--O-O-O--"};
	String w[]={"345","147","048","246"};
	Vector v;

	for(int i=0;i<b.length;i++) {
	    v=new Vector();
	    assertTrue(fill(new Board(),b[i]).isWinner(v));
	    assertEquals(w[i],squares(v));
	}
	v=new Vector();
	assertFalse(fill(new Board(),"XXO------").isWinner(v));
	// v stays empty because squares are only added on a win.
	assertEquals(0,v.size());
    }

    @Test
    public void draw() {
	assertTrue(fill(new Board(),"XOXXOOOXX").isDraw());
	assertFalse(fill(new Board(),"XXXOOXOXO").isDraw());
	assertFalse(fill(new Board(),"XOXXOOOX-").isDraw());
    }

    @Test
    public void emptySquares() {
	Board b=fill(new Board(),"X-O-X-O--");

	assertEquals("13578",squares(b.emptySquares()));
	// Each call builds new Move objects.
	assertNotSame(b.emptySquares().elementAt(0),b.emptySquares().elementAt(0));
    }

    @Test
    public void clearGUIBoard() {
	GUIBoard g=new GUIBoard(new JPanel());
	Vector v=new Vector();

	fill(g,"XXXOO----").isWinner(v);
	g.colorWinner(v,Color.red);
	assertEquals(Color.red,g.bu[0].getForeground());
	g.clearBoard();
	for(int i=0;i<9;i++) {
	    assertEquals("",g.bu[i].getText());
	    assertEquals(Color.black,g.bu[i].getForeground());
	}
	assertEquals(9,g.emptySquares().size());
    }
}
