/*
 * Declares operations that grow a cell attribute grid by rows or columns and that read or replace
 * its size.
 */
package obtaVia.JTable.MultipleRowHeaderTable;

import java.awt.Dimension;

/**
 * 跨单元格表格模型
 */
public interface CellAttribute {
    void addColumn();

    void addRow();

    void insertRow(int rowIndex);

    Dimension getSize();

    void setSize(Dimension size);
}
