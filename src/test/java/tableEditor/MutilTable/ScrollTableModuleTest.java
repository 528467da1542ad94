/*
 * Builds grid editors from a header template, either stored in the database or held in an
 * in-memory Hashtable, with the caller's objects as rows, and drives them on screen with synthetic
 * mouse and key events. Each event is dispatched inside EventQueue.invokeAndWait, so it has been
 * fully handled on the event thread before the next assertion reads the grid. The frame and dbId
 * fields carry what cleanUp must release after each test. The x and y helpers turn a cell into
 * canvas coordinates, assuming 80-pixel columns starting at x 1 and 30-pixel rows.
 */
package tableEditor.MutilTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;
import tableEditor.Editor.TableHeader;
import tableEditor.Impl.CellBorderRender;
import tableEditor.Impl.MerginCell;
import tableEditor.Impl.TableAlginRender;
import tableEditor.Impl.TableChange;
import tableEditor.Impl.TableDataChange;
import tableEditor.Impl.TableSelectedListener;
import tableEditor.Impl.TableToolTip;
import tableEditor.Object.CellBorder;
import tableEditor.Object.DataClass;

/**
 * The grid editor as a caller builds it: a header template from the database or a .jax file, the caller's
 * objects as rows, edited with the mouse and keys.
 */
public class ScrollTableModuleTest {

	private static final String[] TITLES = { "姓名", "年龄", "城市" };
	private static final String[] CODES = { "name", "age", "city" };

	/**
	 * Set by show and disposed on the event thread in cleanUp; it stays null when a test fails
	 * before showing its grid.
	 */
	private JFrame frame;
	/**
	 * Stays -1 unless a test stores a template in the database, so cleanUp deletes a database row
	 * only for that test.
	 */
	private int dbId = -1;

