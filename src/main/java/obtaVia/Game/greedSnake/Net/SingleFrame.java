/*
 * Builds the window for a one-player game. The constructor sizes a fixed, non-resizable frame and
 * places it on screen, puts a MultiBabyPanel created with argument 1 into the content pane, and
 * adds a File menu with New, Pause and Exit items. Menu choices go to MyActionListener, which
 * either acts on the panel's user1 or closes the frame.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

//单机游戏
class SingleFrame extends JFrame
{
    MultiBabyPanel multibabypanel;

    //菜单
    public JMenuBar menubar; //菜单条
    public JMenu fileMenu; //文件主菜单
    public JMenuItem newGameMenuItem; //新游戏菜单项
    public JMenuItem exitMenuItem; //退出菜单项
    public JMenuItem pauseGameMenuItem; //暂停/开始菜单项

    //定义窗口大小的常量值
    public final static int WIDTH = 400;
    public final static int HEIGHT = 400;
    public SingleFrame()
    {
        Container c = getContentPane();
        multibabypanel = new MultiBabyPanel(1);
        setSize(330,400);
        setTitle("贪食蛇=======本机单打");
        setResizable(false);
        // The position is the screen centre minus half of the WIDTH and HEIGHT constants, so on a
        // 1920x1080 screen it is (760, 340).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((int) (screenSize.getWidth() / 2 - WIDTH / 2),
                (int) (screenSize.getHeight() / 2 - HEIGHT / 2));
        menubar = new JMenuBar();
        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');
        newGameMenuItem = new JMenuItem("New",KeyEvent.VK_N);
        // Each item gets its own listener instance, but every instance checks the event source, so
        // one class serves all three items.
        newGameMenuItem.addActionListener(new MyActionListener(this));
        pauseGameMenuItem = new JMenuItem("Pause",KeyEvent.VK_P);
        pauseGameMenuItem.addActionListener(new MyActionListener(this));
        exitMenuItem = new JMenuItem("Exit",KeyEvent.VK_X);
        exitMenuItem.addActionListener(new MyActionListener(this));
        fileMenu.add(newGameMenuItem);
        fileMenu.add(pauseGameMenuItem);
        fileMenu.add(exitMenuItem);
        menubar.add(fileMenu);
        setJMenuBar(menubar);
        c.add(multibabypanel);
    }
    /**
     * As an inner class it reads the outer frame's menu item fields directly when comparing
     * sources; the singleframe reference is used only to reach the panel and to dispose.
     */
    private class MyActionListener implements ActionListener
    {
        public SingleFrame singleframe;
        public MyActionListener(SingleFrame sf)
        {
            singleframe = sf;
        }
        public void actionPerformed(ActionEvent event)
        {
            if(event.getSource() == newGameMenuItem)
            {
                singleframe.multibabypanel.user1.newGame();
            }
            else if(event.getSource() == pauseGameMenuItem)
            {
                // Flipping the flag instead of setting it lets the same item both pause and
                // resume.
                singleframe.multibabypanel.user1.runFlag = !singleframe.multibabypanel.user1.runFlag;
            }
            else if(event.getSource() == exitMenuItem)
            {
                // Only this frame is released; nothing here ends the program.
                singleframe.dispose();
            }
        }
    }
}
