/*
 * Filters typed characters in a text field by registering itself as its own key listener from
 * every constructor. keyTyped applies its rules in a fixed order: a length cap from the column
 * count, optional upper-casing, an explicit allowed-character list, a flag that rejects everything
 * outside that list, then the digit and letter filters. A consumed event is not inserted.
 */
package obtaVia.Swing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * : 继承JTextField类，从基本控制上创建对用户录入的控制 如："只可以输入数字"，还是 :
 * "只可以录入字符"。
 */
public class EJTextField extends JTextField implements KeyListener {
    private static final long serialVersionUID = 1L;

    /**
     * Both are refreshed on each keystroke; the column count doubles as a maximum length, with 0
     * meaning no limit.
     */
    public int aCurrentColumn = 0;

    public int aColumn = 0;

    public boolean IsLetter = false;//是否只是字母

    public boolean IsDigit = false;//是否只是数字

    public boolean keyFlag;

    public boolean IsUpperCase = false;//是否将小写字母转换成大写字母

    public char[] aChar = null;//允许录入字符的数组

    boolean aCharFlag = false;//为true时禁止录入aChar以外的所有字符

    public EJTextField() {
        super();
        this.addKeyListener(this);
    }

    public EJTextField(int iParam) {
        super(iParam);
        this.addKeyListener(this);
    }

    public EJTextField(String sParam) {
        super(sParam);
        this.addKeyListener(this);
    }

    public EJTextField(String sParam, int iParam) {
        super(sParam, iParam);
        this.addKeyListener(this);
    }

    public EJTextField(Document document, String text, int iParam) {
        super(document, text, iParam);
        this.addKeyListener(this);
    }

    public boolean getIsCaseUp() {
        return this.IsUpperCase;
    }

    public boolean getIsDigit() {
        return this.IsDigit;
    }

    public boolean getIsLetter() {
        return this.IsLetter;
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
        if (e.isActionKey())
            return;
        aColumn = this.getColumns();
        // The text is trimmed, so leading and trailing spaces do not count: with 4 columns and
        // text "ab12", further keys are consumed.
        aCurrentColumn = this.getText().trim().length();
        //如果控制录入长度与真正录入长度相等，不能再输入
        if (aColumn != 0 && aCurrentColumn == aColumn) {
            e.consume();
            return;
        }
        if (this.IsUpperCase) {
            // The character is converted before the checks below, so the upper-case character is
            // what aChar and the filters see.
            e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
        }
        char ch = e.getKeyChar();
        // A character found in aChar is accepted at once, even if the digit or letter filters
        // would reject it.
        if (aChar != null) {
            for (int i = 0; i < aChar.length; i++) {
                if (ch == aChar[i]) {
                    return;
                }
            }
        }
        if (aCharFlag) {

            e.consume();
            return;
        }
        // With neither filter set and aCharFlag false, every character passes; with both set,
        // either a digit or a letter is accepted.
        if (this.IsDigit && this.IsLetter) {

            if (!Character.isDigit(ch) && !Character.isLetter(ch)) {
                e.consume();
                return;
            }
            else {
                return;
            }
        }

        if (this.IsDigit) {

            if (Character.isDigit(ch)) {
                return;
            }
            else {
                e.consume();
                return;
            }
        }
        if (this.IsLetter) {

            if (Character.isLetter(ch)) {
                return;
            }
            else {
                e.consume();
                return;
            }
        }
    }

    public void setChar(char a[]) {
        this.aChar = a;

    }

    public void setCharFlag(boolean flag) {
        this.aCharFlag = flag;
    }

    public void setIsCaseUp(boolean flag) {
        this.IsUpperCase = flag;
    }

    public void setIsDigit(boolean aFlag) {
        this.IsDigit = aFlag;
    }

    public void setIsLetter(boolean aFlag) {
        this.IsLetter = aFlag;
    }
}
