/*
 * Runs a full-screen AWT editor for large table headers. A canvas inside a scroll pane draws the
 * current header, a status label reports progress, and a menu bar plus a canvas popup menu drive
 * creating, opening, saving, previewing and editing it. Widgets are built lazily by getter
 * methods. initConnections registers this frame as the action, mouse and window listener for most
 * of them, so actionPerformed, the mouse methods and windowClosing compare the event source and
 * forward to small connEto wrappers that hand any Throwable to handleException. Header lists are
 * read over the DBDeal JDBC connection into the shared arrays ids, names, th_width and th_height,
 * which the open and select dialogs then index by the selected Choice position. Closing the frame
 * asks whether to save first, and ends the process when the frame was started from main.
 */
package tableEditor.Editor;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sun.beans.editors.ColorEditor;

import tableEditor.DataDeal.DBDeal;

/**
 * Frame that is its own ActionListener, MouseListener and WindowListener, so each handler method
 * has to test the event source before acting.
 */
public class LargeTableHeaderEditor extends java.awt.Frame implements java.awt.event.ActionListener, java.awt.event.MouseListener, java.awt.event.WindowListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Opens the header stored under id 1 straight from the database and shows it; runFromMain
	 * stays false, so closing this frame disposes it without calling System.exit.
	 */
	static public class Tester {
		public static void main(String[] args) {
			LargeTableHeaderEditor aLTHE = new LargeTableHeaderEditor(LargeTableHeader.openFromDatabase(DBDeal.getConnection(), 1));
			aLTHE.show();
		}
	}

	private MenuItem ivjaddst = null;
	private Panel ivjContentsPane = null;
	private MenuItem ivjdeletest = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private LargeTableHeaderCanvas ivjLargeTableHeaderCanvas1 = null;
	private MenuBar ivjLargeTableHeaderEditorMenuBar = null;
	private MenuItem ivjm_attr = null;
	private MenuItem ivjm_new = null;
	private MenuItem ivjm_open = null;
	private MenuItem ivjm_save = null;
	private Menu ivjMenu1 = null;
	private MenuItem ivjMenuItem4 = null;
	private MenuItem ivjMenuSeparator1 = null;
	private MenuItem ivjMenuSeparator2 = null;
	private MenuItem ivjMenuSeparator3 = null;
	private Panel ivjPanel1 = null;
	private PopupMenu ivjPopupMenu1 = null;
	private ScrollPane ivjScrollPane1 = null;
	private Panel ivjContentsPane1 = null;
	private Label ivjLabel3 = null;
	private Panel ivjPanel2 = null;
	private Button ivjButton1 = null;
	private Button ivjButton2 = null;
	private GridLayout ivjContentsPane1GridLayout = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	private Label ivjLabel6 = null;
	private ColorEditor ivjlinecolor = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel4 = null;
	private Panel ivjPanel5 = null;
	private Panel ivjPanel6 = null;
	private ColorEditor ivjtextcolor = null;
	private Label ivjLabel7 = null;
	private Panel ivjPanel7 = null;
	private TextField ivjlthname = null;
	private TextField ivjlthtitle = null;
	private Dialog ivjattrDialog = null;
	private Choice ivjlthfont = null;
	private Dialog ivjopenDialog = null;
	private Button ivjButton11 = null;
	private Button ivjButton21 = null;
	private Choice ivjChoice1 = null;
	private Panel ivjContentsPane21 = null;
	private Label ivjLabel11 = null;
	private Panel ivjPanel11 = null;
	/**
	 * Widths and heights of the small headers listed by selectTh, in the same order as ids and
	 * names; haveSelectTh copies the chosen entry's size into the selected canvas node.
	 */
	int[] th_width, th_height;
	/**
	 * Position of the last popup trigger on the canvas, rounded down to a multiple of 10 by
	 * popupMenu; addst_ActionPerformed places a new small table there.
	 */
	int mousex, mousey;
	/**
	 * Row ids of whichever list was filled last: createTheChoiceList stores large-header ids here
	 * and selectTh stores small-header ids, each overwriting the other, so openLth relies on the
	 * open dialog having been filled and haveSelectTh on the select dialog having been filled.
	 */
	int[] ids;
	/**
	 * Trimmed small-header names from selectTh; a null name column is stored as an empty string,
	 * so haveSelectTh never sets a null text.
	 */
	String[] names;
	private Button ivjButton111 = null;
	private Button ivjButton211 = null;
	private Choice ivjChoice11 = null;
	private Panel ivjContentsPane211 = null;
	private Label ivjLabel111 = null;
	private Panel ivjPanel111 = null;
	private Dialog ivjselectDialog = null;
	private MenuItem ivjeditth = null;
	private MenuItem ivjselectth = null;
	private MenuItem ivjm_preview = null;
	private MenuItem ivjMenuSeparator4 = null;
	private Label ivjLabel8 = null;
	private TextField ivjlthtype = null;
	private Panel ivjPanel8 = null;
	private MenuItem ivjMenuSeparator5 = null;
	private MenuItem ivjsize_flag = null;
	private MessageDialog ivjmsgd = null;
	/**
	 * When true, dispose ends the JVM with System.exit(0) after the frame is released; main and
	 * the boolean constructor can set it, the LargeTableHeader constructor clears it.
	 */
	private boolean runFromMain = false;
	private MenuItem ivjthEditorInvoker = null;

	/**
	 * Builds the UI with no header loaded, so every save prompt is skipped until a header is
	 * created or opened.
	 */
	public LargeTableHeaderEditor() {
		super();
		initialize();
	}

	/**
	 * Creates an instance of LargeTableHeaderEditor and loads the given LargeTableHeader
	 * @param aLth LargeTableHeader to be loaded
	 */
	public LargeTableHeaderEditor(LargeTableHeader aLth) {
		// initialize runs before the header is handed over, so the canvas is already inside the
		// scroll pane and linked to the status label when it is given the header and redrawn.
		initialize();
		getLargeTableHeaderCanvas1().setLargeTableHeader(aLth);
		setRunFromMain(false);
		getLargeTableHeaderCanvas1().reDraw();
		getLabel2().setText("--load ok--");
	}

	/**
	 * Sets runFromMain before the UI is built; passing true makes closing this frame exit the JVM.
	 */
	public LargeTableHeaderEditor(boolean sub) {
		setRunFromMain(sub);
		initialize();
	}

	/**
	 * Each test is a separate if rather than else-if, so a source that appears twice runs both
	 * handlers in the listed order: Button1 disposes the attribute dialog and then applies its
	 * fields, Button11 opens the chosen header and then disposes the open dialog, Button111
	 * disposes the select dialog and then applies the choice, and MenuItem4 hides the frame before
	 * trying to dispose it.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getdeletest())
			connEtoM12(e);
		if (e.getSource() == getButton2())
			connEtoM16(e);
		if (e.getSource() == getButton1())
			connEtoM17(e);
		if (e.getSource() == getm_attr())
			connEtoC4(e);
		// setLthAttr reads the text fields and color editors of the attribute dialog that
		// connEtoM17 has just disposed.
		if (e.getSource() == getButton1())
			connEtoC3(e);
		if (e.getSource() == getm_open())
			connEtoC5(e);
		if (e.getSource() == getButton11())
			connEtoC6(e);
		if (e.getSource() == getm_save())
			connEtoC7(e);
		if (e.getSource() == getButton21())
			connEtoM2(e);
		if (e.getSource() == getButton11())
			connEtoM3(e);
		if (e.getSource() == getselectth())
			connEtoC8(e);
		if (e.getSource() == getButton211())
			connEtoM4(e);
		if (e.getSource() == getButton111())
			connEtoM13(e);
		if (e.getSource() == getButton111())
			connEtoC9();
		if (e.getSource() == getlthtitle())
			connEtoM14(e);
		if (e.getSource() == getlthname())
			connEtoM15(e);
		if (e.getSource() == getaddst())
			connEtoC10(e);
		if (e.getSource() == geteditth())
			connEtoC11(e);
		if (e.getSource() == getm_new())
			connEtoC13(e);
		if (e.getSource() == getm_preview())
			connEtoC14(e);
		if (e.getSource() == getsize_flag())
			connEtoC1(e);
		// Hides the frame first; connEtoC15 then either completes the close or makes the frame
		// visible again.
		if (e.getSource() == getMenuItem4())
			connEtoM1(e);
		if (e.getSource() == getMenuItem4())
			connEtoC15(e);
	}

	/**
	 * Adds a small table at the snapped point saved by the last popupMenu call, e.g. a popup
	 * triggered at (57, 123) leads to a table added at (50, 120).
	 */
	public void addst_ActionPerformed() {
		getLargeTableHeaderCanvas1().addASmallTable(mousex, mousey);
	}

	/**
	 * connEtoC1:  (size_flag.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.size_flag_ActionPerformed(Ljava.awt.Label;)V)
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Label2 is the status line that size_flag_ActionPerformed writes its error message to.
		try {
			this.size_flag_ActionPerformed(getLabel2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC10:  (addst.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.addst_ActionPerformed()V)
	 */
	private void connEtoC10(java.awt.event.ActionEvent arg1) {
		try {
			// addst is only enabled when canAddSmallTable was true at the time the popup was
			// shown.
			this.addst_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11:  (editth.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.editth_ActionPerformed()V)
	 */
	private void connEtoC11(java.awt.event.ActionEvent arg1) {
		try {
			this.editth_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC12:  (LargeTableHeaderEditor.window.windowClosing(java.awt.event.WindowEvent) --> LargeTableHeaderEditor.kill_graphics()V)
	 */
	private void connEtoC12(java.awt.event.WindowEvent arg1) {
		// The frame's own dispose returns early when the save prompt yields -1; only a frame that
		// has really been disposed, and so is no longer displayable, drops its canvas header
		// through kill_graphics.
		try {
			if (!this.isDisplayable())
				this.kill_graphics();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC13:  (m_new.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.m_new_ActionPerformed(Ljava.awt.Label;)V)
	 */
	private void connEtoC13(java.awt.event.ActionEvent arg1) {
		try {
			this.m_new_ActionPerformed(getLabel2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC14:  (m_preview.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.m_preview_ActionPerformed()V)
	 */
	private void connEtoC14(java.awt.event.ActionEvent arg1) {
		try {
			this.m_preview_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC15:  (MenuItem4.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.kill_graphics()V)
	 */
	private void connEtoC15(java.awt.event.ActionEvent arg1) {
		try {
			// This dispose may prompt and return without releasing the frame; the isDisplayable
			// test below tells the two outcomes apart.
			this.dispose();
			// Disposed: the canvas header is cleared. Still displayable: the close was cancelled,
			// so the frame that connEtoM1 hid is shown again.
			if (!this.isDisplayable())
				this.kill_graphics();
			else
				this.setVisible(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2:  (LargeTableHeaderCanvas1.mouse.mouseReleased(java.awt.event.MouseEvent) --> LargeTableHeaderEditor.popupMenu(Ljava.awt.event.MouseEvent;Ljava.awt.PopupMenu;)V)
	 */
	private void connEtoC2(java.awt.event.MouseEvent arg1) {
		try {
			// The popup is only shown if this mouse event is the platform's popup trigger; other
			// presses and releases fall through popupMenu without effect.
			this.popupMenu(arg1, getPopupMenu1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3:  (Button1.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.setLthAttr(Ljava.awt.Color;Ljava.awt.Color;)V)
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			// Both ColorEditor values are cast to Color; getLthAttr loaded them from the current
			// header when the dialog was opened.
			this.setLthAttr((java.awt.Color)gettextcolor().getValue(), (java.awt.Color)getlinecolor().getValue());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4:  (m_attr.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.getLthAttr()V)
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.getLthAttr();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5:  (m_open.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.createTheChoiceList(Ljava.awt.Label;Ljava.awt.Choice;)V)
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			// Label11 is the prompt above the open dialog's list and Choice1 the list itself;
			// createTheChoiceList rewrites both before showing the dialog.
			this.createTheChoiceList(getLabel11(), getChoice1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6:  (Button11.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.openLth(Ljava.awt.Choice;Ljava.awt.Label;)V)
	 */
	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			// Runs before connEtoM3 disposes the open dialog, and writes its progress to the
			// frame's status line Label2.
			this.openLth(getChoice1(), getLabel2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7:  (m_save.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.m_save_ActionPerformed(Ljava.awt.Label;)V)
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			// Saves without any prompt; the result is reported on Label2.
			this.m_save_ActionPerformed(getLabel2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8:  (selectth.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.selectTh(Ljava.awt.Label;Ljava.awt.Choice;)V)
	 */
	private void connEtoC8(java.awt.event.ActionEvent arg1) {
		try {
			// Label111 and Choice11 belong to the select dialog, which selectTh fills and shows.
			this.selectTh(getLabel111(), getChoice11());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9:  (Button111.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.haveSelectTh(Ljava.awt.Choice;)V)
	 */
	private void connEtoC9() {
		try {
			// Unlike the other wrappers this one takes no event; haveSelectTh only needs the
			// selected index of Choice11.
			this.haveSelectTh(getChoice11());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1:  (MenuItem4.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderEditor.setVisible(Z)V)
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			// Hiding first means the frame stays hidden if dispose goes through, and connEtoC15
			// has to show it again if the close is cancelled.
			this.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM10:  (LargeTableHeaderEditor.window.windowOpened(java.awt.event.WindowEvent) --> LargeTableHeaderCanvas1.add(Ljava.awt.PopupMenu;)Ljava.awt.PopupMenu;)
	 */
	private void connEtoM10(java.awt.event.WindowEvent arg1) {
		try {
			// A PopupMenu needs a parent component before show can place it, so it is attached to
			// the canvas when the frame first opens.
			getLargeTableHeaderCanvas1().add(getPopupMenu1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM12:  (deletest.action.actionPerformed(java.awt.event.ActionEvent) --> LargeTableHeaderCanvas1.deleteASmallTable()V)
	 */
	private void connEtoM12(java.awt.event.ActionEvent arg1) {
		try {
			// deletest is only enabled when canDeleteSmallTable was true at the time the popup was
			// shown.
			getLargeTableHeaderCanvas1().deleteASmallTable();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM13:  (Button111.action.actionPerformed(java.awt.event.ActionEvent) --> selectDialog.dispose()V)
	 */
	private void connEtoM13(java.awt.event.ActionEvent arg1) {
		try {
			// Disposed before connEtoC9 applies the selection, so the node is updated after the
			// modal dialog has been released.
			getselectDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM14:  (lthtitle.action.actionPerformed(java.awt.event.ActionEvent) --> lthtitle.transferFocus()Z)
	 */
	private void connEtoM14(java.awt.event.ActionEvent arg1) {
		try {
			// Enter in the title field fires an action event; it moves focus to the next component
			// instead of confirming the dialog.
			getlthtitle().transferFocus();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM15:  (lthname.action.actionPerformed(java.awt.event.ActionEvent) --> lthname.transferFocus()Z)
	 */
	private void connEtoM15(java.awt.event.ActionEvent arg1) {
		try {
			// Same focus move for the name field.
			getlthname().transferFocus();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM16:  (Button2.action.actionPerformed(java.awt.event.ActionEvent) --> attrDialog.dispose()V)
	 */
	private void connEtoM16(java.awt.event.ActionEvent arg1) {
		try {
			// Cancel closes the attribute dialog without touching the header.
			getattrDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM17:  (Button1.action.actionPerformed(java.awt.event.ActionEvent) --> attrDialog.dispose()V)
	 */
	private void connEtoM17(java.awt.event.ActionEvent arg1) {
		try {
			// Confirm closes the attribute dialog; connEtoC3 then applies its values.
			getattrDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM2:  (Button21.action.actionPerformed(java.awt.event.ActionEvent) --> openDialog.dispose()V)
	 */
	private void connEtoM2(java.awt.event.ActionEvent arg1) {
		try {
			// Cancel closes the open dialog without loading anything.
			getopenDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM3:  (Button11.action.actionPerformed(java.awt.event.ActionEvent) --> openDialog.dispose()V)
	 */
	private void connEtoM3(java.awt.event.ActionEvent arg1) {
		try {
			// Runs after openLth has already loaded the chosen header.
			getopenDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM4:  (Button211.action.actionPerformed(java.awt.event.ActionEvent) --> selectDialog.dispose()V)
	 */
	private void connEtoM4(java.awt.event.ActionEvent arg1) {
		try {
			// Cancel closes the select dialog without changing the selected node.
			getselectDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM5:  (LargeTableHeaderEditor.window.windowClosing(java.awt.event.WindowEvent) --> LargeTableHeaderEditor.dispose()V)
	 */
	private void connEtoM5(java.awt.event.WindowEvent arg1) {
		try {
			// Goes through the overriding dispose, which may prompt to save and may cancel the
			// close.
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM6:  (attrDialog.window.windowClosing(java.awt.event.WindowEvent) --> attrDialog.dispose()V)
	 */
	private void connEtoM6(java.awt.event.WindowEvent arg1) {
		try {
			// Close box of the attribute dialog discards any edits in its fields.
			getattrDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM7:  (selectDialog.window.windowClosing(java.awt.event.WindowEvent) --> selectDialog.dispose()V)
	 */
	private void connEtoM7(java.awt.event.WindowEvent arg1) {
		try {
			// Close box of the select dialog, handled like its cancel button.
			getselectDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM8:  (openDialog.window.windowClosing(java.awt.event.WindowEvent) --> openDialog.dispose()V)
	 */
	private void connEtoM8(java.awt.event.WindowEvent arg1) {
		try {
			// Close box of the open dialog, handled like its cancel button.
			getopenDialog().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (LargeTableHeaderCanvas1.msg <--> Label2.this)
	 */
	private void connPtoP1SetTarget() {
		try {
			// Gives the canvas Label2 as its message target, so canvas operations report on the
			// same status line as this frame.
			getLargeTableHeaderCanvas1().setMsg(getLabel2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget:  (LargeTableHeaderCanvas1.container <--> ScrollPane1.this)
	 */
	private void connPtoP2SetTarget() {
		try {
			// The canvas is told which scroll pane encloses it.
			getLargeTableHeaderCanvas1().setContainer(getScrollPane1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * fill the choice with the stored LargeTableHeaders and show the open dialog
	 * @param msg Label to show message
	 * @param ch Choice to fill with the LargeTableHeaders
	 */
	public void createTheChoiceList(Label msg, Choice ch) {
		// With a header loaded, the prompt comes first: -1 abandons opening entirely, 1 saves and
		// reports success or failure on msg, and any other result continues without saving.
		if (getLargeTableHeaderCanvas1().getLargeTableHeader() != null) {
			switch (getmsgd().showMessage(3, "保存当前的大表头吗？")) {
				case -1 :
					return;
				case 1 :
					// Wait cursor only while saving; it is restored before the list is read.
					this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					msg.setText("存储数据...");
					if (getLargeTableHeaderCanvas1().getLargeTableHeader().saveToDatabase(DBDeal.getConnection()))
						msg.setText("存储成功！");
					else
						msg.setText("存储失败！");
					this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					break;
				default :
			}
		}
		int num = 0;
		boolean status = true;
		// Clears the previous list so entries never pile up across repeated openings.
		ch.removeAll();
		Connection con = DBDeal.getConnection();
		try {
			if (con != null) {
				// Auto-commit is switched off so both queries run in one transaction, which the
				// finally block always ends.
				con.setAutoCommit(false);
				Statement sqlStatement = con.createStatement();
				String sql = new StringBuffer("select count(*) from ").append(Table.p_large_th).toString();
				ResultSet resultSet = sqlStatement.executeQuery(sql);
				// count(*) yields one row; the loop keeps the last value, so num stays 0 if no row
				// came back.
				while (resultSet.next())
					num = resultSet.getInt(1);
				// ids is sized from the count, so index no matches the position of the Choice item
				// added in the same iteration; a row beyond that count raises an index exception,
				// which the catch below reports as a read error.
				ids = new int[num];
				sql = new StringBuffer("select lthid,name from ").append(Table.p_large_th).append(" order by lthid").toString();
				resultSet = sqlStatement.executeQuery(sql);
				int no = 0;
				while (resultSet.next()) {
					String temp_name = resultSet.getString("name");
					// A null name becomes an empty string and other names lose surrounding blanks
					// before display.
					temp_name = (temp_name == null) ? "" : temp_name.trim();
					ids[no] = resultSet.getInt("lthid");
					// Each item reads id, five spaces, name, e.g. id 12 named Sales becomes "12
					// Sales"; openLth links back through the item's position, not this text.
					ch.addItem(new StringBuffer(String.valueOf(ids[no])).append("     ").append(temp_name).toString());
					no++;
				}
				resultSet.close();
				sqlStatement.close();
				con.commit();
			} else
				status = false;
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			status = false;
		} finally {
			// The rollback runs on every path: after a commit there is nothing left to undo, and
			// after a failed query it discards the open transaction.
			try {
				if (con != null)
					con.rollback();
			} catch (SQLException e) {
				System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
			}
		}
		// msg shows the error text when no connection was returned or any query failed, otherwise
		// the prompt; the dialog is shown in both cases, possibly with an empty list.
		if (!status) {
			msg.setText("读取数据库有错！");
		} else {
			msg.setText("打开哪个大表头？");
		}
		// The open dialog's fixed bounds are overridden so it opens at the frame's top-left
		// corner.
		getopenDialog().setLocation(getLocation());
		// The dialog is modal, so show blocks here until Button11, Button21 or the close box
		// disposes it.
		getopenDialog().show();
	}


	/**
	 * show the position and size of the selected node
	 * @param e MouseEvent
	 * @param l Label to show the information
	 */
	public void displayTh(MouseEvent e, Label l) {
		// getSelected returns the selected node's index into the node list; -1 means nothing is
		// selected and leaves the label unchanged.
		int s = getLargeTableHeaderCanvas1().getLargeTableHeader().getSelected();
		if (s != -1) {
			LargeTableHeaderNode n = (LargeTableHeaderNode) getLargeTableHeaderCanvas1().getLargeTableHeader().getNodeList().elementAt(s);
			// A node at (40, 60) sized 200 by 30 produces its start point (40,60) followed by
			// width 200 and height 30.
			l.setText(new StringBuffer("位置：(").append(n.getStartX()).append(",").append(n.getStartY()).append(")宽度：").append(n.getWidth()).append(",高度：").append(n.getHeight()).toString());
		}
	}

	/**
	 * Asks whether to save the current header, then disposes the editor; exits when run from main
	 */
	public void dispose() {
		// With a header loaded the user is asked about saving: -1 returns without disposing, so
		// the frame stays displayable and the callers that test isDisplayable treat the close as
		// cancelled; 1 saves and ignores the result; any other answer closes without saving.
		if (getLargeTableHeaderCanvas1().getLargeTableHeader() != null) {
			switch (getmsgd().showMessage(3, "保存当前的表头？")) {
				case -1 :
					return;
				case 1 :
					getLargeTableHeaderCanvas1().getLargeTableHeader().saveToDatabase(DBDeal.getConnection());
					break;
				default :
			}
		}
		// Only reached when the close was not cancelled.
		super.dispose();
		// Frames marked runFromMain end the whole JVM once released.
		if (runFromMain) {
			System.exit(0);
		}
	}

	/**
	 * open a new TableHeaderEditor for the selected TableHeader
	 */
	public void editth_ActionPerformed() {
		// Opens a separate TableHeaderEditor on the thid of the canvas's selected node; the popup
		// enables this item only when canEditSmallTable is true.
		new TableHeaderEditor(getLargeTableHeaderCanvas1().getSelectedNode().getThid()).show();
	}

	/**
	 * Return the addst property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getaddst() {
		// Like the other widget getters, builds the item on the first call and returns the same
		// instance afterwards; a failure goes to handleException, which does nothing, and the
		// field stays null.
		if (ivjaddst == null) {
			try {
				ivjaddst = new java.awt.MenuItem();
				ivjaddst.setLabel("添加表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjaddst;
	}

	/**
	 * Return the attrDialog property value.
	 * @return java.awt.Dialog
	 */
	private java.awt.Dialog getattrDialog() {
		if (ivjattrDialog == null) {
			try {
				// Owned by this frame, so it stays above it.
				ivjattrDialog = new java.awt.Dialog(this);
				ivjattrDialog.setName("attrDialog");
				ivjattrDialog.setResizable(false);
				ivjattrDialog.setLayout(new java.awt.GridLayout());
				ivjattrDialog.setBounds(732, 61, 365, 186);
				// Modal, so the show call in getLthAttr blocks until Button1, Button2 or the close
				// box disposes the dialog.
				ivjattrDialog.setModal(true);
				ivjattrDialog.setTitle("大表头属性框");
				// The nested getattrDialog call returns the field assigned above instead of
				// building a second dialog; the other container getters rely on the same pattern.
				getattrDialog().add(getContentsPane1(), getContentsPane1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjattrDialog;
	}

	/**
	 * Return the Button1 property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton1() {
		// Confirm button of the attribute dialog; actionPerformed disposes the dialog and then
		// applies its fields via setLthAttr.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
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
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton11() {
		// Confirm button of the open dialog; it opens the selected header and then disposes the
		// dialog.
		if (ivjButton11 == null) {
			try {
				ivjButton11 = new java.awt.Button();
				ivjButton11.setName("Button11");
				ivjButton11.setLabel("确定");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton11;
	}

	/**
	 * Return the Button111 property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton111() {
		// Confirm button of the select dialog; it disposes the dialog and then copies the chosen
		// entry into the selected node.
		if (ivjButton111 == null) {
			try {
				ivjButton111 = new java.awt.Button();
				ivjButton111.setName("Button111");
				ivjButton111.setLabel("确定");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton111;
	}

	/**
	 * Return the Button2 property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton2() {
		// Cancel button of the attribute dialog; it only disposes the dialog.
		if (ivjButton2 == null) {
			try {
				ivjButton2 = new java.awt.Button();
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
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton21() {
		// Cancel button of the open dialog.
		if (ivjButton21 == null) {
			try {
				ivjButton21 = new java.awt.Button();
				ivjButton21.setName("Button21");
				ivjButton21.setLabel("取消");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton21;
	}

	/**
	 * Return the Button211 property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton211() {
		// Cancel button of the select dialog.
		if (ivjButton211 == null) {
			try {
				ivjButton211 = new java.awt.Button();
				ivjButton211.setName("Button211");
				ivjButton211.setLabel("取消");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton211;
	}

	/**
	 * Return the Choice1 property value.
	 * @return java.awt.Choice
	 */
	private java.awt.Choice getChoice1() {
		// List of stored large headers; its selected index indexes ids in openLth.
		if (ivjChoice1 == null) {
			try {
				ivjChoice1 = new java.awt.Choice();
				ivjChoice1.setName("Choice1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChoice1;
	}

	/**
	 * Return the Choice11 property value.
	 * @return java.awt.Choice
	 */
	private java.awt.Choice getChoice11() {
		// List of small headers; its selected index indexes ids, names, th_width and th_height in
		// haveSelectTh.
		if (ivjChoice11 == null) {
			try {
				ivjChoice11 = new java.awt.Choice();
				ivjChoice11.setName("Choice11");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChoice11;
	}

	/**
	 * Return the ContentsPane property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getContentsPane() {
		// Main content of the frame: the canvas scroll pane in the center and the status bar
		// Panel1 along the bottom.
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new java.awt.BorderLayout());
				getContentsPane().add(getScrollPane1(), "Center");
				getContentsPane().add(getPanel1(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Return the ContentsPane1 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getContentsPane1() {
		// Rows of the attribute dialog from top to bottom: title, name, type, font, line color,
		// text color, then the buttons; the seven adds fill the 7 by 1 grid in this order.
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new java.awt.Panel();
				ivjContentsPane1.setName("ContentsPane1");
				ivjContentsPane1.setLayout(getContentsPane1GridLayout());
				getContentsPane1().add(getPanel7(), getPanel7().getName());
				getContentsPane1().add(getPanel2(), getPanel2().getName());
				getContentsPane1().add(getPanel8(), getPanel8().getName());
				getContentsPane1().add(getPanel6(), getPanel6().getName());
				getContentsPane1().add(getPanel5(), getPanel5().getName());
				getContentsPane1().add(getPanel4(), getPanel4().getName());
				getContentsPane1().add(getPanel3(), getPanel3().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}

	/**
	 * Return the ContentsPane1GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getContentsPane1GridLayout() {
		// A fresh grid of 7 rows and 1 column is created on every call; the local variable shadows
		// the field of the same name.
		java.awt.GridLayout ivjContentsPane1GridLayout = null;
		try {
			ivjContentsPane1GridLayout = new java.awt.GridLayout(7, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
		return ivjContentsPane1GridLayout;
	}

	/**
	 * Return the ContentsPane21 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getContentsPane21() {
		// Open dialog body: prompt label on top, header list in the center, confirm and cancel
		// buttons below.
		if (ivjContentsPane21 == null) {
			try {
				ivjContentsPane21 = new java.awt.Panel();
				ivjContentsPane21.setName("ContentsPane21");
				ivjContentsPane21.setLayout(new java.awt.BorderLayout());
				getContentsPane21().add(getChoice1(), "Center");
				getContentsPane21().add(getLabel11(), "North");
				getContentsPane21().add(getPanel11(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane21;
	}

	/**
	 * Return the ContentsPane211 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getContentsPane211() {
		// Select dialog body with the same layout as the open dialog, but holding the small-header
		// list.
		if (ivjContentsPane211 == null) {
			try {
				ivjContentsPane211 = new java.awt.Panel();
				ivjContentsPane211.setName("ContentsPane211");
				ivjContentsPane211.setLayout(new java.awt.BorderLayout());
				getContentsPane211().add(getChoice11(), "Center");
				getContentsPane211().add(getLabel111(), "North");
				getContentsPane211().add(getPanel111(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane211;
	}

	/**
	 * Return the deletest property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getdeletest() {
		// Popup item removing the selected small table; popupMenu re-enables it from
		// canDeleteSmallTable before each showing.
		if (ivjdeletest == null) {
			try {
				ivjdeletest = new java.awt.MenuItem();
				ivjdeletest.setLabel("删除表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjdeletest;
	}

	/**
	 * Return the editth property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem geteditth() {
		// Popup item opening the small-header editor for the selected node.
		if (ivjeditth == null) {
			try {
				ivjeditth = new java.awt.MenuItem();
				ivjeditth.setLabel("编辑表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjeditth;
	}

	/**
	 * Return the Label1 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel1() {
		// Fixed caption on the left of the status bar; the changing text goes into Label2.
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setAlignment(Label.CENTER);
				ivjLabel1.setText("状态行：");
				ivjLabel1.setBackground(new java.awt.Color(136, 186, 244));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Return the Label11 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel11() {
		// Initial prompt; createTheChoiceList replaces it with either the prompt or an error
		// before each showing.
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setAlignment(Label.CENTER);
				ivjLabel11.setText("打开哪个大表头？");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}

	/**
	 * Return the Label111 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel111() {
		if (ivjLabel111 == null) {
			try {
				ivjLabel111 = new java.awt.Label();
				ivjLabel111.setName("Label111");
				ivjLabel111.setAlignment(Label.CENTER);
				ivjLabel111.setText("选择哪个表头？");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel111;
	}

	/**
	 * Return the Label2 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel2() {
		// Status line, shared with the canvas through setMsg and written by the load, save, open
		// and reset-size methods.
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setText("");
				ivjLabel2.setBackground(java.awt.SystemColor.activeCaption);
				ivjLabel2.setForeground(java.awt.Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	/**
	 * Return the Label3 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setAlignment(Label.CENTER);
				ivjLabel3.setText("大表头名：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	/**
	 * Return the Label4 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setAlignment(Label.CENTER);
				ivjLabel4.setText("字体:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	/**
	 * Return the Label5 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new java.awt.Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setAlignment(Label.CENTER);
				ivjLabel5.setText("线的颜色：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}

	/**
	 * Return the Label6 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel6() {
		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new java.awt.Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setAlignment(Label.CENTER);
				ivjLabel6.setText("字体颜色：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}

	/**
	 * Return the Label7 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel7() {
		if (ivjLabel7 == null) {
			try {
				ivjLabel7 = new java.awt.Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setAlignment(Label.CENTER);
				ivjLabel7.setText("标题：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel7;
	}

	/**
	 * Return the Label8 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel8() {
		if (ivjLabel8 == null) {
			try {
				ivjLabel8 = new java.awt.Label();
				ivjLabel8.setName("Label8");
				ivjLabel8.setAlignment(Label.CENTER);
				ivjLabel8.setText("类型：");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel8;
	}

	/**
	 * Return the LargeTableHeaderCanvas1 property value.
	 * @return LargeTableHeaderCanvas
	 */
	private LargeTableHeaderCanvas getLargeTableHeaderCanvas1() {
		// Starts at 150 by 150 inside the scroll pane.
		if (ivjLargeTableHeaderCanvas1 == null) {
			try {
				ivjLargeTableHeaderCanvas1 = new LargeTableHeaderCanvas();
				ivjLargeTableHeaderCanvas1.setName("LargeTableHeaderCanvas1");
				ivjLargeTableHeaderCanvas1.setBackground(java.awt.SystemColor.text);
				ivjLargeTableHeaderCanvas1.setBounds(0, 0, 150, 150);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLargeTableHeaderCanvas1;
	}

	/**
	 * Return the LargeTableHeaderEditorMenuBar property value.
	 * @return java.awt.MenuBar
	 */
	private java.awt.MenuBar getLargeTableHeaderEditorMenuBar() {
		// The bar holds a single menu, Menu1.
		if (ivjLargeTableHeaderEditorMenuBar == null) {
			try {
				ivjLargeTableHeaderEditorMenuBar = new java.awt.MenuBar();
				ivjLargeTableHeaderEditorMenuBar.add(getMenu1());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLargeTableHeaderEditorMenuBar;
	}

	/**
	 * Return the linecolor property value.
	 * @return sun.beans.editors.ColorEditor
	 */
	private sun.beans.editors.ColorEditor getlinecolor() {
		// Bean property editor holding the line color; connEtoC3 casts its value to Color.
		if (ivjlinecolor == null) {
			try {
				ivjlinecolor = new sun.beans.editors.ColorEditor();
				ivjlinecolor.setName("linecolor");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlinecolor;
	}

	/**
	 * Set the attributes of the largetableheader in the attribute dialog and show it
	 */
	public void getLthAttr() {
		// Copies the current header's title, name, colors and type into the dialog fields, so the
		// dialog always opens with the stored values rather than the last unconfirmed edit; with
		// no header loaded the first getter call throws, connEtoC4 hands the error to
		// handleException, and the dialog does not open.
		getlthtitle().setText(getLargeTableHeaderCanvas1().getLargeTableHeader().getTitle());
		getlthname().setText(getLargeTableHeaderCanvas1().getLargeTableHeader().getName());
		getlinecolor().setValue(getLargeTableHeaderCanvas1().getLargeTableHeader().getLineColor());
		gettextcolor().setValue(getLargeTableHeaderCanvas1().getLargeTableHeader().getTextColor());
		// The int type is turned into text by appending it to an empty StringBuffer, e.g. 2
		// becomes "2"; setLthAttr parses it back with Integer.valueOf.
		getlthtype().setText(new StringBuffer().append(getLargeTableHeaderCanvas1().getLargeTableHeader().getType()).toString());
		// Opens over the frame's top-left corner instead of at the fixed bounds set in
		// getattrDialog.
		getattrDialog().setLocation(getLocation());
		getattrDialog().show();
	}

	/**
	 * Return the lthfont property value.
	 * @return java.awt.Choice
	 */
	private java.awt.Choice getlthfont() {
		if (ivjlthfont == null) {
			try {
				ivjlthfont = new java.awt.Choice();
				ivjlthfont.setName("lthfont");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlthfont;
	}

	/**
	 * Return the lthname property value.
	 * @return java.awt.TextField
	 */
	private java.awt.TextField getlthname() {
		if (ivjlthname == null) {
			try {
				ivjlthname = new java.awt.TextField();
				ivjlthname.setName("lthname");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlthname;
	}

	/**
	 * Return the lthtitle property value.
	 * @return java.awt.TextField
	 */
	private java.awt.TextField getlthtitle() {
		// Enter in this field fires an action event, which connEtoM14 turns into a focus move.
		if (ivjlthtitle == null) {
			try {
				ivjlthtitle = new java.awt.TextField();
				ivjlthtitle.setName("lthtitle");
				ivjlthtitle.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlthtitle;
	}

	/**
	 * Return the lthtype property value.
	 * @return java.awt.TextField
	 */
	private java.awt.TextField getlthtype() {
		// Holds the header type as decimal text; anything that Integer.valueOf cannot parse stops
		// setLthAttr partway.
		if (ivjlthtype == null) {
			try {
				ivjlthtype = new java.awt.TextField();
				ivjlthtype.setName("lthtype");
				ivjlthtype.setText("");
				ivjlthtype.setEditable(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlthtype;
	}

	/**
	 * Return the m_attr property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getm_attr() {
		// Menu item opening the attribute dialog for the current header.
		if (ivjm_attr == null) {
			try {
				ivjm_attr = new java.awt.MenuItem();
				ivjm_attr.setLabel("大表头属性");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_attr;
	}

	/**
	 * Return the m_new property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getm_new() {
		// Menu item starting a new header after the save prompt.
		if (ivjm_new == null) {
			try {
				ivjm_new = new java.awt.MenuItem();
				ivjm_new.setLabel("新建大表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_new;
	}

	/**
	 * Return the m_open property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getm_open() {
		// Menu item filling and showing the open dialog.
		if (ivjm_open == null) {
			try {
				ivjm_open = new java.awt.MenuItem();
				ivjm_open.setLabel("打开大表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_open;
	}

	/**
	 * Return the m_preview property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getm_preview() {
		// Menu item showing a preview of the current header.
		if (ivjm_preview == null) {
			try {
				ivjm_preview = new java.awt.MenuItem();
				ivjm_preview.setLabel("预览");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_preview;
	}

	/**
	 * Return the m_save property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getm_save() {
		// Menu item saving the current header with no prompt.
		if (ivjm_save == null) {
			try {
				ivjm_save = new java.awt.MenuItem();
				ivjm_save.setLabel("保存大表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm_save;
	}

	/**
	 * Return the Menu1 property value.
	 * @return java.awt.Menu
	 */
	private java.awt.Menu getMenu1() {
		// Menu order: new, open, save, separator, attributes, preview, two separators,
		// small-header editor, exit.
		if (ivjMenu1 == null) {
			try {
				ivjMenu1 = new java.awt.Menu();
				ivjMenu1.setLabel("大表头");
				ivjMenu1.add(getm_new());
				ivjMenu1.add(getm_open());
				ivjMenu1.add(getm_save());
				ivjMenu1.add(getMenuSeparator1());
				ivjMenu1.add(getm_attr());
				ivjMenu1.add(getm_preview());
				ivjMenu1.add(getMenuSeparator2());
				ivjMenu1.add(getMenuSeparator4());
				ivjMenu1.add(getthEditorInvoker());
				ivjMenu1.add(getMenuItem4());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenu1;
	}

	/**
	 * Return the MenuItem4 property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getMenuItem4() {
		// Exit item; actionPerformed hides the frame and then attempts the prompting dispose.
		if (ivjMenuItem4 == null) {
			try {
				ivjMenuItem4 = new java.awt.MenuItem();
				ivjMenuItem4.setLabel("退出");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuItem4;
	}

	/**
	 * Return the MenuSeparator1 property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getMenuSeparator1() {
		// A MenuItem labelled "-" is drawn by AWT as a separator line; the same holds for the
		// other separator getters.
		if (ivjMenuSeparator1 == null) {
			try {
				ivjMenuSeparator1 = new java.awt.MenuItem();
				ivjMenuSeparator1.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator1;
	}

	/**
	 * Return the MenuSeparator2 property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getMenuSeparator2() {
		if (ivjMenuSeparator2 == null) {
			try {
				ivjMenuSeparator2 = new java.awt.MenuItem();
				ivjMenuSeparator2.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator2;
	}

	/**
	 * Return the MenuSeparator3 property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getMenuSeparator3() {
		if (ivjMenuSeparator3 == null) {
			try {
				ivjMenuSeparator3 = new java.awt.MenuItem();
				ivjMenuSeparator3.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator3;
	}

	/**
	 * Return the MenuSeparator4 property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getMenuSeparator4() {
		if (ivjMenuSeparator4 == null) {
			try {
				ivjMenuSeparator4 = new java.awt.MenuItem();
				ivjMenuSeparator4.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator4;
	}

	/**
	 * Return the MenuSeparator5 property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getMenuSeparator5() {
		if (ivjMenuSeparator5 == null) {
			try {
				ivjMenuSeparator5 = new java.awt.MenuItem();
				ivjMenuSeparator5.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator5;
	}

	/**
	 * Return the msgd property value.
	 * @return MessageDialog
	 */
	private MessageDialog getmsgd() {
		// Message dialog owned by this frame; the save prompts switch on the int that showMessage
		// returns.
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
	 * Return the openDialog property value.
	 * @return java.awt.Dialog
	 */
	private java.awt.Dialog getopenDialog() {
		if (ivjopenDialog == null) {
			try {
				// Owned by this frame and modal, so createTheChoiceList blocks in show until a
				// button or the close box disposes it.
				ivjopenDialog = new java.awt.Dialog(this);
				ivjopenDialog.setName("openDialog");
				ivjopenDialog.setResizable(false);
				ivjopenDialog.setLayout(new java.awt.BorderLayout());
				ivjopenDialog.setBounds(752, 357, 291, 146);
				ivjopenDialog.setModal(true);
				ivjopenDialog.setTitle("打开大表头");
				getopenDialog().add(getContentsPane21(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjopenDialog;
	}

	/**
	 * Return the Panel1 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel1() {
		// Status bar: the fixed caption Label1 on the left and the message line Label2 filling the
		// rest.
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(new java.awt.BorderLayout());
				ivjPanel1.setBackground(new java.awt.Color(113, 110, 244));
				getPanel1().add(getLabel1(), "West");
				getPanel1().add(getLabel2(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	/**
	 * Return the Panel11 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel11() {
		// Confirm and cancel buttons of the open dialog, side by side in a one-row grid.
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new java.awt.Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(new java.awt.GridLayout());
				getPanel11().add(getButton11(), getButton11().getName());
				getPanel11().add(getButton21(), getButton21().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel11;
	}

	/**
	 * Return the Panel111 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel111() {
		// Confirm and cancel buttons of the select dialog.
		if (ivjPanel111 == null) {
			try {
				ivjPanel111 = new java.awt.Panel();
				ivjPanel111.setName("Panel111");
				ivjPanel111.setLayout(new java.awt.GridLayout());
				getPanel111().add(getButton111(), getButton111().getName());
				getPanel111().add(getButton211(), getButton211().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel111;
	}

	/**
	 * Return the Panel2 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel2() {
		// Label on the left and input in the center; Panel3 to Panel8 follow the same
		// label-plus-field pattern for the other attribute rows, except Panel3, which holds the
		// two buttons.
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(new java.awt.BorderLayout());
				getPanel2().add(getLabel3(), "West");
				getPanel2().add(getlthname(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}

	/**
	 * Return the Panel3 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel3() {
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new java.awt.Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(new java.awt.GridLayout());
				getPanel3().add(getButton1(), getButton1().getName());
				getPanel3().add(getButton2(), getButton2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}

	/**
	 * Return the Panel4 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new java.awt.Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(new java.awt.BorderLayout());
				getPanel4().add(gettextcolor(), "Center");
				getPanel4().add(getLabel6(), "West");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}

	/**
	 * Return the Panel5 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new java.awt.Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(new java.awt.BorderLayout());
				getPanel5().add(getlinecolor(), "Center");
				getPanel5().add(getLabel5(), "West");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel5;
	}

	/**
	 * Return the Panel6 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new java.awt.Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(new java.awt.BorderLayout());
				getPanel6().add(getlthfont(), "Center");
				getPanel6().add(getLabel4(), "West");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel6;
	}

	/**
	 * Return the Panel7 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel7() {
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new java.awt.Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(new java.awt.BorderLayout());
				getPanel7().add(getLabel7(), "West");
				getPanel7().add(getlthtitle(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7;
	}

	/**
	 * Return the Panel8 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getPanel8() {
		if (ivjPanel8 == null) {
			try {
				ivjPanel8 = new java.awt.Panel();
				ivjPanel8.setName("Panel8");
				ivjPanel8.setLayout(new java.awt.BorderLayout());
				getPanel8().add(getLabel8(), "West");
				getPanel8().add(getlthtype(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel8;
	}

	/**
	 * Return the PopupMenu1 property value.
	 * @return java.awt.PopupMenu
	 */
	private java.awt.PopupMenu getPopupMenu1() {
		// Canvas context menu: add, delete, separator, select, edit, separator, reset size;
		// popupMenu recomputes each item's enabled state before every showing.
		if (ivjPopupMenu1 == null) {
			try {
				ivjPopupMenu1 = new java.awt.PopupMenu();
				ivjPopupMenu1.add(getaddst());
				ivjPopupMenu1.add(getdeletest());
				ivjPopupMenu1.add(getMenuSeparator3());
				ivjPopupMenu1.add(getselectth());
				ivjPopupMenu1.add(geteditth());
				ivjPopupMenu1.add(getMenuSeparator5());
				ivjPopupMenu1.add(getsize_flag());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPopupMenu1;
	}

	/**
	 * Return the ScrollPane1 property value.
	 * @return java.awt.ScrollPane
	 */
	private java.awt.ScrollPane getScrollPane1() {
		// The canvas is the scroll pane's only child, so headers larger than the visible area can
		// be scrolled.
		if (ivjScrollPane1 == null) {
			try {
				ivjScrollPane1 = new java.awt.ScrollPane();
				ivjScrollPane1.setName("ScrollPane1");
				ivjScrollPane1.setBackground(java.awt.SystemColor.text);
				getScrollPane1().add(getLargeTableHeaderCanvas1(), getLargeTableHeaderCanvas1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPane1;
	}

	/**
	 * Return the selectDialog property value.
	 * @return java.awt.Dialog
	 */
	private java.awt.Dialog getselectDialog() {
		if (ivjselectDialog == null) {
			try {
				// Modal dialog owned by this frame; selectTh always moves it to (200, 200) on
				// screen before showing it.
				ivjselectDialog = new java.awt.Dialog(this);
				ivjselectDialog.setName("selectDialog");
				ivjselectDialog.setResizable(false);
				ivjselectDialog.setLayout(new java.awt.BorderLayout());
				ivjselectDialog.setBounds(377, 463, 291, 146);
				ivjselectDialog.setModal(true);
				ivjselectDialog.setTitle("选表头");
				getselectDialog().add(getContentsPane211(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjselectDialog;
	}

	/**
	 * Return the selectth property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getselectth() {
		// Popup item that fills and shows the select dialog for the selected node.
		if (ivjselectth == null) {
			try {
				ivjselectth = new java.awt.MenuItem();
				ivjselectth.setLabel("选表头");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjselectth;
	}

	/**
	 * Return the size_flag property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getsize_flag() {
		// Popup item resetting the selected node to the width and height stored for its thid.
		if (ivjsize_flag == null) {
			try {
				ivjsize_flag = new java.awt.MenuItem();
				ivjsize_flag.setLabel("表头设计时大小");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsize_flag;
	}

	/**
	 * Return the textcolor property value.
	 * @return sun.beans.editors.ColorEditor
	 */
	private sun.beans.editors.ColorEditor gettextcolor() {
		// Bean property editor holding the text color; connEtoC3 casts its value to Color.
		if (ivjtextcolor == null) {
			try {
				ivjtextcolor = new sun.beans.editors.ColorEditor();
				ivjtextcolor.setName("textcolor");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtextcolor;
	}

	/**
	 * Return the thEditorInvoker property value.
	 * @return java.awt.MenuItem
	 */
	private java.awt.MenuItem getthEditorInvoker() {
		// Unlike the other items this one gets its own listener, an OpenTableHeaderEditorAction
		// bound to this frame, so actionPerformed never sees its events.
		if (ivjthEditorInvoker == null) {
			try {
				ivjthEditorInvoker = new java.awt.MenuItem();
				ivjthEditorInvoker.setLabel("小表头编辑器");
				ivjthEditorInvoker.addActionListener(new OpenTableHeaderEditorAction(this, "TH invok"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjthEditorInvoker;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * add the chosen TableHeader to the LargeTableHeader
	 * @param ch Choice where to get the data dealed
	 */
	public void haveSelectTh(Choice ch) {
		// Returns at once when the last listing found no rows; otherwise the Choice index picks
		// the entry, e.g. index 2 copies names[2], ids[2], th_width[2] and th_height[2] into the
		// canvas's selected node before redrawing.
		if (ids.length == 0)
			return;
		getLargeTableHeaderCanvas1().getSelectedNode().setText(names[ch.getSelectedIndex()]);
		getLargeTableHeaderCanvas1().getSelectedNode().setThid(ids[ch.getSelectedIndex()]);
		getLargeTableHeaderCanvas1().getSelectedNode().setWidth(th_width[ch.getSelectedIndex()]);
		getLargeTableHeaderCanvas1().getSelectedNode().setHeight(th_height[ch.getSelectedIndex()]);
		getLargeTableHeaderCanvas1().reDraw();
	}

	/**
	 * Initialize connection
	 */
	public void initConnect() {
		// Requests the shared connection once at startup and discards the returned value.
		DBDeal.getConnection();
	}

	/**
	 * Registers the listeners and property connections.
	 * @exception java.lang.Exception if a connection cannot be set up
	 */
	private void initConnections() throws java.lang.Exception {
		// These registrations are what route events into actionPerformed, the mouse methods and
		// windowClosing; a widget left out here would have no effect when used.
		getLargeTableHeaderCanvas1().addMouseListener(this);
		this.addWindowListener(this);
		getdeletest().addActionListener(this);
		getButton2().addActionListener(this);
		getButton1().addActionListener(this);
		getm_attr().addActionListener(this);
		getm_open().addActionListener(this);
		getButton11().addActionListener(this);
		getm_save().addActionListener(this);
		getButton21().addActionListener(this);
		getselectth().addActionListener(this);
		getButton211().addActionListener(this);
		getButton111().addActionListener(this);
		getlthtitle().addActionListener(this);
		getlthname().addActionListener(this);
		getaddst().addActionListener(this);
		geteditth().addActionListener(this);
		getm_new().addActionListener(this);
		getm_preview().addActionListener(this);
		getsize_flag().addActionListener(this);
		getMenuItem4().addActionListener(this);
		// Dialog window listeners let windowClosing dispose each dialog from its close box.
		getattrDialog().addWindowListener(this);
		getselectDialog().addWindowListener(this);
		getopenDialog().addWindowListener(this);
		// Property links are made last, after the canvas already sits in the scroll pane.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * Initialize the largetableheadereditor class.
	 */
	private void initialize() {
		try {
			setName("LargeTableHeaderEditor");
			// The menu bar is installed before the content so the frame is complete before
			// initConnections wires it.
			setMenuBar(getLargeTableHeaderEditorMenuBar());
			setLayout(new java.awt.BorderLayout());
			setSize(350, 500);
			setTitle("大表头编辑器");
			add(getContentsPane(), "Center");
			initConnections();
			// The frame is then resized to the full screen width and the screen height minus 28
			// pixels, e.g. 1920 by 1052 on a 1920 by 1080 screen, replacing the 350 by 500 set
			// above.
			this.setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Outside the try, so the connection is requested even if building the UI threw.
		initConnect();
	}

	/**
	 * Return the value of the runFromMain flag
	 * @return boolean
	 */
	public boolean isRunFromMain() {
		return runFromMain;
	}

	/**
	 * stop the graphics.
	 */
	private void kill_graphics() {
		// Clears the canvas's lth field directly, dropping its reference to the header once the
		// frame has been disposed.
		getLargeTableHeaderCanvas1().lth = null;
	}

	/**
	 * create a new largetableheader
	 * @param l Label to show the information
	 */
	public void m_new_ActionPerformed(Label l) {
		// Prompt results differ from the open path: 0 proceeds without saving, 1 saves first and
		// reports on l, and every other result, -1 included, returns and keeps the current header.
		if (getLargeTableHeaderCanvas1().getLargeTableHeader() != null) {
			switch (getmsgd().showMessage(3, "保存当前的大表头吗？")) {
				case 0 :
					break;
				case 1 :
					this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					l.setText("存储数据...");
					if (getLargeTableHeaderCanvas1().getLargeTableHeader().saveToDatabase(DBDeal.getConnection()))
						l.setText("存储成功！");
					else
						l.setText("存储失败！");
					this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					break;
				default :
					return;
			}
			// Reached only for 0 or 1; a frame with no header skips the prompt and starts a new
			// one directly.
			getLargeTableHeaderCanvas1().newBigTable();
		} else
			getLargeTableHeaderCanvas1().newBigTable();
	}

	/**
	 * Preview the largetableheader
	 */
	public void m_preview_ActionPerformed() {
		// An empty canvas gets a one-button notice and no preview.
		if (getLargeTableHeaderCanvas1().getLargeTableHeader() == null) {
			getmsgd().showMessage(1, "当前大表头为空,不能预览！");
			return;
		}
		// 1 saves and falls through to the preview, 0 previews without saving, and any other
		// result does nothing; PreviewDialog receives only the header's thid, not the in-memory
		// header.
		switch (getmsgd().showMessage(3, "预览前最好保存数据,现在是否存盘预览？")) {
			case 1 :
				getLargeTableHeaderCanvas1().getLargeTableHeader().saveToDatabase(DBDeal.getConnection());
				// falls through to the preview
			case 0 :
				new PreviewDialog(this, getLargeTableHeaderCanvas1().getLargeTableHeader().getThid()).show();
				break;
			default :
		}
	}

	/**
	 * save the current largetableheader
	 * @param l Label to show the information
	 */
	public void m_save_ActionPerformed(Label l) {
		// The wait cursor covers the save call; its result picks the success or failure text on l.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		l.setText("开始存储数据...");
		if (getLargeTableHeaderCanvas1().getLargeTableHeader().saveToDatabase(DBDeal.getConnection()))
			l.setText("存储成功！");
		else
			l.setText("存储失败！");
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			LargeTableHeaderEditor aLargeTableHeaderEditor;
			// Uses the no-argument constructor, so no header is loaded at startup.
			aLargeTableHeaderEditor = new LargeTableHeaderEditor();
			// Set after construction and before showing, so closing the frame exits the JVM.
			aLargeTableHeaderEditor.setRunFromMain(true);
			aLargeTableHeaderEditor.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("异常发生在 java.awt.Frame 的 main() 方法中");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Invoked when the mouse has been clicked on a component.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {
	}

	/**
	 * Invoked when the mouse enters a component.
	 */
	public void mouseEntered(java.awt.event.MouseEvent e) {
	}

	/**
	 * Invoked when the mouse exits a component.
	 */
	public void mouseExited(java.awt.event.MouseEvent e) {
	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(java.awt.event.MouseEvent e) {
		// Press and release are both forwarded because platforms differ on which of the two
		// reports isPopupTrigger.
		if (e.getSource() == getLargeTableHeaderCanvas1())
			connEtoC2(e);
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(java.awt.event.MouseEvent e) {
		// Same forwarding as mousePressed; popupMenu ignores the event unless it is the popup
		// trigger.
		if (e.getSource() == getLargeTableHeaderCanvas1())
			connEtoC2(e);
	}

	/**
	 * open the chosen LargeTableHeader
	 * @param ch Choice where to get the data dealed
	 * @param l Label to show the information
	 */
	public void openLth(Choice ch, Label l) {
		// ids must hold the large-header ids written by createTheChoiceList for this dialog; an
		// empty list returns without any message.
		if (ids.length == 0)
			return;
		l.setText("开始读取数据...");
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The Choice index maps straight into ids, e.g. the third item opens the header whose id
		// is ids[2].
		LargeTableHeader t = LargeTableHeader.openFromDatabase(DBDeal.getConnection(), ids[ch.getSelectedIndex()]);
		// A null result leaves the current header on the canvas untouched.
		if (t == null) {
			l.setText("读取数据失败！");
		} else {
			l.setText("读取数据成功！");
			getLargeTableHeaderCanvas1().setLargeTableHeader(t);
			getLargeTableHeaderCanvas1().reDraw();
		}
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Invoked when the mouse has been released on a component. popup menu
	 */
	public void popupMenu(MouseEvent e, PopupMenu p) {
		if (e.isPopupTrigger()) {
			// Each item's enabled state is recomputed from the canvas before every showing; the
			// reset-size item uses the same test as the edit item.
			getaddst().setEnabled(getLargeTableHeaderCanvas1().canAddSmallTable());
			getdeletest().setEnabled(getLargeTableHeaderCanvas1().canDeleteSmallTable());
			getselectth().setEnabled(getLargeTableHeaderCanvas1().canSelectSmallTable());
			geteditth().setEnabled(getLargeTableHeaderCanvas1().canEditSmallTable());
			getsize_flag().setEnabled(getLargeTableHeaderCanvas1().canEditSmallTable());
			p.show(getLargeTableHeaderCanvas1(), e.getX(), e.getY());
			// Coordinates are rounded down to a 10-pixel grid by integer division, e.g. (57, 123)
			// becomes (50, 120).
			mousex = (e.getX() / 10)*10;
			mousey = (e.getY() / 10)*10;
		}
	}

	/**
	 * fill the choice with the stored TableHeaders and show the select dialog
	 * @param msg Label to show message
	 * @param ch Choice to fill with the TableHeaders
	 */
	public void selectTh(Label msg, Choice ch) {
		// Uses the same two-query pattern as createTheChoiceList on the small-header table, and
		// also fills names, th_width and th_height so the four arrays share indices with the
		// Choice items.
		int num = 0;
		boolean status = true;
		ch.removeAll();
		Connection con = DBDeal.getConnection();
		try {
			if (con != null) {
				con.setAutoCommit(false);
				Statement sqlStatement = con.createStatement();
				String sql = new StringBuffer("select count(*) from ").append(Table.p_th).toString();
				ResultSet resultSet = sqlStatement.executeQuery(sql);
				while (resultSet.next())
					num = resultSet.getInt(1);
				// All four arrays are sized from the same count, keeping them the same length as
				// each other.
				ids = new int[num];
				names = new String[num];
				th_width = new int[num];
				th_height = new int[num];
				sql = new StringBuffer("select thid,name,width,height from ").append(Table.p_th).append(" order by thid").toString();
				resultSet = sqlStatement.executeQuery(sql);
				int no = 0;
				while (resultSet.next()) {
					String temp_name = resultSet.getString("name");
					temp_name = (temp_name == null) ? "" : temp_name.trim();
					// The id, size and name of a row are stored at the same index no, which is
					// also the position of the Choice item added below.
					ids[no] = resultSet.getInt("thid");
					th_width[no] = resultSet.getInt("width");
					th_height[no] = resultSet.getInt("height");
					names[no] = temp_name;
					ch.addItem(new StringBuffer(String.valueOf(ids[no])).append("     ").append(temp_name).toString());
					no++;
				}
				resultSet.close();
				sqlStatement.close();
				con.commit();
			} else
				status = false;
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			status = false;
		} finally {
			try {
				// As in createTheChoiceList, the rollback ends the transaction on both the success
				// and the failure path.
				if (con != null)
					con.rollback();
			} catch (SQLException e) {
				System.out.println("rollback failed on LargeTableHeader.openFormDatabase!");
			}
		}
		if (!status) {
			msg.setText("读取数据库有错！");
		} else {
			msg.setText("选择哪个表头？");
		}
		// Unlike the open dialog, this one is placed at a fixed screen position rather than at the
		// frame's location.
		getselectDialog().setLocation(200, 200);
		// Modal, so this call blocks until Button111, Button211 or the close box disposes the
		// dialog.
		getselectDialog().show();
	}

	/**
	 * Set the attributes of largetableheader
	 * @param tc Color to replace the one of textcolor from LargeTableHeader
	 * @param lc Color to replace the one of linecolor from LargeTableHeader
	 */
	public void setLthAttr(java.awt.Color tc, java.awt.Color lc) {
		// Fields are applied in the order title, name, type, colors; type text that is not a
		// decimal int makes Integer.valueOf throw after title and name are already set, connEtoC3
		// hands the error to handleException, and the colors, changed flag and repaint are
		// skipped.
		getLargeTableHeaderCanvas1().getLargeTableHeader().setTitle(getlthtitle().getText());
		getLargeTableHeaderCanvas1().getLargeTableHeader().setName(getlthname().getText());
		getLargeTableHeaderCanvas1().getLargeTableHeader().setType(Integer.valueOf(getlthtype().getText()).intValue());
		getLargeTableHeaderCanvas1().getLargeTableHeader().setTextColor(tc);
		getLargeTableHeaderCanvas1().getLargeTableHeader().setLineColor(lc);
		// changed marks the canvas header as modified; repaint then redraws it with the new
		// colors.
		getLargeTableHeaderCanvas1().changed = true;
		getLargeTableHeaderCanvas1().repaint();
	}

	/**
	 * Sets the value of the runFromMain flag
	 * @param newRunFromMain The new value of the runFromMain flag
	 */
	public void setRunFromMain(boolean newRunFromMain) {
		runFromMain = newRunFromMain;
	}

	/**
	 * reset the selected smalltable to its stored size
	 * @param msg Label to show message
	 */
	public void size_flag_ActionPerformed(Label msg) {
		// Reloads the selected node's stored width and height by its thid; unlike the listing
		// methods it leaves auto-commit as it is and has no rollback.
		boolean status = true;
		int w = 0;
		int h = 0;
		Connection con = DBDeal.getConnection();
		try {
			if (con != null) {
				Statement sqlStatement = con.createStatement();
				// The node's thid is appended as a number into the SQL text.
				String sql = new StringBuffer("select width,height from ").append(Table.p_th).append(" where thid=").append(getLargeTableHeaderCanvas1().getSelectedNode().getThid()).toString();
				ResultSet resultSet = sqlStatement.executeQuery(sql);
				// When several rows match, the last one wins; when none match, or no connection
				// came back, w and h stay 0 and the node is resized to 0 by 0.
				while (resultSet.next()) {
					w = resultSet.getInt("width");
					h = resultSet.getInt("height");
				}
				resultSet.close();
				sqlStatement.close();
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			status = false;
		}
		if (!status) {
			msg.setText("读取数据库有错！");
		} else {
			// Only a query exception blocks the resize; any other outcome writes w and h into the
			// node.
			getLargeTableHeaderCanvas1().getSelectedNode().setWidth(w);
			getLargeTableHeaderCanvas1().getSelectedNode().setHeight(h);
			getLargeTableHeaderCanvas1().changed = true;
			getLargeTableHeaderCanvas1().repaint();
		}
	}

	/**
	 * Invoked when a Window is activated.
	 */
	public void windowActivated(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window has been closed.
	 */
	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when the user attempts to close the window
	 * from the window's system menu.  If the program does not
	 * explicitly hide or dispose the window while processing
	 * this event, the window close operation will be cancelled.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		// For the frame, connEtoM5 runs the prompting dispose first and connEtoC12 then clears the
		// canvas header only if that dispose went through; each dialog is simply disposed.
		if (e.getSource() == this)
			connEtoM5(e);
		if (e.getSource() == this)
			connEtoC12(e);
		if (e.getSource() == getattrDialog())
			connEtoM6(e);
		if (e.getSource() == getselectDialog())
			connEtoM7(e);
		if (e.getSource() == getopenDialog())
			connEtoM8(e);
	}

	/**
	 * Invoked when a Window is de-activated.
	 */
	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window is changed from a minimized
	 * to a normal state.
	 */
	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window is changed from a normal to a
	 * minimized state. For many platforms, a minimized window
	 * is displayed as the icon specified in the window's
	 * iconImage property.
	 * @see java.awt.Frame#setIconImage
	 */
	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked the first time a window is made visible.
	 */
	public void windowOpened(java.awt.event.WindowEvent e) {
		// AWT fires windowOpened once, the first time the frame is made visible, and that is when
		// the popup is attached to the canvas.
		if (e.getSource() == this)
			connEtoM10(e);
	}
}
