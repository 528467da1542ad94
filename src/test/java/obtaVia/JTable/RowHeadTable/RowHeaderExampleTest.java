/*
 * Opens a RowHeaderExample frame on the event thread and finds its table and its JList row header
 * by component position: content panel 0 holds the buttons, and panel 1 holds the scroll pane. The
 * first button adds a row whose header name is "asd", and the second deletes the selected row.
 * After each click, the header's size and names must follow the table rows and line up with them.
 */
package obtaVia.JTable.RowHeadTable;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RowHeaderExampleTest {

	/** 行头显示行名 1..10; 增加一行后行头多出 "asd", 删除选中行后少一行, 行名随行 */
	@Test
	public void rowHeaderShowsTheRowNames() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				RowHeaderExample frame = new RowHeaderExample();
				frame.setVisible(true);
				try {
					Container content = frame.getContentPane();
					JPanel bar = (JPanel) content.getComponent(0);
					JScrollPane sp = (JScrollPane) ((JPanel) content.getComponent(1)).getComponent(0);
					CTable table = (CTable) sp.getViewport().getView();
					JList header = (JList) sp.getRowHeader().getView();
					assertEquals("10", header.getModel().getElementAt(9));

					((JButton) bar.getComponent(0)).doClick();
					assertEquals(11, header.getModel().getSize());
					assertEquals("asd", header.getModel().getElementAt(10));
					assertEquals("4", table.getValueAt(10, 3));
					// validate lays out the new row, so the header cell and the table cell can be
					// compared by their y positions.
					frame.validate();
					assertEquals(table.getCellRect(10, 0, true).y, header.getCellBounds(10, 10).y);

					table.setRowSelectionInterval(2, 2);
					((JButton) bar.getComponent(1)).doClick();
					assertEquals(10, header.getModel().getSize());
					// After row 2 is deleted, the old row 3 moves up with its cell text and its
					// header name "4".
					assertEquals("3行0列", table.getValueAt(2, 0));
					assertEquals("4", header.getModel().getElementAt(2));
				} finally {
					// dispose runs even when an assertion fails, so no frame stays open after the
					// test.
					frame.dispose();
				}
			}
		});
	}
}
