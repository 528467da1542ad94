/*
 * Edits a grid-based table header on an AWT canvas. Each TableHeaderNode covers an inclusive cell
 * range (lugx,lugy)-(rdgx,rdgy) within th.col_num columns and th.row_num rows, and the pixel sizes
 * of those columns and rows live in col_weight and row_weight. Mouse handlers select nodes and
 * drag the right or bottom edge of the selected node. Structural operations rewrite node ranges
 * and weight arrays, set paint_flag to 1 and call reDraw, which resizes the canvas and rebuilds
 * the offscreen image that paint shows. When print setup is on and no node is selected, the same
 * mouse events move or resize a PrintBorder loaded lazily from the P_TH table. setTableHeader,
 * setMsg and setContainer must be called before editing, because msg and container are used
 * without null checks.
 */
package tableEditor.Editor;

import obtaVia.PrintSet.PrintBorder;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import tableEditor.DataDeal.DBDeal;

public class TableHeaderCanvas extends Canvas implements
		MouseListener, MouseMotionListener, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Status while no edge drag is in progress; mouseMoved sets the status, and press, drag and
	 * release read it.
	 */
	protected final static int NOMAL = 0;
    public final static int HORIZ_ADJUST = 1;
    public final static int VERT_ADJUST = 2;
    protected int status;
    /**
     * Drag coordinates are snapped by integer division; with a step of 1 the snapping changes
     * nothing, while a step of 5 would turn x=23 into 20.
     */
    public final static int STEP_SIZE = 1;
    protected TableHeader th;
    /**
     * sx/sy hold the edge of the last XOR rectangle and ex/ey the current pointer. zsx/zsy hold
     * the press point and zex/zey the last accepted drag point, and mouseReleased applies zex-zsx
     * or zey-zsy to the weights.
     */
    protected int sx, sy, ex, ey, zsx, zsy, zex, zey;
    protected Label msg;

    /**
     * Revalidated in reDraw after setSize, so the enclosing layout sees the new canvas size.
     */
    protected Container container;
    
    public TableHeaderCanvas() {
        addMouseListener(this);
        addMouseMotionListener(this);
    }
    
    /**
     * When true and no node is selected, mouse events edit the print border instead of table
     * nodes.
     */
    private boolean isPrintSet = false;
    
    /**
	 * 设置是否是打印设置
	 * 
	 * @param isPrintSet
	 *            whether
	 */
	public void setPrintSet(boolean isPrintSet) {
		this.isPrintSet = isPrintSet;
	}
	
	/**
	 * 是否是打印
	 */
	public boolean isPrintSet() {
		return isPrintSet;
	}
	
    /**
     * Appends one column on the right with the same width as the current last column, plus a node
     * covering that column across every row. For example, col_weight {40,60} becomes {40,60,60}
     * and width grows by 60. Requires col_num of at least 1.
     */
    public void addACol() {
        int[] col_weight = new int[th.col_num + 1];
        int minw = th.col_weight[th.col_num - 1]; //新增加的宽度
        //称一个刚好占单位的格子
        th.node_list.addElement(new TableHeaderNode(th.col_num,
                0, th.col_num, th.row_num - 1));
        //修改宽度
        for (int i = 0; i < th.col_num; i++) {
            col_weight[i] = th.col_weight[i];
        }
        col_weight[th.col_num] = minw;
        th.width += minw;
        th.col_num++;
        // col_num is already incremented here, so the new array has room for the appended width
        // copied from the temporary array.
        th.col_weight = new int[th.col_num];
        for (int i = 0; i < th.col_num; i++)
            th.col_weight[i] = col_weight[i];
        th.paint_flag = 1;
        reDraw();
    }

    /**
     * Appends one row at the bottom with the height of the current last row, plus a node spanning
     * every column of the new row.
     */
    public void addARow() {
        int[] row_weight = new int[th.row_num + 1];
        int minh = th.row_weight[th.row_num - 1];
        //称一个刚好占单位的格子
        th.node_list.addElement(new TableHeaderNode(0, th.row_num, th.col_num - 1,
                th.row_num));
        //修改高度
        for (int i = 0; i < th.row_num; i++) {
            row_weight[i] = th.row_weight[i];
        }
        row_weight[th.row_num] = minh;
        th.height += minh;
        th.row_num++;
        th.row_weight = new int[th.row_num];
        for (int i = 0; i < th.row_num; i++)
            th.row_weight[i] = row_weight[i];
        th.paint_flag = 1;
        reDraw();
    }

    public boolean canAppendCol() {
        if (th == null)
            return false;
        return true;
    }

    public boolean canAppendRow() {
        if (th == null)
            return false;
        return true;
    }

    /**
     * Only a node covering more than one cell can be split; a single-cell node returns false.
     */
    public boolean canBeSplited() {
        if (th == null)
            return false;
        if (th.selected == -1)
            return false;
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        if (n.lugx == n.rdgx && n.lugy == n.rdgy)
            return false;
        return true;
    }

    /**
     * Collects the bounding box of all selected nodes and counts the cells they cover. Uniting is
     * allowed only when at least two nodes are selected and the count equals the box area. For
     * example, cells (0,0) and (1,0) give a count of 2 and a 2x1 box, so the result is true; cells
     * (0,0) and (1,1) give a count of 2 against a box of 4, so the result is false.
     */
    public boolean canBeUnited() {
        if (th == null)
            return false;
        boolean[][] grid = new boolean[th.row_num][th.col_num];
        int size = th.node_list.size();
        int begin = 0, end = 0;
        int grid_num = 0;
        boolean first_found = true;
        int node_num = 0;
        int lugx = th.col_num, lugy = th.row_num;
        int rdgx = 0, rdgy = 0;
        boolean on_last_col = false, on_last_row = false;
        for (int i = 0; i < size; i++) {
            TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(i);
            if (n.selected) { //选中了才计算.
                node_num++;
                if (n.lugx < lugx)
                    lugx = n.lugx;
                if (n.lugy < lugy)
                    lugy = n.lugy;
                if (n.rdgx > rdgx)
                    rdgx = n.rdgx;
                if (n.rdgy > rdgy)
                    rdgy = n.rdgy;
                for (int j = n.lugy; j <= n.rdgy; j++)
                    for (int k = n.lugx; k <= n.rdgx; k++) {
                        grid[j][k] = true;
                        grid_num++;
                    }
            }
        }
        if (node_num <= 1)
            return false;
        if (grid_num != (rdgx - lugx + 1) * (rdgy - lugy + 1))
            return false;
        if (th.vert && on_last_col && rdgy != lugy)
            return false;
        if (!th.vert && on_last_row && rdgx != lugx)
            return false;
        return true;
    }

    /**
     * Refuses when only one column exists or when the selected node spans every column, so a
     * deletion can never remove all columns.
     */
    public boolean canDeleteCol() {
        if (th == null)
            return false;
        if (th.selected == -1)
            return false;
        if (th.col_num == 1)
            return false;
        if (getSelectedNode().lugx == 0 &&
            getSelectedNode().rdgx == th.col_num - 1)
            return false;
        return true;
    }

    public boolean canDeleteRow() {
        if (th == null)
            return false;
        if (th.selected == -1)
            return false;
        if (th.row_num == 1)
            return false;
        if (getSelectedNode().lugy == 0 &&
            getSelectedNode().rdgy == th.row_num - 1)
            return false;
        return true;
    }

    /**
     * Inserting columns copies the selected node's column range, and it is allowed only when that
     * node reaches the bottom row.
     */
    public boolean canInsertACol() {
        if (th == null)
            return false;
        if (th.selected == -1)
            return false;
        if (((TableHeaderNode) th.node_list.elementAt(th.selected)).rdgy !=
            th.row_num - 1)
            return false;
        return true;
    }

    /**
     * The row counterpart requires the selected node to reach the last column.
     */
    public boolean canInsertARow() {
        if(th == null)
            return false;
        if(th.selected == -1)
            return false;
        if(((TableHeaderNode)th.node_list.elementAt(th.selected)).rdgx !=
            th.col_num - 1)
            return false;
        return true;
    }

    /**
     * Removes the columns spanned by the selected node. Nodes starting to the left are clipped or
     * shortened, and nodes lying wholly inside the range are removed (i-- keeps the loop on the
     * element that shifted into slot i). Nodes ending further right lose delta from their end. For
     * example, deleting columns 1..2 of 5 turns a node 0..3 into 0..1 and a node 3..4 into 1..2.
     */
    public void deleteCol() {
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        int delta = n.rdgx - n.lugx + 1;
        int lugx = n.lugx;
        int rdgx = n.rdgx;
        int nx = 0;
        int i;
        // nx is the pixel width of the removed columns, subtracted from th.width below.
        for(i = n.lugx; i <= n.rdgx; i++)
            nx += th.col_weight[i];
        for(i = 0; i < th.node_list.size(); i++) {
            TableHeaderNode n1 = (TableHeaderNode)th.node_list.elementAt(i);
            if(n1.lugx < n.lugx) {
                if(n1.rdgx >= n.lugx && n1.rdgx <= n.rdgx)
                    n1.rdgx = n.lugx - 1;
                else if(n1.rdgx > n.rdgx)
                    n1.rdgx -= delta;
            }
            else if(n1.rdgx <= n.rdgx) {
                th.node_list.removeElementAt(i);
                i--;
            }
            else if(n1.rdgx > n.rdgx) {
                n1.rdgx -= delta;
                if(n1.lugx > n.rdgx)
                    n1.lugx -= delta;
            }
        }
        th.width -= nx;
        // Weights are rebuilt from a copy: indices before lugx are kept and those after rdgx move
        // left by delta.
        int[] col = (int[]) th.col_weight.clone();
        th.col_num -= delta;
        th.col_weight = new int[th.col_num];
        for(i = 0; i < lugx; i++)
            th.col_weight[i] = col[i];
        for(i = rdgx + 1; i < col.length; i++)
            th.col_weight[i - delta] = col[i];
        // The selected node was itself removed and list indices have shifted, so the selection is
        // cleared.
        th.selected = -1;
        th.paint_flag = 1;
        reDraw();
    }

    /**
     * Same rules as deleteCol applied to rows. n has been removed from the list but its fields are
     * unchanged, so n.lugy and n.rdgy are still valid when rebuilding row_weight.
     */
    public void deleteRow() {
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        int delta = n.rdgy - n.lugy + 1;
        int ny = 0;
        int i;
        for(i = n.lugy; i <= n.rdgy; i++)
            ny += th.row_weight[i];
        for(i = 0; i < th.node_list.size(); i++) {
            TableHeaderNode n1 = (TableHeaderNode)th.node_list.elementAt(i);
            if(n1.lugy < n.lugy) {
                if(n1.rdgy >= n.lugy && n1.rdgy <= n.rdgy)
                    n1.rdgy = n.lugy - 1;
                else if(n1.rdgy > n.rdgy)
                    n1.rdgy -= delta;
            }
            else if(n1.rdgy <= n.rdgy) {
                th.node_list.removeElementAt(i);
                i--;
            }
            else if(n1.rdgy > n.rdgy) {
                n1.rdgy -= delta;
                if(n1.lugy > n.rdgy)
                    n1.lugy -= delta;
            }
        }
        int[] row = (int[]) th.row_weight.clone();
        th.height -= ny;
        th.row_num -= delta;
        th.row_weight = new int[th.row_num];
        for(i = 0; i < n.lugy; i++)
            th.row_weight[i] = row[i];
        for(i = n.rdgy + 1; i < row.length; i++)
            th.row_weight[i - delta] = row[i];
        th.selected = -1;
        th.paint_flag = 1;
        reDraw();
    }

    /**
     * XOR drawing toggles pixels, so the rectangle is drawn at the previous edge sx/sy to erase it
     * and then at the new edge ex/ey. Copying ex into sx makes the next call erase this one.
     * Requires a selected node.
     */
    public void drawXorRect(int mode) {
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        Graphics g = getGraphics();
        switch (mode) {
        case HORIZ_ADJUST:
            g.setXORMode(Color.red);
            g.drawRect(n.x1, n.y1, sx - n.x1, n.y2 - n.y1);
            g.drawRect(n.x1, n.y1, ex - n.x1, n.y2 - n.y1);
            break;
        case VERT_ADJUST:
            g.setXORMode(Color.red);
            g.drawRect(n.x1, n.y1, n.x2 - n.x1, sy - n.y1);
            g.drawRect(n.x1, n.y1, n.x2 - n.x1, ey - n.y1);
            break;
        }
        sx = ex;
        sy = ey;
        g.dispose();
    }

    public Label getMsg() {
        return msg;
    }

    /**
     * Returns null when there is no header or nothing is selected.
     */
    public TableHeaderNode getSelectedNode() {
        if (th == null || th.selected == -1)
            return null;
        return (TableHeaderNode) th.node_list.elementAt(th.selected);
    }

    public TableHeader getTableHeader() {
        return th;
    }

    /**
     * Duplicates the columns under the selected node. Every node reaching n.lugx or beyond is
     * widened, and nodes starting strictly to its right are also shifted. The selected node moves
     * right by delta, and a new node takes its old range. For example, selecting columns 1..2 with
     * weights {10,20,30,40} gives {10,20,30,20,30,40}, and the width grows by 50.
     */
    public void insertACol() {
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        int lugx = n.lugx;
        int lugy = n.lugy;
        int rdgx = n.rdgx;
        int rdgy = n.rdgy;
        int delta = n.rdgx - n.lugx + 1;
        int i;
        for(i = 0; i < th.node_list.size(); i++) {
            TableHeaderNode n1 = (TableHeaderNode)th.node_list.elementAt(i);
            if(n1.rdgx >= n.lugx) {
                n1.rdgx += delta;
                if(n1.lugx > n.lugx) //如果一个元素左内角横坐标大于拷贝元素的，则向右偏一个delta
                    n1.lugx += delta;
            }
        }
        // The loop above already added delta to n.rdgx; moving lugx here shifts the whole node
        // into the copied columns.
        n.lugx += delta;
        int ww = 0;
        for(i = lugx; i <= rdgx; i++)
            ww += th.col_weight[i];
        th.node_list.addElement(new TableHeaderNode(lugx, lugy, rdgx, rdgy));
        th.width += ww;
        int[] col = (int[]) th.col_weight.clone();
        th.col_num = th.col_num + delta;
        th.col_weight = new int[th.col_num];
        for(i = 0; i < lugx; i++)
            th.col_weight[i] = col[i];
        for(i = lugx; i <= rdgx; i++)
            th.col_weight[i] = col[i];
        for(i = rdgx + 1; i < th.col_num; i++)
            th.col_weight[i] = col[i - delta];
        th.paint_flag = 1;
        reDraw();
    }

    /**
     * Row version of insertACol: nodes reaching n.lugy grow downward, the selected node moves down
     * by delta, and a new node fills the original rows with their heights copied.
     */
    public void insertARow() {
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        int lugx = n.lugx;
        int lugy = n.lugy;
        int rdgx = n.rdgx;
        int rdgy = n.rdgy;
        int delta = n.rdgy - n.lugy + 1;
        int i;
        for(i = 0; i < th.node_list.size(); i++) {
            TableHeaderNode n1 = (TableHeaderNode)th.node_list.elementAt(i);
            if(n1.rdgy >= n.lugy) {
                n1.rdgy += delta;
                if(n1.lugy > n.lugy)
                    n1.lugy += delta;
            }
        }
        n.lugy += delta;
        int hw = 0;
        for(i = lugy; i <= rdgy; i++)
            hw += th.row_weight[i];
        th.node_list.addElement(new TableHeaderNode(lugx, lugy, rdgx, rdgy));
        th.height += hw;
        int[] row = (int[]) th.row_weight.clone();
        th.row_num = th.row_num + delta;
        th.row_weight = new int[th.row_num];
        for(i = 0; i < lugy; i++)
            th.row_weight[i] = row[i];
        for(i = lugy; i <= rdgy; i++)
            th.row_weight[i] = row[i];
        for(i = rdgy + 1; i < th.row_num; i++)
            th.row_weight[i] = row[i - delta];
        th.paint_flag = 1;
        reDraw();
    }

    /**
     * Uses strict comparisons, so a click exactly on a node's border line selects nothing.
     */
    protected boolean isPointInNode(int x, int y, TableHeaderNode n) {
        if (x > n.x1 && y > n.y1 && x < n.x2 && y < n.y2)
            return true;
        return false;
    }

    /**
     * Uses inclusive bounds; it is used for the ±2 pixel grab zones around node edges.
     */
    protected boolean isPointInRect(int x, int y, int x1, int y1, int x2, int y2) {
        if (x >= x1 && x <= x2 && y >= y1 && y <= y2)
            return true;
        return false;
    }

    public void mouseClicked(MouseEvent e) {}

    int oldX = 0;
    int oldY = 0;
    /**
     * With print setup on and no selection, the cursor type chosen in mouseMoved decides the
     * action. Resizes are rejected when the border would become narrower or shorter than 5 pixels,
     * and a move adds the offset from the press point to the origin saved in mousePressed.
     */
    public void mouseDragged(MouseEvent e) {
		if (th == null)
			return;
		if (th.selected == -1 && isPrintSet) {
			switch (getCursor().getType()) {
			case Cursor.SE_RESIZE_CURSOR:
				if (e.getX() < getPrintBorder().x + 5
						|| e.getY() < getPrintBorder().y + 5)
					return;
				getPrintBorder().width = e.getX() - getPrintBorder().x;
				getPrintBorder().height = e.getY() - getPrintBorder().y;
				repaint();
				break;
			case Cursor.N_RESIZE_CURSOR:
				if (e.getY() < getPrintBorder().y + 5)
					return;
				getPrintBorder().height = e.getY() - getPrintBorder().y;
				repaint();
				break;

			case Cursor.W_RESIZE_CURSOR:
				if (e.getX() < getPrintBorder().x + 5)
					return;
				getPrintBorder().width = e.getX() - getPrintBorder().x;
				repaint();
				break;
			case Cursor.MOVE_CURSOR:
				int dx = e.getX() - pressX;
				int dy = e.getY() - pressY;
				getPrintBorder().x = oldX + dx;
				getPrintBorder().y = oldY + dy;
				repaint();
			default:
				break;
			}
		}
        // Also ends print-border drags, because they only occur when nothing is selected.
        if (th.selected == -1)
            return;
        if (status != NOMAL) {
            ex = (e.getX() / STEP_SIZE) * STEP_SIZE;
            ey = (e.getY() / STEP_SIZE) * STEP_SIZE;
        }
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        switch (status) {
        case NOMAL:
            break;
        case HORIZ_ADJUST:
            // The edge follows the pointer only while at least 1 pixel of width remains. zex keeps
            // the last accepted position, so a drag past the left edge does not shrink the column
            // on release.
            if ((ex - n.x1) >= 1) {
                n.x2 = ex;
                zex = ex;
            }
            drawXorRect(HORIZ_ADJUST);
            break;
        case VERT_ADJUST:
            if ((ey - n.y1) >= 1) {
                n.y2 = ey;
                zey = ey;
            }
            drawXorRect(VERT_ADJUST);
            break;
        }
        if (status != NOMAL) {
            msg.setText(
                        "表格宽度: " + th.width + "       " +
                        "宽: " + (n.x2 - n.x1) + ",高: " + (n.y2 - n.y1));
        }
    }

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    /**
     * Status is reset on every move and set again only if the pointer is over a grab zone.
     */
    public void mouseMoved(MouseEvent e) {
    	if (th == null)
			return;
		status = NOMAL; // 未选中结点时也回到正常状态
    	//判断光标是否在打印区域内
		boolean isPrintMachineSet = isPrintSet && th.selected==-1;
		// Print-border hit tests use a 5 pixel tolerance and run in order: right edge, bottom
		// edge, corner, interior. The right-edge test stops 5 pixels above the bottom and the
		// bottom-edge test stops 5 pixels left of the right edge, so the corner zone can reach the
		// SE_RESIZE check.
		if(isPrintMachineSet){
			// 四个方向的打印边界位置
			int rux = getPrintBorder().x + getPrintBorder().width; // right_upper_x
			int ruy = getPrintBorder().y; // right_upper_y
			int rdx = rux; // right_down_x
			int rdy = ruy + getPrintBorder().height; // right_down_y
			int dlx = getPrintBorder().x; // down_left_x
			int dly = getPrintBorder().y + getPrintBorder().height; // down_left_y
			int drx = dlx + getPrintBorder().width; // down_right_x
			int dry = dly; // down_right_y

			// 光标移动到打印边界的边线上
			// 右边线
			if (e.getX() >= rux - 5 && e.getX() <= rux + 5
					&& e.getY() > ruy && e.getY() >= ruy
					&& e.getY() < rdy - 5) {
				setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
				return;
			}

			// 底边线
			if (e.getY() >= dly - 5 && e.getY() <= dly + 5
					&& e.getX() >= dlx && e.getX() < drx - 5) {
				setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
				return;
			}

			// 右下角
			if (e.getX() >= drx - 5 && e.getX() < drx + 5
					&& e.getY() >= rdy - 5 && e.getY() < rdy + 5) {
				setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
				return;
			}

			// 打印边界线内，显示移动光标
			// 在左边线和右边线以内
			// 在上边线和下边线以内
			if (e.getX() > dlx && e.getX() < drx - 5 && e.getY() > ruy
					&& e.getY() < rdy - 5) {
				setCursor(new Cursor(Cursor.MOVE_CURSOR));
				return;
			}
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
        if (th == null) {
            return;
        }
        // In print mode with no selection, the method ends here after choosing the cursor.
        if (th.selected == -1)
            return;
        int x = e.getX();
        int y = e.getY();
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        // The right edge is tested first, so in the shared corner a drag resizes horizontally.
        if (isPointInRect(x, y, n.x2 - 2, n.y1, n.x2 + 2, n.y2)) {
            setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
            status = HORIZ_ADJUST;
        } else if (isPointInRect(x, y, n.x1, n.y2 - 2, n.x2, n.y2 + 2)) {
            setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
            status = VERT_ADJUST;
        } else {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            status = NOMAL;
        }
    }

    int pressX = 0;
    int pressY = 0;
    /**
     * The press point is kept for border moves. For edge drags, all drag coordinates start at the
     * snapped press point, so a release without movement adds zero.
     */
    public void mousePressed(MouseEvent e) {
    	pressX = e.getX();
    	pressY = e.getY();
    	if (getCursor().getType() == Cursor.MOVE_CURSOR) {
    		oldX = getPrintBorder().x;
    		oldY = getPrintBorder().y;
    	}
        if (status != NOMAL) {
            sx = (e.getX() / STEP_SIZE) * STEP_SIZE;
            sy = (e.getY() / STEP_SIZE) * STEP_SIZE;
            ex = sx;
            ey = sy;
            zsx = sx;
            zsy = sy;
            zex = sx;
            zey = sy;
        }
    }

    public void mouseReleased(MouseEvent e) {
    	// Saves the moved border origin so the next move starts from where this one ended.
    	if(getCursor().getType()==Cursor.MOVE_CURSOR)
    	{
    		oldX = getPrintBorder().x;
    		oldY = getPrintBorder().y;
    	}
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        if (th == null)
            return;
        // Applies the drag delta to the width of the selected node's last column, or to the height
        // of its last row. For example, a press at x=100 with a last accepted drag at 130 widens
        // column rdgx and th.width by 30.
        if (status != NOMAL) {
            int prewidth = th.width;
            int preheight = th.height;
            if (status == HORIZ_ADJUST) {
                th.width += (zex - zsx);
                th.col_weight[((TableHeaderNode) th.node_list.elementAt(th.
                        selected)).rdgx] += (zex - zsx);
            } else if (status == VERT_ADJUST) {
                th.height += (zey - zsy);
                th.row_weight[((TableHeaderNode) th.node_list.elementAt(th.
                        selected)).rdgy] += (zey - zsy);
            }
            th.paint_flag = 1;
            reDraw();
        } else {
            int size = th.node_list.size();
            int tmp = th.selected;
            // Modifiers are compared exactly, so a plain left click selects only the first node
            // under the pointer. A repaint happens only if the selection changed.
            if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
                for (int i = 0; i < size; i++) {
                    ((TableHeaderNode) th.node_list.elementAt(i)).selected = false;
                }
                th.selected = -1;
                for (int i = 0; i < size; i++) {
                    TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(i);
                    if (isPointInNode(e.getX(), e.getY(), n)) {
                        th.selected = i;
                        n.selected = true;
                        break;
                    }
                }
                if (th.selected != tmp) {
                    th.paint_flag = 0;
                    first = true;
                    repaint();
                }
                return;
            }
			// Ctrl-click toggles every node under the pointer and clears th.selected, which builds
			// the multi-selection read by canBeUnited and uniteNode and removes the edge handles.
			// Other modifier combinations only repaint.
			if (e.getModifiers() == (InputEvent.BUTTON1_MASK | InputEvent.CTRL_MASK)) {
				th.selected = -1;
				for (int i = 0; i < size; i++) {
					TableHeaderNode n = (TableHeaderNode) th.node_list
							.elementAt(i);
					if (isPointInNode(e.getX(), e.getY(), n))
						n.selected = !n.selected;
				}
			}
            // paint_flag is set to 0 for selection-only changes, while layout changes set it to 1.
            th.paint_flag = 0;
            first = true;
            repaint();
        }
    }

    Image image = null;
    boolean first = true;
    Graphics g1;
    /**
     * The initial values 2 and 3 can never equal width+100 or height+100 for a non-negative
     * header, so the first paint always creates the image.
     */
    int oldwh = 2;
    int oldht = 3;
    private boolean isfirst = true;
    private boolean isfirst1 = true;
    private int oldid = -1;
    /**
     * The header is drawn into an offscreen image of width+100 by height+100. The image is rebuilt
     * when that size changes, and redrawn only when first is true; otherwise the cached image is
     * reused.
     */
    public void paint(Graphics g) {
    	if (th == null)
			return;
		if (isfirst1) {
			oldid = th.thid;
			isfirst1 = false;
		}
        int wh1 = 1;
        int ht1 = 3;
        wh1 = th.width + 100;
        ht1 = th.height + 100;
        if (wh1 != oldwh || ht1 != oldht) {
            first = true;
            image = null;
        }
        if (first) {
            if (image == null) {
                image = createImage(wh1, ht1);
                g1 = image.getGraphics();
                oldht = ht1;
                oldwh = wh1;
            }
            g1.setColor(getBackground());
            g1.fillRect(0, 0, wh1, ht1);
            g1.setPaintMode();
            th.draw(g1);
            first = false;
        }
        g.drawImage(image, 0, 0, null);
        if (th.selected != -1) {
            TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
            msg.setText("表格宽度: " + th.width + "       " + "宽:" + (n.x2 - n.x1) + ",高:" + (n.y2 - n.y1));
        }
		// A dashed 2 pixel orange stroke (pattern 4,4,8) is used for the print machine border, and
		// the old stroke is restored afterwards so later drawing is unaffected.
		BasicStroke stroke = new BasicStroke(2.0f, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_ROUND, 0, new float[] { 4, 4, 8 }, 0);
        Graphics2D g2 = (Graphics2D)g;
        Stroke oldstroke = g2.getStroke();
        g2.setColor(Color.ORANGE);
        g2.setStroke(stroke);
        paintPrintMachineBorder(g2);
        g2.setStroke(oldstroke);
		if (oldid!=th.thid)
			isfirst = true;
        if (isPrintSet) {
        	if (th == null)
    			return;
        	oldid = th.thid;
			if (isfirst) {
				getPrintBorder();
			}
			// The red print border is drawn straight onto the screen graphics, on top of the
			// cached image.
			g.setColor(Color.RED);
			g.drawRect(getPrintBorder().x, getPrintBorder().y,getPrintBorder().width, getPrintBorder().height);
		}
    }

    /**
     * Public rectangle; when it is null, paintPrintMachineBorder draws nothing.
     */
    public java.awt.Rectangle rectPrintMachineBorder = null;
    public void paintPrintMachineBorder(java.awt.Graphics2D g2d) {
    	if(rectPrintMachineBorder == null)
    		return;
    	g2d.drawRect(rectPrintMachineBorder.x,rectPrintMachineBorder.y,
    			rectPrintMachineBorder.width, rectPrintMachineBorder.height);
    }

    /**
	 * 重置打印边框
	 */
	public void setPrintBorderNull() {
		// Clearing the cached border makes the next getPrintBorder call load it again from the
		// database.
		printBorder = null;
	}
	
	// 打印区域
	private PrintBorder printBorder = null;
	
	/**
	 * 获取打印边框
	 */
	public PrintBorder getPrintBorder() {
		// Lazily loads the border by th.thid. With several rows the last row wins, and with no
		// rows the defaults stay. When th is null a default border is created and kept until
		// setPrintBorderNull is called.
		if (printBorder == null) {
			printBorder = new PrintBorder();
			if (th == null)
				return printBorder;
			Connection conn = DBDeal.getConnection();
			String sql = "select print_width,print_height,x,y,isPrintSet,isShowBorder"
					+ " from P_TH where thid = " + th.thid;
			try {
				Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery(sql);
				while (rs.next()) {
					printBorder.width = rs.getInt("print_width");
					printBorder.height = rs.getInt("print_height");
					printBorder.x = rs.getInt("x");
					printBorder.y = rs.getInt("y");
					printBorder.isShowBorder = (rs.getInt("isShowBorder") == 1 ? true
							: false);
				}
				stmt.close();
			} catch (Exception e) {
				System.out.println("创建PrintBorder时出错:" + e.toString());
			}
		}
		return printBorder;
	}

    /**
     * Debug dump of the header's fields to standard output.
     */
    public void printTh() {
        System.out.println("th.id,th.name:" + th.thid + "," + th.name);
        System.out.println("th.font,th.text_color,th.line_color:" + th.font +
                           "," + th.text_color + "," + th.line_color);
        System.out.println("th.width,th.height:" + th.width + "," + th.height);
        System.out.println("th.row_num,th.col_num:" + th.row_num + "," +
                           th.col_num);
        System.out.print("th.node_list.size:" + th.node_list.size());
    }

    public void reDraw() {
        if (th == null)
            return;
        // The canvas is sized to the header plus its start offsets plus a 200 pixel margin.
        // Setting first forces the offscreen image to be rebuilt.
        setSize(th.width + th.start_x + 200,
                th.start_y + th.height + 200);
        container.validate();
        first = true;
        repaint();
    }

    public void setContainer(Container cont) {
        container = cont;
    }

    public void setMsg(Label l) {
        msg = l;
    }

    public void setTableHeader(TableHeader t) {
        th = t;
    }

    /**
     * Splits the selected node into num parts along rows (vert_split) or columns, each part
     * getting grid/num cells. The first num-1 parts become new nodes and the original keeps the
     * rest. For example, 5 rows with num 2 gives a new node of 2 rows and leaves 3 rows in the
     * original.
     */
    public void splitNode(boolean vert_split, int num) {
        TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(th.selected);
        int grid_x = n.rdgx -n.lugx + 1;
        int grid_y = n.rdgy - n.lugy + 1;
        if (num <= 1) {
            msg.setText("不需要拆分");
            return;
        }
        int deltax = grid_x / num;
        int deltay = grid_y / num;

        if (vert_split) {
            // num larger than the cell count would make the step 0, so the split is refused.
            if (num > grid_y) {
                msg.setText("对不起，不能拆分");
                return;
            }
        } else {
            if (num > grid_x) {
                msg.setText("对不起，不能拆分");
                return;
            }
        }
        if (vert_split) {
            for (int j = 0; j < num - 1; j++)
                th.node_list.addElement(new TableHeaderNode(n.lugx,
                        n.lugy + j * deltay, n.rdgx,
                        n.lugy + (j + 1) * deltay - 1));
            n.lugy += (num - 1) * deltay;
        } else {
            for (int j = 0; j < num - 1; j++)
                th.node_list.addElement(new TableHeaderNode(n.lugx + j * deltax,
                        n.lugy,
                        n.lugx + (j + 1) * deltax - 1,
                        n.rdgy));
            n.lugx += (num - 1) * deltax;
        }
        th.paint_flag = 1;
        reDraw();
    }

    /**
     * Replaces all selected nodes with one node covering their bounding box and selects it. Meant
     * to follow a true result from canBeUnited.
     */
    public void uniteNode() {
        int min_x = th.col_num - 1, min_y = th.row_num - 1, max_x =
                0, max_y = 0;
        for (int i = 0; i < th.node_list.size(); i++) {
            TableHeaderNode n = (TableHeaderNode) th.node_list.elementAt(i);
            if (n.selected) {
                if (n.lugx < min_x)
                    min_x = n.lugx;
                if (n.lugy < min_y)
                    min_y = n.lugy;
                if (n.rdgx > max_x)
                    max_x = n.rdgx;
                if (n.rdgy > max_y)
                    max_y = n.rdgy;
                th.node_list.removeElementAt(i);
                i--;
            }
        }
        th.node_list.addElement(new TableHeaderNode(min_x, min_y, max_x, max_y));
        th.selected = th.node_list.size() - 1;
        th.paint_flag = 1;
        reDraw();
    }
    
    /** 清除内存中的表格数据 */
    public void clean() {
    	th = null;
    	repaint();
    }
}
