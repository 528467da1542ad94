/*
 * Holds one table cell's content, pixel geometry, colors, alignment and border settings, and
 * paints the cell onto a Graphics. paint fills the background and then draws the edges. With a
 * CellBorder, each edge gets a 1px base line plus extra inner lines from paintThickLine; without
 * one, it draws a plain grid rectangle. It then adds the thick row and column lines and draws the
 * first data item as a centered image, or hands the whole data list to
 * DrawSharp.drawEveryRowString. A null background color, foreground color or font falls back to a
 * per-column value from the shared DataDeal, looked up by colCode. So a DataDeal is needed
 * whenever one of those is left unset.
 */
package tableEditor.MutilTable;

import obtaVia.Graphic.DrawSharp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import tableEditor.Object.CellBorder;

public class TableCell implements Serializable {
	private static final long serialVersionUID = -1746567387783961695L;
	//单元格数据
	private ArrayList cellData = null;
	/**
	 * Passed unchanged to DrawSharp.drawEveryRowString together with cellData; clone shares this
	 * same map instance with the copy.
	 */
	private LinkedHashMap charIndexMapColor = null;
	//所在行
	private int rowNum = -1;
	//所在列
	private int colNum = -1;
	//前景颜色
	private Color foreColor = null;
	//背景颜色
	private Color backColor = null;
	//网格颜色
	private Color gridColor = null;
	private Font font = null;
	/**
	 * Created on first call to getCellBoundRect and reused on every later call.
	 */
	private Rectangle boundRect = null;
	//是否显示
	private boolean isVisable = true;
	//列编码
	private String colCode = "";
	/**
	 * Pixel rectangle used by paint: the fill covers x..x+width-1, while the right and bottom
	 * edges are drawn at x+width and y+height.
	 */
	private int cellX = 0;
	private int cellY = 0;
	private int cellWidth = 0;
	private int cellHeight = 0;
	//垂直对齐方式
	private int alignVer = 0;
	//水平对齐方式
	private int alignHor = 1;
	//垂直方向是否合并
	private boolean isVerMergin = false;
	//是否行加粗
	private boolean isThickedRow = false;
	//是否列级粗
	private boolean isThickedCol = false;
	/**
	 * Supplies per-column default colors and fonts, column numbers, and the row height and
	 * characters used for text drawing.
	 */
	private DataDeal dataDeal = null;
	/**
	 * When null, paint draws a single grid-colored rectangle instead of per-edge lines.
	 */
	private CellBorder cellBorder = null;

	public TableCell(DataDeal dataDeal) {
		this.dataDeal = dataDeal;
	}

	/**
	 * Direction codes tell paintThickLine which way to shift the extra lines so they always move
	 * toward the cell's inside.
	 */
	private final int DIRECTION_UP = 1;
	private final int DIRECTION_DOWN = 2;
	private final int DIRECTION_LEFT = 3;
	private final int DIRECTION_RIGHT = 4;

	// 粗线处理
	private void paintThickLine(Graphics2D g2, int thick, int direction,
			int x1, int y1, int x2, int y2) {
		// Draws thick-1 extra lines, each one pixel further inward than the last. For example,
		// thick 3 on a top edge at y=10 adds lines at y=11 and y=12, giving 3px with the base
		// line. A thickness of 1 or less adds nothing.
		if (direction == DIRECTION_UP) {
			for (int i = 0; i < (thick - 1); i++) {
				g2.drawLine(x1, y1 + (i + 1), x2, y2 + (i + 1));
			}
			return;
		}
		if (direction == DIRECTION_DOWN) {
			for (int i = 0; i < (thick - 1); i++) {
				g2.drawLine(x1, y1 - (i + 1), x2, y2 - (i + 1));
			}
			return;
		}
		if (direction == DIRECTION_LEFT) {
			for (int i = 0; i < (thick - 1); i++) {
				g2.drawLine(x1 + (i + 1), y1, x2 + (i + 1), y2);
			}
			return;
		}
		if (direction == DIRECTION_RIGHT) {
			for (int i = 0; i < (thick - 1); i++) {
				g2.drawLine(x1 - (i + 1), y1, x2 - (i + 1), y2);
			}
			return;
		}
	}

