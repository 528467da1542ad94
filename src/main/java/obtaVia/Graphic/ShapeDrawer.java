/*
 * Draws train-diagram line styles with AWT. The id-based drawLine maps a numeric line type to the
 * name of a public static line_* method and calls it by reflection, after ordering the endpoints
 * left to right. Each patterned line_* method walks the segment in fixed steps. It translates and
 * rotates g so that a plain run plus a marker (square, ticks, circle, triangle, cross or
 * arrowhead) can be drawn along the x axis, then undoes the transform and draws a plain tail to
 * the end point. The line_* methods restore g's color before returning and return a fixed color
 * whether or not g is null. Static tables supply the shared colors, strokes and fonts, and
 * getTrainColor picks a color from a train kind.
 */
package obtaVia.Graphic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Stroke;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Every member shown is static, so the drawing routines work on whatever Graphics is passed in and
 * need no instance of this panel.
 */
public class ShapeDrawer extends Panel {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	public static int MaxScale = 3;

	/**
	 * Length in pixels of each plain run between markers in the patterned styles. It is static and
	 * mutable, so a change reshapes every pattern at once. Each style builds its break test and
	 * step from it, for example 120 + 10 = 130 px per square period.
	 */
	static int lineLenth = 120;

	/**
	 * 机车番号字体
	 */
	static Font locoNumFont = new Font("Dialog", Font.PLAIN, 9);

	/**
	 * Serves as both the dash array and, through dash_phase[1], the dash phase of the dashed
	 * stroke. The pattern is 8 px drawn, 4 px gap, repeated, entered 4 px into its first dash.
	 */
	static float dash_phase[] = { 8f, 4f, 8f, 4f };

	// 自定义颜色
	public static final int GRAY = 0;
	public static final int MAGENTA = 1;
	public static final int GARNET = 2;
	public static final int DARKGREEN = 3;
	public static final int WHITE = 4;
	public static final int BLUE = 5;
	public static final int BLACK = 6;
	public static final int RED = 7;

	/**
	 * Indexed by the GRAY..RED constants above, whose values 0 to 7 match the array positions.
	 * getTrainColor reads colors through those names, so inserting or reordering an entry changes
	 * which color each name yields.
	 */
	public static final Color[] custColor = { new Color(180, 180, 180), // 0Gray
			new Color(255, 55, 255), // 1MAGENTA
			new Color(128, 0, 0), // 2GARNET
			new Color(0, 180, 0), // 3DARKGREEN
			Color.white, // 4WHITE
			Color.blue, // 5BLUE
			Color.black // 6BLACK
			, Color.red// 7
	};

