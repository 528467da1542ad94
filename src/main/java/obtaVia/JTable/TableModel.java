/*
 * A Swing table model that shows a list of row objects, one per row, and reads or writes each cell
 * through Constructor.getFieldValue and setFieldValue using the column's field name. Headers come
 * from columnNameSet, falling back to fieldNameSet, and the column count follows the headers while
 * field lookup indexes fieldNameSet, so both arrays are expected to line up. Replacing the list
 * fires a full data-changed event, and deletions fire row-deleted events.
 */
package obtaVia.JTable;

import obtaVia.ToolKit.Constructor;

import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * 表格模型
 */
public class TableModel extends AbstractTableModel implements TableColumnField{
	private static final long serialVersionUID = 3257288028270637360L;

	private String[] columnNameSet = null;
	private String[] fieldNameSet = null;		//列表key数组
	private String[] editFieldSet = null;		//可编辑项的key
	private java.util.List tableData = null;	//表Data数据
	
	public TableModel(){
	}
	
	public int getColumnCount() {
		return getColumnNameSet() == null? 0 : getColumnNameSet().length;
	}
	
	public int getRowCount() {
		return getTableData() == null ? 0 : getTableData().size();
	}
	
	public String getColumnName(int column) {
		String[] cName = getColumnNameSet();
		return column >= getColumnCount()? null : cName[column];
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// Serial columns are computed, not read: SERIAL_NUM counts up from 1, while
		// SERIAL_NUM_BACK counts down, so with 5 rows row 0 shows "5" and row 4 shows "1".
		if(findFieldName(columnIndex).equals(SERIAL_NUM))
			return String.valueOf(rowIndex+1);
		else if(findFieldName(columnIndex).equals(SERIAL_NUM_BACK))
			return String.valueOf(getRowCount() - rowIndex);
		Object obj = null;
		try {
			// Out-of-range indexes and any lookup exception both yield null instead of
			// propagating.
			if(rowIndex > -1 && rowIndex < getRowCount() && columnIndex >  -1 && columnIndex < getColumnCount() )
			{
			obj = getTableData().get(rowIndex);
			obj = Constructor.getFieldValue(obj, findFieldName(columnIndex));
			}
		} catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}
	
	public void setValueAt(Object aValue, int row, int column){
		// Computed serial columns cannot be written, and a failed field write is silently dropped.
		if(findFieldName(column).equals(SERIAL_NUM) || findFieldName(column).equals(SERIAL_NUM_BACK))
			return;
		Object obj= getTableData().get(row);
		String field = findFieldName(column);
		try{
			Constructor.setFieldValue(obj, field, aValue);
		}catch(Exception e){}
		
	}
	
	/**
	 * @return Returns the tableData.
	 */
	public java.util.List getTableData() {
		// A null list is replaced by an empty Vector, so callers get an empty list even after
		// setTableData(null).
		if(tableData == null) {
			tableData = new Vector();
		}
		return tableData;
	}
	/**
	 * @param tableData The tableData to set.
	 */
	public void setTableData(java.util.List tableData) {
		this.tableData = tableData;
		super.fireTableDataChanged();
	}
	
	public void delSelectedRow(int selRow) {
		if(selRow >  -1 && selRow < getTableData().size()){
			getTableData().remove(selRow);
			fireTableRowsDeleted(selRow, selRow);
		}
	}
	
	public void delSelectedRows(int[] selRows) {
		if(selRows == null)
			return;
		// Each earlier deletion shifts later rows up by one, so indexes must be ascending; for
		// {2,5}, row 2 goes first, then index 4, which holds the original row 5.
		for(int i = 0 ; i < selRows.length ; i++ )
			delSelectedRow(selRows[i] - i);
		
	}
	
	public String[] getFieldNameSetSet() {
		return fieldNameSet;
	}
	public void setFieldNameSet(String[] fieldNameSet) {
		this.fieldNameSet = fieldNameSet;
	}
	/**
	 * @return Returns the columnNameSet.
	 */
	public String[] getColumnNameSet() {
		return columnNameSet == null ? getFieldNameSetSet() : columnNameSet ;
	}
	/**
	 * @param columnNameSet The columnNameSet to set.
	 */
	public void setColumnNameSet(String[] columnNameSet) {
		this.columnNameSet = columnNameSet;
	}
	
	private String findFieldName( int column){
		return column >= getColumnCount()? null : fieldNameSet[column];	
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex){
		boolean b = false;
		String field = findFieldName(columnIndex);
		if(field == null || getEditFieldSet() == null)
			return b;
		
		// Editability is a case-insensitive match of the column's field name against the editable
		// keys.
		for(int i = 0 ; i < editFieldSet.length ; i++){
			b = field.equalsIgnoreCase(editFieldSet[i]);
			if(b)
				return b;
		}
		return b;
	}
	
	public String[] getEditFieldSet() {
		return editFieldSet;
	}
	
	public void setEditFieldSet(String[] editFieldSet) {
		this.editFieldSet = editFieldSet;
	}
}
