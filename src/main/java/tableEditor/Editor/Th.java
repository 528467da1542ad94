/*
 * Models a printed table as a grid of ThNode cells whose rows and columns are sized by weights,
 * each a fraction of an original width or height. Static readTh variants build an instance from
 * database tables, from a serialized template Hashtable (file, classpath resource, in-memory table
 * or blob) and then run the same sequence. That sequence is SetWeight, which copies
 * row_weight/col_weight into the draw_* arrays, and then reCalculateNode, which turns the draw
 * weights into pixel corners on every node plus the xpos/ypos grid lines. Later edits (hide rows
 * or columns, drag a border, move or scale) change only the draw weights or the position, and then
 * call reCalculateNode again. draw paints node backgrounds first, then borders and text, from
 * those pixel corners.
 */
package tableEditor.Editor;

import obtaVia.PrintSet.PrintBorder;
import obtaVia.ToolKit.CommonTools;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds both the persisted layout data (weights, counts, original size) and the derived pixel
 * geometry of the last layout pass, so the two stay consistent only while every geometry change
 * ends in reCalculateNode.
 */
public class Th implements Serializable {

	private static final long serialVersionUID = 6323571489209063121L;

	String font;
	Color line_color;
	Color text_color;
	/**
	 * Indexed by the node's nid when read from the database, and by list position when read from a
	 * template.
	 */
	ThNode[] nodes;
	/**
	 * Filled on the first getRowHeadNodes call and reused afterwards, so it reflects the layout at
	 * that moment.
	 */
	ArrayList rowNodes = null; // 最右边 一列的节点
	ArrayList colNodes = null; // 最下边 一行的节点

	// //////////////////////////////
	// 数据库 中保存的数据
	public int start_x; // 表格 位置
	public int start_y;
	public int width;
	public int height;
	/**
	 * Original size; every weight is a pixel size divided by one of these, and ratio divides width
	 * and height by them.
	 */
	public int ow; // 原始 宽高
	public int oh;
	int row_num = 0; // 行和列 的数量
	int col_num = 0;
	int type; // 表格类型
	boolean have_line; // 是否有线
	boolean vert; // 是否竖向结构
	/**
	 * Holds col_num + 1 vertical grid-line x values, from start_x at index 0 to the right edge at
	 * the end; ypos does the same for rows.
	 */
	int[] xpos = null; // 每个 col 的 x值
	int[] ypos = null; // 每个 row 的 y值
	String[] codes; // 每行 或者 每列的 代码
	/**
	 * When true, draw runs reCalculateNode before painting and clears the flag.
	 */
	boolean changed = true; // 对Th是否有修改过，有则为真
	/**
	 * Each entry is a row's original pixel height over oh, e.g. 30 over 120 gives 0.25; the
	 * entries normally sum to about 1.
	 */
	double[] row_weight; // 行高在 th中的 比重
	double[] col_weight;
	/**
	 * Working copy of the weights that hiding (zero) and dragging (new value) change, leaving
	 * row_weight intact so reSetDrawWeight can restore it.
	 */
	double[] draw_row_weight; // 绘制 行高在 th中的 比重
	double[] draw_col_weight;
	String[] names;
	String name;
	/**
	 * Smaller of width/ow and height/oh, so scaled content fits both directions; handed to each
	 * ThNode when it is built from the database.
	 */
	double ratio = 1.0; // Th放大倍数
	boolean vau = false; // 是否文字靠上对齐
	boolean resizeFont = false; // 是否调整字体大小
	int id; // 表格id
	private PrintBorder printBorder = null;
	/**
	 * Node list taken from the template's "nodes" entry; th.nodes holds the same ThNode objects,
	 * not copies.
	 */
	ArrayList thNodes = null;// thNode内部属性组

	/**
	 * P_Th_weight entries from the template's "weight" entry, counted into row_num/col_num and
	 * converted into row_weight/col_weight.
	 */
	ArrayList p_th_weight = null;// 行列权重列表
	// 模版
	Hashtable templeteHash = new Hashtable();

	/**
	 * Loads once and caches; the loop keeps the last matching row, and with no rows the cached
	 * object keeps its defaults. If the query throws, null is returned, but the field already
	 * holds the new empty object, so the next call returns that object without querying.
	 */
	public PrintBorder getPrintBorder(Connection conn, int thid) {
		if (printBorder == null) {
			printBorder = new PrintBorder();
			String sql = new StringBuffer(
					"select print_width,print_height,x,y,isShowBorder from P_TH where thid = ")
					.append(thid).toString();

			try {
				Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery(sql);
				while (rs.next()) {
					printBorder.width = rs.getInt("print_width");
					printBorder.height = rs.getInt("print_height");
					printBorder.x = rs.getInt("x");
					printBorder.y = rs.getInt("y");
					printBorder.isShowBorder = (rs.getInt("isShowBorder") == 1);
				}

				stmt.close();
			} catch (Exception e) {
				System.out.println("你还没有设置打印边界");
				return null;
			}

		}
		return printBorder;
	}

	/**
	 * Never touches a database; returns the cached border or a new default one.
	 */
	public PrintBorder getPrintBorder() {
		if (printBorder == null) {
			printBorder = new PrintBorder();
		}
		return printBorder;
	}

	public int getStartX() {
		return start_x;
	}

	public int getStartY() {
		return start_y;
	}

	public ThNode[] getThNode() {

		return nodes;
	}

	/**
	 * 按 y 坐标 对节点排序
	 * 
	 * @return
	 */
	public ThNode[] getSortThNode() {
		ThNode[] nodes = new ThNode[this.nodes.length];
		// getYPos returns the field itself, so this sorts the shared ypos array in place.
		Arrays.sort(getYPos());
		int index = 0;
		for (int i = 0; i < getYPos().length; i++) {
			// Zero-height rows give repeated y values; skipping repeats stops the same nodes being
			// added twice and index running past the array.
			if ((i > 0 && getYPos()[i] == getYPos()[i - 1])) {
				continue;
			}
			int y = getYPos()[i];
			for (int j = 0; j < this.nodes.length; j++) {
				if (y == this.nodes[j].getY1()) {
					nodes[index++] = this.nodes[j];
				}
			}
		}

		return nodes;
	}

