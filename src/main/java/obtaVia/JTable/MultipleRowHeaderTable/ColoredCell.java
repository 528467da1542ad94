/*
 * Declares reads and writes of cell foreground and background colours, where each write targets
 * either one cell or arrays of row and column indexes.
 */
package obtaVia.JTable.MultipleRowHeaderTable;

import java.awt.Color;

/**
 * 单元格颜色：前景色、背景色
 */
public interface ColoredCell {
    Color getForeground(int row, int column);

    void setForeground(Color color, int row, int column);

    void setForeground(Color color, int[] rows, int[] columns);

    Color getBackground(int row, int column);

    void setBackground(Color color, int row, int column);

    void setBackground(Color color, int[] rows, int[] columns);
}
