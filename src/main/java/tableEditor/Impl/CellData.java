/*
 * Looks up a cell's text by a string code and reports a base row height.
 */
package tableEditor.Impl;

public interface CellData {
	public String getCellValue(String code);
	public int getBaseRowHeight();
}
