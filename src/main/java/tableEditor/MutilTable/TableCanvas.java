/*
 * Draws the body cells of a template-driven table as a Swing component and turns mouse and key
 * events into row selection, drag rectangles and in-place editing. Edited text is written back
 * into the row objects by reflection, cells can be exported with the jxl library, and pages are
 * rendered for the PrintModel printing path. Nearly all data and geometry live in a DataDeal.
 * TableCanvas keeps the focus cell as the pair index plus codeName, the selected rows in indexs,
 * and the painted row and column ranges that countLoop recomputes on every scroll. Setters that
 * replace data only raise isCount; the next paintComponent stores its Graphics in DataDeal and
 * resizes the canvas. The key and stop-editing paths measure text through the Graphics DataDeal
 * holds, which this class only supplies from that first paint, so the canvas has to be painted
 * before text is edited.
 */
package tableEditor.MutilTable;

import obtaVia.Graphic.DrawSharp;
import obtaVia.Print.PrintModel;
import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PageNumSet;
import obtaVia.PrintSet.PrintBorder;
import obtaVia.PrintSet.PrintControl;
import obtaVia.Swing.JOptionDialog;
import obtaVia.Swing.JToolTip.MultiLineToolTip;
import obtaVia.ToolKit.BigDecimalFormat;
import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.Constructor;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.event.MouseInputAdapter;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

import tableEditor.Editor.Th;
import tableEditor.Editor.ThNode;
import tableEditor.Impl.CellBorderRender;
import tableEditor.Impl.DrawImpl;
import tableEditor.Impl.DynamicTableHead;
import tableEditor.Impl.MerginCell;
import tableEditor.Impl.PrevAction;
import tableEditor.Impl.TableAlginRender;
import tableEditor.Impl.TableChange;
import tableEditor.Impl.TableColorRender;
import tableEditor.Impl.TableDataChange;
import tableEditor.Impl.TableFontRender;
import tableEditor.Impl.TableSelectedListener;
import tableEditor.Impl.TableToolTip;
import tableEditor.Impl.ThickenLineImpl;
import tableEditor.Object.PrintEdgeBorder;
import tableEditor.robot.Robot4Mouse;

/**
 * <p>
 * Title: 表格组件类
 * </p>
 * <p>
 * Description: 将所有的表格细节封装在这个组件类中，用于显示表格，包括打印的细节控制。
 * </p>
 * 如果需要打印，必须设置表格的PrintSetName
 */
