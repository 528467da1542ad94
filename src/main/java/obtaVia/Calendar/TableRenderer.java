/*
 * Draws table cells with no border. One stored cell is painted red, and a focused non-empty cell
 * is painted dark blue. All other cells take the table's own colours.
 */
package obtaVia.Calendar;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class TableRenderer extends DefaultTableCellRenderer {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A value of -1 matches no row or column, so no cell is marked until setTadayCell is called.
	 */
	int todayRow = -1;
	int todayCol = -1;
	
	protected Border noFocusBorder;
	protected Border columnBorder;

	/**
	 * Returns a component for each cell
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);
		setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));
		if (todayRow == row && todayCol == column) {
			cell.setBackground(Color.red);
			cell.setForeground(Color.black);
		}
		// This step runs after the red marking, so focus wins. A focused marked cell turns blue,
		// while an empty focused cell keeps normal colours.
		if (hasFocus && !value.toString().equals("")) {
			cell.setBackground(new Color(10, 36, 106));
			cell.setForeground(Color.WHITE);
		} else {
			// This guard stops the red marking from being overwritten by the table's colours.
			if (todayRow!=row || todayCol!=column) {
				cell.setBackground(table.getBackground());
				cell.setForeground(table.getForeground());
			}
		}
		return cell;
	}

	public void setTadayCell(int todayRow, int todayCol) {
		this.todayRow = todayRow;
		this.todayCol = todayCol;
	}

}
