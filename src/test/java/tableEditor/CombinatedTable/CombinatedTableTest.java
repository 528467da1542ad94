/*
 * Builds a CombinatedTableDataModel from three grid templates saved to the database (head, body
 * and timetable), with one head row, two body rows and two one-stop timetables. It shows a
 * CombinatedTable for the model in a frame on the event thread, then reads the grids back out of
 * the tabbed pane the table holds. Every template saved is recorded in ids so that the @After
 * method can delete it once the windows are disposed.
 */
package tableEditor.CombinatedTable;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;
import tableEditor.MutilTable.GridTemplates;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.TableData;
import tableEditor.ScheduleTable.ScheduleTable;
import tableEditor.ScheduleTable.ScheduleTableDataModel;

/**
 * CombinatedTable built from a data model on database templates: the head grid and the body grid in the 客调命令
 * tab, the related timetables (one grid per object) in the 相关时刻表 tab.
 */
public class CombinatedTableTest {

	/**
	 * Ids of the templates saved by template(), in save order; cleanUp deletes each of them.
	 */
	private final List<Integer> ids = new ArrayList<Integer>();

	@After
	public void cleanUp() throws Exception {
		// The windows are disposed before the template rows are deleted; the loop does nothing
		// when a test saved no template.
		TestWindows.disposeAll();
		for (int id : ids) {
			GridTemplates.deleteFromDatabase(id);
		}
	}

	/**
	 * Saves a header of these titles over the field names name, age and city, which are the column
	 * names the assertions pass to getValueAt, and remembers its id for cleanUp.
	 */
	private int template(String... titles) {
		int id = GridTemplates.saveToDatabase(GridTemplates.header(titles, new String[] { "name", "age", "city" }));
		ids.add(id);
		return id;
	}

	@Test
	public void headAndBodyInTheirTabAndTheTimetablesOnTheirTemplate() throws Exception {
		final CombinatedTableDataModel model = new CombinatedTableDataModel();
		model.setTableId1(template("负责人", "编号", "地点"));
		model.setTableId2(template("姓名", "年龄", "城市"));
		Vector head = new Vector();
		head.add(new GridTemplates.Person("主管", "9999", "总部"));
		Vector body = new Vector();
		body.add(new GridTemplates.Person("张三", "30", "北京"));
		body.add(new GridTemplates.Person("李四", "41", "上海"));
		model.setTableData1(head);
		model.setTableData2(body);
		// The timetable side has its own template, set as the head id, and a Vector holding one
		// TableData per timetable.
		ScheduleTableDataModel schedule = new ScheduleTableDataModel();
		schedule.setTableHeadId(template("站名", "到达", "开车"));
		Vector timetables = new Vector();
		// Two timetables, k = 0 and 1, each with one stop named 站k, so the second grid found later
		// must read 站1.
		for (int k = 0; k < 2; k++) {
			TableData data = new TableData();
			Vector stops = new Vector();
			stops.add(new GridTemplates.Person("站" + k, "08:00", "08:05"));
			data.setTableData(stops);
			timetables.add(data);
		}
		schedule.setTableDatas(timetables);
		model.setScheduleTableDataModel(schedule);

		// The list carries the table out of the Runnable; invokeAndWait returns only after run has
		// finished, so made.get(0) is set by the time it is read.
		final List<CombinatedTable> made = new ArrayList<CombinatedTable>();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				CombinatedTable table = new CombinatedTable(DBDeal.getConnection(), model);
				JFrame frame = new JFrame("combinated");
				frame.getContentPane().add(table);
				frame.setSize(600, 500);
				frame.setVisible(true);
				made.add(table);
			}
		});
		// The CombinatedTable's first child is the JTabbedPane; tab 0 holds the head and body
		// grids, tab 1 the timetables.
		JTabbedPane tabs = (JTabbedPane) made.get(0).getComponent(0);
		assertEquals("客调命令", tabs.getTitleAt(0));
		// all() finds both grids of the first tab; the assertions expect the head grid first (one
		// row, 主管) and the body grid second (two rows).
		List<ScrollTableModule> cmd = all((Container) tabs.getComponentAt(0), ScrollTableModule.class);
		assertEquals(2, cmd.size());
		assertEquals("主管", cmd.get(0).getTable().getValueAt(0, "name"));
		assertEquals(2, cmd.get(1).getTable().getRowCount());
		assertEquals("上海", cmd.get(1).getTable().getValueAt(1, "city"));

		assertEquals("相关时刻表", tabs.getTitleAt(1));
		// The second tab's component is the ScheduleTable itself, and it holds one
		// ScrollTableModule per timetable.
		ScheduleTable timetable = (ScheduleTable) tabs.getComponentAt(1);
		List<ScrollTableModule> grids = all(timetable, ScrollTableModule.class);
		assertEquals(2, grids.size());
		assertEquals("站1", grids.get(1).getTable().getValueAt(0, "name"));
	}
}
