/*
 * Shows a ChooseShiftDia and reads its current work date and shift. It opens the calendar from the
 * icon button, clicks a day two days away, and checks that the login info takes that date while
 * the shift stays the same, then presses OK. Both dialogs are opened through invokeLater, so the
 * test thread is not held while they show, and that thread polls for them with short sleeps. After
 * each test, TestWindows.disposeAll closes any window left open.
 */
package obtaVia.login;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import obtaVia.Calendar.CalendarDialog;
import obtaVia.TestWindows;
import obtaVia.ToolKit.DateTimeDeal;

import org.junit.After;
import org.junit.Test;

/**
 * ChooseShiftDia (登录选择): the calendar button opens CalendarDialog under it at the work date; the day chosen
 * there moves the work date and shift to that day; 确定 closes the dialog with isOk.
 */
public class ChooseShiftDiaTest {

	@After
	public void disposeWindows() throws Exception {
		TestWindows.disposeAll();
	}

	@Test
	public void dayChosenInTheCalendarBecomesTheWorkDate() throws Exception {
		final ChooseShiftDia dia = new ChooseShiftDia();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dia.showMe();
			}
		});
		waitShowing(dia);
		String workDate = (String) dia.getLoginInfo().get(ChooseShiftDia.WORK_DATE);
		String shift = (String) dia.getLoginInfo().get(ChooseShiftDia.WORK_SHIFT);
		Calendar day = DateTimeDeal.strToCalendar(workDate, "yyyy-MM-dd");
		int d = day.get(Calendar.DAY_OF_MONTH);
		// Stays inside the month: day 20 gives 22 and day 21 gives 19, and every month has at
		// least 22 days.
		int chosen = d <= 20 ? d + 2 : d - 2;// two days away in the same month

		final JButton chooseDate = button(dia);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				chooseDate.doClick();
			}
		});
		CalendarDialog cal = null;
		for (int i = 0; i < 100 && cal == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof CalendarDialog && w.isShowing()) {
					cal = (CalendarDialog) w;
				}
			}
		}
		assertTrue("calendar not shown", cal != null);
		// The calendar opens right under the button: its top on screen equals the button's bottom
		// edge.
		assertEquals(chooseDate.getLocationOnScreen().y + chooseDate.getHeight(), cal.getLocationOnScreen().y);
		// Cell index from 0 in a seven-column grid: the lead gap from getLeadGap plus chosen - 1;
		// with a gap of 3 and chosen 12 this gives cell 14, which is row 2, column 0.
		int cell = CalendarDialog.getLeadGap(day.get(Calendar.YEAR), day.get(Calendar.MONTH)) + chosen - 1;
		final JTable days = all(cal.getContentPane(), JTable.class).get(0);
		final Rectangle r = days.getCellRect(cell / 7, cell % 7, true);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A press at the cell's centre picks the day; dispatching it directly needs no
				// real pointer.
				days.dispatchEvent(new MouseEvent(days, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
			}
		});
		// Waits up to about 5 seconds for the calendar to close after the choice.
		for (int i = 0; i < 100 && cal.isShowing(); i++) {
			Thread.sleep(50);
		}
		// Empty task: invokeAndWait returns only after events queued before it have run, so the
		// work date update is done before it is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		// The expected date is the original date with only the day replaced.
		day.set(Calendar.DAY_OF_MONTH, chosen);
		assertEquals(DateTimeDeal.calendarToStr(day, "yyyy-MM-dd"), dia.getLoginInfo().get(ChooseShiftDia.WORK_DATE));
		assertEquals(shift, dia.getLoginInfo().get(ChooseShiftDia.WORK_SHIFT));

		// find looks only at the content pane's direct children, by component name, and returns
		// null if none matches.
		final JButton ok = (JButton) find(dia.getContentPane(), "BtnOK");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ok.doClick();
			}
		});
		assertFalse(dia.isShowing());
		assertTrue(dia.isOk());
	}

	private static void waitShowing(Window w) throws Exception {
		for (int i = 0; i < 100 && !w.isShowing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(w.isShowing());
	}

	/** the calendar button: the one with an icon */
	private static JButton button(ChooseShiftDia dia) {
		for (Component c : dia.getContentPane().getComponents()) {
			if (c instanceof JButton && ((JButton) c).getIcon() != null) {
				return (JButton) c;
			}
		}
		throw new AssertionError("no calendar button");
	}

	private static Component find(Container c, String name) {
		for (Component k : c.getComponents()) {
			if (name.equals(k.getName())) {
				return k;
			}
		}
		return null;
	}
}
