/*
 * Builds and lays out the body of a printable table from a template Th and a data object. The
 * template is read by Th.readTh from a database connection, from a Hashtable of stored templates
 * or from an editor object. Head values come from the data object's own fields and body rows from
 * its List fields, or a List is converted by DataChange into column codes and rows.
 * createTableCellSet allocates one TableCell per row and column, updateTableCells fills in wrapped
 * text, renderer styles and merged spans, and createPageMapTableCells cuts the laid-out cells into
 * per-page lists for printing. All steps share baseRowHeight, each row's changeRow count and the
 * code-to-column map, so data must be loaded before cells are updated and paged.
 */
package tableEditor.MutilTable;

import obtaVia.Graphic.DrawSharp;
import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PageNumSet;
import obtaVia.PrintSet.PrintBorder;
import obtaVia.PrintSet.PrintControl;
import obtaVia.PrintSet.PrintMachinePara;
import obtaVia.ToolKit.BigDecimalFormat;
import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.Constructor;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.CellBorderRender;
import tableEditor.Impl.DynamicTableHead;
import tableEditor.Impl.MerginCell;
import tableEditor.Impl.TableAlginRender;
import tableEditor.Impl.TableColorRender;
import tableEditor.Impl.TableFontRender;
import tableEditor.Impl.ThickenLineImpl;
import tableEditor.Object.CellBorder;
import tableEditor.Object.MerginData;

/**
 * Column lookups by code go through getColNodes, a Hashtable keyed by code, so the column head
 * nodes need distinct codes; with duplicates the last column of a code wins and getColNum then
 * finds only that one.
 */
public class DataDeal implements Serializable{

    private static final long serialVersionUID = -5617319441366825773L;

    /**
     * Height in pixels of one wrapped text line in the body. Every cell height and every row Y
     * position is a multiple of it. After loading it holds the smallest column head node height,
     * and setBaseRowHeight may later change it within 16 to 60.
     */
    private int baseRowHeight = 16;

    /**
     * Base row height exactly as derived from the template. It is kept so setBaseRowHeightDefault
     * can restore it, and so the head heights stay measured against the template value after
     * baseRowHeight changes.
     */
    private int oriBaseRowHeight = 16;

    /**
     * Returned by getCellFont when a code has no column node.
     */
    private final Font defaultFont = new Font("Dialog",Font.PLAIN, 12);

    /**
     * Used only to obtain FontMetrics for line wrapping; getG creates an off-screen Graphics when
     * none has been set.
     */
    private Graphics g = null;

    /**
     * Column code that getCellValue and updateSerialCol treat as the 1-based row number instead of
     * a data field.
     */
    private String SERIALNUMBER = "serialNum";

    /**
     * Offsets handed to Th.readTh. createPageMapTableCells subtracts begX so that printed cells
     * start at x 0.
     */
    private int begX = 32;

    private int begY = 32;

    /**
     * Data source. It is either a List handed to DataChange, or an object whose fields give head
     * values and whose List fields give body rows. It may also implement the merge, renderer and
     * thicken-line interfaces that this class checks for.
     */
    private Object tableObj = null;

    //开发编辑器给的表单
    private Object editor = null;

    /**
     * One element per body row. Element i corresponds to TableRow i in tableRowSet and is read by
     * reflection in getCellValue.
     */
    private Vector tableBodyData = null;

    private int templete_id = -1;

    private int changeTemplete_id = -1;

    private Th templete_th = null;

    /**
     * Head used for pages after the first. It starts as the same object as templete_th, and the
     * head height methods test that by identity.
     */
    private Th changeTemplete_th = null;

    private Connection conn = null;

    private Hashtable tableDb = null;

    /**
     * Column head nodes in column order; a node's position in this list is the column index passed
     * to TableRow.getTableCell.
     */
    private ArrayList th_col_Nodes = null;

    private ArrayList changeTh_col_Nodes = null;

    /**
     * Cache of code to column node, built lazily by getColNodes. It must be set back to null
     * whenever th_col_Nodes or their codes change, or lookups will return stale nodes.
     */
    private Hashtable colNodes = null;

    //变宽列宽排序
    private int[] minColWidth = null;

    //每打印一页表体行高为
    private int printPageLastLineY = 0;

    //页码设置
    private PageNumSet pageNumSet = null;

    //存储表体单元格集合
    private ArrayList tableRowSet = null;

    //打印使用的对象，独立于页面TableCellSet及rowSet的关系
    private Hashtable pageMapTableCells = null;

    private boolean isEmpty = false;//空表单构造

    //自定义列颜色
    private TableColorRender tableColorRender = null;

    //自定义字体
    private TableFontRender tableFontRender = null;

    //自定义对齐方式
    private TableAlginRender tableAlginRender = null;

    //自定义单元格边界
    private CellBorderRender cellBorderRender = null;

    //当行高改变时需要重绘左边的序号！注意是表体左边（如果存在序号）
    private boolean isWhenHasChangeRowLeftDraw = true;

    /**
     * Explicit merge source. When set, its single merge list applies to the whole table instead of
     * per-row MerginCell lists.
     */
    private MerginCell merginCell = null;

    //自定义表头
    private DynamicTableHead dynamicTableHead = null;

    //设置为True :变化表单是以默认表单选择的表头绘制，需要打印表单时，且未设置
    //dynamicTableHead时无效
    //设置为False: 变化表单无处头，即变化表单无表头
    //默认为True
    private boolean isDrawPrintChangeDynamicTableHead = true;

    //是否合并
    private boolean isMergin = false;

    //制表字符
    private String headChar = "Ξ";

    private String paraChar = "Θ";

    //打印设置缩放比例默认为1.0;
    private double scale = 1.0;

    //为true时设置了打印尺寸，必须按照此尺寸打印
    private boolean isSetPrintBorder = false;
    
    /**
     * @param tableObj Object
     * @param conn Connection
     * @param templete_id int
     */
    public DataDeal(Object tableObj,Connection conn,int templete_id,int begX,int begY) {
        // Database variant. initData reads the template from conn and loads all data, so the
        // object is fully built when the constructor returns.
        this.tableObj = tableObj;
        this.conn = conn;
        this.templete_id = templete_id;
        this.begX = begX;
        this.begY = begY;
        initData(null);
    }

    /**
     * @param tableObj Object
     * @param conn Connection
     * @param templete_id int
     */
    public DataDeal(Object tableObj,Connection conn,int templete_id) {
        // Same as the database variant but keeps the default offsets of 32 pixels.
        this.tableObj = tableObj;
        this.conn = conn;
        this.templete_id = templete_id;
        initData(null);
    }

    /**
     * @param tableObj Object
     * @param tableDb Hashtable
     * @param templete_id int
     */
    public DataDeal(Object tableObj,Hashtable tableDb,int templete_id,int begX,int begY) {
        // File variant. conn stays null, so initData reads the template from tableDb by id.
        this.tableObj = tableObj;

        this.tableDb = tableDb;

        this.templete_id = templete_id;

        this.begX = begX;

        this.begY = begY;

        initData(null);
    }

    /**
     * @param tableObj Object
     * @param tableDb Hashtable
     * @param templete_id int
     */
    public DataDeal(Object tableObj,Hashtable tableDb,int templete_id) {
        // File variant with the default offsets of 32 pixels.
        this.tableObj = tableObj;
        this.tableDb = tableDb;
        this.templete_id = templete_id;
        initData(null);
    }

    /**
     * 开发编辑器使用,数据库和文件加载表单无效
     * @param tableObj Object
     * @param editor Object
     */
    public DataDeal(Object tableObj,Object editor) {
        // Editor variant. With conn and tableDb both null, initData reads the template from the
        // editor object and takes the template id from the Th it returns.
        this.tableObj = tableObj;
        this.editor = editor;
        initData(editor);
    }

