/*
 * Runs two applets inside AppletFrame and checks what they do. AppletFrame hands each "name=value"
 * string to the applet as a parameter and shows the applet's showStatus text as the frame title. A
 * WINDOW_CLOSING event sent to the frame must dispose it and stop applet A's changer thread.
 */
package obtaVia.Applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class AppletFrameTest {

	/** A: 参数 word 的字逐渐变大到 80 为止, 停下再开始(离开页面再回来)后接着变大, 关窗口时线程停下 */
	@Test
	public void appletAGrowsItsWordAndStopsWhenClosed() throws Exception {
		A a = new A();
		AppletFrame frame = new AppletFrame(a, new String[] { "word=ab" });
		try {
			assertEquals("ab", a.word);
			int size = a.fontSize;
			// The 1300 ms waits give the changer thread time for at least one step. The checks
			// only require the size to have grown, not by any set amount.
			Thread.sleep(1300);
			assertTrue(a.fontSize > size);
			a.stop();
			a.start();
			size = a.fontSize;
			Thread.sleep(1300);
			assertTrue(a.fontSize > size);
			// Setting the size to 40 and then waiting shows that growth stops at 80 and does not
			// go past it.
			a.fontSize = 40;
			Thread.sleep(1300);
			assertEquals(80, a.fontSize);
		} finally {
			// The close event is sent in finally, so the frame is disposed even when an assertion
			// fails. The checks after the try block rely on this event having stopped the thread.
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		}
		// The 2000 ms bound on join keeps a thread that never ends from hanging the test, and
		// isAlive then tells whether it ended.
		a.changer.join(2000);
		assertFalse(a.changer.isAlive());
		assertFalse(frame.isDisplayable());
	}

	/** ShowInfo: 参数 info_1..info_n 的信息滚动, 点一下回到顶上 */
	@Test
	public void showInfoScrollsTheInfoLinesGivenAsParameters() throws Exception {
		ShowInfo info = new ShowInfo();
		AppletFrame frame = new AppletFrame(info, new String[] { "info_num=2", "info_1=第一条消息", "info_2=second" });
		try {
			info.showStatus("参数错误!");
			assertEquals("参数错误!", frame.getTitle());
			// One click at 5,5 should scroll back to the top, which puts the first lines at the
			// fixed rows that the pixel checks below expect.
			info.dispatchEvent(new MouseEvent(info, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			BufferedImage img = new BufferedImage(info.getWidth(), info.getHeight(), BufferedImage.TYPE_INT_RGB);
			info.paint(img.getGraphics());
			// With info_num=2 there are only two lines. Rows 2..16 and 18..30 must have ink, and
			// everything from row 40 down to the bottom edge must be blank.
			assertTrue(dark(img, 2, 16));
			assertTrue(dark(img, 18, 30));
			assertFalse(dark(img, 40, info.getHeight() - 1));
		} finally {
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		}
	}

	/**
	 * Returns true at the first pixel in rows y0..y1, both inclusive, and columns 100..159 whose
	 * colour, ignoring alpha, is not pure white. getRGB throws if the panel is narrower than 160
	 * pixels.
	 */
	private static boolean dark(BufferedImage img, int y0, int y1) {
		for (int y = y0; y <= y1; y++)
			for (int x = 100; x < 160; x++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff)
					return true;
		return false;
	}
}
