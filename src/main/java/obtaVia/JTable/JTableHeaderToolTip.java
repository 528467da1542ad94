/*
 * Makes a table header show MultiLineToolTip popups. Each constructor registers the header with
 * the shared ToolTipManager so tips appear, and createToolTip builds the multi-line tip and binds
 * it to the header.
 */
package obtaVia.JTable;

import obtaVia.Swing.JToolTip.MultiLineToolTip;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/** 
 * 实现显示复杂提示框的表格头，以及格式化表格头属性。<br> 
 *  
 */
public class JTableHeaderToolTip extends JTableHeader{
	
	/** 
     * 序列化ID 
     */ 
	private static final long serialVersionUID = -2823787526001967081L;
	
	public JTableHeaderToolTip() {
		ToolTipManager.sharedInstance().registerComponent(this);
	}
	
	/**
	 * Passes the column model to JTableHeader before registering.
	 */
	public JTableHeaderToolTip(TableColumnModel tableColumnModel) {
		super(tableColumnModel);
		ToolTipManager.sharedInstance().registerComponent(this);
	}
 
    /** 
     * 重载 列头JTableHeader的JtoolTip工具提示创建方法，以在列头显示复杂的提示 
     *  
     * @return JToolTip 
     */ 
	public JToolTip createToolTip() {
		 MultiLineToolTip tip = new MultiLineToolTip();
		 tip.setComponent(this);
		 return tip;
	}
}
