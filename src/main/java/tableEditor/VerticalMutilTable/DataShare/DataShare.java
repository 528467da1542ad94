/*
 * Holds the settings and layout state of the vertical table in one lazily created singleton, so
 * every component that calls getInstance reads and writes the same values. Callers store
 * configuration here, such as column capacity and width, row gap, renderers, the default font,
 * offsets and print options, along with values such as start coordinates, header and body widths
 * and table height that other code sets and reads. The table data, the code-to-row-node map and
 * the cell vector are created empty on first access, so their getters never return null. The row
 * node list and the renderers have no such default and may be null.
 */
package tableEditor.VerticalMutilTable.DataShare;

import java.awt.Font;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import tableEditor.Editor.Th;
import tableEditor.Impl.CellBorderRender;
import tableEditor.Impl.TableAlginRender;
import tableEditor.Impl.TableColorRender;
import tableEditor.Impl.TableFontRender;
import tableEditor.VerticalMutilTable.Object.TitleNode;

/**
 * 数据共享
 */
public class DataShare {
	/**
	 * Created by the first getInstance call and reused afterwards; the private constructor leaves
	 * no other way to obtain one.
	 */
	private static DataShare instance = null;
	
	private int begX = 0;
	
	private int begY = 0;
	
	private Th th = null;
	
	private ArrayList rowNodes = null;
	
	private LinkedHashMap codeMapRowNode = null;
	
	private int tableHeigth = 0;
	
	private int rowHeadWidth = 0;
	
	private int bodyWidth = 0;
	
	/**
	 * Number of data items per row; getRows divides the data size by it, so it must be positive.
	 */
	private  int colCapacity = 35;
	
	private int rowGap = 20;
	
	private int colWidth = 40;
	
	private int remainWidth = 0;
	
	private List tableData = null;
	
	private Vector cells = null;
	
	private TitleNode titleNode = null;
	
	private TableColorRender tableColorRender = null;
	
	private TableFontRender tableFontRender = null;
	
	private TableAlginRender tableAlginRender = null;
	
	private CellBorderRender cellBorderRender = null;
	
	private Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	
	private String[] rowHeadPrintText = null;
	
	private boolean isPrintKeepRowHead = true;
	
	private boolean isDotLine = false;
	
	private int offsetHeight = 0;
	
	private boolean isOffset = false;
	
	private int offsetCycle = 1;
	
	private int printPagesCount = 0;
	
	private int pageCapacity = 0;
	
	private DataShare() {}
	
	public static DataShare getInstance() {
		if (instance == null) instance = new DataShare();
		return instance;
	}
	
	public Font getDefaultFont() {
		return defaultFont;
	}

	public void setDefaultFont(Font defaultFont) {
		this.defaultFont = defaultFont;
	}
	
	public int getColCapacity() {
		return colCapacity;
	}

	public void setColCapacity(int colCapacity) {
		this.colCapacity = colCapacity;
	}

	public int getRowGap() {
		return rowGap;
	}

	public void setRowGap(int rowGap) {
		this.rowGap = rowGap;
	}
	
	public void setColWidth(int colWidth) {
		this.colWidth = colWidth;
	}
	
	public int getColWidth() {
		return colWidth;
	}

	public int getRemainWidth() {
		return remainWidth;
	}

	public void setRemainWidth(int remainWidth) {
		this.remainWidth = remainWidth;
	}
	
	/**
	 * Returns ceil(size / colCapacity), computed in double so the division rounds up: with 70
	 * items and a capacity of 35 it gives 2, and with 71 it gives 3. Null or empty data still
	 * counts as one row. A zero capacity makes the quotient infinite, and the int cast then yields
	 * Integer.MAX_VALUE.
	 */
	public int getRows() {
		if (tableData == null || tableData.isEmpty()) return 1;
		return (int)Math.ceil(tableData.size() * 1.000d / colCapacity);
	}

	/**
	 * Replaces a null list with a new empty one and keeps it, so later callers all get that same
	 * list.
	 */
	public List getTableData() {
		if (tableData == null) tableData = new ArrayList();
		return tableData;
	}

	public void setTableData(List tableData) {
		this.tableData = tableData;
	}

	public int getBegX() {
		return begX;
	}

	public void setBegX(int begX) {
		this.begX = begX;
	}

	public int getBegY() {
		return begY;
	}

