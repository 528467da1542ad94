/*
 * A node in a multi-level header tree whose children are TableColumns or nested ColumnGroups.
 * getColumnGroups searches depth-first and returns the chain of groups leading to a column.
 * getWidth adds up the current widths of every column beneath the group, recursing into subgroups,
 * so it reflects column resizing whenever it is called.
 */
package obtaVia.MutilHeadJtable;

import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * <p>Title: 表头组</p>
 *
 * <p>Description: 多层表头中的一组,包含若干列(TableColumn)或下一层的组,
 * 组的宽度是它所含各列宽度之和。</p>
 */
public class ColumnGroup {

    //组的标题
    protected String text;

    //组内的列或子组
    protected Vector v = new Vector();

    public ColumnGroup(String text) {
        this.text = text;
    }

    //加入一列
    public void add(TableColumn column) {
        v.add(column);
    }

    //加入一个子组
    public void add(ColumnGroup group) {
        v.add(group);
    }

    public String getText() {
        return text;
    }

    /**
     * 查找列所在的组路径
     * @param column TableColumn 列
     * @param path Vector 外层已经过的组
     * @return Vector 从本组起由外到内包含该列的各组,不含该列时返回null
     */
    Vector getColumnGroups(TableColumn column, Vector path) {
        // This group is appended to the caller's Vector itself; for A holding B holding column c,
        // calling on A returns [A, B].
        path.add(this);
        for (int i = 0; i < v.size(); i++) {
            Object obj = v.get(i);
            // Matches by reference, not equals.
            if (obj == column) {
                return path;
            }
            if (obj instanceof ColumnGroup) {
                // Each branch gets a clone of the path, so groups visited on a dead-end branch do
                // not stay in the result.
                Vector found = ( (ColumnGroup) obj).getColumnGroups(column,
                    (Vector) path.clone());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 组的宽度:所含各列宽度之和
     * @return int 宽度
     */
    int getWidth() {
        int width = 0;
        for (int i = 0; i < v.size(); i++) {
            Object obj = v.get(i);
            if (obj instanceof TableColumn) {
                width += ( (TableColumn) obj).getWidth();
            }
            else {
                // Any child that is not a TableColumn is cast to ColumnGroup, which holds because
                // the two add methods accept only those two kinds.
                width += ( (ColumnGroup) obj).getWidth();
            }
        }
        return width;
    }
}
