/*
 * Table model that keeps a display name for each row, keyed by the identity of that row's data
 * Vector, so a name follows its row when rows move. getRowName turns a missing name or an
 * out-of-range row into an empty string.
 */
package obtaVia.JTable.RowHeadTable;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 带行名的表格模型, CTable 把行名显示为行头
 */
public class CDefaultTableModel
    extends DefaultTableModel
    implements CTableModel {

  private static final long serialVersionUID = 1L;

  /** 各行的行名, 以该行的数据 Vector 为键: 行从数据 Vector 中移走时行名随行而去 */
  private Map rowNames = new IdentityHashMap();

  public String getRowName(int row) {
    Object name = row < 0 || row >= getRowCount() ? null : rowNames.get(dataVector.get(row));
    return name == null ? "" : name.toString();
  }

  public void setRowName(int row, Object name) {
    // The row must exist; the name is attached to that row's Vector object rather than to its
    // index.
    rowNames.put(dataVector.get(row), name);
  }

  /**
   * 在末尾加一行并给出行名
   * @param rowName String 行名
   * @param rowData Vector 行数据
   */
  public void addRow(String rowName, Vector rowData) {
    addRow(rowData);
    // addRow appends, so the new row is at getRowCount() - 1.
    setRowName(getRowCount() - 1, rowName);
  }

  /** 换数据时行名留在原来的行号上 */
  public void setDataVector(Vector data, Vector columnIdentifiers) {
    // Names are saved by position before the data is replaced and then reapplied row by row; 5 old
    // names and 3 new rows keep names 0–2. DefaultTableModel's constructor calls this before
    // dataVector and rowNames are set, so the length is zero and the map is not touched.
    Object[] names = new Object[dataVector == null ? 0 : getRowCount()];
    for (int row = 0; row < names.length; row++) {
      names[row] = rowNames.get(dataVector.get(row));
    }
    super.setDataVector(data, columnIdentifiers);
    for (int row = 0; row < names.length && row < getRowCount(); row++) {
      setRowName(row, names[row]);
    }
  }
}
