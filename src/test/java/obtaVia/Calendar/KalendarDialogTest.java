/*
 * Drives the two calendar dialogs with synthetic mouse events and checks the month grid, the
 * chosen date, the year arrows, and where KalendarDialog.open places itself. Each helper
 * dispatches its event inside invokeAndWait, so the handler has finished before the next assertion
 * reads the table or the date. KalendarDialog.open is posted with invokeLater instead, which
 * leaves the test thread free to poll for the dialog and then press on it. waitHidden waits for
 * the window to close and then drains the event queue once more before it asserts.
 */
package obtaVia.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

/**
 * CalendarDialog lays a month out in six CalendarWeek rows (fields Mon..Sun are the columns 星期日..星期六);
 * a press on a day chooses it, the arrow labels change the year; KalendarDialog.open shows it under the date
 * field, writes the chosen day into the field in the output format, and leaves the field alone when closed
 * with the stop label.
 */
public class KalendarDialogTest {

	@After
	public void disposeWindows() throws Exception {
		// Runs after every test, whether it passed or failed.
		TestWindows.disposeAll();
	}

	@Test
	public void monthGridDayPressAndYearArrows() throws Exception {
		final CalendarDialog dia = new CalendarDialog();
		onEdt(new Runnable() {
			public void run() {
				dia.show("2026-12-10", "yyyy-MM-dd");
			}
		});
		JTable table = dia.getJTableKalendar();
		assertEquals("星期日", table.getColumnName(0));
		// 2026-12-01 is a Tuesday
		assertEquals("", table.getValueAt(0, 1));
		// Columns start at Sunday, so a month that begins on Tuesday puts day 1 in column 2 and
		// leaves columns 0 and 1 of row 0 blank.
		assertEquals("1", table.getValueAt(0, 2));
		// Day 31 falls 30 days after day 1: 30 = 4·7 + 2, so it lands in row 4 at column 2 + 2 =
		// 4.
		assertEquals("31", table.getValueAt(4, 4));
		assertEquals("", table.getValueAt(5, 0));
		// The grid keeps six rows even though this month needs only five, and the cells after day
		// 31 stay empty.
		assertEquals(6, table.getRowCount());

		// Row 2 column 2 is the Tuesday two weeks after day 1, so the pressed day is 1 + 14 = 15.
		pressCell(table, 2, 2);
		assertEquals("2026-12-15", dia.getCalendar("yyyy-MM-dd"));
		assertFalse(dia.isVisible());

		click(dia.getJBut_left(), 2, 2);// 上一年: 2025-12-01 is a Monday
		// The grid is laid out again for December 2025, which begins on Monday, so day 1 moves to
		// column 1.
		assertEquals("1", table.getValueAt(0, 1));
		// Changing the year keeps the chosen day of the month, 15, and only the year changes.
		assertEquals("2025-12-15", dia.getCalendar("yyyy-MM-dd"));
		click(dia.getJBut_right(), 2, 2);
		assertEquals("2026-12-15", dia.getCalendar("yyyy-MM-dd"));
	}

	@Test
	public void openWritesTheChosenDateInTheOutputFormat() throws Exception {
		final KalendarDialog dia = new KalendarDialog(new JFrame());
		final JTextField field = new JTextField("2026-12-10");
		// The frame has to be showing before getLocationOnScreen is called on the field; Swing
		// throws for a component that is not on screen.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("date");
				frame.getContentPane().add(field, java.awt.BorderLayout.NORTH);
				frame.setBounds(100, 100, 200, 80);
				frame.setVisible(true);
			}
		});
		open(dia, field, "2026-12-10");
		// The dialog's top-left corner should sit exactly at the field's bottom-left corner, with
		// no offset on either axis.
		assertEquals(field.getLocationOnScreen().x, dia.getLocationOnScreen().x);// under the field
		assertEquals(field.getLocationOnScreen().y + field.getHeight(), dia.getLocationOnScreen().y);
		pressCell(dia.getJTableKalendar(), 2, 2);
		waitHidden(dia);
		// The field receives the date in the output pattern, the last argument to open, not in the
		// input pattern.
		assertEquals("2026年12月15日", field.getText());
		// getDateString formats the same chosen day with whatever pattern it is given.
		assertEquals("20261215", dia.getDateString("yyyyMMdd"));

		// A marker text that would be overwritten if closing with the stop label wrote a date.
		field.setText("unchanged");
		open(dia, field, "2026-12-10");
		click(dia.getJBut_right(), 2, 2);// 下一年, then close without choosing a day
		// The stop label is reached as the third child of the container that holds JPanel5.
		Component stop = (Component) dia.getJPanel5().getParent().getComponent(2);
		click(stop, 2, 2);
		waitHidden(dia);
		assertEquals("unchanged", field.getText());
	}

	/**
	 * Polls at most 100 × 50 ms, five seconds, for the dialog to appear.
	 */
	private static void open(final KalendarDialog dia, final JTextField field, final String date) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dia.open(field, date, "yyyy-MM-dd", "yyyy年MM月dd日");
			}
		});
		for (int i = 0; i < 100 && !dia.isShowing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(dia.isShowing());
	}

	private static void waitHidden(Window w) throws Exception {
		for (int i = 0; i < 100 && w.isShowing(); i++) {
			Thread.sleep(50);
		}
		// An empty task run with invokeAndWait returns only after every event queued before it has
		// been handled.
		onEdt(new Runnable() {
			public void run() {
			}
		});
		assertFalse(w.isShowing());
	}

	private static void pressCell(final JTable table, int row, int col) throws Exception {
		// With includeSpacing true the rectangle covers the whole cell, and the press goes to its
		// centre.
		final Rectangle r = table.getCellRect(row, col, true);
		onEdt(new Runnable() {
			public void run() {
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	private static void click(final Component c, final int x, final int y) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				// x and y are relative to the component itself, not to its window.
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON1_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