	@After
	public void cleanUp() throws Exception {
		if (frame != null) {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					frame.dispose();
				}
			});
		}
		if (dbId != -1) {
			GridTemplates.deleteFromDatabase(dbId);
		}
	}

	/**
	 * Rows follow the argument order; with no arguments the DataClass is left empty.
	 */
	private static DataClass people(GridTemplates.Person... p) {
		DataClass data = new DataClass();
		for (int i = 0; i < p.length; i++) {
			data.addData(p[i]);
		}
		return data;
	}

	/**
	 * The frame is built and shown on the event thread; the sync afterwards lets the layout and
	 * paint events queued by setVisible run before a test reads sizes.
	 */
	private void show(final ScrollTableModule m) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				frame = new JFrame("grid");
				frame.getContentPane().add(m.getScrollTableComponent());
				frame.setSize(400, 300);
				frame.setVisible(true);
			}
		});
		sync();
	}

	/**
	 * The empty runnable acts as a barrier, because invokeAndWait returns only after every event
	 * queued ahead of it has been handled.
	 */
	private static void sync() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * dispatchEvent delivers the event synchronously to c, carrying the button-1 mask and the
	 * given click count.
	 */
	private static void mouse(final Component c, final int id, final int x, final int y, final int clicks) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, x, y, clicks, false,
						MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * The first pair carries click count 1 and the second count 2, matching the sequence a real
	 * double click produces.
	 */
	private static void doubleClick(Component c, int x, int y) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y, 1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 1);
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y, 2);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 2);
	}

	/**
	 * Only a KEY_RELEASED event is sent, with no pressed or typed event, so the Enter and Alt
	 * assertions depend on the components acting on the release.
	 */
	private static void key(final Component c, final int mods, final int code, final char ch) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), mods, code, ch));
			}
		});
	}

	/** types into the cell editor as a user does: the text, then Enter */
	private static void typeAndEnter(final JTextArea editor, final String text) throws Exception {
		// The text is replaced on the event thread first; the Enter release is then dispatched as
		// a separate event.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				editor.setText(text);
			}
		});
		key(editor, 0, KeyEvent.VK_ENTER, '\n');
	}

	/** the x of column col's middle and the y of row row's middle on the canvas (columns 80 wide from begX 1, rows 30 high) */
	private static int x(int col) {
		// Example: x(1) = 1 + 80 + 40 = 121, the middle of column 1.
		return 1 + 80 * col + 40;
	}

	private static int y(int row) {
		// Example: y(1) = 30 + 15 = 45, the middle of row 1.
		return 30 * row + 15;
	}

	@Test
	public void databaseTemplateGridShowsAndEditsTheCallersObjects() throws Exception {
		TableHeader header = GridTemplates.header(TITLES, CODES);
		// The returned id goes into dbId before any assertion, so cleanUp deletes the template
		// even when the test fails.
		dbId = GridTemplates.saveToDatabase(header);
		GridTemplates.Person zhang = new GridTemplates.Person("张三", "30", "北京");
		GridTemplates.Person li = new GridTemplates.Person("李四", "41", "上海");
		// The template is read through a live connection by its id; the two Person objects become
		// rows 0 and 1 in that order.
		final ScrollTableModule m = new ScrollTableModule(people(zhang, li), DBDeal.getConnection(), dbId, 1, 1);
		// The callbacks are checked with contains, so the order in which they fire is not tested.
		final List<String> calls = new ArrayList<String>();
		m.setTableChange(new TableChange() {
			public void selectRowChange() {
				calls.add("row");
			}
		});
		m.getTable().setTableDataChange(new TableDataChange() {
			public void dataChange(int row, int col, Object value) {
				calls.add(row + "," + col + "=" + value);
			}
		});
		m.getTable().addTableSelectedListener(new TableSelectedListener() {
			public void tableSelected(int row, int col) {
				calls.add("sel " + row + "," + col);
			}
		});
		show(m);
		TableCanvas t = m.getTable();

		assertEquals(2, t.getRowCount());
		assertEquals("张三", t.getValueAt(0, "name"));
		assertEquals("上海", t.getValueAt(1, 2));
		assertEquals(Arrays.asList(CODES), codes(t));
		// Two header rows of 30 plus 1 gives 61.
		assertEquals("header shows the titles above the codes", 2 * 30 + 1, m.getColHead().getPreferredSize().height);

		// double-click 年龄 of 张三, type, Enter: the object changes and the editor moves right
		doubleClick(t, x(1), y(0));
		// The point (121, 15) lies in row 0, column 1, the 年龄 cell of 张三.
		assertTrue("cell editor shown", m.getTableModule().getJTextAreaInJScrollPane().isVisible());
		typeAndEnter(m.getTableModule().getJTextArea(), "31");
		// The value is written through to the Person object itself, not to a copy.
		assertEquals("31", zhang.getAge());
		assertEquals("city", t.getCurrentColCode());
		assertTrue(calls.toString(), calls.contains("row"));
		assertTrue(calls.toString(), calls.contains("sel 0,1"));
		assertTrue(calls.toString(), calls.contains("0,1=31"));

		// Enter in the last cell of the last row reports the cell and adds a row at the end
		doubleClick(t, x(2), y(1));
		typeAndEnter(m.getTableModule().getJTextArea(), "广州");
		assertEquals("广州", li.getCity());
		assertTrue(calls.toString(), calls.contains("1,2=广州"));
		// Row count 3 and selected row 2 show that the new row is appended after 李四 and takes the
		// selection.
		assertEquals(3, t.getRowCount());
		assertEquals(2, t.getSelectedRow());
		assertTrue("editor on the new row", m.getTableModule().getJTextAreaInJScrollPane().isVisible());
		assertEquals("name", t.getCurrentColCode());

		// insert before the selected row, delete it again
		t.insertOneRow();
		// Both changes happen at index 2, so 李四 stays at row 1 afterwards.
		assertEquals(4, t.getRowCount());
		t.delSelectRow();
		assertEquals(3, t.getRowCount());
		assertEquals("李四", t.getValueAt(1, "name"));

		// with upper case input on, letters typed into the cell editor come out upper case
		t.setInputUppCase(true);
		final JTextArea editor = m.getTableModule().getJTextArea();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				editor.setText("");
				// A KEY_TYPED 'a' goes straight to the text area after it is emptied, so the "A"
				// can only come from the upper case setting.
				editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, 'a'));
			}
		});
		assertEquals("A", editor.getText());

		// Alt+= makes the rows higher, Alt+O restores them
		int h = t.getBaseRowHeight();
		key(t, InputEvent.ALT_MASK, KeyEvent.VK_EQUALS, '=');
		assertEquals(h + 1, t.getBaseRowHeight());
		key(t, InputEvent.ALT_MASK, KeyEvent.VK_O, 'o');
		assertEquals(h, t.getBaseRowHeight());
	}

	/**
	 * Collects the column codes in column order, from 0 to getColNums() - 1.
	 */
	private static List<String> codes(TableCanvas t) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < t.getColNums(); i++) {
			l.add(t.getColCode(i));
		}
		return l;
	}

	@Test
	public void jaxTemplateGridFreezesHidesAndResizesColumns() throws Exception {
		TableHeader header = GridTemplates.header(TITLES, CODES);
		// The template lives only in the Hashtable under id 12, so dbId stays -1 and nothing is
		// deleted afterwards.
		final ScrollTableModule m = new ScrollTableModule(people(new GridTemplates.Person("王五", "25", "深圳")), GridTemplates.tableDb(header, 12), 12, 1, 1);
		show(m);
		TableCanvas t = m.getTable();
		assertEquals("王五", t.getValueAt(0, "name"));
		// The width is kept so the drag further down can be checked as exactly +20.
		int width = t.getTableWidth();

		m.freezeCol("name");
		// Lets the layout changes that freezeCol queued finish before the row header is measured.
		sync();
		assertTrue(m.isFreezedCol());
		// 82 is the frozen column's 80 pixels plus 1 + 1.
		assertEquals("the row header holds the frozen column", 80 + 1 + 1, m.getRowHead().getPreferredSize().width);

		// a click on the frozen column selects the row in the grid too
		mouse(m.getRowHead(), MouseEvent.MOUSE_PRESSED, 40, y(0), 1);
		assertEquals(0, t.getSelectedRow());

		// drag the right edge of 年龄 in the column header 20 pixels to the right
		Component head = m.getColHead();
		// Column 1's right edge is at canvas x 1 + 160 = 161; subtracting 82 gives 79 in header
		// coordinates.
		int edge = 1 + 160 - 82; // the header is shifted left by the row header's width
		// y 45 falls in the header's second row, which spans 30 to 60.
		mouse(head, MouseEvent.MOUSE_MOVED, edge, 45, 0);
		mouse(head, MouseEvent.MOUSE_DRAGGED, edge + 20, 45, 0);
		mouse(head, MouseEvent.MOUSE_RELEASED, edge + 20, 45, 1);
		assertEquals(width + 20, t.getTableWidth());

		t.hideCol("city");
		assertEquals("a hidden column has no width", 0, t.getUnitWidth("city"));
		// After the column is hidden the cell editor is no longer visible.
		assertFalse(m.getTableModule().getJTextAreaInJScrollPane().isVisible());
	}
	@Test
	public void listOfListsBecomesRowsOfGeneratedClasses() throws Exception {
		TableHeader header = GridTemplates.header(TITLES, CODES);
		// Each inner list gives one row, its values in the order of TITLES.
		List<List<String>> rows = new ArrayList<List<String>>();
		rows.add(Arrays.asList("赵六", "52", "天津"));
		rows.add(Arrays.asList("孙七", "19", "重庆"));
		final ScrollTableModule m = new ScrollTableModule(rows, GridTemplates.tableDb(header, 13), 13, 1, 1);
		show(m);
		TableCanvas t = m.getTable();
		// The rows are not objects with the codes as fields, so generated classes with fields
		// column0, column1 and column2 stand in their place.
		assertEquals("the codes become the generated fields", Arrays.asList("column0", "column1", "column2"), codes(t));
		assertEquals(2, t.getRowCount());
		assertEquals("赵六", t.getValueAt(0, 0));
		assertEquals("重庆", t.getValueAt(1, "column2"));

		doubleClick(t, x(1), y(1));
		typeAndEnter(m.getTableModule().getJTextArea(), "20");
		// The row is an instance of the generated class and is read by reflection through its
		// public field column1.
		Object row = t.getDataDeal().getTableBodyData().get(1);
		assertEquals("20", row.getClass().getField("column1").get(row));
	}
	/** rows with a merged 城市 over both rows, right-aligned ages and a thick bottom line under the first row */
	public static class MergedPeople implements MerginCell, TableAlginRender, CellBorderRender {
		public List people = new Vector();

		public Vector getMergeIndexAndBegToEnd() {
			Vector v = new Vector();
			v.add("0,2,city"); // 开始行,行数,开始列
			return v;
		}

		public int getAlginHor(int row, int col, Object value) {
			// Column 1, the age, is aligned right and every other column centred.
			return col == 1 ? ALGIN_HOR_RIGHT : ALGIN_HOR_CENTER;
		}

		public int getAlginVer(int row, int col, Object value) {
			return ALGIN_VER_CENTER;
		}

		public CellBorder getCellBorder(int row, int col, Object value) {
			CellBorder b = new CellBorder();
			b.setDownLineWidth(row == 0 ? 3 : 1);
			return b;
		}
	}

	@Test
	public void renderersMergedCellsAndToolTips() throws Exception {
		MergedPeople data = new MergedPeople();
		data.people.add(new GridTemplates.Person("甲", "1", "同城"));
		data.people.add(new GridTemplates.Person("乙", "2", "同城"));
		final ScrollTableModule m = new ScrollTableModule(data, GridTemplates.tableDb(GridTemplates.header(TITLES, CODES), 14), 14, 1, 1);
		m.getTable().setTableToolTip(new TableToolTip() {
			public String getToolTipText(MouseEvent e) {
				// rowAtPoint counts from 0, so adding 1 turns the point (41, 45) in row 1 into
				// "第2行".
				return "第" + (m.getTable().rowAtPoint(e.getPoint()) + 1) + "行";
			}
		});
		show(m);
		TableCanvas t = m.getTable();
		// Rebuilds the cells so that the merge, alignment and border renderers have been applied
		// before the cells are inspected.
		t.reFresh();
		// The merge covers rows 0 and 1 of city, so only row 0's cell stays visible.
		assertFalse("the merged-away cell is hidden", t.getTableCell(1, 2).isVisable());
		assertTrue(t.getTableCell(0, 2).isVisable());
		assertEquals(TableAlginRender.ALGIN_HOR_RIGHT, t.getTableCell(0, 1).getAlignHor());
		assertEquals(3, t.getTableCell(0, 0).getCellBorder().getDownLineWidth());
		MouseEvent over = new MouseEvent(t, MouseEvent.MOUSE_MOVED, 0, 0, x(0), y(1), 0, false);
		assertEquals("第2行", t.getToolTipText(over));
		// The canvas creates a multi-line tool tip instead of the default one.
		assertTrue(t.createToolTip() instanceof obtaVia.Swing.JToolTip.MultiLineToolTip);
	}
}
