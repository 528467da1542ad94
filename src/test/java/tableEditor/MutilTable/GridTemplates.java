package tableEditor.MutilTable;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.TableHeader;
import tableEditor.SingleTable.FormTemplates;

/**
 * Header templates for the grid tests, made the way TableHeaderEditor makes them: a TableHeader of
 * rows x columns (新建表头) whose cells are merged and given texts and codes, then saved with
 * TableHeader.saveToDatabase (保存表头) or written as the Hashtable of a .jax file (另存表头为文件).
 * The bottom row holds the codes (field names of the rows' objects).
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
		int cols = codes.length;
		TableHeader th = new TableHeader(3, cols, 30, 80);
		Vector nodes = new Vector();
		nodes.add(FormTemplates.node(0, 0, cols - 1, 0, "人员信息", ""));
		for (int i = 0; i < cols; i++) {
			nodes.add(FormTemplates.node(i, 1, i, 1, titles[i], ""));
			nodes.add(FormTemplates.node(i, 2, i, 2, "", codes[i]));
		}
		th.setNode_list(nodes);
		th.setName("网格测试");
		th.calculateNode();
		return th;
	}

	/** saves the header as 保存表头 does and returns its id */
	public static int saveToDatabase(TableHeader th) {
		if (!th.saveToDatabase(DBDeal.getConnection())) {
			throw new AssertionError("header not saved");
		}
		return th.getid();
	}

	public static void deleteFromDatabase(int id) throws Exception {
		FormTemplates.deleteFromDatabase(id);
	}

	/** the id -> template Hashtable that 另存表头为文件 writes into a .jax file */
	public static Hashtable tableDb(TableHeader th, int id) {
		return FormTemplates.put(new Hashtable(), th, id, 0, 0);
	}

	/** writes tableDb(th, id) as a .jax file */
	public static File jax(TableHeader th, int id) throws Exception {
		return FormTemplates.jax(tableDb(th, id));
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
