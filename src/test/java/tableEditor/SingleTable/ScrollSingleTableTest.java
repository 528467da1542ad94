/*
 * Shows a Voucher in a ScrollSingleTable inside a JFrame and drives it with mouse and key events
 * dispatched on the event thread. Each test then checks both the form's state and the Voucher's
 * fields. The first two tests take template 1 from an in-memory table built by GridTemplates. The
 * third saves the template under TEMPLATE_ID and loads it through DBDeal's connection. Teardown
 * calls TestWindows.disposeAll and deletes that stored template. The helpers aim each event at the
 * centre of a code's cell, whose bounds come from its ThNode.
 */
package tableEditor.SingleTable;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import obtaVia.Calendar.KalendarDialog;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;
import tableEditor.MutilTable.GridTemplates;
import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.SingleTableDataChange;

/**
 * ScrollSingleTable shows a voucher object in the 费用报销单 form (GridTemplates.form) and edits it in place:
 * a click on an input cell puts its editor (text field, text area or combo box from setCellEditor) over the cell,
 * Enter and Ctrl+arrows go to the cell the template names as right / down unit, a double click in a date cell
 * opens KalendarDialog and the chosen day lands in the object, long text grows its cell and fires SingleTableDataChange.
 */
public class ScrollSingleTableTest {

