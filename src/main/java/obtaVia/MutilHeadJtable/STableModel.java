/*
 * Serves as the table model for the custom table, sharing the CellData arrays by reference, so
 * edits made through setValueAt are visible in the caller's CellData. The constructor takes the
 * row and column counts from those arrays and builds a color grid from the lock flags. renewColor
 * and setWarningColor recolor a whole row and fire cell updates. The same "1" lock flag drives
 * isCellEditable, which findNextCell uses to pick the Tab target. getResult and getActualResult
 * join cell values into "row&column&value" strings.
 */
package obtaVia.MutilHeadJtable;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;

/**
 * <p>Title: 表格模型管理</p>
 *
 * <p>Description: 本类完成对表格模型的自定义，包括表格数据、单元格颜色和可编辑单元格的移动</p>
 */
public class STableModel
    extends AbstractTableModel {

    /**
     * Background color per cell, sized rowcount by colcount; it is filled by setColor() from
     * cell_flag.
     */
    private Color[][] cellColor;

    /**
     * 表格列名称，包括行首列在内的所有列的名称。
     */
    private String[] col_name;

    /**
     * 表格行数据:cell_value[i][j]表示i行j列的数据(所有行数据)
     */
    private String[][] cell_value;

    /**
     * 表格锁定标志,cell_flag[i][j]=1表示i行j列的数据不可修改
     * 反之表示i行j列的数据可修改(所有行标志)
     */
    private String[][] cell_flag;

    /**
     * 表格行的数目.
     */
    public int rowcount;

    /**
     * 表格列的数目.
     */
    public int colcount;

    /**
     * “不可修改”单元格的背景色
     */
    public static final Color unEditCellColor = new Color(240, 240, 240);

    /**
     * “可修改”单元格的背景色
     */
    public static final Color isEditCellColor = new Color(255, 255, 255);

    /**
     * “警告”可修改单元格的背景色
     */
    public static final Color warningIsEditCellColor = new Color(255, 0, 0);

    /**
     * “警告”不可修改单元格的背景色
     */
    public static final Color warningUnEditCellColor = new Color(240, 180, 160);

    public JComponent parent;

    /**
     * The counts must be set before setColor() runs, because it sizes the grid from them.
     * cell_flag needs at least rowcount rows of colcount entries, or coloring throws an index
     * error.
     */
    public STableModel(CellData rowdata, JComponent parent) {
        this.col_name = rowdata.col_name;
        this.cell_value = rowdata.cell_value;
        this.cell_flag = rowdata.cell_flag;
        colcount = col_name.length; //包括行首的列数
        rowcount = cell_value.length; //行数
        this.parent = parent;

        setColor();
    }

    /**
     * 表格自定义的移动功能:根据目前所在的格向前后移动到下一个编辑格内
     * @param row int 当前行号
     * @param column int 当前列号
     * @param isShiftDown boolean true,则表示向前移动,反之向后移动
     * @return int[]向前(后)移动后的单元格的行列号
     */
    public int[] findNextCell(int row, int column, boolean isShiftDown) {

        // Falls back to {0,0} when no other editable column is found.
        int rowColumn[] = new int[2];
        int c = 0, r = 0;
        if (isShiftDown) {
            if (column == 0) { //列已到(前进到)头，需要到前一行的尾
                c = colcount - 1;
                r = row - 1;
                if (r < 0) {
                    r += rowcount;
                }
            }
            else {
                c = column - 1; //向前一列移动
                r = row;
            }
            // The scan stops once c returns to the starting column, even on another row. For
            // example, with colcount=4, row=2 and column=1, it checks (2,0), (1,3) and (1,2), and
            // never rechecks column 1.
            while (c != column) { //还没有回到原点单元格
                if (isCellEditable(r, c)) { //即可以编辑
                    rowColumn[0] = r;
                    rowColumn[1] = c;
                    return rowColumn;
                }
                if (--c < 0) { //向前前进
                    c += colcount;
                    // When the column wraps, the row is recomputed from the original row, which
                    // moves it back exactly one row.
                    r = row - 1;
                    if (r < 0) {
                        r += rowcount; //防止数组异常错误.
                    }
                }
            }
            return rowColumn; //未找到可编辑单元格时返回{0,0}
        }

        if (column == colcount - 1) { //已到尾，需要到下一行的头
            c = 0;
            r = row + 1;
            if (r == rowcount) {
                r = 0;
            }
        }
        else {
            c = column + 1;
            r = row;
        }
        // Mirrors the backward scan. With colcount=4, row=2 and column=1, it checks (2,2), (2,3)
        // and (3,0), wrapping the row to 0 after the last row.
        while (c != column) {
            if (isCellEditable(r, c)) {
                rowColumn[0] = r;
                rowColumn[1] = c;
                return rowColumn;
            }
            c++;
            if (c >= colcount) {
                c -= colcount;
                r = row + 1;
                if (r >= rowcount) {
                    r -= rowcount;
                }
            }
        }
        return rowColumn;
    }

    private void setColor() {
        cellColor = new Color[rowcount][colcount];
        for (int i = 0; i < rowcount; i++) {
            renewColor(i);
        }
    }

    public void renewColor(int row) {
        for (int j = 0; j < colcount; j++) {
            // A flag of "1" marks a locked cell and gets the grey color; any other value gets
            // white.
            if (cell_flag[row][j].equalsIgnoreCase("1")) {
                cellColor[row][j] = unEditCellColor;
            }
            else {
                cellColor[row][j] = isEditCellColor;
            }
            // Fires once per cell so the view repaints the recolored row.
            this.fireTableCellUpdated(row, j);
        }
    }

    public void setWarningColor(int row) {
        for (int j = 0; j < colcount; j++) {
            if (cell_flag[row][j].equalsIgnoreCase("1")) {
                cellColor[row][j] = warningUnEditCellColor;
            }
            else {
                cellColor[row][j] = warningIsEditCellColor;
            }
            this.fireTableCellUpdated(row, j);
        }
    }

    /**
     * Unlike renewColor, this fires no update event.
     */
    public void setColor(int row, int col, Color color) {
        cellColor[row][col] = color;
    }

    public void setDefaultData() {
    }

    public int getRowCount() {
        return rowcount;
    }

    public int getColumnCount() {
        return colcount;
    }

    public String getColumnName(int column) {
        return col_name[column];
    }

    public boolean isCellEditable(int nRow, int nCol) {
        boolean bFlag = true;
        // Only the exact string "1" locks a cell.
        if (cell_flag[nRow][nCol].equals("1")) {
            bFlag = false;
        }
        return bFlag;
    }

    public Object getValueAt(int nRow, int nCol) {
        //从第3列起的数值数据增加千分位并保留两位小数
        DecimalFormat df = new DecimalFormat(",##0.00");
        String rv = cell_value[nRow][nCol];
        try {
            // Column indexes above 1 that parse as numbers are shown with grouping and two
            // decimals, so "1234.5" becomes "1,234.50". Text that fails to parse is returned
            // unchanged because the exception is swallowed.
            if (nCol > 1 && !rv.equalsIgnoreCase("")) {
                Double dv = Double.valueOf(rv);
                rv = new String(df.format(dv));
            }
        }
        catch (Exception exc) {
        }
        return rv;
    }

    public Color getColor(int nRow, int nCol) {
        return cellColor[nRow][nCol];
    }

    public void setValueAt(Object value, int nRow, int nCol) {
        // Out-of-range rows are ignored silently; the column index is not checked.
        if (nRow < 0 || nRow >= getRowCount()) {
            return;
        }
        String svalue = value.toString();
        cell_value[nRow][nCol] = new String(svalue);
    }

    public String getResult() {
        String tempstr, re = "";
        for (int i = 0; i < this.getRowCount(); i++) {
            tempstr = "";
            // Columns 0 and 1 are skipped. Row numbers are 1-based and column numbers are j-1, so
            // a single row with "a" and "b" in columns 2 and 3 yields "1&1&a&1&2&b".
            for (int j = 2; j < this.getColumnCount(); j++) {
                tempstr = new StringBuffer(String.valueOf(i + 1)).append(
                    "&").append(j - 1).append("&").append(this.cell_value[i][
                    j]).append("&").toString();
                re = new StringBuffer(String.valueOf(re)).append(tempstr).
                    toString();
            }
        }
        // Strips the trailing "&"; an empty result stays "".
        if (re.length() > 0) {
            re = re.substring(0, re.length() - 1);
        }
        return re;
    }

    public String getActualResult() {
        String tempstr, re = "";
        for (int i = 0; i < this.getRowCount(); i++) {
            tempstr = "";
            for (int j = 2; j < this.getColumnCount(); j++) {
                // Only odd columns from 3 up are emitted, mapped to n=(j-1)/2. Column 3 becomes 1
                // and column 5 becomes 2, so a row with values in columns 3 and 5 yields
                // "1&1&v3&1&2&v5".
                if ( (j % 2) == 1) {
                    int m = i + 1;
                    int n = (j - 1) / 2;
                    //因为显示表格j=3实际上对应的是我们系统中内部数据的j=1,所以要统一一下.
                    tempstr = new StringBuffer(String.valueOf(m)).append(
                        "&").append(n).append("&").append(this.cell_value[i][
                        j]).append("&").toString();
                    re = new StringBuffer(String.valueOf(re)).append(tempstr).
                        toString();
                }
            }
        }
        if (re.length() > 0) {
            re = re.substring(0, re.length() - 1);
        }
        return re;
    }
}
