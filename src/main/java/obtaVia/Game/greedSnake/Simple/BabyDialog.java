/*
 * Lets the player pick one of six snake looks and one of six food looks in a modal dialog, using
 * two groups of radio buttons, each shown beside a preview icon. Every radio click writes its
 * index 0–5 into x (snake) or y (food). OK copies the pair into point, hides the dialog and sets
 * the owning BabyPanel's runFlag to true, and showDialog then returns true so the caller can read
 * point. Cancel only hides the dialog and restores runFlag, so showDialog returns false. BabyFrame
 * clears runFlag before opening it.
 */
package obtaVia.Game.greedSnake.Simple;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

class BabyDialog extends JPanel
{
	// The owner
	public BabyPanel babyPanel;
	
	// 四个JPanel
	public JPanel jp1, jp2, jp3, jp4;
	
	// 12 个 JLabel
	public JLabel jl_snake0, jl_snake1, jl_snake2, jl_snake3, jl_snake4, jl_snake5,
					jl_food0, jl_food1, jl_food2, jl_food3, jl_food4, jl_food5; 

	// 12 个 JRadioButton
	public JRadioButton jrb_snake0, jrb_snake1, jrb_snake2, jrb_snake3, jrb_snake4, jrb_snake5, 
						jrb_food0, jrb_food1, jrb_food2, jrb_food3, jrb_food4, jrb_food5; 
	
	// 两个JButton
	public JButton jb_ok, jb_cancel;
	
	// 10 个 Image
	public Image img_snake1;
	public Image img_snake2;
	public Image img_snake3;
	public Image img_snake4;
	public Image img_snake5;
	public Image img_food1;
	public Image img_food2;
	public Image img_food3;
	public Image img_food4;
	public Image img_food5;
	
	// 10 个 icon
	public ImageIcon icon_snake1;
	public ImageIcon icon_snake2;
	public ImageIcon icon_snake3;
	public ImageIcon icon_snake4;
	public ImageIcon icon_snake5;
	public ImageIcon icon_food1;
	public ImageIcon icon_food2;
	public ImageIcon icon_food3;
	public ImageIcon icon_food4;
	public ImageIcon icon_food5;
	
	// 两个buttongroup;
	public ButtonGroup buttonGroup_snake;
	public ButtonGroup buttonGroup_food;

	/* 是否按下了Ok按钮 */
	private boolean ok;

	/* 每个对话框有一个JDialog */
	private JDialog dialog;

	/* 对话框宽度*/ 
	private final static int WIDTH = 300;

	/* 对话框高度 */
	private final static int HEIGHT = 300;

    /* 标签边框*/ 
    private Border titled_snake;
    private Border titled_food;
    
	/**
	 * Index 0–5 of the selected snake look. It starts at 2 to match jrb_snake2, the button created
	 * selected.
	 */
	private int x = 2;
	/**
	 * Index 0–5 of the selected food look. It starts at 5 to match jrb_food5, the button created
	 * selected.
	 */
	private int y = 5;
	/**
	 * Holds (x, y) as committed by the last OK. It stays null until OK is pressed once, so it must
	 * only be read after showDialog returned true.
	 */
	public Point point;
    
