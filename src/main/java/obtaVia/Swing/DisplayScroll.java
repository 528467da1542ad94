/*
 * Shows a pop-up scrolling list of candidate strings for a text field and copies the chosen entry
 * back into that field. Callers fill the list with setDate, move the selection with upAction,
 * downAction or keyClickAction, and size and place the pane with the setScroll methods. A double
 * click or Enter in the list writes the selected string into the father field and hides the pane.
 * The list and its model are built together on first use of getDateList and are shared by every
 * method, and the pane also hides itself when the list loses focus.
 */
package obtaVia.Swing;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * 这是滚动选择项的实现类 当输入项输入时，会自动以list形式的出下拉框 用户可以双击选择，也可以用上下箭头选择
 */
public class DisplayScroll extends JScrollPane {

    private static final long serialVersionUID = 3258412850241353784L;
    /**
     * Created lazily together with listModel in getDateList; both constructors reach it through
     * initialize, so later methods use the field directly.
     */
    private JList dateList = null;
    private DefaultListModel listModel;//连接JList的Model
    /**
     * Receives the selected text; it must be set through the constructor or setFather before a
     * selection is confirmed.
     */
    private JTextField father;//该列表的父输入框对象

    public JTextField getFather() {
        return father;
    }

    public void setFather(JTextField father) {
        this.father = father;
    }

    public DisplayScroll(JTextField father) {
        super();
        this.father = father;
        this.initialize();
    }

    public DisplayScroll() {
        super();
        this.initialize();
    }

    private void initialize() {
        this.setViewportView(this.getDateList());
        this.setAutoscrolls(true);
    }

    private JList getDateList() {
        if (this.dateList == null) {
            this.dateList = new JList();
            this.listModel = new DefaultListModel();
            this.dateList.setModel(listModel);
            this.dateList.setFont(new Font("Dialog", Font.PLAIN, 12));
            this.dateList.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() == 2) {//双击选择行动
                        doubleClickAction();
                    }
                }
            });
            this.dateList.addFocusListener(new FocusAdapter() {

                public void focusLost(FocusEvent e) {//失去焦点关闭这个列表框
                    setUnVisible();
                }
            });
            this.dateList.addKeyListener(new KeyAdapter() {

                public void keyTyped(KeyEvent e) {
                    // Only Enter reaches keyClickAction from here; its arrow branches serve
                    // callers that pass in their own key events.
                    if (e.getKeyChar() == '\n') {
                        keyClickAction(e);
                    }
                }
            });
        }
        return this.dateList;
    }

    /**
     * 上箭头键处理
     **/
    public void upAction() {
        if (this.listModel.size() == 0)
            return;
        // Moves the selection up one row: with nothing selected it goes to row 0, row 3 goes to
        // row 2, and row 0 stays put.
        int plot = this.dateList.getSelectedIndex();
        if (plot == -1) {
            this.dateList.setSelectedIndex(0);
        }
        else {
            if (plot > 0) {

                this.dateList.setSelectedIndex(--plot);
            }
        }
        this.getDateList().ensureIndexIsVisible(plot);
    }

    /**
     * 下箭头键处理
     **/
    public void downAction() {
        if (this.listModel.size() == 0)
            return;
        // Same rule downward: with 5 rows, row 4 is the last and stays selected; otherwise the
        // index grows by one.
        int plot = this.dateList.getSelectedIndex();
        if (plot == -1) {
            this.dateList.setSelectedIndex(0);
        }
        else {
            if (plot < this.listModel.size() - 1) {
                this.dateList.setSelectedIndex(++plot);
            }
        }
        this.getDateList().ensureIndexIsVisible(plot);
    }

    /**
     * 键盘处理
     * @param e 键盘事件对象
     **/

    public void keyClickAction(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            this.downAction();
        }
        else {
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                this.upAction();
            }
            else {
                if (e.getKeyChar() == '\n') {
                    this.setFatherContent();
                    this.setUnVisible();
                }
            }
        }
    }

    /**
     * 供给外部程序设定JList的显示内容的方法
     * @param vector 用户存显示内容的列表对象
     **/
    public void setDate(Vector vector) {
        // Replaces all entries rather than appending, then preselects the first so Enter or a
        // double click has a value; an empty vector leaves nothing selected.
        this.listModel.removeAllElements();
        for (int i = 0; i < vector.size(); i++) {
            this.listModel.addElement(vector.get(i));
        }
        if (vector.size() > 0) {
            this.dateList.setSelectedIndex(0);
        }
        this.repaint();
    }

    /**
     * 供给外部程序设定JList的选择键的方法
     * @param plot 选择键的位置
     **/
    public void setSelectRow(int plot) {
        int length = this.listModel.getSize();
        // Indexes at or past the current size are ignored.
        if (plot < length)
            this.dateList.setSelectedIndex(plot);
    }

    /**
     * 供给外部程序获得JList的选择键的方法
     * @return 选择键的显示内容
     **/
    public String getSelectContent() {
        String str = null;
        if (this.dateList.getSelectedIndex() != -1) {
            // The cast requires the entries added by setDate to be Strings; null is returned when
            // nothing is selected.
            str = (String) this.listModel.get(this.dateList.getSelectedIndex());
        }
        return str;
    }

    /**
     * 为了隐藏这个JList框的方法
     **/
    public void setUnVisible() {

        // Only visibility changes; the entries and selection remain for the next time the pane is
        // shown.
        this.setVisible(false);

    }

    /**
     * 双击处理方法
     **/

    public void doubleClickAction() {
        this.setFatherContent();
        this.setUnVisible();
    }

    /**
     * 为了设定这个JList框的父输入框的内容方法
     **/
    public void setFatherContent() {
        // With an empty list the father field is left unchanged.
        if (this.listModel.size() == 0)
            return;
        String str = (String) this.getDateList().getSelectedValue();
        this.father.setText(str);

    }

    /**
     *
     * 设定显示大小
     *
     * @param dimension
     *            滚动框的显示大小
     */
    public void setScrollSize(Dimension dimension) {
        this.setSize(dimension);
    }

    /**
     *
     * 设定显示大小
     *
     * @param width
     *            滚动框的显示宽度
     * @param height
     *            滚动框的显示高度
     */
    public void setScrollSize(int width, int height) {
        this.setSize(width, height);
    }

    /**
     *
     * 按指定位置和大小设定显示位置
     *
     * @param x
     *            滚动框的显示位置X坐标
     * @param y
     *            滚动框的显示位置Y坐标
     * @param width
     *            滚动框的显示宽度
     * @param height
     *            滚动框的显示高度
     */
    public void setScrollBounds(int x, int y, int width, int height) {
        this.setBounds(x, y, width, height);
    }

    /**
     *
     * 按指定位置和大小设定显示位置
     *
     * @param rect
     *            滚动框指定Rect对象
     */
    public void setScrollBounds(Rectangle rect) {
        this.setBounds(rect);
    }
}
