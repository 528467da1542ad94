/*
 * Static helpers that format a number, given as text or as a BigDecimal, with a DecimalFormat
 * pattern, mapping blank, zero or unparseable input to an empty string or 0.0 instead of throwing.
 */
package obtaVia.ToolKit;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalFormat {

	public BigDecimalFormat() {
	}

	/**
	 * DecimalFormat rounds half-even by default, so "41.29999" with "0.0" gives "41.3"; invalid
	 * text throws inside the try and yields "".
	 */
	public static String getBigDecimalFormatValue(String bigNumber,
			String format) {
		if (bigNumber == null || CommonTools.trim(bigNumber).equals("")) {
			return "";
		} else {
			try {

				BigDecimal big = new BigDecimal(bigNumber);
				String value = "";
				if (big.doubleValue() == 0.0) {
					return value;
				}
				DecimalFormat df = new DecimalFormat(format);
				return df.format(big);
			} catch (Exception e) {
				System.out.println("不是数据类型的数据");
				return "";
			}
		}
	}

	public static BigDecimal getBigDecimalValue(String bigNumber, String format) {
		if (bigNumber == null || CommonTools.trim(bigNumber).equals("")) {
			return new BigDecimal("0.0");
		} else {
			try {

				BigDecimal big = new BigDecimal(bigNumber);

				if (big.doubleValue() == 0.0) {
					return new BigDecimal("0.0");
				}
				DecimalFormat df = new DecimalFormat(format);
				// The formatted text is parsed back, so a pattern with grouping separators makes
				// the parse fail, and the method returns 0.0.
				return new BigDecimal(df.format(big));
			} catch (Exception e) {
				System.out.println("不是数据类型的数据");
				return new BigDecimal("0.0");
			}
		}
	}

	public static String getBigDecimalFormatValue(BigDecimal big, String format) {
		try {
			String value = "";
			// A null argument throws here and is caught, giving the empty string.
			if (big.doubleValue() == 0.0) {
				return value;
			}

			DecimalFormat df = new DecimalFormat(format);
			return df.format(big);
		} catch (Exception e) {
			System.out.println("不是数据类型的数据");
			return "";
		}
	}

	public static String getBigDecimalFormatValueKeep(BigDecimal big,
			String format) {
		try {

			// Unlike the other BigDecimal method, zero gives "0.0" whatever the pattern.
			if (big.doubleValue() == 0.0) {
				return "0.0";
			}
			DecimalFormat df = new DecimalFormat(format);
			return df.format(big);
		} catch (Exception e) {
			System.out.println("不是数据类型的数据");
			return "";
		}
	}

	
	/**
	 * Expected output: "41.3", an empty line for zero, then "0.01".
	 */
	public static void main(String argv[]){
		System.out.println(BigDecimalFormat.getBigDecimalFormatValue("41.29999","0.0"));
		System.out.println(BigDecimalFormat.getBigDecimalFormatValue("0.0","0.00"));
		System.out.println(BigDecimalFormat.getBigDecimalFormatValue("0.010","0.00"));
	}
}
