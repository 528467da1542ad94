/*
 * Provides one cell editor that hands out a check box, a combo box or a text field depending on
 * the row edited in column 1, and writes the chosen value back when editing ends.
 * getTableCellEditorComponent records the table and loads the matching component from the cell
 * value. stopCellEditing then reads that recorded table and the same shared components, so the two
 * calls work as a pair. Rows 0 and 3 store the strings 是 or 否, and rows 2 and 7 store the combo
 * item.
 */
package obtaVia.PropertyTable;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PropertyEditor extends DefaultCellEditor {
  private static final long serialVersionUID = 1L;

  JTable editingTable = new JTable();
  JTextField  textComponent;
  JComboBox   comboComponent;
  JCheckBox   checkComponent;
  boolean textOrNot = true;
  public PropertyEditor(JTextField text, JComboBox combo,JCheckBox check) {
    super(text);
    textComponent = text;
    comboComponent = combo;
    checkComponent = check;
  }
  public void setTextOrNot(boolean mark) {
    textOrNot = mark;
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row, int column) {
    editingTable = table;
    if (column == 1) {
      if (row == 0 || row == 3) {
        // The box is ticked only when the cell text is exactly 是, so null or any other text leaves
        // it clear.
        checkComponent.setSelected(value != null && "是".equals(value.toString()));
        return checkComponent;
      }
      if (row == 2 || row == 7) {
        // A null cell falls back to item "1". Each matching index is selected, so the last match
        // wins; with no match the earlier selection stays.
        String item = (value != null) ? value.toString() : "1";
        DefaultComboBoxModel model = (DefaultComboBoxModel) comboComponent.getModel();
        for (int i = 0; i < model.getSize(); i++) {
          String aItem = (String) model.getElementAt(i);
          if (aItem.equals(item)) {
            comboComponent.setSelectedIndex(i);
          }
        }
        return comboComponent;
      }
      textComponent.setText( (value != null) ? value.toString() : "");
      return textComponent;
    } else
      return textComponent;
  }
  public boolean stopCellEditing() {
    JTable aTable = editingTable;
    int rowNo = aTable.getEditingRow();
    String flag = "";
    if (rowNo != -1) {
      flag = (String)aTable.getValueAt(rowNo,0);
    }
    // These checks use the selected row, not the editing row, and turn the check state into 是 or 否
    // before the base class commits it.
    if (aTable.getSelectedRow() == 0 || aTable.getSelectedRow() == 3) {
      delegate.setValue(checkComponent.isSelected() ? "是" : "否");
    }
    if (aTable.getSelectedRow() == 2 || aTable.getSelectedRow() == 7) {
      delegate.setValue(comboComponent.getSelectedItem());
    }
    return super.stopCellEditing();
  }


}
