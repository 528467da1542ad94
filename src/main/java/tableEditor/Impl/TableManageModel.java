/*
 * Adds a table name and a scrollable component to the printing contract it extends.
 */
package tableEditor.Impl;

import javax.swing.JComponent;

public interface TableManageModel extends PrintTookit {
    public void setTableName(String name);

    public String getTableName();

    /**
     * Redeclaring toString adds no obligation, since Object already supplies it.
     */
    public String toString();

    /**
     * 得到包含有本表实例的滚动窗口
     * 
     * @return JComponent JScrollPane
     */
    public JComponent getScrollTableComponent();

}
