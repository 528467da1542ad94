/*
 * Shows an opaque green 120x40 label in a packed frame and saves it with saveComponentToJPEG on
 * the event thread. The file is read back, and it must have the preferred size and be green near
 * the top-right corner.
 */
package obtaVia.IO.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JPEGImageCreateTest {

	/** 把窗口里的一个绿色标签按首选大小存成 JPEG */
	@Test
	public void savesAShownComponentAsJpeg() throws Exception {
		final File file = File.createTempFile("JPEGImageCreateTest", ".jpg");
		final JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					JLabel label = new JLabel("JPEG 图片");
					label.setOpaque(true);
					label.setBackground(Color.GREEN);
					label.setPreferredSize(new Dimension(120, 40));
					frame.getContentPane().add(label);
					frame.pack();
					frame.setVisible(true);
					// The save runs in the same event-thread task, after pack and setVisible, so
					// the label already has its laid-out size.
					JPEGImageCreate.saveComponentToJPEG(label, file.getPath());
				}
			});
			BufferedImage image = ImageIO.read(file);
			assertEquals("120x40", image.getWidth() + "x" + image.getHeight());
			// (115,3) is near the top-right corner, away from the label text; the wide channel
			// limits allow for JPEG error.
			Color c = new Color(image.getRGB(115, 3));
			assertTrue(c.toString(), c.getGreen() > 240 && c.getRed() < 20 && c.getBlue() < 20);
		} finally {
			frame.dispose();
			file.delete();
		}
	}
}
