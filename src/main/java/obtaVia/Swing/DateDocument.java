package obtaVia.Swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * A date document for formatted date input of the form yyyy-MM-dd HH:mm. Each typed digit overwrites the character
 * at the caret position; separator positions are skipped automatically.
 */
public class DateDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	public static String DATE = "XXXX-XX-XX XX:XX";

	/**
	 * Offsets of the separator characters
	 */
	private static int sep1 = 4;

	private static int sep2 = 7;

	private static int sep3 = 10;

	private static int sep4 = 13;

	private static int sep5 = 16;

	private static int sep6 = 19;

	private JTextComponent textComponent;

	private int newOffset;

	public DateDocument(JTextComponent tc) {
		textComponent = tc;
		try {
			insertString(0, DATE, null); // set default text to start
		} catch (Exception e) {
		}
	}

	/**
	 * Determines if at the separator locations specified above
	 */
	private boolean atSeparator(int offset) {
		if ((offset == sep1) || (offset == sep2) || (offset == sep3) || (offset == sep4) || (offset == sep5)
				|| (offset == sep6)) {
			return true;
		} else {
			return false;
		}
	}

	int preInt = 999;

	public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {
		if (s.equals(DATE)) {
			super.insertString(offset, s, attributeSet);
		} else {
			try {
				int i = Integer.parseInt(s);
				switch (offset) {
				case 0:// 第一个年的第一位数只能是2
				{
					if (i != 2) {
						return;
					}
					break;
				}

				case 1:// 年的第二位只能是0
				{
					if (i > 0) {
						return;
					}
					break;
				}
				case 2:// 年的后两位0-9
				{
					if (i > 10) {
						return;
					}
					break;
				}
				case 4:// 月的第一位数只能是0,1
				case 5: {
					if (i > 1) {
						return;
					}
					preInt = i;
					break;
				}
				case 6: { // 月的第二位，判断第一位，第一位为0时，第二位0-9,第一位为1是,第二位0-2
					if (preInt == 1) {
						if (i > 2) {
							return;
						}
					} else {
						if (i > 10) {
							return;
						}
					}
					break;
				}
				case 8:
				case 7:// 日期第一位只能是0-3
				{
					if (i > 3) {
						return;
					}
					if (i == 3) {
						insertString(9, "0", attributeSet);// 日期首位为3时，第二位先置为0
					}

					break;
				}
				case 9: {
					if (Integer.parseInt(this.getText(8, 1)) == 3) {
						if (i > 1) {
							return;
						}
					} else {
						break;
					}

				}
				case 11:
				case 10: {
					if (i > 2) {
						return;
					}
					preInt = i;
					break;
				}
				case 12: {
					if (preInt == 2 && i > 4) {
						return;
					} else if (preInt != 2 && i < 10) {
						break;
					}
				}
				case 13:
				case 14: {
					if (i >= 6) {
						return;
					}
					break;
				}
				case 15: {
					if (Integer.parseInt(this.getText(14, 1)) == 6 && i > 0) {
						return;
					}
				}
				}
			} catch (Exception ex) {
				return;
			}
			/*
			 * If the location that is being asked to insert text is "at a separator", move the cursor to next location.
			 */
			newOffset = offset;
			if (atSeparator(offset)) {
				newOffset++;

				if (newOffset > 16)
					return;
				textComponent.setCaretPosition(newOffset);
			}
			/*
			 * Overwrite the character at the new offset instead of inserting before it.
			 */
			super.remove(newOffset, 1);
			super.insertString(newOffset, s, attributeSet);
		}
	}

	public void remove(int offset, int length) throws BadLocationException {
		if (atSeparator(offset)) {
			/*
			 * if this case, backspace means delete from the left, to maintain perpetual offset location
			 */
			textComponent.setCaretPosition(offset - 1);

		} else {
			/* keep it at the same position */
			textComponent.setCaretPosition(offset);
		}
		// Don't actually ever remove anything from the entered text; only the caret moves.
	}

	public void removestr(int offset, int length) throws BadLocationException {
		super.remove(offset, length);

	}
}
