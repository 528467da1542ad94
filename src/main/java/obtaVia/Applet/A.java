/*
 * Draws the "word" applet parameter in bold Dialog at a font size that grows by 4 points each
 * second on a background thread. start launches a fresh thread and stop sets a flag; run keeps
 * looping only while that flag is clear and it is the current thread.
 */
package obtaVia.Applet;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JApplet;

//功能：字体逐渐变大。
public class A extends JApplet implements Runnable {

	private static final long serialVersionUID = 1L;

	String word;

	int fontSize;

	Thread changer;

	boolean stop = false;

	public void init() {
		word = getParameter("word");
		if (word == null)
			word = "";
		fontSize = 8;
		setSize(100, 100);
		changer = new Thread(this);
	}

	public void start() {
		stop = false;
		changer = new Thread(this);
		changer.start();
	}

	public void stop() {
		stop = true;
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.setFont(new Font("Dialog", Font.BOLD, fontSize));
		g.drawString(word, 30, 80);
	}

	public void run() {
		// The identity check ends any older thread that start has replaced.
		while (!stop && changer == Thread.currentThread()) {
			fontSize += 4;
			// From 8 the size goes 12, 16 and on to 40, then 44 jumps to 80, and each later 84 is
			// reset to 80.
			if (fontSize > 40)
				fontSize = 80;
			repaint();
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void main(String argv[]) {
		new A();
		System.exit(0);
	}
}


/*
 * <html> <applet code="A" width=100 height=100>
 * <param name=word value="ab"> </applet> </html>
 */
