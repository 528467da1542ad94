/*
 * An endless background loop that randomly adds a shape to or removes one from a DrawGroup, then
 * repaints the panel after each step.
 */
package obtaVia.Swing;

import java.util.Random;

/**
 * 画图应用线程
 */
class AppThread extends Thread {
	private DrawGroup dg;
	private CustomPanel cpanel;

	public AppThread(DrawGroup dg, CustomPanel panel) {
		this.dg = dg;
		this.cpanel = panel;
	}

	public void run() {
		Random rnd = new Random();
		while (true) {
			int r = rnd.nextInt(100);
			if ((r % 2) == 0)
				dg.add(MyRectangle.create());
			else if (dg.size() > 1)
				dg.remove(rnd.nextInt(dg.size() - 1));
			cpanel.repaint();
			try {
				// Waits 0 to 4999 ms between steps; an interrupt is swallowed and the loop goes
				// on.
				Thread.sleep(rnd.nextInt(5000));
			} catch (InterruptedException ie) {
			}
		}
	}
}
