/*
 * Wraps a SingleTable form in a scroll pane and exposes it through TableManageModel for naming and
 * printing. Each constructor first builds the SingleTable, from a Connection, a Hashtable or an
 * editor object, with optional change-template id and start offsets. It then installs a module
 * panel as the viewport, which holds the table plus one text area, text field, combo box and check
 * box. Printing goes through a lazily created PrintToolKit on the table, after the current
 * print-scheme name has been pushed to the table's machine print. getScrollTableComponent returns
 * a lazily created BorderLayout wrapper holding this scroll pane, and the wrapper forwards its
 * TableManageModel calls back here.
 */
package tableEditor.SingleTable;

import obtaVia.Print.PrintPreview;
import obtaVia.Print.PrintToolKit;
import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.SingleTableDataChange;
import tableEditor.Impl.TableManageModel;

//显示当前SingleTable 的滚动窗口
public class ScrollSingleTable extends JScrollPane implements TableManageModel{
    
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts empty, so toString shows a blank name until setTableName is called.
	 */
	private String tableName = "";
	
	/**
	 * Package-visible so that SingleTableModulePanel can read this table's preferred size.
	 */
	SingleTable singleTable = null;
	
	private JPanel singleTableModule  = null;
	
	private JScrollPane scrollTextArea = null;
	
	private JTextArea textArea = null;
	
	private JTextField textField = null;
	
	private JComboBox comBobox = null;
	
	private JCheckBox checkBox = null;
	
	private PrintToolKit printToolKit = null;
	
	private final String defaultPrintSetName = "DEFAULT";	//默认方案
	/**
	 * Blank means "use defaultPrintSetName"; see getPrintSetName.
	 */
	private String printSetName = "";						//打印方案
	
	/**
	 * BorderLayout wrapper around this scroll pane, created on the first call to
	 * getScrollTableLayout.
	 */
	private TableManageModel scrollTableLayout = null;

	/**
	 * In every constructor singleTable must exist before getSingleTableModule runs, because the
	 * module panel adds it and takes its preferred size from it.
	 */
	public ScrollSingleTable(Object tableObj,Connection conn, int templete_id){
		
		singleTable = new SingleTable(tableObj,conn, templete_id,this);
		
		this.setViewportView(getSingleTableModule());		
		
	}
	
	public ScrollSingleTable(Object tableObj,Object  tableEditor){
		
		singleTable = new SingleTable(tableObj,tableEditor,this);
		
		this.setViewportView(getSingleTableModule());		
		
	}
	
	public ScrollSingleTable(Object tableObj,Connection conn, int templete_id,int begX ,int begY){
		
		singleTable = new SingleTable(tableObj, conn, templete_id, begX, begY, this);
		
		this.setViewportView(getSingleTableModule());
		
	}
		
	
	public ScrollSingleTable(Object tableObj,Connection conn, int templete_id, int changeTemplete_id){
		
		singleTable = new SingleTable(tableObj, conn, templete_id, changeTemplete_id, this);
		
		this.setViewportView(getSingleTableModule());
		
	}
	
	public ScrollSingleTable(Object tableObj,Connection conn, int templete_id,int changeTemplete_id,int begX ,int begY){
		
		singleTable = new SingleTable(tableObj, conn, templete_id, changeTemplete_id, begX, begY, this);
		
		this.setViewportView(getSingleTableModule());
		
	}
//创建单据
	
	public ScrollSingleTable(Object tableObj,Hashtable tableDb, int templete_id){
		
		singleTable = new SingleTable(tableObj,tableDb, templete_id, this);
		
		this.setViewportView(getSingleTableModule());		
		
	}
	
	public ScrollSingleTable(Object tableObj,Hashtable tableDb, int templete_id,int begX ,int begY){
		
		singleTable = new SingleTable(tableObj, tableDb, templete_id, begX, begY, this);
		
		this.setViewportView(getSingleTableModule());
		
	}
		
	
	public ScrollSingleTable(Object tableObj,Hashtable tableDb, int templete_id, int changeTemplete_id){
		
		singleTable = new SingleTable(tableObj, tableDb, templete_id, changeTemplete_id, this);
		
		this.setViewportView(getSingleTableModule());
		
	}
	
