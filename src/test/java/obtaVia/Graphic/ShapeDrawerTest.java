/*
 * Draws the line from (20,20) to (240,130) on a 260x150 white image and checks pixels. For each
 * line type, the returned colour must appear on the line. Type 9 must add a red mark near the
 * middle, type 25 must be a broken red line, and an unknown type must draw green.
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ShapeDrawerTest {

	@Test
	public void lineTypesDrawInTheirColourWithTheirMark() {
		// 运行线 (20,20)-(240,130), 从右往左给也一样
		for (int type = 1; type <= 32; type++) {
			if (type == 25)
				continue; // 断线, 见下
			BufferedImage img = blank();
			Graphics2D g = img.createGraphics();
			Color c = ShapeDrawer.drawLine(type, 240, 130, 20, 20, g, 0);
			g.dispose();
			assertEquals("type " + type, c.getRGB(), img.getRGB(40, 30));
		}
		// 9: 蓝线中间一个红圈; 25: 红色断线
		BufferedImage img = blank();
		Graphics2D g = img.createGraphics();
		assertEquals(Color.blue, ShapeDrawer.drawLine(9, 20, 20, 240, 130, g, 0));
		// The midpoint is (130,75); the checked box is the 21x21 square around it.
		assertTrue(count(img, Color.red, 120, 65, 140, 85) > 10);
		img = blank();
		g = img.createGraphics();
		assertEquals(Color.red, ShapeDrawer.drawLine(25, 20, 20, 240, 130, g, 0));
		int red = count(img, Color.red, 20, 20, 240, 130);
		// A solid one-pixel red line across x 20..240 would cover about 221 pixels, so a count
		// between 50 and 200 is taken as a broken line.
		assertTrue(red > 50 && red < 200);
		// 不认识的线型画成错误线
		img = blank();
		g = img.createGraphics();
		ShapeDrawer.drawLine(99, 20, 20, 240, 130, g, 0);
		assertEquals(Color.green.getRGB(), img.getRGB(40, 30));
	}

	static BufferedImage blank() {
		BufferedImage img = new BufferedImage(260, 150, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 260, 150);
		g.dispose();
		return img;
	}

	/**
	 * Both corners are inclusive, and colours are compared as exact RGB values.
	 */
	static int count(BufferedImage img, Color c, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				if (img.getRGB(x, y) == c.getRGB())
					n++;
		return n;
	}
}
