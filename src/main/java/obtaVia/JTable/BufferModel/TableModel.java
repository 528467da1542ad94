/*
 * Backs a Swing table with a fixed-capacity grid of maxRowNums rows, pre-filled with "" or, in the
 * boolCol column, Boolean false. Only the first dataRows rows are live data; the rest are padding
 * rows that stay visible but cannot be edited. Column 0 holds each live row's 1-based number,
 * written by addRow and insertRow, while row shifts, edits and paste work from column 1 onward.
 * deleteRow keeps one snapshot that undoDelete restores, and a failed insert or add shows an error
 * dialog. The model fires no change events, so callers must refresh the view.
 */
package obtaVia.JTable.BufferModel;

import obtaVia.Swing.JOptionDialog;

import javax.swing.table.AbstractTableModel;

/**
 * @Description: 用于实现表体单元格模型
 * 
 */

public class TableModel extends AbstractTableModel {

    private static final long serialVersionUID = -5023656719550191262L;
    /**
     * 表体的最大行
     */
    private int maxRowNums = 200;

    /**
     * 表头：字段标题列表
     */
    private String[] columns = null;

    /**
     * 表体：用于展现的数据
     */
    private Object[][] data = null;

    /**
     * 用于记录数据行的数量
     */
    private int dataRows = 0;

    /**
     * 被删数据的行记录
     */
    private int deleteRow = -1;

    /**
     * 删除数据的存储对象(用于实现undoDelete)
     */
    private Object[] deleteValue = null;

    /**
     * 保存Copy的数据
     */
    private String copyStr = "";
    
    /**
     * Columns reported read-only for every row; null means no column is blocked this way.
     */
    private int[] unEditableColIndex = null;
    
    /**
     * When true, overrides every other editability rule.
     */
    private boolean isAllUnEditable = false;
    
    /**
     * 相对columns数组的一个数据下标：
     */
    private int boolCol = -1;

    /**
     * @param columns
     */
    public TableModel(String[] columns) {
        // deleteValue is sized to one slot per column so deleteRow can snapshot a whole row.
        this.columns = columns;
        this.deleteValue = new Object[columns.length];
        // This constructor uses the default capacity of 200 rows.
        data = new Object[this.maxRowNums][columns.length];
        for (int i = 0; i < this.maxRowNums; i++) {
            for (int j = 0; j < columns.length; j++) {
                data[i][j] = "";
            }
        }
    }

    /**
     * 定制表(最大行数发生改变),比如：主细表
     * 
     * @param maxRowNums
     * @param columns
     */
    public TableModel(int maxRowNums, String[] columns) {
        this.maxRowNums = maxRowNums;
        this.columns = columns;
        this.deleteValue = new Object[columns.length];
        data = new Object[this.maxRowNums][columns.length];
        for (int i = 0; i < this.maxRowNums; i++) {
            for (int j = 0; j < columns.length; j++) {
                data[i][j] = "";
            }
        }
    }

    /**
     * 构造列表
     * 
     * @param maxRowNums
     * @param columns
     */
    public TableModel(int maxRowNums, String[] columns, int boolCol) {
        this.maxRowNums = maxRowNums;
        this.columns = columns;
        this.boolCol = boolCol;
        this.deleteValue = new Object[columns.length];
        data = new Object[this.maxRowNums][columns.length];
        for (int i = 0; i < this.maxRowNums; i++) {
            for (int j = 0; j < columns.length; j++) {
                // The boolCol column gets Boolean false so getColumnClass reports Boolean for it;
                // the default -1 never matches a column.
                if (j == boolCol)
                    data[i][j] = new Boolean(false);
                else
                    data[i][j] = "";
            }
        }
    }

    /**
     * @Description: 获取数据类型
     * @param column
     * @return
     */
    public Class getColumnClass(int column) {
        // The class is read from row 0, so padding "" gives String and the boolCol default gives
        // Boolean; a null there falls back to the superclass answer.
        if (getValueAt(0, column) == null) {
            return super.getColumnClass(column);
        } else {
            return getValueAt(0, column).getClass();
        }
    }

    /**
     * @Description: 获取最大记录数
     * @return 记录数
     * @return int
     */
    public int getRowCount() {
        // Returns the full capacity rather than dataRows, so the table always shows maxRowNums
        // rows.
        return data.length;
    }

    /**
     * @Description: 获取列数
     * @return 列数
     * @return int
     */
    public int getColumnCount() {
        return columns.length;
    }

    /**
     * @Description: 根据行、列获取值
     * @param row
     *            行
     * @param col
     *            列
     * @return 数据值
     * @return Object
     */
    public Object getValueAt(int row, int col) {
        return data[row][col];
    }

    /**
     * @Description: 获取某个单元格是否被允许修改
     * @param row
     * @param col
     * @return
     * @return boolean
     */
    public boolean isCellEditable(int row, int col) {
        if(isAllUnEditable) {
            return false;
        }
        if(unEditableColIndex != null) {
            for(int i=0;i<unEditableColIndex.length;i++) {
                if(col == unEditableColIndex[i])
                    return false;
            }
        }
        // Column 0 holds the row number and rows at or past dataRows are padding, so neither is
        // editable.
        if (col > 0 && row < this.dataRows)
            return true;
        return false;
    }

