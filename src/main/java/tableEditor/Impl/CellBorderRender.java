/*
 * Chooses a CellBorder for one cell from its row, column and value; implementers are Serializable.
 */
package tableEditor.Impl;

import java.io.Serializable;

import tableEditor.Object.CellBorder;

public interface CellBorderRender extends Serializable {
	public CellBorder getCellBorder(int rowindex, int colIndex, Object value);
}
