/*
 * Builds a Swing panel whose tab pane shows a command view made of a head table, a body table and
 * a schedule table, plus a second schedule-table tab. Each constructor calls createCmdPanel, which
 * calls a setTableModel overload to build the three tables, and then calls initialize to add the
 * tab pane, so the tables exist before any tab is created. The tables are loaded from a JDBC
 * connection with a combined model, from a connection with three table IDs, or from a Hashtable
 * data source with three IDs. The body canvas paints the head table through a DynamicTableHead, so
 * both tables appear in one drawing. Later, the public setTableModel reloads data and header text,
 * and reFresh resizes the head strip.
 */
package tableEditor.CombinatedTable;

import obtaVia.ToolKit.CommonTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tableEditor.Editor.ThNode;
import tableEditor.Impl.DynamicTableHead;
import tableEditor.MutilTable.ScrollTableModule;
import tableEditor.Object.DataClass;
import tableEditor.ScheduleTable.ScheduleTable;

/**
 * <p>Title: 组合表格</p>
 */

public class CombinatedTable  extends JPanel {
    /**
     * 组合表格
     */
    private JPanel combinatedTable = null;

    /**
     * 客调命令
     */
    private JPanel cmdPanel = null;

    /**
     * 表格表头
     */
    private ScrollTableModule tableHead = null;

    /**
     * 表格表身
     */
    private ScrollTableModule tableBody = null;

    /**
     * 相关时刻表
     */
    private ScheduleTable scheduleTable = null;

    /**
     * Tab页面
     */
    private JTabbedPane jTabbedPane = null;

    /**
     * 传给相关时刻表的ID
     */
    private int id4 = -1;

    /**
     * 表格数据源
     */
    private Hashtable tableDb = null;

    /**
     * 是否使用数据库连接
     */
    private boolean isDb = true;

    /**
     * 是否显示时刻表
     */
    private boolean isShowShedule = false;
    
    /**
     * 构造方法
     * @param con Connection
     * @param tableDataModel 组合表格模型
     */
    public CombinatedTable(Connection con, CombinatedTableDataModel tableDataModel) {

        // id4 is read before createCmdPanel because the setTableModel call inside it passes id4 to
        // the ScheduleTable constructor.
        this.id4 = tableDataModel.getScheduleTableDataModel().getTableHeadId();

        //创建客调命令
        this.createCmdPanel(con, tableDataModel);

        this.initialize();

        // isDb is stored so that the public setTableModel can pass it to
        // scheduleTable.setTableDataModel.
        this.isDb = true;
    }

    /**
     * 构造方法
     * @param con Connection
     * @param tableId1 int
     * @param tableId2 int
     * @param tableId3 int
     * @param threadId int
     */
    public CombinatedTable(Connection con, int tableId1, int tableId2, int tableId3, int threadId) {

        //创建客调命令
        this.createCmdPanel(con, tableId1, tableId2, tableId3);

        // This path builds its ScheduleTable from tableId3 alone, so id4 is used only by later
        // calls to the public setTableModel.
        this.id4 = threadId;

        this.initialize();

        this.isDb = true;
    }

    /**
     * 构造方法
     * @param tableDb 表格数据源
     * @param tableId1 int
     * @param tableId2 int
     * @param tableId3 int
     * @param threadId int
     */
    public CombinatedTable(Hashtable tableDb, int tableId1, int tableId2, int tableId3, int threadId) {

        // tableDb must be set before createCmdPanel, because setTableModel(int, int, int) hands
        // this.tableDb to both ScrollTableModule instances and to ScheduleTable.
        this.tableDb = tableDb;

        //创建客调命令
        this.createCmdPanel(tableId1, tableId2, tableId3);

        this.id4 = threadId;
        
        this.initialize();

        // isDb marks this instance as backed by the Hashtable source rather than a connection.
        this.isDb = false;
    }    
    
    /**
     * 初始化方法
     */
    private void initialize() {
        // This runs after createCmdPanel, so cmdPanel and scheduleTable are already built when
        // getJTabbedPane adds them as tabs.
        this.setLayout(new BorderLayout());

        this.add(this.getJTabbedPane(), java.awt.BorderLayout.CENTER);
    }

    /**
     * 获取Tab
     * @return JTabbedPane
     */
    private JTabbedPane getJTabbedPane() {
        // The pane is created on the first call only; later calls, such as the one in the public
        // setTableModel, get the same instance and its tabs.
        if (this.jTabbedPane == null) {
            jTabbedPane = new JTabbedPane();

            jTabbedPane.addTab("客调命令", null, this.cmdPanel, null);

            // A Swing component has only one parent, so adding scheduleTable here takes it out of
            // the SOUTH slot of cmdPanel that createCmdPanel gave it.
            jTabbedPane.addTab("相关时刻表", null, this.scheduleTable, null);
        }

        return jTabbedPane;
    }

