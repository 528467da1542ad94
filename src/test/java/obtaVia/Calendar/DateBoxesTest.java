package obtaVia.Calendar;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import obtaVia.TestWindows;
import obtaVia.ToolKit.DateTimeDeal;

import org.junit.After;
import org.junit.Test;

public class DateBoxesTest {

	@After
	public void disposeWindows() throws Exception {
		TestWindows.disposeAll();
	}

	/** CalendarDialog: the month spinner's up arrow turns the grid to the next month, the day chosen is in it */
	@Test
	public void monthArrowTurnsTheGrid() throws Exception {
		final CalendarDialog dia = new CalendarDialog();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dia.show("2026-11-30", "yyyy-MM-dd");
				arrow(dia.getJSpinner_month(), "Spinner.nextButton").doClick();
			}
		});
		// Day 30 is kept when the month turns: November 30 becomes December 30.
		assertEquals("2026-12-30", dia.getCalendar("yyyy-MM-dd"));
		assertEquals("1", dia.getJTableKalendar().getValueAt(0, 2));// 2026-12-01 is a Tuesday
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				arrow(dia.getJSpinner_month(), "Spinner.previousButton").doClick();
				arrow(dia.getJSpinner_month(), "Spinner.previousButton").doClick();
			}
		});
		// Two steps back from December lands in October, where day 30 exists.
		assertEquals("2026-10-30", dia.getCalendar("yyyy-MM-dd"));
		assertEquals("1", dia.getJTableKalendar().getValueAt(0, 4));// 2026-10-01 is a Thursday
	}

	/** CalendarDialog: the month spinner's up arrow from December turns to January of the next year, the down arrow back */
	@Test
	public void monthArrowTurnsTheYear() throws Exception {
		final CalendarDialog dia = new CalendarDialog();
		// Results are collected inside the EDT block and asserted after it.
		final String[] got = new String[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dia.show("2026-12-10", "yyyy-MM-dd");
				arrow(dia.getJSpinner_month(), "Spinner.nextButton").doClick();
				got[0] = dia.getCalendar("yyyy-MM-dd");
				arrow(dia.getJSpinner_month(), "Spinner.previousButton").doClick();
				got[1] = dia.getCalendar("yyyy-MM-dd");
			}
		});
		// One month past December rolls the year, 2026-12 to 2027-01; one back returns to 2026-12.
		assertEquals("2027-01-10", got[0]);
		assertEquals("2026-12-10", got[1]);
	}

	/** TestJieFormattedDateBox: a time typed into the HH:mm box is its time; the up arrow adds an hour or a minute where the caret is */
	@Test
	public void timeBoxTakesTypingAndArrows() throws Exception {
		final TestJieFormattedDateBox test = new TestJieFormattedDateBox();
		final String[] got = new String[3];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				test.setVisible(true);
				JSpinner spinner = (JSpinner) test.getContentPane().getComponent(0);
				JieFormattedDateBox box = (JieFormattedDateBox) spinner.getEditor();
				// With the caret at 0 the typed digits fill the box from the hour's first digit,
				// so "0830" gives 08:30.
				box.setCaretPosition(0);
				for (char c : "0830".toCharArray())
					box.replaceSelection(String.valueOf(c));
				got[0] = DateTimeDeal.timestampToStr(box.getTime(), "HH:mm");
				// Caret 1 is inside the hour, so the up arrow adds an hour: 08:30 to 09:30.
				box.setCaretPosition(1);
				arrow(spinner, "Spinner.nextButton").doClick();
				got[1] = box.getText();
				// Caret 4 is inside the minutes: 09:30 to 09:31.
				box.setCaretPosition(4);
				arrow(spinner, "Spinner.nextButton").doClick();
				got[2] = DateTimeDeal.timestampToStr(box.getTime(), "HH:mm");
			}
		});
		assertEquals("08:30", got[0]);
		assertEquals("09:30", got[1]);
		assertEquals("09:31", got[2]);
	}

	/**
	 * Spinner arrows are found by component name; fails with that name if none matches.
	 */
	private static JButton arrow(Container spinner, String name) {
		for (Component c : spinner.getComponents())
			if (name.equals(c.getName()))
				return (JButton) c;
		throw new AssertionError(name);
	}
}
