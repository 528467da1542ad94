/*
 * Makes a table show MultiLineToolTip popups by registering with the shared ToolTipManager and
 * building the multi-line tip in createToolTip.
 */
package obtaVia.JTable;

import obtaVia.Swing.JToolTip.MultiLineToolTip;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/** 
 * 实现显示复杂提示框的表格，以及格式化表格属性。<br> 
 *  
 */
public class JTableToolTip extends JTable{
	
	/** 
     * 序列化ID 
     */ 
	private static final long serialVersionUID = -2823787526001967081L;
	
	public JTableToolTip() {
		ToolTipManager.sharedInstance().registerComponent(this);
	}
 
    /** 
     * 重载 表格JTable的JtoolTip工具提示创建方法，以在表格显示复杂的提示 
     *  
     * @return JToolTip 
     */ 
	public JToolTip createToolTip() {
		 MultiLineToolTip tip = new MultiLineToolTip();
		 tip.setComponent(this);
		 return tip;
	}
}