public class TableCanvas extends JComponent implements PrintModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Every geometry getter in this class delegates to it, and the add, insert and delete methods
	 * below keep its body data Vector and its row set aligned index for index.
	 */
	private DataDeal dataDeal = null;// 数据处理中心， 单机版时其中包括数据来源：数据库或者数据对象

	/**
	 * Column code of the focus cell. An empty string, or index == -1, means there is no focus
	 * cell, and most navigation and editing methods return early on either.
	 */
	private String codeName = "";

	/**
	 * Row of the focus cell in both the body data Vector and the row set, or -1.
	 * judgeFieldNameAndIndex, the move methods and the selection setters all rewrite it.
	 */
	private int index = -1;

	/**
	 * Selected rows stored as decimal strings, not Integers, so isAllowAddIndex compares text and
	 * getCurrentRows parses and sorts them. On mouse release the frozen row header is handed this
	 * same list object.
	 */
	private ArrayList indexs = new ArrayList();

	private int pressX = 0;

	private int pressY = 0;

	private int lightFlag = -1;// 0用于输入显示,1：:用于行亮显
  
	private JTextArea cellEditor = null;// 缺省的单元格编辑器

	private JCheckBox checkBoxEditor = null;

	/**
	 * Two values for checkbox editing: [0] is stored when the box is ticked and [1] when it is
	 * cleared. It must be set before a String[] renderer column is edited, because showCellEditor
	 * and the listeners index it directly.
	 */
	private String[] checkValue = null;

	private JComboBox comBoxEditor = null;// 缺省的单元格编辑器

	private TableModule tableModel = null;

	private Color selectRowBackColor = Color.BLUE;// 缺省亮显行的背景颜色

	/**
	 * Maps a column code, or Constructor.changeValue of it, to either a JComboBox or a String[].
	 * Null means every column edits through the text area.
	 */
	private Hashtable cellRenders = null;

	ScrollTableModule scrollPanel = null;

	/**
	 * Cached on the first getSerialNode call and never refreshed.
	 */
	private ThNode serialNode = null;

	private boolean isShowSerialNum = true;// 该表是否显示了序列号了

	private Image offImage = null;

	private int currentPage = 0; // 当前页

	/**
	 * Border width written onto the top of a page's first row and the bottom of its last row when
	 * their existing width is below 1, so each printed page gets a closed frame.
	 */
	private int changePageLineWidth = 1;

	private String[] unEditorable = null; // 不可编辑的列

	private TableChange tableChange = null;// 选中行改变监听

	// 用于打印方面的设置---------------------------------------------------------------
	private int printTableNums = 1;// 单页打印的数据表格数目,即复制printTableNum-1

	private int printTableGap = 20;// 两表格的X方向的间距

	/**
	 * getScale overwrites it when the print settings give no scale, and printCurrentPage
	 * multiplies it with scalePre.
	 */
	private double scale = 1;// 比例打印系数

	private double scalePre = 1;// 本比例的预处理系数

	private boolean isAllUnEditor = false; // 所有列是否都是不可编辑的。

	/**
	 * Optional overlay painted after the cells, both on screen and in paintComponentAll, in the
	 * same shifted coordinates.
	 */
	private DrawImpl draw = null;

	/**
	 * The ranges [begRowLoop, endRowLoop) and [begColLoop, endColLoop) are the rows and columns
	 * paintTableBodyCell draws. reSetLoop widens them to the whole table and countLoop narrows
	 * them to the scrolled view.
	 */
	private int begRowLoop = 0;

	private int begColLoop = 0;

	private int endRowLoop = 0;

	private int endColLoop = 0;

	/**
	 * When true, the next paintComponent re-lays the cells, resizes the component and recomputes
	 * translate. Data setters and reFresh raise it.
	 */
	private boolean isCount = true;

	/**
	 * Drag rectangle corners as row and column indexes, -1 when unset. The begin corner may lie
	 * below or to the right of the end corner, so every consumer orders the pair before looping.
	 */
	private int dragBegRow = -1;

	private int dragEndRow = -1;

	private int dragBegCol = -1;

	private int dragEndCol = -1;

	/**
	 * Raised by mouseDragged only when dragging is allowed. Drag painting, deletion and export all
	 * require it, and paintSelectedRow skips the row highlight while it is set.
	 */
	private boolean isDrag = false;

	private boolean isAllowDrag = false;// 缺省是不被允许的拖动的。(由setDragAllow设置)

	/**
	 * Updated by keyPressed and keyReleased only while the canvas itself has focus.
	 * judgeFieldNameAndIndex reads these flags, not the mouse event modifiers, to choose add or
	 * range selection.
	 */
	private boolean isCtrlPress = false;// ctrl是否被按下

	private boolean isShiftPress = false;// shift是否被按下

	private TableDataChange tableDataChange = null; // 单元格内容改变接口

	private PrevAction prevAction = null;// 输入前的操作

	private ArrayList tableSelectedListeners = null; // 选中单元格改变的接口

	/**
	 * Horizontal shift in pixels for the columns up to the scroll panel's end code. paintComponent
	 * draws at -translate, getFieldName adds it back to a mouse x, and showCellEditor subtracts it
	 * from a cell rectangle.
	 */
	private int translate = 0;

	/**
	 * When true, paintSelectedRow also shades the focus column over the full body height.
	 */
	private boolean isFillVerSelectRect = true;

	private PrintEdgeBorder printEdgeBorder = null; // 打印边框

	private boolean isForceDrawLimited = true; // 是否只绘制可见范围内的单元格；为false且有合并单元格时绘制全部单元格

	private boolean moveDirector = true; // 回车后是否向右循环移动，true代表移动，false代表不移动

	/**
	 * When set, it supplies the tooltip text instead of JComponent's own.
	 */
	private TableToolTip tableToolTip = null; // 表格的ToolTip

	private boolean isSingleClickEdit = false; // 单击激活编辑器

	/**
	 * The constructors differ only in how DataDeal is built: from a Connection, a Hashtable or an
	 * editor object, with or without begX/begY. cellEditor, tableModel and scrollPanel must be
	 * assigned before init, which uses both cellEditor and scrollPanel.
	 */
	public TableCanvas(Object tableObj, Connection conn, int templete_id, int begX, int begY, JTextArea cellEditor, TableModule tableModule,
			ScrollTableModule scrollPanel) {
		this.dataDeal = new DataDeal(tableObj, conn, templete_id, begX, begY);
		this.cellEditor = cellEditor;
		this.tableModel = tableModule;
		this.scrollPanel = scrollPanel;
		init();
	}

	public TableCanvas(Object tableObj, Connection conn, int templete_id, JTextArea cellEditor, TableModule tableModule, ScrollTableModule scrollPanel) {
		this.dataDeal = new DataDeal(tableObj, conn, templete_id);
		this.cellEditor = cellEditor;
		this.tableModel = tableModule;
		this.scrollPanel = scrollPanel;
		init();
	}

	public TableCanvas(Object tableObj, Hashtable tableDb, int templete_id, int begX, int begY, JTextArea cellEditor, TableModule tableModule, ScrollTableModule scrollPanel) {
		this.dataDeal = new DataDeal(tableObj, tableDb, templete_id, begX, begY);
		this.cellEditor = cellEditor;
		this.tableModel = tableModule;
		this.scrollPanel = scrollPanel;
		init();
	}

	public TableCanvas(Object tableObj, Hashtable tableDb, int templete_id, JTextArea cellEditor, TableModule tableModule, ScrollTableModule scrollPanel) {
		this.dataDeal = new DataDeal(tableObj, tableDb, templete_id);
		this.cellEditor = cellEditor;
		this.tableModel = tableModule;
		this.scrollPanel = scrollPanel;
		init();
	}

	public TableCanvas(Object tableObj, Object tableEditor, JTextArea cellEditor, TableModule tableModule, ScrollTableModule scrollPanel) {
		this.dataDeal = new DataDeal(tableObj, tableEditor);
		this.cellEditor = cellEditor;
		this.tableModel = tableModule;
		this.scrollPanel = scrollPanel;
		init();
	}

	/**
	 * Wires one TableInputListener to the mouse, motion and key events of both the canvas and the
	 * shared text area. It styles the combo and checkbox editors and hooks the scroll bars so the
	 * painted ranges follow the view.
	 */
	private void init() {
		// A template with no columns leaves the canvas without listeners, tooltip registration or
		// size.
		if (getTh_col_Nodes().isEmpty()) {
			return;
		}
		ToolTipManager.sharedInstance().registerComponent(this);
		this.setBackground(Color.WHITE);
		TableInputListener tableMouseListener = new TableInputListener(this);
		this.addMouseListener(tableMouseListener);
		this.addMouseMotionListener(tableMouseListener);
		this.addKeyListener(tableMouseListener);
		// keyReleased tells the two sources apart through e.getSource(), so the same listener can
		// move the focus while the text area holds the keyboard.
		cellEditor.addKeyListener(tableMouseListener);
		cellEditor.setLineWrap(true);
		cellEditor.setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));

		TableItemListener tableItemListener = new TableItemListener();

		getComBoxEditor().addActionListener(tableItemListener);
		getComBoxEditor().setBackground(Color.WHITE);
		getComBoxEditor().setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));

		getCheckBoxEditor().setBackground(Color.WHITE);
		getCheckBoxEditor().addActionListener(tableItemListener);
		getCheckBoxEditor().setBorder(BorderFactory.createLineBorder(Color.WHITE, 0));

		// Vertical scrolling recomputes the painted rows and repaints only the body through
		// scrollRepaint, leaving the column header untouched. The page control bar is repositioned
		// only when it is shown.
		scrollPanel.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent arg0) {
				countLoop();
				scrollRepaint();
				if (scrollPanel.isShowPageControlBar())
					scrollPanel.setLocation();
			}

		});
		scrollPanel.getVerticalScrollBar().addMouseListener(new VerticalScrollBarHoverListener(this));
		scrollPanel.getHorizontalScrollBar().addMouseListener(new HorizontalScrollBarMouseListener(this));
		// Horizontal scrolling only recomputes the painted columns and does not call repaint
		// itself.
		scrollPanel.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent arg0) {
				countLoop();
				if (scrollPanel.isShowPageControlBar())
					scrollPanel.setLocation();
			}

		});
		// A small nonzero size until the first paint computes the real one through setScrollSize.
		this.setSize(20, 20);
		// Starts with the whole table in the painted ranges, since countLoop has not yet run for
		// any scroll position.
		reSetLoop();
	}

	public JToolTip createToolTip() {
		MultiLineToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);
		return tip;
	}

	public String getToolTipText(MouseEvent event) {
		if (tableToolTip == null) {
			return super.getToolTipText(event);
		}
		return tableToolTip.getToolTipText(event);
	}

	public void setTableToolTip(TableToolTip tableToolTip) {
		this.tableToolTip = tableToolTip;
	}

	/**
	 * Maps x to a column code through getFieldName, which adds translate, then to that column's
	 * index. Returns -1 when the point lies outside every column node.
	 */
	public int columnAtPoint(Point point) {// 返回一个点属于哪一列？
		String codeName = this.getFieldName(point.x);
		return getColNo(codeName);
	}

	/**
	 * Returns -1 above the first row or below the last one.
	 */
	public int rowAtPoint(Point point) {
		int index = getIndexInVector(point.y);
		return index;
	}

	public void setDynamicTableHead(DynamicTableHead dynamicTableHead) {
		this.getDataDeal().setDynamicTableHead(dynamicTableHead);
	}

	/**
	 * <p>
	 * Description:设置表格不可编辑的列
	 * </p>
	 * 
	 * @param unEditorable
	 */
	public void setUnEditorable(String[] unEditorable) {
		this.unEditorable = unEditorable;
	}

	/**
	 * 
	 * <p>
	 * 设置是否所有列都不可编辑
	 * </p>
	 * 
	 * @param isAllUnEditor
	 *            是否所有的列都不可编辑
	 */
	public void setIsAllUnEditor(boolean isAllUnEditor) {
		this.isAllUnEditor = isAllUnEditor;
	}

	/**
	 * Description: 清除焦点单元格，重置循环参数并隐藏编辑器。
	 */
	private void reset() {
		// Resets the scroll panel first, then clears the focus cell and the loop and drag state.
		// The selected-row list is not touched here.
		this.scrollPanel.reset();
		this.index = -1;
		this.codeName = "";
		reSetLoop();
		hideCellEditor();
	}

	/**
	 * Description: 设置单元格的编辑器
	 * <p>
	 * Hashtable的key为列码codeName或Constructor.changeValue(codeName)，
	 * 值为JComboBox(下拉框编辑)或String[](复选框编辑的选中/未选中值)。
	 * </p>
	 */
	public void setCellRender(Hashtable cellRenders) {
		// Walks every column and looks for a renderer under the column code, then under
		// Constructor.changeValue of it. A combo's model is copied into the one shared combo
		// editor; a String[] is stored as checkValue. Since there is only one editor and one
		// checkValue, the last matching column in column order decides both.
		this.cellRenders = cellRenders;
		for (int i = 0; i < getDataDeal().getColNums(); i++) {
			String codeName = getDataDeal().getColCode(i);
			if (cellRenders != null) {
				Object cell = cellRenders.get(codeName);
				// Compares exact runtime class names, so a JComboBox subclass or a non-String
				// array is ignored here.
				if (cell != null && cell.getClass().getName().equals("javax.swing.JComboBox")) {
					this.getComBoxEditor().setModel(((JComboBox) cell).getModel());
				}
				if (cell != null && cell.getClass().getName().equals("[Ljava.lang.String;")) {
					this.setCheckValue((String[]) cell);
				}
				cell = cellRenders.get(Constructor.changeValue(codeName));
				if (cell != null && cell.getClass().getName().equals("javax.swing.JComboBox")) {
					this.getComBoxEditor().setModel(((JComboBox) cell).getModel());
				}
				if (cell != null && cell.getClass().getName().equals("[Ljava.lang.String;")) {
					this.setCheckValue((String[]) cell);
				}
			}
		}
	}

	public void setComBoxModel(DefaultComboBoxModel comboxModel) {
		getComBoxEditor().setModel(comboxModel);
	}

	public JComboBox getComBoxEditor() {
		if (comBoxEditor == null) {
			comBoxEditor = new JComboBox();
		}
		return comBoxEditor;
	}

	public JCheckBox getCheckBoxEditor() {
		if (checkBoxEditor == null) {
			checkBoxEditor = new JCheckBox();
		}
		return checkBoxEditor;
	}

	private JScrollPane getJTextAreaInJScrollPane() {
		return this.getScrollTable().getTableModule().getJTextAreaInJScrollPane();
	}

	public void setInputFont(Font font) {
		getScrollTable().getTableModule().getJTextArea().setFont(font);
	}

	public void setInputUppCase(boolean isUpperCase) {
		getScrollTable().getTableModule().setUppCase(isUpperCase);
	}

	public void setPrevAction(PrevAction prevAction) {
		this.prevAction = prevAction;
	}

	/**
	 * <br>
	 * 显示当前的编辑器
	 * <p>
	 * 显示文本编辑器前调用输入前的操作
	 * </p>
	 */
	private void showCellEditor(Rectangle rect) {
		if (rect == null) {
			return;
		}
		// Shifts the caller's Rectangle object itself into the translated coordinate space the
		// editors use.
		rect.x = rect.x - translate;
		if (cellRenders != null) {
			Object cell = cellRenders.get(codeName);
			if (cell != null) {
				Class cellClass = cell.getClass();
				Class comboClass = JComboBox.class;
				// True for a renderer whose class is JComboBox or one of its supertypes. A
				// String[] renderer fails here and passes the array test below instead.
				if (cellClass.isAssignableFrom(comboClass)) {
					getComBoxEditor().setLocation(rect.x + 1, rect.y + 1);
					getComBoxEditor().setSize(rect.width - 1, rect.height - 1);
					// setSelectedItem fires an action event while the combo is still hidden, and
					// TableItemListener discards it because of its visibility check.
					getComBoxEditor().setSelectedItem(getCurrentEditorValue());
					getComBoxEditor().setVisible(true);
					getComBoxEditor().requestFocus();
				}
				Class valueClass = cell.getClass();
				Class stringArrayClass = String[].class;
				if (valueClass.isAssignableFrom(stringArrayClass)) {
					getCheckBoxEditor().setLocation(rect.x + 1, rect.y + 1);
					getCheckBoxEditor().setSize(rect.width - 1, rect.height - 1);
					// Ticks the box only when checkValue[0] equals the current value string. Any
					// other value, including "", shows it cleared.
					getCheckBoxEditor().setSelected(checkValue[0].equals(getCurrentEditorValue()));
					getCheckBoxEditor().setVisible(true);
					getCheckBoxEditor().requestFocus();
				}

				// Returns even when the renderer is neither type, so no editor at all appears for
				// that cell.
				return;
			}
			cell = cellRenders.get(Constructor.changeValue(codeName));
			if (cell != null) {
				Class cellClass = cell.getClass();
				Class comboClass = JComboBox.class;
				if (cellClass.isAssignableFrom(comboClass)) {
					getComBoxEditor().setLocation(rect.x + 1, rect.y + 1);
					getComBoxEditor().setSize(rect.width - 1, rect.height - 1);
					getComBoxEditor().setSelectedItem(getCurrentEditorValue());
					getComBoxEditor().setVisible(true);
					getComBoxEditor().requestFocus();
				}
				Class valueClass = cell.getClass();
				Class stringArrayClass = String[].class;
				if (valueClass.isAssignableFrom(stringArrayClass)) {
					getCheckBoxEditor().setLocation(rect.x + 1, rect.y + 1);
					getCheckBoxEditor().setSize(rect.width - 1, rect.height - 1);
					getCheckBoxEditor().setSelected(checkValue[0].equals(getCurrentEditorValue()));
					getCheckBoxEditor().setVisible(true);
					getCheckBoxEditor().requestFocus();
				}

				return;
			}
		}
		// Text path: loads the current value, then places the scroll pane wrapping the text area
		// one pixel inside the cell and 17 pixels wider than the cell.
		cellEditor.setText(this.getCurrentEditorValue());
		this.getJTextAreaInJScrollPane().setLocation(rect.x + 1, rect.y + 1);
		this.getJTextAreaInJScrollPane().setSize(rect.width - 1 + 17, rect.height - 1);
		this.getJTextAreaInJScrollPane().setVisible(true);
		this.scrollPanel.validate();
		// The hook sees the focus row and column before the text is selected and focused.
		if (prevAction != null) {
			prevAction.prevAction(getSelectedRow(), getSelectedCol());
		}
		// Selecting all the text means the first typed key replaces the old value.
		cellEditor.selectAll();
		cellEditor.requestFocus();
	}

	public JTextArea getDefaultCellEditor() {
		return cellEditor;
	}

	/**
	 * Hides all three editors without committing their values. Callers that must keep the input
	 * call modifyValue first.
	 */
	private void hideCellEditor() {
		if (getJTextAreaInJScrollPane().isVisible()) {
			getJTextAreaInJScrollPane().setVisible(false);
		}
		if (getComBoxEditor().isVisible()) {
			getComBoxEditor().setVisible(false);
		}
		if (getCheckBoxEditor().isVisible()) {
			getCheckBoxEditor().setVisible(false);
		}
	}

	/**
	 * 
	 * <p>
	 * 设置单元格以checkbox来编辑时的值，checkValue[0]为选中时的值，checkValue[1]为未选中时的值
	 * </p>
	 */
	public void setCheckValue(String[] checkValue) {
		this.checkValue = checkValue;
	}

	/**
	 * 
	 * 
	 * <p>
	 * 用于下拉框和复选框编辑器的选择事件
	 * </p>
	 */
	class TableItemListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == getComBoxEditor()) {
				// Only a visible combo commits. showCellEditor calls setSelectedItem before
				// setVisible(true), and the action event from that programmatic selection is
				// dropped here.
				if (getComBoxEditor().isVisible()) {
					// The trimmed text of the selected item becomes the stored value.
					modifyValue(CommonTools.trim(getComBoxEditor().getSelectedItem()).toString());
					getComBoxEditor().setVisible(false);
					setScrollSize(index);
					setScrollSize(index);
				}
			}

			if (e.getSource() == getCheckBoxEditor()) {
				// Stores checkValue[0] when the box is ticked and checkValue[1] when it is
				// cleared.
				modifyValue(getCheckBoxEditor().isSelected() ? checkValue[0] : checkValue[1]);
				getCheckBoxEditor().setVisible(false);
				setScrollSize(index);
			}
		}
	}

	/**
	 * Description: 用于监听表格的鼠标和键盘事件
	 * <p>
	 * 1、单击选中。 2、双击编辑单元格
	 * </p>
	 */
	static class TableInputListener extends MouseInputAdapter implements KeyListener {
		final TableCanvas tableCanvas;

		TableInputListener(TableCanvas canvas) {
			tableCanvas = canvas;
		}

		/**
		 * A press first commits any open text editor, then records the press position and resets
		 * dragging. Modifier tests use exact equality. Ctrl+left and Shift+left reselect; a plain
		 * left single click selects and starts a drag; the edit click (double, or single when
		 * isSingleClickEdit) opens the editor. With single-click editing, a plain click runs both
		 * the select block and the edit block.
		 */
		public void mousePressed(MouseEvent e) {
			tableCanvas.requestFocus();
			// Tests isShowing rather than isVisible, so a text area that is hidden or not yet on
			// screen is not committed.
			if (tableCanvas.getJTextAreaInJScrollPane().isShowing()) {
				String value = CommonTools.trim(tableCanvas.cellEditor.getText());
				tableCanvas.modifyValue(value);
				tableCanvas.setScrollSize(tableCanvas.index);
			}
			tableCanvas.pressX = e.getX();
			tableCanvas.pressY = e.getY();
			tableCanvas.isDrag = false;
			// Selection mode comes from the canvas's Ctrl/Shift flags inside
			// judgeFieldNameAndIndex; this test only decides that the click reselects.
			if (e.getModifiers() == (InputEvent.BUTTON1_MASK | InputEvent.CTRL_MASK)) { // 左键+Ctrl
				tableCanvas.judgeFieldNameAndIndex(e.getX(), e.getY());
			}
			if (e.getModifiers() == (InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK)) { // 左键+Shift
				tableCanvas.judgeFieldNameAndIndex(e.getX(), e.getY());// 取当前单击时所处的列码字段名
			}
			// 此处表示单击了鼠标左键的
			if ((e.getModifiers() == InputEvent.BUTTON1_MASK) && (e.getClickCount() == 1)) {
				tableCanvas.judgeFieldNameAndIndex(e.getX(), e.getY());// 取当前单击时所处的列码字段名
				// Listeners get the focus row and the column index of codeName, which is -1 when
				// the click missed every column.
				int loop = tableCanvas.getTableSelectedListeners().size();
				for (int i = 0; i < loop; i++) {
					TableSelectedListener listener = (TableSelectedListener) tableCanvas.getTableSelectedListeners().get(i);
					listener.tableSelected(tableCanvas.index, tableCanvas.getColIndexByFieldName(tableCanvas.codeName));
				}
				// The drag start is recorded only for an editable table, so a read-only table
				// never gets a drag rectangle.
				if (!tableCanvas.isAllUnEditor) {
					tableCanvas.dragBegRow = tableCanvas.index;

					tableCanvas.dragBegCol = tableCanvas.dataDeal.getColNum(tableCanvas.codeName);
				}
				// Flag 1 marks row highlighting, replacing any earlier input state.
				tableCanvas.setLightFlag(1); // 设置为行亮显
				tableCanvas.hideCellEditor();
			}

			boolean click = false;
			if (tableCanvas.isSingleClickEdit) {
				click = e.getClickCount() == 1;
			} else {
				click = e.getClickCount() == 2;
			}
			// 此处表示双击(单击激活编辑时为单击)了鼠标左键
			if ((e.getModifiers() == InputEvent.BUTTON1_MASK) && click) {
				tableCanvas.judgeFieldNameAndIndex(e.getX(), e.getY());// 取当前单击时所处的列码字段名
				if (tableCanvas.isAllUnEditor) {
					return;// 如果是只读，则不允许编辑
				}
				// Clicks in the header area, below the last row or outside every column leave no
				// focus cell and open nothing.
				if ((tableCanvas.index == -1) || tableCanvas.codeName.equals("")) {// 如果当前没有焦点单元格
					return;
				}
				// Serial number and unEditorable columns can only be selected.
				if (!tableCanvas.isEditor(tableCanvas.codeName)) {
					return;
				}
				tableCanvas.setLightFlag(0);// 设置为能够输入的显示
				Rectangle rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
				tableCanvas.showCellEditor(rect);

				// 如果是单击激活的编辑
				if (tableCanvas.isSingleClickEdit) {
					// After the editor opens under single-click editing, Robot4Mouse issues a
					// double click.
					Robot4Mouse.getInstance().doubleClick();
				}
				return;
			}
		}

		/**
		 * A release without a real drag clears the drag corners, so a plain click leaves no
		 * rectangle. With frozen columns, the row header is handed the same focus row and the same
		 * indexs list before it repaints.
		 */
		public void mouseReleased(MouseEvent e) {
			if (!tableCanvas.isDrag) {
				tableCanvas.reSetDragFlag();
				tableCanvas.repaint();
			}
			if (tableCanvas.scrollPanel.isFreezedCol()) {
				tableCanvas.scrollPanel.getRowHead().setIndex(tableCanvas.index);
				tableCanvas.scrollPanel.getRowHead().setIndexs(tableCanvas.indexs);
				tableCanvas.scrollPanel.getRowHead().repaint();
			}
		}

		/**
		 * 
		 * <p>
		 * 用于实现鼠标的拖动功能，主要实现了按住鼠标左按钮选中多行多列
		 * </p>
		 */
		public void mouseDragged(MouseEvent e) {
			if (tableCanvas.isAllUnEditor) {
				return;
			}
			if (tableCanvas.isAllowDrag) {
				tableCanvas.isDrag = true;
			}
			tableCanvas.setDragEndRowColIndex(e.getX(), e.getY());
			tableCanvas.repaint();
		}

		/**
		 * Delete works only on the canvas itself and only with dragging allowed. After the confirm
		 * dialog, answer 0 (the first button) clears every cell of the rectangle; then the drag
		 * state is reset and reFresh clears the focus.
		 */
		public void keyPressed(KeyEvent e) {
			if (e.getKeyChar() == KeyEvent.VK_DELETE && tableCanvas.isAllowDrag && e.getSource() == tableCanvas) {
				String[] button = { "删除", "不删除" };
				int result = JOptionDialog.WarningDialog(tableCanvas.scrollPanel, button, "确定删除选中单元格的数据吗?", "提示与警告", 1);
				if (result == 0) {
					tableCanvas.delDragSelectCells();
					tableCanvas.isDrag = false;
					tableCanvas.reSetDragFlag();
					tableCanvas.reFresh();
				}
			}
			// Tracks Ctrl only while the canvas has focus; a Ctrl press while the text area has
			// focus leaves the flag unchanged.
			if ((e.getKeyCode() == KeyEvent.VK_CONTROL) && e.getSource() == tableCanvas) { // KEY_CODE
				// 17=Ctrl
				tableCanvas.isCtrlPress = true;
			}
			if ((e.getKeyCode() == KeyEvent.VK_SHIFT) && e.getSource() == tableCanvas) { // KEY_CODE
				// 16=Shift
				tableCanvas.isShiftPress = true;
			}
		}

		/**
		 * Alt+-, Alt+= and Alt+O change the base row height by one pixel or back to the default.
		 * The selection is captured first because reFresh clears the focus, then restored with
		 * setSelectionIntervals. After that, only the text area's keys matter. The typed text is
		 * re-wrapped into the cell at once; Enter, Up, Down and Shift+Left/Right move the editor;
		 * any other key returns without storing the value.
		 */
		public void keyReleased(KeyEvent e) {
			int[] sels = tableCanvas.getSelectedRows();
			int step = 1;
			int rowHeight = tableCanvas.getBaseRowHeight();
			// Alt+- 减小行高，Alt+= 增大行高，Alt+O 恢复缺省行高
			if ((e.getModifiers() == InputEvent.ALT_MASK) && (e.getKeyCode() == KeyEvent.VK_MINUS)) {
				rowHeight -= step;
				// setBaseRowHeight reports whether the cells need re-laying. When it is false no
				// reFresh runs, but the selection is still reapplied.
				boolean isfresh = tableCanvas.getDataDeal().setBaseRowHeight(rowHeight);
				if (isfresh) {
					tableCanvas.reFresh();
				}
				tableCanvas.setSelectionIntervals(sels);
				tableCanvas.repaint();
				tableCanvas.requestFocus();
			}
			if ((e.getModifiers() == InputEvent.ALT_MASK) && (e.getKeyCode() == KeyEvent.VK_EQUALS)) {
				rowHeight += step;
				boolean isfresh = tableCanvas.getDataDeal().setBaseRowHeight(rowHeight);
				if (isfresh) {
					tableCanvas.reFresh();
				}
				tableCanvas.setSelectionIntervals(sels);
				tableCanvas.repaint();
				tableCanvas.requestFocus();
			}
			if ((e.getModifiers() == InputEvent.ALT_MASK) && (e.getKeyCode() == KeyEvent.VK_O)) {
				tableCanvas.getDataDeal().setBaseRowHeightDefault();
				tableCanvas.reFresh();
				tableCanvas.setSelectionIntervals(sels);
				tableCanvas.repaint();
			}
			if ((e.getKeyCode() == KeyEvent.VK_CONTROL) && e.getSource() == tableCanvas) { // KEY_CODE
				// 17=Ctrl
				tableCanvas.isCtrlPress = false;
			}
			if ((e.getKeyCode() == KeyEvent.VK_SHIFT) && e.getSource() == tableCanvas) { // KEY_CODE
				// 16=Shift
				tableCanvas.isShiftPress = false;
			}
			// From here on, keys only matter when a focus cell exists and the event came from the
			// text area.
			if (tableCanvas.index == -1 || tableCanvas.codeName.equals("")) { // 没有焦点单元格时直接返回
				return;
			}
			if (e.getSource() != tableCanvas.cellEditor) {
				return;
			}
			Rectangle rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
			String newValue = "";
			// A null or empty text keeps newValue as "".
			if (tableCanvas.cellEditor.getText() == null || tableCanvas.cellEditor.getText().length() == 0) {

			} else {
				newValue = tableCanvas.cellEditor.getText();
			}
			TableRow tableRow = (TableRow) tableCanvas.dataDeal.getTableRowSet().get(tableCanvas.index);
			TableCell tableCell = tableRow.getTableCell(tableCanvas.dataDeal.getColNum(tableCanvas.codeName));
			// Re-wraps the text to the cell width using the font metrics of DataDeal's stored
			// Graphics. The cell shows the edit live even though the row object has not changed
			// yet.
			ArrayList cellData = DrawSharp.getEveryRowString(newValue, tableCanvas.dataDeal.getG().getFontMetrics(tableCell.getFont()), tableCell.getCellWidth(), "Ξ", "Θ");
			tableCell.setCellData(cellData);
			switch (e.getKeyCode()) { // 在最后一行的最后一列回车时，则会自动增加一行.
			case KeyEvent.VK_ENTER: {
				// Enter on the last row in the last column commits the value and appends a row
				// built from the first row's class. It then moves the focus to the first column of
				// that new row, scrolls there and reopens the editor.
				if (tableCanvas.index == tableCanvas.dataDeal.getTableBodyData().size() - 1
						&& ((ThNode) tableCanvas.dataDeal.getTh_col_Nodes().get(tableCanvas.dataDeal.getColNums() - 1)).isSelf(tableCanvas.codeName)) {
					tableCanvas.modifyValue(CommonTools.trim(tableCanvas.cellEditor.getText()));
					tableCanvas.addOneRow();
					tableCanvas.repaint();
					tableCanvas.setScrollSize();
					// Re-lays the old focus row before index moves, so the notification carries
					// the committed value.
					tableCanvas.setScrollSize(tableCanvas.index);
					tableCanvas.index++;
					tableCanvas.codeName = ((ThNode) tableCanvas.dataDeal.getTh_col_Nodes().get(0)).getCode();
					tableCanvas.scrollPanel.getHorizontalScrollBar().setValue(0);
					// Scroll offset for the new row: its relative height plus the header height
					// minus one base row height, the same formula as addOneRow.
					tableCanvas.scrollPanel.getVerticalScrollBar().setValue(
							tableCanvas.getRelativeHeight(tableCanvas.index) + tableCanvas.dataDeal.getTemplete_th().getHeight() - tableCanvas.dataDeal.getBaseRowHeight());
					rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
					tableCanvas.showCellEditor(rect);
					return;
				}
				// Any other Enter falls through to the commit block below the switch.
				break;
			}
			// Up and Down move the focus and reopen the editor; the typed text has only reached
			// the cell's display data above.
			case KeyEvent.VK_DOWN: { // 下
				tableCanvas.setVerScrollBarUTD(true);
				tableCanvas.downMove();
				rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
				tableCanvas.showCellEditor(rect);
				break;
			}
			case KeyEvent.VK_UP: {// 上
				tableCanvas.setVerScrollBarDTU();
				tableCanvas.upMove();
				rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
				tableCanvas.showCellEditor(rect);
				break;
			}
			case KeyEvent.VK_LEFT: {// 左
				// Left and Right move only with Shift, leaving the plain arrow keys to the text
				// caret.
				if (e.getModifiers() == InputEvent.SHIFT_MASK) {
					tableCanvas.setHorscrollBarRTL();
					tableCanvas.leftMove();
					rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
					tableCanvas.showCellEditor(rect);
					break;
				} else {
					break;
				}
			}
			case KeyEvent.VK_RIGHT: {// 右
				if (e.getModifiers() == InputEvent.SHIFT_MASK) {
					tableCanvas.rightMove();
					tableCanvas.setHorscrollBarLTR(true);
					rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
					tableCanvas.showCellEditor(rect);
					break;
				} else {
					break;
				}
			}
			// Ordinary typing returns here, leaving the value in the editor until it is committed.
			default: {
				return;
			}
			}
			// 回车后保存输入值并移动到下一个单元格
			if ((e.getKeyChar() == KeyEvent.VK_ENTER) && (e.getModifiers() != InputEvent.SHIFT_MASK)) {
				String value = CommonTools.trim(tableCanvas.cellEditor.getText());
				tableCanvas.modifyValue(value);
				tableCanvas.setScrollSize(tableCanvas.index);
				tableCanvas.setHorscrollBarLTR(false);
				tableCanvas.setVerScrollBarUTD(false);
				if (tableCanvas.moveDirector) {
					tableCanvas.lrcircleMove();
				}
				rect = tableCanvas.getCellRect(tableCanvas.codeName, tableCanvas.index);
				tableCanvas.showCellEditor(rect);
			}
		}

		public void keyTyped(KeyEvent e) {

		}
	}

	/**
	 * Scrolls right when the column after the focus column ends past the visible right edge. The
	 * new value is 2*X1 - X2 of that column, its start minus its own width, so a next column at X1
	 * = 300, X2 = 380 gives 220. On the last column, only a caller passing false (the Enter path)
	 * resets the scroll to 0.
	 */
	public void setHorscrollBarLTR(boolean isRightKey) {
		// 如果右移超过当前模块显示区域时作出水平移动滚动条
		ArrayList th_col_Nodes = dataDeal.getTh_col_Nodes();
		ThNode node = this.getColNode(this.codeName);
		int nodeIndex = th_col_Nodes.indexOf(node);
		// Uses the panel's visible size but takes the position from the scroll bar values.
		Rectangle visibleRect = scrollPanel.getVisibleRect();
		visibleRect.x = this.scrollPanel.getHorizontalScrollBar().getValue();
		visibleRect.y = this.scrollPanel.getVerticalScrollBar().getValue();
		if (nodeIndex == th_col_Nodes.size() - 1) {
			if (!isRightKey) {
				this.scrollPanel.getHorizontalScrollBar().setValue(0);
			}
		} else {
			ThNode nodeNext = (ThNode) th_col_Nodes.get(nodeIndex + 1);
			if (nodeNext.getX2() > visibleRect.x + visibleRect.width) {
				this.scrollPanel.getHorizontalScrollBar().setValue(2 * nodeNext.getX1() - nodeNext.getX2());
			}
		}
	}

	/**
	 * Scrolls left when the previous column starts at or left of the visible left edge, to 30
	 * pixels before its start. On the first column the scroll returns to 0.
	 */
	public void setHorscrollBarRTL() {
		// 如果左移超出可视区域时作出往左移动滚动条的操作
		ArrayList th_col_Nodes = dataDeal.getTh_col_Nodes();
		ThNode node = this.getColNode(this.codeName);
		int nodeIndex = th_col_Nodes.indexOf(node);
		Rectangle visibleRect = scrollPanel.getVisibleRect();
		visibleRect.x = this.scrollPanel.getHorizontalScrollBar().getValue();
		visibleRect.y = this.scrollPanel.getVerticalScrollBar().getValue();
		if (nodeIndex == 0) {
			this.scrollPanel.getHorizontalScrollBar().setValue(0);
		} else {
			ThNode nodePre = (ThNode) th_col_Nodes.get(nodeIndex - 1);
			if (nodePre.getX1() <= visibleRect.x) {// 如果前个单元格的X1已小于可视区域，则说明要移动超过可视区域的表格了
				this.scrollPanel.getHorizontalScrollBar().setValue(nodePre.getX1() - 30);
			}
		}
	}

	/**
	 * 
	 * <p>
	 * 用于垂直滚动条作出上下移动操作
	 * </p>
	 */
	public void setVerScrollBarUTD(boolean isDownKey) {
		List obj = dataDeal.getTableBodyData();
		Rectangle visibleRect = scrollPanel.getVisibleRect();
		visibleRect.x = this.scrollPanel.getHorizontalScrollBar().getValue();
		visibleRect.y = this.scrollPanel.getVerticalScrollBar().getValue();
		if (index != obj.size() - 1) {
			int nextH = dataDeal.getBegY() + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight() + getRelativeHeight(index + 1);
			int changeR = ((TableRow) dataDeal.getTableRowSet().get(index + 1)).getChangeRow();
			if (isDownKey || index != 0) {
				if (nextH + changeR * dataDeal.getBaseRowHeight() > visibleRect.y + visibleRect.height) {
					this.scrollPanel.getVerticalScrollBar().setValue(nextH + changeR + 30 - 2 * this.getTempleteHeadHeight());
				}
			} else {
				this.scrollPanel.getVerticalScrollBar().setValue(0);
			}
		} else {
			if (isDownKey || index != 0) {
				;
			} else {
				this.scrollPanel.getVerticalScrollBar().setValue(0);
			}
		}
	}

	/**
	 * 
	 * <p>
	 * 用于垂直滚动条作出下上移动操作
	 * </p>
	 */
	public void setVerScrollBarDTU() {
		List obj = dataDeal.getTableBodyData();
		Rectangle visibleRect = scrollPanel.getVisibleRect();
		visibleRect.x = this.scrollPanel.getHorizontalScrollBar().getValue();
		visibleRect.y = this.scrollPanel.getVerticalScrollBar().getValue();
		if (index != 0) {
			int preH = dataDeal.getBegY() + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight() + getRelativeHeight(index - 1);
			int changeR = ((TableRow) dataDeal.getTableRowSet().get(index - 1)).getChangeRow();
			if (preH - changeR * dataDeal.getBaseRowHeight() <= visibleRect.y) {
				this.scrollPanel.getVerticalScrollBar().setValue(preH - changeR - 30);
			}
		} else {
			this.scrollPanel.getVerticalScrollBar().setValue(dataDeal.getBegY() + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight() - 30);
		}
	}

	/**
	 * 重置拖动选择的起止行列
	 */
	public void reSetDragFlag() {
		this.dragBegRow = -1;
		this.dragEndRow = -1;
		this.dragBegCol = -1;
		this.dragEndCol = -1;
	}

	/**
	 * Read by the timer: while this is false, each tick hides the page control bar.
	 */
	boolean isPageControlShow = false;

	private Timer timer = null;

	/**
	 * Clearing the flag also stops the timer; starting it is left to callers of getTimer.
	 */
	protected void setIsPageControlShow(boolean flag) {
		isPageControlShow = flag;
		if (!isPageControlShow) {
			getTimer().stop();
		}
	}

	/**
	 * Created once with a 1000 ms period and not started here.
	 */
	public Timer getTimer() {
		if (timer == null) {
			timer = new Timer(1000, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!isPageControlShow) {
						scrollPanel.getPageControl().setVisible(false);
						scrollPanel.validate();
					}
				}
			});
		}
		return timer;
	}

	public boolean isSingleClickEdit() {
		return isSingleClickEdit;
	}

	public void setSingleClickEdit(boolean isSingleClickEdit) {
		this.isSingleClickEdit = isSingleClickEdit;
	}

	/**
	 * @return 选中行改变监听
	 */
	public TableChange getTableChange() {
		return tableChange;
	}

	/**
	 * @param tableChange
	 *            选中行改变监听
	 */
	public void setTableChange(TableChange tableChange) {
		this.tableChange = tableChange;
	}

	/**
	 * 
	 * <p>
	 * 设置回车后是否移动焦点，true代表向右循环移动，false代表不移动。
	 * </p>
	 * 
	 * @param moveDirector
	 */
	public void setMoveDirector(boolean moveDirector) {
		this.moveDirector = moveDirector;
	}

	/**
	 * 
	 * <p>
	 * 用于下移一行编辑，如果已是最后一行，则不移动
	 * </p>
	 */
	public void toMoveNextRow() {
		Rectangle rect = getCellRect(codeName, index);
		setVerScrollBarUTD(true);
		downMove();
		rect = getCellRect(codeName, index);
		showCellEditor(rect);
	}

	/**
	 * 用于垂直滚动条移动到最下端的操作
	 */
	public void scrollToBottom() {
		// JScrollBar clamps the value to its range, so passing the full table height reaches the
		// bottom.
		getScrollTable().getVerticalScrollBar().setValue(this.getTableHeight());
	}

	/**
	 * Description: 绘制选中行的亮显状态，拖动选择时不绘制
	 * 
	 * @param g
	 */
	private void paintSelectedRow(Graphics g) {
		if (this.index != -1 && !isDrag) {
			for (int i = 0; i < indexs.size(); i++) {
				int index = CommonTools.stringToInt(indexs.get(i).toString());
				Rectangle rect = getRowRect(index);
				Graphics2D g2 = (Graphics2D) g;
				Composite oldac = g2.getComposite();
				AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f);
				g2.setComposite(ac);
				g2.setColor(selectRowBackColor);
				g2.fillRect(rect.x, rect.y, rect.width, rect.height);
				if (i == 0 && this.isFillVerSelectRect && !codeName.equals("")) {
					g2.fillRect(this.getDataDeal().getCellBegX(this.getDataDeal().getColNum(codeName)), 0, this.getDataDeal().getColWidth(codeName), this
							.getTableBodyHeight());
				}
				g2.setComposite(oldac);
			}
		}
	}

	public void setFillVerSelectRect(boolean isFillVerSelectRect) {
		this.isFillVerSelectRect = isFillVerSelectRect;
	}

	/** *********************供外界调用接口********************** */
	/**
	 * 
	 * @return 此表格模块的表头
	 */
	public Th getTemplete_th() {
		return dataDeal.getTemplete_th();
	}

	/**
	 * 
	 * @return 当前超高列的表头，如果没有则返回null
	 */
	public Th getChangeTemplete_th() {
		return dataDeal.getChangeTemplete_th();
	}

	/**
	 * 用于返回此表格的具有结构的列字头集合
	 * 
	 * @return
	 */
	public ArrayList getTh_col_Nodes() {
		return dataDeal.getTh_col_Nodes();
	}

	/**
	 * 【列数】
	 * 
	 * @return 列数
	 */
	public int getColNums() {
		return getDataDeal().getColNums();
	}

	/**
	 * 用于获取列的起始位置
	 * 
	 * @param codeName
	 * @return 列坐标
	 */
	public int getX(String codeName) {
		return dataDeal.getX(codeName);
	}

	/**
	 * @param codeName
	 * @return 列字头
	 */
	public ThNode getColNode(String codeName) {
		return dataDeal.getColNode(codeName);
	}

	/**
	 * 用于获取行的起始位置
	 * 
	 * @param index
	 * @return 单元格Y坐标
	 */
	public int getY(int index) {
		return dataDeal.getY(index);
	}

	private int getRelativeHeight(int index) {
		return dataDeal.getRelativeHeight(index);
	}

	/**
	 * 
	 * @param index
	 * @return 此行的高度
	 */
	public int getUnitHeight(int index) {
		return dataDeal.getUnitHeight(index);
	}

	/**
	 * 
	 * @param fieldName
	 * @return 此列的宽度
	 */
	public int getUnitWidth(String fieldName) {
		return dataDeal.getUnitWidth(fieldName);
	}

	/**
	 * 
	 * <p>
	 * 获取表格的体高度（不包括表头高度）
	 * </p>
	 * 
	 * @return
	 */
	public int getTableBodyHeight() {
		return dataDeal.getTableBodyHeight();
	}

	/**
	 * 
	 * <p>
	 * 获取表格的体宽度
	 * </p>
	 * 
	 * @return
	 */
	public int getTableBodyWidth() {
		return dataDeal.getTableBodyWidth();
	}

	/**
	 * 
	 * <p>
	 * 获取表头的高度
	 * </p>
	 * 
	 * @return
	 */
	public int getTempleteHeadHeight() {
		return dataDeal.getTempleteHeadHeight();
	}

	/**
	 * 
	 * <p>
	 * 获取表头的宽度
	 * </p>
	 * 
	 * @return
	 */
	public int getTempleteHeadWidth() {
		return dataDeal.getTempleteHeadWidth();
	}

	/**
	 * 
	 * <p>
	 * 获取超高列表头的高度
	 * </p>
	 * 
	 * @return
	 */
	public int getChangeTempleteHeadHeight() {
		// Returns DataDeal's print-time height of the change header.
		return dataDeal.getChangeTempleteHeadHeightPrint();
	}

	/**
	 * 
	 * <p>
	 * 获取表格的高度
	 * </p>
	 * 
	 * @return
	 */
	public int getTableHeight() {
		return dataDeal.getTableHeight();
	}

	/**
	 * 
	 * <p>
	 * 获取表格的宽度
	 * </p>
	 * 
	 * @return
	 */
	public int getTableWidth() {
		return dataDeal.getTableWidth();
	}

	/**
	 * 
	 * <p>
	 * 获取每行缺省的高度
	 * </p>
	 * 
	 * @return
	 */
	public int getBaseRowHeight() {
		return dataDeal.getBaseRowHeight();
	}

	/**
	 * 
	 * <p>
	 * 获得表体对应的数据对象集合
	 * </p>
	 * 
	 * @return
	 */
	public Vector getTableData() {
		return dataDeal.getTableBodyData();
	}

	public void setTableData_old(List tableData) {
		this.setTableBodyData(tableData);
	}

	/**
	 * 
	 * <p>
	 * 设置表体的数据，参数必须是该表体对应到表头的数据对象集合
	 * </p>
	 * 
	 * @param tableData
	 */
	public void setTableBodyData(List tableData) {
		List vec = dataDeal.getTableBodyData();
		if (tableData instanceof MerginCell) {
			this.setMerginCell((MerginCell) tableData);
		}
		if (tableData instanceof CellBorderRender) {
			this.setCellBorderRender((CellBorderRender) tableData);
		}
		if (tableData instanceof TableColorRender) {
			this.setTableColorRender((TableColorRender) tableData);
		}
		if (tableData instanceof TableAlginRender) {
			this.setTableAlginRender((TableAlginRender) tableData);
		}
		if (tableData instanceof TableFontRender) {
			this.setTableFontRender((TableFontRender) tableData);
		}
		// Clears before the null check, so null or an empty list leaves an empty table.
		vec.clear();
		if (tableData == null || tableData.isEmpty()) {

		} else {
			if (tableData.get(0) instanceof java.util.List) {
				dataDeal.setTableBodyData(new DataChange().getChangeData(dataDeal, tableData)[1]);
			} else {
				vec.addAll(tableData);
			}
		}

		dataDeal.createTableCellSet();
		dataDeal.updateSerialCol();
		isCount = true;
	}

	/**
	 * 
	 * <p>
	 * 用对象的属性值设置同名列字头的文字
	 * </p>
	 * 
	 * @param obj
	 */
	public void setDataIn(Object obj) {
		try {
			if (obj == null)
				return;
			String field_name = null;
			Object field_obj = null;
			ThNode node = null;
			Field[] fields = obj.getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				try {
					field_obj = Constructor.getFieldValue(obj, fields[i]);
				} catch (Exception ex) {
					// The fallback read can throw for an inaccessible field. That exception ends
					// the loop through the outer catch, but repaint and resize still run.
					field_obj = fields[i].get(obj);
				}
				if (field_obj instanceof Vector)
					continue;
				field_name = fields[i].getName();
				node = this.getColNode(field_name);
				if (node == null) {

				} else {
					if (field_obj instanceof String)
						node.setText((field_obj == null) ? "" : (String) field_obj);
					if (field_obj instanceof Integer)
						node.setText((field_obj == null) ? "" : String.valueOf(((Integer) field_obj).intValue()));
					if (field_obj instanceof Float)
						node.setText((field_obj == null) ? "" : String.valueOf(((Float) field_obj).floatValue()));
					if (field_obj instanceof Double)
						node.setText((field_obj == null) ? "" : String.valueOf(((Double) field_obj).doubleValue()));
					if (field_obj instanceof Timestamp)
						node.setText((field_obj == null) ? "" : field_obj.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.repaint();
		setScrollSize();
	}

	/**
	 * 
	 * <p>
	 * 设置表格数据对象
	 * </p>
	 * 
	 * @param tableObj
	 */
	public void setTableData(Object tableObj) {
		getDataDeal().setTableData(tableObj);
		// Null stops once DataDeal has it, leaving the old body rows and cells in place.
		if (tableObj == null) {
			return;
		}
		List vec = dataDeal.getTableBodyData();
		if (tableObj instanceof MerginCell) {
			this.setMerginCell((MerginCell) tableObj);
		}
		if (tableObj instanceof CellBorderRender) {
			this.setCellBorderRender((CellBorderRender) tableObj);
		}
		if (tableObj instanceof TableColorRender) {
			this.setTableColorRender((TableColorRender) tableObj);
		}
		if (tableObj instanceof TableAlginRender) {
			this.setTableAlginRender((TableAlginRender) tableObj);
		}
		if (tableObj instanceof TableFontRender) {
			this.setTableFontRender((TableFontRender) tableObj);
		}
		vec.clear();
		if (!(tableObj instanceof java.util.List)) {
			Field[] fields = tableObj.getClass().getDeclaredFields();
			Object fieldValue = null;
			for (int i = 0; i < fields.length; i++) {
				try {
					try {
						fieldValue = Constructor.getFieldValue(tableObj, fields[i]);
					} catch (Exception ex) {
						try {
							fieldValue = fields[i].get(tableObj);
						} catch (Exception ex1) {
							continue;
						}
					}
					// Several List fields are appended one after another. A list of lists is
					// instead converted by DataChange and replaces the body data.
					if (fieldValue instanceof List) {
						List tableData = (List) fieldValue;
						if (tableData == null || tableData.isEmpty()) {

						} else {
							if (tableData.get(0) instanceof java.util.List) {
								dataDeal.setTableBodyData(new DataChange().getChangeData(dataDeal, tableData)[1]);
							} else {
								vec.addAll(tableData);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(new StringBuffer("解析表体对象时出错:").append(e.toString()).toString());
				}
			}
			// Header nodes are filled from the property named Constructor.changeValue(code),
			// falling back to code. Nodes with a blank or "null" code keep their text, and an
			// unreadable property skips the node. Type 1 with a Timestamp is formatted by the
			// node's pattern; type 2 goes through BigDecimalFormat with the same pattern getter;
			// anything else becomes trimmed text.
			for (int i = 0; i < getTemplete_th().getThNode().length; i++) {
				ThNode node = getTemplete_th().getThNode()[i];
				String value = "";
				if (CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")) {

				} else {
					try {
						fieldValue = Constructor.getFieldValue(tableObj, Constructor.changeValue(node.getCode()));
					} catch (Exception ex2) {
						try {
							fieldValue = Constructor.getFieldValue(tableObj, node.getCode());
						} catch (Exception ex3) {
							continue;
						}
					}
					if (node.getTypeDef() == 1 && fieldValue instanceof Timestamp) { // 日期格式
						String df = node.getDateFormat();
						value = DateTimeDeal.timestampToStr((Timestamp) fieldValue, df);
						node.setText(value);
					} else if (node.getTypeDef() == 2) { // 数字格式
						String df = node.getDateFormat();
						value = BigDecimalFormat.getBigDecimalFormatValue(CommonTools.trim(fieldValue), df);
						node.setText(value);
					} else {
						node.setText(CommonTools.trim(fieldValue));
					}
				}
			}
		} else {
			List tableData = (List) tableObj;
			if (tableData == null || tableData.isEmpty()) {

			} else {
				if (tableData.get(0) instanceof java.util.List) {
					dataDeal.setTableBodyData(new DataChange().getChangeData(dataDeal, tableData)[1]);
				} else {
					vec.addAll(tableData);
				}
			}
		}
		dataDeal.createTableCellSet();
		dataDeal.updateSerialCol();
		isCount = true;
	}

	/**
	 * The header-only half of setTableData. Body rows, cells and the painted size are left alone,
	 * and null does nothing.
	 */
	public void setTableHeadData(Object tableObj) {
		if (tableObj == null) {

		} else {
			Object fieldValue = null;
			for (int i = 0; i < getTemplete_th().getThNode().length; i++) {
				ThNode node = getTemplete_th().getThNode()[i];
				String value = "";
				if (CommonTools.trim(node.getCode()).equals("null") || CommonTools.trim(node.getCode()).equals("")) {

				} else {
					try {
						fieldValue = Constructor.getFieldValue(tableObj, Constructor.changeValue(node.getCode()));
					} catch (Exception ex2) {
						try {
							fieldValue = Constructor.getFieldValue(tableObj, node.getCode());
						} catch (Exception ex3) {
							continue;
						}
					}
					if (node.getTypeDef() == 1 && fieldValue instanceof Timestamp) { // 日期格式
						String df = node.getDateFormat();
						value = DateTimeDeal.timestampToStr((Timestamp) fieldValue, df);
						node.setText(value);
					} else if (node.getTypeDef() == 2) { // 数字格式
						String df = node.getDateFormat();
						value = BigDecimalFormat.getBigDecimalFormatValue(CommonTools.trim(fieldValue), df);
						node.setText(value);
					} else {
						node.setText(CommonTools.trim(fieldValue));
					}
				}
			}
		}
	}

	/**
	 * Registers every renderer interface the object implements. For a List it does the same for
	 * each element, one level deep, and an object implementing several interfaces gets all of them
	 * registered.
	 */
	public void setImplements(Object impl) {
		if (impl == null) {
			return;
		}
		if (impl instanceof MerginCell) {
			this.setMerginCell((MerginCell) impl);
		}
		if (impl instanceof CellBorderRender) {
			this.setCellBorderRender((CellBorderRender) impl);
		}
		if (impl instanceof TableColorRender) {
			this.setTableColorRender((TableColorRender) impl);
		}
		if (impl instanceof TableAlginRender) {
			this.setTableAlginRender((TableAlginRender) impl);
		}
		if (impl instanceof TableFontRender) {
			this.setTableFontRender((TableFontRender) impl);
		}
		if (impl instanceof List) {
			List impls = (List) impl;
			if (!impls.isEmpty()) {
				int loop = impls.size();
				for (int i = 0; i < loop; i++) {
					impl = impls.get(i);
					if (impl instanceof MerginCell) {
						this.setMerginCell((MerginCell) impl);
					}
					if (impl instanceof CellBorderRender) {
						this.setCellBorderRender((CellBorderRender) impl);
					}
					if (impl instanceof TableColorRender) {
						this.setTableColorRender((TableColorRender) impl);
					}
					if (impl instanceof TableAlginRender) {
						this.setTableAlginRender((TableAlginRender) impl);
					}
					if (impl instanceof TableFontRender) {
						this.setTableFontRender((TableFontRender) impl);
					}
				}
			}
		}
	}

	/**
	 * 返回具体单元格的列码字段名
	 * 
	 * @param x
	 *            当前相对于表格的位置
	 * @return
	 */
	public String getFieldName(int x) {
		String code = this.dataDeal.getFieldName(x + translate);
		return code;
	}

	public ThNode getColNode(int x) {
		return getColNode(getFieldName(x));
	}

	/**
	 * 【行数】
	 * 
	 * @return 实际行数
	 */
	public int getRowCount() {
		return getDataDeal().getRowNums();
	}

	/**
	 * 返回具体单元格在对象集合中的索引
	 * 
	 * @return
	 */
	public int getIndexInVector(int y) {
		int index = -1;
		for (int i = 0; i < dataDeal.getTableRowSet().size(); i++) {
			if (y >= getY(i) && y < getY(i) + ((TableRow) dataDeal.getTableRowSet().get(i)).getChangeRow() * dataDeal.getBaseRowHeight()) {
				return i;
			}
		}
		return index;
	}

	/**
	 * Description: 返回指定索引的某列字段的矩形
	 * 
	 * @param fieldName
	 * @param index
	 * @return
	 */
	public Rectangle getCellRect(String fieldName, int index) {
		if (index != -1) {
			int col = dataDeal.getColNum(fieldName);
			TableRow tableRow = (TableRow) dataDeal.getTableRowSet().get(index);
			TableCell currentSelectTableCell = tableRow.getTableCell(col);
			return currentSelectTableCell.getCellBoundRect();
		} else {
			return null;
		}
	}

	/**
	 * False without a focus cell; otherwise the focus cell's own visible flag.
	 */
	public boolean isAllowEditor() {
		if (CommonTools.trim(codeName).equals("") || index == -1)
			return false;
		int col = dataDeal.getColNum(codeName);
		TableRow tableRow = (TableRow) dataDeal.getTableRowSet().get(index);
		TableCell currentSelectTableCell = tableRow.getTableCell(col);
		return currentSelectTableCell.isVisable();
	}

	/**
	 * 返回某行的矩形
	 * 
	 * @param index
	 * @return
	 */
	public Rectangle getRowRect(int index) {
		int x = dataDeal.getTemplete_th().getStartX();
		int y = getY(index);
		int w = dataDeal.getTemplete_th().getWidth();
		int h = getUnitHeight(index);
		return new Rectangle(x, y, w, h);
	}

	/**
	 * 判断焦点单元格的位置
	 */
	public void judgeFieldNameAndIndex(int x, int y) {
		codeName = this.getFieldName(x);
		int oIndex = index;
		index = getIndexInVector(y);
		if ((oIndex != index) && (this.getTableChange() != null)) {
			this.getTableChange().selectRowChange();
		}
		if (isCtrlPress) {
			if (index != -1 && isAllowAddIndex(index)) {
				indexs.add(String.valueOf(index));
			}
		} else if (isShiftPress && index != -1) {
			// Example: with rows 3 and 7 selected, Shift-clicking row 5 gives 3, 4, 5, since the
			// anchor is the smallest selected row.
			int[] selRows = this.getCurrentRows();
			if (selRows.length > 0) {
				int selRow = selRows[0];
				if (index >= selRow) {
					indexs.clear();
					for (int i = selRow; i <= index; i++) {
						indexs.add(String.valueOf(i));
					}
				} else {
					indexs.clear();
					for (int i = index; i <= selRow; i++) {
						indexs.add(String.valueOf(i));
					}
				}
			} else {
				// With nothing selected yet, Shift acts like a plain click.
				indexs.clear();
				indexs.add(String.valueOf(index));
			}
		} else {
			// A plain click outside the rows clears the list and leaves it empty.
			indexs.clear();
			if (index != -1) {
				indexs.add(String.valueOf(index));
			}
		}
	}

	/**
	 * 添加一个选中行。如果已选中的行，则不处理
	 */
	public void addSelectionInterval(int selRow) {
		if (!(selRow < 0 || selRow >= getDataDeal().getRowNums()))
			if (isAllowAddIndex(selRow)) {
				index = selRow;
				indexs.add(String.valueOf(selRow));
			}
	}

	/**
	 * Inverts the row selection. With 5 rows and rows 1 and 3 selected, the result is 0, 2, 4, and
	 * the focus row ends on 4, the last one added.
	 */
	public void setRetrorseSelections() {
		int[] selRows = this.getSelectedRows();
		this.clearSelections();
		int rows = getDataDeal().getRowNums();
		for (int i = 0; i < rows; i++) {
			boolean flag = true;
			for (int j = 0; j < selRows.length; j++) {
				if (i == selRows[j]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				addSelectionInterval(i);
			}
		}
	}

	/**
	 * 设置一个选中行
	 */
	public void setSelectionInterval(int selRow) {
		if (!(selRow < 0 || selRow >= getDataDeal().getRowNums())) {
			index = selRow;
			indexs.clear();
			indexs.add(String.valueOf(index));
		}
	}

	/**
	 * 选择并滚动到对应行上
	 * 
	 * @param selRow
	 */
	public void selectedAndScrollToRow(int selRow) {
		if (selRow == -1 || selRow >= this.getRowCount()) {

		} else {
			this.setSelectionInterval(selRow);
			this.scrollRectToVisible(getRowRect(selRow));
		}
	}

	/**
	 * 选中多行
	 */
	public void setSelectionIntervals(int[] selRows) {
		if (selRows == null || selRows.length < 1) {

		} else {
			Arrays.sort(selRows);
			index = selRows[0];
			indexs.clear();
			for (int i = 0; i < selRows.length; i++) {
				indexs.add(String.valueOf(selRows[i]));
			}
		}
	}

	/**
	 * 取消所有行的选中状态
	 */
	public void clearSelections() {
		indexs.clear();
		index = -1;
	}

	/**
	 * 使某行可见
	 */
	public void makeRowVisable(int row) {
		setSelectIndex(row);
		Rectangle rowRect = this.getRowRect(row);
		this.getScrollTable().getVerticalScrollBar().setValue(rowRect.y - 1);
		this.repaint();
	}

	/**
	 * Description: 防止有相同的行添加进去了。
	 * 
	 * @param index
	 * @return
	 */
	private boolean isAllowAddIndex(int index) {
		for (int i = 0; i < indexs.size(); i++) {
			if ((String.valueOf(index)).equals(indexs.get(i).toString())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 设置拖动的最后指针
	 * 
	 * @param x
	 *            横坐标
	 * @param y
	 *            纵坐标
	 */
	public void setDragEndRowColIndex(int x, int y) {
		String selectColCode = this.getFieldName(x);
		dragEndCol = dataDeal.getColNum(selectColCode);
		dragEndRow = getDragIndexInVector(y);
	}

	/**
	 * Description: 设置是否允许拖动选择单元格
	 * 
	 * @param isAllowDrag
	 */
	public void setDragAllow(boolean isAllowDrag) {
		this.isAllowDrag = isAllowDrag;
	}

	/**
	 * 
	 * <p>
	 * 获取指定行列的单元格
	 * </p>
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public TableCell getTableCell(int row, int col) {
		return getDataDeal().getTableCell(row, col);
	}

	/**
	 * Description: 导出拖动的单元格到Excel中，excel的坐标是从0，0开始的。
	 * 
	 * @param workBookPath
	 *            Excel文件路径
	 * @param workSheetName
	 *            表页名称
	 */
	public void exportDragSelectCellsToXls(String workBookPath, String workSheetName) {
		if (isAllowDrag) {
			if (!this.isDrag || dragBegRow == -1 || dragEndRow == -1 || dragBegCol == -1 || dragEndCol == -1)
				return;
			try {
				jxl.write.WritableWorkbook workbook = Workbook.createWorkbook(new File(workBookPath));
				jxl.write.WritableSheet sheet = workbook.createSheet(workSheetName, 0);
				WritableFont font = null;
				WritableCellFormat cellFormat = null;
				// Example: dragging rows 5 to 8 and columns 2 to 4, in either direction, puts the
				// cell at row 6, column 3 into sheet column 1, row 1.
				if (dragBegRow <= dragEndRow) {
					Label Cell = null;
					for (int i = dragBegRow; i <= dragEndRow; i++) {
						if (dragBegCol <= dragEndCol) {
							for (int j = dragBegCol; j <= dragEndCol; j++) {
								TableCell tableCell = this.getTableCell(i, j);
								// The sheet column width is the cell width times 0.18, truncated;
								// a 100-pixel cell gives 18.
								sheet.setColumnView(j - dragBegCol, (int) (tableCell.getCellWidth() * 0.18));
								// A new WritableFont is made per cell, since setXlsFont changes it
								// and each cell may differ.
								font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false, jxl.format.UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
								setXlsFont(font, tableCell.getFont(), tableCell.getForeColor());
								cellFormat = new WritableCellFormat(font);
								cellFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN, jxl.format.Colour.BLACK);
								cellFormat.setWrap(true);
								cellFormat.setAlignment(Alignment.CENTRE);
								cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
								cellFormat.setBackground(getXlsColour(tableCell.getBackColor()));
								String cellValue = CommonTools.trim(this.getValueAt(i, j));
								// jxl's Label takes the column first, then the row.
								Cell = new Label(j - dragBegCol, i - dragBegRow, cellValue, cellFormat);
								Cell.setCellFormat(cellFormat);
								sheet.addCell(Cell);
							}
						} else {
							for (int j = dragEndCol; j <= dragBegCol; j++) {
								TableCell tableCell = this.getTableCell(i, j);
								sheet.setColumnView(j - dragEndCol, (int) (tableCell.getCellWidth() * 0.18));
								font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false, jxl.format.UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
								setXlsFont(font, tableCell.getFont(), tableCell.getForeColor());
								cellFormat = new WritableCellFormat(font);
								cellFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN, jxl.format.Colour.BLACK);
								cellFormat.setWrap(true);
								cellFormat.setAlignment(Alignment.CENTRE);
								cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
								cellFormat.setBackground(getXlsColour(tableCell.getBackColor()));
								String cellValue = CommonTools.trim(this.getValueAt(i, j));
								Cell = new Label(j - dragEndCol, i - dragBegRow, cellValue, cellFormat);
								Cell.setCellFormat(cellFormat);
								sheet.addCell(Cell);
							}

						}
					}
				} else {
					Label Cell = null;
					for (int i = dragEndRow; i <= dragBegRow; i++) {
						if (dragBegCol <= dragEndCol) {
							for (int j = dragBegCol; j <= dragEndCol; j++) {
								TableCell tableCell = this.getTableCell(i, j);
								sheet.setColumnView(j - dragBegCol, (int) (tableCell.getCellWidth() * 0.18));
								font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false, jxl.format.UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
								setXlsFont(font, tableCell.getFont(), tableCell.getForeColor());
								cellFormat = new WritableCellFormat(font);
								cellFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN, jxl.format.Colour.BLACK);
								cellFormat.setWrap(true);
								cellFormat.setAlignment(Alignment.CENTRE);
								cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
								cellFormat.setBackground(getXlsColour(tableCell.getBackColor()));
								String cellValue = CommonTools.trim(this.getValueAt(i, j));
								Cell = new Label(j - dragBegCol, i - dragEndRow, cellValue, cellFormat);
								Cell.setCellFormat(cellFormat);
								sheet.addCell(Cell);
							}
						} else {
							for (int j = dragEndCol; j <= dragBegCol; j++) {
								TableCell tableCell = this.getTableCell(i, j);
								sheet.setColumnView(j - dragEndCol, (int) (tableCell.getCellWidth() * 0.18));
								font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false, jxl.format.UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
								setXlsFont(font, tableCell.getFont(), tableCell.getForeColor());
								cellFormat = new WritableCellFormat(font);
								cellFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN, jxl.format.Colour.BLACK);
								cellFormat.setWrap(true);
								cellFormat.setAlignment(Alignment.CENTRE);
								cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
								cellFormat.setBackground(getXlsColour(tableCell.getBackColor()));
								cellFormat.setFont(font);
								cellFormat.setBackground(getXlsColour(tableCell.getBackColor()));
								String cellValue = CommonTools.trim(this.getValueAt(i, j));
								Cell = new Label(j - dragEndCol, i - dragEndRow, cellValue, cellFormat);
								Cell.setCellFormat(cellFormat);
								sheet.addCell(Cell);

							}
						}
					}
				}
				// The workbook is written and closed only after every cell has been added.
				workbook.write();
				workbook.close();
			} catch (Exception e) {
				e.printStackTrace();
				JOptionDialog.WarningDialog(this, "您可能打开了保存的文件,请关闭打开的excel文件，再保存一次", "操作错误");
			}
		} else {

		}
	}

	/**
	 * Writes every body cell with the same per-cell font and border as the drag export and freezes
	 * the first row and first column of the sheet. Header nodes are not exported.
	 */
	public void exportTableToXls(String workBookPath, String workSheetName) {
		try {
			jxl.write.WritableWorkbook workbook = Workbook.createWorkbook(new File(workBookPath));
			jxl.write.WritableSheet sheet = workbook.createSheet(workSheetName, 0);
			sheet.getSettings().setHorizontalFreeze(1);
			sheet.getSettings().setVerticalFreeze(1);
			Label Cell = null;
			WritableFont font = null;
			WritableCellFormat cellFormat = null;
			for (int i = 0; i < getRowCount(); i++) {
				for (int j = 0; j < getColNums(); j++) {
					TableCell tableCell = this.getTableCell(i, j);
					sheet.setColumnView(j, (int) (tableCell.getCellWidth() * 0.18));
					font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false, jxl.format.UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
					setXlsFont(font, tableCell.getFont(), tableCell.getForeColor());
					cellFormat = new WritableCellFormat(font);
					cellFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN, jxl.format.Colour.BLACK);
					cellFormat.setWrap(true);
					cellFormat.setAlignment(Alignment.CENTRE);
					cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
					cellFormat.setBackground(getXlsColour(tableCell.getBackColor()));
					String cellValue = CommonTools.trim(this.getValueAt(i, j));
					Cell = new Label(j, i, cellValue, cellFormat);
					// The background set above is replaced with white before the cell is added, so
					// the whole export has white cells.
					cellFormat.setBackground(jxl.format.Colour.WHITE);
					Cell.setCellFormat(cellFormat);
					sheet.addCell(Cell);
				}
			}
			workbook.write();
			workbook.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionDialog.WarningDialog(this, "您可能打开了保存的文件,请关闭打开的excel文件，再保存一次", "操作错误");
		}
	}

	/**
	 * Description: 按单元格的字体和前景色设置Excel字体(字号、粗体、斜体、颜色)
	 */
	private static void setXlsFont(WritableFont font, Font cellFont, Color foreColor) throws jxl.write.WriteException {
		font.setPointSize(cellFont.getSize());
		font.setBoldStyle(cellFont.isBold() ? WritableFont.BOLD : WritableFont.NO_BOLD);
		font.setItalic(cellFont.isItalic());
		font.setColour(getXlsColour(foreColor));
	}

	/**
	 * Description: 取RGB最接近的Excel颜色
	 */
	private static jxl.format.Colour getXlsColour(Color color) {
		jxl.format.Colour[] colours = jxl.format.Colour.getAllColours();
		jxl.format.Colour nearest = jxl.format.Colour.WHITE;
		int min = Integer.MAX_VALUE;
		for (int i = 0; i < colours.length; i++) {
			jxl.format.RGB rgb = colours[i].getDefaultRGB();
			int dr = rgb.getRed() - color.getRed();
			int dg = rgb.getGreen() - color.getGreen();
			int db = rgb.getBlue() - color.getBlue();
			int d = dr * dr + dg * dg + db * db;
			if (d < min && colours[i] != jxl.format.Colour.UNKNOWN) {
				min = d;
				nearest = colours[i];
			}
		}
		return nearest;
	}

	public int getBegX() {
		return getDataDeal().getBegX();
	}

	public int getBegY() {
		return getDataDeal().getBegY();
	}

	/**
	 * Description: 用于拖动选择时取行索引，超过表体高度时返回最后一行。
	 * 
	 * @param y
	 * @return
	 */
	public int getDragIndexInVector(int y) {
		int index = -1;
		for (int i = 0; i < dataDeal.getTableRowSet().size(); i++) {
			if (y >= getY(i) && y < getY(i) + ((TableRow) dataDeal.getTableRowSet().get(i)).getChangeRow() * dataDeal.getBaseRowHeight()) {
				return i;
			}
		}
		if (y >= this.getTableBodyHeight()) {// 因为超过了表格体高度了,所以指向最后一个单元格。
			index = dataDeal.getTableRowSet().size() - 1;
		}
		return index;
	}

	/**
	 * 
	 * <p>
	 * 删除焦点单元格的那一行
	 * </p>
	 */
	public void delSelectRow() {
		if (index != -1) {
			List vec = dataDeal.getTableBodyData();
			vec.remove(index);// 删除数据对象
			dataDeal.getTableRowSet().remove(index);// 根据行索引删除位置
			dataDeal.updateSerialCol();
			// With frozen columns (a non-empty end code), the table module is repainted too.
			if (!this.scrollPanel.getEndCode().equals("")) {
				this.scrollPanel.getTableModule().repaint();
			}
			this.scrollPanel.getVerticalScrollBar().setValue(getRelativeHeight(index - 1) + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight());
			index = -1;
		}
	}

	/**
	 * 
	 * <p>
	 * 删除当前选中的记录行
	 * </p>
	 * 
	 */
	public void delSelectRows() {
		int[] sels = this.getSelectedRows();
		for (int i = 0; i < sels.length; i++) {
			int row = sels[i] - i;
			// An index already past the end stops the loop and returns before the serial column is
			// renumbered.
			if (row >= dataDeal.getTableRowSet().size() || row < 0) { // 如果已经删除了
				return;
			}
			List vec = dataDeal.getTableBodyData();
			vec.remove(row);
			dataDeal.getTableRowSet().remove(row);
		}
		dataDeal.updateSerialCol();
		index = -1;
	}

	/**
	 * 
	 * <p>
	 * 删除指定行
	 * </p>
	 * 
	 * @param row
	 */
	public void delOneRow(int row) {
		if (row >= dataDeal.getTableRowSet().size() || row < 0) {// 行号超出范围时不处理
			return;
		}
		List vec = dataDeal.getTableBodyData();
		vec.remove(row);
		dataDeal.getTableRowSet().remove(row);// 根据行索引删除位置
		dataDeal.updateSerialCol();
		this.scrollPanel.getVerticalScrollBar().setValue(getRelativeHeight(row - 1) + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight());
		index = -1;
	}

	public int getSelectedRow() {
		return getCurrentRowIndex();
	}

	/**
	 * 返回所有被选择行(id)
	 * 
	 * @return
	 */
	public int[] getSelectedRows() {
		return getCurrentRows();
	}

	public int getSelectedCol() {
		return getCurrentColIndex();
	}

	public String getSelectedColCode() {
		return getCurrentColCode();
	}

	/**
	 * 设置唯一的选中行
	 */
	public void setSelectIndex(int selRow) {
		if (!(selRow < 0 || selRow >= getDataDeal().getRowNums())) {
			index = selRow;
			indexs.clear();
			indexs.add(String.valueOf(index));
		}
	}

	public int getSelectedColIndex() {
		return getColNo(this.codeName);
	}

	/**
	 * Column -1 gives an empty code, which clears the focus column.
	 */
	public void setSelectedColIndex(int colIndex) {
		this.codeName = getColCode(colIndex);
	}

	/**
	 * 
	 * <p>
	 * 为表格加一行，根据表格中的第一个数据对象的类新建对象
	 * </p>
	 */
	public void addOneRow() {
		List obj = dataDeal.getTableBodyData();
		if (obj == null || obj.isEmpty())
			return;
		try {
			Object objClass = obj.get(0).getClass().newInstance();
			obj.add(objClass);
			dataDeal.addOneTableRowSet(dataDeal.getTableRowSet().size());
			dataDeal.updateSerialCol();
			this.scrollPanel.getVerticalScrollBar().setValue(getRelativeHeight(obj.size() - 1) + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("增加一行(新增对象)时出错：").append(e.toString()).toString());
		}
		// Clears DataDeal's empty flag whenever this point is reached, including after a caught
		// failure.
		if (this.getDataDeal().isEmpty()) {
			dataDeal.setEmpty(false);
		}
	}

	/**
	 * 
	 * <p>
	 * 在末尾增加一行，使用指定的数据对象
	 * </p>
	 * 
	 * @param dto
	 *            数据对象
	 */
	public void addOneRow(Object dto) {
		List obj = dataDeal.getTableBodyData();
		try {
			obj.add(dto);
			dataDeal.addOneTableRowSet(dataDeal.getTableRowSet().size());
			dataDeal.updateSerialCol();
			this.scrollPanel.getVerticalScrollBar().setValue(getRelativeHeight(obj.size() - 1) + dataDeal.getTemplete_th().getHeight() - dataDeal.getBaseRowHeight());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("增加一行(新增对象)时出错：").append(e.toString()).toString());
		}
		if (this.getDataDeal().isEmpty()) {
			dataDeal.setEmpty(false);
		}
	}

	/**
	 * 
	 * <p>
	 * 在焦点单元格前插入一行，数据对象按第一个数据对象的类新建
	 * </p>
	 */
	public void insertOneRow() {
		if (index == -1)
			return;
		List obj = dataDeal.getTableBodyData();
		try {
			Object objClass = obj.get(0).getClass().newInstance();
			obj.add(index, objClass);
			dataDeal.addOneTableRowSet(index);
			dataDeal.updateSerialCol();
		} catch (Exception e) {
			System.out.println(new StringBuffer("插入一行(新增对象)时出错：").append(e.toString()).toString());
		}
	}

	/**
	 * 
	 * <p>
	 * 在焦点单元格前插入一行，使用指定的数据对象
	 * </p>
	 */
	public void insertOneRow(Object dto) {
		if (index == -1)
			return;
		List obj = dataDeal.getTableBodyData();
		try {
			obj.add(index, dto);
			dataDeal.addOneTableRowSet(index);
			dataDeal.updateSerialCol();
		} catch (Exception e) {
			System.out.println(new StringBuffer("插入一行(新增对象)时出错：").append(e.toString()).toString());
		}
	}

	/**
	 * 
	 * <p>
	 * 在指定行前插入一行，使用指定的数据对象
	 * </p>
	 */
	public void insertOneRow(int row, Object dto) {
		if (row == -1 || row >= getTableData().size())
			return;
		List obj = dataDeal.getTableBodyData();
		try {
			obj.add(row, dto);
			dataDeal.addOneTableRowSet(row);
			dataDeal.updateSerialCol();
		} catch (Exception e) {
			System.out.println(new StringBuffer("插入一行(新增对象)时出错：").append(e.toString()).toString());
		}
	}

	/**
	 * 
	 * <p>
	 * 根据对应的列码的字段名查找列号，如果没有则返回-1
	 * </p>
	 * 
	 * @param fieldName
	 * @return
	 */
	public int getColIndexByFieldName(String fieldName) {
		return dataDeal.getColIndexByFieldName(fieldName);
	}

	/**
	 * 
	 * <p>
	 * 将表格中的列集合隐藏，列以列名集合传进去
	 * </p>
	 */
	public void hideCols(ArrayList fieldNames) {
		ArrayList colIndex = new ArrayList();
		for (int i = 0; i < fieldNames.size(); i++) {
			colIndex.add(String.valueOf(this.getColIndexByFieldName((String) fieldNames.get(i))));
		}
		dataDeal.getTemplete_th().setVCol(colIndex);
		reFresh();
	}

	/**
	 * 
	 * <p>
	 * 将表格中的列集合隐藏，列以从0开始的列索引集合传进去
	 * </p>
	 */
	public void hideCols(Vector colIndexs) {
		dataDeal.getTemplete_th().setVCol(colIndexs);
		reFresh();
	}

	/**
	 * 
	 * <p>
	 * 隐藏指定表头,以指定的列codeName来指明
	 * </p>
	 * 
	 * @param fieldName
	 *            列码字段名
	 */
	public void hideCol(String fieldName) {
		ArrayList colIndex = new ArrayList();
		colIndex.add(String.valueOf(this.getColIndexByFieldName(fieldName)));
		dataDeal.getTemplete_th().setVCol(colIndex);
		reFresh();
	}

	/**
	 * 
	 * <p>
	 * 隐藏指定列，以指定的列index来指明
	 * </p>
	 * 
	 * @param colIndex
	 *            列编号，从0开始编号
	 */
	public void hideCol(int colIndex) {
		ArrayList col = new ArrayList();
		col.add(String.valueOf(colIndex));
		dataDeal.getTemplete_th().setVCol(col);
		reFresh();
	}

	/**
	 * 
	 * <p>
	 * 设置是否显示序列号。
	 * </p>
	 * <p>
	 * 如果设置了，即软隐藏了序列号列，而非传统意义上的从视觉上删除了这一列。
	 * </p>
	 * 
	 * @param isHide
	 */
	public void hideSerialNum(boolean isHide) {
		ArrayList serialCol = new ArrayList();
		isShowSerialNum = !isHide;
		if (isHide) {
			serialCol.add(String.valueOf(this.getColIndexByFieldName(dataDeal.getSerialNumCode())));
		}
		dataDeal.getTemplete_th().setVCol(serialCol);
	}

	/**
	 * @return 得到序列号ThNode
	 */
	public ThNode getSerialNode() {
		if (serialNode == null) {
			serialNode = this.getColNode(dataDeal.getSerialNumCode());
		}
		return serialNode;
	}

	/**
	 * 
	 * <p>
	 * 判断此列是否可以编辑,序列号列和unEditorable中的列不可编辑
	 * </p>
	 * 
	 * @param codeName
	 *            目前列码字段名
	 * @return
	 */
	private boolean isEditor(String codeName) {
		if (codeName.equals(dataDeal.getSerialNumCode()))
			return false;
		if (unEditorable == null || unEditorable.length == 0) {
			return true;
		} else {
			for (int i = 0; i < unEditorable.length; i++) {
				if (unEditorable[i].trim().equals(codeName.trim()) || unEditorable[i].trim().equals(Constructor.changeValue(codeName.trim()))) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * 
	 * <p>
	 * 将焦点单元格向左移动到前一个可编辑的列
	 * </p>
	 */
	public void leftMove() {
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return;
		int colIndex = dataDeal.getTh_col_Nodes().indexOf(this.getColNode(this.codeName));
		while (colIndex > 0) {
			if (isEditor(((ThNode) dataDeal.getTh_col_Nodes().get(colIndex - 1)).getCode())) {
				this.codeName = ((ThNode) dataDeal.getTh_col_Nodes().get(colIndex - 1)).getCode();
				return;
			}
			colIndex--;
		}
		if (colIndex == 0 && isEditor(((ThNode) dataDeal.getTh_col_Nodes().get(colIndex)).getCode())) {
			this.codeName = ((ThNode) dataDeal.getTh_col_Nodes().get(colIndex)).getCode();
			return;
		}
		return;

	}

	/**
	 * 
	 * <p>
	 * 将焦点单元格向右移动到下一个可编辑的列
	 * </p>
	 */
	public void rightMove() {
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return;
		int colIndex = dataDeal.getTh_col_Nodes().indexOf(getColNode(this.codeName));
		while (colIndex < dataDeal.getTh_col_Nodes().size() - 1) {
			colIndex++;
			if (isEditor(((ThNode) dataDeal.getTh_col_Nodes().get(colIndex)).getCode())) {
				this.codeName = ((ThNode) dataDeal.getTh_col_Nodes().get(colIndex)).getCode();
				break;
			}
		}
		if (colIndex == dataDeal.getTh_col_Nodes().size() - 1 && isEditor(((ThNode) dataDeal.getTh_col_Nodes().get(colIndex)).getCode())) {
			this.codeName = ((ThNode) dataDeal.getTh_col_Nodes().get(colIndex)).getCode();
			return;
		}
		return;

	}

	/**
	 * <p>
	 * 将焦点单元格向上移动一格
	 * </p>
	 * 
	 */
	public void upMove() {
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return;
		if (index > 0) {
			index--;
		}
	}

	/**
	 * <p>
	 * 将焦点单元格向下移动一格
	 * </p>
	 * 
	 */
	public void downMove() {
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return;
		if (index < dataDeal.getTableBodyData().size() - 1) {
			index++;
		}
	}

	/**
	 * <p>
	 * 将焦点单元格向下移动一格，到最后一行时移到下一列的第一行
	 * </p>
	 * 
	 */
	public void udcircleMove() {
		ArrayList th_col_Nodes = dataDeal.getTh_col_Nodes();
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return;
		if (index < dataDeal.getTableBodyData().size() - 1) { // 如果编辑的行不是最后一行那么行码加一
			index++;
		} else {
			if (index == dataDeal.getTableBodyData().size() - 1) { // 如果编辑的行是最后一行那么列码加一
				for (int i = 0; i < th_col_Nodes.size(); i++) {
					ThNode node = (ThNode) th_col_Nodes.get(i);
					if (node.isSelf(this.codeName)) {
						int colIndex = th_col_Nodes.indexOf(node);
						if (colIndex < th_col_Nodes.size() - 1) {
							this.codeName = ((ThNode) th_col_Nodes.get(colIndex + 1)).getCode();
							index = 0;
							return;
						}
						if (colIndex == th_col_Nodes.size() - 1) {
							this.codeName = ((ThNode) th_col_Nodes.get(0)).getCode();
							index = 0;
						}
					}
				}
			}
		}
	}

	/**
	 * <p>
	 * 将焦点单元格向右移动到下一个可编辑的列，到最后一列时移到下一行的第一个可编辑列
	 * </p>
	 * 
	 */
	public void lrcircleMove() {
		ArrayList th_col_Nodes = dataDeal.getTh_col_Nodes();
		if (index == -1 || codeName.equals("")) // 如果当前没选中任何单元格，直接跳过出去了
			return;
		int colIndex = th_col_Nodes.indexOf(getColNode(this.codeName));
		while (colIndex < th_col_Nodes.size() - 1) { // 如果焦点列不是最后一列那么列码加一
			colIndex++;
			if (isEditor(((ThNode) th_col_Nodes.get(colIndex)).getCode())) {
				this.codeName = ((ThNode) th_col_Nodes.get(colIndex)).getCode();
				return;
			}
		}
		if (colIndex == th_col_Nodes.size() - 1) { // 如果焦点列是最后一列那么行码加一
			index++;
			if (index > dataDeal.getTableBodyData().size() - 1) {
				index = 0;
			}
			for (int i = 0; i < th_col_Nodes.size(); i++) {
				ThNode node = (ThNode) th_col_Nodes.get(i);
				if (isEditor(node.getCode())) {
					this.codeName = node.getCode();
					return;
				}
			}
		}
	}

	/**
	 * 
	 * <p>
	 * 获取指定模板的宽度
	 * </p>
	 * 
	 * @param templete_id
	 * @return
	 */
	public int getTempleteWidth(int templete_id) {
		return dataDeal.getTempleteWidth(templete_id);
	}

	/**
	 * 
	 * <p>
	 * 获取指定模板的高度
	 * </p>
	 * 
	 * @param templete_id
	 * @return
	 */
	public int getTempleteHeight(int templete_id) {
		return dataDeal.getTempleteHeight(templete_id);
	}

	public int getTemplete_id() {
		return dataDeal.getTemplete_id();
	}

	public int getChangeTemplete_id() {
		return dataDeal.getChangeTemplete_id();
	}

	/**
	 * 
	 * @return 当前焦点的行号
	 */
	public int getCurrentRowIndex() {
		return index;
	}

	/**
	 * 获取所选区域行编号(id)
	 * 
	 * @return
	 */
	public int[] getCurrentRows() {
		int[] rows = new int[indexs.size()];
		for (int i = 0; i < indexs.size(); i++) {
			rows[i] = CommonTools.stringToInt(indexs.get(i).toString());
		}
		Arrays.sort(rows);
		return rows;
	}

	/**
	 * 
	 * @return 当前焦点的列号
	 */
	public int getCurrentColIndex() {
		// -1 when codeName matches no column node.
		ThNode node = this.getColNode(codeName);
		if (node == null) {
			return -1;
		} else {
			return dataDeal.getTh_col_Nodes().indexOf(node);
		}
	}

	/**
	 * 
	 * @return 当前焦点的列码
	 */
	public String getCurrentColCode() {
		return codeName;
	}

	/**
	 * 
	 * @return 当前焦点列字头
	 */
	public ThNode getCurrentColNode() {
		if (CommonTools.trim(codeName).equals("") || index == -1) {
			return null;
		} else {
			return getColNode(codeName);
		}
	}

	/**
	 * @return 当前单元格的位置
	 */
	public Rectangle getCurrentRect() {
		if (CommonTools.trim(codeName).equals("") || index == -1) {
			return null;
		} else {
			return getCellRect(codeName, index);
		}
	}

	/**
	 * Description: 取当前的编辑单元格的值 1、 如果column 是序列号， 则直接返回行号 2、 如果是pojo 返回正常值。
	 * 
	 * @return
	 */
	public String getCurrentEditorValue() {
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return "";
		List obj = dataDeal.getTableBodyData();
		Object objClass = obj.get(index);
		Object fieldValue = null;
		int serialName = index + 1;
		if (dataDeal.getSerialNumCode().equals(codeName)) {
			return String.valueOf(serialName);
		}
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(codeName);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
			} catch (Exception e1) {
				try {
					fieldValue = Constructor.getFieldValue(objClass, codeName);
				} catch (Exception nme) {
					System.out.println(new StringBuffer("获取单元格数据时出错: ").append(ex.toString()).toString());
				}
				return (fieldValue != null) ? fieldValue.toString() : "";
			}
		}
		try {
			fieldValue = Constructor.getFieldValue(objClass, field);
		} catch (Exception ex) {
			try {
				fieldValue = field.get(objClass);
			} catch (Exception ex1) {
				System.out.println(new StringBuffer("属性'").append(Constructor.changeValue(codeName)).append("'为私有变量,且没有提供get方法,不能访问").toString());
				System.out.println(new StringBuffer("或者属性'").append(codeName).append("'为私有变量,且没有提供get方法,不能访问").toString());
				System.out.println(new StringBuffer("请修改类:").append(objClass.getClass().getName()).toString());
			}
		}
		String value = "";
		if (fieldValue instanceof String)
			value = (fieldValue == null) ? "" : (String) fieldValue;
		if (fieldValue instanceof Integer)
			value = (fieldValue == null) ? "" : String.valueOf(((Integer) fieldValue).intValue());
		if (fieldValue instanceof Float)
			value = (fieldValue == null) ? "" : String.valueOf(((Float) fieldValue).floatValue());
		if (fieldValue instanceof Double)
			value = (fieldValue == null) ? "" : String.valueOf(((Double) fieldValue).doubleValue());
		if (fieldValue instanceof Timestamp)
			value = (fieldValue == null) ? "" : fieldValue.toString();

		return value;
	}

	/**
	 * Same lookup as getCurrentEditorValue but returns the raw object. The serial column still
	 * yields a String, and having no focus yields "" rather than null.
	 */
	public Object getCurrentValue() {
		if (index == -1 || codeName.equals("")) // 没有焦点单元格时直接返回
			return "";
		List obj = dataDeal.getTableBodyData();
		Object objClass = obj.get(index);
		Object fieldValue = null;
		int serialName = index + 1;
		if (dataDeal.getSerialNumCode().equals(codeName)) {
			return String.valueOf(serialName);
		}
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(codeName);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
			} catch (Exception e1) {
				try {
					fieldValue = Constructor.getFieldValue(objClass, codeName);
				} catch (Exception nme) {
					System.out.println(new StringBuffer("获取单元格数据时出错: ").append(ex.toString()).toString());
				}
				return (fieldValue != null) ? fieldValue : null;
			}
		}
		try {
			fieldValue = Constructor.getFieldValue(objClass, field);
		} catch (Exception ex) {
			try {
				fieldValue = field.get(objClass);
			} catch (Exception ex1) {
				System.out.println(new StringBuffer("属性'").append(Constructor.changeValue(codeName)).append("'为私有变量,且没有提供get方法,不能访问").toString());
				System.out.println(new StringBuffer("或者属性'").append(codeName).append("'为私有变量,且没有提供get方法,不能访问").toString());
				System.out.println(new StringBuffer("请修改类:").append(objClass.getClass().getName()).toString());
			}
		}
		return fieldValue;
	}

	/**
	 * Reads colCode from the focus row, so it needs index != -1.
	 */
	public Object getValue(String colCode) {
		List obj = dataDeal.getTableBodyData();
		Object objClass = obj.get(index);
		Object fieldValue = null;
		int serialName = index + 1;
		if (dataDeal.getSerialNumCode().equals(colCode)) {
			return String.valueOf(serialName);
		}
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(colCode);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(colCode));
			} catch (Exception e1) {
				try {
					fieldValue = Constructor.getFieldValue(objClass, colCode);
				} catch (Exception nme) {
					System.out.println(new StringBuffer("获取单元格数据时出错: ").append(ex.toString()).toString());
				}
				return (fieldValue != null) ? fieldValue : null;
			}
		}
		try {
			fieldValue = Constructor.getFieldValue(objClass, field);
		} catch (Exception ex) {
			try {
				fieldValue = field.get(objClass);
			} catch (Exception ex1) {
				System.out.println(new StringBuffer("属性'").append(Constructor.changeValue(colCode)).append("'为私有变量,且没有提供get方法,不能访问").toString());
				System.out.println(new StringBuffer("或者属性'").append(colCode).append("'为私有变量,且没有提供get方法,不能访问").toString());
				System.out.println(new StringBuffer("请修改类:").append(objClass.getClass().getName()).toString());
			}
		}
		return fieldValue;
	}

	/**
	 * 
	 * <p>
	 * 获取对应单元格的数据
	 * </p>
	 * 
	 * @param row
	 *            当前行号
	 * @param col
	 *            列号
	 * @return 格式化的字符串
	 */
	public Object getValueAt(int row, int col) {
		int index = row;
		String colCode = getDataDeal().getColCode(col);
		List obj = dataDeal.getTableBodyData();
		Object objClass = obj.get(index);
		Object fieldValue = null;
		int serialName = index + 1;
		if (dataDeal.getSerialNumCode().equals(colCode)) {
			return String.valueOf(serialName);
		}
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(colCode);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(colCode));
			} catch (Exception ex1) {
			}
		}
		try {
			fieldValue = Constructor.getFieldValue(objClass, colCode);
		} catch (Exception ex) {
			try {
				fieldValue = Constructor.getFieldValue(objClass, field);
			} catch (Exception ex1) {
				try {
					fieldValue = field.get(objClass);
				} catch (Exception ex2) {
					System.out.println(new StringBuffer("属性'").append(Constructor.changeValue(colCode)).append("'为私有变量,且没有提供get方法,不能访问").toString());
					System.out.println(new StringBuffer("或者属性'").append(colCode).append("'为私有变量,且没有提供get方法,不能访问").toString());
					System.out.println(new StringBuffer("请修改类:").append(objClass.getClass().getName()).toString());
				}
			}
		}
		Object value = "";
		if (fieldValue instanceof String)
			value = (fieldValue == null) ? "" : (String) fieldValue;
		if (fieldValue instanceof Integer)
			value = (fieldValue == null) ? "" : String.valueOf(((Integer) fieldValue).intValue());
		if (fieldValue instanceof Float)
			value = (fieldValue == null) ? "" : String.valueOf(((Float) fieldValue).floatValue());
		if (fieldValue instanceof Double)
			value = (fieldValue == null) ? "" : String.valueOf(((Double) fieldValue).doubleValue());
		if (fieldValue instanceof Timestamp)
			value = (fieldValue == null) ? "" : fieldValue.toString();
		if (fieldValue instanceof Icon)
			value = "";
		ThNode node = this.getColNode(getColCode(col));
		if (node.getTypeDef() == 1 && fieldValue instanceof Timestamp) { // 日期格式
			String df = node.getDateFormat();
			value = DateTimeDeal.timestampToStr((Timestamp) fieldValue, df);
		}
		if (node.getTypeDef() == 2) { // 数字格式
			String df = node.getDateFormat();
			value = BigDecimalFormat.getBigDecimalFormatValue(value.toString(), df);
		}
		return value;
	}

	/**
	 * Same as getValueAt(int, int) but addressed by column code.
	 */
	public Object getValueAt(int row, String colCode) {
		int index = row;
		List obj = dataDeal.getTableBodyData();
		Object objClass = obj.get(index);
		Object fieldValue = null;
		int serialName = index + 1;
		if (dataDeal.getSerialNumCode().equals(colCode)) {
			return String.valueOf(serialName);
		}
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(colCode);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(colCode));
			} catch (Exception ex1) {
			}
		}
		try {
			fieldValue = Constructor.getFieldValue(objClass, colCode);
		} catch (Exception ex) {
			try {
				fieldValue = Constructor.getFieldValue(objClass, field);
			} catch (Exception ex1) {
				try {
					fieldValue = field.get(objClass);
				} catch (Exception ex2) {
					System.out.println(new StringBuffer("属性'").append(Constructor.changeValue(colCode)).append("'为私有变量,且没有提供get方法,不能访问").toString());
					System.out.println(new StringBuffer("或者属性'").append(colCode).append("'为私有变量,且没有提供get方法,不能访问").toString());
					System.out.println(new StringBuffer("请修改类:").append(objClass.getClass().getName()).toString());
				}
			}
		}
		Object value = "";
		if (fieldValue instanceof String)
			value = (fieldValue == null) ? "" : (String) fieldValue;
		if (fieldValue instanceof Integer)
			value = (fieldValue == null) ? "" : String.valueOf(((Integer) fieldValue).intValue());
		if (fieldValue instanceof Float)
			value = (fieldValue == null) ? "" : String.valueOf(((Float) fieldValue).floatValue());
		if (fieldValue instanceof Double)
			value = (fieldValue == null) ? "" : String.valueOf(((Double) fieldValue).doubleValue());
		if (fieldValue instanceof Timestamp)
			value = (fieldValue == null) ? "" : fieldValue.toString();
		if (fieldValue instanceof Icon)
			value = "";
		ThNode node = this.getColNode(colCode);
		if (node.getTypeDef() == 1 && fieldValue instanceof Timestamp) { // 日期格式
			String df = node.getDateFormat();
			value = DateTimeDeal.timestampToStr((Timestamp) fieldValue, df);
		}
		if (node.getTypeDef() == 2) { // 数字格式
			String df = node.getDateFormat();
			value = BigDecimalFormat.getBigDecimalFormatValue(value.toString(), df);
		}
		return value;
	}

	/**
	 * 
	 * <p>
	 * 为指定行，对应的列，set新的值进去，只针对POJO的激活模式，即为javaBean对象的相应属性set值
	 * </p>
	 */
	public void modifyValue(int index, int col, Object value) {
		Vector obj = dataDeal.getTableBodyData();
		ThNode node = (ThNode) dataDeal.getTh_col_Nodes().get(col);
		Object objClass = obj.get(index);
		if ("".equals(value) && clearNumberValue(objClass, node.getCode())) {
			return;
		}
		Field field = null;
		String codeName = node.getCode();
		try {
			field = objClass.getClass().getDeclaredField(codeName);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
			} catch (Exception e1) {
				try {
					Constructor.setFieldValue(objClass, codeName, value); // 当是扩展的对象时
					return;
				} catch (Exception ex1) {
					System.out.println(new StringBuffer("修改列").append(codeName).append("时,你没有提供").append(Constructor.setMethodName(codeName)).toString());
				}
			}
		}
		if (field != null) {
			String typeName = field.getType().getName();
			Class stringClass = String.class;
			if (typeName.equals(stringClass.getName())) {
				value = value.toString();
			}

			String integerTypeName = field.getType().getName();
			Class integerClass = Integer.class;
			if (integerTypeName.equals(integerClass.getName())) {
				value = Integer.valueOf(value.toString());
			}
			if (field.getType().getName().equals("int")) {
				try {
					value = Integer.valueOf((value.toString().equals("")) ? "0" : value.toString());
				} catch (Exception ex2) {
					return;
				}
			}

			String floatTypeName = field.getType().getName();
			Class floatClass = Float.class;
			if (floatTypeName.equals(floatClass.getName())) {
				value = Float.valueOf(value.toString());
			}

			String doubleTypeName = field.getType().getName();
			Class doubleClass = Double.class;
			if (doubleTypeName.equals(doubleClass.getName())) {
				value = Double.valueOf(value.toString());
			}

			String timestampTypeName = field.getType().getName();
			Class timestampClass = Timestamp.class;
			if (timestampTypeName.equals(timestampClass.getName())) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					value = new Timestamp(sdf.parse(value.toString()).getTime());
				} catch (Exception e) {
					System.out.println("你输入的时间格式不对");
					System.out.println(new StringBuffer("修改单元格数据时: ").append(e.toString()).toString());
				}
			}
		}
		// A direct set that fails, for example on a private field, falls back to
		// Constructor.setFieldValue.
		try {
			if (value != null) {
				field.set(objClass, value);
			}
		} catch (Exception ex) {
			Constructor.setFieldValue(objClass, field, value);
		}
	}

	/**
	 * 
	 * <p>
	 * 为指定行，对应的列码，set新的值进去，只针对POJO的激活模式，即为javaBean对象的相应属性set值
	 * </p>
	 */
	public void modifyValue(int index, String code, Object value) {
		Vector obj = dataDeal.getTableBodyData();
		int col = getColNo(code);
		ThNode node = (ThNode) dataDeal.getTh_col_Nodes().get(col);
		Object objClass = obj.get(index);
		Field field = null;
		String codeName = node.getCode();
		try {
			field = objClass.getClass().getDeclaredField(codeName);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
			} catch (Exception e1) {
				try {
					Constructor.setFieldValue(objClass, codeName, value); // 当是扩展的对象时
					return;
				} catch (Exception ex1) {
					System.out.println(new StringBuffer("修改列").append(codeName).append("时,你没有提供").append(Constructor.setMethodName(codeName)).toString());
				}
			}
		}
		if (field != null) {
			String typeName = field.getType().getName();
			Class stringClass = String.class;
			if (typeName.equals(stringClass.getName())) {
				value = value.toString();
			}

			String integerTypeName = field.getType().getName();
			Class integerClass = Integer.class;
			if (integerTypeName.equals(integerClass.getName())) {
				value = Integer.valueOf(value.toString());
			}
			if (field.getType().getName().equals("int")) {
				try {
					value = Integer.valueOf((value.toString().equals("")) ? "0" : value.toString());
				} catch (Exception ex2) {
					return;
				}
			}

			String floatTypeName = field.getType().getName();
			Class floatClass = Float.class;
			if (floatTypeName.equals(floatClass.getName())) {
				value = Float.valueOf(value.toString());
			}

			String doubleTypeName = field.getType().getName();
			Class doubleClass = Double.class;
			if (doubleTypeName.equals(doubleClass.getName())) {
				value = Double.valueOf(value.toString());
			}

			String timestampTypeName = field.getType().getName();
			Class timestampClass = Timestamp.class;
			if (timestampTypeName.equals(timestampClass.getName())) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					value = new Timestamp(sdf.parse(value.toString()).getTime());
				} catch (Exception e) {
					System.out.println("你输入的时间格式不对");
					System.out.println(new StringBuffer("修改单元格数据时: ").append(e.toString()).toString());
				}
			}
		}
		try {
			if (value != null) {
				field.set(objClass, value);
			}
		} catch (Exception ex) {
			Constructor.setFieldValue(objClass, field, value);
		}
	}

	/**
	 * 
	 * <p>
	 * 返回列码为colcode的列号
	 * </p>
	 * 
	 * @param colcode
	 * @return
	 */
	public int getColNo(String colcode) {
		ThNode node = this.getColNode(colcode);
		if (node == null) {
			return -1;
		} else {
			return dataDeal.getTh_col_Nodes().indexOf(node);
		}
	}

	/**
	 * 
	 * <p>
	 * 返回列号为colno的列码。
	 * </p>
	 * 
	 * @param colno
	 * @return
	 */
	public String getColCode(int colno) {
		// -1 gives ""; other out-of-range numbers throw from the list.
		if (colno == -1)
			return "";
		return ((ThNode) dataDeal.getTh_col_Nodes().get(colno)).getCode();
	}

	/**
	 * 
	 * <p>
	 * 获取需要填充到满一页返回的行数，考虑到缩放比例与行高的关系。
	 * </p>
	 * 
	 * @return
	 */
	public int getFillBaseRowNums() {
		double scale = this.getPrintBorder().width * 1.0 / this.getTableWidth();
		if (scale > 1) {
			scale = 1;
		}
		this.getDataDeal().setScale(scale);
		int rowNums = this.getDataDeal().getFillBaseRowNums();
		this.getDataDeal().setScale(1);
		return rowNums;
	}

	/**
	 * 设置当前亮显行的背景颜色
	 */
	public void setSelectedRowBackGround(Color selectRowBackColor) {
		this.selectRowBackColor = selectRowBackColor;
	}

	/**
	 * 设置亮显标志，0用于输入显示,1用于行亮显
	 */
	public void setLightFlag(int lightFlag) {
		this.lightFlag = lightFlag;
	}

	/**
	 * Description: 突出显示指定单元格
	 * 
	 * @param lightColor
	 * @param g
	 */
	public void fillSelectedCell(Color lightColor, Graphics g, Rectangle rect) {
		if (index == -1) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		Composite oldac = g2.getComposite();
		AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f);
		g2.setComposite(ac);
		g2.setColor(lightColor);
		g2.fillRect(rect.x, rect.y, rect.width, rect.height);
		g2.setComposite(oldac);
	}

	/**
	 * 
	 * <p>
	 * 为当前行，对应的列名，set新的值进去，只针对POJO的激活模式，即为javaBean对象的相应属性set值
	 * </p>
	 */
	public void modifyValue(Object value) {
		if (index == -1 || codeName.equals("") || dataDeal.getSerialNumCode().equals(codeName)) // 没有焦点单元格或为序列号列时直接返回
			return;
		Vector obj = dataDeal.getTableBodyData();
		Object objClass = obj.get(index);
		if ("".equals(value) && clearNumberValue(objClass, codeName)) {
			return;
		}
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(codeName);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
			} catch (Exception e1) {
				try {
					Constructor.setFieldValue(objClass, codeName, value); // 当是扩展的对象时
					return;
				} catch (Exception ex1) {
					System.out.println(new StringBuffer("修改列").append(codeName).append("时,你没有提供").append(Constructor.setMethodName(codeName)).toString());
				}
			}
		}
		if (field != null) {
			String typeName = field.getType().getName();
			Class stringClass = String.class;
			if (typeName.equals(stringClass.getName())) {
				value = value.toString();
			}

			String integerTypeName = field.getType().getName();
			Class integerClass = Integer.class;
			if (integerTypeName.equals(integerClass.getName())) {
				value = Integer.valueOf(value.toString());
			}
			if (field.getType().getName().equals("int")) {
				try {
					value = Integer.valueOf((value.toString().equals("")) ? "0" : value.toString());
				} catch (Exception ex2) {
					return;
				}
			}

			String floatTypeName = field.getType().getName();
			Class floatClass = Float.class;
			if (floatTypeName.equals(floatClass.getName())) {
				value = Float.valueOf(value.toString());
			}

			String doubleTypeName = field.getType().getName();
			Class doubleClass = Double.class;
			if (doubleTypeName.equals(doubleClass.getName())) {
				value = Double.valueOf(value.toString());
			}

			String timestampTypeName = field.getType().getName();
			Class timestampClass = Timestamp.class;
			if (timestampTypeName.equals(timestampClass.getName())) {
				ThNode node = getColNode(codeName);// 日期格式的格按它显示的格式读入
				SimpleDateFormat sdf = new SimpleDateFormat(node.getTypeDef() == 1 ? node.getDateFormat() : "yyyy-MM-dd HH:mm:ss");
				try {
					value = new Timestamp(sdf.parse(value.toString()).getTime());
				} catch (Exception e) {
				}
			}
		}
		try {
			if (value != null) {
				field.set(objClass, value);
			}
		} catch (Exception ex) {
			Constructor.setFieldValue(objClass, field, value);
		}
	}

	/**
	 * Description: 空字符串写入Integer、Float、Double属性时置为null，返回是否已处理
	 */
	private static boolean clearNumberValue(Object objClass, String codeName) {
		Field field = null;
		try {
			field = objClass.getClass().getDeclaredField(codeName);
		} catch (Exception ex) {
			try {
				field = objClass.getClass().getDeclaredField(Constructor.changeValue(codeName));
			} catch (Exception ex1) {
				return false;
			}
		}
		Class type = field.getType();
		if (type != Integer.class && type != Float.class && type != Double.class) {
			return false;
		}
		try {
			field.set(objClass, null);
		} catch (Exception ex) {
			Constructor.setFieldValue(objClass, field, null);
		}
		return true;
	}

	/** **************以下是程序内部接口********************** */
	/**
	 * Description: 重新设置默认循环刷新参数。
	 */
	private void reSetLoop() {
		begRowLoop = 0;
		begColLoop = 0;
		endRowLoop = dataDeal.getTableRowSet().size();
		endColLoop = dataDeal.getTh_col_Nodes().size();
		dragBegCol = -1;
		dragBegRow = -1;
		dragEndCol = -1;
		dragEndRow = -1;
	}

	private Graphics g = null;

	/**
	 * Description: 计算开始循环标志和结束循环标志
	 */
	private void countLoop() {
		// 列循环
		Rectangle rect = scrollPanel.getVisibleRect();
		int begColValue = scrollPanel.getHorizontalScrollBar().getValue();
		int endColValue = begColValue + rect.width;
		boolean isFound = false;
		for (int i = 0; i < dataDeal.getColNums(); i++) {
			if (dataDeal.getCellBegX(i) > begColValue && !isFound) {
				begColLoop = (i - 1 < 0) ? i : i - 1;
				isFound = true;
			}
			if (dataDeal.getCellBegX(i) > endColValue) {
				endColLoop = i + 1;
				break;
			}
		}
		// 判断行循环
		isFound = false;
		int begRowValue = scrollPanel.getVerticalScrollBar().getValue();
		int endRowValue = begRowValue + rect.height;
		for (int i = 0; i < dataDeal.getRowNums(); i++) {
			if (dataDeal.getCellBegY(i) > begRowValue && !isFound) {
				begRowLoop = (i - 1 < 0) ? i : i - 1;
				isFound = true;
			}
			if (dataDeal.getCellBegY(i) > endRowValue) {
				endRowLoop = i + 1;
				break;
			}
		}
		// The view counts as reaching the right end once it covers the start of the last column.
		if (scrollPanel.getHorizontalScrollBar().getValue() + rect.width >= dataDeal.getBegX() + dataDeal.getTableWidth()
				- dataDeal.getUnitWidth(getColCode(dataDeal.getColNums() - 1))) {
			endColLoop = dataDeal.getColNums();
		}
		if (scrollPanel.getVerticalScrollBar().getValue() + rect.height >= dataDeal.getTableBodyHeight()) {
			endRowLoop = dataDeal.getRowNums();
		}
	}

	/**
	 * The first paint after isCount stores its Graphics in DataDeal for text measurement (only
	 * when none is stored yet), resizes the canvas and computes translate from the frozen end
	 * code. Drawing then runs shifted by -translate in the order cells, drag highlight, selected
	 * rows, overlay, so the highlights lie on top.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (isCount) {
			if (dataDeal.getG() == null)
				dataDeal.setG(g);
			setScrollSize();
			isCount = false;
			if (!CommonTools.trim(this.getScrollTable().getEndCode()).equals("")) {
				translate = this.getDataDeal().getWidthFromFirstColToCol(this.getScrollTable().getEndCode()) + this.getDataDeal().getBegX();
			}
		}
		g.translate(-translate, 0);
		this.paintTableBodyCell(g);
		this.paintDragSelectCells(g);
		this.paintSelectedRow(g);
		if (draw != null) {
			draw.draw(g);
		}
		g.translate(translate, 0);
	}

	/**
	 * Paints every cell and the overlay without selection marks, ignoring the painted ranges.
	 */
	public void paintComponentAll(Graphics g) {
		g.translate(-translate, 0);
		this.paintTableBodyCellAll(g);
		if (draw != null) {
			draw.draw(g);
		}
		g.translate(translate, 0);
	}

	/**
	 * With merged cells and isForceDrawLimited false, every visible cell is checked. A cell
	 * outside the row range is painted only when it straddles the start y of begRowLoop or
	 * endRowLoop, and the same rule applies to columns, so merged cells reaching into the view
	 * from outside still show. Otherwise only the cells inside both ranges are painted.
	 */
	public void paintTableBodyCell(Graphics g) {
		if (this.getDataDeal().isMergin() && !isForceDrawLimited) {
			int rowNums = dataDeal.getRowNums();
			for (int i = 0; i < rowNums; i++) {
				TableRow tableRow = (TableRow) dataDeal.getTableRowSet().get(i);
				int colNums = dataDeal.getColNums();
				for (int j = 0; j < colNums; j++) {
					TableCell tableCell = (TableCell) tableRow.getTableCell(j);
					if (tableCell.isVisable()) {
						if (i < begRowLoop) {
							int y = dataDeal.getCellBegY(begRowLoop);
							int y1 = tableCell.getCellY();
							int y2 = y1 + tableCell.getCellHeight();
							if (y1 < y && y2 > y) {
								tableCell.paint(g);
							}
						} else if (i >= endRowLoop) {
							int y = dataDeal.getCellBegY(endRowLoop);
							int y1 = tableCell.getCellY();
							int y2 = y1 + tableCell.getCellHeight();
							if (y1 < y && y2 > y) {
								tableCell.paint(g);
							}
						} else {
							tableCell.paint(g);
						}
						if (j < begColLoop) {
							int x = dataDeal.getCellBegX(begColLoop);
							int x1 = tableCell.getCellX();
							int x2 = x1 + tableCell.getCellWidth();
							if (x1 < x && x2 > x) {
								tableCell.paint(g);
							}
						} else if (j >= endColLoop) {
							int x = dataDeal.getCellBegX(endColLoop);
							int x1 = tableCell.getCellX();
							int x2 = x1 + tableCell.getCellWidth();
							if (x1 < x && x2 > x) {
								tableCell.paint(g);
							}
						} else {
							tableCell.paint(g);
						}
					}
				}
			}
		} else {
			for (int i = begRowLoop; i < endRowLoop; i++) {
				TableRow tableRow = (TableRow) this.getDataDeal().getTableRowSet().get(i);
				for (int j = begColLoop; j < endColLoop; j++) {
					TableCell tableCell = (TableCell) tableRow.getTableCell(j);
					tableCell.paint(g);
				}
			}
		}
	}

	public void paintTableBodyCellAll(Graphics g) {
		int rowNums = dataDeal.getRowNums();
		int colNums = dataDeal.getColNums();
		for (int i = 0; i < rowNums; i++) {
			TableRow tableRow = (TableRow) this.getDataDeal().getTableRowSet().get(i);
			for (int j = 0; j < colNums; j++) {
				TableCell tableCell = (TableCell) tableRow.getTableCell(j);
				tableCell.paint(g);
			}
		}
	}

	/**
	 * Shades each visible cell inside the drag rectangle orange, in whichever direction it was
	 * dragged.
	 */
	public void paintDragSelectCells(Graphics g) {
		if (!this.isDrag || dragBegRow == -1 || dragEndRow == -1 || dragBegCol == -1 || dragEndCol == -1) {
			return;
		}
		if (dragBegRow <= dragEndRow) {
			for (int i = dragBegRow; i <= dragEndRow; i++) {
				TableRow tableRow = (TableRow) dataDeal.getTableRowSet().get(i);
				if (dragBegCol <= dragEndCol) {
					for (int j = dragBegCol; j <= dragEndCol; j++) {
						Rectangle rect = getCellRect(dataDeal.getColCode(j), i);
						TableCell tableCell = (TableCell) tableRow.getTableCell(j);
						if (tableCell.isVisable()) {
							this.fillSelectedCell(Color.ORANGE, g, rect); // 突出显示拖动选中的单元格
						}
					}
				} else {
					for (int j = dragEndCol; j <= dragBegCol; j++) {
						Rectangle rect = getCellRect(dataDeal.getColCode(j), i);
						TableCell tableCell = (TableCell) tableRow.getTableCell(j);
						if (tableCell.isVisable()) {
							this.fillSelectedCell(Color.ORANGE, g, rect); // 突出显示拖动选中的单元格
						}
					}
				}
			}
		} else {
			for (int i = dragEndRow; i <= dragBegRow; i++) {
				TableRow tableRow = (TableRow) dataDeal.getTableRowSet().get(i);
				if (dragBegCol <= dragEndCol) {
					for (int j = dragBegCol; j <= dragEndCol; j++) {
						Rectangle rect = getCellRect(dataDeal.getColCode(j), i);
						TableCell tableCell = (TableCell) tableRow.getTableCell(j);
						if (tableCell.isVisable()) {
							this.fillSelectedCell(Color.ORANGE, g, rect); // 突出显示拖动选中的单元格
						}
					}
				} else {
					for (int j = dragEndCol; j <= dragBegCol; j++) {
						Rectangle rect = getCellRect(dataDeal.getColCode(j), i);
						TableCell tableCell = (TableCell) tableRow.getTableCell(j);
						if (tableCell.isVisable()) {
							this.fillSelectedCell(Color.ORANGE, g, rect); // 突出显示拖动选中的单元格
						}
					}
				}
			}
		}
	}

	/**
	 * Clears every cell of the drag rectangle through modifyValue(i, j, ""). Numeric wrapper
	 * fields become null, int fields 0 and String fields "".
	 */
	public void delDragSelectCells() {
		if (!this.isDrag || dragBegRow == -1 || dragEndRow == -1 || dragBegCol == -1 || dragEndCol == -1) {
			return;
		}
		if (dragBegRow <= dragEndRow) {
			for (int i = dragBegRow; i <= dragEndRow; i++) {
				if (dragBegCol <= dragEndCol) {
					for (int j = dragBegCol; j <= dragEndCol; j++) {
						this.modifyValue(i, j, "");
					}
				} else {
					for (int j = dragEndCol; j <= dragBegCol; j++) {
						this.modifyValue(i, j, "");
					}
				}
			}
		} else {
			for (int i = dragEndRow; i <= dragBegRow; i++) {
				if (dragBegCol <= dragEndCol) {
					for (int j = dragBegCol; j <= dragEndCol; j++) {
						this.modifyValue(i, j, "");
					}
				} else {
					for (int j = dragEndCol; j <= dragBegCol; j++) {
						this.modifyValue(i, j, "");
					}
				}
			}
		}
	}

	/**
	 * Asks DataDeal to reset its page-to-cells map, which paintTableBody reads for each page.
	 */
	public void setPrintStatue() {
		dataDeal.reSetPageMapTableCells();
	}

	/**
	 * Page 0 gets the main header; later pages get the change header when one exists, and no
	 * header otherwise. The translate by -begX, -begY puts the header at the print origin and is
	 * undone afterwards.
	 */
	private void paintPrintHead(Graphics2D g2, int pageIndex) {
		if (pageIndex == 0) {
			g2.translate(-dataDeal.getBegX(), -dataDeal.getBegY());
			getTemplete_th().draw(g2);
			g2.translate(dataDeal.getBegX(), dataDeal.getBegY());
		} else if (getChangeTemplete_th() != null) {
			g2.translate(-dataDeal.getBegX(), -dataDeal.getBegY());
			getChangeTemplete_th().draw(g2);
			g2.translate(dataDeal.getBegX(), dataDeal.getBegY());
		}
	}

	/**
	 * 用于打印页码，按页码设置的对齐方式和位置(0:页顶)绘制
	 * 
	 * @param g
	 * @param pageIndex
	 */
	private void paintPageNums(Graphics2D g, int pageIndex) {
		if (dataDeal.getPageNumSet() == null)
			return;
		int w = (int) (getPrintBorder().getWidth() / getScale());// 消除缩放比例的影响
		int dh = 0;
		String pageNum = new StringBuffer("第 ").append(pageIndex + 1).append(" / (").append(dataDeal.getPagesCount()).append(") 页  示例软件公司").toString();
		switch (dataDeal.getPageNumSet().getAlgin()) {
		case 0: // 左对齐
			if (dataDeal.getPageNumSet().getPosition() == 0) {
				DrawSharp.drawLeftString(0, 0, w, getBaseRowHeight(), pageNum, g, g.getFontMetrics());
			} else {
				if (pageIndex == 0) {
					DrawSharp.drawLeftString(0, dataDeal.getTempleteHeadHeightPrint() + dataDeal.getVisiableBodyHeight(pageIndex + 1) - dh, w, getBaseRowHeight(), pageNum, g, g
							.getFontMetrics());
				} else {
					DrawSharp.drawLeftString(0, dataDeal.getChangeTempleteHeadHeightPrint() + dataDeal.getVisiableBodyHeight(pageIndex + 1) - dh, w, getBaseRowHeight(), pageNum, g, g
							.getFontMetrics());
				}
			}
			break;
		case 1: // 居中
			if (dataDeal.getPageNumSet().getPosition() == 0) {
				DrawSharp.drawCenterString(0, 0, w, getBaseRowHeight(), pageNum, g, g.getFontMetrics());
			} else {
				if (pageIndex == 0) {
					DrawSharp.drawCenterString(0, dataDeal.getTempleteHeadHeightPrint() + dataDeal.getVisiableBodyHeight(pageIndex + 1) - dh, w, getBaseRowHeight(), pageNum, g, g
							.getFontMetrics());
				} else {
					DrawSharp.drawCenterString(0, dataDeal.getChangeTempleteHeadHeightPrint() + dataDeal.getVisiableBodyHeight(pageIndex + 1) - dh, w, getBaseRowHeight(), pageNum, g, g
							.getFontMetrics());
				}
			}
			break;
		case 2: // 右对齐
			if (dataDeal.getPageNumSet().getPosition() == 0) {
				DrawSharp.drawRightString(0, 0, w, getBaseRowHeight(), pageNum, g, g.getFontMetrics());
			} else {
				if (pageIndex == 0) {
					DrawSharp.drawRightString(0, dataDeal.getTempleteHeadHeightPrint() + dataDeal.getVisiableBodyHeight(pageIndex + 1) - dh, w, getBaseRowHeight(), pageNum, g, g
							.getFontMetrics());
				} else {
					DrawSharp.drawRightString(0, dataDeal.getChangeTempleteHeadHeightPrint() + dataDeal.getVisiableBodyHeight(pageIndex + 1) - dh, w, getBaseRowHeight(), pageNum, g, g
							.getFontMetrics());
				}
			}
			break;
		default:
			break;
		}
	}

	public void setChangePageLineWidth(int changePageLineWidth) {
		this.changePageLineWidth = changePageLineWidth;
	}

	/**
	 * 绘制指定页的表体，页首行补上边框，页末行补下边框
	 */
	public void paintTableBody(Graphics2D g2, int pageIndex) {
		ArrayList tableCells = (ArrayList) dataDeal.getPageMapTableCells().get(String.valueOf(pageIndex));
		if (tableCells == null || tableCells.isEmpty())
			return;
		int loop = tableCells.size();
		TableCell tableCellLast = null;
		if (loop - 1 >= 0) {
			tableCellLast = (TableCell) tableCells.get(loop - 1);
		}
		TableCell tableCellFirst = null;
		tableCellFirst = (TableCell) tableCells.get(0);
		for (int i = 0; i < loop; i++) {
			TableCell tableCell = (TableCell) tableCells.get(i); // 将打印效果设成一个页面独立的情况
			if (tableCell.getCellY() + tableCell.getCellHeight() == tableCellLast.getCellY() + tableCellLast.getCellHeight()) {
				if (tableCell.getCellBorder() != null && tableCell.getCellBorder() != null) {
					if (tableCell.getCellBorder().getDownLineWidth() < 1) {
						tableCell.getCellBorder().setDownLineWidth(changePageLineWidth);
					}
				}
			}
			if (tableCell.getCellY() == tableCellFirst.getCellY()) {
				if (tableCell.getCellBorder() != null && tableCell.getCellBorder().getUpLineWidth() < 1) {
					tableCell.getCellBorder().setUpLineWidth(changePageLineWidth);
				}
			}
			tableCell.paint(g2);

		}
	}

	public PrintEdgeBorder getPrintEdgeBorder() {
		if (printEdgeBorder == null) {
			printEdgeBorder = new PrintEdgeBorder();
		}
		return printEdgeBorder;
	}

	public void setBorder(int width, Color color, boolean isDraw) {
		this.getPrintEdgeBorder().setBorder(width, color, isDraw);
	}

	/**
	 * Scales by scale * scalePre, then draws an optional frame, the header, the page number and
	 * the body. All of it is repeated for each extra copy, shifted right by table width plus gap,
	 * and each shift is undone. The frame is the table x and y pushed out by the border width:
	 * width 2, begX 10, begY 20 and a 500-wide table over a 700-high body give a rectangle at (9,
	 * 18) sized 503 by 704.
	 */
	public void printCurrentPage(Graphics2D g2, int pageIndex) {
		// scale是指定打印的比例系数，scalePre是预处理的加权比例
		g2.scale((double) (scale * scalePre), (double) (scale * scalePre));
		// 这是最顶端的边框
		if (this.getPrintEdgeBorder().isDraw()) {
			Stroke oldStroke = g2.getStroke(); // 保存原来的笔
			g2.setColor(this.getPrintEdgeBorder().getColor()); // 设置样式
			BasicStroke stork = new BasicStroke((float) this.getPrintEdgeBorder().getWidth());
			g2.setStroke(stork);
			int x = this.getDataDeal().getBegX();
			int y = this.getDataDeal().getBegY();
			int w = this.getTableWidth();
			int h = this.getVisiableBodyHeight(pageIndex);
			g2.drawRect(x - this.getPrintEdgeBorder().getWidth() + 1, y - this.getPrintEdgeBorder().getWidth(), w + 2 * this.getPrintEdgeBorder().getWidth() - 1, h
					+ this.getPrintEdgeBorder().getWidth() * 2);
			g2.setStroke(oldStroke);
		}
		this.printTableHead(g2, pageIndex);
		this.paintPageNums(g2, pageIndex);
		this.paintTableBody(g2, pageIndex);
		for (int i = 1; i <= printTableNums - 1; i++) {
			double translateX = (getTableWidth() + printTableGap) * i;
			double translateY = 0;
			g2.translate(translateX, translateY);
			if (this.getPrintEdgeBorder().isDraw()) {
				Stroke oldStroke = g2.getStroke(); // 保存原来的笔
				g2.setColor(this.getPrintEdgeBorder().getColor()); // 设置样式
				BasicStroke stork = new BasicStroke((float) this.getPrintEdgeBorder().getWidth());
				g2.setStroke(stork);
				int x = this.getDataDeal().getBegX();
				int y = this.getDataDeal().getBegY();
				int w = this.getTableWidth();
				int h = this.getVisiableBodyHeight(pageIndex);
				g2.drawRect(x - this.getPrintEdgeBorder().getWidth() + 1, y - this.getPrintEdgeBorder().getWidth(), w + 2 * this.getPrintEdgeBorder().getWidth() - 1, h
						+ this.getPrintEdgeBorder().getWidth() * 2);
				g2.setStroke(oldStroke);
			}
			this.printTableHead(g2, pageIndex);
			this.paintPageNums(g2, pageIndex);
			this.paintTableBody(g2, pageIndex);
			g2.translate(-translateX, -translateY);
		}
	}

	/**
	 * 
	 * <p>
	 * 设置表头中的页码节点并绘制表头
	 * </p>
	 * 
	 * @param g2
	 * @param pageIndex
	 */
	public void printTableHead(Graphics2D g2, int pageIndex) {
		int num = pageIndex + 1;
		String pageNum = new StringBuffer("第 ").append(getPagesCount()).append("－").append(num).append(" 页").toString();
		ThNode pageNumNode = null;
		if (pageIndex == 0) {
			pageNumNode = this.getDataDeal().getTemplete_th().getNode("~pageNum");
		} else if (this.getDataDeal().getChangeTemplete_th() != null) {
			pageNumNode = this.getDataDeal().getChangeTemplete_th().getNode("~pageNum");
		}
		if (pageNumNode != null) {
			pageNumNode.setText(pageNum);
		}

		// *******动态表头模式**********
		if (this.getDataDeal().getDynamicTableHead() != null) {
			if (pageIndex == 0) {
				g2.translate(-this.getDataDeal().getDynamicTableHead().getBegX(), -this.getDataDeal().getDynamicTableHead().getBegY());
				this.getDataDeal().getDynamicTableHead().paintTableHead(g2);
				g2.translate(this.getDataDeal().getDynamicTableHead().getBegX(), this.getDataDeal().getDynamicTableHead().getBegY());
			} else {
				if (this.isDrawPrintChangeDynamicTableHead()) {
					if (this.getDataDeal().getChangeTemplete_th() != null) { // 有超高列
						paintPrintHead(g2, pageIndex);
					} else {// 没有超高列
						g2.translate(-this.getDataDeal().getDynamicTableHead().getBegX(), -this.getDataDeal().getDynamicTableHead().getBegY());
						this.getDataDeal().getDynamicTableHead().paintTableHead(g2);
						g2.translate(this.getDataDeal().getDynamicTableHead().getBegX(), this.getDataDeal().getDynamicTableHead().getBegY());
					}
				}
			}
		} else {
			paintPrintHead(g2, pageIndex);
		}
	}

	/**
	 * 
	 * <p>
	 * 设置动态表头是否在其它页出现
	 * </p>
	 * 
	 * @param isDrawPrintChangeDynamicTableHead
	 */
	public void setDrawPrintChangeDynamicTableHead(boolean isDrawPrintChangeDynamicTableHead) {
		getDataDeal().setDrawPrintChangeDynamicTableHead(isDrawPrintChangeDynamicTableHead);
	}

	/**
	 * 
	 * <p>
	 * 动态表头是否在其它页出现
	 * </p>
	 * 
	 * @return true表示在其它页也显示
	 */
	public boolean isDrawPrintChangeDynamicTableHead() {
		return getDataDeal().isDrawPrintChangeDynamicTableHead();
	}

	/**
	 * 
	 * <p>
	 * 由当前数据源来重组单元格(针对POJO)
	 * </p>
	 */
	protected void reCreate() {
		getDataDeal().createTableCellSet();
		getDataDeal().updateSerialCol();
	}

	/**
	 * 
	 * <p>
	 * 函数名称：reFresh 功能描述：强行刷新此表格
	 * 请注意：调用此方法后，所有原来的选中状态都会清除。
	 * </p>
	 * 
	 */
	public synchronized void reFresh() {
		isCount = true;
		reset();
		this.setScrollSize();
		if (this.getDataDeal().getTableData() instanceof ThickenLineImpl) {
			ThickenLineImpl tableObj = (ThickenLineImpl) this.getDataDeal().getTableData();
			ArrayList thickenRows = tableObj.getThickenRowsSeq();
			if (thickenRows != null && !thickenRows.isEmpty()) {
				int loop = thickenRows.size();
				for (int i = 0; i < loop; i++) {
					int row = Integer.parseInt(thickenRows.get(i).toString().trim());
					if (row <= this.getDataDeal().getTableRowSet().size() - 1 && row != -1) {
						TableRow tableRow = (TableRow) this.getDataDeal().getTableRowSet().get(row);
						ArrayList rowData = tableRow.getTableCellSet();
						int loop1 = rowData.size();
						for (int j = 0; j < loop1; j++) {
							TableCell tableCell = (TableCell) rowData.get(j);
							tableCell.setThickedRow(true);
						}
					}
				}
			}
			ArrayList thickenCols = tableObj.getThickenColsSeq();
			if (thickenCols != null && !thickenCols.isEmpty()) {
				int loop = thickenCols.size();
				for (int i = 0; i < loop; i++) {
					int col = Integer.parseInt(thickenCols.get(i).toString().trim());
					ArrayList rowSet = this.getDataDeal().getTableRowSet();
					int loop1 = rowSet.size();
					for (int j = 0; j < loop1; j++) {
						TableRow tableRow = (TableRow) this.getDataDeal().getTableRowSet().get(j);
						if (col <= tableRow.getTableCellSet().size() - 1) {
							TableCell tableCell = (TableCell) tableRow.getTableCell(col);
							tableCell.setThickedCol(true);
						}
					}
				}
			}
		}
		this.repaint();
	}

	/**
	 * Also repaints the column header so it stays in step with the body.
	 */
	public void repaint() {
		super.repaint();
		if (scrollPanel != null && scrollPanel.getColumnHeader() != null) {
			scrollPanel.getColumnHeader().repaint();
		}
	}

	public ScrollTableModule getScrollTable() {
		return scrollPanel;
	}

	/**
	 * Repaints the body only.
	 */
	public void scrollRepaint() {
		super.repaint();
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public ArrayList getIndexs() {
		return indexs;
	}

	/**
	 * Replaces the list object itself; the row header receives the current object on the next
	 * mouse release.
	 */
	public void setIndexs(ArrayList indexs) {
		this.indexs = indexs;
	}

	/**
	 * Description: 设置滚动条参数
	 */
	public void setScrollSize() {
		dataDeal.updateTableCells();
		if (this.getTableWidth() < 3) {
			this.setSize(0, 0);
		} else {
			this.setSize(getTableWidth() + dataDeal.getBegX() + 2 - scrollPanel.getRowHead().getPreferredSize().width, getTableBodyHeight() + dataDeal.getBegY()
					+ 1);
		}
		scrollPanel.reValidate();
	}

	/**
	 * Description: 更新指定行的单元格并通知单元格内容改变
	 */
	public void setScrollSize(int selectRow) {
		if (selectRow == -1)
			return;
		dataDeal.updateTableCells(selectRow);
		if (getTableDataChange() != null) {
			this.getTableDataChange().dataChange(index, getDataDeal().getColIndexByFieldName(codeName), this.getValue(codeName));
		}
		this.setSize(getTableWidth() + dataDeal.getBegX() + 2 - scrollPanel.getRowHead().getPreferredSize().width, getTableBodyHeight() + dataDeal.getBegY() + 1);
		scrollPanel.reValidate();
	}

	/**
	 * True when the text area is on screen, or when the focus column has a renderer and the combo
	 * or checkbox is on screen.
	 */
	private boolean isEditorShowing() {
		boolean isShowing = false;
		if (cellRenders != null) {
			Object cell = cellRenders.get(codeName);
			if (cell != null) {
				if (getComBoxEditor().isShowing()) {
					isShowing = true;
				}
				if (getCheckBoxEditor().isShowing()) {
					isShowing = true;
				}
			}
		}
		if (getJTextAreaInJScrollPane().isShowing()) {
			isShowing = true;
		}
		return isShowing;
	}

	/**
	 * Description: 单元格编辑结束
	 */
	public void stopCellEditor() {
		if (!isEditorShowing()) {
			return;
		}
		/*************************
		 * 获取编辑的普通值
		 ************************/
		String newValue = "";
		if (getComBoxEditor().isShowing()) {
			newValue = CommonTools.trim(getComBoxEditor().getSelectedItem()).toString();
		} else if (getCheckBoxEditor().isShowing()) {
			newValue = getCheckBoxEditor().isSelected() ? checkValue[0] : checkValue[1];
		} else if (cellEditor.getText() == null || cellEditor.getText().length() == 0) {

		} else {
			newValue = cellEditor.getText();
		}
		try {
			modifyValue(newValue);
		} catch (Exception ex) {
		}
		if (index != -1) {
			TableRow tableRow = (TableRow) dataDeal.getTableRowSet().get(index);
			TableCell tableCell = tableRow.getTableCell(dataDeal.getColNum(codeName));
			ArrayList cellData = DrawSharp.getEveryRowString(newValue, dataDeal.getG().getFontMetrics(tableCell.getFont()), tableCell.getCellWidth(), "Ξ", "Θ");
			tableCell.setCellData(cellData);
			this.hideCellEditor();
			setScrollSize(index);
		}
	}

	/**
	 * 
	 * <p>
	 * 获取一定比例下的页面页数
	 * </p>
	 * 
	 * @return
	 */
	public int getPagesCount() {
		return dataDeal.getPagesCount();
	}

	/**
	 * 
	 * <p>
	 * 用于获取指定页可见的表体高度，主要是用于打印表格表体的显示
	 * </p>
	 * 
	 * @return
	 */
	public int getVisiableBodyHeight(int page) {
		return dataDeal.getVisiableBodyHeight(page);
	}

	/**
	 * 
	 * <p>
	 * 将当前为每页最后一行的y坐标值返回
	 * </p>
	 * 
	 * @return
	 */
	public Vector getEachPageLastRowYPos() {
		return dataDeal.getEachPageLastRowYPos();
	}

	/**
	 * 
	 * <p>
	 * 获取页面参考行数，表体高度/基础高度
	 * </p>
	 * 
	 * @return 参考行数
	 */
	public int getPageBaseRowNums(int page) {
		return dataDeal.getPageBaseRowNum(page);
	}

	/**
	 * 
	 * <p>
	 * 获取页面参考行数，同getPageBaseRowNums(int page)
	 * </p>
	 * 
	 * @param page
	 * @return
	 */
	public int getPageBaseRowNum(int page) {
		return dataDeal.getPageBaseRowNum(page);
	}

	/**
	 * 
	 * <p>
	 * 决定是否打印页码
	 * </p>
	 * 
	 * @param isPrintPageNum
	 */
	public void setPrintPageNum(boolean isPrintPageNum) {
		this.dataDeal.setPrintPageNum(isPrintPageNum);
	}

	/**
	 * 
	 * <p>
	 * 设置打印纸张的缩放系数---比例打印的时候设置
	 * </p>
	 * 
	 * @param scale
	 *            缩放比列
	 */
	public void setScale(double scale) {
		this.scale = scale;
		getDataDeal().setScale(scale);
	}

	/**
	 * 
	 * <p>
	 * 设置打印时候的缩放预处理系数
	 * </p>
	 * 
	 * @param scalePre
	 *            用于在当前表格页面宽度小于纸张宽度的前置处理权值
	 */
	public void setScalePre(double scalePre) {
		this.scalePre = scalePre;
	}

	/**
	 * 
	 * <p>
	 * 设置单页打印的数据表格数目
	 * </p>
	 * 
	 * @param printTableNums
	 *            表格个数
	 */
	public void setPrintTableNums(int printTableNums) {
		this.printTableNums = printTableNums;
	}

	/**
	 * 
	 * <p>
	 * 设置副本表格离开的水平方向的间距
	 * </p>
	 * 
	 * @param printTableGap
	 *            间距离(单位是像素)
	 */
	public void setPrintTableGap(int printTableGap) {
		this.printTableGap = printTableGap;
	}

	/**
	 * 
	 * <p>
	 * 获得比例打印的实际比例系数
	 * </p>
	 * 
	 * @return
	 */
	public double getScale() {
		String setScale = PrintControl.getPrintScale(getMachinePrint().getPrintSetScaleName()); // 先从打印设置中获取
		if (setScale != null) {
			return CommonTools.strToDouble(setScale);
		}
		scale = this.getPrintBorder().width * 1.0 / (printTableNums * this.getTableWidth() + (printTableNums - 1) * printTableGap);
		if (scale > 1) {
			scale = 1;
		}
		return scale;
	}

	/**
	 * 
	 * <p>
	 * 获得本比例的预处理系数
	 * </p>
	 * 
	 * @return
	 */
	public double getScalePre() {
		return scalePre;
	}

	public void setSerialNum(String SERIALNUMBER) {
		this.dataDeal.setSerialNum(SERIALNUMBER);
	}

	public PrintBorder getPrintBorder() {
		return this.dataDeal.getPrintBorder();
	}

	/**
	 * 
	 * <p>
	 * 获取实际的打印高度
	 * </p>
	 * 
	 * @return
	 */
	public int getPrintPageHeight() {
		return this.dataDeal.getPrintPageHeight();
	}

	public void setDraw(DrawImpl draw) {
		this.draw = draw;
	}

	public Object getTableObj() {
		return dataDeal.getTableData();
	}

	public void setChangeTemplete(Hashtable fileDB, int changeTemplete_id) {
		dataDeal.setChangeTemplete_id(changeTemplete_id, null, fileDB);
	}

	public void setChangeTemplete(Connection conn, int changeTemplete_id) {
		dataDeal.setChangeTemplete_id(changeTemplete_id, conn, null);
	}

	public DataDeal getDataDeal() {
		return dataDeal;
	}

	public void setPageNumSet(PageNumSet pageNumSet) {
		dataDeal.setPageNumSet(pageNumSet);
	}

	/**
	 * 
	 * <p>
	 * 将两个下标的行进行交换
	 * </p>
	 * 
	 * @param index1
	 * @param index2
	 */
	public void exChangeTowRow(int index1, int index2) {
		CommonTools.exchangeSet(this.getDataDeal().getTableRowSet(), index1, index2);
	}

	/**
	 * 
	 * <p>
	 * 将一个下标的行上移或下移
	 * </p>
	 * 
	 * @param index
	 *            将要被移动的一行下标
	 * @param dest
	 *            移动到的一行下标
	 */
	public void moveOneRow(int index, int dest) {
		CommonTools.moveOneElement(this.getDataDeal().getTableRowSet(), index, dest);
	}

	// 重载update方法,只在当前裁剪区域内绘制子组件
	public void update(Graphics g) {
		java.awt.Rectangle rect = (java.awt.Rectangle) this.getGraphics().getClip();
		int x = rect.x;
		int y = rect.y;
		int w = rect.width;
		int h = rect.height;
		g.clipRect(x, y, w, h);
		this.paintChildren(g);
	}

	public int getBegRowLoop() {
		return begRowLoop;
	}

	public int getEndRowLoop() {
		return endRowLoop;
	}

	/**
	 * <p>
	 * 重新设置此表格的列码。根据提供的新的列码集合重新设置
	 * </p>
	 * 
	 * @param colCodes
	 */
	public void reSetColNodeCode(List colCodes) {
		getDataDeal().reSetColNodeCode(colCodes);
	}

	/**
	 * Description: 取此表格的指定code的列字头
	 * 
	 * @param code
	 * @return
	 */
	public ThNode getThNode(String code) {
		if (this.getTemplete_th() == null) {
			return null;
		}
		return this.getTemplete_th().getNode(code);
	}

	/**
	 * Description: 设置PrintSetName
	 * 
	 * @param printSetName
	 */
	public void setPrintSetName(String printSetName) {
		getMachinePrint().setPrintSetName(printSetName);
	}

	/**
	 * 
	 * <p>
	 * 获取PrintSetName
	 * </p>
	 * 
	 * @return
	 */
	public String getPrintSetName() {
		return scrollPanel.getPrintSetName();
	}

	/**
	 * Description: 更换模块头稿
	 * 
	 * @param templeteId
	 * @param tableData
	 */
	public void changeTableModel(int templeteId, Object tableData) {
		if (tableData instanceof MerginCell) {
			this.setMerginCell((MerginCell) tableData);
		}
		if (tableData instanceof CellBorderRender) {
			this.setCellBorderRender((CellBorderRender) tableData);
		}
		if (tableData instanceof TableColorRender) {
			this.setTableColorRender((TableColorRender) tableData);
		}
		if (tableData instanceof TableAlginRender) {
			this.setTableAlginRender((TableAlginRender) tableData);
		}
		if (tableData instanceof TableFontRender) {
			this.setTableFontRender((TableFontRender) tableData);
		}
		scrollPanel.reSetPopMenu();
		dataDeal.changeTableModel(templeteId, tableData);
		reFresh();
	}

	/**
	 * Description: 更换模块头稿模型，即导入外部的头稿。
	 * 
	 * @param templete_th
	 * @param tableData
	 */
	public void changeTableModel(Th templete_th, Object tableData) {
		if (tableData instanceof MerginCell) {
			this.setMerginCell((MerginCell) tableData);
		}
		if (tableData instanceof CellBorderRender) {
			this.setCellBorderRender((CellBorderRender) tableData);
		}
		if (tableData instanceof TableColorRender) {
			this.setTableColorRender((TableColorRender) tableData);
		}
		if (tableData instanceof TableAlginRender) {
			this.setTableAlginRender((TableAlginRender) tableData);
		}
		if (tableData instanceof TableFontRender) {
			this.setTableFontRender((TableFontRender) tableData);
		}
		scrollPanel.reSetPopMenu();
		dataDeal.changeTableModel(templete_th, tableData);
		reFresh();
	}

	public Color getSelectRowBackColor() {
		return selectRowBackColor;
	}

	/**
	 * Description: 设置行颜色渲染器
	 * 
	 * @param tableColorRender
	 */
	public void setTableColorRender(TableColorRender tableColorRender) {
		this.getDataDeal().setTableColorRender(tableColorRender);
	}

	/**
	 * Description: 设置单元格边框渲染器
	 * 
	 * @param cellBorderRender
	 */
	public void setCellBorderRender(CellBorderRender cellBorderRender) {
		this.getDataDeal().setCellBorderRender(cellBorderRender);
	}

	/**
	 * Description: 设置字体渲染器
	 * 
	 * @param tableFontRender
	 */
	public void setTableFontRender(TableFontRender tableFontRender) {
		this.getDataDeal().setTableFontRender(tableFontRender);
	}

	/**
	 * Description: 设置对齐渲染器
	 * 
	 * @param tableAlginRender
	 */
	public void setTableAlginRender(TableAlginRender tableAlginRender) {
		this.getDataDeal().setTableAlginRender(tableAlginRender);
	}

	/**
	 * Description: 设置合并单元格合并器
	 * 
	 * @param merginCell
	 */
	public void setMerginCell(MerginCell merginCell) {
		this.getDataDeal().setMerginCell(merginCell);
	}

	public TableDataChange getTableDataChange() {
		return tableDataChange;
	}

	public void setTableDataChange(TableDataChange tableDataChange) {
		this.tableDataChange = tableDataChange;
	}

	public JComponent getRowHead() {
		return this.scrollPanel.getRowHead();
	}

	/**
	 * 
	 * <p>
	 * 设置是否只绘制可见范围内的单元格。为false且有合并单元格时，绘制全部单元格
	 * </p>
	 * 
	 * @param isForceDrawLimited
	 */
	public void setForceDrawLimited(boolean isForceDrawLimited) {
		this.isForceDrawLimited = isForceDrawLimited;
	}

	/**
	 * 
	 * <p>
	 * 设置打印时是否设置打印边框
	 * </p>
	 * 
	 * @param isSetPrintBorder
	 */
	public void setIsSetPrintBorder(boolean isSetPrintBorder) {
		this.getDataDeal().setIsSetPrintBorder(isSetPrintBorder);
	}

	/**
	 * Description: 获取选中单元格改变监听器。
	 * 
	 * @return
	 */
	public List getTableSelectedListeners() {
		if (tableSelectedListeners == null) {
			tableSelectedListeners = new ArrayList();
		}
		return tableSelectedListeners;
	}

	public void addTableSelectedListener(TableSelectedListener tableSelectedListener) {
		this.getTableSelectedListeners().add(tableSelectedListener);
	}

	public MachinePrint getMachinePrint() {
		return getDataDeal().getMachinePrint();
	}
}
