package tableEditor.MutilTable;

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
 * Header templates for the grid tests, made the way TableHeaderEditor makes them: a TableHeader of
 * rows x columns (新建表头) whose cells are merged and given texts and codes, then saved with
 * TableHeader.saveToDatabase (保存表头) or written as the Hashtable of a .jax file (另存表头为文件).
 * The bottom row holds the codes (field names of the rows' objects).
 */
public final class GridTemplates {

	private GridTemplates() {
	}

	/** a header: row 0 "人员信息" over all columns, row 1 the column titles, row 2 the codes */
	public static TableHeader header(String[] titles, String[] codes) {
		int cols = codes.length;
		TableHeader th = new TableHeader(3, cols, 30, 80);
		Vector nodes = new Vector();
		nodes.add(node(0, 0, cols - 1, 0, "人员信息", ""));
		for (int i = 0; i < cols; i++) {
			nodes.add(node(i, 1, i, 1, titles[i], ""));
			nodes.add(node(i, 2, i, 2, "", codes[i]));
		}
		th.setNode_list(nodes);
		th.setName("网格测试");
		th.calculateNode();
		return th;
	}

	private static TableHeaderNode node(int lux, int luy, int rdx, int rdy, String text, String code) {
		TableHeaderNode n = new TableHeaderNode(lux, luy, rdx, rdy);
		n.setText(text);
		n.setCode(code);
		return n;
	}

	/** saves the header as 保存表头 does and returns its id */
	public static int saveToDatabase(TableHeader th) {
		if (!th.saveToDatabase(DBDeal.getConnection())) {
			throw new AssertionError("header not saved");
		}
		return th.getid();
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

	/** the id -> template Hashtable that 另存表头为文件 writes into a .jax file */
	public static Hashtable tableDb(TableHeader th, int id) {
		Hashtable tableEditor = new Hashtable();
		ArrayList nodes = new ArrayList();
		for (int i = 0; i < th.getNode_list().size(); i++) {
			TableHeaderNode n = (TableHeaderNode) th.getNode_list().elementAt(i);
			int[] g = grid(th, n);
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
			node.oriX1 = g[4];
			node.oriY1 = g[5];
			node.oriX2 = g[6];
			node.oriY2 = g[7];
			node.typeDef = n.typeDef;
			node.dateFormat = n.dateFormat;
			node.textHori = n.textHori;
			node.textVer = n.textVer;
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
		tableEditor.put("print", pb);
		tableEditor.put("id", String.valueOf(id));
		tableEditor.put("width", String.valueOf(th.getWidth()));
		tableEditor.put("height", String.valueOf(th.getHeight()));
		Hashtable idHash = new Hashtable();
		idHash.put(String.valueOf(id), tableEditor);
		return idHash;
	}

	/** writes tableDb(th, id) as a .jax file */
	public static File jax(TableHeader th, int id) throws Exception {
		File f = File.createTempFile("grid", ".jax");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
		out.writeObject(tableDb(th, id));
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
	private static int[] grid(TableHeader th, TableHeaderNode n) {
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

	/** a row of the grid: fields named after the codes */
	public static class Person {
		public String name;
		public String age;
		public String city;

		public Person() {
		}

		public Person(String name, String age, String city) {
			this.name = name;
			this.age = age;
			this.city = city;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAge() {
			return age;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}
	}
}
