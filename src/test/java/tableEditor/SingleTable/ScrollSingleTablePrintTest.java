package tableEditor.SingleTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

import obtaVia.Print.PrintPreviewTest;
import obtaVia.Print.PrintedPdf;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.MutilTable.GridTemplates;

/**
 * print() of a ScrollSingleTable form (the 费用报销单 template) on the print host, in its three ways: page by page
 * with the continuation header on the pages after the first, the whole form scaled onto one page, and the data
 * printed onto a print template (套打).
 */
public class ScrollSingleTablePrintTest {

	/**
	 * Each test gets its own PrintedPdf, and cleanUp deletes it.
	 */
	private final PrintedPdf printed = new PrintedPdf();

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		printed.delete();
	}

	/** the row object of the form: fields named after the codes */
	public static class Bill {
		public String getName() {
			return "张三";
		}

		public String getKind() {
			return "差旅";
		}

		public String getAmount() {
			return "123.45";
		}

		public String getMemo() {
			// The memo is long on purpose so that in 套打 it flows past its cell onto later pages;
			// it ends in 789.
			return "出差北京 abc def ghi jkl mno pqr stu vwx yz0 123 456 789 abc def ghi jkl mno pqr stu vwx yz0 123 456 789";
		}
	}

	/** the form (id 1, print border 400 x printHeight as 打印边界设置 leaves it) and its continuation header (id 2) */
	private ScrollSingleTable form(int printHeight) throws Exception {
		// The form (id 1) and the continuation header (id 2) share one tableDb and the same 400 x
		// printHeight border.
		Hashtable tableDb = GridTemplates.tableDb(GridTemplates.form(), 1, 400, printHeight);
		tableDb.putAll(GridTemplates.tableDb(GridTemplates.continuation(), 2, 400, printHeight));
		final ScrollSingleTable table = new ScrollSingleTable(new Bill(), tableDb, 1, 2);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("form");
				frame.getContentPane().add(table);
				frame.setSize(500, 300);
				frame.setVisible(true);
				// Paint once before returning, because the form takes its size on its first paint.
				frame.getContentPane().paint(new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
			}
		});
		return table;
	}

	private File print(final ScrollSingleTable table) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				table.print();
			}
		});
		// print() runs on the event thread; next() returns the PDF the print host wrote.
		return printed.next();
	}

	@Test
	public void formTallerThanItsPrintBorderIsPrintedOnPagesWithTheContinuationHeader() throws Exception {
		// 150 px of form on pages of 60 px: the first page 60, the next pages 60 - 30 of continuation header
		int height = PrintPreviewTest.zoomAndPrint(form(60));
		File pdf = printed.next();
		// The first page holds 60 px, every later page 60 - 30 = 30, so 150 px needs 1 + 90 / 30 =
		// 4 pages.
		assertEquals(4, PrintedPdf.pages(pdf));
		// The 2 px tolerance allows for rasterizing the PDF page.
		assertEquals("printed at 100 %", height, PrintPreviewTest.inkHeight(PrintedPdf.image(pdf, 1)), 2);
		assertTrue(PrintPreviewTest.inkHeight(PrintedPdf.image(pdf, 4)) > 10);// 费用报销单(续), 制表 页码
	}

	@Test
	public void allScalePrintPutsTheWholeFormOnOnePage() throws Exception {
		ScrollSingleTable table = form(60);
		// With all-scale printing, the 150 px form goes on one page even though its border is 60.
		table.getSingleTable().setAllScalePrint(true);
		File pdf = print(table);
		assertEquals(1, PrintedPdf.pages(pdf));
		String text = PrintedPdf.text(pdf, 1);
		assertTrue(text, text.contains("123.45"));
	}

	@Test
	public void overPrintPutsTheDataOntoThePrintTemplatePageAfterPage() throws Exception {
		// A border of 150 holds the whole form, so extra pages come only from the flowing memo.
		ScrollSingleTable table = form(150);
		Vector flowing = new Vector();
		flowing.add("memo");
		table.getSingleTable().setPrintTemplete(GridTemplates.tableDb(GridTemplates.form(), 3, 400, 150), 3, -1);
		table.getSingleTable().setPrintEnv(new Vector(), "memo", "memo", flowing);
		File pdf = print(table);
		// the memo goes on in the memo cell of the template on the next pages; every page has the other data again
		int pages = PrintedPdf.pages(pdf);
		assertTrue(pages > 1);
		// Every page repeats the non-flowing data, so 123.45 appears on each.
		for (int i = 1; i <= pages; i++) {
			assertTrue(PrintedPdf.text(pdf, i).contains("123.45"));
		}
		assertTrue(PrintedPdf.text(pdf, pages).contains("789"));
	}
}