	/**
	 * 作图功能 Graphics g : 绘制的画板
	 */
	public void draw(Graphics g) {
		// Clears the whole table area so hidden or zero-size cells leave no stale pixels from an
		// earlier paint.
		g.setColor(Color.WHITE);
		g.fillRect(start_x, start_y, width, height);
		g.setColor(Color.BLACK);
		int size = nodes.length;
		int y = 0;
		// Geometry is refreshed only when changed is set; callers that alter weights through the
		// setters must call reCalculateNode or setChanged(true) first.
		if (changed) {
			reCalculateNode();
			changed = false;
		}
		String backRGB;
		// All backgrounds are filled in a separate pass first, so a later cell's fill cannot cover
		// borders or text drawn for an earlier cell.
		for (int i = 0; i < size; i++) {
			ThNode n = nodes[i];
			backRGB = n.backColorRGB;
			// A blank or literal "null" colour string falls back to white.
			if (CommonTools.trim(backRGB).equals("null") || backRGB == null
					|| CommonTools.trim(backRGB).equals("")) {
				backRGB = "255,255,255";
			}
			g.setColor(n.getRGBColor(backRGB));
			g.fillRect(n.x1, n.y1, n.x2 - n.x1, n.y2 - n.y1);

		}
		for (int i = 0; i < size; i++) {
			ThNode n = nodes[i];
			int x1 = n.x1;
			int x2 = n.x2;
			int y1 = n.y1;
			int y2 = n.y2;
			// Zero-width or zero-height cells, such as those in rows or columns zeroed by
			// setVRow/setVCol, are skipped for lines and text.
			if (x1 == x2 || y1 == y2) {
				continue;
			}
			if (have_line) {
				g.setColor(line_color);
				// Borders are drawn only for nodes whose line width is exactly 1.0.
				if (n.getLineWidth() == 1.0) {
					if (CommonTools.trim(n.getBorderLine()).equals("")
							|| CommonTools.trim(n.getBorderLine()).equals(
									"null")) {
						// With no per-side spec the cell gets a single one-pixel rectangle.
						g.drawRect(x1, y1, x2 - x1, y2 - y1);
					} else {
						// 有 边框向线

						String[] border = n.getBorderLine().split(",");
						// The spec is comma-separated thicknesses for top, bottom, left and right,
						// each drawn as that many one-pixel lines stepping inward. For example
						// "2,0,1,0" gives lines at y1 and y1+1 and one at x1. Entries past the
						// fourth are ignored, and values of zero or less draw nothing.
						int borderLine;
						for (int j = 0; j < border.length; j++) {
							borderLine = CommonTools.strToInt(border[j]);
							if (j == 0) {

								if (borderLine > 0) {
									for (int l = 0; l < borderLine; l++) {
										g.drawLine(n.x1, n.y1+l, n.x2, n.y1+l);
									}
								}
							} else if (j == 1) {
								if (borderLine > 0) {
									for (int l = 0; l < borderLine; l++) {
										// Bottom lines start on y2 and step upward, so thickness
										// grows into the cell.
										g.drawLine(n.x1, n.y2-l, n.x2, n.y2-l);
									}
								}
							} else if (j == 2) {
								if (borderLine > 0) {
									for (int l = 0; l < borderLine; l++) {
										g.drawLine(n.x1+l, n.y1, n.x1+l, n.y2);
									}
								}
							} else if (j == 3) {
								if (borderLine > 0) {
									for (int l = 0; l < borderLine; l++) {
										// Right lines start on x2 and step leftward.
										g.drawLine(n.x2-l, n.y1, n.x2-l, n.y2);
									}
								}
							}
						}
					}
				}
			}

			g.setColor(text_color);
			// Uses the "Dialog" family with the node's own style and size; the table's font field
			// is not consulted here.
			Font f = new Font("Dialog", n.font_style, n.font_size);
			g.setFont(f);
			FontMetrics fm = g.getFontMetrics(f);
			String foreRGB = n.foreColorRGB;
			if (CommonTools.trim(foreRGB).equals("null") || foreRGB == null
					|| CommonTools.trim(foreRGB).equals("")) {
				// A blank or literal "null" text colour falls back to black.
				foreRGB = "0,0,0";
			}
			g.setColor(n.getRGBColor(foreRGB));
			// flag 0 draws plain text; flags 1 and 2 draw a corner-to-corner line and place text
			// and text1 in the two opposite corners.
			switch (n.flag) {
			case 0:
				if (n.vert) {
					// 竖向文字 单个写，并且居中

					if (n.text.length() != 0) {
						// Takes the width of a full-width CJK character as each glyph's box width
						// and the ascent as each glyph's height.
						int cw = fm.charWidth('啊');
						int ch = fm.getAscent();
						// Gap cj spreads the free height equally above, between and below the
						// characters. Height 100, 3 chars, ascent 20 gives cj = (100-60)/4 = 10
						// and baselines at y1+30, y1+60, y1+90; when the text is taller than the
						// cell, cj goes negative and the glyphs overlap.
						int cj = ((y2 - y1) - n.text.length() * ch)
								/ (n.text.length() + 1);
						// Centres one glyph box horizontally; every character uses the same x.
						int x = x1 + ((x2 - x1) - cw) / 2;
						for (int j = 0; j < n.text.length(); j++) {

							y = y1 + ((j + 1) * (cj + ch));
							String hz = n.text.substring(j, j + 1);
							g.drawString(hz, x, y);
						}
					}
				} else {
					// 横向写的时候
					if (n.text.length() != 0) {
						int cw = fm.charWidth('啊');
						int ch = fm.getAscent();
						// vau overrides the node's vertical setting and puts the baseline half an
						// ascent below the top edge.
						if (vau) {
							y = y1 + ch / 2;
						} else {
							// textVer 0 puts the baseline one ascent below the top, 1 centres it,
							// 2 rests the descent on the bottom edge. Cell 0..30 with ascent 12
							// centres at (30+12)/2 = 21.
							switch (n.getTextVer()) {
							case 0:
								y = y1 + fm.getAscent();
								break;
							case 1:
								y = y1 + ((y2-y1+ fm.getAscent())/2);
								break;
							case 2:
								y = y2 - fm.getDescent();
								break;
							default:
								break;
							}
						}

						// align 0 spreads characters evenly, 1 left with a one-pixel inset, 2
						// right with a one-pixel inset, 3 centred.
						switch (n.align) {
						case 0: {
							// cj 为 字符间距
							int cj = ((x2 - x1) - fm.stringWidth(n.text))
									/ (n.text.length() + 1);
							// cj = (cell width - text width)/(len+1), and character j sits at x1 +
							// (j+1)*cj + j*cw. Width 100, two glyphs of 20 give cj 20 and x at
							// x1+20 and x1+60, leaving 20 on each side.
							for (int j = 0; j < n.text.length(); j++) {

								String hz = n.text.substring(j, j + 1);
								int x = x1 + (j + 1) * (cj + cw)
										- cw;
								g.drawString(hz, x, y);
							}

							break;
						}
						case 1: {
							int x = x1 + 1;
							g.drawString(n.text, x, y);
							break;
						}
						case 2: {
							int x = x2 - fm.stringWidth(n.text) - 1;
							g.drawString(n.text, x, y);
							break;
						}
						case 3: {

							// Centres the whole string using its measured width; a string wider
							// than the cell starts left of x1.
							int x = x1 + ((x2 - x1) - fm.stringWidth(n.text)) / 2;
							g.drawString(n.text, x, y);
							break;
						}
						}
					}
				}

				break;
			case 1:
				// Line from top-left to bottom-right; text goes right-aligned under the top edge
				// and text1 above the bottom-left corner, both 4 pixels in.
				g.drawLine(x1, y1, x2, y2);
				g.drawString(n.text, x2 - 4 - fm.stringWidth(n.text), y1
						+ fm.getHeight() - 4);
				g.drawString(n.text1, x1 + 4, y2 - 4);
				break;
			case 2:
				// Line from bottom-left to top-right; text sits top-left and text1 bottom-right,
				// mirroring flag 1.
				g.drawLine(x1, y2, x2, y1);
				g.drawString(n.text, x1 + 4, y1 + fm.getHeight() - 4);
				g.drawString(n.text1, x2 - 4 - fm.stringWidth(n.text1), y2 - 4);
				break;
			}
		}
	}

	/**
	 * getNode returns null for an unknown code, so this call then throws NullPointerException; the
	 * same holds for setNodeBackColor.
	 */
	public void setNodeForeColor(String nodeCode, Color foreColor) {
		getNode(nodeCode).setForeColor(foreColor);
	}

	public void setNodeBackColor(String nodeCode, Color backColor) {
		getNode(nodeCode).setBackColor(backColor);
	}

	public String[] getCodes() {
		return codes;
	}

	public int getColNum() {
		return col_num;
	}

