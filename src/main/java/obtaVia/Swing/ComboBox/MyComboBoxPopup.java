/*
 * Passes the combo box straight to BasicComboPopup and adds no behavior of its own.
 */
package obtaVia.Swing.ComboBox;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * ComboBoxScrollUI的下拉列表
 */
public class MyComboBoxPopup extends BasicComboPopup {

	private static final long serialVersionUID = 1L;

	public MyComboBoxPopup(JComboBox combo) {
		super(combo);
	}
}
