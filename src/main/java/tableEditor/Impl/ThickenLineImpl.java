/*
 * Gets and sets two raw ArrayList sequences, one for rows and one for columns, whose element types
 * are unchecked.
 */
package tableEditor.Impl;

import java.util.ArrayList;

public interface ThickenLineImpl {
	public ArrayList getThickenRowsSeq();

	public ArrayList getThickenColsSeq();

	public void setThickenColsSeq(ArrayList thsteCols);

	public void setThickenRowsSeq(ArrayList thsteRows);
}
