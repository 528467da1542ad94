/*
 * Builds a CombinatedTable from a template table that joins a head grid keyed 11 and a body grid
 * keyed 12. It fills the head with one person and the body with 60, prints on the event thread,
 * and inspects the PDF that PrintedPdf picks up. After each test, cleanUp closes the windows and
 * deletes the printed files.
 */
package tableEditor.CombinatedTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

import obtaVia.Print.PrintedPdf;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.MutilTable.GridTemplates;

/**
 * print() of a CombinatedTable on the print host: its body grid is printed with the head grid above it on the first
 * page (the body's dynamic table head).
 */
public class CombinatedTablePrintTest {

	private final PrintedPdf printed = new PrintedPdf();

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		printed.delete();
	}

	@Test
	public void bodyPrintsOnItsPagesWithTheHeadOnTheFirst() throws Exception {
		final Hashtable tableDb = GridTemplates.tableDb(GridTemplates.persons(), 12);
		// The head grid's columns reuse the person properties name, age and city under other
		// captions.
		tableDb.putAll(GridTemplates.tableDb(
				GridTemplates.header(new String[] { "负责人", "编号", "地点" }, new String[] { "name", "age", "city" }), 11));
		final CombinatedTableDataModel model = new CombinatedTableDataModel();
		Vector head = new Vector();
		head.add(new GridTemplates.Person("主管", "9999", "总部"));
		Vector body = new Vector();
		// Sixty body rows numbered 100 to 159, which spill over onto three pages.
		for (int i = 0; i < 60; i++) {
			body.add(new GridTemplates.Person("人", String.valueOf(100 + i), "城"));
		}
		model.setTableData1(head);
		model.setTableData2(body);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				CombinatedTable table = new CombinatedTable(tableDb, 11, 12, -1, 12);
				JFrame frame = new JFrame("combinated");
				frame.getContentPane().add(table);
				frame.setSize(600, 700);
				frame.setVisible(true);
				table.setTableModel(model);
				table.print();
			}
		});
		File pdf = printed.next();
		// Three pages for the 60 body rows; the head adds no page of its own.
		assertEquals(3, PrintedPdf.pages(pdf));
		List first = PrintedPdf.numbers(pdf, 1);
		// The head row (9999) and the first body row (100) share page 1.
		assertTrue(first.toString(), first.contains("9999") && first.contains("100"));
		List last = PrintedPdf.numbers(pdf, 3);
		// The last page holds the final body row, 159, and no copy of the head.
		assertTrue(last.toString(), last.contains("159") && !last.contains("9999"));
	}
}
