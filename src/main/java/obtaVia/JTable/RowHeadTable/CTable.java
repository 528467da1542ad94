/*
 * JTable that shows a row header list along its left side when placed in a scroll pane. The header
 * is a JList built lazily that shares the table's selection model, and its cells are labels styled
 * like the table header. Its items come from RowNameModel, which asks a CTableModel for row names
 * or falls back to numbers starting at 1. tableChanged tells the list to refresh whenever the
 * table model fires.
 */
package obtaVia.JTable.RowHeadTable;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;

/**
 * 带行头的表格: 放进JScrollPane后, 行头显示CTableModel.getRowName(row)
 */
public class CTable
    extends JTable {

  private static final long serialVersionUID = 1L;

  /** 行头 */
  private JList rowHeader;

  /** 行头的数据: 模型的行名 */
  private RowNameModel rowNameModel;

  public CTable() {
    super();
  }

  /**
   * 行头列表, 与表格同用一个选择模型
   * @return JList
   */
  public JList getRowHeader() {
    if (rowHeader == null) {
      rowNameModel = new RowNameModel();
      rowHeader = new JList(rowNameModel);
      rowHeader.setFixedCellWidth(50);
      // Row height is copied once, when the header is created; a later setRowHeight on the table
      // does not reach the list.
      rowHeader.setFixedCellHeight(getRowHeight());
      rowHeader.setFocusable(false);
      // Shared selection model: selecting a header row selects the same table row, and the other
      // way round.
      rowHeader.setSelectionModel(getSelectionModel());
      rowHeader.setCellRenderer(new RowHeaderRenderer());
      rowHeader.setBackground(getTableHeader().getBackground());
    }
    return rowHeader;
  }

  /**
   * 表格放进JScrollPane时把行头装到它的左侧
   */
  protected void configureEnclosingScrollPane() {
    // JTable calls this when it is added to a hierarchy; the header is installed only when the
    // table sits directly in a JScrollPane's viewport.
    super.configureEnclosingScrollPane();
    Container p = getParent();
    if (p instanceof JViewport && p.getParent() instanceof JScrollPane) {
      ( (JScrollPane) p.getParent()).setRowHeaderView(getRowHeader());
    }
  }

  /**
   * 表格数据变化时刷新行头
   */
  public void tableChanged(TableModelEvent e) {
    super.tableChanged(e);
    // rowNameModel stays null until getRowHeader runs, and JTable already fires tableChanged while
    // it is being constructed, hence the check.
    if (rowNameModel != null) {
      rowNameModel.changed();
    }
  }

  /**
   * 行名列表模型
   */
  class RowNameModel
      extends AbstractListModel {

    private static final long serialVersionUID = 1L;

    public int getSize() {
      return getRowCount();
    }

    public Object getElementAt(int index) {
      if (getModel() instanceof CTableModel) {
        // index goes straight to the model; models that are not CTableModel show numbers, with
        // index 0 shown as "1".
        return ( (CTableModel) getModel()).getRowName(index);
      }
      return String.valueOf(index + 1);
    }

    void changed() {
      // Sends one contents-changed event with the range -1, -1, which names no particular rows.
      fireContentsChanged(this, -1, -1);
    }
  }

  /**
   * 行头单元格画成表头的样子
   */
  class RowHeaderRenderer
      extends JLabel
      implements ListCellRenderer {

    private static final long serialVersionUID = 1L;

    RowHeaderRenderer() {
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      // Colors and font come from the table header when the renderer is created; the inner class
      // reaches the header through the enclosing CTable.
      setForeground(getTableHeader().getForeground());
      setBackground(getTableHeader().getBackground());
      setFont(getTableHeader().getFont());
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
      // One label is reused for every cell, so the text must be set on each call; selection and
      // focus do not change how a header cell looks.
      setText(value == null ? "" : value.toString());
      return this;
    }
  }
}
