/*
 * Swing panel that reads a table header (Th) either through a database connection or from an
 * in-memory Hashtable, then paints it once for each group of a vertically repeated table. Each
 * constructor seeds the DataShare singleton with the start coordinates, the header, its row-head
 * nodes, a code-to-node map and the column width, and the body canvas lays itself out from those
 * values. getPreferredSize publishes the row-head width and the table height, and paintComponent
 * stacks header copies, optionally shifted by the offset cycle.
 */
package tableEditor.VerticalMutilTable.Canvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JPanel;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.VerticalMutilTable.DataShare.DataShare;

/**
 * 竖显多组重复表表头画布类
 *
 */
public class VerticalTableHeadCanvas extends JPanel {

	private static final long serialVersionUID = 5859908495768060137L;
	
	private Dimension dimension = null;//尺寸对象
	private Th th = null;

	/**
	 * @param conn
	 * @param thid
	 */
	public VerticalTableHeadCanvas(Connection conn,int thid,int begX,int begY) {
				
		setBackground(Color.WHITE);
		
		// Both constructors do the same setup from different sources; with a null source nothing
		// is loaded, th stays null and DataShare keeps its earlier values.
		if(conn != null) {
			DataShare.getInstance().setBegX(begX);//起始横坐标
			DataShare.getInstance().setBegY(begY);//起始纵坐标
			
			th = Th.readTh(conn, thid, begX, begY);
			DataShare.getInstance().setTh(th);
			//一个表头内的行表头集合
			ArrayList rowNodes = th.getRowHeadNodes();
			DataShare.getInstance().setRowNodes(rowNodes);
			
			int loop = rowNodes.size();
			for(int i = 0;i < loop;i ++) {
				ThNode node = (ThNode) rowNodes.get(i);
				DataShare.getInstance().getCodeMapRowNode().put(node.getCode(), node);
			}
						
			// remainWidth starts equal to the column width; getPreferredSize subtracts it from the
			// header width.
			DataShare.getInstance().setColWidth(getColWidth(rowNodes));
			DataShare.getInstance().setRemainWidth(DataShare.getInstance().getColWidth());
		} 
	}
	
	/**
	 * @param tableDB
	 * @param thid
	 */
	public VerticalTableHeadCanvas(Hashtable tableDB,int thid,int begX,int begY) {
				
		setBackground(Color.WHITE);
		
		if(tableDB != null) {
			DataShare.getInstance().setBegX(begX);//起始横坐标
			DataShare.getInstance().setBegY(begY);//起始纵坐标
			
			th = Th.readTh(begX,begY,tableDB, thid);
			DataShare.getInstance().setTh(th);
			//一个表头内的行表头集合
			ArrayList rowNodes = th.getRowHeadNodes();
			DataShare.getInstance().setRowNodes(rowNodes);
			
			int loop = rowNodes.size();
			for(int i = 0;i < loop;i ++) {
				ThNode node = (ThNode) rowNodes.get(i);
				DataShare.getInstance().getCodeMapRowNode().put(node.getCode(), node);
			}
						
			DataShare.getInstance().setColWidth(getColWidth(rowNodes));
			DataShare.getInstance().setRemainWidth(DataShare.getInstance().getColWidth());
		} 
	}
	
