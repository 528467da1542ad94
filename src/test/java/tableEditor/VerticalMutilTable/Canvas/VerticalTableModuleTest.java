package tableEditor.VerticalMutilTable.Canvas;

import static obtaVia.Print.PrintedPdf.ink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import obtaVia.TestWindows;

import org.junit.After;
import org.junit.Test;

import tableEditor.Editor.TableHeader;
import tableEditor.MutilTable.GridTemplates;
import tableEditor.VerticalMutilTable.TestDto;
import tableEditor.VerticalMutilTable.DataShare.DataShare;
import tableEditor.VerticalMutilTable.Object.TableCell;
import tableEditor.VerticalMutilTable.Object.TitleNode;
import tableEditor.VerticalMutilTable.Print.PrintDeal;
import tableEditor.VerticalMutilTable.impl.TitleNodeShow;

/**
 * VerticalTableModule shows TestDto trains under a row-header template made in TableHeaderEditor (labels on the
 * left, the TestDto codes in the right column): one column per train, colCapacity columns per group, the groups
 * one under the other with the row gap and, with setOffset, every second group staggered up by the offset height;
 * its PrintDeal draws the pages with the title block over them.
 */
public class VerticalTableModuleTest {

	/**
	 * LABELS[i] and CODES[i] share row i, so both arrays must keep the same length; CODES.length
	 * is the number of cells per train.
	 */
	static final String[] LABELS = { "车次", "车型", "始发站", "广州", "东莞", "深圳", "到站" };
	static final String[] CODES = { "cc", "cx", "startStation", "guangzhou", "dongguan", "shenzhen", "stopStation" };

	@After
	public void disposeWindows() throws Exception {
		TestWindows.disposeAll();
	}

	/** 7 rows of 20 x 2 columns of 60: the label, then the code */
	static Hashtable timetable() {
		TableHeader th = new TableHeader(7, 2, 20, 60);
		Vector nodes = new Vector();
		for (int i = 0; i < LABELS.length; i++) {
			// The label goes in column 0 and the code in column 1 of row i.
			nodes.add(GridTemplates.node(0, i, 0, i, LABELS[i], ""));
			nodes.add(GridTemplates.node(1, i, 1, i, "", CODES[i]));
		}
		th.setNode_list(nodes);
		th.setName("广深线时刻表");
		th.calculateNode();
		return GridTemplates.tableDb(th, 1);
	}

	private static List trains(int n) {
		List list = new ArrayList();
		for (int i = 1; i <= n; i++) {
			TestDto dto = new TestDto();
			dto.setCc("T" + i);
			dto.setCx("25K");
			dto.setStartStation("广州东");
			dto.setGuangzhou("08:" + (10 + i));
			dto.setDongguan("08:" + (40 + i));
			dto.setShenzhen("09:" + (10 + i));
			dto.setStopStation("九龙");
			list.add(dto);
		}
		return list;
	}

