/*
 * Static date helpers built on SimpleDateFormat. All string parsing goes through strToDate, which
 * returns null on a ParseException; its callers map that to null, 0 or the input unchanged. All
 * formatting goes through DateToStr, which returns an empty string for null.
 */
package obtaVia.ToolKit;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间处理工具类
 */
public final class DateTimeDeal
{
	/**
	 * 24 * 60 * 60 * 1000 ms; half of it is used as 12 hours in getSplitTime.
	 */
	static final long aDateTime = 86400000; // 一天的毫秒数

	private DateTimeDeal()
	{
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String today()
	{
		return getToday("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 按指定格式返回当前日期
	 */
	public static String getToday(String fmt)
	{
		return DateToStr(new Date(), fmt);
	}

	/**
	 * 当前时间（Timestamp）
	 */
	public static Timestamp getTodayAll()
	{
		return new Timestamp(System.currentTimeMillis());
	}

	public static String timestampToStr(Timestamp time, String fmt)
	{
		return DateToStr(time, fmt);
	}

	public static String DateToStr(Date date, String fmt)
	{
		if (date == null)
			return "";
		// A new SimpleDateFormat is made on each call because instances are not thread-safe.
		return new SimpleDateFormat(fmt).format(date);
	}

	/**
	 * 字符串转成Timestamp，格式不符返回null
	 */
	public static Timestamp strToTimeStamp(String str, String fmt)
	{
		Date date = strToDate(str, fmt);
		if (date == null)
			return null;
		return new Timestamp(date.getTime());
	}

	/**
	 * 字符串转成Calendar，格式不符返回null
	 */
	public static Calendar strToCalendar(String str, String fmt)
	{
		Date date = strToDate(str, fmt);
		if (date == null)
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	public static String calendarToStr(Calendar cal, String fmt)
	{
		if (cal == null)
			return "";
		return DateToStr(cal.getTime(), fmt);
	}

	private static Date strToDate(String str, String fmt)
	{
		try
		{
			return new SimpleDateFormat(fmt).parse(str);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 某年某月的天数
	 * 
	 * @param year --年
	 * @param month --月（1-12）
	 */
	public static int getDaysInMonth(int year, int month)
	{
		Calendar cal = Calendar.getInstance();
		// clear() drops the current time fields, and month - 1 is needed because Calendar months
		// start at 0; a leap-year February gives 29.
		cal.clear();
		cal.set(year, month - 1, 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 两日期间的天数，首尾两天都计在内：同一天为1，newDate在后为正，在前为负
	 */
	public static int dateSubstractDay(String oldDate, String newDate, String fmt)
	{
		Date d1 = strToDate(oldDate, fmt);
		Date d2 = strToDate(newDate, fmt);
		if (d1 == null || d2 == null)
			return 0;
		// Rounding absorbs an hour gained or lost at a daylight-saving change; a 3-day gap gives
		// 3, so 4 is returned, and a gap of -2 gives -3.
		int days = (int) Math.round((d2.getTime() - d1.getTime()) / (double) aDateTime);
		return days >= 0 ? days + 1 : days - 1;
	}

	/**
	 * 从begin到end的小时数（end在前为负）
	 */
	public static double getHoursBetweenASC(String begin, String end, String fmt)
	{
		// Dividing by 60.0 keeps the fraction: 90 minutes gives 1.5.
		return getMinitesBetween(begin, end, fmt) / 60.0;
	}

	/**
	 * 从begin到end的分钟数（end在前为负）
	 */
	public static long getMinitesBetween(String begin, String end, String fmt)
	{
		Date d1 = strToDate(begin, fmt);
		Date d2 = strToDate(end, fmt);
		if (d1 == null || d2 == null)
			return 0;
		// Integer division truncates toward zero: 90 seconds gives 1 and -90 seconds gives -1.
		return (d2.getTime() - d1.getTime()) / 60000;
	}

	/**
	 * 分班时间对面的时间（加12小时），如 21:00 -> 09:00
	 */
	public static String getSplitTime(String splitTime)
	{
		Date date = strToDate(splitTime, "HH:mm");
		// An unparseable time is returned as it was given.
		if (date == null)
			return splitTime;
		// Adding half a day and formatting only HH:mm wraps past midnight: 15:30 becomes 03:30.
		return DateToStr(new Date(date.getTime() + aDateTime / 2), "HH:mm");
	}
}
