/*
 * Builds a maximized report-query window in which a combo box lists report tables and each picked
 * table opens once in a closeable tab. A control panel holds start/stop date fields, an OK button,
 * print preview, print and xls export, and a status bar sits at the bottom. Tables enter only
 * through addTable into one shared combo model that starts with a dash placeholder item. Picking
 * an item opens or focuses its tab, and switching or closing tabs reselects the matching item,
 * matched by table name. Widgets are built lazily by cached getters, and the constructor builds
 * the whole tree, so the public show/hide methods rely on it.
 */
package tableEditor.Manage;

import obtaVia.Calendar.CalendarDialog;
import obtaVia.JFileChooser.JFileChooserSimpleFile;
import obtaVia.Swing.ComboBox.ComboBoxScrollUI;
import obtaVia.Swing.ComboBox.WideComboBox;
import obtaVia.Swing.JOptionDialog;
import obtaVia.Swing.JStatusBar;
import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.DateTimeDeal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tableEditor.Impl.Action;
import tableEditor.Impl.TableManageModel;
import tableEditor.MutilTable.ScrollTableModule;

/** 
 * <b>function:</b>统计报表管理平台
 */
public class CountTableManageFrame extends JFrame {

	private JPanel jContentPane = null;

	private JPanel jPanel = null;

	private JPanel jPanel1 = null;

	private JStatusBar jStatusBar = null;

	private JCloseableTabbedPane jCloseableTabbedPane = null;

	// 显示所有表名的combobox
	private WideComboBox jComboBox_table = null;

	private JPanel jPanel3 = null;

	private JPanel jPanel2 = null;

	private JLabel jLabel = null;

	private DefaultComboBoxModel comboBoxModel = null;

	private JButton jBtn_printView = null;

	private JButton jBtn_print = null;

	/**
	 * Package-visible and read directly inside its own mouse listener; it is non-null only after
	 * getJTextField_startDate has run, which the constructor guarantees through getJPanel3.
	 */
	JTextField jTextField_startDate = null;

	JTextField jTextField_stopDate = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JButton jBtn_ok = null;

	private JButton jBtn_exportXls = null;

	// 条件查询确定事件
	private Action actionOk = null;

	// 选择表名事件
	private Action actionChooseTableName = null;

	// 日历
	private CalendarDialog calendarDia = null;

