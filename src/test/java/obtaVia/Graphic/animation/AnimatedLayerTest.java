/*
 * Puts a Box that moves 5 pixels per animate call into a frame, starts its layer at refresh rate
 * 20, and waits until Box has been drawn at x 50 or more. After stopping, x must not change over
 * 200 ms and the layer must report itself inactive. Moving the Box to another layer must leave the
 * first layer's object set empty.
 */
package obtaVia.Graphic.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AnimatedLayerTest {

	/** 一个向右走的小方块 */
	static class Box extends AnimatedObject {
		/**
		 * Volatile because the animation and paint side writes these while the test thread polls
		 * them; drawn starts at -1 so a first draw at x=0 still counts.
		 */
		volatile int x, drawn = -1;

		public void animate() {
			x += 5;
		}

		public void draw(Graphics g) {
			g.fillRect(x, 10, 10, 10);
			drawn = x;
		}
	}

	@Test(timeout = 10000)
	public void layerMovesItsObjectsUntilStopped() throws Exception {
		Box box = new Box();
		AnimatedLayer layer = new AnimatedLayer();
		JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				box.setAnimatedLayer(layer);
				frame.add(box);
				frame.setSize(200, 100);
				frame.setVisible(true);
				layer.setRefreshRate(20);
				layer.start();
			});
			while (box.drawn < 50)
				Thread.sleep(10);
			SwingUtilities.invokeAndWait(layer::stop);
			// x is read only after stop has returned on the event thread, so any later change
			// would mean the layer kept running.
			int stopped = box.x;
			Thread.sleep(200);
			assertEquals(stopped, box.x);
			assertTrue(!layer.isActive());
			// 换到另一层后, 原来的层不再推它
			AnimatedLayer other = new AnimatedLayer();
			box.setAnimatedLayer(other);
			assertTrue(layer.getAnimatedObjectSet().isEmpty());
		} finally {
			// The layer is stopped again here so that a failure earlier still stops it.
			layer.stop();
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
