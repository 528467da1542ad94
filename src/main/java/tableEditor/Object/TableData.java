/*
 * Serializable holder for a list of table data and a code-to-value Hashtable that is created when
 * first requested.
 */
package tableEditor.Object;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

public class TableData  implements Serializable{
	private static final long serialVersionUID = 8218578837059798631L;
	/**
	 * Not created on demand, so getTableData returns null until a list is set.
	 */
	private List tableData=null;
	private Hashtable codeMapValues=null;
	
	public List getTableData() {
		return tableData;
	}
	public void setTableData(List tableData) {	
		this.tableData = tableData;
	}
	public Hashtable getCodeMapValues() {
		// After setCodeMapValues(null), the next call creates a new empty table.
		if(codeMapValues==null){
			codeMapValues=new Hashtable();
		}
		return codeMapValues;
	}
	public void setCodeMapValues(Hashtable codeMapValues) {
		this.codeMapValues = codeMapValues;
	}
	

}
