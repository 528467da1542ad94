package obtaVia.Swing;

import obtaVia.Calendar.JieFormattedDateBox;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.Dimension;
import java.sql.Timestamp;

import javax.swing.JSpinner;

public class TimeInputField extends JSpinner {

	private static final long serialVersionUID = -623253187929479440L;
	public static final String DATE_APPLY = "HH:mm";
	private JieFormattedDateBox jieFormattedDateBox = null;

	public JieFormattedDateBox getJieFormattedDateBox() {
		if (jieFormattedDateBox == null) {
			jieFormattedDateBox = new JieFormattedDateBox("HH:mm");
		}
		return jieFormattedDateBox;
	}
	public TimeInputField() {
		super();
		setModel(getJieFormattedDateBox());
		setEditor(getJieFormattedDateBox());
		setPreferredSize(new Dimension(50, 26));
	}
	public String getTimeStr() {
		return DateTimeDeal.timestampToStr(getJieFormattedDateBox().getTime(),DATE_APPLY);
	}
	public String getHour(){
		return this.getTimeStr().substring(0,2);
	}
	public String getMinute(){
		return this.getTimeStr().substring(3);
	}
	public void setTimeStr(String time) {
		getJieFormattedDateBox().setText(time);
	}
	public Timestamp getTime() {
		return getJieFormattedDateBox().getTime();
	}
	public void setTime(Timestamp time) {
		getJieFormattedDateBox().setTime(time);
	}
	public String getDateApply() {
		return DATE_APPLY;
	}
	public void requestFocus() {
		super.requestFocus();
		getJieFormattedDateBox().requestFocus();
	}
	public void selectAll() {
		getJieFormattedDateBox().selectAll();
	}
}
