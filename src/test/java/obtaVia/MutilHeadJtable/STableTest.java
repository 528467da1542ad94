/*
 * Builds an STable with an STableModel over two rows of CellData, a named text-field editor and a
 * grouped header built from a header string, then shows the table in a frame. It checks the
 * header's groups, height and painting, the model's result strings, and Tab moving between
 * editable cells. Each test calls show on the event thread and disposes the frame in finally.
 */
package obtaVia.MutilHeadJtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class STableTest {

	/**
	 * Each entry is index:parentIndex:name ended by a bar, and parent -1 marks a top-level node.
	 * Here 上半年 holds 一季度 and 三月, and 一季度 holds 一月 and 二月, which gives three header levels.
	 */
	private static final String HEADER = "0:-1:行号|1:-1:名称|2:-1:上半年|3:2:一季度|4:3:一月|5:3:二月|6:2:三月|7:-1:四月|";

	private STable table;
	private JTextField editor;
	private JFrame frame;

	private void show() {
		// Both data rows share one flag row. In the Tab test, columns flagged 1 are never edited,
		// and the columns flagged 0 are the ones editing moves between.
		String[] flag = { "1", "1", "0", "0", "0", "0" };
		CellData data = new CellData(new String[] { "行号", "名称", "一月", "二月", "三月", "四月" },
				new String[][] { { "1", "甲", "10", "20", "30", "40" }, { "2", "乙", "1", "2", "3", "45" } },
				new String[][] { flag, flag });
		table = new STable();
		table.setModel(new STableModel(data, table));
		editor = new JTextField();
		editor.setName("JTableEditor");
		table.setDefaultEditor(Object.class, new DefaultCellEditor(editor));
		SHeaderTree tree = new SHeaderTree("表头");
		tree.setRoot(HEADER);
		// getColumnGroupS turns the parsed tree into ColumnGroup objects for this table's columns.
		// They are added to the GroupableTableHeader one by one.
		Vector groups = tree.getColumnGroupS(table);
		GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();
		for (int i = 0; i < groups.size(); i++)
			header.addColumnGroup((ColumnGroup) groups.get(i));
		frame = new JFrame();
		frame.getContentPane().add(new JScrollPane(table));
		frame.setSize(500, 200);
		frame.setVisible(true);
	}

	/** 由 "序号:父序号:名称|" 串建出分组表头: 三层高, 组跨过它的列画在上层 */
	@Test
	public void groupedHeaderIsBuiltFromTheHeaderString() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				show();
				try {
					GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();
					// getColumnGroups lists a column's groups from outer to inner. Column 3 (二月)
					// sits under 上半年 and 一季度, column 4 (三月) only under 上半年, and column 5 (四月)
					// under none.
					assertEquals("[上半年, 一季度]", texts(header.getColumnGroups(table.getColumnModel().getColumn(3))));
					assertEquals("[上半年]", texts(header.getColumnGroups(table.getColumnModel().getColumn(4))));
					assertEquals("[]", texts(header.getColumnGroups(table.getColumnModel().getColumn(5))));
					// A plain JTable on the same model gives the height of one header level, and
					// the grouped header must be exactly three of them.
					int level = new JTable(table.getModel()).getTableHeader().getPreferredSize().height;
					assertEquals(3 * level, header.getPreferredSize().height);

					// validate lays out the frame, so the header has a real width and height
					// before it is painted into an image.
					frame.validate();
					BufferedImage img = new BufferedImage(header.getWidth(), header.getHeight(), BufferedImage.TYPE_INT_RGB);
					header.paint(img.getGraphics());
					Rectangle first = header.getHeaderRect(2);
					Rectangle last = header.getHeaderRect(4);
					// The centre is taken across columns 2 to 4, the leaf columns under 上半年, so
					// that label should have ink there in the top band.
					int groupCenter = (first.x + last.x + last.width) / 2;
					assertTrue("上半年 drawn on the top level", ink(img, groupCenter - 15, groupCenter + 15, 2, level - 2));
					Rectangle rowNo = header.getHeaderRect(0);
					// 行号 has no parent, so its cell fills every level. The top band above it must
					// be blank, and its text must show in the second band.
					assertFalse("行号 spans all levels", ink(img, rowNo.x + 3, rowNo.x + rowNo.width - 3, 2, level - 2));
					assertTrue(ink(img, rowNo.x + 3, rowNo.x + rowNo.width - 3, level + 2, 2 * level - 2));

					// getResult joins row, column and value with & for each cell from column 2 on,
					// numbering both from 1; for example 1&1&10 is row 1, first value column, 10.
					// getActualResult keeps only the 二月 and 四月 values, renumbered as columns 1 and
					// 2.
					assertEquals("1&1&10&1&2&20&1&3&30&1&4&40&2&1&1&2&2&2&2&3&3&2&4&45", table.getModel() instanceof STableModel
							? ((STableModel) table.getModel()).getResult() : null);
					assertEquals("1&1&20&1&2&40&2&1&2&2&2&45", ((STableModel) table.getModel()).getActualResult());
				} finally {
					frame.dispose();
				}
			}
		});
	}

	/** 选中格即开始编辑; Tab 跳到下一个可编辑格, 到尾回到头, Shift+Tab 往回跳 */
	@Test
	public void tabMovesToTheNextEditableCell() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				show();
				try {
					// Selecting a cell is enough to start editing when the cell is editable:
					// column 1 stays unedited, while column 5 starts an edit.
					table.changeSelection(0, 1, false, false);
					assertFalse(table.isEditing());
					table.changeSelection(1, 5, false, false);
					assertTrue(table.isEditing());
					// Tab from the last editable cell, row 1 column 5, wraps to the first editable
					// cell, row 0 column 2. Shift+Tab from there goes back to row 1 column 5.
					NeuFocusManager manager = new NeuFocusManager(table);
					manager.processKeyEvent(editor, new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_TAB, '\t'));
					assertEquals(0, table.getEditingRow());
					assertEquals(2, table.getEditingColumn());
					manager.processKeyEvent(editor, new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_MASK,
							KeyEvent.VK_TAB, '\t'));
					assertEquals(1, table.getEditingRow());
					assertEquals(5, table.getEditingColumn());
				} finally {
					frame.dispose();
				}
			}
		});
	}

	/**
	 * Returns the groups' texts in the Vector's order, formatted as [a, b], or [] when there are
	 * none.
	 */
	private static String texts(Vector groups) {
		Vector names = new Vector();
		for (int i = 0; i < groups.size(); i++)
			names.add(((ColumnGroup) groups.get(i)).getText());
		return names.toString();
	}

	/**
	 * Returns true at the first pixel in the half-open box x0..x1-1, y0..y1-1 whose red, green and
	 * blue add up to less than 200, that is, a dark pixel.
	 */
	private static boolean ink(BufferedImage img, int x0, int x1, int y0, int y1) {
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++) {
				int rgb = img.getRGB(x, y);
				if (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff) < 200)
					return true;
			}
		return false;
	}
}
