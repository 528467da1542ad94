/*
 * Opens a ScreenWindow for a label and sends a press, drag and release to its first content
 * component on the event thread. It then checks that the label's icon has the size of the dragged
 * rectangle and that the window has been disposed.
 */
package obtaVia.Swing.CaptureScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** ScreenWindow: shows the whole screen; a drag from one corner to the other puts that area into the caller's label */
public class ScreenWindowTest {

	@Test
	public void dragCapturesTheArea() throws Exception {
		final JLabel imgLabel = new JLabel();
		// The one-element array carries the window out of the Runnable, because the window has to
		// be created on the event thread.
		final ScreenWindow[] window = new ScreenWindow[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					window[0] = new ScreenWindow(imgLabel);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		// The first component of the content pane is the one that takes the mouse events for the
		// selection.
		final Component shot = window[0].getContentPane().getComponent(0);
		mouse(shot, MouseEvent.MOUSE_PRESSED, 120, 90);
		mouse(shot, MouseEvent.MOUSE_DRAGGED, 60, 60);
		// Released above and to the left of the press: from (120,90) to (20,30) the size is 100 by
		// 60, so the corners can be given in either order.
		mouse(shot, MouseEvent.MOUSE_RELEASED, 20, 30);// dragged up and left
		Icon icon = imgLabel.getIcon();
		assertEquals(100, icon.getIconWidth());
		assertEquals(60, icon.getIconHeight());
		// Once it has captured the area, the window is no longer displayable.
		assertFalse(window[0].isDisplayable());
	}

	private static void mouse(final Component c, final int id, final int x, final int y) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
						false, MouseEvent.BUTTON1));
			}
		});
	}
}
