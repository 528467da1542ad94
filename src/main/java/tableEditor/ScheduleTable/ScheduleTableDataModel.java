package tableEditor.ScheduleTable;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * 主要作用：表单列表信息模型
 */

public class ScheduleTableDataModel implements Serializable {
	
	private Hashtable codeMapValues = null;

    private Vector tableDatas = null;

    private int tableHeadId = -1;
	
	/**
	 * 
	 * @return Vector
	 */
	public Vector getTableDatas() {
		
		return tableDatas;
		
	}
	
	/**
	 * This method initializes tableDatas
	 * 
	 * @return void
	 */
	public void setTableDatas(Vector tableDatas) {
		this.tableDatas = tableDatas;
	}

	/**
	 * 
	 * @return Hashtable
	 */
	public Hashtable getCodeMapValues() {
		
		return codeMapValues;
		
	}

	/**
	 * This method initializes codeMapValues
	 * 
	 * @return void
	 */
	public void setCodeMapValues(Hashtable codeMapValues) {
		this.codeMapValues = codeMapValues;
	}
	
	/**
	 * 
	 * @return int
	 */
	public int getTableHeadId() {
		
		return tableHeadId;
		
	}

	/**
	 * This method initializes tableHeadId
	 * 
	 * @return void
	 */
	public void setTableHeadId(int tableHeadId) {
		this.tableHeadId = tableHeadId;
	}

}
