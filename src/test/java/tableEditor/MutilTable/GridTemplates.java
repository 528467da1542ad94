package tableEditor.MutilTable;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.TableHeader;
import tableEditor.Editor.TableHeaderNode;
import tableEditor.Editor.UserActions;

/**
 * Header templates for the grid and form tests, made the way TableHeaderEditor makes them: a TableHeader of
 * rows x columns (新建表头) whose cells are merged and given texts, codes, data types and the up/down/left/right
 * units (单元格属性), then saved with TableHeader.saveToDatabase (保存表头) or the editor's 另存表头为文件.
 */
public final class GridTemplates {

	private GridTemplates() {
	}

	/** the header of a grid of Person rows: 姓名, 年龄, 城市 */
	public static TableHeader persons() {
		return header(new String[] { "姓名", "年龄", "城市" }, new String[] { "name", "age", "city" });
	}

	/** a header: row 0 "人员信息" over all columns, row 1 the column titles, row 2 the codes */
	public static TableHeader header(String[] titles, String[] codes) {
		// The codes decide the column count, and titles must have at least as many entries or the
		// loop below runs past its end.
		int cols = codes.length;
		// There are 3 header rows of 30 pixels and cols columns of 80, the sizes the grid tests
		// use to find cells by pixel.
		TableHeader th = new TableHeader(3, cols, 30, 80);
		Vector nodes = new Vector();
		// Corners are given as column, row, left-up then right-down, so with 3 codes the title
		// cell spans (0,0) to (2,0).
		nodes.add(node(0, 0, cols - 1, 0, "人员信息", ""));
		for (int i = 0; i < cols; i++) {
			nodes.add(node(i, 1, i, 1, titles[i], ""));
			nodes.add(node(i, 2, i, 2, "", codes[i]));
		}
		return header(th, nodes, "网格测试");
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
		// The neighbour codes pair up: name's right is date and date's left is name, name's down
		// is kind and kind's up is name, so Ctrl+arrows go and come back along the same path.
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
		// 事由's field spans columns 1 to 3, so both kind and amount lead down into memo, while memo
		// leads up only to kind.
		nodes.add(field(1, 3, 3, 3, "memo", "kind", "", "", ""));
		nodes.add(node(0, 4, 0, 4, "制表", ""));
		nodes.add(node(1, 4, 1, 4, "", "~sysDate"));
		nodes.add(node(2, 4, 2, 4, "页码", ""));
		nodes.add(node(3, 4, 3, 4, "", "~pageNum"));
		return header(th, nodes, "费用报销单");
	}

	/** the continuation header printed on the pages after the first: one row "费用报销单(续)" */
	public static TableHeader continuation() {
		TableHeader th = new TableHeader(1, 4, 30, 100);
		Vector nodes = new Vector();
		nodes.add(node(0, 0, 3, 0, "费用报销单(续)", ""));
		return header(th, nodes, "续表头");
	}

	private static TableHeader header(TableHeader th, Vector nodes, String name) {
		th.setNode_list(nodes);
		th.setName(name);
		// calculateNode runs after the node list and name are set, so it works on the finished
		// cells.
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

	/** saves the header as 保存表头 does and returns its id */
	public static int saveToDatabase(TableHeader th) {
		// An unsaved header fails the test here instead of yielding an id that no rows belong to.
		if (!th.saveToDatabase(DBDeal.getConnection())) {
			throw new AssertionError("header not saved");
		}
		return th.getid();
	}

	/** saves the header under the given id: its p_th row is made first, 保存表头 writes the rest */
	public static void saveToDatabase(TableHeader th, int id) throws Exception {
		// Clearing the id first keeps the insert below from meeting rows left by an earlier run.
		deleteFromDatabase(id);
		Statement st = DBDeal.getConnection().createStatement();
		st.executeUpdate("insert into p_th (thid) values (" + id + ")");
		st.close();
		th.setThid(id);
		saveToDatabase(th);
	}

	public static void deleteFromDatabase(int id) throws Exception {
		Connection con = DBDeal.getConnection();
		Statement st = con.createStatement();
		for (String table : new String[] { "p_th", "p_th_node", "p_th_weight" }) {
			st.executeUpdate("delete from " + table + " where thid=" + id);
		}
		st.close();
		// With auto-commit on, each delete is already committed; otherwise the deletes are
		// committed here and not left pending.
		if (!con.getAutoCommit()) {
			con.commit();
		}
	}

	/** the id -> template Hashtable that 另存表头为文件 writes into a .jax file */
	public static Hashtable tableDb(TableHeader th, int id) {
		return tableDb(th, id, 0, 0);
	}

	/** the same with the print border 打印边界设置 leaves */
	public static Hashtable tableDb(TableHeader th, int id, int printWidth, int printHeight) {
		try {
			return UserActions.fileTemplate(th, id, printWidth, printHeight);
		} catch (Exception e) {
			// The checked exception becomes an error so this can be called from field initialisers
			// and methods without a throws clause.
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
