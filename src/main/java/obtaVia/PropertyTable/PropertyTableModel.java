/*
 * Two-column table model that starts with no rows; only the value column can be edited, and only
 * after setEditable(true).
 */
package obtaVia.PropertyTable;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * 属性表的模型: 第0列是属性名, 第1列"属性值"可编辑
 */
public class PropertyTableModel extends DefaultTableModel {
  private static final long serialVersionUID = 1L;

  boolean editable = false;

  public PropertyTableModel() {
    super(new Object[] {"属性", "属性值"}, 0);
  }

  public void setEditable(boolean mark) {
    editable = mark;
  }

  public boolean isCellEditable(int row, int column) {
    return editable && column == 1;
  }

  // 增加一行, 属性名按行号排
  public void addOneRow() {
    // The name comes from the current row count: with 2 rows the new row is named 属性3, and its
    // value starts empty.
    addRow(new Object[] {"属性" + (getRowCount() + 1), ""});
  }

  // 属性名列窄, 属性值列宽
  public void makeFace(JTable table) {
    // These are preferred widths only; the table's resize mode can still change the actual widths.
    table.getColumnModel().getColumn(0).setPreferredWidth(150);
    table.getColumnModel().getColumn(1).setPreferredWidth(450);
  }
}
