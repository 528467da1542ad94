/*
 * Holds the outer border drawn around a printed table: line width, colour and whether to draw it
 * at all. The default is off, one pixel wide and black.
 */
package tableEditor.Object;

import java.awt.Color;
import java.io.Serializable;

/**
 * <p>
 * Description:打印表格时外围边框的属性(线宽、颜色、是否绘制)
 * </p>
 */
public class PrintEdgeBorder implements Serializable {

	private static final long serialVersionUID = 1L;

	private int width = 1; // 边框线宽

	private Color color = Color.BLACK; // 边框颜色

	private boolean isDraw = false; // 是否绘制边框

	/**
	 * Replaces all three properties in one call; there are no separate setters.
	 */
	public void setBorder(int width, Color color, boolean isDraw) {
		this.width = width;
		this.color = color;
		this.isDraw = isDraw;
	}

	public boolean isDraw() {
		return isDraw;
	}

	public Color getColor() {
		return color;
	}

	public int getWidth() {
		return width;
	}
}
