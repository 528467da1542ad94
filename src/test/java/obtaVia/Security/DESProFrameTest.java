/*
 * Drives DESProFrame through its two file buttons. jButton2 encrypts a temp file and jButton1
 * decrypts the result; each picks its file in the chooser dialog the button opens, then waits for
 * the frame's report line. The output is written under the input's name into the working
 * directory, so decryption overwrites the encrypted file, and that file is compared with the
 * original bytes.
 */
package obtaVia.Security;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DESProFrameTest {
	private DESProFrame frame;
	private File original;
	private File written;

	@Before
	public void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new DESProFrame("zhang san");
			frame.setVisible(true);
		});
		original = File.createTempFile("DESProFrameTest", ".bin");
		// the frame writes its result under the same name into the working directory
		written = new File(".", original.getName());
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
		original.delete();
		written.delete();
	}

	/** Presses the button, picks the file in the open dialog and waits until the frame reports the result. */
	private void pressAndChoose(JButton button, File file, String reportedLine) throws Exception {
		// The click runs later on the event thread because the modal chooser it opens would block
		// invokeAndWait until it closed.
		SwingUtilities.invokeLater(button::doClick);
		JFileChooser chooser = null;
		// Polls up to 200 × 25 ms = 5 s for a showing JDialog and takes the first JFileChooser
		// inside it.
		for (int i = 0; i < 200 && chooser == null; i++) {
			Thread.sleep(25);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					chooser = all(w, JFileChooser.class).get(0);
				}
			}
		}
		JFileChooser found = chooser;
		SwingUtilities.invokeAndWait(() -> {
			found.setSelectedFile(file);
			found.approveSelection();
		});
		// Waits up to 5 s for the report line. On timeout it returns quietly, and the caller's
		// assertions decide the outcome.
		for (int i = 0; i < 200 && !frame.infTextArea.getText().contains(reportedLine); i++) {
			Thread.sleep(25);
		}
	}

	@Test
	public void encryptThenDecryptGivesOriginalBytes() throws Exception {
		// 3001 bytes is not a multiple of 8, so 7 padding bytes make 3008. The UTF-8 text copied
		// to the front is what the test checks no longer appears.
		byte[] content = new byte[3001];
		new Random(7).nextBytes(content);
		byte[] chinese = "加密解密".getBytes("UTF-8");
		System.arraycopy(chinese, 0, content, 0, chinese.length);
		Files.write(original.toPath(), content);

		pressAndChoose(frame.jButton2, original, "文件" + original.getName() + "已生成在程序当前目录下！");
		byte[] encrypted = Files.readAllBytes(written.toPath());
		assertEquals(3008, encrypted.length); // DES/ECB/PKCS5Padding: padded to 8-byte blocks
		assertFalse(new String(encrypted, "ISO-8859-1").contains(new String(chinese, "ISO-8859-1")));

		// Cleared so that waiting for the decryption report cannot match the line the encryption
		// left.
		SwingUtilities.invokeAndWait(() -> frame.infTextArea.setText(""));
		pressAndChoose(frame.jButton1, written.getAbsoluteFile(), "文件" + original.getName() + "已生成在程序当前目录下！");
		assertArrayEquals(content, Files.readAllBytes(written.toPath()));
		assertTrue(frame.infTextArea.getText(), frame.infTextArea.getText().startsWith("文件" + original.getName() + "已打开"));
	}
}
