/*
 * Routes Tab and Shift+Tab inside an STable so focus walks between editable cells instead of
 * leaving the table. For a text field whose name contains "JTable", the table's cell search picks
 * the next or previous editable cell, and STable.changeSelection selects it and starts editing
 * there. Any other component falls back to DefaultFocusManager's next or previous traversal.
 */
package obtaVia.MutilHeadJtable;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * <p>Title: Tab键控制类{NeuFocusManager}</p>
 *
 * <p>Description: 在table中,操作者在录入结束后使用TAB键:如TAB键落到最后一列_表格的最后一个单元格,
 * 此功能实现了如果没有按SHIFT再按下按下TAB键后,将自动回到第一列的第一格可编辑单元格,如果按下SHIFT再
 * 按下TAB键:如果不是在第一列的第一格可编辑的单元格,则自动回到上一个可编辑的单元格
 * </p>
 */

public class NeuFocusManager
    extends DefaultFocusManager {

    /**
     * Table whose cell search and selection drive the move; it is set once in the constructor.
     */
    private STable table;

    public NeuFocusManager(STable table) {
        this.table = table;
    }

    /**
     * 重写DefaultFocusManager的方法,处理TAB键的焦点移动
     * @param focusedComponent Component focusedComponent:焦点所在的组件.
     * @param anEvent KeyEvent anEvent:监听到的事件
     */
    public void processKeyEvent(Component focusedComponent, KeyEvent anEvent) {
        // Both the key code and the character are tested, so the pressed and typed forms of Tab
        // are both caught.
        if (anEvent.getKeyCode() == KeyEvent.VK_TAB || anEvent.getKeyChar() == '\t') { //如果按下的是TAB键
            if (focusedComponent instanceof JComponent) {
                JComponent fc = (JComponent) focusedComponent;
                //如果组件管理其焦点子级,则不能使用默认的焦点顺序
                if (fc.isManagingFocus()) {
                    //未同时按下CTRL(或按下的是CTRL+I)时,TAB键交由组件自身处理
                    int isctrl = anEvent.getModifiers() & InputEvent.CTRL_MASK;
                    if (isctrl != InputEvent.CTRL_MASK ||
                        anEvent.getKeyCode() == anEvent.VK_I) {
                        return;
                    }
                }
            }
            // Only the press moves focus; typed and released Tab events are swallowed so one
            // keystroke moves only once.
            if (anEvent.getID() != KeyEvent.KEY_PRESSED) {
                anEvent.consume();
                return;
            }
            if (focusedComponent instanceof JTextField) {
                JTextField jt = (JTextField) focusedComponent;
                String name = jt.getName();
                if (name != null && name.indexOf("JTable") >= 0) {
                    // Shift makes the search go backwards. The event is consumed afterwards so the
                    // default traversal does not also run.
                    if ( (anEvent.getModifiers() & InputEvent.SHIFT_MASK) ==
                        InputEvent.SHIFT_MASK) {
                        int row_col[] = table.findLastCell(table.getSelectedRow(),
                            table.
                            getSelectedColumn(), true);
                        table.changeSelection(row_col[0], row_col[1], false,
                                              false);
                    }
                    else {
                        int row_col[] = table.findLastCell(table.getSelectedRow(),
                            table.
                            getSelectedColumn(), false);
                        table.changeSelection(row_col[0], row_col[1], false,
                                              false);
                    }
                    anEvent.consume();
                    return;
                }
            }
            if ( (anEvent.getModifiers() & InputEvent.SHIFT_MASK) ==
                InputEvent.SHIFT_MASK) {
                focusPreviousComponent(focusedComponent);
            }
            else {
                focusNextComponent(focusedComponent);
            }
            anEvent.consume();
        }
    }

}
