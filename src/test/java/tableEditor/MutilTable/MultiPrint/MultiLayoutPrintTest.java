package tableEditor.MutilTable.MultiPrint;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import tableEditor.Impl.DynamicTableHead;
import tableEditor.MutilTable.GridTemplates;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.MutilTable.TableCanvas;
import tableEditor.Object.DataClass;

/**
 * The page layout of several grids: all on one page downwards (VER), five to a page across (HOR), each page drawn
 * with the heads of its own grids.
 */
public class MultiLayoutPrintTest {

	private final List<Integer> headsDrawn = new ArrayList<Integer>();

	/** seven grids; each grid's head is a DynamicTableHead that notes its grid's number when drawn */
	private final Hashtable tableDb = GridTemplates.tableDb(GridTemplates.persons(), 31);

	private Vector grids() {
		Vector grids = new Vector();
		// Seven grids: downwards they all fit one page, and across at five a page they take two,
		// holding 5 and 2.
		for (int k = 0; k < 7; k++) {
			DataClass data = new DataClass();
			data.addData(new GridTemplates.Person("人" + k, String.valueOf(k), "城"));
			final TableCanvas table = new ScrollTableModule(data, tableDb, 31, 1, 1).getTable();
			// A final copy of k for the anonymous head to record.
			final int number = k;
			table.setDynamicTableHead(new DynamicTableHead() {
				public void paintTableHead(Graphics g) {
					headsDrawn.add(number);
				}

				public int getHeadWidth() {
					return table.getTableWidth();
				}

				public int getHeadHeight() {
					return table.getTempleteHeadHeight();
				}

				public int getBegX() {
					return 0;
				}

				public int getBegY() {
					return 0;
				}
			});
			table.setDrawPrintChangeDynamicTableHead(false); // a head drawn as a later page's would be left out
			grids.add(table);
		}
		return grids;
	}

	private void draw(MultiLayoutPrint print, int page) {
		// The image is only a target to draw on; what is checked is which heads were drawn.
		BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		print.printCurrentPage(g, page);
		g.dispose();
	}

	@Test
	public void downwardsAllGridsOnOnePageAcrossFiveToAPage() {
		MultiLayoutPrint print = new MultiLayoutPrint(grids());
		print.setPrintDirection(MultiLayoutPrint.PRINT_DIRECTION_VER);
		assertEquals(1, print.getPagesCount());
		draw(print, 0);
		assertEquals("[0, 1, 2, 3, 4, 5, 6]", headsDrawn.toString());
		// Downwards the page height is the whole print border's height.
		assertEquals(print.getPrintBorder().getHeight(), print.getPrintPageHeight());

		// Cleared between draws so each check sees the heads of one page only.
		headsDrawn.clear();
		print.setPrintDirection(MultiLayoutPrint.PRINT_DIRECTION_HOR);
		print.setTableHeadId(tableDb, 31); // the main head above the grids
		// Seven grids at five a page: 7 / 5 rounded up gives 2 pages.
		assertEquals(2, print.getPagesCount());
		draw(print, 0);
		assertEquals("each grid's head is drawn as a first page's head", "[0, 1, 2, 3, 4]", headsDrawn.toString());
		headsDrawn.clear();
		draw(print, 1);
		assertEquals("[5, 6]", headsDrawn.toString());
	}
}
