/*
 * Builds a ScrollTableModule of three rows from GridTemplates template 21 and exports its
 * TableCanvas to a temporary .xls, which is read back with jxl's Workbook. People supplies both
 * the rows and the colour and font renderers, so column 1 carries a format unlike the other
 * columns, and the export tests check values and formats. Other tests send mouse events at
 * computed cell points, clear an Integer cell, inspect the cells laid out for a print page, and
 * load data into a grid built from one template.
 */
package tableEditor.MutilTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.Vector;

import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Colour;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tableEditor.Impl.TableColorRender;
import tableEditor.Impl.TableFontRender;

/**
 * Exporting the grid to Excel: the .xls read back with jxl holds the grid's values in the grid's cells, with the
 * cells' colours and fonts.
 */
public class TableCanvasTest {

	/** rows whose 年龄 column is drawn bold, 14 point, dark red on pale yellow */
	public static class People implements TableColorRender, TableFontRender {
		public List people = new Vector();

		/**
		 * Only column 1 gets the dark red on pale yellow, bold 14 point; every other column is
		 * black on white, plain 12 point.
		 */
		public Color getForeColor(int row, int col, Object value) {
			return col == 1 ? new Color(130, 0, 0) : Color.BLACK;
		}

		public Color getBackColor(int row, int col, Object value) {
			return col == 1 ? new Color(255, 255, 150) : Color.WHITE;
		}

		public Font getFont(int row, int col, Object value) {
			return col == 1 ? new Font("Dialog", Font.BOLD, 14) : new Font("Dialog", Font.PLAIN, 12);
		}
	}

	/** a row whose 年龄 is an Integer */
	public static class Aged {
		public String name = "张三";
		public Integer age = 30;
		public String city = "北京";
	}

	private ScrollTableModule grid;
	private File xls;

	@Before
	public void build() throws Exception {
		People data = new People();
		data.people.add(new GridTemplates.Person("张三", "30", "北京"));
		data.people.add(new GridTemplates.Person("李四", "41", "上海"));
		data.people.add(new GridTemplates.Person("王五", "25", "深圳"));
		// Template 21 from GridTemplates.persons(), under the same id the constructor is given.
		// The size and reFresh lay the canvas out before any export or mouse event.
		grid = new ScrollTableModule(data, GridTemplates.tableDb(GridTemplates.persons(), 21), 21, 1, 1);
		grid.setSize(400, 300);
		grid.getTable().reFresh();
		xls = File.createTempFile("grid", ".xls");
	}

	@After
	public void clean() {
		xls.delete();
	}

	private Sheet read() throws Exception {
		return Workbook.getWorkbook(xls).getSheet(0);
	}

	@Test(timeout = 10000) // a failed export shows a modal warning
	public void wholeTableLandsInTheSameCells() throws Exception {
		// jxl's getCell takes the column first, then the row: (1, 1) is 李四's age 41 and (2, 2) is
		// 王五's city 深圳. Three rows means no heading row is written.
		grid.getTable().exportTableToXls(xls.getPath(), "人员");
		Sheet sheet = read();
		assertEquals(3, sheet.getRows());
		assertEquals(3, sheet.getColumns());
		assertEquals("张三", sheet.getCell(0, 0).getContents());
		assertEquals("41", sheet.getCell(1, 1).getContents());
		assertEquals("深圳", sheet.getCell(2, 2).getContents());
		jxl.format.CellFormat f = sheet.getCell(1, 0).getCellFormat();
		assertEquals(14, f.getFont().getPointSize());
		// In jxl, 700 is the bold weight and 400 the normal one. The column-1 cell carries the
		// renderer's bold dark red, while cell (0, 0) is plain black.
		assertEquals(700, f.getFont().getBoldWeight());
		assertEquals(Colour.DARK_RED, f.getFont().getColour());
		assertEquals(400, sheet.getCell(0, 0).getCellFormat().getFont().getBoldWeight());
		assertEquals(Colour.BLACK, sheet.getCell(0, 0).getCellFormat().getFont().getColour());
	}

