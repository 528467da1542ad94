package tableEditor.SingleTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import obtaVia.PrintSet.PrintBorder;
import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.P_Th_weight;
import tableEditor.Editor.TableHeader;
import tableEditor.Editor.TableHeaderNode;
import tableEditor.Editor.ThNode;

/**
 * Form templates made the way TableHeaderEditor makes them: a TableHeader of rows x columns (新建表头) whose
 * cells are merged and given texts, codes, data types and the up/down/left/right units (单元格属性), then saved
 * with TableHeader.saveToDatabase (保存表头) or as the id -> Hashtable of a .jax file (另存表头为文件).
 */
public final class FormTemplates {

	private FormTemplates() {
	}

	/**
	 * 费用报销单, 4 columns of 100 x 5 rows of 30:
	 * title | 姓名 name 日期 date(yyyy-MM-dd) | 类别 kind 金额 amount | 事由 memo(3 columns) | 制表 ~sysDate 页码 ~pageNum
	 */
	public static TableHeader form() {
		TableHeader th = new TableHeader(5, 4, 30, 100);
		Vector nodes = new Vector();
		nodes.add(node(0, 0, 3, 0, "费用报销单", ""));
		nodes.add(node(0, 1, 0, 1, "姓名", ""));
		nodes.add(field(1, 1, 1, 1, "name", "", "kind", "", "date"));
		nodes.add(node(2, 1, 2, 1, "日期", ""));
		TableHeaderNode date = field(3, 1, 3, 1, "date", "", "amount", "name", "");
		date.typeDef = 1;
		date.dateFormat = "yyyy-MM-dd";
		nodes.add(date);
		nodes.add(node(0, 2, 0, 2, "类别", ""));
		nodes.add(field(1, 2, 1, 2, "kind", "name", "memo", "", "amount"));
		nodes.add(node(2, 2, 2, 2, "金额", ""));
		nodes.add(field(3, 2, 3, 2, "amount", "date", "memo", "kind", ""));
		nodes.add(node(0, 3, 0, 3, "事由", ""));
		nodes.add(field(1, 3, 3, 3, "memo", "kind", "", "", ""));
		nodes.add(node(0, 4, 0, 4, "制表", ""));
		nodes.add(node(1, 4, 1, 4, "", "~sysDate"));
		nodes.add(node(2, 4, 2, 4, "页码", ""));
		nodes.add(node(3, 4, 3, 4, "", "~pageNum"));
		th.setNode_list(nodes);
		th.setName("费用报销单");
		th.calculateNode();
		return th;
	}

	/** the continuation header printed on the pages after the first: one row "费用报销单(续)" */
	public static TableHeader continuation() {
		TableHeader th = new TableHeader(1, 4, 30, 100);
		Vector nodes = new Vector();
		nodes.add(node(0, 0, 3, 0, "费用报销单(续)", ""));
		th.setNode_list(nodes);
		th.setName("续表头");
		th.calculateNode();
		return th;
	}

	/** a cell of the header with its text and code */
	public static TableHeaderNode node(int lux, int luy, int rdx, int rdy, String text, String code) {
		TableHeaderNode n = new TableHeaderNode(lux, luy, rdx, rdy);
		n.setText(text);
		n.setCode(code);
		return n;
	}

	/** an input cell (允许输入) with its neighbours for Enter / Ctrl+arrows */
	private static TableHeaderNode field(int lux, int luy, int rdx, int rdy, String code, String up, String down, String left, String right) {
		TableHeaderNode n = node(lux, luy, rdx, rdy, "", code);
		n.setEditSign(1);
		n.setUpUnit(up);
		n.setDownUnit(down);
		n.setLeftUnit(left);
		n.setRightUnit(right);
		return n;
	}

	/** stores the header under the given id with TableHeader.saveToDatabase: its p_th row is made first, the save writes the rest */
	public static void saveToDatabase(TableHeader th, int id) throws Exception {
		deleteFromDatabase(id);
		Connection con = DBDeal.getConnection();
		Statement st = con.createStatement();
		st.executeUpdate("insert into p_th (thid) values (" + id + ")");
		st.close();
		if (!con.getAutoCommit()) {
			con.commit();
		}
		th.setThid(id);
		if (!th.saveToDatabase(con)) {
			throw new AssertionError("header not saved");
		}
	}

