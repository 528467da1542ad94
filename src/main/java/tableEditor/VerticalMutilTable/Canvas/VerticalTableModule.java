/*
 * Presents a table as a Swing scroll pane whose row header is a VerticalTableHeadCanvas and whose
 * viewport holds a TableBodyCanvas built from the given data list. Nearly every setter and getter
 * forwards to the DataShare singleton, so layout sizes, renderers, fonts and print options are
 * stored for the whole process, and a second module would see and change the same values. Only the
 * print set name, the table name and the PrintDeal live in this object. After changing shared
 * settings or data, callers use fireTableDataChange to rebuild the cells and refresh both views,
 * while printing and preview both go through the PrintDeal.
 */
package tableEditor.VerticalMutilTable.Canvas;

import obtaVia.ToolKit.CommonTools;

import java.awt.Font;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.CellBorderRender;
import tableEditor.Impl.TableAlginRender;
import tableEditor.Impl.TableColorRender;
import tableEditor.Impl.TableFontRender;
import tableEditor.Impl.TableManageModel;
import tableEditor.VerticalMutilTable.DataShare.DataShare;
import tableEditor.VerticalMutilTable.Deal.CreateTableCells;
import tableEditor.VerticalMutilTable.Object.TitleNode;
import tableEditor.VerticalMutilTable.Print.PrintDeal;

public class VerticalTableModule extends JScrollPane implements TableManageModel {
	private static final long serialVersionUID = 3235097327202099936L;
	
	private VerticalTableHeadCanvas rowHead = null;
	
	private TableBodyCanvas tableBody = null;
	
	private final String defaultPrintSetName = "DEFAULT";
	
	private String printSetName = "";
	
	private String tableName = "";
	
	private PrintDeal printDeal = null;

	/**
	 * Builds the header from a database connection; the other constructor takes a Hashtable
	 * instead and otherwise does the same wiring. Backing-store scroll mode keeps an offscreen
	 * copy of the viewport contents to repaint from while scrolling.
	 */
	public VerticalTableModule(Connection conn, int thid, int begX, int begY, List tableData) {
		rowHead = new VerticalTableHeadCanvas(conn, thid, begX, begY);
		
		tableBody = new TableBodyCanvas(tableData);
		
		this.setRowHeaderView(rowHead);
		
		this.setViewportView(tableBody);
		
		this.getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
		
		printDeal = new PrintDeal();
	}
	public VerticalTableModule(Hashtable tableDB, int thid, int begX, int begY, List tableData) {
		rowHead = new VerticalTableHeadCanvas(tableDB, thid, begX, begY);
		
		tableBody = new TableBodyCanvas(tableData);
		
		this.setRowHeaderView(rowHead);
		
		this.setViewportView(tableBody);
		
		this.getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
		
		printDeal = new PrintDeal();
	}
	
	/**
	 * Reads the list held by DataShare, not a field of this module, so it reflects whatever was
	 * last stored there; it is never null because DataShare creates an empty list on demand.
	 */
	public List getTableData() {
		return DataShare.getInstance().getTableData();
	}
	
	public void setForceScale(double forceScale) {
		printDeal.setForecScale(forceScale);
	}
	
	public void setScaleZ(boolean isScaleZ, double scaleX, double scaleY) {
		printDeal.setScaleZ(isScaleZ, scaleX, scaleY);
	}

	/**
	 * Rebuilds the cells through the CreateTableCells singleton first, then reattaches both views
	 * and calls updateUI so the scroll pane shows the new cells.
	 */
	public void fireTableDataChange() {
		CreateTableCells.getInstace().createTableCells();
		
		this.setRowHeaderView(rowHead);
		
		this.setViewportView(tableBody);
		
		this.updateUI();
	}
	
	/**
	 * These layout values are shared by every module through DataShare; the column capacity also
	 * sets the row count that DataShare.getRows computes.
	 */
	public void setColWidth(int colWidth) {
		DataShare.getInstance().setColWidth(colWidth);
	}
	
