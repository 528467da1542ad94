/*
 * Holds the width and color of a cell's four border lines, with accessors for each side and bulk
 * setters, all starting at width 1 and black.
 */
package tableEditor.Object;

import java.awt.Color;
import java.io.Serializable;

/**
 * <p>
 * Title:
 * </p>
 * <p>
 * Description:用于保存单元格四条线的属性信息(形状中实际使用Color--弹出对话框选取后再设置默认值)
 * </p>
 */

public class CellBorder implements Serializable {
	/**
	 * Each side keeps its own width and color; setDefaultValue restores these same initial values.
	 */
	private int upLineWidth = 1; // 默认线宽为1
	private int downLineWidth = 1;
	private int leftLineWidth = 1;
	private int rightLineWidth = 1;

	private Color upLineColor = Color.BLACK;// 默认颜色为黑色
	private Color downLineColor = Color.BLACK;
	private Color leftLineColor = Color.BLACK;
	private Color rightLineColor = Color.BLACK;

	public Color getDownLineColor() {
		return downLineColor;
	}

	public void setDownLineColor(Color downLineColor) {
		this.downLineColor = downLineColor;
	}

	public int getDownLineWidth() {
		return downLineWidth;
	}

	public void setDownLineWidth(int downLineWidth) {
		this.downLineWidth = downLineWidth;
	}

	public Color getLeftLineColor() {
		return leftLineColor;
	}

	public void setLeftLineColor(Color leftLineColor) {
		this.leftLineColor = leftLineColor;
	}

	public int getLeftLineWidth() {
		return leftLineWidth;
	}

	public void setLeftLineWidth(int leftLineWidth) {
		this.leftLineWidth = leftLineWidth;
	}

	public Color getRightLineColor() {
		return rightLineColor;
	}

	public void setRightLineColor(Color rightLineColor) {
		this.rightLineColor = rightLineColor;
	}

	public int getRightLineWidth() {
		return rightLineWidth;
	}

	/**
	 * Despite its name, this stores the right line's width, the value read by getRightLineWidth.
	 */
	public void setRightLineHeight(int rightLineWidth) {
		this.rightLineWidth = rightLineWidth;
	}

	public Color getUpLineColor() {
		return upLineColor;
	}

	public void setUpLineColor(Color upLineColor) {
		this.upLineColor = upLineColor;
	}

	public int getUpLineWidth() {
		return upLineWidth;
	}

	public void setUpLineWidth(int upLineWidth) {
		this.upLineWidth = upLineWidth;
	}

	// 下面时当对一个合并单元格属性实体设置线宽的时候使用，相当于集合设置
	public void setLineWidth(int upLineWidth, int downLineWidth,
			int leftLineWidth, int rightLineWidth) {
		// Sets all four widths in one call, as for a merged cell; the values are stored as given,
		// without checks.
		this.upLineWidth = upLineWidth;
		this.downLineWidth = downLineWidth;
		this.leftLineWidth = leftLineWidth;
		this.rightLineWidth = rightLineWidth;
	}

	public void setLineColor(Color upLineColor, Color downLineColor,
			Color leftLineColor, Color rightLineColor) {
		// Unlike the single-side setters, a null color here is replaced with black, so all four
		// colors are non-null after this call.
		this.upLineColor = upLineColor == null ? Color.BLACK : upLineColor;
		this.downLineColor = downLineColor == null ? Color.BLACK : downLineColor;
		this.leftLineColor = leftLineColor == null ? Color.BLACK : leftLineColor;
		this.rightLineColor = rightLineColor == null ? Color.BLACK
				: rightLineColor;
	}

	/**
	 * Resets every side to the same width 1 and black that the field initializers give.
	 */
	public void setDefaultValue() {
		this.upLineWidth = 1; // 默认线宽为1
		this.downLineWidth = 1;
		this.leftLineWidth = 1;
		this.rightLineWidth = 1;

		this.upLineColor = Color.BLACK;// 默认颜色为黑色
		this.downLineColor = Color.BLACK;
		this.leftLineColor = Color.BLACK;
		this.rightLineColor = Color.BLACK;
	}

}
