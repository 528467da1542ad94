/*
 * Breaks text into rows by pixel width and paints those rows inside a cell rectangle, with
 * horizontal and vertical alignment and per-character colors. getRows is the shared splitter and
 * records where each row starts in the source, so getTwoPagesString can cut off the text that does
 * not fit. getCharIndexMapColor strips <font color> tags and maps offsets in the tag-free text to
 * colors. drawEveryRowString walks the rows with a running offset and looks each character's color
 * up in that map. getG lazily creates one shared offscreen Graphics for measuring fonts.
 */
package obtaVia.Graphic;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字的分行与绘制
 * 
 * 分行后每行是一个String，如给了标记字符：整段文字的第一行以headChar开头，
 * 换行（'\n'）后新段落的第一行以paraChar开头，因自动换行而来的行不加标记。
 * 绘制时去掉标记，并据此算出每个字符在原文字中的位置（用于字符颜色）。
 */
public class DrawSharp {

	//对齐方式，同tableEditor.Impl.TableAlginRender
	private static final int ALGIN_HOR_SPLIT = 0;//分散对齐
	private static final int ALGIN_HOR_LEFT = 1;
	private static final int ALGIN_HOR_RIGHT = 2;
	private static final int ALGIN_HOR_CENTER = 3;
	private static final int ALGIN_VER_CENTER = 1;
	private static final int ALGIN_VER_DOWN = 2;

	//文字与左右边框的间隔
	private static final int GAP = 2;

	/**
	 * Created on the first getG call and then reused by every caller.
	 */
	private static Graphics g = null;

	/**
	 * Captures the color value whether quoted or not, ignoring case: color = "#FF0000" gives
	 * #FF0000 and color=red gives red.
	 */
	private static final Pattern COLOR_PATTERN = Pattern.compile("color\\s*=\\s*[\"']?([#\\w]+)", Pattern.CASE_INSENSITIVE);

	/**
	 * 得到一个用于计算字体大小的Graphics
	 */
	public static Graphics getG() {
		if (g == null) {
			g = (new BufferedImage(10, 10, BufferedImage.TYPE_INT_BGR)).getGraphics();
		}
		return g;
	}

	/**
	 * 把文字按宽度分成多行
	 * @param text 文字，'\n'处换段
	 * @param fm 字体大小
	 * @param width 宽度
	 * @param headChar 文字第一行的标记，可为null
	 * @param paraChar 每个新段落第一行的标记，可为null
	 * @return 每行的文字
	 */
	public static ArrayList getEveryRowString(String text, FontMetrics fm, int width, String headChar, String paraChar) {
		// Passes a throwaway list for row offsets, because only getTwoPagesString needs them.
		return getRows(text, fm, width, headChar, paraChar, new ArrayList());
	}

	/**
	 * 分行，rowStart中放每一行在原文字中的起始位置
	 */
	private static ArrayList getRows(String text, FontMetrics fm, int width, String headChar, String paraChar, ArrayList rowStart) {
		ArrayList rows = new ArrayList();
		if (text == null) {
			text = "";
		}
		// Usable width leaves GAP pixels on each side, so a width of 100 gives 96.
		int w = width - 2 * GAP;
		StringBuffer row = new StringBuffer();
		String mark = headChar;
		int start = 0;
		// The loop runs one position past the end and treats it as '\n', so the last paragraph is
		// flushed by the same code; empty text gives one row holding only headChar, or nothing if
		// headChar is null.
		for (int i = 0; i <= text.length(); i++) {
			char c = i < text.length() ? text.charAt(i) : '\n';
			if (c == '\n') {//一段结束
				// A paragraph break always emits the current row, even when it is empty, so blank
				// lines survive; the next row gets paraChar and starts just after the newline.
				rows.add(mark == null ? row.toString() : mark + row);
				rowStart.add(Integer.valueOf(start));
				row = new StringBuffer();
				mark = paraChar;
				start = i + 1;
				continue;
			}
			// Carriage returns are never measured or drawn, but start offsets are taken from i and
			// so still count them.
			if (c == '\r') {
				continue;
			}
			// row.length() > 0 keeps at least one character per row, so a character wider than w
			// still gets a row of its own. Example: if "abc" fits and "abcd" is too wide, "abc" is
			// emitted and "d" starts the next row at offset i.
			if (row.length() > 0 && fm.stringWidth(row.toString() + c) > w) {//超宽，自动换行
				rows.add(mark == null ? row.toString() : mark + row);
				rowStart.add(Integer.valueOf(start));
				row = new StringBuffer();
				// Wrapped rows carry no mark; this is how drawing tells the start of a paragraph
				// from a soft wrap.
				mark = null;
				start = i;
			}
			row.append(c);
		}
		return rows;
	}

