/*
 * Modal dialog that collects a JDBC driver class, URL, user name and password and opens a
 * connection when OK is pressed. Each part of the form is built once by lazy getters, reached from
 * initialize through getJContentPane. Since the dialog is modal, a caller's setVisible(true)
 * blocks until OK or Cancel hides it, and the caller can then read getConnection. setParameter can
 * prefill the URL and user name before the dialog is shown.
 */
package obtaVia.Swing;

import obtaVia.ToolKit.CommonTools;
import obtaVia.ToolKit.DBConnect;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class DbConfigDia extends JDialog {

	private JPanel jContentPane = null;

	private JPanel jPanel = null;

	private JPanel jPanel1 = null;

	private JButton jBtn_ok = null;

	private JButton jBtn_cancel = null;

	private JTextField jTextField_driver = null;

	private JTextField jTextField_url = null;

	private JTextField jTextField_name = null;

	private JTextField jTextField_password = null;

	/**
	 * Stays null until OK is pressed; Cancel does not reset it, so a connection from an earlier OK
	 * is still returned.
	 */
	private Connection conn = null;

	/**
	 * @param owner
	 */
	public DbConfigDia(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(376, 264);
		this.setTitle("数据库配置");
		this.setContentPane(getJContentPane());
		// Modal, so the code that shows the dialog waits until it is hidden.
		this.setModal(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Each getter builds its component on the first call and returns the same one afterwards,
		// so calling it again adds no second copy.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel(), BorderLayout.CENTER);
			jContentPane.add(getJPanel1(), BorderLayout.SOUTH);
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
			// Uses the default FlowLayout; at 250 pixels wide, the four fields wrap one per row in
			// this 376-pixel dialog.
			jPanel = new JPanel();
			jPanel.add(getJTextField_driver(), null);
			jPanel.add(getJTextField_url(), null);
			jPanel.add(getJTextField_name(), null);
			jPanel.add(getJTextField_pwd(), null);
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
			jPanel1.add(getJBtn_ok(), null);
			jPanel1.add(getJBtn_cancel(), null);
		}
		return jPanel1;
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
			jBtn_ok.setPreferredSize(new Dimension(58, 26));
			jBtn_ok.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_ok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					actionOk();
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
			jBtn_cancel.setPreferredSize(new Dimension(58, 26));
			jBtn_cancel.setFont(new Font("Dialog", Font.PLAIN, 12));
			jBtn_cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel only hides the dialog, leaving the fields and any earlier connection
					// as they were.
					setVisible(false);
				}
			});
		}
		return jBtn_cancel;
	}

	/**
	 * This method initializes jTextField_driver
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_driver() {
		if (jTextField_driver == null) {
			jTextField_driver = new JTextField();
			jTextField_driver.setPreferredSize(new Dimension(250, 38));
			// Default driver class, which the user may edit.
			jTextField_driver.setText("oracle.jdbc.driver.OracleDriver");
			jTextField_driver.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "数据库驱动类型", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.black));
		}
		return jTextField_driver;
	}

	/**
	 * This method initializes jTextField_url
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_url() {
		if (jTextField_url == null) {
			jTextField_url = new JTextField();
			jTextField_url.setPreferredSize(new Dimension(250, 38));
			// Default thin-driver URL, which setParameter can replace.
			jTextField_url.setText("jdbc:oracle:thin:@127.0.0.1:1521:orcl9i");
			jTextField_url.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "数据库url地址", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.black));
		}
		return jTextField_url;
	}

	/**
	 * This method initializes jTextField_name
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_name() {
		if (jTextField_name == null) {
			jTextField_name = new JTextField();
			jTextField_name.setPreferredSize(new Dimension(250, 38));
			jTextField_name.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "数据库用户名", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.black));
		}
		return jTextField_name;
	}

	/**
	 * This method initializes jTextField_password
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_pwd() {
		if (jTextField_password == null) {
			jTextField_password = new JTextField();
			jTextField_password.setPreferredSize(new Dimension(250, 38));
			jTextField_password.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "数据库用户密码",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.PLAIN, 12), Color.black));
		}
		return jTextField_password;
	}

	/**
	 * Both values are trimmed before display; the driver and password fields are left as they are.
	 */
	public void setParameter(String url, String name) {
		getJTextField_url().setText(CommonTools.trim(url));
		getJTextField_name().setText(CommonTools.trim(name));
	}

	/**
	 * All four inputs are trimmed before use. conn is set to whatever DBConnect.getConnection
	 * returns, and the dialog hides either way, so callers must check the result.
	 */
	private void actionOk() {
		String driver = CommonTools.trim(getJTextField_driver().getText());
		String url = CommonTools.trim(getJTextField_url().getText());
		String name = CommonTools.trim(getJTextField_name().getText());
		String pwd = CommonTools.trim(getJTextField_pwd().getText());
		DBConnect dbConn = new DBConnect(url, driver, name, pwd);
		conn = dbConn.getConnection();
		this.setVisible(false);
	}

	public Connection getConnection() {
		return this.conn;
	}
}
