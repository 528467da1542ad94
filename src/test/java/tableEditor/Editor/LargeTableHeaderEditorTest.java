/*
 * Drives LargeTableHeaderEditor through its menus, canvas popup and dialogs as a user would,
 * against the database DBDeal connects to. Setup stores two small headers, 左表 and 右表, keeps their
 * ids in thids, opens the editor and finds its LargeTableHeaderCanvas. Each saved large header's
 * id goes into lthids, and teardown deletes the rows for both id lists from the p_ tables. The
 * tests compose, save, preview and reopen a large header, edit and delete a small one, and answer
 * the save question on exit. They also run with a broken connection, restoring the configured one
 * afterwards. The last test starts the editor's main as a child program and expects 退出 to end it.
 */
package tableEditor.Editor;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tableEditor.Editor.UserActions.*;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obtaVia.IO.Config.ConfigurationFile;
import sun.beans.editors.ColorEditor;
import tableEditor.DataDeal.DBDeal;
import tableEditor.Parameter.Parameter;

/**
 * LargeTableHeaderEditor composing a large header of two stored small headers, and PreviewDialog showing it.
 */
public class LargeTableHeaderEditorTest {

	private LargeTableHeaderEditor editor;
	/**
	 * Set in setup to the last LargeTableHeaderCanvas among the editor's components; the popup
	 * helpers press on it.
	 */
	private LargeTableHeaderCanvas canvas;
	/**
	 * Ids of the small headers stored in setup, in order: thids.get(0) is 左表, thids.get(1) is 右表.
	 */
	private final List<Integer> thids = new ArrayList<Integer>();
	/**
	 * Filled only after 保存大表头, so in tests that never save, teardown has no large-header ids to
	 * delete.
	 */
	private final List<Integer> lthids = new ArrayList<Integer>();

	@Before
	public void open() throws Exception {
		for (String name : new String[] { "左表", "右表" }) {
			TableHeader th = new TableHeader(1, 2, 30, 40);
			th.setName(name);
			assertTrue(th.saveToDatabase(DBDeal.getConnection()));
			thids.add(th.getid());
		}
		onEdt(new Runnable() {
			public void run() {
				editor = new LargeTableHeaderEditor();
				editor.setVisible(true);
			}
		});
		waitShowing(editor);
		sync();
		for (Component k : all(editor)) {
			if (k instanceof LargeTableHeaderCanvas) {
				canvas = (LargeTableHeaderCanvas) k;
			}
		}
	}

