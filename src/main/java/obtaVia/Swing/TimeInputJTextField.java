package obtaVia.Swing;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class TimeInputJTextField extends JTextField {

	private static final long serialVersionUID = 1L;
	public TimeInputJTextField() {
        super();  
        setDocument(new TimeDocument(this, this));  
    }
	static class TimeDocument extends PlainDocument {  
		private static final long serialVersionUID = 1L;
		/** 时分分隔符的位置*/  
        private final int sep = 2;  
        /** 时间的最大长度*/  
        private final int maxLength = 5;  
        private JTextComponent textComponent;
        final TimeInputJTextField owner;
        public TimeDocument(TimeInputJTextField field,JTextComponent tc) {  
            owner = field;  
            textComponent = tc;  
        }  
        
        /** 
         * 判断是否处于分隔符位置 
         */  
        private boolean atSeparator(int offs) {  
            if (offs == 2) {  
                return true;  
            } else {  
                return false;  
            }  
        }  
  
        /** 
         * 插入字串 
         */  
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {  
            if (str != null && str.length() > 1) {  
                for (char c : str.toCharArray()) {  
                    int before = getLength();  
                    insertString(offs, String.valueOf(c), a);  
                    offs += getLength() - before;  
                }  
                return;  
            }  
            if (getLength() >= maxLength) {  
                super.remove(maxLength ,getLength() - maxLength);  
                Toolkit.getDefaultToolkit().beep();  
                return;  
            }  
            char[] src = str.toCharArray();  
            if (!atSeparator(offs)) {  
                if (Character.isDigit(src[0])) {  
                    super.insertString(offs, str, a);  
                } else {  
                    Toolkit.getDefaultToolkit().beep();  
                }  
            } else {  
                if (Character.isDigit(src[0])) {  
                    //如果是数字,则添加分隔符  
                    super.insertString(offs, new StringBuffer("").append(".").append(str).toString(), a);  
                } else {  
                    //如果不是数字,则只插入分隔符  
                    super.insertString(offs, ".", a);  
                }  
            }  
        }  
    }  
}
