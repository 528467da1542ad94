/*
 * Provides an editing surface for one large table header: its node list is drawn from a
 * double-buffered image, and the mouse selects, moves and resizes nodes on a 10-pixel grid.
 * mouseMoved classifies the pointer against the selected node's edges and sets edit_status and the
 * cursor. mousePressed snaps the start point and keeps a copy of the node. mouseDragged then
 * changes the live node and draws XOR outlines straight onto the screen. mouseReleased with the
 * left button alone reselects when no edit is active, then reDraw resizes the canvas from node 0
 * and rebuilds the buffer. setLargeTableHeader or newBigTable, and setContainer, must run before
 * the mouse handlers or reDraw can work.
 */
package tableEditor.Editor;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

//大表头绘制画布, 并支持编辑功能
public class LargeTableHeaderCanvas extends Canvas implements MouseListener,
        MouseMotionListener {
    private static final long serialVersionUID = 1L;
    /**
     * Grid pitch for snapping: a coordinate becomes (c / 10) * 10, so 137 snaps to 130.
     */
    public static final int STEP_SIZE = 10;

    /**
     * Indexed directly by edit_status, so the order here must match the constants NOMAL..MOVE_NODE
     * (0..9).
     */
    Cursor[] cursor = new Cursor[10];

    /**
     * One of the constants below; set by mouseMoved, read by the press and drag handlers, and
     * reset by deleteASmallTable.
     */
    int edit_status;

    static final int NOMAL = 0;
    static final int LEFT_BORDER = 1;
    static final int RIGHT_BORDER = 2;
    static final int UP_BORDER = 3;
    static final int DOWN_BORDER = 4;
    static final int LEFT_UP_CORNER = 5;
    static final int LEFT_DOWN_CORNER = 6;
    static final int RIGHT_UP_CORNER = 7;
    static final int RIGHT_DOWN_CORNER = 8;
    static final int MOVE_NODE = 9;

    int sx, sy; // 鼠标按下处的坐标
    /**
     * Last snapped drag point; it is copied into sx, sy after each drag step so moves add only the
     * step's delta.
     */
    int ex, ey;

    LargeTableHeader lth; // 正在编辑的大表头
    Label msg; // 显示状态信息

    Container container;

    /**
     * Copy of the selected node taken before each drag step changes it, so drawXorRect can redraw
     * the previous outline.
     */
    LargeTableHeaderNode tmp_node; // 保存状态用的临时节点
    /**
     * Copy taken at press; the minimum-size checks in mouseDragged measure against it rather than
     * against the changing node.
     */
    LargeTableHeaderNode on; // 鼠标按下时的结点(备份)

    Image bufferImage;
    /**
     * When false, paint reuses bufferImage without redrawing the header.
     */
    boolean changed; // 表头是否修改

    public LargeTableHeaderCanvas() {
        cursor[0] = new Cursor(Cursor.DEFAULT_CURSOR);
        cursor[1] = new Cursor(Cursor.W_RESIZE_CURSOR);
        cursor[2] = new Cursor(Cursor.E_RESIZE_CURSOR);
        cursor[3] = new Cursor(Cursor.N_RESIZE_CURSOR);
        cursor[4] = new Cursor(Cursor.S_RESIZE_CURSOR);
        cursor[5] = new Cursor(Cursor.NW_RESIZE_CURSOR);
        cursor[6] = new Cursor(Cursor.SW_RESIZE_CURSOR);
        cursor[7] = new Cursor(Cursor.NE_RESIZE_CURSOR);
        cursor[8] = new Cursor(Cursor.SE_RESIZE_CURSOR);
        cursor[9] = new Cursor(Cursor.MOVE_CURSOR);

        this.addMouseListener(this);
        this.addMouseMotionListener(this);

        changed = true;
    }

    /**
     * Appends a 60x60 node with thid -1, which canEditSmallTable then refuses; it requires lth to
     * be set and does not change the selection.
     */
    public void addASmallTable(int x, int y) {
        lth.node_list.addElement(new LargeTableHeaderNode(x, y, 60, 60, -1, "新添表头"));
        changed = true;
        repaint();
    }

    public boolean canAddSmallTable() {
        if (lth != null)
            return true;
        return false;
    }

    /**
     * Index 0 is excluded, so the first node can never be deleted, edited or selected through
     * these checks.
     */
    public boolean canDeleteSmallTable() {
        if (lth != null && lth.selected > 0)
            return true;
        return false;
    }

    public boolean canEditSmallTable() {
        if (lth != null && lth.selected > 0)
            return getSelectedNode().getThid() != -1;
        return false;
    }

    public boolean canSelectSmallTable() {
        if (lth != null && lth.selected > 0)
            return true;
        return false;
    }

    /**
     * Precondition: lth.selected is a valid index, as canDeleteSmallTable checks; the selection is
     * then cleared, because later indices shift down.
     */
    public void deleteASmallTable() {
        lth.node_list.removeElementAt(lth.selected);
        lth.selected = -1;
        edit_status = NOMAL;
        changed = true;
        repaint();
    }

    /**
     * Draws through getGraphics onto the screen, not the buffer, in XOR mode. The pre-step outline
     * in tmp_node, which the previous step drew, is cleared, and the updated node is drawn, so
     * only the latest outline shows while dragging.
     */
    public void drawXorRect() {
        Graphics g = getGraphics();
        FontMetrics fm = g.getFontMetrics();
        g.setXORMode(getBackground());
        g.setColor(java.awt.Color.green);

        g.drawRect(tmp_node.start_x, tmp_node.start_y, tmp_node.width,
                tmp_node.height);
        g.drawString("" + tmp_node.start_x + "," + tmp_node.start_y,
                tmp_node.start_x, tmp_node.start_y + 12);
        g.drawString("" + tmp_node.width + "," + tmp_node.height,
                tmp_node.start_x + tmp_node.width - 40, tmp_node.start_y
                        + tmp_node.height - 2);
        if (tmp_node.text.length() != 0) {
            // Characters are spaced evenly: cj is the gap left after text.length() glyphs of the
            // width of a full-width character, split into length+1 gaps. With width 60, 2
            // characters and cw 12, cj = (60 - 24) / 3 = 12, so glyphs start at x + 12 and x + 36.
            int cw = fm.charWidth('啊');
            int ch = fm.getHeight();
            int cj = (tmp_node.width - tmp_node.text.length() * cw)
                    / (tmp_node.text.length() + 1);
            int x, y;
            String hz;

            y = tmp_node.start_y + tmp_node.height - (tmp_node.height - ch)
                    / 2;
            for (int j = 0; j < tmp_node.text.length(); j++) {
                x = tmp_node.start_x + (j + 1) * cj + j * cw;
                hz = tmp_node.text.substring(j, j + 1);
                g.drawString(hz, x, y);
            }
        }

        // Eight 4x4 handles at the corners and edge midpoints match the 2-pixel tolerance zones
        // tested in pointIsWhere.
        g.setColor(java.awt.Color.red);
        // 左上角
        g.drawRect(tmp_node.start_x - 2, tmp_node.start_y - 2, 4, 4);
        // 上边中点
        g.drawRect(tmp_node.start_x + tmp_node.width / 2 - 2,
                tmp_node.start_y - 2, 4, 4);
        // 右上角
        g.drawRect(tmp_node.start_x + tmp_node.width - 2, tmp_node.start_y - 2,
                4, 4);

        // 左边中点
        g.drawRect(tmp_node.start_x - 2, tmp_node.start_y + tmp_node.height / 2
                - 2, 4, 4);
        // 右边中点
        g.drawRect(tmp_node.start_x + tmp_node.width - 2, tmp_node.start_y
                + tmp_node.height / 2 - 2, 4, 4);

        // 左下角
        g.drawRect(tmp_node.start_x - 2, tmp_node.start_y + tmp_node.height - 2,
                4, 4);
        // 下边中点
        g.drawRect(tmp_node.start_x + tmp_node.width / 2 - 2, tmp_node.start_y
                + tmp_node.height - 2, 4, 4);
        // 右下角
        g.drawRect(tmp_node.start_x + tmp_node.width - 2, tmp_node.start_y
                + tmp_node.height - 2, 4, 4);

        // 下面画被选点的框
        LargeTableHeaderNode n = (LargeTableHeaderNode) lth.node_list
                .elementAt(lth.selected);
        g.setColor(java.awt.Color.green);
        g.drawRect(n.start_x, n.start_y, n.width, n.height);
        g.drawString("" + n.start_x + "," + n.start_y, n.start_x,
                n.start_y + 12);
        g.drawString("" + n.width + "," + n.height, n.start_x + n.width - 40,
                n.start_y + n.height - 2);
        if (n.text.length() != 0) {
            int cw = fm.charWidth('啊');
            int ch = fm.getHeight();
            int cj = (n.width - n.text.length() * cw) / (n.text.length() + 1);
            int x, y;
            String hz;

            y = n.start_y + n.height - (n.height - ch) / 2;
            for (int j = 0; j < n.text.length(); j++) {
                x = n.start_x + (j + 1) * cj + j * cw;
                hz = n.text.substring(j, j + 1);
                g.drawString(hz, x, y);
            }
        }

        g.setColor(java.awt.Color.red);
        // 左上角
        g.drawRect(n.start_x - 2, n.start_y - 2, 4, 4);
        // 上边中点
        g.drawRect(n.start_x + n.width / 2 - 2, n.start_y - 2, 4, 4);
        // 右上角
        g.drawRect(n.start_x + n.width - 2, n.start_y - 2, 4, 4);

        // 左边中点
        g.drawRect(n.start_x - 2, n.start_y + n.height / 2 - 2, 4, 4);
        // 右边中点
        g.drawRect(n.start_x + n.width - 2, n.start_y + n.height / 2 - 2, 4, 4);

        // 左下角
        g.drawRect(n.start_x - 2, n.start_y + n.height - 2, 4, 4);
        // 下边中点
        g.drawRect(n.start_x + n.width / 2 - 2, n.start_y + n.height - 2, 4, 4);
        // 右下角
        g.drawRect(n.start_x + n.width - 2, n.start_y + n.height - 2, 4, 4);
        g.dispose();
    }

    public LargeTableHeader getLargeTableHeader() {
        return lth;
    }

    /**
     * Returns null when nothing is selected; callers such as canEditSmallTable only call it after
     * checking the selection.
     */
    public LargeTableHeaderNode getSelectedNode() {
        if (lth.selected == -1)
            return null;
        return (LargeTableHeaderNode) lth.node_list.elementAt(lth.selected);
    }

    protected boolean isPointInNode(int x, int y, LargeTableHeaderNode n) {
        // Strict comparisons, so a click exactly on a border does not select the node.
        if (x > n.start_x && y > n.start_y && x < n.start_x + n.width && y < n.start_y + n.height)
            return true;
        return false;
    }

    /**
     * Inclusive on all sides, unlike isPointInNode.
     */
    protected boolean isPointInRect(int x, int y, int x1, int y1, int x2, int y2) {
        if (x >= x1 && x <= x2 && y >= y1 && y <= y2)
            return true;
        return false;
    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * Dragging does nothing unless mouseMoved has put the pointer on a border, corner or interior
     * of the selected node.
     */
    public void mouseDragged(MouseEvent e) {
        if (lth == null)
            return;

        if (edit_status == NOMAL)
            return;

        ex = ((int) (e.getX() / STEP_SIZE)) * STEP_SIZE;
        ey = ((int) (e.getY() / STEP_SIZE)) * STEP_SIZE;

        LargeTableHeaderNode n = (LargeTableHeaderNode) lth.node_list
                .elementAt(lth.selected);
        try {
            // If cloning fails, the step is skipped and the node stays unchanged.
            tmp_node = (LargeTableHeaderNode) n.clone();
        } catch (CloneNotSupportedException exc) {
            return;
        }

        // Right and bottom edges are fixed before the switch, so left or top drags keep the
        // opposite edge in place.
        int right = n.start_x + n.width;
        int down = n.start_y + n.height;

        switch (edit_status) {
            case LEFT_BORDER: // 左边界
                // The new width, measured from the node as pressed, must stay at least STEP_SIZE.
                // With on at x 100 and width 60, ex 150 gives width 10, while ex 160 is refused.
                if (on.start_x + on.width - ex >= STEP_SIZE) {
                    n.start_x = ex;
                    n.width = right - ex;
                }
                break;
            case RIGHT_BORDER: // 右边界
                if (ex - on.start_x >= STEP_SIZE) {
                    n.width = ex - n.start_x;
                }
                break;
            case UP_BORDER: // 上边界
                if (on.start_y + on.height - ey > STEP_SIZE) {
                    n.start_y = ey;
                    n.height = down - ey;
                }
                break;
            case DOWN_BORDER: // 下边界
                if (ey - on.start_y >= STEP_SIZE) {
                    n.height = ey - n.start_y;
                }
                break;
            case LEFT_UP_CORNER: // 左上角
                if (on.start_x + on.width - ex >= STEP_SIZE) {
                    n.start_x = ex;
                    n.width = right - ex;
                }
                if (on.start_y + on.height - ey > STEP_SIZE) {
                    n.start_y = ey;
                    n.height = down - ey;
                }
                break;
            case LEFT_DOWN_CORNER: // 左下角
                if (on.start_x + on.width - ex >= STEP_SIZE) {
                    n.start_x = ex;
                    n.width = right - ex;
                }
                if (ey - on.start_y >= STEP_SIZE) {
                    n.height = ey - n.start_y;
                }
                break;
            case RIGHT_UP_CORNER: // 右上角
                if (ex - on.start_x >= STEP_SIZE) {
                    n.width = ex - n.start_x;
                }
                if (on.start_y + on.height - ey > STEP_SIZE) {
                    n.start_y = ey;
                    n.height = down - ey;
                }
                break;
            case RIGHT_DOWN_CORNER: // 右下角
                if (ex - on.start_x >= STEP_SIZE) {
                    n.width = ex - n.start_x;
                }
                if (ey - on.start_y >= STEP_SIZE) {
                    n.height = ey - n.start_y;
                }
                break;
            case MOVE_NODE:
                // Moves by the snapped delta since the last event, which is why sx, sy are
                // overwritten below.
                n.start_x += ex - sx;
                n.start_y += ey - sy;
                break;
        }
        sx = ex;
        sy = ey;
        drawXorRect();
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Recomputes the edit mode on every motion, so a drag uses the mode in effect when the button
     * went down.
     */
    public void mouseMoved(MouseEvent e) {
        if (lth == null)
            return;

        if (lth.selected == -1)
            edit_status = NOMAL;
        else {
            edit_status = pointIsWhere(e.getX(), e.getY(),
                    (LargeTableHeaderNode) lth.node_list.elementAt(lth.selected));
            // Once reset to NOMAL, the case falls through to default and exits the switch; only
            // RIGHT_BORDER, DOWN_BORDER and RIGHT_DOWN_CORNER stay active for node 0.
            if (lth.selected == 0) { // 第一个节点只能向右、向下拉伸
                switch (edit_status) {
                    case LEFT_BORDER:
                    case UP_BORDER:
                    case LEFT_UP_CORNER:
                    case LEFT_DOWN_CORNER:
                    case RIGHT_UP_CORNER:
                    case MOVE_NODE:
                        edit_status = NOMAL;
                    default:
                        break;
                }
            }
        }
        setCursor(cursor[edit_status]);
    }

    /**
     * Runs only when mouseMoved has set an edit mode, which requires lth and a selection, so lth
     * is not checked here.
     */
    public void mousePressed(MouseEvent e) {
        if (edit_status != NOMAL) {
            sx = ((int) (e.getX() / STEP_SIZE)) * STEP_SIZE;
            sy = ((int) (e.getY() / STEP_SIZE)) * STEP_SIZE;
            try {
                on = (LargeTableHeaderNode) ((LargeTableHeaderNode) lth.node_list
                        .elementAt(lth.selected)).clone();
            } catch (CloneNotSupportedException exc) {
                // On failure, on keeps its earlier value, or stays null before the first
                // successful press.
                exc.printStackTrace();
            }
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (lth == null)
            return;

        int i, size = lth.node_list.size();
        LargeTableHeaderNode n;
        // Exact equality: a left click with Shift or Ctrl held matches nothing here, so nothing is
        // reselected or redrawn.
        if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
            if (edit_status == NOMAL) {
                for (i = 0; i < size; i++)
                    // 将所有的选取状态取消
                    ((LargeTableHeaderNode) lth.node_list.elementAt(i)).selected = false;
                lth.selected = -1;
                // 如果有选中结点则将其状态改为选取
                for (i = size - 1; i >= 0; i--) {
                    n = (LargeTableHeaderNode) lth.node_list.elementAt(i);
                    if (isPointInNode(e.getX(), e.getY(), n)) {
                        lth.selected = i;
                        n.selected = true;
                        break;
                    }
                }
            }
            // Also runs after a drag or resize ends, so the edited node is drawn into the buffer.
            reDraw();
        }
    }

    public void newBigTable() {
        lth = new LargeTableHeader(-1);
        reDraw();
    }

    public void paint(Graphics g) {
        // The buffer starts at the header size plus a 200-pixel margin. It is recreated larger
        // when the selected node reaches past it, keeping the same 200 margin.
        if (lth != null && changed) {
            if (bufferImage == null)
                bufferImage = createImage(lth.width + 200, lth.height + 200);
            LargeTableHeaderNode n = null;
            if (lth != null && lth.selected != -1)
                n = (LargeTableHeaderNode) lth.node_list.elementAt(lth.selected);
            if (n != null && (n.getStartX() + n.getWidth() > bufferImage.getWidth(this)
                    || n.getStartY() + n.getHeight() > bufferImage.getHeight(this)))
                bufferImage = createImage(n.getStartX() + n.getWidth() + 200,
                        n.getStartY() + n.getHeight() + 200);
            Graphics bufferGraphics = bufferImage.getGraphics();
            bufferGraphics.setColor(getBackground());
            // Clears only the canvas's current size, not the whole buffer.
            bufferGraphics.fillRect(0, 0, (int) getSize().getWidth(),
                    (int) getSize().getHeight());
            lth.draw(bufferGraphics);
            changed = false;
        }
        if (bufferImage != null)
            g.drawImage(bufferImage, 0, 0, null);
    }

    /**
     * Corners are tested before edges, then interior, all with a 2-pixel tolerance. For a node at
     * (100,100) of 60x60, the point (159,101) lies within 158..162 and 98..102, so it returns
     * RIGHT_UP_CORNER.
     */
    public int pointIsWhere(int x, int y, LargeTableHeaderNode n) {
        int x1 = n.start_x;
        int y1 = n.start_y;
        int x2 = n.start_x + n.width;
        int y2 = n.start_y + n.height;

        if (!isPointInRect(x, y, x1 - 2, y1 - 2, x2 + 2, y2 + 2))
            return NOMAL;

        if (isPointInRect(x, y, x1 - 2, y1 - 2, x1 + 2, y1 + 2))
            return LEFT_UP_CORNER;

        if (isPointInRect(x, y, x2 - 2, y1 - 2, x2 + 2, y1 + 2))
            return RIGHT_UP_CORNER;

        if (isPointInRect(x, y, x1 - 2, y2 - 2, x1 + 2, y2 + 2))
            return LEFT_DOWN_CORNER;

        if (isPointInRect(x, y, x2 - 2, y2 - 2, x2 + 2, y2 + 2))
            return RIGHT_DOWN_CORNER;

        if (isPointInRect(x, y, x1 + 2, y1 - 2, x2 - 2, y1 + 2))
            return UP_BORDER;

        if (isPointInRect(x, y, x1 - 2, y1 + 2, x1 + 2, y2 - 2))
            return LEFT_BORDER;

        if (isPointInRect(x, y, x2 - 2, y1 + 2, x2 + 2, y2 - 2))
            return RIGHT_BORDER;

        if (isPointInRect(x, y, x1 + 2, y2 - 2, x2 - 2, y2 + 2))
            return DOWN_BORDER;

        // 节点内部: 移动结点
        return MOVE_NODE;
    }

    /**
     * Assumes node 0 exists and that setContainer was called; the canvas is sized from node 0 plus
     * a 200-pixel margin and the container is revalidated.
     */
    public void reDraw() {
        LargeTableHeaderNode n = (LargeTableHeaderNode) lth.getNodeList()
                .elementAt(0);
        setSize(n.getWidth() + 200, n.getHeight() + 200);
        container.validate();
        changed = true;
        repaint();
    }

    public void setContainer(Container cont) {
        this.container = cont;
    }

    public void setLargeTableHeader(LargeTableHeader l) {
        lth = l;
    }

    public void setMsg(Label l) {
        msg = l;
    }
}