    /**
     * @Description: 设置某行(row)某列(col)的数值
     * @param value
     * @param row
     *            行
     * @param col
     *            列
     * @return void
     */
    public void setValueAt(Object value, int row, int col) {
        data[row][col] = value;
    }

    /**
     * @Description: 根据列号获取列标题
     * @param index
     *            列号
     * @return 列标题
     * @return String
     */
    public String getColumnName(int index) {
        return columns[index];
    }

    /**
     * @Description: 给外部提供Copy功能,主要目的是为了给粘贴功能提供粘贴数据
     * @param row
     * @param col
     * @return void
     */
    public void copyCell(int row, int col) {
        if (row < this.dataRows) {
            // Only live rows can be copied; the value is stored as text, so a null cell is stored
            // as "null".
            this.copyStr = String.valueOf(this.getValueAt(row, col));
        }
    }

    /**
     * @Description: 黏帖某个单元格内容
     * @param row
     * @param col
     * @return void
     */
    public void pasteCell(int row, int col) {
        if (row < this.dataRows && col > 0) {
            // Column 0 and padding rows are skipped, so row numbers and empty rows cannot be
            // overwritten by paste.
            this.setValueAt(copyStr, row, col);
        }
    }

    public void undoDelete() {
        // -1 means there is nothing to undo; it is reset below, so only one deletion can be
        // undone.
        if (this.deleteRow == -1)
            return;
        // insertRow opens a blank slot at the old index; all columns are then restored, including
        // the saved row number in column 0.
        this.insertRow(this.deleteRow);
        for (int i = 0; i < columns.length; i++) {
            this.setValueAt(this.deleteValue[i], deleteRow, i);
        }
        this.deleteRow = -1;
    }

    /**
     * @Description: 删除某行数据
     * @param selRow
     * @return boolean
     */
    public boolean deleteRow(int selRow) {
        // Rejects an empty table, -1 for no selection, and any index at or past the live rows.
        if (dataRows == 0 || selRow == -1 || selRow >= this.getDataRows())
            return false;
        else {
            // The snapshot replaces any earlier one and includes column 0.
            this.deleteRow = selRow;
            for (int i = 0; i < columns.length; i++) {
                this.deleteValue[i] = this.getValueAt(selRow, i);
            }
            /**
             * 删除的数据是当前有效记录最后一行：
             */
            if (this.dataRows - 1 == selRow) {
                for (int i = 0; i < columns.length; i++) {
                    if (i == this.boolCol)
                        this.setValueAt(new Boolean(false),
                                selRow, i);
                    else
                        this.setValueAt("", selRow, i);
                }
            }
            /**
             * 删除的数据不在当前有效记录最后一行：
             */
            else {
                // Rows below are shifted up one place from column 1 onward, so row numbers stay
                // consecutive. For example, with dataRows 4, deleting row 1 moves rows 2 and 3 up
                // into 1 and 2, then row 3 is blanked.
                for (int i = selRow; i < dataRows - 1; i++) {
                    for (int j = 1; j < columns.length; j++) {
                        this.setValueAt(this.getValueAt(i + 1, j), i, j);
                    }
                }
                for (int i = 0; i < columns.length; i++) {
                    if (i == this.boolCol)
                        this.setValueAt(new Boolean(false), this.dataRows - 1,
                            i);
                    else
                        this.setValueAt("", this.dataRows - 1, i);
                }
            }
            this.dataRows--;
            return true;
        }
    }

    public boolean deleteRows(int[] selRows) {
        for (int i = 0; i < selRows.length; i++) {
            // Each earlier deletion shifts later rows up by one, so index i is reduced by i; this
            // assumes ascending indices. For example, [1,3] deletes 1, then 2. It stops at the
            // first failure, leaving earlier deletions in place.
            int deleteRow = selRows[i]-i;
            if (deleteRow(deleteRow) == false)
                return false;
        }
        return true;
    }
    
    /**
     * @Description: 插入一行数据
     * @param selRow
     * @return boolean
     */
    public boolean insertRow(int selRow) {
        // selRow may equal dataRows, which means append; any other out-of-range position, or a
        // full buffer, shows a dialog and returns false.
        if (selRow < 0 || dataRows >= this.maxRowNums || selRow > this.dataRows) {
            JOptionDialog.ErrorDialog(null, "数据插入位置错误或数据超出表体容量",
                    "插入数据错误");
            return false;
        }
        /**
         * 表体为空或插入位置在末尾时直接追加
         */
        if (dataRows == 0 || dataRows == selRow) {
            // Appends at the end; the capacity was already checked above.
            addRow();
            return true;
        }
        else if (dataRows - 1 == selRow) {
            /**
             * 插入到最后一条记录之前:
             */
            dataRows++;
            // The new last row gets its number, then the old last row's data moves down into it
            // and selRow is blanked.
            this.setValueAt(String.valueOf(dataRows), this.dataRows - 1, 0);
            for (int j = 1; j < columns.length; j++) {
                this.setValueAt(this.getValueAt(selRow, j), this.dataRows - 1, j);
                if (j == boolCol)
                    this.setValueAt(new Boolean(false), selRow, j);
                else
                    this.setValueAt("", selRow, j);
            }
            return true;
        } else {
            dataRows++;
            this.setValueAt(String.valueOf(dataRows), this.dataRows - 1, 0);

            // Moves rows down one place from the end back to selRow+1, columns 1 onward. For
            // example, with dataRows going 3 to 4 and selRow 1, row 3 takes row 2's data, row 2
            // takes row 1's, and row 1 is then blanked.
            for (int i = this.dataRows - 1; i > selRow; i--) {
                for (int j = 1; j < columns.length; j++) {
                    this.setValueAt(this.getValueAt(i - 1, j), i, j);
                }
            }
            for (int j = 1; j < columns.length; j++) {
                if (j == boolCol)
                    this.setValueAt(new Boolean(false), selRow, j);
                else
                    this.setValueAt("", selRow, j);
            }
            return true;
        }
    }

