/*
 * Text field whose document is a DateDocument, showing a Timestamp as "yyyy-MM-dd" or, when time
 * is wanted, as "yyyy-MM-dd HH:mm".
 */
package obtaVia.Swing;

import obtaVia.ToolKit.DateTimeDeal;

import java.sql.Timestamp;

import javax.swing.JTextField;

public class DateJTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public DateJTextField(Timestamp date, boolean isShowTime) {
		super();
		this.setDocument(new DateDocument(this));

		this.setCaretPosition(11);
		String showDate = "";
		if (isShowTime) {
			showDate = DateTimeDeal.timestampToStr(date, "yyyy-MM-dd HH:mm");
		} else {
			showDate = DateTimeDeal.timestampToStr(date, "yyyy-MM-dd");
		}
		setDate(showDate);
	}

	public void setDate(String str) {
		try {
			// DATE is static, so every DateDocument shares it; it is set before the old text is
			// removed and the new text inserted. Any exception is swallowed and the field keeps
			// what it already had.
			DateDocument.DATE = str;
			((DateDocument) this.getDocument()).removestr(0, this.getText().length());
			this.getDocument().insertString(0, DateDocument.DATE, null);

		} catch (Exception e) {

		}
	}

}
