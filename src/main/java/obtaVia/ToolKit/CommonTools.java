/*
 * Static helpers for turning loose text and objects into numbers, strings, booleans and dates,
 * falling back to 0, -1, "" or null instead of throwing. They also parse comma-separated lists in
 * which '-' marks a range and '*' closes the list, expand and match train numbers written with '/'
 * alternatives, and convert between yyyy-MM-dd lists and the 年/月/日 short form. Further helpers
 * reorder lists and append error traces to a text file. Small conversions such as trim, strToInt,
 * stringToInt, objToInt and getCcSet are shared by many of the parsers. The static NumberFormat
 * field is reconfigured by each formatting call, so every caller sets the options it relies on
 * before formatting. A few methods open Swing message dialogs.
 */
package obtaVia.ToolKit;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * 
 * 工具类
 * <p>
 * 放置各种常用数据处理方法
 */
public final class CommonTools
{

	/**
	 * Shared formatter used by floatTostr and intToFixLengthString; its settings persist between
	 * calls, so each of those methods sets grouping and digit counts before formatting.
	 */
	static java.text.NumberFormat form = java.text.NumberFormat
			.getInstance();

	static java.text.DateFormat dateform = java.text.DateFormat
			.getDateInstance(java.text.DateFormat.MEDIUM);

	static String sm = new String();

	/**
	 * Formatter with the default pattern of the default locale; objToDate relies on this pattern,
	 * so text in another layout fails to parse.
	 */
	static java.text.SimpleDateFormat df = new java.text.SimpleDateFormat();

	/**
	 * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86400000.
	 */
	static final long aDateTime = 86400000; // one day Time

	static Calendar cl = Calendar.getInstance();

	/**
	 * 私有构造函数
	 */
	private CommonTools()
	{
	}

	/**
	 * 将true false 分别转成 字符串 1 0
	 * 
	 * @param value --
	 *            布尔值
	 * @return 相应的字符串
	 */
	public static String boolToStr(boolean value)
	{
		// Only true switches the default "0" to "1".
		String tmp = "0";
		if (value)
		{
			tmp = "1";
		}
		return tmp;
	}

	// 角度 转成 弧线度
	public static double degtorad(double deg)
	{
		// Multiplies by π/180, so 180 becomes π and 90 becomes π/2.
		return (deg * Math.PI / 180);
	}

	// 将指定浮点数转成字符串

	public static String floatTostr(double f)
	{
		// Delegates with one fraction digit, so 2.46 is rendered as "2.5".
		return floatTostr(f, 1);
	}

	/**
	 * 四舍五入，小数点保留指定位数
	 * 
	 * @param f --浮点数
	 * @param bit --要保留的位数
	 * @return字符串
	 */
	public static String floatTostr(double f, int bit)
	{
		// Grouping is off, so 12345.6 with bit 2 gives "12345.60" rather than a grouped form;
		// equal minimum and maximum fraction digits force trailing zeros, so 2.5 with bit 2 gives
		// "2.50". Rounding follows the formatter's default mode, and the decimal separator follows
		// the default locale.
		form.setGroupingUsed(false);
		form.setMinimumIntegerDigits(1);
		form.setMaximumFractionDigits(bit);
		form.setMinimumFractionDigits(bit);
		return form.format(f);
	}

	public static double frac(double d)
	{
		// The int cast truncates toward zero, so the fraction keeps the sign of d: 2.75 gives 0.75
		// and -2.75 gives -0.75.
		int tmp = (int) d;
		return (d - tmp);
	}

	/**
	 * 返回指定 int数值 的字符串
	 * 
	 * @param i --
	 *            整形
	 * @return 相应的字符串
	 */
	public static String intToStr(int i)
	{
		return String.valueOf(i);
	}

	/**
	 * 返回指定 long数值 的字符串
	 * 
	 * @param i --
	 *            整形
	 * @return 相应的字符串
	 */
	public static String intToStr(long i)
	{
		return String.valueOf(i);
	}

