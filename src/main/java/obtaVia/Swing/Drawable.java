/*
 * Contract for objects that paint themselves onto a Graphics.
 */
package obtaVia.Swing;

import java.awt.Graphics;

interface Drawable {
	public void draw(Graphics g);
}
