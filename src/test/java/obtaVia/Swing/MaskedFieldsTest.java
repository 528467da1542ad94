package obtaVia.Swing;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** The masked and filtered fields: what typing leaves in them */
public class MaskedFieldsTest {

	@Test
	public void integerFieldTakesDigitsALeadingMinusAndItsLength() {
		IntegerField f = new IntegerField(4);
		type(f, "-1a2-34");
		// The letter and the second minus are dropped. The minus counts toward the length 4, so
		// "4" no longer fits.
		assertEquals("-123", f.getText());
		assertEquals(-123, f.getValue());
	}

	@Test
	public void integerFieldShowsANegativeValue() {
		IntegerField f = new IntegerField(4);
		f.setValue(-12);
		assertEquals("-12", f.getText());
		assertEquals(-12, f.getValue());
	}

	@Test
	public void decimalFieldTakesOneMinusAndOnePoint() {
		DecimalField f = new DecimalField();
		// Typing then starts from an empty field.
		f.setText("");
		type(f, "-1a2.5.-6");
		// The second '.' and the late '-' are dropped: "-12.56".
		assertEquals("-12.56", f.getText());
		assertEquals(-12.56, f.getValue(), 1e-9);
	}

	@Test
	public void fixLengthStringTakesLettersAndDigitsUpToItsLength() {
		FixLengthString f = new FixLengthString();
		f.setUpperCase(true);
		f.setMaxLength(5);
		type(f, "ab-c1d2e");
		// '-' is dropped, letters are upper-cased, and input stops at 5 characters.
		assertEquals("ABC1D", f.getValue());
	}

	/** EJTextField filters in its key listener: digits only, no more than its columns */
	@Test
	public void ejTextFieldDropsKeysItDoesNotAllow() throws Exception {
		final EJTextField f = new EJTextField(4);
		f.setIsDigit(true);
		final JFrame frame = new JFrame();// key events reach only a showing field
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.getContentPane().add(f);
				frame.pack();
				frame.setVisible(true);
				for (char c : "1a2-3456".toCharArray())
					f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
							KeyEvent.VK_UNDEFINED, c));
				frame.dispose();
			}
		});
		// Digits 1, 2, 3, 4 fill the 4 columns; letters, '-' and later digits are refused.
		assertEquals("1234", f.getText());
	}

	@Test
	public void cnToEnJTextFieldTurnsChinesePunctuationToAscii() {
		CnToEnJTextField f = new CnToEnJTextField(6);
		type(f, "（1，2）。？");
		// Full-width punctuation becomes ASCII; "？" is not kept.
		assertEquals("(1,2).", f.getText());
	}

	/** DateField keeps only edits that still parse as a date */
	@Test
	public void dateFieldRefusesEditsThatBreakTheDate() {
		DateField f = new DateField(new GregorianCalendar(2026, Calendar.DECEMBER, 10).getTime());
		assertEquals("2026年12月10日", f.getText());
		f.setCaretPosition(0);
		// "x" at the start would not parse, so the text stays.
		type(f, "x");
		assertEquals("2026年12月10日", f.getText());
		f.setCaretPosition(f.getText().indexOf('日'));
		type(f, "5");
		assertEquals("2026年12月105日", f.getText());// a lenient date: day 105
		// Lenient parsing: day 105 of December 2026 is 31 + 31 + 28 days later plus 15, which is
		// 15 March 2027.
		assertEquals("2027-03-15", new SimpleDateFormat("yyyy-MM-dd").format(f.getValue()));
	}

	/** TestDataJTextField: the date field shows now; typed digits overwrite month and day, separators are skipped */
	@Test
	public void dateJTextFieldOverwritesDigits() throws Exception {
		final TestDataJTextField frame = new TestDataJTextField();
		final String[] text = new String[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.setVisible(true);
				JTextField f = (JTextField) frame.getContentPane().getComponent(0);
				text[0] = f.getText();
				// Offset 5 is the month in "yyyy-MM-dd HH:mm". "0531" overwrites 05, skips '-',
				// then writes 31.
				f.setCaretPosition(5);
				for (char c : "0531".toCharArray())
					f.replaceSelection(String.valueOf(c));
				f.setCaretPosition(5);
				f.replaceSelection("7");// a month can't start with 7
				text[1] = f.getText();
				frame.dispose();
			}
		});
		// Only the date part is compared, so a minute changing between reads does no harm.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()).substring(0, 10),
				text[0].substring(0, 10));
		// Only month and day changed; the refused 7 left the rest as it was.
		assertEquals(text[0].substring(0, 5) + "05-31" + text[0].substring(10), text[1]);
	}

	/** typing as the key-typed action does it, on the event thread (the caret follows only there) */
	public static void type(final JTextComponent c, final String s) {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// replaceSelection inserts at the caret, as a typed key does.
					for (char ch : s.toCharArray())
						c.replaceSelection(String.valueOf(ch));
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
