/*
 * Runs the speech demo frame on a machine with no sound output line, clicks its first button and
 * reads standard output to check that each of the six words was read. For each word it expects a
 * report that reading stopped only when the audio line was requested. The polling loop waits until
 * six report lines appear, and the JUnit timeout ends the test if they never do.
 */
package obtaVia.Sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TestTest {

	/** 这里没有声卡: 每个词的声音文件都读到, 放到音频线路时才停. */
	@Test(timeout = 20000)
	public void readButtonSpeaksEveryWordUpToTheAudioLine() throws Exception {
		// The test runs only where no SourceDataLine is supported; with a sound card the words
		// would play and no failure lines would appear.
		assumeFalse(AudioSystem.isLineSupported(new javax.sound.sampled.Line.Info(SourceDataLine.class)));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Output goes through UTF-8 with autoflush, so the Chinese words can be read back from the
		// buffer while the demo is still working.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		obtaVia.Sound.Test frame = new obtaVia.Sound.Test();
		try {
			SwingUtilities.invokeAndWait(() -> {
				frame.setVisible(true);
				button(frame.getContentPane()).doClick();
			});
			// "K,1,1,7,次,调度命令": 六个词
			while (lines(out).size() < 6)
				Thread.sleep(50);
			// A short extra wait lets a seventh report line appear, so the exact count of six
			// below can fail.
			Thread.sleep(300);
		} finally {
			System.setOut(old);
			frame.dispose();
		}
		List<String> lines = lines(out);
		assertEquals(6, lines.size());
		String[] words = { "K", "1", "1", "7", "次", "调度命令" };
		// Only the text before " supporting" is compared, which leaves out the line format that
		// the audio system appends to the message.
		for (int i = 0; i < 6; i++)
			assertEquals("不能朗读 " + words[i] + ": java.lang.IllegalArgumentException: No line matching interface SourceDataLine",
					lines.get(i).substring(0, lines.get(i).indexOf(" supporting")));
	}

	private static List<String> lines(ByteArrayOutputStream out) throws Exception {
		List<String> l = new ArrayList<String>();
		// Only lines starting with the failure prefix are kept, so other output from the demo does
		// not change the count.
		for (String s : out.toString("UTF-8").split("\n"))
			if (s.startsWith("不能朗读"))
				l.add(s);
		return l;
	}

	/**
	 * Searches only the direct children of the container and returns the first JButton, or null if
	 * there is none.
	 */
	private static JButton button(Container c) {
		for (Component k : c.getComponents())
			if (k instanceof JButton)
				return (JButton) k;
		return null;
	}
}
