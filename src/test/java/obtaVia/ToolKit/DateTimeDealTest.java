/*
 * Pins DateTimeDeal's date arithmetic. dateSubstractDay counts both end days and keeps the sign,
 * getSplitTime moves a time by twelve hours, and the minute and hour differences cross midnight
 * with a sign. getDaysInMonth takes months 1 to 12, while a parsed Calendar still holds 0-based
 * months.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateTimeDealTest {

	/** ChooseShiftDia: |dd|*2-2 shifts, so the day count is inclusive and signed. */
	@Test
	public void dateSubstractDayCountsBothEndsWithSign() {
		assertEquals(1, DateTimeDeal.dateSubstractDay("2007-03-10", "2007-03-10", "yyyy-MM-dd"));
		assertEquals(2, DateTimeDeal.dateSubstractDay("2007-03-10", "2007-03-11", "yyyy-MM-dd"));
		assertEquals(-2, DateTimeDeal.dateSubstractDay("2007-03-10", "2007-03-09", "yyyy-MM-dd"));
		// The span crosses a leap year and is 367 days, so counting both end days gives 368.
		assertEquals(368, DateTimeDeal.dateSubstractDay("2007-12-31", "2009-01-01", "yyyy-MM-dd"));
	}

	/** CommonTools.isRightTime: the opposite split time and signed minutes over midnight. */
	@Test
	public void shiftTimeRules() {
		assertEquals("09:00", DateTimeDeal.getSplitTime("21:00"));
		assertEquals("20:30", DateTimeDeal.getSplitTime("08:30"));
		// From 21:09 to midnight is 171 minutes, plus 60 minutes to 01:00, for 231 in all.
		assertEquals(231, DateTimeDeal.getMinitesBetween("2007-01-01 21:09", "2007-01-02 01:00", "yyyy-MM-dd HH:mm"));
		assertEquals(-90, DateTimeDeal.getMinitesBetween("2007-01-01 23:00", "2007-01-01 21:30", "yyyy-MM-dd HH:mm"));
		assertEquals(1.5, DateTimeDeal.getHoursBetweenASC("2007-01-01 08:00", "2007-01-01 09:30", "yyyy-MM-dd HH:mm"), 1e-9);
	}

	/** CalendarDialog passes Calendar.MONTH + 1, so month is 1..12. */
	@Test
	public void daysInMonthTakesMonthOneToTwelve() {
		assertEquals(31, DateTimeDeal.getDaysInMonth(2007, 1));
		assertEquals(28, DateTimeDeal.getDaysInMonth(2007, 2));
		assertEquals(29, DateTimeDeal.getDaysInMonth(2008, 2));
		assertEquals(30, DateTimeDeal.getDaysInMonth(2007, 11));
		assertEquals(31, DateTimeDeal.getDaysInMonth(2007, 12));
		Calendar cal = DateTimeDeal.strToCalendar("2008-02-29", "yyyy-MM-dd");
		// Calendar.MONTH is zero based, so February reads as 1 here even though getDaysInMonth
		// takes 2 for it.
		assertEquals(1, cal.get(Calendar.MONTH));
		assertEquals("2008年02月29日", DateTimeDeal.calendarToStr(cal, "yyyy年MM月dd日"));
	}
}
