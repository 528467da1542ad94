package obtaVia.Swing;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 
 * 只能输入整数和实数, allowing optional leading '-' sign. 负数也可以。 By default, this provides for 10 characters of
 * numeric input, but this can be overridden by calling setMaxLength.
 * 
 */
public class DecimalField extends JTextField {

	private static final long serialVersionUID = 1L;

	/**
	 * Specifically overrides the insert method in order to intercept edits before they are allowed, and to disallow
	 * them if they are not digits.
	 */
	protected static class DecimalDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		final DecimalField decimalField;

		protected DecimalDocument(DecimalField f) {
			super();
			decimalField = f;
		}

		public void insertString(int offs, String text, AttributeSet a) throws BadLocationException {
			char[] source = text.toCharArray();
			char[] result = new char[source.length];
			int j = 0;
			for (int i = 0; i < result.length; i++) {
				if (Character.isDigit(source[i]) || ((source[i] == '-') && (offs == 0) && (getText(0, getLength()).indexOf("-") == -1))
						|| ((source[i] == '.') && (getText(0, getLength()).indexOf('.') == -1)))
					result[j++] = source[i];
			}
			super.insertString(offs, new String(result, 0, j), a);
			if (getLength() > decimalField.maxLength)
				super.remove(decimalField.maxLength, getLength() - decimalField.maxLength);
		}
	}

	private NumberFormat integerFormatter;

	private int maxLength = 10;

	/**
	 * 
	 * Creates a new <code>DecimalField</code> object initially containing 0.
	 */
	public DecimalField() {
		this(0.0);
	}

	/**
	 * 
	 * Creates a new <code>DecimalField</code> object with the specified default value.
	 * 
	 * @param value
	 *            default value
	 */
	public DecimalField(double value) {
		super();
		integerFormatter = NumberFormat.getNumberInstance(Locale.CHINA);
		setValue(value);
	}

	protected Document createDefaultModel() {
		return new DecimalDocument(this);
	}

	/**
	 * 
	 * Gets maximum number of characters accepted by this field.
	 * 
	 * @return maximum number of characters
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * 
	 * Gets the value displayed in this field. If the currently entered text is unparsable, 0.0 is returned.
	 * 
	 * @return the value displayed in this field, or 0.0 if no value can be derived
	 */
	public double getValue() {
		double retVal = 0.0;
		try {
			retVal = integerFormatter.parse(getText()).doubleValue();
		} catch (ParseException e) {
			// unparsable text yields 0.0
		}
		return retVal;
	}

	/**
	 * 
	 * Sets the maximum number of characters allowed by this field.
	 * 
	 * @param len
	 *            maximum number of characters
	 */
	public void setMaxLength(int len) {
		if (len >= 1)
			maxLength = len;
	}

	/**
	 * 
	 * Sets the current value of this field.
	 * 
	 * @param value
	 *            the number to set in the field
	 */
	public void setValue(double value) {
		setText(integerFormatter.format(value));
	}

}
