/*
 * Shows a TestDrawSharp window and paints the first component of its content pane into an image on
 * the event thread. It counts non-background pixels between x 12 and 108 in eight 24-pixel rows
 * starting below y=10. Ink is required in the first three rows only, plus a box pixel at (10,50).
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TestDrawSharpTest {

	/** 窗口中的文字按'\n'分成三行画在方框内的三个行高(24)里 */
	@Test
	public void windowDrawsWrappedTextRowByRow() throws Exception {
		final TestDrawSharp frame = new TestDrawSharp();
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					frame.setVisible(true);
				}
			});
			final Component panel = ((Container) frame.getContentPane()).getComponent(0);
			// The panel's size is read after setVisible, once layout has sized it; a zero width or
			// height would make the image constructor throw.
			final BufferedImage img = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					Graphics g = img.getGraphics();
					panel.paint(g);
					g.dispose();
				}
			});
			int bg = panel.getBackground().getRGB();
			int[] rowsWithInk = new int[8];
			// The width and height guards keep getRGB inside the image if the panel is smaller
			// than the probed area.
			for (int x = 12; x < 109 && x < img.getWidth(); x++) {
				for (int y = 11; y < 10 + 8 * 24 && y < img.getHeight(); y++) {
					if (img.getRGB(x, y) != bg) {
						// y=11 gives row 0, y=34 row 1 and y=58 row 2; the last y, 201, gives
						// (191)/24 = 7, so eight counters suffice.
						rowsWithInk[(y - 10) / 24]++;
					}
				}
			}
			assertTrue(rowsWithInk[0] > 0);
			assertTrue(rowsWithInk[1] > 0);
			assertTrue(rowsWithInk[2] > 0);
			for (int i = 3; i < 8; i++) {
				assertEquals(0, rowsWithInk[i]);
			}
			assertTrue(img.getRGB(10, 50) != bg);//方框
		} finally {
			frame.dispose();
		}
	}
}
