/*
 * Hosts a two-player local game: the frame builds a MultiBabyPanel for two users, whose loop
 * thread starts as soon as the field is initialised, and a File menu whose items act on both
 * players at once. Menu events go through one listener class that picks its action by comparing
 * the event source with the stored menu items.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

class MultiFrame extends JFrame {
    //双人游戏面板
    MultiBabyPanel multibabypanel = new MultiBabyPanel(2);

    //窗口参数	
    public static final int WIDTH = 700;
    public static final int HEIGHT = 400;

    //Menu相关参数
    public JMenuBar menubar;
    public JMenu fileMenu;
    public JMenuItem newGameMenuItem;
    public JMenuItem exitMenuItem;
    public JMenuItem pauseGameMenuItem;
 
    /**
     * 窗口构造
     */
    public MultiFrame() {
        this.setSize(WIDTH, HEIGHT);	//窗口长宽
        this.setTitle("贪食蛇=======本机双打");	//窗口标题

        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window: on a 1920x1080 screen, x is 960-350=610 and y is 540-200=340.
        this.setLocation((int)((screenSize.getWidth() / 2) - WIDTH/2),(int)((screenSize.getHeight() / 2) - HEIGHT/2));

        this.setResizable(false);
	
        //生成Menu
        menubar = new JMenuBar();
        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');

        //填充Menu项
        newGameMenuItem = new JMenuItem("New", 'N');
        // Each item gets its own listener instance, but all share the same source-based dispatch.
        newGameMenuItem.addActionListener(new MyActionListener(this));
        pauseGameMenuItem = new JMenuItem("Pause", 'P');	
        pauseGameMenuItem.addActionListener(new MyActionListener(this));
        exitMenuItem = new JMenuItem("Exit", 'X');
        exitMenuItem.addActionListener(new MyActionListener(this));
        
        fileMenu.add(newGameMenuItem);
	fileMenu.add(pauseGameMenuItem);
        fileMenu.add(exitMenuItem);
        menubar.add(fileMenu);
	
        //设置Menu给Frame
        this.setJMenuBar(menubar);

        //设置Panel给本Frame
        Container c = this.getContentPane();	
        c.add(multibabypanel);
    }
    private class MyActionListener implements ActionListener {
        public MultiFrame multiframe;
        public MyActionListener(MultiFrame mf) {
    	multiframe=mf;
        }
        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == newGameMenuItem) {
                // Both players restart together; user2 exists here because the panel was built
                // with 2.
                multiframe.multibabypanel.user1.newGame();
                multiframe.multibabypanel.user2.newGame();
            }
            else if(event.getSource() == pauseGameMenuItem) {
                // Each flag is flipped on its own, so if the players' flags differ beforehand they
                // stay out of step.
                multiframe.multibabypanel.user1.runFlag =!multiframe.multibabypanel.user1.runFlag;
                multiframe.multibabypanel.user2.runFlag =!multiframe.multibabypanel.user2.runFlag;
            }         
            else if(event.getSource() == exitMenuItem) {
                multiframe.dispose();
            }        }
    }

}
