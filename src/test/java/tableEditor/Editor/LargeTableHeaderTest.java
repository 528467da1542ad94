package tableEditor.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;

/**
 * LargeTableHeader.saveToDatabase numbers its small headers, Lth.readLTH puts each in the slot of its number.
 */
public class LargeTableHeaderTest {

	private final List<Integer> thids = new ArrayList<Integer>();
	private final List<Integer> lthids = new ArrayList<Integer>();

	@After
	public void clean() throws Exception {
		UserActions.deleteRows("p_large_th", "lthid", lthids);
		UserActions.deleteRows("p_lth_des", "lthid", lthids);
		UserActions.deleteRows("p_th", "thid", thids);
		UserActions.deleteRows("p_th_node", "thid", thids);
		UserActions.deleteRows("p_th_weight", "thid", thids);
	}

	/** saves a w x h large header with small headers at these places and reads it back with Lth */
	private Set<String> saveAndRead(int w, int h, int[][] places) {
		// Node 0 is the large header itself, so it is given the same size as the page.
		LargeTableHeader lth = new LargeTableHeader(-1);
		lth.width = w;
		lth.height = h;
		((LargeTableHeaderNode) lth.node_list.elementAt(0)).width = w;
		((LargeTableHeaderNode) lth.node_list.elementAt(0)).height = h;
		for (int[] p : places) {
			TableHeader th = new TableHeader(1, 2, 30, 40);
			assertTrue(th.saveToDatabase(DBDeal.getConnection()));
			thids.add(th.getid());
			// Each small header becomes an 80 x 30 node at its place.
			lth.node_list.addElement(new LargeTableHeaderNode(p[0], p[1], 80, 30, th.getid(), ""));
		}
		assertTrue(lth.saveToDatabase(DBDeal.getConnection()));
		lthids.add(lth.getThid());

		Lth read = Lth.readLTH(DBDeal.getConnection(), lth.getThid(), 0, 0);
		// Lth must return exactly one slot per saved small header.
		assertEquals(places.length, read.ths.length);
		// Start points are compared as a set, so the test does not depend on slot order. A slot
		// left empty because two headers shared a number fails the check just below.
		Set<String> starts = new HashSet<String>();
		for (Th th : read.ths) {
			assertNotNull("every small header has its own slot", th);
			starts.add(th.getStartX() + "," + th.getStartY());
		}
		return starts;
	}

	/**
	 * Each case includes two headers on one line, which must not be given the same number.
	 */
	@Test
	public void smallHeadersOnOneLineEachGetTheirOwnNumber() {
		// a tall page numbers them top to bottom: these two share start_y
		assertEquals(new HashSet<String>(Arrays.asList("20,20", "200,20", "20,100")),
				saveAndRead(400, 400, new int[][] { { 20, 20 }, { 200, 20 }, { 20, 100 } }));
		// a wide page numbers them left to right: these two share start_x
		assertEquals(new HashSet<String>(Arrays.asList("20,20", "20,100")),
				saveAndRead(600, 200, new int[][] { { 20, 20 }, { 20, 100 } }));
	}
}
