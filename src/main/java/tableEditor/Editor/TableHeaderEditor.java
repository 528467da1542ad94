/*
 * Builds an AWT window for editing a table header, a grid of nodes drawn on a TableHeaderCanvas
 * inside a scroll pane, with menus to create, open, save, delete and export headers and to set a
 * print border. Each component is built lazily by its getter, and initialize() registers this
 * frame as the listener for actions, items, text, focus, mouse and window events. The listener
 * methods compare the event source against those getters and forward to small connEto and connPtoP
 * helpers. Clicking the canvas selects a node, and setObject1 pushes it into the node property
 * dialog; edits in that dialog write straight back into the node and repaint. Data is stored
 * through the shared JDBC connection from DBDeal (p_th and its sibling tables, tableeditor_obj) or
 * in a serialized Hashtable file whose readable classes are limited by isTableFileClass.
 */
package tableEditor.Editor;

import obtaVia.PrintSet.MachinePrint;
import obtaVia.PrintSet.PrintBorder;
import obtaVia.Swing.DbConfigDia;
import obtaVia.Swing.IntegerNumField;
import obtaVia.Swing.JOptionDialog;
import obtaVia.ToolKit.CommonTools;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import java.awt.FlowLayout;

import tableEditor.DataDeal.DBDeal;

/**
 * A single frame that is its own listener for every widget it builds. Components must always be
 * reached through their getters rather than their fields: a field stays null until its getter
 * first runs, and event dispatch works by comparing the source with the getter's result.
 */
