/*
 * Plain data holder for one row of a train timetable table, with a getter and setter pair for each
 * field and no other logic. Every field is a String that starts as the empty string, so a fresh
 * instance returns "" rather than null from every getter; a getter returns null only after null is
 * passed to its setter. Setters store the given value as it is, without trimming, parsing or
 * validation, so numeric-looking values such as the occupancy rate stay text and any conversion is
 * left to the caller that reads them.
 */
package tableEditor.VerticalMutilTable;

public class TestDto {
	/**
	 * Defaults are empty strings rather than null.
	 */
	private String startStation="";//始发站
	private String stopStation="";//到站
	private String cc="";//车次
	private String cx="";//车型
	private String bzh="";//编组号	
	private String stopFlag="";//停靠标志	
	/**
	 * The fields from guangzhou through jiulong hold one value per station, named as the trailing
	 * comments show.
	 */
	private String guangzhou="";//广州
	private String guangzhoudong="";//广州东
	private String shilong="";//石龙
	private String dongguan="";//东莞
	private String zhangmutou="";//樟木头
	private String shenzhen="";//深圳
	private String  jiulong="";//九龙
	private String shangzuolv="";//上座率
		
	/**
	 * The accessors are simple pass-throughs listed in no particular field order; a new column
	 * needs a new field plus its own getter and setter here.
	 */
	public String getShangzuolv() {
		return shangzuolv;
	}
	public void setShangzuolv(String shangzuolv) {
		this.shangzuolv = shangzuolv;
	}
	public String getBzh() {
		return bzh;
	}
	public void setBzh(String bzh) {
		this.bzh = bzh;
	}
	public String getCc() {
		return cc;
	}
	public void setCc(String cc) {
		this.cc = cc;
	}
	public String getCx() {
		return cx;
	}
	public void setCx(String cx) {
		this.cx = cx;
	}
	public String getDongguan() {
		return dongguan;
	}
	public void setDongguan(String dongguan) {
		this.dongguan = dongguan;
	}
	public String getGuangzhou() {
		return guangzhou;
	}
	public void setGuangzhou(String guangzhou) {
		this.guangzhou = guangzhou;
	}
	public String getGuangzhoudong() {
		return guangzhoudong;
	}
	public void setGuangzhoudong(String guangzhoudong) {
		this.guangzhoudong = guangzhoudong;
	}
	public String getJiulong() {
		return jiulong;
	}
	public void setJiulong(String jiulong) {
		this.jiulong = jiulong;
	}
	public String getShenzhen() {
		return shenzhen;
	}
	public void setShenzhen(String shenzhen) {
		this.shenzhen = shenzhen;
	}
	public String getShilong() {
		return shilong;
	}
	public void setShilong(String shilong) {
		this.shilong = shilong;
	}
	public String getStartStation() {
		return startStation;
	}
	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}
	public String getStopFlag() {
		return stopFlag;
	}
	public void setStopFlag(String stopFlag) {
		this.stopFlag = stopFlag;
	}
	public String getStopStation() {
		return stopStation;
	}
	public void setStopStation(String stopStation) {
		this.stopStation = stopStation;
	}
	public String getZhangmutou() {
		return zhangmutou;
	}
	public void setZhangmutou(String zhangmutou) {
		this.zhangmutou = zhangmutou;
	}
	

}
