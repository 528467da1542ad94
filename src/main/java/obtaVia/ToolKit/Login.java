/*
 * Shows an undecorated window holding a logo image. Calling login() runs the optional Initialize
 * callback on one new thread, while a second thread polls isInitialized once per second and hides
 * the window when the flag turns true. The flag changes only through setInitialized, so a caller
 * must report completion for the window to close.
 */
package obtaVia.ToolKit;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class Login extends JWindow {

	private static final long serialVersionUID = 3450754449318142704L;

	private JPanel jContentPane = null;

	private JLabel jLabel = null;

	boolean isInitialized = false;

	Initialize init = null;

	/**
	 * This is the default constructor
	 */
	public Login() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(505, 353);
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once and cached, so repeated calls return the same panel.
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setText("");
			// The leading slash makes the image path absolute on the classpath.
			jLabel.setIcon(new ImageIcon(getClass().getResource("/images/logo.gif")));
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBackground(new Color(242, 250, 255));
			jContentPane.add(jLabel, java.awt.BorderLayout.CENTER);
		}
		return jContentPane;
	}

	public void setInitialized(boolean isInitialized) {
		this.isInitialized = isInitialized;
	}

	public void setInitialize(Initialize init) {
		this.init = init;
	}

	public void login() {
		// Running init off the calling thread lets login() return at once.
		new Thread() {
			public void run() {
				if(init != null) {
					init.init();
				}
			}
		}.start();

		// Hide the splash window once initialization has been reported as finished
		new Thread() {
			public void run() {
				while (true) {
					if (isInitialized) {
						setVisible(false);
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}
}
