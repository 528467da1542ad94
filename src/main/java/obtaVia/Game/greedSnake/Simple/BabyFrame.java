/*
 * Builds the fixed-size main window. It creates the game panel and the two dialogs bound to it,
 * centres itself, and wires the File, Option and About menus to the panel. Menu actions work by
 * reading and writing the panel's public fields runFlag, borderFlag, pic_choose_snake and
 * pic_choose_food, or by calling its newGame method.
 */
package obtaVia.Game.greedSnake.Simple;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

class BabyFrame extends JFrame
{
	public static final int WIDTH = 330;
	public static final int HEIGHT = 400;

	//构建菜单
	
	// JMenuBar
	public JMenuBar menubar;
	
	// fileMenu
	public JMenu fileMenu;
	public JMenuItem newGameMenuItem;
	public JMenuItem exitMenuItem;
	public JMenuItem pauseGameMenuItem;
	
	// optionMenu
	public JMenu optionMenu;
	public JMenuItem configMenuItem;
	public JCheckBoxMenuItem Border_Item;
	
	// aboutMenu
	public JMenu aboutMenu;
	public JMenuItem mailMeMenuItem;
	public JMenuItem aboutMenuItem;

	/*  游戏面板 */
	public BabyPanel panel;
	
	/* 供游戏使用的定制对话框 */
	public BabyDialog panel_Dialog;
	public AboutDialog about_Dialog;

	// constructor
	public BabyFrame()
	{
		// 初始化
		panel = new BabyPanel();
		// Both dialogs receive the same panel, so their setRunFlag calls change the flag that the
		// Pause item toggles here.
		panel_Dialog = new BabyDialog(panel);
		about_Dialog = new AboutDialog(panel);
		
		// 窗口title
		this.setTitle("贪食蛇");

		// 设置 frame 尺寸 和 不可变动
		this.setSize(WIDTH, HEIGHT);
		this.setResizable(false);

		// 定位Frame
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// On a 1920x1080 screen the window corner is at 960-165=795, 540-200=340.
		this.setLocation((int)(screenSize.getWidth()/2 - WIDTH/2), (int)(screenSize.getHeight()/2 - HEIGHT/2));

		//构建菜单		
       
		menubar = new JMenuBar();
		
		//File Menu
		fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');
		
		// The int argument is the item's mnemonic key.
		newGameMenuItem = new JMenuItem("New", (int) 'N');
		newGameMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				panel.newGame();
			}
		});
		
		pauseGameMenuItem = new JMenuItem("Pause", (int) 'P');
		pauseGameMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// Pause and resume share one item: each click inverts runFlag.
				panel.runFlag = !panel.runFlag;
			}
		});
		
		exitMenuItem = new JMenuItem("Exit", (int) 'X');
		exitMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				System.exit(0);
			}
		});
		
		fileMenu.add(newGameMenuItem);
		fileMenu.add(pauseGameMenuItem);
		fileMenu.add(exitMenuItem);

		//Option Menu
		optionMenu = new JMenu("Option");
		optionMenu.setMnemonic('O');
		
		//是否有边框
		Border_Item = new JCheckBoxMenuItem("Snake-Border");
		Border_Item.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
			{
				// The listener is registered only on Border_Item, so this test always holds, and
				// each click inverts borderFlag.
				if(ae.getSource() == Border_Item)
				{
					panel.borderFlag = !panel.borderFlag;
				}
			} 
		});
		optionMenu.add(Border_Item);
		optionMenu.addSeparator(); //分割线
		
		//自定义选项
		configMenuItem = new JMenuItem("Config", (int) 'C');
		configMenuItem.addActionListener(new ActionListener() //加入监听
		{
			public void actionPerformed(ActionEvent event)
			{
				//显示自定义Snake-Food对话框
				panel_Dialog.setRunFlag(false);
			    // showDialog blocks because the dialog is modal. It returns true only when OK
			    // closed it, which is when point has been filled.
			    if(panel_Dialog.showDialog(BabyFrame.this, "haha"))
			    {
			        // point holds indexes 0–5. For example, picking Cat and Egg gives (3, 3),
			        // stored as snake look 3 and food look 3.
			        panel.pic_choose_snake = (int)panel_Dialog.point.getX();
			        panel.pic_choose_food = (int)panel_Dialog.point.getY();
			    }
			}
		});
		optionMenu.add(configMenuItem);
		
		//about Menu
		aboutMenu = new JMenu("About");
		aboutMenu.setMnemonic('A');
		
		aboutMenuItem = new JMenuItem("About", (int) 'A');
		//Set actionListener to aboutMenuItem
		aboutMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The About dialog is non-modal, so this call returns at once and the game stays
				// paused until its OK button is pressed.
				about_Dialog.setRunFlag(false);
				// Show about_Dialog
				about_Dialog.showDialog(BabyFrame.this, "About");
				
			}
		});
		aboutMenu.add(aboutMenuItem);
		
		
		//全部添加进Menubar
		menubar.add(fileMenu);
		menubar.add(optionMenu);
		menubar.add(aboutMenu);
		
		Container contentPane = this.getContentPane();
		this.setJMenuBar(menubar);
		contentPane.add(panel);
	}
}
