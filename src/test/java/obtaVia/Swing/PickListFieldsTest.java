package obtaVia.Swing;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import static obtaVia.Swing.MaskedFieldsTest.type;

/**
 * The pick-list fields started from their mains: typing shows the candidates under the field, the arrow keys
 * choose one, Enter takes it; the list's window takes no focus, so the keys stay in the field.
 */
public class PickListFieldsTest {

	@After
	public void disposeWindows() throws Exception {
		// Closes every window the mains opened, so the next test's frameContent finds only its own
		// frame.
		TestWindows.disposeAll();
	}

	/** CompleterPymInput: "sz" by pinyin lists 孙哲 and 数组; Down, Enter takes 数组 whole and hands it to the CompleterDo */
	@Test
	public void completerPymInputTakesAPinyinMatchWhole() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			CompleterPymInput.main(new String[0]);
			JTextComponent field = (JTextComponent) frameContent(0);
			type(field, "sz");
			// The field upper-cases what is typed.
			assertEquals("SZ", field.getText());
			JList list = showingList();
			assertEquals(2, list.getModel().getSize());
			// Entries read "name ---- code".
			assertEquals("孙哲 ---- 003", list.getModel().getElementAt(0).toString());
			// These completer fields act on key press; the InfoInput fields and PymInputPane act
			// on release.
			press(field, KeyEvent.VK_DOWN, 0);
			press(field, KeyEvent.VK_ENTER, 0);
			assertEquals("数组 ---- 009", field.getText());
		} finally {
			System.setOut(old);
		}
		// Checked after System.out is restored. CompleterDo printed the chosen entry.
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("数组 ---- 009"));
	}

	/** CompleterTextField: a number takes the entry at that place, letters complete the name */
	@Test
	public void completerTextFieldTakesByNumberAndByPrefix() throws Exception {
		CompleterTextField.main(new String[0]);
		JTextComponent field = (JTextComponent) frameContent(0);
		type(field, "3");
		// A number picks the entry at that place.
		assertEquals("空送 ---- 3", showingList().getModel().getElementAt(0).toString());
		press(field, KeyEvent.VK_ENTER, 0);
		assertEquals("空送 ---- 3", field.getText());

		field.setText("");
		type(field, "充隔");
		press(field, KeyEvent.VK_ENTER, 0);
		assertEquals("充隔离运行 ---- 14", field.getText());
	}

	/** InfoInputTextField: a typed number and Enter takes that entry; Ctrl opens the list, Down and Enter take the next */
	@Test
	public void infoInputTextFieldTakesByNumberAndFromTheList() throws Exception {
		InfoInputTextField.main(new String[0]);
		final InfoInputTextField field = (InfoInputTextField) frameContent(0);
		type(field, "3");
		// This field acts on key release.
		release(field, KeyEvent.VK_ENTER, 0);
		assertEquals("空送", field.getText());

		field.setText("");
		release(field, KeyEvent.VK_CONTROL, 0);
		// The list is shown but cannot take focus, so later keys still go to the field.
		assertTrue(field.getJDialog().isVisible() && !field.getJDialog().isFocusableWindow());
		// The list opens on its first entry; Down moves to the second, and the field gets only the
		// phrase.
		assertEquals("1  －－  供客", field.getJList().getSelectedValue());
		release(field, KeyEvent.VK_DOWN, 0);
		release(field, KeyEvent.VK_ENTER, 0);
		assertEquals("利回", field.getText());
	}

	/** InfoInputDia: Ctrl opens the phrase list at the caret, Down and Shift+Enter insert the phrase */
	@Test
	public void infoInputDiaInsertsAPhraseFromTheList() throws Exception {
		InfoInputDia dia = startInfoInputDia();
		JTextPane pane = dia.getJTextPane();
		type(pane, "车次 ");
		release(pane, KeyEvent.VK_CONTROL, 0);
		assertTrue(dia.getJDialog().isVisible() && !dia.getJDialog().isFocusableWindow());
		release(pane, KeyEvent.VK_DOWN, 0);
		// Shift+Enter inserts the phrase at the caret, after "车次 ".
		release(pane, KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK);
		assertEquals("车次 利回", dia.getInfo());
	}

	/** InfoInputDia: Up with no phrase chosen yet chooses the last one */
	@Test
	public void infoInputDiaUpWithNothingChosenGoesToTheLastPhrase() throws Exception {
		InfoInputDia dia = startInfoInputDia();
		release(dia.getJTextPane(), KeyEvent.VK_UP, 0);
		// Up with nothing chosen selects index size - 1.
		assertEquals(dia.getListModel().size() - 1, dia.getJList().getSelectedIndex());
	}

	/** PymInputPane: "l" lists the stations whose pinyin starts with L; Down and Enter fill in name and telegraph code */
	@Test
	public void pymInputPaneFillsNameAndCode() throws Exception {
		PymInputPane.main(new String[0]);
		PymInputPane pym = (PymInputPane) frameContent(0);
		UpperCaseField zm = pym.getJTextField_zm();
		type(zm, "l");
		// type() only inserts the letter; the list is filled on the key release.
		release(zm, KeyEvent.VK_L, 0);
		assertTrue(pym.getJDialog_pym().isVisible() && !pym.getJDialog_pym().isFocusableWindow());
		assertEquals(2, pym.getJList_pym().getModel().getSize());
		release(zm, KeyEvent.VK_DOWN, 0);
		release(zm, KeyEvent.VK_ENTER, 0);
		assertEquals("连战", pym.getStationName());
		assertEquals("004", pym.getStationCode());
	}

	private static InfoInputDia startInfoInputDia() throws Exception {
		InfoInputDia.main(new String[0]);
		InfoInputDia dia = null;
		// Takes the showing InfoInputDia that main opened.
		for (Window w : Window.getWindows())
			if (w instanceof InfoInputDia && w.isShowing())
				dia = (InfoInputDia) w;
		assertNotNull(dia);
		return dia;
	}

	private static Component frameContent(final int i) throws Exception {
		final Component[] c = new Component[1];
		onEdt(new Runnable() {
			public void run() {
				// The last showing JFrame wins, so the test relies on @After having disposed
				// earlier ones.
				for (Frame f : Frame.getFrames())
					if (f.isShowing() && f instanceof JFrame)
						c[0] = ((JFrame) f).getContentPane().getComponent(i);
			}
		});
		assertNotNull(c[0]);
		return c[0];
	}

	private static JList showingList() throws Exception {
		final JList[] found = new JList[1];
		onEdt(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows())
					for (JList l : all(w, JList.class))
						if (l.isShowing() && found[0] == null)
							found[0] = l;
			}
		});
		assertNotNull("candidate list shown", found[0]);
		return found[0];
	}

	private static void press(Component c, int code, int mods) throws Exception {
		key(c, KeyEvent.KEY_PRESSED, code, mods);
	}

	private static void release(Component c, int code, int mods) throws Exception {
		key(c, KeyEvent.KEY_RELEASED, code, mods);
	}

	private static void key(final Component c, final int id, final int code, final int mods) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				// Press and release events carry a key code, not a character.
				c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), mods, code, KeyEvent.CHAR_UNDEFINED));
			}
		});
		// An empty task queued after the event waits until anything the handler queued with
		// invokeLater has run.
		onEdt(new Runnable() {
			public void run() {
			}
		});
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
