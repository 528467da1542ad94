/*
 * Shows a modal AWT message box with up to three buttons and reports which one the user picked.
 * initialize builds the layout through lazy getters, each of which creates its component once and
 * caches it in a field, then registers the dialog as the listener for its own buttons and window.
 * showMessage sets the text, chooses which buttons show, and blocks in setVisible(true) while the
 * dialog is modal. A button or window-close handler stores a code in message_result and hides the
 * dialog, which lets showMessage return that code. Every handler runs inside a try that passes any
 * Throwable to handleException.
 */
package tableEditor.Editor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

/**
 * 消息对话框类.
 * 使用方法:
 * MessageDialog  messdialog=new   MessageDialog(new   Frame());
 * messdialog.showMessage(3,"信息内容");
 * btnnum  1  显示一个按钮
 *         2 显示两个按钮
 *         3 显示三个按钮
 */
public class MessageDialog extends Dialog implements ActionListener, WindowListener {
	private static final long serialVersionUID = 1L;
	//记录用户点击那个按钮 0-点击否,-1 点击cancel 按钮，1 点击了yes按钮
	private int message_result;
	private Panel ivjContentsPane = null;
	private Panel ivjPanel1 = null;
	private Button ivjcancel_btn = null;
	private Label ivjmessage = null;
	private Button ivjno_btn = null;
	private Button ivjyes_btn = null;

	/**
	 * Keeps every default from initialize: modal, fixed size and the preset title.
	 */
	public MessageDialog(Frame owner) {
		super(owner);
		initialize();
	}

	public MessageDialog(Frame parent, String title) {
		super(parent, title);
		initialize();
		// initialize overwrites the title with its default, so the caller's title is applied again
		// afterwards.
		setTitle(title);
	}