	/** a press, a drag and a release on the canvas, as the mouse does them */
	private void drag(int fromRow, int fromCol, int toRow, int toCol) {
		// The test places cell (row, col) at x = 41 + 80 × col, y = 15 + 30 × row; for example,
		// row 1, column 2 is (201, 45).
		TableCanvas t = grid.getTable();
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 41 + 80 * fromCol, 15 + 30 * fromRow, 1, false,
				MouseEvent.BUTTON1));
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK, 41 + 80 * toCol, 15 + 30 * toRow, 0, false,
				MouseEvent.BUTTON1));
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, 41 + 80 * toCol, 15 + 30 * toRow, 1, false,
				MouseEvent.BUTTON1));
	}

	@Test(timeout = 10000) // a failed export shows a modal warning
	public void selectionDraggedAnyWayLandsFromTheTopLeftCell() throws Exception {
		grid.getTable().setDragAllow(true);
		// Each drag spans rows 0–1 and columns 1–2, starting from a different corner, so every
		// export must give the same 2 × 2 block.
		int[][] drags = { { 0, 1, 1, 2 }, { 0, 2, 1, 1 }, { 1, 1, 0, 2 }, { 1, 2, 0, 1 } };
		for (int i = 0; i < drags.length; i++) {
			drag(drags[i][0], drags[i][1], drags[i][2], drags[i][3]);
			grid.getTable().exportDragSelectCellsToXls(xls.getPath(), "选中");
			Sheet sheet = read();
			String way = "drag " + i;
			assertEquals(way, 2, sheet.getRows());
			assertEquals(way, 2, sheet.getColumns());
			// The block's top left is row 0, column 1, so A1 holds 张三's age 30 and B1 his city,
			// and the second sheet row holds 李四's.
			assertEquals(way, "30", sheet.getCell(0, 0).getContents());
			assertEquals(way, "北京", sheet.getCell(1, 0).getContents());
			assertEquals(way, "41", sheet.getCell(0, 1).getContents());
			assertEquals(way, "上海", sheet.getCell(1, 1).getContents());
			assertTrue(way, sheet.getCell(0, 0).getCellFormat().getBackgroundColour() != Colour.WHITE);
		}
	}

	@Test(timeout = 10000)
	public void clickBelowTheLastRowSelectsNothing() {
		TableCanvas t = grid.getTable();
		// y = 15 + 30 × 3 = 105 is where a fourth row would lie, below the three rows.
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 41, 15 + 30 * 3, 1, false, MouseEvent.BUTTON1));
		assertEquals(0, t.getSelectedRows().length);
	}

	@Test(timeout = 10000)
	public void clearedIntegerCellBecomesNull() {
		People data = new People();
		Aged row = new Aged();
		data.people.add(row);
		// Template 22 over an Aged row: clearing column 1 with an empty string sets the Integer
		// field to null.
		new ScrollTableModule(data, GridTemplates.tableDb(GridTemplates.persons(), 22), 22, 1, 1).getTable().modifyValue(0, 1, ""); // as 删除 does
		assertNull(row.age);
	}

	/** the cells laid out for printing keep their column, so their default colour and font are the column's */
	@Test(timeout = 10000)
	public void printedCellsKeepTheirColumn() {
		DataDeal dd = grid.getTable().getDataDeal();
		dd.createPageMapTableCells();
		// Print page "0"; the cell whose data equals row 1, column 1 of the row set must keep
		// column code age. The last match wins, and with no match code stays null, so the test
		// fails.
		List cells = (List) dd.getPageMapTableCells().get("0");
		TableCell original = ((TableRow) dd.getTableRowSet().get(1)).getTableCell(1);
		String code = null;
		for (int i = 0; i < cells.size(); i++)
			if (((TableCell) cells.get(i)).getCellData().equals(original.getCellData()))
				code = ((TableCell) cells.get(i)).getColCode();
		assertEquals("age", code);
	}

	/** a grid built from the editor's template (no connection, no file store) takes new data on that template */
	@Test(timeout = 10000)
	public void gridFromTheEditorTakesNewData() {
		People data = new People();
		data.people.add(new GridTemplates.Person("赵六", "50", "天津"));
		// Only the template, taken from the table by its key "23". changeTableModel then loads
		// grid's table object, whose three rows replace the single 赵六 row.
		ScrollTableModule fromEditor = new ScrollTableModule(data, GridTemplates.tableDb(GridTemplates.persons(), 23).get("23"));
		fromEditor.getTable().changeTableModel(23, grid.getTable().getTableObj());
		assertEquals(3, fromEditor.getTable().getDataDeal().getTableBodyData().size());
	}
}
