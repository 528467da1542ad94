/*
 * Shows a table editor's canvas in a scroll pane, with a row header that repaints the leading
 * columns up to a chosen end column so they stay in place while the body scrolls horizontally.
 * Each table constructor builds a TableModule for the viewport and then calls init, which installs
 * the column header, row header and corner, or shows an error label if the canvas has no column
 * nodes. The column header shares one TableHeadMouseAdapter that finds column edges on hover,
 * draws a drag outline and resizes the column on release, and its popup menu hides or shows
 * columns. Row selection lives in RowHead, and ScrollTableLayout wraps the pane in a panel that
 * forwards naming and printing calls back here.
 */
package tableEditor.MutilTable;

import obtaVia.Print.PrintToolKit;
import obtaVia.Swing.Menu.ScrollableJPopMenu;
import obtaVia.ToolKit.CommonTools;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.MouseInputAdapter;

import tableEditor.Editor.ThNode;
import tableEditor.Impl.PrevAction;
import tableEditor.Impl.TableChange;
import tableEditor.Impl.TableManageModel;

/**
 * Lazily built parts (headers, page control, popup menu, print toolkit, listener, wrapper panel)
 * are created on first getter call and reused afterwards.
 */
public class ScrollTableModule extends JScrollPane implements TableManageModel{

	private static final long serialVersionUID = 1L;

	private String tableName = "";
	
	/**
	 * Package-private so the nested helpers can read it through their outer reference.
	 */
	TableModule tableModule = null;

	private JPanel pageControl = null;

	private TableChange tableChange =null;

	private JComponent colHead = null;

	RowHead rowHead = null;

	private JComponent cornerHead = null;

	/**
	 * Code of the last column drawn in the row header; while blank, RowHead paints nothing and
	 * reports a zero size.
	 */
	private String endColCode = "";

	/**
	 * Derived from endColCode by getColNum in init and setEndCode; isFreezedCol treats -1 as no
	 * frozen columns.
	 */
	private int endColLoop = -1; // 结束列索引

	private PrintToolKit printToolKit =null ;
	
	private ScrollableJPopMenu popMenu = null;
	
	private TableManageModel scrollTableLayout = null;
	
	private final Font font = new Font("Dialog", Font.PLAIN, 12);
	
	private final String defaultPrintSetName = "DEFAULT";
	
	/**
	 * Blank means getPrintSetName falls back to defaultPrintSetName.
	 */
	private String printSetName = "";
	
	/**
	 * Read both when listeners are attached and inside each adapter handler, so turning it off
	 * also stops an adapter that is still attached.
	 */
	private boolean isAllowReSizeTableHead = true;
	
	/**
	 * One shared instance, so setAllowReSizeTableHead removes the same object it added.
	 */
	private  TableHeadMouseAdapter listen = null;
	
	private boolean isShowPageControlBar = false;
	
	/**
	 * Template id, used only in the failure message; stays -1 for the preview constructor.
	 */
	private int id = -1;

	/**
	 * Creates no TableModule and skips init, so getTableModule returns null until one is set
	 * elsewhere.
	 */
	public ScrollTableModule() {
		super();
	}

