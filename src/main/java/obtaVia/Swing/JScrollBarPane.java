/*
 * A drag-to-scroll panel that lays a viewport, optional column and row header strips and a corner
 * cell around two scroll bars, and hands all painting to a Draw callback. The scroll bar values
 * are copied into plotX and plotY, and every painted part translates its Graphics by those offsets
 * before calling Draw, so callers paint in model coordinates. Dragging the viewport moves the bars
 * opposite to the mouse, and resizing or showing the owner window resets the bar extents. Header
 * flags must be set with setColAndRowHead before one of the setMaxDimensionHas methods, because
 * only validateScrollPane reads them to rebuild the layout.
 */
package obtaVia.Swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 可以自由拖動的拉桿底板
 */
public class JScrollBarPane extends JPanel {

	private static final long serialVersionUID = -2199005388226556818L;
	private JScrollBar jScrollBar_vertical = null;
	private JScrollBar jScrollBar_horizontal = null;
	private JPanel center = null;
	private JPanel viewPort = null;
	//top分为colHead & corner
	private JPanel top = null;
	private JPanel colHead = null;
	private JPanel rowHead = null;
	private JPanel corner = null;
	//底板的拉桿最大值
	private DefaultBoundedRangeModel model_vertical = null;
	private DefaultBoundedRangeModel model_horizontal = null;
	//tow Dimension
	private int colHeadHeight = 0;
	private int rowHeadWidth = 0;
	//自由移動面板X\Y座標（鼠標点下，被推动）
	int x = 0;
	int y = 0;
	//面板已经移动的距離,也是JScrollBar已滾动的位置
	public int plotX = 0;
	public int plotY = 0;
	//底板拉桿尺寸
	public static int JSBar_Width = 0;
	public static int JSBar_Height = 0;
	//最大底板（模型space）的高度与宽度
	private int maxWidth = 0;
	private int maxHeight = 0;
	//是否绘制colHead&rowHead
	boolean isDrawColHead = false;
	boolean isDrawRowHead = false;
	//绘制接口
	Draw draw = null;
	