    /**
     * @Description: 追加一行数据
     * @return 新行的下标，失败时为-1
     */
    public int addRow() {
        // A new row reuses a padding row, so its columns past 0 keep whatever padding values are
        // stored there.
        if (dataRows >= maxRowNums) {
            JOptionDialog.ErrorDialog(null, "数据超出表体容量", "数据超出缓冲区");
            return -1;
        }

        dataRows++;
        // Row numbers are 1-based: index 4 gets "5".
        this.setValueAt(String.valueOf(dataRows), this.dataRows - 1, 0);
        return dataRows - 1;
    }

    /**
     * Moves the row at 0-based index to 1-based position row, using a delete followed by an
     * insert. For example, index 0 and row 3 copy row 0, delete it, open a blank slot at index 2
     * and write the data there. It overwrites the undo snapshot, and returns false when the row is
     * already at that position.
     */
    public boolean adjustRow(int index, int row) {
        if (index < 0)
            return false;
        if (index >= this.dataRows)
            return false;
        if (row <= 0)
            return false;
        if (row > this.dataRows)
            return false;
        if (index == row - 1)
            return false;
        // The copy is taken first because deleteRow overwrites these cells.
        Object rowData[] = new Object[this.columns.length];
        for (int i = 0; i < rowData.length; i++) {
            rowData[i] = data[index][i];
        }
        this.deleteRow(index);
        this.insertRow(row - 1);
        for (int i = 1; i < rowData.length; i++) {
            this.setValueAt(rowData[i], row - 1, i);
        }
        return true;
    }
    
    public boolean adjustRows(int selRows[], int row) {
        if (selRows == null || selRows.length <= 0)
            return false;
        if (row <= 0 || row > this.dataRows)
            return false;
        // All rows are copied before deleteRows shifts them; this relies on selRows being
        // ascending.
        Object rowDatas[][] = new Object[selRows.length][this.columns.length];
        for (int i = 0; i < selRows.length; i++) {
            for (int j = 0; j < this.columns.length; j++) {
                rowDatas[i][j] = data[selRows[i]][j];
            }
        }
        this.deleteRows(selRows);
        // Deleting shrinks dataRows, so the target is clamped. For example, with dataRows 5,
        // selRows [0,1] and row 5, three rows remain, so insertAt is min(4,3)=3 and the rows are
        // appended.
        int insertAt = Math.min(row - 1, this.dataRows);
        for (int i = 0; i < selRows.length; i++) {
            // Each insert at the same index pushes earlier blanks down, so together they leave one
            // consecutive block starting at insertAt.
            this.insertRow(insertAt);
        }
        for (int i = 0; i < selRows.length; i++) {
            for (int j = 1; j < this.columns.length; j++) {
                this.setValueAt(rowDatas[i][j], insertAt + i, j);
            }
        }
        return true;
    }

    public int getDataRows() {
        return dataRows;
    }

    public String getCopyStr() {
        return copyStr;
    }

    public int getDeleteRow() {
        return deleteRow;
    }

    public void cleanTableData() {
        // Empties the table and drops the undo snapshot.
        this.dataRows = 0;
        this.deleteRow = -1;
        for (int i = 0; i < this.maxRowNums; i++) {
            for (int j = 0; j < columns.length; j++) {
                // Row 0 is used only to reset deleteValue once per column.
                if (i == 0) {
                    if (j == this.boolCol)
                        this.deleteValue[j] = new Boolean(false);
                    else
                        this.deleteValue[j] = "";
                }
                // Every cell of every row is reset, including column 0.
                if (j == this.boolCol)
                    this.setValueAt(new Boolean(false), i, j);
                else
                    this.setValueAt("", i, j);
            }
        }
    }

    public int getMaxRowNums() {
        return maxRowNums;
    }

    public void setUnEditableColIndex(int[] unEditableColIndex) {
        // The array is kept by reference, so later changes by the caller affect isCellEditable.
        this.unEditableColIndex = unEditableColIndex;
    }

    public void setAllUnEditable(boolean isAllUnEditable) {
        this.isAllUnEditable = isAllUnEditable;
    }
}