	private static VerticalTableModule show(List data, int colCapacity, boolean offset) throws Exception {
		final VerticalTableModule module = new VerticalTableModule(timetable(), 1, 10, 10, data);
		module.setColCapacity(colCapacity);
		module.setRowGap(20);
		module.setOffset(offset);
		module.setOffsetHeight(10);
		module.setOffsetCycle(2);
		module.setDefaultFont(new Font("Dialog", Font.PLAIN, 12));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				module.fireTableDataChange();
				JFrame frame = new JFrame("时刻表");
				frame.getContentPane().add(module);
				frame.setSize(500, 500);
				frame.setVisible(true);
			}
		});
		// Wait up to 5 s until the shared DataShare has a body width, i.e. the body has been laid
		// out.
		for (int i = 0; i < 100 && DataShare.getInstance().getBodyWidth() == 0; i++) {
			Thread.sleep(50);
		}
		return module;
	}

	private static TableCell cell(int object, int row) {
		// Cells are stored train by train, CODES.length each: train 4, row 4 is index 3 × 7 + 4 =
		// 25.
		return (TableCell) DataShare.getInstance().getCells().get(object * CODES.length + row);
	}

	@Test
	public void oneColumnPerTrainInStaggeredGroups() throws Exception {
		VerticalTableModule module = show(trains(5), 2, true);
		assertEquals(60, module.getColWidth());
		// 5 trains × 7 codes = 35 cells.
		assertEquals(5 * CODES.length, DataShare.getInstance().getCells().size());
		// train 3 starts the second group: first column, one group (header height + row gap) down, staggered up by 10
		int group = module.getTableHead().getHeight() + 20;
		assertEquals("T3", cell(2, 0).getText());
		assertEquals(1, cell(2, 0).getGroupIndex());
		// T3 is the first column of its group, so x is 0.
		assertEquals(0, cell(2, 0).getX());
		int top = module.getThNode("cc").getY1();
		assertEquals(top + group - 10, cell(2, 0).getY());
		assertEquals("08:44", cell(3, 4).getText());// train 4, 东莞
		// Train 4 is the second column of group 1: x = 60.
		assertEquals(60, cell(3, 4).getX());
		assertEquals(module.getThNode("dongguan").getY1() + group - 10, cell(3, 4).getY());
		// train 5: third group, a whole cycle down, staggered by the one step before it
		assertEquals(top + 2 * group - 10, cell(4, 0).getY());
		// the header canvas shows the labels only, the body two columns
		assertEquals(10 + 60 + 1, module.getRowHeader().getView().getPreferredSize().width);
		// Two columns of 60 plus 1 gives 121, while the header is 10 + 60 + 1 = 71.
		assertEquals(2 * 60 + 1, module.getViewport().getView().getPreferredSize().width);

		// the body draws its cells: the column of train 3 has ink where its cells are
		final BufferedImage body = new BufferedImage(121, 500, BufferedImage.TYPE_INT_RGB);
		final javax.swing.JComponent view = (javax.swing.JComponent) module.getViewport().getView();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Graphics2D g = body.createGraphics();
				view.paint(g);
				g.dispose();
			}
		});
		assertTrue(ink(body, 5, 162, 50, 16));
		// The second column of the third group would hold a sixth train; with five trains it stays
		// empty.
		assertFalse(ink(body, 65, 330, 50, 100));// no 6th train
	}

	@Test
	public void printDealPagesCarryTheTitleBlock() throws Exception {
		// Thirty trains in groups of two, without offset, so there is more than one page.
		show(trains(30), 2, false);
		TitleNode title = new TitleNode("广深线列车时刻表");
		title.setTitleNodeShow(new TitleNodeShow() {
			public boolean isShowPageNum() {
				return true;
			}

			public String getLeftString() {
				return "2026-12-10";
			}

			public Font getLeftStringFont() {
				return new Font("Dialog", Font.PLAIN, 10);
			}

			public String getRightString() {
				return "单位: 时分";
			}

			public Font getRightStringFont() {
				return new Font("Dialog", Font.PLAIN, 10);
			}
		});
		DataShare.getInstance().setTitleNode(title);
		PrintDeal printDeal = new PrintDeal();
		int pages = printDeal.getPagesCount();
		assertTrue(pages > 1);
		BufferedImage first = page(printDeal, 0);
		BufferedImage second = page(printDeal, 1);
		assertTrue(ink(first, 0, 0, 240, 30));// title block
		assertFalse(same(first, second, 0, 30));// （一） / （二）
		assertTrue(ink(first, 0, 30, 60, 140));// row header
		assertTrue(ink(second, 60, 30, 120, 140));// the trains of the second page
		assertTrue(ink(page(printDeal, pages - 1), 60, 30, 120, 20));
	}

	private static BufferedImage page(PrintDeal printDeal, int pageIndex) {
		// Each page is drawn on a white 300 × 900 image with a black pen; pageIndex counts from 0.
		BufferedImage img = new BufferedImage(300, 900, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = img.createGraphics();
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, img.getWidth(), img.getHeight());
		g2.setColor(Color.BLACK);
		printDeal.printCurrentPage(g2, pageIndex);
		g2.dispose();
		return img;
	}

	private static boolean same(BufferedImage a, BufferedImage b, int y, int h) {
		// Compares full-width rows y to y + h - 1; b must be at least as wide and tall as the
		// band.
		for (int j = y; j < y + h; j++) {
			for (int i = 0; i < a.getWidth(); i++) {
				if (a.getRGB(i, j) != b.getRGB(i, j)) {
					return false;
				}
			}
		}
		return true;
	}
}