	public static void deleteFromDatabase(int id) throws Exception {
		Connection con = DBDeal.getConnection();
		Statement st = con.createStatement();
		for (String table : new String[] { "p_th", "p_th_node", "p_th_weight" }) {
			st.executeUpdate("delete from " + table + " where thid=" + id);
		}
		st.close();
		if (!con.getAutoCommit()) {
			con.commit();
		}
	}

	/** adds the header under id to the id -> template Hashtable, as 另存表头为文件 does; the print border as 打印边界设置 leaves it */
	public static Hashtable put(Hashtable idHash, TableHeader th, int id, int printWidth, int printHeight) {
		Hashtable tableEditor = new Hashtable();
		ArrayList nodes = new ArrayList();
		for (int i = 0; i < th.getNode_list().size(); i++) {
			TableHeaderNode n = (TableHeaderNode) th.getNode_list().elementAt(i);
			int[] g = grid(n);
			ThNode node = new ThNode();
			node.nid = i;
			node.align = n.getAlign();
			node.setCode(n.getCode());
			node.flag = n.getFlag();
			node.font_size = n.getFontSize();
			node.lux = g[0];
			node.luy = g[1];
			node.rdx = g[2];
			node.rdy = g[3];
			node.text = n.getText();
			node.text1 = n.getText1();
			node.vert = n.getVert();
			node.x1 = g[4];
			node.y1 = g[5];
			node.x2 = g[6];
			node.y2 = g[7];
			node.lineWidth = n.lineWidth;
			node.oriX1 = g[4];
			node.oriY1 = g[5];
			node.oriX2 = g[6];
			node.oriY2 = g[7];
			node.typeDef = n.typeDef;
			node.dateFormat = n.dateFormat;
			node.upUnit = n.upUnit;
			node.downUnit = n.downUnit;
			node.editSign = n.editSign;
			node.textHori = n.textHori;
			node.textVer = n.textVer;
			node.isShowKalendar = n.isShowKalendar;
			node.leftUnit = n.leftUnit;
			node.rightUnit = n.rightUnit;
			node.borderLine = n.borderLine;
			nodes.add(node);
		}
		tableEditor.put("nodes", nodes);
		ArrayList weights = new ArrayList();
		for (int i = 0; i < th.getRow_num(); i++) {
			weights.add(weight(id, i, 1, i, th.getRow_weight()[i]));
		}
		for (int i = 0; i < th.getCol_num(); i++) {
			weights.add(weight(id, i + th.getRow_num(), 0, i, th.getCol_weight()[i]));
		}
		tableEditor.put("weight", weights);
		PrintBorder pb = new PrintBorder();
		pb.haveline = 1;
		pb.name = th.getName();
		pb.thid = id;
		pb.width = printWidth;
		pb.height = printHeight;
		tableEditor.put("print", pb);
		tableEditor.put("id", String.valueOf(id));
		tableEditor.put("width", String.valueOf(th.getWidth()));
		tableEditor.put("height", String.valueOf(th.getHeight()));
		idHash.put(String.valueOf(id), tableEditor);
		return idHash;
	}

	/** writes the id -> template Hashtable as a .jax file, as 另存表头为文件 does */
	public static File jax(Hashtable idHash) throws Exception {
		File f = File.createTempFile("form", ".jax");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
		out.writeObject(idHash);
		out.close();
		return f;
	}

	private static P_Th_weight weight(int thid, int wid, int isrow, int no, int w) {
		P_Th_weight p = new P_Th_weight();
		p.thid = thid;
		p.wid = wid;
		p.isrow = isrow;
		p.no = no;
		p.weight = w;
		return p;
	}

	/** lux, luy, rdx, rdy and x1, y1, x2, y2 of a node (the node keeps them package-private) */
	private static int[] grid(TableHeaderNode n) {
		try {
			int[] g = new int[8];
			String[] f = { "lugx", "lugy", "rdgx", "rdgy", "x1", "y1", "x2", "y2" };
			for (int i = 0; i < f.length; i++) {
				java.lang.reflect.Field k = TableHeaderNode.class.getDeclaredField(f[i]);
				k.setAccessible(true);
				g[i] = k.getInt(n);
			}
			return g;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
