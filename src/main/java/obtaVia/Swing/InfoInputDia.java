/*
 * A text-entry dialog with OK and Cancel buttons and a popup pick list that inserts preset phrases
 * at the caret. setData fills a map keyed "1".."n" and a list model showing "key---value" rows.
 * Releasing Ctrl or double-clicking the text pane shows the popup near the caret. Up and Down
 * cycle the selection while focus stays in the pane, and Shift+Enter or a double-click on a row
 * inserts that value. When a bound text component is set, the pane loads its text on show and
 * writes back to it on OK, and focus returns to that component or requestFocusObj on hide.
 */
package obtaVia.Swing;

import obtaVia.Swing.Text.JTextComponentDeal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class InfoInputDia extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JTextPane jTextPane = null;
	private JPanel jPanel = null;
	private JButton jBtn_ok = null;
	private JButton jBtn_cancel = null;
	/**
	 * Called with the button's event on OK, but with a null event on Alt+X, so listeners must
	 * accept a null argument.
	 */
	ActionListener actionOk = null;
	/**
	 * Focused on hide after jTextComponent, so when both are set this one ends up with focus.
	 */
	JComponent requestFocusObj = null;
	private JScrollPane jScrollPane_list = null;
	private JList jList = null;
	private DefaultListModel listModel = null;
	/**
	 * Maps "1".."n" to setData entries; list row i always pairs with key i+1.
	 */
	private LinkedHashMap value = null;
	private JDialog jDialog = null;
	JTextComponent jTextComponent = null;

	/**
	 * initJTextPane runs first to create the popup and the pane's listeners, then initialize
	 * builds the content pane; both constructors use this order.
	 */
	public InfoInputDia(Frame owner) {
		super(owner);
		initJTextPane();
		initialize();
	}

	public InfoInputDia(Dialog owner) {
		super(owner);
		initJTextPane();
		initialize();
	}

	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJTextPane());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTextPane
	 *
	 * @return javax.swing.JTextPane
	 */
	public JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			jTextPane.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyReleased(java.awt.event.KeyEvent e) {
					super.keyReleased(e);
					// Modifiers are compared for equality, so only Alt alone fires it; unlike the
					// OK button, this runs actionOk without copying text back or hiding the
					// dialog.
					if (e.getModifiers() == InputEvent.ALT_MASK && e.getKeyCode() == KeyEvent.VK_X) {
						if (actionOk != null) actionOk.actionPerformed(null);
					}
				}
			});
		}
		return jTextPane;
	}

	/**
	 * This method initializes this
	 *
	 */
	private void initialize() {
		this.setSize(443, 339);
		this.setContentPane(getJContentPane());
		this.setTitle("信息录入");
		this.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(java.awt.event.ComponentEvent e) {
				super.componentShown(e);
				// When a component is bound, its text replaces anything set through setInfo each
				// time the dialog is shown.
				if (jTextComponent!=null) getJTextPane().setText(jTextComponent.getText());
				getJTextPane().requestFocus();
			}

			public void componentHidden(java.awt.event.ComponentEvent e) {
				super.componentHidden(e);
				if (jTextComponent!=null) jTextComponent.requestFocus();
				if (requestFocusObj != null)requestFocusObj.requestFocus();
			}
		});

	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
			jContentPane.add(getJPanel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			jPanel = new JPanel();
			jPanel.setLayout(flowLayout);
			jPanel.add(getJBtn_ok(), null);
			jPanel.add(getJBtn_cancel(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jBtn_ok
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_ok() {
		if (jBtn_ok == null) {
			jBtn_ok = new JButton();
			jBtn_ok.setText("确定");
			jBtn_ok.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_ok.setPreferredSize(new Dimension(60, 26));
			jBtn_ok.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// actionOk runs before the text is copied to the bound field, so at that point
					// the field still holds its old text; getInfo reads the pane instead.
					if (actionOk != null) 	actionOk.actionPerformed(e);//执行确定动作
					if (jTextComponent!=null)  jTextComponent.setText(getJTextPane().getText());//显示到指定文本框
					if(isVisible()) setVisible(false);
				}
			});
		}
		return jBtn_ok;
	}

	/**
	 * This method initializes jBtn_cancel
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_cancel() {
		if (jBtn_cancel == null) {
			jBtn_cancel = new JButton();
			jBtn_cancel.setText("取消");
			jBtn_cancel.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_cancel.setPreferredSize(new Dimension(60, 26));
			jBtn_cancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					setVisible(false);
				}
			});
		}
		return jBtn_cancel;
	}

	public void setRequestFocusObj(JComponent requestFocusObj) {
		this.requestFocusObj = requestFocusObj;
	}

	public void setActionOk(ActionListener actionOk) {
		this.actionOk = actionOk;
	}

	public void setJTextComponent(JTextComponent textComponent) {
		this.jTextComponent = textComponent;
	}

	public void setInfo(String info) {
		getJTextPane().setText(info);
	}

	public String getInfo() {
		// Returns the pane text passed through CommonTools.trim rather than the raw text.
		return obtaVia.ToolKit.CommonTools.trim(getJTextPane().getText());
	}

	/**
	 * This method initializes jScrollPane_list
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_list() {
		if (jScrollPane_list == null) {
			jScrollPane_list = new JScrollPane();
			jScrollPane_list.setViewportView(getJList());
			// This zero-width border is replaced by the blue one set in initJTextPane.
			jScrollPane_list.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		}
		return jScrollPane_list;
	}

	/**
	 * This method initializes jList
	 *
	 * @return javax.swing.JList
	 */
	final JList getJList() {
		if (jList == null) {
			jList = new JList<>();
			jList.setFont(new Font("Dialog", Font.PLAIN, 12));
			jList.setCellRenderer(new ListRowRender());
			jList.setModel(getListModel());
			jList.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					super.mouseClicked(e);
					clickList(e);
				}
			});
		}
		return jList;
	}

	final JDialog getJDialog() {
		return jDialog;
	}

	/**
	 * 得到ListModel
	 *
	 * @return ListModel
	 */
	public DefaultListModel getListModel() {
		if (listModel == null) {
			listModel = new DefaultListModel<>();
		}
		return listModel;
	}

	/**
	 * 得到值对象
	 *
	 * @return
	 */
	private LinkedHashMap getValue() {
		if (value == null) {
			value = new LinkedHashMap<>();
		}
		return value;
	}

	/**
	 * 装载数据
	 *
	 * @param data
	 */
	public void setData(String[] data) {
		// Both stores are cleared before the null check, so null or empty input empties the list,
		// and the popup then never opens.
		getValue().clear();
		getListModel().clear();
		if (data == null || data.length == 0) return;
		for (int i = 0; i < data.length; i++) {
			// For {"a","b"} this puts "1"->"a" and "2"->"b", giving rows "1---a" and "2---b".
			getValue().put((i + 1) + "", data[i]);
		}
		// LinkedHashMap keeps insertion order, so rows appear in data order even past "9", where
		// string sorting would misplace "10".
		Iterator keys = getValue().keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next().toString();
			String val = (key + "---" + getValue().get(key));
			getListModel().addElement(val);
		}
	}

	/**
	 * 单击列表项，双击时插入选择值
	 *
	 * @param e
	 */
	final void clickList(java.awt.event.MouseEvent e) {
		int index = getJList().getSelectedIndex();
		// The unbraced if nests the double-click test, so a single click or no selection falls
		// through to the final requestFocus.
		if (index != -1 && index < getListModel().size())//确认索引位置
		    if (e.getClickCount() == 2 && e.getModifiers() == InputEvent.BUTTON1_MASK) {//判定双击
		        // Row index 0 maps to key "1", matching the keys built in setData.
		        String key = (getJList().getSelectedIndex() + 1) + "";
		        String value = getValue().get(key).toString();
		        try {
		            getJTextPane().getStyledDocument().insertString(getJTextPane().getCaretPosition(), value, null);//向文本框插入选择值
		        } catch (BadLocationException e1) {
		            e1.printStackTrace();
		        }
		        getJDialog().setVisible(false);//设置对话框显示状态
		        // Skips the requestFocus below, because the popup has just been hidden.
		        return;
		    }
		getJTextPane().requestFocus();
	}

	/**
	 * 初始化图形界面
	 */
	private void initJTextPane() {
		// Child window of this dialog; it holds only the bordered list.
		jDialog = new JDialog(this);
		jDialog.setSize(new Dimension(151, 362));
		jDialog.getContentPane().setLayout(new BorderLayout());
		getJScrollPane_list().setBorder(BorderFactory.createLineBorder(new Color(68, 153, 221), 1));
		jDialog.getContentPane().add(getJScrollPane_list(), BorderLayout.CENTER);
		// Undecorated and not focusable, so typing and arrow keys stay in the text pane while the
		// list just shows the choice.
		jDialog.setUndecorated(true);
		jDialog.setFocusableWindowState(false);
		jDialog.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(java.awt.event.ComponentEvent e) {
				super.componentShown(e);
				getJTextPane().requestFocus();
			}
		});
		// Keeps the popup next to the caret when this dialog moves or resizes, but only while the
		// popup is visible.
		this.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentMoved(java.awt.event.ComponentEvent e) {
				super.componentMoved(e);
				if (getJDialog().isShowing()) setLocation();
			}

			public void componentResized(java.awt.event.ComponentEvent e) {
				super.componentResized(e);
				if (getJDialog().isShowing()) setLocation();
			}
		});
		getJTextPane().addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent e) {
				super.keyReleased(e);
				releaseType(e);
			}
		});
		getJTextPane().addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent e) {
				super.mouseClicked(e);
				clickTextField(e);
			}
		});
		getJTextPane().addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				super.focusLost(e);
				// Hides the popup when focus goes anywhere but the list, including a null opposite
				// such as another application.
				if (e.getOppositeComponent() == null || !e.getOppositeComponent().equals(getJList())) {
					if (getJDialog() != null) {
						getJDialog().setVisible(false);
					}
				}
			}
		});
	}

	/**
	 * 输入事件
	 *
	 * @param e
	 */
	final void releaseType(KeyEvent e) {
		// With no entries, no keys are handled here, not even Escape.
		if (getListModel().isEmpty()) return;
		if (e.getKeyCode() == KeyEvent.VK_CONTROL) {//按下ctrl键
		    setLocation();//设置位置
		    getJDialog().setVisible(true);//显示对话框
		    getJList().setSelectedIndex(0);//选中索引
		    getJList().ensureIndexIsVisible(0);//确保当前选择索引可见
		    getJTextPane().requestFocus();//得到焦点
		}
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
		    getJDialog().setVisible(false);//处理ESCAPE
		}
		// Nothing checks popup visibility, and the selection survives hiding, so Shift+Enter still
		// inserts the last selected value after the popup closes.
		if (e.getModifiers() == InputEvent.SHIFT_MASK && e.getKeyCode() == KeyEvent.VK_ENTER
		        && getJList().getSelectedIndex() != -1) {//处理回车
		    String key = (getJList().getSelectedIndex() + 1) + "";
		    String value = getValue().get(key).toString();
		    try {
		        getJTextPane().getStyledDocument().insertString(getJTextPane().getCaretPosition(), value, null);
		    } catch (BadLocationException e1) {
		        e1.printStackTrace();
		    }
		    getJDialog().setVisible(false);
		    getJTextPane().requestFocus();
		}
		if (e.getKeyCode() == KeyEvent.VK_UP) {//处理方向上键和下建
		    int selectIndex = getJList().getSelectedIndex();
		    // Wraps upward: with 18 rows, index 0 or no selection (-1) goes to 17.
		    if (selectIndex <= 0) getJList().setSelectedIndex(getListModel().size() - 1);
		    else getJList().setSelectedIndex((selectIndex - 1));
		    getJList().ensureIndexIsVisible(getJList().getSelectedIndex());
		    getJTextPane().requestFocus();
		}
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
		    int selectIndex = getJList().getSelectedIndex();
		    // Wraps downward: the last row goes to 0, and no selection (-1) also becomes 0 through
		    // the else branch.
		    if (selectIndex == getListModel().size() - 1) getJList().setSelectedIndex(0);
		    else getJList().setSelectedIndex(selectIndex + 1);
		    getJList().ensureIndexIsVisible(getJList().getSelectedIndex());
		    getJTextPane().requestFocus();
		}
	}

	/**
	 * 双击文本框
	 *
	 * @param e
	 */
	final void clickTextField(java.awt.event.MouseEvent e) {
		// Needs exactly a left double-click with no modifier keys, the same test clickList uses.
		if (e.getClickCount() == 2 && e.getModifiers() == InputEvent.BUTTON1_MASK) {
			if (getListModel().isEmpty()) return;
			setLocation();
			getJDialog().setVisible(true);
			getJList().setSelectedIndex(0);
			getJList().ensureIndexIsVisible(0);
		}
	}

	/**
	 * 设置位置
	 */
	final void setLocation() {
		//光标所在坐标
		int x = getJTextPane().getLocationOnScreen().x + JTextComponentDeal.getColNum(getJTextPane()) * 8;
		// The caret's screen position is estimated from JTextComponentDeal's column and row
		// numbers at 8 and 18 pixels each; getLocationOnScreen needs the pane to be showing.
		int y = getJTextPane().getLocationOnScreen().y + JTextComponentDeal.getRowNum(getJTextPane()) * 18;
		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int screenW = toolKit.getScreenSize().width;
		int screenH = toolKit.getScreenSize().height;
		int posX = x;
		int posY = y;
		//处理边界问题
		if (x + getJDialog().getWidth() >= screenW - 10) {
			// Moves the popup left so its right edge sits 10 pixels inside the screen: x 1800,
			// width 151, screen 1920 gives 1800-41=1759.
			posX = x - (x + getJDialog().getWidth() - screenW + 10);
		}
		if (y + getJDialog().getHeight() >= screenH - 10) {
			// Flips the popup upward by this dialog's full height plus its own: y 900 on a 1080
			// screen gives 900-339-362=199.
			posY = y - getHeight() - getJDialog().getHeight();
		}
		getJDialog().setLocation(posX, posY);
	}

	public static void main(String[] args) {
		InfoInputDia dia = new InfoInputDia(new JDialog());
		// Splitting on commas yields 18 entries, keyed "1" to "18".
		dia.setData("供客,利回,空送,路用,专用,试运,行包,邮包,空回,包租运行,扩大运行,欠车运行,充组运行,充隔离运行,充宿营运行,充邮政车运行,存站,充组".split(","));
		dia.setVisible(true);
	}
}