	/**
	 * Returns the narrowest row-head node width (x2 - x1), found by sorting ascending and taking
	 * the first entry; e.g. widths 80, 60 and 120 give 60. A null or empty list gives 0, and each
	 * node's code is printed to standard output along the way.
	 */
	private int getColWidth(final ArrayList rowNodes) {
		if(rowNodes == null || rowNodes.isEmpty()) {
			return 0;
		}else {
			int[] cellWidths = new int[rowNodes.size()];
			for(int i = 0;i < cellWidths.length;i ++) {
				ThNode node = (ThNode) rowNodes.get(i);
				cellWidths[i] = node.getX2() - node.getX1();
				System.out.println(node.getCode());
			}
			Arrays.sort(cellWidths);
			return cellWidths[0];
		}
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		int colCapacity = DataShare.getInstance().getColCapacity();
		List tableData = DataShare.getInstance().getTableData();
		int thNums = 1;//表头表体组套数量，一般为1个一组，这个可以根据需求来画
		if(tableData != null && ! tableData.isEmpty()) {
			// One header copy per group of colCapacity records, rounded up: 25 records at capacity
			// 10 need 3 copies, and with no data a single copy is drawn.
			thNums = (int) Math.ceil((double)tableData.size() / colCapacity);//整体套组数量
		}
		int cycle = DataShare.getInstance().getOffsetCycle();
		int offset = DataShare.getInstance().getOffsetHeight();
		boolean isOffset = DataShare.getInstance().isOffset();
		
		int oneCapacityHeight = 0;
		oneCapacityHeight = DataShare.getInstance().getTh().getHeight() + DataShare.getInstance().getRowGap();//一组表头表体的高度值			
		
		Graphics2D g2 = (Graphics2D) g;
		int index = 0;//取余
		int step = 0;//步长
		// Each copy is drawn by translating down, drawing, and translating back so the next copy
		// starts from the original origin. With offset on, copy i moves up by
		// step*offset*(cycle-1), and copies that are not first in their cycle move up a further
		// offset*(cycle-1); e.g. cycle 2, offset 20 and group height 110 put copies 0 to 3 at y 0,
		// 90, 200 and 290.
		for(int i = 0;i < thNums;i ++) {
			if(isOffset) {
				index = i % cycle;//取余
				step = i / cycle;
				if(index == 0){
					g2.translate(0,i * oneCapacityHeight - step * offset * (cycle - 1));
					DataShare.getInstance().getTh().draw(g);
					g2.translate(0, -(i * oneCapacityHeight - step * offset * (cycle - 1)));
				} else {
					g2.translate(0,i * oneCapacityHeight - offset * (cycle - 1) - step * offset * (cycle - 1));
					DataShare.getInstance().getTh().draw(g);
					g2.translate(0, -(i * oneCapacityHeight - offset * (cycle - 1) - step * offset * (cycle - 1)));
				}
			} else {
				g2.translate(0, i * oneCapacityHeight);
				DataShare.getInstance().getTh().draw(g);
				g2.translate(0, -(i * oneCapacityHeight));
			}
		}
	}

	private Dimension getDimension() {
		if(dimension == null) {
			dimension = new Dimension();
		}
			
		return dimension;
	}

	public Dimension getPreferredSize() {
		int begX = DataShare.getInstance().getBegX();//起始横坐标
		int begY = DataShare.getInstance().getBegY();//起始纵坐标
		int rows = DataShare.getInstance().getRows();//行数
		int rowGap = DataShare.getInstance().getRowGap();//行间隔
		
		int remainWidth = DataShare.getInstance().getRemainWidth();
		
		Th th = DataShare.getInstance().getTh();
		// Header width minus remainWidth (initially the narrowest row-node width), plus begX and
		// one pixel.
		int w = th.getWidth() - remainWidth + begX + 1;
		int h = 0;
		
		int cycle = DataShare.getInstance().getOffsetCycle();
		int offset = DataShare.getInstance().getOffsetHeight();
		// Height stacks the header copies for all rows with rowGap between them; e.g. begY 32, 3
		// rows, header 100 and gap 10 give 32 + 300 + 20 + 1 = 353 without offset. With offset,
		// the same upward shifts paintComponent applies are subtracted, using step = (rows - 1) /
		// cycle.
		int step = (rows - 1) / cycle;
		if(DataShare.getInstance().isOffset()) {
			h = begY + rows * th.getHeight() + (rows - 1) * rowGap + 1 - offset * (cycle - 1) 
			- step * offset * (cycle - 1);//错位处理后的尺寸
		} else {
			h = begY + rows * th.getHeight() + (rows - 1) * rowGap + 1;//无错位时的尺寸
		}
		getDimension().setSize(w, h);
		// Both values are read by the body canvas, whose height comes from tableHeigth, so this
		// method needs to run before the body's getPreferredSize for the two panels to agree.
		DataShare.getInstance().setRowHeadWidth(getDimension().width - begX - 1);//设置行表头区域宽度信息
		DataShare.getInstance().setTableHeigth(getDimension().height - begY - 1);//表格区域高度信息
		return getDimension();
	}
	
	/**
	 * 获取编辑的表头
	 * @return
	 */
	public Th getTableHead() {
		return th;
	}
	
	/**
	 * 根据代码取得结点
	 * @param code
	 * @return
	 */
	public ThNode getThNode(final String code) {
		// Returns null until a header has been loaded, as when the constructor received a null
		// source.
		if(th == null) {
			return null;
		}
		return getTableHead().getNode(code);
	}
}
