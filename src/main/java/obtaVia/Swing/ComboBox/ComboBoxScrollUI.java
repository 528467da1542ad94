/*
 * Windows combo box look whose popup is a MyComboBoxPopup built on the same combo box.
 */
package obtaVia.Swing.ComboBox;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import javax.swing.plaf.basic.ComboPopup;

public class ComboBoxScrollUI extends WindowsComboBoxUI {
    protected ComboPopup createPopup() {
        return new MyComboBoxPopup(comboBox);
    }
}
