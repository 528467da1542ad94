/*
 * Fills a PropertyTable with a text, a Long and a choice property, then edits each value cell in
 * column 1 through its editor component on the event thread. Every propertyUpdated call is
 * collected as name=value. Stopping the text editor commits a value, but a non-number in the Long
 * row is dropped without a call. Selecting a combo item ends that edit on its own.
 */
package obtaVia.JTableProperty;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PropertyTableTest {

	/** 在属性表里改值, 监听者收到 propertyUpdated(名称, 新值); 数字格里填的不是数字时不改也不通知 */
	@Test
	public void editingAValueFiresPropertyUpdated() throws Exception {
		// Final so the anonymous classes can fill it; it is read only after all edits.
		final List updates = new ArrayList();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PropertyTable table = new PropertyTable();
				table.addProperty("名称", "表一");
				table.addProperty("行数", 10L);
				table.addProperty("对齐", new Object[] { "左", "中", "右" }, 0);
				table.addPropertyUpdateListener(new PropertyUpdateListener() {
					public void propertyUpdated(String propertyName, Object newPropertyValue) {
						updates.add(propertyName + "=" + newPropertyValue);
					}
				});
				JFrame frame = new JFrame();
				frame.getContentPane().add(new JScrollPane(table));
				frame.pack();
				frame.setVisible(true);
				try {
					table.editCellAt(0, 1);
					((JTextField) table.getEditorComponent()).setText("表二");
					table.getCellEditor().stopCellEditing();

					// 十 is not a number, so this edit adds nothing to the list; the following edit
					// with 25 does.
					table.editCellAt(1, 1);
					((JTextField) table.getEditorComponent()).setText("十");
					table.getCellEditor().stopCellEditing();
					table.editCellAt(1, 1);
					((JTextField) table.getEditorComponent()).setText("25");
					table.getCellEditor().stopCellEditing();

					table.editCellAt(2, 1);
					((JComboBox) table.getEditorComponent()).setSelectedItem("右"); // 选中即结束编辑

					// Exactly three calls, in edit order, show that the rejected edit fired
					// nothing.
					assertEquals("[名称=表二, 行数=25, 对齐=右]", updates.toString());
					// The stored value is a Long, not the typed text.
					assertEquals(Long.valueOf(25), table.getPropertyValue("行数"));
				} finally {
					frame.dispose();
				}
			}
		});
	}
}
