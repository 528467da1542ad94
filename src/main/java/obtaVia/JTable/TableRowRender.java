/*
 * Cell renderer that stripes unselected rows white and light blue, leaving selected cells in the
 * colors DefaultTableCellRenderer chose.
 */
package obtaVia.JTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 表格行渲染: 奇偶行用不同的背景色, 选中行仍用表格的选中色
 */
public class TableRowRender extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	/** 偶数行背景色 */
	private Color evenColor = Color.WHITE;

	/** 奇数行背景色 */
	private Color oddColor = new Color(230, 240, 250);

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		if (!isSelected) {
			// row is the view index, so stripes keep alternating on screen even after sorting or
			// filtering.
			cell.setBackground(row % 2 == 0 ? evenColor : oddColor);
			cell.setForeground(table.getForeground());
		}
		return cell;
	}
}
