/*
 * Model contract for a table with a current cell: it converts between row and column codes and
 * indexes, reads current and coded values, and modifies values by code or index.
 */
package tableEditor.Impl;

import java.awt.Rectangle;

import tableEditor.Editor.ThNode;

/**
 * 维护表格模型的接口类
 */
public interface TableModel {

    public int getCurrentColIndex();

    public int getCurrentRowIndex();

    public int getRowNo(String rowCode);

    public String getRowCode(int rowIndex);

    public String getCurrentColCode();

    public int getColNo(String colCode);

    public String getColCode(int colIndex);

    public Rectangle getCurrentRect();

    public ThNode getCurrentColNode();

    public Object getCurrentValue();

    public Object getValue(String code);

    /**
     * The values of type are not fixed by this interface.
     */
    public void fireTableDataChange(int type);

    public Object getTableObj();

    public void modifyValue(String rcode, String ccode);

    /**
     * Mixes a row index with a column code, unlike the all-index overload below.
     */
    public void modifyValue(int rW, String colCode, Object value);

    public void modifyValue(int rowIndex, int columnIndex, Object value);
}
