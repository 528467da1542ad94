/*
 * A row is an ordered list of TableCell objects, created on first access, plus changeRow, the
 * number of text lines the row needs. countChangeRow recomputes and stores this number, and
 * getChangeRow returns the last computed or set value.
 */
package tableEditor.MutilTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class TableRow implements Serializable {
	private static final long serialVersionUID = 1439059293396387259L;

	private ArrayList tableCellSet = null;

	private int changeRow = 1;

	public TableRow() {

	}


	public ArrayList getTableCellSet() {
		if (tableCellSet == null) {
			tableCellSet = new ArrayList();
		}
		return tableCellSet;
	}

	public TableCell getTableCell(int col) {
		return (TableCell) getTableCellSet().get(col);
	}

	public void setChangeRow(int changeRow) {
		this.changeRow = changeRow;
	}

	/**
	 * 得到一行中最大可变行数
	 * 
	 * @return int
	 */
	public int countChangeRow() {
		// Each visible cell that is not vertically merged counts its data items, or 1 if it has
		// none; other cells count 0. For example, cell sizes 2, empty and 4 give 4, and a row with
		// no cells gives 1. A counted cell with null data would throw.
		int[] changerows = new int[getTableCellSet().size()];
		for (int i = 0; i < getTableCellSet().size(); i++) {
			TableCell tableCell = getTableCell(i);
			if(tableCell.isVisable()&&!tableCell.isVerMergin()){
			if (!tableCell.getCellData().isEmpty()) {
				changerows[i] = tableCell.getCellData().size();
			} else {
					changerows[i] = 1;
				}

			}
		}
		Arrays.sort(changerows);
		changeRow = changerows.length > 0 ? changerows[changerows.length - 1] : 0;
		changeRow = Math.max(1, changeRow);
		return changeRow;
	}

	public int getChangeRow() {
		return changeRow;
	}

}
