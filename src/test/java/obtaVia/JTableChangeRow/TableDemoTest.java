/*
 * Builds TableDemo, finds the TableDemoFrame it opens among all frames, and checks the first
 * JTable in it. Notes longer than 20 GBK bytes continue on following rows with an empty name, and
 * the split keeps whole Chinese characters. An empty line inside a note stays as its own row.
 */
package obtaVia.JTableChangeRow;

import static obtaVia.TestWindows.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JTable;

import org.junit.Test;

public class TableDemoTest {

	@Test
	public void longNotesAreWrappedIntoRowsOfTwentyGbkBytes() throws Exception {
		new TableDemo();
		TableDemoFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof TableDemoFrame)
				frame = (TableDemoFrame) f;
		assertNotNull(frame);
		try {
			JTable table = all(frame, JTable.class).get(0);
			assertEquals("ZhangSan", table.getValueAt(0, 0));
			assertEquals("中华人民共和国", table.getValueAt(0, 3));
			// 第二行 "1234567890中华人民China,共和国CN中华人民" 按 20 字节拆, 汉字不拆开
			assertEquals("", table.getValueAt(1, 0));
			// In GBK a digit or Latin letter takes one byte and a Chinese character two: 10
			// digits, 4 characters (8 bytes) and "Ch" make 20.
			assertEquals("1234567890中华人民Ch", table.getValueAt(1, 3));
			// "ina," (4), 共和国 (6), "CN" (2) and 中华人民 (8) again fill exactly 20 bytes.
			assertEquals("ina,共和国CN中华人民", table.getValueAt(2, 3));
			assertEquals("共", table.getValueAt(3, 3)); // 无空行
			for (int r = 0; r < table.getRowCount(); r++)
				assertTrue(((String) table.getValueAt(r, 3)).getBytes("GBK").length <= 20);
			assertEquals("第四行", table.getValueAt(find(table, "张三") + 3, 3)); // 空行留着
		} finally {
			frame.dispose();
		}
	}

	private static int find(JTable table, String name) {
		for (int r = 0; r < table.getRowCount(); r++)
			if (name.equals(table.getValueAt(r, 0)))
				return r;
		return -1;
	}
}
