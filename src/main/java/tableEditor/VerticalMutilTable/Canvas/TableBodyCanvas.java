/*
 * Swing panel that paints the body cells of a vertically repeated multi-group table and highlights
 * the clicked cell. The record list, the cell list and all layout numbers live in the DataShare
 * singleton, which the head canvas fills, so this canvas draws from the header state set up there.
 * The constructor stores the records, getPreferredSize derives and publishes the body width,
 * painting draws every cell and then the selection overlay, and a mouse press picks the selection
 * and repaints.
 */
package tableEditor.VerticalMutilTable.Canvas;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import tableEditor.VerticalMutilTable.DataShare.DataShare;
import tableEditor.VerticalMutilTable.Object.TableCell;

/**
 * 表体数据区域画布类
 *
 */
public class TableBodyCanvas extends JPanel {

	private static final long serialVersionUID = -6773281511545609503L;
	
	private Dimension dimension = null;//尺寸对象
	private TableCell selectedTableCell = null;

	/**
	 * @param tableData
	 */
	public TableBodyCanvas(List tableData) {
		// Kept in the shared singleton rather than a field, so every class that reads DataShare
		// sees the same record list.
		DataShare.getInstance().setTableData(tableData);//设置数据信息
		
		setBackground(Color.WHITE);
		addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e) {
				pressBodyCanvas(e);
			}
		});
	}
	
	private Dimension getDimension() {
		if(dimension == null) {
			dimension = new Dimension();
		}
		return dimension;
	}

	public Dimension getPreferredSize() {
		
		int begY = DataShare.getInstance().getBegY();//起始纵坐标
		int rows = DataShare.getInstance().getRows();//行数
		int colWidth = DataShare.getInstance().getColWidth();
		int colCapacity = DataShare.getInstance().getColCapacity();
		
		int width = 0;
		// A single row of groups is only as wide as its records, e.g. 5 records at colWidth 80
		// gives 400; with more rows, every row is sized for the full colCapacity.
		if(rows == 1) {
			List tableData = DataShare.getInstance().getTableData();
			if(tableData != null && ! tableData.isEmpty()) {
				width = tableData.size() * colWidth;
			}
		} else {
			width = colCapacity * colWidth;
		}
		// The height reads tableHeigth, which the head canvas's getPreferredSize writes, so it
		// matches the header layout only after that method has run.
		getDimension().setSize(width + 1, 
				DataShare.getInstance().getTableHeigth() + begY + 1);//尺寸
		// Published so drawSelectedRow can stretch the highlight band across the whole body.
		DataShare.getInstance().setBodyWidth(width);//设置表体区域宽度信息
		return getDimension();
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		drawTableCells(g);
		drawSelectedRow(g);
	}
	
	private void drawTableCells(Graphics g) {
		Vector cells = DataShare.getInstance().getCells();
		int loop = cells.size();
		for(int i = 0;i < loop;i ++) {
			TableCell tableCell = (TableCell) cells.get(i);
			tableCell.drawSelf(g);
		}
	}
	
	/**
	 * Draws two 35% translucent blue rectangles: a band across the full body width at the selected
	 * cell's row, and a one-column-wide block over the header copy of the cell's group at y = begY
	 * + groupIndex * (header height + rowGap); e.g. begY 32, group 2, header 100 and gap 10 give y
	 * 252. The previous composite is restored afterwards.
	 */
	private void drawSelectedRow(Graphics g) {
		if(selectedTableCell != null) {
			Graphics2D g2 = (Graphics2D) g;
			Composite oldac = g2.getComposite();
			AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35F);
			g2.setComposite(ac);
			g2.setColor(Color.BLUE);
			
			int begY = DataShare.getInstance().getBegY();//起始纵坐标
			int w = DataShare.getInstance().getBodyWidth();
			
			int h = selectedTableCell.getHeight();
			int x = selectedTableCell.getX();
			int y = selectedTableCell.getY();
			g2.fillRect(0, y, w, h);
			
			int groupIndex = selectedTableCell.getGroupIndex();
			int oneCapacityHeight = DataShare.getInstance().getTh().getHeight() + DataShare.getInstance().getRowGap();			
			x = selectedTableCell.getX();
			y = begY + groupIndex * oneCapacityHeight;
			w = DataShare.getInstance().getColWidth();
			h = DataShare.getInstance().getTh().getHeight();
			g2.fillRect(x, y, w, h);
			
			g2.setComposite(oldac);
		}
		
	}
	
	final void pressBodyCanvas(MouseEvent e) {
		// Cleared first so that a click outside every cell removes the selection; the first cell
		// whose rectangle contains the point wins.
		selectedTableCell = null;
		Vector cells = DataShare.getInstance().getCells();
		int loop = cells.size();
		for(int i = 0;i < loop;i ++) {
			TableCell tableCell = (TableCell) cells.get(i);
			if(tableCell.getRectangle().contains(e.getX(), e.getY())) {
				selectedTableCell = tableCell;
				break;
			}
		}
		
		repaint();
	}
	
}
