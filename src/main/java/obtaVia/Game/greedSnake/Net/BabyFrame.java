/*
 * Main window of the snake game: a fixed-size, screen-centered frame whose menu bar starts
 * single-player, local two-player and network games, toggles snake borders and opens an about
 * dialog. Those menu items share one listener, actionPerformed, which tells them apart by event
 * source. Each child window it opens (the two address configs, MultiFrame, SingleFrame,
 * AboutDialog) is created on first use and kept in a field. Later clicks re-show that same window
 * instead of opening another.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

class BabyFrame extends JFrame implements ActionListener
{

    /**
     * Fixed frame size, also used to center the frame on the screen in the constructor.
     */
    public static final int WIDTH = 300;
    public static final int HEIGHT = 400;


    public JMenuBar menubar;
    public JMenu fileMenu;
    public JMenuItem newSingleGameMenuItem;
    public JMenuItem newLocalMultiGameMenuItem;
    public JMenu newNetMultiGameMenu;
    public JMenuItem newNetMultiGameMenuItem_server;
    public JMenuItem newNetMultiGameMenuItem_client;
    
    public JMenuItem exitMenuItem;
    public JMenuItem pauseGameMenuItem;

    public JMenu optionMenu;
    public JCheckBoxMenuItem Border_Item;

    public JMenu aboutMenu;
    public JMenuItem mailMeMenuItem;
    public JMenuItem aboutMenuItem;
    
    public AboutDialog about_Dialog;
    
    public JButton jb_server;
    public JButton jb_client;
    public JPanel jp;
    
    /**
     * Null until the matching menu item is first chosen; actionPerformed creates the window only
     * while its field is null.
     */
    public AddrConfig addrconfig_server = null;
    public AddrConfig addrconfig_client = null;

    public MultiFrame multiframe = null;
    public SingleFrame singleframe = null;

    /**
     * 构造方法
     */
    public BabyFrame()
    {
        getContentPane();
        // 设置“游戏”主窗口
        setTitle("贪食蛇sss");
        setSize(WIDTH, HEIGHT);
        setResizable( false );
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920x1080 screen this gives x = 960 - 150 = 810 and y = 540 - 200 = 340.
        setLocation((int)(screenSize.getWidth()/2-WIDTH/2),(int)(screenSize.getHeight()/2-HEIGHT/2));
        // 建立菜单条
        menubar = new JMenuBar();
        
            // 菜单条--游戏
            fileMenu = new JMenu("File");
            fileMenu.setMnemonic('F');
            
            // The int argument is the item's mnemonic key; S is also the mnemonic of "As
            // Server...", which sits in a different menu.
            newSingleGameMenuItem = new JMenuItem("New SingleGame...", KeyEvent.VK_S);
            newSingleGameMenuItem.addActionListener(this);
        
            newLocalMultiGameMenuItem = new JMenuItem("new Multi-Local-Game...",
                KeyEvent.VK_M);
            newLocalMultiGameMenuItem.addActionListener(this);
            
            newNetMultiGameMenu = new JMenu("Net MultiGame");

                newNetMultiGameMenuItem_server = new JMenuItem("As Server...",KeyEvent.VK_S);
                newNetMultiGameMenuItem_server.addActionListener(this);
                
                newNetMultiGameMenuItem_client = new JMenuItem("As Client...",KeyEvent.VK_C);
                newNetMultiGameMenuItem_client.addActionListener(this);

                newNetMultiGameMenu.add(newNetMultiGameMenuItem_server);
                newNetMultiGameMenu.add(newNetMultiGameMenuItem_client);
            
            fileMenu.add(newSingleGameMenuItem);
            fileMenu.add(newLocalMultiGameMenuItem);
            fileMenu.add(newNetMultiGameMenu);

            pauseGameMenuItem = new JMenuItem("Pause", KeyEvent.VK_P);
            // Pause and Exit get their own anonymous listeners, so their events never reach
            // actionPerformed.
            pauseGameMenuItem.addActionListener(
                new ActionListener(){
                public void actionPerformed(ActionEvent event) {
           	}
            });
            
            exitMenuItem = new JMenuItem("Exit", KeyEvent.VK_X);
            exitMenuItem.addActionListener(
                new ActionListener(){
                public void actionPerformed(ActionEvent event) {
                // Ends the whole JVM with status 0, closing every game and network window with it.
                System.exit ( 0 ) ;
            }
            });

            fileMenu.add(pauseGameMenuItem);
            fileMenu.add(exitMenuItem);

            // 菜单条--选项
        optionMenu = new JMenu("Option");
        optionMenu.setMnemonic('O');

            // Starts unchecked; actionPerformed reads isSelected() on each click and copies it to
            // the snakes.
            Border_Item = new JCheckBoxMenuItem("Snake-Border");            
            Border_Item.addActionListener(this);

        optionMenu.add(Border_Item);

            // 菜单条--关于
        aboutMenu = new JMenu("About");
        aboutMenu.setMnemonic('A');

            // 菜单条--关于--关于
            aboutMenuItem = new JMenuItem("About", KeyEvent.VK_A);
            aboutMenuItem.addActionListener( this );

        aboutMenu.add(aboutMenuItem);

        menubar.add(fileMenu);
        menubar.add(optionMenu);
        menubar.add(aboutMenu);

        setJMenuBar(menubar);
    }

    public void actionPerformed(ActionEvent ae)
    {
        // Dispatch compares the event source by reference with each item that registered this
        // frame as its listener.
        if(ae.getSource() == newNetMultiGameMenuItem_server)
        {
            // The server and client config windows live in separate fields, so both can be open at
            // the same time.
            if(addrconfig_server == null)
                addrconfig_server = new AddrConfig(true);

            addrconfig_server.show();
        }else if(ae.getSource() == newNetMultiGameMenuItem_client)
        {
            if(addrconfig_client == null)
                addrconfig_client = new AddrConfig(false);

            addrconfig_client.show();
        }else if(ae.getSource() == newLocalMultiGameMenuItem)
        {
            if(multiframe == null)
                multiframe = new MultiFrame();
            
            multiframe.show();
        }else if(ae.getSource() == newSingleGameMenuItem)
        {
            if(singleframe == null)
            {
                singleframe = new SingleFrame();
                singleframe.show();
            }
            singleframe.show();
        }else if(ae.getSource() == Border_Item)
        {
            // 画界限: 本机游戏里的蛇
            if(singleframe != null)
                singleframe.multibabypanel.user1.borderFlag = Border_Item.isSelected();
            // Both snakes of the local two-player game get the checkbox value through one chained
            // assignment; like the single game above, only a frame that already exists at the time
            // of the click is updated.
            if(multiframe != null)
                multiframe.multibabypanel.user1.borderFlag = multiframe.multibabypanel.user2.borderFlag = Border_Item.isSelected();
        }else if(ae.getSource() == aboutMenuItem)
        {
            // Created once and reused; this frame is passed as the parent, and showDialog checks
            // it against the dialog's owner.
            if(about_Dialog == null)
                about_Dialog = new AboutDialog();
            about_Dialog.showDialog(this, "About");
        }
    }

}
