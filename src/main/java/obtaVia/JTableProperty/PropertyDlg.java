/*
 * Abstract modal Swing dialog for editing a property: subclasses fill the centre panel and decide
 * whether input is accepted, while this class adds OK and Cancel buttons. Callers must call init()
 * before showing the dialog. OK closes it only when updateProperty() succeeds; Cancel or closing
 * the window records cancel. Afterwards callers read getOption() and getValue().
 */
package obtaVia.JTableProperty;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

public abstract class PropertyDlg extends JDialog {

	/** 返回值 */
	protected Object value = null;

	/** 按钮标记 */
	private int option = JOptionPane.CANCEL_OPTION;

	/** OK按钮 */
	private JButton btnOk;

	/** 取消按钮 */
	private JButton btnCancel;

	protected JPanel propertyPane = new JPanel();

	/**
	 * 构造方法
	 * 
	 * @param owner
	 *            所依赖的父窗体
	 * @param title
	 *            对话框标题
	 */
	public PropertyDlg(Frame owner, String title) {
		super(owner, title, true);
	}

	/**
	 * Builds the subclass panel first, then the button row, and must run before the dialog is
	 * shown or it appears empty.
	 */
	public final void init() {
		initPropertyPane();
		initBtnPane();

		getContentPane().add(propertyPane, BorderLayout.CENTER);

		// Closing by the window frame counts as a cancel, so getOption() stays CANCEL_OPTION.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				btnCancelClicked();
			}
		});
	}

	protected abstract void initPropertyPane();

	/**
	 * 更新属性
	 * 
	 * @return boolean 成功更新属性返回true，否则false
	 */
	protected abstract boolean updateProperty();

	protected abstract void setValue(Object value);

	private void initBtnPane() {
		// Button labels come from the look and feel's option pane texts.
		btnOk = new JButton((String) UIManager.get("OptionPane.okButtonText"));
		btnCancel = new JButton((String) UIManager
				.get("OptionPane.cancelButtonText"));

		JPanel btnPane = new JPanel(new FlowLayout());
		btnPane.add(btnOk);
		btnPane.add(btnCancel);

		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOkClicked();
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancelClicked();
			}
		});

		getContentPane().add(btnPane, BorderLayout.SOUTH);
	}

	/** OK按钮单击事件 */
	private void btnOkClicked() {
		// When updateProperty() returns false, the dialog stays open for correction.
		if (updateProperty()) {
			option = JOptionPane.OK_OPTION;
			dispose();
		}
	}

	/** 取消按钮单击事件 */
	final void btnCancelClicked() {
		option = JOptionPane.CANCEL_OPTION;
		dispose();
	}

	public int getOption() {
		return option;
	}

	public Object getValue() {
		return value;
	}

}