	public MessageDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		initialize();
		setTitle(title);
		// This is applied again because initialize forces modal to true; with false, showMessage
		// returns before the user has picked a button.
		setModal(modal);
	}

	public MessageDialog(Frame parent, boolean modal) {
		super(parent, modal);
		initialize();
		// This undoes the modal setting that initialize forces, so the caller's flag takes effect.
		setModal(modal);
	}

	/**
	 * Matches the event source by identity against the cached buttons; the lazy getters return the
	 * same instances that initConnections registered.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getyes_btn()) {
			connEtoC3(e);
		}
		if (e.getSource() == getno_btn()) {
			connEtoC4(e);
		}
		if (e.getSource() == getcancel_btn()) {
			connEtoC5(e);
		}
	}

	/**
	 * Records -1 and hides the dialog, which ends the modal wait inside showMessage.
	 */
	private void cancel_btn_ActionPerformed() {
		this.message_result=-1;
		setVisible(false);
		return;
	}

	/**
	 * connEtoC1: (MessageDialog.window.windowClosing(java.awt.event.WindowEvent
	 * inArg
	 * 1) --> MessageDialog.dispose()V)
	 * 
	 * @param arg1
	 *            java.awt.event.WindowEvent
	 */
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		try {
			
			// Disposes the dialog on a window close; connEtoC2 then still runs and records -1.
			this.dispose();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (MessageDialog.window.windowClosing(java.awt.event.WindowEvent
	 * inArg
	 * 1) --> MessageDialog.messageDialog_WindowClosing()V)
	 * 
	 * @param arg1
	 *            java.awt.event.WindowEvent
	 */
	private void connEtoC2(java.awt.event.WindowEvent arg1) {
		try {
			
			this.messageDialog_WindowClosing();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (yes_btn.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> MessageDialog.yes_btn_ActionPerformed()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			
			this.yes_btn_ActionPerformed();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (no_btn.action.actionPerformed(java.awt.event.ActionEvent
	 * inArg
	 * 1) --> MessageDialog.no_btn_ActionPerformed()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			
			this.no_btn_ActionPerformed();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (cancel_btn.action.actionPerformed(java.awt.event.ActionEvent
	 * inArg
	 * 1) --> MessageDialog.cancel_btn_ActionPerformed()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			
			this.cancel_btn_ActionPerformed();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the cancel_btn property value.
	 * 
	 * @return Button
	 */
	private Button getcancel_btn() {
		if (ivjcancel_btn == null) {
			try {
				ivjcancel_btn = new Button();
				ivjcancel_btn.setName("cancel_btn");
				ivjcancel_btn.setLabel("\u53d6\u6d88");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjcancel_btn;
	}

	/**
	 * Return the ContentsPane property value.
	 * 
	 * @return Panel
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new BorderLayout());
				// The field is already assigned, so this nested getter call returns the new panel
				// instead of recursing. The buttons sit in the south strip and the message label
				// fills the centre.
				getContentsPane().add(getPanel1(), "South");
				getContentsPane().add(getmessage(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Return the message property value.
	 * 
	 * @return Label
	 */
	private Label getmessage() {
		if (ivjmessage == null) {
			try {
				ivjmessage = new Label();
				ivjmessage.setName("message");
				// Centred and blank until showMessage supplies the text.
				ivjmessage.setAlignment(Label.CENTER);
				ivjmessage.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmessage;
	}

	/**
	 * Return the no_btn property value.
	 * 
	 * @return Button
	 */
	private Button getno_btn() {
		if (ivjno_btn == null) {
			try {
				ivjno_btn = new Button();
				ivjno_btn.setName("no_btn");
				ivjno_btn.setLabel("\u5426");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjno_btn;
	}

	/**
	 * Return the Panel1 property value.
	 * 
	 * @return Panel
	 */
	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(new GridBagLayout());

				// The three buttons share row 1 in columns 1 to 3 with equal weights, so extra
				// width is split evenly among them. The insets give 5 pixels above and below each
				// button and 20 on each side.
				java.awt.GridBagConstraints constraintsyes_btn = new java.awt.GridBagConstraints();
				constraintsyes_btn.gridx = 1;
				constraintsyes_btn.gridy = 1;
				constraintsyes_btn.fill = GridBagConstraints.BOTH;
				constraintsyes_btn.weightx = 1.0;
				constraintsyes_btn.weighty = 1.0;
				constraintsyes_btn.insets = new java.awt.Insets(5, 20, 5, 20);
				// As in getContentsPane, ivjPanel1 is already set, so getPanel1() returns it here
				// without building it again.
				getPanel1().add(getyes_btn(), constraintsyes_btn);

				java.awt.GridBagConstraints constraintsno_btn = new java.awt.GridBagConstraints();
				constraintsno_btn.gridx = 2;
				constraintsno_btn.gridy = 1;
				constraintsno_btn.fill = GridBagConstraints.BOTH;
				constraintsno_btn.weightx = 1.0;
				constraintsno_btn.weighty = 1.0;
				constraintsno_btn.insets = new java.awt.Insets(5, 20, 5, 20);
				getPanel1().add(getno_btn(), constraintsno_btn);

				java.awt.GridBagConstraints constraintscancel_btn = new java.awt.GridBagConstraints();
				constraintscancel_btn.gridx = 3;
				constraintscancel_btn.gridy = 1;
				constraintscancel_btn.fill = GridBagConstraints.BOTH;
				constraintscancel_btn.weightx = 1.0;
				constraintscancel_btn.weighty = 1.0;
				constraintscancel_btn.insets = new java.awt.Insets(5, 20, 5, 20);
				getPanel1().add(getcancel_btn(), constraintscancel_btn);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	/**
	 * Return the yes_btn property value.
	 * 
	 * @return Button
	 */
	private Button getyes_btn() {
		if (ivjyes_btn == null) {
			try {
				ivjyes_btn = new Button();
				ivjyes_btn.setName("yes_btn");
				ivjyes_btn.setLabel("\u662f");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjyes_btn;
	}

	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// The dialog is the only listener registered on its window and on all three buttons;
		// actionPerformed and windowClosing dispatch on the event source.
		this.addWindowListener(this);
		this.getyes_btn().addActionListener(this);
		this.getno_btn().addActionListener(this);
		this.getcancel_btn().addActionListener(this);
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			setName("MessageDialog");
			setTitle("\u6d88\u606f\u6846");
			setLayout(new BorderLayout());
			// The size is fixed at 301 by 154 pixels and the dialog cannot be resized. It is modal
			// by default so that showMessage can block.
			setSize(301, 154);
			setModal(true);
			setResizable(false);
			// Building the content pane here creates every component through the lazy getters
			// before initConnections attaches the listeners.
			add(getContentsPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * 单独显示对话框.
	 */
	public static void main(java.lang.String[] args) {
		try {
			MessageDialog aMessageDialog;
			aMessageDialog = new MessageDialog(new java.awt.Frame());
			aMessageDialog.setModal(true);
			try {
				// Attaches a window-closer class looked up by name if it is available; if it
				// cannot be loaded or built, the empty catch ignores the failure and the dialog is
				// still shown.
				Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { java.awt.Window.class };
				Object[] parms = { aMessageDialog };
				Constructor aCtor = aCloserClass
						.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (Throwable exc) {
			}
			aMessageDialog.setVisible(true);
		} catch (Throwable exception) {
			// Any other failure while building or showing the dialog is reported on the error
			// stream, with the stack trace on standard output.
			System.err.println(
					"\u5f02\u5e38\u53d1\u751f\u5728 java.awt.Dialog \u7684 main() \u65b9\u6cd5\u4e2d");
			exception.printStackTrace(System.out);
		}
	}

	private void messageDialog_WindowClosing() {

		// Closing the window counts the same as cancel, so the caller gets -1.
		this.message_result=-1;
		this.setVisible(false);
		return;
	}

	private void no_btn_ActionPerformed() {

		// "No" records 0, then hiding the dialog returns control to showMessage.
		this.message_result=0;
		this.setVisible(false);
		return;
	}

	/**
	 * btnnum	1,n,表示只显示一个确定按钮
	 *          2,2yc  表示显示是,否  两个按钮.
	 *          3,3yc  表示显示三个按钮,是，否，取消 
	 */
	public int showMessage(int btnnum, String str) {

		// All three buttons are first made visible and given their default labels, so changes made
		// by a previous call do not carry over.
		this.getmessage().setText(str);
		this.getyes_btn().setVisible(true);
		this.getyes_btn().setLabel("\u662f");
		this.getno_btn().setVisible(true);
		this.getno_btn().setLabel("\u5426");
		this.getcancel_btn().setVisible(true);
		this.getcancel_btn().setLabel("\u53d6\u6d88");
		// For example, showMessage(2, text) hides only cancel, so a click on no returns 0 and
		// closing the window returns -1. btnnum 1 relabels yes and hides the other two, while 3 or
		// any other value shows all three buttons.
		switch (btnnum){
			case 1:
				{
					this.getyes_btn().setLabel("\u786e\u5b9a");				
					this.getno_btn().setVisible(false);				
					this.getcancel_btn().setVisible(false);
					break;
				}
			case 2:
				{
					this.getcancel_btn().setVisible(false);				
					break;
				}
			default:
				break;
		}
		// While modal, this blocks until a handler hides the dialog, and the field then holds this
		// call's choice.
		setVisible(true);		
		return this.message_result;
		
	}

	public void windowActivated(java.awt.event.WindowEvent windowEvent) {
		return;
	}

	public void windowClosed(java.awt.event.WindowEvent windowEvent) {

		
		return;
	}

	public void windowClosing(WindowEvent windowEvent) {
		// Both steps run for a close on this dialog: it is disposed first, then -1 is recorded and
		// the dialog is hidden.
		if (windowEvent.getSource() == this) {
			connEtoC1(windowEvent);
		}
		if (windowEvent.getSource() == this) {
			connEtoC2(windowEvent);
		}
	}

	public void windowDeactivated(java.awt.event.WindowEvent windowEvent) {
		return;
	}

	public void windowDeiconified(java.awt.event.WindowEvent windowEvent) {
		return;
	}

	public void windowIconified(java.awt.event.WindowEvent windowEvent) {
		return;
	}

	public void windowOpened(java.awt.event.WindowEvent windowEvent) {
		return;
	}

	private void yes_btn_ActionPerformed() {

		// "Yes", or the single relabelled button in one-button mode, records 1.
		this.message_result=1;
		this.setVisible(false);
		return;
	}
}
