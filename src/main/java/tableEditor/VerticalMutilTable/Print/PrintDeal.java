/*
 * Lays out and draws a table for printing, page by page, using the shared DataShare singleton for
 * table geometry, cells, row header and title. getPagesCount works out how many grouped rows the
 * data fills and how many fit on a page, unless DataShare already fixes the page count.
 * createPrintTableCells then copies every cell into a per-page list, with coordinates moved to
 * that page's origin. printCurrentPage draws the row headers, that page's cells and the title
 * band. It rebuilds the per-page lists only when asked for page 0, so page 0 must be drawn before
 * any later page.
 */
package tableEditor.VerticalMutilTable.Print;

import obtaVia.Graphic.DrawSharp;
import obtaVia.Print.PrintModel;
import obtaVia.Print.PrintToolKit;
import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PrintBorder;
import obtaVia.ToolKit.CommonTools;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import tableEditor.VerticalMutilTable.DataShare.DataShare;
import tableEditor.VerticalMutilTable.Object.TableCell;
import tableEditor.VerticalMutilTable.Object.TitleNode;
import tableEditor.VerticalMutilTable.impl.TitleNodeShow;

public class PrintDeal implements PrintModel {
	
	/**
	 * When true, scaleX and scaleY are set separately through setScaleZ, and neither setScale nor
	 * setForecScale overwrites them; getScale then returns the smaller of the two.
	 */
	private boolean isScaleZ = false;
	/**
	 * Value 1 means no forced scale, so getScale fits the table to the page width instead.
	 */
	private double forceScale = 1;
	/**
	 * Table-to-page scale that getPagesCount divides the printable height by; getScale also writes
	 * it.
	 */
	private double scale = 1;
	private double scaleX = 1;
	private double scaleY = 1;
	private double scalePre = 1;//预览的显示比例
	private PrintBorder printBorder = null;
	private PrintToolKit printToolKit = null;
	private LinkedHashMap pageIndexMapPrintCells = null;//键:页索引->字符串类型,值:该页的打印单元格列表,类型为TableCell
	private int pageCount = 1;
	private int rows = 1;//数据按列容量分组后的行数
	private int pageCapacity = 1;//每页容纳的行数

	public PrintToolKit getPrintToolKit(){
		if(printToolKit == null){
			printToolKit = new PrintToolKit(this);
		}
		return printToolKit;
	}

	/*
	 * 当页索引-->打印单元格
	 */
	private LinkedHashMap getPageIndexMapPrintCells() {
		if (pageIndexMapPrintCells == null) {
			pageIndexMapPrintCells = new LinkedHashMap();
		}
		return pageIndexMapPrintCells;
	}

	public void createPrintTableCells(){
		// When DataShare fixes the page count, its page capacity replaces the one getPagesCount
		// computed.
		if (DataShare.getInstance().getPrintPagesCount() != 0){
			pageCapacity = DataShare.getInstance().getPageCapacity();
		}
		// Rebuilt from scratch each time so cells from an earlier layout never stay on a page.
		getPageIndexMapPrintCells().clear();
		int begY = DataShare.getInstance().getBegY();
		int headWidth = DataShare.getInstance().getTh().getWidth();
		Vector cells = DataShare.getInstance().getCells();
		int loop = cells.size();
		for(int i=0;i<loop;i++){
			TableCell cell = (TableCell)cells.get(i);
			// Cells of the same grouped row share a page; e.g. with pageCapacity 3, groupIndex 4
			// falls on page 1.
			int pageIndex = cell.getGroupIndex() / pageCapacity;
			ArrayList printCells = (ArrayList)getPageIndexMapPrintCells().get(pageIndex+"");
			if(printCells == null){
				printCells = new ArrayList();
				getPageIndexMapPrintCells().put(pageIndex+"",printCells);
			}
			int oneCapacityHeight = DataShare.getInstance().getTh().getHeight() + DataShare.getInstance().getRowGap();
			// Equals pageCapacity times (head height plus gap); with head height 40, gap 10 and
			// capacity 3 this is 150, so a cell on page 1 is lifted by 150 besides begY.
			int pageH = (pageCapacity - 1) * oneCapacityHeight + DataShare.getInstance().getTh().getHeight() + DataShare.getInstance().getRowGap();
			TableCell printCell = cell.copySelf();
			//offset
			int cycle = DataShare.getInstance().getOffsetCycle();
			int offset = DataShare.getInstance().getOffsetHeight();
			boolean isOffset = DataShare.getInstance().isOffset();
			int y = 0 ;
			if(isOffset){
				int index = cell.getGroupIndex() % cycle;
				int step = cell.getGroupIndex() / cycle;
				// Each completed cycle of groups (step = groupIndex / cycle) adds offset*(cycle-1)
				// to y; e.g. cycle 3, offset 5 and groupIndex 7 give step 2 and add 20.
				y = printCell.getY() - begY - pageIndex * pageH + step * offset * (cycle - 1);
			}
			else{
				y = printCell.getY() - begY - pageIndex * pageH;
			}
			printCell.setY(y);
			int colWidth = DataShare.getInstance().getColWidth();
			int remainWidth = DataShare.getInstance().getRemainWidth();
			// Page 0 and pages that repeat the row head leave room for the header width; other
			// pages shift by colWidth instead, both less remainWidth.
			if(pageIndex != 0){
				if(!DataShare.getInstance().isPrintKeepRowHead()){
					printCell.setX(printCell.getX() + colWidth - remainWidth);
				}
				else{
					printCell.setX(printCell.getX() + headWidth - remainWidth);
				}
			}
			else{
				printCell.setX(printCell.getX() + headWidth - remainWidth);
			}
			printCells.add(printCell);
		}
	}

