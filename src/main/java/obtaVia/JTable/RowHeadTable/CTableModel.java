package obtaVia.JTable.RowHeadTable;

import javax.swing.table.TableModel;

public interface CTableModel
    extends TableModel {

  /**
   * getRowName
   *
   * @param row int
   * @return String
   */
  public abstract String getRowName(int row);

  public abstract void setRowName(int row, Object name);
}