	/* 构造函数*/
	public BabyDialog(BabyPanel babyPanel)
	{
		// 所属的 BabyPanel面板
		this.babyPanel = babyPanel;
		
		// 设置布局类型 和 尺寸
		setLayout(new BorderLayout());
		setSize(WIDTH, HEIGHT);

		// 创建 标签边框
		titled_snake = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Snake Face");
		titled_food = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Food Face");
		
		//获取图片
		Toolkit kit = Toolkit.getDefaultToolkit();
		
	    // Toolkit.getImage resolves these bare names against the working directory and loads them
	    // lazily. A missing file gives an image that never paints rather than an exception.
	    img_snake1= kit.getImage("img_snake1.gif");
		img_snake2= kit.getImage("img_snake2.gif");
		img_snake3= kit.getImage("img_snake3.gif");
		img_snake4= kit.getImage("img_snake4.gif");
		img_snake5= kit.getImage("img_snake5.gif");
		img_food1= kit.getImage("img_food1.gif");
		img_food2= kit.getImage("img_food2.gif");
		img_food3= kit.getImage("img_food3.gif");
		img_food4= kit.getImage("img_food4.gif");
		img_food5= kit.getImage("img_food5.gif");
		
		//将图片载入IconImage
		icon_snake1= new ImageIcon(img_snake1);
		icon_snake2= new ImageIcon(img_snake2);
		icon_snake3= new ImageIcon(img_snake3);
		icon_snake4= new ImageIcon(img_snake4);
		icon_snake5= new ImageIcon(img_snake5);
		icon_food1= new ImageIcon(img_food1);
		icon_food2= new ImageIcon(img_food2);
		icon_food3= new ImageIcon(img_food3);
		icon_food4= new ImageIcon(img_food4);
		icon_food5= new ImageIcon(img_food5);
		
		// One listener serves all twelve radio buttons and tells them apart by the identity of the
		// event source. A snake button matches only the first chain and a food button only the
		// second, so each click changes just one of x and y. The button groups keep their
		// selection between openings, so x and y follow the visible choice even after Cancel.
		ActionListener listener = new ActionListener()
		{
			// 更改蛇 和 食物的形象
			public void actionPerformed(ActionEvent ae)
			{
				//设置蛇头、尾部
				if(ae.getSource()  == jrb_snake0)
				{
					x = 0;
				}
				else if (ae.getSource() == jrb_snake1)
				{
					x = 1;
				}
				else if (ae.getSource() == jrb_snake2)
				{
					x = 2;
				}
				else if (ae.getSource() == jrb_snake3)
				{
					x = 3;
				}
				else if (ae.getSource() == jrb_snake4)
				{
					x = 4;
				}
				else if (ae.getSource() == jrb_snake5)
				{
					x = 5;
				}
				
				//设置食物
				if(ae.getSource()  == jrb_food0)
				{
					y = 0;
				}
				else if (ae.getSource() == jrb_food1)
				{
					y = 1;
				}
				else if (ae.getSource() == jrb_food2)
				{
					y = 2;
				}
				else if (ae.getSource() == jrb_food3)
				{
					y = 3;
				}
				else if (ae.getSource() == jrb_food4)
				{
					y = 4;
				}
				else if (ae.getSource() == jrb_food5)
				{
					y = 5;
				}
			}
		};
		
		//设置图片标签
		// 蛇脸 
		jl_snake0 = new JLabel("");
        // The None-Pic rows have no icon, so an empty label fills the second grid cell and keeps
        // each button paired with its icon column.
        jl_snake0.setSize(0, 0);

		jl_snake1 = new JLabel(icon_snake1);
        jl_snake1.setSize(20, 20);

        jl_snake2 = new JLabel(icon_snake2);
        jl_snake2.setSize(20, 20);

        jl_snake3 = new JLabel(icon_snake3);
        jl_snake3.setSize(20, 20);

        jl_snake4 = new JLabel(icon_snake4);
        jl_snake4.setSize(20, 20);

        jl_snake5 = new JLabel(icon_snake5);
        jl_snake5.setSize(20, 20);
        
		// 食物 
		jl_food0 = new JLabel("");
        jl_food0.setSize(0, 0);

        jl_food1 = new JLabel(icon_food1);
        jl_food1.setSize(20, 20);

        jl_food2 = new JLabel(icon_food2);
        jl_food2.setSize(20, 20);

        jl_food3 = new JLabel(icon_food3);
        jl_food3.setSize(20, 20);

        jl_food4 = new JLabel(icon_food4);
        jl_food4.setSize(20, 20);

        jl_food5 = new JLabel(icon_food5);
        jl_food5.setSize(20, 20);
		
		// 设置 RadioButton 
		jrb_snake0 = new JRadioButton("None-Pic", false);
		jrb_snake0.addActionListener(listener);
        
		jrb_snake1 = new JRadioButton("Plus", false);
		jrb_snake1.addActionListener(listener);
        
		jrb_snake2 = new JRadioButton("Smile", true);
		jrb_snake2.addActionListener(listener);
        
		jrb_snake3 = new JRadioButton("Cat", false);
		jrb_snake3.addActionListener(listener);
        
		jrb_snake4 = new JRadioButton("Foot-ball", false);
		jrb_snake4.addActionListener(listener);
        
		jrb_snake5 = new JRadioButton("Pikaqiu", false);
		jrb_snake5.addActionListener(listener);
        
		jrb_food0 = new JRadioButton("None-Pic", false);
		jrb_food0.addActionListener(listener);
        
		jrb_food1 = new JRadioButton("Minus", false);
		jrb_food1.addActionListener(listener);
        
		jrb_food2 = new JRadioButton("Cry", false);
		jrb_food2.addActionListener(listener);
        
		jrb_food3 = new JRadioButton("Egg", false);
		jrb_food3.addActionListener(listener);
        
		jrb_food4 = new JRadioButton("Info", false);
		jrb_food4.addActionListener(listener);
        
		jrb_food5 = new JRadioButton("Flower", true);
		jrb_food5.addActionListener(listener);
		
		// 设置 ButtonGroup
		buttonGroup_snake = new ButtonGroup();
		// Grouping makes the six snake buttons mutually exclusive. The food buttons form a
		// separate group, so one of each can be chosen.
		buttonGroup_snake.add(jrb_snake0);
		buttonGroup_snake.add(jrb_snake1);
		buttonGroup_snake.add(jrb_snake2);
		buttonGroup_snake.add(jrb_snake3);
		buttonGroup_snake.add(jrb_snake4);
		buttonGroup_snake.add(jrb_snake5);
		
		buttonGroup_food = new ButtonGroup();
		buttonGroup_food.add(jrb_food0);
		buttonGroup_food.add(jrb_food1);
		buttonGroup_food.add(jrb_food2);
		buttonGroup_food.add(jrb_food3);
		buttonGroup_food.add(jrb_food4);
		buttonGroup_food.add(jrb_food5);
		
		// 第一个JPanel 供snake选择
		jp1 = new JPanel();
		jp1.setBorder(titled_snake);
		// Six rows by two columns are filled left to right, so adding the button and then the
		// label for each row keeps each radio button beside its own icon.
		jp1.setLayout(new GridLayout(6, 2, 0, 10));
		jp1.add(jrb_snake0);
		jp1.add(jl_snake0);
		jp1.add(jrb_snake1);
		jp1.add(jl_snake1);
		jp1.add(jrb_snake2);
		jp1.add(jl_snake2);
		jp1.add(jrb_snake3);
		jp1.add(jl_snake3);
		jp1.add(jrb_snake4);
		jp1.add(jl_snake4);
		jp1.add(jrb_snake5);
		jp1.add(jl_snake5);
		
		// 第二个JPanel 供食物选择
		jp2 = new JPanel();
		jp2.setBorder(titled_food);
		jp2.setLayout(new GridLayout(6, 2, 0, 10));
		jp2.add(jrb_food0);
		jp2.add(jl_food0);
		jp2.add(jrb_food1);
		jp2.add(jl_food1);
		jp2.add(jrb_food2);
		jp2.add(jl_food2);
		jp2.add(jrb_food3);
		jp2.add(jl_food3);
		jp2.add(jrb_food4);
		jp2.add(jl_food4);
		jp2.add(jrb_food5);
		jp2.add(jl_food5);
		
        
        //第一个jbutton
        jb_ok = new JButton("Ok");
        jb_ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Order matters here. ok and point must be set before hiding, because hiding ends
				// the modal show() in showDialog, which then returns ok to the caller that reads
				// point.
				ok = true;
				setChoose(); // 设置选择框内容
				dialog.setVisible(false);
				setRunFlag(true);
			};
		});

		jb_cancel = new JButton("Cancel");
		jb_cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Leaves ok false and point unchanged, so the caller keeps its previous choice.
				dialog.setVisible(false);
				setRunFlag(true);
			}
		});
		
		// jp3 uses the default FlowLayout, which places the snake and food panels side by side.
		jp3 = new JPanel();
		jp3.add(jp1);
		jp3.add(jp2);
		
		jp4 = new JPanel();
		jp4.add(jb_ok);
		jp4.add(jb_cancel);
		
		//添加到对话框
		add(jp3, BorderLayout.NORTH);
		add(jp4, BorderLayout.SOUTH);
	}
	
	//  设置选择框内容
	public void setChoose()
	{
		//确定图片
		point = new Point(x, y);
	}
	
	// 设置游戏状态标志 
	public void setRunFlag(boolean flag)
	{
		babyPanel.runFlag = flag;
	}
	
	// 显示对话框
	public boolean showDialog(Component parent, String title)
	{
		// 设置初始状态
		ok = false;
		// Frame 父对象
		JFrame owner = null;
		if (parent instanceof JFrame)
		{
			owner = (JFrame) parent;
		}
		
		// 如果owner不是BabyFrame，那么重新初始化dialog 
		if (dialog == null || dialog.getOwner() != owner)
		{
			owner = null;
			// Created modal, so dialog.show() below blocks until OK or Cancel hides the dialog.
			dialog = new JDialog(owner, true); //模态对话框
			dialog.getContentPane().add(this);
			dialog.pack();
		}
		
		// 设置对话框到屏幕中央
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centred by the constant 300x300 size. On a 1920x1080 screen the corner is at
		// 960-150=810, 540-150=390.
		dialog.setLocation((int)(screenSize.getWidth()/2 - WIDTH/2), (int)(screenSize.getHeight()/2 - HEIGHT/2));
		
		// 设置标题
		dialog.setTitle(title);
		
		//显示对话框
		dialog.show();

		// ok is read only after the modal dialog has closed, and it was reset to false at the
		// start of this call. It is true only if OK ended this showing.
		return ok;
		
	}

}
