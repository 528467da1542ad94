/*
 * Checks the help text that StringParser's main prints. It also checks that parseString applies
 * operators strictly from left to right with no precedence, and reads signed and exponent numbers.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StringParserTest {

	@Test
	public void calculatesLeftToRightAsMainDescribes() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StringParser.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String help = out.toString("UTF-8");
		assertTrue(help, help.contains("5+5+10-50, parsed and calculated into -30."));
		assertTrue(help, help.contains("this means that 5+5*2 will be 20, not 15 like normal"));

		StringParser parser = new StringParser();
		assertEquals(-30, parser.parseString("5+5+10-50"), 0);
		// Left to right, 5+5 gives 10 and 10*2 gives 20; normal precedence would give 15.
		assertEquals(20, parser.parseString("5+5*2"), 0);
		// A minus right after an operator is read as the sign of the next number, so 2*-3 gives
		// -6.
		assertEquals(-6, parser.parseString("2*-3"), 0);
		assertEquals(1.5, parser.parseString("1.5E-3*1000"), 1e-9);
	}
}
