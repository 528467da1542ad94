/*
 * Prints three person grids, laid downwards, and reads the resulting PDF to check that all of them
 * fit on one page. The grids are built on the event thread from an in-memory template and shown in
 * a frame. MultiLayoutPrint then prints them through its print toolkit. PrintedPdf picks up the
 * output, and cleanUp deletes it.
 */
package tableEditor.MutilTable.MultiPrint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

import obtaVia.Print.PrintedPdf;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.MutilTable.GridTemplates;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.DataClass;

/**
 * print() of a MultiLayoutPrint laid downwards (PRINT_DIRECTION_VER) on the print host: its grids, each scaled to the
 * paper's width, one under the other on one page.
 */
public class MultiLayoutPrintPrintTest {

	private final PrintedPdf printed = new PrintedPdf();

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		printed.delete();
	}

	@Test
	public void gridsLaidDownwardsPrintOnOnePage() throws Exception {
		// The template goes into a Hashtable under id 12, which the grids below look up; nothing
		// is read from the database.
		final Hashtable tableDb = GridTemplates.tableDb(GridTemplates.persons(), 12);
		final Vector grids = new Vector();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				JPanel panel = new JPanel();
				// Ages are 100 + k*10 + i, so grid 1 holds 110 to 114.
				for (int k = 0; k < 3; k++) {// grid k has the ages 1k0..1k4
					DataClass data = new DataClass();
					for (int i = 0; i < 5; i++) {
						data.addData(new GridTemplates.Person("人", String.valueOf(100 + k * 10 + i), "城"));
					}
					ScrollTableModule grid = new ScrollTableModule(data, tableDb, 12, 1, 1);
					grid.getTable().reFresh();
					panel.add(grid);
					grids.add(grid.getTable());
				}
				JFrame frame = new JFrame("grids");
				frame.getContentPane().add(panel);
				frame.setSize(900, 400);
				frame.setVisible(true);
				MultiLayoutPrint print = new MultiLayoutPrint(grids);
				print.setPrintDirection(MultiLayoutPrint.PRINT_DIRECTION_VER);
				print.getPrintToolKit().print();
			}
		});
		File pdf = printed.next();
		assertEquals(1, PrintedPdf.pages(pdf));
		List numbers = PrintedPdf.numbers(pdf, 1);
		// The first and last age of each grid must all appear on page 1, so no grid spilled over
		// or was cut off.
		assertTrue(numbers.toString(), numbers.containsAll(Arrays.asList("100", "104", "110", "114", "120", "124")));
	}
}
