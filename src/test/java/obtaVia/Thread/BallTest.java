/*
 * Starts Ball's main, finds the showing window of type frame, and reads its public x, dx and SIZE.
 * It checks that the ball moves and turns back without passing the right inset, then closes the
 * window with a WINDOW_CLOSING event and expects it to be no longer displayable.
 */
package obtaVia.Thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import org.junit.Test;

/** Ball: 小球在窗口里移动, 碰到边弹回; 关窗口就停 */
public class BallTest {

	@Test(timeout = 15000)
	public void ballBouncesOffTheEdgeUntilTheWindowCloses() throws Exception {
		Ball.main(new String[0]);
		frame f = null;
		for (Frame w : Frame.getFrames())
			if (w instanceof frame && w.isShowing())
				f = (frame) w;
		assertNotNull(f);
		try {
			int x = f.x, dx = f.dx;
			Thread.sleep(200);
			assertTrue("moves", f.x != x);
			// A change of sign in dx marks the bounce; the 15 s test timeout ends this loop if no
			// bounce comes.
			while (f.dx == dx) // until it turns at the right edge
				Thread.sleep(10);
			assertTrue(f.x + frame.SIZE <= f.getWidth() - f.getInsets().right);
		} finally {
			final frame w = f;
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
				}
			});
		}
		assertFalse(f.isDisplayable());
	}
}
