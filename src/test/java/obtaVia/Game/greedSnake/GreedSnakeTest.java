/*
 * Starts test2, waits until t2 grows past 8 while t1 stays at 15, then hands a down-arrow key to
 * f's key listeners and waits for t1 to grow. The test disposes f and stops test2 in finally.
 */
package obtaVia.Game.greedSnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

/** test_2: 按钮格子上的贪食蛇 */
public class GreedSnakeTest {

	@Test
	public void snakeCrawlsRightAndTheKeyboardTurnsItDown() throws Exception {
		test2 one = new test2();
		one.start();
		try {
			// 蛇头从 (15,8) 向右爬
			for (int i = 0; i < 300 && one.t2 <= 8; i++)
				Thread.sleep(10);
			assertTrue("moves right by itself", one.t2 > 8);
			assertEquals(15, one.t1);

			// 按键只有 Frame 在听: 格子按钮不能把键盘焦点拿走
			assertNull(one.f.getFocusTraversalPolicy().getDefaultComponent(one.f));
			// The event goes straight to each registered listener, so no component needs keyboard
			// focus for it to arrive.
			KeyEvent down = new KeyEvent(one.f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : one.f.getKeyListeners())
				l.keyPressed(down);
			// Polls at most 150 × 10 ms for t1 to change.
			for (int i = 0; i < 150 && one.t1 == 15; i++)
				Thread.sleep(10);
			assertTrue("head goes down", one.t1 > 15);
		} finally {
			one.f.dispose();
			one.stop();
		}
	}
}
