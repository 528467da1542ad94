/*
 * Captures what BeanEventTest.main prints by swapping System.out for a UTF-8 buffer, which is
 * restored in finally even if main throws. The whole text is then compared at once, so the first
 * old value must be empty.
 */
package obtaVia.PropertyChange;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BeanEventTestTest {

	/** 两次改密码, 监听者各打印一次属性名和新旧值 */
	@Test
	public void eachPasswordChangeIsReported() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			BeanEventTest.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// The expected text is built with the platform line separator, so the comparison holds on
		// any operating system.
		String nl = System.lineSeparator();
		assertEquals("password" + nl + "==========old value=========" + nl + "==========new Value========22222" + nl
				+ "password" + nl + "==========old value=========22222" + nl + "==========new Value========33333" + nl,
				out.toString("UTF-8"));
	}
}
