/*
 * Implements a text field for whole numbers: its WholeNumberDocument filters every insertion down
 * to digits, '.' and a leading '-', then cuts the text to the field's maxLength, 10 by default.
 * getValue and setValue convert between the text and an int through a Chinese-locale NumberFormat
 * that parses only the integer part.
 */
package obtaVia.Swing;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class IntegerField extends JTextField
{
    private static final long serialVersionUID = 1L;
    /**
     * Set to integer-only parsing in each constructor.
     */
    private NumberFormat integerFormatter;
    private int maxLength = 10;


    protected static class WholeNumberDocument extends PlainDocument
    {
        private static final long serialVersionUID = 1L;
        final IntegerField integerField;

        public WholeNumberDocument(IntegerField field)
        {
            integerField = field;
        }

        public WholeNumberDocument(IntegerField field, int maxLength)
        {
            integerField = field;
            // Writes the limit into the owning field, so this document and getMaxLength share one
            // value.
            field.maxLength = maxLength;
        }

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            char[] source = str.toCharArray();
            char[] result = new char[source.length];
            int j = 0;

            for(int i=0; i<result.length; i++)
            {
                // A digit or '.' is always kept; '-' survives only as the first character of a
                // string inserted at offset 0, so "-12" at offset 0 stays while "1-2" becomes
                // "12".
                if((Character.isDigit(source[i]))||
                    (String.valueOf(source[i]).equals(".")))
                {
                   result[j++] = source[i];
                }
                else if((source[i] == '-') && (offs == 0) && (i == 0))
                {
                   result[j++] = source[i];
                }
            }

            super.insertString(offs, new String(result, 0, j), a);

            // Trimming removes everything past maxLength wherever the insertion happened: limit 3,
            // text "12", inserting "345" at the end gives "12345", then "123".
            if(this.getLength()>integerField.maxLength)
            {
                super.remove(integerField.maxLength,this.getLength()-integerField.maxLength);
            }
        }
    }


    public IntegerField()
    {
        integerFormatter = NumberFormat.getNumberInstance(Locale.CHINA);
        integerFormatter.setParseIntegerOnly(true);
        
        setDocument(new WholeNumberDocument(this));
    }

    public IntegerField(int maxLength)
    {
        integerFormatter = NumberFormat.getNumberInstance(Locale.CHINA);
        integerFormatter.setParseIntegerOnly(true);

        setDocument(new WholeNumberDocument(this,maxLength));
    }

    public IntegerField(int maxLength,int value)
    {
        integerFormatter = NumberFormat.getNumberInstance(Locale.CHINA);
        integerFormatter.setParseIntegerOnly(true);

        setDocument(new WholeNumberDocument(this,maxLength));
        setValue(value);
    }

    /**
     * JTextField's constructor calls this before integerFormatter is set; each constructor then
     * replaces the document through setDocument.
     */
    protected Document createDefaultModel()
    {
        return new WholeNumberDocument(this);
    }

    public int getMaxLength()
    {
        return maxLength;
    }

    public int getValue()
    {
        int retVal = 0;
        try
        {
            // Empty or non-numeric text throws ParseException and yields 0; parsing stops at the
            // first unparsable character, so "7.9" gives 7.
            retVal = integerFormatter.parse(getText()).intValue();
        }
        catch(ParseException e)
        {
            // unparsable text yields 0
        }

        return retVal;
    }

    public void setMaxLength(int len)
    {
        // Limits below 1 are ignored; a new limit only trims text on the next insertion.
        if(len>=1)
        {
            maxLength=len;
        }
    }


    public void setValue(int value)
    {
        // The formatted text passes through insertString, so any grouping separator is dropped and
        // 12345 ends up as "12345"; text longer than maxLength is cut.
        setText(integerFormatter.format(value));
    }
}
