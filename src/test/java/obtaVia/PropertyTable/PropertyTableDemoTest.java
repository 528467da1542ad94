/*
 * Starts the PropertyTableTest demo on the event thread and finds its showing frame by title. It
 * then edits the value column as a user would, reading the stored value back after each edit, and
 * disposes the frame in finally.
 */
package obtaVia.PropertyTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PropertyTableDemoTest {

	/** 属性值列: 第0行勾选框记成"是", 第2行下拉框选"3", 其余行是文本框; 属性名列不能改 */
	@Test
	public void valueColumnEditsWithCheckBoxComboAndText() throws Exception {
		// The Swing work and the assertions all run inside invokeAndWait, so a failing assertion
		// reaches the test wrapped in an InvocationTargetException.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PropertyTableTest.main(new String[0]);
				JFrame frame = null;
				// main returns nothing, so the frame is looked up among all frames by its title.
				for (Frame f : Frame.getFrames())
					if ("PropertyTableDemo".equals(f.getTitle()) && f.isShowing())
						frame = (JFrame) f;
				try {
					JTable table = (JTable) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
					assertEquals(10, table.getRowCount());
					assertEquals("属性值", table.getColumnName(1));
					assertFalse(table.isCellEditable(0, 0));

					// Each edit follows the same order: select the row, let editCellAt install
					// that cell's editor, then call stopCellEditing so the editor's value is
					// written to the model before getValueAt reads it.
					table.setRowSelectionInterval(0, 0);
					table.editCellAt(0, 1);
					((JCheckBox) table.getEditorComponent()).setSelected(true);
					table.getCellEditor().stopCellEditing();
					assertEquals("是", table.getValueAt(0, 1));

					table.setRowSelectionInterval(2, 2);
					table.editCellAt(2, 1);
					((JComboBox) table.getEditorComponent()).setSelectedItem("3");
					table.getCellEditor().stopCellEditing();
					assertEquals("3", table.getValueAt(2, 1));

					table.setRowSelectionInterval(5, 5);
					assertTrue(table.editCellAt(5, 1));
					((JTextField) table.getEditorComponent()).setText("红色");
					table.getCellEditor().stopCellEditing();
					assertEquals("红色", table.getValueAt(5, 1));
					assertEquals("属性6", table.getValueAt(5, 0));
				} finally {
					frame.dispose();
				}
			}
		});
	}
}