	public int getHeightOri() {
		return oh;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String[] getNames() {
		return names;
	}

	public Point getPosition() {
		return new Point(start_x, start_y);
	}

	public int getRowNum() {
		return row_num;
	}

	public int getType() {
		return type;
	}

	/**
	 * Writes thH, not height; the next reCalculateNode replaces it with the measured grid extent,
	 * and layout still uses the height field.
	 */
	public void setHeight(int thH) {
		this.thH = thH;
	}

	/**
	 * Returns the drawn grid extent thH, which shrinks when rows are hidden, not the layout height
	 * field.
	 */
	public int getHeight() {
		return thH;
	}

	public void setWidth(int thW) {
		this.thW = thW;
	}

	public int getWidth() {
		return thW;
	}

	public int getWidthOri() {
		return ow;
	}

	public int[] getXPos() {
		return xpos;
	}

	public int[] getYPos() {
		return ypos;
	}

	/**
	 * 读取数据库词条id号，产生 Th 对象 原始宽高读取 数据库内 的 值
	 */
	public static Th readTh(Connection con, int id) {
		return readTh(con, id, 0, 0, 1, 1, "Dialog", Color.black, Color.black,
				true);
	}

	public static Th readTh(Connection con, int id, int x, int y) {
		return readTh(con, id, x, y, 1, 1, "Dialog", Color.black, Color.black,
				true);
	}

	/**
	 * Lays the table out at the given w and h; the stored original size then only feeds the
	 * weights and ratio.
	 */
	public static Th readTh(Connection con, int id, int x, int y, int w, int h) {
		return readTh(con, id, x, y, w, h, "Dialog", Color.black, Color.black,
				false);
	}

	public static Th readTh(Connection con, int id, int x, int y, int w, int h,
			String f, Color tc, Color lc) {
		return readTh(con, id, x, y, w, h, f, tc, lc, false);
	}

	private static Th readTh(Connection con, int id, int x, int y, int w,
			int h, String f, Color tc, Color lc, boolean ydx) {
		Th th = new Th();
		th.changed = true;

		th.start_x = x;
		th.start_y = y;
		// Without ydx the caller's size is kept; with ydx it is taken from the stored row below.
		if (!ydx) {
			th.width = w;
			th.height = h;
		}

		th.font = f;
		th.text_color = tc;
		th.line_color = lc;
		th.id = id;
		int th_o_w = 0;
		int th_o_h = 0;
		int num = 0;
		int font_style = 0;
		Font font = null;
		// These values carry from one node row to the next: they are reassigned inside the inner
		// try, so if a later column read fails, the node keeps the previous row's values or these
		// defaults.
		String foreColorRGB = "0,0,0";
		String backColorRGB = "255,255,255";
		float lineWidth = 1;
		int typeDef = -1;
		String dateFormat = "yyyy年MM月dd日";
		String upUnit = "";
		String downUnit = "";
		int editSign = 0;
		int textHori = 1;
		int textVer = 1;
		int isShowKalendar = 0;
		String leftUnit = "";
		String rightUnit = "";
		String borderLine = "";
		boolean status = true;
		int[] flag_arr = null;
		int[] align_arr = null;
		int[] font_size_arr = null;
		int[] nsjw_arr = null;
		int[] nsjh_arr = null;
		boolean[] vert_arr = null;
		String[] qjksz = null;
		String[] qjjsz = null;
		int[] qjlc = null;
		int qjnum = 0;
		try {
			if (con != null) {

				Statement sqlStatement = con.createStatement();

				// 查询表格 基本属性
				String sql = new StringBuffer("select * from ").append(
						Table.p_th).append(" where thid=").append(id)
						.toString();
				ResultSet resultSet = sqlStatement.executeQuery(sql);
				// With several matching rows the last wins; with none, ow and oh stay 0 and ratio
				// keeps its initial 1.0.
				while (resultSet.next()) {
					th_o_w = resultSet.getInt("width");
					th_o_h = resultSet.getInt("height");

					th.type = resultSet.getInt("type");
					th.have_line = (resultSet.getInt("have_line") == 1);
					th.vert = (resultSet.getInt("vert") == 1);
					String name = resultSet.getString("name");
					th.name = (name == null ? "" : name.trim());
					th.ow = th_o_w;
					th.oh = th_o_h;
					if (ydx) { // 使用数据库中的原始宽高
						th.width = th_o_w;
						th.height = th_o_h;
					}
					// E.g. width 300 over ow 600 gives 0.5, height 200 over oh 200 gives 1.0, so
					// ratio becomes 0.5.
					double r1 = (1.0 * th.width) / th.ow;
					double r2 = (1.0 * th.height) / th.oh;
					th.ratio = (r1 > r2) ? r2 : r1;
				}
				resultSet.close();

				// 查表格总共的个数
				sql = new StringBuffer("select count(*) from ").append(
						Table.p_th_node).append(" where thid=").append(id)
						.toString();
				resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next()) {
					num = resultSet.getInt(1);
				}
				resultSet.close();

				// 查行个数
				sql = new StringBuffer("select count(*) from ").append(
						Table.p_th_weight).append(" where thid=").append(id)
						.append(" and isrow=1").toString();
				resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next()) {
					th.row_num = resultSet.getInt(1);
				}
				resultSet.close();

				// 查列个数
				sql = new StringBuffer("select count(*) from ").append(
						Table.p_th_weight).append(" where thid=").append(id)
						.append(" and isrow=0").toString();
				resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next()) {
					th.col_num = resultSet.getInt(1);
				}
				resultSet.close();

				// 根据 以上结果 进行各种数组初始化
				th.nodes = new ThNode[num];
				// Grid lines are one more than cells: 3 columns give 4 x positions.
				th.xpos = new int[th.col_num + 1];
				th.ypos = new int[th.row_num + 1];

				// One name and one code per row for vertical tables, per column otherwise, taken
				// from the cells along the last column or last row.
				if (th.vert) {
					th.names = new String[th.row_num];
				} else {
					th.names = new String[th.col_num];
				}

				th.row_weight = new double[th.row_num];
				th.col_weight = new double[th.col_num];
				if (th.vert) {
					th.codes = new String[th.row_num];
				} else {
					th.codes = new String[th.col_num];
				}

				// 添加每个 node的权重
				sql = new StringBuffer("select * from ").append(
						Table.p_th_weight).append(" where thid=").append(id)
						.toString();
				resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next()) {
					// no must lie in 0..count-1 for its kind, because the arrays were sized from
					// the counts; a gap or duplicate makes an index fail and the whole read
					// returns null.
					int no = resultSet.getInt("no");
					if (resultSet.getInt("isrow") == 1) {
						th.row_weight[no] = ((1.0 * resultSet.getInt("weight")) / th_o_h);
					} else {
						th.col_weight[no] = ((1.0 * resultSet.getInt("weight")) / th_o_w);
					}
				}
				resultSet.close();

				// 读取每个 node 的具体参数
				sql = new StringBuffer("select * from ").append(
						Table.p_th_node).append(" where thid=").append(id)
						.toString();
				resultSet = sqlStatement.executeQuery(sql);