	@After
	public void close() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				canvas.lth = null; // nothing left to ask about
				editor.dispose();
			}
		});
		// Rows are deleted by the collected ids, large-header tables first and then the
		// small-header tables; each list holds only ids this class created.
		deleteRows("p_large_th", "lthid", lthids);
		deleteRows("p_lth_des", "lthid", lthids);
		deleteRows("p_th", "thid", thids);
		deleteRows("p_th_node", "thid", thids);
		deleteRows("p_th_weight", "thid", thids);
	}

	/**
	 * Right-presses the canvas at (x, y), takes the editor's popup ivjPopupMenu1, fails if the
	 * labelled item is disabled, clicks it and waits for queued events. The popup is returned so a
	 * caller can read the enabled state this press gave to other items.
	 */
	private PopupMenu popupItem(int x, int y, String label) throws Exception {
		rightPress(canvas, x, y);
		PopupMenu p = popup(editor, "ivjPopupMenu1");
		MenuItem item = item(p, label);
		assertTrue(label + " enabled", item.isEnabled());
		click(item);
		sync();
		return p;
	}

	/**
	 * Selects the item in the named Choice whose text starts with the id and a space, presses 确定
	 * and waits for the dialog to close. The space keeps id 12 from matching an item "123 ...";
	 * when several items match, the last one wins.
	 */
	private void chooseInDialog(String title, String choice, String id) throws Exception {
		Window d = window(title);
		final Choice ch = (Choice) named(d, choice);
		int found = -1;
		for (int i = 0; i < ch.getItemCount(); i++) {
			if (ch.getItem(i).startsWith(id + " ")) {
				found = i;
			}
		}
		// If no item starts with the id, index stays -1, which Choice.select rejects as out of
		// range.
		final int index = found;
		onEdt(new Runnable() {
			public void run() {
				ch.select(index);
			}
		});
		click(button(d, "确定"));
		waitClosed(d);
	}

	/** 添加表头 at (x,y) from the canvas popup, then 选表头 picks the stored small header */
	private void addSmallHeader(int x, int y, int thid) throws Exception {
		// After 添加表头 at (x, y), a left click at (x + 10, y + 10) comes before the second right
		// press at that same point, where 选表头 must be enabled.
		popupItem(x, y, "添加表头");
		leftClick(canvas, x + 10, y + 10, 0);
		PopupMenu p = popupItem(x + 10, y + 10, "选表头");
		assertFalse("the right press set up the popup: nothing stored to edit yet", item(p, "编辑表头").isEnabled());
		chooseInDialog("选表头", "Choice11", String.valueOf(thid));
	}

	@Test
	public void composedLargeHeaderIsSavedPreviewedAndOpenedAgain() throws Exception {
		click(menuItem(editor, "大表头", "新建大表头"));
		sync();
		// Pressed at x = 62 and 262; the preview later holds start x 60 and 260 for the two
		// headers.
		addSmallHeader(62, 62, thids.get(0));
		addSmallHeader(262, 62, thids.get(1)); // side by side: the same start_y

		click(menuItem(editor, "大表头", "大表头属性"));
		Window attr = window("大表头属性框");
		type((TextField) named(attr, "lthname"), "组合表头");
		type((TextField) named(attr, "lthtitle"), "标题");
		ColorEditor text = (ColorEditor) named(attr, "textcolor");
		click(button(text, "..."));
		JDialog pick = (JDialog) window("选择颜色");
		for (Component k : all(pick.getContentPane())) {
			if (k instanceof JColorChooser) {
				final JColorChooser cc = (JColorChooser) k;
				onEdt(new Runnable() {
					public void run() {
						cc.setColor(Color.red);
					}
				});
			}
		}
		final JDialog p = pick;
		onEdt(new Runnable() {
			public void run() {
				p.getRootPane().getDefaultButton().doClick();
			}
		});
		waitClosed(pick);
		click(button(attr, "确定"));
		waitClosed(attr);

		// After saving, the canvas header's thid is the new lthid, and a value above zero marks it
		// stored. It is recorded for teardown before any later assertion can fail.
		click(menuItem(editor, "大表头", "保存大表头"));
		sync();
		int lthid = canvas.getLargeTableHeader().getThid();
		assertTrue(lthid > 0);
		lthids.add(lthid);

		click(menuItem(editor, "大表头", "预览"));
		click(button(window("消息框"), "是"));
		Window preview = window("预览");
		PreviewCanvas pc = null;
		for (Component k : all(preview)) {
			if (k instanceof PreviewCanvas) {
				pc = (PreviewCanvas) k;
			}
		}
		// The PreviewCanvas receives its Lth some time after the window shows, so the test polls
		// every 20 ms for at most 5 s. A timeout leaves lth null and fails the next assertion.
		long end = System.currentTimeMillis() + 5000;
		while (pc.getLth() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		sync();
		Lth lth = pc.getLth();
		assertNotNull(lth);
		assertEquals("标题", lth.title);
		assertEquals(2, lth.ths.length);
		assertEquals("左表", lth.ths[0].getName());
		assertEquals("右表", lth.ths[1].getName());
		assertEquals(60, lth.ths[0].getStartX());
		assertEquals(260, lth.ths[1].getStartX());
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(preview, WindowEvent.WINDOW_CLOSING));
		waitClosed(preview);

		Statement st = DBDeal.getConnection().createStatement();
		ResultSet rs = st.executeQuery("select name, text_color from p_large_th where lthid=" + lthid);
		assertTrue(rs.next());
		assertEquals("组合表头", rs.getString(1));
		assertEquals(Color.red.getRGB(), rs.getInt(2));
		st.close();
		DBDeal.getConnection().commit();

		LargeTableHeader before = canvas.getLargeTableHeader();
		click(menuItem(editor, "大表头", "打开大表头"));
		click(button(window("消息框"), "否"));
		chooseInDialog("打开大表头", "Choice1", String.valueOf(lthid));
		assertTrue(before != canvas.getLargeTableHeader());
		// Three nodes for two small headers here, and one left after the only header is deleted in
		// the next test, fit one node plus one per small header: 1 + 2 = 3 and 1 + 0 = 1.
		assertEquals(3, canvas.getLargeTableHeader().getNodeList().size());
		assertEquals("组合表头", canvas.getLargeTableHeader().getName());
	}

	@Test
	public void smallHeaderIsEditedInTableHeaderEditorAndDeleted() throws Exception {
		click(menuItem(editor, "大表头", "新建大表头"));
		sync();
		addSmallHeader(62, 62, thids.get(1));

		popupItem(72, 72, "编辑表头");
		final TableHeaderEditor the = (TableHeaderEditor) window("表头编辑器");
		try {
			assertEquals("右表", the.getTableHeaderCanvas1().getTableHeader().getName());
			assertEquals(2, the.getTableHeaderCanvas1().getTableHeader().node_list.size());
		} finally {
			// Runs even when an assertion fails, so the small-header editor does not outlive the
			// test; its header is cleared before dispose, as close does for the canvas.
			onEdt(new Runnable() {
				public void run() {
					the.getTableHeaderCanvas1().th = null;
					the.dispose();
				}
			});
		}

		popupItem(72, 72, "删除表头");
		assertEquals(1, canvas.getLargeTableHeader().getNodeList().size());
	}

	/** 退出 and the window's close box ask about the open header first: 取消 keeps the editor shown with its header, 否 disposes the editor */
	@Test
	public void exitAsksToSaveTheOpenHeader() throws Exception {
		// Both close routes are tried with 取消 first, because only an answer that keeps the editor
		// lets the next route run on it. 否 comes last because it disposes the editor.
		click(menuItem(editor, "大表头", "新建大表头"));
		click(menuItem(editor, "大表头", "退出"));
		click(button(window("消息框"), "取消"));
		sync();
		assertTrue(editor.isShowing());
		assertNotNull(canvas.getLargeTableHeader());
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));
		click(button(window("消息框"), "取消"));
		sync();
		assertTrue(editor.isShowing());
		assertNotNull(canvas.getLargeTableHeader());
		click(menuItem(editor, "大表头", "退出"));
		click(button(window("消息框"), "否"));
		sync();
		assertFalse(editor.isDisplayable());
		assertNull(canvas.getLargeTableHeader());
	}

	/** without a database connection 打开大表头 and 选表头 still show their dialogs, with the error */
	@Test
	public void openWithoutDatabaseShowsTheError() throws Exception {
		// With the driver class set to no.such.Driver, both dialogs are expected to open anyway,
		// showing 读取数据库有错！ in their labels.
		DBDeal.setConnection("jdbc:postgresql://localhost/none", "no.such.Driver", "", "");
		try {
			click(menuItem(editor, "大表头", "打开大表头"));
			Window open = window("打开大表头");
			assertEquals("读取数据库有错！", ((Label) named(open, "Label11")).getText());
			click(button(open, "取消"));
			waitClosed(open);
			click(menuItem(editor, "大表头", "新建大表头"));
			sync();
			popupItem(62, 62, "添加表头");
			leftClick(canvas, 72, 72, 0);
			popupItem(72, 72, "选表头");
			Window select = window("选表头");
			assertEquals("读取数据库有错！", ((Label) named(select, "Label111")).getText());
			click(button(select, "取消"));
			waitClosed(select);
		} finally {
			// The configured connection is restored from the configuration file even when an
			// assertion fails, so later tests reach the database again.
			DBDeal.setConnection(config(Parameter.URL_VAR), config(Parameter.DRIVER_VAR), config(Parameter.USER_VAR),
					config(Parameter.PASSWORD_VAR));
		}
	}

	/**
	 * Reads the key from the DB_SESION section of Parameter.CONFIG_PATH, with an empty string as
	 * the default.
	 */
	private static String config(String key) throws Exception {
		return ConfigurationFile.getProfileString(Parameter.CONFIG_PATH, Parameter.DB_SESION, key, "");
	}

	/** started on its own, 退出 ends the program */
	@Test
	public void exitEndsTheProgramStartedFromMain() throws Exception {
		endsByItself(ExitFromMenu.class);
	}

	/** the child program: LargeTableHeaderEditor.main, then 退出 from its menu */
	public static class ExitFromMenu {
		public static void main(String[] args) throws Exception {
			LargeTableHeaderEditor.main(args);
			// The editor's frame is found by its class, and 退出 is clicked on it; the 15 s sleep
			// gives 退出 time to end the process.
			click(menuItem((java.awt.Frame) shown(LargeTableHeaderEditor.class), "大表头", "退出"));
			Thread.sleep(15000);
			System.exit(3); // 退出 did not end it
		}
	}
}
