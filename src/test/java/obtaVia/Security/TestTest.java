/*
 * Captures Test.main's output, restoring System.out in finally, and expects only "asdf" and a line
 * separator. It then calls Fmt.padLeft directly, where "asdf" padded to width 6 gains two leading
 * spaces.
 */
package obtaVia.Security;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Security.Test: padLeft 把字符串左边补空格到给定长度, 比它长的字符串不动 */
public class TestTest {

	@org.junit.Test
	public void mainPrintsTheLongerStringAsItIs() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("asdf" + System.lineSeparator(), out.toString("UTF-8"));
		assertEquals("  asdf", Fmt.padLeft("asdf", 6));
	}
}
