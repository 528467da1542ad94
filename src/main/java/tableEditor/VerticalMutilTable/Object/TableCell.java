/*
 * A positioned body cell of the vertical table that paints itself: background fill, then border,
 * then wrapped text. CreateTableCells fills its fields through the setters. drawSelf hands the
 * caller's colour and stroke back when it returns. Without a CellBorder the cell gets a plain
 * black rectangle; with one, each side is drawn separately.
 */
package tableEditor.VerticalMutilTable.Object;

import obtaVia.Graphic.DrawSharp;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

import tableEditor.Object.CellBorder;

/**
 * 竖显表的一个数据单元格: 一个数据对象在一个行表头结点上的值
 */
public class TableCell {
	
	/**
	 * Position in the canvas coordinates of the whole table, group offset already included.
	 */
	private int x = 0;
	
	private int y = 0;
	
	private int width = 0;
	
	private int height = 0;
	
	private int groupIndex = 0;//所在组(按列容量分组后的行)
	
	private String text = "";
	
	private Font font = null;
	
	private Color foreColor = Color.BLACK;
	
	private Color backColor = Color.WHITE;
	
	/**
	 * These defaults are passed unchanged to DrawSharp, which interprets them.
	 */
	private int alignHor = 3;
	
	private int alignVer = 1;
	
	private CellBorder cellBorder = null;
	
	private boolean isDotLine = false;

	public void drawSelf(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Color oldColor = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		//背景
		g2.setColor(backColor);
		g2.fillRect(x, y, width, height);
		//边框
		if (isDotLine) {
			g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {2, 2}, 0));
		}
		// Each side uses its own width and colour, so neighbouring cells may draw over a shared
		// edge.
		if (cellBorder != null) {
			drawLine(g2, cellBorder.getUpLineWidth(), cellBorder.getUpLineColor(), x, y, x + width, y);
			drawLine(g2, cellBorder.getDownLineWidth(), cellBorder.getDownLineColor(), x, y + height, x + width, y + height);
			drawLine(g2, cellBorder.getLeftLineWidth(), cellBorder.getLeftLineColor(), x, y, x, y + height);
			drawLine(g2, cellBorder.getRightLineWidth(), cellBorder.getRightLineColor(), x + width, y, x + width, y + height);
		} else {
			g2.setColor(Color.BLACK);
			g2.drawRect(x, y, width, height);
		}
		g2.setStroke(oldStroke);
		//数据
		g2.setColor(foreColor);
		FontMetrics fm = g2.getFontMetrics(font);
		// The text is first split into rows that fit the cell width using the font's metrics. Each
		// row is then drawn one font height apart inside the cell's height.
		DrawSharp.drawEveryRowString(g2, font, DrawSharp.getEveryRowString(text, fm, width, null, null), null,
				x, y, width, fm.getHeight(), null, null, alignHor, alignVer, height, false);
		g2.setColor(oldColor);
	}
	
	private void drawLine(Graphics2D g2, int lineWidth, Color color, int x1, int y1, int x2, int y2) {
		// A side with zero or negative width is not drawn at all.
		if (lineWidth <= 0) return;
		Stroke stroke = g2.getStroke();
		// Width 1 keeps the current stroke, so a dashed pattern survives. A thicker side replaces
		// it with a solid stroke, which drawLine restores before returning.
		if (lineWidth > 1) g2.setStroke(new BasicStroke(lineWidth));
		g2.setColor(color == null ? Color.BLACK : color);
		g2.drawLine(x1, y1, x2, y2);
		g2.setStroke(stroke);
	}

	/**
	 * Shallow copy: the font, colours and CellBorder objects are shared with the original, not
	 * duplicated.
	 */
	public TableCell copySelf() {
		TableCell cell = new TableCell();
		cell.x = x;
		cell.y = y;
		cell.width = width;
		cell.height = height;
		cell.groupIndex = groupIndex;
		cell.text = text;
		cell.font = font;
		cell.foreColor = foreColor;
		cell.backColor = backColor;
		cell.alignHor = alignHor;
		cell.alignVer = alignVer;
		cell.cellBorder = cellBorder;
		cell.isDotLine = isDotLine;
		return cell;
	}

	/**
	 * Returns a new Rectangle each call, so callers may change it freely.
	 */
	public Rectangle getRectangle() {
		return new Rectangle(x, y, width, height);
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getGroupIndex() {
		return groupIndex;
	}

	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setForeColor(Color foreColor) {
		this.foreColor = foreColor;
	}

	public void setBackColor(Color backColor) {
		this.backColor = backColor;
	}

	public void setAlignHor(int alignHor) {
		this.alignHor = alignHor;
	}

	public void setAlignVer(int alignVer) {
		this.alignVer = alignVer;
	}

	public void setCellBorder(CellBorder cellBorder) {
		this.cellBorder = cellBorder;
	}

	public void setDotLine(boolean isDotLine) {
		this.isDotLine = isDotLine;
	}
}