	public void printCurrentPage(Graphics2D g2,int pageIndex){
		// Cell lists are rebuilt only here, so later pages reuse the layout built for page 0.
		if(pageIndex == 0){
			createPrintTableCells();
		}
		// Transforms stack: preview scale, then a drop by the title band height, then the table
		// scale, then a shift so table coordinates at begX, begY land at the origin; the end of
		// the method undoes the scales in reverse.
		g2.scale(scalePre,scalePre);
		TitleNode titleNode = DataShare.getInstance().getTitleNode();
		if(titleNode != null){
			g2.translate(0,titleNode.getPrintHeadHeight());
		}
		int begX = DataShare.getInstance().getBegX();
		int begY = DataShare.getInstance().getBegY();
		int oneCapacityHeight = DataShare.getInstance().getTh().getHeight() + DataShare.getInstance().getRowGap();
		g2.scale(scaleX,scaleY);
		g2.translate(-begX,-begY);
		//offset
		int cycle = DataShare.getInstance().getOffsetCycle();
		int offset = DataShare.getInstance().getOffsetHeight();
		boolean isOffset = DataShare.getInstance().isOffset();
		// Row headers: the last of several pages draws only the leftover rows (rows 10, capacity
		// 4, page 2 draws 2); other pages of several draw a full capacity; a single page draws all
		// rows.
		if(pageCount > 1){
			if(pageIndex == pageCount-1){//最后一页
				for (int i = 0; i < rows - pageIndex * pageCapacity; i++) {
					// On the last page, headers are drawn only when the row head is kept on every
					// page.
					if(DataShare.getInstance().isPrintKeepRowHead()){
						if(isOffset){
							// Each header is moved down by its row slot and moved back at once, so
							// translations never pile up; with offset, rows after the first are
							// pulled up by offset*(cycle-1).
							g2.translate(0,i*oneCapacityHeight-(i==0?0:offset*(cycle-1)));
						}
						else{
							g2.translate(0,i*oneCapacityHeight);
						}
						if(DataShare.getInstance().getRowHeadPrintText() != null){
							// Header text is picked by the row position within the page, i, not by
							// the row's position in the whole table.
							DataShare.getInstance().getTh().getNode("rowHeadTxt").setText(DataShare.getInstance().getRowHeadPrintText()[i]);
						}
						DataShare.getInstance().getTh().draw(g2);
						if(isOffset){
							g2.translate(0,-(i*oneCapacityHeight-(i==0?0:offset*(cycle-1))));
						}
						else{
							g2.translate(0,-(i*oneCapacityHeight));
						}
					}
				}
			}
			else{
				for (int i = 0; i < pageCapacity; i++) {
					if(DataShare.getInstance().getRowHeadPrintText() != null)
						DataShare.getInstance().getTh().getNode("rowHeadTxt").setText(DataShare.getInstance().getRowHeadPrintText()[i]);
					// Page 0 always shows the row head, whatever isPrintKeepRowHead says.
					if(pageIndex == 0){
						if(isOffset){
							g2.translate(0,i*oneCapacityHeight-(i==0?0:offset*(cycle-1)));
						}
						else{
							g2.translate(0,i*oneCapacityHeight);
						}
						DataShare.getInstance().getTh().draw(g2);
						if(isOffset){
							g2.translate(0,-(i*oneCapacityHeight-(i==0?0:offset*(cycle-1))));
						}
						else{
							g2.translate(0,-(i*oneCapacityHeight));
						}
					}
					else{//pageIndex > 0 时
						if(DataShare.getInstance().isPrintKeepRowHead()){
							if(isOffset){
								g2.translate(0,i*oneCapacityHeight-(i==0?0:offset*(cycle-1)));
							}
							else{
								g2.translate(0,i*oneCapacityHeight);
							}
							DataShare.getInstance().getTh().draw(g2);//把行头显示于空出的行头列
							if(isOffset){
								g2.translate(0,-(i*oneCapacityHeight-(i==0?0:offset*(cycle-1))));
							}
							else{
								g2.translate(0,-(i*oneCapacityHeight));
							}
						}
					}
				}
			}
		}
		else{
			for (int i = 0; i < rows; i++) {
				if(DataShare.getInstance().getRowHeadPrintText() != null){
					DataShare.getInstance().getTh().getNode("rowHeadTxt").setText(DataShare.getInstance().getRowHeadPrintText()[i]);
				}
				if(isOffset){
					g2.translate(0, i * oneCapacityHeight - (i==0?0:offset*(cycle-1)));
				}
				else{
					g2.translate(0, i * oneCapacityHeight);
				}
				DataShare.getInstance().getTh().draw(g2);
				if(isOffset){
					g2.translate(0,-(i*oneCapacityHeight-(i==0?0:offset*(cycle-1))));
				}
				else{
					g2.translate(0,-(i*oneCapacityHeight));
				}
			}
		}
		// Undo the begX, begY shift, because the print cells were already moved to page
		// coordinates.
		g2.translate(begX,begY);
		// List for this page comes from the map filled by createPrintTableCells, keyed by the page
		// index as a string.
		ArrayList printCells = (ArrayList)getPageIndexMapPrintCells().get(pageIndex+"");
		int loop = printCells.size();
		for(int i=0;i<loop;i++){
			TableCell tableCell = (TableCell)printCells.get(i);
			tableCell.drawSelf(g2);
		}

		if(titleNode != null){
			// Back up into the title band above the table; font and colour are saved so the title
			// drawing leaves the context as it found it.
			g2.translate(0,-titleNode.getPrintHeadHeight());
			Font font = g2.getFont();
			Color color = g2.getColor();
			g2.setFont(titleNode.getPrintHeadFont());
			int w = DataShare.getInstance().getBodyWidth();
			// Narrow the title by one column on pages that drop the row head, matching the x shift
			// given to their cells.
			if(pageIndex != 0 && !DataShare.getInstance().isPrintKeepRowHead()){
				w -= DataShare.getInstance().getColWidth();
			}
			int h = titleNode.getPrintHeadHeight();

			TitleNodeShow titleNodeShow = titleNode.getTitleNodeShow();
			if(titleNodeShow != null){
				if(titleNodeShow.isShowPageNum()){
					// With page numbers on, the original title text is followed by the one-based
					// page number from CommonTools.getNumCn inside full-width parentheses.
					DrawSharp.drawCenterString(titleNode.getPrintHeadColor(),0,0,w,h,new StringBuffer(String.valueOf(titleNode.getPrintHeadTextOri())).append("（").append(CommonTools.getNumCn(pageIndex+1)).append("）").toString(),g2, g2.getFontMetrics(titleNode.getPrintHeadFont()));
				}
				g2.setFont(titleNodeShow.getLeftStringFont());
				DrawSharp.drawLeftString(0,0,w,h,titleNodeShow.getLeftString(),g2,g2.getFontMetrics(titleNodeShow.getLeftStringFont()));
				g2.setFont(titleNodeShow.getRightStringFont());
				DrawSharp.drawRightString(0,0,w,h,titleNodeShow.getRightString(),g2,g2.getFontMetrics(titleNodeShow.getRightStringFont()));
			}
			else{
				DrawSharp.drawCenterString(titleNode.getPrintHeadColor(),0,0,w,h,titleNode.getPrintHeadText(),g2, g2.getFontMetrics(titleNode.getPrintHeadFont()));
			}

			if(titleNode.isShowBorder()){
				g2.drawRect(DataShare.getInstance().getRowHeadWidth(),0,w,h);
			}

			g2.setFont(font);
			g2.setColor(color);
		}
		// Reverse order of the earlier scales so the caller gets its Graphics2D scale back.
		g2.scale(1/scaleX,1/scaleY);
		g2.scale(1/scalePre,1/scalePre);
	}

