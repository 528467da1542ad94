/*
 * Implementers get the selected cell as a pair of row and column indexes.
 */
package tableEditor.Impl;

/**
 * 单元格选择提供监听接口
 */
public interface TableSelectedListener {
    public void tableSelected(int rowIndex,int columnIndex);
}
