/*
 * Builds a window with a read-only table in which each record's last column is split into several
 * stacked rows. showTableDemoFrame sizes the frame and places the table in a scroll pane.
 * showDataToTable then adds columns and rows to the shared model, sets column widths and installs
 * a renderer that shades rows by whether the fourth column is empty. The other public methods
 * measure row heights and column widths through the table's renderers, and closing the window ends
 * the process.
 */
package obtaVia.JTableChangeRow;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * 表格单元格自动换行，自动调整宽度，不同的颜色进行区分显示！
 * */
public class TableDemoFrame extends JFrame {
	/** 需要显示的名称 */
	private static final String PROGRAMTIP = "表格单元格内容自动换行自动调整宽度并以不同的颜色进行区分显示！";

	/** 表格模型 */
	private DefaultTableModel model = new DefaultTableModel() {
		/** 单元格锁定,不可编辑！ */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	private JTable jTable = new JTable(model);

	public void showTableDemoFrame() {
		// Window events reach processWindowEvent only once this mask is enabled, so without it
		// closing the window would not exit.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			this.setSize(new Dimension(600, 500));
			this.setTitle(PROGRAMTIP);

			Container cp = this.getContentPane();
			cp.add(new JScrollPane(jTable), BorderLayout.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showDataToTable(String[] vColumnNames, String[][] vRowData)
			throws Exception {
		int i = 0;
		// rowData has five slots and is reused for every added row, so at most five columns fit;
		// DefaultTableModel.addRow copies the array into its own row vector, which is what lets
		// the same array be refilled.
		int iCols = 5;
		Object[] rowData = new Object[iCols];

		int iPartSize = 20;
		StringSeparator stringSeparator = new StringSeparator();
		stringSeparator.setPartSize(iPartSize);

		// Columns are appended to whatever the model already holds.
		for (int c = 0; c < vColumnNames.length; c++) {
			model.addColumn(vColumnNames[c]);
		}
		for (int r = 0; r < vRowData.length; r++) {
			int iColumn = 0;
			// stringSeparator, set to a part size of 20, splits the record's last entry into a
			// vector of pieces, and each piece becomes its own table row; each record needs at
			// least as many entries as there are column names.
			Vector v = stringSeparator.setLongString(vRowData[r][vColumnNames.length - 1].toString(), "\n", iPartSize);
			Iterator itr = v.iterator();
			while (itr.hasNext()) {
				int c;
				for (c = 0; c < vColumnNames.length - 1; c++) {
					// Only the first piece's row repeats the record's leading columns, and
					// continuation rows leave them blank. Example: two records whose last entries
					// split into three and two pieces give 3 rows, a blank separator row, then 2
					// rows, six rows in all.
					if (iColumn == 0) {
						rowData[c] = vRowData[r][c];
					} else {
						rowData[c] = "";
					}
				}
				iColumn++;
				// After the loop c equals the last column index, so the piece lands in the last
				// column.
				rowData[c] = itr.next().toString();
				model.addRow(rowData);
			}//while
			// A fully blank row separates records but is not added after the final one.
			if (r != vRowData.length - 1) {
				for (int c = 0; c < vColumnNames.length; c++) {
					rowData[c] = "";
				}
				model.addRow(rowData);
			}
		}//for
		for (i = 0; i < vColumnNames.length - 1; i++) {
			TableColumn col = jTable.getColumn(vColumnNames[i]);
			// 150 is capped to 100, so each column except the last gets a width range of 100 to
			// 200 pixels, and the last column takes up the remaining space.
			int iColumnWidth = 150;
			int itmpWidth = iColumnWidth;
			if (itmpWidth > 100) {
				itmpWidth = 100;
			}
			col.setMinWidth(itmpWidth);
			col.setMaxWidth(itmpWidth * 2);
		}
		jTable.sizeColumnsToFit(0);
		jTable.setEnabled(false);
		jTable.setShowHorizontalLines(false);
		jTable.setShowVerticalLines(false);
		jTable.setToolTipText(PROGRAMTIP);
		jTable.setFont(new Font("宋体", Font.PLAIN, 12));
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer() {

			public Component getTableCellRendererComponent(JTable jTable,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				// The shade depends on the row, not the cell: rows with text at column index 3 are
				// light gray, and rows where it is empty, such as the separator rows, are white.
				Color color = new Color(247, 247, 247);
				boolean bSign = false;
				// rows whose fourth column is empty get a white background
				for (int i = 3; i <= 3; i++) {
					// The value is read through the column's editor component, which for the
					// default editor is a JTextField, hence the cast; the table needs at least
					// four columns.
					TableCellEditor renderer = jTable.getCellEditor(row, i);
					Component comp = renderer.getTableCellEditorComponent(
							jTable, jTable.getValueAt(row, i), false, row, i);
					JTextField jj = (JTextField) comp;
					if (!jj.getText().equals("")) {
						bSign = false;
						break;
					} else {
						bSign = true;
					}
				}

				if (bSign) {
					this.setBackground(Color.white);
				} else {
					this.setBackground(color);
				}
				// setBackground on this renderer records the unselected colour, which super then
				// applies to non-selected cells.
				return super.getTableCellRendererComponent(jTable, value,
						isSelected, hasFocus, row, column);
			}

		};
		// One renderer instance serves every column, so a whole row gets the same shade.
		for (i = 0; i < vColumnNames.length; i++) {
			jTable.getColumn(vColumnNames[i]).setCellRenderer(tcr);
		}
	}

	public int getMaxRowHeight() {
		int columnCount = jTable.getColumnCount();
		int h = 0;
		int maxh = 0;
		for (int i = 0; i < columnCount; i++) {
			TableColumn jTableColumn = jTable.getColumnModel().getColumn(i);
			// Returns 0 when the table has no rows or no columns.
			h = getMaxRowHeightForColumn(jTableColumn);
			maxh = Math.max(h, maxh);
		}
		return maxh;
	}

	public int getMaxRowHeightForColumn(TableColumn jTableColumn) {
		int height = 0;
		int maxh = 0;
		TableCellRenderer renderer;
		Component comp;
		int c = jTableColumn.getModelIndex();
		for (int r = 0; r < jTable.getRowCount(); r++) {
			renderer = jTable.getCellRenderer(r, c);
			comp = renderer.getTableCellRendererComponent(jTable, jTable
					.getValueAt(r, c), false, false, r, c);
			// Uses the renderer component's maximum size, not its preferred size.
			height = comp.getMaximumSize().height;
			maxh = height > maxh ? height : maxh;
		}
		return maxh;
	}

	public int getPreferredWidthForColumn(TableColumn tableColumn) {
		int i_hw = columnHeaderWidth(tableColumn);
		int i_cw = widestCellInColumn(tableColumn);
		return i_hw > i_cw ? i_hw : i_cw;
	}

	private int columnHeaderWidth(TableColumn tableColumn) {
		TableCellRenderer tableCellRenderer = tableColumn.getHeaderRenderer();
		if (tableCellRenderer == null) {
			// Columns without a header renderer of their own fall back to the header's default
			// renderer.
			tableCellRenderer = jTable.getTableHeader().getDefaultRenderer();
		}
		Component comp = tableCellRenderer.getTableCellRendererComponent(
				jTable, tableColumn.getHeaderValue(), false, false, 0, 0);
		return comp.getPreferredSize().width;
	}

	private int widestCellInColumn(TableColumn tableColumn) {
		TableCellRenderer tableCellRenderer;
		Component comp;
		int c = tableColumn.getModelIndex(), width = 0, maxw = 0;

		for (int r = 0; r < jTable.getRowCount(); r++) {
			tableCellRenderer = jTable.getCellRenderer(r, c);
			comp = tableCellRenderer.getTableCellRendererComponent(jTable,
					jTable.getValueAt(r, c), false, false, r, c);
			width = comp.getPreferredSize().width;
			maxw = width > maxw ? width : maxw;
		}
		return maxw;
	}

	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Closing the window terminates the whole JVM.
			System.exit(0);
		}
	} // end processWindowEvent
}