	/**
	 * 取出文字中的颜色标记 &lt;font color=red&gt;...&lt;/font&gt;（颜色可为名称或#RRGGBB）
	 * @return {去掉标记后的文字, LinkedHashMap 字符位置(Integer)->Color}
	 */
	public static Object[] getCharIndexMapColor(String text) {
		LinkedHashMap charIndexMapColor = new LinkedHashMap();
		StringBuffer plain = new StringBuffer();
		if (text == null) {
			text = "";
		}
		Stack colors = new Stack();
		int i = 0;
		while (i < text.length()) {
			// An opening tag needs "<font" (any case) followed by a space or '>', so "<fontx"
			// stays as text; if no '>' follows, the '<' is copied as plain text.
			if (text.regionMatches(true, i, "<font", 0, 5) && i + 5 < text.length()
					&& (text.charAt(i + 5) == ' ' || text.charAt(i + 5) == '>')) {
				int end = text.indexOf('>', i);
				if (end != -1) {
					// Pushing one color per tag handles nesting: the innermost tag wins and each
					// </font> brings back the outer color. A tag with no recognizable color pushes
					// null, which leaves its characters uncolored even inside a colored tag.
					colors.push(getColor(text.substring(i + 5, end)));
					i = end + 1;
					continue;
				}
			} else if (text.regionMatches(true, i, "</font>", 0, 7) && !colors.isEmpty()) {
				// This runs only while a tag is open; an unmatched </font> is copied as text.
				colors.pop();
				i += 7;
				continue;
			}
			// Offsets count positions in the tag-free string: "<font color=red>ab</font>c" gives
			// "abc" with 0 and 1 mapped to red.
			if (!colors.isEmpty() && colors.peek() != null) {
				charIndexMapColor.put(Integer.valueOf(plain.length()), colors.peek());
			}
			plain.append(text.charAt(i));
			i++;
		}
		return new Object[] { plain.toString(), charIndexMapColor };
	}

