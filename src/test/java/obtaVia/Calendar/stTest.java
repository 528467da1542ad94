/*
 * Captures what st prints for a whole year on System.out and checks every month's layout against
 * java.time. assertYear splits the output on the weekday header, so each piece starts with one
 * month's title followed by its week lines. In each piece it finds the line that starts with day
 * 1, turns that line's character offset into a weekday column, and takes the largest number as the
 * month's length. 2000 and 1900 cover both century cases of the leap-year rule: 2000 is divisible
 * by 400, while 1900 is divisible by 100 but not by 400.
 */
package obtaVia.Calendar;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;

import org.junit.Test;

public class stTest {

	private static String capture(Runnable run) throws Exception {
		// System.out is put back in finally, so a failure inside run cannot leave later tests
		// printing into the buffer.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			run.run();
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	/** Each month: the weekday column of day 1 (5 chars a column, Sunday first) and the last day, checked against java.time. */
	private static void assertYear(int year, String printed) {
		String[] months = printed.split(" 日   一   二    三   四   五   六    ");
		// Thirteen pieces: the text before January's header, then one piece for each month.
		assertEquals(13, months.length);
		for (int m = 1; m <= 12; m++) {
			String block = months[m];
			assertEquals(m + "月", block.substring(0, block.indexOf('\n')).trim());
			LocalDate first = LocalDate.of(year, m, 1);
			int column = -1;
			int last = 0;
			for (String line : block.substring(block.indexOf('\n') + 1).split("\r?\n")) {
				if (column < 0 && (line.trim() + " ").startsWith("1 ")) {
					// The formula maps offset 4 to column 0 and each further 5 characters to the
					// next column, so a '1' at index 14 gives (14 − 4) / 5 = 2, Tuesday.
					column = (line.indexOf('1') - 4) / 5;
				}
				for (String day : line.trim().split(" +")) {
					if (!day.isEmpty()) {
						last = Math.max(last, Integer.parseInt(day));
					}
				}
			}
			// getValue runs 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0 to match the
			// Sunday-first columns.
			assertEquals(year + "-" + m, first.getDayOfWeek().getValue() % 7, column);
			assertEquals(year + "-" + m, first.lengthOfMonth(), last);
		}
	}

	@Test
	public void mainPrints2005() throws Exception {
		assertYear(2005, capture(() -> st.main(new String[0])));
	}

	@Test
	public void leapYearRules() throws Exception {
		assertYear(2000, capture(() -> st.getCalendarByYear("2000")));
		assertYear(1900, capture(() -> st.getCalendarByYear("1900")));
	}
}
