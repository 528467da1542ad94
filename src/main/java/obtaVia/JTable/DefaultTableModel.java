/*
 * Serves a JTable from a list of rows, each row itself a List of cell values, with column headers
 * from a String array. Row and column counts come from the list size and the array length, and
 * drop to 0 when either is null, so a model made with the no-argument constructor shows nothing
 * until setValue supplies data.
 */
package obtaVia.JTable;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class DefaultTableModel extends AbstractTableModel{
	private static final long serialVersionUID = 1L;
	//定义表格的数据
	private List tableDatas = null;
	//定义列头信息
	private String[] columnNames =  null; 
	
	public DefaultTableModel(){
		
	}
	
	public DefaultTableModel(String[] columnNames,List tableDatas){
		this.columnNames = columnNames;
		this.tableDatas = tableDatas;
	}
	
	/**
	 * Replaces headers and rows together, and fireTableStructureChanged makes listening tables
	 * rebuild their columns rather than only repaint cells.
	 */
	public void setValue(String[] columnNames,List tableDatas){
		this.columnNames = columnNames;
		this.tableDatas = tableDatas;
		fireTableStructureChanged();
	}
	
	 /**
	  * Indexes the header array directly, so column must be in 0..length-1 and columnNames must be
	  * set.
	  */
	 public String getColumnName(int column) {
		 return columnNames[column];
	 }
	 
	 public int getColumnCount() {
		 if(columnNames == null)
		    return 0;
		 else
			 return columnNames.length;
	 }
	 
	 /** 
	 * 取出行数 
	 * @see javax.swing.table.TableModel#getRowCount 
	 * 
	 */  
	 public int getRowCount() {
		 if(tableDatas != null && !tableDatas.isEmpty()){
			 return tableDatas.size();
		 }else{
			 return 0;
		 }
	 }
	 
	 /** 
	 * 返回指定行和指定列处的数据项 
	 * 
	 * @see javax.swing.table.TableModel#getValueAt 
	 */  
	 public Object getValueAt(int rowIndex, int columnIndex) {
		 if(tableDatas != null && !tableDatas.isEmpty()){
			// Each element of tableDatas must be a List; a null or empty row gives null for every
			// column instead of an index error.
			List rowDatas = (List)tableDatas.get(rowIndex);
			if(rowDatas != null && !rowDatas.isEmpty()){
				return  rowDatas.get(columnIndex);
			}else{
				return null;
			}
		 }else{
			 return null;
		 }
	 }
	 
	 /**
	  * Prints 3 and then 4: the outer array length is the row count and test[0].length is the
	  * column count.
	  */
	 public static void main(String[] args) {
		String[][] test = new String[3][4];
		test[0][0] = "aaa1";
		test[0][1] = "bbb1";
		test[0][2] = "aaa1";
		test[0][3] = "bbb1";
		test[1][0] = "aaa2";
		test[1][1] = "bbb2";
		test[1][2] = "aaa2";
		test[1][3] = "bbb2";
		test[2][0] = "aaa3";
		test[2][1] = "bbb3";
		test[2][2] = "aaa3";
		test[2][3] = "bbb3";
		
		System.out.println(test.length);
		System.out.println(test[0].length);
	}

}