	/**
	 * With a null owner no listener is added, so extents are refreshed only when a setMax or
	 * validateScrollPane method runs.
	 */
	public JScrollBarPane(Frame owner) {
		if (owner != null) {
			owner.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					super.componentResized(e);
					refreshScrollBar();
				}
				public void componentShown(ComponentEvent e) {
					super.componentShown(e);
					refreshScrollBar();
				}
			});
		}
		// Runs after the listener is registered. A resize or show that fires first still works,
		// because the lazy getters build the bars on demand.
		initialize();
	}

	public JScrollBarPane(Dialog owner) {
		if (owner != null) {
			owner.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					super.componentResized(e);
					refreshScrollBar();
				}
				public void componentShown(ComponentEvent e) {
					super.componentShown(e);
					refreshScrollBar();
				}
			});
		}
		initialize();
	}
	
	/**
	 * 重载，绘制JScrollBarPane的组成部分
	 * @param owner
	 * @param draw
	 */
	public JScrollBarPane(Frame owner,Draw draw) {
		this.draw = draw;
		if (owner != null) {
			owner.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					super.componentResized(e);
					refreshScrollBar();
				}
				public void componentShown(ComponentEvent e) {
					super.componentShown(e);
					refreshScrollBar();
				}
			});
		}
		initialize();
	}

	/**
	 * 重载，绘制JScrollBarPane的组成部分
	 * @param owner
	 * @param draw
	 */
	public JScrollBarPane(Dialog owner,Draw draw) {
		this.draw = draw;
		if (owner != null) {
			owner.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					super.componentResized(e);
					refreshScrollBar();
				}
				public void componentShown(ComponentEvent e) {
					super.componentShown(e);
					refreshScrollBar();
				}
			});
		}
		initialize();
	}
	
	/**
	 * 设置绘制接口
	 * 所有的接口在JScrollBarPane会自己转坐标，无需操心
	 * @param draw
	 */
	public void setDraw(Draw draw) {
		this.draw = draw;
	}
	
	/**
	 * Top goes NORTH and the scroll area goes CENTER. With both flags false at this point,
	 * validateScrollPane adds no corner and no row head.
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.add(getTop(), BorderLayout.NORTH);
		this.add(getCenter(), BorderLayout.CENTER);
		validateScrollPane();
	}

	//初始化底板模型
	private DefaultBoundedRangeModel getModel_vertical() {
		// The arguments are value, extent, min and max, all zero, so the bar cannot scroll until
		// setMaxHeight gives it a maximum.
		if(model_vertical==null)
			model_vertical=new DefaultBoundedRangeModel(0,0,0,0);
		return model_vertical;
	}
	
	public JScrollBar getJScrollBar_vertical() {
		if (jScrollBar_vertical == null) {
			// Created lazily, so the listener below can call this getter again and get the same
			// instance back.
			jScrollBar_vertical = new JScrollBar(JScrollBar.VERTICAL);
			jScrollBar_vertical.setModel(getModel_vertical());
			jScrollBar_vertical.addAdjustmentListener(new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e) {
					// Fires on any value change, whether from the user on the bar or from setValue
					// in checkPlot, so the drawing always follows the bar.
					plotY=getJScrollBar_vertical().getValue();
					getViewPort().repaint();
					// Header strips are repainted only while enabled. The corner is always
					// repainted because it is always painted.
					if (isDrawColHead) getColHead().repaint();
					if (isDrawRowHead) getRowHead().repaint();
					getCorner().repaint();
				}
			});
		}
		return jScrollBar_vertical;
	}

	private DefaultBoundedRangeModel getModel_horizontal() {
		if(model_horizontal==null)
			model_horizontal=new DefaultBoundedRangeModel(0,0,0,0);
		return model_horizontal;
	}
	
	public JScrollBar getJScrollBar_horizontal() {
		if (jScrollBar_horizontal == null) {
			jScrollBar_horizontal = new JScrollBar(JScrollBar.HORIZONTAL);
			jScrollBar_horizontal.setModel(getModel_horizontal());
			jScrollBar_horizontal.setOrientation(JScrollBar.HORIZONTAL);
			jScrollBar_horizontal.addAdjustmentListener(new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e) {
					plotX=getJScrollBar_horizontal().getValue();
					getViewPort().repaint();
					if (isDrawColHead) getColHead().repaint();
					if (isDrawRowHead) getRowHead().repaint();
					getCorner().repaint();
				}
			});
		}
		return jScrollBar_horizontal;
	}

	private JPanel getTop() {
		if (top == null) {
			top = new JPanel();
			top.setLayout(new BorderLayout());
			// The corner is added WEST of this panel by validateScrollPane only when both headers
			// are shown, so it sits above the row head.
			top.add(getColHead(), BorderLayout.CENTER);
		}
		return top;
	}

	public JPanel getColHead() {
		if (colHead == null) {
			colHead = new JPanel(){

				private static final long serialVersionUID = 8867299641263186195L;

				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					if(draw!=null&&isDrawColHead){
						// Shifts only horizontally, so column headers track horizontal scrolling
						// but stay fixed vertically. Translating back restores the Graphics for
						// any later painting.
						g.translate(-plotX, 0);
						draw.drawColHead(g);
						g.translate(plotX, 0);
					}
					
				}
			};
			colHead.setBackground(Color.WHITE);
		}
		return colHead;
	}

	public JPanel getRowHead() {
		if (rowHead == null) {
			rowHead = new JPanel(){

				private static final long serialVersionUID = 8867299641263186195L;

				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					if(draw!=null&&isDrawRowHead){
						// Shifts only vertically, the mirror of the column head.
						g.translate(0, -plotY);
						draw.drawRowHead(g);
						g.translate(0, plotY);
					}
					
				}
			};
			rowHead.setBackground(Color.WHITE);
		}
		return rowHead;
	}

	public JPanel getCorner() {
		if (corner == null) {
			corner = new JPanel(){

				private static final long serialVersionUID = 8867299641263186195L;

				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					// No translation here, so the corner is drawn in its own fixed coordinates
					// whatever the scroll position.
					if(draw!=null)
						draw.drawCorner(g);
				}
			};
			corner.setBackground(Color.WHITE);
		}
		return corner;
	}
	
	/**
	 * 可自动拖动
	 * @return
	 */
	public JPanel getViewPort() {
		if (viewPort == null) {
			viewPort = new JPanel(){

				private static final long serialVersionUID = 8867299641263186195L;

				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					if(draw!=null){
						// Example: with plotX 300 and plotY 40, a shape that Draw puts at model
						// point (350, 60) appears at viewport pixel (50, 20).
						g.translate(-plotX, -plotY);
						draw.drawViewPort(g);
						g.translate(plotX, plotY);
					}
				}
			};
			viewPort.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseDragged(MouseEvent e) {
					// Each drag event scrolls by the distance moved since the previous event or
					// the press.
					checkPlot(e);
				}
			});
			viewPort.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					// Anchors the drag. Without this, the first drag step would measure from the
					// previous gesture's last position.
					x=e.getX();
					y=e.getY();
				}

				public void mouseReleased(MouseEvent e) {
					super.mouseReleased(e);
					// Undoes the move cursor that checkPlot sets while dragging.
					getViewPort().setCursor(Cursor.getDefaultCursor());
				}
				
			});
			viewPort.setBackground(Color.WHITE);
		}
		return viewPort;
	}

	private JPanel getCenter() {
		if (center == null) {
			center = new JPanel();
			center.setLayout(new BorderLayout());
			// The bars sit inside center, not beside the headers, so the row head (WEST of this
			// panel) and the top strip (NORTH) lie outside the bars.
			center.add(getJScrollBar_vertical(), BorderLayout.EAST);
			center.add(getJScrollBar_horizontal(), BorderLayout.SOUTH);
			center.add(getViewPort(), BorderLayout.CENTER);
		}
		return center;
	}

	/**
	 * Moves each bar against the mouse delta so the content follows the pointer. setValue is
	 * clamped by the model to between 0 and the maximum minus the extent.
	 */
	public void checkPlot(MouseEvent e) {
		getViewPort().setCursor(new Cursor(Cursor.MOVE_CURSOR));
		
		// Example: press at x 100 and drag to x 130, so dx is 30. A horizontal value of 200
		// becomes 170 and the content shifts 30 pixels right.
		int dx=e.getX()-x;
		int dy=e.getY()-y;

		getJScrollBar_horizontal().setValue(getJScrollBar_horizontal().getValue()-dx);
		plotX=getJScrollBar_horizontal().getValue();
		getJScrollBar_vertical().setValue(getJScrollBar_vertical().getValue()-dy);
		plotY=getJScrollBar_vertical().getValue();
		
		
		// After the move, these checks pin a bar to 0 or to its maximum. Setting the maximum is
		// still clamped by the model to the maximum minus the extent.
		if(dx+getJScrollBar_horizontal().getValue()<0){
			plotX=0;
			getJScrollBar_horizontal().setValue(0);
		}
		if(dx+getJScrollBar_horizontal().getValue()>getJScrollBar_horizontal().getMaximum()){
			plotX=getJScrollBar_horizontal().getMaximum();
			getJScrollBar_horizontal().setValue(getJScrollBar_horizontal().getMaximum());
		}
		if(dy+getJScrollBar_vertical().getValue()<0){
			plotY=0;
			getJScrollBar_vertical().setValue(0);
		}
		if(e.getY()-y+getJScrollBar_vertical().getValue()>getJScrollBar_vertical().getMaximum()){
			plotY=getJScrollBar_vertical().getMaximum();
			getJScrollBar_vertical().setValue(getJScrollBar_vertical().getMaximum());
		}
		// Moving the anchor makes the next event's delta incremental. Without it, deltas would add
		// up from the press point and scrolling would speed up.
		x=e.getX();
		y=e.getY();
		
		// Repaints directly as well, because setValue notifies the listeners only when the value
		// actually changes.
		getViewPort().repaint();
		if (isDrawColHead) getColHead().repaint();
		if (isDrawRowHead) getRowHead().repaint();
		getCorner().repaint();
	}
	
	/**
	 * 刷新底板
	 */
	final void refreshScrollBar() {
		// Uses the bars' current pixel lengths. Before the pane is laid out these are 0, which
		// leaves the extent at 0.
		getModel_vertical().setExtent(getJScrollBar_vertical().getHeight());
		getModel_horizontal().setExtent(getJScrollBar_horizontal().getWidth());
		
		JSBar_Height = getJScrollBar_vertical().getHeight();
		JSBar_Width = getJScrollBar_horizontal().getWidth();
	}
	
	/**
	 * 在set函數中完成后，回車完成添加
	 */
	public void validateScrollPane(){
		// Removes the optional parts first so that repeated calls never add them twice, then
		// re-adds only what the flags ask for.
		getTop().remove(getCorner());
		remove(getRowHead());
		if (isDrawColHead) {
			// Only the height matters in BorderLayout NORTH. The width of 20 is stretched to the
			// panel width.
			getTop().setPreferredSize(new Dimension(20, getColHeadHeight()));
			//初始化corner,colHead,rowHead的尺寸,否则添加无效果
			add(getTop(),BorderLayout.NORTH);
		}
		if (isDrawRowHead) {
			getRowHead().setPreferredSize(new Dimension(getRowHeadWidth(), 20));
			add(getRowHead(),BorderLayout.WEST);
		}
		if (isDrawColHead&&isDrawRowHead) {
			// Sized as row head width by column head height, so the corner fills exactly the gap
			// where the two strips meet.
			getCorner().setPreferredSize(new Dimension(getRowHeadWidth(), getColHeadHeight()));
			getTop().add(getCorner(),BorderLayout.WEST);
			getTop().validate();
		}
		validate();
		// Runs after validate so the extents come from the new bar sizes, which adding or removing
		// header strips changes.
		refreshScrollBar();
	}
	
	/**
	 * 確定行頭標與列頭標信息
	 * @param isDrawColHead
	 * @param isDrawRowHead
	 */
	public void setColAndRowHead(boolean isDrawColHead,boolean isDrawRowHead){
		// Only stores the flags. The layout changes on the next validateScrollPane call, for
		// example through a setMaxDimensionHas method.
		this.isDrawColHead=isDrawColHead;
		this.isDrawRowHead=isDrawRowHead;
	}
	
	/**
	 * 指定模型space的長度和寬度
	 * @param maxWidth
	 * @param maxHeight
	 */
	public void setMaxDimension(int maxWidth,int maxHeight){
		setMaxWidth(maxWidth);
		setMaxHeight(maxHeight);
	}

	/**
	 * 說完行頭列頭信息後立即設置模型space的長和寬,並且添加完成
	 * @param colHeadHeight
	 * @param rowHeadWidth
	 * @param maxWidth
	 * @param maxHeight
	 */
	public void setMaxDimensionHasColAndRowHead(int colHeadHeight,int rowHeadWidth,int maxWidth,int maxHeight){
		// Stores both header sizes before validateScrollPane, which reads them through the getters
		// for the preferred sizes.
		this.colHeadHeight=colHeadHeight;
		this.rowHeadWidth=rowHeadWidth;
		setMaxWidth(maxWidth);
		setMaxHeight(maxHeight);
		validateScrollPane();
	}

	public void setMaxDimensionHasColHead(int colHeadHeight,int maxWidth,int maxHeight){
		this.colHeadHeight=colHeadHeight;
		setMaxWidth(maxWidth);
		setMaxHeight(maxHeight);
		validateScrollPane();
	}

	public void setMaxDimensionHasRowHead(int rowHeadWidth,int maxWidth,int maxHeight){
		this.rowHeadWidth=rowHeadWidth;
		setMaxWidth(maxWidth);
		setMaxHeight(maxHeight);
		validateScrollPane();
	}
	
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		// Sets the maximum before the extent, so the extent is checked against the new maximum and
		// not the old one.
		getModel_horizontal().setMaximum(this.maxWidth);
		// Example: a width of 1000 with a 480-pixel bar allows horizontal values from 0 to 520.
		getModel_horizontal().setExtent(getJScrollBar_horizontal().getWidth());
	}
	
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		getModel_vertical().setMaximum(this.maxHeight);
		getModel_vertical().setExtent(getJScrollBar_vertical().getHeight());
	}
	
	public void setColHeadHeight(int colHeadHeight) {
		this.colHeadHeight = colHeadHeight;
	}
	
	public void setRowHeadWidth(int rowHeadWidth) {
		this.rowHeadWidth = rowHeadWidth;
	}
	
	public int getColHeadHeight() {
		return colHeadHeight;
	}

	public int getRowHeadWidth() {
		return rowHeadWidth;
	}
	
	public int getMaxHeight() {
		return maxHeight;
	}
	
	public int getMaxWidth() {
		return maxWidth;
	}
	
	/**
	 * Demo: a 500 by 300 frame with a 1000 by 5000 model space, no Draw and no headers, so only
	 * blank white panels scroll.
	 */
	public static void main(String[] args) {
		JFrame mainFrame=new JFrame();
		mainFrame.setSize(500,300);
		mainFrame.setTitle("Test");
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.getContentPane().setLayout(new BorderLayout());
		JScrollBarPane jsp=new JScrollBarPane(mainFrame);
		mainFrame.getContentPane().add(jsp,BorderLayout.CENTER);
		// Called before setVisible. The bars have no size yet, so the extents stay 0 until the
		// componentShown listener refreshes them.
		jsp.setMaxDimension(1000, 5000);
		mainFrame.setVisible(true);
	}
	
	/**
	 * 面板绘制接口，所有的坐标已经转化为实际坐标，不需要操心
	 */
	public interface Draw{
		/**
		 * Each method receives a Graphics already translated by the current scroll offsets for its
		 * part, except drawCorner, which gets none.
		 */
		public void drawViewPort(Graphics g);
		public void drawColHead(Graphics g);
		public void drawRowHead(Graphics g);
		public void drawCorner(Graphics g);
	}
}
