/*
 * Declares one painting callback that draws onto the supplied Graphics context.
 */
package tableEditor.Impl;

import java.awt.Graphics;

public interface DrawImpl {
	public void draw(Graphics g);
}
