/*
 * Creates a two-row, three-column header in a shown TableHeaderEditor and works its 打印边界设置 menu:
 * the printer dialog, setting and dragging the print border, its show and preview checkboxes,
 * saving with the header, and cancelling. Expected rectangles start at the header's start point
 * and use the page's visual width and height from the editor's print machine. Saved values are
 * read back from the database through Th.getPrintBorder. The header id is recorded only once
 * saved, so clean-up deletes rows only when the test got that far.
 */
package tableEditor.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static obtaVia.TestWindows.all;
import static tableEditor.Editor.UserActions.button;
import static tableEditor.Editor.UserActions.click;
import static tableEditor.Editor.UserActions.closeEditor;
import static tableEditor.Editor.UserActions.deleteRows;
import static tableEditor.Editor.UserActions.menuItem;
import static tableEditor.Editor.UserActions.mouse;
import static tableEditor.Editor.UserActions.named;
import static tableEditor.Editor.UserActions.onEdt;
import static tableEditor.Editor.UserActions.showEditor;
import static tableEditor.Editor.UserActions.sync;
import static tableEditor.Editor.UserActions.type;
import static tableEditor.Editor.UserActions.waitClosed;
import static tableEditor.Editor.UserActions.window;

import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Collections;

import javax.swing.JLabel;

import obtaVia.PrintSet.PrintBorder;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;

/**
 * TableHeaderEditor's menu 打印边界设置 on the print host: 选择打印机 (the print settings dialog), 设置边界 and dragging
 * the red rectangle, 是否显示打印边界, 预览打印边界, 取消边界设置; the border is saved with the header (保存表头).
 */
public class TableHeaderEditorPrintBorderTest {

	private TableHeaderEditor editor;
	/**
	 * -1 until 保存表头 has given the header an id; saved() and clean-up read it.
	 */
	private int id = -1;

	@Before
	public void open() throws Exception {
		editor = showEditor();
	}

	@After
	public void close() throws Exception {
		closeEditor(editor);
		TestWindows.disposeAll();
		// Rows are deleted only for a header that was saved.
		if (id != -1) {
			for (String table : new String[] { "p_th", "p_th_node", "p_th_weight" }) {
				deleteRows(table, "thid", Collections.singletonList(id));
			}
		}
	}

	/**
	 * setState alone sends no ItemEvent, so the event a user's click would send is posted after
	 * it; sync waits until the editor has handled it.
	 */
	private void check(String item, final boolean state) throws Exception {
		final CheckboxMenuItem m = (CheckboxMenuItem) menuItem(editor, "打印边界设置", item);
		onEdt(new Runnable() {
			public void run() {
				m.setState(state);
			}
		});
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new ItemEvent(m, ItemEvent.ITEM_STATE_CHANGED, m, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		sync();
	}

	/**
	 * A fresh read of the stored border for id, not the canvas's object.
	 */
	private PrintBorder saved() {
		return new Th().getPrintBorder(DBDeal.getConnection(), id);
	}

	@Test
	public void printBorderIsSetDraggedShownSavedWithTheHeaderAndCancelled() throws Exception {
		click(menuItem(editor, "表头", "新建表头"));
		Window d = window("新建表头");
		type((TextField) named(d, "TextField41"), "打印边界");
		type((TextField) named(d, "TextField2"), "2");
		type((TextField) named(d, "TextField3"), "3");
		click(button(d, "确定"));
		waitClosed(d);
		final TableHeaderCanvas canvas = editor.getTableHeaderCanvas1();
		// The page's visual size, read once; every expected rectangle uses it.
		int visualW = editor.getMachinePrint().getPageVisualW();
		int visualH = editor.getMachinePrint().getPageVisualH();

		// 选择打印机: the print settings of the print host's default printer; closing them shows the paper's area
		click(menuItem(editor, "打印边界设置", "选择打印机"));
		final Window printSet = window("打印设置");
		boolean printer = false;
		for (Component k : all(printSet)) {
			// The dialog counts as showing the print host's printer when one of its JLabels reads
			// PDF.
			printer |= k instanceof JLabel && "PDF".equals(((JLabel) k).getText());
		}
		assertTrue("the print host's printer is shown", printer);
		// The dialog is closed on the event thread, as the window manager would close it;
		// afterwards the canvas holds the paper's rectangle at the header's start.
		onEdt(new Runnable() {
			public void run() {
				printSet.dispatchEvent(new WindowEvent(printSet, WindowEvent.WINDOW_CLOSING));
			}
		});
		waitClosed(printSet);
		assertEquals(new Rectangle(canvas.th.start_x, canvas.th.start_y, visualW, visualH), canvas.rectPrintMachineBorder);

		// 设置边界: the red rectangle starts as the paper's printable area; its lower right corner is dragged
		check("设置边界", true);
		// The same PrintBorder object is read after each later action, so the assertions on border
		// see the values the canvas writes into it.
		PrintBorder border = canvas.getPrintBorder();
		assertEquals(new Rectangle(canvas.th.start_x, canvas.th.start_y, visualW, visualH),
				new Rectangle(border.x, border.y, border.width, border.height));
		int cornerX = border.x + border.width;
		int cornerY = border.y + border.height;
		// Moving onto the lower right corner gives the SE resize cursor; pressing there and
		// releasing at border.x + 300, border.y + 200 makes the rectangle 300 wide and 200 high,
		// whatever its start.
		mouse(canvas, MouseEvent.MOUSE_MOVED, cornerX, cornerY);
		assertEquals(Cursor.SE_RESIZE_CURSOR, canvas.getCursor().getType());
		mouse(canvas, MouseEvent.MOUSE_PRESSED, cornerX, cornerY);
		mouse(canvas, MouseEvent.MOUSE_DRAGGED, border.x + 300, border.y + 200);
		mouse(canvas, MouseEvent.MOUSE_RELEASED, border.x + 300, border.y + 200);
		assertEquals(300, border.width);
		assertEquals(200, border.height);

		// 是否显示打印边界 sets isShowBorder; switching 预览打印边界 off clears rectPrintMachineBorder, and
		// switching it on restores the paper's rectangle.
		check("是否显示打印边界", true);
		assertTrue(border.isShowBorder);
		check("预览打印边界", false);
		assertNull(canvas.rectPrintMachineBorder);
		check("预览打印边界", true);
		assertEquals(new Rectangle(canvas.th.start_x, canvas.th.start_y, visualW, visualH), canvas.rectPrintMachineBorder);

		click(menuItem(editor, "表头", "保存表头"));
		sync();
		// Saving the header also stores the border, so the database copy has the dragged size and
		// the show flag.
		id = canvas.getTableHeader().getid();
		assertTrue(id > 0);
		PrintBorder saved = saved();
		assertEquals(300, saved.width);
		assertEquals(200, saved.height);
		assertTrue(saved.isShowBorder);

		// 取消边界设置: no border, saved at once
		click(menuItem(editor, "打印边界设置", "取消边界设置"));
		// The width of 0 holds both in the canvas's live border object and in the database row.
		sync();
		assertFalse(canvas.isPrintSet());
		assertEquals(0, border.width);
		assertEquals(0, saved().width);
	}
}