	public ScrollSingleTable(Object tableObj,Hashtable tableDb, int templete_id,int changeTemplete_id,int begX ,int begY){
		
		singleTable = new SingleTable(tableObj, tableDb, templete_id, changeTemplete_id, begX, begY, this);
		
		this.setViewportView(getSingleTableModule());
		
	}
//创建窗口
	public JPanel getSingleTableModule(){
		
		// Built once; later calls return the same panel with the same child components.
		if (singleTableModule == null){
			
			singleTableModule = new SingleTableModulePanel(this);
			
			// With a null layout each child keeps the bounds set on it, and the table is pinned at
			// the origin. The editors are added before the table, so they have lower indexes and
			// sit above it in Swing's z-order.
			singleTableModule.setLayout(null);
			singleTableModule.add(getScrollTextArea());
			singleTableModule.add(getJTextField());
			singleTableModule.add(getJComBox());
			singleTableModule.add(getJCheckBox());
			singleTableModule.add(singleTable);
			singleTable.setLocation(0,0);	
			
		}
		
		return singleTableModule;
		
	}
	
		
	public SingleTable getSingleTable(){
		
		return singleTable;
		
	}
	
	
	//	仅仅TableObj 变
	public void changeTable(Object tableObj,int templete_id, int changeTemplete_id){
		
		getSingleTable().changeTable(tableObj, templete_id, changeTemplete_id);
		
	}
	
	//	Th templete_TH 变
	public void changeTable(Object tableObj,Th template_Th ,Th changeTemplate_th){
		
		getSingleTable().changeTable(tableObj, template_Th, changeTemplate_th);
		
	}
	
	/**
	 * This and the following editor getters each create their component once and return that same
	 * instance afterwards; these are the instances placed on the module panel.
	 */
	public JScrollPane getScrollTextArea(){
		
		if (scrollTextArea == null){
			
			scrollTextArea = new JScrollPane();
			
			scrollTextArea.setViewportView(getJTextArea());
			
		}
		
		return scrollTextArea;
		
	}
	
	public JTextArea getJTextArea(){
		
		if (textArea == null){
			
			textArea = new JTextArea();
			
		}
		return textArea;
		
	}
	
	public JTextField getJTextField(){
		
		if (textField == null){
			
			textField = new JTextField();
			
		}
		
		return textField;
		
	}
	
	public JComboBox getJComBox(){
		
		if (comBobox == null){
			
			comBobox = new JComboBox();
			
		}
		
		return comBobox;
		
	}
	
	
	public JCheckBox getJCheckBox(){
		
		if (checkBox == null){
			
			checkBox = new JCheckBox();
			
		}
		
		return checkBox;
		
	}
	
	public void setCellEditor(Hashtable cellEditor){
		
		singleTable.setCellEidtor(cellEditor);
		
	}
	
	public void setColEditorable(String[] colEditorable){
		singleTable.setColEditorable(colEditorable);
	}
	
	public void setSingleTableDataChange(SingleTableDataChange singleTableDataChange){
		singleTable.setSingleTableDataChange(singleTableDataChange);
	}
	
	public ThNode[] getThNodeList(){
		return singleTable.getThNodeList();
	}
	
	public PrintToolKit getPrintToolKit(){
		
		// Created on first use and bound to singleTable, so the preview and printing always
		// reflect that table.
		if(printToolKit == null){printToolKit = new PrintToolKit(singleTable);}
		
		return printToolKit;
	}
	
	public PrintPreview getPrintPreView(){
		return getPrintToolKit().getPrintPreView();
	}
	
	public void setTableObj(Object tableObj){
		singleTable.setTableObj(tableObj);
	}
	
	public Object getTableObj(){
		return singleTable.getTableObj();
	}
//改变单据信息
	public void setChangeTemplete(Hashtable tableDb,int changeTemplete_id){
		singleTable.setChangeTemplete(tableDb, changeTemplete_id);
	}
	