public class TableHeaderEditor extends Frame implements
		MouseMotionListener, ActionListener,
		FocusListener, ItemListener,
		MouseListener, TextListener,
		WindowListener, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Header ids in the same order as the items of Choice1, filled by createTheChoiceList. The
	 * selected Choice index is used directly as an index into this array, so the list and the
	 * array must always be rebuilt together.
	 */
	private int[] ids;
	/**
	 * When false, dispose() stops the JVM with System.exit(0). It starts true, so only main
	 * (through setIsSubProgram(false)) or the boolean constructor turn it off.
	 */
	private boolean is_sub = true;

	private Panel ivjContentsPane = null;

	private Menu ivjMenu1 = null;

	private MenuItem ivjMenuSeparator1 = null;

	private MenuBar ivjTableHeaderEditorMenuBar = null;

	private ScrollPane ivjScrollPane1 = null;

	private TableHeaderCanvas ivjTableHeaderCanvas1 = null;

	/**
	 * The node currently selected on the canvas, or null. Every node property control reads from
	 * and writes to this object, and it is replaced only through setObject1, which also refreshes
	 * the controls.
	 */
	private TableHeaderNode ivjObject1 = null;

	private Panel ivjPanel1 = null;

	private Label ivjLabel1 = null;

	private Label ivjLabel2 = null;

	private Label ivjLabel3 = null;

	/**
	 * Re-entry guard for connPtoP7SetTarget. A selection change that arrives while a selection is
	 * still being applied is ignored instead of running setObject1 a second time.
	 */
	private boolean ivjConnPtoP7Aligning = false;

	private CheckboxGroup ivjCheckboxGroup1 = null;

	private Panel ivjContentsPane1 = null;

	private GridLayout ivjPanel1GridLayout = null;

	private Panel ivjPanel2 = null;

	private Panel ivjPanel5 = null;

	private Checkbox ivja_l_xie = null;

	private Checkbox ivja_no_xie = null;

	private Checkbox ivja_r_xie = null;

	private TextField ivja_ts = null;

	private TextField ivja_txt = null;

	private TextField ivja_txt1 = null;

	private Checkbox ivja_vert = null;

	private Menu ivjMenu2 = null;

	private Menu Menu3 = null;

	private MenuItem menuItemChoosePrint = null;

	private MenuItem menuItemCancelBorder = null;

	private CheckboxMenuItem menuItemPreViewPrintBorder = null;

	private CheckboxMenuItem menuItemPrintBorder = null;

	private CheckboxMenuItem checkMenuItemBorderShow = null;

	private MenuItem menuItemSave = null;

	private MenuItem menuItemSaveFile = null;

	private CheckboxMenuItem ivjCheckboxMenuItem1 = null;

	private MenuItem ivjMenuSeparator2 = null;

	private PopupMenu ivjPopupMenu1 = null;

	private MenuItem ivjsplit = null;

	private MenuItem ivjunite = null;

	private MenuItem ivjaddacol = null;

	private MenuItem ivjaddarow = null;

	private Label ivjLabel5 = null;

	private Label ivjLabel6 = null;

	private Panel ivjPanel7 = null;

	private MenuItem ivjdeletecol = null;

	private MenuItem ivjdeleterow = null;

	private MenuItem ivjm_create = null;

	private MenuItem ivjm_exit = null;

	private MenuItem ivjm_open = null;

	private MenuItem ivjm_save = null;

	private Button ivjButton1 = null;

	private Button ivjButton2 = null;

	private Choice ivjChoice1 = null;

	private Panel ivjContentsPane2 = null;

	private Label ivjLabel11 = null;

	private Panel ivjPanel11 = null;

	private Button ivjButton11 = null;

	private Button ivjButton21 = null;

	private Panel ivjContentsPane3 = null;

	private Label ivjLabel12 = null;

	private Label ivjLabel21 = null;

	private Dialog ivjnewDialog = null;

	private Dialog ivjopenDialog = null;

	private Panel ivjPanel21 = null;

	private Panel ivjPanel31 = null;

	private TextField ivjTextField2 = null;

	private TextField ivjTextField3 = null;

	private Dialog ivjnodeAttrDialog = null;

	private Button ivjButton3 = null;

	private Button ivjButton4 = null;

	private Checkbox ivjCheckbox2 = null;

	private Panel ivjContentsPane4 = null;

	private GridLayout ivjContentsPane4GridLayout = null;

	private Label ivjLabel7 = null;

	private MenuItem ivjm_attr = null;

	private MenuItem ivjMenuSeparator3 = null;

	private Panel ivjPanel6 = null;

	private Panel ivjPanel8 = null;

	private TextField ivjTextField4 = null;

	private Dialog ivjthAttrDialog = null;

	private Panel ivjPanel9 = null;

	private TextField ivjTextField5 = null;

	private Button ivjButton5 = null;

	private Button ivjButton6 = null;

	private Panel ivjContentsPane5 = null;

	private Label ivjLabel4 = null;

	private Panel ivjPanel10 = null;

	private Panel ivjPanel12 = null;

	private Checkbox ivjsp = null;

	private TextField ivjTextField1 = null;

	private Dialog ivjsplitDialog = null;

	private Checkbox ivjCheckbox21 = null;

	private Label ivjLabel71 = null;

	private Panel ivjPanel13 = null;

	private GridLayout ivjPanel13GridLayout = null;

	private Panel ivjPanel82 = null;

	private Panel ivjPanel91 = null;

	private TextField ivjTextField41 = null;

	private TextField ivjTextField51 = null;

	private MenuItem ivjinsertcol = null;

	private MenuItem ivjinsertrow = null;

	private Label ivjLabel8 = null;

	private Label ivjLabel9 = null;

	private TextField ivjTextField6 = null;

	private TextField ivjTextField7 = null;

	private CheckboxGroup ivjCheckboxGroup2 = null;

	private Panel ivjPanel14 = null;

	private Checkbox ivja_aver = null;

	private Checkbox ivja_center = null;

	private Checkbox ivja_left = null;

	private Checkbox ivja_right = null;

	private Checkbox ivjch_vert = null;

	private Checkbox ivjCheckbox1 = null;

	private Label ivjLabel10 = null;

	private Panel ivjPanel15 = null;

	private TextField ivjTextField8 = null;

	private MenuItem ivjsaveAs = null;

	private MenuItem ivjsaveFile = null;

	private MenuItem ivjsaveObj = null;

	private MenuItem ivjsaveDb = null;

	private MenuItem ivjDelTable = null;

	private DbConfigDia dbConfigDia = null;

	private MessageDialog ivjmsgd = null;

	/**
	 * Builds the frame with no header loaded. is_sub keeps its initial true, so closing this
	 * window does not end the JVM.
	 */
	public TableHeaderEditor() {
		super();
		initialize();
	}

	/**
	 * 子程序调用
	 */
	public TableHeaderEditor(int thid) {
		super();
		initialize();
		// is_sub is already true from its initializer. The header is then loaded by id with the
		// wait cursor shown, and the status text goes through the canvas message label that
		// initialize() bound to Label6 via connPtoP17.
		is_sub = true;
		getTableHeaderCanvas1().getMsg().setText("开始读取数据...");
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// A null result counts as a failed read, and the canvas is then left without a header.
		TableHeader t = TableHeader.openFromDatabase(getConnection(), thid);
		if (t == null) {
			getTableHeaderCanvas1().getMsg().setText("读取数据失败！");
		} else {
			getTableHeaderCanvas1().getMsg().setText("读取数据成功！");
			getTableHeaderCanvas1().setTableHeader(t);
			// Paint flag 1 is set before reDraw here and in every other place that installs a
			// header: the list open, the new-header dialog and both loading constructors.
			getTableHeaderCanvas1().getTableHeader().setPaintFlag(1);
			getTableHeaderCanvas1().reDraw();
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 子程序调用
	 */
	public TableHeaderEditor(TableHeader aTh) {
		super();
		initialize();
		getTableHeaderCanvas1().setTableHeader(aTh);
		getTableHeaderCanvas1().getTableHeader().setPaintFlag(1);
		getTableHeaderCanvas1().reDraw();
		// first is set after installing a passed-in header and after opening from the list, but
		// not in the id constructor or after creating a new header.
		getTableHeaderCanvas1().first = true;
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 同 TableHeaderEditor() 一样，用以加一个TRUE参数，表示是作为子程序被调用的
	 */
	public TableHeaderEditor(boolean s) {
		super();
		// is_sub is assigned before initialize(), so the value is in place before any listener can
		// run.
		is_sub = s;
		initialize();
	}

	/**
	 * 事件连接
	 */
	public void actionPerformed(ActionEvent e) {
		// Every test is a plain if, not else-if, so one source can reach several handlers in
		// order. Button1 first closes the open dialog and clears the print border, then loads the
		// chosen header. Button3 applies header attributes before closing its dialog, and Button6
		// splits before closing. Button11 closes the new-header dialog before building the header
		// from its fields, which still hold their text after dispose.
		if (e.getSource() == geta_ts())
			connEtoM13(e);
		if (e.getSource() == geta_txt())
			connEtoM15(e);
		if (e.getSource() == geta_txt1())
			connEtoM17(e);
		if (e.getSource() == getunite())
			connEtoM20(e);
		if (e.getSource() == getaddarow())
			connEtoM23(e);
		if (e.getSource() == getaddacol())
			connEtoM24(e);
		if (e.getSource() == getdeleterow())
			connEtoM25(e);
		if (e.getSource() == getdeletecol())
			connEtoM30(e);
		if (e.getSource() == getButton2())
			connEtoM1(e);
		if (e.getSource() == getButton1())
			connEtoM2(e);
		if (e.getSource() == getButton1())
			connEtoC5(e);
		if (e.getSource() == getButton21())
			connEtoM29(e);
		if (e.getSource() == getButton11())
			connEtoM31(e);
		if (e.getSource() == getButton3())
			connEtoC8(e);
		if (e.getSource() == getButton4())
			connEtoM34(e);
		if (e.getSource() == getButton3())
			connEtoM35(e);
		if (e.getSource() == getm_open())
			connEtoC9(e);
		if (e.getSource() == getm_save())
			connEtoC4(e);
		if (e.getSource() == getButton6())
			connEtoC11(e);
		if (e.getSource() == getsplit())
			connEtoM21(e);
		if (e.getSource() == getButton5())
			connEtoM22(e);
		if (e.getSource() == getButton6())
			connEtoM26(e);
		if (e.getSource() == getTextField2())
			connEtoM28(e);
		if (e.getSource() == getTextField3())
			connEtoM36(e);
		if (e.getSource() == getTextField4())
			connEtoM37(e);
		if (e.getSource() == getTextField5())
			connEtoM39(e);
		if (e.getSource() == getTextField1())
			connEtoM41(e);
		if (e.getSource() == getm_create())
			connEtoC12(e);
		if (e.getSource() == getTextField41())
			connEtoM50(e);
		if (e.getSource() == getTextField51())
			connEtoM52(e);
		if (e.getSource() == getinsertrow())
			connEtoM44(e);
		if (e.getSource() == getinsertcol())
			connEtoM45(e);
		if (e.getSource() == getButton11())
			connEtoM46(e);
		if (e.getSource() == getm_attr())
			connEtoC1(e);
		if (e.getSource() == getsaveAs())
			connEtoC6(e);
		// The three export entries and the delete entry call their methods directly rather than
		// through a connEto wrapper. Any exception those methods do not catch themselves therefore
		// passes out of actionPerformed.
		if (e.getSource() == getsaveFile())
			this.saveToFile();
		if (e.getSource() == getsaveObj())
			this.saveToObj();
		if (e.getSource() == getsaveDb())
			this.saveToOtherDb();
		if (e.getSource() == getDelTable())
			this.delCurrentTable(this.getConnection());
		if (e.getSource() == getm_exit())
			connEtoC7(e);
	}

	/**
	 * Maps the ticked alignment box of CheckboxGroup2 to a code on the selected node: aver 0, left
	 * 1, right 2, center 3, the same codes setObject1 reads back. When no box is on, the node
	 * keeps its value but the canvas is still repainted. With no node selected, the call fails
	 * inside the connEtoM47 to connEtoM53 wrappers and the exception goes to handleException.
	 */
	public void alignChanged() {
		if (geta_aver().getState())
			getObject1().setAlign(0);
		else if (geta_left().getState())
			getObject1().setAlign(1);
		else if (geta_right().getState())
			getObject1().setAlign(2);
		else if (geta_center().getState())
			getObject1().setAlign(3);
		getTableHeaderCanvas1().repaint();
	}

	/**
	 * Loads the header whose id sits in ids at the Choice's selected index. ids must already have
	 * been filled by createTheChoiceList. An empty list returns before the status label or the
	 * canvas change.
	 */
	public void button1_ActionPerformed(Choice ch, Label l) {
		// 打开哪个表头
		if (ids.length == 0)
			return;
		l.setText("开始读取数据...");
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		TableHeader t = TableHeader.openFromDatabase(getConnection(), ids[ch
				.getSelectedIndex()]);
		if (t == null) {
			l.setText("读取数据失败！");
		} else {
			l.setText("读取数据成功！");
			getTableHeaderCanvas1().setTableHeader(t);
			getTableHeaderCanvas1().getTableHeader().setPaintFlag(1);
			getTableHeaderCanvas1().reDraw();
			getTableHeaderCanvas1().first = true;
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Builds a new header from the new-header dialog: rn rows, cn columns, and rh and cw parsed as
	 * the starting row height and column width (30 and 40 by default from TextField6 and
	 * TextField7). The vertical flag is read from ch_vert directly rather than passed in, and the
	 * line flag, name and type are set before the first reDraw.
	 */
	public void button11_ActionPerformed(int rn, int cn, boolean hl, String nm,
			int ty, String rh, String cw) {
		// 根据指定的行列数，创建表头
		int rhint = 0;
		int cwint = 0;
		// Both strings are parsed before setTableHeader runs. A non-numeric entry throws
		// NumberFormatException here and leaves the current header untouched.
		rhint = Integer.valueOf(rh);
		cwint = Integer.valueOf(cw);
		getTableHeaderCanvas1().setTableHeader(
				new TableHeader(rn, cn, rhint, cwint));
		getTableHeaderCanvas1().getTableHeader().setHaveLine(hl);
		getTableHeaderCanvas1().getTableHeader().setName(nm);
		getTableHeaderCanvas1().getTableHeader().setType(ty);
		getTableHeaderCanvas1().getTableHeader().setPaintFlag(1);
		getTableHeaderCanvas1().getTableHeader().setVert(
				getch_vert().getState());
		getTableHeaderCanvas1().reDraw();
	}

	/**
	 * Applies the header attribute dialog to the current header. Unlike button11_ActionPerformed
	 * it neither calls reDraw nor repaints.
	 */
	public void button3_ActionPerformed(boolean hl, boolean v, String str, int ty) {
		// 完成表头属性修改
		getTableHeaderCanvas1().getTableHeader().setHaveLine(hl);
		getTableHeaderCanvas1().getTableHeader().setVert(v);
		getTableHeaderCanvas1().getTableHeader().setName(str);
		getTableHeaderCanvas1().getTableHeader().setType(ty);
	}

	/**
	 * Relabels the split dialog to match sp. Checked means a row split and the unit label reads
	 * row; unchecked means a column split. The same state is later passed to split() as isvert.
	 */
	public void changeLabel(Checkbox chb, Label l) {
		if (chb.getState()) {
			chb.setLabel("行拆分");
			l.setText(" 行");
		} else {
			chb.setLabel("列拆分");
			l.setText(" 列");
		}
	}

	/**
	 * Each connEto helper below wraps one action in a try block and hands any Throwable to
	 * handleException. A failing handler therefore never lets an exception out onto the AWT event
	 * thread.
	 */
	private void connEtoC1(java.awt.event.ActionEvent event) {
		try {
			update_thAttrDialog(getCheckbox2(), getCheckbox1(), getTextField4(),
					getTextField5());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC10(java.awt.event.ItemEvent event) {
		try {
			changeLabel(getsp(), getLabel4());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * TextField1 must hold an integer. If parseInt fails the split is skipped, yet connEtoM26
	 * still closes the dialog, because actionPerformed tests Button6 a second time.
	 */
	private void connEtoC11(java.awt.event.ActionEvent event) {
		try {
			split(getsp().getState(), Integer.parseInt(getTextField1().getText()));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(java.awt.event.ActionEvent event) {
		try {
			m_create_ActionPerformed(getLabel6());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC13(java.awt.event.WindowEvent event) {
		try {
			exit(getLabel6());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(java.awt.event.ItemEvent event) {
		try {
			setAttrDialog(getCheckboxMenuItem1().getState());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.MouseEvent event) {
		try {
			popupMenu(event, getPopupMenu1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(java.awt.event.ActionEvent event) {
		try {
			m_save_ActionPerformed(getLabel6());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(java.awt.event.ActionEvent event) {
		try {
			button1_ActionPerformed(getChoice1(), getLabel6());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(java.awt.event.ActionEvent event) {
		try {
			saveAs_ActionPerformed();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(java.awt.event.ActionEvent event) {
		try {
			exit(getLabel6());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * TextField5 is parsed while the argument list is built. A non-integer type stops the update
	 * before any attribute is applied, yet connEtoM35 still closes the dialog.
	 */
	private void connEtoC8(java.awt.event.ActionEvent event) {
		try {
			button3_ActionPerformed(getCheckbox2().getState(), getCheckbox1()
					.getState(), getTextField4().getText(), Integer
					.parseInt(getTextField5().getText()));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(java.awt.event.ActionEvent event) {
		try {
			createTheChoiceList(getLabel11(), getChoice1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM1(java.awt.event.ActionEvent event) {
		try {
			getopenDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM10(java.awt.event.WindowEvent event) {
		try {
			getnodeAttrDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM11() {
		try {
			flagChanged();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM12(java.awt.event.ItemEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM13(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM14(java.awt.event.FocusEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM15(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM16(java.awt.event.FocusEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM17(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM18(java.awt.event.FocusEvent event) {
		try {
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM19(java.awt.event.WindowEvent event) {
		try {
			add(getPopupMenu1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM2(java.awt.event.ActionEvent event) {
		try {
			getopenDialog().dispose();
			// 先去掉插入的标志
			menuItemPrintBorder.setState(false);
			// Passing the just-cleared menu state keeps the canvas's print-set mode in step with
			// the check box, before the old border is dropped and a new header is loaded by
			// connEtoC5.
			getTableHeaderCanvas1().setPrintSet(menuItemPrintBorder.getState());
			getTableHeaderCanvas1().setPrintBorderNull();
			getTableHeaderCanvas1().repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM20(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().uniteNode();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM21(java.awt.event.ActionEvent event) {
		try {
			getsplitDialog().show();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM22(java.awt.event.ActionEvent event) {
		try {
			getsplitDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM23(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().addARow();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM24(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().addACol();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM25(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().deleteRow();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM26(java.awt.event.ActionEvent event) {
		try {
			getsplitDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM28(java.awt.event.ActionEvent event) {
		try {
			getTextField2().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM29(java.awt.event.ActionEvent event) {
		try {
			getnewDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM3(java.awt.event.WindowEvent event) {
		try {
			getnewDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM30(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().deleteCol();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM31(java.awt.event.ActionEvent event) {
		try {
			getnewDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM34(java.awt.event.ActionEvent event) {
		try {
			this.getthAttrDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM35(java.awt.event.ActionEvent event) {
		try {
			getthAttrDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM36(java.awt.event.ActionEvent event) {
		try {
			getTextField3().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM37(java.awt.event.ActionEvent event) {
		try {
			getTextField4().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM38(java.awt.event.ItemEvent event) {
		try {
			getCheckbox2().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM39(java.awt.event.ActionEvent event) {
		try {
			getTextField5().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM4(java.awt.event.WindowEvent event) {
		try {
			getsplitDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM40(java.awt.event.ItemEvent event) {
		try {
			getsp().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM41(java.awt.event.ActionEvent event) {
		try {
			getTextField1().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM42(java.awt.event.MouseEvent event) {
		try {
			geta_txt().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM43(java.awt.event.WindowEvent event) {
		try {
			getCheckboxMenuItem1().setState(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM44(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().insertARow();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM45(java.awt.event.ActionEvent event) {
		try {
			getTableHeaderCanvas1().insertACol();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The integer fields are parsed left to right as the argument list is built, so any
	 * non-numeric rows, columns or type entry aborts before button11_ActionPerformed runs.
	 */
	private void connEtoM46(java.awt.event.ActionEvent event) {
		try {
			button11_ActionPerformed(Integer.parseInt(getTextField2().getText()),
					Integer.parseInt(getTextField3().getText()),
					getCheckbox21().getState(), getTextField41().getText(),
					Integer.parseInt(getTextField51().getText()),
					getTextField6().getText(), getTextField7().getText());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM47(java.awt.event.ItemEvent event) {
		try {
			alignChanged();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM48(java.awt.event.ItemEvent event) {
		try {
			alignChanged();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM49(java.awt.event.ItemEvent event) {
		try {
			alignChanged();
		} catch (Throwable ivjExc) {
			ivjExc.printStackTrace();
			handleException(ivjExc);
		}
	}

	private void connEtoM5(java.awt.event.WindowEvent event) {
		try {
			getopenDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM50(java.awt.event.ActionEvent event) {
		try {
			getTextField41().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM51(java.awt.event.ItemEvent event) {
		try {
			getCheckbox21().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM52(java.awt.event.ActionEvent event) {
		try {
			getTextField51().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM53(java.awt.event.ItemEvent event) {
		try {
			alignChanged();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM54(java.awt.event.ItemEvent event) {
		try {
			getch_vert().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM55(java.awt.event.ItemEvent event) {
		try {
			getCheckbox1().transferFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM6(java.awt.event.WindowEvent event) {
		try {
			getthAttrDialog().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM8() {
		try {
			flagChanged();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM9() {
		try {
			flagChanged();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP10SetTarget: ( Object1.text <--> a_txt.text)
	 */
	private void connPtoP10SetTarget() {
		/* Set the target from the source */
		try {
			// The control-to-node copy is skipped while no node is selected. initConnections runs
			// it once at start-up, when Object1 is still null.
			if (getObject1() != null) {
				getObject1().setText(geta_txt().getText());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP11SetTarget: ( Object1.text1 <--> a_txt1.text)
	 */
	private void connPtoP11SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				getObject1().setText1(geta_txt1().getText());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP12SetTarget: ( a_l_xie.checkboxGroup <--> CheckboxGroup1.this)
	 */
	private void connPtoP12SetTarget() {
		/* Set the target from the source */
		try {
			// Joining a CheckboxGroup makes the three diagonal boxes mutually exclusive, so
			// flagChanged never finds more than one of them on.
			geta_l_xie().setCheckboxGroup(getCheckboxGroup1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP13SetTarget: ( a_r_xie.checkboxGroup <--> CheckboxGroup1.this)
	 */
	private void connPtoP13SetTarget() {
		/* Set the target from the source */
		try {
			geta_r_xie().setCheckboxGroup(getCheckboxGroup1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP14SetTarget: ( a_aver.checkboxGroup <--> CheckboxGroup2.this)
	 */
	private void connPtoP14SetTarget() {
		/* Set the target from the source */
		try {
			geta_aver().setCheckboxGroup(getCheckboxGroup2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP15SetTarget: ( a_left.checkboxGroup <--> CheckboxGroup2.this)
	 */
	private void connPtoP15SetTarget() {
		/* Set the target from the source */
		try {
			geta_left().setCheckboxGroup(getCheckboxGroup2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP16SetTarget: ( a_right.checkboxGroup <--> CheckboxGroup2.this)
	 */
	private void connPtoP16SetTarget() {
		/* Set the target from the source */
		try {
			geta_right().setCheckboxGroup(getCheckboxGroup2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP17SetTarget: ( TableHeaderCanvas1.msg <--> Label6.this)
	 */
	private void connPtoP17SetTarget() {
		/* Set the target from the source */
		try {
			// Routes the canvas's status messages to Label6 in the bottom status bar. The loading
			// constructor relies on this binding through getMsg().
			getTableHeaderCanvas1().setMsg(getLabel6());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP18SetTarget: ( a_center.checkboxGroup <--> CheckboxGroup2.this)
	 */
	private void connPtoP18SetTarget() {
		/* Set the target from the source */
		try {
			geta_center().setCheckboxGroup(getCheckboxGroup2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP19SetTarget: ( Object1.code <--> TextField8.text)
	 */
	private void connPtoP19SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				// Node-to-control direction: shows the selected node's code in TextField8.
				// connPtoP20 carries edits back the other way.
				getTextField8().setText(getObject1().getCode());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: ( TableHeaderCanvas1.container <--> ScrollPane1.this)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			// Gives the canvas a reference to the scroll pane that holds it.
			getTableHeaderCanvas1().setContainer(getScrollPane1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP20SetTarget: ( Object1.code <--> TextField8.text)
	 */
	private void connPtoP20SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				// Control-to-node direction: textValueChanged calls this on every edit of
				// TextField8, so the node's code follows each keystroke.
				getObject1().setCode(getTextField8().getText());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget: ( a_no_xie.checkboxGroup <--> CheckboxGroup1.this)
	 */
	private void connPtoP2SetTarget() {
		/* Set the target from the source */
		try {
			geta_no_xie().setCheckboxGroup(getCheckboxGroup1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP3SetTarget: ( a_vert.state <--> Object1.vert)
	 */
	private void connPtoP3SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				// Checkbox.setState raises no ItemEvent, so this copy does not bounce back through
				// itemStateChanged into connPtoP8.
				geta_vert().setState(getObject1().getVert());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP4SetTarget: ( a_ts.text <--> Object1.font_size)
	 */
	private void connPtoP4SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				// Shows the font size as decimal text, for example 12 becomes "12"; connPtoP9
				// parses it back.
				geta_ts().setText(String.valueOf(getObject1().getFontSize()));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP5SetTarget: ( a_txt.text <--> Object1.text)
	 */
	private void connPtoP5SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				geta_txt().setText(getObject1().getText());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP6SetTarget: ( a_txt1.text <--> Object1.text1)
	 */
	private void connPtoP6SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				geta_txt1().setText(getObject1().getText1());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP7SetTarget: ( Object1.this <--> TableHeaderCanvas1.selectedNode)
	 */
	private void connPtoP7SetTarget() {
		/* Set the target from the source */
		try {
			// Takes the canvas's current selection, which may be null when empty space is clicked.
			// The flag is cleared in the catch as well, so a failure cannot leave selection
			// updates switched off.
			if (ivjConnPtoP7Aligning == false) {
				ivjConnPtoP7Aligning = true;
				setObject1(getTableHeaderCanvas1().getSelectedNode());
				ivjConnPtoP7Aligning = false;
			}
			;
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP7Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP8SetTarget: ( Object1.vert <--> a_vert.state)
	 */
	private void connPtoP8SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				getObject1().setVert(geta_vert().getState());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP9SetTarget: ( Object1.font_size <--> a_ts.text)
	 */
	private void connPtoP9SetTarget() {
		/* Set the target from the source */
		try {
			if (getObject1() != null) {
				// While the field is empty or only partly typed, parseInt fails. The exception
				// goes to handleException and the node keeps its previous size until the text is a
				// valid integer again.
				getObject1().setFontSize(Integer.parseInt(geta_ts().getText()));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void createTheChoiceList(Label msg, Choice ch) {
		// 先检查当前的图形表头是否需要保存
		if (getTableHeaderCanvas1().getTableHeader() != null) {
			// A prompt result of -1 abandons opening. 1 saves the current header and its print
			// border first. Any other value goes on to the list without saving.
			switch (getmsgd().showMessage(3, "保存当前的表头吗？")) {
			case -1:
				return;
			case 1:
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				msg.setText("存储数据...");
				if (getTableHeaderCanvas1().getTableHeader().saveToDatabase(
						getConnection())) {
					msg.setText("存储成功！");
				} else
					msg.setText("存储失败！");
				updateP_TH(this.getConnection());
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				break;
			default:
				break;
			}
		}
		// 再读取选择列表
		int num = 0;
		boolean status = true;
		// The Choice is cleared before the queries, so after a failed read it stays empty while
		// the open dialog still appears.
		ch.removeAll();
		Connection con = getConnection();
		try {
			if (con != null) {
				con.setAutoCommit(false);
				Statement sqlStatement = con.createStatement();
				// The row count is read first only to size ids. The second query then fills ids
				// and the Choice in thid order, so Choice item i and ids[i] name the same header.
				String sql = new StringBuffer("select count(*) from ").append(
						Table.p_th).toString();
				ResultSet resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next())
					num = resultSet.getInt(1);
				ids = new int[num];
				sql = new StringBuffer("select thid,name from ").append(
						Table.p_th).append(" order by thid").toString();
				resultSet = sqlStatement.executeQuery(sql);
				int no = 0;
				while (resultSet.next()) {
					String temp_name = resultSet.getString("name");
					// Each item reads as the id, five spaces, then the trimmed name, or nothing
					// for a null name. For example, thid 7 with name " Sales " becomes "7
					// Sales".
					ids[no] = resultSet.getInt("thid");
					ch
							.addItem(new StringBuffer(String.valueOf(ids[no]))
									.append("     ").append(
											(temp_name == null ? "" : temp_name
													.trim())).toString());
					no++;
				}
				resultSet.close();
				sqlStatement.close();
				con.commit();
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			status = false;
		} finally {
			try {
				con.rollback();
			} catch (java.sql.SQLException e) {
				System.out
						.println("rollback failed on LargeTableHeaderEditor.createThChoiceList!");
			}
		}
		// status turns false only when a query step threw. The label then shows the read error,
		// but the dialog still opens.
		if (!status) {
			msg.setText("读取数据库有错！");
		} else
			msg.setText("打开哪个表头？");
		// The modal open dialog is placed at the frame's top-left corner. show() blocks until
		// Button1, Button2 or the close box disposes it.
		getopenDialog().setLocation(getLocation());
		getopenDialog().show();
	}

	/**
	 * Overrides Frame.dispose so every close offers to save. A result of -1 cancels the close
	 * entirely, 1 saves the header without writing the print border row, and anything else closes
	 * without saving. Print-set mode is switched off before the window goes away, and when is_sub
	 * is false the JVM is stopped afterwards.
	 */
	public void dispose() {
		if (getTableHeaderCanvas1().getTableHeader() != null) {
			switch (getmsgd().showMessage(3, "保存当前的表头？")) {
			case -1:
				return;
			case 1:
				getTableHeaderCanvas1().getTableHeader().saveToDatabase(
						getConnection());
				break;
			default:
				break;
			}
		}
		menuItemPrintBorder.setState(false);
		getTableHeaderCanvas1().setPrintSet(menuItemPrintBorder.getState());
		getTableHeaderCanvas1().repaint();
		super.dispose();
		if (!is_sub)
			System.exit(0);
	}

	/**
	 * Used by the exit menu item and by the main window's close box. A save chosen here also
	 * writes the print border through updateP_TH, which dispose's own prompt does not do.
	 */
	private void exit(Label msg) {
		// 先检查当前的图形表头是否需要保存
		if (getTableHeaderCanvas1().getTableHeader() != null) {
			switch (getmsgd().showMessage(3,
					"退出表头编辑器前，保存当前的表头吗？")) {
			case -1:
				return;
			case 1:
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				msg.setText("存储数据...");
				if (getTableHeaderCanvas1().getTableHeader().saveToDatabase(
						getConnection())) {
					msg.setText("存储成功！");
				} else
					msg.setText("存储失败！");
				updateP_TH(this.getConnection());
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				break;
			default:
				break;
			}
		}
		// The canvas's th field is cleared before dispose() runs.
		getTableHeaderCanvas1().th = null;
		dispose();
	}

	/**
	 * Writes the diagonal-line choice into the selected node as 0 for none, 1 for left and 2 for
	 * right, the codes setObject1 uses to restore the boxes. A null node makes the first setFlag
	 * call throw, which the connEtoM8, M9 and M11 wrappers absorb.
	 */
	public void flagChanged() {
		if (geta_no_xie().getState()) {
			getObject1().setFlag(0);
		} else if (geta_l_xie().getState()) {
			getObject1().setFlag(1);
		} else if (geta_r_xie().getState()) {
			getObject1().setFlag(2);
		}
		getTableHeaderCanvas1().repaint();
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Leaving the font size or either text field repaints the canvas. The text listener has
	 * already stored the typed value in the node, so the repaint only makes it visible.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource() == geta_ts())
			connEtoM14(e);
		if (e.getSource() == geta_txt())
			connEtoM16(e);
		if (e.getSource() == geta_txt1())
			connEtoM18(e);
	}

	/**
	 * Return the a_aver property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_aver() {
		// Like every getter below, this creates its component on first call and caches it in the
		// ivj field. If construction throws, the field may stay null and the getter returns null.
		if (ivja_aver == null) {
			try {
				ivja_aver = new Checkbox();
				ivja_aver.setName("a_aver");
				ivja_aver.setLabel("分散");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_aver;
	}

	/**
	 * Return the a_center property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_center() {
		if (ivja_center == null) {
			try {
				ivja_center = new Checkbox();
				ivja_center.setName("a_center");
				ivja_center.setLabel("居中");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_center;
	}

	/**
	 * Return the a_l_xie property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_l_xie() {
		if (ivja_l_xie == null) {
			try {
				ivja_l_xie = new Checkbox();
				ivja_l_xie.setName("a_l_xie");
				ivja_l_xie.setLabel("左斜线");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_l_xie;
	}

	/**
	 * Return the a_left property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_left() {
		if (ivja_left == null) {
			try {
				ivja_left = new Checkbox();
				ivja_left.setName("a_left");
				ivja_left.setLabel("居左");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_left;
	}

	/**
	 * Return the a_no_xie property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_no_xie() {
		if (ivja_no_xie == null) {
			try {
				ivja_no_xie = new Checkbox();
				ivja_no_xie.setName("a_no_xie");
				ivja_no_xie.setLabel("无斜线");
				ivja_no_xie.setState(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_no_xie;
	}

	/**
	 * Return the a_r_xie property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_r_xie() {
		if (ivja_r_xie == null) {
			try {
				ivja_r_xie = new Checkbox();
				ivja_r_xie.setName("a_r_xie");
				ivja_r_xie.setLabel("右斜线");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_r_xie;
	}

	/**
	 * Return the a_right property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_right() {
		if (ivja_right == null) {
			try {
				ivja_right = new Checkbox();
				ivja_right.setName("a_right");
				ivja_right.setLabel("居右");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_right;
	}

	/**
	 * Return the a_ts property value.
	 * 
	 * @return TextField
	 */
	private TextField geta_ts() {
		if (ivja_ts == null) {
			try {
				ivja_ts = new TextField();
				ivja_ts.setName("a_ts");
				ivja_ts.setCursor(new Cursor(Cursor.TEXT_CURSOR));
				ivja_ts.setText("");
				// Absolute bounds take effect because Panel2, its parent, uses a null layout.
				ivja_ts.setBounds(83, 7, 44, 18);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_ts;
	}

	/**
	 * Return the a_txt property value.
	 * 
	 * @return TextField
	 */
	private TextField geta_txt() {
		if (ivja_txt == null) {
			try {
				ivja_txt = new TextField();
				ivja_txt.setName("a_txt");
				ivja_txt.setSize(86, 23);
				ivja_txt.setText("");
				ivja_txt.setLocation(77, 123);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_txt;
	}

	/**
	 * Return the a_txt1 property value.
	 * 
	 * @return TextField
	 */
	private TextField geta_txt1() {
		if (ivja_txt1 == null) {
			try {
				ivja_txt1 = new TextField();
				ivja_txt1.setName("a_txt1");
				ivja_txt1.setText("");
				ivja_txt1.setBounds(234, 122, 83, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_txt1;
	}

	/**
	 * Return the a_vert property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox geta_vert() {
		if (ivja_vert == null) {
			try {
				ivja_vert = new Checkbox();
				ivja_vert.setName("a_vert");
				ivja_vert.setLabel("垂直显示");
				ivja_vert.setSize(67, 23);
				ivja_vert.setLocation(12, 13);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_vert;
	}

	/**
	 * Cell border toggle. Checked maps to a node line width of 1 and unchecked to 0, in
	 * itemStateChanged and back in setObject1.
	 */
	private Checkbox ivja_line = null;

	private Checkbox geta_line() {
		if (ivja_line == null) {
			try {
				ivja_line = new Checkbox();
				ivja_line.setName("a_line");
				ivja_line.setLabel("是否显示单元格边框");
				ivja_line.setSize(143, 23);
				ivja_line.setLocation(100, 13);
				// Starts checked, the state that matches the default line width of 1.
				ivja_line.setState(true);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivja_line;
	}

	/**
	 * Return the addacol property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getaddacol() {
		if (ivjaddacol == null) {
			try {
				ivjaddacol = new MenuItem();
				ivjaddacol.setLabel("追加一列");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjaddacol;
	}

	/**
	 * Return the addarow property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getaddarow() {
		if (ivjaddarow == null) {
			try {
				ivjaddarow = new MenuItem();
				ivjaddarow.setLabel("追加一行");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjaddarow;
	}

	/**
	 * Return the Button1 property value.
	 * 
	 * @return Button
	 */
	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setLabel("确定");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	/**
	 * Return the Button11 property value.
	 * 
	 * @return Button
	 */
	private Button getButton11() {
		if (ivjButton11 == null) {
			try {
				ivjButton11 = new Button();
				ivjButton11.setName("Button11");
				ivjButton11.setLabel("确定");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton11;
	}

	/**
	 * Return the Button2 property value.
	 * 
	 * @return Button
	 */
	private Button getButton2() {
		if (ivjButton2 == null) {
			try {
				ivjButton2 = new Button();
				ivjButton2.setName("Button2");
				ivjButton2.setLabel("取消");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton2;
	}

	/**
	 * Return the Button21 property value.
	 * 
	 * @return Button
	 */
	private Button getButton21() {
		if (ivjButton21 == null) {
			try {
				ivjButton21 = new Button();
				ivjButton21.setName("Button21");
				ivjButton21.setLabel("取消");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton21;
	}

	/**
	 * Return the Button3 property value.
	 * 
	 * @return Button
	 */
	private Button getButton3() {
		if (ivjButton3 == null) {
			try {
				ivjButton3 = new Button();
				ivjButton3.setName("Button3");
				ivjButton3.setLabel("确定");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton3;
	}

	/**
	 * Return the Button4 property value.
	 * 
	 * @return Button
	 */
	private Button getButton4() {
		if (ivjButton4 == null) {
			try {
				ivjButton4 = new Button();
				ivjButton4.setName("Button4");
				ivjButton4.setLabel("取消");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton4;
	}

	/**
	 * Return the Button5 property value.
	 * 
	 * @return Button
	 */
	private Button getButton5() {
		if (ivjButton5 == null) {
			try {
				ivjButton5 = new Button();
				ivjButton5.setName("Button5");
				ivjButton5.setLabel("取消");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton5;
	}

	/**
	 * Return the Button6 property value.
	 * 
	 * @return Button
	 */
	private Button getButton6() {
		if (ivjButton6 == null) {
			try {
				ivjButton6 = new Button();
				ivjButton6.setName("Button6");
				ivjButton6.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
				ivjButton6.setLabel("确定");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton6;
	}

	/**
	 * Return the ch_vert property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox getch_vert() {
		if (ivjch_vert == null) {
			try {
				ivjch_vert = new Checkbox();
				ivjch_vert.setName("ch_vert");
				ivjch_vert.setLabel("垂直表头      表头类型：");
				// Starts ticked, so a header created through the new-header dialog is vertical
				// unless the user clears it; button11_ActionPerformed reads this box directly.
				ivjch_vert.setState(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjch_vert;
	}

	/**
	 * Return the Checkbox1 property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox getCheckbox1() {
		if (ivjCheckbox1 == null) {
			try {
				ivjCheckbox1 = new Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				ivjCheckbox1.setLabel("垂直表头  表头类型：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}

	/**
	 * Return the Checkbox2 property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox getCheckbox2() {
		if (ivjCheckbox2 == null) {
			try {
				ivjCheckbox2 = new Checkbox();
				ivjCheckbox2.setName("Checkbox2");
				ivjCheckbox2.setLabel("有线框");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox2;
	}

	/**
	 * Return the Checkbox21 property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox getCheckbox21() {
		if (ivjCheckbox21 == null) {
			try {
				ivjCheckbox21 = new Checkbox();
				ivjCheckbox21.setName("Checkbox21");
				ivjCheckbox21.setLabel("有线框");
				// Starts unticked, so a new header gets setHaveLine(false) unless the user ticks
				// it.
				ivjCheckbox21.setState(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox21;
	}

	/**
	 * Return the CheckboxGroup1 property value.
	 * 
	 * @return CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroup1() {
		if (ivjCheckboxGroup1 == null) {
			try {
				ivjCheckboxGroup1 = new CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup1;
	}

	/**
	 * Return the CheckboxGroup2 property value.
	 * 
	 * @return CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroup2() {
		if (ivjCheckboxGroup2 == null) {
			try {
				ivjCheckboxGroup2 = new CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup2;
	}

	/**
	 * Return the CheckboxMenuItem1 property value.
	 * 
	 * @return CheckboxMenuItem
	 */
	private CheckboxMenuItem getCheckboxMenuItem1() {
		if (ivjCheckboxMenuItem1 == null) {
			try {
				ivjCheckboxMenuItem1 = new CheckboxMenuItem();
				// Toggling this menu item shows or hides the node attribute dialog through
				// connEtoC2. windowClosed unticks it when that dialog is closed.
				ivjCheckboxMenuItem1.setActionCommand("节点属性窗口");
				ivjCheckboxMenuItem1.setLabel("节点属性窗口");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxMenuItem1;
	}

	/**
	 * Return the Choice1 property value.
	 * 
	 * @return Choice
	 */
	private Choice getChoice1() {
		if (ivjChoice1 == null) {
			try {
				ivjChoice1 = new Choice();
				ivjChoice1.setName("Choice1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChoice1;
	}

	/**
	 * Return the ContentsPane property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new java.awt.BorderLayout());
				// The scroll pane fills the centre, and initialize() puts the status bar in the
				// south.
				getContentsPane().add(getScrollPane1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Return the ContentsPane1 property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane1() {
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new java.awt.Panel();
				ivjContentsPane1.setName("ContentsPane1");
				// A CardLayout holding the single Panel1 card, which therefore fills the node
				// attribute dialog.
				ivjContentsPane1.setLayout(new java.awt.CardLayout());
				getContentsPane1().add(getPanel1(), getPanel1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}

	/**
	 * Return the ContentsPane2 property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane2() {
		if (ivjContentsPane2 == null) {
			try {
				ivjContentsPane2 = new java.awt.Panel();
				ivjContentsPane2.setName("ContentsPane2");
				ivjContentsPane2.setLayout(new java.awt.BorderLayout());
				getContentsPane2().add(getChoice1(), "Center");
				getContentsPane2().add(getLabel11(), "North");
				getContentsPane2().add(getPanel11(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane2;
	}

	/**
	 * Return the ContentsPane3 property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane3() {
		if (ivjContentsPane3 == null) {
			try {
				ivjContentsPane3 = new java.awt.Panel();
				ivjContentsPane3.setName("ContentsPane3");
				ivjContentsPane3.setLayout(new java.awt.BorderLayout());
				getContentsPane3().add(getPanel13(), "North");
				getContentsPane3().add(getPanel21(), "Center");
				getContentsPane3().add(getPanel31(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane3;
	}

	/**
	 * Return the ContentsPane4 property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane4() {
		if (ivjContentsPane4 == null) {
			try {
				ivjContentsPane4 = new java.awt.Panel();
				ivjContentsPane4.setName("ContentsPane4");
				ivjContentsPane4
						.setLayout(this.getContentsPane4GridLayout());
				getContentsPane4().add(getPanel8(), getPanel8().getName());
				getContentsPane4().add(getPanel9(), getPanel9().getName());
				getContentsPane4().add(getPanel6(), getPanel6().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane4;
	}

	/**
	 * Return the ContentsPane4GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getContentsPane4GridLayout() {
		// Returns a new three-row grid each time it is called. The rows hold the name row, the
		// line/vertical/type row and the button row, in the order ContentsPane4 adds them.
		java.awt.GridLayout ivjContentsPane4GridLayout = null;
		try {
			ivjContentsPane4GridLayout = new java.awt.GridLayout();
			ivjContentsPane4GridLayout.setRows(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjContentsPane4GridLayout;
	}

	/**
	 * Return the ContentsPane5 property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane5() {
		if (ivjContentsPane5 == null) {
			try {
				ivjContentsPane5 = new java.awt.Panel();
				ivjContentsPane5.setName("ContentsPane5");
				ivjContentsPane5
						.setLayout(getContentsPane5OrientableFlowLayout());
				getContentsPane5().add(getPanel12(), getPanel12().getName());
				getContentsPane5().add(getPanel10(), getPanel10().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane5;
	}

	/**
	 * Return the ContentsPane5OrientableFlowLayout property value.
	 * 
	 * @return java.awt.FlowLayout
	 */
	private FlowLayout getContentsPane5OrientableFlowLayout() {
		// Centred flow with 3-pixel gaps, so the split controls row and the button row sit side by
		// side when the dialog is wide enough.
		java.awt.FlowLayout ivjContentsPane5OrientableFlowLayout = null;
		try {
			ivjContentsPane5OrientableFlowLayout = new java.awt.FlowLayout();
			ivjContentsPane5OrientableFlowLayout
					.setAlignment(java.awt.FlowLayout.CENTER);
			ivjContentsPane5OrientableFlowLayout.setVgap(3);
			ivjContentsPane5OrientableFlowLayout.setHgap(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjContentsPane5OrientableFlowLayout;
	}

	/**
	 * Return the deletecol property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getdeletecol() {
		if (ivjdeletecol == null) {
			try {
				ivjdeletecol = new MenuItem();
				ivjdeletecol.setLabel("删除一列");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjdeletecol;
	}

	/**
	 * Return the deleterow property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getdeleterow() {
		if (ivjdeleterow == null) {
			try {
				ivjdeleterow = new MenuItem();
				ivjdeleterow.setLabel("删除一行");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjdeleterow;
	}

	/**
	 * Return the insertcol property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getinsertcol() {
		if (ivjinsertcol == null) {
			try {
				ivjinsertcol = new MenuItem();
				ivjinsertcol.setLabel("插入一列");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjinsertcol;
	}

	/**
	 * Return the insertrow property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getinsertrow() {
		if (ivjinsertrow == null) {
			try {
				ivjinsertrow = new MenuItem();
				ivjinsertrow.setLabel("插入一行");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjinsertrow;
	}

	/**
	 * Return the Label1 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setAlignment(Label.RIGHT);
				ivjLabel1.setText("字体大小：");
				ivjLabel1.setBounds(5, 5, 74, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Return the Label10 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel10() {
		if (ivjLabel10 == null) {
			try {
				ivjLabel10 = new Label();
				ivjLabel10.setName("Label10");
				ivjLabel10.setAlignment(Label.RIGHT);
				ivjLabel10.setText("节点代码：");
				ivjLabel10.setBounds(0, 0, 74, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel10;
	}

	/**
	 * Return the Label11 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setAlignment(Label.CENTER);
				ivjLabel11.setText("打开哪个表头？");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}

	/**
	 * Return the Label12 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel12() {
		if (ivjLabel12 == null) {
			try {
				ivjLabel12 = new Label();
				ivjLabel12.setName("Label12");
				ivjLabel12.setText("行数：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12;
	}

	/**
	 * Return the Label2 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setAlignment(Label.RIGHT);
				ivjLabel2.setText("文    字：");
				ivjLabel2.setBounds(6, 122, 62, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	/**
	 * Return the Label21 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel21() {
		if (ivjLabel21 == null) {
			try {
				ivjLabel21 = new Label();
				ivjLabel21.setName("Label21");
				ivjLabel21.setText("列数：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21;
	}

	/**
	 * Return the Label3 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setAlignment(Label.RIGHT);
				ivjLabel3.setText("文  字 1：");
				ivjLabel3.setBounds(168, 122, 66, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	/**
	 * Return the Label4 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setText(" 列");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	/**
	 * Return the Label5 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setAlignment(Label.RIGHT);
				ivjLabel5.setText("状态行：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}

	/**
	 * Return the Label6 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel6() {
		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setText("");
				// The status label uses the system caption colour as background with yellow text,
				// and Panel7 shows it next to its caption.
				ivjLabel6.setBackground(SystemColor.activeCaption);
				ivjLabel6.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}

	/**
	 * Return the Label7 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel7() {
		if (ivjLabel7 == null) {
			try {
				ivjLabel7 = new Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setText("表头名：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel7;
	}

	/**
	 * Return the Label71 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel71() {
		if (ivjLabel71 == null) {
			try {
				ivjLabel71 = new Label();
				ivjLabel71.setName("Label71");
				ivjLabel71.setText("表头名：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel71;
	}

	/**
	 * Return the Label8 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel8() {
		if (ivjLabel8 == null) {
			try {
				ivjLabel8 = new Label();
				ivjLabel8.setName("Label8");
				ivjLabel8.setText(" 行高：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel8;
	}

	/**
	 * Return the Label9 property value.
	 * 
	 * @return Label
	 */
	private Label getLabel9() {
		if (ivjLabel9 == null) {
			try {
				ivjLabel9 = new Label();
				ivjLabel9.setName("Label9");
				ivjLabel9.setText(" 列宽：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel9;
	}

	/**
	 * Return the m_attr property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getm_attr() {
		if (ivjm_attr == null) {
			try {
				ivjm_attr = new MenuItem();
				ivjm_attr.setLabel("表头属性");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_attr;
	}

	/**
	 * Return the m_create property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getm_create() {
		if (ivjm_create == null) {
			try {
				ivjm_create = new MenuItem();
				ivjm_create.setLabel("新建表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_create;
	}

	/**
	 * Return the m_exit property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getm_exit() {
		if (ivjm_exit == null) {
			try {
				ivjm_exit = new MenuItem();
				ivjm_exit.setLabel("退出");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_exit;
	}

	/**
	 * Return the m_open property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getm_open() {
		if (ivjm_open == null) {
			try {
				ivjm_open = new MenuItem();
				ivjm_open.setLabel("打开表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_open;
	}

	/**
	 * Return the m_save property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getm_save() {
		if (ivjm_save == null) {
			try {
				ivjm_save = new MenuItem();
				ivjm_save.setLabel("保存表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_save;
	}

	/**
	 * Return the Menu1 property value.
	 * 
	 * @return Menu
	 */
	private Menu getMenu1() {
		// Menu order decides the visible order: create, open, save, the save-as and export
		// variants, delete, a separator, header attributes, a separator and exit.
		if (ivjMenu1 == null) {
			try {
				ivjMenu1 = new Menu();
				ivjMenu1.setLabel("表头");
				ivjMenu1.add(getm_create());
				ivjMenu1.add(getm_open());
				ivjMenu1.add(getm_save());
				ivjMenu1.add(getsaveAs());
				ivjMenu1.add(getsaveFile());
				ivjMenu1.add(getsaveObj());
				ivjMenu1.add(getsaveDb());
				ivjMenu1.add(getDelTable());
				ivjMenu1.add(getMenuSeparator1());
				ivjMenu1.add(getm_attr());
				ivjMenu1.add(getMenuSeparator3());
				ivjMenu1.add(getm_exit());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenu1;
	}

	/**
	 * Return the Menu2 property value.
	 * 
	 * @return Menu
	 */
	private Menu getMenu2() {
		if (ivjMenu2 == null) {
			try {
				ivjMenu2 = new Menu();
				ivjMenu2.setLabel("窗口");
				ivjMenu2.add(getCheckboxMenuItem1());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenu2;
	}

	/**
	 * Print border menu. Each item installs its own listener here instead of going through
	 * actionPerformed.
	 */
	private Menu getMenu3() {
		if (Menu3 == null) {
			try {
				Menu3 = new Menu();
				Menu3.setLabel("打印边界设置");
				Menu3.add(getMenuItemChoosePrint());
				Menu3.add(getMenuPrintBorderSet());
				Menu3.add(getMenuItemCancelPrintBorder());
				Menu3.add(getCheckboxMenuItemBorderShow());
				Menu3.add(getMenuItemPriviewPrintBorder());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return Menu3;
	}

	private CheckboxMenuItem getMenuPrintBorderSet() {
		if (menuItemPrintBorder == null) {
			try {
				menuItemPrintBorder = new CheckboxMenuItem();
				menuItemPrintBorder.setLabel("设置边界");
				menuItemPrintBorder.setState(false);
				menuItemPrintBorder
						.addItemListener(new java.awt.event.ItemListener() {
							public void itemStateChanged(
									java.awt.event.ItemEvent event) {
								// Switches the canvas's print-set mode to the new check state. A
								// border with zero width or height is first given a default: the
								// header's start point as origin and the printer page's visual
								// width and height from MachinePrint. For example, a header
								// starting at (20, 30) gets a border at (20, 30) sized to the
								// page. This runs on unticking too, and a border that already has
								// a size is kept.
								getTableHeaderCanvas1().setPrintSet(
										menuItemPrintBorder.getState());
								if (getTableHeaderCanvas1().getPrintBorder()
										.getWidth() == 0
										|| getTableHeaderCanvas1()
												.getPrintBorder().getHeight() == 0) {
									TableHeader th = getTableHeaderCanvas1().th;
									getTableHeaderCanvas1().getPrintBorder()
											.setX(th.start_x);
									getTableHeaderCanvas1().getPrintBorder()
											.setY(th.start_y);
									getTableHeaderCanvas1().getPrintBorder()
											.setWidth(
													getMachinePrint()
															.getPageVisualW());
									getTableHeaderCanvas1().getPrintBorder()
											.setHeight(
													getMachinePrint()
															.getPageVisualH());
								}
								getTableHeaderCanvas1().repaint();

							}
						});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuItemPrintBorder;
	}

	/**
	 * 是否显示打印边界
	 */
	private CheckboxMenuItem getCheckboxMenuItemBorderShow() {
		if (checkMenuItemBorderShow == null) {
			try {
				checkMenuItemBorderShow = new CheckboxMenuItem();
				checkMenuItemBorderShow.setLabel("是否显示打印边界");
				checkMenuItemBorderShow.setState(false);
				checkMenuItemBorderShow
						.addItemListener(new java.awt.event.ItemListener() {
							public void itemStateChanged(
									java.awt.event.ItemEvent event) {
								// Only the flag on the border changes here. No repaint is
								// requested, so the canvas shows the change on its next paint.
								getTableHeaderCanvas1().getPrintBorder().isShowBorder = checkMenuItemBorderShow
										.getState();

							}
						});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return checkMenuItemBorderShow;
	}

	/**
	 * 保存某表头的边界设置数据
	 */
	private MenuItem getMenuItemSave() {
		// Persists the border only when a header is loaded and the canvas is in print-set mode.
		if (menuItemSave == null) {
			try {
				menuItemSave = new MenuItem();
				menuItemSave.setEnabled(true);
				menuItemSave.setLabel("保存边界设置");
				menuItemSave.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						if (getTableHeaderCanvas1().th == null) {
							return;
						}
						if (getTableHeaderCanvas1().isPrintSet()) {
							updateP_TH(getConnection());
						}

					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuItemSave;
	}

	private MenuItem getMenuItemSaveFile() {
		if (menuItemSaveFile == null) {
			try {
				menuItemSaveFile = new MenuItem();
				menuItemSaveFile.setEnabled(true);
				menuItemSaveFile.setLabel("保存边界设置为文件");
				menuItemSaveFile.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuItemSaveFile;
	}

	// 机器打印的接口
	private MachinePrint machinePrint = null;

	/**
	 * Created once on first use and shared by the border default and the preview, so both read the
	 * same page size.
	 */
	final MachinePrint getMachinePrint() {
		if (machinePrint == null)
			machinePrint = new MachinePrint();
		return machinePrint;
	}

	/**
	 * 选择打印机
	 */
	private MenuItem getMenuItemChoosePrint() {
		if (menuItemChoosePrint == null) {
			try {
				menuItemChoosePrint = new MenuItem();
				menuItemChoosePrint.setEnabled(true);
				menuItemChoosePrint.setLabel("选择打印机");
				// The printer choice action receives this frame, giving it access to
				// getMachinePrint.
				menuItemChoosePrint.addActionListener(new ChoosePrinterAction(this));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuItemChoosePrint;
	}

	/**
	 * 取消打印设置
	 */
	private MenuItem getMenuItemCancelPrintBorder() {
		if (menuItemCancelBorder == null) {
			try {
				menuItemCancelBorder = new MenuItem();
				menuItemCancelBorder.setEnabled(true);
				menuItemCancelBorder.setLabel("取消边界设置");
				menuItemCancelBorder.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						// Zeroing all four values also re-arms the default in the set-border
						// listener, so the next time the border is switched on it is rebuilt from
						// the page size. The zeros reach p_th before the menu check and the canvas
						// mode are turned off.
						getTableHeaderCanvas1().getPrintBorder().setWidth(0);
						getTableHeaderCanvas1().getPrintBorder().setHeight(0);
						getTableHeaderCanvas1().getPrintBorder().setX(0);
						getTableHeaderCanvas1().getPrintBorder().setY(0);
						updateP_TH(getConnection());
						menuItemPrintBorder.setState(false);
						getTableHeaderCanvas1().setPrintSet(
								menuItemPrintBorder.getState());
						getTableHeaderCanvas1().repaint();

					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuItemCancelBorder;
	}

	private CheckboxMenuItem getMenuItemPriviewPrintBorder() {
		if (menuItemPreViewPrintBorder == null) {
			try {
				menuItemPreViewPrintBorder = new CheckboxMenuItem();
				menuItemPreViewPrintBorder.setEnabled(true);
				menuItemPreViewPrintBorder.setLabel("预览打印边界");
				menuItemPreViewPrintBorder
						.addItemListener(new java.awt.event.ItemListener() {
							public void itemStateChanged(
									java.awt.event.ItemEvent event) {
								// The preview rectangle is dropped first, so unticking removes it.
								// When ticked it is rebuilt at the header's start point with the
								// page's visual size; any exception, for example when no header is
								// loaded, leaves it null.
								getTableHeaderCanvas1().rectPrintMachineBorder = null;
								if (menuItemPreViewPrintBorder.getState()) {
									try {
										getTableHeaderCanvas1().rectPrintMachineBorder = new Rectangle(
												getTableHeaderCanvas1().th.start_x,// X
												getTableHeaderCanvas1().th.start_y,// Y
												getMachinePrint()
														.getPageVisualW(),// w
												getMachinePrint()
														.getPageVisualH());// h
									} catch (Exception e) {
									}
								}
								getTableHeaderCanvas1().repaint();
							}

						});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuItemPreViewPrintBorder;
	}

	/**
	 * Writes the canvas's print border and two flags into the p_th row of the current header, then
	 * commits on conn. Any exception, including a missing header when th is null, is only printed,
	 * so callers cannot tell whether the row changed.
	 */
	public void updateP_TH(Connection conn) {
		String sql = "update p_th set print_width = ?,print_height = ?,x = ? ,y = ?,isPrintSet = ?,isShowBorder = ? where thid = ?";
		PrintBorder border = this.getTableHeaderCanvas1().getPrintBorder();
		try {
			PreparedStatement pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, border.width);
			pstmt.setInt(2, border.height);
			pstmt.setInt(3, border.x);
			pstmt.setInt(4, border.y);
			// Booleans are stored as 1 or 0 in the isPrintSet and isShowBorder columns.
			pstmt.setInt(5, getTableHeaderCanvas1().isPrintSet() ? 1 : 0);
			pstmt.setInt(6, border.isShowBorder ? 1 : 0);
			pstmt.setInt(7, getTableHeaderCanvas1().th.thid);
			pstmt.execute();
			conn.commit();
			pstmt.close();
		} catch (Exception e) {
			System.out.print(new StringBuffer("更新打印边界时出错:").append(e.toString()).toString());
		}

	}

	/**
	 * Return the MenuSeparator1 property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getMenuSeparator1() {
		if (ivjMenuSeparator1 == null) {
			try {
				ivjMenuSeparator1 = new MenuItem();
				ivjMenuSeparator1.setEnabled(true);
				// An AWT menu item labelled "-" is drawn as a separator line.
				ivjMenuSeparator1.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator1;
	}

	/**
	 * Return the MenuSeparator2 property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getMenuSeparator2() {
		if (ivjMenuSeparator2 == null) {
			try {
				ivjMenuSeparator2 = new MenuItem();
				ivjMenuSeparator2.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator2;
	}

	/**
	 * Return the MenuSeparator3 property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getMenuSeparator3() {
		if (ivjMenuSeparator3 == null) {
			try {
				ivjMenuSeparator3 = new MenuItem();
				ivjMenuSeparator3.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator3;
	}

	/**
	 * Return the msgd property value.
	 * 
	 * @return MessageDialog
	 */
	private MessageDialog getmsgd() {
		// The prompt dialog used before saving, opening, creating and exiting. Callers act on
		// showMessage results -1, 0 and 1.
		if (ivjmsgd == null) {
			try {
				ivjmsgd = new MessageDialog(this);
				ivjmsgd.setName("msgd");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmsgd;
	}

	/**
	 * Return the newDialog property value.
	 * 
	 * @return Dialog
	 */
	private Dialog getnewDialog() {
		if (ivjnewDialog == null) {
			try {
				ivjnewDialog = new java.awt.Dialog(this);
				ivjnewDialog.setName("newDialog");
				ivjnewDialog.setResizable(false);
				ivjnewDialog.setLayout(new java.awt.BorderLayout());
				ivjnewDialog.setBounds(1035, 322, 281, 147);
				// Modal, so m_create_ActionPerformed's show() call blocks until the dialog is
				// disposed.
				ivjnewDialog.setModal(true);
				ivjnewDialog.setTitle("新建表头");
				getnewDialog().add(getContentsPane3(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnewDialog;
	}

	/**
	 * Return the nodeAttrDialog property value.
	 * 
	 * @return Dialog
	 */
	public Dialog getnodeAttrDialog() {
		// No setModal call is made, so this dialog stays modeless: the canvas can still be clicked
		// while node properties are open, and each new selection refreshes the dialog through
		// setObject1.
		if (ivjnodeAttrDialog == null) {
			try {
				ivjnodeAttrDialog = new java.awt.Dialog(this);
				ivjnodeAttrDialog.setName("nodeAttrDialog");
				ivjnodeAttrDialog.setResizable(false);
				ivjnodeAttrDialog.setLayout(new java.awt.BorderLayout());
				ivjnodeAttrDialog.setBounds(727, 173, 402, 433);
				ivjnodeAttrDialog.setTitle("节点属性框");
				getnodeAttrDialog().add(getContentsPane1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnodeAttrDialog;
	}

	/**
	 * Return the Object1 property value.
	 * 
	 * @return TableHeaderNode
	 */
	final TableHeaderNode getObject1() {
		// May return null whenever nothing is selected. Callers that write to the node rely on the
		// surrounding try blocks when it is null.
		return ivjObject1;
	}

	/**
	 * Return the openDialog property value.
	 * 
	 * @return Dialog
	 */
	private Dialog getopenDialog() {
		if (ivjopenDialog == null) {
			try {
				ivjopenDialog = new java.awt.Dialog(this);
				ivjopenDialog.setName("openDialog");
				ivjopenDialog.setResizable(false);
				ivjopenDialog.setLayout(new java.awt.BorderLayout());
				ivjopenDialog.setBounds(109, 488, 291, 146);
				// Modal, so createTheChoiceList's show() call does not return until Button1 or
				// Button2 closes the dialog.
				ivjopenDialog.setModal(true);
				ivjopenDialog.setTitle("打开表头");
				getopenDialog().add(getContentsPane2(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjopenDialog;
	}

	/**
	 * Return the Panel1 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				// Panel1 uses a null layout, so every child carries its own bounds. The four unit
				// labels are created here and placed beside the up, down, left and right unit
				// fields, and the four IntegerNumFields sit to the right of the font and colour
				// rows.
				label5 = new Label();
				label4 = new Label();
				label1 = new Label();
				label = new Label();
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setLayout(null);
				ivjPanel1.setName("Panel1");
				label.setText("上单元格代码：");
				label.setLocation(19, 330);
				label.setSize(85, 23);
				label1.setText("下单元格代码：");
				label1.setLocation(189, 331);
				label1.setSize(85, 23);
				label4.setText("左单元格代码：");
				label4.setLocation(21, 368);
				label4.setSize(85, 23);
				label5.setText("右单元格代码：");
				label5.setBounds(191, 368, 85, 23);
				ivjPanel1.add(geta_vert(), null);
				ivjPanel1.add(geta_line(), null);
				ivjPanel1.add(getPanel2(), null);
				ivjPanel1.add(getPanel_style(), null);
				ivjPanel1.add(getPanel_color(), null);
				ivjPanel1.add(getPanel5(), null);
				ivjPanel1.add(getPanel14(), null);
				ivjPanel1.add(getPanel15(), null);
				ivjPanel1.add(getLabel2(), null);
				ivjPanel1.add(geta_txt(), null);
				ivjPanel1.add(getLabel3(), null);
				ivjPanel1.add(geta_txt1(), null);
				ivjPanel1.add(getPanel(), null);
				ivjPanel1.add(label, null);
				ivjPanel1.add(getTextField_up(), null);
				ivjPanel1.add(getPanel16(), null);
				ivjPanel1.add(getCheckbox_edit(), null);
				ivjPanel1.add(label1, null);
				ivjPanel1.add(getTextField_down(), null);
				ivjPanel1.add(label4, null);
				ivjPanel1.add(label5, null);
				ivjPanel1.add(getTextField_left(), null);
				ivjPanel1.add(getTextField_right(), null);
				ivjPanel1.add(getIntegerNumField_up(), null);
				ivjPanel1.add(getIntegerNumField_left(), null);
				ivjPanel1.add(getIntegerNumField_right(), null);
				ivjPanel1.add(getIntegerNumField_down(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	private Panel panel_style = null;
	private Checkbox italic_check = null;
	private Checkbox plain_check = null;
	private Checkbox bold_check = null;
	/**
	 * Holds the plain and bold boxes only (see initialize). Italic stays an independent toggle
	 * that itemStateChanged ORs into the style.
	 */
	private CheckboxGroup checkGroup = new CheckboxGroup();

	public Checkbox getItalic_check() {
		if (italic_check == null) {
			italic_check = new Checkbox();
			italic_check.setLabel("斜体");
			italic_check.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		}
		return italic_check;
	}

	public Checkbox getPlain_check() {
		if (plain_check == null) {
			plain_check = new Checkbox();
			plain_check.setLabel("细体");
		}
		return plain_check;
	}

	public Checkbox getBold_check() {
		if (bold_check == null) {
			bold_check = new Checkbox();
			bold_check.setLabel("粗体");
		}
		return bold_check;
	}

	/**
	 * The style boxes are placed beside Panel2's font size field by absolute position within
	 * Panel1.
	 */
	private Panel getPanel_style() {
		if (panel_style == null) {
			try {
				panel_style = new java.awt.Panel();
				panel_style.setLayout(new FlowLayout());
				panel_style.add(getItalic_check());
				panel_style.add(getPlain_check());
				panel_style.add(getBold_check());
				panel_style.setSize(169, 33);
				panel_style.setLocation(152, 37);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return panel_style;
	}

	private Panel panel_color = null;
	private Label foreLabel = null;
	private Label backLabel = null;
	private TextField foreField = null;
	private TextField backField = null;
	private Label label = null;
	private Label label1 = null;

	public Label getForeLabel() {
		if (foreField == null) {
			foreLabel = new Label();
			foreLabel.setText("前景色");
			foreLabel.setSize(50, 23);
			foreLabel.setLocation(13, 6);
		}
		return foreLabel;
	}

	public Label getBackLabel() {
		if (backLabel == null) {
			backLabel = new Label();
			backLabel.setText("背景色");
			backLabel.setSize(50, 23);
			backLabel.setLocation(142, 5);
		}
		return backLabel;
	}

	/**
	 * Read-only. Its text is set by the colour chooser on a double-click or by setObject1, and
	 * textValueChanged copies non-empty text into the node.
	 */
	public TextField getForeField() {
		if (foreField == null) {
			foreField = new TextField();
			foreField.setSize(72, 23);
			foreField.setLocation(65, 5);
			foreField.setEditable(false);
		}
		return foreField;
	}

	public TextField getBackField() {
		if (backField == null) {
			backField = new TextField();
			backField.setSize(73, 23);
			backField.setLocation(197, 5);
			backField.setEditable(false);
		}
		return backField;
	}

	/**
	 * This method initializes panel_color
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanel_color() {
		if (panel_color == null) {
			try {
				panel_color = new java.awt.Panel();
				// Null layout, so the colour labels and fields keep the bounds set in their
				// getters.
				panel_color.setLayout(null);
				panel_color.setSize(308, 33);
				panel_color.setLocation(12, 82);
				panel_color.add(getForeLabel(), null);
				panel_color.add(getForeField(), null);
				panel_color.add(getBackLabel(), null);
				panel_color.add(getBackField(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return panel_color;
	}

	/**
	 * Return the Panel10 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel10() {
		if (ivjPanel10 == null) {
			try {
				ivjPanel10 = new java.awt.Panel();
				ivjPanel10.setName("Panel10");
				// Two equal columns: Button6 (confirm) first, then Button5 (cancel).
				ivjPanel10.setLayout(this.getPanel10GridLayout());
				getPanel10().add(getButton6(), getButton6().getName());
				getPanel10().add(getButton5(), getButton5().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel10;
	}

	/**
	 * Return the Panel10GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel10GridLayout() {
		java.awt.GridLayout ivjPanel10GridLayout = null;
		try {
			ivjPanel10GridLayout = new java.awt.GridLayout();
			ivjPanel10GridLayout.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel10GridLayout;
	}

	/**
	 * Return the Panel11 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel11() {
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new java.awt.Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(new java.awt.GridLayout());
				getPanel11().add(getButton1(), getButton1().getName());
				getPanel11().add(getButton2(), getButton2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel11;
	}

	/**
	 * Return the Panel12 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel12() {
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(new java.awt.FlowLayout());
				// The row reads: split toggle, unit label, count field. changeLabel rewrites the
				// first two when the toggle changes.
				getPanel12().add(getsp(), getsp().getName());
				getPanel12().add(getLabel4(), getLabel4().getName());
				getPanel12().add(getTextField1(), getTextField1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel12;
	}

	/**
	 * Return the Panel13 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(this.getPanel13GridLayout());
				getPanel13().add(getPanel82(), getPanel82().getName());
				getPanel13().add(getPanel91(), getPanel91().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}

	/**
	 * Return the Panel13GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel13GridLayout() {
		java.awt.GridLayout ivjPanel13GridLayout = null;
		try {
			ivjPanel13GridLayout = new java.awt.GridLayout();
			ivjPanel13GridLayout.setRows(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel13GridLayout;
	}

	/**
	 * Return the Panel14 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(new java.awt.GridLayout());
				ivjPanel14.setBounds(15, 191, 302, 23);
				getPanel14().add(geta_aver(), geta_aver().getName());
				getPanel14().add(geta_left(), geta_left().getName());
				getPanel14().add(geta_right(), geta_right().getName());
				getPanel14().add(geta_center(), geta_center().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}

	/**
	 * Return the Panel15 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(null);
				ivjPanel15.setBounds(18, 291, 306, 23);
				ivjPanel15.add(getLabel10(), null);
				ivjPanel15.add(getTextField8(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}

	/**
	 * Return the Panel2 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(null);
				ivjPanel2.setBounds(12, 37, 129, 33);
				ivjPanel2.add(getLabel1(), null);
				ivjPanel2.add(geta_ts(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}

	/**
	 * Return the Panel21 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new java.awt.Panel();
				ivjPanel21.setName("Panel21");
				// GridBag cells: column 0 holds the row and column labels, column 1 the count
				// fields TextField2 and TextField3, column 2 the height and width labels, and
				// column 3 TextField6 and TextField7. Row 0 is for rows and row 1 for columns.
				// TextField2 is added last, but its constraints still place it at (1, 0).
				ivjPanel21.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsLabel12 = new java.awt.GridBagConstraints();
				constraintsLabel12.gridx = 0;
				constraintsLabel12.gridy = 0;

				getPanel21().add(getLabel12(), constraintsLabel12);

				java.awt.GridBagConstraints constraintsLabel21 = new java.awt.GridBagConstraints();
				constraintsLabel21.gridx = 0;
				constraintsLabel21.gridy = 1;

				getPanel21().add(getLabel21(), constraintsLabel21);

				java.awt.GridBagConstraints constraintsTextField2 = new java.awt.GridBagConstraints();
				constraintsTextField2.gridx = 1;
				constraintsTextField2.gridy = 0;

				java.awt.GridBagConstraints constraintsTextField3 = new java.awt.GridBagConstraints();
				constraintsTextField3.gridx = 1;
				constraintsTextField3.gridy = 1;
				getPanel21().add(getTextField3(), constraintsTextField3);

				java.awt.GridBagConstraints constraintsTextField6 = new java.awt.GridBagConstraints();
				constraintsTextField6.gridx = 3;
				constraintsTextField6.gridy = 0;
				getPanel21().add(getTextField6(), constraintsTextField6);

				java.awt.GridBagConstraints constraintsTextField7 = new java.awt.GridBagConstraints();
				constraintsTextField7.gridx = 3;
				constraintsTextField7.gridy = 1;
				getPanel21().add(getTextField7(), constraintsTextField7);

				java.awt.GridBagConstraints constraintsLabel8 = new java.awt.GridBagConstraints();
				constraintsLabel8.gridx = 2;
				constraintsLabel8.gridy = 0;
				getPanel21().add(getLabel8(), constraintsLabel8);

				java.awt.GridBagConstraints constraintsLabel9 = new java.awt.GridBagConstraints();
				constraintsLabel9.gridx = 2;
				constraintsLabel9.gridy = 1;
				constraintsTextField2.weightx = 0.0D;
				constraintsTextField2.weighty = 0.0D;
				ivjPanel21.add(getTextField2(), constraintsTextField2);
				getPanel21().add(getLabel9(), constraintsLabel9);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}

	/**
	 * Return the Panel31 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel31() {
		if (ivjPanel31 == null) {
			try {
				ivjPanel31 = new java.awt.Panel();
				ivjPanel31.setName("Panel31");
				ivjPanel31.setLayout(new java.awt.GridLayout());
				getPanel31().add(getButton11(), getButton11().getName());
				getPanel31().add(getButton21(), getButton21().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel31;
	}

	/**
	 * Return the Panel5 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new java.awt.Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(new java.awt.GridLayout());
				ivjPanel5.setBounds(14, 157, 302, 23);
				// Adding the boxes to the panel does not group them. connPtoP2, connPtoP12 and
				// connPtoP13 do that from initConnections.
				getPanel5().add(geta_no_xie(), geta_no_xie().getName());
				getPanel5().add(geta_l_xie(), geta_l_xie().getName());
				getPanel5().add(geta_r_xie(), geta_r_xie().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel5;
	}

	/**
	 * Return the Panel6 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new java.awt.Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(new java.awt.GridLayout());
				getPanel6().add(getButton3(), getButton3().getName());
				getPanel6().add(getButton4(), getButton4().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel6;
	}

	/**
	 * Return the Panel7 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel7() {
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new java.awt.Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(new java.awt.BorderLayout());
				// The status bar: a caption on the left and Label6 filling the rest, where all
				// status messages appear.
				ivjPanel7.setBackground(new Color(161, 198, 255));
				getPanel7().add(getLabel5(), "West");
				getPanel7().add(getLabel6(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7;
	}

	/**
	 * Return the Panel8 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel8() {
		if (ivjPanel8 == null) {
			try {
				ivjPanel8 = new java.awt.Panel();
				ivjPanel8.setName("Panel8");
				ivjPanel8.setLayout(new java.awt.BorderLayout());
				getPanel8().add(getTextField4(), "Center");
				getPanel8().add(getLabel7(), "West");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel8;
	}

	/**
	 * Return the Panel82 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel82() {
		if (ivjPanel82 == null) {
			try {
				ivjPanel82 = new java.awt.Panel();
				ivjPanel82.setName("Panel82");
				ivjPanel82.setLayout(new java.awt.BorderLayout());
				getPanel82().add(getTextField41(), "Center");
				getPanel82().add(getLabel71(), "West");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel82;
	}

	/**
	 * Return the Panel9 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel9() {
		if (ivjPanel9 == null) {
			try {
				ivjPanel9 = new java.awt.Panel();
				// Left-aligned flow with no horizontal gap, so the line box, the vertical box and
				// the type field sit tightly on one row.
				java.awt.FlowLayout layFlowLayout1 = new java.awt.FlowLayout();
				layFlowLayout1.setAlignment(java.awt.FlowLayout.LEFT);
				layFlowLayout1.setHgap(0);
				ivjPanel9.setLayout(layFlowLayout1);
				ivjPanel9.setName("Panel9");
				ivjPanel9.add(getCheckbox2(), null);
				ivjPanel9.add(getCheckbox1(), null);
				ivjPanel9.add(getTextField5(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel9;
	}

	/**
	 * Return the Panel91 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel91() {
		if (ivjPanel91 == null) {
			try {
				ivjPanel91 = new java.awt.Panel();
				ivjPanel91.setName("Panel91");
				ivjPanel91.setLayout(new java.awt.BorderLayout());
				getPanel91().add(getCheckbox21(), "West");
				getPanel91().add(getch_vert(), "Center");
				getPanel91().add(getTextField51(), "East");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel91;
	}

	/**
	 * Return the PopupMenu1 property value.
	 * 
	 * @return PopupMenu
	 */
	private PopupMenu getPopupMenu1() {
		if (ivjPopupMenu1 == null) {
			try {
				// Menu order decides the visible order. popupMenu enables or greys out each item
				// from the canvas's can-methods before showing it.
				ivjPopupMenu1 = new PopupMenu();
				ivjPopupMenu1.add(getunite());
				ivjPopupMenu1.add(getsplit());
				ivjPopupMenu1.add(getMenuSeparator2());
				ivjPopupMenu1.add(getinsertrow());
				ivjPopupMenu1.add(getinsertcol());
				ivjPopupMenu1.add(getaddarow());
				ivjPopupMenu1.add(getaddacol());
				ivjPopupMenu1.add(getdeleterow());
				ivjPopupMenu1.add(getdeletecol());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPopupMenu1;
	}

	/**
	 * Return the saveAs property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getsaveAs() {
		if (ivjsaveAs == null) {
			try {
				ivjsaveAs = new MenuItem();
				ivjsaveAs.setLabel("另存表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsaveAs;
	}

	/**
	 * Accepts directories, and files whose extension after the last dot, lower-cased, equals ext.
	 * With ext "jax", "Table.JAX" is accepted, while ".jax" (dot at index 0) and "table." (nothing
	 * after the dot) are rejected.
	 */
	static class PicFileFilter extends FileFilter {
		String ext;
		final TableHeaderEditor owner;

		public PicFileFilter(TableHeaderEditor editor, String ext) {
			owner = editor;
			this.ext = ext;
		}

		public boolean accept(File file) {
			if (file.isDirectory())
				return true;
			String fileName = file.getName();
			int index = fileName.lastIndexOf('.');
			// index > 0 rejects names that start with the dot; index < length - 1 rejects names
			// that end with it.
			if (index > 0 && index < fileName.length() - 1) {
				String extension = fileName.substring(index + 1).toLowerCase();
				if (extension.equals(ext))
					return true;
			}
			return false;
		}

		public String getDescription() {
			// Only "jax" has a description; any other extension yields an empty string.
			if (ext.equals("jax"))
				return "表格编辑文件(*.jax)";
			else
				return "";
		}
	}

	private JFileChooser fileChooser = null;

	/**
	 * Built once, with the jax filter, title and font, and reused so the chooser keeps its last
	 * directory between saves.
	 */
	public JFileChooser getFileChooser() {
		if (fileChooser == null) {
			fileChooser = new JFileChooser();
			fileChooser.setFileFilter(new PicFileFilter(this,
					"jax"));
			fileChooser.setDialogTitle("保存表格");
			fileChooser.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return fileChooser;
	}

	/**
	 * Writes the current header into a chosen .jax file. Returns at once when no header is loaded
	 * or the user cancels.
	 */
	private void saveToFile() {
		if (getTableHeaderCanvas1().th == null)
			return;
		String selectPath = "";
		// Suggests the file name tableEditor.jax.
		getFileChooser().setSelectedFile(
				new File(new StringBuffer(String.valueOf(selectPath)).append(
						"tableEditor.jax").toString()));
		int result = getFileChooser().showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			// 得到用户所选取的文件名
			File file = getFileChooser().getSelectedFile();
			// path receives the canonical path. The step after it appends .jax only when the path
			// contains ".jax" nowhere, so "out" becomes "out.jax" but "a.jax.old" is kept as is.
			String path = "";
			try {
				path = file.getCanonicalPath();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// 文件名后缀增补
			if (path.lastIndexOf(".jax") == -1)
				path = new StringBuffer(String.valueOf(path)).append(".jax")
						.toString();
			try {
				// 以下开始将表头数据写入文件

				Hashtable idHash = new Hashtable(); // 首先读取文件中已经有的id
				// The file holds one Hashtable that maps a header id string to that header's data,
				// so several headers can share one file. The existing map is loaded first, and
				// this header's entry is then added or replaced.
				try
				{
					FileInputStream fileIn = new FileInputStream(path);
					// resolveClass refuses any class isTableFileClass does not accept, so reading
					// stops with InvalidClassException before an object of an unlisted type is
					// created.
					ObjectInputStream objectIn = new ObjectInputStream(fileIn) {
						protected Class resolveClass(ObjectStreamClass desc)
								throws IOException, ClassNotFoundException {
							if (!isTableFileClass(desc.getName()))
								throw new InvalidClassException(desc.getName(),
										"unexpected class in table file");
							return super.resolveClass(desc);
						}
					};
					idHash = (Hashtable)objectIn.readObject();
					objectIn.close();
					fileIn.close();
				} catch (java.lang.Exception e) {
					// an existing file that cannot be read must not be overwritten
					if (new File(path).exists()) {
						System.out.println(e.toString());
						return;
					}
				}
				// do save as follow:

				Hashtable tableEditor = new Hashtable();
				// A missing file leaves idHash empty and saving goes on. Each TableHeaderNode is
				// copied field by field into a ThNode, with nid set to its list position and the
				// ori coordinates taken from the current x1, x2, y1 and y2.
				ArrayList nodes = new ArrayList();
				for (int i = 0; i < getTableHeaderCanvas1().th.node_list.size(); i++) {
					TableHeaderNode n = (TableHeaderNode) getTableHeaderCanvas1().th.node_list
							.elementAt(i);
					ThNode node = new ThNode();
					node.nid = i;
					node.align = n.align;
					node.backColorRGB = n.backColorRGB;
					node.setCode(n.code);
					node.flag = n.flag;
					node.font_size = n.font_size;
					node.font_style = n.font_style;
					node.foreColorRGB = n.foreColorRGB;
					node.lux = n.lugx;
					node.luy = n.lugy;
					node.rdx = n.rdgx;
					node.rdy = n.rdgy;
					node.text = n.text;
					node.text1 = n.text1;
					node.vert = n.vert;
					node.x1 = n.x1;
					node.x2 = n.x2;
					node.y1 = n.y1;
					node.y2 = n.y2;
					node.lineWidth = n.lineWidth;
					node.oriX1 = n.x1;
					node.oriX2 = n.x2;
					node.oriY1 = n.y1;
					node.oriY2 = n.y2;
					node.typeDef = n.typeDef;
					node.dateFormat = n.dateFormat;
					node.upUnit = n.upUnit;
					node.downUnit = n.downUnit;
					node.editSign = n.editSign;
					node.textHori = n.textHori;
					node.textVer = n.textVer;
					node.isShowKalendar = n.isShowKalendar;
					node.leftUnit = n.leftUnit;
					node.rightUnit = n.rightUnit;
					node.borderLine = n.borderLine;
					nodes.add(node);
				}
				tableEditor.put("nodes", nodes);

				ArrayList p_th_wight = new ArrayList();
				TableHeader th = getTableHeaderCanvas1().th;
				// Row and column weights share one numbering: rows take wid 0 to row_num - 1 with
				// isrow 1, and columns follow with isrow 0. For 2 rows and 3 columns, rows get wid
				// 0 and 1, and columns get wid 2, 3 and 4 with no 0, 1 and 2.
				for (int i = 0; i < th.row_num; i++) {
					P_Th_weight p = new P_Th_weight();
					p.thid = th.thid;
					p.wid = i;
					p.isrow = 1;
					p.no = i;
					p.weight = th.row_weight[i];
					p_th_wight.add(p);
				}
				// Columns restart no at 0, so no together with isrow identifies the position,
				// while wid stays unique across both lists.
				for (int i = 0; i < th.col_num; i++) {
					P_Th_weight p = new P_Th_weight();
					p.thid = th.thid;
					p.wid = i + th.row_num;
					p.isrow = 0;
					p.no = i;
					p.weight = th.col_weight[i];
					p_th_wight.add(p);
				}
				tableEditor.put("weight", p_th_wight);
				
				// Header-level fields travel inside the PrintBorder: have_line and vert as 1 or 0,
				// plus name, type and thid. These are written into the canvas's live border
				// object, not a copy.
				getTableHeaderCanvas1().getPrintBorder().haveline = th.have_line ? 1
						: 0;
				getTableHeaderCanvas1().getPrintBorder().name = th.name;
				getTableHeaderCanvas1().getPrintBorder().type = th.type;
				
				getTableHeaderCanvas1().getPrintBorder().vert = th.vert ? 1
						: 0;
				getTableHeaderCanvas1().getPrintBorder().thid = getTableHeaderCanvas1().th.thid;

				tableEditor.put("print", getTableHeaderCanvas1().getPrintBorder());
				// Each entry carries the keys nodes, weight, print, id, width and height, with the
				// id and sizes stored as strings.
				tableEditor.put("id", String.valueOf( getTableHeaderCanvas1().th.thid));
				tableEditor.put("width", String.valueOf(th.width));
				tableEditor.put("height", String.valueOf(th.height));

				// The key is the header id as a string, so saving the same header again replaces
				// its earlier entry and leaves other headers in the file alone.
				idHash.put(String.valueOf( getTableHeaderCanvas1().th.thid), tableEditor);
				
				try {
					// The whole map is rewritten in one go. A write failure is printed and the
					// method returns.
					FileOutputStream fileOut = new FileOutputStream(path);
					ObjectOutputStream objectOut = new ObjectOutputStream(
							fileOut);
					objectOut.writeObject(idHash);
					objectOut.close();
					fileOut.close();
				} catch (Exception e) {
					System.out.println(e.toString());
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (result == JFileChooser.CANCEL_OPTION) {
			return;
		}
	}

	/**
	 * Checks a class name read from the stream. Array prefixes are stripped, a single remaining
	 * letter is a primitive type, and an L...; element descriptor is unwrapped before matching.
	 * For example, "[I" becomes "I" and passes, "[Ljava.lang.String;" becomes "java.lang.String"
	 * and passes, and "java.util.HashMap" matches nothing and fails. Classes in the tableEditor
	 * and obtaVia.PrintSet packages pass by prefix; all others need an exact name.
	 */
	private static boolean isTableFileClass(String name) {
		while (name.startsWith("["))
			name = name.substring(1);
		if (name.length() == 1)
			return true;
		if (name.startsWith("L") && name.endsWith(";"))
			name = name.substring(1, name.length() - 1);
		return name.startsWith("tableEditor.")
				|| name.startsWith("obtaVia.PrintSet.")
				|| name.equals("java.util.Hashtable")
				|| name.equals("java.util.ArrayList")
				|| name.equals("java.util.Vector")
				|| name.equals("java.lang.String")
				|| name.equals("java.lang.Number")
				|| name.equals("java.lang.Integer")
				|| name.equals("java.lang.Long")
				|| name.equals("java.lang.Short")
				|| name.equals("java.lang.Byte")
				|| name.equals("java.lang.Float")
				|| name.equals("java.lang.Double")
				|| name.equals("java.lang.Boolean")
				|| name.equals("java.lang.Character")
				|| name.equals("java.lang.Enum")
				|| name.equals("java.awt.Color")
				|| name.equals("java.awt.Rectangle")
				|| name.equals("java.awt.Point")
				|| name.equals("java.awt.Dimension");
	}

	/**
	 * Builds the same map as saveToFile, without width, height and the border's thid, serializes
	 * it to bytes and stores it as a row of tableeditor_obj keyed by the header id. The old row is
	 * deleted before the insert and both share one commit; any exception calls rollback.
	 */
	private void saveToObj() {
		if (getTableHeaderCanvas1().th == null)
			return;
		Hashtable tableEditor = new Hashtable();
		ArrayList nodes = new ArrayList();
		for (int i = 0; i < getTableHeaderCanvas1().th.node_list.size(); i++) {
			TableHeaderNode n = (TableHeaderNode) getTableHeaderCanvas1().th.node_list
					.elementAt(i);
			ThNode node = new ThNode();
			node.nid = i;
			node.align = n.align;
			node.backColorRGB = n.backColorRGB;
			node.setCode(n.code);
			node.flag = n.flag;
			node.font_size = n.font_size;
			node.font_style = n.font_style;
			node.foreColorRGB = n.foreColorRGB;
			node.lux = n.lugx;
			node.luy = n.lugy;
			node.rdx = n.rdgx;
			node.rdy = n.rdgy;
			node.text = n.text;
			node.text1 = n.text1;
			node.vert = n.vert;
			node.x1 = n.x1;
			node.x2 = n.x2;
			node.y1 = n.y1;
			node.y2 = n.y2;
			node.lineWidth = n.lineWidth;
			node.oriX1 = n.x1;
			node.oriX2 = n.x2;
			node.oriY1 = n.y1;
			node.oriY2 = n.y2;
			node.typeDef = n.typeDef;
			node.dateFormat = n.dateFormat;
			node.upUnit = n.upUnit;
			node.downUnit = n.downUnit;
			node.editSign = n.editSign;
			node.textHori = n.textHori;
			node.textVer = n.textVer;
			node.isShowKalendar = n.isShowKalendar;
			node.leftUnit = n.leftUnit;
			node.rightUnit = n.rightUnit;
			node.borderLine = n.borderLine;
			nodes.add(node);
		}
		tableEditor.put("nodes", nodes);

		ArrayList p_th_wight = new ArrayList();
		TableHeader th = getTableHeaderCanvas1().th;
		for (int i = 0; i < th.row_num; i++) {
			P_Th_weight p = new P_Th_weight();
			p.thid = th.thid;
			p.wid = i;
			p.isrow = 1;
			p.no = i;
			p.weight = th.row_weight[i];
			p_th_wight.add(p);
		}
		for (int i = 0; i < th.col_num; i++) {
			P_Th_weight p = new P_Th_weight();
			p.thid = th.thid;
			p.wid = i + th.row_num;
			p.isrow = 0;
			p.no = i;
			p.weight = th.col_weight[i];
			p_th_wight.add(p);
		}
		tableEditor.put("weight", p_th_wight);
		
		getTableHeaderCanvas1().getPrintBorder().haveline = th.have_line ? 1
				: 0;
		getTableHeaderCanvas1().getPrintBorder().name = th.name;
		getTableHeaderCanvas1().getPrintBorder().type = th.type;
		
		getTableHeaderCanvas1().getPrintBorder().vert = th.vert ? 1
				: 0;

		tableEditor.put("print", getTableHeaderCanvas1().getPrintBorder());
		tableEditor.put("id", String.valueOf( getTableHeaderCanvas1().th.thid));
		
		Connection conn = null;
		PreparedStatement pStat = null;
		// The delete removes any earlier row for this header first, so repeated saves do not pile
		// up rows under one id.
		String delStr = new StringBuffer("delete from tableeditor_obj where id = ")
				.append( getTableHeaderCanvas1().th.thid).toString();
		String sqlStr = "insert into tableeditor_obj (id,tableeditor) values (?,?)";
		try {
			conn = getConnection();
			pStat = conn.prepareStatement(delStr);
			pStat.executeUpdate();

			pStat = conn.prepareStatement(sqlStr);
			pStat.setInt(1,  getTableHeaderCanvas1().th.getid());
			byte[] b = new byte[1];
			ByteArrayOutputStream os = new ByteArrayOutputStream(1);
			ObjectOutputStream oo = new ObjectOutputStream(os);
			oo.writeObject(tableEditor);
			// Closing the object stream flushes its buffered data into os before toByteArray reads
			// it.
			oo.close();
			os.close();
			b = os.toByteArray();
			// The exact byte count is passed with the stream, so the driver reads the whole
			// serialized map.
			int iLength = b.length;
			ByteArrayInputStream is = new ByteArrayInputStream(b);
			BufferedInputStream read = new BufferedInputStream(is, 1000);
			pStat.setBinaryStream(2, read, iLength);
			pStat.executeUpdate();
			conn.commit();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				conn.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		} finally {
			try {
				if (pStat != null)
					pStat.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Return the saveFile property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getsaveFile() {
		if (ivjsaveFile == null) {
			try {
				ivjsaveFile = new MenuItem();
				ivjsaveFile.setLabel("另存表头为文件");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsaveFile;
	}

	/**
	 * Return the saveObj property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getsaveObj() {
		if (ivjsaveObj == null) {
			try {
				ivjsaveObj = new MenuItem();
				ivjsaveObj.setLabel("另存表头为对象");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsaveObj;
	}

	public DbConfigDia getDbConfigDia() {
		if (dbConfigDia == null) {
			dbConfigDia = new DbConfigDia(this);
		}
		return dbConfigDia;
	}

	/**
	 * Prefills the connection dialog with the current database's URL and user, shows it centred on
	 * screen, then saves a copy of the header through the connection the dialog returns. Errors,
	 * including a failed connection, are printed.
	 */
	private void saveToOtherDb() {
		try {
			if (getTableHeaderCanvas1().getTableHeader() == null) {
				return;
			}
			java.sql.DatabaseMetaData dbMetaData = this.getConnection()
					.getMetaData();
			this.getDbConfigDia().setParameter(dbMetaData.getURL(),
					dbMetaData.getUserName());
			this.getDbConfigDia().setLocationRelativeTo(null);
			this.getDbConfigDia().setVisible(true);
			Connection conn = this.getDbConfigDia().getConnection();
			this.getTableHeaderCanvas1().getTableHeader().saveAs(conn);
			conn = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private MenuItem getsaveDb() {
		if (ivjsaveDb == null) {
			try {
				ivjsaveDb = new MenuItem();
				ivjsaveDb.setLabel("另存表头到数据库...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsaveDb;
	}

	/**
	 * Deletes the current header's rows from p_th, p_th_node and p_th_weight after a warning
	 * prompt. It does nothing when no header is loaded.
	 */
	private void delCurrentTable(Connection conn) {
		if (getTableHeaderCanvas1().getTableHeader() == null) {
			return;
		}
		boolean isCommit = false;
		String[] but = { "确定", "取消" };
		// Only a result of 0, the first of the two buttons, proceeds, and only with a live
		// connection.
		int result = JOptionDialog.WarningDialog(this, but, "确定删除当前编辑的表格吗?",
				"警告", 1);
		if (result == 0 && conn != null) {
			try {
				// The autocommit setting is saved and restored in finally, so the three deletes
				// run as one transaction even on a connection that normally commits each
				// statement.
				isCommit = conn.getAutoCommit();
				if (isCommit) {
					conn.setAutoCommit(false);
				}
				java.sql.PreparedStatement pStat1 = null;
				java.sql.PreparedStatement pStat2 = null;
				java.sql.PreparedStatement pStat3 = null;
				int thid = getTableHeaderCanvas1().getTableHeader().getid();
				String sqlStr1 = new StringBuffer("delete from p_th where thid = ")
						.append(thid).toString();
				String sqlStr2 = new StringBuffer("delete from p_th_node where thid = ")
						.append(thid).toString();
				String sqlStr3 = new StringBuffer("delete from p_th_weight where thid = ")
						.append(thid).toString();
				pStat1 = conn.prepareStatement(sqlStr1);
				pStat2 = conn.prepareStatement(sqlStr2);
				pStat3 = conn.prepareStatement(sqlStr3);
				pStat1.executeUpdate();
				pStat2.executeUpdate();
				pStat3.executeUpdate();
				if (pStat1 != null) {
					pStat1.close();
				}
				if (pStat2 != null) {
					pStat2.close();
				}
				if (pStat3 != null) {
					pStat3.close();
				}
				// The canvas is cleared only after the commit succeeds, so a failed delete leaves
				// the header on screen.
				conn.commit();
				getTableHeaderCanvas1().clean();
			} catch (java.sql.SQLException e) {
				// Any SQL failure rolls back all three deletes together.
				try {
					conn.rollback();
				} catch (java.sql.SQLException ex) {
					ex.printStackTrace();
				}
			} finally {
				try {
					conn.setAutoCommit(isCommit);
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
			}

		}
	}

	private MenuItem getDelTable() {
		if (ivjDelTable == null) {
			try {
				ivjDelTable = new MenuItem();
				ivjDelTable.setLabel("删除当前表格");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDelTable;
	}

	/**
	 * Return the ScrollPane1 property value.
	 * 
	 * @return ScrollPane
	 */
	private ScrollPane getScrollPane1() {
		// The canvas is the scroll pane's only child, so its size, set in mouseReleased, decides
		// the scrollable area.
		if (ivjScrollPane1 == null) {
			try {
				ivjScrollPane1 = new java.awt.ScrollPane();
				ivjScrollPane1.setName("ScrollPane1");
				ivjScrollPane1.setBackground(SystemColor.text);
				getScrollPane1().add(getTableHeaderCanvas1());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPane1;
	}

	/**
	 * Return the sp property value.
	 * 
	 * @return Checkbox
	 */
	private Checkbox getsp() {
		if (ivjsp == null) {
			try {
				ivjsp = new java.awt.Checkbox();
				ivjsp.setName("sp");
				ivjsp.setLabel("列拆分为");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsp;
	}

	/**
	 * Return the split property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getsplit() {
		if (ivjsplit == null) {
			try {
				ivjsplit = new MenuItem();
				ivjsplit.setLabel("拆分");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsplit;
	}

	/**
	 * Return the splitDialog property value.
	 * 
	 * @return Dialog
	 */
	private Dialog getsplitDialog() {
		// Modeless, unlike the new, open and attribute dialogs, so the canvas selection can still
		// change while it is open.
		if (ivjsplitDialog == null) {
			try {
				ivjsplitDialog = new java.awt.Dialog(this);
				ivjsplitDialog.setName("splitDialog");
				ivjsplitDialog.setTitle("拆分节点");
				ivjsplitDialog.setLayout(new java.awt.GridLayout());
				ivjsplitDialog
						.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
				ivjsplitDialog.setModal(false);
				ivjsplitDialog.setBounds(479, 566, 168, 98);
				ivjsplitDialog.setResizable(true);

				getsplitDialog().add(getContentsPane5(),
						getContentsPane5().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsplitDialog;
	}

	/**
	 * Return the TableHeaderCanvas1 property value.
	 * 
	 * @return TableHeaderCanvas
	 */
	final TableHeaderCanvas getTableHeaderCanvas1() {
		// Starts at 150 by 150. mouseReleased later grows it to fit the header and print border.
		if (ivjTableHeaderCanvas1 == null) {
			try {
				ivjTableHeaderCanvas1 = new tableEditor.Editor.TableHeaderCanvas();
				ivjTableHeaderCanvas1.setName("TableHeaderCanvas1");
				ivjTableHeaderCanvas1.setBackground(SystemColor.text);
				ivjTableHeaderCanvas1.setBounds(0, 0, 150, 150);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableHeaderCanvas1;
	}

	/**
	 * Return the TableHeaderEditorMenuBar property value.
	 * 
	 * @return MenuBar
	 */
	private MenuBar getTableHeaderEditorMenuBar() {
		// The bar holds three menus: header file operations, the window toggle, and the print
		// border settings.
		if (ivjTableHeaderEditorMenuBar == null) {
			try {
				ivjTableHeaderEditorMenuBar = new MenuBar();
				ivjTableHeaderEditorMenuBar.add(getMenu1());
				ivjTableHeaderEditorMenuBar.add(getMenu2());
				ivjTableHeaderEditorMenuBar.add(getMenu3());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableHeaderEditorMenuBar;
	}

	/**
	 * Return the TextField1 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField1() {
		if (ivjTextField1 == null) {
			try {
				ivjTextField1 = new java.awt.TextField();
				ivjTextField1.setName("TextField1");
				ivjTextField1
						.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField1;
	}

	/**
	 * Return the TextField2 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField2() {
		if (ivjTextField2 == null) {
			try {
				ivjTextField2 = new java.awt.TextField();
				ivjTextField2.setName("TextField2");
				ivjTextField2.setPreferredSize(new Dimension(30, 20));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField2;
	}

	/**
	 * Return the TextField3 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField3() {
		if (ivjTextField3 == null) {
			try {
				ivjTextField3 = new java.awt.TextField();
				ivjTextField3.setName("TextField3");
				ivjTextField3.setPreferredSize(new Dimension(30, 20));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField3;
	}

	/**
	 * Return the TextField4 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField4() {
		if (ivjTextField4 == null) {
			try {
				ivjTextField4 = new java.awt.TextField();
				ivjTextField4.setName("TextField4");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField4;
	}

	/**
	 * Return the TextField41 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField41() {
		if (ivjTextField41 == null) {
			try {
				ivjTextField41 = new java.awt.TextField();
				ivjTextField41.setName("TextField41");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField41;
	}

	/**
	 * Return the TextField5 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField5() {
		if (ivjTextField5 == null) {
			try {
				ivjTextField5 = new java.awt.TextField();
				ivjTextField5.setName("TextField5");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField5;
	}

	/**
	 * Return the TextField51 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField51() {
		if (ivjTextField51 == null) {
			try {
				ivjTextField51 = new java.awt.TextField();
				ivjTextField51.setName("TextField51");
				// Starts at "0" so the header type parse in connEtoM46 succeeds when the user
				// leaves it alone.
				ivjTextField51.setText("0");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField51;
	}

	/**
	 * Return the TextField6 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField6() {
		if (ivjTextField6 == null) {
			try {
				ivjTextField6 = new java.awt.TextField();
				ivjTextField6.setName("TextField6");
				// Starting row height of 30, passed as rh to button11_ActionPerformed.
				ivjTextField6.setText("30");
				ivjTextField6.setSize(30, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField6;
	}

	/**
	 * Return the TextField7 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField7() {
		if (ivjTextField7 == null) {
			try {
				ivjTextField7 = new java.awt.TextField();
				ivjTextField7.setName("TextField7");
				ivjTextField7.setText("40");
				ivjTextField7.setSize(30, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField7;
	}

	/**
	 * Return the TextField8 property value.
	 * 
	 * @return TextField
	 */
	private TextField getTextField8() {
		if (ivjTextField8 == null) {
			try {
				ivjTextField8 = new java.awt.TextField();
				ivjTextField8.setName("TextField8");
				ivjTextField8.setText("");
				ivjTextField8.setBounds(74, 0, 151, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField8;
	}

	/**
	 * Return the thAttrDialog property value.
	 * 
	 * @return Dialog
	 */
	private Dialog getthAttrDialog() {
		if (ivjthAttrDialog == null) {
			try {
				ivjthAttrDialog = new java.awt.Dialog(this);
				ivjthAttrDialog.setName("thAttrDialog");
				ivjthAttrDialog.setTitle("表头属性");
				ivjthAttrDialog.setLayout(new java.awt.BorderLayout());
				ivjthAttrDialog.setBounds(1134, 141, 291, 155);
				ivjthAttrDialog.setModal(true);
				ivjthAttrDialog.setResizable(true);
				getthAttrDialog().add(getContentsPane4(), "Center");
				ivjthAttrDialog.setSize(227, 128);
				ivjthAttrDialog.setLocation(1134, 141);
				// The last setBounds call decides placement: (110, 141), size 229 by 120.
				ivjthAttrDialog.setBounds(110, 141, 229, 120);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjthAttrDialog;
	}

	/**
	 * Return the unite property value.
	 * 
	 * @return MenuItem
	 */
	private MenuItem getunite() {
		if (ivjunite == null) {
			try {
				ivjunite = new MenuItem();
				ivjunite.setLabel("合并");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjunite;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// exceptions are silently ignored
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// Registers this frame on each control, then runs every connPtoP target once. The group,
		// container and message bindings take effect now, while the node bindings find Object1
		// null and do nothing until a node is selected.
		getTableHeaderCanvas1().addMouseListener(this);
		getTableHeaderCanvas1().addMouseMotionListener(this);
		getnodeAttrDialog().addWindowListener(this);
		getCheckboxMenuItem1().addItemListener(this);
		geta_vert().addItemListener(this);
		geta_line().addItemListener(this);
		geta_ts().addTextListener(this);
		geta_txt().addTextListener(this);
		geta_txt1().addTextListener(this);
		geta_no_xie().addItemListener(this);
		geta_l_xie().addItemListener(this);
		geta_r_xie().addItemListener(this);
		geta_ts().addActionListener(this);
		geta_ts().addFocusListener(this);
		geta_txt().addActionListener(this);
		geta_txt().addFocusListener(this);
		geta_txt1().addActionListener(this);
		geta_txt1().addFocusListener(this);
		this.addWindowListener(this);
		getunite().addActionListener(this);
		getaddarow().addActionListener(this);
		getaddacol().addActionListener(this);
		getdeleterow().addActionListener(this);
		getdeletecol().addActionListener(this);
		getButton2().addActionListener(this);
		getButton1().addActionListener(this);
		getButton21().addActionListener(this);
		getButton11().addActionListener(this);
		getButton3().addActionListener(this);
		getButton4().addActionListener(this);
		getm_open().addActionListener(this);
		getm_save().addActionListener(this);
		getsp().addItemListener(this);
		getButton6().addActionListener(this);
		getsplit().addActionListener(this);
		getButton5().addActionListener(this);
		getTextField2().addActionListener(this);
		getTextField3().addActionListener(this);
		getTextField4().addActionListener(this);
		getCheckbox2().addItemListener(this);
		getTextField5().addActionListener(this);
		getTextField1().addActionListener(this);
		getm_create().addActionListener(this);
		getTextField41().addActionListener(this);
		getCheckbox21().addItemListener(this);
		getTextField51().addActionListener(this);
		getinsertrow().addActionListener(this);
		getinsertcol().addActionListener(this);
		geta_aver().addItemListener(this);
		geta_left().addItemListener(this);
		geta_right().addItemListener(this);
		geta_center().addItemListener(this);
		getch_vert().addItemListener(this);
		getCheckbox1().addItemListener(this);
		getm_attr().addActionListener(this);
		getTextField8().addTextListener(this);
		getItalic_check().addItemListener(this);
		getBold_check().addItemListener(this);
		getPlain_check().addItemListener(this);
		getForeField().addTextListener(this);
		getForeField().addMouseListener(this);
		getBackField().addTextListener(this);
		getBackField().addMouseListener(this);
		getsaveAs().addActionListener(this);
		getsaveFile().addActionListener(this);
		getsaveObj().addActionListener(this);
		getsaveDb().addActionListener(this);
		getDelTable().addActionListener(this);

		// Window listeners on the dialogs let windowClosing dispose each of them when its close
		// box is used.
		getnewDialog().addWindowListener(this);
		getsplitDialog().addWindowListener(this);
		getopenDialog().addWindowListener(this);
		getthAttrDialog().addWindowListener(this);
		getm_exit().addActionListener(this);
		// The group bindings must run after the checkboxes exist, which the getters guarantee, and
		// before any user input.
		connPtoP1SetTarget();
		connPtoP3SetTarget();
		connPtoP4SetTarget();
		connPtoP5SetTarget();
		connPtoP6SetTarget();
		connPtoP7SetTarget();
		connPtoP2SetTarget();
		connPtoP12SetTarget();
		connPtoP13SetTarget();
		connPtoP8SetTarget();
		connPtoP9SetTarget();
		connPtoP10SetTarget();
		connPtoP11SetTarget();
		connPtoP17SetTarget();
		connPtoP14SetTarget();
		connPtoP15SetTarget();
		connPtoP16SetTarget();
		connPtoP18SetTarget();
		connPtoP19SetTarget();
		connPtoP20SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Menu bar and layout come first, then the canvas pane and status bar, then the listeners.
		// The plain/bold group and the vertical text position group are attached after
		// initConnections.
		try {
			setName("TableHeaderEditor");
			setMenuBar(getTableHeaderEditorMenuBar());
			setLayout(new java.awt.BorderLayout());
			setSize(350, 400);
			setTitle("表头编辑器");
			add(getContentsPane(), "Center");
			add(getPanel7(), "South");
			initConnections();

			// Italic is left out of checkGroup on purpose so that it can combine with plain or
			// bold.
			getPlain_check().setCheckboxGroup(checkGroup);
			getBold_check().setCheckboxGroup(checkGroup);
			verCheckGroup = new CheckboxGroup();
			getCheckbox_up().setCheckboxGroup(verCheckGroup);
			getCheckbox_center().setCheckboxGroup(verCheckGroup);
			getCheckbox_down().setCheckboxGroup(verCheckGroup);
			// The frame is resized to the full screen width and the screen height minus 28 pixels,
			// overriding the 350 by 400 set earlier. For a 1920 by 1080 screen that is 1920 by
			// 1052.
			this.setSize(Toolkit.getDefaultToolkit().getScreenSize().width,
					Toolkit.getDefaultToolkit().getScreenSize().height - 28);
			// Plain is ticked at start, so the style group always has one box on.
			getPlain_check().setState(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * a_vert is handled twice: connPtoP8 stores the state in the node, then connEtoM12 repaints.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == getCheckboxMenuItem1())
			connEtoC2(e);
		if (e.getSource() == geta_vert())
			connPtoP8SetTarget();
		// Line width is 1 when the border box is ticked and 0 when not, matching the 1F test in
		// setObject1.
		if (e.getSource() == geta_line())
			if (getObject1() != null) {
				getObject1().setLineWidth(geta_line().getState() ? 1F : 0);
			}
		if (e.getSource() == geta_no_xie())
			connEtoM8();
		if (e.getSource() == geta_l_xie())
			connEtoM9();
		if (e.getSource() == geta_r_xie())
			connEtoM11();
		if (e.getSource() == geta_vert())
			connEtoM12(e);
		if (e.getSource() == getsp())
			connEtoC10(e);
		if (e.getSource() == getCheckbox2())
			connEtoM38(e);
		if (e.getSource() == getsp())
			connEtoM40(e);
		if (e.getSource() == getCheckbox21())
			connEtoM51(e);
		if (e.getSource() == geta_aver())
			connEtoM47(e);
		if (e.getSource() == geta_left())
			connEtoM48(e);
		if (e.getSource() == geta_right())
			connEtoM49(e);
		if (e.getSource() == geta_center())
			connEtoM53(e);
		if (e.getSource() == getch_vert())
			connEtoM54(e);
		if (e.getSource() == getCheckbox1())
			connEtoM55(e);
		// Italic is a bit flag. With font_style BOLD (1), ticking italic gives 1 | 2 = 3, and
		// unticking clears bit 2 back to 1.
		if (e.getSource() == getItalic_check()) {
			if (getItalic_check().getState()) {
				getObject1().font_style |= Font.ITALIC;
			} else {
				getObject1().font_style &= ~Font.ITALIC;
			}
			getTableHeaderCanvas1().repaint();
		}
		// Plain and bold assign the whole style, so choosing either drops the italic bit from the
		// node even though the italic box keeps its tick.
		if (e.getSource() == getPlain_check()) {
			if (getPlain_check().getState()) {
				getObject1().font_style = Font.PLAIN;
			}
			getTableHeaderCanvas1().repaint();
		}
		if (e.getSource() == getBold_check()) {
			if (getBold_check().getState()) {
				getObject1().font_style = Font.BOLD;
			}
			getTableHeaderCanvas1().repaint();
		}
	}

	/**
	 * Unlike createTheChoiceList, a result of 0 here goes on without saving, 1 saves the header
	 * and its border, and any other result cancels. The modal new-header dialog then opens at the
	 * frame's corner and blocks until Button11 or Button21 closes it.
	 */
	public void m_create_ActionPerformed(Label l) {
		// 先检查当前的图形表头是否需要保存
		if (getTableHeaderCanvas1().getTableHeader() != null) {
			switch (getmsgd().showMessage(3, "保存当前的表头吗？")) {
			case 0:
				break;
			case 1:
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				l.setText("存储数据...");
				if (getTableHeaderCanvas1().getTableHeader().saveToDatabase(
						getConnection())) {
					l.setText("存储成功！");
				} else
					l.setText("存储失败！");
				updateP_TH(this.getConnection());
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				break;
			default:
				return;
			}
			getnewDialog().setLocation(getLocation());
			getnewDialog().show();
		} else {
			getnewDialog().setLocation(getLocation());
			getnewDialog().show();
		}

	}

	/**
	 * Saves the current header and writes its print border only when that save succeeded. The
	 * failure message names long names as a possible cause.
	 */
	public void m_save_ActionPerformed(Label l) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		l.setText("开始存储数据...");
		if (getTableHeaderCanvas1().getTableHeader()
				.saveToDatabase(getConnection())) {
			this.updateP_TH(this.getConnection());
			l.setText("存储成功！");
		} else
			l.setText("存储失败！可能是由于某些名字太长！");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Marks the frame as the top-level program, so closing it exits the JVM.
		try {
			/* Create the Frame */
			TableHeaderEditor aTableHeaderEditor = new TableHeaderEditor();
			aTableHeaderEditor.setIsSubProgram(false);
			try {
				// Tries to build an optional window-closer helper looked up by class name through
				// reflection. Any failure, including a missing class, is ignored and the frame is
				// shown anyway.
				java.lang.Class aCloserClass = java.lang.Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
				java.lang.Class[] cs = new java.lang.Class[1];
				cs[0] = java.awt.Window.class;
				java.lang.Class[] parmTypes = cs;
				java.lang.Object[] parms =
				{
				aTableHeaderEditor };
				java.lang.reflect.Constructor aCtor = aCloserClass
						.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (java.lang.Throwable exc) {
			}
			aTableHeaderEditor.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("异常发生在 java.awt.Frame 的 main() 方法中");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * A click on the canvas moves keyboard focus to the node text field, so typing goes straight
	 * into the selected node.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (e.getSource() == getTableHeaderCanvas1())
			connEtoM42(e);
	}

	public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
	}

	public void mouseExited(java.awt.event.MouseEvent mouseEvent) {
	}

	/**
	 * The popup is checked on press as well as on release, because which of the two reports
	 * isPopupTrigger depends on the platform.
	 */
	public void mousePressed(java.awt.event.MouseEvent mouseEvent) {
		if (mouseEvent.getSource() == getTableHeaderCanvas1())
			connEtoC3(mouseEvent);
		// The OK listener sets chosen[0], while cancel goes to this frame, whose actionPerformed
		// matches no source for it. The dialog is modal, so show() returns only after it closes,
		// and chosen[0] tells OK apart from cancel or closing. The field then takes the colour as
		// both background and foreground, with text in the "r,g,b" form that textValueChanged
		// copies into the node, such as "255,0,0" for red.
		if (mouseEvent.getSource() == getForeField()
				&& mouseEvent.getClickCount() == 2) {
			JColorChooser colorChooser = new JColorChooser();
			final boolean[] chosen = new boolean[1];
			JDialog dialog = JColorChooser.createDialog(this
					.getnodeAttrDialog(), "请选择前景色", true, colorChooser,
					new ActionListener() {
						public void actionPerformed(ActionEvent ev) {
							chosen[0] = true;
						}
					}, this);
			dialog.show();
			if (!chosen[0])
				return;
			Color color = colorChooser.getColor();
			getForeField().setBackground(color);
			getForeField().setForeground(color);
			getForeField().setText(
					new StringBuffer(String.valueOf(color.getRed())).append(",")
							.append(color.getGreen()).append(",").append(
									color.getBlue()).toString());
		}
		if (mouseEvent.getSource() == getBackField()
				&& mouseEvent.getClickCount() == 2) {
			JColorChooser colorChooser = new JColorChooser();
			final boolean[] chosen = new boolean[1];
			JDialog dialog = JColorChooser.createDialog(this
					.getnodeAttrDialog(), "请选择背景色", true, colorChooser,
					new ActionListener() {
						public void actionPerformed(ActionEvent ev) {
							chosen[0] = true;
						}
					}, this);
			dialog.show();
			if (!chosen[0])
				return;
			Color color = colorChooser.getColor();
			getBackField().setBackground(color);
			getBackField().setForeground(color);
			getBackField().setText(
					new StringBuffer(String.valueOf(color.getRed())).append(",")
							.append(color.getGreen()).append(",").append(
									color.getBlue()).toString());
		}
	}

	/**
	 * Order matters: the selection is updated first, so the popup's enabled items and the property
	 * dialog reflect the node under the mouse. The canvas is then resized.
	 */
	public void mouseReleased(java.awt.event.MouseEvent mouseEvent) {
		if (mouseEvent.getSource() == getTableHeaderCanvas1())
			connPtoP7SetTarget();
		if (mouseEvent.getSource() == getTableHeaderCanvas1())
			connEtoC3(mouseEvent);
		if (mouseEvent.getSource() == getTableHeaderCanvas1()) {
			TableHeader tableHead = this.getTableHeaderCanvas1()
					.getTableHeader();
			PrintBorder border = getTableHeaderCanvas1().getPrintBorder();
			if (border == null || tableHead == null) {
				return;
			}
			// The canvas grows to hold whichever extends further, the header or the print border,
			// plus a 32-pixel margin on each axis. For a border at x 10 with width 500 (right edge
			// 510) and a header at x 20 with width 300 (right edge 320), w is 510 + 32 = 542.
			int w = 0;
			if (border.x + border.width > tableHead.start_x + tableHead.width) {
				w = border.x + border.width + 32;
			} else {
				w = tableHead.start_x + tableHead.width + 32;
			}
			int h = 0;
			if (border.y + border.height > tableHead.start_y + tableHead.height) {
				h = border.y + border.height + 32;
			} else {
				h = tableHead.start_y + tableHead.height + 32;
			}

			// validate() makes the scroll pane take up the new canvas size, so its scroll bars
			// reach the whole area.
			getTableHeaderCanvas1().setSize(new Dimension(w, h));
			this.validate();

		}
	}

	/**
	 * Greys out each menu item the canvas reports as not possible for the current selection, then
	 * shows the menu at the mouse position over the canvas.
	 */
	public void popupMenu(java.awt.event.MouseEvent e, PopupMenu p) {
		if (e.isPopupTrigger()) {
			// 根据具体情况，激活菜单项或使之变灰
			getunite().setEnabled(getTableHeaderCanvas1().canBeUnited());
			getsplit().setEnabled(getTableHeaderCanvas1().canBeSplited());
			getinsertrow().setEnabled(getTableHeaderCanvas1().canInsertARow());
			getinsertcol().setEnabled(getTableHeaderCanvas1().canInsertACol());
			getaddarow().setEnabled(getTableHeaderCanvas1().canAppendRow());
			getaddacol().setEnabled(getTableHeaderCanvas1().canAppendCol());
			getdeletecol().setEnabled(getTableHeaderCanvas1().canDeleteCol());
			getdeleterow().setEnabled(getTableHeaderCanvas1().canDeleteRow());

			p.show(getTableHeaderCanvas1(), e.getX(), e.getY());
		}
	}

	/**
	 * A two-choice prompt. Only a result of 1 creates the new copy, saved through the current
	 * connection.
	 */
	public void saveAs_ActionPerformed() {
		if (getmsgd().showMessage(2,
				"另存将重新生成一个相同的表头，确定吗？") == 1) {
			this.getTableHeaderCanvas1().getTableHeader().saveAs(
					getConnection());
		}
	}

	/**
	 * Places the node dialog's top-left corner at the centre of the frame. A frame at (0, 0) sized
	 * 1280 by 1000 puts it at (640, 500). Unticking disposes it.
	 */
	public void setAttrDialog(boolean v) {
		if (v) {
			getnodeAttrDialog()
					.setLocation(
							(int) (this.getLocation().getX() + this.getWidth()
									/ 2),
							(int) (this.getLocation().getY() + this.getHeight()
									/ 2));
			getnodeAttrDialog().show();
		} else
			getnodeAttrDialog().dispose();
	}

	public void setInputFocus(TextField tf) {
		tf.requestFocus();
	}

	/**
	 * main calls this with false, so closing the stand-alone editor ends the JVM.
	 */
	public void setIsSubProgram(boolean b) {
		is_sub = b;
	}

	/**
	 * Set the Object1 property value.
	 * 
	 * @param newValue
	 *            TableHeaderNode
	 */
	private void setObject1(
			TableHeaderNode newValue) {
		// Acts only when the selection actually changes. The node-to-control copies (P3, P4, P5,
		// P6, P19) run before the control-to-node copies (P8, P9, P10, P11, P20), so the latter
		// write the new node's own values back. Reversing the order would leak the previous node's
		// fields into the new one.
		if (getObject1() != newValue) {
			try {
				ivjObject1 = newValue;
				connPtoP3SetTarget();
				connPtoP4SetTarget();
				connPtoP5SetTarget();
				connPtoP6SetTarget();
				connPtoP8SetTarget();
				connPtoP9SetTarget();
				connPtoP10SetTarget();
				connPtoP11SetTarget();
				connPtoP19SetTarget();
				connPtoP20SetTarget();
				if (this.getObject1() != null) {
					// Checkbox.setState raises no ItemEvent, so restoring the boxes here does not
					// call back into itemStateChanged and rewrite the node. Italic shows for any
					// style other than exactly PLAIN or BOLD, for example 2 or 3.
					getItalic_check().setState(
							getObject1().font_style == Font.PLAIN
									|| getObject1().font_style == Font.BOLD ? false
									: true);
					getPlain_check().setState(
							getObject1().font_style == Font.PLAIN ? true
									: false);
					getBold_check().setState(
							getObject1().font_style == Font.BOLD ? true : false);

					// Both colour fields are painted in the node's stored colour and show its
					// stored "r,g,b" text.
					Color color = this.getObject1().getRGBColor(
							getObject1().foreColorRGB);
					getForeField().setForeground(color);
					getForeField().setBackground(color);
					getForeField().setText(getObject1().foreColorRGB);

					color = this.getObject1().getRGBColor(
							getObject1().backColorRGB);
					getBackField().setForeground(color);
					getBackField().setBackground(color);
					getBackField().setText(getObject1().backColorRGB);
					getCheckbox_up().setState(getObject1().textVer == 0);
					getCheckbox_center().setState(getObject1().textVer == 1);
					getCheckbox_down().setState(getObject1().textVer == 2);
					// select throws IllegalArgumentException for an index outside the four
					// entries, so an out-of-range typeDef shows the first entry instead.
					try {
						this.getChoice_typeDef().select(getObject1().typeDef);
					} catch (Exception e) {
						this.getChoice_typeDef().select(0);
					}
					getTextFieldFormat().setText(getObject1().dateFormat);
					getTextField_up().setText(getObject1().upUnit);
					getTextField_down().setText(getObject1().downUnit);
					getTextField_left().setText(getObject1().leftUnit);
					getTextField_right().setText(getObject1().rightUnit);
					getCheckbox_edit().setState(getObject1().editSign == 1);
					geta_no_xie().setState(getObject1().getFlag() == 0);
					geta_l_xie().setState(getObject1().getFlag() == 1);
					geta_r_xie().setState(getObject1().getFlag() == 2);
					// Alignment codes: 0 aver, 1 left, 2 right, 3 center, the same codes
					// alignChanged writes.
					geta_aver().setState(getObject1().align == 0);
					geta_line().setState(getObject1().getLineWidth() == 1F);
					geta_left().setState(getObject1().align == 1);
					geta_center().setState(getObject1().align == 3);
					geta_right().setState(getObject1().align == 2);
					getIntegerNumField_up().setText(
							String.valueOf(getObject1().getUpLine()));
					getIntegerNumField_down().setText(
							String.valueOf(getObject1()
									.getDownLine()));
					getIntegerNumField_left().setText(
							String.valueOf(getObject1()
									.getLeftLine()));
					getIntegerNumField_right().setText(
							String.valueOf(getObject1()
									.getRightLine()));

				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		;
	}

	/**
	 * isvert comes from the sp toggle and num from TextField1. The canvas performs the split on
	 * its current selection.
	 */
	public void split(boolean isvert, int num) {
		getTableHeaderCanvas1().splitNode(isvert, num);
	}

	/**
	 * Typing in the property fields updates the node on every keystroke. The colour fields ignore
	 * empty text, so a cleared field does not blank the node's colour.
	 */
	public void textValueChanged(TextEvent e) {
		if (e.getSource() == geta_ts())
			connPtoP9SetTarget();
		if (e.getSource() == geta_txt())
			connPtoP10SetTarget();
		if (e.getSource() == geta_txt1())
			connPtoP11SetTarget();
		if (e.getSource() == getTextField8())
			connPtoP20SetTarget();
		// The text is stored as the node's colour string unchanged; setObject1 later turns it back
		// into a Color with getRGBColor.
		if (e.getSource() == getForeField()) {
			if (getForeField().getText() == null
					|| getForeField().getText().length() == 0)
				return;
			this.getObject1().foreColorRGB = this.getForeField().getText();
			getTableHeaderCanvas1().repaint();
		}
		if (e.getSource() == getBackField()) {
			if (getBackField().getText() == null
					|| getBackField().getText().length() == 0)
				return;
			this.getObject1().backColorRGB = this.getBackField().getText();
			getTableHeaderCanvas1().repaint();
		}
	}

	/**
	 * Fills the given controls from the current header: line flag, name, and type as decimal text.
	 */
	public void thAttrDialog_WindowActivated(Checkbox ch, TextField tf,
			TextField ty) {
		ch.setState(getTableHeaderCanvas1().getTableHeader().getHaveLine());
		tf.setText(getTableHeaderCanvas1().getTableHeader().getName());
		ty.setText(String.valueOf(getTableHeaderCanvas1()
				.getTableHeader().getType()));
	}

	/**
	 * Fills the header attribute dialog from the current header, places it at the frame's corner
	 * and shows it. The dialog is modal, so this call returns only after Button3, Button4 or the
	 * close box closes it.
	 */
	public void update_thAttrDialog(Checkbox hl, Checkbox v, TextField tf,
			TextField ty) {
		hl.setState(getTableHeaderCanvas1().getTableHeader().getHaveLine());
		v
				.setState(getTableHeaderCanvas1().getTableHeader().getVert());
		tf.setText(getTableHeaderCanvas1().getTableHeader().getName());
		ty.setText(String.valueOf(getTableHeaderCanvas1()
				.getTableHeader().getType()));
		this.getthAttrDialog().setLocation(getLocation());
		this.getthAttrDialog().show();
	}

	public void when_open() {
	}

	public void windowActivated(java.awt.event.WindowEvent windowEvent) {
	}

	/**
	 * Keeps the window menu's check box in step when the node dialog is closed by any route.
	 */
	public void windowClosed(java.awt.event.WindowEvent e) {
		if (e.getSource() == getnodeAttrDialog())
			connEtoM43(e);
	}

	/**
	 * Each dialog's close box simply disposes it. The main window's close box goes through exit,
	 * which offers to save first.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		if (e.getSource() == getnodeAttrDialog())
			connEtoM10(e);
		if (e.getSource() == getnewDialog())
			connEtoM3(e);
		if (e.getSource() == getsplitDialog())
			connEtoM4(e);
		if (e.getSource() == getopenDialog())
			connEtoM5(e);
		if (e.getSource() == getthAttrDialog())
			connEtoM6(e);
		if (e.getSource() == this)
			connEtoC13(e);
	}

	public void windowDeactivated(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent windowEvent) {
	}

	public void windowIconified(java.awt.event.WindowEvent windowEvent) {
	}

	/**
	 * The popup menu is attached to the frame once it opens, giving popupMenu a parented menu to
	 * show over the canvas.
	 */
	public void windowOpened(java.awt.event.WindowEvent e) {
		if (e.getSource() == this)
			connEtoM19(e);
	}

	public void mouseDragged(MouseEvent event) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	private Panel panel1 = null;
	private Label label2 = null;
	private Label label3 = null;
	private Choice choice = null;
	TextField textField_format = null;

	/**
	 * One row of three vertical text position boxes, top, centre and bottom, placed absolutely in
	 * Panel1.
	 */
	private Panel getPanel() {
		if (panel == null) {
			panel = new Panel();
			GridLayout gridLayout1 = new GridLayout();
			panel.setLayout(gridLayout1);
			panel.setLocation(91, 227);
			panel.setSize(222, 23);
			gridLayout1.setRows(1);
			panel.add(getCheckbox_up(), null);
			panel.add(getCheckbox_center(), null);
			panel.add(getCheckbox_down(), null);
		}
		return panel;
	}

	private Checkbox checkbox_up = null;
	private Checkbox checkbox_center = null;
	private Checkbox checkbox_down = null;
	/**
	 * Groups the three vertical position boxes so only one is on at a time; created and attached
	 * in initialize.
	 */
	private CheckboxGroup verCheckGroup = null;
	private Label label4 = null;
	private Label label5 = null;
	TextField textField_left = null;
	TextField textField_right = null;
	private Panel panel = null;
	private IntegerNumField integerNumField_up = null;
	private IntegerNumField integerNumField_left = null;
	private IntegerNumField integerNumField_right = null;
	private IntegerNumField integerNumField_down = null;

	/**
	 * This method initializes checkbox_up
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_up() {
		if (checkbox_up == null) {
			checkbox_up = new Checkbox();
			checkbox_up.setName("checkbox1");
			checkbox_up.setLabel("居上");
			// Writes vertical text position 0 (top) into the selected node. The centre and bottom
			// boxes write 1 and 2, the values setObject1 reads back.
			checkbox_up.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					TableHeaderEditor.this.getObject1().setTextVer(0);
				}
			});
		}
		return checkbox_up;
	}

	/**
	 * This method initializes checkbox_center
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_center() {
		if (checkbox_center == null) {
			checkbox_center = new Checkbox();
			checkbox_center.setName("checkbox2");
			checkbox_center.setLabel("居中");
			// Centre starts ticked, matching position 1.
			checkbox_center.setState(true);
			checkbox_center.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {

					TableHeaderEditor.this.getObject1().setTextVer(1);
				}
			});
		}
		return checkbox_center;
	}

	/**
	 * This method initializes checkbox_down
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_down() {
		if (checkbox_down == null) {
			checkbox_down = new Checkbox();
			checkbox_down.setLabel("居下");
			checkbox_down
					.addItemListener(new java.awt.event.ItemListener() {
						public void itemStateChanged(java.awt.event.ItemEvent e) {

							TableHeaderEditor.this.getObject1().setTextVer(2);
						}
					});
		}
		return checkbox_down;
	}

	TextField textField_up = null;

	/**
	 * This method initializes textField_up
	 * 
	 * @return java.awt.TextField
	 */
	private TextField getTextField_up() {
		if (textField_up == null) {
			textField_up = new TextField();
			textField_up.setLocation(106, 331);
			textField_up.setSize(80, 23);
			// The key listener receives this frame so it can reach the selected node and this
			// field.
			textField_up
					.addKeyListener(new UpUnitKeyListener(this));
		}
		return textField_up;
	}

	TextField textField_down = null;

	/**
	 * This method initializes textField_down
	 * 
	 * @return java.awt.TextField
	 */
	private TextField getTextField_down() {
		if (textField_down == null) {
			textField_down = new TextField();
			textField_down.setLocation(277, 331);
			textField_down.setSize(80, 23);
			textField_down
					.addKeyListener(new DownUnitKeyListener(this));
		}
		return textField_down;
	}

	/**
	 * This method initializes panel1
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanel16() {
		// One row holding the type label and type choice, then the format label and format field.
		if (panel1 == null) {
			panel1 = new Panel();
			label2 = new Label();
			label3 = new Label();
			java.awt.GridLayout gridLayout2 = new GridLayout();
			panel1.setLayout(gridLayout2);
			panel1.setLocation(22, 256);
			panel1.setSize(301, 26);
			gridLayout2.setRows(1);
			label2.setText("类型定义：");
			label3.setText("格式定义：");
			panel1.add(label2, null);
			panel1.add(getChoice_typeDef(), null);
			panel1.add(label3, null);
			panel1.add(getTextFieldFormat(), null);
		}
		return panel1;
	}

	private Checkbox checkbox = null;

	/**
	 * This method initializes checkbox
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_edit() {
		if (checkbox == null) {
			checkbox = new Checkbox();
			checkbox.setSize(100, 23);
			checkbox.setLocation(244, 13);
			checkbox.setLabel("是否允许编辑");
			// The edit flag is stored as 1 when ticked and 0 when not; setObject1 restores the
			// tick when the node's value is 1.
			checkbox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					TableHeaderEditor.this.getObject1().setEditSign(checkbox
							.getState() ? 1 : 0);
				}
			});
		}
		return checkbox;
	}

	/**
	 * This method initializes textFieldFormat
	 * 
	 * @return java.awt.TextField
	 */
	private TextField getTextFieldFormat() {
		if (textField_format == null) {
			textField_format = new TextField();
			textField_format
					.addKeyListener(new DateFormatKeyListener(this));
		}
		return textField_format;
	}

	/**
	 * This method initializes choice_typeDef
	 * 
	 * @return java.awt.Choice
	 */
	private Choice getChoice_typeDef() {
		// Item positions are the typeDef codes 0 to 3 stored in the node, so reordering the items
		// changes what stored values mean.
		if (choice == null) {
			choice = new Choice();
			choice.addItem("不自定义类型");

			choice.addItem("时间戳类型");

			choice.addItem("大数类型");

			choice.addItem("行头合并类型");

			choice.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					TableHeaderEditor.this.getObject1().setTypeDef(choice
							.getSelectedIndex());
				}
			});
		}
		return choice;
	}

	/**
	 * This method initializes textField_left
	 * 
	 * @return java.awt.TextField
	 */
	private TextField getTextField_left() {
		if (textField_left == null) {
			textField_left = new TextField();
			textField_left.setBounds(107, 368, 80, 23);
			textField_left
					.addKeyListener(new LeftUnitKeyListener(this));
		}
		return textField_left;
	}

	/**
	 * This method initializes textField_right
	 * 
	 * @return java.awt.TextField
	 */
	private TextField getTextField_right() {
		if (textField_right == null) {
			textField_right = new TextField();
			textField_right.setBounds(279, 368, 80, 23);
			textField_right
					.addKeyListener(new RightUnitKeyListener(this));
		}
		return textField_right;
	}

	/**
	 * Returns the shared database connection.
	 * 
	 * @return Connection
	 */
	public Connection getConnection() {
		// Asks DBDeal on every call instead of caching a connection in this frame.
		return DBDeal.getConnection();
	}

	/**
	 * This method initializes integerNumField_up
	 * 
	 * @return IntegerNumField
	 */
	private IntegerNumField getIntegerNumField_up() {
		if (integerNumField_up == null) {
			// Each border line field starts at "1" and carries a BorderLineKeyListener bound to
			// this frame.
			integerNumField_up = new IntegerNumField();
			integerNumField_up.setLocation(new java.awt.Point(348, 55));
			integerNumField_up.setSize(new java.awt.Dimension(24, 24));
			integerNumField_up.setText("1");
			integerNumField_up
					.addKeyListener(new BorderLineKeyListener(this));
		}
		return integerNumField_up;
	}

	/**
	 * This method initializes integerNumField_left
	 * 
	 * @return IntegerNumField
	 */
	private IntegerNumField getIntegerNumField_left() {
		if (integerNumField_left == null) {
			integerNumField_left = new IntegerNumField();
			integerNumField_left.setLocation(new java.awt.Point(328, 85));
			integerNumField_left.setSize(new java.awt.Dimension(24, 24));
			integerNumField_left.setText("1");
			integerNumField_left
					.addKeyListener(new BorderLineKeyListener(this));
		}
		return integerNumField_left;
	}

	/**
	 * This method initializes integerNumField_right
	 * 
	 * @return IntegerNumField
	 */
	private IntegerNumField getIntegerNumField_right() {
		if (integerNumField_right == null) {
			integerNumField_right = new IntegerNumField();
			integerNumField_right.setLocation(new java.awt.Point(365, 85));
			integerNumField_right.setSize(new java.awt.Dimension(24, 24));
			integerNumField_right.setText("1");
			integerNumField_right
					.addKeyListener(new BorderLineKeyListener(this));
		}
		return integerNumField_right;
	}

	/**
	 * This method initializes integerNumField_down
	 * 
	 * @return IntegerNumField
	 */
	private IntegerNumField getIntegerNumField_down() {
		if (integerNumField_down == null) {
			integerNumField_down = new IntegerNumField();
			integerNumField_down.setLocation(new java.awt.Point(348, 115));
			integerNumField_down.setSize(new java.awt.Dimension(24, 24));
			integerNumField_down.setText("1");
			integerNumField_down
					.addKeyListener(new BorderLineKeyListener(this));
		}
		return integerNumField_down;
	}

	/**
	 * 取得表线设置
	 */
	final String getBorderLine() {
		// Builds the border line string in the order up, down, left, right, each converted by
		// CommonTools.strToInt. With all four fields at their default "1" the result is "1,1,1,1".
		int up = CommonTools.strToInt(this.getIntegerNumField_up().getText());
		int down = CommonTools.strToInt(this.getIntegerNumField_down()
				.getText());
		int left = CommonTools.strToInt(this.getIntegerNumField_left()
				.getText());
		int right = CommonTools.strToInt(this.getIntegerNumField_right()
				.getText());
		return new StringBuffer(String.valueOf(up)).append(",").append(down)
				.append(",").append(left).append(",").append(right).toString();
	}

}
