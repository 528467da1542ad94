/*
 * Works TableHeaderEditor through posted menu, dialog and mouse events around one design: a new
 * two-row, three-column header with two cells merged and one cell given a text, a code and a
 * border. The tests check that the saved header reads back with the same cells through Th from the
 * database, from a .jax file and from a tableeditor_obj row, and that it reopens in the editor.
 * They also check that deleting it removes its rows, that a copy is saved through DbConfigDia,
 * that a column is deleted at a cell's border, and that 退出 ends a program started from main. Cells
 * are compared as the sorted lines of UserActions.cells. Every saved id is deleted afterwards,
 * along with any .jax file.
 */
package tableEditor.Editor;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tableEditor.Editor.UserActions.*;

import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import obtaVia.IO.Config.ConfigurationFile;
import obtaVia.Swing.DbConfigDia;
import obtaVia.Swing.IntegerNumField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Parameter.Parameter;

/**
 * TableHeaderEditor used through its menus, dialogs and canvas, with the database config.ini names.
 */
public class TableHeaderEditorTest {

	private TableHeaderEditor editor;
	/**
	 * Every id a test saved, including a copy, deleted from all four tables in close.
	 */
	private final List<Integer> ids = new ArrayList<Integer>();
	/**
	 * Set only by the .jax test; close deletes the file.
	 */
	private File jax;

	@Before
	public void open() throws Exception {
		editor = showEditor();
	}

	@After
	public void close() throws Exception {
		// The editor goes first; deleteRows skips empty lists.
		closeEditor(editor);
		deleteRows("p_th", "thid", ids);
		deleteRows("p_th_node", "thid", ids);
		deleteRows("p_th_weight", "thid", ids);
		deleteRows("tableeditor_obj", "id", ids);
		if (jax != null) {
			jax.delete();
		}
	}

	private TableHeader th() {
		// The header the canvas holds right now: a new object after 打开表头, and null after 删除当前表格.
		return editor.getTableHeaderCanvas1().getTableHeader();
	}

	/** centre of column c, row r of the new header (starts at 40,40; cells 40 wide, 30 high) */
	private void clickCell(int c, int r, int mods) throws Exception {
		// Example: clickCell(1, 1, 0) clicks at x = 40 + 40 + 20 = 100 and y = 40 + 30 + 15 = 85.
		leftClick(editor.getTableHeaderCanvas1(), 40 + 40 * c + 20, 40 + 30 * r + 15, mods);
	}

