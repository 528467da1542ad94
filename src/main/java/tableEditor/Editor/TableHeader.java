/*
 * Models a table header as a grid of rows and columns. Each row and column has its own pixel size,
 * and a list of nodes each covers a rectangle of grid cells. calculateNode turns each node's cell
 * span into pixel coordinates offset by start_x and start_y. draw paints node backgrounds,
 * borders, text or diagonal split cells, and selection handles from those coordinates. A header is
 * either built blank from row and column counts or loaded from three database tables (header row,
 * nodes, weights), and it is saved back by replacing its stored nodes and weights. Setting
 * paint_flag to 1 makes the next draw recompute node positions, and draw resets it to 0.
 */
package tableEditor.Editor;

import obtaVia.ToolKit.CommonTools;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class TableHeader implements Serializable {
	protected int type;

	/**
	 * Database id. The value -1 marks a header not yet stored, and saveToDatabase then inserts it
	 * under max(thid)+1 instead of updating it.
	 */
	protected int thid = -1;

	/**
	 * Header-level flag that is only stored and loaded. draw uses each node's own vert value
	 * instead.
	 */
	protected boolean vert;

	public static final int NONE = 0;

	/**
	 * Value of paint_flag that makes draw call calculateNode before painting.
	 */
	public static final int RECALCULATE_NODE_POSITION = 1;

	protected int paint_flag;

	protected String name = "";

	/**
	 * Set to -1 by the constructor and loaders; otherwise only read and written through accessors.
	 */
	int selected;

	/**
	 * Pixel origin added to every node coordinate; the constructor and both loaders set it to 40
	 * on both axes.
	 */
	protected int start_x;

	protected int start_y;

	/**
	 * For a new header this is the column count times the cell width; a loaded header takes the
	 * stored value, which is not recomputed from col_weight.
	 */
	public int width;

	public int height;

	protected int row_num;

	protected int col_num;

	/**
	 * Pixel height of each row, indexed by row number. calculateNode indexes it with node row
	 * spans, so every span must fall inside it.
	 */
	protected int[] row_weight;

	protected int[] col_weight;

	/**
	 * Holds TableHeaderNode elements. Their lugx..rdgx and lugy..rdgy values are inclusive column
	 * and row ranges into the weight arrays.
	 */
	protected Vector node_list;

	/**
	 * Font family used to build the Font whose metrics place text in draw.
	 */
	protected String font = "Dialog";

	protected Color text_color = Color.black;

	protected Color line_color = Color.black;

	protected boolean have_line = true;

	public TableHeader() {
	}

	/**
	 * Builds an rn by cn grid with equal cell sizes and one single-cell node per grid cell. For
	 * example, rn=2, cn=3, rh=25, cw=7 gives a cell height of 20, a cell width of 10, width 30,
	 * height 40 and six nodes.
	 */
	public TableHeader(int rn, int cn, int rh, int cw) {
		thid = -1;
		type = 0;
		name = "";
		have_line = true;
		row_num = rn;
		col_num = cn;
		row_weight = new int[row_num];
		col_weight = new int[col_num];
		start_x = 40;
		start_y = 40;
		node_list = new Vector();
		// sizes are at least 10 and rounded down to a multiple of 10
		cw = cw < 10 ? 10 : cw / 10 * 10;
		rh = rh < 10 ? 10 : rh / 10 * 10;
		// Width and height use the rounded cell sizes, so they match the sum of the weights.
		width = cn * cw;
		height = rn * rh;
		int i;
		for (i = 0; i < col_num; i++) {
			col_weight[i] = cw;
		}
		for (i = 0; i < row_num; i++) {
			row_weight[i] = rh;
		}
		// Nodes are added column by column, so the node for column i and row j sits at index
		// i*row_num+j. Each node gets that cell's column and row twice.
		for (i = 0; i < col_num; i++) {
			for (int j = 0; j < row_num; j++) {
				node_list.addElement(new TableHeaderNode(i, j, i, j));
			}
		}
		selected = -1;
	}

	/**
	 * Gives each node x1 equal to start_x plus the widths of all columns before lugx, and x2 equal
	 * to x1 plus the widths of columns lugx through rdgx inclusive; y1 and y2 are computed the
	 * same way from rows. For example, col_weight {10,20,30}, start_x 40, lugx 1 and rdgx 2 give
	 * x1=50 and x2=100. Any span index outside the weight arrays throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void calculateNode() {
		for (int i = 0; i < node_list.size(); i++) {
			TableHeaderNode n = (TableHeaderNode) node_list.elementAt(i);
			int nx = 0;
			int ny = 0;
			int j;
			for (j = 0; j < n.lugx; j++) {
				nx += col_weight[j];
			}
			for (j = 0; j < n.lugy; j++) {
				ny += row_weight[j];
			}
			n.x1 = start_x + nx;
			n.y1 = start_y + ny;
			int nw = 0;
			int nh = 0;
			for (j = n.lugx; j <= n.rdgx; j++) {
				nw += col_weight[j];
			}
			for (j = n.lugy; j <= n.rdgy; j++) {
				nh += row_weight[j];
			}
			n.x2 = n.x1 + nw;
			n.y2 = n.y1 + nh;
		}
	}

	/**
	 * Copies the scalar fields and gives the copy its own weight arrays and colors. Vector.clone
	 * copies only the list, so the copy and the original share the same TableHeaderNode objects.
	 */
	public Object clone() {
		TableHeader temp_th = new TableHeader();
		temp_th.thid = thid;
		temp_th.type = type;
		temp_th.have_line = have_line;
		temp_th.vert = vert;
		temp_th.paint_flag = paint_flag;
		temp_th.name = name;
		temp_th.selected = selected;
		temp_th.start_x = start_x;
		temp_th.start_y = start_y;
		temp_th.width = width;
		temp_th.height = height;
		temp_th.row_num = row_num;
		temp_th.col_num = col_num;
		temp_th.row_weight = (int[]) row_weight.clone();
		temp_th.col_weight = (int[]) col_weight.clone();
		temp_th.node_list = (Vector) node_list.clone();
		temp_th.font = font;
		temp_th.text_color = new Color(text_color.getRGB());
		temp_th.line_color = new Color(line_color.getRGB());
		return temp_th;
	}

	/**
	 * Paints in two passes: first every background, then all borders, text and handles, so no
	 * node's fill covers another node's lines. Node positions are recomputed first only when
	 * paint_flag is 1.
	 */
	public void draw(Graphics g) {
		int size = node_list.size();
		int x = 0;
		int y = 0;
		if (paint_flag == 1) {
			calculateNode();
		}
		for (int i = 0; i < size; i++) {
			TableHeaderNode n = (TableHeaderNode) node_list.elementAt(i);
			String backRGB = n.backColorRGB;
			// A background stored as blank or as the text "null" falls back to white.
			if (CommonTools.trim(backRGB).equals("null") || backRGB == null
					|| CommonTools.trim(backRGB).equals("")) {
				backRGB = "255,255,255";
			}
			g.setColor(n.getRGBColor(backRGB));
			// The fill is inset one pixel from the top and left edges so it stays inside the
			// outline. For example, x1=50 and x2=100 fill pixels 51 through 99.
			g.fillRect(n.x1 + 1, n.y1 + 1, n.x2 - n.x1 - 1, n.y2 - n.y1 - 1);
		}
		for (int i = 0; i < size; i++) {
			TableHeaderNode n = (TableHeaderNode) node_list.elementAt(i);
			g.setColor(line_color);
			// A lineWidth of exactly 0 suppresses every border for this node, including the
			// default outline.
			if (n.lineWidth != 0.0f) {
				if (!CommonTools.trim(n.getBorderLine()).equals("")
						&& !CommonTools.trim(n.getBorderLine()).equals("null")) {
					// border widths in the order top, bottom, left, right
					String[] border = n.getBorderLine().split(",");
					// Each side's lines are drawn inward from its edge. For example, "2,0,1,1"
					// draws the top at y1 and y1+1, no bottom, and one line each at left and
					// right. Missing entries leave those sides undrawn, and entries after the
					// fourth are ignored.
					for (int j = 0; j < border.length; j++) {
						int borderLine = CommonTools.strToInt(border[j]);
						if (j == 0) {
							if (borderLine > 0) {
								for (int l = 0; l < borderLine; l++) {
									g.drawLine(n.x1, n.y1 + l, n.x2, n.y1 + l);
								}
							}
						} else if (j == 1) {
							if (borderLine > 0) {
								for (int l = 0; l < borderLine; l++) {
									g.drawLine(n.x1, n.y2 - l, n.x2, n.y2 - l);
								}
							}
						} else if (j == 2) {
							if (borderLine > 0) {
								for (int l = 0; l < borderLine; l++) {
									g.drawLine(n.x1 + l, n.y1, n.x1 + l, n.y2);
								}
							}
						} else if (j == 3 && borderLine > 0) {
							for (int l = 0; l < borderLine; l++) {
								g.drawLine(n.x2 - l, n.y1, n.x2 - l, n.y2);
							}
						}
					}
				} else {
					// With no border spec, a plain one-pixel outline of the cell is drawn.
					g.drawRect(n.x1, n.y1, n.x2 - n.x1, n.y2 - n.y1);
				}
			}
			g.setColor(text_color);
			Font f = new Font(font, n.font_style, n.font_size);
			g.setFont(f);
			FontMetrics fm = g.getFontMetrics(f);
			// Text is drawn in Dialog with the node's style and size, while placement uses metrics
			// of the family held in font.
			g.setFont(new Font("Dialog", n.font_style, n.font_size));
			String foreRGB = n.foreColorRGB;
			// A foreground stored as blank or as "null" falls back to black.
			if (CommonTools.trim(foreRGB).equals("null") || foreRGB == null
					|| CommonTools.trim(foreRGB).equals("")) {
				foreRGB = "0,0,0";
			}
			g.setColor(n.getRGBColor(foreRGB));
			// flag 0 draws plain text; 1 and 2 draw a diagonal split cell with one label on each
			// side of the line.
			switch (n.flag) {
			case 0:
				if (n.vert) {
					// vertical text: one character per line, evenly spaced
					if (n.text.length() != 0) {
						int cw = fm.charWidth('\u554a');
						int ch = fm.getHeight();
						// cj is the gap between characters: the free height divided by the
						// character count plus one. For example, a cell height of 100, 3
						// characters and ch of 20 give cj=10 and baselines at y1+30, y1+60 and
						// y1+90. Text taller than the cell makes cj negative and the characters
						// overlap.
						int cj = (n.y2 - n.y1 - n.text.length() * ch) / (n.text.length() + 1);
						// Centers the column of characters horizontally using the width of one
						// reference character.
						x = n.x1 + (n.x2 - n.x1 - cw) / 2;
						for (int j = 0; j < n.text.length(); j++) {
							y = n.y1 + (j + 1) * (cj + ch);
							String hz = n.text.substring(j, j + 1);
							g.drawString(hz, x, y);
						}
					}
					break;
				}
				if (n.text.length() != 0) {
					int cw = fm.charWidth('\u554a');
					fm.getHeight();
					// textVer 0 puts the baseline one ascent below the top, and 2 puts it one
					// descent above the bottom. 1 centers it: for example, y1=40, y2=80 and ascent
					// 12 give 40+(40+12)/2=66. Any other value leaves y at its previous value,
					// either from an earlier node or 0.
					switch (n.getTextVer()) {
					case 0:
						y = n.y1 + fm.getAscent();
						break;
					case 1:
						y = n.y1 + (n.y2 - n.y1 + fm.getAscent()) / 2;
						break;
					case 2:
						y = n.y2 - fm.getDescent();
						break;
					default:
						break;
					}
					// align 0 spreads the characters out, 1 is left-aligned with a 1-pixel inset,
					// 2 is right-aligned with a 1-pixel inset, 3 is centered, and other values
					// draw nothing.
					switch (n.align) {
					case 0: {
						// characters spread evenly across the cell
						int cj = (n.x2 - n.x1 - fm.stringWidth(n.text)) / (n.text.length() + 1);
						for (int j = 0; j < n.text.length(); j++) {
							String hz = n.text.substring(j, j + 1);
							// Character j lands at x1 + (j+1)*cj + j*cw. For example, a width of
							// 100, 2 characters with a stringWidth of 24 and cw of 12 give cj=25
							// and x at x1+25 and x1+62.
							x = n.x1 + (j + 1) * (cj + cw) - cw;
							g.drawString(hz, x, y);
						}
						break;
					}
					case 1:
						x = n.x1 + 1;
						g.drawString(n.text, x, y);
						break;
					case 2:
						x = n.x2 - fm.stringWidth(n.text) - 1;
						g.drawString(n.text, x, y);
						break;
					case 3:
						// Centers the whole string; text wider than the cell starts left of x1.
						x = n.x1 + (n.x2 - n.x1 - fm.stringWidth(n.text)) / 2;
						g.drawString(n.text, x, y);
						break;
					default:
						break;
					}
				}
				break;
			case 1:
				// diagonal from top-left to bottom-right
				g.drawLine(n.x1, n.y1, n.x2, n.y2);
				// text sits in the upper-right triangle and text1 in the lower-left one, each 4
				// pixels in from the edges.
				g.drawString(n.text, n.x2 - 4 - fm.stringWidth(n.text), n.y1 - 4 + fm.getHeight());
				g.drawString(n.text1, n.x1 + 4, n.y2 - 4);
				break;
			case 2:
				// diagonal from bottom-left to top-right
				g.drawLine(n.x1, n.y2, n.x2, n.y1);
				// For this diagonal, text goes upper-left and text1 lower-right.
				g.drawString(n.text, n.x1 + 4, n.y1 - 4 + fm.getHeight());
				g.drawString(n.text1, n.x2 - 4 - fm.stringWidth(n.text1), n.y2 - 4);
				break;
			default:
				break;
			}
			if (n.selected) {
				// selection handles at corners and edge midpoints
				g.setColor(Color.red);
				// Each handle is a 5 by 5 pixel outline centered on a corner or an edge midpoint.
				g.drawRect(n.x1 - 2, n.y1 - 2, 4, 4);
				g.drawRect((n.x1 + n.x2) / 2 - 2, n.y1 - 2, 4, 4);
				g.drawRect(n.x2 - 2, n.y1 - 2, 4, 4);
				g.drawRect(n.x1 - 2, (n.y1 + n.y2) / 2 - 2, 4, 4);
				g.drawRect(n.x2 - 2, (n.y1 + n.y2) / 2 - 2, 4, 4);
				g.drawRect(n.x1 - 2, n.y2 - 2, 4, 4);
				g.drawRect((n.x1 + n.x2) / 2 - 2, n.y2 - 2, 4, 4);
				g.drawRect(n.x2 - 2, n.y2 - 2, 4, 4);
			}
		}
		// Cleared so positions are recomputed only on the first draw after setPaintFlag(1).
		paint_flag = 0;
	}

	public boolean getHaveLine() {
		return have_line;
	}

	public int getid() {
		return thid;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the same live Vector as getNode_list, so changes made through it alter this header.
	 */
	public Vector getnode_list() {
		return node_list;
	}

	public int getSelected() {
		return selected;
	}

	public int getType() {
		return type;
	}

	public boolean getVert() {
		return vert;
	}

	/**
	 * Loads header tid over one Statement in order: header row, node rows, row and column counts,
	 * then the weights into arrays sized by those counts. Any exception makes it return null. A
	 * null connection returns a header with an empty node list and null weight arrays.
	 */
	public static TableHeader openFromDatabase(Connection con, int tid) {
		boolean status = true;
		TableHeader t_th = new TableHeader();
		t_th.thid = tid;
		t_th.node_list = new Vector();
		t_th.selected = -1;
		t_th.start_x = 40;
		t_th.start_y = 40;
		int font_style = 0;
		String foreColorRGB = "0,0,0";
		String backColorRGB = "255,255,255";
		float lineWidth = 1.0f;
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
		// These values are replaced on every node row. If reading border_line throws, the node
		// reuses the previous row's value, or "" for the first row.
		String borderLine = "";
		try {
			if (con != null) {
				con.setAutoCommit(false);
				Statement sql_st = con.createStatement();
				String sql = new StringBuffer("select * from ").append(Table.p_th).append(" where thid=")
						.append(t_th.thid).toString();
				ResultSet rs = sql_st.executeQuery(sql);
				// If several header rows match, the last one wins. If none match, the fields keep
				// their defaults, such as width 0 and an empty name.
				while (rs.next()) {
					t_th.have_line = rs.getInt("have_line") == 1;
					t_th.vert = rs.getInt("vert") == 1;
					t_th.type = rs.getInt("type");
					t_th.name = rs.getString("name");
					t_th.name = (t_th.name == null) ? "" : t_th.name.trim();
					t_th.width = rs.getInt("width");
					t_th.height = rs.getInt("height");
				}
				sql = new StringBuffer("select * from ").append(Table.p_th_node).append(" where thid=")
						.append(t_th.thid).toString();
				if (sql_st == null)
					sql_st = con.createStatement();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					String text = rs.getString("text");
					text = (text == null) ? "" : text.trim();
					String text1 = rs.getString("text1");
					text1 = (text1 == null) ? "" : text1.trim();
					int font_size = rs.getInt("font_size");
					int align = rs.getInt("align");
					boolean v = rs.getInt("vert") == 1;
					String code = rs.getString("code");
					code = (code == null) ? "" : code.trim();
					int flag = rs.getInt("flag");
					int lugx = rs.getInt("lugx");
					int lugy = rs.getInt("lugy");
					int rdgx = rs.getInt("rdgx");
					int rdgy = rs.getInt("rdgy");
					font_style = rs.getInt("font_style");
					foreColorRGB = rs.getString("foreground");
					backColorRGB = rs.getString("background");
					lineWidth = rs.getFloat("line_width");
					typeDef = rs.getInt("type_def");
					dateFormat = rs.getString("dateFormat");
					upUnit = rs.getString("up_unit");
					downUnit = rs.getString("down_unit");
					editSign = rs.getInt("edit_Sign");
					textHori = rs.getInt("text_Hori");
					textVer = rs.getInt("text_Vert");
					isShowKalendar = rs.getInt("isShowKalendar");
					leftUnit = rs.getString("left_unit");
					rightUnit = rs.getString("right_unit");
					try {
						borderLine = rs.getString("border_line");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Nodes keep the database's row order; saving writes each node's list index as
					// its nid.
					t_th.node_list.addElement(new TableHeaderNode(lugx, lugy, rdgx, rdgy, flag, align, font_size, v,
							text, text1, code, font_style, foreColorRGB, backColorRGB, lineWidth, typeDef, dateFormat,
							upUnit, downUnit, editSign, textHori, textVer, isShowKalendar, leftUnit, rightUnit,
							borderLine));
				}
				// The counts fix the array lengths, so every stored no value must lie in
				// 0..count-1. Otherwise the assignment below throws and the method returns null.
				sql = new StringBuffer("select count(*)  from ").append(Table.p_th_weight).append(" where thid=")
						.append(t_th.thid).append(" and isrow=0").toString();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					t_th.col_num = rs.getInt(1);
				}
				sql = new StringBuffer("select count(*) from ").append(Table.p_th_weight).append(" where thid=")
						.append(t_th.thid).append(" and isrow=1").toString();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					t_th.row_num = rs.getInt(1);
				}
				t_th.row_weight = new int[t_th.row_num];
				t_th.col_weight = new int[t_th.col_num];
				sql = new StringBuffer("select * from ").append(Table.p_th_weight).append(" where thid=")
						.append(t_th.thid).toString();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					boolean row = rs.getInt("isrow") == 1;
					if (row) {
						t_th.row_weight[rs.getInt("no")] = rs.getInt("weight");
						continue;
					}
					t_th.col_weight[rs.getInt("no")] = rs.getInt("weight");
				}
				rs.close();
				sql_st.close();
				con.commit();
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			status = false;
		} finally {
			try {
				// Runs on success as well as failure; on failure it discards the open transaction.
				if (con != null)
					con.rollback();
			} catch (SQLException ex1) {
				System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
			}
		}
		if (!status) {
			return null;
		}
		return t_th;
	}

	/**
	 * Performs the same reads as openFromDatabase, but leaves auto-commit alone, commits nothing,
	 * and closes the passed connection in finally. Callers must not use con after this call.
	 */
	public static TableHeader openFromDatabaseForEjbConn(Connection con, int tid) {
		boolean status = true;
		TableHeader t_th = new TableHeader();
		t_th.thid = tid;
		t_th.node_list = new Vector();
		t_th.selected = -1;
		t_th.start_x = 40;
		t_th.start_y = 40;
		int font_style = 0;
		String foreColorRGB = "0,0,0";
		String backColorRGB = "255,255,255";
		float lineWidth = 1.0f;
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
		try {
			if (con != null) {
				Statement sql_st = con.createStatement();
				String sql = new StringBuffer("select * from ").append(Table.p_th).append(" where thid=")
						.append(t_th.thid).toString();
				ResultSet rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					t_th.have_line = rs.getInt("have_line") == 1;
					t_th.vert = rs.getInt("vert") == 1;
					t_th.type = rs.getInt("type");
					t_th.name = rs.getString("name");
					t_th.name = (t_th.name == null) ? "" : t_th.name.trim();
					t_th.width = rs.getInt("width");
					t_th.height = rs.getInt("height");
				}
				sql = new StringBuffer("select * from ").append(Table.p_th_node).append(" where thid=")
						.append(t_th.thid).toString();
				if (sql_st == null)
					sql_st = con.createStatement();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					String text = rs.getString("text");
					text = (text == null) ? "" : text.trim();
					String text1 = rs.getString("text1");
					text1 = (text1 == null) ? "" : text1.trim();
					int font_size = rs.getInt("font_size");
					int align = rs.getInt("align");
					boolean v = rs.getInt("vert") == 1;
					String code = rs.getString("code");
					code = (code == null) ? "" : code.trim();
					int flag = rs.getInt("flag");
					int lugx = rs.getInt("lugx");
					int lugy = rs.getInt("lugy");
					int rdgx = rs.getInt("rdgx");
					int rdgy = rs.getInt("rdgy");
					font_style = rs.getInt("font_style");
					foreColorRGB = rs.getString("foreground");
					backColorRGB = rs.getString("background");
					lineWidth = rs.getFloat("line_width");
					typeDef = rs.getInt("type_def");
					dateFormat = rs.getString("dateFormat");
					upUnit = rs.getString("up_unit");
					downUnit = rs.getString("down_unit");
					editSign = rs.getInt("edit_Sign");
					textHori = rs.getInt("text_Hori");
					textVer = rs.getInt("text_Vert");
					isShowKalendar = rs.getInt("isShowKalendar");
					leftUnit = rs.getString("left_unit");
					rightUnit = rs.getString("right_unit");
					try {
						borderLine = rs.getString("border_line");
					} catch (Exception e) {
						e.printStackTrace();
					}
					t_th.node_list.addElement(new TableHeaderNode(lugx, lugy, rdgx, rdgy, flag, align, font_size, v,
							text, text1, code, font_style, foreColorRGB, backColorRGB, lineWidth, typeDef, dateFormat,
							upUnit, downUnit, editSign, textHori, textVer, isShowKalendar, leftUnit, rightUnit,
							borderLine));
				}
				sql = new StringBuffer("select count(*)  from ").append(Table.p_th_weight).append(" where thid=")
						.append(t_th.thid).append(" and isrow=0").toString();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					t_th.col_num = rs.getInt(1);
				}
				sql = new StringBuffer("select count(*) from ").append(Table.p_th_weight).append(" where thid=")
						.append(t_th.thid).append(" and isrow=1").toString();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					t_th.row_num = rs.getInt(1);
				}
				t_th.row_weight = new int[t_th.row_num];
				t_th.col_weight = new int[t_th.col_num];
				sql = new StringBuffer("select * from ").append(Table.p_th_weight).append(" where thid=")
						.append(t_th.thid).toString();
				rs = sql_st.executeQuery(sql);
				while (rs.next()) {
					boolean row = rs.getInt("isrow") == 1;
					if (row) {
						t_th.row_weight[rs.getInt("no")] = rs.getInt("weight");
						continue;
					}
					t_th.col_weight[rs.getInt("no")] = rs.getInt("weight");
				}
				rs.close();
				sql_st.close();
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			status = false;
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (SQLException ex1) {
				System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
			}
		}
		if (!status) {
			return null;
		}
		return t_th;
	}

	/**
	 * Forces thid to -1 so saveToDatabase stores a new copy under the next free id. The boolean
	 * result is discarded.
	 */
	public void saveAs(Connection con) {
		thid = -1;
		saveToDatabase(con);
	}

	/**
	 * Writes the header row and replaces all its nodes and weights in one transaction. Returns
	 * true after commit, or false after any exception, which also restores thid. A null connection
	 * returns true with nothing written.
	 */
	public boolean saveToDatabase(Connection con) {
		String sql = "";
		boolean status = true;
		boolean isCommit = false;
		int oldThid = thid;
		try {
			if (con != null) {
				// Remembers the caller's auto-commit mode so finally can restore it.
				isCommit = con.getAutoCommit();
				con.setAutoCommit(false);
				Statement sql_st = con.createStatement();
				if (thid == -1) { // new header, take the next free id
					sql = new StringBuffer("select max(thid) from ").append(Table.p_th).toString();
					ResultSet rs = sql_st.executeQuery(sql);
					// The new id is the current maximum plus one. On an empty table max returns
					// SQL NULL, getInt gives 0, and the id becomes 1.
					while (rs.next()) {
						thid = (rs.getInt(1) + 1);
					}
					sql = new StringBuffer("insert into ").append(Table.p_th)
							.append(" (thid,have_line,vert,type,width,height,name) values(").append(thid).append(",")
							.append(have_line ? 1 : 0).append(",").append(vert ? 1 : 0).append(",").append(type)
							.append(",").append(width).append(",").append(height).append(",?)").toString();
					try (PreparedStatement ps = con.prepareStatement(sql)) {
						// String.valueOf stores a null name as the text "null".
						ps.setString(1, String.valueOf(name));
						ps.executeUpdate();
					}
					rs.close();
				} else { // existing header, update it
					sql = new StringBuffer("update ").append(Table.p_th).append(" set have_line=")
							.append(have_line ? 1 : 0).append(",vert=").append(vert ? 1 : 0).append(",type=")
							.append(type).append(",width=").append(width).append(",height=").append(height)
							.append(",name=? where thid=").append(thid).toString();
					try (PreparedStatement ps = con.prepareStatement(sql)) {
						ps.setString(1, String.valueOf(name));
						ps.executeUpdate();
					}
				}

				// Old node rows are deleted before reinserting, so nodes removed from node_list
				// also disappear from storage.
				sql = new StringBuffer("delete from ").append(Table.p_th_node).append(" where thid=").append(thid)
						.toString();
				sql_st.executeUpdate(sql);

				int i;
				for (i = 0; i < node_list.size(); i++) {
					sql = new StringBuffer("insert into ").append(Table.p_th_node)
							.append(" (nid,thid,text,text1,code,font_size,vert,lugx,lugy,rdgx,rdgy,flag,align,font_style,foreground,background,line_width,")
							.append("up_unit,down_unit,edit_Sign,text_Hori,text_Vert,type_def,dateFormat,isShowKalendar,left_unit,right_unit,border_line) values ")
							.toString();
					TableHeaderNode n = (TableHeaderNode) node_list.elementAt(i);
					// Numbers are written inline while the eleven string fields are bound in
					// placeholder order: text, text1, code, foreground, background, up_unit,
					// down_unit, dateFormat, left_unit, right_unit, border_line.
					sql = new StringBuffer(sql).append("(").append(i).append(",").append(thid)
							.append(",?,?,?,").append(n.font_size).append(",").append(n.vert ? 1 : 0).append(",")
							.append(n.lugx).append(",").append(n.lugy).append(",").append(n.rdgx).append(",")
							.append(n.rdgy).append(",").append(n.flag).append(",").append(n.align).append(",")
							.append(n.font_style).append(",?,?,").append(n.lineWidth).append(",?,?,")
							.append(n.editSign).append(",").append(n.textHori).append(",").append(n.textVer)
							.append(",").append(n.typeDef).append(",?,").append(n.isShowKalendar)
							.append(",?,?,?)").toString();
					try (PreparedStatement ps = con.prepareStatement(sql)) {
						ps.setString(1, String.valueOf(n.text));
						ps.setString(2, String.valueOf(n.text1));
						ps.setString(3, String.valueOf(n.code));
						ps.setString(4, String.valueOf(n.foreColorRGB));
						ps.setString(5, String.valueOf(n.backColorRGB));
						ps.setString(6, String.valueOf(n.upUnit));
						ps.setString(7, String.valueOf(n.downUnit));
						ps.setString(8, String.valueOf(n.dateFormat));
						ps.setString(9, String.valueOf(n.leftUnit));
						ps.setString(10, String.valueOf(n.rightUnit));
						ps.setString(11, String.valueOf(n.borderLine));
						ps.executeUpdate();
					} catch (Exception e) {
						e.printStackTrace();
						// Rethrown so the outer catch returns false and the whole save is rolled
						// back.
						throw e;
					}
				}

				sql = new StringBuffer("delete from ").append(Table.p_th_weight).append(" where thid=").append(thid)
						.toString();
				sql_st.executeUpdate(sql);
				// row weights take wid 0..row_num-1, column weights follow after them
				for (i = 0; i < row_num; i++) {
					sql = new StringBuffer("insert into ").append(Table.p_th_weight)
							.append(" (thid,wid,isrow,no,weight) values ").toString();
					sql = new StringBuffer(sql).append("(").append(thid).append(",").append(i)
							.append(",1,").append(i).append(",").append(row_weight[i]).append(")").toString();
					sql_st.executeUpdate(sql);
				}
				for (i = 0; i < col_num; i++) {
					sql = new StringBuffer("insert into ").append(Table.p_th_weight)
							.append(" (thid,wid,isrow,no,weight) values ").toString();
					sql = new StringBuffer(sql).append("(").append(thid).append(",").append(i + row_num)
							.append(",0,").append(i).append(",").append(col_weight[i]).append(")").toString();
					sql_st.executeUpdate(sql);
				}

				sql_st.close();
				con.commit();
				// finally still runs after this return, restoring the auto-commit mode.
				return status;
			}
		} catch (Exception e) {
			// Restores the old id so a failed insert does not leave the header holding an id that
			// was never stored.
			thid = oldThid;
			status = false;
		} finally {
			try {
				if (con != null) {
					// Undoes any partial writes from a failure, then puts auto-commit back as it
					// was.
					con.rollback();
					con.setAutoCommit(isCommit);
				}
			} catch (SQLException ex1) {
				System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
			}
		}
		return status;
	}

	public void setHaveLine(boolean hl) {
		have_line = hl;
	}

	public void setName(String str) {
		name = str;
	}

	/**
	 * Pass RECALCULATE_NODE_POSITION to make the next draw recompute node coordinates.
	 */
	public void setPaintFlag(int m) {
		paint_flag = m;
	}

	public void setType(int t) {
		type = t;
	}

	public void setVert(boolean v) {
		vert = v;
	}

	public int getCol_num() {
		return col_num;
	}

	/**
	 * Changes only the count, not col_weight. saveToDatabase reads col_num entries, so the array
	 * must hold at least that many.
	 */
	public void setCol_num(int col_num) {
		this.col_num = col_num;
	}

	public int[] getCol_weight() {
		// Returns the live array; edits take effect at the next calculateNode.
		return col_weight;
	}

	public void setCol_weight(int[] col_weight) {
		this.col_weight = col_weight;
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

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Color getLine_color() {
		return line_color;
	}

	public void setLine_color(Color line_color) {
		this.line_color = line_color;
	}

	public Vector getNode_list() {
		return node_list;
	}

	public void setNode_list(Vector node_list) {
		this.node_list = node_list;
	}

	public int getPaint_flag() {
		return paint_flag;
	}

	public void setPaint_flag(int paint_flag) {
		this.paint_flag = paint_flag;
	}

	public int getRow_num() {
		return row_num;
	}

	/**
	 * Changes only the count, not row_weight. saveToDatabase reads row_num entries, so the array
	 * must hold at least that many.
	 */
	public void setRow_num(int row_num) {
		this.row_num = row_num;
	}

	public int[] getRow_weight() {
		return row_weight;
	}

	public void setRow_weight(int[] row_weight) {
		this.row_weight = row_weight;
	}

	public int getStart_x() {
		return start_x;
	}

	public void setStart_x(int start_x) {
		this.start_x = start_x;
	}

	public int getStart_y() {
		return start_y;
	}

	public void setStart_y(int start_y) {
		this.start_y = start_y;
	}

	public Color getText_color() {
		return text_color;
	}

	public void setText_color(Color text_color) {
		this.text_color = text_color;
	}

	public int getThid() {
		return thid;
	}

	public void setThid(int thid) {
		this.thid = thid;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	/**
	 * Returns the name as is, which is null after setName(null).
	 */
	public String toString() {
		return name;
	}

}
