/*
 * Drives the HMM window on the event thread: it types into tf, clicks but and reads ta. The window
 * is opened before each test and disposed after it.
 */
package obtaVia.Arithmetic.Hmm;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HMMTest {
	private HMM window;

	@Before
	public void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window = new HMM();
			window.setSize(600, 400);
			window.setVisible(true);
		});
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	private String encode(String input) throws Exception {
		String[] text = new String[1];
		// Every Swing call runs inside invokeAndWait; the one-element array carries the text out
		// of the lambda.
		SwingUtilities.invokeAndWait(() -> {
			window.tf.setText(input);
			window.but.doClick();
			text[0] = window.ta.getText();
		});
		return text[0];
	}

	@Test
	public void encodesTypedBinaryString() throws Exception {
		// 10011010: 4 check bits at 1,2,4,8 -> 0 1 1 1 0 0 1 0 1 0 1 0 (even parity)
		assertEquals("原始字符串：\n1  0  0  1  1  0  1  0  \n海明码为：\n0  1  1  1  0  0  1  0  1  0  1  0  ",
				encode("10011010"));
	}

	@Test
	public void rejectsDigitsOtherThanZeroAndOne() throws Exception {
		assertEquals("输入错误。\n请你重新输入。", encode("102"));
		// A refused input also clears the field.
		assertEquals("", window.tf.getText());
	}
}
