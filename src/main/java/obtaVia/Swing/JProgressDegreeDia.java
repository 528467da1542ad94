/*
 * Shows an undecorated window that works as a busy indicator, with a title, an info line, a
 * waiting icon, a logo, a title-bar image and a progress bar. Each constructor picks the owner and
 * then calls initialize, which sizes the window, builds the content pane once and centres the
 * window on screen. While the window is shown, callers use the public getters to change the
 * progress bar and the two labels.
 */
package obtaVia.Swing;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * 用于出现在严格需要获取数据，对应后续是循环体里的第几个，用此方法进行提示
 */
public class JProgressDegreeDia extends JWindow {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JProgressBar jProgressBar = null;
	private JLabel jLabel_Info = null;
	private JLabel jLabel_Title = null;
	private JLabel jLabel = null;
	private JLabel jLabel_bar = null;
	private JLabel jLabel_logo = null;

	/**
	 * 内部调用的父窗口为frame，有可能样式不对
	 */
	public JProgressDegreeDia(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * 构造使用owner为对话框的框架
	 * 窗口应该总是有对话框owner而不是非模式对话框。owner可以为null，使用Java的看不见的窗口作为潜在的所有者。
	 */
	public JProgressDegreeDia(Dialog owner) {
		super(owner);
		initialize();
	}

	/**
	 * 内部调用的父窗口为frame，有可能样式不对
	 */
	public JProgressDegreeDia() {
		initialize();
	}


	/**  
	 * This method initializes this  
	 */
	private void initialize() {
		// The width matches the pane layout: the 422-pixel title bar placed at x=1 fills the space
		// inside the 1-pixel border on each side (1 + 422 + 1 = 424).
		this.setSize(424, 123);
		this.setContentPane(getJContentPane());
		// 显示在中心位置
		this.setLocationRelativeTo(null);
	}

	/**  
	 * This method initializes jContentPane  
	 * @return javax.swing.JPanel  
	 */
	private JPanel getJContentPane() {
		// The pane is built only on the first call, so later calls return the same panel and add
		// no duplicate components.
		if (jContentPane == null) {

			jLabel_logo = new JLabel();
			jLabel_logo.setIcon(new ImageIcon(getClass().getResource("/images/coffeecup.png")));
			jLabel_logo.setPreferredSize(new java.awt.Dimension(35,35));
			jLabel_logo.setBounds(new Rectangle(5, 7, 40, 40));
			jLabel_logo.setText("l");

			jLabel_bar = new JLabel();
			jLabel_bar.setBounds(new Rectangle(1, 1, 422, 8));
			jLabel_bar.setIcon(new ImageIcon(getClass().getResource("/images/titleBar.png")));
			jLabel_bar.setText("");

			jLabel = new JLabel();
			ImageIcon mouseImage = null;
			// An exception while loading the animated icon is swallowed, so the label has no icon
			// but the rest of the pane is still built.
			try {
				mouseImage = new ImageIcon(getClass().getResource("/images/waiting.gif"));
				jLabel.setIcon(mouseImage);
			} catch (Exception e) {
			}
			jLabel.setText("");
			jLabel.setBounds(new Rectangle(32, 57, 20, 20));

			jLabel_Title = new JLabel("数据处理中，请稍后...");
			jLabel_Title.setFont(new Font("黑体", Font.PLAIN, 20));
			jLabel_Title.setBounds(new Rectangle(50, 16, 372, 23));
			jLabel_Title.setForeground(new Color(90, 170, 255));

			jLabel_Info = new JLabel("正在获取相关数据");
			jLabel_Info.setBounds(new Rectangle(55, 57, 370, 23));
			jLabel_Info.setPreferredSize(new java.awt.Dimension(39,16));
			jLabel_Info.setFont(new Font("Dialog", Font.PLAIN, 14));
			jLabel_Info.setForeground(new Color(24, 65, 132));

			jContentPane = new JPanel();
			// With no layout manager, each component's bounds, location and size set here place
			// it, and the preferred sizes do not.
			jContentPane.setLayout(null);
			jContentPane.setBackground(new Color(247, 247, 206));
			jContentPane.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
			jContentPane.add(getJProgressBar(), null);
			jContentPane.add(jLabel_Info, null);
			jContentPane.add(jLabel_Title, null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabel_bar, null);
			jContentPane.add(jLabel_logo, null);
		}
		return jContentPane;
	}

	// @return javax.swing.JProgressBar

	public JProgressBar getJProgressBar() {
		// The bar is created lazily and shared, so the content pane and external callers work on
		// the same instance.
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setPreferredSize(new Dimension(320, 12));
			jProgressBar.setFont(new Font("dialog", Font.PLAIN, 12));
			jProgressBar.setBackground(new Color(247, 243, 231));
			// At 30,84 with size 364x17, the bar spans x 30 to 394 and y 84 to 101, inside the
			// 424x123 window.
			jProgressBar.setLocation(new Point(30, 84));
			jProgressBar.setSize(new Dimension(364, 17));
			jProgressBar.setForeground(new Color(198, 223, 255));
			jProgressBar.setBorder(null);
		}
		return jProgressBar;
	}

	/**
	 * This label exists once a constructor has built the content pane.
	 */
	public JLabel getJLabel_Info() {
		return jLabel_Info;
	}

	public JLabel getJLabel_Title() {
		return jLabel_Title;
	}

}
