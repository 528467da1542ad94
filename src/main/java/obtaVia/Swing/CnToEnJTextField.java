/*
 * Text field whose document turns certain full-width punctuation into ASCII and can cap the text
 * length. Every insertion goes through CnToEnDocument.insertString. It looks the inserted string
 * up in a lazily built map, inserts the mapped or original text, then trims any excess.
 */
package obtaVia.Swing;

import java.util.LinkedHashMap;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;


public class CnToEnJTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public CnToEnJTextField(){
		super();
		this.setDocument(new CnToEnDocument(this));
	}
	public CnToEnJTextField(int maxLenght){
		super();
		this.setDocument(new CnToEnDocument(this,maxLenght));
	}

	
	static class CnToEnDocument extends  PlainDocument {
		private static final long serialVersionUID = 1L;
		private LinkedHashMap cNToENList = null;
		/**
		 * Zero, the default, means no length limit.
		 */
		private int maxLenght;
		final CnToEnJTextField owner;

		public CnToEnDocument(CnToEnJTextField field) {
			owner = field;
		}

		protected CnToEnDocument(CnToEnJTextField field, AbstractDocument.Content c) {
			super(c);
			owner = field;
		}
		public CnToEnDocument(CnToEnJTextField field, int maxLenght) {
			owner = field;
			this.maxLenght = maxLenght;
		}
		public void insertString(int offset, String str, AttributeSet att) throws BadLocationException {
			// Only an insertion equal to a whole key is converted; a paste of "，，" stays as typed.
			Object cn = getCnToEnList().get(str);
			if (cn != null) {
				super.insertString(offset, cn.toString(), att);
			} else {
				super.insertString(offset, str, att);
			}
			// Truncation cuts from the end whatever the offset: with limit 5 and text "abcde",
			// inserting "x" at 0 gives "xabcd".
			if (maxLenght > 0 && getLength() > maxLenght)
				super.remove(maxLenght, getLength() - maxLenght);
                    
		}
		public LinkedHashMap getCnToEnList() {
			// The map is built on first use and reused by every later insertion.
			if (cNToENList == null) {
				cNToENList = new LinkedHashMap();
				cNToENList.put("，", ",");
				cNToENList.put("（", "(");
				cNToENList.put("）", ")");
				cNToENList.put("〈", "<");
				cNToENList.put("〉", ">");
				cNToENList.put("。", ".");
				cNToENList.put("？", "?");
				cNToENList.put("“", "\"");
				cNToENList.put("”", "\"");
			}
			return cNToENList;
		}
	}

}