	public void reFresh(){
		singleTable.reFresh();
		// The scroll pane is repainted after the table refresh so the viewport shows the new
		// content.
		this.repaint();
	}
	
	//设置时间显示格式
	public void setDateFormat(Hashtable dateFormat){
		
		singleTable.setDateFormat(dateFormat);
		
	}
	
	public void printView(){
		// The scheme name is pushed to the table's machine print before the preview opens, so the
		// preview uses the current scheme (or DEFAULT).
		getSingleTable().getMachinePrint().setPrintSetName(getPrintSetName());
		getPrintToolKit().getPrintPreView().setVisible(true);
	}
	
	public void print(){
		getSingleTable().getMachinePrint().setPrintSetName(getPrintSetName());
		// Printing goes through the preview object from the same toolkit that printView uses.
		getPrintPreView().print();
	}
	
	/**
	 * 
	 * 设置TabelName
	 * 
	 * @param tableName
	 */
	public void setTableName(String tableName){
		
		this.tableName  = tableName;
		
	}
	
	public String getTableName(){
		
		return tableName;
		
	}

	
	/**
	 * Returns the wrapper, not this scroll pane; the first call moves this scroll pane into the
	 * wrapper, so callers should embed the returned component.
	 */
	public JComponent getScrollTableComponent() {
		return (JComponent)getScrollTableLayout();
	}
	
	//设置打印方案
	public void setPrintSetName(String printSetName){
		
		this.printSetName = printSetName;
		
	}
	
	//获取打印方案
	public String getPrintSetName(){
		
		// A name that trims to empty falls back to "DEFAULT".
		if (CommonTools.trim(printSetName).equals("")){return this.defaultPrintSetName;}
		
		return printSetName;
		
	}
	
	//向主component中 添加新的组件
	public void addComponent(Component comp,Object constraints){
		
		((JPanel)getScrollTableLayout()).add(comp, constraints);
		
		((JPanel)getScrollTableLayout()).updateUI();
		
	}
	
	//获取滚轴的layout
	private TableManageModel getScrollTableLayout(){
		
		// The first call places this scroll pane in the wrapper's CENTER. Swing removes a
		// component from any previous parent when it is added elsewhere, so the scroll pane leaves
		// its old container. addComponent passes BorderLayout positions to this wrapper, where
		// CENTER is already taken.
		if (scrollTableLayout == null){
			
			scrollTableLayout = new ScrollTableLayout(this);
			
			((JPanel)scrollTableLayout).setLayout(new BorderLayout());
			
			((JPanel)scrollTableLayout).add(this, BorderLayout.CENTER);
			
		}
		
		return scrollTableLayout;
		
	}
	
	
	//ScrollTableLayout
	 static class ScrollTableLayout extends JPanel  implements TableManageModel {

		/**
		 * Back-reference to the owner; the name and print calls below forward to it, so the
		 * wrapper and the scroll pane share one name and one print scheme.
		 */
		final ScrollSingleTable scrollSingleTable ;
		
		ScrollTableLayout(ScrollSingleTable scrollSingleTable){
			
			this.scrollSingleTable = scrollSingleTable;
			
		}
		
		public void setTableName(String tableName) {
			scrollSingleTable.setTableName(tableName);		
		}
		
		public String getTableName() {
			return scrollSingleTable.getTableName();
		}
		
		public JComponent getScrollTableComponent() {
			return this;
		}
		
		
		public void printView() {
			scrollSingleTable.printView();
		}
		
		public void print() {
			scrollSingleTable.print();
		}
		
		public void setPrintSetName(String printSetName) {
			scrollSingleTable.setPrintSetName(printSetName);
		}
		
		public String getPrintSetName() {	
			return scrollSingleTable.getPrintSetName();
		}
		
		/**
		 * Returns the table name, so a default Swing list or combo renderer shows the wrapper by
		 * that name.
		 */
		public String toString() {
			return this.getTableName();
		}
		
	}
	
	/**
	 * Returns the table name, so a default Swing renderer shows the name rather than the component
	 * description.
	 */
	public String toString() {
		return this.getTableName();
	}
}