	/**
	 * Used only by the third test, but cleanUp deletes it after every test.
	 */
	private static final int TEMPLATE_ID = 16001;

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		GridTemplates.deleteFromDatabase(TEMPLATE_ID);
	}

	/** the caller's object: its fields are named after the template's codes */
	public static class Voucher {
		private String name = "张三";
		private Timestamp date = Timestamp.valueOf("2026-12-10 00:00:00");
		private String kind = "差旅";
		private String amount = "120.50";
		private String memo = "去广州开会";

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Timestamp getDate() {
			return date;
		}

		public void setDate(Timestamp date) {
			this.date = date;
		}

		public String getKind() {
			return kind;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getMemo() {
			return memo;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}
	}

	@Test
	public void jaxFormIsEditedInPlaceAndFollowsTheUnits() throws Exception {
		final Voucher v = new Voucher();
		// Codes without an entry in editors (name, date and amount here) are edited in the form's
		// text field.
		final ScrollSingleTable form = new ScrollSingleTable(v, GridTemplates.tableDb(GridTemplates.form(), 1), 1);
		final List<String> changes = new ArrayList<String>();
		// Keys are column codes: the ComboBoxModel gives kind the combo box, and the JTextArea
		// gives memo the scrolling text area.
		Hashtable editors = new Hashtable();
		editors.put("kind", new DefaultComboBoxModel(new String[] { "差旅", "办公" }));
		editors.put("memo", new JTextArea());
		form.setCellEditor(editors);
		form.setSingleTableDataChange(new SingleTableDataChange() {
			public void dataChange(String key, Object value) {
				changes.add(key + "=" + value);
			}
		});
		show(form);
		SingleTable table = form.getSingleTable();
		assertEquals("2026-12-10", table.getCellValue("date"));

		click(table, cell(table, "name"), 1);
		assertTrue(form.getJTextField().isVisible());
		assertEquals("张三", form.getJTextField().getText());
		form.getJTextField().setText("李四");
		// A single KEY_RELEASED of Enter commits 李四 to the Voucher and moves to name's right unit.
		key(form.getJTextField(), KeyEvent.VK_ENTER, '\n', 0);
		assertEquals("李四", v.getName());
		assertEquals("date", table.getCurrentColCode());// name's right unit
		key(form.getJTextField(), KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_MASK);
		assertEquals("amount", table.getCurrentColCode());// date's down unit
		assertEquals("120.50", form.getJTextField().getText());

		click(table, cell(table, "kind"), 1);
		assertTrue(form.getJComBox().isVisible());
		// The combo box is placed one pixel right of the current cell's left edge.
		assertEquals(table.getCurrentRect().x + 1, form.getJComBox().getX());
		onEdt(new Runnable() {
			public void run() {
				form.getJComBox().setSelectedItem("办公");
			}
		});
		// Choosing an item writes it to the Voucher at once, with no Enter.
		assertEquals("办公", v.getKind());

		click(table, cell(table, "memo"), 1);
		assertTrue(form.getScrollTextArea().isVisible());
		int height = table.getPreferredSize().height;
		StringBuffer longText = new StringBuffer();
		// Twelve copies of a 15-character phrase make 180 characters, enough for the memo cell to
		// grow past 30 px and the form's preferred height to rise.
		for (int i = 0; i < 12; i++) {
			longText.append("往返广州的车票和三天的住宿费用");
		}
		form.getJTextArea().setText(longText.toString());
		// A key release pushes the area's whole text into the Voucher.
		key(form.getJTextArea(), KeyEvent.VK_A, 'a', 0);
		assertEquals(longText.toString(), v.getMemo());
		press(table, 5, 5);// a press on the form ends the editing
		assertFalse(form.getScrollTextArea().isVisible());
		ThNode memo = (ThNode) table.getHasCodeCell().get("memo");
		assertTrue(memo.getY2() - memo.getY1() > 30);
		assertTrue(table.getPreferredSize().height > height);
		assertTrue(changes.toString(), changes.contains("memo=" + longText));

		final SingleTable st = table;// 264 px of form on pages of 150 px
		final int[] pages = new int[2];
		// Both counts are taken in one event-thread task, so no paint runs between them.
		onEdt(new Runnable() {
			public void run() {
				pages[0] = st.getPagesCount();
				st.reFresh();
				st.reFresh();
				pages[1] = st.getPagesCount();
			}
		});
		assertEquals(pages[0], pages[1]);// a refresh does not make the printed form longer
	}

	@Test
	public void formWithoutTemplateTakesTheOneChangeTableGives() throws Exception {
		final Voucher v = new Voucher();
		final Hashtable tableDb = GridTemplates.tableDb(GridTemplates.form(), 1);
		// With -1 the form has no template. The paint into a 32 × 32 image runs in that state,
		// before changeTable gives it template 1 read by Th.readTh.
		final ScrollSingleTable form = new ScrollSingleTable(v, tableDb, -1);// -1: no template yet
		final SingleTable table = form.getSingleTable();
		onEdt(new Runnable() {
			public void run() {
				table.paintComponent(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB).getGraphics());
				form.changeTable(v, Th.readTh(0, 0, tableDb, 1), null);
			}
		});
		show(form);
		click(table, cell(table, "name"), 1);
		assertEquals("张三", form.getJTextField().getText());
	}

	@Test
	public void databaseFormDateCellTakesTheDayChosenInKalendarDialog() throws Exception {
		GridTemplates.saveToDatabase(GridTemplates.form(), TEMPLATE_ID);
		Voucher v = new Voucher();
		final ScrollSingleTable form = new ScrollSingleTable(v, DBDeal.getConnection(), TEMPLATE_ID);
		show(form);
		SingleTable table = form.getSingleTable();
		assertEquals("120.50", table.getCellValue("amount"));

		click(table, cell(table, "date"), 1);
		assertEquals("2026-12-10", form.getJTextField().getText());
		key(form.getJTextField(), KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_MASK);// to amount and back:
		key(form.getJTextField(), KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_MASK);// the date editor again
		final Rectangle r = new Rectangle(2, 2, 1, 1);
		SwingUtilities.invokeLater(new Runnable() {// the modal calendar blocks this event
			public void run() {
				form.getJTextField().dispatchEvent(new MouseEvent(form.getJTextField(), MouseEvent.MOUSE_CLICKED,
						System.currentTimeMillis(), InputEvent.BUTTON1_MASK, r.x, r.y, 2, false, MouseEvent.BUTTON1));
			}
		});
		KalendarDialog dia = null;
		// Polls every 50 ms for up to 5 s for a showing KalendarDialog.
		for (int i = 0; i < 100 && dia == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof KalendarDialog && w.isShowing()) {
					dia = (KalendarDialog) w;
				}
			}
		}
		assertTrue("calendar not shown", dia != null);
		JTable days = all(dia.getContentPane(), JTable.class).get(0);
		press(days, days.getCellRect(2, 2, true), 1);// 2026-12-15
		for (int i = 0; i < 100 && dia.isShowing(); i++) {
			Thread.sleep(50);
		}
		// The empty task returns only after the events queued before it have run, so the field and
		// the Voucher hold the chosen day before the checks.
		onEdt(new Runnable() {
			public void run() {
			}
		});
		assertFalse(dia.isShowing());// chosen once: the calendar does not open a second time
		assertEquals("2026-12-15", form.getJTextField().getText());
		assertEquals(Timestamp.valueOf("2026-12-15 00:00:00"), v.getDate());
	}

	private static Rectangle cell(SingleTable table, String code) {
		// An unknown code yields null from getHasCodeCell, and the next line then throws a
		// NullPointerException.
		ThNode n = (ThNode) table.getHasCodeCell().get(code);
		return new Rectangle(n.getX1(), n.getY1(), n.getX2() - n.getX1(), n.getY2() - n.getY1());
	}

	private static void show(final ScrollSingleTable form) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("form");
				frame.getContentPane().add(form);
				frame.setSize(600, 400);
				frame.setVisible(true);
			}
		});
		// Polls every 50 ms for up to 5 s; after that the test goes on with the table at whatever
		// width it has.
		for (int i = 0; i < 100 && form.getSingleTable().getWidth() <= 32; i++) {// sized on its first paint
			Thread.sleep(50);
		}
	}

	/**
	 * Dispatched on the event thread at the rectangle's centre, and handled before this method
	 * returns.
	 */
	private static void click(final Component c, final Rectangle r, final int count) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON1_MASK, r.x + r.width / 2, r.y + r.height / 2, count, false, MouseEvent.BUTTON1));
			}
		});
	}

	private static void press(Component c, int x, int y) throws Exception {
		// A zero-size rectangle puts the centre at (x, y) itself.
		press(c, new Rectangle(x, y, 0, 0), 1);
	}

	private static void press(final Component c, final Rectangle r, final int count) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_MASK, r.x + r.width / 2, r.y + r.height / 2, count, false, MouseEvent.BUTTON1));
			}
		});
	}

	/**
	 * Sends only KEY_RELEASED, which is the event the form's editors respond to in these tests.
	 */
	private static void key(final Component c, final int code, final char ch, final int modifiers) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), modifiers, code, ch));
			}
		});
	}

	private static void onEdt(Runnable r) throws Exception {
		// invokeAndWait returns only after the runnable, and any events it dispatched directly,
		// have run on the event thread.
		SwingUtilities.invokeAndWait(r);
	}
}
