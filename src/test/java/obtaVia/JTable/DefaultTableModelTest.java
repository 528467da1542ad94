/*
 * Checks that DefaultTableModel reports the column names it is built with. It also checks that
 * setValue replaces columns and rows in a way that a JTable already built on the model notices.
 */
package obtaVia.JTable;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.JTable;

import org.junit.Test;

public class DefaultTableModelTest {

	/** 表头显示给定的列名; setValue 换了列和行, 已挂上的表格跟着换 */
	@Test
	public void tableShowsTheGivenColumnsAndFollowsSetValue() {
		DefaultTableModel model = new DefaultTableModel(new String[] { "姓名", "金额" },
				Arrays.asList(Arrays.asList("张三", "1.00")));
		JTable table = new JTable(model);
		assertEquals("姓名", table.getColumnName(0));
		model.setValue(new String[] { "站名", "车次", "时刻" },
				Arrays.asList(Arrays.asList("北京", "K117", "8:00"), Arrays.asList("天津", "K117", "8:40")));
		// Both the column count and the header name are read from the JTable, whose column model
		// only changes if setValue tells its listeners that the structure changed.
		assertEquals(3, table.getColumnCount());
		assertEquals("时刻", table.getColumnName(2));
		assertEquals("8:40", table.getValueAt(1, 2));
	}
}
