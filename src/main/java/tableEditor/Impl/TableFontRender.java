/*
 * Picks a Font for each cell from its row, column and value; implementations are Serializable.
 */
package tableEditor.Impl;

import java.awt.Font;
import java.io.Serializable;

public interface TableFontRender extends Serializable {
	public Font getFont(int rowIndex, int colIndex, Object value);
}
