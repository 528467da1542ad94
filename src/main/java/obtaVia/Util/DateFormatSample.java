/*
 * Prints one captured instant in many formats for side-by-side comparison. It starts with the
 * default Date.toString, then shows DateFormat date, time and date-time instances at FULL, MEDIUM
 * and SHORT styles for the Japanese and US locales. It ends with several SimpleDateFormat
 * patterns. Output goes only to standard output, as rows between dashed rules.
 */
package obtaVia.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DateFormatSample {

  /**
   * The instant is read once before any formatting, so every row shows the same moment and rows
   * differ only in style, locale or pattern; args is ignored.
   */
  public static void main(String[] args) {

    //現在の日付
    Date date = new Date();

    //DateFormatクラス
    DateFormat dateformat;

    System.out.println("-----------------------------------------------------------------");
    // Date.toString uses a fixed layout and the default time zone, whatever locale is chosen
    // below.
    System.out.println("設定なしの日付 |" + date);

//-----------------------------------------------------------------------------------------

    System.out.println("-----------------------------------------------------------------");
    // Header for the DateFormat tables: style constant, locale, then formatted text.
    System.out.println("引数１ | 引数２|結果");
    System.out.println("-----------------------------------------------------------------");

    // getDateInstance prints only the date; the exact wording per style comes from the runtime's
    // locale data.
    dateformat = DateFormat.getDateInstance(DateFormat.FULL, Locale.JAPAN);
    System.out.println("FULL   | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.JAPAN);
    System.out.println("MEDIUM | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN);
    System.out.println("SHORT  | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);
    System.out.println("FULL   | US    |" + dateformat.format(date));

    dateformat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
    System.out.println("MEDIUM | US    |" + dateformat.format(date));

    dateformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
    System.out.println("SHORT  | US    |" + dateformat.format(date));

//-----------------------------------------------------------------------------------------

    System.out.println("-----------------------------------------------------------------");

    // getTimeInstance prints only the time of day, in the default time zone.
    dateformat = DateFormat.getTimeInstance(DateFormat.FULL, Locale.JAPAN);
    System.out.println("FULL   | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.JAPAN);
    System.out.println("MEDIUM | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.JAPAN);
    System.out.println("SHORT  | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getTimeInstance(DateFormat.FULL, Locale.US);
    System.out.println("FULL   | US    |" + dateformat.format(date));

    dateformat = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.US);
    System.out.println("MEDIUM | US    |" + dateformat.format(date));

    dateformat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US);
    System.out.println("SHORT  | US    |" + dateformat.format(date));

//-----------------------------------------------------------------------------------------

    System.out.println("-----------------------------------------------------------------");

    // getDateTimeInstance takes separate date and time styles; passing the same one twice makes
    // each row match the tables above.
    dateformat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, Locale.JAPAN);
    System.out.println("FULL   | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.JAPAN);
    System.out.println("MEDIUM | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.JAPAN);
    System.out.println("SHORT  | JAPAN |" + dateformat.format(date));

    dateformat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, Locale.US);
    System.out.println("FULL   | US    |" + dateformat.format(date));

    dateformat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
    System.out.println("MEDIUM | US    |" + dateformat.format(date));

    dateformat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.US);
    System.out.println("SHORT  | US    |" + dateformat.format(date));

//-----------------------------------------------------------------------------------------

    //パターン文字
    System.out.println("-----------------------------------------------------------------");
    System.out.println("パターン文字フォーマット");
    System.out.println("-----------------------------------------------------------------");

    // Pattern letters are case sensitive: MM is month, mm minutes, HH a 24-hour clock; at 9:05:07
    // the HHmmss part prints 090507.
    dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
    System.out.println("yyyyMMddHHmmss                |" + dateformat.format(date));

    // A pattern-only SimpleDateFormat uses the default locale for the EE weekday name; SSSSS pads
    // milliseconds to five digits, so 45 ms prints 00045.
    dateformat = new SimpleDateFormat("yyyy/MM/dd (EE) HH:mm:ss.SSSSS");
    System.out.println("yyyy/MM/dd (EE) HH:mm:ss.SSSSS|" + dateformat.format(date));

//-----------------------------------------------------------------------------------------

    System.out.println("-----------------------------------------------------------------");

    // Digits are not pattern letters and are copied as is, so 1234 replaces the minutes and
    // seconds.
    dateformat = new SimpleDateFormat("yyyyMMddHH1234");
    System.out.println("yyyyMMddHH1234                |" + dateformat.format(date));

    dateformat = new SimpleDateFormat("yyyy/MM/dd (EE) HH:12:34.SSSSS");
    System.out.println("yyyy/MM/dd (EE) HH:12:34.SSSSS|" + dateformat.format(date));

//-----------------------------------------------------------------------------------------

    System.out.println("-----------------------------------------------------------------");

    // Only ASCII letters are pattern letters, so the kanji and emoticon pass through unchanged;
    // Latin letters here would need single quotes.
    dateformat = new SimpleDateFormat("yyyy年MM月dd日 EE曜日 (^_-)-☆");
    System.out.println("yyyy年MM月dd日 EE曜日 (^_-)-☆|" + dateformat.format(date));

  } //main
} //class
