/*
 * Tests DrawSharp's text layout. getEveryRowString wraps text into rows no wider than a given
 * width, prefixing the first row with a head marker and each new paragraph with a paragraph
 * marker. getCharIndexMapColor strips font-colour markup into plain text plus a map from character
 * index to colour. getTwoPagesString splits rows between a page of a given height and the text
 * left over. drawEveryRowString draws rows with horizontal and vertical alignment codes. The rows
 * feed both paging and drawing, and the colour map is applied by position in the plain text, so
 * colours must survive wrapping and paragraph breaks.
 */
package obtaVia.Graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Vector;

import org.junit.Test;

public class DrawSharpTest {

	private static final String HEAD = "Ξ";
	private static final String PARA = "Θ";
	private final Font font = new Font("Dialog", Font.PLAIN, 12);
	/**
	 * The metrics come from DrawSharp's own graphics, so widths measured here match the ones the
	 * wrapping uses.
	 */
	private final FontMetrics fm = DrawSharp.getG().getFontMetrics(font);

	private static String strip(Object row) {
		String s = (String) row;
		// Removes one leading marker, if there is one, so the row's own text can be measured and
		// joined.
		return s.startsWith(HEAD) || s.startsWith(PARA) ? s.substring(1) : s;
	}

	@Test
	public void rowsFitWidthAndCarryHeadAndParagraphMarkers() {
		// Four paragraphs: a long one that must wrap, a short one, an empty one, and a last one.
		String text = "abcdefghijklmnopqrstuvwxyz0123456789\nshort\n\nend";
		ArrayList rows = DrawSharp.getEveryRowString(text, fm, 60, HEAD, PARA);
		StringBuffer joined = new StringBuffer();
		int heads = 0, paras = 0;
		for (int i = 0; i < rows.size(); i++) {
			String row = (String) rows.get(i);
			if (row.startsWith(HEAD)) heads++;
			if (row.startsWith(PARA)) {
				paras++;
				// Each paragraph marker stands for the newline that started that paragraph, so
				// joining the stripped rows must give back the original text exactly.
				joined.append('\n');
			}
			// The width limit applies to the text without its marker.
			assertTrue(row, fm.stringWidth(strip(row)) <= 60);
			joined.append(strip(row));
		}
		assertTrue(rows.size() > 5);//第一段被折成多行
		assertTrue(((String) rows.get(0)).startsWith(HEAD));
		assertEquals(1, heads);
		assertEquals(3, paras);//short、空段、end
		assertEquals(text, joined.toString());
		// The empty paragraph produces a row holding only its marker, just before the row for
		// "end".
		assertEquals(PARA, rows.get(rows.size() - 2));//空段只有标记
		//不给标记时行中没有标记，只算行数
		ArrayList plain = DrawSharp.getEveryRowString(text, fm, 60, null, "#");
		assertEquals(rows.size(), plain.size());
		// Row 1 is a wrapped continuation, so it carries no marker in either form.
		assertEquals(strip(rows.get(1)), plain.get(1));
		assertEquals("#short", plain.get(rows.size() - 3));
		// Even empty text yields one row.
		assertEquals(1, DrawSharp.getEveryRowString("", fm, 60, null, null).size());
	}

	@Test
	public void colourMarkupIsParsedIntoPlainTextAndIndexMap() {
		Object[] obj = DrawSharp.getCharIndexMapColor("a<font color=red>bc</font>d<FONT color=\"#0000FF\">e\nf</FONT>g</font>");
		// The plain text keeps the unmatched closing tag at the end as literal characters;
		// upper-case tags and quoted hex colours are accepted.
		assertEquals("abcde\nfg</font>", obj[0]);
		LinkedHashMap map = (LinkedHashMap) obj[1];
		assertEquals(Color.RED, map.get(Integer.valueOf(1)));
		assertEquals(Color.RED, map.get(Integer.valueOf(2)));
		assertNull(map.get(Integer.valueOf(3)));
		assertEquals(Color.BLUE, map.get(Integer.valueOf(4)));
		assertEquals(Color.BLUE, map.get(Integer.valueOf(6)));
		// In "abcde\nfg…", b and c at 1 and 2 are red, while e, the newline and f at 4 to 6 are
		// blue; the newline gets a colour as well.
		assertEquals(5, map.size());//1,2,4,5(\n),6
		// A font tag without a colour is removed from the text but adds nothing to the map.
		Object[] none = DrawSharp.getCharIndexMapColor("<font size=3>x</font>y");
		assertEquals("xy", none[0]);
		assertTrue(((LinkedHashMap) none[1]).isEmpty());
	}

