package obtaVia.Print;

import static obtaVia.TestWindows.all;
import static obtaVia.TestWindows.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JFrame;

import obtaVia.PrintSet.PrintControl;
import obtaVia.PrintSet.PrintMachinePara;

import org.junit.After;
import org.junit.Test;

import tableEditor.Impl.PrintTookit;
import tableEditor.MutilTable.GridTemplates;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.DataClass;

/**
 * Print preview and printing of a ScrollTableModule grid (80 rows, A4 of the default print settings: 4 pages) on the
 * print host.
 */
public class PrintPreviewTest {

	/**
	 * Static because grid() and show() set them. cleanUp disposes both after every test.
	 */
	private static JFrame frame;
	private static PrintPreview preview;
	/**
	 * Created per test, so it only returns PDFs that appear after the test started.
	 */
	private final PrintedPdf printed = new PrintedPdf();

	@After
	public void cleanUp() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				if (preview != null) {
					preview.dispose();
				}
				if (frame != null) {
					frame.dispose();
				}
			}
		});
		printed.delete();
	}

	/** the grid a caller shows: a header template (.jax Hashtable) and its rows */
	static ScrollTableModule grid(int rows) throws Exception {
		DataClass data = new DataClass();
		for (int i = 0; i < rows; i++) {
			data.addData(new GridTemplates.Person("人" + i, String.valueOf(100 + i), "城市" + i));
		}
		final ScrollTableModule m = new ScrollTableModule(data, GridTemplates.tableDb(GridTemplates.persons(), 12), 12, 1, 1);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				frame = new JFrame("grid");
				frame.getContentPane().add(m.getScrollTableComponent());
				frame.setSize(400, 300);
				frame.setVisible(true);
				paint(frame.getContentPane());// the rows' cells get their texts when the grid is painted
			}
		});
		return m;
	}

	private static void edt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** page indexes of the page panels the preview shows */
	private static List<Integer> shownPages() {
		List<Integer> pages = new ArrayList<Integer>();
		// Only the page panels currently in the preview are counted, so the page filters show up
		// here.
		for (PrintPreview.PagePreview p : all(preview, PrintPreview.PagePreview.class)) {
			pages.add(p.pageIndex);
		}
		return pages;
	}

	private static PrintPreview.PagePreview panel(int n) {
		// Validate first so that panels added by a combo box change are laid out and sized before
		// they are read or painted.
		preview.validate();
		return all(preview, PrintPreview.PagePreview.class).get(n);
	}

	private static BufferedImage paint(Component c) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(img.getGraphics());
		return img;
	}

	/** the height of the ink inside the 3 px edge of a page image */
	public static int inkHeight(BufferedImage img) {
		// Starts 3 px in from the edges to skip the page frame. The page must hold ink, or the
		// scan runs off the image and throws.
		int t = 3, b = img.getHeight() - 4;
		while (!PrintedPdf.ink(img, 3, t, img.getWidth() - 6, 1)) {
			t++;
		}
		while (!PrintedPdf.ink(img, 3, b, img.getWidth() - 6, 1)) {
			b--;
		}
		return b - t;
	}

	/** opens the report's print preview */
	static PrintPreview show(PrintTookit report) {
		report.printView();
		// If several previews are visible, the last one found is kept.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof PrintPreview && f.isVisible()) {
				preview = (PrintPreview) f;
			}
		}
		return preview;
	}

	/** the ink inside the 3 px edge of a page image ends at the bottom and on the right in lines: the borders meet */
	private static void assertBordered(String zoom, BufferedImage img) {
		// Scans inwards from 3 px off each edge for the bottom line and the left and right ink
		// columns.
		int b = img.getHeight() - 4, l = 3, r = img.getWidth() - 4;
		while (!PrintedPdf.ink(img, 3, b, img.getWidth() - 6, 1)) {
			b--;
		}
		while (!PrintedPdf.ink(img, l, 3, 1, img.getHeight() - 6)) {
			l++;
		}
		while (!PrintedPdf.ink(img, r, 3, 1, img.getHeight() - 6)) {
			r--;
		}
		for (int x = (l + r) / 2; x <= r; x++) {// the right half: a title may stand out on the left
			assertTrue(zoom + " bottom border at " + x, PrintedPdf.ink(img, x, b, 1, 1));
		}
		for (int y = b - 5; y <= b; y++) {
			assertTrue(zoom + " right border at " + y, PrintedPdf.ink(img, r, y, 1, 1));
		}
	}

	/** the report's print preview zoomed to 200 % draws the first page twice as high, at 75, 50 and 25 % the first
	 * and the last page with their borders; prints the report then; the height at 100 % */
	public static int zoomAndPrint(final PrintTookit report) throws Exception {
		// An array, because the Runnable cannot assign the caller's locals. h[0] is the height at
		// the zoom the preview opens with, h[1] the height at 200 %.
		final int[] h = new int[2];
		edt(new Runnable() {
			public void run() {
				show(report);
				h[0] = inkHeight(paint(panel(0)));
				preview.getJComboBox_viewScale().setSelectedIndex(0);// 200%
				h[1] = inkHeight(paint(panel(0)));
				int last = all(preview, PrintPreview.PagePreview.class).size() - 1;
				// Indexes 3..5 are 75, 50 and 25 %. Index 0 is 200 %.
				for (int i = 3; i <= 5; i++) {
					preview.getJComboBox_viewScale().setSelectedIndex(i);// 75%, 50%, 25%
					String zoom = preview.getJComboBox_viewScale().getSelectedItem().toString();
					assertBordered(zoom, paint(panel(0)));
					assertBordered(zoom, paint(panel(last)));
				}
				report.print();
			}
		});
		// 2 px of tolerance for rounding when the page is scaled.
		assertEquals(h[0] * 2, h[1], 2);
		return h[0];
	}

	/** rows y0..y1 of two page images are the same */
	private static boolean sameRows(BufferedImage a, BufferedImage b, int y0, int y1) {
		for (int y = y0; y < y1; y++) {
			for (int x = 0; x < a.getWidth(); x++) {
				if (a.getRGB(x, y) != b.getRGB(x, y)) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	public void gridPreviewShowsEachPageWithItsHeaderChoosesPagesZoomsAndPrintsTheChosenPages() throws Exception {
		final ScrollTableModule m = grid(80);
		edt(new Runnable() {
			public void run() {
				show(m);
			}
		});
		// 80 rows at 24 rows a page need 4 pages.
		assertEquals("one page panel per page", "[0, 1, 2, 3]", shownPages().toString());
		edt(new Runnable() {
			public void run() {
				// the header (title row and column titles, 60 px under the page edge) is on every page, the rows are not
				int top = preview.machinePrint.getPageEadgeH();
				BufferedImage p1 = paint(panel(0));
				BufferedImage p2 = paint(panel(1));
				// The band from the page edge down 60 px is the header and is the same on both
				// pages. The next 30 px holds rows and differs.
				assertTrue(sameRows(p1, p2, top, top + 60));
				assertFalse(sameRows(p1, p2, top + 60, top + 90));
				preview.getJComboBox_page3().setSelectedIndex(1);// 奇数页
			}
		});
		assertEquals("[0, 2]", shownPages().toString());
		// Read at the zoom shown at this point, so it serves as the 100 % width for the 50 %
		// check.
		final int width100 = panel(0).getPreferredSize().width;
		edt(new Runnable() {
			public void run() {
				// From page 2 to page 4, even pages only, leaves page indexes 1 and 3.
				preview.getJComboBox_page1().setSelectedIndex(1);// 从第2页
				preview.getJComboBox_page2().setSelectedIndex(3);// 到第4页
				preview.getJComboBox_page3().setSelectedIndex(2);// 偶数页
				preview.getJComboBox_viewScale().setSelectedIndex(4);// 50%
			}
		});
		assertEquals("[1, 3]", shownPages().toString());
		// 1 px of tolerance for the halving.
		assertEquals(width100 / 2, panel(0).getPreferredSize().width, 1);
		edt(new Runnable() {
			public void run() {
				button(preview, "打印").doClick();
			}
		});
		File pdf = printed.next();
		assertEquals("pages 2 and 4", 2, PrintedPdf.pages(pdf));
		// page 2 of the grid (rows 24..47, ages 124..147) is printed at 100 %, not at the preview's 50 %
		List<String> first = PrintedPdf.numbers(pdf, 1);
		assertTrue(first.toString(), first.contains("124") && first.contains("147") && !first.contains("148"));
		edt(new Runnable() {
			public void run() {
				preview.dispatchEvent(new WindowEvent(preview, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertFalse(preview.isVisible());
		// Closing the preview resets the zoom to index 2 and the print scale to 1.0, so the next
		// preview does not open at 50 %.
		assertEquals(2, preview.getJComboBox_viewScale().getSelectedIndex());
		assertEquals(1.0, preview.printable.getPrintModel().getScalePre(), 0);
	}

	@Test
	public void gridPrintWritesEveryPageWithTheTableInsideTheMarginsAlsoInLandscape() throws Exception {
		final ScrollTableModule m = grid(80);
		// The landscape setting is stored under its own print set name so that DEFAULT stays
		// unchanged. It is removed again with null after printing.
		PrintMachinePara para = PrintControl.getPrintPara("横向");
		para.papertype.add(OrientationRequested.LANDSCAPE);// 打印设置 on a print set of its own
		PrintControl.setPrintPara(para, "横向");
		m.setPrintSetName("横向");
		edt(new Runnable() {
			public void run() {
				m.print();
			}
		});
		PrintControl.setPrintPara(null, "横向");
		File pdf = printed.next();
		// In landscape, 15 rows fit a page (ages 100..114), so 80 rows need 6 pages and the last
		// page ends at 179.
		assertEquals(6, PrintedPdf.pages(pdf));
		List<String> first = PrintedPdf.numbers(pdf, 1);
		assertTrue(first.toString(), first.contains("100") && first.contains("114") && !first.contains("115"));
		assertTrue(PrintedPdf.numbers(pdf, 6).contains("179"));
		BufferedImage page = PrintedPdf.image(pdf, 1);
		int left = 0;
		while (!PrintedPdf.ink(page, left, 0, 1, page.getHeight())) {
			left++;
		}
		// The image is 72 dpi: 10 mm is 10 / 25.4 × 72 ≈ 28 px.
		assertEquals("10 mm, as the preview shows", 28, left, 1);
	}
}
