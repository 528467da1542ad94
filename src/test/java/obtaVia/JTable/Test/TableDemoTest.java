/*
 * Drives TableDemo's button bar on the event thread: it adds three rows, edits a cell, deletes a
 * selected row, deletes another straight through the model, then freezes and unfreezes columns of
 * the RowHeadDynamicTable. Components are reached by index. The test therefore depends on the bar
 * holding add, delete, a column-count field and the freeze button in that order, and on the table
 * panel being the second child.
 */
package obtaVia.JTable.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import obtaVia.JTable.RowHeadDynamicTable;

import org.junit.Test;

public class TableDemoTest {

	/** 增加三行, 删掉选中的第二行, 冻结前两列再解冻; 奇偶行底色不同 */
	@Test
	public void addDeleteAndFreezeColumns() throws Exception {
		// Everything runs inside one invokeAndWait so each Swing call happens on the event thread.
		// The dispose in finally closes the demo even when an assertion fails.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TableDemo demo = new TableDemo();
				demo.setVisible(true);
				try {
					JPanel bar = (JPanel) demo.getContentPane().getComponent(0);
					JButton add = (JButton) bar.getComponent(0);
					for (int i = 0; i < 3; i++)
						add.doClick();
					RowHeadDynamicTable rht = (RowHeadDynamicTable) ((JPanel) demo.getContentPane().getComponent(1)).getComponent(0);
					JTable body = rht.getRowHeadTable();
					assertEquals(3, body.getRowCount());
					// The expected texts show that each added row's values carry that row's
					// number. Column 12 exists but holds empty text.
					assertEquals("a11", body.getValueAt(1, 0));
					assertEquals("c21", body.getValueAt(2, 2));
					assertEquals("", body.getValueAt(2, 12));
					// 第 d 列可编辑, 写回 TableData
					body.setValueAt("x", 0, 3);
					assertEquals("x", ((TableData) demo.tableData.get(0)).d);
					// The two backgrounds come from prepareRenderer, which applies the table's
					// per-row colouring, so rows 0 and 1 must differ.
					Color even = body.prepareRenderer(body.getCellRenderer(0, 0), 0, 0).getBackground();
					Color odd = body.prepareRenderer(body.getCellRenderer(1, 0), 1, 0).getBackground();
					assertFalse(even.equals(odd));

					body.setRowSelectionInterval(1, 1);
					((JButton) bar.getComponent(1)).doClick();
					assertEquals(2, body.getRowCount());
					assertEquals("a21", body.getValueAt(1, 0));
					// 模型删行时通知表格
					final int[] deleted = { -1 };
					demo.getTableModel().addTableModelListener(e -> deleted[0] = e.getType() == TableModelEvent.DELETE ? e.getFirstRow() : -1);
					demo.getTableModel().delSelectedRows(new int[] { 1 });
					assertEquals(1, deleted[0]);
					assertEquals(1, body.getRowCount());

					((JTextField) bar.getComponent(2)).setText("1");
					((JButton) bar.getComponent(3)).doClick();
					// With the field set to 1, the first two columns are frozen into a row-head
					// table inside a scroll pane at WEST of the layout. Head and body share the
					// columns, and each hides the columns the other shows by giving them a max
					// width of 0.
					JScrollPane west = (JScrollPane) ((BorderLayout) rht.getLayout()).getLayoutComponent(BorderLayout.WEST);
					assertNotNull(west);
					JTable head = (JTable) west.getViewport().getView();
					assertTrue(head.getColumnModel().getColumn(1).getWidth() > 0);
					assertEquals(0, head.getColumnModel().getColumn(2).getMaxWidth());
					assertEquals(0, body.getColumnModel().getColumn(0).getMaxWidth());
					assertTrue(body.getColumnModel().getColumn(2).getPreferredWidth() > 0);

					// 解冻: 冻结过的列回到 body table
					int width = head.getColumnModel().getColumn(1).getPreferredWidth();
					rht.setUnfreezeCol();
					assertEquals(width, body.getColumnModel().getColumn(1).getPreferredWidth());
					assertTrue(body.getColumnModel().getColumn(0).getMaxWidth() > 0);
				} finally {
					demo.dispose();
				}
			}
		});
	}
}
