/*
 * Text field whose document keeps only letters and digits, changes their case and cuts the content
 * to a maximum length. JTextField calls createDefaultModel to install FixedString, which reads the
 * owner's upperCase and maxLength on each insertion.
 */
package obtaVia.Swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class FixLengthString extends JTextField {
    private static final long serialVersionUID = 1L;

    protected static class FixedString extends PlainDocument {
        private static final long serialVersionUID = 1L;

        final FixLengthString owner;

        protected FixedString(FixLengthString owner) {
            super();
            this.owner = owner;
        }

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            char[] upper = str.toCharArray();
            char[] lower = new char[upper.length];
            int j = 0;
            for (int i = 0; i < lower.length; i++)
                if (Character.isLetter(upper[i]))
                    lower[j++] = upper[i];
                else if (Character.isDigit(upper[i]))
                    lower[j++] = upper[i];
            // Example: inserting "ab-3 C" keeps "ab3C", which becomes "ab3c" when upperCase is
            // false.
            str = new String(lower, 0, j);
            str = owner.upperCase ? str.toUpperCase() : str.toLowerCase();
            super.insertString(offs, str, a);
            // Truncation happens after the insert, so anything past maxLength is dropped,
            // including text that sat after the insertion point.
            if (getLength() > owner.maxLength)
                super.remove(owner.maxLength, getLength() - owner.maxLength);
        }
    };

    boolean upperCase;

    int maxLength = 10;

    public FixLengthString() {
        this("");
    }

    public FixLengthString(String s) {
        setValue(s);
    }

    protected Document createDefaultModel() {
        return new FixedString(this);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean getUpperCase() {
        return upperCase;
    }

    public String getValue() {
        return getText();
    }

    public void setMaxLength(int len) {
        // A new limit applies at the next insertion; the current text is not shortened.
        maxLength = len;
    }

    public void setUpperCase(boolean uc) {
        // Affects only later insertions; existing text keeps its case.
        upperCase = uc;
    }

    public void setValue(String txt) {
        setText(txt);
    }
}