				while (resultSet.next()) {
					int nid = resultSet.getInt("nid");
					int flag = resultSet.getInt("flag");
					int align = resultSet.getInt("align");
					int font_size = resultSet.getInt("font_size");
					boolean vert = (resultSet.getInt("vert") == 1);
					String text = resultSet.getString("text");
					text = (text == null ? "" : text.trim());
					String text1 = resultSet.getString("text1");
					text1 = (text1 == null ? "" : text1.trim());
					// lugx/lugy give the top-left grid cell and rdgx/rdgy the bottom-right one,
					// both inclusive, so a merged cell spans several indexes.
					int lux = resultSet.getInt("lugx");
					int luy = resultSet.getInt("lugy");
					int rdx = resultSet.getInt("rdgx");
					int rdy = resultSet.getInt("rdgy");
					String code = resultSet.getString("code");
					// Optional styling columns; an SQLException is printed and the node is still
					// built from what was read.
					try {
						lineWidth = resultSet.getFloat("line_width");
						font_style = resultSet.getInt("font_style");
						font = new Font("Dialog", font_style, font_size);
						foreColorRGB = resultSet.getString("foreground");
						backColorRGB = resultSet.getString("background");
						typeDef = resultSet.getInt("type_def");
						dateFormat = resultSet.getString("dateFormat");
						upUnit = resultSet.getString("up_unit");
						downUnit = resultSet.getString("down_unit");
						editSign = resultSet.getInt("edit_Sign");
						textHori = resultSet.getInt("text_Hori");
						textVer = resultSet.getInt("text_Vert");
						isShowKalendar = resultSet.getInt("isShowKalendar");
						leftUnit = resultSet.getString("left_unit");
						rightUnit = resultSet.getString("right_unit");
						try {
							borderLine = resultSet.getString("border_line");
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					} catch (SQLException e) {
						System.out.println(e);
					}
					code = (code == null ? "" : code.trim());
					// A cell touching the last column (vertical) or last row (horizontal) gives
					// its code to the row or column of its bottom-right index.
					if (th.vert) {
						if (rdx == th.col_num - 1) {
							th.codes[rdy] = code;
						}
					} else {
						if (rdy == th.row_num - 1) {
							th.codes[rdx] = code;
						}
					}
					// flag 1 names join text and text1 with a backslash, flag 2 with a slash,
					// matching the two line directions draw uses.
					if (th.vert) {
						if (rdx == th.col_num - 1) {
							switch (flag) {
							case 0:
								th.names[rdy] = text;
								break;
							case 1:
								th.names[rdy] = new StringBuffer(text).append(
										"\\").append(text1).toString();
								break;
							case 2:
								th.names[rdy] = new StringBuffer(text).append(
										"/").append(text1).toString();
								break;
							}
						}
					} else {
						if (rdy == th.row_num - 1) {
							switch (flag) {
							case 0:
								th.names[rdx] = text;
								break;
							case 1:
								th.names[rdx] = new StringBuffer(text).append(
										"\\").append(text1).toString();
								break;
							case 2:
								th.names[rdx] = new StringBuffer(text).append(
										"/").append(text1).toString();
								break;
							}
						}
					}
					// nid must fall in 0..num-1; nodes with unlisted nids leave null slots, which
					// make reCalculateNode fail.
					th.nodes[nid] = new ThNode(nid, flag, align, font_size,
							th.ratio, vert, text, text1, lux, rdx, luy, rdy,
							code, font_style, foreColorRGB, backColorRGB,
							lineWidth, typeDef, dateFormat, upUnit, downUnit,
							editSign, textHori, textVer, isShowKalendar,
							leftUnit, rightUnit, borderLine);
				}
				resultSet.close();
				sqlStatement.close();
			}