    /**
     * 创建客调命令
     * @param conn Connection
     * @param tableDataModel 组合表格模型
     */
    private void createCmdPanel(Connection conn, CombinatedTableDataModel tableDataModel){
        //客调命令
        if(cmdPanel == null){
            cmdPanel = new JPanel();
        }

        // Each overload resets the layout before adding, so the NORTH, CENTER and SOUTH slots are
        // filled afresh.
        cmdPanel.setLayout(new BorderLayout());

        //设置客调命令
        this.setTableModel(conn, tableDataModel);

        //添加表头
        cmdPanel.add(tableHead, BorderLayout.NORTH);

        // The head strip gets a preferred height of at most 193 px. For example, a 250 px table
        // gives 100x193, while a 120 px table gives its own width by 121.
        if (this.tableHead.getTable().getTableHeight() > 193) {
            this.tableHead.setPreferredSize(new Dimension(100, 193));
        }else{
            this.tableHead.setPreferredSize(new Dimension(this.tableHead.getTable().getTableWidth(), this.tableHead.getTable().getTableHeight() + 1));
        }

        //添加表身
        cmdPanel.add(tableBody, BorderLayout.CENTER);

        //添加相关时刻表
        cmdPanel.add(scheduleTable, BorderLayout.SOUTH);
    }

    /**
     * 创建客调命令
     * @param conn Connection
     * @param tableId1 int
     * @param tableId2 int
     * @param tableId3 int
     */
    private void createCmdPanel(Connection conn, int tableId1, int tableId2, int tableId3){
        //客调命令
        if(cmdPanel == null){
            cmdPanel = new JPanel();
        }

        cmdPanel.setLayout(new BorderLayout());

        //设置客调命令
        this.setTableModel(conn, tableId1, tableId2, tableId3);

        //添加表头
        cmdPanel.add(tableHead, BorderLayout.NORTH);

        // The head sizing rule here is the same as in the other createCmdPanel overloads.
        if (this.tableHead.getTable().getTableHeight() > 193) {
            this.tableHead.setPreferredSize(new Dimension(100, 193));
        }else{
            this.tableHead.setPreferredSize(new Dimension(this.tableHead.getTable().getTableWidth(), this.tableHead.getTable().getTableHeight() + 1));
        }

        //添加表身
        cmdPanel.add(tableBody, BorderLayout.CENTER);

        //添加相关时刻表
        cmdPanel.add(scheduleTable, BorderLayout.SOUTH);
    }
    
    /**
     * 创建客调命令
     * @param tableId1 int
     * @param tableId2 int
     * @param tableId3 int
     */
    private void createCmdPanel(int tableId1, int tableId2, int tableId3){
        //客调命令
        if(cmdPanel == null){
            cmdPanel = new JPanel();
        }

        cmdPanel.setLayout(new BorderLayout());

        //设置客调命令
        this.setTableModel(tableId1, tableId2, tableId3);

        //添加表头
        cmdPanel.add(tableHead, BorderLayout.NORTH);

        // The head sizing rule here is the same as in the other createCmdPanel overloads.
        if (this.tableHead.getTable().getTableHeight() > 193) {
            this.tableHead.setPreferredSize(new Dimension(100, 193));
        }else{
            this.tableHead.setPreferredSize(new Dimension(this.tableHead.getTable().getTableWidth(), this.tableHead.getTable().getTableHeight() + 1));
        }

        //添加表身
        cmdPanel.add(tableBody, BorderLayout.CENTER);

        //添加相关时刻表
        cmdPanel.add(scheduleTable, BorderLayout.SOUTH);
    }
    
    /**
     * 设置表格模型
     * @param conn Connection
     * @param tableDataModel 组合表格模型
     */
    private void setTableModel(Connection conn, CombinatedTableDataModel tableDataModel) {

        // The head module is built only once; later calls only swap its data set, so the module,
        // its border and its canvas settings are kept.
        if (this.tableHead == null) {

            DataClass tableData = new DataClass();

            tableData.setDataSet(tableDataModel.getTableData1());

            this.tableHead = new ScrollTableModule(tableData, conn, tableDataModel.getTableId1(), 1, 1);

            this.tableHead.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));

