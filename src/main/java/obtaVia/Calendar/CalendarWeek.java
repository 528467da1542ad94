/*
 * A bean for one week row of the calendar table: seven strings with a getter and setter each,
 * which the table model reads by property name.
 */
package obtaVia.Calendar;

/**
 * 日历表格的一行(一周), 字段名即 CalendarDialog 表格模型的字段名
 */
public class CalendarWeek {
	/**
	 * Every field starts as an empty string, so a day with no date shows as blank instead of null.
	 */
	private String Mon="";//列: 星期日
	private String Tue="";//列: 星期一
	private String Wed="";//列: 星期二
	private String Thur="";//列: 星期三
	private String Fri="";//列: 星期四
	private String Sat="";//列: 星期五
	private String Sun="";//列: 星期六
	
	public String getMon() {
		return Mon;
	}
	public void setMon(String mon) {
		this.Mon = mon;
	}
	public String getTue() {
		return Tue;
	}
	public void setTue(String tue) {
		this.Tue = tue;
	}
	public String getWed() {
		return Wed;
	}
	public void setWed(String wed) {
		this.Wed = wed;
	}
	public String getThur() {
		return Thur;
	}
	public void setThur(String thur) {
		this.Thur = thur;
	}
	public String getFri() {
		return Fri;
	}
	public void setFri(String fri) {
		this.Fri = fri;
	}
	public String getSat() {
		return Sat;
	}
	public void setSat(String sat) {
		this.Sat = sat;
	}
	public String getSun() {
		return Sun;
	}
	public void setSun(String sun) {
		this.Sun = sun;
	}
}