	/**
	 * Each table constructor sets id, puts the new TableModule in the viewport, stores endColCode
	 * and only then calls init, because init reads endColCode to compute endColLoop.
	 */
	public ScrollTableModule(String endColCode, Object tableObj, Connection conn, int templete_id,
			int begX, int begY) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, conn, templete_id, begX, begY,this);
		this.setViewportView(tableModule);
		this.endColCode = endColCode;
		init();
	}	
	
	public ScrollTableModule(String endColCode, Object tableObj, Connection conn, int templete_id) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, conn, templete_id,this);
		this.setViewportView(tableModule);
		this.endColCode = endColCode;
		init();
	}

	public ScrollTableModule(String endColCode, Object tableObj, Hashtable tableDb, int templete_id,
			int begX, int begY) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, tableDb, templete_id, begX, begY,this);
		this.setViewportView(tableModule);
		this.endColCode = endColCode;
		init();
	}	
	
	public ScrollTableModule(String endColCode, Object tableObj, Hashtable tableDb, int templete_id) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, tableDb, templete_id,this);
		this.setViewportView(tableModule);
		this.endColCode = endColCode;
		init();
	}		
	
	/**
	 * Constructors without an end column leave endColCode blank, so the row header stays empty and
	 * zero-sized.
	 */
	public ScrollTableModule(Object tableObj, Connection conn, int templete_id,
			int begX, int begY) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, conn, templete_id, begX, begY,this);
		this.setViewportView(tableModule);
		init();
	}	
	
	public ScrollTableModule(Object tableObj, Connection conn, int templete_id) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, conn, templete_id,this);
		this.setViewportView(tableModule);
		init();
	}

	public ScrollTableModule(Object tableObj, Hashtable tableDb, int templete_id,
			int begX, int begY) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, tableDb, templete_id, begX, begY,this);
		this.setViewportView(tableModule);
		init();
	}	
	
	public ScrollTableModule(Object tableObj, Hashtable tableDb, int templete_id) {
		super();
		id = templete_id;
		tableModule =  new TableModule(tableObj, tableDb, templete_id,this);
		this.setViewportView(tableModule);
		init();
	}	
	
	/**
	 * Preview constructor: id stays -1.
	 */
	public ScrollTableModule(Object imgPreViewObj, Object tableEditor) {
		super();
		tableModule =  new TableModule(imgPreViewObj,tableEditor,this);
		this.setViewportView(tableModule);
		init();
	}
	
	public TableModule getTableModule(){
		return tableModule;
	}

	/**
	 * With no column nodes, tableModule becomes an empty TableModule, a message label replaces the
	 * viewport and no headers or listeners are installed.
	 */
	public void init() {
		if(getTableModule().getTableCanvas().getTh_col_Nodes().isEmpty()){
			System.out.println("表格编辑器创建失败，请检查该表格是否存在 --> "+id);
			tableModule = new TableModule();
			this.setViewportView(new JLabel("表格编辑器创建失败，请检查该表格是否存在 --> 您传入的表头id是:"+id));
		}else{
			endColLoop = getDataDeal().getColNum(endColCode);
			setColumnHeaderView(getColHead());
			setRowHeaderView(getRowHead());
			setCorner(UPPER_LEFT_CORNER, getCornerHead());
			// Backing-store scrolling is set on all three viewports so the headers and body scroll
			// together.
			getColumnHeader().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
			getRowHeader().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
			getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
			getColHead().setBackground(Color.WHITE);
			getRowHead().setBackground(Color.WHITE);
			getCornerHead().setBackground(Color.WHITE);
			// Resize listeners go on the column header only; the row header gets its own listener
			// in getRowHead.
			if (isAllowReSizeTableHead) {
				getColHead().addMouseListener(getListen());
				getColHead().addMouseMotionListener(getListen());
			}
		}
	}

	/**
	 * Places the page panel 30 px inside the right edge and a third of the way down the visible
	 * area, offset by the scroll values; e.g. hValue 100, visible width 800, scrollbar width 17
	 * gives x = 853, and vValue 200 with height 600 gives y = 400.
	 */
	public void setLocation() {
		getPageControl().setLocation(getHorizontalScrollBar().getValue()
				+ getVisibleRect().width - getVerticalScrollBar().getWidth()
				- 30, getVerticalScrollBar().getValue()
				+ (getVisibleRect().height / 3));
	}

	/**
	 * Built once, with up and down buttons stacked in a centred FlowLayout inside a 20x40
	 * raised-bevel panel.
	 */
	public JPanel getPageControl() {
		if (pageControl == null) {
			pageControl = new JPanel();
			pageControl.setSize(20, 40);
			pageControl.setBorder(BorderFactory.createRaisedBevelBorder());
			pageControl.setLayout(new FlowLayout(1, 1, 1));
			JButton pageUp = new JButton();
			pageUp.setPreferredSize(new Dimension(16, 16));
			pageUp.setIcon(new ImageIcon(getClass().getResource("/images/up.gif")));
			pageUp.setToolTipText("上一页");
			JButton pageDown = new JButton();
			pageDown.setPreferredSize(new Dimension(16, 16));
			pageDown.setIcon(new ImageIcon(getClass().getResource("/images/down.gif")));
			pageDown.setToolTipText("下一页");
			pageUp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Scrolls back one print page less the repeated template head height; e.g.
					// page height 1000 and head height 80 step by 920 px.
					getVerticalScrollBar().setValue(
							getVerticalScrollBar().getValue()- getTableModule().getTableCanvas().getPrintBorder().getHeight()
									+ getTableModule().getTableCanvas().getTempleteHeadHeight());

				}
			});
			pageDown.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getVerticalScrollBar().setValue(
							getVerticalScrollBar().getValue()
									+ (getTableModule().getTableCanvas().getPrintBorder().getHeight())
									- getTableModule().getTableCanvas().getTempleteHeadHeight());
				}
			});
			pageControl.add(pageUp);
			pageControl.add(pageDown);
			// The hover listener goes on the panel and on both buttons, so hovering over either
			// button also counts as being over the panel.
			pageControl.addMouseListener(new PageControlHoverListener(this));
			pageUp.addMouseListener(new PageControlHoverListener(this));
			pageDown.addMouseListener(new PageControlHoverListener(this));
		}
		return pageControl;
	}
	
	public void setShowPageControlBar(boolean isShowPageControlBar) {
		this.isShowPageControlBar = isShowPageControlBar;
	}

	public boolean isShowPageControlBar() {
		return isShowPageControlBar;
	}

	public TableChange getTableChange() {
		return tableChange;
	}

	/**
	 * Also forwards the listener to the module, so both keep the same TableChange.
	 */
	public void setTableChange(TableChange tableChange) {
		this.tableChange = tableChange;
		getTableModule().setTableChange(this.tableChange);
	}
	
	public void setUnEditorable(String[] unEditorable){
		getTableModule().getTableCanvas().setUnEditorable(unEditorable);
	}
	
	/**
	 * Created on first use around the current canvas.
	 */
	public PrintToolKit getPrintToolKit(){
		if(printToolKit==null){
			printToolKit = new PrintToolKit(tableModule.getTableCanvas());
		}
		return printToolKit;
	}	
	
	/**
	 * Uses TemplateColumnHead when the data has a template header and EmptyColumnHead otherwise,
	 * decided once at first call.
	 */
	public JComponent getColHead() {
		if (colHead == null) {
			if(getDataDeal().getTemplete_th()!=null){
				colHead = new TemplateColumnHead(this);
			}else{
				colHead = new EmptyColumnHead(this);
			}
	
		}
		return colHead;
	}

	public RowHead getRowHead() {
		if (rowHead == null) {
			rowHead = new RowHead(this);
			rowHead.addMouseListener(new RowHeadMouseListener(this));
		}
		return rowHead;
	}

	// 清除行选中状态
	public void reset() {
		// Index -1 also makes paintComponent skip the selection overlay.
		getRowHead().setIndex(-1);
		getRowHead().getIndexs().clear();
	}

	/**
	 * Row header that paints columns 0 to endColLoop and overlays the selected rows; index is the
	 * last clicked row, and indexs is the selection as decimal strings.
	 */
	static class RowHead extends JComponent{

		private static final long serialVersionUID = 1L;

		private Dimension preferredSize = null;
		
		private int index = -1; 
		
		/**
		 * Row numbers are stored as strings; isAllowAddIndex compares string forms and
		 * getCurrentRows parses them back.
		 */
		private ArrayList  indexs = new ArrayList();
		
		private boolean isCtrlPress = false;
		
		private boolean isShiftPress = false;
		
		final ScrollTableModule outer;
		
		RowHead(ScrollTableModule module){
			outer =module;
		}

		protected void paintComponent(Graphics g) {
			// No end column means nothing to draw, not even the selection overlay.
			if (CommonTools.trim(outer.endColCode).equals("")) {
				return;
			}
			int begRowLoop = outer.tableModule.getTableCanvas().getBegRowLoop();
			int endRowLoop = outer.tableModule.getTableCanvas().getEndRowLoop();
			int begColLoop = 0;
			// With merged cells every cell is visited: cells in rows inside the visible range are
			// painted, and cells outside it only when they straddle the boundary row's top edge,
			// e.g. a cell at y 20 with height 40 across a boundary at y 30.
			if(outer.getDataDeal().isMergin()){
				//画合并单元格，以及不规则单元格
				int rowNums = outer.getDataDeal().getRowNums();
				for (int i = 0; i < rowNums; i++) {
					TableRow tableRow =(TableRow) outer.getDataDeal().getTableRowSet().get(i);
					int colNums = outer.getDataDeal().getColNums();
					for (int j = 0; j < colNums; j++) {
						TableCell tableCell = tableRow.getTableCell(j);
						if(i<begRowLoop ){
							int y  = outer.getDataDeal().getCellBegY(begRowLoop);
							int y1 = tableCell.getCellY();
							int y2 = y1+tableCell.getCellHeight();
							if(y1<y&&y2>y){
								tableCell.paint(g);
							}
						}else if(i>endRowLoop){
							int y  = outer.getDataDeal().getCellBegY(endRowLoop);
							int y1 = tableCell.getCellY();
							int y2 = y1+tableCell.getCellHeight();
							if(y1<y&&y2>y){
								tableCell.paint(g);
							}
						}else{
							tableCell.paint(g);
						}
						// The same straddle test is applied across columns, using the start x of
						// the boundary column.
						if(j<begColLoop ){
							int x  = outer.getDataDeal().getCellBegX(begColLoop);
							int x1 = tableCell.getCellX();
							int x2 = x1+tableCell.getCellWidth();
							if(x1<x&&x2>x){
								tableCell.paint(g);
							}
						}else if(j>outer.endColLoop){
							int x  = outer.getDataDeal().getCellBegX(outer.endColLoop);
							int x1 = tableCell.getCellX();
							int x2 = x1+tableCell.getCellWidth();
							if(x1<x&&x2>x){
								tableCell.paint(g);
							}
						}else{
							tableCell.paint(g);
						}
					}
				}
			}else{
				// Plain grid: rows from begRowLoop up to but not including endRowLoop, columns 0
				// to endColLoop inclusive.
				for (int i = begRowLoop; i < endRowLoop; i++) {
					TableRow tableRow =(TableRow) outer.getDataDeal().getTableRowSet().get(i);
					for (int j = begColLoop; j <= outer.endColLoop; j++) {
						TableCell tableCell = tableRow.getTableCell(j);
						tableCell.paint(g);
					}
				}
			}
			// The overlay needs a current index; a non-empty indexs is not drawn while index is
			// -1.
			if(index==-1)return ;
			for(int i =0;i<indexs.size();i++){
				int index = CommonTools.stringToInt(indexs.get(i).toString());
				Rectangle rect = getRowRect(index);
				Graphics2D g2 = (Graphics2D)g;
				Composite oldac = g2.getComposite();
				// 30 percent alpha over the existing pixels, so the cell text stays readable under
				// the selection colour.
				AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
						0.3f);
				g2.setComposite(ac);
				g2.setColor(outer.getTable().getSelectRowBackColor());
				g2.fillRect(rect.x, rect.y, rect.width, rect.height);
				g2.setComposite(oldac);
			}
		}

		/**
		 * Width spans the first column through endColCode plus begX and 1, e.g. 300 + 10 + 1 =
		 * 311; height is the canvas height plus begY and 1. The same Dimension object is returned
		 * each time and updated in place.
		 */
		public Dimension getPreferredSize() {
			if (preferredSize == null) {
				preferredSize = new Dimension();
			}
			if (CommonTools.trim(outer.endColCode).equals("")) {
				preferredSize.height = 0;
				preferredSize.width = 0;
			} else {
				preferredSize.width = outer.getDataDeal().getWidthFromFirstColToCol(outer.endColCode) + outer.getDataDeal().getBegX()+1;
				preferredSize.height = outer.getTableModule().getTableCanvas().getHeight() + outer.getDataDeal().getBegY()+1;
			}
			if (preferredSize != null) {
				return preferredSize;
			}
			return super.getPreferredSize();
		}
		
		/**
		 * A row's band spans the whole header width, with y and height taken from the canvas for
		 * that row index.
		 */
		public Rectangle getRowRect(int index){
			int x = 0;
			int y = outer.getTable().getY(index);
			int w = getPreferredSize().width;
			int h = outer.getTable().getUnitHeight(index);
			return new Rectangle(x,y,w,h);
		}

		
		
		public boolean isCtrlPress() {
			return isCtrlPress;
		}

		public void setCtrlPress(boolean isCtrlPress) {
			this.isCtrlPress = isCtrlPress;
		}
		
		public boolean isShiftPress() {
			return isShiftPress;
		}

		public void setShiftPress(boolean isShiftPress) {
			this.isShiftPress = isShiftPress;
		}
		
		/**
		 * Parses and sorts ascending, e.g. ["5","2","3"] gives [2,3,5]; the first element is the
		 * shift-click anchor.
		 */
		public int[] getCurrentRows() {
			int[] rows = new int[indexs.size()];
			for (int i = 0; i < indexs.size(); i++) {
				rows[i] = CommonTools.stringToInt(indexs.get(i).toString());
			}
			Arrays.sort(rows);//排序
			return rows;
		}

		/**
		 * Returns false for a row already in the selection, so Ctrl-click adds no duplicate.
		 */
		private boolean isAllowAddIndex(int index) {
			for (int i = 0; i < indexs.size(); i++) {
				if ((index+"").equals(indexs.get(i).toString())) {
					return false;
				}
			}
			return true;
		}
		
		/**
		 * Maps y to a row through the canvas and fires selectRowChange when the row differs from
		 * the previous click, before the selection list is updated.
		 */
		public void judgeFieldNameAndIndex(int x, int y) {
			int oIndex = index;
			index = outer.getTable().getIndexInVector(y);
			if(oIndex!=index){
				if(outer.getTableChange()!=null){
					outer.getTableChange().selectRowChange();
				}
			}	
			// Ctrl adds the row to the current selection and never removes one.
			if (isCtrlPress) {
				if (index != -1 && isAllowAddIndex(index)) {
					indexs.add(index + "");
				}
			} else if (isShiftPress && index != -1) {
				// Shift selects from the lowest selected row to the clicked row inclusive; e.g.
				// with {4,7} selected, clicking 2 gives 2..4 and clicking 9 gives 4..9.
				int[]selRows = getCurrentRows();
				if (selRows.length>0) {
					int selRow = selRows[0];
					if (index >= selRow) {
						indexs.clear();
						for (int i = selRow; i <= index; i++) {
							indexs.add(i + "");
						}
					} else {
						indexs.clear();
						for (int i = index; i <= selRow; i++) {
							indexs.add(i + "");
						}
					}
					return;
				}else {
					indexs.clear();
					indexs.add(index + "");
					return;
				}
			} else {
				// Plain click selects only the clicked row, or clears the selection when y maps to
				// no row.
				indexs.clear();
				if (index != -1) {
					indexs.add(index + "");
				}
			}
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

		public void setIndexs(ArrayList indexs) {
			this.indexs = indexs;
		}
	
	}
	
	public JComponent getCornerHead() {
		if (cornerHead == null) {
			cornerHead = new CornerHead(this);
		}
		return cornerHead;
	}

	/**
	 * Recomputes endColLoop and rebuilds the header views, so the row header width follows the new
	 * end column.
	 */
	public void setEndCode(String endColCode) {
		this.endColCode = endColCode;
		endColLoop = getDataDeal().getColNum(endColCode);
		reValidate();
	}

	public boolean isFreezedCol() {
		if (endColLoop != -1) {
			return true;
		}
		return false;
	}

	public void freezeCol(String colCode) {
		setEndCode(colCode);
	}

	/**
	 * Converts the index to its column code and freezes through that code.
	 */
	public void freezeCol(int colIndex) {
		setEndCode(getDataDeal().getColCode(colIndex));
	}

	public String getEndCode() {
		return endColCode;
	}
	
	public DataDeal getDataDeal(){
		return getTableModule().getTableCanvas().getDataDeal();
	}

	/**
	 * Reinstalls every view, then validates and repaints each, so size changes in any part show at
	 * once.
	 */
	public void reValidate() {
		setColumnHeaderView(getColHead());
		setRowHeaderView(getRowHead());
		setViewportView(getTableModule());
		setCorner(UPPER_LEFT_CORNER, getCornerHead());
		validate();
		getColHead().repaint();
		getRowHead().repaint();
		getCornerHead().repaint();
		getTableModule().getTableCanvas().repaint();
	}

	public void paint(Graphics g) {
		try {
			super.paint(g);
		} catch (NullPointerException e) {
		}
	}
	
	public void hideScrollBar(){
		this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);
		this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
	}
	
	public void reSetColNodeCode(List colCodes){
		getDataDeal().reSetColNodeCode(colCodes);
	}

	public void setPrevAction(PrevAction prevAction) {
		getTableModule().getTableCanvas().setPrevAction(prevAction);
	}
	
	/**
	 * Column-header resize handler: moving finds the column edge under the mouse, dragging draws
	 * an outline of the new width, and releasing applies it. It keeps the chosen node and its
	 * outline rectangle between events.
	 */
	static class TableHeadMouseAdapter extends MouseInputAdapter implements Serializable{

		private static final long serialVersionUID = -7773541636370853573L;
		
		private ThNode currentSelectNode = null;
		
		/**
		 * Outline of the chosen column node in column-header coordinates; its width follows the
		 * drag.
		 */
		private Rectangle rect = new Rectangle();
		
		final ScrollTableModule outer; 
		
		TableHeadMouseAdapter(ScrollTableModule module){
			outer = module;
		}
		
		
		public void mousePressed(MouseEvent e) {
			super.mousePressed(e);
			outer.getColHead().requestFocus();
		}

		public void mouseMoved(MouseEvent e) {
			super.mouseMoved(e);
			if(outer.isAllowReSizeTableHead){
				judgeCurrentSelectNode(e.getX(), e.getY());
			}
		}

		public void mouseDragged(MouseEvent e) {
			super.mouseDragged(e);
			// Dragging works only while judgeCurrentSelectNode has set the east-resize cursor and
			// chosen a node.
			if (outer.isAllowReSizeTableHead &&outer.getCursor().getType()==Cursor.E_RESIZE_CURSOR) {
				if (currentSelectNode == null)
					return;
				if (outer.getColHead().getGraphics() == null)
					return;
				Graphics g = outer.getColHead().getGraphics();
				// In XOR mode drawing the same rectangle twice erases it, so the first drawRect
				// removes the old outline and the second draws the new width, e.g. rect.x 100 and
				// mouse x 180 give width 80.
				g.setXORMode(outer.getColHead().getBackground());
				g.setColor(Color.BLUE);
				g.drawRect(rect.x, rect.y, rect.width, rect.height);
				rect.width = e.getX() - rect.x;
				g.drawRect(rect.x, rect.y, rect.width, rect.height);
			}
		}

		public void mouseReleased(MouseEvent e) {
			super.mouseReleased(e);
			// The popup opens only when it has items; changeSize runs on every release whether or
			// not the popup opened.
			if (e.isPopupTrigger()) {
				if (outer.getPopMenu().getComponentCount() > 0) {
					outer.getPopMenu().show(e.getComponent(), e.getX(), e.getY());
				}
			}
			changeSize();
		}
		
		public void mouseExited(MouseEvent e) {
			super.mouseExited(e);
			if(outer.isAllowReSizeTableHead){
				outer.setCursor(Cursor.getDefaultCursor());
				// Leaving the header clears the chosen node, so a later release does not resize.
				currentSelectNode = null;
				outer.getColHead().repaint();
			}
		}
		
		/**
		 * dsize is the dragged width minus the original width; if it is below (original - current)
		 * it becomes 0, e.g. original 80 and current 100 give a limit of -20, so a drag to 50
		 * (dsize -30) resizes nothing. After the resize the canvas is rebuilt, refreshed and the
		 * views revalidated, in that order.
		 */
		private void changeSize() {
			if(outer.isAllowReSizeTableHead&&currentSelectNode!=null){
				int dsize = rect.width - currentSelectNode.getOriWidth();
				if(dsize<(currentSelectNode.getOriWidth()-currentSelectNode.getWidth())){
					dsize = 0;
				}
				outer.getTableModule().getTableCanvas().getTemplete_th().reSize(1,dsize,currentSelectNode);
				outer.getTableModule().getTableCanvas().reCreate();
				outer.getTableModule().getTableCanvas().reFresh();
				outer.reValidate();
			}
		}

		/**
		 * A node's right edge, shifted left by the row-header width into column-header
		 * coordinates, counts as hit within 5 px; e.g. x2 250 with header width 111 puts the edge
		 * at 139, so mouse x 134 to 144 matches. The first match in sorted order wins.
		 */
		private void judgeCurrentSelectNode(int mouseX,int mouseY){
			if(outer.getDataDeal().getTemplete_th()==null){
				currentSelectNode = null;
				return;
			}
			ThNode[] colNodes = outer.getDataDeal().getTemplete_th().getSortThNode();
			for(int i=0;i<colNodes.length ;i++){
				ThNode node = colNodes[i];
				int x =node.getX2()-outer.getRowHead().getPreferredSize().width;
				if(mouseY>=node.getY1()&&mouseY<=node.getY2()){
					if(mouseX>=(x-5)&&mouseX<=(x+5)){
						outer.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
						currentSelectNode = node;
						rect.x =node.getX1()-outer.getRowHead().getPreferredSize().width;
						rect.y = node.getY1();
						rect.width =node.getWidth();
						rect.height =node.getHeight();
						return;
					}
				}
			}
			outer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			currentSelectNode = null;	
		}
	}
	
	/**
	 * Built once: for each column it looks for header nodes with the same x-span whose bottom edge
	 * touches the column node's top, and adds a checkbox labelled with that parent's text and
	 * keyed by the column code.
	 */
	private JPopupMenu getPopMenu(){
		if(popMenu==null){
			popMenu =new ScrollableJPopMenu();
			ThNode[] colNodes = getDataDeal().getTemplete_th().getSortThNode();
			for(int i=0;i<getDataDeal().getColNums();i++){
				for (int j = 0; j < colNodes.length; j++) {
					ThNode colNode = getDataDeal().getColNode(i);
					if(colNodes[j].x1==colNode.x1&&colNodes[j].x2  ==colNode.x2&&colNodes[j].y1!=colNode.y1&&colNodes[j].y2==colNode.y1){
						popMenu.addScrollableItem(installMenu(colNodes[j].getText(),colNode.getCode()));
					}
				}
				
			}
		}
		return popMenu;
	}
	
	/**
	 * Items start checked; any toggle gathers the codes of every unchecked item and passes the
	 * full list to hideCols, so the canvas gets the whole hidden set, not one change.
	 */
	private MyCheckMenuItem installMenu(String text,String code){
		final MyCheckMenuItem item = new MyCheckMenuItem(this,text,code);
		ArrayList hideCols = new ArrayList(0);
		item.setFont(font);
		item.setSelected(true);
		item.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ArrayList hideCols = new ArrayList();
				for(int i=0;i<getPopMenu().getComponentCount();i++){
					if(getPopMenu().getComponent(i) instanceof MyCheckMenuItem){
						MyCheckMenuItem jcm =(MyCheckMenuItem)getPopMenu().getComponent(i);
						if(!jcm.isSelected()){
							hideCols.add(jcm.code);
						}		
					}
				}
				getTableModule().getTableCanvas().hideCols(hideCols);
			}
		});
		return item;
	}
	
	/**
	 * Checkbox item that carries the column code used for hiding.
	 */
	static class MyCheckMenuItem extends JCheckBoxMenuItem{
		
		private String code = null;
		
		final ScrollTableModule outer; 
		
		public MyCheckMenuItem( ScrollTableModule module,String text, String code) {
			super(text);
			outer = module;
			this.code = code;
		}
	}

	public TableHeadMouseAdapter getListen() {
		if(listen==null){
			listen  = new TableHeadMouseAdapter(this);
		}
		return listen;
	}

	public boolean isAllowReSizeTableHead() {
		return isAllowReSizeTableHead;
	}

	/**
	 * Adds or removes the shared listener on the column header to match the flag.
	 */
	public void setAllowReSizeTableHead(boolean isAllowReSizeTableHead) {
		this.isAllowReSizeTableHead = isAllowReSizeTableHead;
		if(this.isAllowReSizeTableHead){
			getColHead().addMouseListener(getListen());
			getColHead().addMouseMotionListener(getListen());
		}else{
			getColHead().removeMouseListener(getListen());
			getColHead().removeMouseMotionListener(getListen());
		}
	}	
	
	/**
	 * Drops the cached menu and rebuilds it from the current header nodes.
	 */
	protected void reSetPopMenu() {
		popMenu = null;
		getPopMenu();
	}
	
	public TableCanvas getTable(){
		return getTableModule().getTableCanvas();
	}
	
	/**
	 * The print set name is pushed to the canvas before the preview opens; print does the same
	 * before printing.
	 */
	public void printView(){
		getTableModule().getTableCanvas().setPrintSetName(getPrintSetName());
		getPrintToolKit().getPrintPreView().setVisible(true);
	}
	
	public void print(){
		getTableModule().getTableCanvas().setPrintSetName(getPrintSetName());
		getPrintToolKit().print();
	}

	public void setTableName(String tableName) {
		this.tableName =tableName;
	}

	public String getTableName() {
		return tableName;
	}
	
	/**
	 * Built once: a BorderLayout panel holding this pane at CENTER; adding it there moves the pane
	 * into the panel.
	 */
	private TableManageModel getScrollTableLayout(){
		if(scrollTableLayout==null){
			scrollTableLayout =  new ScrollTableLayout(this);
			((JPanel)scrollTableLayout).setLayout(new BorderLayout());
			((JPanel)scrollTableLayout).add(this,BorderLayout.CENTER);
		}
		return scrollTableLayout;
	}
	
	public JComponent getScrollTableComponent(){
		return (JComponent)getScrollTableLayout();
	}

	/**
	 * Extra components go into the wrapper panel around this pane, followed by updateUI.
	 */
	public void addComponent(Component comp,Object constraints) {
		((JPanel)getScrollTableLayout()).add(comp,constraints);
		((JPanel)getScrollTableLayout()).updateUI();
	}

	public void setPrintSetName(String printSetName) {
		this.printSetName =printSetName;
	}

	/**
	 * A blank or null-trimmed name gives "DEFAULT".
	 */
	public String getPrintSetName() {
		if(CommonTools.trim(printSetName).equals("")){
			return defaultPrintSetName;
		}
		return printSetName;
	}
	
	public String toString() {
		return getTableName();
	}
	
	/**
	 * Panel wrapper whose interface methods forward to the outer pane, except
	 * getScrollTableComponent, which returns the panel itself.
	 */
	static class ScrollTableLayout extends JPanel implements TableManageModel {
		
		final ScrollTableModule outer; 
		
	 	ScrollTableLayout(ScrollTableModule module) {
	 		outer =module;
		}

		public void setTableName(String tableName) {
			outer.setTableName(tableName);
			
		}

		public String getTableName() {
			return outer.getTableName();
		}

		public JComponent getScrollTableComponent() {
			return this;
		}

		public void printView() {
			outer.printView();
		}

		public void print() {
			outer.print();
		}

		public void setPrintSetName(String printSetName) {
			outer.setPrintSetName(printSetName);	
		}

		public String getPrintSetName() {
			return outer.getPrintSetName();
		}

		public String toString() {
			return getTableName();
		}
	}
}
