package tableEditor.Editor;

import static obtaVia.TestWindows.all;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;

import obtaVia.PrintSet.PrintBorder;

import tableEditor.DataDeal.DBDeal;

/**
 * What a user does with the editors' AWT windows, done by posting the same events to the event queue:
 * menu and button clicks, typing into fields, mouse clicks on the canvases. Modal dialogs keep
 * dispatching posted events, so a test can answer them once they show.
 */
public final class UserActions {

	private UserActions() {
	}

	/** a click on a menu item or button (an ActionEvent from it) */
	static void click(Object source) {
		// Posting returns at once, so a modal dialog opened by the action can still be answered
		// from the test thread.
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
	}

	/** waits until every event posted so far has been handled */
	static void sync() throws Exception {
		// An empty task queued now runs only after every event queued before it.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** a TableHeaderEditor shown as its main shows it */
	static TableHeaderEditor showEditor() throws Exception {
		// A one-element array carries the editor out of the anonymous Runnable.
		final TableHeaderEditor[] editor = new TableHeaderEditor[1];
		onEdt(new Runnable() {
			public void run() {
				editor[0] = new TableHeaderEditor();
				editor[0].setVisible(true);
			}
		});
		// The frame may show only after setVisible returns, and sync lets the events from showing
		// run before the test acts.
		waitShowing(editor[0]);
		sync();
		return editor[0];
	}

	/** closes the editor without its question about the header */
	static void closeEditor(final TableHeaderEditor editor) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				editor.getTableHeaderCanvas1().th = null; // nothing left to ask about
				editor.dispose();
			}
		});
	}

	/**
	 * the id -> template Hashtable of a .jax file: th under id, saved by 另存表头为文件 of an editor holding it, with
	 * the print border 打印边界设置 leaves
	 */
	public static Hashtable fileTemplate(final TableHeader th, int id, final int printWidth, final int printHeight) throws Exception {
		final TableHeaderEditor[] e = new TableHeaderEditor[1];
		// The id is set before the save, so the returned Hashtable holds the template under that
		// id.
		th.setThid(id);
		onEdt(new Runnable() {
			public void run() {
				e[0] = new TableHeaderEditor();
				// The print size goes on the canvas's PrintBorder before saving, so the file
				// carries these margins.
				PrintBorder pb = e[0].getTableHeaderCanvas1().getPrintBorder();
				pb.width = printWidth;
				pb.height = printHeight;
				e[0].getTableHeaderCanvas1().setTableHeader(th);
			}
		});
		File f = File.createTempFile("header", ".jax");
		// Only the unique name is kept; the save creates the file itself.
		f.delete();
		saveToFile(e[0], f);
		closeEditor(e[0]);
		Hashtable t = Th.getHashTableDataBase(f.getPath());
		// The Hashtable is read in full before the file is deleted.
		f.delete();
		return t;
	}

	/** 另存表头为文件 into f, chosen in the editor's file chooser */
	static void saveToFile(TableHeaderEditor e, final File f) throws Exception {
		click(menuItem(e, "表头", "另存表头为文件"));
		// The chooser is driven only after 保存表格 shows, so approveSelection reaches a chooser on
		// screen.
		window("保存表格");
		final JFileChooser fc = e.getFileChooser();
		onEdt(new Runnable() {
			public void run() {
				fc.setSelectedFile(f);
				fc.approveSelection();
			}
		});
		sync();
	}

	static MenuItem menuItem(Frame f, String menu, String item) {
		MenuBar mb = f.getMenuBar();
		for (int i = 0; i < mb.getMenuCount(); i++) {
			Menu m = mb.getMenu(i);
			if (m.getLabel().equals(menu)) {
				return item(m, item);
			}
		}
		throw new AssertionError("no menu " + menu);
	}

	static MenuItem item(Menu m, String item) {
		for (int j = 0; j < m.getItemCount(); j++) {
			if (item.equals(m.getItem(j).getLabel())) {
				return m.getItem(j);
			}
		}
		throw new AssertionError("no menu item " + item);
	}

	/** the canvas popup menu an editor keeps in a private field */
	static PopupMenu popup(Object editor, String field) throws Exception {
		java.lang.reflect.Field f = editor.getClass().getDeclaredField(field);
		// The field is private, so reflection needs setAccessible.
		f.setAccessible(true);
		return (PopupMenu) f.get(editor);
	}

	/** waits (up to 5 s) for a showing window with this title */
	static Window window(String title) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				// Only Dialog and Frame have titles; any other window gets null and never matches.
				String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
				if (w.isShowing() && title.equals(t)) {
					return w;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("window not shown: " + title);
	}

	static void waitShowing(Component c) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!c.isShowing()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not shown: " + c);
			}
			Thread.sleep(20);
		}
	}

	static void waitClosed(Window w) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (w.isShowing()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("still shown: " + w);
			}
			Thread.sleep(20);
		}
		// Events queued by the close are handled before the caller goes on.
		sync();
	}

	static Component named(Container c, String name) {
		for (Component k : all(c)) {
			if (name.equals(k.getName())) {
				return k;
			}
		}
		throw new AssertionError("no component " + name);
	}

	static Button button(Container c, String label) {
		for (Component k : all(c)) {
			// Hidden buttons with the same label are skipped.
			if (k instanceof Button && label.equals(((Button) k).getLabel()) && k.isVisible()) {
				return (Button) k;
			}
		}
		throw new AssertionError("no button " + label);
	}

	static void swingButton(Container c, final String text) throws Exception {
		for (Component k : all(c)) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
				final AbstractButton b = (AbstractButton) k;
				onEdt(new Runnable() {
					public void run() {
						b.doClick();
					}
				});
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** types text into an AWT field: the new text and the TextEvent the field sends */
	static void type(final TextComponent t, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				t.setText(text);
			}
		});
		// The TextEvent is posted so the field's listeners run as they do for typing; sync waits
		// for them.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
		sync();
	}

	/** a left click (with CTRL_MASK for ctrl-click) as the canvases see it: press and release */
	static void leftClick(final Component c, final int x, final int y, final int extra) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				// BUTTON1_MASK is the old modifier mask; extra adds, for example, CTRL_MASK.
				int mods = InputEvent.BUTTON1_MASK | extra;
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, mods, x, y, 1, false, MouseEvent.BUTTON1));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, mods, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/** a mouse event of this id on the canvas; a left-button one unless it is a move */
	static void mouse(final Component c, final int id, final int x, final int y) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				// A move carries neither a button nor modifiers; every other id gets the left
				// button.
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_MOVED ? 0
						: InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, id == MouseEvent.MOUSE_MOVED ? 0 : MouseEvent.BUTTON1));
			}
		});
	}

	/** a right-button press, the popup trigger of X11 */
	static void rightPress(final Component c, final int x, final int y) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				// The true argument marks the press as the popup trigger; no release is sent.
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, x, y, 1, true, MouseEvent.BUTTON3));
			}
		});
	}

	/**
	 * runs a main class in a child JVM (System.exit must not reach the test JVM) and asserts that the
	 * program ends by itself, with exit code 0
	 */
	static void endsByItself(Class<?> main) throws Exception {
		// The child uses the same java and class path as the test JVM, so it finds the test
		// classes; output is discarded so a full pipe cannot stall it.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), main.getName())
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		boolean ended = p.waitFor(20, java.util.concurrent.TimeUnit.SECONDS);
		if (!ended) {
			// A child still running after 20 s is killed, so no window outlives the test.
			p.destroyForcibly().waitFor();
		}
		org.junit.Assert.assertTrue("program still running", ended);
		// This is read only after the child has ended; the 3 from ExitFromMenu fails here.
		org.junit.Assert.assertEquals(0, p.exitValue());
	}

	/** in a child program: waits (up to 10 s) for a showing window of this class */
	static Window shown(Class<?> c) throws Exception {
		// 10 s, not 5, because the child JVM also has to start.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (c.isInstance(w) && w.isShowing()) {
					return w;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("not shown: " + c);
	}

	/** removes the small and large headers with these ids from the database (test clean-up) */
	static void deleteRows(String table, String idColumn, List<Integer> ids) throws Exception {
		// An empty list would give "()", which is not valid SQL, so it returns first.
		if (ids.isEmpty()) {
			return;
		}
		Connection con = DBDeal.getConnection();
		Statement st = con.createStatement();
		// For example, ids [12, 15] become "(12, 15)" for the in clause.
		String in = ids.toString().replace('[', '(').replace(']', ')');
		st.executeUpdate("delete from " + table + " where " + idColumn + " in " + in);
		st.close();
		con.commit();
	}

	/** the cells of a header, one "lux,luy,rdx,rdy text" line each, sorted */
	static List<String> cells(TableHeader th) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < th.node_list.size(); i++) {
			TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(i);
			// Both cells() overloads build the same line format, so a TableHeader and a Th can be
			// compared.
			l.add(n.lugx + "," + n.lugy + "," + n.rdgx + "," + n.rdgy + " " + n.getText());
		}
		Collections.sort(l);
		return l;
	}

	static List<String> cells(Th th) {
		List<String> l = new ArrayList<String>();
		for (ThNode n : th.getNodes()) {
			l.add(n.lux + "," + n.luy + "," + n.rdx + "," + n.rdy + " " + n.getText());
		}
		Collections.sort(l);
		return l;
	}
}
