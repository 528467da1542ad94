/*
 * Drives a 20×20 SnakeModel through SnakeControl.keyPressed while the model's own thread moves the
 * head. The head is always read under the model's lock. The first test turns right, pauses and
 * resumes with space and P, changes the speed, tries a reversal, runs into the right wall and
 * restarts with R. The second checks how low the step interval can go. Both tests stop the model
 * thread and join it in finally. The timeouts end the unbounded waiting loops if the snake never
 * reaches a square.
 */
package obtaVia.Game.greedSnake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class SnakeControlTest {

	/**
	 * Used only as the source of the key events.
	 */
	private final Canvas source = new Canvas();

	@Test(timeout = 20000)
	public void keysTurnPauseSpeedAndResetTheMovingSnake() throws Exception {
		SnakeModel model = new SnakeModel(20, 20);
		SnakeControl control = new SnakeControl(model);
		try {
			// 蛇头从 (10,10) 自己往上爬
			waitFor(model, 10, 9);
			press(control, KeyEvent.VK_RIGHT);
			// y is read after the turn because the head may have moved up once more before the
			// turn took effect.
			int y = head(model)[1];
			waitFor(model, 11, y);

			press(control, KeyEvent.VK_SPACE); // 暂停
			int[] stopped = head(model);
			// Three whole intervals without a change show that the snake is paused, not just
			// between steps.
			Thread.sleep(3 * model.timeInterval);
			assertArrayEquals(stopped, head(model));
			press(control, KeyEvent.VK_P); // 再按一次接着爬
			waitFor(model, stopped[0] + 1, stopped[1]);

			press(control, KeyEvent.VK_PAGE_UP);
			// The interval goes from 200 to 150 after one speed-up, and key 109 brings it back to
			// 200.
			assertEquals(150, model.timeInterval);
			press(control, 109); // Num-
			assertEquals(200, model.timeInterval);

			press(control, KeyEvent.VK_LEFT); // 不能掉头
			// Direction 3 is right, so the reversal is ignored.
			assertEquals(3, model.direction);

			// 撞到右墙就停下, 方向键不再管用, R 重新开始
			while (model.running)
				Thread.sleep(20);
			// x = 19 is the last column of a 20-wide board.
			assertEquals(19, head(model)[0]);
			press(control, KeyEvent.VK_UP);
			assertEquals(3, model.direction);
			press(control, KeyEvent.VK_R);
			assertTrue(model.running);
			// After R the model runs again with direction 2, which moves the head up from (10,10)
			// to (10,9).
			assertEquals(2, model.direction);
			waitFor(model, 10, 9);
		} finally {
			// Stops the model's loop so the join can end.
			model.running = false;
			model.thread.join(2000);
		}
		assertFalse(model.thread.isAlive());
	}

	@Test(timeout = 20000)
	public void speedUpKeepsAStepAndSpeedDownSlowsAgain() throws Exception {
		SnakeModel model = new SnakeModel(20, 20);
		SnakeControl control = new SnakeControl(model);
		try {
			for (int i = 0; i < 25; i++)
				press(control, KeyEvent.VK_PAGE_UP);
			// Twenty-five speed-ups push the interval down to 1, and one slow-down raises it to 2.
			assertEquals(1, model.timeInterval); // 最快一步 1 毫秒, 不到 0
			press(control, KeyEvent.VK_PAGE_DOWN);
			assertEquals(2, model.timeInterval);
		} finally {
			model.running = false;
			model.thread.join(2000);
		}
		assertFalse(model.thread.isAlive());
	}

	private void press(SnakeControl control, int key) {
		control.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private static int[] head(SnakeModel model) {
		synchronized (model) {
			// The clone is taken inside the lock, so the caller keeps a copy the moving thread
			// cannot change.
			return ((int[]) model.nodeArray.getFirst()).clone();
		}
	}

	private static void waitFor(SnakeModel model, int x, int y) throws InterruptedException {
		// No limit on this loop; the test's timeout ends it.
		while (head(model)[0] != x || head(model)[1] != y)
			Thread.sleep(10);
	}
}
