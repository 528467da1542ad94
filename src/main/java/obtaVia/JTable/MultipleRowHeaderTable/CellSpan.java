/*
 * Declares span lookup, cell visibility checks, and the combining or splitting of cells in a table
 * grid, with the constants ROW and COLUMN shared by implementers.
 */
package obtaVia.JTable.MultipleRowHeaderTable;

/**
 * 跨单元格属性
 */
public interface CellSpan {

    public static int ROW = 0;

    public static int COLUMN = 1;

    int[] getSpan(int rowIndex, int columnIndex);

    void setSpan(int[] span, int rowIndex, int columnIndex);

    boolean isVisible(int rowIndex, int columnIndex);

    void combine(int[] rowIndex, int[] columnIndex);

    void split(int rowIndex, int columnIndex);
}
