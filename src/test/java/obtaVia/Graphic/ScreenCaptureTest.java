/*
 * Puts a magenta JWindow on the real screen, starts ScreenCapture through its main method, and
 * checks that the frame's ImageCanvas shows the captured screen pixels. It then checks that the
 * canvas picks up a colour change. Closing the frame must dispose it, and every UpdateThread whose
 * owner is that frame must end; the test waits for this with join.
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ScreenCaptureTest {

	/**
	 * The 30 s timeout is the only bound on the polling loops and joins, which would otherwise
	 * spin forever if the expected colour never appears.
	 */
	@Test(timeout = 30000)
	public void canvasShowsTheScreenAndFollowsIt() throws Exception {
		// 屏幕上的一块颜色
		JWindow patch = new JWindow();
		ScreenCapture frame = null;
		try {
			// The window is built and shown on the event thread through invokeAndWait.
			// waitForScreen then polls until it really appears on screen.
			SwingUtilities.invokeAndWait(() -> {
				patch.getContentPane().setBackground(Color.magenta);
				patch.setBounds(900, 700, 100, 100);
				patch.setVisible(true);
			});
			waitForScreen(Color.magenta);

			ScreenCapture.main(new String[0]);
			// main does not return its frame, so the frame is found by type among all open frames.
			// If none is found, frame stays null and the next line throws.
			for (Frame f : Frame.getFrames())
				if (f instanceof ScreenCapture)
					frame = (ScreenCapture) f;
			ImageCanvas canvas = (ImageCanvas) frame.getContentPane().getComponent(0);
			// The point 950,750 lies inside the patch placed at 900,700 with size 100. Reading the
			// same point from the painted canvas expects the capture to be drawn unscaled from its
			// origin.
			assertEquals(Color.magenta.getRGB(), shown(canvas).getRGB(950, 750));

			// 每秒重抓一次屏幕: 颜色变了, 画布也跟着变
			SwingUtilities.invokeAndWait(() -> patch.getContentPane().setBackground(Color.cyan));
			while (shown(canvas).getRGB(950, 750) != Color.cyan.getRGB())
				Thread.sleep(100);

			// 关窗口: 窗口释放, 不再抓屏
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			assertFalse(frame.isDisplayable());
			// Each update thread owned by this frame is joined without a time bound, so the test
			// timeout ends the wait if such a thread keeps running.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof ScreenCapture.UpdateThread && ((ScreenCapture.UpdateThread) t).owner == frame)
					t.join();
		} finally {
			patch.dispose();
			if (frame != null)
				frame.dispose();
		}
	}

	/**
	 * Takes a fresh screen capture every 50 ms until the pixel at 950,750 matches, because a
	 * window reaches the screen some time after it is made visible.
	 */
	private static void waitForScreen(Color c) throws InterruptedException {
		while (ImageUtils.getScreenImage().getRGB(950, 750) != c.getRGB())
			Thread.sleep(50);
	}

	/**
	 * Paints the canvas into an RGB image of its preferred size, which must cover 950,750, and
	 * releases the Graphics afterwards.
	 */
	private static BufferedImage shown(ImageCanvas canvas) {
		BufferedImage img = new BufferedImage(canvas.getPreferredSize().width, canvas.getPreferredSize().height, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		canvas.paint(g);
		g.dispose();
		return img;
	}
}