	@Test
	public void twoPagesSplitKeepsTheRestOfTheText() {
		String text = "first paragraph that is long enough to wrap\nsecond one\nthird";
		ArrayList all = DrawSharp.getEveryRowString(text, fm, 70, HEAD, PARA);
		// Row height 20 on a page 1000 high fits every row, so there is no remainder element.
		Vector fits = DrawSharp.getTwoPagesString(text, fm, 70, HEAD, PARA, 20, 1000);
		assertEquals(1, fits.size());
		assertEquals(all, fits.get(0));
		int n = 0;//放不下后两段
		while (!((String) all.get(n)).startsWith(PARA)) n++;
		// A page of n·20 + 5 has room for n rows but not n + 1, so the page ends after the first
		// paragraph. The remainder starts after that paragraph's newline.
		Vector two = DrawSharp.getTwoPagesString(text, fm, 70, HEAD, PARA, 20, n * 20 + 5);
		assertEquals(2, two.size());
		assertEquals(all.subList(0, n), two.get(0));
		assertEquals("second one\nthird", two.get(1));
		//从段中间断开时，其余文字从断开处接着
		Vector mid = DrawSharp.getTwoPagesString(text, fm, 70, HEAD, PARA, 20, 20);
		assertEquals(1, ((ArrayList) mid.get(0)).size());
		assertEquals(text.substring(strip(all.get(0)).length()), mid.get(1));
		//高度不足一行时也放一行，分页才会结束
		Vector low = DrawSharp.getTwoPagesString(text, fm, 70, HEAD, PARA, 20, 5);
		assertEquals(1, ((ArrayList) low.get(0)).size());
	}

	/** 画到图上，返回有字的像素的 {最左x, 最右x, 最上y, 最下y} */
	private int[] ink(ArrayList rows, LinkedHashMap colors, int alignHor, int alignVer, boolean leftDraw, BufferedImage img) {
		Graphics g = img.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(Color.BLACK);
		DrawSharp.drawEveryRowString(g, font, rows, colors, 0, 0, 200, 20, HEAD, PARA, alignHor, alignVer, 100, leftDraw);
		g.dispose();
		// The start values let min and max work; r[1] and r[3] stay −1 if nothing is drawn.
		int[] r = { Integer.MAX_VALUE, -1, Integer.MAX_VALUE, -1 };
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) != Color.WHITE.getRGB()) {
					r[0] = Math.min(r[0], x);
					r[1] = Math.max(r[1], x);
					r[2] = Math.min(r[2], y);
					r[3] = Math.max(r[3], y);
				}
		return r;
	}

	@Test
	public void alignmentCodesPlaceTheText() {
		BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		// One row, "WWW", narrower than the 200-pixel width, so the alignment can move it.
		ArrayList one = DrawSharp.getEveryRowString("WWW", fm, 200, HEAD, PARA);
		int[] left = ink(one, null, 1, 0, false, img);
		int[] right = ink(one, null, 2, 0, false, img);
		int[] center = ink(one, null, 3, 0, false, img);
		int[] split = ink(one, null, 0, 0, false, img);
		// Code 1 places the text at the left, 2 at the right, 3 in the middle, and 0 spreads it
		// across the full width.
		assertTrue(left[0] < 10 && left[1] < 60);
		assertTrue(right[0] > 140 && right[1] > 190);
		assertTrue(Math.abs((center[0] + center[1]) / 2 - 100) <= 3);
		assertTrue(split[0] < 10 && split[1] > 190);//分散对齐铺满宽度
		assertTrue(left[2] >= 0 && left[3] < 20);//垂直靠上，在第一行内
		// In vertical code 2 the text sits at the bottom of the 100-pixel height, and in code 1
		// near the middle, 40 to 60.
		int[] down = ink(one, null, 1, 2, false, img);
		assertTrue(down[2] >= 80);//垂直靠下
		int[] middle = ink(one, null, 1, 1, false, img);
		assertTrue(middle[2] >= 40 && middle[3] < 60);
		//多于一行且isWhenHasChangeRowLeftDraw时一律左对齐
		ArrayList two = DrawSharp.getEveryRowString("WWW\nWWW", fm, 200, HEAD, PARA);
		// Without the flag, two rows are right-aligned; with it they fall back to the left, while
		// a single row stays right-aligned either way.
		assertTrue(ink(two, null, 2, 0, false, img)[0] > 140);
		assertTrue(ink(two, null, 2, 0, true, img)[0] < 10);
		assertTrue(ink(one, null, 2, 0, true, img)[0] > 140);
		//颜色按原文字中的位置着色，换段不错位
		Object[] obj = DrawSharp.getCharIndexMapColor("WWW\n<font color=red>W</font>WW");
		ArrayList rows = DrawSharp.getEveryRowString((String) obj[0], fm, 200, HEAD, PARA);
		ink(rows, (LinkedHashMap) obj[1], 1, 0, false, img);
		boolean redTop = false, redBottom = false;
		int redRight = -1;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 40; y++) {
				Color c = new Color(img.getRGB(x, y));
				// The loose thresholds also catch anti-aliased red pixels.
				if (c.getRed() > 200 && c.getGreen() < 80) {
					if (y < 20) redTop = true; else redBottom = true;
					redRight = Math.max(redRight, x);
				}
			}
		assertFalse(redTop);
		assertTrue(redBottom);
		// The rightmost red pixel lies within the width of the first W of the second row, with 2
		// pixels of slack.
		assertTrue(redRight <= 2 + fm.stringWidth("W"));//只有第二行的第一个字是红的
	}
}
