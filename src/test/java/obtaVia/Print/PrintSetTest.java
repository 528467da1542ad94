package obtaVia.Print;

import static obtaVia.TestWindows.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JComboBox;

import obtaVia.IO.LocalFileDB;
import obtaVia.PrintSet.PrintControl;
import obtaVia.PrintSet.PrintMachinePara;
import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.MutilTable.ScrollTableModule;

/**
 * The print settings (打印设置) as a user opens them from the print preview of a grid: 设置 chooses the printer and
 * the paper in the print dialog, 页码设置 the place of the page numbers; both are kept under the print set name
 * (LocalFileDB) and used by the next preview and print.
 */
public class PrintSetTest {

	private static final String KEY = "DEFAULT";

	private PrintPreview preview;
	private final PrintedPdf printed = new PrintedPdf();
	/**
	 * Deep copy by serialization at construction. The dialogs change the stored object in place,
	 * so only a copy can restore it.
	 */
	private final byte[] saved = copy(LocalFileDB.getValue(KEY));// the dialogs change the kept settings in place

	@After
	public void cleanUp() throws Exception {
		TestWindows.disposeAll();
		// Puts the settings from before the test back, so later tests and previews see the old
		// paper and page numbers.
		LocalFileDB.setValue(new ObjectInputStream(new ByteArrayInputStream(saved)).readObject(), KEY);
		printed.delete();
	}

	private static byte[] copy(Object o) {
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(b);
			out.writeObject(o);
			out.close();
			return b.toByteArray();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	private static void edt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** clicks a button later, as a user does; the click may open a modal dialog */
	private static void clickLater(final Container c, final String text) {
		// invokeLater, because doClick on a button that opens a modal dialog returns only when the
		// dialog closes. invokeAndWait would hang the test thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				button(c, text).doClick();
			}
		});
	}

	/** waits for the shown dialog with this title */
	private static Dialog dialog(final String title) throws Exception {
		final Dialog[] found = new Dialog[1];
		// Polls at most 100 × 50 ms, about 5 s. If several dialogs match, the last one found wins.
		for (int i = 0; i < 100 && found[0] == null; i++) {
			edt(new Runnable() {
				public void run() {
					for (Window w : Window.getWindows()) {
						if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
							found[0] = (Dialog) w;
						}
					}
				}
			});
			Thread.sleep(50);
		}
		if (found[0] == null) {
			throw new AssertionError("no dialog " + title);
		}
		return found[0];
	}

	/** chooses the first item starting with the text in the first combo box that offers one */
	private static void choose(Container c, String item) {
		for (JComboBox k : TestWindows.all(c, JComboBox.class)) {
			for (int i = 0; i < k.getItemCount(); i++) {
				if (String.valueOf(k.getItemAt(i)).startsWith(item)) {
					k.setSelectedIndex(i);
					return;
				}
			}
		}
	}

	/** the longest run of dark pixels in row y */
	private static int longestInk(BufferedImage img, int y) {
		int longest = 0;
		for (int x = 0, run = 0; x < img.getWidth(); x++) {
			// Only the blue channel under 128 counts as dark. A light pixel resets the run.
			run = (img.getRGB(x, y) & 0xff) < 128 ? run + 1 : 0;
			longest = Math.max(longest, run);
		}
		return longest;
	}

	@Test
	public void paperAndPageNumberChosenInPrintSetAreKeptAndUsedByTheNextPrint() throws Exception {
		final ScrollTableModule m = PrintPreviewTest.grid(80);
		edt(new Runnable() {
			public void run() {
				preview = PrintPreviewTest.show(m);
			}
		});
		// The last-page combo offers one item per page: A4 gives 4.
		assertEquals("A4", 4, preview.getJComboBox_page2().getItemCount());

		clickLater(preview, "打印设置");
		final Dialog printSet = dialog("打印设置");
		// 设置: the print dialog with the print host's printer; the paper A5 on its page setup tab
		clickLater(printSet, "设置");
		final Dialog print = dialog("Print");
		edt(new Runnable() {
			public void run() {
				choose(print, "A5 (ISO");
			}
		});
		clickLater(print, "Print");
		// 页码设置: page numbers in the footer (页脚), centred (居中)
		for (int i = 0; i < 100 && print.isShowing(); i++) {
			Thread.sleep(50);
		}
		clickLater(printSet, "页码设置");
		final Dialog pageNum = dialog("页码");
		edt(new Runnable() {
			public void run() {
				choose(pageNum, "页脚");
				button(pageNum, "确定").doClick();
			}
		});
		edt(new Runnable() {
			public void run() {
				printSet.dispatchEvent(new WindowEvent(printSet, WindowEvent.WINDOW_CLOSING));
			}
		});
		// kept under the print set name
		PrintMachinePara para = PrintControl.getPrintPara(KEY);
		assertEquals(MediaSizeName.ISO_A5, para.papertype.get(javax.print.attribute.standard.Media.class));
		assertEquals("PDF", para.machinetype.toString());
		// Position 1 is 页脚. Position 0 is 页眉.
		assertEquals(1, para.getPageNumSet().getPosition());
		// the preview is laid out again for A5 and the next print uses it
		final int[] count = new int[1];
		// The preview is laid out again on its own, so poll until the page count rises above the 4
		// A4 pages.
		for (int i = 0; i < 100 && count[0] <= 4; i++) {
			Thread.sleep(50);
			edt(new Runnable() {
				public void run() {
					count[0] = preview.getJComboBox_page2().getItemCount();
				}
			});
		}
		final int pages = count[0];
		assertTrue(String.valueOf(pages), pages > 4);
		edt(new Runnable() {
			public void run() {
				button(preview, "打印").doClick();
			}
		});
		File pdf = printed.next();
		// A5 is 148 × 210 mm, which is 420 × 595 points at 72 points an inch.
		assertEquals("420 x 595", PrintedPdf.pageSize(pdf));
		assertEquals(pages, PrintedPdf.pages(pdf));
		// the page number (第 1 / (n) 页, drawn as shapes) is the lowest ink of the page, under the table's bottom line
		BufferedImage page = PrintedPdf.image(pdf, 1);
		int y = page.getHeight() - 1;
		while (longestInk(page, y) == 0) {
			y--;
		}
		// The page number is a short run under 40 px, unlike the table's bottom line that runs
		// across the page.
		assertTrue(longestInk(page, y) < 40);
	}

	/** 页码设置, 确定 with no print parameters stored under the print set name: the page number set shown is kept */
	@Test
	public void pageNumberSetIsKeptWhenNoPrintParametersAreStored() throws Exception {
		final PrintSet[] ps = new PrintSet[1];
		edt(new Runnable() {
			public void run() {
				ps[0] = new PrintSet();
			}
		});
		// The PrintSet constructor stored parameters, so clear them to test the case with none
		// stored.
		LocalFileDB.setValue(null, KEY);// the new PrintSet stored its parameters: none stored now
		clickLater(ps[0], "页码设置");
		final Dialog pageNum = dialog("页码");
		edt(new Runnable() {
			public void run() {
				button(pageNum, "确定").doClick();
			}
		});
		PrintMachinePara para = PrintControl.getPrintPara(KEY);
		assertNotNull(para.getPageNumSet());
		assertEquals(0, para.getPageNumSet().getPosition());// 页眉, as the dialog showed
	}
}
