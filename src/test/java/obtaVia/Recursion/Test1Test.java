/*
 * Checks that Test1.main prints the first forty Fibonacci numbers on one line, separated by commas
 * and starting 0,1,1,2. trim drops any trailing line break.
 */
package obtaVia.Recursion;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Test1Test {

	@Test
	public void mainPrintsFirstFortyFibonacciNumbers() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Test1.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		StringBuilder expected = new StringBuilder();
		// After 39 steps a holds the fortieth term printed, F39 = 63245986.
		long a = 0, b = 1;
		for (int i = 1; i <= 40; i++) {
			expected.append(i == 1 ? "" : ",").append(a);
			long next = a + b;
			a = b;
			b = next;
		}
		assertEquals(expected.toString(), out.toString("UTF-8").trim());
	}
}
