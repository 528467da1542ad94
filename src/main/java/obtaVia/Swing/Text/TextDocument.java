/*
 * A styled document with the same kind of limit switch. While it is on, insertions carrying a
 * component or an underline go in as given, plain text goes in with the next run's attributes when
 * that run is underlined, and removals act only when the run at offs is underlined. While it is
 * off, each insertion is followed by setTypeCharStyle, which reapplies the inserted attributes.
 */
package obtaVia.Swing.Text;

import java.awt.Component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;

public class TextDocument extends DefaultStyledDocument 
{
    private static final long serialVersionUID = 1L ;
	private boolean isLimit = false;
	AttributeSet myAttributeSet = null;
	//重载插入过程,实现有限制格式
	public void insertString(int offs, String str,
				AttributeSet attr)
				throws BadLocationException 
	{
		myAttributeSet = attr;
		if(isLimit())
		{
			boolean b1 = false;
			// Plain text takes its style from the run at offs+1, one past the insertion point, not
			// from the run at offs.
			Element e1 = getCharacterElement(offs + 1);
			b1 = StyleConstants.isUnderline(e1.getAttributes());
	        boolean b = StyleConstants.isUnderline(attr);
	        Component com = StyleConstants.getComponent(attr);
	       
	        if (com != null) {
				super.insertString(offs, str, attr);
				return;
			}
	        if (b) {
				super.insertString(offs, str, attr);
			}
			if(!b && b1)
			{
				super.insertString(offs, str, e1.getAttributes());
			}
	        
		}
		else
		{
			super.insertString(offs, str, attr);
			setTypeCharStyle(offs, str.length());
		}
		
		
	}
	public void remove(int offs, int len) throws BadLocationException {
		if(isLimit())
		{
			boolean b = false;
			
			Element e = getCharacterElement(offs);
			b = StyleConstants.isUnderline(e.getAttributes());
			if(b)
			{
				super.remove(offs, len);
			}
		}
		else
		{
			super.remove(offs, len);
		}
	}
	/**
	 * @return 返回 isLimit。
	 */
	public boolean isLimit() 
	{
		return isLimit;
	}
	/**
	 * @param isLimit 要设置的 isLimit。
	 */
	public void setLimit(boolean isLimit) 
	{
		this.isLimit = isLimit;
	}
	/**
	 * 
	 * @param offs 起始的字符位置
	 * @param length 字符长度
	 */
	public void setTypeCharStyle(int offs,int length)
	{
		if(offs < 0)
		{
			return;
		}
		//属性为空
		if(myAttributeSet == null)
		{
			return;
		}
		//插入字符为空
		if(length <= 0)
		{
			return;
		}
		// Passing replace=true makes the range carry exactly the stored attributes instead of
		// merging them with the existing ones.
		setCharacterAttributes(offs,length,myAttributeSet,true);
	}                              
}