	public int getPagesCount() {
		// Zero from DataShare means no fixed count, so the count is derived from data size and
		// page height.
		if(DataShare.getInstance().getPrintPagesCount() == 0){
			int colCapacity = DataShare.getInstance().getColCapacity();
			List tableData = DataShare.getInstance().getTableData();
			int size = 0;
			if(tableData != null && !tableData.isEmpty()){
				size = tableData.size();
			}
			if(size == 0){
				pageCount = 1;
			}
			else{
				// Rows of data groups: e.g. 25 items with colCapacity 10 give 3 rows.
				rows = (int)Math.ceil(size * 1.0 / colCapacity);
				if(rows == 1){
					pageCount = 1;
				}
				else{
					// Printable height in table units; e.g. height 700 at scale 0.5 is 1400, and
					// with head height 40 and gap 10 the capacity is (1400-40)/50+1 = 28, so 60
					// rows need 3 pages.
					int pageHeight = (int)(getPrintBorder().getHeight()/scale);
					int tableHeight = DataShare.getInstance().getTh().getHeight();//这里没有获取表头区域的高度值，注意！！！
					int oneCapacityHeight = DataShare.getInstance().getTh().getHeight() + DataShare.getInstance().getRowGap();
					// The first row needs only the head height; each further row needs head height
					// plus gap.
					pageCapacity = (pageHeight - tableHeight) / oneCapacityHeight + 1;
					pageCount = (int)Math.ceil(rows * 1.0 / pageCapacity);
				}
			}
			return pageCount;
		}
		// With a fixed count, rows is still recomputed so printCurrentPage knows how many headers
		// the last page needs; with no data, rows keeps its earlier value.
		List tableData = DataShare.getInstance().getTableData();
		if(tableData != null && !tableData.isEmpty()){
			rows = (int)Math.ceil(tableData.size() * 1.0 / DataShare.getInstance().getColCapacity());
		}
		pageCount = DataShare.getInstance().getPrintPagesCount();
		return pageCount;
	}

