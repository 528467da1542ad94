/*
 * A styled document with a limit switch: while it is on, edits are confined to underlined runs,
 * which act as fillable blanks, and to embedded components; while it is off, it edits like
 * DefaultStyledDocument. The static factories load plain text with the limit off, underline each
 * run of spaces as a blank, then switch the limit on. addOrderDocument appends one document's runs
 * to another and renumbers item prefixes through setItemNumber. Other helpers read the text
 * without struck-through runs, read or replace the n-th underlined run, and swap embedded combo
 * boxes for their selected text. Methods that restructure the document lift the limit first and
 * restore it afterwards.
 */
package obtaVia.Swing.Text;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.JComboBox;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * 文档模式有限定的格式功能,可组装合格式化的文件
 * 提供格式功能:
 * 可插入
 */
public class StyleLimitedDocument extends DefaultStyledDocument implements Serializable
{
	
	private static final long serialVersionUID = 3257846588784587062L;
	public static Color ColorText = Color.black;//普通文字颜色
	public static Color ColorStrikeThrough = Color.red;//删除线文字颜色
	public static Color ColorUnderline = Color.blue;//下划线文字颜色
	private boolean isLimit = false;
	private int limitFlag = 0;

	//重载插入过程,实现有限制格式
	public void insertString(int offs, String str, AttributeSet attr) 
	throws BadLocationException 
	{
		// With the limit on, checks run in order: text carrying a component or an underline goes
		// in as given; otherwise it takes the attributes of the run at offs if that run is
		// underlined, so typing inside a blank keeps the underline; any other text is dropped.
		if(isLimit())
		{


			Component com = StyleConstants.getComponent(attr);
			if(com != null)
			{
				super.insertString(offs, str, attr);
				return;
			}

			boolean b = isLimit(attr);
			if(b)
			{
				super.insertString(offs, str, attr);
				return;
			}
			
			Element e = getCharacterElement(offs);
			
			b = isLimit(e.getAttributes());
			if(b)
			{
				super.insertString(offs, str, e.getAttributes());
				return;
			}
		}
		else
		{
			super.insertString(offs, str, attr);
		}
		
		
	}
	public void remove(int offs, int len) throws BadLocationException {
		if(isLimit())
		{
			boolean b = false;
			
			Element e = getCharacterElement(offs);
			// A removal longer than the run at offs is ignored, so a run of 4 characters rejects a
			// len of 5, and runs that are not underlined reject removal.
			if(e.getEndOffset() - e.getStartOffset() < len)
			{
				return;
			}
			b = isLimit(e.getAttributes());
			if(b)
			{
				Component com = StyleConstants.getComponent(e.getAttributes());
				if(com != null)
				{
					super.remove(offs, len);
				}
				else if(e.getEndOffset() - e.getStartOffset() == len)
				{
					// Removing a whole underlined run would make the blank vanish, so a single
					// space with the same attributes is put back.
					String text = getText(e.getStartOffset(), len);
					AttributeSet as = e.getAttributes();
					super.remove(offs, len);
					//插入空格;
					super.insertString(offs, " ", as);
				}
				else
				{
					super.remove(offs, len);
				}
			}
		}
		else
		{
			super.remove(offs, len);
		}
	}

