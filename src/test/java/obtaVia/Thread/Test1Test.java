/*
 * Runs Test1's main with System.out redirected to a UTF-8 buffer and joins every live
 * ControlledThread for up to 2 s each. It then checks that the captured log holds both an Adder
 * line and a Reseter line.
 */
package obtaVia.Thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Test1: Adder1 加, 过了 5 就挂起它、让 Reseter1 清零, 最后两个线程都停下 */
public class Test1Test {

	@Test(timeout = 10000)
	public void adderAddsReseterResetsAndBothStop() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Test1.main(new String[0]);
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof ControlledThread) {
					t.join(2000);
					assertFalse("still running: " + t, t.isAlive());
				}
		} finally {
			// Restored in finally so a failing main does not leave later tests writing into the
			// buffer.
			System.setOut(old);
		}
		String text = out.toString("UTF-8");
		assertTrue(text, text.contains("Adder : a = 2"));
		assertTrue(text, text.contains("Reseter: reset the variable a = 0"));
	}
}
