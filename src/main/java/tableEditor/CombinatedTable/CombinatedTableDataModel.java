package tableEditor.CombinatedTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import tableEditor.ScheduleTable.ScheduleTableDataModel;

/**
 * <p>Title: 组合表格数据模型</p>
 * <p>Description: 设置组合表格数据模型</p>
 */

public class CombinatedTableDataModel  implements Serializable {
    private static final long serialVersionUID = -6468634248582244619L;

    /**
     * 表格表头部分数据
     */
    private Vector tableData1 = null;

    /**
     * 表格表身数据
     */
    private Vector tableData2 = null;

    /**
     * 表格表头部分规则
     */
    private ArrayList impl1 = null;

    /**
     * 表格表身规则
     */
    private ArrayList impl2 = null;

    /**
     * 表格表头部分扩展信息
     */
    private Hashtable codeMapValues1 = null;

    /**
     * 表格表身部分扩展信息
     */
    private Hashtable codeMapValues2 = null;

    /**
     * 表格模板ID
     */
    private int tableId1 = -1;

    /**
     * 表格模板ID
     */
    private int tableId2 = -1;

    /**
     * 相关时刻表
     */
    private ScheduleTableDataModel scheduleTableDataModel = null;

    /**
     * 获取表格表头部分数据
     * @return Vector
     */
    public Vector getTableData1() {
        return tableData1;
    }

    /**
     * 设置表格表头部分数据
     * @param tableData Vector
     */
    public void setTableData1(Vector tableData) {
        this.tableData1 = tableData;
    }

    /**
     * 获取表格表身部分数据
     * @return Vector
     */
    public Vector getTableData2() {
        return tableData2;
    }

    /**
     * 设置表格表身部分数据
     * @param tableData Vector
     */
    public void setTableData2(Vector tableData) {
        this.tableData2 = tableData;
    }

    /**
     * 获取表格ID
     * @return int
     */
    public int getTableId1() {
        return tableId1;
    }

    /**
     * 设置表格ID
     * @param tableId int
     */
    public void setTableId1(int tableId) {
        this.tableId1 = tableId;
    }

    /**
     * 获取表格ID
     * @return int
     */
    public int getTableId2() {
        return tableId2;
    }

    /**
     * 设置表格ID
     * @param tableId int
     */
    public void setTableId2(int tableId) {
        this.tableId2 = tableId;
    }

    /**
     * 获取表格表头规则
     * @return ArrayList
     */
    public Object getImpl1() {
        return impl1;
    }

    /**
     * 添加表格表头规则
     * @param impl Object
     */
    public void addImpl1(Object impl) {
        if(this.impl1 == null){
            this.impl1 = new ArrayList();
        }
        this.impl1.add(impl);
    }

    /**
     * 获取表格表身规则
     * @return ArrayList
     */
    public Object getImpl2() {
        return impl2;
    }

    /**
     * 添加表格表身规则
     * @param impl Object
     */
    public void addImpl2(Object impl) {
        if(this.impl2 == null){
            this.impl2 = new ArrayList();
        }
        this.impl2.add(impl);
    }

    /**
     * 获取表格表头部分扩展信息
     * @return Hashtable
     */
    public Hashtable getCodeMapValues1() {
        return codeMapValues1;
    }

    /**
     * 设置表格表头部分扩展信息
     * @param codeMapValues Hashtable
     */
    public void setCodeMapValues1(Hashtable codeMapValues) {
        this.codeMapValues1 = codeMapValues;
    }

    /**
     * 获取表格表身部分扩展信息
     * @return Hashtable
     */
    public Hashtable getCodeMapValues2() {
        return codeMapValues2;
    }

    /**
     * 设置表格表身部分扩展信息
     * @param codeMapValues Hashtable
     */
    public void setCodeMapValues2(Hashtable codeMapValues) {
        this.codeMapValues2 = codeMapValues;
    }

    /**
     * 设置表格属性值
     * @param tableData1 Vector
     * @param tableData2 Vector
     * @param impl1 ArrayList
     * @param impl2 ArrayList
     * @param codeMapValues1 Hashtable
     * @param codeMapValues2 Hashtable
     * @param tableId1 int
     * @param tableId2 int
     */
    public void setValue(Vector tableData1, Vector tableData2, ArrayList impl1, ArrayList impl2, Hashtable codeMapValues1, Hashtable codeMapValues2, int tableId1, int tableId2){
        this.tableData1 = tableData1;

        this.tableData2 = tableData2;

        this.impl1 = impl1;

        this.impl2 = impl2;

        this.codeMapValues1 = codeMapValues1;

        this.codeMapValues2 = codeMapValues2;

        this.tableId1 = tableId1;

        this.tableId2 = tableId2;
    }

    /**
     * 获取相关时刻表
     * @return ScheduleTableDataModel
     */
    public ScheduleTableDataModel getScheduleTableDataModel() {
        return scheduleTableDataModel;
    }

    /**
     * 设置相关时刻表
     * @param scheduleTableDataModel ScheduleTableDataModel
     */
    public void setScheduleTableDataModel(ScheduleTableDataModel scheduleTableDataModel) {
        this.scheduleTableDataModel = scheduleTableDataModel;
    }
}