	/**
	 * 相当与 VB 的 cbbool函数将 Object 转成 true false
	 * 
	 * @param ob --对象
	 * @return boolean布尔变量
	 */
	public static boolean objToBool(Object ob)
	{
		// Goes through objToStr and strToInt, so only text that parses as a nonzero int is true:
		// "2" and "-1" give true, while null, "", "true" and "1.5" all parse to 0 and give false.
		if (strToInt(objToStr(ob)) != 0)
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * Object 转成 Date 日期
	 * 
	 * @param ob --要转换的名称
	 * @return 相应的日期变量
	 */
	public static Date objToDate(Object ob)
	{

		Date dt;
		try
		{
			// Unparsable text, including the "" produced for null, raises ParseException and makes
			// the result null.
			dt = df.parse(objToStr(ob));
		}
		catch (ParseException e)
		{
			dt = null;
		}
		return dt;
	}

	public static double objToDouble(Object ob)
	{
		return strToDouble(objToStr(ob));
	}

	public static float objToFloat(Object ob)
	{
		return strToFloat(objToStr(ob));
	}

	/**
	 * Same lenient path as objToBool: null, blank or non-integer text such as "3.5" gives 0.
	 */
	public static int objToInt(Object ob)
	{
		return strToInt(objToStr(ob));
	}

	public static String[] objToStr(Object[] ob)
	{
		// A null array gives null rather than an empty array.
		if (ob == null)
			return null;

		String[] tmp = new String[ob.length];
		try
		{
			// Each element must be a String; the first element of another type throws
			// ClassCastException, which is swallowed, so that slot and all later ones stay null,
			// e.g. {"a", 1, "b"} gives {"a", null, null}.
			for (int i = 0; i < tmp.length; i++)
				tmp[i] = (String) ob[i];
			return tmp;
		}
		catch (Exception e)
		{

		}
		return tmp;
	}

	/**
	 * 将Object 对象 转成String类型,（去前后空格）
	 * 
	 * @param ob --
	 *            被转对象
	 * @return String 类型
	 */
	public static String objToStr(Object ob)
	{
		// Null maps to ""; an exception thrown by toString is swallowed and also gives "".
		String tmp = "";
		try
		{
			if (ob != null)
				tmp = ob.toString().trim();
		}
		catch (Exception e)
		{

		}
		return tmp;
	}

	// 奇数
	public static boolean odd(int i)
	{
		// i - i/2*2 is the integer remainder, which keeps the sign of i, so only positive odd
		// values give true: 3 leaves 1, but -3 leaves -1 and gives false.
		if (i - i / 2 * 2 == 1)
			return true;
		else
			return false;
	}

	// 拼串方法，加上单引号

	public static String quote(String st)
	{
		// The text is wrapped as it stands, so a null argument yields 'null'.
		return new StringBuffer("'").append(st).append("'").toString();
	}

	// 弧线度转成角度
	public static int radtodeg(double rad)
	{
		// Converts with 180/π and rounds to the nearest whole degree, so π/4 gives 45.
		return CommonTools.round(rad * 180 / Math.PI);
	}

	// 按 bytes*10 的精度截断小数（不四舍五入）
	public static double reservebytes(double d, int bytes)
	{

		// The scale factor is bytes*10, so bytes 10 keeps two decimals (3.14159 → 314 → 3.14) and
		// bytes 1 keeps one; the int cast truncates toward zero, so 2.99 with bytes 1 gives 2.9.
		int i = (int) (d * bytes * 10);
		double dd = (i * 1.0) / (bytes * 10);
		return dd;
	}

	// 返回指定参数四舍五入后的整形
	public static int round(double d)
	{
		// Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2; the long result is
		// narrowed to int.
		return (int) Math.round(d);
	}

	public static String strFillSpace(String str, int lt)
	{
		int i;
		int len = 0;
		if (str != null)
			len = str.length();
		// size is the number of spaces still needed; a negative value means the text is longer
		// than lt and is cut, so ("abcdef", 3) gives "abc" while ("ab", 4) gives "ab  ".
		int size = lt - len;

		if (size == 0)
			return str;

		if (size < 0)
			return str.substring(0, lt);

		for (i = 0; i < size; i++)
			str += " ";
		return str;
	}

	/**
	 * 是否相等
	 * 
	 * @param value1 --
	 *            字符串1
	 * @param value2 --
	 *            字符串2
	 * @return boolean值
	 */
	public static boolean stringIsEquals(String value1, String value2)
	{
		try
		{
			// Two nulls count as equal and a single null as unequal; otherwise both sides are
			// trimmed, so " A1" equals "A1 ".
			if ((value1 == null) && (value2 == null)) return true;
			if ((value1 == null) && (value2 != null)) return false;
			if ((value1 != null) && (value2 == null)) return false;
			value1 = value1.trim();
			value2 = value2.trim();
			return value1.equals(value2);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * 是否是数字
	 * 
	 * @param pm --
	 *            字符串
	 * @return boolean值
	 */
	public static boolean StrIsInt(String pm)
	{
		try
		{
			// Trims before parsing, so " 42 " counts; null, decimals such as "4.2" and values
			// outside int range raise an exception and give false.
			Integer.valueOf(pm.trim()).intValue();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * 将String类型(双精度类型)转成double
	 * 
	 * @param st --
	 *            String 类型
	 * @return 具体数据值
	 */
	public static double strToDouble(String st)
	{
		// trim turns null into "", which then fails to parse and falls back to 0.0, so callers
		// cannot tell "0" from missing or invalid text.
		st = trim(st);
		double tmp = 0.0D;
		try
		{
			tmp = Double.valueOf(st.trim()).doubleValue();
		}
		catch (Exception e)
		{
			tmp = 0.0D;
		}
		return tmp;
	}

	/**
	 * 将String类型(大浮点)转成float
	 * 
	 * @param st --
	 *            String 类型
	 * @return 具体数据值
	 */
	public static float strToFloat(String st)
	{
		float tmp = 0.0f;
		try
		{
			// Null input throws NullPointerException inside the try and is caught, so it also
			// yields 0.
			tmp = Float.valueOf(st.trim()).floatValue();
		}
		catch (Exception e)
		{
			tmp = 0.0f;
		}
		return tmp;
	}

	/**
	 * 将String类型转成int
	 * 
	 * @param st --
	 *            String 类型
	 * @return 具体数据值
	 */
	public static int strToInt(String st)
	{
		int tmp = 0;
		try
		{
			// trim maps null to "", so null, blank and non-integer text all raise
			// NumberFormatException and yield 0; "12.5" gives 0, not 12.
			tmp = Integer.valueOf(trim(st)).intValue();
		}
		catch (NumberFormatException e)
		{
			tmp = 0;
		}
		return tmp;
	}

	/**
	 * 将String类型转成short类型
	 * 
	 * @param st --
	 *            String 类型
	 * @return 具体数据值
	 */
	public static short strToShort(String st)
	{
		short tmp = 0;
		try
		{
			// Values outside the short range, such as "40000", fail to parse and yield 0.
			tmp = Short.valueOf(st.trim()).shortValue();
		}
		catch (Exception e)
		{
			tmp = 0;
		}
		return tmp;
	}

	/**
	 * 双精度类型数据取整
	 * 
	 * @param d --
	 *            双精度类型数据
	 * @return 具体的整形数据
	 */
	public static double intvalue(double d)
	{
		// Truncates toward zero (3.9 → 3.0, -3.9 → -3.0) and returns the result as a double.
		return (int) d;
	}

	/**
	 * 判断输入的是否为符合规则的ip地址
	 * 
	 * @param ss --
	 *            String 类型
	 * @return 是ip地址，true否则返回false
	 */
	public static boolean isAddress(String ss)
	{
		boolean r_b = false;
		// Exactly four dot-separated tokens are required, each made only of ASCII digits
		// (isNumeric) and between 0 and 255; a part of "256" or "-4" fails. A null argument makes
		// the StringTokenizer constructor throw.
		StringTokenizer st = new StringTokenizer(ss, ".");
		if (st.countTokens() == 4)
		{
			String s1 = st.nextToken();
			String s2 = st.nextToken();
			String s3 = st.nextToken();
			String s4 = st.nextToken();
			int i1 = objToInt(s1);
			int i2 = objToInt(s2);
			int i3 = objToInt(s3);
			int i4 = objToInt(s4);
			if (isNumeric(s1) && isNumeric(s2) && isNumeric(s3) && isNumeric(s4)
					&& (i1 >= 0 && i1 <= 255) && (i2 >= 0 && i2 <= 255)
					&& (i3 >= 0 && i3 <= 255) && (i4 >= 0 && i4 <= 255))
			{
				r_b = true;
			}
		}
		return r_b;
	}

	/**
	 * Same result as m % n: the sign follows m, so mod(-7, 3) is -7 - (-2*3) = -1; n = 0 throws
	 * ArithmeticException.
	 */
	public static int mod(int m, int n)
	{
		return m - m / n * n;
	}

	/**
	 * 以 "," 将String 类型分成 vector类型
	 * 
	 * @param str --
	 *            String 类型
	 * @return vector 类型
	 */
	public static Vector stringToVec(String str)
	{
		Vector Vec = new Vector();
		// StringTokenizer skips empty fields, so "a,,b," gives [a, b]; longstrToStr keeps them.
		StringTokenizer strT = new StringTokenizer(str, ",");
		while (strT.hasMoreElements())
		{
			Vec.addElement(strT.nextElement().toString());
		}
		return Vec;

	}

	/**
	 * 判断 str 是否在 str1 与 str2 之间，如 A3<=A5<=A7
	 * 
	 * @param str --
	 *            String
	 * @param str1 --
	 *            String
	 * @param str2 --
	 *            String
	 * @return boolean
	 */

	public static boolean isStringBetweenString(String str, String str1,
			String str2)
	{

		String jlz = "";
		String jlz1 = "";

		String jlz2 = "";

		int jlz_n = -1;
		int jlz_n1 = -1;
		int jlz_n2 = -1;

		// Empty strings are rejected up front; null arguments throw NullPointerException here.
		if ((str.equals("")) || (str1.equals("")) || (str2.equals("")))
			return false;

		// Splits str at its first digit into a letter prefix and a numeric suffix, e.g. "A5" gives
		// prefix "A" and 5; stringToInt returns -1 when the suffix is not a pure integer, as in
		// "A5B".
		for (int i = 0; i < str.length(); i++)
		{
			String ss = str.substring(i, i + 1);
			if ((Character.isDigit(ss.toCharArray()[0])) == true)
			{
				jlz = str.substring(0, i);
				jlz_n = CommonTools.stringToInt(str.substring(i));
				break;
			}
		}

		for (int j = 0; j < str1.length(); j++)
		{
			String ss = str1.substring(j, j + 1);
			if ((Character.isDigit(ss.toCharArray()[0])) == true)
			{
				jlz1 = str1.substring(0, j);
				jlz_n1 = CommonTools.stringToInt(str1.substring(j));
				break;
			}
		}

		// The upper bound is read from str2 starting at the index of the first digit in str1, and
		// only the prefixes of str and str1 are compared. For ("A5", "A3", "A7") the bounds are 3
		// and 7, prefix "A" matches and 3 <= 5 <= 7, so true.
		for (int m = 0; m < str1.length(); m++)
		{
			String ss = str1.substring(m, m + 1);
			if ((Character.isDigit(ss.toCharArray()[0])) == true)
			{
				jlz2 = str1.substring(0, m);
				jlz_n2 = CommonTools.stringToInt(str2.substring(m));
				break;
			}
		}

		if ((jlz.equals(jlz1) == true)
				&& ((jlz_n >= jlz_n1) && (jlz_n <= jlz_n2)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 以 "," 将String 类型分成 ArrayList类型
	 * 
	 * @param str --
	 *            String 类型
	 * @return ArrayList 类型
	 */
	public static ArrayList stringToArrayL(String str)
	{
		ArrayList arrL = new ArrayList();
		try
		{
			// Any string shorter than two characters, including a single digit like "5", yields an
			// empty list; null throws inside the try, so the method returns null for it.
			if (str.equals("") || str.length() <= 1)
				return arrL;
			StringTokenizer stk = new StringTokenizer(str, ",");
			while (stk.hasMoreElements())
				arrL.add(stk.nextElement());
			return arrL;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * 以 "," 将字符串拆分成 Vector，空段也保留
	 * 
	 * @param str --
	 *            String 类型
	 * @return Vector 类型
	 */
	public static Vector longstrToStr(String str)
	{
		Vector strVec = new Vector();
		// Unlike stringToVec this keeps empty fields: "a,,b" gives [a, "", b], "a," gives [a, ""],
		// and text without commas gives a one-element vector. Null throws NullPointerException.
		int num = str.indexOf(",");
		if (num == -1)
			strVec.addElement(str);
		if (num != -1)
		{
			do
			{
				strVec.addElement(str.substring(0, num));
				str = str.substring(num + 1);
				num = str.indexOf(",");
			}
			while (num != -1);
			strVec.addElement(str);
		}
		return strVec;
	}

	/**
	 * 从String类型中判断一字串是否含在此字串中 如：wj = 'D661' fxdm的值 D8040,D8044,D8048,D8050,D8052,
	 * true 表示完全相等 false 表示从设定的字符串 fxdm 中，没有 wj 字符串
	 * <p>
	 * 
	 * @param wj --
	 *            String 类型
	 * @param fxdm --
	 *            String 类型
	 * @return 是否有 true or false
	 */
	public static boolean isStringInString(String wj, String fxdm)
	{
		// wj is compared for exact equality against each item of the comma list; null or blank
		// fxdm and an empty wj give false, and a null wj throws.
		if (fxdm == null)
			return false;
		if (fxdm.trim().equals(""))
			return false;
		if (wj.equals(""))
			return false;

		int id1 = 0; // , 所在位置的前指针
		int id2 = 0; // , 所在位置
		String tpstr = fxdm; // 临时用的变量

		String str = "";

		for (int i = 0; i < tpstr.length(); i++)
		{
			if (tpstr.substring(i, i + 1).equals(","))
			{
				// Each comma ends one complete item; after a miss the consumed part is cut off and
				// i is set to -1 so the loop restarts at index 0 of the shorter string. For
				// "D8040,D8044" and wj "D8044", the first item misses, tpstr becomes "D8044", and
				// the last-character branch matches.
				if (wj.equals(tpstr.substring(0, i)))
				{
					return true;
				}
				else
				{
					tpstr = tpstr.substring(i + 1);
					i = -1;
				}

			}
			else if (tpstr.substring(i).equals("*"))
			{
				if (wj.equals(tpstr.substring(0, i)))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else if (i == (tpstr.length() - 1))
			{
				if (wj.equals(tpstr))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * * 判断一个车次是否包含制定的所有车次段（适用于数据库中查询）
	 * 
	 * @param str车次
	 * @param fxdm车次段
	 * @return boolean
	 */
	public static boolean isCcStrInString(String str, String fxdm)
	{
		char ch1 = 0;
		char ch2 = 0;

		int num = 0;
		String tpstr = "";

		// A blank train number never matches, while a null, blank or "*" filter accepts every
		// train.
		if (trimStr(str).equals(""))
			return false;
		if (fxdm == null)
			return true;
		else if (fxdm.trim().equals(""))
			return true;
		else if (fxdm.trim().equals("*"))
			return true;

		int i1 = 0;
		int i2 = 0;
		int begin = 0;
		int end = 0;

		// Only the digits of the train number are kept (getstrToInt), so "K105" becomes "105" and
		// text without digits becomes "0".
		str = getstrToInt(str) + "";

		// Exact and item-wise matches of the digit string are tried before the range scan.
		if (str.equals(fxdm))
			return true;
		else if (isStringInString(str, fxdm))
			return true;

		// Because str now holds only digits, ch1 ends up 0, so only filter items without a leading
		// letter (ch2 also 0) take part in the comparisons below.
		ch1 = str.charAt(0);
		int ccInt;
		if (Character.isLetter(ch1))
		{
			if (!Character.isDigit(str.charAt(1)))
				return false;
			ccInt = Integer.parseInt(str.substring(1));
		}
		else
		{
			ccInt = Integer.parseInt(str);
			ch1 = 0;
		}

		// i1 is the start and i2 the exclusive end of the current item; ordinary characters only
		// advance i2. A '-' stores the range start in begin, and a ',' or '*' closes either a
		// range (begin != 0) or a single item, so an item is evaluated only when one of these
		// follows it. For "K105" against "101-109*": ccInt is 105, '-' sets begin to 101, '*'
		// reads end 109, and 105 lies in range, so true.
		for (int i = 0; i < fxdm.length(); i++)
		{
			char ch = fxdm.charAt(i);
			switch (ch)
			{
			case (int) ',':
			case (int) '*':
				if (begin != 0)
				// 上一个字符是'-',记录下车次的终点，之后重新计数
				{
					/*
					 * 要是车次段中字符后的有数字在切分时候会去掉，数字前面没有字符的进来的时候要根据车次段加上字 符
					 */
					tpstr = fxdm.substring(i1, i2).trim();
					// Each item must be non-empty, since its first character is read; a leading
					// letter is recorded in ch2 and skipped when the number is parsed (num = i1 +
					// 1).
					if (Character.isLetter(tpstr.charAt(0)))
					{
						ch2 = tpstr.charAt(0);
						num = i1 + 1;
					}
					else
					{
						num = i1;
					}

					if (ch2 == ch1)
					{
						end = Integer.valueOf(fxdm.substring(num, i2).trim()).intValue();
						if ((ccInt >= begin) && (ccInt <= end))
						{
							return true;
						}
					}
					// Resetting begin, end and ch2 keeps a finished range from leaking into the
					// next item.
					begin = 0; // 范围 起
					end = 0; // 范围 终
					ch2 = 0; // 汇总车次段 字母部分
				}
				else
				// 一个字段结束，或者整个材料结束
				{
					/*
					 * 要是车次段中字符后的有数字在切分时候会去掉，数字前面没有字符的进来的时候要根据车次段加上字 符
					 */
					tpstr = fxdm.substring(i1, i2).trim();
					if (Character.isLetter(tpstr.charAt(0)))
					{
						ch2 = tpstr.charAt(0);
						num = i1 + 1;
					}
					else
					{
						num = i1;
					}

					if (ch2 == ch1)
					{
						if (Integer.valueOf(fxdm.substring(num, i2).trim()).intValue() == ccInt)
						{
							return true;
						}
					}
					ch2 = 0;
				}
				// Both markers move past the separator so the next item starts right after it.
				i1 = (++i2);
				break;
			case '-':
				/*
				 * 要是车次段中字符后的有数字在切分时候会去掉，数字前面没有字符的进来的时候要根据车次段加上字 符
				 */
				tpstr = fxdm.substring(i1, i2).trim();
				if (Character.isLetter(tpstr.charAt(0)))
				{
					ch2 = tpstr.charAt(0);
					num = i1 + 1;
				}
				else
				{
					num = i1;
				}
				if (ch2 == ch1)
				// 只记录开头是当前车次段内首字符的起始位置，其他的不理会
				{
					begin = Integer.valueOf(fxdm.substring(num, i2).trim())
							.intValue();
				}
				// 跳过当前字符
				i1 = (++i2);
				ch2 = 0;
				break;
			default:
				i2++;
				break;
			}
		}
		return false;
	}

	/**
	 * 按指定字符abcd,0,分割字符串为数组
	 */
	public static String[] divide_str(String str, char ch)
	{
		// Null and one-character strings give null.
		if (str == null)
			return null;
		if (str.length() <= 1)
			return null;
		ArrayList al = new ArrayList();
		int start_index = -1; // 起始位置
		int index = str.indexOf(new StringBuffer().append(ch).toString());
		String temp_str = "";

		// The loop runs only while a separator exists after position 0, so text starting with ch
		// gives null. Each pass takes the text between the previous separator and the next one;
		// text after the last separator is dropped. "abcd,0," split on ',' gives [abcd, 0], and
		// "a,b" gives only [a].
		while (index > 0)
		{
			start_index++;
			temp_str = str.substring(start_index, index);
			start_index = index;
			index = str.indexOf(ch, start_index + 1);
			al.add(temp_str);
		}

		if (al.size() == 0)
			return null;
		String[] str_v = new String[al.size()];

		for (int i = 0; i < al.size(); i++)
			str_v[i] = (String) al.get(i);
		return str_v;
	}

	public static boolean EndisDitigal(String str)
	{
		char tmpch;
		if (str == null)
			return false;
		if (str.length() < 1)
			return false;
		// Only the last character is checked, with Character.isDigit, so non-ASCII digits count
		// too.
		tmpch = (str.charAt(str.length() - 1));
		if (Character.isDigit(tmpch))
			return true;
		else
			return false;
	}

	public static String fillRightSpace(String str, int len)
	{
		int i;
		StringBuffer sb;
		String str_out;

		// Null str throws here. Longer text is cut to len and shorter text padded on the right
		// with spaces: ("ab", 4) gives "ab  ".
		if (str.length() >= len)
		{
			str_out = str.substring(0, len);
		}
		else
		{
			sb = new StringBuffer(str);
			for (i = 0; i < len - str.length(); i++)
				sb.append(' ');
			str_out = new String(sb);
		}

		return str_out;
	}

	/******************************************************************************************
	 * // Method Name : getChangeCc() //Description : 获取 num cc,小于 0 向前,大于0 向后
	 * //parameter1 : @param cc character // parameter2 : @param num 数量 // // Returns :
	 * String //
	 ******************************************************************************************/
	public static String getChangeCc(String cc, int num)
	{
		String tmpInt = "";
		String startChar = "";
		String endChar = "";
		boolean start = true;
		char temp_c[] = cc.toCharArray();

		// Letters before the first digit go to startChar, all digits anywhere are concatenated
		// into tmpInt, and non-digits after the first digit go to endChar.
		for (int i = 0; i < temp_c.length; i++)
		{
			if (Character.isDigit(temp_c[i]))
			{
				tmpInt += temp_c[i];
				start = false;
			}
			else
			{
				if (start)
				{
					startChar += temp_c[i];
				}
				else
				{
					endChar += temp_c[i];
				}
			}
		}
		// For "K123A" and num -1 the digits give 123, so the result is "K122A"; without digits
		// stringToInt returns -1, so "K" with num 1 gives "K0".
		int ccInt = CommonTools.stringToInt(tmpInt);
		ccInt += num;
		return new StringBuffer().append(startChar).append(ccInt).append(
				endChar).toString();
	}

	/**
	 * 从象369等的字符串中解析出数字数组:369
	 * 
	 * @param str
	 *            合规范的字符串
	 * @return 数组
	 */
	public static int[] getIntArrayFromString(String str)
	{
		if (str == null || str.equals(""))
			return null;

		Vector vector = new Vector();

		int i = 0;
		int i1 = 0;
		int i2 = 0;
		int begin = -1;
		int end = -1;

		try
		{
			// The current token lies between i1 and i2; '-' stores a range start, and ',' or '*'
			// closes the item, expanding a pending range inclusively, so "1-3,5*" gives [1, 2, 3,
			// 5]. Text after the last ',' or '*' is never added: "3,6,9*" gives [3, 6, 9], while a
			// bare "369" gives an empty array.
			for (i = 0; i < str.length(); i++)
			{
				char ch = str.charAt(i);

				switch (ch)
				{
				case (int) '-':
					begin = Integer.valueOf(str.substring(i1, i2)).intValue();
					i1 = (++i2);
					break;
				case (int) '*':
				case (int) ',':
					if (begin != -1)
					{
						end = Integer.valueOf(str.substring(i1, i2)).intValue();
						int j = begin;
						// A descending range such as "5-3," adds nothing, since the loop condition
						// fails at once.
						for (; j <= end; j++)
						{
							vector.addElement(new Integer(j));
						}
						begin = -1;
						end = -1;
					}
					else
					{
						vector.addElement(Integer.valueOf(str
								.substring(i1, i2)));
					}
					i1 = (++i2);
					break;
				default:
					i2++;
				}
			}
		}
		catch (NumberFormatException nfe)
		{
			// Any non-numeric item, including an empty one from ",,", rejects the whole string.
			return null;
		}

		int[] arr = new int[vector.size()];
		for (i = 0; i < arr.length; i++)
		{
			arr[i] = ((Integer) vector.elementAt(i)).intValue();
		}
		return arr;
	}

	/**
	 * 从象战等含空格的字符串中，提取字符串的集合
	 * 
	 * @param str
	 *            合规范的字符串
	 * @return 字符串数组
	 */
	public static String[] getStrArrFromString(String str)
	{
		if (str == null || (str = str.trim()).length() == 0)
			return null;

		int index;
		Vector vct = new Vector();

		// Each remainder is trimmed, so runs of spaces collapse: "a  b c" gives [a, b, c].
		while ((index = str.indexOf(' ')) != -1)
		{
			vct.addElement(str.substring(0, index).trim());
			str = str.substring(index).trim();
		}
		vct.addElement(str);

		String[] rs = new String[vct.size()];
		for (int i = 0; i < vct.size(); i++)
		{
			rs[i] = (String) vct.elementAt(i);
		}
		return rs;
	}

	/**
	 * 从象F68 郑州,F69 驻马店等的字符串中解析出一个二维数组:F68 郑州 F69 驻马店
	 * 
	 * @param str
	 *            合规范的字符串
	 * @return 数组
	 */
	public static String[][] getStringArrayFromString(String str)
	{
		if (str == null || str.length() == 0)
			return null;

		Vector vector = new Vector();
		String[] array = new String[2];
		String temp;
		int i;
		try
		{
			// Each comma-separated item is split at its first space into a code and a name, so
			// "F68 郑州,F69 驻马店" gives {{F68, 郑州}, {F69, 驻马店}}. The shared two-slot array is cloned
			// before storing, so later items do not overwrite earlier rows.
			while (str.indexOf(',') != -1)
			{
				temp = str.substring(0, str.indexOf(','));
				i = temp.indexOf(' ');
				array[0] = temp.substring(0, i);
				array[1] = temp.substring(i + 1);
				vector.addElement(array.clone());
				str = str.substring(str.indexOf(',') + 1);
			}
			i = str.indexOf(' ');
			array[0] = str.substring(0, i);
			array[1] = str.substring(i + 1);
			vector.addElement(array.clone());
		}
		catch (Exception ex)
		{
		}
		// An item without a space throws inside the try; the exception is swallowed and only the
		// rows parsed before it are returned.
		String[][] strs = new String[vector.size()][2];
		vector.copyInto(strs);
		return strs;
	}

	/**
	 * 将象F68 郑州,F69 驻马店的二维数组转成字符串 ：F68 郑州,F69 驻马店
	 * 
	 * @param strs
	 *            数组
	 * @return 合规范的字符串
	 */
	public static String getStringFromStringArray(String[][] strs)
	{
		if (strs == null)
			return null;
		// strs must hold at least one row, because the last row is appended after the loop; rows
		// are written as "code name" joined by commas, the reverse of getStringArrayFromString.
		StringBuffer buffer = new StringBuffer();
		int no = 0;
		for (; no < strs.length - 1; no++)
		{
			buffer.append(strs[no][0] + " " + strs[no][1] + ",");
		}
		buffer.append(strs[no][0] + " " + strs[no][1]);
		return new String(buffer);
	}

	public static int getstrToInt(String str)
	{

		String tmp = "";

		if (str == null)
			str = "";
		int j = 0;
		char c = '1';
		char temp_c[] = str.toCharArray();
		String str_tmp = "";
		// Each character is parsed on its own; digits are appended to tmp, and non-digits throw
		// and are skipped, so "YW9" gives 9, "K1/2" gives 12 and a digit-free string gives 0 via
		// strToInt.
		for (int i = 0; i < temp_c.length; i++)
		{
			try
			{
				c = temp_c[i];
				j = Integer.valueOf(new StringBuffer().append(c).toString())
						.intValue();
				tmp = tmp + j;

			}
			catch (Exception e)
			{
				str += c;
			}

		}
		// A digit run too long for int fails in strToInt and yields 0.
		j = strToInt(tmp);
		return j;
	}

	/**
	 * 将源字符串中对字母数字机型分解 有特殊符号的要拆分处理将特殊处理的数字解析成字符串 再将字母解析处理 去掉数字返回字符串
	 */
	public static String getstrToLetter(String str)
	{

		String tmp = "";
		String letter = "";
		if (str == null)
			str = "";
		int j = 0;
		char c = '1';
		char temp_c[] = str.toCharArray();
		String str_tmp = "";
		// Mirror of getstrToInt: non-digit characters are kept in order and the result is trimmed,
		// so "YW9" gives "YW" and " K12A " gives "KA".
		for (int i = 0; i < temp_c.length; i++)
		{
			try
			{
				c = temp_c[i];
				j = Integer.valueOf(new StringBuffer().append(c).toString())
						.intValue();
				tmp = tmp + j;

			}
			catch (Exception e)
			{
				letter += c;
			}
		}
		letter = trim(letter);
		return letter;
	}

	/**
	 * 提取字符串中的数字字符，按原顺序拼接返回
	 */
	public static String getstrToReadqb(String str)
	{

		String tmp = "";
		int j = 0;
		char c = '1';

		// Null becomes "" and gives "". Digits are returned as text, so leading zeros survive:
		// "K0123" gives "0123", where getstrToInt would give 123.
		str = trim(str);
		char temp_c[] = str.toCharArray();

		for (int i = 0; i < temp_c.length; i++)
		{
			c = temp_c[i];

			try
			{
				j = Integer.valueOf(new StringBuffer().append(c).toString())
						.intValue();
				tmp = tmp + j;
			}
			catch (Exception e)
			{
				;
			}

		}
		return tmp;
	}

	/******************************************************************************************
	 * // Method Name : getZm() //Description : 获取站名（目前固定返回“？站”） //parameter1 :
	 * @param statement Statement //parameter2 : @param fxldm 站代码 // // Returns : String //
	 ******************************************************************************************/
	public static String getZm(Statement statement, int fxldm)
	{

		// Both arguments are ignored; the same placeholder name is returned every time.
		String zm = "？站";

		return zm;
	}

	
	/**
	 * 调整列车的站同 使列车单双站同 a3<td_str为单数+1，当td_str为双数+1
	 */
	public static String getztTrain(String str, String td_str)
	{
		String tmp = "";
		String tmp1 = "";
		String tmp_end = "";
		String tmp_td = "";
		String tmp1_td = "";
		int j = 0;
		int k = 0;
		char c = '1';
		char temp_c[] = str.toCharArray();
		if (td_str.length() == 0)
			return str;

		int ok = 1;
		// Splits str into characters before the first digit (tmp1), all digits (tmp) and
		// non-digits after the first digit (tmp_end); ok drops to 0 once a digit has been seen.
		for (int i = 0; i < temp_c.length; i++)
		{
			try
			{
				c = temp_c[i];
				j = Integer.valueOf(new StringBuffer().append(c).toString())
						.intValue();
				tmp = tmp + j;
				ok = 0;
			}
			catch (Exception e)
			{

				if (ok == 1)
					tmp1 += c;
				else
					tmp_end += c;
			}

		}

		char temp_td[] = td_str.toCharArray();
		// td_str is reduced the same way, keeping only its digits in tmp_td.
		for (int i = 0; i < temp_td.length; i++)
		{
			try
			{
				c = temp_td[i];
				j = Integer.valueOf(new StringBuffer().append(c).toString())
						.intValue();
				tmp_td += j;
			}
			catch (Exception e)
			{
				tmp1_td += c;
			}
		}

		j = strToInt(tmp);
		
		k = strToInt(tmp_td);
		 

		int s1 = j % 2; // 车次单双站
		int s2 = k % 2; // 创表的 单双站同

		// When the parities differ, an even train number is lowered by one and an odd one raised
		// by one: for "K123" with "T456", 123 is odd and 456 even, so j becomes 124 and the result
		// is "K124".
		if (s1 != s2)
		{ // 单双性质不同时，站同
			if (s1 == 0)
			{
				j = j - 1;
			}
			else
			{
				j = j + 1;
			}
		}

		// A reference number exactly two above the adjusted one is taken over: "K454" with "456"
		// keeps its parity and then becomes "K456".
		if (k == j + 2)
		{
			j = k;
		}

		return tmp1 + j + tmp_end;
	}

	/******************************************************************************************
	 * 功能：将整型数改为指定长度的字符串，前面空位补'0'。
	 * 
	 * @param int i 要修改的数。
	 * @param int length 要求的字符串长度。
	 * @return String 返回结果。
	 ******************************************************************************************/
	public static String intToFixLengthString(int i, int length)
	{

		form.setGroupingUsed(false);
		form.setMinimumIntegerDigits(length);
		form.setMaximumFractionDigits(0);
		return form.format(i);
	}

	/******************************************************************************************
	 * 功能：当数值的字符串长度小于指定长度时，在前面空位补'0'。
	 * 
	 * @param int i 要修改的数。
	 * @param int length 要求的字符串长度。
	 * @return String 返回结果。
	 ******************************************************************************************/

	public static String intToStr(int i, int j)
	{

		String s = new String();
		s = String.valueOf(i);
		// Prepends one '0' per missing character, so (5, 3) gives "005"; a string already of
		// length j or longer comes back unchanged.
		int l = j - s.length();
		for (int k = 0; k < l; k++)
			s = new StringBuffer().append(0).append(s).toString();
		return s;
	}

	/**
	 * @function 检查字符串是否为空，或空字符串
	 */
	public static boolean isEmpty(String value)
	{
		// Whitespace-only text counts as empty.
		if (value == null) return true;
		if (value.trim().length() == 0) return true;
		return false;
	}
	
	/******************************************************************************************
	 * 功能：判断字符串是否等于指定的整数
	 * 
	 * @param num 整数
	 * @param str 字符串
	 * @return boolean
	 ******************************************************************************************/
	public static boolean isIntEqualString(int num, String str)
	{
		int tn = 0;
		try
		{
			// No trimming here, so " 5" fails to parse and gives false; null also ends in the
			// catch and gives false.
			tn = Integer.valueOf(str).intValue();
			if (tn != num)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/******************************************************************************************
	 * 功能：验证数组中是否有此数字
	 * 
	 * @param value1 要验证的数字
	 * @param value2 数组
	 * @return boolean 结果。
	 ******************************************************************************************/
	public static boolean isIntInIntArray(int value1, int[] value2)
	{
		int i;
		boolean find = false;

		// Linear scan that stops at the first match; a null array throws.
		for (i = 0; i < value2.length; i++)
		{
			if (value2[i] == value1)
			{
				find = true;
				break;
			}
		}

		return find;
	}

	/******************************************************************************************
	 * 功能：验证指定数字是否包含在给定字符串中。
	 * 
	 * @param fx 要验证的数字
	 * @param fxdm 要验证的数字表达式
	 * @return boolean 结果。
	 ******************************************************************************************/
	public static boolean isIntInString(int fx, String fxdm)
	{
		try
		{
			// Unlike isCcStrInString, a null, blank or "*" expression matches nothing here.
			if (fxdm == null) return false;
			if (fxdm.trim().equals("")) return false;
			if (fxdm.trim().equals("*")) return false;

			int i1 = 0;
			int i2 = 0;
			int begin = 0;
			int end = 0;

			// Same grammar as getIntArrayFromString: i1..i2 delimits the current number, '-'
			// stores a range start, and ',' or '*' closes a range or a single value; a trailing
			// number without ',' or '*' is never checked. begin 0 also means "no range pending",
			// so "0-5," is handled as the single value 5. For fx 7 and "1-5,7,9*", the range 1..5
			// misses and then the single 7 matches.
			for (int i = 0; i < fxdm.length(); i++)
			{
				char ch = fxdm.charAt(i);

				switch (ch)
				{
				case (int) '-':
					begin = Integer.valueOf(fxdm.substring(i1, i2)).intValue();
					i1 = (++i2);
					break;
				case (int) '*':
				case (int) ',':
					if (begin != 0)
					// 上一个字符是'-',记录下方向码的终点，之后重新计数
					{
						end = Integer.valueOf(fxdm.substring(i1, i2))
								.intValue();
						if ((fx >= begin) && (fx <= end)) { return true; }
						begin = 0;
						end = 0;
					}
					else
					// 一个字段结束，或者整个材料结束
					{
						if (Integer.valueOf(fxdm.substring(i1, i2)).intValue() == fx) { return true; }
					}
					i1 = (++i2);
					break;
				default:
					i2++;
				}
			}

			return false;
		}
		catch (NumberFormatException e)
		{
			// A malformed expression shows a modal error dialog with the offending text, prints
			// the trace and returns false, so callers run where a Swing dialog may appear.
			JOptionPane.showMessageDialog(null, "包含非数字字符 “" + e.getMessage()
					+ "”" + fxdm, "提示与警告", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
		return false;
	}

	/******************************************************************************************
	 * // Method Name : isIntInVector() //Description : 验证整数是否在向量的int值中 //parameter1 :
	 * int id 要验证的数字 // parameter2 : @param vep 存放整数的向量 // // Returns : boolean
	 ******************************************************************************************/
	public static boolean isIntInVector(int id, Vector vep)
	{
		// Zero is never found, even if the vector holds 0; elements go through objToInt, so the
		// string "5" matches 5.
		if (id == 0) return false;
		if (vep == null) return false;
		if (vep.size() == 0) return false;

		for (int i = 0; i < vep.size(); i++)
		{
			int tid = objToInt(vep.elementAt(i));
			if (id == tid) return true;
		}
		return false;
	}

	/******************************************************************************************
	 * 功能：验证指定数字是否包含在给定字符串中。 包含在起点数字到终点数字之间。
	 * 
	 * @param fx 要验证的数字
	 * @param fxdm 要验证的数字表达式
	 * @return boolean 结果。
	 ******************************************************************************************/
	public static boolean isIntInStrMid(int fx, String fxdm)
	{
		try
		{
			if (fxdm == null) return false;
			if (fxdm.trim().equals("")) return false;
			if (fxdm.trim().equals("*")) return false;

			int i1 = 0;
			int i2 = 0;
			int begin = 0;
			int end = 0;

			for (int i = 0; i < fxdm.length(); i++)
			{
				char ch = fxdm.charAt(i);

				switch (ch)
				{
				case (int) '-':
					begin = Integer.valueOf(fxdm.substring(i1, i2)).intValue();
					i1 = (++i2);
					break;
				case (int) '*':
				case (int) ',':
					if (begin != 0)
					// 上一个字符是'-',记录下方向码的终点，之后重新计数
					{
						end = Integer.valueOf(fxdm.substring(i1, i2))
								.intValue();
						// Same parsing as isIntInString, but a range may be written in either
						// order: "9-3," covers 3 to 9.
						if ((fx >= Math.min(begin, end))
								&& (fx <= Math.max(begin, end))) { return true; }
						begin = 0;
						end = 0;
					}
					else
					// 一个字段结束，或者整个材料结束
					{
						if (Integer.valueOf(fxdm.substring(i1, i2)).intValue() == fx) { return true; }
					}
					i1 = (++i2);
					break;
				default:
					i2++;
				}
			}

			return false;
		}
		catch (NumberFormatException e)
		{
			JOptionPane.showMessageDialog(null, "包含非数字字符 “" + e.getMessage()
					+ "”", "提示与警告", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}

		return false;
	}

	/******************************************************************************************
	 * 功能：验证一个点是否包含在指定矩形范围内(整数)。
	 * 
	 * @param x 点的X坐标
	 * @param y 点的Y坐标
	 * @param x1 矩形的起点X坐标
	 * @param y1 矩形的起点Y坐标
	 * @param x2 矩形的终点X坐标
	 * @param y2 矩形的终点Y坐标
	 * @return boolean
	 ******************************************************************************************/
	public static boolean isPointInRect(int x, int y, int x1, int y1, int x2,
			int y2)
	{

		// Strict comparisons exclude the border: a point with x == x1 or y == y2 is outside, and
		// x1, y1 must be the smaller corner.
		if ((x > x1) && (x < x2) && (y > y1) && (y < y2))
			return true;
		else return false;
	}

	/******************************************************************************************
	 * 功能：验证一个点是否包含在指定矩形范围内(整数)。
	 * 
	 * @param x 点的X坐标
	 * @param y 点的Y坐标
	 * @param rect 矩形的Rectangle对象
	 * @return boolean
	 ******************************************************************************************/
	public static boolean isPointInRect(int x, int y, Rectangle rect)
	{
		// Rectangle.contains counts the left and top edges as inside and the right and bottom
		// edges as outside.
		return rect.contains(x, y);
	}

	/******************************************************************************************
	 * 功能：验证一个点是否包含在指定矩形范围内。
	 * 
	 * @param point Point对象
	 * @param rect Rectangle对象
	 * @return boolean
	 ******************************************************************************************/
	public static boolean isPointInRect(Point point, Rectangle rect)
	{
		return rect.contains(point);
	}

	/******************************************************************************************
	 * 功能：获取车次单双站。
	 * 
	 * @param str (String)车次号。
	 * @return true - 单数， false - 双数。
	 ******************************************************************************************/
	public static boolean isSingle(String str)
	{
		if ((str == null) || (str.equals(""))) { return false; }
		// Only the last character decides; a non-digit there throws NumberFormatException to the
		// caller. "K123" gives true and "K124" false.
		if ((Integer.parseInt(str.substring(str.length() - 1)) % 2) == 1)
			return true;
		else return false;
	}

	/**
	 * 在方向表中查找方向号为 fx 的记录，找不到返回 null
	 */
	public static String[] lookupFxb(Vector fxb, int fx)
	{
		String res[] = null;
		int size = fxb.size();
		int ok = 0;
		// Each element must be a String[] whose first slot holds the direction number; the first
		// row whose number equals fx is returned.
		for (int i = 0; i < size; i++)
		{
			res = (String[]) (Object[]) fxb.elementAt(i);
			if (CommonTools.strToInt(res[0]) == fx)
			{
				ok = 1;
				break;
			}
		}
		// The reset is needed because res still holds the last row examined when no row matched.
		if (ok == 0)
			res = null;

		return res;
	}

	/**
	 * Appends a header naming the method str and the value of DateTimeDeal.today(), then the stack
	 * trace, to LDError.txt in the working directory; I/O errors are swallowed.
	 */
	public static void writeErrMessage(Throwable exception, String str)
	{
		try
		{
			FileWriter fw = new FileWriter("LDError.txt", true);
			PrintWriter ps = new PrintWriter(fw);

			fw.write("-----" + "异常产生于" + str + " 方法中" + "("
					+ DateTimeDeal.today() + ")-----" + '\r' + '\n');

			exception.printStackTrace(ps);
			ps.close();
			fw.close();
		}
		catch (IOException err)
		{
		}
	}

	/******************************************************************************************
	 * // Method Name : parseTotal() //Description : 解析字符串中的合计表达式，计算出数量。
	 * //parameter1 : @param str 形如 B 5,J 8之类的字符串 // // Returns : int 返回最终的总数
	 ******************************************************************************************/
	public static int parseTotal(String str)
	{
		if ((str == null) || str.equals("")) { return 0; }
		int total = 0;
		String temp = str.trim();

		try
		{
			// A plain integer is the total itself; the untrimmed str is parsed here, so any other
			// form falls through to the item parser.
			total = Integer.valueOf(str).intValue();
		}
		catch (NumberFormatException e)
		{
			int begin, end; // 开始位置,终止位置
			// Each item is "name count", with the count between the first space and the next
			// comma. For "B 5,J 8": " 5" adds 5, the remainder "J 8" has no comma, so 8 is added
			// and the total is 13. Every item needs a space, otherwise substring(-1) throws.
			while (true)
			{
				begin = temp.indexOf(" ");
				end = temp.indexOf(",");

				if (end == -1)
				{
					total += Integer.valueOf(temp.substring(begin).trim())
							.intValue();
					return total;
				}

				total += Integer.valueOf(temp.substring(begin, end).trim())
						.intValue();
				temp = temp.substring(end + 1);
			}
		}

		return total;
	}

	/******************************************************************************************
	 * // Method Name : parseZs() //Description : 解析字符串，返回结果 //parameter1 : @param
	 * str 原来的字符串 // parameter2 : @param str1 要改变的字符串 // // Returns : String
	 ******************************************************************************************/
	public static String parseZs(String str, String str1)
	{
		if (str1.equals("")) { return str; }
		// str1 must be "name count" with a space; without one substring(0, -1) throws. The name
		// and the parsed count are passed on.
		int no = str1.indexOf(' ');
		String cz = str1.substring(0, no);
		int ls = Integer.parseInt(str1.substring(no + 1));

		return parseZs(str, cz, ls);
	}

	/******************************************************************************************
	 * // Method Name : parseZs() //Description : 解析字符串，返回结果 //parameter1 : @param
	 * str 原来的字符串 // parameter2 : @param zm 增加的字符串 // parameter3 : @param ls
	 * 增加的数值// // Returns : String 改变后的字符串
	 ******************************************************************************************/
	public static String parseZs(String str, String zm, int ls)
	{
		if (zm.equals("")) { return str; }

		int begin, end;
		String temp = str;

		// A null or empty original becomes the single item "zm ls".
		if (temp == null)
		{
			temp = zm + " " + ls;
			return temp;
		}

		// When no item "zm " exists, a new item is appended after a comma: "B 5" with ("K", 3)
		// gives "B 5,K 3".
		begin = temp.indexOf(zm + " ");
		if (begin == -1)
		{
			if (temp.equals(""))
			{
				temp = zm + " " + ls;
			}
			else
			{
				temp += "," + zm + " " + ls;
			}
		}
		else
		{

			// Otherwise the count of that item, between its space and the next comma, is replaced
			// by count + ls. For "B 5,J 8" with ("J", 2), begin is the space at 5 and no comma
			// follows, so the result is "B 5,J" + " " + "10".
			begin = temp.indexOf(" ", begin);
			end = temp.indexOf(",", begin);

			if (end == -1)
			{
				temp = temp.substring(0, begin) + " "
						+ stringAdd(temp.substring(begin).trim(), ls);
			}
			else
			{
				temp = temp.substring(0, begin)
						+ " "
						+ stringAdd(temp.substring(begin, end).trim(), ls)
						+ temp.substring(end);
			}
		}
		return temp;
	}

	/******************************************************************************************
	 * //Method Name: parseZs1() //Description : //parameter1 : @param str //parameter2
	 * : @param str1 // // Returns : String
	 ******************************************************************************************/
	public static String parseZs1(String str, String str1)
	{
		// A missing side returns the other unchanged; otherwise each item of str1 is merged into
		// str by parseZs, so "B 5" merged with "B 2,J 1" gives "B 7,J 1".
		if ((str == null) || (str.equals(""))) { return str1; }
		if ((str1 == null) || (str1.equals(""))) { return str; }

		int no;
		while ((no = str1.indexOf(',')) != -1)
		{
			str = parseZs(str, str1.substring(0, no));
			str1 = str1.substring(no + 1);
		}
		str = parseZs(str, str1);

		return str;
	}

	/******************************************************************************************
	 * 返回 b 的 p 次方。
	 * 
	 * @param b (int)底数
	 * @param p (int)指数
	 * @return int
	 ******************************************************************************************/
	public static int power(int b, int p)
	{
		// Recurses p times, so p must not be negative; the product wraps when it exceeds int
		// range, e.g. power(2, 31) gives Integer.MIN_VALUE.
		if (p == 0) return 1;
		return b * power(b, p - 1);
	}

	/**
	 * Returns the first character, or a space for null or empty input (the index error on an empty
	 * array is swallowed).
	 */
	public static char retChar(String str)
	{
		char value = ' ';
		if (str == null) return value;
		try
		{
			value = (str.toCharArray())[0];
		}
		catch (Exception e)
		{
		}
		return value;
	}

	public static void showMsg(String msg)
	{
		// Modal message box with no parent window; the calling thread waits until it is closed.
		JOptionPane.showMessageDialog(null, msg);
	}

	/**
	 * Null or empty text counts as zero, so the result is just add; other text is trimmed and must
	 * be an integer, or NumberFormatException propagates.
	 */
	public static String stringAdd(String str, int add)
	{
		if ((str == null) || (str.equals(""))) { return add + ""; }
		int i = Integer.valueOf(str.trim()).intValue() + add;
		return i + "";
	}

	/**
	 * 将String数字串转成Int
	 * 
	 * @param str --
	 *            String类型数字串
	 * @return Int值
	 */
	public static int stringToInt(String str)
	{
		// Unlike strToInt, a failure yields -1 and the text is not trimmed, so " 5" gives -1; an
		// actual "-1" cannot be told apart from a failure.
		int result = -1;
		try
		{
			result = Integer.parseInt(str);
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * 将尖朵的车次转成索引车次
	 */
	public static ArrayList strToArrList(String str)
	{

		// Separator offsets: each ',' is stored and advances j, while '*' is written into the next
		// slot without advancing, closing the last item. The array holds 66 offsets; longer lists
		// end in the catch branch.
		int pos[] = new int[66];
		ArrayList tmp = new ArrayList();
		str = trim(str);
		try
		{

			int len = str.length();
			char a = ' ';
			int j = 0;
			for (int i = 0; i < len; i++)
			{
				a = str.charAt(i);
				if (a == ',')
				{
					pos[j++] = i;
				}
				if (a == '*')
				{
					pos[j] = i;
				}
			}
			// Items lie between consecutive offsets. For "1,2,3*" the commas sit at 1 and 3 and
			// '*' at 5, so n is 3 and the items are "1", "2", "3". Without a closing '*' the last
			// offset stays 0, substring throws, the message is printed and the items gathered so
			// far are returned, here [1, 2].
			int n = j + 1;
			tmp.add(str.substring(0, pos[0]));
			for (int k = 0; k < n - 1; k++)
			{
				tmp.add(str.substring(pos[k] + 1, pos[k + 1]));
			}
		}
		catch (Exception e)
		{
			System.out.println("可能运行方向中或方向栏中的“,*”不正确 " + str);
		}

		return tmp;
	}

	/**
	 * 将尖朵的车次转成索引车次例如：7*11等等 转成 7 9 11
	 */
	public static String[] strToIntVec(String str)
	{

		int pos[] = null;
		String str_fx[] = null;

		try
		{

			// Blank or null input returns null.
			if (trim(str).length() == 0) { return str_fx; }

			Vector vec = new Vector();
			pos = new int[66];
			String tmp[] = new String[66];
			int len = str.trim().length();
			char a = ' ';
			int j = 0;
			// Splits exactly like strToArrList: ',' offsets advance j, and a final '*' closes the
			// last item.
			for (int i = 0; i < len; i++)
			{
				a = str.charAt(i);
				if (a == ',')
				{
					pos[j++] = i;
				}
				if (a == '*')
				{
					pos[j] = i;
				}
			}
			int n = j + 1;
			tmp[0] = str.substring(0, pos[0]);
			for (int k = 0; k < n - 1; k++)
			{
				tmp[k + 1] = str.substring(pos[k] + 1, pos[k + 1]);
			}

			for (int k = 0; k < n; k++)
			{
				// An item with '-' after its first character is expanded inclusively in either
				// direction; a leading '-' leaves the item as text.
				int sub_index = tmp[k].indexOf("-");

				if (sub_index > 0)
				{
					int x1 = stringToInt(tmp[k].substring(0, sub_index));
					int x2 = stringToInt(tmp[k].substring(sub_index + 1,
							tmp[k].length()));
					// Descending "11-7": loop is -4, decremented to -5, and i runs 0 to -4, adding
					// 11 down to 7. Ascending "7-9": loop is 2, incremented to 3, adding 7, 8, 9.
					// So "3,7-9*" gives [3, 7, 8, 9].
					int loop = x2 - x1;
					if (loop < 0)
					{
						loop--;
						for (int i = 0; i > loop; i--)
						{
							vec.addElement(String.valueOf(x1 + i));
						}
					}
					else
					{
						loop++;
						for (int i = 0; i < loop; i++)
						{
							vec.addElement(String.valueOf(x1 + i));
						}
					}
				}
				else
				{
					vec.addElement(tmp[k]);
				}
			}

			str_fx = new String[vec.size()];
			// An empty expansion gives null rather than an empty array.
			if (vec.size() > 0)
			{
				for (int i = 0; i < str_fx.length; i++)
					str_fx[i] = (String) vec.elementAt(i);

			}
			else
			{

				str_fx = null;
			}
			vec = null;
		}
		catch (Exception e)
		{
			System.out.println("可能运行方向中或方向栏中的“,*”不正确 " + str);
		}
		return str_fx;
	}

	/**
	 * 在字符串前面补'0'至指定长度
	 */
	public static String strToStr(String s, int j)
	{

		// Prepends one '0' per missing character, so "7" with 3 gives "007"; null s throws.
		int l = j - s.length();
		for (int k = 0; k < l; k++)
			s = new StringBuffer().append(0).append(s).toString();
		return s;
	}

	/**
	 * 将象G1,G3-5,3的字符串转成字符串数组形式。
	 * 
	 * @param str
	 *            合规的字符串
	 * @return 字符串数组
	 */
	public static String[] strToStrArr(String str)
	{
		int pos[] = null;
		String tmp[] = null;

		try
		{

			Vector vec = new Vector();
			pos = new int[66];
			int len = str.trim().length();
			char a = ' ';
			int j = 0;
			for (int i = 0; i < len; i++)
			{
				a = str.charAt(i);
				if (a == ',')
				{
					pos[j++] = i;
				}
				if (a == '*')
				{
					pos[j] = i;
				}
			}

			int n = j + 1;
			tmp = new String[n];
			// Same offset scheme as strToArrList, without expanding ranges: "G1,G3-5,3*" gives
			// [G1, G3-5, 3]. If parsing fails, the array already allocated is returned with its
			// unparsed slots left null.
			tmp[0] = str.substring(0, pos[0]);
			for (int k = 0; k < n - 1; k++)
			{
				tmp[k + 1] = str.substring(pos[k] + 1, pos[k + 1]);
			}

		}
		catch (Exception e)
		{
			System.out.println("可能运行方向中或方向栏中的“,*”不正确 " + str);
		}
		return tmp;
	}

	/**
	 * 在字符串前面补空格至指定字节长度
	 */
	public static String strToStrRSpace(String s, int j)
	{

		// Length is measured in bytes of the platform default charset, so a Chinese character
		// counts as more than one; spaces are prepended until the byte length reaches j.
		int l = j - s.getBytes().length;
		for (int k = 0; k < l; k++)
			s = new StringBuffer(" ").append(s).toString();
		return s;
	}

	/**
	 * 在字符串后面补空格至指定字节长度
	 */
	public static String strToStrSpace(String s, int j)
	{

		// Same byte-length rule, but the spaces are appended.
		int l = j - s.getBytes().length;
		for (int k = 0; k < l; k++)
			s = new StringBuffer(s).append(" ").toString();
		return s;
	}

	/**
	 * 判断是否为空串,若为空串则返回 0
	 * 
	 * @param str --
	 *            String
	 * @return String
	 */
	public static String nullStrToNum(String str)
	{
		// Only null or exactly "" become "0"; whitespace-only text is trimmed to "" and returned
		// as "".
		if ((str == null) || (str.equals("")))
			return "0";
		else
			return trim(str);
	}

	/**
	 * 将带逗号的字符串转成Vector形式。
	 * 
	 * @param str --
	 *            String
	 * @return Vector
	 */
	public static Vector strToVec(String str)
	{

		Vector vec = new Vector();
		// Same offset scheme as strToArrList, but with room for 20 offsets and 10 items and no
		// catch, so a list without the closing '*' or with more than 10 items throws to the
		// caller.
		int pos[] = new int[20];
		String tmp[] = new String[10];
		int len = str.trim().length();
		char a = ' ';
		int j = 0;
		for (int i = 0; i < len; i++)
		{
			a = str.charAt(i);
			if (a == ',')
				pos[j++] = i;
			if (a == '*')
				pos[j] = i;
		}
		int n = j + 1;
		tmp[0] = str.substring(0, pos[0]);
		for (int k = 0; k < n - 1; k++)
		{
			tmp[k + 1] = str.substring(pos[k] + 1, pos[k + 1]);
		}

		for (int k = 0; k < n; k++)
		{
			// Items longer than five characters are read as fixed-width ranges "dddd-dddd":
			// characters 0–3 and 5–8 are the bounds, so "1001-1003" adds 1001, 1002 and 1003; such
			// items must be at least nine characters long.
			if (tmp[k].length() > 5)
			{
				int x1 = stringToInt(tmp[k].substring(0, 4));

				int x2 = stringToInt(tmp[k].substring(5, 9));

				int loop = x2 - x1;

				for (int i = 0; i < loop + 1; i++)
					vec.addElement(String.valueOf(x1 + i));
			}
			else
			{
				vec.addElement(tmp[k]);
			}
		}
		return vec;
	}
	/**
	 * 把诸如：1:1变成01:01
	 * @param timeStr
	 * @return
	 */
	public static String tidyTimeStr(String timeStr)
	{
		String hour;
		String minute;
		
		// A '.' separator is preferred over ':', so "9.5" and "9:5" both become "09:05"; with
		// neither, "" is returned.
		int index = timeStr.indexOf(".");
		if(index==-1)index = timeStr.indexOf(":");
		
		if(index==-1) return "";
		
		hour = timeStr.substring(0,index);
		minute = timeStr.substring(index+1);
		
		// Parts longer than two characters reject the input with ""; an empty hour becomes "00".
		if(hour.length()<0 || hour.length()>2) return "";
		if(minute.length()<0 || minute.length()>2) return "";
		
		if(hour.length()==0) hour="00";
		if(hour.length()==1) hour="0"+hour;
		
		if(hour.length()==0) hour="00";
		if(minute.length()==1) minute="0"+minute;
		
		return hour+":"+minute;
	}
	/**
	 * Object 对象 转成String类型
	 * 
	 * @param ob --
	 *            被转对象
	 * @return String 类型
	 */
	public static String trim(Object obj)
	{
		// Null and a toString that throws both yield "".
		if (obj == null) return "";

		try
		{
			return obj.toString().trim();
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * 将String类型(去前后空格)
	 * 
	 * @param st --
	 *            String 类型
	 * @return 具体数据值
	 */
	public static String trim(String str)
	{
		// This overload is chosen for String arguments; null yields "".
		try
		{
			if (str != null)
				return str.trim();
			else
				return "";
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * 将字串截取下来，并且去前后空格
	 * 
	 * @param str
	 *            原来字串
	 * @param startIndex
	 *            起始位置
	 * @param endIndex
	 *            截止位置，不包含此位置的字符
	 * 
	 * @return
	 */
	public static String trim(String str, int startIndex, int endIndex)
	{
		try
		{
			if (str == null) return "";
			// The text is trimmed before cutting. If it is shorter than endIndex, the whole
			// trimmed text is returned and startIndex is ignored; invalid indices end in the catch
			// and give "". ("  abcdef ", 2, 4) gives "cd".
			str = str.trim();
			if (str.length() < endIndex) return str;
			return str.substring(startIndex, endIndex);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * Same result as trim(String): the trimmed text, or "" for null.
	 */
	public static String trimStr(String str)
	{

		try
		{
			if (str != null)
				return str.trim();
			else
				str = "";
		}
		catch (Exception e)
		{
			str = "";
		}

		return "";
	}

	/**
	 * Same log file as the two-argument form, with a header marking an uncaught exception instead
	 * of a method name.
	 */
	public static void writeErrMessage(Throwable exception)
	{
		try
		{
			FileWriter fw = new FileWriter("LDError.txt", true);
			PrintWriter ps = new PrintWriter(fw);

			fw.write("--------- " + "未捕获的异常(" + DateTimeDeal.today()
					+ ")---------" + '\r' + '\n');

			exception.printStackTrace(ps);
			ps.close();
			fw.close();
		}
		catch (IOException err)
		{
		}
	}

	/**
	 * Appends errMsg and a newline to fileName, creating the file if needed. FileNotFoundException
	 * has to be caught before its superclass IOException, or the compiler rejects the second catch
	 * as unreachable.
	 */
	public static void writeErrorToFile(String fileName, String errMsg)
	{
		try
		{
			FileWriter fw = new FileWriter(fileName, true);
			fw.write(errMsg + "\n");
			fw.close();
		}
		catch (java.io.FileNotFoundException e)
		{
			System.out.println("错误文件没有找到！");
		}
		catch (java.io.IOException e1)
		{
			System.out.println("写错误文件时出错！");
		}
	}

	/**
	 * 交换集合中的两个元素
	 * 
	 * @param arr LinkedList
	 * @param index1 数组位置
	 * @param index2 数组位置
	 * @return
	 */
	public static List exchangeSet(List arr, int index1, int index2)
	{
		// Swaps in place and returns the same list; an index out of range throws.
		Object tmp = arr.get(index1);
		arr.set(index1, arr.get(index2));
		arr.set(index2, tmp);
		return arr;
	}

	/**
	 * 
	 * @param arr 元素集合
	 * @param index 移动元素的位置
	 * @param dest 元素移动到目的位置
	 * @return
	 */
	public static List moveOneElement(List arr, int index, int dest)
	{

		Object tmp = arr.get(index);
		// The element is first copied to dest + 1, then the original is removed. Moving up shifts
		// the original one place right, hence index + 1: [a, b, c, d] with index 3 and dest 0
		// becomes [a, d, b, c]. Moving down leaves it where it was: index 0 and dest 2 give [b, c,
		// a, d].
		arr.add(dest + 1, tmp); // 复制到目标位置
		if (index > dest)
			arr.remove(index + 1); // 往上移即 值变小了 所以删除的时候要偏移
		else
			arr.remove(index); // 往下移
		return arr;
	}

	/**
	 * Arrays.asList returns a fixed-size view backed by obj: set writes through to the array,
	 * while add and remove throw UnsupportedOperationException.
	 */
	public static List asLink(Object[] obj) // 将数组转成链表
	{
		return Arrays.asList(obj);
	}

	/**
	 * Copies into a growable ArrayList, so later changes no longer reach the array.
	 */
	public static ArrayList asArray(Object[] obj) // 将数组转成链表
	{
		ArrayList arr = new ArrayList();
		arr.addAll(asLink(obj));
		return arr;
	}

	/**
	 * Same as asArray, but into a Vector.
	 */
	public static Vector asVector(Object[] obj) // 将数组转成链表
	{
		Vector arr = new Vector();
		arr.addAll(asLink(obj));
		return arr;
	}

	/**
	 * 将集合source插入到集合destination中，集合内元素类型都为int，按元素大小顺序插入destination。
	 * 
	 * @param destination
	 * @param source
	 * @return
	 */
	public static ArrayList merginSortQueue(ArrayList destination,
			ArrayList source)
	{
		int j = 0;
		// Both lists must already be ascending, compared through objToInt. When source[j] is
		// smaller than destination[i] it is inserted at i, and the next pass revisits the shifted
		// element against source[j+1]. For [1, 4, 7] and [2, 5, 9]: 2 goes before 4, 5 before 7,
		// and 9 is appended, giving [1, 2, 4, 5, 7, 9]. destination is modified and returned.
		for (int i = 0; i < destination.size(); i++)
		{
			int temp = objToInt(destination.get(i));
			if (j > source.size() - 1) return destination;
			if (temp > objToInt(source.get(j)))
			{
				destination.add(i, source.get(j));
				j++;
			}
		}
		// Source values larger than every destination value are appended in order.
		while (j < source.size())
		{
			destination.add(source.get(j));
			j++;
		}
		return destination;
	}

	/**
	 * 判断车次上下行
	 * 
	 * @param trainNo
	 * @return 返回：1（上行），0（下行），-1（类型错误）
	 */
	public static int judgeSxx(String trainNo)
	{
		if (trim(trainNo).equals("")) return -1;

		String upFlag = "";

		// The deciding digit is the one just before the first '/' or, without '/', the last
		// character; odd gives 1 and even 0, so "T111/2" gives 1 and "K124" gives 0. A non-digit
		// there prints the trace and yields -1.
		if (trainNo.indexOf('/') != -1)
		{
			int index = trainNo.indexOf('/');

			upFlag = trainNo.substring(index - 1, index);
		}
		else
		{
			upFlag = trainNo.substring(trainNo.length() - 1);
		}

		try
		{
			int flag = Integer.parseInt(upFlag);
			if (flag % 2 != 0)
				return 1;
			else
				return 0;
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}

		return -1;
	}

	/**
	 * 获取车次列表
	 * 
	 * @param trainNo
	 * @return
	 */
	public static ArrayList getCcSetLast(String trainNo)
	{
		ArrayList ccSet = new ArrayList();
		if (trim(trainNo).equals("")) return ccSet;

		// Each alternative after '/' replaces only the last digit of the base: for
		// "T111/2/03/5/07" the prefix is "T11" and every token contributes its last character,
		// giving [T111, T112, T113, T115, T117].
		if (trainNo.indexOf('/') != -1)
		{
			int index = trainNo.indexOf('/');
			String preSuffer = trainNo.substring(0, index - 1);

			StringTokenizer token = new StringTokenizer(trainNo, "/");
			while (token.hasMoreElements())
			{
				String value = token.nextElement().toString();
				value = value.substring(value.length() - 1);
				ccSet.add(preSuffer + value);
			}
		}
		else
		{
			ccSet.add(trainNo);
		}

		return ccSet;
	}

	public static ArrayList getCcSet(String trainNo)
	{
		ArrayList ccSet = new ArrayList();
		// A blank train number gives a one-element list holding "", not an empty list.
		if (trim(trainNo).equals(""))
		{
			ccSet.add("");
			return ccSet;
		}

		// Each alternative replaces the tail of the base number of the same length. For
		// "T111/2/03/5/07", "2" keeps "T11" and gives "T112", "03" keeps "T1" and gives "T103",
		// and the base keeps an empty prefix; a token longer than the base keeps only the base's
		// first character. "L16/3" gives [L16, L13].
		if (trainNo.indexOf('/') != -1)
		{
			int index = trainNo.indexOf('/');
			String suffer = trainNo.substring(0, index);

			StringTokenizer token = new StringTokenizer(trainNo, "/");
			while (token.hasMoreElements())
			{
				String value = token.nextElement().toString();
				String preSuffer = null;
				if (value.length() > suffer.length())
				{
					preSuffer = suffer.substring(0, 1);
				}
				else
				{
					preSuffer = trainNo.substring(0, suffer.length()
							- value.length());
				}
				ccSet.add(preSuffer + value);
			}
		}
		else
		{
			ccSet.add(trainNo);
		}

		return ccSet;
	}

	/**
	 * 查询车次集合车次是否包含 传过来的车次
	 * 
	 * @param trainNo
	 * @param cc
	 * @return
	 */
	public static boolean searchCc(String trainNo, String cc)
	{
		if (trim(trainNo).equals("")) { return false; }
		// The query is upper-cased and cut at '=' before both sides are expanded by getCcSet; a
		// match needs some expanded number to start with some expanded query, so "L16/3" matches
		// "l13" and "K1234" matches "K12". A null cc throws.
		cc = cc.toUpperCase();
		cc = trimCc(cc);
		ArrayList ccSet = getCcSet(trainNo);
		ArrayList ccs = getCcSet(cc);

		int loop = ccSet.size();
		for (int i = 0; i < loop; i++)
		{
			String ccObj = trim(ccSet.get(i));
			for (int j = 0; j < ccs.size(); j++)
			{
				String tmpCc = trim(ccs.get(j));
				if (ccObj.startsWith(tmpCc)) { return true; }
			}
		}
		return false;
	}

	// 根据车次计划要求修正车次
	public static String trimCc(String cc)
	{
		cc = trim(cc);
		// The ASCII '=' is checked before the full-width one: "K12=K13" gives "K12".
		if (cc.indexOf("=") != -1)
		{
			int index = cc.indexOf("=");
			return cc.substring(0, index);
		}

		if (cc.indexOf("＝") != -1)
		{
			int index = cc.indexOf("＝");
			return cc.substring(0, index);
		}

		return cc;
	}

	/**
	 * 查询车次集合车次是否包含 传过来的车次
	 * 
	 * @param trainNo
	 * @param cc
	 * @return
	 */
	public static boolean searchCcAccuracy(String trainNo, String cc)
	{
		if (trim(trainNo).equals("")) { return false; }
		cc = cc.toUpperCase();
		cc = trimCc(cc);
		ArrayList ccSet = getCcSet(trainNo);
		ArrayList ccs = getCcSet(cc);

		int loop = ccSet.size();
		for (int i = 0; i < loop; i++)
		{
			String ccObj = trim(ccSet.get(i));
			for (int j = 0; j < ccs.size(); j++)
			{
				String tmpCc = trim(ccs.get(j));
				// Same as searchCc, but the expanded numbers must be equal, so "K1234" no longer
				// matches "K12".
				if (ccObj.equals(tmpCc)) { return true; }
			}
		}
		return false;
	}

	/**
	 * 查询车次车次是否是搭配车次
	 * 
	 * @param trainNo
	 * @param backTrainNo
	 * @return
	 */
	public static boolean isCoupleCc(String trainNo, String backTrainNo)
	{
		// True as soon as the two expansions share one number; two blank inputs both expand to
		// [""] and so count as a pair.
		ArrayList trainNoCcSet = getCcSet(trainNo);
		ArrayList backTrainNoCcSet = getCcSet(backTrainNo);

		int loop = trainNoCcSet.size();
		for (int i = 0; i < loop; i++)
		{
			String cc = trim(trainNoCcSet.get(i));

			int loop1 = backTrainNoCcSet.size();
			for (int j = 0; j < loop1; j++)
			{
				String cc1 = trim(backTrainNoCcSet.get(j));
				if (cc.equals(cc1)) { return true; }
			}
		}

		return false;
	}

	/**
	 * 获取车次基本车次
	 * 
	 * @param trainNo
	 * @return
	 */
	public static String getCc(String trainNo)
	{
		if (trim(trainNo).equals("")) return "";
		// Returns the part before the first '/', so "T123/4/6/9" gives "T123"; no expansion is
		// applied.
		if (trainNo.indexOf('/') != -1)
		{
			int index = trainNo.indexOf('/');
			return trainNo.substring(0, index);
		}
		else
		{
			return trainNo;
		}
	}

	/**
	 * 获取车次基本车次
	 * 
	 * @param trainNo
	 * @param isFirst
	 *            为true获取第一个车次，为false获取最后一个车次
	 * @return
	 */
	public static String getCc(String trainNo, boolean isFirst)
	{
		if (isFirst) { return getCc(trainNo); }
		// The last entry of getCcSet, so "T123/4/6/9" gives "T129".
		ArrayList ccs = getCcSet(trainNo);
		return (String) ccs.get(ccs.size() - 1);
	}

	// 判断车次是否是字母
	public static boolean isLetters(String str)
	{
		str = trim(str);
		if ("".equals(str)) return false;
		// Only ASCII letters count, after trimming; the pattern is compiled on every call.
		Pattern pattern = Pattern.compile("[A-Za-z]*");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	// 判断车次是否是数字
	public static boolean isNumeric(String str)
	{
		str = trim(str);
		if ("".equals(str)) return false;
		// Only ASCII digits count, after trimming, so signs and decimal points fail.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return (isNum.matches());
	}
	
	/**
	 * Positions follow yyyy-MM-dd, with characters 0–3 as the year; shorter text gives -1, and
	 * non-numeric text gives -1 via stringToInt. The length check uses the trimmed text, but the
	 * substring comes from the original.
	 */
	public static int getYear(String date){
		if(trim(date).length() < 4){
			return -1;
		}
		
		int year = stringToInt(date.substring(0,4));
		
		return year;
	}
	
	public static String getYearStr(String date){
		if(trim(date).length() < 4){
			return "";
		}
		
		return date.substring(0,4);
	}
	
	/**
	 * Characters 5–6 are the month, so a month field "05" gives 5; getMonthStr keeps "05".
	 */
	public static int getMonth(String date){
		if(trim(date).length() < 7){
			return -1;
		}
		
		int month = stringToInt(date.substring(5,7));
		
		return month;
	}
	
	public static String getMonthStr(String date){
		if(trim(date).length() < 7){
			return "";
		}
		
		return date.substring(5,7);
	}
	
	/**
	 * Characters 8–9 are the day; shorter text gives -1.
	 */
	public static int getDay(String date){
		if(trim(date).length() < 10){
			return -1;
		}
		
		int day = stringToInt(date.substring(8,10));
		
		return day;
	}
	
	public static String getDayStr(String date){
		if(trim(date).length() < 10){
			return "";
		}
		
		return date.substring(8,10);
	}
	
	/**
	 * 将日期表达式转换为日历简式的日期表达式
	 * 2006-05-01,2006-06-01,2006-06-03,2006-06-05,2006-06-07 --> 
	 * 2006年5月1日,六月,3,5,7日
	 * @param dateSimple
	 * @return
	 */
	public static String getDateSimpleStr(String dateSimple){
		if(trim(dateSimple).equals("")){
			return "";
		}
		
		String date = "";
		
		// An item with 月 but no 年 borrows the first five characters, a four-digit year plus 年, of
		// the nearest earlier item that has 年; day-only items are left as they are.
		String [] dates = dateSimple.split(",");
		
		//补年
		for(int i=0;i<dates.length;i++){
			if(dates[i].indexOf("月") != -1 && dates[i].indexOf("年") == -1){
				for(int j=i-1;j>=0;j--){
					if(dates[j].indexOf("年") != -1){
						String year = dates[j].substring(0,5);
						
						dates[i] = year + dates[i];
						break;
					}
				}
			}
		}
		
		for(int i=0;i<dates.length;i++){
			if(i<dates.length-1){
				date = date + dates[i] + ",";
			}else{
				date = date + dates[i];
			}
		}
		
		return date;
	}
	
	/**
	 * 标准 简式 转成 规则式
	 * 7月20日,3,5,7日,8月3,6日,9日
	 * 2006年 6月30日,7月3,5,7日
	 * @param dateSimple
	 * @return
	 */
	public static String getDateRule(String dateSimple){
		if(trim(dateSimple).equals("")){
			return "";
		}
		
		// Years are filled in first, so every item with 月 also carries 年 and sets the yyyy-MM-
		// prefix, and day-only items reuse the latest prefix.
		dateSimple = getDateSimpleStr(dateSimple);
		
		String [] dates = dateSimple.split(",");
		
		String date = "";
		
		String yyyy_MM = "";
		
		boolean isFirst = true;
		
		//补充月,年
		
		for(int i=0;i<dates.length;i++){
			// An item "YYYY年M月d" is written as YYYY-MM-dd with month and day zero-padded to two
			// digits; a following day-only item "d日" becomes ",YYYY-MM-dd" with the same year and
			// month.
			if(dates[i].indexOf("年") != -1 && dates[i].indexOf("月") != -1){
				int yIndex = dates[i].indexOf("年");
				String year = dates[i].substring(0,yIndex);
				
				int mIndex = dates[i].indexOf("月");
				String month = dates[i].substring(yIndex+1,mIndex);
				
				if(month.length()==1){
					month = "0"+month;
				}
				
				yyyy_MM = year + "-" + month + "-";
				
				String day = "";
				
				if(dates[i].indexOf("日") != -1){
					int dIndex = dates[i].indexOf("日");
					
					day = dates[i].substring(mIndex+1,dIndex);
				}else{
					day = dates[i].substring(mIndex+1);
				}
				
				if(day.length()==1){
					day = "0"+day;
				}
				
				if(isFirst){
					date = date + yyyy_MM + day;
				}else{
					date = date + "," + yyyy_MM + day;
				}
				
				isFirst = false;
			}else{
				// A day-only item always adds a leading comma, so the input has to begin with an
				// item carrying year and month.
				String day = "";
				
				if(dates[i].indexOf("日") != -1){
					day = dates[i].substring(0, dates[i].length()-1);
				}else{
					day = dates[i].substring(0);
				}
				
				if(day.length()==1){
					day = "0"+day;
				}
				
				date = date + "," + yyyy_MM + day;
			}
		}
		
		return date;
	}
	
	/**
	 * 标准式 转成 简式
	 * 2006-07-20,2006-07-03,2006-07-05,2006-07-08,2006-07-23,2006-08-03,2006-08-06,2006-08-09
	 * 2006年7月20日,3,5,8,23日,8月3,6,9日
	 * @param dateRule
	 * @return
	 */
	public static String getDateSimple(String dateRule){
		if(trim(dateRule).equals("")){
			return "";
		}
		
		String date = "";
		
		String [] dates = dateRule.split(",");
		
		// Text sorting gives chronological order only because every item is zero-padded
		// yyyy-MM-dd.
		Arrays.sort(dates);
		
		// A date in the same month as the previous one adds ",d"; a month change closes with 日 and
		// adds "M月d"; a year change also repeats the year. Three dates over two months render like
		// "YYYY年M月d日,M月d,d日", with numbers unpadded because they pass through int.
		for(int i=0;i<dates.length;i++){
			if(i==0){
				date = date + getYear(dates[i]) + "年" + getMonth(dates[i]) + "月" + getDay(dates[i]);
			}
			
			if(i > 0){
				if(getYear(dates[i]) == getYear(dates[i-1]) &&
					getMonth(dates[i]) == getMonth(dates[i-1])){
					date = date + "," + getDay(dates[i]);
				}else if(getYear(dates[i]) == getYear(dates[i-1]) &&
					getMonth(dates[i]) != getMonth(dates[i-1])){
					date = date + "日," + getMonth(dates[i]) + "月" + getDay(dates[i]);
				}else if(getYear(dates[i]) != getYear(dates[i-1])){
					date = date + "日," + getYear(dates[i]) + "年" + getMonth(dates[i]) + "月" + getDay(dates[i]);
				}
			}
			
			if(i==dates.length-1){
				date = date + "日";
			}
		}
		
		return date;
	}
	
	/**
	 * Times are "HHmm" strings; when only one is at least four characters long, it alone is shown.
	 * The hour loses its leading zero through int: ("0930", "0945") gives "9:30/45" and ("0930",
	 * "1015") gives "9:30/10:15".
	 */
	public static String getTimeShort(String time1,String time2){
		if(trim(time1).length() < 4 && trim(time2).length() < 4){
			return "";
		}else if(trim(time1).length() < 4){
			int hh2 = stringToInt(time2.substring(0,2));
			String mm2 = time2.substring(2);
			
			return hh2+":"+mm2;
		}else if(trim(time2).length() < 4){
			int hh1 = stringToInt(time1.substring(0,2));
			String mm1 = time1.substring(2);
			
			return hh1+":"+mm1;
		}
		
		//出发钟点 (小时)
		int hh1 = stringToInt(time1.substring(0,2));

		//出发钟点 (分钟)
		String mm1 = time1.substring(2);
		
		//到达钟点 (小时)
		int hh2 = stringToInt(time2.substring(0,2));

		//到达钟点 (分钟)
		String mm2 = time2.substring(2);
		
		if(hh1==hh2){
			return hh1+":"+mm1+"/"+mm2;
		}else{
			return hh1+":"+mm1+"/"+hh2+":"+mm2;
		}
	}
	
	/**
	 * Zero is rendered as an empty string; any other value as its decimal text.
	 */
	public static String trimNumber(int num){
		if(num == 0){
			return "";
		}else{
			return new StringBuffer().append(num).toString();
		}
	}
	
	/**
	 * The first letter found in the order Z, T, K, A, L, Y, J (either case, or 交) anywhere in the
	 * string decides the label, so "ZT1" is classed by Z; none of them gives the default 普快.
	 */
	public static String getTrainKind(String trainNo)
	{
		trainNo = trim(trainNo);
		if(trainNo.equals("")) return trainNo;
		if(trainNo.indexOf("Z") == -1 && trainNo.indexOf("z") == -1){
			if(trainNo.indexOf("T") == -1 && trainNo.indexOf("t")==-1){
				if(trainNo.indexOf("K") == -1 && trainNo.indexOf("k") == -1){
					if(trainNo.indexOf("A") == -1 && trainNo.indexOf("a")==-1){
						if(trainNo.indexOf("L") == -1 && trainNo.indexOf("l")==-1){
							if(trainNo.indexOf("Y") == -1 && trainNo.indexOf("y")==-1){
								if(trainNo.indexOf("J") == -1 && trainNo.indexOf("j")==-1 && trainNo.indexOf("交")==-1){
									return "普快";
								}else{
									return "交通车";
								}
							}else{
								return "旅游列车";
							}
						}else{
							return "临时客车";
						}
					}else{
						return "临时客车";
					}
				}else{
					return "空调快速";
				}
			}else{
				return "空调特快";
			}
		}else{
			return "空调直达";
		}
	}
	
	public static String getStationTypeStr(String type)
	{
		String str = "";
		if(type == null)
			return "";
		if(type.trim().equals(""))
			return "";
		// Each digit 1–4 present anywhere adds its label, joined by "/" in the fixed order 1, 2,
		// 3, 4 whatever the input order, so "31" gives "非营业/换乘挂站". Other characters are ignored.
		int index = type.indexOf('1');
		if(index != -1){
			str = "非营业";
		}
		
		index = type.indexOf('2');
		if(index != -1){
			if(str.length()>0){
				str = str + "/";
			}
			str = str + "转头站";
		}
		
		index = type.indexOf('3');
		if(index != -1){
			if(str.length()>0){
				str = str + "/";
			}
			str = str + "换乘挂站";
		}
		
		index = type.indexOf('4');
		if(index != -1){
			if(str.length()>0){
				str = str + "/";
			}
			str = str + "分界口";
		}
		
		return str;
	}
	
	public static double strTimeToDoubleTime(String time)
	{
		time = trim(time);
		if(time.equals("")) return 0.0;
		
		// A leading '+' or '-' is required; otherwise the result is 0.0.
		String flag = time.substring(0,1);
		if(!(flag.equals("+") || flag.equals("-"))) return 0.0;
		
		int hourStartIndex = 1;
		// The last character is always dropped as the unit; without 时 the hour is "0" and the
		// minutes start right after the sign.
		int hourEndIndex = time.indexOf("时");
		int minuteStartIndex = hourEndIndex + 1;
		int minuteEndIndex = time.length()-1;
		
		String hour = null;
		if(hourEndIndex == -1){
			hour = "0";
			minuteStartIndex = 1;
		}
		else hour = time.substring(hourStartIndex, hourEndIndex);
		
		String minite = time.substring(minuteStartIndex,minuteEndIndex);
		
		if(minite.length()<2){
			minite = "0"+minite;
		}
		
		// Minutes become a two-digit fraction, not a fraction of an hour: "+11时26分" gives 11.26,
		// "+1时1分" gives 1.01, and "-26分" gives -0.26.
		return strToDouble(flag + hour + "." + minite);
	}
	
	/**
	 * Splits at the first ASCII '-' or, if there is none, the first full-width '－': "郑州-驻马店" gives
	 * [郑州, 驻马店]. Without a dash both entries stay "".
	 */
	public static String [] getStationName(String region){
		String [] station = new String [] {"",""};
		region = trim(region);
		
		if(region.indexOf("－") == -1 && region.indexOf("-") == -1) return station;
		
		int index;
		index = region.indexOf("-");
		
		if(index == -1)
			index = region.indexOf("－");
		
		station[0] = region.substring(0,index);
		station[1] = region.substring(index+1);
		
		return station;
	}
	
	/**
	 * Without decimals the value is truncated and 0 becomes "". With decimals, 0.0 gives "", and
	 * other values are cut, not rounded, to two places of Double.toString: 3.14159 gives "3.14"
	 * and 2.999 gives "2.99".
	 */
	public static String doubleToStr(double value, boolean isKeepDot){
		if(!isKeepDot){
			int tmp = (int)value;
			return trimNumber(tmp);
		}
		
		if(value == 0.0){
			return "";
		}else{
			int keepDotNum = 2;
			String tmp = new StringBuffer().append(value).toString();
			int dotIndex = tmp.indexOf(".");
			if(dotIndex != -1){
				String dotStr = tmp.substring(dotIndex+1);
				if(dotStr.length()>keepDotNum){
					return tmp.substring(0,dotIndex+1) + dotStr.substring(0,keepDotNum);
				}else{
					return tmp;
				}
			}else{
				return tmp;
			}
		}
	}
	
	/**
	 * Same as the two-argument form with a chosen number of decimals; 5.6789 with keepDotNum 1
	 * gives "5.6".
	 */
	public static String doubleToStr(double value, boolean isKeepDot,int keepDotNum){
		if(!isKeepDot){
			int tmp = (int)value;
			return trimNumber(tmp);
		}

		if(value == 0.0){
			return "";
		}else{
			String tmp = new StringBuffer().append(value).toString();
			int dotIndex = tmp.indexOf(".");
			if(dotIndex != -1){
				String dotStr = tmp.substring(dotIndex+1);
				if(dotStr.length()>keepDotNum){
					return tmp.substring(0,dotIndex+1) + dotStr.substring(0,keepDotNum);
				}else{
					return tmp;
				}
			}else{
				return tmp;
			}
		}
	}
	
	/**
	 * Maps a single digit to its Chinese numeral; any value outside 0–9 gives "".
	 */
	public static String getNumCn(int num){
		switch(num){
		case 0:
			return "○";
		case 1:
			return "一";
		case 2:
			return "二";
		case 3:
			return "三";
		case 4:
			return "四";
		case 5:
			return "五";
		case 6:
			return "六";
		case 7:
			return "七";
		case 8:
			return "八";
		case 9:
			return "九";
		default:
			return "";
		}
	}
	
	/**
	 * Converts digit by digit without place words, so 105 gives "一○五".
	 */
	public static String numberToCnSimple(int num){
		StringBuffer value = new StringBuffer();
		
		char [] numStr = new StringBuffer().append(num).toString().toCharArray();
		
		for(int i=0;i<numStr.length;i++){
			value.append(getNumCn(strToInt(new StringBuffer().append(numStr[i]).toString())));
		}
		
		return value.toString();
	}
	
	/**
	 * Times are "HH:mm" strings compared as text, which orders correctly because they are
	 * zero-padded. For workNum 2, both times must lie before splitTime, and
	 * DateTimeDeal.getHoursBetweenASC must report more than 1 between them. For workNum 1, neither
	 * time may fall strictly between DateTimeDeal.getSplitTime(splitTime) and splitTime, and
	 * DateTimeDeal.getMinitesBetween must report at least dMinute; an end before splitTime is
	 * placed on the following day. Other workNum values always pass.
	 */
	public static boolean isRightTime(String begTime,String endTime,int workNum,String splitTime,int dMinute)
	{
		if(workNum == 2){
			if(begTime.compareTo(splitTime) >= 0 || endTime.compareTo(splitTime) > 0)
				return false;
			
			String date = "2007-01-01 ";
			if(DateTimeDeal.getHoursBetweenASC(date+begTime,date+endTime,"yyyy-MM-dd HH:mm") <= 1)
				return false;
		}else if(workNum == 1){
			String date1 = "2007-01-01 ";
			String date2 = "2007-01-02 ";
			
			String splitTimeR = DateTimeDeal.getSplitTime(splitTime);
			
			if( begTime.compareTo(splitTime) < 0 && begTime.compareTo(splitTimeR)>0) return false;
			if( endTime.compareTo(splitTime) < 0 && endTime.compareTo(splitTimeR)>0) return false;
			
			if(endTime.compareTo(splitTime) < 0){
				if(DateTimeDeal.getMinitesBetween(date1+begTime,date2+endTime,"yyyy-MM-dd HH:mm") < dMinute){
					return false;
				}
			}else{
				if(DateTimeDeal.getMinitesBetween(date1+begTime,date1+endTime,"yyyy-MM-dd HH:mm") < dMinute){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 调整List，将数据从selRows提取出，插到当前位置后
	 * @param list List
	 * @param selRows 选择行数组（方法内会排序）
	 * @param row 当前行
	 * @return 插入行
	 */
	public static int adjustList(List list,int[] selRows,int row)
	{
		// A null or empty list, or a row outside the list, gives -1 and leaves everything
		// unchanged.
		if(list == null || list.isEmpty() || row == -1 || row >= list.size()) return -1;
		
		// Sorting changes the caller's array, and the ascending order is what makes the index
		// correction below work.
		Arrays.sort(selRows);
		int loop = selRows.length; // 选择个数
		ArrayList tmp = new ArrayList(loop); // 存放选择行的附表数据
		int count = 0;
		int upCount = 0;
		Object obj = list.get(row);
		
		// 取出选择行，并统计当前行之前被取出的行数
		for (int i = 0; i < loop; i++)
		{
			// Each earlier removal shifts later rows up by one, so count is subtracted. With rows
			// "1".."10", selRows {0, 1, 2} and row 5, index 0 is removed three times, taking "1",
			// "2" and "3"; all three lay above row 5, so upCount is 3.
			tmp.add(list.remove(selRows[i] - count));
			if (selRows[i] <= row) upCount++;
			
			count++;
		}
		
		// 把数据从tmp插入到当前行后
		int begI = list.indexOf(obj) + 1; // 当前行之后的位置 找出当前车次指针 
		// With selRows {1, 2} and row 2, upCount is 2, so begI is 2 - 2 + 1 = 1.
		if (begI < 1) begI = row - upCount + 1; // 当前行也被选中时, 放回它原来的位置
		
		// In the first example "6" now sits at index 2, so begI is 3 and the list becomes [4, 5,
		// 6, 1, 2, 3, 7, 8, 9, 10]; the return value is the index of the first reinserted row.
		for (int i = 0; i < loop; i++)
		{
			list.add(begI + i, tmp.remove(0));
		}
		
		return begI;
	}
	
	
	/**
	 * Demonstration run that prints the results of the train-number, date, time and list helpers;
	 * nothing is checked.
	 */
	public static void main(String[] argv)
	{
		System.out.println(getCcSetLast("T111/2/03/5/07"));
		System.out.println(getCcSet("T111/2/03/5/07"));
		System.out.println(getCcSet("L16/3"));

		System.out.println(searchCc("L16/3", "l13"));

		System.out.println(getCc("T123/4/6/9"));
		System.out.println(getCc("T123"));

		System.out.println("==========================");
		System.out.println(getstrToInt("YW9"));
		System.out.println(getstrToLetter("YW9"));

		System.out.println(getDateSimple("2006-06-30,2006-07-03,2006-07-05,2006-07-08,2006-07-10,2006-07-13,2006-07-15,2006-07-18,2006-07-20,2006-07-23,2006-07-25,2006-07-28,2006-07-30,2006-08-02,2006-08-04,2006-08-07,2006-08-09,2006-08-12,2006-08-14,2006-08-17,2006-08-19,2006-08-22,2006-08-24,2006-08-27,2006-08-29"));
		System.out.println(getDateSimple("2006-08-21,2006-08-23,2006-08-25,2006-08-27,2006-08-29,2006-08-31,2006-09-01,2006-09-02,2007-01-03"));
		System.out.println(getDateSimple("2006-08-21,2006-08-23,2006-08-25,2006-08-27,2006-08-29,2006-08-31,2006-09-01,2007-01-03,2007-01-04"));
		System.out.println(getDateSimple("2006-08-21,2006-08-23,2006-08-25,2006-08-27,2006-08-29,2006-08-31,2006-09-01,2007-01-03,2007-02-01"));
		
		System.out.println(getDateRule("2006年6月30日,7月3,5,8,10,13,15,18,20,23,25,28,30日,8月2,4,7,9,12,14,17,19,22,24,27,29日"));
		
		System.out.println(getDateSimple("2006-01-01"));
		System.out.println(getDateSimple("2006-01-01,2006-01-02"));
		System.out.println(getDateSimple("2006-01-01,2006-02-02"));
		System.out.println(getDateSimple("2006-01-01,2007-01-02"));
		
		System.out.println(strTimeToDoubleTime("+11时26分"));
		System.out.println(strTimeToDoubleTime("-11时26分"));
		System.out.println(strTimeToDoubleTime("+26分"));
		System.out.println(strTimeToDoubleTime("-26分"));
		System.out.println(strTimeToDoubleTime("0分"));
		System.out.println(strTimeToDoubleTime("+1时1分"));

		System.out.println(doubleToStr(89989f,true));
		
		for (int i=0;i<19;i++){
			System.out.println(numberToCnSimple(i));
		}
		
		System.out.println(isRightTime("21:09","01:00",1,"21:00",30));

		System.out.println(isRightTime("21:09","23:00",1,"21:00",30));
		System.out.println(isRightTime("21:09","23:00",2,"21:00",30));
		System.out.println(isRightTime("09:09","23:00",2,"21:00",30));
		System.out.println(isRightTime("09:09","20:00",2,"21:00",30));

		System.out.println(isRightTime("19:09","09:09",2,"21:00",30));

		
		ArrayList set=new ArrayList();
		for(int i=1;i<11;i++)
			set.add(String.valueOf(i)); 
		System.out.println(set);
		int is[]=new int[3];
		is[1]=1;
		is[2]=2;
		adjustList(set, is,5);
		System.out.println(set);
	}

}
