/*
 * Prints thirty trains through a VerticalTableModule and checks the resulting PDF against the page
 * count from PrintDeal. The module is filled, shown and counted in one EDT task. PrintDeal is
 * built with no arguments and reads the shared DataShare state, where the title is also set.
 * PrintPreviewTest.zoomAndPrint then prints the module, PrintedPdf picks up the file, and cleanUp
 * deletes it along with the windows.
 */
package tableEditor.VerticalMutilTable.Canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import obtaVia.Print.PrintPreviewTest;
import obtaVia.Print.PrintedPdf;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.VerticalMutilTable.TestDto;
import tableEditor.VerticalMutilTable.DataShare.DataShare;
import tableEditor.VerticalMutilTable.Object.TitleNode;
import tableEditor.VerticalMutilTable.Print.PrintDeal;

/**
 * print() of a VerticalTableModule (trains as columns under a row-header template, two per group) on the print host:
 * the pages its PrintDeal counts, the trains of each page under the title.
 */
public class VerticalTableModulePrintTest {

	/**
	 * Tracks the PDFs written by the print host; cleanUp removes them.
	 */
	private final PrintedPdf printed = new PrintedPdf();

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		printed.delete();
	}

	@Test
	public void trainsPrintOnThePagesPrintDealCounts() throws Exception {
		List trains = new ArrayList();
		// Thirty trains, T101 to T130, which is more than fits on one page at two columns per
		// group.
		for (int i = 1; i <= 30; i++) {
			TestDto dto = new TestDto();
			dto.setCc("T" + (100 + i));
			dto.setCx("25K");
			dto.setStartStation("广州东");
			dto.setGuangzhou("08:" + (10 + i));
			dto.setStopStation("九龙");
			trains.add(dto);
		}
		final VerticalTableModule module = new VerticalTableModule(VerticalTableModuleTest.timetable(), 1, 10, 10, trains);
		module.setColCapacity(2);
		module.setRowGap(20);
		module.setDefaultFont(new Font("Dialog", Font.PLAIN, 12));
		DataShare.getInstance().setTitleNode(new TitleNode("广深线列车时刻表"));
		final int[] pages = new int[1];
		// fireTableDataChange lays out the cells first, and the page count is taken in the same
		// task, so it reflects that layout.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				module.fireTableDataChange();
				JFrame frame = new JFrame("时刻表");
				frame.getContentPane().add(module);
				frame.setSize(500, 500);
				frame.setVisible(true);
				pages[0] = new PrintDeal().getPagesCount();
			}
		});
		int height = PrintPreviewTest.zoomAndPrint(module);
		File pdf = printed.next();
		assertTrue(pages[0] > 1);
		assertEquals(pages[0], PrintedPdf.pages(pdf));
		// The ink height on page one must match the height returned by zoomAndPrint to within 2
		// px.
		assertEquals("printed at 100 %", height, PrintPreviewTest.inkHeight(PrintedPdf.image(pdf, 1)), 2);
		String first = PrintedPdf.text(pdf, 1);
		assertTrue(first, first.contains("T101") && first.contains("T102"));
		// The last page must hold the last train and must not repeat T101 from the first page.
		String last = PrintedPdf.text(pdf, pages[0]);
		assertTrue(last, last.contains("T130") && !last.contains("T101"));
	}
}
