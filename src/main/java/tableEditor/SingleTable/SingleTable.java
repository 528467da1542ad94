/*
 * Draws a form-style table on a Swing component and lets the user edit it in place. The layout
 * comes from a template object read from a Connection, a Hashtable or a passed object, and each
 * cell's text is read from a value object by node code through Constructor.getFieldValue and
 * written back with Constructor.setFieldValue. Mouse, key and item listeners move a shared
 * selection (currentSelectNode, currentRect) and place one of the host ScrollSingleTable's shared
 * editors over the chosen cell; leaving a cell regrows its height from the wrapped text and
 * resizes the component. Printing either slices one full off-screen rendering into pages topped by
 * a continuation header, or, with a print template, splits overflowing cell text into per-page
 * chunks held in pageMapData. Every constructor assigns scrollSingleTable before init runs,
 * because init registers listeners on its components.
 */
package tableEditor.SingleTable;

import obtaVia.Calendar.KalendarDialog;
import obtaVia.Graphic.DrawSharp;
import obtaVia.Print.PrintModel;
import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PrintBorder;
import obtaVia.ToolKit.BigDecimalFormat;
import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.Constructor;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.CellData;
import tableEditor.Impl.DrawEditor;
import tableEditor.Impl.OverPrint;
import tableEditor.Impl.SingleTableDataChange;
import tableEditor.Impl.TableModel;

/**
 * All cell maps are keyed by node code strings; nodes without a code get a generated '~' plus
 * sequence number during init, so every node has a key in cellEditor and codeMapNode, while only
 * originally coded nodes go into hasCodeCell.
 */
public class SingleTable extends JComponent implements PrintModel, TableModel,OverPrint, CellData{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Used to read templates by id in initTable and changeTable(Object,int,int); it stays null for
	 * the Hashtable and object constructors.
	 */
	private Connection conn = null;
	/**
	 * Left and top origin handed to template reading; the preferred size adds it on both sides,
	 * and print slicing crops from it.
	 */
	private int begX = 32 ;
	private int begY = 32 ;
	/**
	 * -1 means no main template: the Hashtable constructors then skip reading one and init returns
	 * before building any node maps.
	 */
	private int templete_id = -1 ;
	private Th templete = null;//原表模板
	/**
	 * Id of the template drawn at the top of every printed page after the first; -1 means none.
	 */
	private int changeTemplete_id = -1;
	private Th changeTemplete = null;//跨页连续表头模板
	/**
	 * Host scroll pane that supplies the shared text field, text area, combo box and check box,
	 * plus the module panel holding this component; init dereferences it, so it must be non-null.
	 */
	private ScrollSingleTable scrollSingleTable = null;
	/**
	 * Print border taken from the template; its height is the page height used by
	 * getVisiableBodyHeight.
	 */
	private PrintBorder printBorder = null;
	
	/**
	 * Value object whose fields are read and written by node code; while it is null only the
	 * template itself is painted.
	 */
	private Object tableObj = null;//Vo对象
	
	/**
	 * Source of template rows for the Hashtable constructors and setChangeTemplete.
	 */
	private Hashtable tableDb = null;
	/**
	 * 单元格的坐标等数据
	 * */
	private ThNode[] thNodeList = null;
	/**
	 * 当前选定的编辑框数据
	 * */
	private ThNode currentSelectNode = null;
	
	/**
	 * 选定的结点
	 * */
	private ThNode selectedNode = null;
	/**
	 * 当前选定的矩形范围
	 * */
	private Rectangle currentRect = null;
	/**
	 * 编辑框是否显示
	 * */
	private boolean isCellEditorShow = false;
	/**
	 * 各个结点的编辑器表
	 * */
	private Hashtable cellEditor = null;
	/**
	 * 结点不可编辑的表
	 * */
	private Hashtable cellUnableEditSet = null;
	/**
	 * 对勾框的值
	 * */
	private String[] checkBoxValue = null;
	/**
	 * 基础行高度
	 * */
	private int baseRowHeight = 18;
	/**
	 * 存放各个结点大小的Hashtable
	 * */
	private Hashtable nodeSize = null;
	/**
	 * 表的高和宽
	 * */
	private int tableHeight = 0;
	/**
	 * Copied from the template width whenever a template is loaded; used as the image and crop
	 * width when printing.
	 */
	private int tableWidth = 0;
	/**
	 * y2相同结点的表
	 * */
	private ArrayList nodeAsSameY2 = null;
	/**
	 * y2相同结点的表索引
	 * */
	private Hashtable nodeAsSameY2Index = null;
	/**
	 * 比例
	 * */
	private double scale = 1;
	/**
	 * 日期显示的格式
	 * */
	private Hashtable dateFormat = null;
	/**
	 * Single Dimension reused by getPreferredSize, refilled on each call, so every caller shares
	 * the same mutable object.
	 */
	private Dimension prefferSize = null;
	/**
	 * 默认的编辑框组件为编辑框，对于没有设置编辑框的地应地设置
	 * */
	private JTextField defaultCellEditor = null;
	/**
	 * Created lazily by getKalendarDialog with a fresh JFrame owner and reused for every date
	 * cell.
	 */
	private KalendarDialog kalendarDia = null;
	/**
	 * hash存放有code的值的Code与结点对应表
	 * */
	private Hashtable hasCodeCell = null;
	/**
	 * Chooses where Enter and firetype 0 move: the down unit when true, the right unit when false.
	 */
	private boolean isToDown = false;
	/**
	 * 打印页数
	 * */
    private int pages = 1;
    /**
     * When true, paintComponent draws two red diagonals across the component.
     */
    private boolean isCross = false;
    /**
     * 标论一个字符串的头，用于表格的自动调整画
     * */
    private String headChar = "Ξ";
    /**
     * 标论一个字符串的段落，用于表格的自动调整画
     * */
    private String paraChar = "Θ";
    /**
     * 是否显示公司信息
     * */
	private boolean isShowCompanyInfo = false;
	/**
	 * 左对齐时画字符串的方式，传给DrawSharp.drawEveryRowString
	 * */
	private boolean isWhenHasChangeRowLeftDraw = false;
	/**
	 * 结点代码映射到结点的Hashtable
	 * */
	private Hashtable codeMapNode = null; 
	
	/**
	 * Optional callback told the current column code and value after setUnitHeight has resized a
	 * cell.
	 */
	private SingleTableDataChange singleTableDataChange = null;
	
	/**
	 * Reads the main template from conn through initTable; changeTemplete_id stays -1, so no
	 * continuation header is loaded.
	 */
	public SingleTable(Object tableObj, Connection conn, int templete_id, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.conn = conn;
		this.templete_id = templete_id;
		this.scrollSingleTable = scrollSingleTable;
		initTable();
	}
	
	/**
	 * Builds the template from obj and reuses that same object as the continuation header, so
	 * later print pages repeat the full layout at the top.
	 */
	public SingleTable(Object tableObj, Object obj, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.scrollSingleTable = scrollSingleTable;
		templete = Th.readTh(begX,begY,obj);
		templete_id = templete.getId();
		printBorder = templete.getPrintBorder();
		// Needs templete assigned first, because getPrintBorder reads the border through the
		// template rather than the printBorder field.
		getPrintBorderDefaultSize();
		changeTemplete_id = templete_id;
		changeTemplete = templete;
		init();
	}
	
	/**
	 * When true, printCurrentPage draws the whole table scaled onto one page and getPagesCount
	 * returns 1.
	 */
	private boolean isAllScalePrint = false;// 是否在打印时以实际大小打印 或缩放打印
	
	/**
	 * Copies of the table stacked vertically in scaled printing; copy i is shifted down by
	 * (template height + printTableGap) × i.
	 */
	private int printTableNums = 1;// 打印几个表
	
	private int printTableGap = 20;// 打印多个表之间的间隔
	
    public void setPrintTableNums(int printTableNums) {
		this.printTableNums = printTableNums;
	}

	public void setPrintTableGap(int printTableGap) {
		this.printTableGap = printTableGap;
	}

	/**
	 * Same as the three-argument connection constructor, but the origin is set before initTable so
	 * the templates are read at that offset.
	 */
	public SingleTable(Object tableObj, Connection conn, int templete_id, int begX, int begY, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.conn = conn;
		this.templete_id = templete_id;
		this.begX = begX;
		this.begY = begY;
		this.scrollSingleTable = scrollSingleTable;
		initTable();
	}
	
	/**
	 * Connection constructor that also loads a continuation header for pages after the first.
	 */
	public SingleTable(Object tableObj, Connection conn, int templete_id, int changeTemplete_id, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.conn = conn;
		this.templete_id = templete_id;
		this.changeTemplete_id = changeTemplete_id;
		this.scrollSingleTable = scrollSingleTable;
		initTable();
	}
	
	public SingleTable(Object tableObj, Connection conn, int templete_id, int changeTemplete_id, int begX, int begY, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.conn = conn;
		this.templete_id = templete_id;
		this.changeTemplete_id = changeTemplete_id;
		this.begX = begX;
		this.begY = begY;
		this.scrollSingleTable = scrollSingleTable;
		initTable();
	}
	
	/**
	 * Falls back to the template's own size when the template's print border has zero width or
	 * height, so page-height arithmetic has a real height to divide by; e.g. a 0×0 border on a
	 * 600×400 template becomes 600×400.
	 */
	private void getPrintBorderDefaultSize(){
	    if(getPrintBorder().getWidth() == 0 || getPrintBorder().getHeight() == 0){
	        getPrintBorder().setWidth(templete.getWidth());
	        getPrintBorder().setHeight(templete.getHeight());
	    }
    }
	
	/**
	 * Hashtable constructor: the template is read only when templete_id is not -1, otherwise init
	 * returns early and changeTable must supply one.
	 */
	public SingleTable(Object tableObj, Hashtable tableDb, int templete_id, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.tableDb = tableDb;
		this.scrollSingleTable = scrollSingleTable;
		this.templete_id = templete_id;
		if(templete_id != -1){
			templete = Th.readTh(begX, begY, tableDb, this.templete_id);
			printBorder = templete.getPrintBorder();
			getPrintBorderDefaultSize();
		}		
		init();
	}
	
	/**
	 * Same as the previous constructor, with the origin assigned before the template is read.
	 */
	public SingleTable(Object tableObj, Hashtable tableDb, int templete_id, int begX, int begY, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.tableDb = tableDb;
		this.begX = begX;
		this.begY = begY;
		this.scrollSingleTable = scrollSingleTable;
		this.templete_id = templete_id;
		if(templete_id != -1){
			templete = Th.readTh(this.begX, this.begY, tableDb, this.templete_id);
			printBorder = templete.getPrintBorder();
			getPrintBorderDefaultSize();
		}
		init();
	}
	
	/**
	 * Also reads a continuation header from tableDb when its id is not -1.
	 */
	public SingleTable(Object tableObj, Hashtable tableDb, int templete_id, int changeTemplete_id, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.tableDb = tableDb;
		this.scrollSingleTable = scrollSingleTable;
		this.templete_id = templete_id;
		this.changeTemplete_id = changeTemplete_id;
		if(templete_id != -1){
			templete = Th.readTh(begX, begY, tableDb, this.templete_id);
			printBorder = templete.getPrintBorder();
			getPrintBorderDefaultSize();
		}
		if(changeTemplete_id != -1){
			changeTemplete = Th.readTh(begX, begY, tableDb, this.changeTemplete_id);
		}
		init();
	}
	
	public SingleTable(Object tableObj, Hashtable tableDb, int templete_id, int changeTemplete_id, int begX, int begY, ScrollSingleTable scrollSingleTable){
		this.tableObj = tableObj;
		this.tableDb = tableDb;
		this.scrollSingleTable = scrollSingleTable;
		this.templete_id = templete_id;
		this.changeTemplete_id = changeTemplete_id;
		if(templete_id != -1){
			templete = Th.readTh(begX, begY, tableDb, this.templete_id);
			printBorder = templete.getPrintBorder();
			getPrintBorderDefaultSize();
		}
		// The fields are assigned after the reads, but the reads already used the parameter
		// values, so both templates sit at the given origin.
		this.begX = begX;
		this.begY = begY;
		if(changeTemplete_id != -1){
			changeTemplete = Th.readTh(begX, begY, tableDb, this.changeTemplete_id);
		}
		init();
	}
	
