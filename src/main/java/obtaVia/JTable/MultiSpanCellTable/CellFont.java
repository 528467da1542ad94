/*
 * Declares a per-cell font lookup and assignment for a table, addressed by one cell or by arrays
 * of row and column indexes.
 */
package obtaVia.JTable.MultiSpanCellTable;

import java.awt.Font;

/**
 * 单元格字体
 */
public interface CellFont {
    Font getFont(int row, int column);

    void setFont(Font font, int row, int column);

    void setFont(Font font, int[] rows, int[] columns);
}