	public void paint(Graphics g) {
		if (isVisable()) {
			Graphics2D g2 = (Graphics2D) g;
			// 绘制背景
			g.setColor(getBackColor());
			g.fillRect(getCellX(), getCellY(), getCellWidth(), getCellHeight());
			// 绘制时先读边界处理，后内容
			if (cellBorder != null) {
				// The stroke is saved here and restored after all four edges, but the colors set
				// for each edge are not restored.
				Stroke oldStroke = g2.getStroke();
				// -------------------------------- 绘制上边
				if (cellBorder.getUpLineWidth() > 0) {
					// 基本（1px），惟一的
					g2.setColor(cellBorder.getUpLineColor());
					// Base 1px top line spanning x to x+width, so it meets the right edge drawn at
					// x+width.
					g2.drawLine(getCellX(), getCellY(), getCellX()
							+ getCellWidth(), getCellY());
					// 加粗部分
					paintThickLine(g2, cellBorder.getUpLineWidth(),
							DIRECTION_UP, getCellX(), getCellY(), getCellX()
									+ getCellWidth(), getCellY());
				}
				// -------------------------------- 绘制下边
				if (cellBorder.getDownLineWidth() > 0) {
					g2.setColor(cellBorder.getDownLineColor());
					// The bottom edge sits at y+height, one pixel below the filled area; its extra
					// lines then step upward into the cell.
					g2.drawLine(getCellX(), getCellY() + getCellHeight(),
							getCellX() + getCellWidth(), getCellY()
									+ getCellHeight());

					paintThickLine(g2, cellBorder.getDownLineWidth(),
							DIRECTION_DOWN, getCellX(), getCellY()
									+ getCellHeight(), getCellX()
									+ getCellWidth(), getCellY()
									+ getCellHeight());
				}
				// -------------------------------- 绘制左边
				if (cellBorder.getLeftLineWidth() > 0) {
					g2.setColor(cellBorder.getLeftLineColor());
					g2.drawLine(getCellX(), getCellY(), getCellX(), getCellY()
							+ getCellHeight());
					paintThickLine(g2, cellBorder.getLeftLineWidth(),
							DIRECTION_LEFT, getCellX(), getCellY(), getCellX(),
							getCellY() + getCellHeight());
				}
				// -------------------------------- 绘制右边
				if (cellBorder.getRightLineWidth() > 0) {
					g2.setColor(cellBorder.getRightLineColor());
					g2.drawLine(getCellX() + getCellWidth(), getCellY(),
							getCellX() + getCellWidth(), getCellY()
									+ getCellHeight());
					paintThickLine(g2, cellBorder.getRightLineWidth(),
							DIRECTION_RIGHT, getCellX() + getCellWidth(),
							getCellY(), getCellX() + getCellWidth(), getCellY()
									+ getCellHeight());
				}
				g2.setStroke(oldStroke);
			} else {
				// 如果没有边框，则按默认的进行绘制
				g.setColor(getGridColor());
				// drawRect covers width+1 by height+1 pixels, so its right and bottom sides land
				// on the same x+width and y+height positions as the border lines.
				g.drawRect(getCellX(), getCellY(), getCellWidth(),
						getCellHeight());
			}
			// Drawn one pixel inside the bottom edge in the last color set, which is either the
			// grid color or the color of the last border edge drawn.
			if (isThickedRow) {
				g.drawLine(getCellX(), getCellY() + getCellHeight() - 1,
						getCellX() + getCellWidth(), getCellY() + getCellHeight()
								- 1);
			}
			if (isThickedCol) {
				g.drawLine(getCellX() + getCellWidth() - 1, getCellY(),
						getCellX() + getCellWidth() - 1, getCellY() + getCellHeight());
			}
      //绘制数据
			if (cellData != null && !cellData.isEmpty()) {
				// Only the first element decides between image and text; for text, the whole list
				// is passed on.
				Object value = cellData.get(0);
				if (value instanceof Icon) {
					// Cells 0 or 1 pixel wide get no content drawn, though their background and
					// edges are still painted.
					if (getCellWidth() > 1) {
						ImageIcon icon = (ImageIcon) value;
						// Centers the image. For example, a cell 100 wide with a 20-wide icon
						// draws it at cellX+40; an icon larger than the cell gets a negative
						// offset and overflows on both sides.
						g.drawImage(icon.getImage(),
								getCellX() + (getCellWidth() - icon.getIconWidth()) / 2,
								getCellY() + (getCellHeight() - icon.getIconHeight()) / 2,
								icon.getIconWidth(), icon.getIconHeight(), null);
					}
				} else {
					if (getCellWidth() > 1) {
						g.setColor(getForeColor());
						// Text is drawn line by line by DrawSharp, using the cell rectangle, the
						// DataDeal's base row height and characters, and the cell's alignment
						// codes.
						DrawSharp.drawEveryRowString(g, getFont(), getCellData(),
							getCharIndexMapColor(), getCellX(), getCellY(),
							getCellWidth(), dataDeal.getBaseRowHeight(),
							getDataDeal().getHeadChar(),
							getDataDeal().getParaChar(), getAlignHor(),
							getAlignVer(), getCellHeight(),
							getDataDeal().isWhenHasChangeRowLeftDraw());
					}
				}
			}
		}
	}

