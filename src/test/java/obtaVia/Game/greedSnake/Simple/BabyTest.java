/*
 * Shows the simple BabyFrame, waits until its panel has a head rectangle, and checks that the head
 * drifts left on its own. It then checks that the head turns upward after a VK_UP is handed
 * straight to the panel's key listeners. Each check waits 150 ms, to give the snake time to move.
 * In finally, runFlag is cleared before the frame is disposed.
 */
package obtaVia.Game.greedSnake.Simple;

import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

public class BabyTest {

	@Test
	public void snakeCrawlsLeftAndTurnsUpOnArrowKey() throws Exception {
		BabyFrame bf = new BabyFrame();
		bf.show();
		try {
			BabyPanel panel = bf.panel;
			waitUntilHeadIsSet(panel);
			// Starting point for the leftward move.
			int x0 = panel.headRect.x;
			int y0 = panel.headRect.y;
			Thread.sleep(150);
			assertTrue("snake moves left by itself", panel.headRect.x < x0);
			assertTrue(panel.headRect.y == y0);

			KeyEvent up = new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
			// Passing the event to the listeners directly avoids any need for keyboard focus.
			for (KeyListener l : panel.getKeyListeners())
				l.keyPressed(up);
			int x1 = panel.headRect.x;
			int y1 = panel.headRect.y;
			Thread.sleep(150);
			assertTrue("head goes up after the up key", panel.headRect.y < y1);
			// One pixel of slack is allowed in x for the step that may be in progress as the key
			// arrives.
			assertTrue("and no longer left", panel.headRect.x >= x1 - 1);
			assertTrue(panel.gameFlag);
		} finally {
			// Clearing runFlag lets the panel's loop end rather than keep going after dispose.
			bf.panel.runFlag = false;
			bf.dispose();
		}
	}

	private static void waitUntilHeadIsSet(BabyPanel panel) throws InterruptedException {
		// Gives up after 100 × 10 ms; if headRect is still null, the caller's next line fails.
		for (int i = 0; i < 100 && panel.headRect == null; i++)
			Thread.sleep(10);
	}
}
