/*
 * Checks TableSetup helpers on a 50-row, 4-column JTable shown in a small frame on the event
 * thread. The helpers fit column widths to header texts, scroll a cell into view, start an edit
 * with its text selected, install a header renderer that adds an icon, and set the visible row
 * count. Auto-resize is off so the widths set by the helpers stay as set. The frame is small so
 * that row 40 starts outside the viewport.
 */
package obtaVia.JTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import obtaVia.JTable.Test.JTableHeaderRenderer;

import org.junit.Test;

public class TableSetupTest {

	/** 列宽按表头自适应, 滚到指定单元格, 按行列开始编辑, 表头换成带箭头的渲染, 设可视行数 */
	@Test
	public void fitsWidthsScrollsToACellAndStartsEditing() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				final JTable table = new JTable(new Object[50][4], new Object[] { "a", "a long column name", "c", "d" });
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				table.setValueAt("abc", 3, 1);
				JFrame frame = new JFrame();
				frame.getContentPane().add(new JScrollPane(table));
				frame.setSize(200, 150);
				frame.setVisible(true);
				try {
					TableSetup setup = TableSetup.getInstance();
					setup.setColumnWidthFit(table);
					// The fitted width of column 1 is the pixel width of its header text plus the
					// column margin on each side.
					int w = table.getFontMetrics(table.getFont()).stringWidth("a long column name") + 2 * setup.getColumnMargin(table);
					assertEquals(w, setup.getColumnWidth(table, 1));
					setup.setColumnWidth(table, 3, 100);
					// validate lays out the widened column 3 before the scroll check uses the
					// viewport.
					frame.validate();

					setup.setCellVisible(table, 40, 3);
					// The table's parent is the viewport, and the viewport's parent is the scroll
					// pane.
					Rectangle view = ((JScrollPane) table.getParent().getParent()).getViewport().getViewRect();
					assertTrue(view.contains(table.getCellRect(40, 3, true)));

					JTextField field = TableSetup.setEditing(table, 3, 1);
					assertNotNull(field);
					assertTrue(table.isEditing());
					// The edit starts with the cell's whole text, "abc", selected.
					assertEquals("abc", field.getSelectedText());

					setup.setTableHeaderCellRender(table, new JTableHeaderRenderer());
					TableColumn col = table.getColumnModel().getColumn(0);
					JLabel label = (JLabel) col.getHeaderRenderer().getTableCellRendererComponent(table, "a", false, false, -1, 0);
					assertEquals("a", label.getText());
					assertNotNull(label.getIcon());

					TableSetup.setVisibleRowCount(table, 5);
					// Five visible rows give a preferred viewport height of exactly five row
					// heights.
					assertEquals(5 * table.getRowHeight(), table.getPreferredScrollableViewportSize().height);
				} finally {
					frame.dispose();
				}
			}
		});
	}
}
