/*
 * Builds an information panel with five text rows and an OK button, and shows it in a non-modal
 * JDialog centred on the screen. Callers clear the owning BabyPanel's runFlag before showing it.
 * OK sets that flag back to true and hides the dialog, so the game stays paused while the panel is
 * up.
 */
package obtaVia.Game.greedSnake.Simple;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

class AboutDialog extends JPanel
{
	/**
	 * 对话框的宽度和高度
	 */
	private int WIDTH = 310;
	private int HEIGHT = 200;

	// 所属BabyPanel面板
	public BabyPanel babyPanel;

	// JLabel组件
	public JLabel jl_auther;
	public JLabel jl_date;
	public JLabel jl_company;
	public JLabel jl_qq;
	public JLabel jl_email;

	// JButton组件
	public JButton jb_ok;

	/* 每个对话框有一个JDialog */
	private JDialog dialog;

	/* 每个对话框自带两个JPanel */
	public JPanel jp1;
	public JPanel jp2;

	/* jp1 的边框类 */
	public Border border;

	public AboutDialog(BabyPanel babypanel)
	{
		// 设置对话框的Owner
		babyPanel = babypanel;

		setSize(WIDTH, HEIGHT);
		setLayout(new BorderLayout());

		jp1 = new JPanel();
		jp2 = new JPanel();

		/*
		 * 创建JPanel1 并设置边框 设置5个JLabel 添加到 jp1
		 */
		jp1.setLayout(new GridLayout(5, 1, 10, 10));
		border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Info");
		jp1.setBorder(border);

		jl_auther = new JLabel("Auther: Sample Author");
		jl_date = new JLabel("Date: 2004-11-3");
		jl_company = new JLabel("Company: Example Software");
		jl_qq = new JLabel("QQ: 12345678");
		jl_email = new JLabel("E-Mail: author@mail.example");

		jb_ok = new JButton("OK");
		jb_ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// 恢复游戏并隐藏对话框
				setRunFlag(true);
				dialog.setVisible(false);
			}
		});

		jp1.add(jl_auther);
		jp1.add(jl_date);
		jp1.add(jl_company);
		jp1.add(jl_qq);
		jp1.add(jl_email);
		jp2.add(jb_ok);

		add(jp1, BorderLayout.NORTH);
		add(jp2, BorderLayout.SOUTH);
	}
	
	/*  设置游戏状态标志 */
	public void setRunFlag(boolean flag)
	{
		// Writes straight into the shared BabyPanel field that the frame's Pause menu item also
		// toggles.
		babyPanel.runFlag = flag;
	}

	/* 显示对话框 */
	public void showDialog(Component parent, String title)
	{
		JFrame owner = null;
		if (parent instanceof JFrame)
		{
			owner = (JFrame) parent;
		}

		// 如果不是BabyFrame上的对话框，那么重新初始化dialog
		if (dialog == null || dialog.getOwner() != owner)
		{
			owner = null;
			// The dialog is built with a null owner and is non-modal, so show() returns at once
			// and the caller carries on while the dialog is open.
			dialog = new JDialog(owner, false); // 非模态对话框
			dialog.getContentPane().add(this);
			dialog.pack();
		}

		// 设置对话框位置
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres by the WIDTH and HEIGHT fields, not the packed size. On a 1920x1080 screen the
		// corner lands at 960-155=805, 540-100=440.
		dialog.setLocation((int)(screenSize.getWidth()/2-WIDTH/2), (int)(screenSize.getHeight()/2-HEIGHT/2));
		dialog.setTitle(title);
		dialog.show();

	}

}
