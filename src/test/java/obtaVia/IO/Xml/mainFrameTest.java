/*
 * Writes a one-route dynamicroute.xml into the "c:" folder under the working directory, keeping
 * any existing file and folder to restore later. It starts mainFrame and finds its showing
 * FrameDownload, checks the fields, types new values on the event thread and posts a click on
 * Save. It then polls the last label for the success text and closes the window. The saved file,
 * read as GB2312, must have one indented element per line, and a new DomXml must return the edited
 * values.
 */
package obtaVia.IO.Xml;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * mainFrame shows the dynamicroute.xml at the path it names (c:/dynamicroute.xml, a folder "c:" in the working
 * directory here), saves the edited values there, and its window closes; the next start reads them.
 */
public class mainFrameTest {

	@Test
	public void editsAndSavesDynamicroute() throws Exception {
		// On Windows these paths name the drive root instead of a folder in the working directory.
		File dir = new File("c:");
		File xml = new File("c:/dynamicroute.xml");
		boolean hadDir = dir.exists();
		// null records that no file existed, so the finally block deletes the one written here.
		byte[] had = xml.exists() ? Files.readAllBytes(xml.toPath()) : null;
		try {
			dir.mkdirs();
			Files.write(xml.toPath(), ("<?xml version=\"1.0\"?><dynamicroutes><dynamicroute><srcserverid>s1</srcserverid>"
					+ "<destserverid>d1</destserverid><serverid>w1</serverid><metric>3</metric></dynamicroute></dynamicroutes>").getBytes("UTF-8"));
			mainFrame.main(new String[0]);
			FrameDownload frame = null;
			// Only a showing frame is taken, and the last match wins.
			for (Frame f : Frame.getFrames()) {
				if (f instanceof FrameDownload && f.isShowing()) {
					frame = (FrameDownload) f;
				}
			}
			assertNotNull(frame);
			// The fields are used by index: 0 source, 1 destination, 2 switch server and 3 metric,
			// as the DomXml checks below confirm.
			final List<TextField> fields = all(frame, TextField.class);
			assertEquals("s1", fields.get(0).getText());
			assertEquals("3", fields.get(3).getText());

			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					fields.get(0).setText("源A");
					fields.get(1).setText("dstB");
					fields.get(2).setText("swC");
					fields.get(3).setText("7");
				}
			});
			Button save = null;
			for (Button b : all(frame, Button.class)) {
				if ("Save".equals(b.getLabel())) {
					save = b;
				}
			}
			// Posting puts the action on the event thread; the loop then waits at most 100 × 50 ms
			// = 5 s for the label.
			Toolkit.getDefaultToolkit().getSystemEventQueue()
					.postEvent(new ActionEvent(save, ActionEvent.ACTION_PERFORMED, save.getLabel()));
			for (int i = 0; i < 100 && !"Save success!".equals(text(frame)); i++) {
				Thread.sleep(50);
			}
			assertEquals("Save success!", text(frame));

			// dispatchEvent delivers the closing event synchronously, so the window must already
			// be disposed on the next line.
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			assertFalse(frame.isDisplayable());

			String saved = new String(Files.readAllBytes(xml.toPath()), "GB2312");
			// (?s) lets .* cross line breaks; the element has to follow a newline and indentation.
			assertTrue(saved, saved.matches("(?s).*\n\\s+<srcserverid>源A</srcserverid>\n.*"));// formatted: one element a line
			DomXml next = new DomXml();
			assertEquals("源A", next.getSrcserverid());
			assertEquals("dstB", next.getDestserverid());
			assertEquals("swC", next.getSwitchserver());
			assertEquals("7", next.getMetric());
		} finally {
			if (had != null) {
				Files.write(xml.toPath(), had);
			} else {
				xml.delete();
			}
			// The folder is removed only if this test created it.
			if (!hadDir) {
				dir.delete();
			}
		}
	}

	/** the label under the buttons */
	private static String text(Container c) {
		List<Label> labels = all(c, Label.class);
		return labels.get(labels.size() - 1).getText();
	}
}