	public static StyleLimitedDocument getOrderDocumentNoFormart(String text)
	{
		if(text == null)
		{
			text = "";
		}
		StyleLimitedDocument oDoc = new StyleLimitedDocument();
		JTextPane textPane = new JTextPane();
		// A temporary JTextPane lets setText parse the string into oDoc while the limit is off.
		textPane.setDocument(oDoc);
		oDoc.setLimit(false);
		text = text.replaceAll("\r", "");
		textPane.setText(text);
		oDoc.setLimit(true);
		return oDoc;
	} 
	/*
	 * 产生记录文档 begin
	 */
	public static StyleLimitedDocument getOrderDocument(String text)
	{
		if(text == null)
		{
			text = "";
		}
		StyleLimitedDocument oDoc = new StyleLimitedDocument();
		JTextPane textPane = new JTextPane();
		textPane.setDocument(oDoc);
		oDoc.setLimit(false);
		// 去除所有的回车符
		text = text.replaceAll("\r", "");
		textPane.setText(text);
		
		String tmp = text;
		SimpleAttributeSet sa = getUnderline();
		
		int ch = 0;
		int begin = 0;
		int end = -1;
		
		while(true)
		{
			// Each run of spaces becomes an underlined blank: begin is the first space at or after
			// ch, and the inner loop moves i past consecutive spaces so that end is the first
			// non-space. In "ab   cd", begin=2, spaces at 3 and 4 push i to 5, offsets 2 to 4 are
			// underlined, and the scan resumes at 5.
			begin = tmp.indexOf(" ", ch);
			int i = begin + 1;
			end = -1;
			while(i > -1)
			{
				end = tmp.indexOf(" ", i);
				if(end == i)
				{
					i++;
				}
				else
				{
					end = i;
					break;
				}
			}
			if(begin > -1)
			{
				oDoc.setCharacterAttributes(begin, end - begin, sa, false);
			}
			else
			{
				break;
			}
			
			ch = end;
		}
		
		Element em = null;
		em = oDoc.getDefaultRootElement();
		oDoc.setParagraphAttributes(em.getStartOffset(), em.getEndOffset() - em.getStartOffset(), getParagraph(), false);
		oDoc.setLimit(true);
		textPane.setDocument(new StyleLimitedDocument());
		textPane = null;
		return oDoc;
	}
	public static void setItemNumber(StyleLimitedDocument oDoc)
	{
		Element em = oDoc.getDefaultRootElement();
		oDoc.setParagraphAttributes(em.getStartOffset(), em.getEndOffset() - em.getStartOffset(), getParagraph(), false);
		try 
		{
			// xNumber holds the last number assigned. A paragraph whose leading number is exactly
			// one more keeps it; any other is rewritten as xNumber+1 followed by '、'. So the
			// prefixes 1、 3、 3、 become 1、 2、 3、.
			int xNumber = 0;
			for(int i = 0; i < oDoc.getLength(); )
			{
				em = oDoc.getParagraphElement(i);
				Element e = oDoc.getCharacterElement(em.getStartOffset());
				String bText = oDoc.getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset());
				
				char[] ch = bText.toCharArray();
				int ii = 0;
				for(int j = 0; j < ch.length; j++)
				{
					char cha = bText.charAt(j);
					if(Character.isDigit(cha))
					{
						
					}
					else if(cha == '、' || cha == ('.'))
					{
						if(j > 0)
						{
							bText = bText.substring(0, j);
							int cNumber = 0;
							try 
							{
								cNumber = Integer.valueOf(bText);
								if(xNumber == cNumber - 1)
								{
									xNumber = cNumber;
								}
								else if(xNumber < cNumber -1)
								{
									//修改
									xNumber++;
									// These edits go through this class's remove and insertString,
									// so they apply as plain edits only while the limit is off, as
									// addOrderDocument arranges.
									oDoc.remove(e.getStartOffset(), j + 1);
									oDoc.insertString(e.getStartOffset(), xNumber + "、",  e.getAttributes());
								}
								else
								{
									//修改
									xNumber++;
									oDoc.remove(e.getStartOffset(), j + 1);
									oDoc.insertString(e.getStartOffset(), xNumber + "、",  e.getAttributes());
								}
							} 
							catch (Exception ex) 
							{
								ex.printStackTrace();
								// The prefix is all digits, so parsing fails only on int overflow,
								// which restarts the count at 0.
								xNumber = 0;
							}
						}
						break;
					}
					else
					{
						break;
					}
				}
				
				
				i = em.getEndOffset();
			}
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
	}
	/*
	 *  增加报文文档 begin
	 */
	public static StyleLimitedDocument addOrderDocument(StyleLimitedDocument doc1, StyleLimitedDocument doc2)
	{
		Element element = null;
		String nText = null;
		boolean b = doc1.isLimit();
		try 
		{
			doc1.setLimit(false);
			int begin = 0;
			begin = doc1.getLength();
			element = doc1.getCharacterElement(begin);
			// The element at the end offset holds the implicit final newline; if it spans more
			// than that one character, the last paragraph has text, and a newline is added so that
			// doc2 starts a new paragraph.
			if(element.getStartOffset() != element.getEndOffset() -1)
			{
				//需要插入空行，表示不在一个段落！
				doc1.insertString(begin, "\n", null);
			}
			begin = doc1.getLength();
			for(int i = 0; i < doc2.getLength(); )
			{
				element = doc2.getCharacterElement(i);
				if(i == element.getEndOffset())
				{
					break;
				}
				if(element.getEndOffset() == (doc2.getLength() + 1))
				{
					//最后一个字符,不用换行符。
					nText = doc2.getText(element.getStartOffset(), (element.getEndOffset() - element.getStartOffset() - 1));
				}
				else
				{
					nText = doc2.getText(element.getStartOffset(), (element.getEndOffset() - element.getStartOffset()));
				}
				
				doc1.insertString(begin, nText, element.getAttributes());
				i = element.getEndOffset();
				begin = begin + element.getEndOffset() - element.getStartOffset();
			}
			    // Renumbering runs while the limit is still off; doc1's earlier limit state is
			    // restored afterwards.
			    setItemNumber(doc1);
			    doc1.setLimit(b);//还原

				return doc1;
		} 
		catch (Exception e) 
		{
            e.printStackTrace();
            return doc1;
		}
		
	}
	/*
	 * 获得下划线属性表
	 */
	public static SimpleAttributeSet getUnderline()
	{
		SimpleAttributeSet sa = new SimpleAttributeSet();
		StyleConstants.setForeground(sa, ColorUnderline);
		StyleConstants.setUnderline(sa, true);
		return sa;
	}
	/*
	 * 获得段落属性表
	 */
	public static SimpleAttributeSet getParagraph()
	{
		SimpleAttributeSet sa = new SimpleAttributeSet();
		StyleConstants.setFirstLineIndent(sa, 30);
		StyleConstants.setLineSpacing(sa, 0.2f);
		return sa;
	}
	