	public int getColWidth() {
		return DataShare.getInstance().getColWidth();
	}
	
	public void setColCapacity(int colCapacity) {
		DataShare.getInstance().setColCapacity(colCapacity);
	}
	
	public int getColCapacity() {
		return DataShare.getInstance().getColCapacity();
	}
	
	public void setRowGap(int rowGap) {
		DataShare.getInstance().setRowGap(rowGap);
	}
	
	public int getRowGap() {
		return DataShare.getInstance().getRowGap();
	}

	public void setTableColorRenderer(TableColorRender tableColorRender) {
		DataShare.getInstance().setTableColorRender(tableColorRender);
	}

	public void setTableFontRenderer(TableFontRender tableFontRender) {
		DataShare.getInstance().setTableFontRender(tableFontRender);
	}

	public void setTableAlginRender(TableAlginRender tableAlginRender) {
		DataShare.getInstance().setTableAlginRender(tableAlginRender);
	}

	public void setCellBorderRenderer(CellBorderRender cellBorderRender) {
		DataShare.getInstance().setCellBorderRender(cellBorderRender);
	}

	public LinkedHashMap getCodeMapRowNode() {
		return DataShare.getInstance().getCodeMapRowNode();
	}

	public void setDotLine(boolean isDotLine) {
		DataShare.getInstance().setDotLine(isDotLine);
	}

	public void setDefaultFont(Font font) {
		// A null font is ignored, so the shared default (Dialog, plain, 12 unless changed earlier)
		// stays in place.
		if (font != null) DataShare.getInstance().setDefaultFont(font);
	}

	/**
	 * Both header lookups return null when there is no header canvas instead of throwing.
	 */
	public Th getTableHead() {
		if (rowHead == null) return null;
		return rowHead.getTableHead();
	}

	public ThNode getThNode(String code) {
		if (rowHead == null) return null;
		return rowHead.getThNode(code);
	}

	public void setTitleNode(TitleNode titleNode) {
		DataShare.getInstance().setTitleNode(titleNode);
	}

	public void setPrintKeepRowHead(boolean isPrintKeepRowHead) {
		DataShare.getInstance().setPrintKeepRowHead(isPrintKeepRowHead);
	}


	public void setRowHeadPrintText(String[] rowHeadPrintText) {
		DataShare.getInstance().setRowHeadPrintText(rowHeadPrintText);
	}
	
	public void setOffset(boolean isOffset) {
		DataShare.getInstance().setOffset(isOffset);
	}

	public void setOffsetHeight(int offsetHeight) {
		DataShare.getInstance().setOffsetHeight(offsetHeight);
	}
	
	public void setOffsetCycle(int cycle) {
		DataShare.getInstance().setOffsetCycle(cycle);
	}
	
	/**
	 * Stores the page count and the page capacity together, each as its own shared value.
	 */
	public void setPrintPagesCount(int printPagesCount, int pageCapacity) {
		DataShare.getInstance().setPrintPagesCount(printPagesCount);
		DataShare.getInstance().setPageCapacity(pageCapacity);
	}

	public JComponent getScrollTableComponent() {
		return this;
	}

	public void setPrintSetName(String printSetName) {
		this.printSetName = printSetName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns "DEFAULT" when the trimmed name is empty; print and preview pass this result to the
	 * print machine.
	 */
	public String getPrintSetName() {
		if (CommonTools.trim(printSetName).equals("")) return defaultPrintSetName;
		return printSetName;
	}

	public String toString() {
		return this.getTableName();
	}

	/**
	 * Sets the print set name before showing the preview window so the preview uses the chosen
	 * settings; print does the same before sending the job.
	 */
	public void printView() {
		if (printDeal != null) {
			printDeal.getMachinePrint().setPrintSetName(this.getPrintSetName());
			printDeal.getPrintToolKit().getPrintPreView().setVisible(true);
		}
	}

	public void print() {
		if (printDeal != null) {
			printDeal.getMachinePrint().setPrintSetName(this.getPrintSetName());
			printDeal.getPrintToolKit().print();
		}
	}
}
