/*
 * Checks CommonTools: the lines its main prints, turning date lists into a short form and back,
 * the shift time rule, moving selected rows in a list, merging sorted lists, and number
 * formatting. The output of main is captured from System.out and searched for the expected lines.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommonToolsTest {

	@Test
	public void mainPrintsDateRulesNumbersAndShiftChecks() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			CommonTools.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Carriage returns are removed so the expected lines match whichever line separator
		// println used.
		String text = out.toString("UTF-8").replace("\r", "");
		assertTrue(text, text.contains("\n2006年8月21,23,25,27,29,31日,9月1,2日,2007年1月3日\n"));
		assertTrue(text, text.contains("\n2006年1月1日,2007年1月2日\n"));
		assertTrue(text, text.contains("\n-11.26\n"));
		assertTrue(text, text.contains("\n一八\n"));
		// isRightTime: 夜班跨零点, 夜班当日, 白班晚于分班, 白班跨分班, 白班正常, 白班倒置
		assertTrue(text, text.contains("\ntrue\ntrue\nfalse\nfalse\ntrue\nfalse\n[1, 2, 3"));
		assertTrue(text, text.contains("\n[4, 5, 6, 1, 2, 3, 7, 8, 9, 10]\n"));// adjustList: 选择行插到当前行后
	}

	@Test
	public void dateRuleRoundTrip() {
		String dates = "2006-06-30,2006-07-03,2006-07-05,2006-08-02,2007-01-04";
		// getDateSimple writes the year once per run of dates in the same year and the month once
		// per run in the same month, and joins days of one month with commas. getDateRule must
		// rebuild the exact input from that.
		String simple = CommonTools.getDateSimple(dates);
		assertEquals("2006年6月30日,7月3,5日,8月2日,2007年1月4日", simple);
		assertEquals(dates, CommonTools.getDateRule(simple));
	}

	/** 夜班(workNum 1)：开始在白天时段内、或不足dMinute分钟都不对 */
	@Test
	public void nightShiftRejectsDaytimeStartAndShortShift() {
		// From 21:00 to 08:59 is 719 minutes, so that shift fails with a minimum of 720 and passes
		// with 30. From 21:10 to 21:30 is only 20 minutes, so it fails with 30.
		assertFalse(CommonTools.isRightTime("10:00", "01:00", 1, "21:00", 30));
		assertFalse(CommonTools.isRightTime("21:00", "08:59", 1, "21:00", 720));
		assertTrue(CommonTools.isRightTime("21:00", "08:59", 1, "21:00", 30));
		assertFalse(CommonTools.isRightTime("21:10", "21:30", 1, "21:00", 30));
	}

	/** adjustList: 当前行也被选中时, 选择行留在它原来的位置, 返回插入行 */
	@Test
	public void adjustListWithTheCurrentRowChosenKeepsItsPlace() {
		List list = new ArrayList(Arrays.asList("1", "2", "3", "4", "5", "6"));
		// Rows 1 and 3 are chosen and row 3 is also the current row. The chosen "2" therefore
		// moves down to sit just before "4", at index 2, and that index is returned.
		assertEquals(2, CommonTools.adjustList(list, new int[] { 1, 3 }, 3));
		assertEquals("[1, 3, 2, 4, 5, 6]", list.toString());
	}

	/** merginSortQueue 不丢比 destination 都大的值; floatTostr 与 intToFixLengthString 的格式设置互不影响 */
	@Test
	public void mergeKeepsTheLargestValuesAndFormatsDoNotLeak() {
		// 5 is larger than every value in the first list and must still end up last.
		assertEquals("[1, 2, 3, 5]", CommonTools.merginSortQueue(new ArrayList(Arrays.asList("1", "3")), new ArrayList(Arrays.asList("2", "5"))).toString());
		assertEquals("1.50", CommonTools.floatTostr(1.5, 2));
		assertEquals("007", CommonTools.intToFixLengthString(7, 3));
		// Formatting 1.5 again after intToFixLengthString shows that call did not change the
		// pattern floatTostr uses.
		assertEquals("1.50", CommonTools.floatTostr(1.5, 2));
	}
}
