/*
 * Runs DateFormatSample.main with System.out captured as UTF-8, takes the timestamp it printed on
 * the yyyyMMddHHmmss line, and checks that each other expected line shows that same moment in its
 * own format. Taking the time from the output rather than from the clock keeps the checks
 * independent of when main ran, and the 60-second bound shows the time printed was the current
 * one.
 */
package obtaVia.Util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DateFormatSampleTest {

	@Test
	public void mainPrintsTheCurrentTimeInEachFormat() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on so each println reaches the buffer; the finally block puts the old
		// stream back even if main throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			DateFormatSample.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String text = out.toString("UTF-8");
		// The label is followed by exactly 16 spaces, a bar and 14 digits, e.g. 20240501083015.
		Matcher stamp = Pattern.compile("yyyyMMddHHmmss {16}\\|(\\d{14})").matcher(text);
		assertTrue(text, stamp.find());
		LocalDateTime t = LocalDateTime.parse(stamp.group(1), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		assertTrue(t.toString(), Duration.between(t, LocalDateTime.now()).abs().getSeconds() < 60);
		String[] lines = {
				"FULL   | US    |" + t.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)),
				"MEDIUM | JAPAN |" + t.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
				"MEDIUM | JAPAN |" + t.format(DateTimeFormatter.ofPattern("H:mm:ss")),
				"SHORT  | US    |" + t.format(DateTimeFormatter.ofPattern("M/d/yy", Locale.US)),
				"yyyyMMddHH1234                |" + stamp.group(1).substring(0, 10) + "1234",
				"yyyy年MM月dd日 EE曜日 (^_-)-☆|" + t.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 ")) };
		for (String line : lines) {
			assertTrue(line + "\n" + text, text.contains(line));
		}
	}
}
