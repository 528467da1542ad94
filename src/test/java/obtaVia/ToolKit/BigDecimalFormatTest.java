/*
 * Checks what BigDecimalFormat's main prints, then calls its helpers directly. Zero is kept as
 * 0.0, 2.346 is rounded to 2.35 with 0.00, a non-number formats to the empty string, and a blank
 * string is read as 0.0.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import org.junit.Test;

public class BigDecimalFormatTest {

	@Test
	public void mainRoundsAndBlanksZero() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			BigDecimalFormat.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Carriage returns are stripped so the expected text also holds where the line separator
		// is \r\n.
		assertEquals("41.3\n\n0.01\n", out.toString("UTF-8").replace("\r", ""));
	}

	@Test
	public void zeroAndNonNumbers() {
		assertEquals("0.0", BigDecimalFormat.getBigDecimalFormatValueKeep(new BigDecimal("0"), "0.00"));
		assertEquals(new BigDecimal("2.35"), BigDecimalFormat.getBigDecimalValue("2.346", "0.00"));
		assertEquals("", BigDecimalFormat.getBigDecimalFormatValue("abc", "0.00"));
		assertEquals(new BigDecimal("0.0"), BigDecimalFormat.getBigDecimalValue(" ", "0.00"));
	}
}