	/**
	 * 由font标记的属性得到颜色，没有或不认识时为null
	 */
	private static Color getColor(String attrs) {
		Matcher m = COLOR_PATTERN.matcher(attrs);
		if (!m.find()) {
			return null;
		}
		String value = m.group(1);
		try {
			// Values that start with '#' or a digit go to Color.decode, for example "#FF0000". Any
			// other value is looked up as a static Color field by its upper-cased name, so "red"
			// finds Color.RED. Unknown names and bad numbers land in the catch and give null.
			if (value.startsWith("#") || Character.isDigit(value.charAt(0))) {
				return Color.decode(value);
			}
			return (Color) Color.class.getField(value.toUpperCase()).get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 在矩形内画多行文字
	 * @param rows getEveryRowString得到的行
	 * @param charIndexMapColor 字符位置->颜色，可为null
	 * @param rowHeight 行高
	 * @param alignHor 水平对齐 0分散 1左 2右 3中
	 * @param alignVer 垂直对齐 0上 1中 2下
	 * @param cellHeight 矩形的高
	 * @param isWhenHasChangeRowLeftDraw 为true时，多于一行的文字一律左对齐
	 */
	public static void drawEveryRowString(Graphics g, Font font, ArrayList rows, LinkedHashMap charIndexMapColor, int x, int y, int w, int rowHeight, String headChar, String paraChar, int alignHor, int alignVer, int cellHeight, boolean isWhenHasChangeRowLeftDraw) {
		if (rows == null || rows.isEmpty()) {
			return;
		}
		Font oldFont = g.getFont();
		Color oldColor = g.getColor();
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		// With this flag set, any text that spans more than one row, whether wrapped or split into
		// paragraphs, is drawn left-aligned whatever alignHor says.
		if (isWhenHasChangeRowLeftDraw && rows.size() > 1) {
			alignHor = ALGIN_HOR_LEFT;
		}
		int top = y;
		if (alignVer == ALGIN_VER_CENTER) {
			// Example: cellHeight 60 with three rows of 16 gives top = y + (60 - 48) / 2 = y + 6;
			// alignVer 0 or any unlisted value leaves top at y.
			top = y + (cellHeight - rows.size() * rowHeight) / 2;
		} else if (alignVer == ALGIN_VER_DOWN) {
			top = y + cellHeight - rows.size() * rowHeight;
		}
		if (top < y) {//文字高于矩形时从上面画起
			top = y;
		}
		int index = 0;//当前行第一个字符在原文字中的位置
		for (int i = 0; i < rows.size(); i++) {
			String row = String.valueOf(rows.get(i));
			// Marks are stripped before measuring. Only rows that start a paragraph move index on
			// by one, for the '\n' that ended the previous paragraph; the head row has no newline
			// before it, and wrapped rows follow directly on the previous row's characters.
			// headChar is tested first.
			if (headChar != null && row.startsWith(headChar)) {
				row = row.substring(headChar.length());
			} else if (paraChar != null && row.startsWith(paraChar)) {
				row = row.substring(paraChar.length());
				index++;//跳过换行符
			}
			// Centers ascent plus descent within the row: rowHeight 20, ascent 12 and descent 4
			// give a baseline at top + i*20 + 2 + 12.
			int baseY = top + i * rowHeight + (rowHeight - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
			int rowWidth = fm.stringWidth(row);
			int rowX = x + GAP;
			double space = 0;//分散对齐时字符间增加的宽度
			switch (alignHor) {
			case ALGIN_HOR_RIGHT:
				rowX = x + w - GAP - rowWidth;
				break;
			case ALGIN_HOR_CENTER:
				// Centering ignores GAP, while right alignment keeps GAP from the right edge.
				rowX = x + (w - rowWidth) / 2;
				break;
			case ALGIN_HOR_SPLIT:
				if (row.length() > 1) {
					// Spreads the leftover width over the gaps between characters: w 100, row
					// width 60 and 5 characters give (100 - 4 - 60) / 4 = 9 px per gap. A negative
					// remainder is clamped to 0, and a single character is centered instead.
					space = Math.max(0, (w - 2 * GAP - rowWidth) * 1.0 / (row.length() - 1));
				} else {
					rowX = x + (w - rowWidth) / 2;
				}
				break;
			}
			// The row is drawn in one call only when nothing changes per character. Otherwise each
			// character goes at the width of its prefix plus j extra gaps, in its mapped color or
			// else the original color.
			if (space == 0 && charIndexMapColor == null) {
				g.drawString(row, rowX, baseY);
			} else {
				for (int j = 0; j < row.length(); j++) {
					Color color = charIndexMapColor == null ? null : (Color) charIndexMapColor.get(Integer.valueOf(index + j));
					g.setColor(color == null ? oldColor : color);
					g.drawString(String.valueOf(row.charAt(j)), rowX + fm.stringWidth(row.substring(0, j)) + (int) (space * j), baseY);
				}
				g.setColor(oldColor);
			}
			// index moves on by the stripped row's length, which keeps it in step with offsets in
			// the mark-free text.
			index += row.length();
		}
		g.setFont(oldFont);
	}

	/**
	 * 不带字符颜色的drawEveryRowString
	 */
	public static void drawEveryRowString_bak(Graphics g, Font font, ArrayList rows, int x, int y, int w, int rowHeight, String headChar, String paraChar, int alignHor, int alignVer, int cellHeight, boolean isWhenHasChangeRowLeftDraw) {
		// Passes no color map, so a row is drawn per character only when alignment is distributed.
		drawEveryRowString(g, font, rows, null, x, y, w, rowHeight, headChar, paraChar, alignHor, alignVer, cellHeight, isWhenHasChangeRowLeftDraw);
	}

	/**
	 * 在矩形内垂直居中画左对齐的一行文字
	 */
	public static void drawLeftString(int x, int y, int w, int h, String str, Graphics g, FontMetrics fm) {
		if (str == null) {
			return;
		}
		g.drawString(str, x, y + (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent());
	}

	/**
	 * 在矩形内居中画一行文字
	 */
	public static void drawCenterString(int x, int y, int w, int h, String str, Graphics g, FontMetrics fm) {
		if (str == null) {
			return;
		}
		// Example: w 100 and a string 40 wide put it at x + 30.
		g.drawString(str, x + (w - fm.stringWidth(str)) / 2, y + (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent());
	}

	/**
	 * 在矩形内垂直居中画右对齐的一行文字
	 */
	public static void drawRightString(int x, int y, int w, int h, String str, Graphics g, FontMetrics fm) {
		if (str == null) {
			return;
		}
		// The right edge is flush with x + w, with no GAP, unlike right alignment in
		// drawEveryRowString.
		g.drawString(str, x + w - fm.stringWidth(str), y + (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent());
	}

	/**
	 * 用指定颜色在矩形内居中画一行文字
	 */
	public static void drawCenterString(Color color, int x, int y, int w, int h, String str, Graphics2D g2, FontMetrics fm) {
		// g2 keeps this color after the call returns.
		g2.setColor(color);
		drawCenterString(x, y, w, h, str, g2, fm);
	}

	/**
	 * 把文字分成两部分：h高度内能放下的行，和放不下的其余文字
	 * @return 第0个元素为放得下的行(ArrayList)，放不下时第1个元素为其余的文字(String)
	 */
	public static Vector getTwoPagesString(String text, FontMetrics fm, int w, String headChar, String paraChar, int rowHeight, int h) {
		ArrayList rowStart = new ArrayList();
		ArrayList rows = getRows(text, fm, w, headChar, paraChar, rowStart);
		// Example: h 50 with rowHeight 16 gives 3 rows.
		int n = Math.max(1, h / rowHeight);//至少放一行，否则分页不会结束
		Vector vector = new Vector();
		// When everything fits, the vector holds only the rows.
		if (rows.size() <= n) {
			vector.addElement(rows);
			return vector;
		}
		vector.addElement(new ArrayList(rows.subList(0, n)));
		// rowStart.get(n) is the source offset of the first row that does not fit, so the rest of
		// the original text is returned from there. If that row began a paragraph, the rest starts
		// just after the '\n', and splitting it again marks its first row with headChar instead of
		// paraChar.
		vector.addElement(text.substring(((Integer) rowStart.get(n)).intValue()));
		return vector;
	}
}