	/**
	 * Scale also drives scaleX and scaleY unless they were set separately through setScaleZ.
	 */
	public void setScale(double scale) {
		this.scale = scale;
		if(!isScaleZ){
			scaleX = scale;
			scaleY = scale;
		}
	}

	/**
	 * Besides returning it, stores the fitted scale in scale, which getPagesCount then divides by.
	 */
	public double getScale(){
		if(!isScaleZ){
			if(forceScale == 1){
				int w = DataShare.getInstance().getTh().getWidth() + DataShare.getInstance().getBodyWidth();
				// Fit header plus body width to the page width, never enlarging; e.g. page width
				// 500 for a table 800 wide gives 0.625.
				scale = getPrintBorder().getWidth() * 1.0D / w;
				if(scale > 1) scale = 1;
				return scale;
			}
			else{
				return forceScale;
			}
		}
		else{
			return Math.min(scaleX,scaleY);
		}
	}

	public void setForecScale(double forecScale) {
		this.forceScale = forecScale;
		if(!isScaleZ){
			scaleX = forceScale;
			scaleY = forceScale;
		}
	}

	/**
	 * Separate axis scales take effect in printCurrentPage; when isScaleZ is false, the next
	 * setScale or setForecScale overwrites them.
	 */
	public void setScaleZ(boolean isScaleZ,double scaleX,double scaleY){
		this.isScaleZ = isScaleZ;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScalePre(double scalePre) {
		this.scalePre = scalePre;
	}

	public double getScalePre() {
		return scalePre;
	}

	public void setPageCapacity(int pageCapacity) {
		this.pageCapacity = pageCapacity;
	}

	/**
	 * Object is reused, but its size is refreshed from MachinePrint on every call; the title band
	 * height is taken off so only the table body area counts.
	 */
	public PrintBorder getPrintBorder() {
		if(printBorder == null){
			printBorder = new PrintBorder();
		}
		printBorder.setWidth(getMachinePrint().getPageVisualW());
		if(DataShare.getInstance().getTitleNode() == null)
			printBorder.setHeight(getMachinePrint().getPageVisualH());
		else
			printBorder.setHeight(getMachinePrint().getPageVisualH() - DataShare.getInstance().getTitleNode().getPrintHeadHeight());
		return printBorder;
	}

	public int getPrintPageHeight(){
		return getPrintBorder().height;
	}

	public void setPrintStatue(){
	}

	private MachinePrint machinePrint = null;
	public MachinePrint getMachinePrint() {
		if(machinePrint == null){
			machinePrint = new MachinePrint();
		}
		return machinePrint;
	}
}
