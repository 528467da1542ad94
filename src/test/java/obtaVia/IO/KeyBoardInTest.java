/*
 * Swaps System.in for a Console that yields typed lines, and restores System.in and System.out
 * after each test. One test runs main with a string and an integer and expects only the two
 * prompts as output. The other reads a string, a char and a negative int, in that order, from one
 * KeyBoardIn.
 */
package obtaVia.IO;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

public class KeyBoardInTest {
	/**
	 * JUnit builds a new instance for each test, so these hold the streams as they were before
	 * that test replaced them.
	 */
	private final InputStream oldIn = System.in;
	private final PrintStream oldOut = System.out;

	/** Stands for a console: each read hands over at most the rest of one typed line. */
	private static class Console extends InputStream {
		private final byte[] typed;
		private int pos;

		Console(String lines) {
			typed = lines.getBytes(StandardCharsets.UTF_8);
		}

		public int read() {
			// Masking with 0xff turns UTF-8 bytes of Chinese text into 128..255 instead of
			// negatives that could look like end of input.
			return pos < typed.length ? typed[pos++] & 0xff : -1;
		}

		public int read(byte[] b, int off, int len) {
			if (pos >= typed.length) {
				return -1;
			}
			int n = 0;
			// Stopping after '\n' means a buffered reader on this stream gets at most one line per
			// fill; a zero len returns 0.
			while (n < len && pos < typed.length) {
				b[off + n++] = typed[pos++];
				if (typed[pos - 1] == '\n') {
					break;
				}
			}
			return n;
		}
	}

	@After
	public void restore() {
		System.setIn(oldIn);
		System.setOut(oldOut);
	}

	@Test
	public void mainAsksForStringThenInteger() throws Exception {
		System.setIn(new Console("张三\n42\n"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		KeyBoardIn.main(new String[0]);
		String n = System.lineSeparator();
		// Typed input is not echoed, so only the two prompts appear.
		assertEquals("Please enter a string:" + n + "Please enter an integer:" + n, out.toString("UTF-8"));
	}

	@Test
	public void readsTypedValues() throws Exception {
		System.setIn(new Console("张三\nx\n-17\n"));
		KeyBoardIn in = new KeyBoardIn();
		assertEquals("张三", in.InputString());
		assertEquals('x', in.InputChar());
		assertEquals(-17, in.InputInt());
	}
}
