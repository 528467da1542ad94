package obtaVia.MutilHeadJtable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * <p>Title: 自定义表</p>
 *
 * <p>Description: 本类完成对表格的自定义:使用可分组的多层表头,
 * 选中单元格时直接进入编辑状态.</p>
 */
public class STable
    extends JTable {

    /**
     * 选中单元格后立即进入编辑状态,并将焦点交给编辑组件
     * @param rowIndex int 当前行
     * @param columnIndex int 当前列
     * @param toggle boolean 是否切换选中状态
     * @param extend boolean 是否扩展到另一单元格
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle,
                                boolean extend) {
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
        super.editCellAt(rowIndex, columnIndex);
        Component aComp = getEditorComponent();
        if (aComp != null) {
            aComp.requestFocus(); //将焦点传递下去
        }
    }

    /**
     * 创建表头对象，如果不是新建对象后面设置的表头组都没有意义。
     * @return JTableHeader JTable表头对象
     */
    protected JTableHeader createDefaultTableHeader() {
        return new GroupableTableHeader(columnModel);
    }

    //查找TAB键移动到的上一个(或下一个)可编辑单元格
    public int[] findLastCell(int row, int column, boolean isShiftDown) {
        return ( (STableModel) getModel()).findNextCell(row, column, isShiftDown);
    }
}
