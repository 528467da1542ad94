/*
 * Swing table model base that adds CTableModel's row-name access and leaves cell data, counts and
 * row names to subclasses.
 */
package obtaVia.JTable.RowHeadTable;

import javax.swing.table.AbstractTableModel;

public abstract class CAbstractTableModel
    extends AbstractTableModel
    implements CTableModel {

  /**
   * getRowName
   *
   * @param row int
   * @return String
   */
  public abstract String getRowName(int row);

  /**
   * Counterpart of getRowName; each subclass chooses where names are kept.
   */
  public abstract void setRowName(int row, String name);
}