	/*
	 * 静态方法：取得纯文本文档begin
	 */
	public static String getPlainText(StyledDocument sd)
	{
		String text = null;
		try 
		{if(sd == null) return null;
		
		String tmp = "";
		int ch = 0;
		Element e = null;
		Element p = null;
		
		// Each remaining run is trimmed, so spaces inside a run are kept while leading and
		// trailing ones go.
		for(int i = 0; i < sd.getLength(); )
		{
			
			p = sd.getParagraphElement(i);
			tmp = "";
			for(int j = p.getStartOffset(); j < p.getEndOffset(); )
			{
				e = sd.getCharacterElement(j);
				boolean b = StyleConstants.isStrikeThrough(e.getAttributes());
				if(!b)
				{
					tmp += sd.getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset()).trim();
				}
				
				j = e.getEndOffset();
			}
			
			// A paragraph that ends up empty is kept only if it holds nothing but its newline, so
			// blank lines survive but wholly struck-through paragraphs vanish. The result is null
			// for a null or empty document.
			if((!tmp.equals("")) || (tmp.equals("") && p.getStartOffset() == p.getEndOffset() - 1))
			{
				if(text == null)
				{
					text = tmp;
				}
				else
				{
					text = text + "\n" + tmp;
				}
			}
			
			i = p.getEndOffset();
		}
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return text;
	}
	/*
	 * 取得纯文本文档end
	 */