	/**
	 * Reads both templates by id from conn (the border through the connection variant of
	 * getPrintBorder), then runs init.
	 */
	public void initTable(){
		if(templete_id != -1){
			templete = Th.readTh(conn, templete_id,begX,begY);
			printBorder = templete.getPrintBorder(conn, templete_id);
			getPrintBorderDefaultSize();
		}
		if(changeTemplete_id != -1){
			changeTemplete = Th.readTh(conn, changeTemplete_id, begX, begY);
		}
		init();
	}
	/**
	 * Kept as a field so showCellEditor and disposeCellEditor can remove and re-add this same
	 * instance on the shared text field.
	 */
	mouseListenter mouseListenter = null;
	/**
	 * Variant of init that also stores each node's starting rectangle in nodeSize, which
	 * doTableLayout and setUnitHeight_old read, and builds the same-bottom-edge groups at the end;
	 * it does not fill codeMapNode.
	 */
	public void init_old(){
		mouseListenter = new mouseListenter();
		//设置表格模块的单击鼠标事件
		this.addMouseListener(mouseListenter);
		//给表格模块的文件编辑框鼠标事件监听器
		this.scrollSingleTable.getJTextField().addMouseListener(mouseListenter);
		keyListener keyListener = new keyListener();
		this.scrollSingleTable.getJTextArea().addKeyListener(keyListener);
		this.scrollSingleTable.getJTextField().addKeyListener(keyListener);
		itemListener itemListener = new itemListener();
		this.scrollSingleTable.getJComBox().addItemListener(itemListener);
		this.scrollSingleTable.getJCheckBox().addItemListener(itemListener);
		// Small starting size; the first paintComponent calls setScroll, which resizes the
		// component to the template plus margins.
		setSize(32,32);
		tableWidth = templete.getWidth();
		tableHeight = templete.getHeight();
		int seqNum = 0;//如果值编号顺序，每个结点一个不同的编号
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			Rectangle rect = new Rectangle();
			rect.x =  node.getX1();
			rect.y =  node.getY1();
			rect.width = node.getX2() - node.getX1();
			rect.height = node.getY2() - node.getY1();
			// Real codes go into hasCodeCell, which getCellValue and jumpNextCell use; this test
			// must come before the renaming below, or generated codes would be registered too.
			if(!CommonTools.trim(node.getCode()).equals("null") && !CommonTools.trim(node.getCode()).equals("")){
				getHasCodeCell().put(node.getCode(), node);
			}
			if(CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")){
				// Uncoded nodes become '~0', '~1', … in list order, so they still have unique keys
				// for the editor table.
				node.setCode(new StringBuffer("~").append(seqNum++).toString());//"null"列表使用数字为编号
			}
			getNodeSize().put(node.getCode(), rect);
			// Every node starts with the one shared defaultCellEditor, so all cells edit through
			// the host's text field until setCellEidtor replaces entries.
			getCellEditor().put(node.getCode(), getDefaultCellEditor());
		}
		//每个点y2相同的点组织在一起
		getNodeAsSameY2();
	}

	/**
	 * Registers the listeners on this component and the host's shared widgets, then, if a template
	 * exists, copies its size and keys every node by code; coded nodes are indexed before uncoded
	 * ones are renamed.
	 */
	public void init(){
		mouseListenter = new mouseListenter();
		//设置表格模块的单击鼠标事件
		this.addMouseListener(mouseListenter);
		//给表格模块的文件编辑框鼠标事件监听器
		this.scrollSingleTable.getJTextField().addMouseListener(mouseListenter);
		keyListener keyListener = new keyListener();
		this.scrollSingleTable.getJTextArea().addKeyListener(keyListener);
		this.scrollSingleTable.getJTextField().addKeyListener(keyListener);
		itemListener itemListener = new itemListener();
		this.scrollSingleTable.getJComBox().addItemListener(itemListener);
		this.scrollSingleTable.getJCheckBox().addItemListener(itemListener);
		setSize(32,32);
		// Leaves the node maps empty until changeTable provides a template.
		if(templete == null){//模板号为-1时无模板, 由changeTable给出
			return;
		}
		tableWidth = templete.getWidth();
		tableHeight = templete.getHeight();
		int seqNum = 0;//如果值编号顺序，每个结点一个不同的编号
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			Rectangle rect = new Rectangle();
			rect.x =  node.getX1();
			rect.y =  node.getY1();
			rect.width = node.getX2() - node.getX1();
			rect.height = node.getY2() - node.getY1();
			if(!CommonTools.trim(node.getCode()).equals("null") && !CommonTools.trim(node.getCode()).equals("")){
				getHasCodeCell().put(node.getCode(), node);
			}
			if(CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")){
				node.setCode(new StringBuffer("~").append(seqNum++).toString());//"null"列表使用数字为编号
			}
			// Each node, coded or generated, starts on the shared JTextField marker.
			getCellEditor().put(node.getCode(), getDefaultCellEditor());
			
			// Unlike hasCodeCell, this map also holds the generated '~n' codes.
			getCodeMapNode().put(node.getCode(), node);
		}
	}
	
	/**
	 * 更改当前表的样式
	 * @param tableObj
	 * @param templete_id
	 * @param changeTemplete_id
	 * */
	public void changeTable(Object tableObj, int templete_id, int changeTemplete_id){
		// setTableObj also clears the selection and any cached print pagination.
		setTableObj(tableObj);
		this.templete_id = templete_id;
		//先置空当前结点列表，按新模板重新取得
		thNodeList = null;
		// A missing continuation id falls back to the main id, but the continuation template
		// object is reloaded only when the argument is not -1; otherwise the previous one stays.
		if(changeTemplete_id != -1){
			this.changeTemplete_id = changeTemplete_id;
		}else{
			this.changeTemplete_id = templete_id;
		}
		if(templete_id != -1){
			templete = Th.readTh(conn, templete_id,begX,begY);
			printBorder = templete.getPrintBorder(conn, templete_id);
			getPrintBorderDefaultSize();
		}
		if(changeTemplete_id != -1){
			changeTemplete = Th.readTh(conn, changeTemplete_id, begX, begY);
		}
		// Needs a loaded template; tableWidth and tableHeight restart from its current size before
		// reFresh regrows the cells.
		tableWidth = templete.getWidth();
		tableHeight = templete.getHeight();
		// Numbering of generated codes restarts at zero for each new template.
		int seqNum = 0;//如果值编号顺序，每个结点一个不同的编号
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			Rectangle rect = new Rectangle();
			rect.x =  node.getX1();
			rect.y =  node.getY1();
			rect.width = node.getX2() - node.getX1();
			rect.height = node.getY2() - node.getY1();
			if(!CommonTools.trim(node.getCode()).equals("null") && !CommonTools.trim(node.getCode()).equals("")){
				getHasCodeCell().put(node.getCode(), node);
			}
			if(CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")){
				node.setCode(new StringBuffer("~").append(seqNum++).toString());//"null"列表使用数字为编号
			}
			getCellEditor().put(node.getCode(), getDefaultCellEditor());
			getCodeMapNode().put(node.getCode(), node);
		}
		
		// Recomputes every cell height for the new data, resizes the viewport, clears the
		// selection and repaints.
		reFresh();
	}
	
	/**
	 * 更改当前表的样式
	 * @param tableObj
	 * @param templete_th
	 * @param changeTemplete_th
	 * */
	public void changeTable(Object tableObj, Th templete_th, Th changeTemplete_th){
		// A null templete_th keeps the current template and node list, so only the data and
		// possibly the continuation header change.
		setTableObj(tableObj);
		if(templete_th != null){
			templete = templete_th;
			printBorder = templete.getPrintBorder();
			getPrintBorderDefaultSize();
			templete_id = templete_th.getId();
			//先置空当前结点列表，按新模板重新取得
			thNodeList = null;
			if(changeTemplete_th != null){
				changeTemplete_id = changeTemplete_th.getId();
			}else{
				changeTemplete_id = templete_id;
			}
		}
		// The continuation header is replaced whenever one is passed, even if the main template is
		// kept.
		if(changeTemplete_th != null){
			changeTemplete = changeTemplete_th;
		}
		tableWidth = templete.getWidth();
		tableHeight = templete.getHeight();
		int seqNum = 0;//如果值编号顺序，每个结点一个不同的编号
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			Rectangle rect = new Rectangle();
			rect.x =  node.getX1();
			rect.y =  node.getY1();
			rect.width = node.getX2() - node.getX1();
			rect.height = node.getY2() - node.getY1();
			if(!CommonTools.trim(node.getCode()).equals("null") && !CommonTools.trim(node.getCode()).equals("")){
				getHasCodeCell().put(node.getCode(), node);
			}
			if(CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")){
				node.setCode(new StringBuffer("~").append(seqNum++).toString());//"null"列表使用数字为编号
			}
			getCellEditor().put(node.getCode(), getDefaultCellEditor());
			getCodeMapNode().put(node.getCode(), node);
		}
		
		reFresh();
	}
	
	/**
	 * Created lazily; filled by init and both changeTable variants with every node, including
	 * generated codes.
	 */
	public Hashtable getCodeMapNode() {
		if(codeMapNode == null){
			codeMapNode = new Hashtable();
		}
		return codeMapNode;
	}
	
	public boolean isWhenHasChangeRowLeftDraw() {
		return isWhenHasChangeRowLeftDraw;
	}

	public void setWhenHasChangeRowLeftDraw(boolean isWhenHasChangeRowLeftDraw) {
		this.isWhenHasChangeRowLeftDraw = isWhenHasChangeRowLeftDraw;
	}

	/**
	 * One JTextField instance stored for every node as a type marker in cellEditor; the widget
	 * actually shown is the host's text field.
	 */
	private JTextField getDefaultCellEditor(){
		if(defaultCellEditor == null){
			defaultCellEditor = new JTextField();
		}
		return defaultCellEditor;
	}

	/**
	 * 得到指定结点的字段值
	 * */
	public String getCellValue(String code){
		// A blank or literal "null" code yields an empty string before any field lookup.
		if(CommonTools.trim(code).equals("null") || CommonTools.trim(code).equals("")){
			return "";
		}
		if(tableObj != null){
			try{
				// Only originally coded nodes are in hasCodeCell, so other codes skip typed
				// formatting and go straight to the trimmed field text.
				ThNode node = (ThNode)getHasCodeCell().get(code);
				if(node != null){
					// Date cells (typeDef 1) format with the node's pattern, or the default
					// yyyy年MM月dd日 pattern when it is blank.
					if(node.getTypeDef() == 1){//日期
						String format = node.getDateFormat();
						if(CommonTools.trim(format).equals("null") || CommonTools.trim(format).equals("")){
							format = "yyyy年MM月dd日";
						}
						SimpleDateFormat sdf = new SimpleDateFormat(format);
						return sdf.format(Constructor.getFieldValue(tableObj, code));
					}else if(node.getTypeDef() == 2){//数值
						String format = node.getDateFormat();
						return BigDecimalFormat.getBigDecimalFormatValue(Constructor.getFieldValue(tableObj, code).toString(), format);
					}
				}
				return CommonTools.trim(Constructor.getFieldValue(tableObj, code));
			}catch(Exception e){
				return "";
			}
		}else{
			return "";
		}
	}
		
	/**
	 * Fires when the shared combo box or check box changes; the editor registered for the current
	 * node decides which widget's value is written back.
	 */
	class itemListener implements ItemListener{

		public void itemStateChanged(ItemEvent e) {
			if(getCellEditor() == null){
				return;
			}
			Object editor = getCellEditor().get(currentSelectNode.getCode());
			if(editor == null){
				return;
			}
			// DrawEditor cells handle their own value through fireValueChange instead of
			// modifyValue.
			if(editor instanceof DrawEditor){
				((DrawEditor)editor).fireValueChange();
			}else if(editor instanceof DefaultComboBoxModel){
				modifyValue(currentSelectNode.getCode(), scrollSingleTable.getJComBox().getSelectedItem().toString());
			}else if(editor instanceof String[]){
				// Stores checkBoxValue[0] when ticked and checkBoxValue[1] otherwise;
				// showCellEditor sets the pair from the node's String[] editor, so it needs two
				// entries.
				modifyValue(currentSelectNode.getCode(), scrollSingleTable.getJCheckBox().isSelected()?checkBoxValue[0]:checkBoxValue[1]);
			}
		}
	}
	
	/**
	 * Writes the editor text into tableObj on every key release, then handles navigation for
	 * text-field cells.
	 */
	class keyListener implements KeyListener{
		public void keyPressed(KeyEvent e) {
		}
		public void keyTyped(KeyEvent e) {	
		}
		public void keyReleased(KeyEvent e) {
			if(getCellEditor() == null){
				return;
			}
			// Each keystroke is stored immediately, so the data follows typing without any commit
			// step.
			Object editor = getCellEditor().get(currentSelectNode.getCode());
			if(editor == null){
				return;
			}
			if(editor instanceof DrawEditor){
				((DrawEditor)editor).fireValueChange();
			}else if(editor instanceof JTextArea){
				modifyValue(currentSelectNode.getCode(), scrollSingleTable.getJTextArea().getText());
			}else if(editor instanceof JTextField){
				modifyValue(currentSelectNode.getCode(), scrollSingleTable.getJTextField().getText());
				// Enter moves after the value has been stored, so the typed text is kept when the
				// selection changes.
				if(e.getKeyChar() == '\n'){
					String nextPoint = null;
					if(isToDown){
						nextPoint = currentSelectNode.getDownUnit();
						jumpNextCell(nextPoint);
					}else{
						nextPoint = currentSelectNode.getRightUnit();
						jumpNextCell(nextPoint);
					}
				}
				// getModifiers must equal CTRL_MASK exactly, so only Ctrl plus an arrow moves;
				// Ctrl+Shift+arrow does nothing.
				if(e.getModifiers() == java.awt.event.InputEvent.CTRL_MASK){
					String nextPoint = "";
					switch(e.getKeyCode()){
					case KeyEvent.VK_LEFT :
						nextPoint = currentSelectNode.getLeftUnit();
						jumpNextCell(nextPoint);
						break;
					case KeyEvent.VK_RIGHT :
						nextPoint = currentSelectNode.getRightUnit();
						jumpNextCell(nextPoint);
						break;
					case KeyEvent.VK_UP :
						nextPoint = currentSelectNode.getUpUnit();
						jumpNextCell(nextPoint);
						break;
					case KeyEvent.VK_DOWN :
						nextPoint = currentSelectNode.getDownUnit();
						jumpNextCell(nextPoint);
						break;
					}
				}
			}
		}
	} 

	/**
	 * Looks the neighbour code up in hasCodeCell; a null or unknown code leaves the selection
	 * unchanged. Otherwise it selects that node, rebuilds currentRect from its corners and shows
	 * its editor, without recalculating the height of the cell being left.
	 */
	private void jumpNextCell(String nextPoint){
		ThNode nextNode = (ThNode)getHasCodeCell().get(nextPoint);
		if(nextNode == null){
			return;
		}
		currentSelectNode = nextNode;
		int x = currentSelectNode.x1;
		int y = currentSelectNode.y1;
		int w = currentSelectNode.x2 - currentSelectNode.x1;
		int h = currentSelectNode.y2 - currentSelectNode.y1;
		currentRect = new Rectangle(x , y, w, h);
		showCellEditor();
			
	}
	
	/**
	 * 结点鼠标事件
	 * */
	class mouseListenter implements MouseListener{
		/**
		 * A plain left click on the table selects the editable node under the pointer and opens
		 * its editor; a left double click on the shared text field of a date cell opens the
		 * calendar.
		 */
		public void mouseClicked(MouseEvent e) {
			// The source check separates clicks on the table from clicks on the text field, since
			// the same listener is attached to both.
			if(e.getModifiers() == java.awt.event.InputEvent.BUTTON1_MASK && e.getSource() == SingleTable.this){
				judgeCurrentSelectNode(e.getX(), e.getY());
				if(currentSelectNode == null || currentRect == null || getCellEditor() == null){
					return;
				}else{
					showCellEditor();
				}
			}
			//只有文本输入框才有日期输入
			if(e.getModifiers() == java.awt.event.InputEvent.BUTTON1_MASK && e.getClickCount() == 2 && e.getSource() == scrollSingleTable.getJTextField()){
				int type = currentSelectNode.getTypeDef();
				switch(type){
				case 1 ://日期
					String dfs = currentSelectNode.getDateFormat();
					if(CommonTools.trim(dfs).equals("null") || CommonTools.trim(dfs).equals("")){
						dfs = "yyyy年MM月dd日";
					}
					// The dialog is positioned two pixels below the cell and set modal before it
					// opens, and the chosen date is read back afterwards.
					getKalendarDialog().setDateString(currentSelectNode.getText(), dfs);
					getKalendarDialog().setModal(true);
					getKalendarDialog().setLocation(currentRect.x, currentRect.y + currentRect.height + 2);
					getKalendarDialog().open(scrollSingleTable.getJTextField(),currentSelectNode.getText(), dfs, dfs);
					SimpleDateFormat sdf = new SimpleDateFormat(dfs);
					String date = "";
					try{
						// A failed read leaves the date empty; modifyValue then fails to parse it,
						// prints the exception and keeps the old field value.
						date = getKalendarDialog().getDateString(dfs);
					}catch(Exception ee){
					}
					modifyValue(currentSelectNode.getCode(), date);
					break;
				}
			}
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
		/**
		 * A press on the table arrives before the click, so it closes the open editor and regrows
		 * the cell being left, letting mouseClicked start from a clear selection.
		 */
		public void mousePressed(MouseEvent e) {
			if(e.getSource() == SingleTable.this){
				if(currentSelectNode == null || currentRect == null || getCellEditor() == null){
					return;
				}else{
					isCellEditorShow = false;
					disposeCellEditor();
					// Runs before the selection is cleared, because setUnitHeight reports
					// getCurrentColCode and getCurrentValue, which read currentSelectNode.
					setUnitHeight(currentSelectNode);
					currentRect = null;
					currentSelectNode = null;
					repaint();
				}
			}
		}
		 
		public void mouseReleased(MouseEvent e) {
		}
	}
	
	/**
	 * Grows the changed cell to fit its wrapped text and shifts the nodes around it; it uses the
	 * Graphics captured by paintComponent and the rectangles in nodeSize filled by init_old.
	 */
	private void doTableLayout(ThNode changeNode){
		Object text = getCellValue(changeNode.getCode());
		if(text == null){
			return;
		}
		Rectangle changeRect = new Rectangle(changeNode.getX1(), changeNode.getY1(), changeNode.getX2() - changeNode.getX1(), changeNode.getY2() - changeNode.getY1());
		ArrayList rowText = DrawSharp.getEveryRowString(text.toString(), g.getFontMetrics(changeNode.getFont()), changeRect.width, headChar, paraChar);
		Rectangle rect = (Rectangle)getNodeSize().get(changeNode.getCode());
		// Example: three wrapped rows at baseRowHeight 18 need 54; in a 36-pixel cell the height
		// becomes 54 and every affected node moves by 18.
		int height = Math.max(rowText.size() * baseRowHeight, changeRect.height);
		
		/**
		 * 如果文本的高小于实际的高，则看看当变的NODE是否小于一个不点值为与本Node相同的其它Node,如果小于，
		 * 则这些NODE的高相与其它与其Y2相同的NODE高相同，以防止出现某些NODE占多行，而有些只占一行，而整调调整时，
		 * 如果不这样处理会造成单位列Y值无法对齐。
		 * */
		if(rowText.size() * baseRowHeight < rect.height){
			for(int i = 0; i < getThNodeList().length; i++){
				ThNode node = getThNodeList()[i];
				Rectangle oriRect = (Rectangle)getNodeSize().get(node.getCode());
				if(oriRect == null || node.getCode().equals(changeNode.getCode()) || getCellValue(node.getCode()) == null){
					continue;
				}
				ArrayList oriRowText = DrawSharp.getEveryRowString(getCellValue(node.getCode()).toString(), g.getFontMetrics(node.getFont()), oriRect.width, headChar, paraChar);
				// A node starting at or above the changed cell whose text still fits inside the
				// original height keeps the row at that height.
				if(node.getY1() <= changeNode.getY1() && changeNode.getY1() + rect.height >= node.getY1() + oriRowText.size() * baseRowHeight){
					height = rect.height;
				}
			}
		}
		
		// Holds the original top and bottom, because the loop below may move changeNode itself.
		ThNode currentSelectNodeCopy = new ThNode();
		currentSelectNodeCopy.setY1(changeNode.getY1());
		currentSelectNodeCopy.setY2(changeNode.getY2());
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			// Nodes spanning the changed cell grow; nodes starting at or below its bottom move
			// down; nodes strictly inside it grow; nodes starting lower but ending on the same
			// bottom move down.
			if(node.getY2() >= currentSelectNodeCopy.getY2() && node.getY1() <= currentSelectNodeCopy.getY1()){
				node.setY2(node.getY2() +  height - changeRect.height);
			}else if(node.getY1() >=  currentSelectNodeCopy.getY2()){
				node.setY1(node.getY1() +  height - changeRect.height);
				node.setY2(node.getY2() +  height - changeRect.height);
			}else if(node.getY1() > currentSelectNodeCopy.getY1() && node.getY2() < currentSelectNodeCopy.getY2()){
				node.setY2(node.getY2() +  height - changeRect.height);
			}else if(node.getY1() > currentSelectNodeCopy.getY1() && node.getY2() == currentSelectNodeCopy.getY2()){
				node.setY1(node.getY1() +  height - changeRect.height);
				node.setY2(node.getY2() +  height - changeRect.height);
			}
		}
		// The table, the component and the host's module panel all grow by the same delta, and the
		// viewport is reset so the scroll range follows.
		tableHeight += (height - changeRect.height);
		setSize(getWidth(),getHeight() + (height - changeRect.height));
		setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.getSingleTableModule().setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.setViewportView(scrollSingleTable.getSingleTableModule());
		scrollSingleTable.revalidate();
	}
	
	/**
	 * Created once and reused, so its last position and date state carry over between date cells.
	 */
	private KalendarDialog getKalendarDialog(){
		if(kalendarDia == null){
			kalendarDia = new KalendarDialog(new JFrame());
		}
		return kalendarDia;
	}


	/**
	 * 当前编辑的组件
	 * */
	private Object currentEditor = null;
	/**
	 * 显示结点编辑框
	 * */
	private void showCellEditor(){
		// Set first so paintComponent stops drawing the red selection box even when no editor is
		// found for the node.
		isCellEditorShow = true;
		if(getCellEditor() == null){
			return;
		}
		// The editor's type chooses the widget: DrawEditor, JTextArea, JTextField,
		// DefaultComboBoxModel or a String[] of check values.
		Object editor = getCellEditor().get(currentSelectNode.getCode()); 
		if(editor == null){
			return;
		}
		if(currentSelectNode != null && currentRect != null && getCellEditor() != null){
			// Only currentEditor is remembered, so a previously shown DrawEditor is hidden before
			// it is replaced.
			if(currentEditor instanceof DrawEditor){
				((DrawEditor)currentEditor).setMyVisible(false);
			}
			currentEditor = editor;
			if(editor instanceof DrawEditor){
				DrawEditor cellEdit = (DrawEditor)editor;
				if(cellEdit.isShowIn()){
					// Removing and re-adding this table after the editor gives the editor a lower
					// child index, so Swing paints it above the table.
					scrollSingleTable.getSingleTableModule().remove(this);
					scrollSingleTable.getSingleTableModule().add(cellEdit.getThis());
					scrollSingleTable.getSingleTableModule().add(this);
				}
				cellEdit.showEdit();
			}else if(editor instanceof JTextArea){
				scrollSingleTable.getScrollTextArea().setBorder(BorderFactory.createLineBorder(Color.WHITE,0));
				// Offset by one pixel and shrunk by one so the cell's grid lines stay visible
				// around the editor.
				scrollSingleTable.getScrollTextArea().setLocation(currentRect.x + 1, currentRect.y + 1);
				scrollSingleTable.getScrollTextArea().setSize(currentRect.width - 1, currentRect.height - 1);
				scrollSingleTable.getScrollTextArea().setPreferredSize(new Dimension(currentRect.width - 1, currentRect.height - 1));
				scrollSingleTable.getScrollTextArea().setVisible(true);
				scrollSingleTable.getJTextArea().requestFocus();
				scrollSingleTable.getJTextArea().setColumns(currentRect.width - 1);
				scrollSingleTable.getJTextArea().setLineWrap(true);
				// The text area takes the node's font so the edited text wraps like the painted
				// text.
				Font font = currentSelectNode.getFont();
				scrollSingleTable.getJTextArea().setFont(font);
				if(getCellValue(currentSelectNode.getCode()) == null){
					scrollSingleTable.getJTextArea().setText("");
				}else{
					scrollSingleTable.getJTextArea().setText(getCellValue(currentSelectNode.getCode()).toString());
				}
				
				repaint();
			}else if(editor instanceof JTextField){
				scrollSingleTable.getJTextField().setBorder(BorderFactory.createLineBorder(Color.WHITE,0));
				scrollSingleTable.getJTextField().setLocation(currentRect.x + 1, currentRect.y + 1);
				scrollSingleTable.getJTextField().setSize(currentRect.width - 1, currentRect.height - 1);
				scrollSingleTable.getJTextField().setPreferredSize(new Dimension(currentRect.width - 1, currentRect.height - 1));
				scrollSingleTable.getJTextField().setVisible(true);
				scrollSingleTable.getJTextField().requestFocus();
				if(getCellValue(currentSelectNode.getCode()) == null){
					scrollSingleTable.getJTextField().setText("");
				}else{
					scrollSingleTable.getJTextField().setText(getCellValue(currentSelectNode.getCode()).toString());
				}
				int type = currentSelectNode.getTypeDef();
				if(type == 1){//日期
					// Date cells need the mouse listener on the text field for the double click
					// that opens the calendar.
					scrollSingleTable.getJTextField().removeMouseListener(mouseListenter);//只留一个, 双击只打开一次日历
					scrollSingleTable.getJTextField().addMouseListener(mouseListenter);
				}
			}else if(editor instanceof DefaultComboBoxModel){
				scrollSingleTable.getJComBox().setBackground(Color.WHITE);
				// The combo box shows the node's own model, so each combo cell can offer different
				// choices.
				scrollSingleTable.getJComBox().setModel((DefaultComboBoxModel)editor);
				scrollSingleTable.getJComBox().setBorder(BorderFactory.createLineBorder(Color.WHITE,0));
				scrollSingleTable.getJComBox().setLocation(currentRect.x + 1, currentRect.y + 1);
				scrollSingleTable.getJComBox().setSize(currentRect.width - 1, currentRect.height - 1);
				scrollSingleTable.getJComBox().setPreferredSize(new Dimension(currentRect.width - 1, currentRect.height - 1));
				scrollSingleTable.getJComBox().setVisible(true);
				scrollSingleTable.getJComBox().requestFocus();
				if(getCellValue(currentSelectNode.getCode()) == null){
					// Without a value the first entry of the model is selected.
					scrollSingleTable.getJComBox().setSelectedIndex(0);
				}else{
					scrollSingleTable.getJComBox().setSelectedItem(getCellValue(currentSelectNode.getCode()).toString());
				}
				repaint();
			}else if(editor instanceof String[]){
				// Stored so itemListener knows which two strings the check box maps to.
				checkBoxValue = (String[])editor;
				scrollSingleTable.getJCheckBox().setBackground(Color.WHITE);
				scrollSingleTable.getJCheckBox().setBorder(BorderFactory.createLineBorder(Color.WHITE,0));
				scrollSingleTable.getJCheckBox().setLocation(currentRect.x + 1, currentRect.y + 1);
				scrollSingleTable.getJCheckBox().setSize(currentRect.width - 1, currentRect.height - 1);
				scrollSingleTable.getJCheckBox().setPreferredSize(new Dimension(currentRect.width - 1, currentRect.height - 1));
				scrollSingleTable.getJCheckBox().setVisible(true);
				scrollSingleTable.getJCheckBox().requestFocus();
				if(getCellValue(currentSelectNode.getCode()) == null){
					scrollSingleTable.getJCheckBox().setSelected(false);
				}else{
					// Ticked only when the stored text equals the first string of the pair.
					scrollSingleTable.getJCheckBox().setSelected(getCellValue(currentSelectNode.getCode()).toString().equals(checkBoxValue[0]));
				}
				repaint();
			}
		}else{
			return;
		}
	}
	
	/**
	 * 释构编辑框组件
	 * */
	private void disposeCellEditor(){
		// Hides every shared widget, not just the current one, and detaches the mouse listener
		// from the text field so date double clicks stop until a date cell is shown again.
		if(currentEditor instanceof DrawEditor){
			((DrawEditor)currentEditor).setMyVisible(false);
		}
		scrollSingleTable.getScrollTextArea().setVisible(false);
		scrollSingleTable.getJTextField().setVisible(false);
		scrollSingleTable.getJComBox().setVisible(false);
		scrollSingleTable.getJCheckBox().setVisible(false);
		scrollSingleTable.getJTextField().removeMouseListener(mouseListenter);
	}
	
	/**
	 * 是否是第一次绘画，
	 * */
	private boolean isfirst = true;
	
	/**
	 * Last Graphics seen by paintComponent; layout code measures fonts with it, falling back to
	 * DrawSharp.getG() before the first paint.
	 */
	private Graphics g = null;
	/**
	 * Suppresses the red selection outline while pages are rendered for printing.
	 */
	private boolean isPrint = false;
	/**
	 * Draws the template lines, then each coded node's value wrapped to the cell width, then the
	 * selection outline and the optional cross; the first call also sizes the component through
	 * setScroll.
	 */
	public void paintComponent(Graphics g){
		this.g = g;
		if(isfirst){
			setScroll();
			isfirst = false;
		}
		if(templete == null){
			return;
		}
		// The template is drawn even without data, so an empty form still shows its grid.
		templete.draw(g);
		if(tableObj == null){
			return;
		}
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			if(!CommonTools.trim(node.getCode()).equals("null") && !CommonTools.trim(node.getCode()).equals("")){
				String value = null;
				try{
					value = getCellValue(node.getCode());
				}catch(Exception e){
					continue;
				}
				if(value != null){
					int x = node.getX1(); 
					int y = node.getY1(); 
					int w = node.getX2() - node.getX1(); 
					int h = node.getY2() - node.getY1(); 
					if(getCellValue(node.getCode()) != null){
						String text = getCellValue(node.getCode()).toString();
						// Rows are split to the cell width with the head and paragraph marker
						// strings, then drawn with the node's alignment, vertical alignment and
						// baseRowHeight.
						ArrayList textList = DrawSharp.getEveryRowString(text, g.getFontMetrics(node.getFont()), w, headChar, paraChar);
						DrawSharp.drawEveryRowString(g, node.getFont(), textList, null, x, y, w, baseRowHeight, headChar, paraChar, node.getAlign(), node.getTextVer(), h, isWhenHasChangeRowLeftDraw);
					}
				}
			}
		}
		// The outline marks a selected cell only when no editor covers it and pages are not being
		// rendered.
		if(currentSelectNode != null && currentRect != null && !isCellEditorShow){
			if(!isPrint){
				g.setColor(Color.RED);
				g.drawRect(currentRect.x, currentRect.y, currentRect.width, currentRect.height);
			}
		}
		if(isCross()){
			Graphics2D g2 = (Graphics2D) g;
			Stroke oldStroke = g2.getStroke();
			Stroke newStroke = new BasicStroke(4.0f);
			g.setColor(Color.RED);
			int x = this.getTempleteWidth() / 2;
			int y = 0;
			// The diagonals run between points 50 pixels in from each corner of the component.
			g2.drawLine(50, 50, getWidth() - 50, getHeight() - 50);
			g2.drawLine(getWidth() - 50, 50, 50, getHeight() - 50);
			g2.setStroke(oldStroke);
		}
	}
		
	/**
	 * Resizes to the template plus margins and resets the viewport so the scroll range matches.
	 */
	private void setScroll(){
		setSize(getPrefferWidth(),getPrefferHeight());
		scrollSingleTable.setViewportView(scrollSingleTable.getSingleTableModule());
		scrollSingleTable.revalidate();
	}
	public SingleTableDataChange getSingleTableDataChange() {
		return singleTableDataChange;
	}

	public void setSingleTableDataChange(
			SingleTableDataChange singleTableDataChange) {
		this.singleTableDataChange = singleTableDataChange;
	}

	/**
	 * Template width plus begX on both sides; e.g. 600 wide at begX 32 gives 664.
	 */
	private int getPrefferWidth(){
		return (getTempleteWidth() + begX * 2);
	}
	
	private int getPrefferHeight(){
		int height = getTempleteHeight() + begY * 2;
		return height;
	}
	
	/**
	 * Computed from the template on every call, so it reflects template growth and ignores values
	 * given to setPreferredSize.
	 */
	public Dimension getPreferredSize(){
		if(prefferSize == null){
			prefferSize = new Dimension();
		}
		prefferSize.width = getPrefferWidth();
		prefferSize.height = getPrefferHeight();
		return prefferSize;
	}
	
	/**
	 * 0 when no template is loaded, which keeps the preferred size at the margins only.
	 */
	public int getTempleteWidth(){
		if(templete == null){
			return 0;
		}else{
			return templete.getWidth();
		}
	}
	
	public int getTempleteHeight(){
		if(templete == null){
			return 0;
		}else{
			return templete.getHeight();
		}
	}
	
	/**
	 * 判断当前哪个结点被选定
	 * */
	private void judgeCurrentSelectNode(int mouseX, int mouseY){
		// Clears the selection, then scans all nodes: selectedNode and currentRect follow the last
		// node containing the point, while currentSelectNode is set only for the first node that
		// is editable (editSign not 0), contains the point and is not in cellUnableEditSet.
		currentSelectNode = null;
		currentRect = null;
		for(int i = 0; i < getThNodeList().length; i++){
			ThNode node = getThNodeList()[i];
			int x = node.getX1();
			int y = node.getY1();
			int width = node.getX2() - node.getX1();
			int height = node.getY2() - node.getY1();
			Rectangle rect = new Rectangle(x, y, width, height); 
			if(rect.contains(mouseX, mouseY)){
				selectedNode = node;
				currentRect = rect;
			}
			if(node.getEditSign() != 0){
				Boolean editSign = (Boolean)getCellUnableEditSet().get(node.getCode());
				// Any entry in cellUnableEditSet blocks editing, whatever its Boolean value.
				if(!(editSign == null) || !rect.contains(mouseX, mouseY)){
					continue;
				}
				currentSelectNode = node;
				currentRect = rect;
				return;
			}
		}
	}

	/**
	 * 调整结点单元格的大小
	 * */
	private void setUnitHeight_old(ThNode changeNode){
		// Grows the node to fit its text, stretches every node sharing its bottom edge to the new
		// bottom, then shifts later rows down by the same delta; it needs nodeSize from init_old
		// and discards the bottom-edge groups when done.
		if(changeNode == null){
			return;
		}
		Object text = getCellValue(changeNode.getCode());
		if(text == null){
			return;
		}
		int x = changeNode.getX1(); 
		int y = changeNode.getY1(); 
		int w = changeNode.getX2() - changeNode.getX1(); 
		int h = changeNode.getY2() - changeNode.getY1(); 
		Rectangle changeRect = new Rectangle(x , y, w, h);
		if(g == null){
			g = DrawSharp.getG();
		}
		ArrayList cellText = DrawSharp.getEveryRowString(text.toString(), g.getFontMetrics(changeNode.getFont()), changeRect.width, headChar, paraChar);
		Rectangle rect = (Rectangle)getNodeSize().get(changeNode.getCode());
		int height = Math.max(cellText.size() * baseRowHeight, rect.height);
		ThNode currentSelectNodeCopy = new ThNode();
		currentSelectNodeCopy.setY1(changeNode.getY1());
		currentSelectNodeCopy.setY2(changeNode.getY2());
		getNodeAsSameY2();
		// The bottom-edge index is stored as strings, so the bottom is looked up as text and the
		// group index is parsed back to an int.
		int index = Integer.parseInt((String)getNodeAsSameY2Index().get(new StringBuffer().append(currentSelectNodeCopy.getY2()).toString()));
		ArrayList sameNodes = (ArrayList)getNodeAsSameY2().get(index);
		int[] tempSame = new int[sameNodes.size()];
		for(int i = 0; i < sameNodes.size(); i++){
			ThNode node = (ThNode)sameNodes.get(i);
			if(node.getY1() == changeNode.getY1()){
				Rectangle rec = (Rectangle)getNodeSize().get(node.getCode());
				ArrayList nodeText = DrawSharp.getEveryRowString(getCellValue(node.getCode()).toString(), g.getFontMetrics(changeNode.getFont()), rec.width, headChar, paraChar);
				tempSame[i] = Math.max(rec.height, nodeText.size() * baseRowHeight);
			}
		}
		// Sorted ascending so the last entry is the tallest need among nodes sharing the top edge;
		// nodes with another top stay 0.
		Arrays.sort(tempSame);
		height = Math.max(height, tempSame[sameNodes.size() - 1]);
		int newY2 = changeNode.getY1() + height; 
		for(int i = 0; i < sameNodes.size(); i++){
			ThNode node = (ThNode)sameNodes.get(i);
			node.setY2(newY2);
		}
		for(int i = index + 1; i < getNodeAsSameY2().size(); i++){
			ArrayList nodes = (ArrayList)getNodeAsSameY2().get(i);
			for(int j = 0; j < nodes.size(); j++){
				ThNode node = (ThNode)nodes.get(j);
				// Example: a bottom moved from 68 to 104 gives dy 36, added to every later bottom
				// and to tops below the changed node.
				int dy = newY2 - currentSelectNodeCopy.getY2(); 
				node.setY2(node.getY2() + dy);
				if(node.getY1() > changeNode.getY1()){
					node.setY1(node.getY1() + dy);
				}
			}
		}
		tableHeight += (height - changeRect.height);
		setSize(getWidth(),getHeight() + (height - changeRect.height));
		setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.getSingleTableModule().setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.setViewportView(scrollSingleTable.getSingleTableModule());
		scrollSingleTable.revalidate();
		nodeAsSameY2 = null;
		nodeAsSameY2Index = null;
	}
	
	/**
	 * Computes the needed height from the text and the original height, lets DataDeal recalculate
	 * the template's node heights, then grows tableHeight by the node's increase over its original
	 * height.
	 */
	private void setUnitHeight_oldLast(ThNode changeNode){
		if(changeNode == null){
			return;
		}
		Object text = getCellValue(changeNode.getCode());
		if(text == null){
			return;
		}
		if(g == null){
			g = DrawSharp.getG();
		}
		ArrayList cellText = DrawSharp.getEveryRowString(text.toString(), g.getFontMetrics(changeNode.getFont()), changeNode.getWidth(), headChar, paraChar);
		if(cellText.size() > 10){
			System.out.println(1);
		}
		int height = Math.max(cellText.size() * baseRowHeight, changeNode.getOriHeight());
		DataDeal thOper = new DataDeal(templete, true, true);
		thOper.reCaCuleNodesHeight(templete, changeNode, height, this);
		tableHeight += (changeNode.getHeight() - changeNode.getOriHeight());
		setSize(getWidth(), tableHeight + 2 * begY);
		setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.getSingleTableModule().setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.setViewportView(scrollSingleTable.getSingleTableModule());
		scrollSingleTable.revalidate();
	}
	
	/**
	 * Wraps the node's text to its width and asks the template to grow it by the shortfall, then
	 * takes tableHeight back from the template. Example: four rows × 18 = 72 against an original
	 * height of 36 gives dsize 36; text that fits gives 0.
	 */
	private void setUnitHeight(ThNode changeNode){
		if(changeNode == null){
			return;
		}
		Object text = getCellValue(changeNode.getCode());
		if(text == null){
			return;
		}
		// Before the first paint there is no component Graphics, so DrawSharp's is used for font
		// metrics.
		if(g == null){
			g = DrawSharp.getG();
		}
		FontMetrics fm = g.getFontMetrics(changeNode.getFont());
		ArrayList cellText = DrawSharp.getEveryRowString(text.toString(), fm, changeNode.getWidth(), headChar, paraChar);
		int dsize = cellText.size() * baseRowHeight - changeNode.getOriHeight();
		if(dsize <= 0){
			dsize = 0;
		}
		templete.reSize(2, dsize, changeNode);//2为调整高度
		// The template's height already includes every growth, so tableHeight is replaced rather
		// than incremented.
		tableHeight = templete.getHeight();
		// Height is the table plus begY above and below, matching getPrefferHeight.
		setSize(getWidth(), tableHeight + 2 * begY);
		setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.getSingleTableModule().setPreferredSize(new Dimension(getSize().width, getSize().height));
		scrollSingleTable.setViewportView(scrollSingleTable.getSingleTableModule());
		// When called from mousePressed, the callback sees the node that was just resized as the
		// current selection.
		if(singleTableDataChange != null){
			singleTableDataChange.dataChange(getCurrentColCode(), getCurrentValue());
		}
		scrollSingleTable.revalidate();
	}
	
	/**
	 * -1 leaves the current continuation header untouched.
	 */
	public void setChangeTemplete(Hashtable tableDb, int changeTemplete_id){
		if(changeTemplete_id != -1){
			this.changeTemplete_id = changeTemplete_id;
			changeTemplete = Th.readTh(begX, begY, tableDb, changeTemplete_id);
		}
	}
	
	/**
	 * @return Returns the nodeSize.
	 */
	private Hashtable getNodeSize() {
		// Filled only by init_old, so after init it stays empty.
		if(nodeSize == null){
			nodeSize = new Hashtable();
		}
		return nodeSize;
	}
	
	/**
	 * Replaces the whole set; null just clears it. The stored values are all false, and
	 * judgeCurrentSelectNode checks only presence.
	 */
	public void setCellUnableEdit(String[] cellUnableEditSet){
		getCellUnableEditSet().clear();
		if(cellUnableEditSet == null){
			return;
		}
		for(int i = 0; i < cellUnableEditSet.length; i++){
			getCellUnableEditSet().put(cellUnableEditSet[i], new Boolean(false));
		}
	}
	
	private Hashtable getCellUnableEditSet() {
		if(cellUnableEditSet == null){
			cellUnableEditSet = new Hashtable();
		}
		return cellUnableEditSet;
	}
	
	private Hashtable getCellEditor(){
		if(cellEditor == null){
			cellEditor = new Hashtable();
		}
		return cellEditor;
	}

	/**
	 * Moves each entry into cellEditor, replacing any editor already there, and removes it from
	 * the argument, so the caller's table ends up empty; a fresh keys() enumeration each pass
	 * keeps the removal from disturbing iteration.
	 */
	public void setCellEidtor(Hashtable cellEditorSet) {
		while(cellEditorSet.keys().hasMoreElements()){
			Object key = cellEditorSet.keys().nextElement();
			getCellEditor().remove(key);
			getCellEditor().put(key, cellEditorSet.get(key));
			cellEditorSet.remove(key);
		}
	}
	
	/**
	 * Same transfer as setCellEidtor, also emptying the caller's table.
	 */
	public void setCellEidtorImpl(Hashtable cellEditorSetImpl) {
		while(cellEditorSetImpl.keys().hasMoreElements()){
			Object key = cellEditorSetImpl.keys().nextElement();
			getCellEditor().remove(key);
			getCellEditor().put(key, cellEditorSetImpl.get(key));
			cellEditorSetImpl.remove(key);
		}
	}
	
	private Hashtable getDateFormat() {
		if(dateFormat == null){
			dateFormat = new Hashtable();
		}
		return dateFormat;
	}
	/**
	 * Each node whose code is a key becomes a date cell (typeDef 1) with that pattern; unlisted
	 * nodes keep their type. A null map is replaced by an empty one through getDateFormat.
	 */
	public void setDateFormat(Hashtable dateFormat){
		this.dateFormat = dateFormat;
		for(int i = 0; i < getThNodeList().length; i++){
			Object df = getDateFormat().get(getThNodeList()[i].getCode());
			if(df != null){
				getThNodeList()[i].setTypeDef(1);
				getThNodeList()[i].setDateFormat(df.toString());
			}
		}
	}

	/**
	 * Marks the listed codes editable (editSign 1), which judgeCurrentSelectNode requires before
	 * opening an editor; unknown codes are ignored.
	 */
	public void setColEditorable(String[] colEditorable){
		if(colEditorable == null){
			return;
		}
		for(int i = 0; i < colEditorable.length; i++){
			ThNode node = (ThNode)getThNodes().get(colEditorable[i]);
			if(node != null){
				node.setEditSign(1);
			}
		}
	}
	
	
	/**
	 * 当前表格中的结点
	 * */
	public ThNode[] getThNodeList() {
		// Returns null when no template is loaded; the loops over it elsewhere assume one is.
		if(thNodeList == null){
			if(templete == null){
				return null;
			}
			thNodeList = templete.getSortThNode();
		}
		return thNodeList;
	}
	
	private Hashtable thNodes = null;
	private ThNode[] thNodesSource = null;
	/**
	 * Rebuilt whenever the node list array changes identity, such as after changeTable nulls
	 * thNodeList; a later duplicate code overwrites an earlier one.
	 */
	public Hashtable getThNodes(){
		if(thNodes == null || thNodesSource != getThNodeList()){
			thNodes = new Hashtable();
			thNodesSource = getThNodeList();
			for(int i = 0; i < getThNodeList().length; i++){
				thNodes.put(getThNodeList()[i].getCode(), getThNodeList()[i]);
			}
		}
		return thNodes;
	}
	
	/**
	 * 根据所有的结点，得到所有Y值的组合
	 * */
	public int[] getYPos(){
		// Collects the distinct bottom edges with begY first, then sorts; the array has rowNum + 1
		// slots, and unused slots stay 0 and sort to the front. Example: begY 32 and bottoms 50,
		// 68, 68 with rowNum 2 give [32, 50, 68].
		int[] yPos = new int[templete.getRowNum() + 1];
		yPos[0] = begY;
		int index = 1;
		for(int i = 0; i < getThNodeList().length; i++){
			int y2 = getThNodeList()[i].getY2();
			boolean isOk = true;
			for(int j = 0; j < yPos.length; j++){
				if(y2 == yPos[j]){
					isOk = false;
					break;
				}
			}
			if(isOk){
				yPos[index] = y2;
				index++;
			}
		}
		Arrays.sort(yPos);
		return yPos;
	}
	
	/**
	 * @return Returns the nodeAsSameY2.
	 */
	private ArrayList getNodeAsSameY2() {
		// Groups nodes by each entry after the first (begY) in ascending order and records bottom
		// edge → group index as strings in nodeAsSameY2Index. Example: with [32, 50, 68], group 0
		// holds nodes ending at 50 and group 1 those ending at 68.
		if(nodeAsSameY2 == null){
			nodeAsSameY2 = new ArrayList();
			int[] y = getYPos();
			for(int i = 1; i < y.length; i++){
				ArrayList sameY2 = new ArrayList();
				for(int j = 0; j < getThNodeList().length; j++){
					if(getThNodeList()[j].getY2() == y[i]){
						sameY2.add(getThNodeList()[j]);
					}
				}
				int index = i - 1;
				getNodeAsSameY2Index().put(new StringBuffer().append(y[i]).toString(), new StringBuffer().append(index).toString());
				nodeAsSameY2.add(sameY2);
			}
		}
		return nodeAsSameY2;
	}
	
	
	/**
	 * @return Returns the nodeAsSameY2Index.
	 */
	private Hashtable getNodeAsSameY2Index() {
		if(nodeAsSameY2Index == null){
			nodeAsSameY2Index = new Hashtable();
		}
		return nodeAsSameY2Index;
	}
	
	/**
	 * @param isPrint The isPrint to set.
	 */
	public void setPrint(boolean isPrint) {
		this.isPrint = isPrint;
	}
	
	/**
	 * Height reserved at the top of every page after the first; 0 when there is no continuation
	 * header.
	 */
	public int getChangeTempleteHeadHeight(){
		if(changeTemplete == null){
			return 0;
		}else{
			return changeTemplete.getHeight();
		}
	}
	
	private BufferedImage imageChangeHead = null;
	private Th imageChangeHeadTemplete = null;
	/**
	 * Caches a rendering of the continuation header and redraws it when changeTemplete is
	 * replaced; the image includes the header's start offset, so callers draw it at negative
	 * start_x and start_y to put it at the page's top-left.
	 */
	public BufferedImage getImageChangeHead(){
		if(imageChangeHead != null && imageChangeHeadTemplete != changeTemplete){
			imageChangeHead = null;
		}
		if(imageChangeHead == null && changeTemplete != null){
			imageChangeHeadTemplete = changeTemplete;
			imageChangeHead = new BufferedImage(begX + changeTemplete.getWidth() + 1 + changeTemplete.start_x, changeTemplete.getHeight() + 1 + changeTemplete.start_y, BufferedImage.TYPE_INT_ARGB);
			changeTemplete.draw(imageChangeHead.getGraphics());
		}
		return imageChangeHead;
	}
	
	/**
	 * getPrintImages builds pages only when this is null, so setPrintStatue has to run before the
	 * first print.
	 */
	private Vector imageVector = new Vector();
	
	/**
	 * Paints the whole table once into a white image, then crops one image per page: page 1 takes
	 * the first body height from begY, and each later page takes the next slice, drawn below the
	 * header, with the header painted on top. Example: body heights 500 then 440 put page 2's
	 * slice at begY + 500, drawn at the header height.
	 */
	private Vector getPrintImages(){
		if(imageVector == null){
			imageVector = new Vector();
			BufferedImage printImage = new BufferedImage(begX + tableWidth + 1, begY + tableHeight + 1, BufferedImage.TYPE_INT_ARGB);
			
			// 先涂白色背景
			Graphics g2 = printImage.createGraphics();
			Color oldColor = g2.getColor();
			g2.setColor(Color.WHITE);
			g2.fillRect(0, 0, printImage.getWidth(null), printImage.getHeight(null));
            g2.setColor(oldColor);
            
			// Uses the component's own painting, so the page images match the screen drawing,
			// minus the selection outline hidden by isPrint.
			paint(g2);
			int h = 0;
			BufferedImage image;
			for(int i = 1; i <= getPagesCount(); i++){
				image = new BufferedImage(tableWidth + 1, printBorder.getHeight() + 1, BufferedImage.TYPE_INT_ARGB);
				ImageFilter cropFilter = null;
				Image copyImage = null;
				if(i == 1){
				    // The extra pixel in width and height keeps the right and bottom grid lines
				    // inside the crop.
				    cropFilter = new CropImageFilter(begX, begY, tableWidth + 1, getVisiableBodyHeight(i) + 1);
					copyImage = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(printImage.getSource(), cropFilter));
					image.getGraphics().drawImage(copyImage , 0, 0, null);
				}else{
					h += getVisiableBodyHeight(i - 1);
					cropFilter = new CropImageFilter(begX, h + begY, tableWidth + 1, getVisiableBodyHeight(i) + 1);
					copyImage = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(printImage.getSource(), cropFilter));
					image.getGraphics().drawImage(copyImage , 0, getChangeTempleteHeadHeight(), null);
					if(getImageChangeHead() != null){
					    image.getGraphics().drawImage(getImageChangeHead(), -changeTemplete.start_x, -changeTemplete.start_y, null);
					}
				}
				imageVector.add(image);
			}
		}
		return imageVector;
	}
	
	/**
	 * 画出第pageIndex页，与getPrintImages()切出的页图像相同
	 * */
	private void drawPage(Graphics2D g2, int pageIndex){
		// h sums the body heights of all pages before pageIndex; the component is then painted
		// translated up by h and left by begX, under a clip for this page.
		int h = 0;
		for(int i = 1; i <= pageIndex; i++){
			h += getVisiableBodyHeight(i);
		}
		// Pages after the first leave the header height free at the top.
		int y = pageIndex == 0 ? 0 : getChangeTempleteHeadHeight();
		//右边和最后一页的下边多留一个屏幕点，缩小后的右边线和底边线不被切掉
		double more = pageIndex == getPagesCount() - 1 ? 1 / scalePre : 0;
		Rectangle2D page = new Rectangle2D.Double(0, y, tableWidth + 1 + 1 / scalePre, getVisiableBodyHeight(pageIndex + 1) + 1 + more);
		Graphics2D g = (Graphics2D) g2.create();
		g.clip(page);
		g.setColor(Color.WHITE);
		g.fill(page);
		// Example: page index 2 with bodies 500 and 440 and a 60 header translates by 60 − begY −
		// 940, so the slice starting at table y 940 lands just under the header.
		g.translate(-begX, y - begY - h);
		printComponent(g);
		if(pageIndex > 0 && changeTemplete != null){
			// The header is drawn on a fresh copy of g2, outside the body clip.
			g = (Graphics2D) g2.create();
			g.translate(-changeTemplete.start_x, -changeTemplete.start_y);
			changeTemplete.draw(g);
		}
	}
	
	/**
	 * Applies the preview scale first, then prints in one of three modes: the whole table scaled
	 * onto one page, pages cut from the screen drawing, or the print-template path.
	 */
	public void printCurrentPage(Graphics2D g2, int pageIndex){
		g2.scale(scalePre, scalePre);
		if(isAllScalePrint){

			double scale = getScale();
			g2.scale(scale, scale);
			printComponent(g2);
			
			// Copies 2..n are shifted down in scaled space by (template height + gap) × i, and
			// each shift is undone after drawing.
			for(int i = 1; i <= printTableNums-1; i++){
				double translateX = 0;
				double translateY = (getTempleteHeight()+printTableGap)*i;
				g2.translate(translateX, translateY);
				printComponent(g2);
				g2.translate(-translateX,-translateY);
			}
			
			// Removes only the print scale; the preview scale stays applied to g2.
			g2.scale(1/getScale(),1/getScale());
			return;
		}
		if(getPrintTemplete() == null){//没有套用打印模板时
			// Hides the selection outline while page images are produced; it is cleared again at
			// the end of this branch.
			setPrint(true);
			Vector printImages = getPrintImages();
			Image currentImage = (Image) printImages.get(pageIndex);
			if(scalePre < 1){//缩小预览时直接画这一页，缩小的图像会丢掉线条和文字
				drawPage(g2, pageIndex);
			}else{
				g2.drawImage(currentImage,0,0,null);
			}
			g2.setColor(Color.BLACK);
			// Without a continuation header, later pages get a top rule where the previous page
			// was cut.
			if(getChangeTempleteHeadHeight() == 0 && pageIndex > 0){
				g2.drawLine(0, 0, templete.getWidth(), 0);
			}
			
			//非最后一页画出底边线，最后一页把表格以下部分涂白
			Rectangle rect = new Rectangle();
			rect.x = 0;
			rect.width = tableWidth + 1;
			if(pageIndex == 0){
				if(pageIndex != getPagesCount() - 1 && getPagesCount() > 1){
					// Pages other than the last get a bottom line on the image's last row, closing
					// the cut table.
					g2.drawLine(0, currentImage.getHeight(null) - 1, tableWidth , currentImage.getHeight(null) - 1);
				}
			}else{
				if(pageIndex != getPagesCount() - 1 && getPagesCount() > 1){
					g2.drawLine(0, currentImage.getHeight(null) - 1, templete.getWidth() , currentImage.getHeight(null) - 1);
				}
			}
			if(pageIndex == getPagesCount() - 1){
				if(pageIndex > 0){
					// Starts the white fill just below the table's remaining height on the last
					// page. Example: tableHeight 1200, first body 500, later bodies 440, header
					// 60, page index 2: 1200 − 500 − 440 + 60 + 1 = 321.
					rect.y = tableHeight - getVisiableBodyHeight(1) - getVisiableBodyHeight(2) * (pageIndex - 1) + getChangeTempleteHeadHeight() + 1;
					rect.height = printBorder.getHeight() - rect.y + 1;
				}else{
					rect.y = tableHeight + 1;
					rect.height = printBorder.getHeight() - rect.y + 1;
				}
			}
			g2.setColor(Color.WHITE);
			g2.fillRect(rect.x, rect.y, rect.width, rect.height);
			
			setPrint(false);
		}else{//套用打印模板时
			overPrintCurrentPage(g2, pageIndex);
		}
	}
	
	/**
	 * Scaled printing is one page; otherwise page 1 holds getVisiableBodyHeight(1) and each later
	 * page getVisiableBodyHeight(2). Example: tableHeight 1200, page height 500, header 60:
	 * ceil(1200/500) = 3 > 1, so pages = 1 + ceil(700/440) = 3.
	 */
	public int getPagesCount(){
		int pages = 0;
		if(getPrintTemplete() == null){//没有套用打印模板时
			if(isAllScalePrint){
				pages = 1;
			}else{
				pages = (int)Math.ceil(tableHeight * 1.0 /getVisiableBodyHeight(1));
				if(pages > 1){//起码要两页或两页以上
					pages = 1 + (int)Math.ceil((tableHeight - getVisiableBodyHeight(1))* 1.0 / getVisiableBodyHeight(2));
				}
			}
		}else{//套用打印模板时
			pages = getOverPagesCount();
		}
		return pages;
	}
	
	/**
	 * Body height on a page: the whole print border height on page 1 or when there is no header,
	 * minus the header height on later pages.
	 */
	public int getVisiableBodyHeight(int page){
		if(changeTemplete == null){
			return printBorder.getHeight();
		}else{
			if(page == 1){
			    return printBorder.getHeight();
			}
			return printBorder.getHeight() - changeTemplete.getHeight();
		}
	}
	
	/**
	 * Clearing pageMapData forces print-template pagination to be redone for the new data.
	 */
	public void setTableObj(Object tableObj) {
		this.tableObj = tableObj;
		
		currentRect = null;
	    currentSelectNode = null;
	    if(pageMapData != null){
	        pageMapData.clear();
	    }
	}
	
	/**
	 * 得到表格数据内容
	 * */
	public Object getTableObj(){
		return tableObj;
	}

	/**
	 * 重新安排内容
	 * */
	private void reCalu(){
		// Calls reSetDrawWeight on the template, then setUnitHeight for every node in list order,
		// each growth measured against the node's original height.
		templete.reSetDrawWeight();
		for(int i = 0; i < getThNodeList().length; i++){
			setUnitHeight(getThNodeList()[i]);
		} 
	}
	
	/**
	 * 重新刷新
	 * */
	public void reFresh(){
		// With no data the layout is left as it is, but the selection and editors are still
		// cleared below.
		if(tableObj == null){
		}else{
			reCalu();
			if(scrollSingleTable != null){
				scrollSingleTable.revalidate();
			}
			setScroll();
			this.revalidate();
		}
		// Runs last so the editor widgets shown before the refresh are hidden and nothing stays
		// selected.
		reSet();
		repaint();
	}
	
	/**
	 * 重置各种数据
	 * */
	private void reSet(){
		currentRect = null;
	    currentSelectNode = null;
	    disposeCellEditor();
	}

	public void setScale(double scale){
		this.scale = scale;
	}
	
	/**
	 * @return Returns the hasCodeCell.
	 */
	public Hashtable getHasCodeCell() {
		// Created lazily; holds only nodes whose template code was set, which is what keeps
		// generated codes out of typed formatting and navigation.
		if(hasCodeCell == null){
			hasCodeCell = new Hashtable();
		}
		return hasCodeCell;
	}
	/**
	 * @param isToDown
	 */
	public void setIsToDown(boolean isToDown) {
		this.isToDown = isToDown;
	}
	/**
	 * This layout keys cells by code, so the index-based TableModel lookups here return -1 or
	 * null.
	 */
	public int getCurrentColIndex() {
		return -1;
	}
	public int getCurrentRowIndex() {
		return -1;
	}

	public int getRowNo(String rowcode) {
		return -1;
	}

	public String getRowCode(int rowno) {
		return null;
	}

	/**
	 * Empty string when nothing is selected, which singleTableDataChange also receives.
	 */
	public String getCurrentColCode() {
		if(currentSelectNode == null){
			return "";
		}else{
			return currentSelectNode.getCode();
		}
	}

	public int getColNo(String colcode) {
    	return -1;
	}

	public String getColCode(int colno) {
		return null;
	}
	
	public Rectangle getCurrentRect() {
		return currentRect;
	}
	
	/**
	 * 得到当前结点
	 * */
	public ThNode getCurrentColNode(){
		return currentSelectNode;
	}
	
	/**
	 * 得到选定的结点
	 * */
	public ThNode getSelectedNode(){
		return selectedNode;
	}
	
	/**
	 * 得到当前对象
	 * */
	public Object getCurrentValue() {
		if(currentSelectNode == null){
			return "";
		}
		String code = currentSelectNode.getCode();
		if(CommonTools.trim(code).equals("null") || CommonTools.trim(code).equals("")){
			return "";
		}
		
		if(tableObj != null){
			try{
				ThNode node = (ThNode)getHasCodeCell().get(code);
				if(node != null){
					if(node.getTypeDef() == 1){
						String format = node.getDateFormat();
						SimpleDateFormat sdf = new SimpleDateFormat(format);
						Object value = Constructor.getFieldValue(tableObj, code);
					}
				}
				Object value = Constructor.getFieldValue(tableObj, code);
				return value;
			}catch(Exception e){
				return "";
			}
		}else{
			return "";
		}
	}
	
	/**
	 * Raw field value for any code, with the same empty-string fallbacks as getCurrentValue; date
	 * cells also return the unformatted value.
	 */
	public Object getValue(String code){
		if(CommonTools.trim(code).equals("null") || CommonTools.trim(code).equals("")){
			return "";
		}
		
		if(tableObj != null){
			try{
				ThNode node = (ThNode)getHasCodeCell().get(code);
				if(node != null){
					if(node.getTypeDef() == 1){
						String format = node.getDateFormat();
						SimpleDateFormat sdf = new SimpleDateFormat(format);
						Object value = Constructor.getFieldValue(tableObj, code);
						return value;
					}
				}
				Object value = Constructor.getFieldValue(tableObj, code);
				return value;
			}catch(Exception e){
				return "";
			}
		}else{
			return "";
		}
	}

	/**
	 * Writes a string into field code; date cells parse it with the node's pattern, or the default
	 * one, into a Timestamp. A parse or reflection error, or a code the template does not know, is
	 * printed and nothing is written.
	 */
	public void modifyValue(String code, String value) {
		if(tableObj != null){
			try{
				try{
					ThNode node = templete.getNode(code);
					if(node.getTypeDef() == 1){
						String df = node.getDateFormat();
						if(CommonTools.trim(df).equals("null") || CommonTools.trim(df).equals("")){
							df = "yyyy年MM月dd日";
						}
						SimpleDateFormat sdf = new SimpleDateFormat(df.toString());
						Constructor.setFieldValue(tableObj, code, new Timestamp(sdf.parse(value).getTime()));
					}else{
						Constructor.setFieldValue(tableObj, code, value);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * The row-indexed variants do nothing here.
	 */
	public void modifyValue(int rowIndex, String code, Object value) {
		
	}

	public void modifyValue(int rowIndex, int code, Object value) {
		
	}
	
	/**
	 * Hides the current DrawEditor (reordering it first when it is shown inside the panel) and
	 * moves the selection by firetype: 0 follows isToDown, 1 left, 2 up, 3 right, 4 down; other
	 * values move nothing.
	 */
	public void fireTableDataChange(int firetype) {
		if(currentEditor instanceof DrawEditor){
			DrawEditor currEditor = (DrawEditor)currentEditor;
			if(currEditor.isShowIn()){
				scrollSingleTable.getSingleTableModule().remove(this);
				scrollSingleTable.getSingleTableModule().add(currEditor.getThis());
				scrollSingleTable.getSingleTableModule().add(this);
			}
			currEditor.getThis().setVisible(false);
		}
		String nextPoint = "";
		switch(firetype){
		case 0:
			if(isToDown){
				nextPoint = currentSelectNode.getDownUnit();
				jumpNextCell(nextPoint);
			}else{
				nextPoint = currentSelectNode.getRightUnit();
				jumpNextCell(nextPoint);
			}
			break;
		case 1 :
			nextPoint = currentSelectNode.getLeftUnit();
			jumpNextCell(nextPoint);
			break;
		case 3 :
			nextPoint = currentSelectNode.getRightUnit();
			jumpNextCell(nextPoint);
			break;
		case 2 :
			nextPoint = currentSelectNode.getUpUnit();
			jumpNextCell(nextPoint);
			break;
		case 4 :
			nextPoint = currentSelectNode.getDownUnit();
			jumpNextCell(nextPoint);
			break;
		}
		
	}

	/**
	 * Print layout used for page 1; printTempleteChange serves every later page.
	 */
	private Th printTemplete = null;
	private Th printTempleteChange = null;
	private ThNode[] thNodeListPrint = null;
	private Hashtable thNodePrint = null;
	private ThNode[] thNodeListPrintChange = null;
	private Hashtable thNodePrintChange = null;
	/**
	 * Code of the page-1 node that absorbs leftover height so the print template returns to its
	 * original height; allowSizeCodeNext does the same on later pages.
	 */
	private String allowSizeCode = "";
	private String allowSizeCodeNext = "";
	/**
	 * Codes whose nodes grow to fit their text in both print templates.
	 */
	private Vector allowSize = null;
	/**
	 * Codes whose text is split across pages instead of growing; pagination and
	 * overPrintCurrentPage call indexOf on it, so it must be set before printing.
	 */
	private Vector noAllowSize = null;
	private int printTemplete_id = -1;
	private int printChangeTemplete_id = -1;
	
	/**
	 * 设置打印环境，即在打印环境下可以视调整的代码列表和调整时一些特殊的代码和不需动态调整的数据
	 * @param allowSize 可以随调整的一些代码列表
	 * @param allowSizeCode 当前页需要适可而止的代码
	 * @param allowSizeCodeNext 下页需要适可而止的代码
	 * @param noAllowSize 不需动态调整的数据
	 * */
	public void setPrintEnv(Vector allowSize, String allowSizeCode, String allowSizeCodeNext, Vector noAllowSize){
		// A blank or "null" next-page code falls back to allowSizeCode.
		this.allowSize = allowSize;
		this.allowSizeCode = allowSizeCode;
		this.allowSizeCodeNext = allowSizeCodeNext;
		if(allowSizeCodeNext == null || allowSizeCodeNext.equals("") || allowSizeCodeNext.equals("null")){
			this.allowSizeCodeNext = allowSizeCode;
		}
		this.noAllowSize = noAllowSize;
	}
	
	/**
	 * 设置打印模板值
	 * */
	public void setPrintTemplete(Hashtable tableDb, int printTemplete_id, int printChangeTemplete_id){
		// Without a separate continuation id, the page-1 template object is reused for later
		// pages.
		this.printTemplete_id = printTemplete_id;
		this.printChangeTemplete_id = printChangeTemplete_id;
		if(printTemplete_id != -1){
			printTemplete = Th.readTh(begX, begY, tableDb, printTemplete_id);
		}
		if(printChangeTemplete_id != -1){
			printTempleteChange = Th.readTh(begX, begY, tableDb, printChangeTemplete_id);
		}else{
			printTempleteChange = printTemplete;
		}
	}
	private Connection printConn = null;
	/**
	 * Same as the Hashtable version, reading both templates from conn.
	 */
	public void setPrintTemplete(Connection conn, int printTemplete_id, int printChangeTemplete_id){
		this.printTemplete_id = printTemplete_id;
		this.printChangeTemplete_id = printChangeTemplete_id;
		this.printConn = conn;
		if(printTemplete_id != -1){
			printTemplete = Th.readTh(conn, printTemplete_id, begX, begY);
		}
		if(printChangeTemplete_id != -1){
			printTempleteChange = Th.readTh(conn, printChangeTemplete_id, begX, begY);
		}else{
			printTempleteChange = printTemplete;
		}
	}
	
	/**
	 * 重新安排内容
	 * */
	private void reSetPrintTempleteOri(){
		// Runs before each pagination so growth from earlier runs is undone; both print templates
		// must be loaded.
		printTemplete.reSetDrawWeight();
		printTempleteChange.reSetDrawWeight();
	}
	
	/**
	 * 得到打印模板
	 * */
	public Th getPrintTemplete(){
		return printTemplete;
	}
	
	/**
	 * Built once from the print template and kept for later calls.
	 */
	private ThNode[] getThNodeListPrint(){
		if(thNodeListPrint == null){
			thNodeListPrint = printTemplete.getSortThNode();
		}
		return thNodeListPrint;
	}
	
	
	/**
	 * @return Returns the thNode.
	 */
	public Hashtable getThNodePrint(){
		// Code → node map over the page-1 print nodes, built once and reused.
		if(thNodePrint == null){
			thNodePrint = new Hashtable();
			for(int i = 0; i < getThNodeListPrint().length; i++){
				ThNode node = getThNodeListPrint()[i];
				thNodePrint.put(node.getCode(), node);
			}
		}
		return thNodePrint;
	}
	
	private ThNode[] getThNodeListPrintChange(){
		if(thNodeListPrintChange == null){
			thNodeListPrintChange = printTempleteChange.getSortThNode();
		}
		return thNodeListPrintChange;
	}
	
	
	/**
	 * @return Returns the thNode.
	 */
	public Hashtable getThNodePrintChange(){
		// Code → node map over the continuation print nodes; pagination looks up the same code
		// here to find where text continues.
		if(thNodePrintChange == null){
			thNodePrintChange = new Hashtable();
			for(int i = 0; i < getThNodeListPrintChange().length; i++){
				ThNode node = getThNodeListPrintChange()[i];
				thNodePrintChange.put(node.getCode(), node);
			}
		}
		return thNodePrintChange;
	}
	
	/**
	 * Grows changeNode to fit its wrapped text in the page-1 template when pageIndex is 0,
	 * otherwise in the continuation template; missing nodes and empty values are skipped.
	 */
	private void setUnitHeightPrint(int pageIndex, ThNode changeNode){
		if(changeNode == null){
			return;
		}
		String value = null;
		try{
			value = getCellValue(changeNode.getCode());
		}catch(Exception e){
			return;
		}
		if(value == null || value.equals("")){
			return;
		}
		int w = changeNode.getX2() - changeNode.getX1(); 
		
		// Metrics come from DrawSharp's Graphics, since pagination can run without painting this
		// component.
		FontMetrics fm = getFm(changeNode.getFont());
		ArrayList allTextList = DrawSharp.getEveryRowString(value, fm, w, headChar, paraChar);
		int dsize = allTextList.size() * baseRowHeight - changeNode.getOriHeight();
		if(dsize <= 0){
			dsize = 0;
		}
		if(pageIndex == 0){
			printTemplete.reSize(2, dsize, changeNode);
		}else{
			printTempleteChange.reSize(2, dsize, changeNode);
		}
	}

	/**
	 * @return Returns the pages.
	 */
	public int getOverPagesCount() {
		// Paginates when pageMapData is empty, which sets pages as a side effect.
		getPageMapData(DrawSharp.getG());
		return pages;
	}
	
	/**
	 * 得到显示的字体的大小
	 * */
	public FontMetrics getFm(Font font){
		return DrawSharp.getG().getFontMetrics(font);
	}
	
	
	/**
	 * 设置是否显示公司信息
	 * */
	public void setShowCompanyInfo(boolean isShowCompanyInfo){
		this.isShowCompanyInfo = isShowCompanyInfo;
	}
	
	/**
	 * 指定页的数据是否已统计过
	 * */
	private boolean isCount = false;
	/**
	 * 重画当前页的数据
	 * */
	public void overPrintCurrentPage(Graphics2D g, int pageIndex){
		// The first call after setPrintStatue drops cached page data so pagination reflects the
		// current data; later pages reuse it.
		if(!isCount){
			if(pageMapData != null){
				pageMapData.clear();
			}
			this.isCount = true;
		}
		getPageMapData(g);
		int num = pageIndex + 1;
		// The label places the total count before the current page number; with 3 pages, index 0
		// gives 第 3－1 页.
		String pageNum = new StringBuffer().append("第 ").append(getOverPagesCount()).append("－").append(num).append(" 页").toString();
		String title = "示例公司";
		//得到页数值点
		ThNode pageNumNode = null;
		if(pageIndex == 0){
			// Templates opt in by having a node with code ~pageNum, which receives the label
			// before drawing.
			pageNumNode = (ThNode)printTemplete.getNode("~pageNum");
		}else{
			pageNumNode = (ThNode)printTempleteChange.getNode("~pageNum");
		}
		if(pageNumNode != null){
			pageNumNode.setText(pageNum);
		}
		
		if(isShowCompanyInfo){
			if(pageIndex == 0){
				// The fixed title string is right-aligned in a baseRowHeight band just below the
				// template.
				DrawSharp.drawRightString(printTemplete.start_x, printTemplete.start_y + printTemplete.getHeight(), printTemplete.getWidth(), baseRowHeight, title, g, g.getFontMetrics());
			}else{
				DrawSharp.drawRightString(printTempleteChange.start_x, printTempleteChange.start_y + printTempleteChange.getHeight(), printTempleteChange.getWidth(), baseRowHeight, title, g, g.getFontMetrics());
			}
		}
		//设置当前时间
		//给结点赋值
		String date = DateTimeDeal.DateToStr(new Date(), "yyyy年MM月dd日");
		ThNode dateNode = null;
		if(pageIndex == 0){
			dateNode = (ThNode)getThNodePrint().get("~sysDate");
		}else{
			dateNode = (ThNode)getThNodePrintChange().get("~sysDate");
		}
		if(dateNode != null){
			dateNode.setText(date);
		}
		
		// The template is drawn after the page-number and date nodes are set, so their text
		// appears.
		if(pageIndex == 0){
			printTemplete.draw(g);
		}else{
			printTempleteChange.draw(g);
		}
		if(tableObj == null){
			return;
		}
		ThNode[] thNodes = null;
		if(pageIndex == 0){
			thNodes = getThNodeListPrint();
		}else{
			thNodes = getThNodeListPrintChange();
		}
		for(int i = 0; i < thNodes.length; i++){
			ThNode node = thNodes[i];
			if(CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")){
				continue;
			}
			String value = null;
			try{
				value = getCellValue(node.getCode());
			}catch(Exception e){
				continue;
			}
			if(value == null){
				continue;
			}
			int x = node.getX1(); 
			int y = node.getY1(); 
			int w = node.getX2() - node.getX1(); 
			int h = node.getY2() - node.getY1(); 
			if(CommonTools.trim(getCellValue(node.getCode())).equals("")){
				continue;
			}
			String text = getCellValue(node.getCode()).toString();
			
			// Split cells draw only this page's slice from pageMapData; a missing slice means the
			// text ended on an earlier page.
			if(noAllowSize.indexOf(node.getCode()) != -1){
				Hashtable pageData = (Hashtable)getPageMapData(g).get(new StringBuffer().append(pageIndex).toString());
				if(pageData == null){
					continue;
				}
				ArrayList nodetext = (ArrayList)pageData.get(node.getCode());
				if(nodetext == null){
					continue;
				}
				DrawSharp.drawEveryRowString(g, node.getFont(), nodetext, null, x, y, w, baseRowHeight, headChar, paraChar, node.getAlign(),node.getTextVer(), h, isWhenHasChangeRowLeftDraw);
			}else{
				// Other cells draw all their text on every page whose template has that node.
				ArrayList allTextList = DrawSharp.getEveryRowString(text, g.getFontMetrics(node.getFont()), w, headChar, paraChar);
				DrawSharp.drawEveryRowString(g, node.getFont(), allTextList, null, x, y, w, baseRowHeight, headChar, paraChar, node.getAlign(),node.getTextVer(), h, isWhenHasChangeRowLeftDraw);
			}
		}
	}
	
	/**
	 * Maps page index as a string to a table of node code → rows for that page; an empty map means
	 * pagination must be redone.
	 */
	private Hashtable pageMapData = null;
	/**
	 * @return Returns the pageMapData.
	 */
	public Hashtable getPageMapData(Graphics g) {
		// Paginates when empty: restores both print templates, grows the allowSize nodes, brings
		// each template back to its original height through the allowSizeCode nodes, then splits
		// every noAllowSize cell into per-page chunks; pages becomes the largest chunk count.
		if(pageMapData == null){
			pageMapData = new Hashtable();
		}
		if(pageMapData.isEmpty()){
			//先使模板恢复原始状态
			this.reSetPrintTempleteOri();
			if(allowSize != null){
				for(int i = 0; i < allowSize.size(); i++){
					ThNode node = null;
					node = (ThNode)getThNodePrint().get(allowSize.get(i).toString());
					setUnitHeightPrint(0, node);
					node = (ThNode)getThNodePrintChange().get(allowSize.get(i).toString());
					setUnitHeightPrint(1, node);
				}
			}
			
			// Both codes start as empty strings, so this branch runs unless both were set to null.
			if(!(allowSizeCode == null && allowSizeCodeNext == null)){
			    ThNode node = null;
			    node = (ThNode)getThNodePrint().get(allowSizeCode);
			    if(node != null){
			        // Example: if growth left the template 40 pixels over its original height, −40
			        // is passed, shrinking the chosen node.
			        printTemplete.reSize(2, printTemplete.getHeightOri() - printTemplete.getHeight() , node);
			    }
			    node = (ThNode)getThNodePrintChange().get(allowSizeCodeNext);
			    if(node != null){
			        printTempleteChange.reSize(2, printTempleteChange.getHeightOri() - printTempleteChange.getHeight() , node);
			    }
			}
			pages = 1;
			ThNode[] thNodes = null;
			thNodes = getThNodeListPrint();
			for(int i = 0; i < thNodes.length; i++){
				ThNode node = thNodes[i];
				if(CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")){
					continue;
				}
				if(noAllowSize.indexOf(node.getCode()) == -1){
					continue;
				}
				String value = null;
				try{
					value = getCellValue(node.getCode());
				}catch(Exception e){
					continue;
				}
				if(value == null){
					continue;
				}
				
				// The same code in the continuation template gives the box the text continues into
				// on later pages.
				ThNode nextNode = (ThNode)getThNodePrintChange().get(node.getCode());
				
				Vector tSet = getTextList(value, g.getFontMetrics(node.getFont()), node, nextNode);
				if(pages < tSet.size()){
					pages = tSet.size();
				}
				// Chunk j goes to page j, creating that page's table on first use.
				for(int j = 0; j < tSet.size(); j++){
					Object obj = pageMapData.get(new StringBuffer().append(j).toString());
					Hashtable pageData = null;
					if(obj == null){
						pageData = new Hashtable();
						pageMapData.put(new StringBuffer().append(j).toString(), pageData);
					}else{
						pageData = (Hashtable)obj;
					}
					pageData.put(node.getCode(), tSet.elementAt(j));
				}
			}
		}
		return pageMapData;
	}
	
	/**
	 * Splits text into page chunks: the first fits the page-1 node's box, and while
	 * getTwoPagesString returns a remainder, the rest is split again against the continuation
	 * node's box; without a continuation node only the first chunk is kept.
	 */
	private Vector getTextList(String text, FontMetrics fm, ThNode node, ThNode nodeNext){
		Vector tSet = new Vector();
		int w = node.getX2() - node.getX1(); 
		int h = node.getY2() - node.getY1();
		Vector tVector =  DrawSharp.getTwoPagesString(text, fm, w, headChar, paraChar, baseRowHeight, h);
		tSet.addElement(tVector.elementAt(0));
		if(!(tVector.size() == 2 && nodeNext != null)){ 
			return tSet;
		}
		w = nodeNext.getX2() - nodeNext.getX1();
		h = nodeNext.getY2() - nodeNext.getY1();
		while(tVector.size() == 2){
			String _oriText = (String)tVector.elementAt(1);
			tVector =  DrawSharp.getTwoPagesString(_oriText, fm, w, headChar, paraChar, baseRowHeight, h);
			tSet.addElement(tVector.elementAt(0));
		}
		return tSet;
	}
	
	/**
	 * 得到基础行高度
	 * */
	public int getBaseRowHeight(){
		return baseRowHeight;
	}
	/**
	 * @return Returns the isCross.
	 */
	public boolean isCross() {
		return isCross;
	}
	/**
	 * @param isCross The isCross to set.
	 */
	public void setCross(boolean isCross) {
		this.isCross = isCross;
	}
	
	/**
     * 设置打印时是否以实际大小画也缩放比例画
     * @param isAllScalePrint
     */
    public void setAllScalePrint(boolean isAllScalePrint) {
        this.isAllScalePrint = isAllScalePrint;
    }
    
	private double scaleForce = 1;
	
	/**
	 * 得到在当前情况下当打印时的比例
	 * */
	public double getScale(){
		// Fits the template onto the printable page without enlarging it: each axis ratio is
		// capped at 1 and the smaller one is used. Example: page 500×700 and template 1000×800
		// give min(0.5, 0.875) = 0.5. A forced scale other than 1 takes precedence.
		if(!isAllScalePrint){
			return 1;
		}
		if(scaleForce != 1){
			return scaleForce;
		}
		int printH = getMachinePrint().getPageVisualH();
		int printW = getMachinePrint().getPageVisualW();
		double scaleW = printW * 1.0 / getTempleteWidth();
		if(scaleW > 1){
			scaleW = 1;
		}
		double scaleH = printH * 1.0 / getTempleteHeight();
		if(scaleH > 1){
			scaleH = 1;
		}
		return Math.min(scaleW, scaleH);
	}
	/**
	 * 强制将比例设置为一个指定值
	 * @param scaleForce
	 */
	public void setScaleForce(double scaleForce){
	    // Setting 1 returns to the computed fit.
	    this.scaleForce = scaleForce;
	}
	
	/**
	 * 当前的比例
	 * */
	private double scalePre = 1;// 预览的显示比例
	/**
	 * Preview scale applied first by printCurrentPage; below 1, pages are drawn directly rather
	 * than from the cached images.
	 */
	public void setScalePre(double scalePre){
		this.scalePre = scalePre;
	}
	public double getScalePre(){
		return scalePre;
	}
	
	/**
	 * Read from the template each time, not from the printBorder field.
	 */
	public PrintBorder getPrintBorder() {
        return templete.getPrintBorder();
    }
	
	public int getPrintPageHeight(){
	    return templete.getPrintBorder().getHeight();
	}
	
	/**
	 * Call before printing: the next page call then rebuilds the image pages and redoes
	 * print-template pagination.
	 */
	public void setPrintStatue(){
	    isCount = false;
	    imageVector = null;
	}

    /**
     * 得到标论字符串的头的字符
     * */
	public String getHeadChar() {
		return headChar;
	}

	/**
	 * 设置标论字符串的头的字符
	 * */
	public void setHeadChar(String headChar) {
		this.headChar = headChar;
	}

	/**
     * 得到标论字符串的段落字符
     * */
	public String getParaChar() {
		return paraChar;
	}

	/**
	 * 设置标论字符串的段落字符
	 * */
	public void setParaChar(String paraChar) {
		this.paraChar = paraChar;
	}
	private MachinePrint machinePrint = null;
	/**
	 * @return Returns the machinePrint.
	 */
	public MachinePrint getMachinePrint() {
		// Created lazily; getScale reads its visible page width and height.
		if(machinePrint == null){
			machinePrint = new MachinePrint();
		}
		return machinePrint;
	}
	
}
