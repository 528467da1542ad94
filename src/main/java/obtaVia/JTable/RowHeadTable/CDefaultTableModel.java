package obtaVia.JTable.RowHeadTable;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 带行名的表格模型, CTable 把行名显示为行头
 */
public class CDefaultTableModel
    extends DefaultTableModel
    implements CTableModel {

  private static final long serialVersionUID = 1L;

  /** 各行的行名 */
  private Vector rowNames = new Vector();

  public String getRowName(int row) {
    if (row < 0 || row >= rowNames.size() || rowNames.get(row) == null) {
      return "";
    }
    return rowNames.get(row).toString();
  }

  public void setRowName(int row, Object name) {
    if (row >= rowNames.size()) {
      rowNames.setSize(row + 1);
    }
    rowNames.set(row, name);
  }

  /**
   * 在末尾加一行并给出行名
   * @param rowName String 行名
   * @param rowData Vector 行数据
   */
  public void addRow(String rowName, Vector rowData) {
    int row = getRowCount();
    setRowName(row, rowName);
    addRow(rowData);
  }

  public void setRowCount(int rowCount) {
    rowNames.setSize(rowCount);
    super.setRowCount(rowCount);
  }
}
