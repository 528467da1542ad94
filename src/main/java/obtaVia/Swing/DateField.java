package obtaVia.Swing;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field for date input. Edits are only accepted if the resulting text can be parsed by the date formatter.
 */
public class DateField extends JTextField {

	private static final long serialVersionUID = 1L;
	private DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.CHINA);

	/**
	 * Specifically overrides the insertString and remove methods in order to intercept edits before they are allowed,
	 * and to disallow them if they are not correctly parseable by the date parser.
	 */
	protected static class DateDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		final DateField dateField;

		protected DateDocument(DateField f) {
			super();
			dateField = f;
		}

		public void insertString(int offs, String text, AttributeSet a) throws BadLocationException {
			String currentText = getText(0, getLength());
			String beforeOffset = currentText.substring(0, offs);
			String afterOffset = currentText.substring(offs, currentText.length());
			String proposedResult = beforeOffset + text + afterOffset;
			try {
				dateField.dateFormatter.parse(proposedResult);
				super.insertString(offs, text, a);
			} catch (ParseException e) {
				System.err.println("insertString: could not parse: " + proposedResult);
			}
		}

		public void remove(int offs, int len) throws BadLocationException {
			String currentText = getText(0, getLength());
			String beforeOffset = currentText.substring(0, offs);
			String afterOffset = currentText.substring(len + offs, currentText.length());
			String proposedResult = beforeOffset + afterOffset;
			try {
				if (proposedResult.length() != 0) {
					dateField.dateFormatter.parse(proposedResult);
				}
				super.remove(offs, len);
			} catch (ParseException e) {
				System.err.println("remove: could not parse: " + proposedResult);
			}
		}
	}

	public DateField() {
		this(new Date(System.currentTimeMillis()));
	}

	public DateField(Date date) {
		super();
		setValue(date);
	}

	/**
	 * Creates this DateField's data model.
	 */
	protected Document createDefaultModel() {
		return new DateDocument(this);
	}

	/**
	 * Gets the date displayed in this field. If the current text is unparsable, null is returned.
	 * 
	 * @return the date displayed in this field, or null if no date can be derived
	 */
	public Date getValue() {
		Date retVal = null;
		try {
			retVal = dateFormatter.parse(getText());
		} catch (ParseException e) {
			System.err.println("getValue: could not parse: " + getText());
		}
		return retVal;
	}

	/**
	 * Sets the current value of this date field. The formating is done automatically.
	 * 
	 * @param date
	 *            the date to set in the field
	 */
	public void setValue(Date date) {
		if (date != null) {

			setText(dateFormatter.format(date));
		} else {
			setText("    -  -  -");
		}
	}
}