	/**
	 * 创建对象的克隆
	 * 
	 * @return TableCell
	 */
	public TableCell clone(DataDeal dataDeal) {
		// The copy gets a new data list, but its elements, font, colors, border and color map are
		// the same objects as the original's. The copy is bound to the DataDeal given here rather
		// than this cell's.
		TableCell tableCell = new TableCell(dataDeal);
		tableCell.alignHor = alignHor;
		tableCell.alignVer = alignVer;
		tableCell.backColor = backColor;
		tableCell.cellData = new ArrayList();
		for (int i = 0; i < cellData.size(); i++) {
			tableCell.cellData.add(cellData.get(i));
		}
		tableCell.cellHeight = cellHeight;
		tableCell.cellWidth = cellWidth;
		tableCell.cellX = cellX;
		tableCell.cellY = cellY;
		tableCell.font = font;
		tableCell.foreColor = foreColor;
		tableCell.gridColor = gridColor;
		tableCell.isVisable = isVisable;
		tableCell.isThickedCol = isThickedCol;
		tableCell.isThickedRow = isThickedRow;
		tableCell.colCode = colCode;
		tableCell.rowNum = rowNum;
		tableCell.charIndexMapColor = charIndexMapColor;
		// 设置单元格边界
		tableCell.cellBorder = cellBorder;
		return tableCell;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	public void setCellHeight(int cellHeight) {
		this.cellHeight = cellHeight;
	}

	public int getCellWidth() {
		return cellWidth;
	}

	public void setCellWidth(int cellWidth) {
		this.cellWidth = cellWidth;
	}

	public int getCellX() {
		return cellX;
	}

	public void setCellX(int cellX) {
		this.cellX = cellX;
	}

	public int getCellY() {
		return cellY;
	}

	public void setCellY(int cellY) {
		this.cellY = cellY;
	}

	public Color getBackColor() {
		// The fallback is looked up again on every call and is not stored, so later column changes
		// in the DataDeal show through.
		if (backColor == null) {
			return getDataDeal().getBackColor(colCode);
		}
		return backColor;
	}

	public void setBackColor(Color backColor) {
		this.backColor = backColor;
	}

	public Color getForeColor() {
		if (foreColor == null) {
			return getDataDeal().getForeColor(getColCode());
		}
		return foreColor;
	}

	public void setForeColor(Color foreColor) {
		this.foreColor = foreColor;
	}

	public Color getGridColor() {
		if (gridColor == null) {
			// Unlike the other colors, the black default is written back into the field on first
			// use.
			gridColor = Color.BLACK;
		}
		return gridColor;
	}

	public void setGridColor(Color gridColor) {
		this.gridColor = gridColor;
	}

	public Font getFont() {
		if (font == null) {
			// Falls back to the column's font from the DataDeal, looked up by column code on each
			// call.
			return dataDeal.getCellFont(getColCode());
		}
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getAlignHor() {
		return alignHor;
	}

	public void setAlignHor(int alignHor) {
		this.alignHor = alignHor;
	}

	public int getAlignVer() {
		return alignVer;
	}

	public void setAlignVer(int alignVer) {
		this.alignVer = alignVer;
	}

	public ArrayList getCellData() {
		return cellData;
	}

	public void setCellData(ArrayList cellData) {
		this.cellData = cellData;
	}

	public int getColNum() {
		// The number comes from the DataDeal by column code, not from the value passed to
		// setColNum.
		return getDataDeal().getColNum(getColCode());
	}

	public void setColNum(int colNum) {
		this.colNum = colNum;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public String getColCode() {
		return colCode;
	}

	public void setColCode(String colCode) {
		this.colCode = colCode;
	}

	public DataDeal getDataDeal() {
		return dataDeal;
	}

	public void setDataDeal(DataDeal dataDeal) {
		this.dataDeal = dataDeal;
	}

	public boolean isVisable() {
		return isVisable;
	}

	public void setVisable(boolean isVisable) {
		this.isVisable = isVisable;
	}

	public boolean isVerMergin() {
		return isVerMergin;
	}

	public void setVerMergin(boolean isVerMergin) {
		this.isVerMergin = isVerMergin;
	}

	public boolean isThickedCol() {
		return isThickedCol;
	}

	public void setThickedCol(boolean isThickedCol) {
		this.isThickedCol = isThickedCol;
	}

	public boolean isThickedRow() {
		return isThickedRow;
	}

	public void setThickedRow(boolean isThickedRow) {
		this.isThickedRow = isThickedRow;
	}

	public CellBorder getCellBorder() {
		return cellBorder;
	}

	public void setCellBorder(CellBorder cellBorder) {
		this.cellBorder = cellBorder;
	}

  public LinkedHashMap getCharIndexMapColor() {
    return charIndexMapColor;
  }



	public void setCharIndexMapColor(LinkedHashMap charIndexMapColor) {
		this.charIndexMapColor = charIndexMapColor;
	}


	public java.awt.Rectangle getCellBoundRect() {
		// Every call returns the same Rectangle refreshed from the current geometry, so a caller's
		// changes to it are overwritten on the next call.
		if(boundRect==null){
			boundRect = new Rectangle();
		}
		boundRect.x=cellX;
		boundRect.y=cellY;
		boundRect.width=cellWidth;
		boundRect.height=cellHeight;
		return boundRect;
	}
}
