/*
 * Draws a table header that stacks rows of ColumnGroup cells above the ordinary column titles. The
 * header keeps a list of top-level groups; getColumnGroups asks each one in turn for the
 * outer-to-inner chain of groups that holds a column. The nested UI uses the length of those
 * chains both to size the header and to paint it. The preferred height is one level height for
 * each level of the deepest chain, plus one level for the title row. Painting walks the columns
 * left to right, draws each group once where it is first met, and gives each title the height left
 * below its groups.
 */
package obtaVia.MutilHeadJtable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <p>Title: 可分组的表头</p>
 *
 * <p>Description: 在列标题上方画出各层表头组(ColumnGroup),
 * 组的宽度跨过它所含的各列。</p>
 */
public class GroupableTableHeader
    extends JTableHeader {

    private static final long serialVersionUID = 1L;

    //第一层表头组
    protected Vector columnGroups = new Vector();

    public GroupableTableHeader(TableColumnModel model) {
        super(model);
        //列拖动后组会被拆散,因此不允许
        setReorderingAllowed(false);
    }

    public void updateUI() {
        // Installing the custom UI here means a look-and-feel change puts it back instead of the
        // default header UI.
        setUI(new GroupableTableHeaderUI());
    }

    //加入一个第一层的表头组
    public void addColumnGroup(ColumnGroup group) {
        columnGroups.add(group);
    }

    /**
     * 列所在的各层组
     * @param column TableColumn 列
     * @return Vector 由外到内的组,列不属于任何组时为空
     */
    public Vector getColumnGroups(TableColumn column) {
        for (int i = 0; i < columnGroups.size(); i++) {
            // A fresh Vector goes to each group search; a null result means the column is not
            // under that group and the search moves on.
            Vector path = ( (ColumnGroup) columnGroups.get(i)).getColumnGroups(
                column, new Vector());
            if (path != null) {
                return path;
            }
        }
        // A column outside every group gets an empty chain, so it counts as depth 0 and its title
        // fills the full header height.
        return new Vector();
    }

    /**
     * 画分组表头的UI
     */
    static class GroupableTableHeaderUI
        extends BasicTableHeaderUI {

        //一层表头的高度
        private int levelHeight() {
            // Takes the tallest preferred renderer height over all column titles; titles of 18 and
            // 22 px give 22, and no columns give 0.
            int height = 0;
            TableColumnModel cm = header.getColumnModel();
            for (int i = 0; i < cm.getColumnCount(); i++) {
                Component comp = renderer(cm.getColumn(i)).getTableCellRendererComponent(
                    header.getTable(), cm.getColumn(i).getHeaderValue(), false, false, -1, i);
                height = Math.max(height, comp.getPreferredSize().height);
            }
            return height;
        }

        private TableCellRenderer renderer(TableColumn column) {
            TableCellRenderer r = column.getHeaderRenderer();
            // A column without its own header renderer falls back to the header's default
            // renderer.
            return r != null ? r : header.getDefaultRenderer();
        }

        public Dimension getPreferredSize(JComponent c) {
            TableColumnModel cm = header.getColumnModel();
            int width = 0;
            int depth = 0;
            for (int i = 0; i < cm.getColumnCount(); i++) {
                width += cm.getColumn(i).getWidth();
                depth = Math.max(depth, ( (GroupableTableHeader) header).getColumnGroups(
                    cm.getColumn(i)).size());
            }
            // With columns of 80 and 120 px, a deepest chain of 2 groups and a level height of 20,
            // the result is 200 x 60.
            return new Dimension(width, levelHeight() * (depth + 1));
        }

        public void paint(Graphics g, JComponent c) {
            TableColumnModel cm = header.getColumnModel();
            if (cm.getColumnCount() == 0) {
                return;
            }
            int h = levelHeight();
            int height = header.getHeight();
            // Records the groups already painted, so a group that spans several columns is drawn
            // only at the first column where it appears.
            Hashtable drawn = new Hashtable();
            int x = 0;
            for (int i = 0; i < cm.getColumnCount(); i++) {
                TableColumn column = cm.getColumn(i);
                int y = 0;
                Vector groups = ( (GroupableTableHeader) header).getColumnGroups(column);
                for (int j = 0; j < groups.size(); j++) {
                    ColumnGroup group = (ColumnGroup) groups.get(j);
                    //组从它的第一列画起,只画一次
                    if (drawn.get(group) == null) {
                        drawn.put(group, group);
                        // The group cell starts at that column's x, uses the group's own width and
                        // is one level tall; it is drawn with the default renderer and column
                        // index -1.
                        paintCell(g, header.getDefaultRenderer(), group.getText(), -1,
                                  new Rectangle(x, y, group.getWidth(), h));
                    }
                    y += h;
                }
                // The title cell runs from below its groups down to the bottom of the header: with
                // a 60 px header, 20 px levels and one group, y is 20 and the height is 40.
                paintCell(g, renderer(column), column.getHeaderValue(), i,
                          new Rectangle(x, y, column.getWidth(), height - y));
                x += column.getWidth();
            }
            // Clears the renderer components that paintCell left in the renderer pane.
            rendererPane.removeAll();
        }

        private void paintCell(Graphics g, TableCellRenderer r, Object value,
                               int column, Rectangle rect) {
            // Row -1 tells the renderer that this is a header cell and not a body cell.
            Component comp = r.getTableCellRendererComponent(header.getTable(),
                value, false, false, -1, column);
            rendererPane.paintComponent(g, comp, header, rect.x, rect.y,
                                        rect.width, rect.height, true);
        }
    }
}
