/*
 * Drives a TableModel through a plain JTable: it adds named rows, then inserts, deletes, restores,
 * copies, pastes and moves them. After each step it reads the name column of the data rows back
 * into one string. The model reports ten rows to the table while only three hold data, so the
 * checks read just the data rows.
 */
package obtaVia.JTable.BufferModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;

import org.junit.Test;

public class TableModelTest {

	/** 表体里加行、插行、删行再撤销删除, 复制粘贴单元格; 第0列是行号 */
	@Test
	public void rowsAreAddedInsertedDeletedAndRestored() {
		TableModel model = new TableModel(10, new String[] { "序号", "名称", "选中" }, 2);
		JTable table = new JTable(model);
		for (int i = 0; i < 3; i++) {
			int row = model.addRow();
			table.setValueAt("n" + row, row, 1);
		}
		assertEquals(3, model.getDataRows());
		assertEquals(10, table.getRowCount());
		assertEquals(Boolean.class, table.getColumnClass(2));
		assertTrue(table.isCellEditable(2, 1));
		// Row 3 lies past the three data rows, so its cells are not editable, unlike row 2.
		assertFalse(table.isCellEditable(3, 1));

		assertTrue(model.insertRow(1));
		assertEquals("4", table.getValueAt(3, 0));
		assertEquals("n0 . n1 n2", names(table, 4));

		assertTrue(model.deleteRow(2));
		assertEquals("n0 . n2", names(table, 3));
		model.undoDelete();
		assertEquals("n0 . n1 n2", names(table, 4));

		model.copyCell(3, 1);
		model.pasteCell(1, 1);
		assertEquals("n0 n2 n1 n2", names(table, 4));
		// Moving row 0 to position 4 puts n0 last: "n0 n2 n1 n2" becomes "n2 n1 n2 n0".
		assertTrue(model.adjustRow(0, 4));
		assertEquals("n2 n1 n2 n0", names(table, 4));
	}

	private static String names(JTable table, int rows) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rows; i++) {
			// Column 0 must always hold the 1-based row number, even after rows move.
			assertEquals(String.valueOf(i + 1), table.getValueAt(i, 0));
			Object v = table.getValueAt(i, 1);
			// An empty cell prints as a dot, so the blank row inserted at index 1 shows as ".".
			sb.append(i == 0 ? "" : " ").append("".equals(v) ? "." : v);
		}
		return sb.toString();
	}
}
