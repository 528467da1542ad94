/*
 * Starts FullScreen's main and checks that its static frame became the default device's
 * full-screen window at the toolkit's screen size. It then hands a synthetic Escape press to the
 * frame's key listeners and expects the frame to be iconified.
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

public class FullScreenTest {

	@Test
	public void frameCoversTheScreenAndEscapeIconifiesIt() throws Exception {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		FullScreen.main(new String[0]);
		try {
			assertSame(FullScreen.frame, device.getFullScreenWindow());
			assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), FullScreen.frame.getSize());

			// The event goes straight to each registered listener instead of being posted, so the
			// test does not need keyboard focus or a running event queue.
			KeyEvent esc = new KeyEvent(FullScreen.frame, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : FullScreen.frame.getKeyListeners())
				l.keyPressed(esc);
			assertEquals(Frame.ICONIFIED, FullScreen.frame.getState());
		} finally {
			// Full-screen mode is released before the frame is disposed, so a failed assertion
			// still hands the screen back.
			device.setFullScreenWindow(null);
			FullScreen.frame.dispose();
		}
	}
}
