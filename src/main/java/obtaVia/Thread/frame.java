/*
 * Frame that shows itself and starts its own animation thread from the constructor. The thread
 * moves the ball by dx/dy every 20 ms and flips a direction before a step would cross the insets.
 * It stops once the window is disposed.
 */
package obtaVia.Thread;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// 弹球窗口: 小球由自己的线程移动, 碰到窗口边就弹回
public class frame extends Frame implements Runnable {
	static final int SIZE = 20;
	int x = 30, y = 50, dx = 4, dy = 3;

	public frame() {
		super("Ball");
		setSize(300, 300);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setVisible(true);
		new Thread(this).start();
	}

	public void run() {
		// isDisplayable turns false after dispose(), and that ends the thread.
		while (isDisplayable()) {
			Insets in = getInsets();
			// The next position is tested: with x 270, dx 4, width 300 and a right inset of 8, 294
			// > 292, so dx flips.
			if (x + dx < in.left || x + dx + SIZE > getWidth() - in.right)
				dx = -dx;
			if (y + dy < in.top || y + dy + SIZE > getHeight() - in.bottom)
				dy = -dy;
			x += dx;
			y += dy;
			repaint();
			try {
				Thread.sleep(20);
			} catch (Exception e) {
			}
		}
	}

	public void paint(Graphics g) {
		g.setColor(Color.red);
		g.fillOval(x, y, SIZE, SIZE);
	}
}
