/*
 * Draws each of three line styles from (20,20) to (240,130) into a blank image through DrawLine's
 * static methods. The pixels are checked with ShapeDrawerTest's blank and count helpers. The
 * midpoint of that line is (130,75), where the style's mark is expected. The line's slope is
 * 110/220 = 0.5, so (40,30) lies on it: 20 + 20·0.5 = 30.
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DrawLineTest {

	@Test
	public void switchKindsDrawTheirMarksOnTheLine() {
		// 红圈开关: 线在圈边断开, 圈是红的, 线用当前颜色
		BufferedImage img = draw(0);
		// A point well away from the circle is drawn in the graphics' current colour, black.
		assertEquals(Color.black.getRGB(), img.getRGB(40, 30));
		// The line is broken inside the circle, so its centre stays white.
		assertEquals(Color.white.getRGB(), img.getRGB(130, 75));
		assertTrue(ShapeDrawerTest.count(img, Color.red, 120, 65, 140, 85) > 10);
		// 黑色虚线
		img = draw(1);
		int black = ShapeDrawerTest.count(img, Color.black, 0, 0, 259, 149);
		// A dashed line leaves gaps, so the count of black pixels must fall within a band rather
		// than cover the whole line.
		assertTrue(black > 50 && black < 200);
		// 双线: 中线两边各一根
		img = draw(2);
		assertEquals(Color.white.getRGB(), img.getRGB(130, 75));
		// On row 75 there is exactly one black pixel of each side line within ten pixels of the
		// centre, on each side, and the centre itself stays white.
		assertEquals(2, ShapeDrawerTest.count(img, Color.black, 120, 75, 129, 75));
		assertEquals(2, ShapeDrawerTest.count(img, Color.black, 131, 75, 140, 75));
	}

	private static BufferedImage draw(int kind) {
		BufferedImage img = ShapeDrawerTest.blank();
		Graphics2D g = img.createGraphics();
		g.setColor(Color.black);
		// kind picks the method: 0 circle, 1 dashed, anything else double.
		if (kind == 0)
			DrawLine.Tred_circle_blueline(20, 20, 240, 130, g);
		else if (kind == 1)
			DrawLine.Tblackline_breakline(20, 20, 240, 130, g, 0);
		else
			DrawLine.Tdoubleline(20, 20, 240, 130, g);
		g.dispose();
		return img;
	}
}
