/*
 * Converts between character offsets and zero-based line numbers by querying the document's
 * default root element, whose children are the lines. getRowNum and getColNum chain the two
 * lookups to report the caret's one-based row or column, and return -1 when a lookup throws.
 */
package obtaVia.Swing.Text;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

public class JTextComponentDeal {
	
	//Swing Tools
	/*
	 * 取得指定的偏移量处的行号，从0开始
	 */
	public static int getLineOfOffset(JTextComponent text, int offset)
	       throws BadLocationException {
	       Document doc = text.getDocument();
	       if (offset < 0) {
	           throw new BadLocationException("Can't translate offset to line", -1);
	       } else if (offset > doc.getLength()) {
	           throw new BadLocationException("Can't translate offset to line", doc.getLength()+1);
	       } else {
	           Element map = text.getDocument().getDefaultRootElement();
	           // getElementIndex gives the index of the child line element that contains the
	           // offset.
	           return map.getElementIndex(offset);
	       }
	}
	/*
	 * 取得指定的行号处的偏移量，从0开始
	 */
	public static int getLineStartOffset(JTextComponent text, int line)
	   throws BadLocationException {
		Element map = text.getDocument().getDefaultRootElement();
		
		if (line < 0) {
		    throw new BadLocationException("Negative line", -1);
		} else if (line >= map.getElementCount()) {
		    throw new BadLocationException("No such line", text.getDocument().getLength()+1);
		} else {
		    Element lineElem = map.getElement(line);
		    return lineElem.getStartOffset();
		}
	}
	public static int getRowNum(JTextComponent text)
	{
		int pos = text.getCaretPosition();
        try {
			pos = text.getCaretPosition();
			// The row is the zero-based line index plus one, so the caret on the first line gives
			// 1.
			int rowNum = (getLineOfOffset(text, pos)) + 1;
            int colNum = (pos - getLineStartOffset(text, rowNum - 1) + 1);
			return rowNum;
		} catch (Exception e) {
			 return -1;
		}
	}
	public static int getColNum(JTextComponent text)
	{
		int pos = text.getCaretPosition();
        try {
			pos = text.getCaretPosition();
			int rowNum = (getLineOfOffset(text, pos)) + 1;
            // The column is one-based: a caret at offset 7 on a line starting at offset 5 gives 7
            // - 5 + 1 = 3.
            int colNum = (pos - getLineStartOffset(text, rowNum - 1) + 1);
			return colNum;
		} catch (Exception e) {
			 return -1;
		}
	}
}
