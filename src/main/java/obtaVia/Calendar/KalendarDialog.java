/*
 * Calendar dialog tied to a text field: open places it under the field, shows the date parsed with
 * inFmt and writes the chosen date back in outFmt.
 */
package obtaVia.Calendar;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * 日期输入框用的日历对话框: 在输入框下方按输入格式显示日期, 选中后按输出格式写回输入框
 */
public class KalendarDialog extends CalendarDialog {

	private static final long serialVersionUID = 1L;

	public KalendarDialog(JFrame owner) {
		super(owner, true);
	}

	public void open(JTextField textField, String date, String inFmt, String outFmt) {
		// isClose is cleared first, so only a close that happens during this show stops the date
		// from being written back.
		isClose = false;
		setShowOwner(textField);//显示在输入框下方
		show(date, inFmt);
		if (!isClose) {
			textField.setText(getDateString(outFmt));
		}
	}

	public String getDateString(String fmt) {
		return getCalendar(fmt);
	}

}