	/**
	 * 新建表头 (2 rows, 3 columns), merges the first two cells of row 2 from the canvas popup, then in the
	 * node-attribute window gives cell (0,0) a text, a code and a top border 2 wide.
	 */
	private void design() throws Exception {
		click(menuItem(editor, "表头", "新建表头"));
		Window d = window("新建表头");
		type((TextField) named(d, "TextField41"), "测试表头");
		type((TextField) named(d, "TextField2"), "2");
		type((TextField) named(d, "TextField3"), "3");
		assertTrue("row and column fields wide enough to read", named(d, "TextField2").getWidth() >= 30);
		click(button(d, "确定"));
		waitClosed(d);
		// Two rows of three cells give 6 nodes.
		assertEquals(6, th().node_list.size());
		// Cells are clicked only once painting has given them rectangles.
		waitPainted();

		// A plain click selects cell (0,1), and a ctrl-click adds cell (1,1); the right press then
		// opens the popup with both cells selected.
		clickCell(0, 1, 0);
		clickCell(1, 1, InputEvent.CTRL_MASK);
		rightPress(editor.getTableHeaderCanvas1(), 100, 100);
		PopupMenu p = popup(editor, "ivjPopupMenu1");
		// Item 0 of the popup is 合并 and item 1 is 拆分; merging two cells into one leaves 5 nodes.
		MenuItem unite = p.getItem(0);
		assertEquals("合并", unite.getLabel());
		assertTrue("the right press set up the popup for two selected cells", unite.isEnabled());
		assertFalse("拆分", p.getItem(1).isEnabled());
		click(unite);
		sync();
		assertEquals(5, th().node_list.size());
		waitPainted();

		clickCell(0, 0, 0);
		// The attribute window is opened the way its checkbox would open it: the state is set on
		// the event thread, then the ItemEvent is posted.
		final CheckboxMenuItem attr = (CheckboxMenuItem) menuItem(editor, "窗口", "节点属性窗口");
		onEdt(new Runnable() {
			public void run() {
				attr.setState(true);
			}
		});
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new ItemEvent(attr, ItemEvent.ITEM_STATE_CHANGED, attr, ItemEvent.SELECTED));
		Window na = window("节点属性框");
		type((TextField) named(na, "a_txt"), "甲");
		type((TextField) named(na, "TextField8"), "C1");
		IntegerNumField up = null;
		for (Component k : all(na)) {
			if (k instanceof IntegerNumField) {
				up = (IntegerNumField) k; // the first of the four is the top border
				break;
			}
		}
		final IntegerNumField f = up;
		onEdt(new Runnable() {
			public void run() {
				// The key release makes the field drop what is not a digit, so "2x." becomes "2",
				// and the node's border line reads 2,1,1,1 with the top value first.
				f.setText("2x.");
				f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_X, 'x'));
			}
		});
		assertEquals("digits only", "2", f.getText());
		TableHeaderNode n = editor.getTableHeaderCanvas1().getSelectedNode();
		assertEquals("甲", n.getText());
		assertEquals("C1", n.getCode());
		assertEquals("2,1,1,1", n.getBorderLine());
	}

	/** the canvas works out the cell rectangles when it paints */
	private void waitPainted() throws Exception {
		// Repaints every 20 ms until the last node's x2 is no longer 0, failing after 5 s.
		long end = System.currentTimeMillis() + 5000;
		while (((TableHeaderNode) th().node_list.lastElement()).x2 == 0) {
			assertTrue("header not painted", System.currentTimeMillis() < end);
			Thread.sleep(20);
			editor.getTableHeaderCanvas1().repaint();
		}
		sync();
	}

	private int save() throws Exception {
		click(menuItem(editor, "表头", "保存表头"));
		sync();
		// The id is recorded before the caller's assertions so that clean-up deletes it even if
		// the test fails.
		int id = th().getid();
		assertTrue(id > 0);
		ids.add(id);
		return id;
	}

	/**
	 * Throws an AssertionError when no cell has this text.
	 */
	private static ThNode node(Th th, String text) {
		for (ThNode n : th.getNodes()) {
			if (text.equals(n.getText())) {
				return n;
			}
		}
		throw new AssertionError("no cell " + text);
	}

	@Test
	public void savedHeaderIsReadByThAndOpensAgainWithTheSameCells() throws Exception {
		design();
		List<String> designed = cells(th());
		int id = save();

		// Reads the saved header straight from the database, independently of the editor.
		Th th = Th.readTh(DBDeal.getConnection(), id);
		assertEquals(designed, cells(th));
		assertEquals("测试表头", th.getName());
		assertEquals("C1", node(th, "甲").getCode());
		assertEquals("2,1,1,1", node(th, "甲").getBorderLine());

		// 打开表头 asks first about the open header; after 否 the saved header is picked by its id
		// prefix, as in the other tests.
		click(menuItem(editor, "表头", "打开表头"));
		Window ask = window("消息框");
		click(button(ask, "否"));
		Window d = window("打开表头");
		final Choice ch = (Choice) named(d, "Choice1");
		final int index;
		int found = -1;
		for (int i = 0; i < ch.getItemCount(); i++) {
			if (ch.getItem(i).startsWith(id + " ")) {
				found = i;
			}
		}
		index = found;
		onEdt(new Runnable() {
			public void run() {
				ch.select(index);
			}
		});
		TableHeader before = th();
		click(button(d, "确定"));
		waitClosed(d);
		// Opening replaces the TableHeader object but brings back the same cells.
		assertTrue(before != th());
		assertEquals(designed, cells(th()));
	}

	/** 新建表头 over an open header (否 to saving it) shows once; after 删除一列 from a cell's right border a click selects */
	@Test
	public void newHeaderOverAnOpenOneThenDeleteColumnAtItsBorder() throws Exception {
		// With the design open, 新建表头 asks in 消息框 first; after 否, the new-header dialog must close
		// once 确定 is clicked and must not show again.
		design();
		click(menuItem(editor, "表头", "新建表头"));
		click(button(window("消息框"), "否"));
		Window d = window("新建表头");
		click(button(d, "确定"));
		waitClosed(d);
		assertFalse(d.isShowing());
		waitPainted();
		TableHeaderCanvas c = editor.getTableHeaderCanvas1();
		// Column 2 spans x 120 to 160, so (160,55) is its right border; moving there first lets
		// the canvas see the border before the right press offers 删除一列.
		clickCell(2, 0, 0);
		mouse(c, MouseEvent.MOUSE_MOVED, 160, 55);
		rightPress(c, 160, 55);
		click(item(popup(editor, "ivjPopupMenu1"), "删除一列"));
		mouse(c, MouseEvent.MOUSE_MOVED, 60, 55);
		// After the column is gone, a click in cell (0,0) must still select node 0.
		clickCell(0, 0, 0);
		assertEquals(0, th().selected);
	}

	@Test
	public void headerSavedAsJaxFileIsReadByTh() throws Exception {
		design();
		List<String> designed = cells(th());
		// Only the temporary name is kept, and the file is deleted so the chooser writes a new
		// one; a non-empty file shows that something was saved.
		jax = File.createTempFile("header", ".jax");
		jax.delete();
		saveToFile(editor, jax);
		assertTrue(jax.length() > 0);

		// Both readTh and readTh4Ejb read the header by id from the file's Hashtable; each must
		// give the designed cells, and readTh also the editor's width.
		Th th = Th.readTh(0, 0, Th.getHashTableDataBase(jax.getPath()), th().getid());
		assertEquals(designed, cells(th));
		assertEquals(th().getWidth(), th.getWidth());
		assertEquals(designed, cells(Th.readTh4Ejb(0, 0, Th.getHashTableDataBase(jax.getPath()), th().getid())));
	}

	@Test
	public void headerSavedAsObjectIsReadFromTableeditorObj() throws Exception {
		design();
		List<String> designed = cells(th());
		int id = save();
		// 另存表头为对象 runs after 保存表头, so the object row can be read under the header's database id.
		click(menuItem(editor, "表头", "另存表头为对象"));
		sync();

		Object obj = Th.readThObj(0, 0, DBDeal.getConnection(), id, true);
		assertNotNull("row in tableeditor_obj", obj);
		assertEquals(designed, cells(Th.readTh(0, 0, obj)));
	}

	@Test
	public void deleteCurrentTableRemovesItsRows() throws Exception {
		design();
		int id = save();
		// 删除当前表格 asks in a Swing 警告 dialog; after 确定 the canvas holds no header and the three
		// tables have no rows for the id.
		click(menuItem(editor, "表头", "删除当前表格"));
		swingButton(window("警告"), "确定");
		sync();

		assertNull(th());
		Connection con = DBDeal.getConnection();
		Statement st = con.createStatement();
		for (String table : new String[] { "p_th", "p_th_node", "p_th_weight" }) {
			ResultSet rs = st.executeQuery("select count(*) from " + table + " where thid=" + id);
			rs.next();
			assertEquals(table, 0, rs.getInt(1));
		}
		st.close();
		con.commit();
	}

	@Test
	public void saveToDatabaseThroughDbConfigDiaMakesACopy() throws Exception {
		design();
		List<String> designed = cells(th());
		int id = save();
		click(menuItem(editor, "表头", "另存表头到数据库..."));
		final DbConfigDia dia = (DbConfigDia) window("数据库配置");
		final List<JTextField> fields = new ArrayList<JTextField>();
		for (Component k : all(dia.getContentPane())) {
			if (k instanceof JTextField) {
				fields.add((JTextField) k);
			}
		}
		// The driver and password come from the settings in config.ini; the other fields are left
		// as the dialog shows them.
		final String driver = ConfigurationFile.getProfileString(Parameter.CONFIG_PATH, Parameter.DB_SESION, Parameter.DRIVER_VAR, "");
		final String psw = ConfigurationFile.getProfileString(Parameter.CONFIG_PATH, Parameter.DB_SESION, Parameter.PASSWORD_VAR, "");
		onEdt(new Runnable() {
			public void run() {
				fields.get(0).setText(driver); // url and user come from the open connection
				fields.get(3).setText(psw);
			}
		});
		swingButton(dia, "确定");
		waitClosed(dia);

		// The copy gets an id of its own, which is recorded for clean-up and read back with the
		// same cells.
		int copy = th().getid();
		ids.add(copy);
		assertTrue(copy != id);
		assertEquals(designed, cells(Th.readTh(DBDeal.getConnection(), copy)));
	}

	/** started on its own, 退出 ends the program */
	@Test
	public void exitEndsTheProgramStartedFromMain() throws Exception {
		// endsByItself runs ExitFromMenu in a child JVM and asserts that it ends within 20 s with
		// exit code 0.
		endsByItself(ExitFromMenu.class);
	}

	/** the child program: TableHeaderEditor.main, then 退出 from its menu */
	public static class ExitFromMenu {
		public static void main(String[] args) throws Exception {
			TableHeaderEditor.main(args);
			click(menuItem((Frame) shown(TableHeaderEditor.class), "表头", "退出"));
			// An exit through 退出 cuts the sleep short; exit code 3 fails the parent's check for
			// code 0.
			Thread.sleep(15000);
			System.exit(3); // 退出 did not end it
		}
	}
}