	public void setBegY(int begY) {
		this.begY = begY;
	}

	public int getBodyWidth() {
		return bodyWidth;
	}

	public void setBodyWidth(int bodyWidth) {
		this.bodyWidth = bodyWidth;
	}

	public int getRowHeadWidth() {
		return rowHeadWidth;
	}

	public void setRowHeadWidth(int rowHeadWidth) {
		this.rowHeadWidth = rowHeadWidth;
	}

	/**
	 * Unlike the data, the map and the cells, this list is not created on demand and stays null
	 * until setRowNodes is called.
	 */
	public ArrayList getRowNodes() {
		return rowNodes;
	}

	public void setRowNodes(ArrayList rowNodes) {
		this.rowNodes = rowNodes;
	}
	
	/**
	 * Creates an empty insertion-ordered map on first use; there is no setter, so callers fill the
	 * returned map directly.
	 */
	public LinkedHashMap getCodeMapRowNode() {
		if (codeMapRowNode == null) codeMapRowNode = new LinkedHashMap();
		return codeMapRowNode;
	}

	public Th getTh() {
		return th;
	}

	public void setTh(Th th) {
		this.th = th;
	}

	public int getTableHeigth() {
		return tableHeigth;
	}

	public void setTableHeigth(int tableHeigth) {
		this.tableHeigth = tableHeigth;
	}

	/**
	 * Created on demand in the same way as the map; the Vector has no setter and is shared by
	 * reference.
	 */
	public Vector getCells() {
		if (cells == null) cells = new Vector();
		return cells;
	}

	public TableColorRender getTableColorRender() {
		return tableColorRender;
	}

	public void setTableColorRender(TableColorRender tableColorRender) {
		this.tableColorRender = tableColorRender;
	}

	public TableFontRender getTableFontRender() {
		return tableFontRender;
	}

	public void setTableFontRender(TableFontRender tableFontRender) {
		this.tableFontRender = tableFontRender;
	}

	public TableAlginRender getTableAlginRender() {
		return tableAlginRender;
	}

	public void setTableAlginRender(TableAlginRender tableAlginRender) {
		this.tableAlginRender = tableAlginRender;
	}

	public CellBorderRender getCellBorderRender() {
		return cellBorderRender;
	}

	public void setCellBorderRender(CellBorderRender cellBorderRender) {
		this.cellBorderRender = cellBorderRender;
	}

	public TitleNode getTitleNode() {
		return titleNode;
	}

	public void setTitleNode(TitleNode titleNode) {
		this.titleNode = titleNode;
	}

	public boolean isPrintKeepRowHead() {
		return isPrintKeepRowHead;
	}

	public void setPrintKeepRowHead(boolean isPrintKeepRowHead) {
		this.isPrintKeepRowHead = isPrintKeepRowHead;
	}

	public String[] getRowHeadPrintText() {
		return rowHeadPrintText;
	}

	public void setRowHeadPrintText(String[] rowHeadPrintText) {
		this.rowHeadPrintText = rowHeadPrintText;
	}

	public boolean isDotLine() {
		return isDotLine;
	}

	public void setDotLine(boolean isDotLine) {
		this.isDotLine = isDotLine;
	}

	public int getOffsetHeight() {
		return offsetHeight;
	}

	public void setOffsetHeight(int offsetHeight) {
		this.offsetHeight = offsetHeight;
	}
	
	public void setOffset(boolean isOffset) {
		this.isOffset = isOffset;
	}
	
	public boolean isOffset() {
		return isOffset;
	}
	
	public int getOffsetCycle() {
		return offsetCycle;
	}
	
	public void setOffsetCycle(int offsetCycle) {
		this.offsetCycle = offsetCycle;
	}

	public int getPrintPagesCount() {
		return printPagesCount;
	}

	public void setPrintPagesCount(int printPagesCount) {
		this.printPagesCount = printPagesCount;
	}

	public int getPageCapacity() {
		return pageCapacity;
	}

	public void setPageCapacity(int pageCapacity) {
		this.pageCapacity = pageCapacity;
	}
	
	/**
	 * Prints the rounding used by getRows at its boundaries: one item over a capacity of 39 gives
	 * 1, and exactly 39 items also give 1.
	 */
	public static void main(String[] args) {
		System.out.println((int)Math.ceil(1.0d / 39));
		System.out.println((int)Math.ceil(39.000d / 39));
	}
}