	/**
	 * This is the default constructor
	 */
	public CountTableManageFrame() {
		super();
		// Building the content pane here creates every lazily cached widget, including jLabel1 and
		// jLabel2 that the show/hide methods use without a getter.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

		// The frame has this size when it leaves the maximized state set below.
		this.setSize(880, 494);
		this.setContentPane(getJContentPane());
		this.setTitle("统计报表查询平台");
		this.setIconImage(new ImageIcon(getClass().getResource(
				"/images/counter.gif")).getImage());
		// 最大化窗口
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);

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
			// The control panel goes north, the tab area fills the center and the status bar goes
			// south.
			jContentPane.add(getJPanel(), BorderLayout.NORTH);
			jContentPane.add(this.getJPanel1(), BorderLayout.CENTER);
			jContentPane.add(getJStatusBar(), BorderLayout.SOUTH);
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
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			// In the NORTH region BorderLayout uses only the preferred height, so 65 sets the
			// panel's height and the width of 10 has no effect.
			jPanel.setPreferredSize(new Dimension(10, 65));
			jPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
					.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED),
					"控制面板", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION,
					new Font("Dialog", Font.PLAIN, 12), Color.black));
			// The table picker is fixed to the west, and the date fields and buttons take the
			// remaining width.
			jPanel.add(getJPanel2(), BorderLayout.WEST);
			jPanel.add(getJPanel3(), BorderLayout.CENTER);
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(getJCloseableTabbedPane(), BorderLayout.CENTER);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jStatusBar
	 * 
	 * @return obtaVia.Swing.JStatusBar
	 */
	private JStatusBar getJStatusBar() {
		if (jStatusBar == null) {
			jStatusBar = new JStatusBar();
			jStatusBar.setPreferredSize(new Dimension(10, 24));
			// Six cells are created, indexed 0 to 5; cells 0 and 1 are filled by the two-string
			// setStatusInfo, and cell 4 gets the icon and fixed blue text below.
			jStatusBar.addStatusCell(340);
			jStatusBar.addStatusCell(340);
			jStatusBar.addStatusCell(30);
			jStatusBar.addStatusCell(30);
			jStatusBar.addStatusCell(150, new ImageIcon(getClass().getResource(
					"/images/byTitle.gif")));
			jStatusBar.addStatusCell(60);
			jStatusBar.setStatus(4, "示例软件公司", null, Color.BLUE);
		}
		return jStatusBar;
	}

	/**
	 * This method initializes jCloseableTabbedPane
	 * 
	 * @return tableEditor.Manage.JCloseableTabbedPane
	 */
	private JCloseableTabbedPane getJCloseableTabbedPane() {
		if (jCloseableTabbedPane == null) {
			jCloseableTabbedPane = new JCloseableTabbedPane();
			// Only the ON_TAB_CLOSE command is handled, and it removes the currently selected tab,
			// so the close is taken to apply to that tab.
			jCloseableTabbedPane.addCloseListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equals(
							"ON_TAB_CLOSE")) {// 关闭当前的tabbedPanel
						jCloseableTabbedPane
								.removeTabAt(jCloseableTabbedPane
										.getSelectedIndex());
						// When the last tab is gone, the placeholder is put back at index 0 and
						// selected; selectComboBox ignores that item because it is not a
						// TableManageModel.
						if (getJCloseableTabbedPane().getComponentCount() < 1) {// 如果当前tabbedPane中没有表格，那么comboxItem列表中提示没有可用的表格
							getComboBoxModel().insertElementAt(
									"－－－－－－－－", 0);
							getJComboBox_table().setSelectedIndex(0);
						}
						// 设置combobox的选定状态
						if (getJCloseableTabbedPane().getSelectedIndex() != -1) {
							// The cast requires every tab component to implement TableManageModel;
							// selectComboBox adds getScrollTableComponent(), so that component
							// must itself be the model or this throws ClassCastException.
							JComponent table = (JComponent) getJCloseableTabbedPane()
									.getComponentAt(
											getJCloseableTabbedPane()
													.getSelectedIndex());
							TableManageModel tableManageModel = (TableManageModel) table;
							// Combo items are compared by toString() against getTableName(), so a
							// TableManageModel whose toString differs from its table name is never
							// reselected here.
							for (int i = 0; i < getComboBoxModel().getSize(); i++) {
								if (getComboBoxModel().getElementAt(i)
										.toString().equals(
												tableManageModel.getTableName())) {
									getJComboBox_table()
											.setSelectedIndex(i);
									break;
								}
							}
						}
					}
				}
			});

			// Runs on each change of the selected tab, including when selectComboBox adds or
			// focuses a tab and after a removal, so the combo follows the visible tab.
			jCloseableTabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// 设置combobox的选定状态
					if (getJCloseableTabbedPane().getSelectedIndex() != -1) {
						JComponent table = (JComponent) getJCloseableTabbedPane()
								.getComponentAt(
										getJCloseableTabbedPane()
												.getSelectedIndex());
						TableManageModel tableManageModel = (TableManageModel) table;
						for (int i = 0; i < getComboBoxModel().getSize(); i++) {
							if (getComboBoxModel().getElementAt(i)
									.toString().equals(
											tableManageModel.getTableName())) {
								// Selecting the item fires the combo's action listener;
								// selectComboBox then finds the already open tab by name and just
								// selects it, so no duplicate tab is added.
								getJComboBox_table().setSelectedIndex(i);
								break;
							}
						}
					}
					// 切换tab时执行制定的事件
					if(actionChooseTableName!=null)
						actionChooseTableName.action();
				}
			});

		}
		return jCloseableTabbedPane;
	}

	/**
	 * This method initializes jComboBox_table
	 * 
	 * @return obtaVia.Swing.ComboBox.WideComboBox
	 */
	private WideComboBox getJComboBox_table() {
		if (jComboBox_table == null) {
			jComboBox_table = new WideComboBox();
			jComboBox_table.setPreferredSize(new Dimension(160, 24));
			jComboBox_table
					.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			jComboBox_table.setUI(new ComboBoxScrollUI());
			jComboBox_table.setBackground(Color.WHITE);
			jComboBox_table.setModel(this.getComboBoxModel());
			// Fires both for user picks and for programmatic setSelectedIndex calls made by the
			// tab listeners.
			jComboBox_table.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectComboBox();
				}
			});
		}
		return jComboBox_table;
	}

	/**
	 * This method initializes jBtn_printView
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_printView() {
		if (jBtn_printView == null) {
			jBtn_printView = new JButton();
			jBtn_printView.setIcon(new ImageIcon(getClass().getResource(
					"/images/printView.gif")));
			jBtn_printView.setText("打印预览");
			jBtn_printView.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_printView.setPreferredSize(new Dimension(110, 28));
			jBtn_printView.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only the selected tab's component reports isShowing while the frame is
					// visible, so at most one table gets the preview; with no tabs nothing
					// happens.
					for (int i = 0; i < getJCloseableTabbedPane()
							.getComponentCount(); i++) {
						JComponent table = (JComponent) getJCloseableTabbedPane()
								.getComponentAt(i);
						if (table.isShowing()) {
							TableManageModel tableManageModel = (TableManageModel) table;
							tableManageModel.printView();
						}
					}
				}
			});
		}
		return jBtn_printView;
	}

	/**
	 * This method initializes jBtn_print
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_print() {
		if (jBtn_print == null) {
			jBtn_print = new JButton();
			jBtn_print.setText("打印");
			jBtn_print.setIcon(new ImageIcon(getClass().getResource(
					"/images/print.gif")));
			jBtn_print.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_print.setPreferredSize(new Dimension(78, 28));
			jBtn_print.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					for (int i = 0; i < getJCloseableTabbedPane()
							.getComponentCount(); i++) {
						JComponent table = (JComponent) getJCloseableTabbedPane()
								.getComponentAt(i);
						// Same selection rule as print preview: only the visible tab's table is
						// printed.
						if (table.isShowing()) {
							TableManageModel tableManageModel = (TableManageModel) table;
							tableManageModel.print();
						}
					}
				}
			});
		}
		return jBtn_print;
	}

	/**
	 * This method initializes jTextField_startDate
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_startDate() {
		if (jTextField_startDate == null) {
			jTextField_startDate = new JTextField();
			jTextField_startDate.setPreferredSize(new Dimension(100, 26));
			jTextField_startDate.setEditable(false);
			jTextField_startDate.setBackground(Color.WHITE);
			// Both date fields start at today's date in yyyy-MM-dd and are not editable, so a
			// value can change only through the calendar dialog.
			jTextField_startDate
					.setText(DateTimeDeal.getToday("yyyy-MM-dd"));
			jTextField_startDate.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					// One calendar dialog serves both fields, so its owner is set on each click
					// before showing it.
					getCalendarDia().setShowOwner(jTextField_startDate);
					// The dialog is created modal, so show blocks until it closes and the next
					// line then reads the chosen date in the same pattern.
					getCalendarDia().show(jTextField_startDate.getText(),
							"yyyy-MM-dd");
					jTextField_startDate.setText(getCalendarDia().getCalendar("yyyy-MM-dd"));
				}
			});
		}
		return jTextField_startDate;
	}

	/**
	 * This method initializes jTextField_stopDate
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_stopDate() {
		if (jTextField_stopDate == null) {
			jTextField_stopDate = new JTextField();
			jTextField_stopDate.setPreferredSize(new Dimension(100, 26));
			jTextField_stopDate.setEditable(false);
			jTextField_stopDate.setBackground(Color.WHITE);
			jTextField_stopDate
					.setText(DateTimeDeal.getToday("yyyy-MM-dd"));
			jTextField_stopDate.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					getCalendarDia().setShowOwner(jTextField_stopDate);
					getCalendarDia().show(jTextField_stopDate.getText(),
							"yyyy-MM-dd");
					jTextField_stopDate.setText(getCalendarDia().getCalendar("yyyy-MM-dd"));
				}
			});
		}
		return jTextField_stopDate;
	}

	/**
	 * This method initializes jBtn_ok
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_ok() {
		if (jBtn_ok == null) {
			jBtn_ok = new JButton();
			jBtn_ok.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_ok.setText("确定");
			jBtn_ok.setPreferredSize(new Dimension(81, 28));
			jBtn_ok.setIcon(new ImageIcon(getClass().getResource(
					"/images/set.gif")));
			jBtn_ok.addActionListener(new ActionListener() {// 执行制定的action
				public void actionPerformed(ActionEvent e) {
					// The button only delegates; without a setActionOk call a click does nothing.
					if(actionOk!=null)
						actionOk.action();
				}
			});
		}
		return jBtn_ok;
	}

	/**
	 * This method initializes jBtn_exportXls
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtn_exportXls() {
		if (jBtn_exportXls == null) {
			jBtn_exportXls = new JButton();
			jBtn_exportXls.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_exportXls.setText("导出到excel");
			jBtn_exportXls.setPreferredSize(new Dimension(81, 28));
			jBtn_exportXls.setIcon(new ImageIcon(getClass().getResource(
					"/images/xls.gif")));
			jBtn_exportXls.addActionListener(new ActionListener() {// 导出excel
				public void actionPerformed(ActionEvent e) {
					// The export acts on the combo's selected item, not on the showing tab, so it
					// relies on the listeners keeping the two in sync.
					actionExportXls();
				}
			});
		}
		return jBtn_exportXls;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			java.awt.FlowLayout flowLayout = new java.awt.FlowLayout();
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			jLabel = new JLabel();
			jLabel.setText("选择表格:");
			jLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			jPanel2 = new JPanel();
			jPanel2.setLayout(flowLayout);
			// Fixed 280-pixel width for the west region holding the label and the 160-pixel combo.
			jPanel2.setPreferredSize(new Dimension(280, 10));
			jPanel2.add(jLabel, null);
			jPanel2.add(getJComboBox_table(), null);
		}
		return jPanel2;
	}

	/**
	 * This method initializes jPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			java.awt.FlowLayout flowLayout1 = new java.awt.FlowLayout();
			flowLayout1.setAlignment(java.awt.FlowLayout.LEFT);
			jLabel2 = new JLabel();
			jLabel2.setText("结束日期");
			jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
			jLabel1 = new JLabel();
			jLabel1.setText("开始日期");
			jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
			jPanel3 = new JPanel();
			jPanel3.setLayout(flowLayout1);
			jPanel3.add(jLabel1, null);
			jPanel3.add(getJTextField_startDate(), null);
			jPanel3.add(jLabel2, null);
			jPanel3.add(getJTextField_stopDate(), null);
			// Add order sets the left-to-right order of the flow layout: dates, OK, preview,
			// print, export.
			jPanel3.add(getJBtn_ok(), null);
			jPanel3.add(getJBtn_printView(), null);
			jPanel3.add(getJBtn_print(), null);
			jPanel3.add(getJBtn_exportXls(), null);
		}
		return jPanel3;
	}

	/**
	 * 初始化日历控件
	 * 
	 * @return
	 */
	final CalendarDialog getCalendarDia() {
		if (calendarDia == null) {
			// Owned by this frame and modal, which the date fields' click handlers depend on to
			// read the result after show returns.
			calendarDia = new CalendarDialog(this, true);
		}
		return calendarDia;
	}

	/**
	 * 状态条文本设置
	 * 
	 * @param info1
	 *            信息1
	 * @param info2
	 *            信息2
	 * @param font1
	 *            字体1
	 * @param color1
	 *            颜色1
	 * @param font2
	 *            字体2
	 * @param color2
	 *            颜色2
	 */
	public void setStatusInfo(String info1, String info2, Font font1,
			Color color1, Font font2, Color color2) {
		// Writes the two wide status cells, 0 and 1, each with its own font and color.
		getJStatusBar().setStatus(0, CommonTools.trim(info1), font1, color1);
		getJStatusBar().setStatus(1, CommonTools.trim(info2), font2, color2);
	}

	/**
	 * 状态条文本设置
	 * 
	 * @param index
	 *            起始位置
	 * @param info
	 *            信息1
	 * @param font
	 *            字体
	 * @param color
	 *            颜色
	 */
	public void setStatusInfo(int index, String info, Font font, Color color) {
		// index must be one of the six cells created in getJStatusBar, 0 to 5.
		getJStatusBar().setStatus(index, CommonTools.trim(info), font, color);
	}

	/**
	 * 下拉框数据模式
	 * 
	 * @return
	 */
	private DefaultComboBoxModel getComboBoxModel() {
		if (comboBoxModel == null) {
			comboBoxModel = new DefaultComboBoxModel();
			// The placeholder at index 0 marks that no table is chosen; selectComboBox removes it
			// on the first real pick and the close listener restores it after the last tab closes.
			comboBoxModel.addElement("－－－－－－－－");
		}
		return comboBoxModel;
	}

	/**
	 * 添加一个报表预览
	 * 
	 * @param tableModel
	 */
	public void addTable(TableManageModel tableModel) {
		if (tableModel != null) {
			// A null model is ignored; adding only lists the table, and no tab opens until the
			// user picks it.
			getComboBoxModel().addElement(tableModel);
		}
	}

	/**
	 * combobox的下拉列表选择事件
	 */
	private void selectComboBox() {
		// 如果没有项被选中，那么不执行任何操作
		if (getJComboBox_table().getSelectedIndex() < 0)
			return;
		// Picking the placeholder string opens nothing.
		if (getComboBoxModel().getSelectedItem() instanceof TableManageModel) {
			if (!(getComboBoxModel().getElementAt(0) instanceof TableManageModel)) {// 初始的ToolBar选择序列为－－－－－那么此时应该去掉它
				// Removing the placeholder shifts items down but keeps the selected item, so the
				// index is read afterwards: with placeholder, A, B and B picked at index 2, B is
				// now at index 1 and getSelectedIndex returns 1.
				getComboBoxModel().removeElementAt(0);
			}
			TableManageModel tableManageModel = (TableManageModel) getComboBoxModel()
					.getElementAt(getJComboBox_table().getSelectedIndex());
			for (int i = 0; i < getJCloseableTabbedPane().getComponentCount(); i++) {
				TableManageModel currTable = (TableManageModel) getJCloseableTabbedPane()
						.getComponentAt(i);
				// Tabs are matched by table name, so a table already open is focused instead of
				// being added twice.
				if (currTable.getTableName().equals(
						tableManageModel.getTableName())) {// 如果在当前tabbedPane中已经存在的表格，那么直接切换到那去
					// Selecting an existing tab fires the change listener, which runs
					// actionChooseTableName.
					getJCloseableTabbedPane().setSelectedIndex(i);
					return;
				}
			}
			// The tab title is the table name, and selecting the new component fires the change
			// listener and its callback.
			getJCloseableTabbedPane().add(
					tableManageModel.getScrollTableComponent(),
					tableManageModel.getTableName());
			getJCloseableTabbedPane().setSelectedComponent(
					tableManageModel.getScrollTableComponent());
		}
	}

	/**
	 * 隐藏开始日期控件
	 */
	public void hideStartDate() {
		// jLabel1 is assigned only in getJPanel3, so this relies on the constructor having built
		// the panel; updateUI makes the flow layout close the gap.
		if (jLabel1.isVisible() || getJTextField_startDate().isVisible()) {
			jLabel1.setVisible(false);
			getJTextField_startDate().setVisible(false);
			getJPanel3().updateUI();
		}
	}

	/**
	 * 显示开始日期控件
	 */
	public void showStartDate() {
		// Shows both the label and the field if either one is hidden, then redoes the layout.
		if (!jLabel1.isVisible() || !getJTextField_startDate().isVisible()) {
			jLabel1.setVisible(true);
			getJTextField_startDate().setVisible(true);
			getJPanel3().updateUI();
		}
	}

	/**
	 * 隐藏结束日期控件
	 */
	public void hideStopDate() {
		// Same rule as hideStartDate but for jLabel2 and the stop field.
		if (jLabel2.isVisible() || getJTextField_stopDate().isVisible()) {
			jLabel2.setVisible(false);
			getJTextField_stopDate().setVisible(false);
			getJPanel3().updateUI();
		}
	}

	/**
	 * 显示结束日期控件
	 */
	public void showStopDate() {
		if (!jLabel2.isVisible() || !getJTextField_stopDate().isVisible()) {
			jLabel2.setVisible(true);
			getJTextField_stopDate().setVisible(true);
			getJPanel3().updateUI();
		}
	}

	/**
	 * Hides the OK button and relayouts the row only when it is currently visible.
	 */
	public void hideBtnOk() {
		if (getJBtn_ok().isVisible()) {
			getJBtn_ok().setVisible(false);
			getJPanel3().updateUI();
		}
	}

	/**
	 * Shows the OK button again and relayouts the row only if it was hidden.
	 */
	public void showBtnOk() {
		if (!getJBtn_ok().isVisible()) {
			getJBtn_ok().setVisible(true);
			getJPanel3().updateUI();
		}
	}

	/**
	 * 设置点击确认时要执行的事件
	 * @param actionOk
	 *            要执行的事件
	 */
	public void setActionOk(Action actionOk) {
		// Replaces any earlier action; passing null turns the OK button into a no-op.
		this.actionOk = actionOk;
	}

	/**
	 * 设置切换表名时要执行的事件
	 * @param actionChooseTableName
	 *            要执行的事件
	 */
	public void setActionChooseTableName(Action actionChooseTableName) {
		// Run after every tab switch; null means no callback.
		this.actionChooseTableName = actionChooseTableName;
	}

	/**
	 * 获取开始日期
	 */
	public String getStartDate() {
		// The text is always in yyyy-MM-dd, since only the calendar dialog or today's date fills
		// it.
		return getJTextField_startDate().getText();
	}

	/**
	 * 获取结束日期
	 */
	public String getStopDate() {
		return getJTextField_stopDate().getText();
	}

	/**
	 * 获取用户在选择表名combobox中选中的表名
	 * 
	 * @return 如果当前选择项不是表格项（选择<font color="red">"－－－－－－－－"</font>）那么返回"" 
	 */
	public String getSelectTableName() {
		// A TableManageModel at index 0 means the placeholder has been removed; while it is
		// present the result is "" even though tables may be listed.
		if (getComboBoxModel().getElementAt(0) instanceof TableManageModel
				&& getJComboBox_table().getSelectedIndex() >= 0) {
			TableManageModel tableManageModel = (TableManageModel) getJComboBox_table()
					.getSelectedItem();
			return tableManageModel.getTableName();
		} else {
			return "";
		}
	}

	/**
	 * 获取当前显示的表名称
	 * @return
	 */
	public String getShowTableName() {
		// Returns the name of the showing tab's table, or "" when there are no tabs or the frame
		// is not showing.
		for (int i = 0; i < getJCloseableTabbedPane().getComponentCount(); i++) {
			JComponent table = (JComponent) getJCloseableTabbedPane()
					.getComponentAt(i);
			if (table.isShowing()) {
				TableManageModel tableManageModel = (TableManageModel) table;
				return tableManageModel.getTableName();
			}
		}
		return "";
	}

	// 导出excel类
	private JFileChooserSimpleFile jFileChooseSimFile = null;

	/**
	 * 获取导出excel的类
	 * @return
	 */
	private JFileChooserSimpleFile getJFileChooseSimFile() {
		if (jFileChooseSimFile == null) {
			// Created once and reused, so the chooser keeps its last directory between exports.
			jFileChooseSimFile = new JFileChooserSimpleFile("xls");
		}
		return jFileChooseSimFile;
	}
	
	/**
	 * 导出xls
	 */
	private void actionExportXls() {
		// The selected item must be a ScrollTableModule; the placeholder or any other
		// TableManageModel makes the export do nothing.
		if (getJComboBox_table().getSelectedItem() instanceof ScrollTableModule
				&& getJComboBox_table().getSelectedIndex() >= 0) {
			ScrollTableModule table = (ScrollTableModule) getJComboBox_table()
					.getSelectedItem();
			try {
				// The save dialog is prefilled with the chooser's current directory plus the table
				// name as the file name.
				getJFileChooseSimFile()
						.getJFileChooser()
						.setSelectedFile(
								new File(getJFileChooseSimFile()
										.getJFileChooser()
										.getCurrentDirectory()
										.getCanonicalPath()
										+ File.separator
										+ table.getTableName()));
				int returnVal = getJFileChooseSimFile().getJFileChooser()
						.showSaveDialog(this);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File tempFile = getJFileChooseSimFile().getJFileChooser()
							.getSelectedFile();
					String xlsFile = tempFile.getCanonicalPath();
					// Appends the extension only when ".xls" appears nowhere in the path: "report"
					// becomes "report.xls", and "report.xls" stays as it is.
					if (xlsFile.lastIndexOf(".xls") == -1)
						xlsFile += ".xls";
					table.getTable().exportTableToXls(xlsFile, table.getTableName());
				} else {
					// Cancelling or closing the dialog exports nothing.
					return;
				}
			} catch (IOException e) {
				// An IOException from resolving the canonical paths or from the export is shown in
				// an error dialog rather than thrown.
				JOptionDialog.ErrorDialog(this, e.toString(), "保存出错");
			}
		}
	}

}
