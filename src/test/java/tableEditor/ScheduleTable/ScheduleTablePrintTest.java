/*
 * Builds seven data tables of five persons each, hands them to a ScheduleTableDataModel and shows
 * a ScheduleTable in a frame. Clicking 打印预览 on the event thread opens a print preview frame, which
 * is found by scanning all visible frames. Its page list must have two entries; clicking 打印 then
 * produces a PDF, and the numbers on each page show which tables landed on it. The model and
 * template are set before the frame is shown, and the preview is looked up in the same
 * event-thread task as the click.
 */
package tableEditor.ScheduleTable;

import static obtaVia.TestWindows.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

import obtaVia.Print.PrintPreview;
import obtaVia.Print.PrintedPdf;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.MutilTable.GridTemplates;
import tableEditor.Object.DataClass;

/**
 * ScheduleTable's 打印预览 and the preview's 打印 on the print host: its tables are laid five to a page
 * (MultiLayoutPrint, across), so seven tables print on two pages.
 */
public class ScheduleTablePrintTest {

	/**
	 * Collects the printed PDFs; cleanUp deletes them after each test.
	 */
	private final PrintedPdf printed = new PrintedPdf();

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		printed.delete();
	}

	@Test
	public void sevenTablesPreviewAndPrintOnTwoPages() throws Exception {
		final Hashtable tableDb = GridTemplates.tableDb(GridTemplates.persons(), 12);
		Vector tables = new Vector();
		for (int k = 0; k < 7; k++) {// table k has the ages 1k0..1k4
			DataClass data = new DataClass();
			for (int i = 0; i < 5; i++) {
				// Example: table 4, row 4 gets 100 + 40 + 4 = 144, and table 5, row 0 gets 150.
				data.addData(new GridTemplates.Person("人" + i, String.valueOf(100 + k * 10 + i), "城" + k));
			}
			tables.add(data);
		}
		final ScheduleTableDataModel model = new ScheduleTableDataModel();
		model.setTableDatas(tables);
		// A one-element array lets the event-thread runnable pass the preview back to the test
		// thread.
		final PrintPreview[] preview = new PrintPreview[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				ScheduleTable schedule = new ScheduleTable(tableDb, -1);
				schedule.setTableDataModel(false, model, 12);
				JFrame frame = new JFrame("schedule");
				frame.getContentPane().add(schedule);
				frame.setSize(1000, 700);
				frame.setVisible(true);
				button(schedule, "打印预览").doClick();
				// When several visible preview frames exist, the last one found is kept.
				for (Frame f : Frame.getFrames()) {
					if (f instanceof PrintPreview && f.isVisible()) {
						preview[0] = (PrintPreview) f;
					}
				}
			}
		});
		assertEquals(2, preview[0].getJComboBox_page2().getItemCount());
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				button(preview[0], "打印").doClick();
			}
		});
		File pdf = printed.next();
		assertEquals(2, PrintedPdf.pages(pdf));
		List first = PrintedPdf.numbers(pdf, 1);
		// 144 is the last age of table 4 and 150 the first of table 5, so page 1 ends exactly
		// after the fifth table.
		assertTrue(first.toString(), first.contains("100") && first.contains("144") && !first.contains("150"));
		List second = PrintedPdf.numbers(pdf, 2);
		assertTrue(second.toString(), second.contains("150") && second.contains("164"));
	}
}
