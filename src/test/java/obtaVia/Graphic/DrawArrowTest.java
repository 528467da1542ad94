/*
 * Paints DrawArrow into a white 275×150 image, with no window, and checks both arrows. The right
 * arrow is the left one shifted 150 pixels. dark looks for any non-white pixel in a vertical run
 * of one column, so each check allows a few pixels of slack. The test expects the shaft at y 55,
 * the two wings at x 93 above and below it, and nothing above the wings.
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DrawArrowTest {

	@Test
	public void bothWaysDrawLinesWithArrowHeads() {
		DrawArrow arrow = new DrawArrow();
		arrow.setSize(275, 150);
		BufferedImage img = new BufferedImage(275, 150, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 275, 150);
		g.setColor(Color.black);
		// paintComponent is called directly with the image's graphics, so nothing is shown on
		// screen.
		arrow.paintComponent(g);
		g.dispose();

		// 左图 swanky, 右图(平移 150) t55555: 水平箭头 (10,55)->(100,55) 的两个翼在 x=93 处
		for (int dx = 0; dx <= 150; dx += 150) {
			assertTrue("shaft", dark(img, dx + 40, 55, 55));
			assertTrue("upper wing", dark(img, dx + 93, 49, 53));
			assertTrue("lower wing", dark(img, dx + 93, 57, 61));
			assertFalse("nothing beside the head", dark(img, dx + 93, 40, 46));
		}
	}

	private static boolean dark(BufferedImage img, int x, int y0, int y1) {
		for (int y = y0; y <= y1; y++)
			if ((img.getRGB(x, y) & 0xffffff) != 0xffffff)
				return true;
		return false;
	}
}
