/*
 * Index-based table model that reads and writes cells by row and column, maps column codes to
 * indexes, and adds or deletes rows.
 */
package tableEditor.Impl;

public interface MutilTableModel {
    public int getRowCount();

    public int getColumnCount();

    public int getColumnIndex(String columnCode);

    public String getColumnName(int columnIndex);

    public Object getValueAt(int rowIndex, int columnIndex);

    public void setValueAt(Object aValue, int rowIndex, int columnIndex);

    public void addOneRow();

    public void delOneRow(int selectRowIndex);
}
