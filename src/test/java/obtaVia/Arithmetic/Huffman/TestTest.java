/*
 * Starts User in a separate JVM with UTF-8 output, reads all it prints, then checks the exit code
 * and three pieces of the output. User runs Test.main while a daemon thread answers its
 * option-pane dialogs in order: text to encode, Yes to decode, the bits of that text rebuilt from
 * the printed codes, Yes to go on, more text, then an invalid bit string and No to end. Printed
 * output is copied into printed as it goes, which bits reads back.
 */
package obtaVia.Arithmetic.Huffman;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** 哈夫曼编码演示: 输入文字得到每个字符的编码, 输入二进制串解码, 不合法的串报错 */
public class TestTest {

	@org.junit.Test
	public void codesTextDecodesBitsAndReportsAWrongBitString() throws Exception {
		// A separate process keeps the child's dialogs and System.exit away from the test JVM, and
		// redirectErrorStream merges stderr into the output read below.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), User.class.getName()).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.getInputStream().transferTo(out);
		// transferTo returns only at end of stream; waitFor then gives the exit code.
		assertTrue("program still running", p.waitFor(30, TimeUnit.SECONDS));
		String text = out.toString("UTF-8");
		// The message holds the whole output and exit code, so a failure shows what the child
		// printed.
		assertEquals(text + "exit " + p.exitValue(), 0, p.exitValue());
		assertTrue(text, text.contains("   a------"));
		assertTrue(text, text.contains("\nabracadabra\n"));
		assertTrue(text, text.contains("\nNoValidBinaryCodeException \n"));
	}

	/** the child program: Test.main answered as a user would */
	public static class User {
		static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

		public static void main(String[] args) throws Exception {
			final PrintStream old = System.out;
			System.setOut(new PrintStream(new java.io.OutputStream() {
				public void write(int b) {
					old.write(b);
					printed.write(b);
				}
			}, true, "UTF-8"));
			Thread user = new Thread() {
				public void run() {
					try {
						type("abracadabra");
						press(0); // 是否解码？ Yes
						type(bits("abracadabra"));
						press(0); // 是否继续执行？ Yes
						type("hello");
						press(0);
						type("0102");
						press(1); // No: the program ends
					} catch (Exception e) {
						e.printStackTrace();
						System.exit(2);
					}
				}
			};
			// A daemon thread never keeps the child JVM alive after Test.main returns.
			user.setDaemon(true);
			user.start();
			Test.main(args);
		}

		/** the bits of a text, from the codes the program printed */
		static String bits(String s) throws Exception {
			StringBuffer b = new StringBuffer();
			// Each code line is three spaces, the character, six dashes and then the code, and
			// substring(10) drops that 10-character prefix: "   b------101" gives 101.
			String[] lines = printed.toString("UTF-8").split("\n");
			for (char c : s.toCharArray())
				for (String l : lines)
					if (l.startsWith("   " + c + "------"))
						b.append(l.substring(10).trim());
			return b.toString();
		}

		static void type(final String s) throws Exception {
			final JOptionPane pane = nextPane();
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					// The text goes into the pane's first text field on the event thread, then
					// button 0 confirms it.
					all(pane, JTextField.class).get(0).setText(s);
				}
			});
			click(pane, 0);
		}

		static void press(int button) throws Exception {
			click(nextPane(), button);
		}

		static void click(JOptionPane pane, int button) throws Exception {
			final JButton b = all(pane, JButton.class).get(button);
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					b.doClick();
				}
			});
			// Waits until the pane is off screen, so the next nextPane call cannot find the same
			// dialog again.
			while (pane.isShowing())
				Thread.sleep(20);
		}

		static JOptionPane nextPane() throws Exception {
			// Polls up to 500 times at 20 ms, about 10 s, for a dialog on screen.
			for (int i = 0; i < 500; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						// the dialog resets its value when its COMPONENT_SHOWN is handled: answer after that
						Thread.sleep(100);
						// An empty invokeAndWait returns only after the events already queued have
						// been handled.
						EventQueue.invokeAndWait(new Runnable() {
							public void run() {
							}
						});
						return all(w, JOptionPane.class).get(0);
					}
				Thread.sleep(20);
			}
			throw new AssertionError("no dialog");
		}
	}
}