			// changed was set at the top, so this always runs. SetWeight must come first because
			// it allocates the draw arrays reCalculateNode reads, and setOriValue runs only after
			// coordinates exist.
			if (th.changed) {
				th.SetWeight();
				th.reCalculateNode();
				th.changed = false;
				for (int n = 0; n < th.nodes.length; n++) {
					th.nodes[n].setOriValue();
				}
			}
			// The print border result is cached on th; a null return here does not mark the read
			// as failed.
			th.getPrintBorder(con, id);
		} catch (Exception exception) {
			System.out.println(exception.toString());
			exception.printStackTrace();
			status = false;
		}
		if (status)
			return th; // 返回 th对象
		return null;
	}

	/**
	 * 从文件中读取 序列化的 模版哈希表
	 * 
	 * @return
	 */
	public static Hashtable getHashTableDataBase_old(String tableEditorPath) {

		try {
			Hashtable idHash = new Hashtable();

			FileInputStream fileIn = new FileInputStream(tableEditorPath);

			ObjectInputStream objectIn = new ObjectInputStream(fileIn);
			idHash = (Hashtable) objectIn.readObject();

			objectIn.close();
			fileIn.close();

			return idHash;
		} catch (Exception e) {
			System.out.println(e.toString());
			return null;
		}
	}

	public static Hashtable getHashTableDataBase(String tableEditorPath) {

		try {
			Hashtable idHash = new Hashtable();

			// getResourceAsStream yields null for a missing resource, which makes the stream
			// constructor throw and sends control to the file-path reader below.
			ObjectInputStream objectIn = new ObjectInputStream(Th.class.getResourceAsStream(tableEditorPath));
			idHash = (Hashtable) objectIn.readObject();
			
			objectIn.close();
			return idHash;
		} catch (Exception e) {
			// 资源读取失败时 按文件路径读取
			return getHashTableDataBase_old(tableEditorPath);
		}
	}

	/**
	 * 从序列化的模版文件中 读取 Th
	 * 
	 * @param x
	 *            开始位置x
	 * @param y
	 *            开始位置y
	 * @param tableEditorPath
	 *            模版文件路径
	 * @param templeteId
	 *            模版id
	 * @return Th 表格对象
	 */
	public static Th readTh(int x, int y, String tableEditorPath, int templeteId) {

		Th th = new Th();
		th.start_x = x;
		th.start_y = y;
		th.changed = true;
		th.text_color = java.awt.Color.BLACK;
		th.line_color = java.awt.Color.BLACK;
		int th_o_w = 0;
		int th_o_h = 0;
		int num = 0;
		int font_style = 0;
		Font font = null;
		String foreColorRGB = "0,0,0";
		String backColorRGB = "255,255,255";
		float lineWidth = 1;
		int typeDef = -1;
		String dateFormat = "yyyy年MM月dd日";
		String upUnit = "";
		String downUnit = "";
		int editSign = 0;
		int textHori = 1;
		int textVer = 1;
		int isShowKalendar = 0;
		boolean status = true;
		String name = null;
		int[] flag_arr = null;
		int[] align_arr = null;
		int[] font_size_arr = null;
		int[] nsjw_arr = null;
		int[] nsjh_arr = null;
		boolean[] vert_arr = null;
		String[] qjksz = null;
		String[] qjjsz = null;
		int[] qjlc = null;
		int qjnum = 0;
		try {
			Hashtable idHash = new Hashtable();
			FileInputStream fileIn = new FileInputStream(tableEditorPath);
			ObjectInputStream objectIn = new ObjectInputStream(fileIn);
			idHash = (Hashtable) objectIn.readObject();
			// 通过id获得 表格的信息
			th.templeteHash = (Hashtable) idHash.get(String.valueOf(templeteId));
			objectIn.close();
			fileIn.close();

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		// 并获得 节点内容
		th.printBorder = (PrintBorder) th.templeteHash.get("print");
		th.thNodes = (ArrayList) th.templeteHash.get("nodes");
		// The print border carries the original size, type, line and vertical flags and name;
		// without it the original size stays 0.
		if (th.printBorder != null) {
			th_o_w = th.printBorder.width;
			th_o_h = th.printBorder.height;
			th.type = th.printBorder.type;
			th.have_line = (th.printBorder.haveline == 1);
			th.vert = (th.printBorder.vert == 1);
			name = th.printBorder.name;
		}
		th.name = (name == null ? "" : name.trim());
		th.ow = th_o_w;
		th.oh = th_o_h;
		// Width and height are set to the original size, so ratio comes out 1.0 when both are
		// non-zero.
		th.width = th_o_w;
		th.height = th_o_h;
		double r1 = (1.0 * th.width) / th.ow;
		double r2 = (1.0 * th.height) / th.oh;
		th.ratio = (r1 > r2) ? r2 : r1;

		// p类的内部 属性
		th.p_th_weight = (ArrayList) th.templeteHash.get("weight");
		// Entries are counted as rows when isrow is 1 and columns when 0; other values count as
		// neither but still reach the weight loop.
		for (int i = 0; i < th.p_th_weight.size(); i++) {
			P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
			if (p.isrow == 1) {
				th.row_num++;
			}
			if (p.isrow == 0) {
				th.col_num++;
			}
		}
		th.nodes = new ThNode[th.thNodes.size()];
		th.xpos = new int[th.col_num + 1];
		th.ypos = new int[th.row_num + 1];
		if (th.vert) {
			th.names = new String[th.row_num];
		} else {
			th.names = new String[th.col_num];
		}
		th.row_weight = new double[th.row_num];
		th.col_weight = new double[th.col_num];
		if (th.vert) {
			th.codes = new String[th.row_num];
		} else {
			th.codes = new String[th.col_num];
		}
		// 查询p类的内部 属性
		for (int i = 0; i < th.p_th_weight.size(); i++) {
			P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
			int no = p.no;
			if (p.isrow == 1) {
				th.row_weight[no] = ((1.0 * p.weight) / th_o_h);
			} else {
				th.col_weight[no] = ((1.0 * p.weight) / th_o_w);
			}
		}
		// Unlike the database path, setOriValue runs here before any layout pass.
		for (int i = 0; i < th.thNodes.size(); i++) {
			th.nodes[i] = (ThNode) th.thNodes.get(i);
			th.nodes[i].setOriValue();
		}

		if (th.changed) {
			th.SetWeight();
			th.reCalculateNode();
			th.changed = false;
		}
		return th;
	}

	/**
	 * Same as the file variant but reads from an already loaded table; optional "width" and
	 * "height" entries, parsed from their text, override the print border's size.
	 */
	public static Th readTh(int x, int y, Hashtable table, int templeteId) {
		Th th = new Th();
		th.start_x = x;
		th.start_y = y;
		th.changed = true;
		th.text_color = java.awt.Color.BLACK;
		th.line_color = java.awt.Color.BLACK;
		int th_o_w = 0;
		int th_o_h = 0;
		int num = 0;
		int font_style = 0;
		Font font = null;
		String foreColorRGB = "0,0,0";
		String backColorRGB = "255,255,255";
		float lineWidth = 1;
		int typeDef = -1;
		String dateFormat = "yyyy年MM月dd日";
		String upUnit = "";
		String downUnit = "";
		int editSign = 0;
		int textHori = 1;
		int textVer = 1;
		int isShowKalendar = 0;
		boolean status = true;
		String name = null;
		int[] flag_arr = null;
		int[] align_arr = null;
		int[] font_size_arr = null;
		int[] nsjw_arr = null;
		int[] nsjh_arr = null;
		boolean[] vert_arr = null;
		String[] qjksz = null;
		String[] qjjsz = null;
		int[] qjlc = null;
		int qjnum = 0;
		th.templeteHash = (Hashtable) table.get(String.valueOf(templeteId));
		// 并获得 节点内容
		th.printBorder = (PrintBorder) th.templeteHash.get("print");
		th.thNodes = (ArrayList) th.templeteHash.get("nodes");
		if (th.printBorder != null) {
			Object widthStr = th.templeteHash.get("width");
			Object heightStr = th.templeteHash.get("height");
			if (widthStr != null) {
				th_o_w = CommonTools.strToInt(widthStr.toString());
			} else {
				th_o_w = th.printBorder.width;
			}
			if (heightStr != null) {
				th_o_h = CommonTools.strToInt(heightStr.toString());
			} else {
				th_o_h = th.printBorder.height;
			}
			th.type = th.printBorder.type;
			th.have_line = (th.printBorder.haveline == 1);
			th.vert = (th.printBorder.vert == 1);
			name = th.printBorder.name;
		}
		th.name = (name == null ? "" : name.trim());
		th.ow = th_o_w;
		th.oh = th_o_h;
		th.width = th_o_w;
		th.height = th_o_h;
		double r1 = (1.0 * th.width) / th.ow;
		double r2 = (1.0 * th.height) / th.oh;
		th.ratio = (r1 > r2) ? r2 : r1;

		// p类的内部 属性
		th.p_th_weight = (ArrayList) th.templeteHash.get("weight");
		for (int i = 0; i < th.p_th_weight.size(); i++) {
			P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
			if (p.isrow == 1) {
				th.row_num++;
			}
			if (p.isrow == 0) {
				th.col_num++;
			}
		}
		th.nodes = new ThNode[th.thNodes.size()];
		th.xpos = new int[th.col_num + 1];
		th.ypos = new int[th.row_num + 1];
		if (th.vert) {
			th.names = new String[th.row_num];
		} else {
			th.names = new String[th.col_num];
		}
		th.row_weight = new double[th.row_num];
		th.col_weight = new double[th.col_num];
		if (th.vert) {
			th.codes = new String[th.row_num];
		} else {
			th.codes = new String[th.col_num];
		}
		// 查询p类的内部 属性
		for (int i = 0; i < th.p_th_weight.size(); i++) {
			P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
			int no = p.no;
			if (p.isrow == 1) {
				th.row_weight[no] = ((1.0 * p.weight) / th_o_h);
			} else {
				th.col_weight[no] = ((1.0 * p.weight) / th_o_w);
			}
		}
		for (int i = 0; i < th.thNodes.size(); i++) {
			th.nodes[i] = (ThNode) th.thNodes.get(i);
			th.nodes[i].setOriValue();
		}

		if (th.changed) {
			th.SetWeight();
			th.reCalculateNode();
			th.changed = false;
		}
		// Runs setOriValue a second time, now after reCalculateNode has set each node's
		// coordinates.
		for (int i = 0; i < th.thNodes.size(); i++) {
			th.nodes[i] = (ThNode) th.thNodes.get(i);
			th.nodes[i].setOriValue();
		}
		return th;
	}

	/**
	 * 专门给ejb调用的
	 * @param x
	 * @param y
	 * @param table
	 * @param templeteId
	 * @return
	 */
	public static Th readTh4Ejb(int x, int y, Hashtable table, int templeteId) {
		Th th = new Th();
		th.start_x = x;
		th.start_y = y;
		th.changed = true;
		th.text_color = java.awt.Color.BLACK;
		th.line_color = java.awt.Color.BLACK;
		int th_o_w = 0;
		int th_o_h = 0;
		int num = 0;
		int font_style = 0;
		Font font = null;
		String foreColorRGB = "0,0,0";
		String backColorRGB = "255,255,255";
		float lineWidth = 1;
		int typeDef = -1;
		String dateFormat = "yyyy年MM月dd日";
		String upUnit = "";
		String downUnit = "";
		int editSign = 0;
		int textHori = 1;
		int textVer = 1;
		int isShowKalendar = 0;
		boolean status = true;
		String name = null;
		int[] flag_arr = null;
		int[] align_arr = null;
		int[] font_size_arr = null;
		int[] nsjw_arr = null;
		int[] nsjh_arr = null;
		boolean[] vert_arr = null;
		String[] qjksz = null;
		String[] qjjsz = null;
		int[] qjlc = null;
		int qjnum = 0;
		th.templeteHash = (Hashtable) table.get(String.valueOf(templeteId));
		// 并获得 节点内容
		th.printBorder = (PrintBorder) th.templeteHash.get("print");
		th.thNodes = (ArrayList) th.templeteHash.get("nodes");
		if (th.printBorder != null) {
			Object widthStr = th.templeteHash.get("width");
			Object heightStr = th.templeteHash.get("height");
			if (widthStr != null) {
				th_o_w = CommonTools.strToInt(widthStr.toString());
			} else {
				th_o_w = th.printBorder.width;
			}
			if (heightStr != null) {
				th_o_h = CommonTools.strToInt(heightStr.toString());
			} else {
				th_o_h = th.printBorder.height;
			}
			th.type = th.printBorder.type;
			th.have_line = (th.printBorder.haveline == 1);
			th.vert = (th.printBorder.vert == 1);
			name = th.printBorder.name;
		}
		th.name = (name == null ? "" : name.trim());
		th.ow = th_o_w;
		th.oh = th_o_h;
		th.width = th_o_w;
		th.height = th_o_h;
		double r1 = (1.0 * th.width) / th.ow;
		double r2 = (1.0 * th.height) / th.oh;
		th.ratio = (r1 > r2) ? r2 : r1;

		// p类的内部 属性
		th.p_th_weight = (ArrayList) th.templeteHash.get("weight");
		for (int i = 0; i < th.p_th_weight.size(); i++) {
			P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
			if (p.isrow == 1) {
				th.row_num++;
			}
			if (p.isrow == 0) {
				th.col_num++;
			}
		}
		th.nodes = new ThNode[th.thNodes.size()];
		th.xpos = new int[th.col_num + 1];
		th.ypos = new int[th.row_num + 1];
		if (th.vert) {
			th.names = new String[th.row_num];
		} else {
			th.names = new String[th.col_num];
		}
		th.row_weight = new double[th.row_num];
		th.col_weight = new double[th.col_num];
		if (th.vert) {
			th.codes = new String[th.row_num];
		} else {
			th.codes = new String[th.col_num];
		}
		// 查询p类的内部 属性
		for (int i = 0; i < th.p_th_weight.size(); i++) {
			P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
			int no = p.no;
			if (p.isrow == 1) {
				th.row_weight[no] = ((1.0 * p.weight) / th_o_h);
			} else {
				th.col_weight[no] = ((1.0 * p.weight) / th_o_w);
			}
		}
		for (int i = 0; i < th.thNodes.size(); i++) {
			th.nodes[i] = (ThNode) th.thNodes.get(i);
		}

		if (th.changed) {
			th.SetWeight();
			th.reCalculateNode();
			th.changed = false;
		}
		for (int i = 0; i < th.thNodes.size(); i++) {
			th.nodes[i] = (ThNode) th.thNodes.get(i);
			th.nodes[i].setOriValue();
		}
		return th;
	}

	/**
	 * 从 tableeditor_obj 表中 读取 序列化的表格对象
	 * @param x
	 * @param y
	 * @param conn
	 * @param id
	 * @return
	 */
	public static Object readThObj(int x, int y, Connection conn, int id,
			boolean readObj) {
		ResultSet rs = null;
		PreparedStatement pStat = null;
		String sqlStr = new StringBuffer(
				"select tableeditor from tableeditor_obj where id = ").append(
				id).toString();
		try {
			pStat = conn.prepareStatement(sqlStr);
			rs = pStat.executeQuery();

			if (rs.next()) {
				Object obj = rs.getObject("tableeditor");

				byte[] b = new byte[15000];
				// The column must arrive as a byte array; any other type throws and the method
				// returns null.
				b = (byte[]) obj;

				ByteArrayInputStream is = new ByteArrayInputStream(b, 0, b.length);

				ObjectInputStream ois = new ObjectInputStream(is);
				obj = ois.readObject();
				ois.close();
				is.close();

				return obj;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closing the statement also closes its result set under JDBC.
			try {
				if (pStat != null) {
					pStat.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 从对象流中直接读取数据
	 * @param x
	 * @param y
	 * @param obj
	 * @return
	 */
	public static Th readTh(int x, int y, Object obj) {
		if (obj instanceof Hashtable) {
			Th th = new Th();
			// Unlike the other template readers, this one takes the table id from the template's
			// "id" entry.
			th.id = CommonTools.objToInt(((Hashtable)obj).get("id"));
			th.start_x = x;
			th.start_y = y;
			th.changed = true;
			th.text_color = java.awt.Color.BLACK;
			th.line_color = java.awt.Color.BLACK;
			int th_o_w = 0;
			int th_o_h = 0;
			int num = 0;
			int font_style = 0;
			Font font = null;
			String foreColorRGB = "0,0,0";
			String backColorRGB = "255,255,255";
			float lineWidth = 1;
			int typeDef = -1;
			String dateFormat = "yyyy年MM月dd日";
			String upUnit = "";
			String downUnit = "";
			int editSign = 0;
			int textHori = 1;
			int textVer = 1;
			int isShowKalendar = 0;
			boolean status = true;
			String name = null;
			int[] flag_arr = null;
			int[] align_arr = null;
			int[] font_size_arr = null;
			int[] nsjw_arr = null;
			int[] nsjh_arr = null;
			boolean[] vert_arr = null;
			String[] qjksz = null;
			String[] qjjsz = null;
			int[] qjlc = null;
			int qjnum = 0;
			
			th.templeteHash = (Hashtable)obj;
			// 并获得 节点内容
			th.printBorder = (PrintBorder)th.templeteHash.get("print");
			th.thNodes = (ArrayList)th.templeteHash.get("nodes");
			
			if (th.printBorder != null) {
				th_o_w = th.printBorder.width;
				th_o_h = th.printBorder.height;
				th.type = th.printBorder.type;
				th.have_line = (th.printBorder.haveline == 1);
				th.vert = (th.printBorder.vert == 1);
				name = th.printBorder.name;
			}
			th.name = (name == null ? "" : name.trim());
			th.ow = th_o_w;
			th.oh = th_o_h;
			th.width = th_o_w;
			th.height = th_o_h;
			double r1 = (1.0 * th.width) / th.ow;
			double r2 = (1.0 * th.height) / th.oh;
			th.ratio = (r1 > r2) ? r2 : r1;
			
			// p类的内部 属性
			th.p_th_weight = (ArrayList) th.templeteHash.get("weight");
			for (int i = 0; i < th.p_th_weight.size(); i++) {
				P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
				if (p.isrow == 1) {
					th.row_num++;
				}
				if (p.isrow == 0) {
					th.col_num++;
				}
			}
			th.nodes = new ThNode[th.thNodes.size()];
			th.xpos = new int[th.col_num + 1];
			th.ypos = new int[th.row_num + 1];
			if (th.vert) {
				th.names = new String[th.row_num];
			} else {
				th.names = new String[th.col_num];
			}
			th.row_weight = new double[th.row_num];
			th.col_weight = new double[th.col_num];
			if (th.vert) {
				th.codes = new String[th.row_num];
			} else {
				th.codes = new String[th.col_num];
			}
			// 查询p类的内部 属性
			for (int i = 0; i < th.p_th_weight.size(); i++) {
				P_Th_weight p = (P_Th_weight) th.p_th_weight.get(i);
				int no = p.no;
				if (p.isrow == 1) {
					th.row_weight[no] = ((1.0 * p.weight) / th_o_h);
				} else {
					th.col_weight[no] = ((1.0 * p.weight) / th_o_w);
				}
			}
			for (int i = 0; i < th.thNodes.size(); i++) {
				th.nodes[i] = (ThNode) th.thNodes.get(i);
				th.nodes[i].setOriValue();
			}
			
			if (th.changed) {
				th.SetWeight();
				th.reCalculateNode();
				th.changed = false;
			}
			return th;
		}
		return null;
	}


	/**
	 * Grid extent in pixels from the last reCalculateNode, which can be smaller than width/height
	 * when weights are zeroed.
	 */
	private int thW = 0;
	private int thH = 0;

	/** -------------------------------------------------------------------------------- */
	/** --- 操作方法 */
	/** -------------------------------------------------------------------------------- */
	public void reCalculateNode() {
		ThNode n = null;
		for (int j = 0; j < nodes.length; j++) {
			n = nodes[j];
			double ny = 0, nx = 0, nh = 0, nw = 0;
			// Needs draw_col_weight and draw_row_weight allocated by SetWeight, with every
			// lux..rdx and luy..rdy inside their bounds.
			for (int i = 0; i < n.lux; i++) {
				nx += draw_col_weight[i];
			}
			for (int i = 0; i < n.luy; i++) {
				ny += draw_row_weight[i];
			}
			for (int i = n.lux; i <= n.rdx; i++) {
				nw += draw_col_weight[i];
			}
			for (int i = n.luy; i <= n.rdy; i++) {
				nh += draw_row_weight[i];
			}
			n.x_per = nx;
			n.y_per = ny;
			n.w_per = nw;
			n.h_per = nh;
			n.x1 = start_x + (int) (width * n.x_per);
			n.y1 = start_y + (int) (height * n.y_per);
			n.x2 = start_x + (int) (width * (n.x_per + n.w_per));
			n.y2 = start_y + (int) (height * (n.y_per + n.h_per));
		}

		// 改变下面的xpos[] 和 ypos[] 的值
		xpos[0] = start_x;
		ypos[0] = start_y;
		for (int i = 1; i < xpos.length; i++) {
			double nx = 0;
			for (int j = 0; j < i; j++) {
				nx += draw_col_weight[j];
			}
			xpos[i] = start_x + (int) (width * nx);
		}
		for (int i = 1; i < ypos.length; i++) {
			double ny = 0;
			for (int j = 0; j < i; j++) {
				ny += draw_row_weight[j];
			}
			ypos[i] = start_y + (int) (height * ny);
		}
		// 画表格总长宽
		thW = xpos[xpos.length - 1] - xpos[0];
		thH = ypos[ypos.length - 1] - ypos[0];
	}

	/**
	 * Scales the current size, not the original; non-positive factors are ignored, and truncation
	 * turns 301 at 0.5 into 150.
	 */
	public void scale(double r) {
		if (r <= 0.0) {
			return;
		}
		setWH((int) (width * r), (int) (height * r));
	}

	public void setColor(Color value) {
		line_color = value;
		text_color = value;
	}

	public void setFontResize(boolean value) {
		resizeFont = value;
	}

	/**
	 * Moves without changing size; every node and grid line is recomputed from the new origin.
	 */
	public void setPosition(int x, int y) {
		start_x = x;
		start_y = y;
		reCalculateNode();
	}

	/**
	 * 设置文字是否靠上对齐
	 */
	public void setVertAlignUp(boolean newValue) {
		vau = newValue;
	}

	/**
	 * Also recomputes ratio from the original size before laying out again.
	 */
	public void setWH(int w, int h) {
		width = w;
		height = h;
		double r1 = (1.0 * width) / ow;
		double r2 = (1.0 * height) / oh;
		ratio = (r1 > r2) ? r2 : r1;
		reCalculateNode();
	}

	/**
	 * Restores every row weight first, so rows hidden earlier reappear and any dragged heights are
	 * discarded, then zeroes each listed row. Entries must be Strings such as "2", since indexOf
	 * compares with equals against String.valueOf(i).
	 */
	public void setVRow(ArrayList v) {
		/** reset draw_row_weight */
		for (int i = 0; i < row_weight.length; i++) {
			draw_row_weight[i] = row_weight[i];
		}

		for (int i = 0; i < draw_row_weight.length; i++) {
			String s_row = String.valueOf(i);
			int i_index = v.indexOf(s_row);
			if (i_index != -1) {
				draw_row_weight[i] = 0.0;
			}
		}
		reCalculateNode();
	}

	/**
	 * Column counterpart of setVRow, with the same String-entry rule and the same reset of earlier
	 * drags.
	 */
	public void setVCol(List v) {
		/** reset draw_col_weight */
		for (int i = 0; i < col_weight.length; i++) {
			draw_col_weight[i] = col_weight[i];
		}

		for (int i = 0; i < draw_col_weight.length; i++) {
			String s_col = String.valueOf(i);
			int i_index = v.indexOf(s_col);
			if (i_index != -1) {
				draw_col_weight[i] = 0.0;
			}
		}
		reCalculateNode();
	}

	/**
	 * Finds the first node whose code equals the argument and sets its rightmost column to
	 * weight/ow, e.g. 150 over 600 gives 0.25; an unknown code changes nothing.
	 */
	public void setRsizeCol(String code, int weight) {
		int index = -1;
		for (int i = 0; i < nodes.length; i++) {
			if (code.equals(nodes[i].getCode())) {
				index = i;
				break;
			}
		}
		if (index == -1) {
			return;
		}
		draw_col_weight[nodes[index].rdx] = ((1.0 * weight) / ow);
		reCalculateNode();
	}

	public void setExchangeCol(String code1, String code2) {

	}

	/**
	 * 初始化 绘制用的 权重
	 */
	public void SetWeight() {
		/** 将现行排列得到的 col_weight和row_weight给 draw的table属性 */
		draw_row_weight = new double[row_weight.length];
		for (int i = 0; i < row_weight.length; i++) {
			draw_row_weight[i] = row_weight[i];
		}

		draw_col_weight = new double[col_weight.length];
		for (int i = 0; i < col_weight.length; i++) {
			draw_col_weight[i] = col_weight[i];
		}
	}

	/**
	 * Restores the stored weights into the existing draw arrays, undoing hides and drags, and lays
	 * out again.
	 */
	public void reSetDrawWeight() {
		/** 将现行排列得到的 col_weight和row_weight给 draw的table属性 */
		for (int i = 0; i < row_weight.length; i++) {
			draw_row_weight[i] = row_weight[i];
		}

		for (int i = 0; i < col_weight.length; i++) {
			draw_col_weight[i] = col_weight[i];
		}
		reCalculateNode();
	}

	/**
	 * 通过code 来 查 thNode
	 * 
	 * @param code
	 * @return
	 */
	public ThNode getNode(String code) {
		ThNode r_thnode = null;
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i].isSelf(code)) {
				r_thnode = nodes[i];
				break;
			}
		}
		return r_thnode;
	}

	/**
	 * 通过code 来 添加value
	 * 
	 * @param code
	 */
	public void SetText(String code, String value) {
		ThNode node = getNode(code);
		if (node != null) {
			node.text = value;
		}
	}

	/**
	 * 获得最右边一列的节点
	 * 
	 * @return
	 */
	public ArrayList getRowHeadNodes() {
		int maxX = getXPos()[getXPos().length - 1];
		if (rowNodes == null) {
			rowNodes = new ArrayList();
			for (int i = 0; i < nodes.length; i++) {
				if (nodes[i].x2 == maxX) {
					rowNodes.add(nodes[i]);
				}
			}
		}
		return sortRowHeadNodes(rowNodes);
	}

	/**
	 * Returns the largest bottom edge over all nodes; an empty nodes array makes the last index -1
	 * and throws.
	 */
	public int getMaxY() {
		int[] y = new int[nodes.length];
		for (int i = 0; i < y.length; i++) {
			y[i] = nodes[i].y2;
		}
		Arrays.sort(y);
		return y[y.length - 1];
	}

	/**
	 * 获得最下边一行的节点
	 * 
	 * @return
	 */
	public ArrayList getColHeadNodes() {
		int maxY = getYPos()[getYPos().length - 1];
		if (colNodes == null) {
			colNodes = new ArrayList();
			for (int i = 0; i < nodes.length; i++) {
				if (nodes[i].y2 == maxY) {
					colNodes.add(nodes[i]);
				}
			}
		}
		return sortColHeadNodes(colNodes);
	}

	/** 按 x1 对 节点排序 */
	public ArrayList sortColHeadNodes(ArrayList colNodes) {
		int[] sort = new int[colNodes.size()]; // 对nodes进行排序
		for (int i = 0; i < colNodes.size(); i++) {
			ThNode node = (ThNode) colNodes.get(i);
			sort[i] = node.x1;
		}
		Arrays.sort(sort); // 升序
		ArrayList sortColNodes = new ArrayList();
		for (int i = 0; i < sort.length; i++) {
			for (int j = 0; j < colNodes.size(); j++) {
				ThNode node = (ThNode) colNodes.get(j);
				if (node.x1 == sort[i]) {
					sortColNodes.add(colNodes.get(j));
					break;
				}
			}
		}
		return sortColNodes;
	}

	/** 按 y1 对 节点排序 */
	public ArrayList sortRowHeadNodes(ArrayList rowNodes) {
		int[] sort = new int[rowNodes.size()]; // 对nodes进行排序
		for (int i = 0; i < rowNodes.size(); i++) {
			ThNode node = (ThNode) rowNodes.get(i);
			sort[i] = node.y1;
		}
		Arrays.sort(sort); // 升序
		ArrayList sortRowNodes = new ArrayList();
		for (int i = 0; i < sort.length; i++) {
			for (int j = 0; j < rowNodes.size(); j++) {
				ThNode node = (ThNode) rowNodes.get(j);
				if (node.y1 == sort[i]) {
					sortRowNodes.add(rowNodes.get(j));
					break;
				}
			}
		}
		return sortRowNodes;
	}

	public double[] getDraw_col_weight() {
		return draw_col_weight;
	}

	/**
	 * Replaces the array reference only; nodes keep old coordinates until reCalculateNode runs.
	 */
	public void setDraw_col_weight(double[] draw_col_weight) {
		this.draw_col_weight = draw_col_weight;
	}

	public double[] getDraw_row_weight() {
		return draw_row_weight;
	}

	public void setDraw_row_weight(double[] draw_row_weight) {
		this.draw_row_weight = draw_row_weight;
	}

	public double[] getCol_weight() {
		return col_weight;
	}

	public void setCol_weight(double[] col_weight) {
		this.col_weight = col_weight;
	}

	public double[] getRow_weight() {
		return row_weight;
	}

	public void setRow_weight(double[] row_weight) {
		this.row_weight = row_weight;
	}

	public Color getLineColor() {
		return line_color;
	}

	public boolean getVau() {
		return vau;
	}

	// 处理字段拖动问题

	/**
	 * 重新计算表格宽高 1调整列宽 2调整行高
	 */
	public void reSize(int adjust, int dsize, ThNode node) {
		if (dsize == 0) {
			return;
		}

		if (adjust == 1) {
			for (int i = 0; i < nodes.length; i++) {
				if (nodes[i] == node) {
					// 以这个node的原始宽度为标准，做权重
					draw_col_weight[node.rdx] = ((1.0 * (node.getOriWidth() + dsize)) / getWidthOri());
					break;
				}
			}
		} else if (adjust == 2) {
			for (int i = 0; i < nodes.length; i++) {
				if (nodes[i] == node) {
					draw_row_weight[node.rdy] = ((1.0 * (node.getOriHeight() + dsize)) / getHeightOri());
					break;
				}
			}
		}
		reCalculateNode();
	}

	public boolean isChanged() {
		return changed;
	}

	/**
	 * draw checks this flag and recomputes geometry before painting when it is true.
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public int getCol_num() {
		return col_num;
	}

	public void setCol_num(int col_num) {
		this.col_num = col_num;
	}

	public ArrayList getColNodes() {
		return colNodes;
	}

	public void setColNodes(ArrayList colNodes) {
		this.colNodes = colNodes;
	}

	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public boolean isHave_line() {
		return have_line;
	}

	public void setHave_line(boolean have_line) {
		this.have_line = have_line;
	}

	public Color getLine_color() {
		return line_color;
	}

	public void setLine_color(Color line_color) {
		this.line_color = line_color;
	}

	public ThNode[] getNodes() {
		return nodes;
	}

	/**
	 * Replacing the nodes does not reset the cached rowNodes/colNodes or lay anything out.
	 */
	public void setNodes(ThNode[] nodes) {
		this.nodes = nodes;
	}

	public int getOh() {
		return oh;
	}

	public void setOh(int oh) {
		this.oh = oh;
	}

	public int getOw() {
		return ow;
	}

	public void setOw(int ow) {
		this.ow = ow;
	}

	public ArrayList getP_th_weight() {
		return p_th_weight;
	}

	public void setP_th_weight(ArrayList p_th_weight) {
		this.p_th_weight = p_th_weight;
	}

	public double getRatio() {
		return ratio;
	}

	/**
	 * setWH and scale overwrite this with the value computed from the size.
	 */
	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public boolean isResizeFont() {
		return resizeFont;
	}

	public void setResizeFont(boolean resizeFont) {
		this.resizeFont = resizeFont;
	}

	public int getRow_num() {
		return row_num;
	}

	public void setRow_num(int row_num) {
		this.row_num = row_num;
	}

	public ArrayList getRowNodes() {
		return rowNodes;
	}

	public void setRowNodes(ArrayList rowNodes) {
		this.rowNodes = rowNodes;
	}

	public int getStart_x() {
		return start_x;
	}

	/**
	 * Unlike setPosition, this only stores the value; nodes move on the next reCalculateNode.
	 */
	public void setStart_x(int start_x) {
		this.start_x = start_x;
	}

	public int getStart_y() {
		return start_y;
	}

	public void setStart_y(int start_y) {
		this.start_y = start_y;
	}

	public Hashtable getTempleteHash() {
		return templeteHash;
	}

	public void setTempleteHash(Hashtable templeteHash) {
		this.templeteHash = templeteHash;
	}

	public Color getText_color() {
		return text_color;
	}

	public void setText_color(Color text_color) {
		this.text_color = text_color;
	}

	public int getThH() {
		return thH;
	}

	/**
	 * Same field as setHeight; reCalculateNode overwrites it.
	 */
	public void setThH(int thH) {
		this.thH = thH;
	}

	public ArrayList getThNodes() {
		return thNodes;
	}

	public void setThNodes(ArrayList thNodes) {
		this.thNodes = thNodes;
	}

	public int getThW() {
		return thW;
	}

	public void setThW(int thW) {
		this.thW = thW;
	}

	public boolean isVert() {
		return vert;
	}

	public void setVert(boolean vert) {
		this.vert = vert;
	}

	/**
	 * Returns the same array as getXPos.
	 */
	public int[] getXpos() {
		return xpos;
	}

	public void setXpos(int[] xpos) {
		this.xpos = xpos;
	}

	public int[] getYpos() {
		return ypos;
	}

	public void setYpos(int[] ypos) {
		this.ypos = ypos;
	}

	public void setCodes(String[] codes) {
		this.codes = codes;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public void setPrintBorder(PrintBorder printBorder) {
		this.printBorder = printBorder;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVau(boolean vau) {
		this.vau = vau;
	}

}
