/*
 * Stores a three-column header template in the database and builds three TableData objects, each
 * with two Person rows and one entry in its code map. A ScheduleTable is shown with these objects
 * on the event thread; its component tree is then walked for the grids and for the 打印预览 button.
 * Each grid must show its own rows and take its header text from the code map. Clicking the button
 * must open one preview window that fits all three grids on a single page. The id field ties the
 * stored template to cleanUp.
 */
package tableEditor.ScheduleTable;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import obtaVia.Print.PrintPreview;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;
import tableEditor.MutilTable.GridTemplates;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.TableData;

/**
 * ScheduleTable: one read-only grid per data object, its header texts from the object's code map, and the
 * 打印预览 button opening the preview of all of them.
 */
public class ScheduleTableTest {

	/**
	 * Set only once the template is saved, so cleanUp deletes a database row only after it exists.
	 */
	private int id = -1;

	@After
	public void cleanUp() throws Exception {
		if (id != -1) {
			GridTemplates.deleteFromDatabase(id);
		}
		TestWindows.disposeAll();
	}

	@Test
	public void oneGridPerObjectAndItsPrintPreview() throws Exception {
		id = GridTemplates.saveToDatabase(GridTemplates.header(new String[] { "站名", "到达", "开车" }, new String[] { "name", "age", "city" }));
		final ScheduleTableDataModel model = new ScheduleTableDataModel();
		Vector objects = new Vector();
		for (int k = 0; k < 3; k++) {
			TableData data = new TableData();
			Vector stops = new Vector();
			stops.add(new GridTemplates.Person("站" + k, "08:0" + k, "08:1" + k));
			// The second stop has an empty 开车 value.
			stops.add(new GridTemplates.Person("终点" + k, "09:0" + k, ""));
			data.setTableData(stops);
			data.getCodeMapValues().put("name", "车次" + k); // the code row's node takes the text
			objects.add(data);
		}
		model.setTableDatas(objects);
		// The model gets the same template id that the ScheduleTable is built with.
		model.setTableHeadId(id);
		final List<ScheduleTable> made = new ArrayList<ScheduleTable>();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// The ScheduleTable is constructed on the event thread, reading the template
				// through a live database connection.
				ScheduleTable schedule = new ScheduleTable(DBDeal.getConnection(), model, id);
				JFrame frame = new JFrame("schedule");
				frame.getContentPane().add(schedule);
				frame.setSize(800, 500);
				frame.setVisible(true);
				made.add(schedule);
			}
		});
		ScheduleTable schedule = made.get(0);
		List<ScrollTableModule> grids = new ArrayList<ScrollTableModule>();
		AbstractButton preview = null;
		// all(schedule) walks the schedule's component tree; the grids are collected in the order
		// the walk meets them, and the button is found by its text.
		for (Component k : all(schedule)) {
			if (k instanceof ScrollTableModule) {
				grids.add((ScrollTableModule) k);
			}
			if (k instanceof AbstractButton && "打印预览".equals(((AbstractButton) k).getText())) {
				preview = (AbstractButton) k;
			}
		}
		assertEquals(3, grids.size());
		for (int k = 0; k < 3; k++) {
			assertEquals(2, grids.get(k).getTable().getRowCount());
			assertEquals("站" + k, grids.get(k).getTable().getValueAt(0, "name"));
			// The header node for code "name" shows the text put into the code map, not the
			// template's title 站名.
			assertEquals("车次" + k, grids.get(k).getTable().getThNode("name").getText());
		}

		final AbstractButton button = preview;
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		PrintPreview shown = null;
		// The last showing PrintPreview window found is the one checked.
		for (Window w : Window.getWindows()) {
			if (w instanceof PrintPreview && w.isShowing()) {
				shown = (PrintPreview) w;
			}
		}
		assertTrue("preview window shown", shown != null);
		assertEquals("three grids fit on one page", 1, shown.getJComboBox_page2().getItemCount());
	}
}
