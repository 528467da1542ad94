/*
 * Integer field whose document strips every character that is not a digit before passing the text
 * on to WholeNumberDocument. This applies to typed keys and pasted text alike.
 */
package obtaVia.Swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * 只能输入数字（不含小数点和负号）的整数输入框
 */
public class IntegerNumField extends IntegerField
{
    private static final long serialVersionUID = 1L;

    protected static class NumDocument extends WholeNumberDocument
    {
        private static final long serialVersionUID = 1L;

        public NumDocument(IntegerField field)
        {
            super(field);
        }

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            // Keeps only the digits, so "-12.5" turns into "125"; Character.isDigit also accepts
            // non-ASCII digits such as full-width ones.
            StringBuffer digits = new StringBuffer();
            for(int i=0; i<str.length(); i++)
            {
                if(Character.isDigit(str.charAt(i)))
                {
                    digits.append(str.charAt(i));
                }
            }
            // When the input has no digits, an empty string is passed on.
            super.insertString(offs, digits.toString(), a);
        }
    }


    public IntegerNumField()
    {
        setDocument(new NumDocument(this));
    }
}