	/**
	 * Four strokes by index: 0 solid 1 px, 1 solid 2 px, 2 dashed 1 px using dash_phase, 3 solid 4
	 * px. All use butt caps and mitre joins.
	 */
	public static final BasicStroke[] baseStroke = {
			new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER), // basic
																				// stroke
			new BasicStroke(2f, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER), // basic stroke bold
			new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
					1f, dash_phase, dash_phase[1]), // dash stroke
			new BasicStroke(4f, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER) // basic stroke bold
																				// bold
	};

	public static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	/**
	 * Maps a boxed Integer line type id to the name of a public static method of this class. It is
	 * filled once in the static block and read only by the id-based drawLine.
	 */
	private static Hashtable lineTypeId2name;

	/**
	 * Plain strokes of width 1 and 2 with default caps and joins, so the index is the width minus
	 * one.
	 */
	public static BasicStroke[] lineW = {
			// line width 1
			new BasicStroke(1f),
			// line width 2
			new BasicStroke(2f) };

	/**
	 * The mapped name must match a public static method taking exactly (int, int, int, int,
	 * Graphics, int), so getMethod always selects the six-argument triangle overload. A name with
	 * no such method, or any exception during the call, is printed and yields null. Otherwise the
	 * result is whatever the chosen style returns.
	 */
	public static Color drawLine(int lineTypeID, int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		try {
			Class aShapeDrawer = ShapeDrawer.class;
			String lineTypeName = (String) lineTypeId2name.get(new Integer(
					lineTypeID));
			// Ids without an entry in the table, such as negative ids or ids above 32, draw in the
			// error style.
			if (lineTypeName == null)
				lineTypeName = "line_ErrorLine";
			String s = lineTypeName;
			Class c[] = { Integer.TYPE, Integer.TYPE, Integer.TYPE,
					Integer.TYPE, Graphics.class, Integer.TYPE };
			Method aM = aShapeDrawer.getMethod(s, c);

			// Whole endpoints are swapped so that x1 <= x2. The line_* methods rotate by
			// Math.atan(tan), which only yields angles facing right (between -90 and 90 degrees),
			// so a right-to-left segment would be patterned from the wrong end. For example,
			// (300,50)-(100,10) becomes (100,10)-(300,50).
			if (x1 > x2) {
				int x = x1;
				x1 = x2;
				x2 = x;
				x = y1;
				y1 = y2;
				y2 = x;
			}
			// The receiver is null because every target method is static, and the ints are boxed
			// to match the int parameters.
			return (Color) aM.invoke(null,
					new Object[] { new Integer(x1), new Integer(y1),
							new Integer(x2), new Integer(y2), g,
							new Integer(locoN) });
		} catch (NoSuchMethodException aNSME) {
			// Failures only reach standard output; the caller sees a null color.
			System.out.println(aNSME);
		} catch (Exception e) {
			System.out.println(e);
		}
		return null;
	}

	/**
	 * Plan lines skip the style table. Ids above 9 draw gray (custColor[0]) and all others,
	 * including 9, draw magenta; for example, id 12 is gray and id 5 is magenta. g is used without
	 * a null check, and its color is restored before the color used is returned.
	 */
	public static Color drawPlanLine(int lineTypeID, int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		Color curCorlor = g.getColor();
		Color cColor = null;
		if (lineTypeID > 9) {
			cColor = custColor[0];
		} else
			cColor = custColor[1];
		g.setColor(cColor);
		g.drawLine(x1, y1, x2, y2);
		g.setColor(curCorlor);
		return cColor;
	}

	/**
	 * Draws in g's current color with no style; the double coordinates from Point are truncated to
	 * int.
	 */
	public static void drawLine(Point a, Point b, Graphics g, int locoN) {
		g.drawLine((int) a.getX(), (int) a.getY(), (int) b.getX(), (int) b
				.getY());
	}

	/**
	 * Point form of the id-based drawLine, so the same endpoint ordering and reflective dispatch
	 * apply.
	 */
	public static Color drawLine(int lineTypeID, Point p1, Point p2,
			Graphics g, int locoN) {
		return drawLine(lineTypeID, p1.x, p1.y, p2.x, p2.y, g, locoN);
	}

	static {
		// Runs once when the class is initialised, before any static method can run, so drawLine
		// always finds the table filled. Several ids share one style (1 to 4 and 8 red; 12 to 17,
		// 23 and 26 blue). Each name must be spelled exactly like a method below.
		lineTypeId2name = new Hashtable();
		lineTypeId2name.put(new Integer(0), "line_ErrorLine");
		lineTypeId2name.put(new Integer(1), "line_RedSingleLine");
		lineTypeId2name.put(new Integer(2), "line_RedSingleLine");
		lineTypeId2name.put(new Integer(3), "line_RedSingleLine");
		lineTypeId2name.put(new Integer(4), "line_RedSingleLine");
		lineTypeId2name.put(new Integer(5), "line_RedSingleLine_RedParallel");
		lineTypeId2name.put(new Integer(6), "line_RedSingleLine_RedParallel");
		lineTypeId2name.put(new Integer(7), "line_RedSingleLine_RedRectangle");
		lineTypeId2name.put(new Integer(8), "line_RedSingleLine");
		lineTypeId2name.put(new Integer(9), "line_BlueSingleLine_RedCircle");
		lineTypeId2name.put(new Integer(10), "line_BlueSingleLine_BlueCircle");
		lineTypeId2name.put(new Integer(11), "line_BlueSingleLine_BlueCircle");
		lineTypeId2name.put(new Integer(12), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(13), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(14), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(15), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(16), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(17), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(18), "line_BlackSingleLine");
		lineTypeId2name.put(new Integer(19), "line_BlackSingleLine");
		lineTypeId2name
				.put(new Integer(20), "line_BlackSingleLinePlusSubtract");
		lineTypeId2name.put(new Integer(21), "line_BlackSingleLine");
		lineTypeId2name
				.put(new Integer(22), "line_BlackSingleLine_BlackRectangle");
		lineTypeId2name.put(new Integer(23), "line_BlueSingleLine");
		lineTypeId2name.put(new Integer(24), "line_BlackSingleLine_RedCircle");
		lineTypeId2name.put(new Integer(25), "line_RedBrokenLine");
		lineTypeId2name.put(new Integer(26), "line_BlueSingleLine");
		lineTypeId2name
				.put(new Integer(27), "line_BlackSingleLine_BlackTriangle");
		lineTypeId2name
				.put(new Integer(28), "line_BlackSingleLine_BlackTriangle");
		lineTypeId2name.put(new Integer(29), "line_BlackSingleLine_BlueCircle");
		lineTypeId2name
				.put(new Integer(30), "line_BlackSingleLine_BlackParallel");
		lineTypeId2name
				.put(new Integer(31), "line_BlackSingleLine_BlackParallel");
		lineTypeId2name.put(new Integer(32), "line_RedSingleLine_RedX");
	}

	/**
	 * One black line. The null check lets a caller get the style's color without drawing.
	 */
	public static Color line_BlackSingleLine(int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		if (g != null) {
			Color currentColor = g.getColor();
			g.setColor(Color.black);

			g.drawLine(x1, y1, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * Draws exactly what line_BlackSingleLine_BlackRectangle draws: 120 px black runs, each
	 * followed by a 10 px square centred on the line, stepping 130 px.
	 */
	public static Color line_BlackSingleLine_Black_BlackRectangle(int x1,
			int y1, int x2, int y2, Graphics g, int locoN) {
		if (g != null) {

			int rectangleBorder = 10;

			int tL, start_x, start_y;
			tL = 0;
			Color currentColor = g.getColor();
			g.setColor(Color.black);

			// Unit direction of the segment. If the endpoints coincide, the length is 0 and these
			// become NaN, but start_x == x2 then stops the loop at once and only a zero-length
			// line is drawn.
			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			// tan stays 0 for a vertical line, but the loop never runs for one because start_x
			// already equals x2.
			if (cos != 0)
				tan = sin / cos;

			start_x = x1;
			start_y = y1;
			while (true) {
				// Patterns appear only on diagonal segments: a horizontal or vertical one meets
				// start_y == y2 or start_x == x2 at once and drops to the plain closing line. The
				// second test stops once less than one full 130 px period remains.
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < rectangleBorder
						+ lineLenth)
					break;

				// tL is the total distance walked from (x1, y1) once this period is drawn.
				tL += lineLenth + rectangleBorder;

				// The origin moves to the current start and the axes turn so the pattern lies
				// along +x. Undoing the rotation before the translation, in reverse order, returns
				// g's transform to its state on entry.
				g.translate(start_x, start_y);

				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLenth, 0);
				g.drawRect(lineLenth, -rectangleBorder / 2, rectangleBorder,
						rectangleBorder);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				// Each start is recomputed from (x1, y1) and tL rather than added to the previous
				// start, so int truncation does not build up. For (0,0)-(300,400), with length
				// 500, cos 0.6 and sin 0.8, the starts are (78,104), (156,208) and (234,312). Then
				// 110 px remain, which is less than 130, and the loop ends.
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}

			// The leftover tail, shorter than one period, is drawn plain.
			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * Black runs of 120 px, each followed by two ticks across the line, 10 px high, at 124 and 126
	 * px. The step and the break threshold are both 120 + 5*2 = 130 px.
	 */
	public static Color line_BlackSingleLine_BlackParallel(int x1, int y1,
			int x2, int y2, Graphics g, int locoN) {
		if (g != null) {

			int parallelHeight = 10, inset = 2;

			int tL, start_x, start_y;
			tL = 0;
			Color currentColor = g.getColor();
			g.setColor(Color.black);

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			tL = 0;
			start_x = x1;
			start_y = y1;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < 5 * inset + lineLenth)
					break;

				tL += lineLenth + 5 * inset;

				g.translate(start_x, start_y);

				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLenth, 0);
				// In the rotated frame the ticks span from +5 to -5 across the line.
				g.drawLine(2 * inset + lineLenth, parallelHeight / 2, 2 * inset
						+ lineLenth, -parallelHeight / 2);
				g.drawLine(3 * inset + lineLenth, parallelHeight / 2, 3 * inset
						+ lineLenth, -parallelHeight / 2);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}

			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * Reached through id 22. Each 130 px period is a 120 px black run and a 10 x 10 square whose
	 * centre lies on the line.
	 */
	public static Color line_BlackSingleLine_BlackRectangle(int x1, int y1,
			int x2, int y2, Graphics g, int locoN) {
		if (g != null) {

			int rectangleBorder = 10;

			int tL, start_x, start_y;
			tL = 0;
			Color currentColor = g.getColor();
			g.setColor(Color.black);

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			tL = 0;
			start_x = x1;
			start_y = y1;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < rectangleBorder
						+ lineLenth)
					break;

				tL += lineLenth + rectangleBorder;

				g.translate(start_x, start_y);

				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLenth, 0);
				g.drawRect(lineLenth, -rectangleBorder / 2, rectangleBorder,
						rectangleBorder);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}

			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * Black triangles, 14 px a side, point along the line. dTemp is the triangle's height, about
	 * 12.12, and tempLen1 = 12 + 120 = 132 is one run plus one triangle. The six-argument overload
	 * calls this form when no number is shown.
	 */
	public static Color line_BlackSingleLine_BlackTriangle(int x1, int y1,
			int x2, int y2, Graphics g) {
		if (g != null) {

			int triangleSide = 14;

			int tL, start_x, start_y, tempLen, tempLen1;
			tL = 0;
			Color currentColor = g.getColor();

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			double dTemp = triangleSide * Math.sqrt(3) / 2;

			tL = 0;
			start_x = x1;
			start_y = y1;
			tempLen = (int) Math.sqrt(Math.pow(start_x - x2, 2)
					+ Math.pow(start_y - y2, 2));
			tempLen1 = (int) dTemp + lineLenth;

			g.setColor(Color.black);
			// Axis-aligned or zero-length segments get a plain line and no triangle.
			if (start_x == x2 || start_y == y2) {
				g.drawLine(start_x, start_y, x2, y2);
			} else if (tempLen > dTemp && tempLen < tempLen1) {
				// 线段较短时只在中间绘制一个三角
				tempLen = tempLen / 2 - (int) dTemp / 2;
				// Short segment, longer than a triangle but under 132 px, so one centred triangle
				// is drawn. For length 100, tempLen = 50 - 6 = 44: a line to 44, the triangle from
				// 44 to its apex at 56, then a line from 56 to 100.
				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, tempLen, 0);
				g.drawPolygon(new int[] { tempLen, tempLen,
						tempLen + (int) dTemp },
						new int[] { -triangleSide / 2, triangleSide / 2,
								0 }, 3);
				g.drawLine(tempLen + (int) dTemp, 0, tempLen * 2
						+ (int) dTemp, 0);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);
			} else {
				// Long segment, or one no longer than a triangle. Full periods are drawn while at
				// least two periods (264 px) remain; the last stretch gets a centred triangle and
				// ends the loop, so no closing line follows. For length 500 there are periods at 0
				// and 132, then 236 px remain and tempLen = 118 - 6 = 112 puts the triangle from
				// 112 to 124.
				while (true) {
					// 从起点出发,依次遍历
					tempLen = (int) Math.sqrt(Math.pow(start_x - x2, 2)
							+ Math.pow(start_y - y2, 2));
					if (tempLen < tempLen1 * 2) {
						tempLen = tempLen / 2 - (int) dTemp / 2;
						g.translate(start_x, start_y);
						((Graphics2D) g).rotate(Math.atan(tan));
						g.drawLine(0, 0, tempLen, 0);
						g.drawPolygon(new int[] { tempLen, tempLen,
								tempLen + (int) dTemp },
								new int[] { -triangleSide / 2, triangleSide / 2,
										0 }, 3);
						g.drawLine(tempLen + (int) dTemp, 0, tempLen * 2
								+ (int) dTemp, 0);
						((Graphics2D) g).rotate(-Math.atan(tan));
						g.translate(-start_x, -start_y);
						break;
					}

					// Each step is one run plus the truncated triangle height, 132 px.
					tL += lineLenth + (int) dTemp;

					g.translate(start_x, start_y);
					((Graphics2D) g).rotate(Math.atan(tan));
					g.drawLine(0, 0, lineLenth, 0);
					g.drawPolygon(
							new int[] { lineLenth,
									lineLenth,
									lineLenth
											+ (int) (triangleSide * Math.sqrt(3) / 2) },
							new int[] { -triangleSide / 2, triangleSide / 2, 0 },
							3);
					((Graphics2D) g).rotate(-Math.atan(tan));
					g.translate(-start_x, -start_y);

					start_x = (int) (x1 + tL * cos);
					start_y = (int) (y1 + tL * sin);
				}
			}

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * With locoN below 2 this draws the plain triangle pattern. Otherwise it draws the same
	 * geometry and writes locoN in locoNumFont inside each triangle near its base; for example,
	 * "3" is drawn at (121, 4) in the rotated frame for a full period.
	 */
	public static Color line_BlackSingleLine_BlackTriangle(int x1, int y1,
			int x2, int y2, Graphics g, int locoN) {
		int lll = 3;
		if (g != null) {
			if (locoN < 2) {

				line_BlackSingleLine_BlackTriangle(x1, y1, x2, y2, g);
			} else {

				// The font changes only on this branch, so it is saved and restored only here,
				// together with the color.
				Font oldF = g.getFont();
				g.setFont(locoNumFont);

				int triangleSide = 14;

				int tL, start_x, start_y, tempLen, tempLen1;
				tL = 0;
				Color currentColor = g.getColor();

				double sin = (y2 - y1)
						/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
				double cos = (x2 - x1)
						/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
				double tan = 0;
				if (cos != 0)
					tan = sin / cos;

				double dTemp = triangleSide * Math.sqrt(3) / 2;

				tL = 0;
				start_x = x1;
				start_y = y1;
				tempLen = (int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2));
				tempLen1 = (int) dTemp + lineLenth;

				g.setColor(Color.black);
				if (start_x == x2 || start_y == y2) {
					g.drawLine(start_x, start_y, x2, y2);
				} else if (tempLen > dTemp && tempLen < tempLen1) {
					// 线段较短时只在中间绘制一个三角
					tempLen = tempLen / 2 - (int) dTemp / 2;
					g.translate(start_x, start_y);
					((Graphics2D) g).rotate(Math.atan(tan));
					g.drawLine(0, 0, tempLen, 0);
					g.drawPolygon(new int[] { tempLen, tempLen,
							tempLen + (int) dTemp }, new int[] {
							-triangleSide / 2, triangleSide / 2, 0 }, 3);
					// The rotation is still active, so the number turns with the line.
					g.drawString(String.valueOf(locoN), tempLen, 3);
					g.drawLine(tempLen + (int) dTemp, 0, tempLen * 2
							+ (int) dTemp, 0);
					((Graphics2D) g).rotate(-Math.atan(tan));
					g.translate(-start_x, -start_y);
				} else {
					while (true) {
						tempLen = (int) Math.sqrt(Math.pow(start_x - x2, 2)
								+ Math.pow(start_y - y2, 2));
						if (tempLen < tempLen1 * 2) {
							tempLen = tempLen / 2 - (int) dTemp / 2;
							g.translate(start_x, start_y);
							((Graphics2D) g).rotate(Math.atan(tan));
							g.drawLine(0, 0, tempLen, 0);
							g.drawPolygon(new int[] { tempLen, tempLen,
									tempLen + (int) dTemp }, new int[] {
									-triangleSide / 2, triangleSide / 2, 0 }, 3);
							g.drawString(String.valueOf(locoN), tempLen + 1, 4);
							g.drawLine(tempLen + (int) dTemp, 0, tempLen * 2
									+ (int) dTemp, 0);
							((Graphics2D) g).rotate(-Math.atan(tan));
							g.translate(-start_x, -start_y);
							break;
						}

						tL += lineLenth + (int) dTemp;
						g.translate(start_x, start_y);
						((Graphics2D) g).rotate(Math.atan(tan));
						g.drawLine(0, 0, lineLenth, 0);
						g.drawPolygon(
								new int[] {
										lineLenth,
										lineLenth,
										lineLenth
												+ (int) (triangleSide
														* Math.sqrt(3) / 2) },
								new int[] { -triangleSide / 2, triangleSide / 2, 0 },
								3);
						g.drawString(String.valueOf(locoN), lineLenth + 1, 4);
						((Graphics2D) g).rotate(-Math.atan(tan));
						g.translate(-start_x, -start_y);

						start_x = (int) (x1 + tL * cos);
						start_y = (int) (y1 + tL * sin);
					}
				}

				g.setColor(currentColor);
				g.setFont(oldF);
			}
		}
		return Color.black;
	}

	/**
	 * Each 130 px period is a 120 px black run, then a 10 px blue circle whose centre lies on the
	 * line. The color is switched per element inside the loop and set back to black for the tail.
	 */
	public static Color line_BlackSingleLine_BlueCircle(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int diameter = 10;

			int tL, start_x, start_y;
			tL = 0;
			Color currentColor = g.getColor();

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			tL = 0;
			start_x = x1;
			start_y = y1;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < diameter + lineLenth)
					break;

				tL += lineLenth + diameter;

				g.translate(start_x, start_y);

				((Graphics2D) g).rotate(Math.atan(tan));
				g.setColor(Color.black);
				g.drawLine(0, 0, lineLenth, 0);
				g.setColor(Color.blue);
				g.drawOval(lineLenth, -diameter / 2, diameter, diameter);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}
			g.setColor(Color.black);
			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * Same layout as the blue-circle style, with a red circle. tL is advanced after drawing here,
	 * which gives the same starts.
	 */
	public static Color line_BlackSingleLine_RedCircle(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int diameter = 10;

			int tL, start_x, start_y;
			tL = 0;
			Color currentColor = g.getColor();

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			tL = 0;
			start_x = x1;
			start_y = y1;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < diameter + lineLenth)
					break;

				g.translate(start_x, start_y);

				((Graphics2D) g).rotate(Math.atan(tan));
				g.setColor(Color.black);
				g.drawLine(0, 0, lineLenth, 0);
				g.setColor(Color.red);
				g.drawOval(lineLenth, -diameter / 2, diameter, diameter);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				tL += lineLenth + diameter;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}
			g.setColor(Color.black);
			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * Alternates two markers over 132 px periods (120 + 12), counting from 0. Even periods draw a
	 * 120 px run and an 8 px bar across the line at 126. Odd periods stop the run at 112 and draw
	 * a cross: a bar across at 122 and a piece along the line from 116 to 128.
	 */
	public static Color line_BlackSingleLinePlusSubtract(int x1, int y1,
			int x2, int y2, Graphics g, int locoN) {
		if (g != null) {
			int width = 12;
			int inset = 2;

			Color currentColor = g.getColor();

			int i, tL, start_x, start_y;
			tL = 0;
			start_x = x1;
			start_y = y1;
			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			i = 0;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < width + lineLenth)
					break;

				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.setColor(Color.black);
				// i counts drawn periods, so the first marker is a bar and the second a cross.
				if (i % 2 == 1) {
					g.drawLine(0, 0, lineLenth - 4 * inset, 0);
					g.drawLine(lineLenth + width / 2 - 2 * inset, width / 2
							- inset, lineLenth + width / 2 - 2 * inset, -width
							/ 2 + inset);
					g.drawLine(lineLenth - 2 * inset, 0, lineLenth + width - 2
							* inset, 0);
				} else {
					g.drawLine(0, 0, lineLenth, 0);
					g.drawLine(lineLenth + width / 2, width / 2 - inset,
							lineLenth + width / 2, -width / 2 + inset);
				}
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				tL += lineLenth + width;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);

				i++;
			}
			g.setColor(Color.black);
			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.black;
	}

	/**
	 * One blue line; the method returns blue with or without g.
	 */
	public static Color line_BlueSingleLine(int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		if (g != null) {
			Color currentColor = g.getColor();

			g.setColor(Color.blue);
			g.drawLine(x1, y1, x2, y2);

			g.setColor(currentColor);
		}
		return Color.blue;
	}

	/**
	 * Blue runs with a 10 px blue circle every 130 px. Unlike the black styles, the next start is
	 * rounded rather than truncated. On a 45 degree line a 130 px step gives 91.92, which rounds
	 * to 92 where truncation would give 91.
	 */
	public static Color line_BlueSingleLine_BlueCircle(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int diameter = 10;

			Color currentColor = g.getColor();

			g.setColor(Color.blue);

			// Here tL is the full segment length, used once to normalise the direction; the
			// distance walked is kept in thisLinelenth.
			double tL = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double sin = (y2 - y1) / tL;
			double cos = (x2 - x1) / tL;
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int thisLinelenth = 0;
			int startX = x1;
			int startY = y1;

			while (true) {
				if (startX == x2 || startY == y2)
					break;
				double b = Math.sqrt(Math.pow(startX - x2, 2)
						+ Math.pow(startY - y2, 2));
				if (b < diameter + lineLenth) {
					break;
				}

				thisLinelenth += diameter + lineLenth;

				double end_x = x1 + thisLinelenth * cos;
				double end_y = y1 + thisLinelenth * sin;
				g.translate(startX, startY);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLenth, 0);
				g.drawOval(lineLenth, -diameter / 2, diameter, diameter);

				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-startX, -startY);

				startX = (int) Math.round(end_x);
				startY = (int) Math.round(end_y);
			}

			g.drawLine(startX, startY, x2, y2);

			g.setColor(currentColor);
		}
		return Color.blue;
	}

	/**
	 * Blue runs with an 8 px red circle. The period is 128 px (120 + 8), and the break threshold
	 * matches it.
	 */
	public static Color line_BlueSingleLine_RedCircle(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int diameter = 8;

			double tL = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double sin = (y2 - y1) / tL;
			double cos = (x2 - x1) / tL;
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int thisLinelenth = 0;
			int startX = x1;
			int startY = y1;

			Color currentColor = g.getColor();

			// The stroke found on entry is set again before each run. The color, not the stroke,
			// is what the method restores at the end.
			Stroke s = ((Graphics2D) g).getStroke();

			while (true) {
				if (startX == x2 || startY == y2)
					break;

				double b = Math.sqrt(Math.pow(startX - x2, 2)
						+ Math.pow(startY - y2, 2));
				if (b < diameter + lineLenth) {
					break;
				}

				thisLinelenth += lineLenth + diameter;

				double end_x = x1 + thisLinelenth * cos;
				double end_y = y1 + thisLinelenth * sin;
				g.translate(startX, startY);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.setColor(Color.blue);
				((Graphics2D) g).setStroke(s);
				g.drawLine(0, 0, lineLenth, 0);
				g.setColor(Color.red);
				g.drawOval(lineLenth, -diameter / 2, diameter, diameter);

				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-startX, -startY);

				startX = (int) Math.round(end_x);
				startY = (int) Math.round(end_y);
			}
			g.setColor(Color.blue);
			g.drawLine(startX, startY, x2, y2);

			g.setColor(currentColor);
		}
		return Color.blue;
	}

	/**
	 * Dashes of 4 px are drawn on even steps and skipped on odd ones, giving 4 px on, 4 px off.
	 * Only start_x == x2 ends the loop here, so horizontal segments are dashed while vertical ones
	 * are drawn solid. The final piece, under 4 px, is drawn solid.
	 */
	public static Color line_RedBrokenLine(int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		if (g != null) {
			int brokenWidth = 4;

			Color currentColor = g.getColor();

			int i, tL, start_x, start_y;

			start_x = x1;
			start_y = y1;
			g.setColor(Color.red);
			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			tL = 0;
			i = 0;
			while (true) {
				double b = Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2));
				if (start_x == x2 || b < brokenWidth)
					break;

				double end_x = start_x + brokenWidth * cos;
				double end_y = start_y + brokenWidth * sin;

				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				// Odd steps still move the origin but draw nothing, which leaves the gap.
				if (i % 2 == 0) {
					g.drawLine(0, 0, brokenWidth, 0);

				}
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);
				tL += brokenWidth;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
				i++;
			}
			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Red dashed runs of 120 px, each drawn through line_RedBrokenLine, followed by a 10 px red
	 * square, stepping 130 px. The nested call restores the color it found, which is the red set
	 * here, so the squares stay red.
	 */
	public static Color line_RedBrokenLine_RedRectangle(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int rectangleBorder = 10;

			Color currentColor = g.getColor();
			g.setColor(Color.red);

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int start_x = x1;
			int start_y = y1;

			int tL = 0;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < rectangleBorder
						+ lineLenth)
					break;

				// tL advances in two parts: by 120 to end the dashed run, then by 10 after the
				// square to reach the next start.
				tL += lineLenth;
				line_RedBrokenLine(start_x, start_y, (int) (x1 + tL * cos),
						(int) (y1 + tL * sin), g, locoN);

				g.translate(start_x, start_y);

				((Graphics2D) g).rotate(Math.atan(tan));

				g.drawRect(lineLenth, -rectangleBorder / 2, rectangleBorder,
						rectangleBorder);
				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);
				tL += rectangleBorder;

				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}

			line_RedBrokenLine(start_x, start_y, x2, y2, g, locoN);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * One red line.
	 */
	public static Color line_RedSingleLine(int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		if (g != null) {
			Color currentColor = g.getColor();

			g.setColor(Color.red);
			g.drawLine(x1, y1, x2, y2);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Draws green for ids with no style, but returns Color.red as its color.
	 */
	public static Color line_ErrorLine(int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		if (g != null) {

			Color currentColor = g.getColor();

			g.setColor(Color.GREEN);
			g.drawLine(x1, y1, x2, y2);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Red runs of 25 px, each with a filled arrowhead. The polygon (37,0), (25,4), (31,0), (25,-4)
	 * makes a notched head 12 px long and 8 px wide. The step is 25 + 4 = 29 px, while the break
	 * test uses 25 + 12 = 37 px, so each head reaches 8 px past the next start.
	 */
	public static Color line_RedSingleLine_RedArrowHead(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int arrowHeadWidth = 12;

			int arrowHeadHeight = 4;

			int lineLength = 25;

			Color currentColor = g.getColor();

			g.setColor(Color.red);

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int tL = 0;
			int start_x = x1;
			int start_y = y1;

			while (true) {
				if (start_x == x2 || start_y == y2)
					break;

				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < arrowHeadWidth
						+ lineLength)
					break;

				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLength, 0);
				// This second line carries the shaft on to 31 px, the inner notch of the head.
				g.drawLine(0, 0, lineLength + arrowHeadWidth / 2, 0);
				g.fillPolygon(new int[] { lineLength + arrowHeadWidth,
						lineLength, lineLength + arrowHeadWidth / 2,
						lineLength },
						new int[] { 0, arrowHeadHeight, 0, -arrowHeadHeight },
						4);

				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				tL += lineLength + arrowHeadHeight;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}
			g.drawLine(start_x, start_y, x2, y2);
			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Red runs of 120 px with two 6 px ticks across the line at 124 and 128. The break test uses
	 * 130 px, but each step is 132 px (120 + 6*2).
	 */
	public static Color line_RedSingleLine_RedParallel(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int parallelHeight = 6, inset = 2;

			Color currentColor = g.getColor();

			g.setColor(Color.red);

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int start_x = x1;
			int start_y = y1;

			int tL = 0;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < 5 * inset + lineLenth)
					break;

				double end_x = x1 + (lineLenth + 6 * inset) * cos;
				double end_y = y1 + (lineLenth + 6 * inset) * sin;
				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLenth, 0);
				g.drawLine(lineLenth + 2 * inset, parallelHeight / 2,
						lineLenth + 2 * inset, -parallelHeight / 2);
				g.drawLine(lineLenth + 4 * inset, parallelHeight / 2,
						lineLenth + 4 * inset, -parallelHeight / 2);

				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				tL += lineLenth + 6 * inset;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}

			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Red runs of 120 px with a 10 x 6 rectangle starting 4 px after the run, spanning 124 to 134.
	 * Each step is 138 px (120 + 10 + 8), while the break test uses 130 px.
	 */
	public static Color line_RedSingleLine_RedRectangle(int x1, int y1, int x2,
			int y2, Graphics g, int locoN) {
		if (g != null) {
			int rectangleBorder = 10;

			int rectHeight = 6;
			int inset = 2;

			Color currentColor = g.getColor();
			g.setColor(Color.red);

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int start_x = x1;
			int start_y = y1;

			int tL = 0;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < rectangleBorder
						+ lineLenth)
					break;

				double end_x = x1 + (lineLenth + rectangleBorder + 4 * inset)
						* cos;
				double end_y = y1 + (lineLenth + rectangleBorder + 4 * inset)
						* sin;
				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.drawLine(0, 0, lineLenth, 0);
				g.drawRect(lineLenth + 2 * inset, -rectHeight / 2,
						rectangleBorder, rectHeight);

				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				tL += lineLenth + rectangleBorder + 4 * inset;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}

			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Red runs of 120 px with a cross in the 12 px after each run. Its arms run from 122 to 130
	 * along the line and from +4 to -4 across it. The step and the break test are both 132 px.
	 */
	public static Color line_RedSingleLine_RedX(int x1, int y1, int x2, int y2,
			Graphics g, int locoN) {
		if (g != null) {
			int side = 12;
			int inset = 2;

			Color currentColor = g.getColor();

			double sin = (y2 - y1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double cos = (x2 - x1)
					/ Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
			double tan = 0;
			if (cos != 0)
				tan = sin / cos;

			int start_x = x1;
			int start_y = y1;

			int tL = 0;
			while (true) {
				if (start_x == x2 || start_y == y2)
					break;
				else if ((int) Math.sqrt(Math.pow(start_x - x2, 2)
						+ Math.pow(start_y - y2, 2)) < side + lineLenth)
					break;

				g.translate(start_x, start_y);
				((Graphics2D) g).rotate(Math.atan(tan));
				g.setColor(Color.red);
				g.drawLine(0, 0, lineLenth, 0);
				g.drawLine(lineLenth + inset, side / 2 - inset, lineLenth
						+ side - inset, -side / 2 + inset);
				g.drawLine(lineLenth + inset, -side / 2 + inset, lineLenth
						+ side - inset, side / 2 - inset);

				((Graphics2D) g).rotate(-Math.atan(tan));
				g.translate(-start_x, -start_y);

				tL += lineLenth + side;
				start_x = (int) (x1 + tL * cos);
				start_y = (int) (y1 + tL * sin);
			}
			g.setColor(Color.red);
			g.drawLine(start_x, start_y, x2, y2);

			g.setColor(currentColor);
		}
		return Color.red;
	}

	/**
	 * Draws one full sine period as a polyline in g's current color from (x1, y1) to x2. The
	 * amplitude is 5 px, or 12 px when the span exceeds 90, and fx == 1 adds a phase of pi,
	 * mirroring the wave. If x2 < x1 nothing is drawn.
	 */
	public static void drawSinLine(Graphics g, int fx, int x1, int y1, int x2,
			int y2) {
		int h = 5, x, y;
		int i;
		// The pen starts on the baseline at (x1, y1).
		int px = x1, py = y1;
		if (x2 - x1 > 90)
			h = 12;
		// i steps by 2 and starts at 0 or 1 by parity, so the last sample lands exactly on x2 -
		// x1. For x1 = 0 and x2 = 100, h = 12 and samples fall at 0, 2, ..., 100; at i = 24,
		// sin(0.48 pi) * 12 + 0.5 is about 12.48, so y = 12.
		for (i = ((x2 - x1) % 2 == 0) ? 0 : 1; i <= x2 - x1; i += 2) {
			x = i;
			y = (int) (Math.sin(2 * Math.PI / (x2 - x1) * i
					+ ((fx == 1) ? Math.PI : 0)) * h + 0.5);
			g.drawLine(px, py, x1 + x, y1 + y);
			px = x1 + x;
			py = y1 + y;
		}

	}

	/**
	 * Draws a plain blue line and restores g's color; g is used without a null check.
	 */
	public static Color drawMaintain(int TypeID, int x1, int y1, int x2, int y2,
			Graphics g) {
		Color currColor = g.getColor();
		g.setColor(Color.BLUE);
		g.drawLine(x1, y1, x2, y2);
		g.setColor(currColor);
		return Color.BLUE;
	}

	/**
	 * Plan trains: kinds below 9 are magenta and all others gray. Actual trains: kinds below 9 are
	 * red, 9 to 17 and 23 are blue, and anything else is black. For example, kind 5 is red, kind 9
	 * blue and kind 20 black.
	 */
	public static Color getTrainColor(int trainKind, boolean isPlan) {
		Color c = null;
		if (isPlan) {
			if (trainKind < 9) {
				c = custColor[MAGENTA];
			} else {
				c = custColor[GRAY];
			}

		} else {
			if (trainKind < 9) {
				c = custColor[RED];
			} else {
				switch (trainKind) {
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 23: {
					c = custColor[BLUE];
					break;
				}
				default:
					c = custColor[BLACK];
				}
			}
		}
		return c;
	}

	/**
	 * Draws a horizontal leader from (x, y) to p1's x at the same height, then the train number
	 * with its baseline at (x, y). g's color is left set to the train color afterwards.
	 */
	public static void drawCrossTrainNum(Graphics g, String trainNum, Point p1,
			int x, int y, int trainKind, boolean isAllplan) {
		g.setColor(getTrainColor(trainKind, isAllplan));
		g.drawLine(x, y, p1.x, y);
		g.drawString(trainNum, x, y);
	}
}