            this.tableHead.getTableModule().getTableCanvas().setFillVerSelectRect(false);
        }else{

            this.tableHead.getTable().setTableData(tableDataModel.getTableData1());
        }

        if (this.tableBody == null) {

            DataClass tableData = new DataClass();

            tableData.setDataSet(tableDataModel.getTableData2());

            // The body gets the same setup as the head except for the last constructor argument,
            // and then its canvas is wired to draw the head.
            this.tableBody = new ScrollTableModule(tableData, conn, tableDataModel.getTableId2(), 1, 0);

            this.tableBody.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));

            this.tableBody.getTableModule().getTableCanvas().setFillVerSelectRect(false);

            //设置获取动态表头
            this.tableBody.getTableModule().getTableCanvas().setDynamicTableHead(new DynamicTableHead(){
                //画动态表头
                public void paintTableHead(Graphics g){
                	//画表头
                	tableHead.getColHead().paintAll(g);
                	//画表头下的线
                	g.translate(0,tableHead.getColHead().getHeight());
                	// The column header is drawn first. The origin is then moved down by the
                	// header's height so the head canvas draws below it, and the next step moves
                	// the origin back so the caller's Graphics is left as it was.
                	tableHead.getTableModule().getTableCanvas().paintComponentAll(g);
                	//平移画笔到初始值
                	g.translate(0,-tableHead.getColHead().getHeight());
                }
                //获取动态表头的宽度
                public int getHeadWidth(){
                    // Width, height and begin coordinates are read from the head canvas on every
                    // call, so they follow the head after its data is replaced.
                    return tableHead.getTableModule().getTableCanvas().getTableWidth();
                }
                //获取动态表头的高度
                public int getHeadHeight(){
                    return tableHead.getTableModule().getTableCanvas().getTableHeight();
                }
                //表头起始X坐标
                public int getBegX(){
                    return tableHead.getTableModule().getTableCanvas().getDataDeal().getBegX();
                }
                //表头起始Y坐标
                public int getBegY(){
                    return tableHead.getTableModule().getTableCanvas().getDataDeal().getBegY();
                }
            });
        }else{

            this.tableBody.getTable().setTableData(tableDataModel.getTableData2());
        }


        //设置相关时刻表
        if (this.scheduleTable == null) {
            // This is the only overload that uses id4, so the first constructor must set id4
            // before this point.
            this.scheduleTable = new ScheduleTable(conn, tableDataModel.getScheduleTableDataModel(), id4);
        }
    }

    /**
     * 设置表格模型
     * @param tableDataModel 组合表格模型
     */
    public void setTableModel(CombinatedTableDataModel tableDataModel) {
        // A null model leaves every table, header text and tab as it was.
        if(tableDataModel == null){
            return;
        }

        //清空带编码的表头节点文本
        ThNode[] theNode = this.tableHead.getTable().getTemplete_th().getThNode();
        // Header nodes with a non-blank code are cleared first, so text from an earlier model does
        // not stay when the new code map lacks that key.
        for(int i=0;i<theNode.length;i++){
            if(!CommonTools.trim(theNode[i].getCode()).equals("")){
                theNode[i].setText("");
            }
        }
        this.tableHead.getTable().setTableData(tableDataModel.getTableData1());
        this.tableHead.getTable().setImplements(tableDataModel.getImpl1());
        this.tableBody.getTable().setTableData(tableDataModel.getTableData2());
        this.tableBody.getTable().setImplements(tableDataModel.getImpl2());

        // Each key in the first code map is matched to a head node of the same key; keys with no
        // node are skipped, and the value's toString becomes the node text.
        if(tableDataModel.getCodeMapValues1() != null){
            Enumeration enu = tableDataModel.getCodeMapValues1().keys();

            while(enu.hasMoreElements()){
                String theKey = enu.nextElement().toString();
                ThNode theThNode = this.tableHead.getTable().getThNode(theKey);
                if(theThNode != null){
                    theThNode.setText(tableDataModel.getCodeMapValues1().get(theKey).toString());
                }
            }
            
            //按接收点取对应的条目ID
            HashMap rcvPointMapItemIds = (HashMap)tableDataModel.getCodeMapValues1().get("rcvPointMapItemIds");
            // The item IDs stored under the model's rcvPoint value are trimmed and written to the
            // head node keyed "item", if that node exists.
            if(rcvPointMapItemIds != null){
            	String items = CommonTools.trim(rcvPointMapItemIds.get(tableDataModel.getCodeMapValues1().get("rcvPoint")));
            	
            	ThNode theThNode = this.tableHead.getTable().getThNode("item");
	            if(theThNode != null){
	                theThNode.setText(items);
	            }
            }
        }
        // The same key-to-node matching is applied to the body table with the second code map;
        // body nodes are not cleared beforehand.
        if(tableDataModel.getCodeMapValues2() != null){
            Enumeration enu = tableDataModel.getCodeMapValues2().keys();

            while(enu.hasMoreElements()){
                String theKey = enu.nextElement().toString();
                ThNode theThNode = this.tableBody.getTable().getThNode(theKey);
                if(theThNode != null){
                    theThNode.setText(tableDataModel.getCodeMapValues2().get(theKey).toString());
                }
            }
        }
        // Refreshing after the text is set makes reFresh size the head strip to the height of the
        // reloaded table.
        this.reFresh();
        
        //相关时刻表
        if(this.scheduleTable != null){
            // The schedule table is reloaded with the isDb flag and id4 that the constructor
            // stored.
            this.scheduleTable.setTableDataModel(isDb, tableDataModel.getScheduleTableDataModel(), id4);
        }

        //不显示时刻表时移除该页
        if(!this.isShowShedule){
            // isShowShedule starts as false, so unless it is changed, the schedule tab is dropped
            // on the first reload.
            this.getJTabbedPane().remove(this.scheduleTable);
        }
    }

    /**
     * 设置表格模型
     * @param con Connection
     * @param tableId1 int
     * @param tableId2 int
     * @param tableId3 int
     */
    private void setTableModel(Connection con, int tableId1, int tableId2, int tableId3) {

        // This path starts each table with an empty DataClass; rows arrive later through the
        // public setTableModel.
        if(this.tableHead == null){

            DataClass tableData = new DataClass();

            this.tableHead = new ScrollTableModule(tableData, con, tableId1, 1, 1);

            this.tableHead.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));

            this.tableHead.getTableModule().getTableCanvas().setFillVerSelectRect(false);
        }

        if(this.tableBody == null){
            DataClass tableData = new DataClass();

            // The body setup matches the head's except for the last constructor argument, and is
            // followed by wiring the head into the body canvas.
            this.tableBody = new ScrollTableModule(tableData, con, tableId2, 1, 0);

            this.tableBody.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));

            this.tableBody.getTableModule().getTableCanvas().setFillVerSelectRect(false);

            //设置获取动态表头
            this.tableBody.getTableModule().getTableCanvas().setDynamicTableHead(new DynamicTableHead(){
                //画动态表头
                public void paintTableHead(Graphics g){
                	//画表头
                	tableHead.getColHead().paintAll(g);
                	//画表头下的线
                	g.translate(0,tableHead.getColHead().getHeight());
                	// This uses the same paint sequence as above: draw the column header, move the
                	// origin down by its height, draw the head canvas, then move back.
                	tableHead.getTableModule().getTableCanvas().paintComponentAll(g);
                	//平移画笔到初始值
                	g.translate(0,-tableHead.getColHead().getHeight());
                }
                //获取动态表头的宽度
                public int getHeadWidth(){
                    return tableHead.getTableModule().getTableCanvas().getTableWidth();
                }
                //获取动态表头的高度
                public int getHeadHeight(){
                    return tableHead.getTableModule().getTableCanvas().getTableHeight();
                }
                //表头起始X坐标
                public int getBegX(){
                    return tableHead.getTableModule().getTableCanvas().getDataDeal().getBegX();
                }
                //表头起始Y坐标
                public int getBegY(){
                    return tableHead.getTableModule().getTableCanvas().getDataDeal().getBegY();
                }
            });
        }

        //设置相关时刻表
        if(this.scheduleTable == null){
            // The schedule table here is built from the connection and tableId3 only.
            this.scheduleTable = new ScheduleTable(con, tableId3);
        }
    }
    
    /**
     * 设置表格模型
     * @param tableId1 int
     * @param tableId2 int
     * @param tableId3 int
     */
    private void setTableModel(int tableId1, int tableId2, int tableId3) {

        if(this.tableHead == null){

            DataClass tableData = new DataClass();

            // tableDb is read at this point, which is why the Hashtable constructor assigns it
            // before building the panel.
            this.tableHead = new ScrollTableModule(tableData, this.tableDb, tableId1, 1, 1);

            this.tableHead.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));

            this.tableHead.getTableModule().getTableCanvas().setFillVerSelectRect(false);
        }

        if(this.tableBody == null){
            DataClass tableData = new DataClass();

            // The body is read from the same tableDb as the head, with tableId2.
            this.tableBody = new ScrollTableModule(tableData, this.tableDb, tableId2, 1, 0);

            this.tableBody.setBorder(BorderFactory.createLineBorder(Color.WHITE,0));

            this.tableBody.getTableModule().getTableCanvas().setFillVerSelectRect(false);

            //设置获取动态表头
            this.tableBody.getTableModule().getTableCanvas().setDynamicTableHead(new DynamicTableHead(){
                //画动态表头
                public void paintTableHead(Graphics g){
                	//画表头
                	tableHead.getColHead().paintAll(g);
                	//画表头下的线
                	g.translate(0,tableHead.getColHead().getHeight());
                	tableHead.getTableModule().getTableCanvas().paintComponentAll(g);
                	//平移画笔到初始值
                	g.translate(0,-tableHead.getColHead().getHeight());
                }
                //获取动态表头的宽度
                public int getHeadWidth(){
                    return tableHead.getTableModule().getTableCanvas().getTableWidth();
                }
                //获取动态表头的高度
                public int getHeadHeight(){
                    return tableHead.getTableModule().getTableCanvas().getTableHeight();
                }
                //表头起始X坐标
                public int getBegX(){
                    return tableHead.getTableModule().getTableCanvas().getDataDeal().getBegX();
                }
                //表头起始Y坐标
                public int getBegY(){
                    return tableHead.getTableModule().getTableCanvas().getDataDeal().getBegY();
                }
            });
        }

        //设置相关时刻表
        if(this.scheduleTable == null){
            // tableDb and tableId3 feed the schedule table in this path.
            this.scheduleTable = new ScheduleTable(this.tableDb, tableId3);
        }
    } 
    
    /**
     * 打印预览
     */
    public void printView(){
        // Print preview uses the print toolkit of the body only; the head appears in it because
        // the body canvas paints the head through its DynamicTableHead.
        if(this.tableBody != null){
            this.tableBody.getPrintToolKit().getPrintPreView().setVisible(true);
          //当前窗体处于最小化时，恢复为正常状态
            if (this.tableBody.getPrintToolKit().getPrintPreView().getState() == Frame.ICONIFIED){
                // setVisible alone leaves a minimized preview window minimized, so its state is
                // set back to NORMAL.
                this.tableBody.getPrintToolKit().getPrintPreView().setState(Frame.NORMAL);
            }
        }
    }

    /**
     * 打印
     */
    public void print(){
        if(this.tableBody != null){
            // This does nothing when the body has not been built.
            this.tableBody.getPrintToolKit().print();
        }
    }

    /**
     * 设置扩展属性
     * @param codeMapValue Hashtable
     */
    public void setExtendData1(Hashtable codeMapValue){
        //添加客调私有属性
        if(codeMapValue != null){
            // Unlike the public setTableModel, this writes only the given keys and clears no
            // earlier text.
            Enumeration enu = codeMapValue.keys();

            while(enu.hasMoreElements()){
                String theKey = enu.nextElement().toString();
                ThNode theThNode = this.tableHead.getTable().getThNode(theKey);
                if(theThNode != null){
                    theThNode.setText(codeMapValue.get(theKey).toString());
                }
            }
        }
        // Only a repaint follows, so the head's preferred size is not recomputed; call reFresh if
        // the text changes the table height.
        this.tableHead.getTable().repaint();
    }

    /**
     * 设置扩展属性
     * @param codeMapValue Hashtable
     */
    public void setExtendData2(Hashtable codeMapValue){
        //添加客调私有属性
        if(codeMapValue != null){
            // Matching here is against body nodes, with the same skip rule for keys that have no
            // node.
            Enumeration enu = codeMapValue.keys();

            while(enu.hasMoreElements()){
                String theKey = enu.nextElement().toString();
                ThNode theThNode = this.tableBody.getTable().getThNode(theKey);
                if(theThNode != null){
                    theThNode.setText(codeMapValue.get(theKey).toString());
                }
            }
        }
        this.tableBody.getTable().repaint();
    }
    //刷新输入数据
    public void reFresh(){
        //刷新数据
        this.tableHead.getTable().reFresh();
        // Both tables must be refreshed before sizing, because the head height read below reflects
        // the refreshed data.
        this.tableBody.getTable().reFresh();
        
        // This is the same 193 px cap used when the panel is first built.
        if (this.tableHead.getTable().getTableHeight() > 193) {
            this.tableHead.setPreferredSize(new Dimension(100, 193));
        }else{
            this.tableHead.setPreferredSize(new Dimension(this.tableHead.getTable().getTableWidth(), this.tableHead.getTable().getTableHeight() + 1));
        }

        // updateUI resets the panel's UI delegate, which revalidates and repaints it, so the new
        // preferred size of the head takes effect in the layout.
        this.updateUI();
    }
}