    /**
     * Loads the template, reads head and body data from tableObj, builds the code map, sets the
     * base row height, allocates empty cells and registers any interfaces tableObj implements.
     * Cells hold no data until updateTableCells runs.
     */
    private void initData(Object editor){
        //从数据库和文件自动加载表单如果两者都无效则按照编辑器处理从编辑器get表单
        if(conn!=null){
            templete_th = Th.readTh(conn,templete_id,begX,begY);
        }
        else if(tableDb!=null){
            templete_th = Th.readTh(begX,begY,tableDb,templete_id);
        }
        else{
        //从编辑器加载表单
            templete_th = Th.readTh(begX,begY,editor);
            templete_id = templete_th.getId();
        }

        PrintBorder printBorder = templete_th.getPrintBorder();
        // A print border counts as set only when both sides exceed 24 pixels. In that case
        // getPrintBorder and getPrintBorderPrint keep its size instead of the page's visible size.
        if(printBorder.width>24&&printBorder.height>24){
            isSetPrintBorder = true;
            System.out.println(templete_th.getId()+" 号表格设置了打印编辑,打印将按照边界设置的尺寸打印!");
        }

        // The change template starts as the same object, so later pages reuse this head until
        // setChangeTemplete_id loads another one.
        changeTemplete_id = templete_id;
        changeTemplete_th = templete_th;

        th_col_Nodes = templete_th.getColHeadNodes();

        //数据构造核心为:ThNode.code

        tableBodyData = new Vector();

        // A non-null object that is not a List is read by reflection. A List, or a null object,
        // goes to DataChange instead.
        if(!(tableObj instanceof List)&&tableObj!=null){

            Field[] fields = tableObj.getClass().getDeclaredFields();
            Object fieldValue = null;

            // Every declared field whose value is a List adds its elements as body rows, in the
            // order getDeclaredFields returns the fields, so several List fields are concatenated.
            // A field that neither Constructor.getFieldValue nor Field.get can read is skipped.
            for(int i=0;i<fields.length;i++){
                try{
		    try{
                    fieldValue = Constructor.getFieldValue(tableObj,fields[i]);
		    }
		    catch(Exception e){
                    try{
                    fieldValue = fields[i].get(tableObj);
		    }catch(Exception ex){
			    continue;
		    }
		    }
                    if(fieldValue instanceof List){
                        tableBodyData.addAll((List)fieldValue);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    System.out.println("解析表体对象时出错:"+e.toString());
                }
            }

            String value = "";
	    Object obj = "";
            ThNode node = null;

            for(int i=0;i<templete_th.getThNode().length;i++){
                node = templete_th.getThNode()[i];

                value = "";

                // Nodes with no code, or with the text "null", carry no head value and keep their
                // template text.
                if(CommonTools.trim(node.getCode()).equals("null")||CommonTools.trim(node.getCode()).equals("")){
                    continue;
                }

		// The code is tried first in the form produced by Constructor.changeValue and then as
		// written. When both reads fail, the node keeps its text.
		try{
                   obj = Constructor.getFieldValue(tableObj,Constructor.changeValue(node.getCode()));
		}
		catch(Exception e){
                try{
                   obj = Constructor.getFieldValue(tableObj,node.getCode());
		}catch(Exception ex){
			continue;
		}
                }
		

                // typeDef 1 with a Timestamp is formatted with the node's date format. typeDef 2
                // with any non-null value is formatted as a number, using the same dateFormat
                // string as the pattern. Anything else is stored as trimmed text.
                if(node.getTypeDef()==1&&obj instanceof java.sql.Timestamp){
                    String df = node.getDateFormat();
                    value = DateTimeDeal.timestampToStr((Timestamp)obj,df);
                    node.setText(value);
                }else if(node.getTypeDef()==2&&obj!=null){
                    String df = node.getDateFormat();
                    value = BigDecimalFormat.getBigDecimalFormatValue(obj.toString(),df);
                    node.setText(value);
                }else{
                    node.setText(CommonTools.trim(obj));
                }

            }

        }else{

            Vector[] res = null;

            // getChangeData returns the column codes in element 0 and the row objects in element
            // 1. The codes are written into the nodes before getColNodes builds its map below, so
            // the map uses the new codes.
            res = new DataChange().getChangeData(this,(List)tableObj);

            if(res!=null){
                reSetColNodeCode(res[0]);
                tableBodyData.addAll(res[1]);
            }
        }

        // Order matters here: first the code map, then the base row height taken from the column
        // nodes, then the empty cell grid, which uses th_col_Nodes.size().
        getColNodes();

        // The smallest node height wins; column nodes 20, 16 and 24 pixels high give 16.
        baseRowHeight = getBaseRowHeight(th_col_Nodes);

        oriBaseRowHeight = baseRowHeight;

        createTableCellSet();

        // Any column with typeDef 3 turns merging on for the whole table; updateTableCells then
        // builds vertical merges from it.
        for(int i=0;i<getTh_col_Nodes().size();i++){

            ThNode node = (ThNode)getTh_col_Nodes().get(i);

            if(node.getTypeDef()==3){
                isMergin = true;
                break;
            }

        }

        // The data object can act as its own merge source and renderers. Each interface it
        // implements is registered in the matching field.
        if(tableObj instanceof MerginCell){
            setMerginCell((MerginCell)tableObj);
        }

        if(tableObj instanceof CellBorderRender){
            setCellBorderRender((CellBorderRender)tableObj);
        }

        if(tableObj instanceof TableColorRender){
            setTableColorRender((TableColorRender)tableObj);
        }

        if(tableObj instanceof TableAlginRender){
            setTableAlginRender((TableAlginRender)tableObj);
        }

        if(tableObj instanceof TableFontRender){
            setTableFontRender((TableFontRender)tableObj);
        }

    }

    /**
     * Switches to another template by id and to new data. It repeats initData's loading steps and
     * drops the cached code map so that the map is rebuilt from the new columns. Renderers and the
     * merge source registered before are kept, and isMergin is not recomputed. Cells are rebuilt
     * empty, so updateTableCells must follow.
     */
    protected void changeTableModel(int templeteId,Object tableData){

        tableObj = tableData;

        templete_id = templeteId;

        //从数据库和文件自动加载表单如果两者都无效则按照编辑器处理从编辑器get表单
        if(conn!=null){
            templete_th = Th.readTh(conn,templete_id,begX,begY);
        }
        else if(tableDb!=null){
            templete_th = Th.readTh(begX,begY,tableDb,templete_id);
        }
        //既不从数据库也不从文件则从编辑器加载表单
        else{
            templete_th = Th.readTh(begX,begY,editor);
            templete_id = templete_th.getId();
        }

        PrintBorder printBorder = templete_th.getPrintBorder();
        if(printBorder.width>24&&printBorder.height>24){
            // isSetPrintBorder is only ever set to true here; a template without a border leaves
            // an earlier true value in place.
            isSetPrintBorder = true;
            System.out.println(templete_th.getId()+" 号表格设置了打印编辑,打印将按照边界设置的尺寸打印!");
        }

        // Any change template loaded before is replaced by the new template, so later pages use
        // this head until setChangeTemplete_id is called again.
        changeTemplete_id = templete_id;
        changeTemplete_th = templete_th;

        // Passes an empty list to setVCol on the freshly read Th before its column head nodes are
        // taken.
        templete_th.setVCol(new ArrayList(0));

        th_col_Nodes = templete_th.getColHeadNodes();

        //数据构造核心为:ThNode.code

        tableBodyData = new Vector();

        if(!(tableObj instanceof List)){

            Field[] fields = tableObj.getClass().getDeclaredFields();
            Object fieldValue = null;

            // Here each field is read only through Constructor.getFieldValue; a failure is printed
            // and that field is skipped.
            for(int i=0;i<fields.length;i++){
                try{
                fieldValue = Constructor.getFieldValue(tableObj,fields[i]);

                if(fieldValue instanceof List){
                   List oriValue = (List)fieldValue;
                   tableBodyData.addAll(oriValue);
                }
                }catch(Exception e){
                   e.printStackTrace();
                   System.out.println("解析表体对象时出错:"+e.toString());
                }
            }

            String value = "";
	    Object obj = "";
            ThNode node = null;

            for(int i=0;i<templete_th.getThNode().length;i++){
                node = templete_th.getThNode()[i];

                value = "";

                if(CommonTools.trim(node.getCode()).equals("null")||CommonTools.trim(node.getCode()).equals("")){
                    continue;
                }

		try{
                   obj = Constructor.getFieldValue(tableObj,Constructor.changeValue(node.getCode()));
		}
		catch(Exception e){
                try{
                   obj = Constructor.getFieldValue(tableObj,node.getCode());
		}catch(Exception ex){
			continue;
		}
                }
                if(node.getTypeDef()==1&&obj instanceof java.sql.Timestamp){
                    String df = node.getDateFormat();
                    value = DateTimeDeal.timestampToStr((Timestamp)obj,df);
                    node.setText(value);
                }else if(node.getTypeDef()==2&&obj!=null){
                    String df = node.getDateFormat();
                    value = BigDecimalFormat.getBigDecimalFormatValue(obj.toString(),df);
                    node.setText(value);
                }else{
                   node.setText(CommonTools.trim(obj));
                }
            }

        }else{

            Vector[] res = null;

            res = new DataChange().getChangeData(this,(List)tableObj);

            if(res!=null){
                reSetColNodeCode(res[0]);
                tableBodyData.addAll(res[1]);
            }
        }

        // The cache still maps the previous template's nodes, so it is cleared before getColNodes
        // rebuilds it.
        colNodes = null;

        getColNodes();

        baseRowHeight = getBaseRowHeight(th_col_Nodes);

        oriBaseRowHeight = baseRowHeight;

        createTableCellSet();

    }

    /**
     * Same steps as the id-based variant, but it takes a Th already built by the caller. No
     * template is read, and the template id comes from that Th.
     */
    protected void changeTableModel(Th templete_th,Object tableData){

        tableObj = tableData;

        this.templete_th = templete_th;

        templete_id = templete_th.getId();

        PrintBorder printBorder = templete_th.getPrintBorder();
        if(printBorder.width>24&&printBorder.height>24){
            isSetPrintBorder = true;
            System.out.println(templete_th.getId()+" 号表格设置了打印编辑,打印将按照边界设置的尺寸打印!");
        }

        changeTemplete_id = templete_id;
        changeTemplete_th = templete_th;

        templete_th.setVCol(new ArrayList(0));

        th_col_Nodes = templete_th.getColHeadNodes();

        //数据构造核心为:ThNode.code

        tableBodyData = new Vector();

        if(!(tableObj instanceof List)){

            Field[] fields = tableObj.getClass().getDeclaredFields();
            Object fieldValue = null;

            for(int i=0;i<fields.length;i++){
                try{
                fieldValue = Constructor.getFieldValue(tableObj,fields[i]);

                if(fieldValue instanceof List){
                   List oriValue = (List)fieldValue;
                   tableBodyData.addAll(oriValue);
                }
                }catch(Exception e){
                   e.printStackTrace();
                   System.out.println("解析表体对象时出错:"+e.toString());
                }
            }

            String value = "";
	    Object obj = "";
            ThNode node = null;

            for(int i=0;i<templete_th.getThNode().length;i++){
                node = templete_th.getThNode()[i];

                value = "";

                if(CommonTools.trim(node.getCode()).equals("null")||CommonTools.trim(node.getCode()).equals("")){
                    continue;
                }

		try{
                   obj = Constructor.getFieldValue(tableObj,Constructor.changeValue(node.getCode()));
		}
		catch(Exception e){
                try{
                   obj = Constructor.getFieldValue(tableObj,node.getCode());
		}catch(Exception ex){
			continue;
		}
                }
                if(node.getTypeDef()==1&&obj instanceof java.sql.Timestamp){
                    String df = node.getDateFormat();
                    value = DateTimeDeal.timestampToStr((Timestamp)obj,df);
                    node.setText(value);
                }else if(node.getTypeDef()==2&&obj!=null){
                    String df = node.getDateFormat();
                    value = BigDecimalFormat.getBigDecimalFormatValue(obj.toString(),df);
                    node.setText(value);
                }else{
                   node.setText(CommonTools.trim(obj));
                }
            }

        }else{

            Vector[] res = null;

            res = new DataChange().getChangeData(this,(List)tableObj);

            if(res!=null){
                reSetColNodeCode(res[0]);
                tableBodyData.addAll(res[1]);
            }
        }

        colNodes = null;

        getColNodes();

        baseRowHeight = getBaseRowHeight(th_col_Nodes);

        oriBaseRowHeight = baseRowHeight;

        createTableCellSet();

    }

    /**
     * When set, its head height replaces the template head height in getTempleteHeadHeightPrint,
     * and can also stand in for the change head on later pages.
     */
    public void setDynamicTableHead(DynamicTableHead dynamicTableHead){
        this.dynamicTableHead = dynamicTableHead;
    }

    public DynamicTableHead getDynamicTableHead(){
        return dynamicTableHead;
    }

    //false:变化表单表头无效
    //true:变化表单表头有效
    public void setDrawPrintChangeDynamicTableHead(boolean isDrawPrintChangeDynamicTableHead){
        this.isDrawPrintChangeDynamicTableHead = isDrawPrintChangeDynamicTableHead;
    }

    public boolean isDrawPrintChangeDynamicTableHead(){
        return this.isDrawPrintChangeDynamicTableHead;
    }

    //设置变化表单,为-1时清除
    public void setChangeTemplete_id(int changeTemplete_id,Connection conn,Hashtable fileDB){

        this.changeTemplete_id = changeTemplete_id;

        if(changeTemplete_id==-1){
            changeTemplete_th = null;
            changeTh_col_Nodes = null;
            return;
        }
        
	if(conn!=null)
        changeTemplete_th = Th.readTh(conn,changeTemplete_id,begX,begY);

        if(fileDB!=null)
        changeTemplete_th = Th.readTh(begX,begY,fileDB,this.changeTemplete_id);

        changeTh_col_Nodes = changeTemplete_th.getColHeadNodes();
    }

    public Th getChangeTemplete_th(){
        return changeTemplete_th;
    }

    /**
     * Rebuilds the cell grid from scratch: one TableRow per body data element and one TableCell
     * per column; 3 rows and 4 columns give 12 cells. With no body data the row list is left
     * empty.
     */
    public void createTableCellSet(){
        getTableRowSet().clear();

        if(tableBodyData==null||tableBodyData.isEmpty()) return;

        int loop = tableBodyData.size();

        for(int i=0;i<loop;i++){
            TableRow tableRow = new TableRow();
            getTableRowSet().add(tableRow);

            for(int j=0;j<th_col_Nodes.size();j++){
                // 生成新cell
                tableRow.getTableCellSet().add(new TableCell(this));

            }
        }

    }

    /**
     * Adds an empty row of cells. An index equal to the last position appends after the last row;
     * any other index inserts there and shifts later rows down. With 5 rows, index 4 gives a new
     * row 5, while index 2 puts the new row at 2.
     */
    public void addOneTableRowSet(int index){

        TableRow tableRow = new TableRow();

        if(index==getTableRowSet().size()-1){
            getTableRowSet().add(tableRow);
        }else{
            getTableRowSet().add(index,tableRow);
        }

        for(int i=0;i<th_col_Nodes.size();i++){
            tableRow.getTableCellSet().add(new TableCell(this));
        }

    }

    /**
     * Writes each row's 1-based position into the serial column, so the third row gets "3", and
     * clears that cell's colour map. When no column has the serial code, getColNum returns -1 and
     * nothing is written.
     */
    public void updateSerialCol(){
        for(int i=0;i<getTableRowSet().size();i++){
            String value = String.valueOf(i+1);
            TableRow tableRow = (TableRow)getTableRowSet().get(i);
            ArrayList cellData = new ArrayList();
            cellData.add(value);
            //查看序号列是否存在
            int colIndex = getColNum(getSerialNumCode());

            if(colIndex!=-1){
                tableRow.getTableCell(colIndex).setCellData(cellData);
                tableRow.getTableCell(colIndex).setCharIndexMapColor(null);
            }
        }
    }

    //既然某单元格发生了变化,需要先记录此行的修改前的表格变化行数,然后重新设置所有的合并标志
    //(合并单元不可见的强制初始化为可见的),包含但不仅仅是当前行的合并信息,进行当前行配置项的设置
    //然后重新进行所有可见的合并,进行当前行新的高度计算,并设置行高及坐标信息,
    //最后进行修改行之后的所有表格行的坐标重新设置.
    //因此发生一次响应,就要设置三次坐标,可见,可见单元的数据及配置信息等
    //纯业务逻辑见 public void updateTableCells();
    public void updateTableCells(int selectRow){

        // Recomputes the selected row after one of its cells changed: data and styles first, then
        // merge spans, then heights and positions, then the Y shift of every later row. Any
        // exception is printed with a message, and the cells stay as far as they were updated.
        try{

        if(tableBodyData==null||tableBodyData.isEmpty()){
            return;
        }

	// The old line count of the selected row is saved before recounting, so the Y shift for later
	// rows can be derived at the end.
	TableRow selectTableRow = (TableRow)getTableRowSet().get(selectRow);

	int oldSelectChangeRow = selectTableRow.getChangeRow();

        TableRow tableRow = (TableRow)getTableRowSet().get(selectRow);

        // Recounted from the row's current cell data before refilling. It is counted again after
        // the new data and merges are in place.
        tableRow.countChangeRow();

	FontMetrics fm = null;

        //只更新当前行
        /***************************************************************
         *begin order 1: 更新数据,配置信息
         ***************************************************************/
        int loop = th_col_Nodes.size();

        for(int j=0;j<loop;j++){
            ThNode node = (ThNode)th_col_Nodes.get(j);

            TableCell tableCell = tableRow.getTableCell(j);

            // Already formatted by getCellValue: a String for most columns, an Icon for pictures,
            // and a BigDecimal left as an object.
            Object valueObj = getCellValue(selectRow,node.getCode()); //数据

            if(valueObj instanceof String){
            String value = valueObj.toString();

            // Element 0 is used as the text to wrap and element 1 as the LinkedHashMap stored on
            // the cell.
            Object[] obj = DrawSharp.getCharIndexMapColor(value);

             // Wrapping is measured with the font-renderer font for this cell when one is
             // registered, otherwise with the column font, against the column width.
             if(tableFontRender!=null){
                fm = getG().getFontMetrics(tableFontRender.getFont(selectRow,j,value));
             }else{
               fm = getG().getFontMetrics(getCellFont(node.getCode()));
             }

            // Splits the text into the lines that fit the column width. The number of entries
            // later decides how many base rows the row needs.
            ArrayList cellData = DrawSharp.getEveryRowString((String)obj[0],fm,getUnitWidth(node.getCode()),"Ξ","Θ");

            tableCell.setCellData(cellData);//生成数据
            tableCell.setCharIndexMapColor((LinkedHashMap)obj[1]);//生成配置

            }else if(valueObj instanceof Icon){

              ArrayList cellData = new ArrayList();
              cellData.add(valueObj);

              //计算出图片所占行数并设置
              Icon icon = (Icon)valueObj;

              // An icon takes as many base rows as its height needs, rounded up. A 40 pixel icon
              // with base 16 gives ceil(2.5) = 3 entries: the icon plus two empty strings.
              int changeRow = (int)Math.ceil(icon.getIconHeight()*1.0/getBaseRowHeight());

              for(int change=0;change<changeRow-1;change++){
                 cellData.add("");
              }
              tableCell.setCellData(cellData);//生成数据
              tableCell.setCharIndexMapColor(null);//生成配置
            }
            else{
              // Other values, such as a BigDecimal, are stored as one unwrapped entry, so they
              // always take a single line.
              ArrayList cellData = new ArrayList();
              cellData.add(valueObj);
              tableCell.setCellData(cellData);//生成数据
              tableCell.setCharIndexMapColor(null);//生成配置
            }

            // Provisional font, position and size. The renderers below and the merge step may
            // overwrite them.
            tableCell.setFont(getCellFont(node.getCode()));//生成配置
            tableCell.setCellX(getCellBegX(j));//生成配置

            tableCell.setCellY(getCellBegY(selectRow));//生成配置

            tableCell.setCellWidth(getUnitWidth(node.getCode()));//生成配置，默认

            tableCell.setCellHeight(getUnitHeight(selectRow));//生成配置，默认

            tableCell.setColCode(node.getCode());//生成配置，默认

            tableCell.setColNum(getColNum(node.getCode()));

            tableCell.setRowNum(selectRow);

            // Alignment renderer results of -1 fall back to the column's own alignment; otherwise
            // the renderer value is used.
            if(getTableAlginRender()!=null){
              int row = tableCell.getRowNum();

              int col = tableCell.getColNum();

              int alginHor = getTableAlginRender().getAlginHor(row,col,getCellValue(row,getColCode(col)));

              int alginVer = getTableAlginRender().getAlginVer(row,col,getCellValue(row,getColCode(col)));

              alginHor = alginHor==-1?node.getAlign():alginHor;

              alginVer = alginVer==-1?node.getTextVer():alginVer;

              tableCell.setAlignHor(alginHor);

              tableCell.setAlignVer(alginVer);
            }
            else{
              tableCell.setAlignHor(node.getAlign());
              tableCell.setAlignVer(node.getTextVer());
            }

            // A null colour from the renderer falls back to the column colour.
            if(getTableColorRender()!=null){
              int row = tableCell.getRowNum();
              int col = tableCell.getColNum();

              Color foreColor = getTableColorRender().getForeColor(row,col,getCellValue(row,getColCode(col)));
              foreColor = foreColor==null?node.getForeColor():foreColor;

              Color backColor = getTableColorRender().getBackColor(row,col,getCellValue(row,getColCode(col)));
              backColor = backColor==null?node.getBackColor():backColor;

              tableCell.setForeColor(foreColor);
              tableCell.setBackColor(backColor);
            }
           else{
              tableCell.setForeColor(node.getForeColor());
              tableCell.setBackColor(node.getBackColor());
           }

           // Without a border renderer the border is cleared to null.
           if(getCellBorderRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             CellBorder cellBorder = getCellBorderRender().getCellBorder(row,col,getCellValue(row,getColCode(col)));
             tableCell.setCellBorder(cellBorder);
           }
           else{
             tableCell.setCellBorder(null);
           }

           if(getTableFontRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             Font font = getTableFontRender().getFont(row,col,getCellValue(row,getColCode(col)));
             font = font==null?node.getFont():font;
             tableCell.setFont(font);
           }
           else{
             tableCell.setFont(node.getFont());
           }
        }


        /***************************************************************
         *begin order 2: 取得合并设置情况,并设置合并单元初始化
         ***************************************************************/
        ArrayList mergin = new ArrayList();

        List obj = getTableBodyData();

        if(obj==null||obj.isEmpty())
          return;

        // The && binds first, so merging runs when rows exist and the first body element is a
        // MerginCell, or isMergin is true, or a merge source is set.
        if(!getTableRowSet().isEmpty()&&obj.get(0) instanceof MerginCell||isMergin||getMerginCell()!=null){

            if(getMerginCell()==null){

              MerginCell mergeCell = null;

              Vector mergeVec = null;

              // Only the first body element is type-checked, yet the selected row's element is
              // cast, so either all rows implement MerginCell or none do.
              if(!getTableRowSet().isEmpty()&&obj.get(0) instanceof MerginCell){
                 mergeCell = (MerginCell)obj.get(selectRow);

                 //获取合并行配置,必须有！
                 mergeVec = mergeCell.getMergeIndexAndBegToEnd();

              }

              // Template merges. For a typeDef 3 column whose dateFormat converts to 3, rows 0, 3,
              // 6 and so on each start a 3-row merge of that column. A value that converts to 0
              // makes the modulo throw, which the outer catch reports.
              if(isMergin){
                if(mergeVec==null){
                mergeVec=new Vector();
                }
                for(int i=0;i<getTh_col_Nodes().size();i++){
                    //保存模板中合并信息到vec中
                    //获取ThNode
                    ThNode node = (ThNode)getTh_col_Nodes().get(i);

                    //判断是否为合并项
                    if(node.getTypeDef()==3){

                       //提取合并的行数
                       int nums = obtaVia.ToolKit.CommonTools.stringToInt(node.getDateFormat());

                       //判断是否满足合并条件
                       if(selectRow%nums==0){
                       mergeVec.add(selectRow+","+nums+","+node.getCode());//当前行从当前行到nums之间的列的合并结果
                       }
                    }

                }

              }

              if(mergeVec==null||mergeVec.isEmpty()){
                //没有合并信息
              }
              else{
                //生成合并项
                for(int i=0;i<mergeVec.size();i++){
                  String mergeFormate = null;

                  if(mergeVec.get(i) instanceof MerginData){
                    // A MerginData entry is turned into the same comma-separated string format as
                    // plain string entries.
                    mergeFormate = ((MerginData)mergeVec.get(i)).toString(this);
                  }
                  else{
                    mergeFormate = (String)mergeVec.get(i);
                  }

                  // A null entry splits into a single empty field and is skipped by the length
                  // check below.
                  String[] merges = mergeFormate==null?"".split(","):mergeFormate.split(",");

                  if(merges.length<3){
                    continue;
                  }

                  int begRow = Integer.parseInt(merges[0]);

                  int rows = Integer.parseInt(merges[1]);

                  String begColCode = merges[2];
                  String endColCode = "";
                  String valueColCode = "";
                  //格式:开始行,行数,开始列[,结束列[,值列]]
                  if(merges.length==3){
                     endColCode = begColCode;
                     valueColCode = begColCode;
                  }
                  else{
                     endColCode = merges[3];
                     if(merges.length==4){
                       valueColCode = begColCode;
                     }
                     else{
                       valueColCode = merges[4];
                     }
                  }

                  // Layout: [0] start row, [1] row count, [2] first column, [3] last column
                  // (inclusive), [4] value column, [5] merged height in base rows, filled in
                  // during the position step.
                  int[] is = new int[6];

                  is[0] = begRow;

                  is[1] = rows;

                  is[2] = getColNum(begColCode);

                  is[3] = getColNum(endColCode);

                  is[4] = getColNum(valueColCode);

                  mergin.add(is);
                }
              }
            }
            else{

               // With an explicit merge source, its list applies to the whole table, extended here
               // by template merges that start at the selected row only.
               Vector mergeVec = getMerginCell().getMergeIndexAndBegToEnd();

               if(isMergin){
                if(mergeVec==null){
                  mergeVec=new Vector();
                }

                for(int i=0;i<getTh_col_Nodes().size();i++){
                    //保存模板中合并信息到vec中
                    //获取ThNode
                    ThNode node = (ThNode)getTh_col_Nodes().get(i);

                    //判断是否为合并项
                    if(node.getTypeDef()==3){

                       //提取合并的行数
                       int nums = obtaVia.ToolKit.CommonTools.stringToInt(node.getDateFormat());

                       //判断是否满足合并条件
                       if(selectRow%nums==0){
                       mergeVec.add(selectRow+","+nums+","+node.getCode());//当前行从当前行到nums之间的列的合并结果
                       }
                    }

                }
               }

               if(mergeVec==null||mergeVec.isEmpty()){
                 //没有合并信息
               }
               else{
                 for(int i=0;i<mergeVec.size();i++){
                  String mergeFormate = null;
                  if(mergeVec.get(i) instanceof MerginData){
                    mergeFormate = ((MerginData)mergeVec.get(i)).toString(this);
                  }
                  else{
                    mergeFormate = (String)mergeVec.get(i);
                  }

                  String[] merges = mergeFormate==null?"".split(","):mergeFormate.split(",");

                  if(merges.length<3){
                    continue;
                  }

                  int begRow = Integer.parseInt(merges[0]);

                  int rows = Integer.parseInt(merges[1]);

                  String begColCode = merges[2];
                  String endColCode = "";
                  String valueColCode = "";
                  //格式:开始行,行数,开始列[,结束列[,值列]]
                  if(merges.length==3){
                     endColCode = begColCode;
                     valueColCode = begColCode;
                  }
                  else{
                     endColCode = merges[3];
                     if(merges.length==4){
                       valueColCode = begColCode;
                     }
                     else{
                       valueColCode = merges[4];
                     }
                  }

                  int[] is = new int[6];

                  is[0] = begRow;

                  is[1] = rows;

                  is[2] = getColNum(begColCode);

                  is[3] = getColNum(endColCode);

                  is[4] = getColNum(valueColCode);

                  mergin.add(is);
                 }

               }

            }

            // isMergin is set once merges exist; this single-row method never sets it back to
            // false.
            if(!mergin.isEmpty()){
              isMergin = true;
            }

            // Hides every cell covered by a merge: rows start to start+count-1 and columns first
            // to last inclusive. The value cell is made visible again after positioning.
            for(int i=0;i<mergin.size();i++){
              int[] currentMergin = (int[])mergin.get(i);
              //currentMergin[0] currentMergin[1]
              for(int j=currentMergin[0];j<currentMergin[0]+currentMergin[1];j++){
                TableRow currentTableRow = (TableRow)getTableRowSet().get(j);

                for(int k=currentMergin[2];k<=currentMergin[3];k++){
                     //currentMergin[2] currentMergin[3]
                     TableCell currentTableCell = currentTableRow.getTableCell(k);
                     // A column code missing from the map gives index -1 and no cell, and the
                     // exception ends the update through the outer catch.
                     if(currentTableCell==null){
                       throw new IndexOutOfBoundsException();
                     }
                     currentTableCell.setVisable(false);
                }
              }
            }

        /***************************************************************
         *begin order 3: 位置计算
         ***************************************************************/
        //计算合并单元占用行数
        //这一次循环不容错,查错交于上一次循环!
        selectTableRow.countChangeRow();

        // Two passes, because a merge handled early reads row line counts that a later merge may
        // still enlarge; the second pass sees the final counts.
        for(int m=0;m<2;m++){
        for(int i=0;i<mergin.size();i++){
          int[] currentMergin = (int[])mergin.get(i);

          int changeParmSum = 0;

          // Lines already available over the merged rows, summed from each row's changeRow.
          for(int j=currentMergin[0];j<currentMergin[0]+currentMergin[1];j++){
                TableRow currentTableRow = (TableRow)getTableRowSet().get(j);
                changeParmSum+=currentTableRow.getChangeRow();
          }

          TableCell tempCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(currentMergin[4]);

            //重新计算cellWidth
            int w = 0;
            // The value cell becomes as wide as all the spanned columns together.
            for(int k=currentMergin[2];k<=currentMergin[3];k++){
                     //currentMergin[2] currentMergin[3]
                     TableCell currentTableCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(k);
                     if(currentTableCell==null){
                       throw new NullPointerException();
                     }
                     w+=getUnitWidth(currentTableCell.getColCode());
            }

            tempCell.setCellWidth(w);


          Object value = getCellValue(currentMergin[0],tempCell.getColCode());

          ThNode node = getColNode(tempCell.getColCode());

          Object[] cellObj = DrawSharp.getCharIndexMapColor(CommonTools.objToStr(value));

            if(tableFontRender!=null){
                fm = getG().getFontMetrics(tableFontRender.getFont(currentMergin[0],currentMergin[4],value));
             }
            else{
               fm = getG().getFontMetrics(getCellFont(node.getCode()));
             }

          // Merged text is wrapped to the combined width with no split characters passed.
          ArrayList cellData = DrawSharp.getEveryRowString((String)cellObj[0],fm,tempCell.getCellWidth(),null,null);

          if(value instanceof Icon){
              cellData = new ArrayList(1);
              cellData.add(value);
              Icon tmp = (Icon)value;
              int rows = (int)Math.ceil(tmp.getIconHeight()*1.0/getBaseRowHeight());
              if(rows>1){
                for(int r=1;r<rows;r++){
                  cellData.add("");
                }
              }
          }

            tempCell.setCellData(cellData);
            tempCell.setCharIndexMapColor((LinkedHashMap)cellObj[1]);

            int dx = 0;

            // When the wrapped text needs more lines than the rows give, the extra lines go to the
            // first row. Two rows of 1 line each and 3 wrapped lines give dx 1, so the first row
            // becomes 2 lines and [5] becomes 3.
            if(changeParmSum<cellData.size()){
              dx = cellData.size()-changeParmSum;
              ((TableRow)getTableRowSet().get(currentMergin[0])).setChangeRow(((TableRow)getTableRowSet().get(currentMergin[0])).getChangeRow()+dx);
            }

            currentMergin[5] = Math.max(changeParmSum,cellData.size());
        }
        }

        /************************************
         *begin order 3-1:设置所有单元格位置
         ************************************/
        for(int j=0;j<selectTableRow.getTableCellSet().size();j++){
             TableCell currentTableCell = selectTableRow.getTableCell(j);
             if(currentTableCell.isVisable()){
               currentTableCell.setCellHeight(selectTableRow.getChangeRow()*getBaseRowHeight());
             }
             currentTableCell.setCellX(getCellBegX(j));
             currentTableCell.setCellY(getCellBegY(selectRow));

        }

            //合并单元位置修正
        for(int i=0;i<mergin.size();i++){
            int[] currentMergin = (int[])mergin.get(i);

            TableCell currentTableCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(currentMergin[4]);

            //获取最初一格的位置
            TableCell firstTableCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(currentMergin[2]);

            //设置高度
            currentTableCell.setCellHeight(currentMergin[5]*getBaseRowHeight());

            //设置位置
            currentTableCell.setCellX(firstTableCell.getCellX());

            currentTableCell.setCellY(firstTableCell.getCellY());

            currentTableCell.setVisable(true);
        }
      }


           //处理其余行的位置
             int dc = selectTableRow.getChangeRow()-oldSelectChangeRow;

             if(dc!=0){
             for(int i=selectRow+1;i<getTableRowSet().size();i++){
                    TableRow currentTableRow = (TableRow)getTableRowSet().get(i);

                    for(int j=0;j<currentTableRow.getTableCellSet().size();j++){
                          TableCell currentTableCell = currentTableRow.getTableCell(j);
                          currentTableCell.setCellY(currentTableCell.getCellY()+dc*getBaseRowHeight());
                    }
             }
             }

             // Reapplies alignment, colours, border and font to the selected row with the same
             // fallbacks as step 1, after merging has changed visibility and sizes.
             for(int j=0;j<loop;j++){
            ThNode node = (ThNode)th_col_Nodes.get(j);

            TableCell tableCell = tableRow.getTableCell(j);

            if(getTableAlginRender()!=null){
              int row = tableCell.getRowNum();

              int col = tableCell.getColNum();

              int alginHor = getTableAlginRender().getAlginHor(row,col,getCellValue(row,getColCode(col)));

              int alginVer = getTableAlginRender().getAlginVer(row,col,getCellValue(row,getColCode(col)));

              alginHor = alginHor==-1?node.getAlign():alginHor;

              alginVer = alginVer==-1?node.getTextVer():alginVer;

              tableCell.setAlignHor(alginHor);

              tableCell.setAlignVer(alginVer);
            }
            else{
              tableCell.setAlignHor(node.getAlign());
              tableCell.setAlignVer(node.getTextVer());
            }

            if(getTableColorRender()!=null){
              int row = tableCell.getRowNum();
              int col = tableCell.getColNum();

              Color foreColor = getTableColorRender().getForeColor(row,col,getCellValue(row,getColCode(col)));
              foreColor = foreColor==null?node.getForeColor():foreColor;

              Color backColor = getTableColorRender().getBackColor(row,col,getCellValue(row,getColCode(col)));
              backColor = backColor==null?node.getBackColor():backColor;

              tableCell.setForeColor(foreColor);
              tableCell.setBackColor(backColor);
            }
           else{
              tableCell.setForeColor(node.getForeColor());
              tableCell.setBackColor(node.getBackColor());
           }

           if(getCellBorderRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             CellBorder cellBorder = getCellBorderRender().getCellBorder(row,col,getCellValue(row,getColCode(col)));
             tableCell.setCellBorder(cellBorder);
           }
           else{
             tableCell.setCellBorder(null);
           }

           if(getTableFontRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             Font font = getTableFontRender().getFont(row,col,getCellValue(row,getColCode(col)));
             font = font==null?node.getFont():font;
             tableCell.setFont(font);
           }
           else{
             tableCell.setFont(node.getFont());
           }

          }

        }catch(Exception e){
            e.printStackTrace();
            System.out.println("合并协议错误,请检查协议!");
        }
    }

    //完全更新所有行
    //合并信息格式:开始行,行数,开始列[,结束列[,值列]]
    public void updateTableCells(){

        // Rebuilds every row in the same order as the single-row version, but recounts all rows
        // and recomputes every merge. Any exception is only printed.
        try{

        if(tableBodyData==null||tableBodyData.isEmpty()){
            return;
        }

        int loop = tableBodyData.size();

	FontMetrics fm = null;

        /***************************************************************
         *begin order 1: 更新数据,配置信息
         ***************************************************************/
        for(int i=0;i<loop;i++){

        // Rows are indexed by body data position, so tableRowSet must have at least as many rows
        // as tableBodyData, as createTableCellSet ensures.
        TableRow tableRow = (TableRow)getTableRowSet().get(i);

        int loop2 = th_col_Nodes.size();

        for(int j=0;j<loop2;j++){
            ThNode node = (ThNode)th_col_Nodes.get(j);

            TableCell tableCell = tableRow.getTableCell(j);

            Object valueObj = getCellValue(i,node.getCode());

            if(valueObj instanceof String){
            String value = valueObj.toString();

            Object[] obj = DrawSharp.getCharIndexMapColor(value);

             if(tableFontRender!=null){
                fm = getG().getFontMetrics(tableFontRender.getFont(i,j,value));
             }else{
               fm = getG().getFontMetrics(getCellFont(node.getCode()));
             }

            ArrayList cellData = DrawSharp.getEveryRowString((String)obj[0],fm,getUnitWidth(node.getCode()),"Ξ","Θ");

            tableCell.setCellData(cellData);//生成数据
            tableCell.setCharIndexMapColor((LinkedHashMap)obj[1]);//生成配置

            }else if(valueObj instanceof Icon){

              ArrayList cellData = new ArrayList();
              cellData.add(valueObj);

              //计算出图片所占行数并设置
              Icon icon = (Icon)valueObj;

              int changeRow = (int)Math.ceil(icon.getIconHeight()*1.0/getBaseRowHeight());

              for(int change=0;change<changeRow-1;change++){
                 cellData.add("");
              }
              tableCell.setCellData(cellData);//生成数据
              tableCell.setCharIndexMapColor(null);//生成配置
            }
            else{
              ArrayList cellData = new ArrayList();
              cellData.add(valueObj);
              tableCell.setCellData(cellData);//生成数据
              tableCell.setCharIndexMapColor(null);//生成配置
            }

            tableCell.setFont(getCellFont(node.getCode()));//生成配置
            tableCell.setCellX(getCellBegX(j));//生成配置

            tableCell.setCellY(getCellBegY(i));//生成配置

            tableCell.setCellWidth(getUnitWidth(node.getCode()));//生成配置，默认

            tableCell.setCellHeight(getUnitHeight(i));//生成配置，默认

            tableCell.setColCode(node.getCode());//生成配置，默认

            tableCell.setColNum(getColNum(node.getCode()));

            tableCell.setRowNum(i);

            if(getTableAlginRender()!=null){
              int row = tableCell.getRowNum();
              int col = tableCell.getColNum();

              int alginHor = getTableAlginRender().getAlginHor(row,col,getCellValue(row,getColCode(col)));

              int alginVer = getTableAlginRender().getAlginVer(row,col,getCellValue(row,getColCode(col)));

              alginHor = alginHor==-1?node.getAlign():alginHor;

              alginVer = alginVer==-1?node.getTextVer():alginVer;

              tableCell.setAlignHor(alginHor);

              tableCell.setAlignVer(alginVer);
            }
            else{
              tableCell.setAlignHor(node.getAlign());
              tableCell.setAlignVer(node.getTextVer());
            }

            if(getTableColorRender()!=null){
              int row = tableCell.getRowNum();
              int col = tableCell.getColNum();

              Color foreColor = getTableColorRender().getForeColor(row,col,getCellValue(row,getColCode(col)));
              foreColor = foreColor==null?node.getForeColor():foreColor;

              Color backColor = getTableColorRender().getBackColor(row,col,getCellValue(row,getColCode(col)));
              backColor = backColor==null?node.getBackColor():backColor;

              tableCell.setForeColor(foreColor);
              tableCell.setBackColor(backColor);
            }
           else{
              tableCell.setForeColor(node.getForeColor());
              tableCell.setBackColor(node.getBackColor());
           }

           if(getCellBorderRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             CellBorder cellBorder = getCellBorderRender().getCellBorder(row,col,getCellValue(row,getColCode(col)));
             tableCell.setCellBorder(cellBorder);
           }
           else{
             tableCell.setCellBorder(null);
           }

           if(getTableFontRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             Font font = getTableFontRender().getFont(row,col,getCellValue(row,getColCode(col)));
             font = font==null?node.getFont():font;
             tableCell.setFont(font);
           }
           else{
             tableCell.setFont(node.getFont());
           }

        }
        // The row's line count is taken once all of its cells hold their new data.
        tableRow.countChangeRow();

       }
        /***************************************************************
         *begin order 2: 取得合并设置情况,并设置合并单元初始化
         ***************************************************************/
        List obj = getTableBodyData();

        if(obj==null||obj.isEmpty())
          return;

        if(!getTableRowSet().isEmpty()&&obj.get(0) instanceof MerginCell||isMergin||getMerginCell()!=null){

            ArrayList mergin = new ArrayList();

            if(getMerginCell()==null){
              // Without a merge source, each row's MerginCell list (if rows implement it) and the
              // template merges starting at that row are collected.
              for(int i=0;i<obj.size();i++){

              MerginCell mergeCell = null;

              Vector mergeVec = null;

              if(!getTableRowSet().isEmpty()&&obj.get(0) instanceof MerginCell){
                 mergeCell = (MerginCell)obj.get(i);

                 //获取合并行配置,必须有！
                 mergeVec = mergeCell.getMergeIndexAndBegToEnd();

              }

              if(isMergin){
                if(mergeVec==null){
                mergeVec=new Vector();
                }

                for(int j=0;j<getTh_col_Nodes().size();j++){
                    //保存模板中合并信息到vec中
                    //获取ThNode
                    ThNode node = (ThNode)getTh_col_Nodes().get(j);

                    //判断是否为合并项
                    if(node.getTypeDef()==3){

                       //提取合并的行数
                       int nums = obtaVia.ToolKit.CommonTools.stringToInt(node.getDateFormat());

                       //判断是否满足合并条件
                       if(i%nums==0){
                       mergeVec.add(i+","+nums+","+node.getCode());//当前行从当前行到nums之间的列的合并结果
                       }
                    }

                }

              }

              if(mergeVec==null||mergeVec.isEmpty()){
                //没有合并信息
              }
              else{
              //生成合并项
              for(int j=0;j<mergeVec.size();j++){
                String mergeFormate = null;

                if(mergeVec.get(j) instanceof MerginData){
                  mergeFormate = ((MerginData)mergeVec.get(j)).toString(this);
                }
                else{
                  mergeFormate = (String)mergeVec.get(j);
                }

                String[] merges = mergeFormate==null?"".split(","):mergeFormate.split(",");

                if(merges.length<3){
                  continue;
                }

                int begRow = Integer.parseInt(merges[0]);

                int rows = Integer.parseInt(merges[1]);

                String begColCode = merges[2];
                String endColCode = "";
                String valueColCode = "";
                //格式:开始行,行数,开始列[,结束列[,值列]]
                if(merges.length==3){
                   endColCode = begColCode;
                   valueColCode = begColCode;
                }
                else{
                   endColCode = merges[3];
                   if(merges.length==4){
                     valueColCode = begColCode;
                   }
                   else{
                     valueColCode = merges[4];
                   }
                }

                int[] is = new int[6];

                is[0] = begRow;

                is[1] = rows;

                is[2] = getColNum(begColCode);

                is[3] = getColNum(endColCode);

                is[4] = getColNum(valueColCode);

                mergin.add(is);
              }
              }
            }
            }
            else{
              Vector mergeVec = getMerginCell().getMergeIndexAndBegToEnd();

              if(isMergin){
                if(mergeVec==null){
                mergeVec=new Vector();
                }

                // With a merge source, its list is extended by template merges for every row
                // index, for example rows 0, 2, 4 for a 2-row merge column.
                for(int i=0;i<obj.size();i++){
                  for(int j=0;j<getTh_col_Nodes().size();j++){
                    //保存模板中合并信息到vec中
                    //获取ThNode
                    ThNode node = (ThNode)getTh_col_Nodes().get(j);

                    //判断是否为合并项
                    if(node.getTypeDef()==3){

                       //提取合并的行数
                       int nums = obtaVia.ToolKit.CommonTools.stringToInt(node.getDateFormat());

                       //判断是否满足合并条件
                       if(i%nums==0){
                       mergeVec.add(i+","+nums+","+node.getCode());//当前行从当前行到nums之间的列的合并结果
                       }
                    }
                  }
                }

              }

              if(mergeVec==null||mergeVec.isEmpty()){
                //没有合并信息
              }
              else{

                for(int i=0;i<mergeVec.size();i++){
                  //获取合并项的格式
                  String mergeFormate = null;
                  if(mergeVec.get(i) instanceof MerginData){
                    mergeFormate = ((MerginData)mergeVec.get(i)).toString(this);
                  }
                  else{
                    mergeFormate = (String)mergeVec.get(i);
                  }

                  //获取合并格式
                  String[] merges = mergeFormate==null?"".split(","):mergeFormate.split(",");

                  if(merges.length<3){
                    continue;
                  }

                  int begRow = Integer.parseInt(merges[0]);

                  int rows = Integer.parseInt(merges[1]);

                  String begColCode = merges[2];
                  String endColCode = "";
                  String valueColCode = "";
                  //格式:开始行,行数,开始列[,结束列[,值列]]
                  if(merges.length==3){
                     endColCode = begColCode;
                     valueColCode = begColCode;
                  }
                  else{
                     endColCode = merges[3];
                     if(merges.length==4){
                       valueColCode = begColCode;
                     }
                     else{
                       valueColCode = merges[4];
                     }
                  }

                  int[] is = new int[6];

                  is[0] = begRow;

                  is[1] = rows;

                  is[2] = getColNum(begColCode);

                  is[3] = getColNum(endColCode);

                  is[4] = getColNum(valueColCode);

                  mergin.add(is);
                  }
              }

          }

            // Unlike the single-row version, isMergin is reset to false when no merge is found.
            if(!mergin.isEmpty()){
              isMergin = true;
            }
            else{
              isMergin = false;
            }

            for(int i=0;i<mergin.size();i++){
              int[] currentMergin = (int[])mergin.get(i);
              //currentMergin[0] currentMergin[1]
              for(int j=currentMergin[0];j<currentMergin[0]+currentMergin[1];j++){
                TableRow currentTableRow = (TableRow)getTableRowSet().get(j);

                for(int k=currentMergin[2];k<=currentMergin[3];k++){
                     //currentMergin[2] currentMergin[3]
                     TableCell currentTableCell = currentTableRow.getTableCell(k);
                     if(currentTableCell==null){
                       throw new IndexOutOfBoundsException();
                     }
                     currentTableCell.setVisable(false);
                }
              }
            }

        /***************************************************************
         *begin order 3: 位置计算
         ***************************************************************/
        //计算每行合并单元占用行数
            for(int i=0;i<getTableRowSet().size();i++){
                   TableRow currentTableRow = (TableRow)getTableRowSet().get(i);

                   currentTableRow.countChangeRow();

            }

        //这一次循环不容错,查错交于上一次循环!
        for(int m=0;m<2;m++){

        int cycle = mergin.size();

        for(int i=0;i<cycle;i++){
          int[] currentMergin = (int[])mergin.get(i);

          int changeParmSum = 0;

          for(int j=currentMergin[0];j<currentMergin[0]+currentMergin[1];j++){
                TableRow currentTableRow = (TableRow)getTableRowSet().get(j);
                changeParmSum+=currentTableRow.getChangeRow();
          }

          TableCell tempCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(currentMergin[4]);

            //重新计算cellWidth
            int w = 0;
            for(int k=currentMergin[2];k<=currentMergin[3];k++){
                     //currentMergin[2] currentMergin[3]
                     TableCell currentTableCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(k);
                     if(currentTableCell==null){
                       throw new NullPointerException();
                     }
                     w+=getUnitWidth(currentTableCell.getColCode());
            }

            tempCell.setCellWidth(w);


          Object value = getCellValue(currentMergin[0],tempCell.getColCode());

          ThNode node = getColNode(tempCell.getColCode());

          Object[] cellObj = DrawSharp.getCharIndexMapColor(CommonTools.objToStr(value));

          if(tableFontRender!=null){
                fm = getG().getFontMetrics(tableFontRender.getFont(currentMergin[0],currentMergin[4],value));
             }else{
               fm = getG().getFontMetrics(getCellFont(node.getCode()));
             }

          // Here the merged text is wrapped with the metrics of the column node's font.
          ArrayList cellData = DrawSharp.getEveryRowString((String)cellObj[0],getG().getFontMetrics(node.getFont()),tempCell.getCellWidth(),null,null);

          if(value instanceof Icon){
             cellData = new ArrayList(1);
              cellData.add(value);
              Icon tmp = (Icon)value;
              //计算图片所占行数
              int rows = (int)Math.ceil(tmp.getIconHeight()*1.0/getBaseRowHeight());
              if(rows>1){
                for(int r=1;r<rows;r++){
                  cellData.add("");
                }
              }
              tempCell.setCellData(cellData);
          }
          else{
           tempCell.setCellData(cellData);
          }
          tempCell.setCharIndexMapColor((LinkedHashMap)cellObj[1]);

          int dx = 0;

          if(changeParmSum<cellData.size()){
              dx = cellData.size()-changeParmSum;
              ((TableRow)getTableRowSet().get(currentMergin[0])).setChangeRow(((TableRow)getTableRowSet().get(currentMergin[0])).getChangeRow()+dx);
          }

          currentMergin[5] = Math.max(changeParmSum,cellData.size());

        }
        }

        /************************************
         *begin order 3-1:设置所有单元格位置
         ************************************/
        int cycle = getTableRowSet().size();

        // Visible cells get their row's height; every cell gets X from its column and Y from the
        // summed heights of the rows above it.
        for(int i=0;i<cycle;i++){
             TableRow currentTableRow = (TableRow)getTableRowSet().get(i);

           int cycle2 = currentTableRow.getTableCellSet().size();

           for(int j=0;j<cycle2;j++){
             TableCell currentTableCell = currentTableRow.getTableCell(j);
             if(currentTableCell.isVisable()){
               currentTableCell.setCellHeight(currentTableRow.getChangeRow()*getBaseRowHeight());
             }
             currentTableCell.setCellX(getCellBegX(j));
             currentTableCell.setCellY(getCellBegY(i));
           }
        }

        cycle = mergin.size();

        for(int i=0;i<cycle;i++){

             int[] currentMergin = (int[])mergin.get(i);

             TableCell currentTableCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(currentMergin[4]);

             //获取最初一格的位置
             TableCell firstTableCell = ((TableRow)getTableRowSet().get(currentMergin[0])).getTableCell(currentMergin[2]);

            //设置高度
             currentTableCell.setCellHeight(currentMergin[5]*getBaseRowHeight());

             //设置位置
             currentTableCell.setCellX(firstTableCell.getCellX());

             currentTableCell.setCellY(firstTableCell.getCellY());

             currentTableCell.setVisable(true);

        }

        // Styles are applied once more to all rows and each row is recounted after merges were
        // positioned.
        for(int i=0;i<loop;i++){

        TableRow tableRow = (TableRow)getTableRowSet().get(i);

        int loop2 = th_col_Nodes.size();

        for(int j=0;j<loop2;j++){
            ThNode node = (ThNode)th_col_Nodes.get(j);

            TableCell tableCell = tableRow.getTableCell(j);

            if(getTableAlginRender()!=null){
              int row = tableCell.getRowNum();
              int col = tableCell.getColNum();

              int alginHor = getTableAlginRender().getAlginHor(row,col,getCellValue(row,getColCode(col)));

              int alginVer = getTableAlginRender().getAlginVer(row,col,getCellValue(row,getColCode(col)));

              alginHor = alginHor==-1?node.getAlign():alginHor;

              alginVer = alginVer==-1?node.getTextVer():alginVer;

              tableCell.setAlignHor(alginHor);

              tableCell.setAlignVer(alginVer);
            }
            else{
              tableCell.setAlignHor(node.getAlign());
              tableCell.setAlignVer(node.getTextVer());
            }

            if(getTableColorRender()!=null){
              int row = tableCell.getRowNum();
              int col = tableCell.getColNum();

              Color foreColor = getTableColorRender().getForeColor(row,col,getCellValue(row,getColCode(col)));
              foreColor = foreColor==null?node.getForeColor():foreColor;

              Color backColor = getTableColorRender().getBackColor(row,col,getCellValue(row,getColCode(col)));
              backColor = backColor==null?node.getBackColor():backColor;

              tableCell.setForeColor(foreColor);
              tableCell.setBackColor(backColor);
            }
           else{
              tableCell.setForeColor(node.getForeColor());
              tableCell.setBackColor(node.getBackColor());
           }

           if(getCellBorderRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             CellBorder cellBorder = getCellBorderRender().getCellBorder(row,col,getCellValue(row,getColCode(col)));
             tableCell.setCellBorder(cellBorder);
           }
           else{
             tableCell.setCellBorder(null);
           }

           if(getTableFontRender()!=null){
             int row = tableCell.getRowNum();
             int col = tableCell.getColNum();
             Font font = getTableFontRender().getFont(row,col,getCellValue(row,getColCode(col)));
             font = font==null?node.getFont():font;
             tableCell.setFont(font);
           }
           else{
             tableCell.setFont(node.getFont());
           }

          }
          tableRow.countChangeRow();

        }
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //(包含)初始code集合,和末端code集合
    public ArrayList getColCodesArr(String begColCode,String endColCode){

        ArrayList colArr = new ArrayList();

        boolean breakLoop = false;

        for(int i=0;i<th_col_Nodes.size();i++){

            ThNode node = (ThNode)th_col_Nodes.get(i);

            if(node.getCode().equals(begColCode)){

               for(int j=i;j<th_col_Nodes.size();j++){

                   ThNode node_ = (ThNode)th_col_Nodes.get(j);

                   if(node_.getCode().equals(endColCode)){
                       colArr.add(node_.getCode());
                       breakLoop = true;
                       break;
                   }

                   colArr.add(node_.getCode());
               }
            }

            if(breakLoop)
            break;
        }

        return colArr;
    }

    //默认从第一格到当前格
    public ArrayList getColCodesArr(String endColCode){

        ThNode firstNode = (ThNode)th_col_Nodes.get(0);

        String begColCode = firstNode.getCode();

        ArrayList colArr = new ArrayList();

        boolean breakLoop = false;

        for(int i=0;i<th_col_Nodes.size();i++){

            ThNode node = (ThNode)th_col_Nodes.get(i);

            if(node.getCode().equals(begColCode)){

               for(int j=i;j<th_col_Nodes.size();j++){

                   ThNode node_ = (ThNode)th_col_Nodes.get(j);

                   if(node_.getCode().equals(endColCode)){
                       colArr.add(node_.getCode());
                       breakLoop = true;
                       break;
                   }

                   colArr.add(node_.getCode());
               }
            }

            if(breakLoop)
            break;
        }

        return colArr;
    }

    /**
     * Sums the widths of the first n columns, where n is the length of the range up to endColCode.
     * Widths 40, 60, 50 and end code of the second column give 100.
     */
    public int getWidthFromFirstColToCol(String endColCode){
        ArrayList colArr = getColCodesArr(endColCode);

        int w = 0;

        for(int i=0;i<colArr.size();i++){
           ThNode node = (ThNode)th_col_Nodes.get(i);
           w+= node.getWidth();
        }

        return w;
    }

    /**
     * Same range as getColCodesArr, as a Hashtable whose keys and values are both the code.
     */
    public Hashtable getColCodesMap(String begColCode,String endColCode){
        Hashtable colHash  = new Hashtable();

        boolean breakLoop = false;

        for(int i=0;i<th_col_Nodes.size();i++){

            ThNode node = (ThNode)th_col_Nodes.get(i);

            if(node.getCode().equals(begColCode)){

               for(int j=i;j<th_col_Nodes.size();j++){

                   ThNode node_ = (ThNode)th_col_Nodes.get(j);

                   if(node_.getCode().equals(endColCode)){
                       colHash.put(node_.getCode(),node_.getCode());
                       breakLoop = true;
                       break;
                   }

                   colHash.put(node_.getCode(),node_.getCode());
               }
            }

            if(breakLoop)
            break;
        }

        return colHash;
    }

    /**
     * Created on first use, so callers never receive null.
     */
    public ArrayList getTableRowSet(){
        if(tableRowSet==null){
          tableRowSet = new ArrayList();
        }
        return tableRowSet;
    }

    public void setG(Graphics g) {
        this.g = g;
    }

    /**
     * Creates a 10 by 10 off-screen image Graphics on first use when none was set; only its font
     * metrics are used in this class.
     */
    public Graphics getG() {
        if(g==null){
          g = (new BufferedImage(10,10,BufferedImage.TYPE_INT_BGR)).getGraphics();
        }
        return g;
    }

    /**
     * 获得模板宽度
     * @param templete_id int 模板表
     * @return int 宽度
     */
    public int getTempleteWidth(int templete_id) {
        // Reads the template only through conn, whatever source this instance loaded from.
        Th th = Th.readTh(conn,templete_id);
        return th.getWidth();
    }

    public int getTempleteHeight(int templete_id) {
        Th th = Th.readTh(conn,templete_id);
        // The template's height minus that template's own base row height.
        return th.getHeight() - getBaseRowHeight(th.getColHeadNodes());
    }

    public int getTemplete_id() {
        return templete_id;
    }

    public int getChangeTemplete_id(){
      return changeTemplete_id;
    }

    /**
     * The code must name an existing column, because the node is used without a null check.
     */
    public int getUnitWidth(String codeName) {

       ThNode node = getColNode(codeName);

       return node.getWidth();
    }

    /**
     * Widths are sorted and cached on the first call; later calls return the cached smallest width
     * even if the columns have changed.
     */
    public int getMinColWidth(){
       if(minColWidth==null){
       minColWidth = new int[th_col_Nodes.size()];
       for(int i=0;i<th_col_Nodes.size();i++){
           // 取出列配置
           ThNode node = (ThNode)th_col_Nodes.get(i);
           minColWidth[i] = getUnitWidth(node.getCode());
       }
       Arrays.sort(minColWidth);
       }
       return minColWidth[0];
    }

    /**
     * Total lines in the body, summed from each row's changeRow; 0 when no rows exist.
     */
    public int getTableBaseRowNums(){
        if(getTableRowSet().isEmpty()){return 0;}

        int sum = 0;

        List vec = tableBodyData;

        for(int i=0;i<vec.size();i++){
            sum+=((TableRow)getTableRowSet().get(i)).getChangeRow();
        }

        return sum;
    }

    /**
     * 返回表体高度
     * @return int
     */
    public int getTableBodyHeight(){
        // Lines times the current base row height; 10 rows of 1 line with base 16 give 160.
        return getTableBaseRowNums()*baseRowHeight;
    }

    public int getTableBodyWidth(){
        return templete_th.getWidth();
    }

    public int getTableHeight(){
        // The template height contains one base row more than the head, so one base row is
        // subtracted.
        return getTableBodyHeight()+templete_th.getHeight()-baseRowHeight;
    }

    public int getTableWidth(){
        return templete_th.getWidth();
    }

    /**
     * Returns the code of the column whose [X1, X2) range contains x, or "" when x falls in no
     * column.
     */
    public String getFieldName(int x) {
        for (int i = 0; i < th_col_Nodes.size(); i++) {
            ThNode node = (ThNode)th_col_Nodes.get(i);
            if(x>=node.getX1() && x<node.getX2()){
                return node.getCode();
            }
        }
        return "";
    }

    /**
     * Uses oriBaseRowHeight, so changing baseRowHeight does not change the head height.
     */
    public int getTempleteHeadHeight(){
        return templete_th.getHeight()-oriBaseRowHeight;
    }

    public int getTempleteHeadHeightPrint(){

        // A dynamic head replaces the template head for printing.
        if(this.dynamicTableHead!=null){
          return dynamicTableHead.getHeadHeight();
        }

        return templete_th.getHeight()-oriBaseRowHeight;
    }

    public int getTempleteHeadWidth(){
        return templete_th.getWidth();
    }

    public int getChangeTempleteHeadHeight(){
        // No change template means no head on later pages. The same object as the template loses
        // one base row as in getTableHeight; a separately loaded one counts at full height.
        if(changeTemplete_th==null) return 0;
        if(changeTemplete_th==templete_th)
        return changeTemplete_th.getHeight()-baseRowHeight;
        return changeTemplete_th.getHeight();
    }

    public int getChangeTempleteHeadHeightPrint(){

        // With a dynamic head: 0 when change heads are turned off; the change template's height
        // when one exists; otherwise the dynamic head's height.
        if(this.dynamicTableHead!=null){
           //isDrawPrintChangeDynamicTableHead为false时变化表单无表头
           if(!isDrawPrintChangeDynamicTableHead){
              return 0;
           }
           else{
             //if changeTemplete_th is set not empty!
             if(changeTemplete_th!=null){
                if(changeTemplete_th==templete_th)
                return changeTemplete_th.getHeight()-baseRowHeight;
                return changeTemplete_th.getHeight();
             }
             //if is not set!
             else{
              return dynamicTableHead.getHeadHeight();
             }
           }
        }

        if(changeTemplete_th==null) return 0;

        if(changeTemplete_th==templete_th)
        return changeTemplete_th.getHeight()-baseRowHeight;

        return changeTemplete_th.getHeight();
    }

    /**
     * Left edge of the column, taken from the node's X1.
     */
    public int getX(String codeName){
        ThNode node = getColNode(codeName);
        return node.getX1();
    }

    public int getY(int index){
       return getRelativeHeight(index);
    }

    /**
     * Line count of the row times the base row height; 0 when no rows exist.
     */
    public int getUnitHeight(int index){

        if(getTableRowSet().isEmpty()){return 0;}

        return ((TableRow)getTableRowSet().get(index)).getChangeRow()*getBaseRowHeight();
    }

    /**
     * Y of a row relative to the body top. Rows of 1, 3 and 2 lines with base 16 give index 2 a
     * value of (1+3)*16 = 64.
     */
    public int getRelativeHeight(int index){

        if(getTableRowSet().isEmpty()){return 0;}

        int sum = 0;

        for(int i=0;i<index;i++){
            sum+=((TableRow)getTableRowSet().get(i)).getChangeRow();
        }
        return sum*baseRowHeight;
    }

    public void setSerialNum(String SERIALNUMBER){
       this.SERIALNUMBER = SERIALNUMBER;
    }

    public Th getTemplete_th() {
        return templete_th;
    }

    public int getPrintPageHeight(){
       return getPrintBorder().getHeight();
    }

    public PrintBorder getPrintBorder(){
              // Unless a border was set, height and width are replaced by the printer's visible
              // page size on the PrintBorder taken from the template.
              PrintBorder printBorder = getTemplete_th().getPrintBorder();
              if(!isSetPrintBorder){
                int printH = getMachinePrint().getPageVisualH();
                int printW = getMachinePrint().getPageVisualW();
                printBorder.setHeight(printH);
                printBorder.setWidth(printW);
                }
                else{
                  System.out.println("提示：您设置了打印边界！所以按边界大小计算，不会根据纸张大小进行缩放。");
             }

       return printBorder;
    }

    public void setIsSetPrintBorder(boolean isSetPrintBorder){
        this.isSetPrintBorder = isSetPrintBorder;
    }

    /**
     * Like getPrintBorder, but divides the page size by scale. A visible height of 1000 at scale
     * 1.25 gives 800. A set border is not scaled.
     */
    public PrintBorder getPrintBorderPrint(){

       PrintBorder printBorder = getTemplete_th().getPrintBorder();

        if(!isSetPrintBorder){

         int printH = getMachinePrint().getPageVisualH();
         int printW = getMachinePrint().getPageVisualW();

         printBorder.setHeight((int)(printH/scale));
         printBorder.setWidth((int)(printW/scale));
        }
        else{
        System.out.println("提示：您设置了打印边界！所以按边界大小计算，不会根据纸张大小进行缩放。");
        }

       return printBorder;
    }

    public String getSerialNumCode(){
        return SERIALNUMBER;
    }

    public ArrayList getTh_col_Nodes() {
        return th_col_Nodes;
    }

    /**
     * Resets every row to one line; cell heights and positions change only on the next
     * updateTableCells.
     */
    public void setNoChangeRows(){
        for(int i=0;i<getTableRowSet().size();i++){
                    ((TableRow)getTableRowSet().get(i)).setChangeRow(1);
        }
    }

    public Vector getTableBodyData() {
        if(tableBodyData==null){
           tableBodyData = new Vector();
        }
        return tableBodyData;
    }

    public void setTableBodyData(Vector tableBodyData){
        this.tableBodyData = tableBodyData;
    }

    public Object getTableData(){
        return tableObj;
    }

    public void setTableData(Object tableObj){
        this.tableObj = tableObj;
    }

    public int getBegX() {
        return begX;
    }

    public int getBegY() {
        return begY;
    }

    public int getColNums(){
       return this.th_col_Nodes.size();
    }

    public int getRowNums(){
       return getTableRowSet().size();
    }

    public Object getCellValue(int index,String codeName){
        // Row -1 or an empty code gives "". The serial code gives index+1 as text, so row 0 shows
        // "1".
        if(index==-1||codeName.equals("")){return "";}

        List obj = getTableBodyData();

        Object objClass = obj.get(index);
        Object fieldValue = null;

        int serialName = index+1;

        if(getSerialNumCode().equals(codeName))
        return String.valueOf(serialName);

        java.lang.reflect.Field field = null;

	// A declared field is looked up by the code, then by Constructor.changeValue of it. When both
	// lookups fail, Constructor.getFieldValue by code name is tried, and "" is returned if that
	// fails too.
	try {
            field = objClass.getClass().getDeclaredField(codeName);
        }catch(Exception e){
            try {
                field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
            }
            catch(Exception e2){
               try{
               fieldValue = Constructor.getFieldValue(objClass,codeName);
	       } catch(Exception e3){
		       return "";
	       }

              // String, Integer, Float, Double and Timestamp become text and an Icon is kept. Any
              // other type leaves the value as "" before the typeDef formatting below.
              if(fieldValue!=null){
                Object value = "";

                if (fieldValue instanceof String) {
                      value = fieldValue == null ? "" : (String)fieldValue;
                }
                if (fieldValue instanceof Integer) {
                      value = fieldValue == null ? "" : String.valueOf(((Integer)fieldValue).intValue());
                }
                if (fieldValue instanceof Float) {
                      value = fieldValue == null ? "" : String.valueOf(((Float)fieldValue).floatValue());
                }
                if (fieldValue instanceof Double) {
                      value = fieldValue == null ? "" : String.valueOf(((Double)fieldValue).doubleValue());
                }
                if(fieldValue instanceof Timestamp){
                value = fieldValue == null ? "" :fieldValue.toString();
                }

                if (fieldValue instanceof javax.swing.Icon) {
                 value = fieldValue;
                }

                ThNode node = getColNode(codeName);
                if(node.getTypeDef()==1&&fieldValue instanceof java.sql.Timestamp){
                      String df = node.getDateFormat();
                      value = DateTimeDeal.timestampToStr((Timestamp)fieldValue,df);
                }

                if(node.getTypeDef()==2){
                      String df = node.getDateFormat();
                      value = BigDecimalFormat.getBigDecimalFormatValue(value.toString(),df);
                }
                return value;
              }
              else{
              return "";
              }
            }
        }

        // The field is read through Constructor.getFieldValue, then directly. If both fail a hint
        // is printed and the value stays null, which gives "".
        try {
            fieldValue = Constructor.getFieldValue(objClass,field);
        } catch (Exception e) {
            try{
            fieldValue = field.get(objClass);
            } catch(Exception e2){
           System.out.println("属性'"+Constructor.changeValue(codeName)+"'"+"为私有变量,且没有提供get方法,不能访问");

           System.out.println("或者属性'"+codeName+"'"+"为私有变量,且没有提供get方法,不能访问");
           System.out.println("请修改类:"+objClass.getClass().getName());
           }
        }
        Object value = "";
        if (fieldValue instanceof String) {
            value = fieldValue == null ? "" : (String)fieldValue;
        }
        if (fieldValue instanceof Integer) {
            value = fieldValue == null ? "" : String.valueOf(((Integer)fieldValue).intValue());
        }
        if (fieldValue instanceof Float) {
            value = fieldValue == null ? "" : String.valueOf(((Float)fieldValue).floatValue());
        }
        if (fieldValue instanceof Double) {
            value = fieldValue == null ? "" : String.valueOf(((Double)fieldValue).doubleValue());
        }
        if(fieldValue instanceof Timestamp){
            value = fieldValue == null ? "" :fieldValue.toString();
        }

        if (fieldValue instanceof javax.swing.Icon) {
                 value = fieldValue;
        }

        // A BigDecimal is kept as an object, so updateTableCells stores it unwrapped.
        if(fieldValue instanceof BigDecimal){
           value = fieldValue;
        }

        ThNode node = getColNode(codeName);
        if(node.getTypeDef()==1&&fieldValue instanceof java.sql.Timestamp){
           String df = node.getDateFormat();
           value = DateTimeDeal.timestampToStr((Timestamp)fieldValue,df);
        }

        // typeDef 2 formats the value's text as a number with the column's dateFormat as pattern,
        // whatever its type.
        if(node.getTypeDef()==2){
           String df = node.getDateFormat();
           value = BigDecimalFormat.getBigDecimalFormatValue(value.toString(),df);
        }
        return value;
    }

    /**
     * Smallest Y2-Y1 among the given column nodes, or 0 for a null or empty list.
     */
    private int getBaseRowHeight(ArrayList th_col_nodes) {

        if(th_col_nodes==null||th_col_nodes.isEmpty()){
          return 0;
        }

        int[] rowHeights = new int[th_col_nodes.size()];

        for(int i=0;i<th_col_nodes.size();i++) {
            ThNode node = (ThNode)th_col_nodes.get(i);
            rowHeights[i] = node.getY2() - node.getY1();
        }

        Arrays.sort(rowHeights);

        return rowHeights[0];
    }

    public PageNumSet getPageNumSet(){

        // Looked up each call from the print parameters named by the MachinePrint; this overwrites
        // any value stored by setPageNumSet.
        PrintMachinePara para = PrintControl.getPrintPara(getMachinePrint().getPrintSetName());
        if(para!=null){
          pageNumSet = para.getPageNumSet();
        }
        else{
        pageNumSet = null;
        }
        return pageNumSet;
    }

    public void setPageNumSet(PageNumSet pageNumSet){
      this.pageNumSet = pageNumSet;
    }

    /**
     * Together with a PageNumSet whose alignment is not -1, reserves one base row per page for the
     * page number.
     */
    private boolean isPrintPageNum = true;

    public void setPrintPageNum(boolean isPrintPageNum){
      this.isPrintPageNum = isPrintPageNum;
    }

    public boolean getIsPrintPageNum(){
      return isPrintPageNum;
    }

    public int getPagesCount(){
        int pages = 0;

        //首次计算页数
        pages = (int)Math.ceil(getTableBodyHeight()*1.0/getVisiableBodyHeight(1));

        //如果超过默认,以每次默认为依据计算,此时第一页的高度不小于后一页高度
        if(pages>1){
          pages = 1+(int)Math.ceil((getTableBodyHeight()*1.0-getVisiableBodyHeight(1))*1.0/getVisiableBodyHeight(2));
        }

        return pages;
    }

    //从第1页开始
    //第1页扣除表头高度,以后页扣除变化表头高度;设置了页码时再扣除一行
    public int getVisiableBodyHeight(int page){

    if(changeTemplete_th==null){
        //第一页
        if(page==1){
            if(getPageNumSet()!=null&&getIsPrintPageNum()&&(getPageNumSet().getAlgin()!=-1)){
              return (getPrintBorderPrint().getHeight()-getTempleteHeadHeightPrint())/baseRowHeight*baseRowHeight-baseRowHeight;
            }
            return (getPrintBorderPrint().getHeight()-getTempleteHeadHeightPrint())/baseRowHeight*baseRowHeight;
        }//以后页
        else{
             if(getPageNumSet()!=null&&getIsPrintPageNum()&&(getPageNumSet().getAlgin()!=-1)){
              return getPrintBorderPrint().getHeight()/baseRowHeight*baseRowHeight-baseRowHeight;
             }
            return getPrintBorderPrint().getHeight()/baseRowHeight*baseRowHeight;
        }
    }
    else{
        //第一页
        if(page==1){
            if(getPageNumSet()!=null&&getIsPrintPageNum()&&(getPageNumSet().getAlgin()!=-1)){
              return (getPrintBorderPrint().getHeight()-getTempleteHeadHeightPrint())/baseRowHeight*baseRowHeight-baseRowHeight;
            }
            return (getPrintBorderPrint().getHeight()-getTempleteHeadHeightPrint())/baseRowHeight*baseRowHeight;
        }
        //以后页
        else{
             if(getPageNumSet()!=null&&getIsPrintPageNum()&&(getPageNumSet().getAlgin()!=-1)){
             return (getPrintBorderPrint().getHeight()-getChangeTempleteHeadHeightPrint())/baseRowHeight*baseRowHeight-baseRowHeight;
             }
            return (getPrintBorderPrint().getHeight()-getChangeTempleteHeadHeightPrint())/baseRowHeight*baseRowHeight;
        }
    }
    }

    //处理每页的坐标位置
    public Vector getEachPageLastRowIndex(){

       // Index of the last row that starts on each page; empty when everything fits on one page.
       Vector lastRows = new Vector();

       int pages = getPagesCount();

       List  obj = getTableBodyData();

       //仅一页
       if(pages==1){

          return lastRows;

       }

       int loop = 0;

       for(int i=1;i<=pages;i++){
           int currentPageHeight = getVisiableBodyHeight(i);

           int prePagesHeight = 0;

           for(int j=1;j<i;j++){
           prePagesHeight+=getVisiableBodyHeight(j);
           }

           // A row is the page's last when its top lies inside the page and its bottom reaches or
           // passes the page end. The loop index is not advanced after a match, so the next page
           // searches from that row. With base 16 and a page of 880, row 54 (864 to 880) is
           // chosen.
           for(;loop<obj.size();loop++){
             if(currentPageHeight>getRelativeHeight(loop)-prePagesHeight
             &&currentPageHeight<=(getRelativeHeight(loop+1)-prePagesHeight)){
               lastRows.add(new Integer(loop));
               break;
             }
           }

       }

       return lastRows;
    }

    public Vector getEachPageLastRowYPos(){
        // Cumulative page heights, one entry per page boundary; pages of 880 and 992 give "880"
        // and "1872".
        Vector lastLineYPos = new Vector();
        printPageLastLineY = 0;
        for(int i=0;i<getEachPageLastRowIndex().size();i++){
          printPageLastLineY += getVisiableBodyHeight(i+1);
          lastLineYPos.add(String.valueOf((printPageLastLineY)));

        }
        return lastLineYPos;
    }

    /**
     * Whole base rows a page holds; 880 with base 16 gives 55.
     */
    public int getEachPageCapacityBaseRows(int page){
        return getVisiableBodyHeight(page)/getBaseRowHeight();
    }

    /**
     * Empty base rows left over on all pages. One page of 55 rows with 40 used gives 15.
     */
    public int getFillBaseRowNums(){
        if(getPagesCount()>1){
        int firstPageBaseRows = getEachPageCapacityBaseRows(1);
        int lastPagesBaseRows = (getPagesCount()-1)*getEachPageCapacityBaseRows(2);
        return (firstPageBaseRows+lastPagesBaseRows)-getTableBaseRowNums();
        }
        else{
        int firstPageBaseRows = getEachPageCapacityBaseRows(1);
        return firstPageBaseRows-getTableBaseRowNums();
        }
    }

    public int getPageBaseRowNums(int page){
        return getVisiableBodyHeight(page)/(int)baseRowHeight;
    }

    /**
     * Base rows of pages 1 through page together.
     */
    public int getPageBaseRowNum(int page){
        int rowNum = 0;
        for(int i=1;i<=page;i++){
          rowNum+=getPageBaseRowNums(i);
        }
        return rowNum;
    }

    //当页的大小等发生变化时，需要重设页码和表格映射关系
    public void reSetPageMapTableCells(){
      createPageMapTableCells();
    }

    public Hashtable getPageMapTableCells(){
        if(pageMapTableCells==null){
        pageMapTableCells = new Hashtable();
        }
        return pageMapTableCells;
    }

    /**
     * Every branch yields the same value: the printed head height for page 0 and the change head
     * height for other pages.
     */
    private int getYPostForPrint(int pageIndex){

       //getChangeTempleteHeadHeightPrint 和 getChangeTempleteHeadHeight!注意区别！

       int y = 0;

       if(pageIndex==0){
          //存在页眉的问题
          if(getPageNumSet()!=null&&getIsPrintPageNum()){
            if(getPageNumSet().getPosition()==0){
            y = getTempleteHeadHeightPrint();
            }
            else{
            y = getTempleteHeadHeightPrint();
            }
          }else{
            y = getTempleteHeadHeightPrint();
          }

       }else{

          //存在页脚的问题
          if(getPageNumSet()!=null&&getIsPrintPageNum()){
            if(getPageNumSet().getPosition()==0){
              if(dynamicTableHead!=null){
                if(changeTemplete_th==null&&isDrawPrintChangeDynamicTableHead){
                  y = getChangeTempleteHeadHeightPrint();
                }
                else{
                  y = getChangeTempleteHeadHeightPrint();
                }
              }
              else{
                y = getChangeTempleteHeadHeightPrint();
              }
            }
            else{
            y = getChangeTempleteHeadHeightPrint();
            }
          }else{
            y = getChangeTempleteHeadHeightPrint();
          }
       }

       return y;
    }
    
    //注意打印与缩放,因此当页面大小或比例发生变化(改变页面大小,字体大小,行高),那么就得重新计算每页容纳行等变量
    //getVisiableBodyHeight(int page)   从第1页开始
    //getEachPageLastRowIndex()
    //getEachPageLastRowYPos()
    //getPagesCount()
    public void createPageMapTableCells(){

    // The map is rebuilt from scratch, so it must be recreated whenever page size, scale, font or
    // row heights change.
    this.pageMapTableCells = null;

    // Cells are shifted left by begX so that printed pages start at x 0; begX 32 moves each cell
    // 32 pixels left.
    int x = -getBegX();

    int y = 0;

    int pages = getPagesCount();

    y = getYPostForPrint(0);

    int dy = 0;

    // dy is the head height difference between later pages and the first. It is added to every
    // cell not on page "0" at the end; heads of 120 and 80 give -40.
    if(pages>1)
    dy = getYPostForPrint(1)-getYPostForPrint(0);

    if(pages==1){

        ArrayList tableCells = new ArrayList();

        // One page: every cell, hidden merged cells included, goes under key "0". The put repeats
        // for each row with the same list.
        for(int i=0;i<getTableRowSet().size();i++){
          //获取第i行
          TableRow tableRow = (TableRow)getTableRowSet().get(i);

          //取出每一单元格
          for(int j=0;j<tableRow.getTableCellSet().size();j++){
              // Cells are cloned, so paging never alters the laid-out cells.
              TableCell tableCell = tableRow.getTableCell(j).clone(this);

              tableCell.setCellX(tableCell.getCellX()+x);
              tableCell.setCellY(tableCell.getCellY()+y);

              tableCells.add(tableCell);
          }
          //加入页面打印映射
          getPageMapTableCells().put("0",tableCells);

        }

    }
    else{
    //单前页最后一行索引和下一页第一行索引不能用来区分前一页分割的单元格高度,也就是更改list.只用作偏移量比较好
    int lostH = 0;

    // Lower parts of cells split at a page end, carried over to the next page.
    ArrayList prePageEdgeTableCells = new ArrayList();

    for(int i=1;i<=pages;i++){

    if(i==1){

          prePageEdgeTableCells.clear();

          ArrayList currentPageTableCells = new ArrayList();

          int begloop = 0;

          // The first page takes rows from 0 through its last row index.
          int endloop = (Integer)getEachPageLastRowIndex().get(i-1);

          for(int j=begloop;j<=endloop;j++){

          TableRow tableRow = (TableRow)getTableRowSet().get(j);

          for(int k=0;k<tableRow.getTableCellSet().size();k++){
              TableCell tableCell = tableRow.getTableCell(k).clone(this);

              if(tableCell.isVisable()){
                  tableCell.setCellX(tableCell.getCellX()+x);
                  // Cells are moved below the head (y) and up by the height of all earlier pages
                  // (lostH).
                  tableCell.setCellY(tableCell.getCellY()+y-lostH);

                  //通用判定条件,如果本单元格末端超出了当前页面
                  if(tableCell.getCellY()+tableCell.getCellHeight()-y>getVisiableBodyHeight(i)){

                    //记录超出偏移位置
                    int dx = (getVisiableBodyHeight(i)+y)-tableCell.getCellY();

                   //复制,一个留给前页,一个给此页
                   TableCell upTableCell = tableCell.clone(this);
                   // A cell crossing the page end is split. With y 120, page 880 and a cell at Y
                   // 968 that is 48 high with 3 lines: dx = 1000-968 = 32, so the upper part keeps
                   // 2 lines and the lower part keeps 1 line, sits at y and is 16 high.
                   TableCell downTableCell = tableCell.clone(this);

                   //处理前页
                   //取出前页对应偏移量像素占用行数
                   upTableCell.setCellHeight(dx);

                   // Base rows the upper part holds; its extra lines are removed from the end and
                   // the same number of leading lines from the lower part.
                   int upDataSize = dx/getBaseRowHeight();

                   if(tableCell.getCellData().size()>upDataSize){
                     for(int d=0;d<tableCell.getCellData().size()-upDataSize;d++){
                     upTableCell.getCellData().remove(upTableCell.getCellData().size()-1);
                     }
                     for(int d=0;d<upDataSize;d++){
                     downTableCell.getCellData().remove(0);
                     }
                   }
                   else{
                    downTableCell.getCellData().clear();
                   }

                   //处理后页
                   downTableCell.setCellY(y);
                   downTableCell.setCellHeight(tableCell.getCellHeight()-dx);

                   //加入映射下页
                   currentPageTableCells.add(upTableCell);

                   prePageEdgeTableCells.add(downTableCell);
                   }
                   else{
                   //提交当前页
                   currentPageTableCells.add(tableCell);
                   }
             }

           }

         }

        // Pages are stored under their 0-based index as text.
        getPageMapTableCells().put(String.valueOf(i-1),currentPageTableCells);

        // The next page's cells are moved up by this page's body height.
        lostH+=getVisiableBodyHeight(i);

    }
    else if(i==pages){

          // The last page takes the carried-over parts unchanged, then every row after the
          // previous page's last row.
          ArrayList currentPageTableCells = new ArrayList();

          //先处理前面回流的
          for(int j=0;j<prePageEdgeTableCells.size();j++){
            TableCell tableCell = (TableCell)prePageEdgeTableCells.get(j);
            currentPageTableCells.add(tableCell);
          }

          //不需要处理后面
          prePageEdgeTableCells.clear();

          // Index i-2 is the previous page's last row, so this page starts one row after it.
          int begloop = (Integer)getEachPageLastRowIndex().get(i-2)+1;

          int endloop = getTableRowSet().size()-1;

          for(int j=begloop;j<=endloop;j++){

          TableRow tableRow = (TableRow)getTableRowSet().get(j);

          for(int k=0;k<tableRow.getTableCellSet().size();k++){
              TableCell tableCell = tableRow.getTableCell(k).clone(this);

              if(tableCell.isVisable()){

                  tableCell.setCellX(tableCell.getCellX()+x);
                  tableCell.setCellY(tableCell.getCellY()+y-lostH);

                  currentPageTableCells.add(tableCell);
              }
             }
         }

        getPageMapTableCells().put(String.valueOf(i-1),currentPageTableCells);

    }
    else{

          // Middle pages first re-check the carried parts against their own height, so a cell
          // taller than a page can be split again, then place their own rows.
          ArrayList tmpPrePageEdgeTableCells = new ArrayList();

          ArrayList currentPageTableCells = new ArrayList();

          //先处理上页后部
          for(int j=0;j<prePageEdgeTableCells.size();j++){

             TableCell tableCell = (TableCell)prePageEdgeTableCells.get(j);

             //通用判定条件
             if(tableCell.getCellY()+tableCell.getCellHeight()-y>getVisiableBodyHeight(i)){

                   // Same split rule as on the first page, measured against this page's visible
                   // height.
                   int dx = (getVisiableBodyHeight(i)+y)-tableCell.getCellY();

                   //复制,一个留给前页,一个给此页
                   TableCell upTableCell = tableCell.clone(this);
                   TableCell downTableCell = tableCell.clone(this);

                   //处理前页
                   //取出前页对应偏移量像素占用行数
                   upTableCell.setCellHeight(dx);

                   int upDataSize = dx/getBaseRowHeight();

                   if(tableCell.getCellData().size()>upDataSize){
                     for(int d=0;d<tableCell.getCellData().size()-upDataSize;d++){
                     upTableCell.getCellData().remove(upTableCell.getCellData().size()-1);
                     }
                     for(int d=0;d<upDataSize;d++){
                     downTableCell.getCellData().remove(0);
                     }
                   }
                   else{
                    downTableCell.getCellData().clear();
                   }

                   //处理后页
                   downTableCell.setCellY(y);
                   downTableCell.setCellHeight(tableCell.getCellHeight()-dx);

                   //加入映射下页
                   currentPageTableCells.add(upTableCell);

                   tmpPrePageEdgeTableCells.add(downTableCell);

             }
             else{
               //添加全部
               currentPageTableCells.add(tableCell);
             }

          }

          //清空
          prePageEdgeTableCells.clear();

          // Parts split off here replace the carried list for the next page.
          if(!tmpPrePageEdgeTableCells.isEmpty()){

            for(int j=0;j<tmpPrePageEdgeTableCells.size();j++){
            prePageEdgeTableCells.add(tmpPrePageEdgeTableCells.get(j));
            }

          }

          // Rows run from after the previous page's last row through this page's last row.
          int begloop = (Integer)getEachPageLastRowIndex().get(i-2)+1;

          int endloop = (Integer)getEachPageLastRowIndex().get(i-1);

          for(int j=begloop;j<=endloop;j++){

          TableRow tableRow = (TableRow)getTableRowSet().get(j);

          for(int k=0;k<tableRow.getTableCellSet().size();k++){
              TableCell tableCell = tableRow.getTableCell(k).clone(this);

              if(tableCell.isVisable()){
                  tableCell.setCellX(tableCell.getCellX()+x);
                  tableCell.setCellY(tableCell.getCellY()+y-lostH);

                  //通用判定条件
                  if(tableCell.getCellY()+tableCell.getCellHeight()-y>getVisiableBodyHeight(i)){

                   int dx = (getVisiableBodyHeight(i)+y)-tableCell.getCellY();

                   //复制,一个留给前页,一个给此页
                   TableCell upTableCell = tableCell.clone(this);
                   TableCell downTableCell = tableCell.clone(this);

                   //处理前页
                   //取出前页对应偏移量像素占用行数
                   upTableCell.setCellHeight(dx);

                   int upDataSize = dx/getBaseRowHeight();

                   if(tableCell.getCellData().size()>upDataSize){
                     for(int d=0;d<tableCell.getCellData().size()-upDataSize;d++){
                     upTableCell.getCellData().remove(upTableCell.getCellData().size()-1);
                     }
                     for(int d=0;d<upDataSize;d++){
                     downTableCell.getCellData().remove(0);
                     }
                   }
                   else{
                     downTableCell.getCellData().clear();
                   }
                   //处理后页
                   downTableCell.setCellY(y);
                   downTableCell.setCellHeight(tableCell.getCellHeight()-dx);

                   //加入映射下页
                   currentPageTableCells.add(upTableCell);

                   prePageEdgeTableCells.add(downTableCell);
                  }
                  else{
                   //提交当前页
                   currentPageTableCells.add(tableCell);
                  }
              }
             }
           }

        getPageMapTableCells().put(String.valueOf(i-1),currentPageTableCells);

        lostH+=getVisiableBodyHeight(i);

    }
    }
    }

    // Runs only when later pages have a different head height from the first page.
    if(dy!=0){

    Iterator keys = getPageMapTableCells().keySet().iterator();

    //处理每页计算后page,表头高度不一致时直接加dy
    while(keys.hasNext()){

       String key = keys.next().toString();

       // Page "0" is already placed under the first page head.
       if(key.equals("0")) continue; //第一页不需偏移

       ArrayList tmp = (ArrayList)getPageMapTableCells().get(key);

       int loop = tmp.size();

       for(int i=0;i<loop;i++){
           TableCell tableCell = (TableCell)tmp.get(i);
           tableCell.setCellY(tableCell.getCellY()+dy);
       }
    }

  }

    }

    //相对于表头列位置
    public int getColIndexByFieldName(String fieldName) {
        // Position of the first column whose node reports isSelf for the name, or -1.
        ArrayList th_col_Nodes = getTh_col_Nodes();
        for (int i = 0; i < th_col_Nodes.size(); i++) {
            ThNode node = (ThNode)th_col_Nodes.get(i);
            if (node.isSelf(fieldName)) {
                return th_col_Nodes.indexOf(node);
            }
        }
        return -1;
    }

    public TableCell getTableCell(int row,int col) {
        // Out-of-range rows or columns give null instead of an exception.
        if(row<0||row>getRowNums()-1||col<0||col>getColNums()-1) return null;
        TableRow tableRow = (TableRow)getTableRowSet().get(row);
        TableCell tableCell = tableRow.getTableCell(col);
        return tableCell;
    }

    public Hashtable getColNodes(){
       // Built once per template; a later duplicate code overwrites an earlier one in the map.
       if(colNodes==null){
          colNodes = new Hashtable();
          for(int i=0;i<th_col_Nodes.size();i++){
            ThNode node = (ThNode)th_col_Nodes.get(i);
            colNodes.put(node.getCode(),node);
          }
       }
       return colNodes;
    }

    public Color getForeColor(String code){
        ThNode node = getColNode(code);
        // Black when the code has no column.
        if(node==null) return Color.BLACK;
        return node.getForeColor();
    }

    public Color getBackColor(String code){
        ThNode node = getColNode(code);
        // White when the code has no column.
        if(node==null) return Color.WHITE;
        return node.getBackColor();
    }

    public Font getCellFont(String code){
        ThNode node = getColNode(code);
        if(node==null){
        return defaultFont;
        }
        return node.getFont();
    }

    //code - colCode - thNode;
    public ThNode getColNode(String codeName){
       return (ThNode)getColNodes().get(codeName);
    }

    public ThNode getColNode(int colIndex){
       // The index is turned into a code through th_col_Nodes and then looked up in the code map.
       return (ThNode)getColNodes().get(getColCode(colIndex));
    }

    public int getColWidth(int col){
       // -1 gives -1 without a lookup.
       if(col==-1)
       return -1;

       getColNode(getColCode(col));

       return getColWidth(getColCode(col));
    }

    public int getColWidth(String code){
       return getUnitWidth(code);
    }

    public String getColCode(int col){
       if(col==-1)
       return "";

       return ((ThNode)getTh_col_Nodes().get(col)).getCode();
    }

    public int getColNum(String code){
       // -1 when the code is unknown, because the null node is not found in the list.
       ThNode node = getColNode(code);
       return getTh_col_Nodes().indexOf(node);
    }

    public int getBaseRowHeight() {
       return baseRowHeight;
    }

    public boolean setBaseRowHeight(int baseRowHeight){
       // Accepts 16 to 60 inclusive and returns false without any change for other values; cells
       // are sized again only on the next updateTableCells.
       if(baseRowHeight<16||baseRowHeight>60){
       return false;
       }

       this.baseRowHeight = baseRowHeight;
       return true;
    }

    public void setBaseRowHeightDefault(){
       baseRowHeight = oriBaseRowHeight;
    }

    public int getCellBegX(int col){
        // -1 gives -1; otherwise the column node's X1.
        if(col==-1)
        return -1;

        return getX(getColCode(col));
    }

    public int getCellBegY(int row){
        return getY(row);
    }

    public Hashtable getThickenRowsSeq(){
       // Rows listed by a ThickenLineImpl data object, as a Hashtable keyed and valued by each
       // entry. null when tableObj does not implement it or the list is empty.
       if(tableObj instanceof ThickenLineImpl){
          ThickenLineImpl thickenLine = (ThickenLineImpl)tableObj;
          ArrayList rows = thickenLine.getThickenRowsSeq();
          if(rows==null||rows.isEmpty()) return null;
          Hashtable table = new Hashtable();
          for(int i=0;i<rows.size();i++){
            table.put(rows.get(i),rows.get(i));
          }
          return table;
       }
       return null;
    }

    public Hashtable getThickenColsSeq(){
       // Same as getThickenRowsSeq, for columns.
       if(tableObj instanceof ThickenLineImpl){
          ThickenLineImpl thickenLine = (ThickenLineImpl)tableObj;
          ArrayList cols = thickenLine.getThickenColsSeq();
          if(cols==null||cols.isEmpty()) return null;
          Hashtable table = new Hashtable();
          for(int i=0;i<cols.size();i++){
            table.put(cols.get(i),cols.get(i));
          }
          return table;
       }
       return null;
    }

    public void reSetColNodeCode(java.util.List colCodes){
        // Overwrites column i's code with colCodes.get(i), so colCodes needs at least as many
        // entries as there are columns. The code map must be rebuilt afterwards.
        int colNums = getColNums();

        for(int i=0;i<colNums;i++){
           //字段code取出,也可取col
           ThNode node = (ThNode)getTh_col_Nodes().get(i);

           String code = colCodes.get(i).toString();

           node.setCode(code);
        }
    }

    public boolean isEmpty(){
        return isEmpty;
    }

    public void setEmpty(boolean isEmpty){
        this.isEmpty = isEmpty;
    }

    public TableColorRender getTableColorRender(){
      return tableColorRender;
    }

    public void setTableColorRender(TableColorRender tableColorRender){
      this.tableColorRender = tableColorRender;
    }

    public CellBorderRender getCellBorderRender(){
      return cellBorderRender;
    }

    public void setCellBorderRender(CellBorderRender cellBorderRender){
      this.cellBorderRender = cellBorderRender;
    }

    public TableFontRender getTableFontRender(){
      return tableFontRender;
    }

    public void setTableFontRender(TableFontRender tableFontRender){
      this.tableFontRender = tableFontRender;
    }

    public TableAlginRender getTableAlginRender(){
       return tableAlginRender;
    }

    public void setTableAlginRender(TableAlginRender tableAlginRender){
       this.tableAlginRender = tableAlginRender;
    }

    public boolean isWhenHasChangeRowLeftDraw(){
        return isWhenHasChangeRowLeftDraw;
    }

    public void setWhenHasChangeRowLeftDraw(boolean isWhenHasChangeRowLeftDraw){
        this.isWhenHasChangeRowLeftDraw = isWhenHasChangeRowLeftDraw;
    }

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public String getParaChar() {
        return paraChar;
    }

    public void setParaChar(String paraChar) {
        this.paraChar = paraChar;
    }

    public MerginCell getMerginCell(){
        return merginCell;
    }

    public void setMerginCell(MerginCell merginCell){
        this.merginCell = merginCell;
    }

    public boolean isMergin() {
        return isMergin;
    }

    public void setMergin(boolean isMergin) {
        this.isMergin = isMergin;
    }

    /**
     * Divides the printer page size in getPrintBorderPrint; values above 1 shrink the usable page
     * and so change the page count.
     */
    public void setScale(double scale){
        this.scale = scale;
    }

    /**
     * Created on first use by getMachinePrint; gives the visible page size and the print setting
     * name.
     */
    private MachinePrint machinePrint = null;

    public MachinePrint getMachinePrint(){
      if(machinePrint==null){
        machinePrint = new MachinePrint();
      }
      return machinePrint;
    }

    public static void main(String[] args){
        // Prints a rounded value, then times creating and printing 9000 by 20 TableCell objects
        // with no DataDeal.
        System.out.println((int)Math.ceil(2.0416666666666665));

        java.util.ArrayList  a = new java.util.ArrayList();
        System.out.println(new Timestamp(System.currentTimeMillis()));

        for(int i=0;i<9000;i++){
           for(int j=0;j<20;j++){
             TableCell c = new TableCell(null);
             a.add(c);
             System.out.println(c);
           }
        }
        System.out.println(new Timestamp(System.currentTimeMillis()));

    }
}
