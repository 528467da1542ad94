package tableEditor.Impl;

import java.awt.Color;
import java.io.Serializable;

/**
 * 表格颜色列
 * 
 */
public interface TableColorRender extends Serializable {

	/**
	 * 返回其字体颜色
	 * 
	 * @param rowIndex
	 *            int
	 * @param colIndex
	 *            int
	 * @param value
	 *            Object
	 * @return Color
	 */
	public Color getForeColor(int rowIndex, int colIndex, Object value);

	/**
	 * 返回其背景颜色
	 * 
	 * @param rowIndex
	 *            int
	 * @param colIndex
	 *            int
	 * @param value
	 *            Object
	 * @return Color
	 */
	public Color getBackColor(int rowIndex, int colIndex, Object value);
}
