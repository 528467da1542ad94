/*
 * Draws every stored Drawable in index order onto one Graphics.
 */
package obtaVia.Swing;

import java.awt.Graphics;
import java.util.Vector;

class DrawGroup extends Vector {
	public synchronized void draw(Graphics g) {
		for (int i = 0; i < size(); i++) {
			Drawable d = (Drawable) elementAt(i);
			d.draw(g);
		}
	}
}
