/*
 * Checks Base64.main's fixed output, which is an encoding followed by its decoding of mixed Latin
 * and Chinese text. Also round-trips a long input through base64Encode and base64Decode.
 */
package obtaVia.Security;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Base64Test {

	@Test
	public void mainEncodesAndDecodesChineseText() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Base64.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String n = System.lineSeparator();
		assertEquals("c2Fka2Zqa2FzamZka2Fz5byg5LiJ" + n + "sadkfjkasjfdkas张三" + n, out.toString("UTF-8"));
	}

	@Test
	public void longInputWrapsIntoLinesOf76AndComesBack() {
		String text = "";
		for (int i = 0; i < 6; i++) {
			text += "中文Base64测试 line wrap ";
		}
		String encoded = Base64.base64Encode(text);
		// The phrase is 29 UTF-8 bytes, so six copies make 174 bytes and 232 Base64 characters.
		// That gives three full lines of 76 joined by CRLF, then a last line of 4 with no break
		// after it.
		assertEquals("5Lit5paHQmFzZTY05rWL6K+VIGxpbmUgd3JhcCDkuK3mlodCYXNlNjTmtYvor5UgbGluZSB3cmFw\r\n"
				+ "IOS4reaWh0Jhc2U2NOa1i+ivlSBsaW5lIHdyYXAg5Lit5paHQmFzZTY05rWL6K+VIGxpbmUgd3Jh\r\n"
				+ "cCDkuK3mlodCYXNlNjTmtYvor5UgbGluZSB3cmFwIOS4reaWh0Jhc2U2NOa1i+ivlSBsaW5lIHdy\r\n"
				+ "YXAg", encoded);
		assertEquals(text, Base64.base64Decode(encoded));
	}
}