	public boolean isLimit() 
	{
		return isLimit;
	}
	public static boolean isLimit(AttributeSet a)
	{
		return StyleConstants.isUnderline(a);
	}
	public void setLimit(boolean isLimit) {
		this.isLimit = isLimit;
	}
	/*
	 * 取得当前文标所在的下划线的位置数，如果不存在则返回0
	 */
	public int getUnlinePosition(int offset)
	{
		// Returns the one-based ordinal of the underlined run containing offset, or 0 if that run
		// is not underlined.
		int count = 0;
		
		boolean isFound = false;
		Element elem;
		Element iElem = getCharacterElement(offset);
		
		for(int i = 0; i < getLength(); )
		{
			elem = getCharacterElement(i);
			if(StyleConstants.isUnderline(elem.getAttributes()))
			{
				count++;
				if(iElem.equals(elem))
				{
					isFound = true;
					break;//取得数量
				}
			}
			i = elem.getEndOffset();
		}
		
		return isFound?count:0;
	}
	public void deleComponent()
	{
		boolean b = isLimit();
		try
		{
			int i = 0;
			while (i < getLength()) 
			{
				// The component is cast to JComboBox and replaced by its selected item as
				// underlined text, or by two spaces when the item is not a String; scanning
				// resumes just after the inserted text.
				Element elem = getCharacterElement(i);
				Component com = StyleConstants.getComponent(elem
						.getAttributes());
				if (com != null) {
					Object obj = ((JComboBox) com).getSelectedItem();
					String str = null;
					if (obj instanceof String) {
						str = (String) obj;
					}
					setLimit(false);
					remove(elem.getStartOffset(), elem.getEndOffset()
							- elem.getStartOffset());
					if (str == null) {
						str = "  ";
					}
					insertString(elem.getStartOffset(), str, getUnderline());
					// 重新访问字符元素
					i = elem.getStartOffset();
					if (str != null) {
						i += str.length();
					}
					setLimit(true);
				} else {
					i = elem.getEndOffset();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		setLimit(b);
	}
	/**
	 * @return 返回 limitFlag。
	 */
	public int getLimitFlag() {
		return limitFlag;
	}
	/**
	 * @param limitFlag 要设置的 limitFlag。
	 */
	public void setLimitFlag(int limitFlag) {
		this.limitFlag = limitFlag;
	}
	public String findByIndex(int index)
	{
		String text = "";
		
		try 
		{
			Element e = null;
			int k = 0;
			// index is one-based, so 0 or a value past the last underlined run returns the empty
			// string.
			for(int i = 0; i < this.getLength();)
			{
				e = this.getCharacterElement(i);
				
				boolean b = StyleConstants.isUnderline(e.getAttributes());
				if(b)
				{
					k++;
					if(k == index)
					{
						text = this.getText(e.getStartOffset(), (e.getEndOffset() - e.getStartOffset())).trim();
						return text;
						
					}
				}
				i = e.getEndOffset();
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return text;
	}
	
	public String updateByIndex(int index, String text)
	{
		
		try
		{
			int ch = 0;
			Element e = null;
			Element p = null;
			
	        int k = 0;
			for(int i = 0; i < this.getLength();)
			{
				p = this.getParagraphElement(i);
				
				for(int j = p.getStartOffset(); j < p.getEndOffset();)
				{
					e = this.getCharacterElement(j);
					boolean b = StyleConstants.isUnderline(e.getAttributes());
					if(b)
					{
						k++;
					}
					if(k == index)
					{
						boolean b1 = isLimit();
						setLimit(false);
						// The limit is lifted so that removing the whole run does not leave a
						// padding space behind.
						remove(e.getStartOffset(), e.getEndOffset() - e.getStartOffset());
						insertString(e.getStartOffset(), text, e.getAttributes());
						setLimit(b1);
						break;
					}
					
					j = e.getEndOffset();
				}
				
				i = p.getEndOffset();
				
				if(k == index)
				{
					break;
				}
			}
			
			
		
			return text;
	}
	
	catch(Exception e)
	{
		e.printStackTrace();
	}
	
	return text;		
	}
	/*
	 * 不用格式，直接传字符串
	 */
	public boolean insertString(int offs, String str)
	{
		boolean b = true;
		// Reusing the attributes of the run at offs lets text typed into a blank pass the limited
		// insert; the method returns false if the insertion throws.
		Element e = getCharacterElement(offs);
		try 
		{
			insertString(offs, str, e.getAttributes());
		} 
		catch (Exception e1) 
		{
			e1.printStackTrace();
			b =  false;
		}
		return b;
	}
	public Object clone() {
		StyleLimitedDocument oDoc = new StyleLimitedDocument();
		// addOrderDocument restores the new document's initial state, so the copy's limit is off.
		addOrderDocument(oDoc, this);//实现深拷贝！
		return oDoc;
	}
}
