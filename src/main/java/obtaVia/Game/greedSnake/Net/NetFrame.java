/*
 * Builds the window for a networked two-player game, either as client, given a host and port, or
 * as server, given only a port. Both constructors create a NetMultiBabyPanel, start its thread,
 * centre the window, add a File menu and hook window closing to stop the thread and close the
 * sockets. The server side steers user1 and the client side user2; each menu action changes the
 * local User and then writes a number to the panel's out stream so the other side can apply the
 * same change.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

class NetFrame extends JFrame{
    public BabyFrame babyframe;
    /**
     * Set true only by the server constructor; the menu listener instead reads the panel's own
     * is_serverFlag.
     */
    public boolean is_serverFlag=false;
    public NetMultiBabyPanel panel;
    public String IP;
    public int PORT ;
 
    //窗口参数	
    public static final int WIDTH = 700; 
    public static final int HEIGHT = 400;

    //Menu相关参数
    public JMenuBar menubar;
    public JMenu fileMenu;
    public JMenuItem newGameMenuItem;
    public JMenuItem exitMenuItem;
    public JMenuItem pauseGameMenuItem;
 
    //客户端构造
    public NetFrame(String ip,int port) {
    	IP=ip;
    	PORT=port;
        //网络游戏面板
    	panel = new NetMultiBabyPanel(IP,PORT);

        //窗口参数	
        this.setSize(WIDTH, HEIGHT);	//窗口长宽
        this.setTitle("贪食蛇======网络版客户端");	//窗口标题
        this.setResizable(false);
        // This frame, not the panel, starts the panel's thread, and it does so before the menu and
        // content pane are built.
        panel.thread.start();
        
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        // Same centring as the local frame: screen centre minus half of the 700x400 window.
        this.setLocation((int)((screenSize.getWidth() / 2) - WIDTH/2),(int)((screenSize.getHeight() / 2) - HEIGHT/2));
	
        //生成Menu
        menubar = new JMenuBar();
        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');
        //填充Menu项
        newGameMenuItem = new JMenuItem("New", 'N');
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
        c.add(panel);

        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent event){
              // Closing hides the window, stops the panel thread, then closes the client socket;
              // an IOException from closing is swallowed.
              setVisible(false);
              try{
              panel.thread.stop();
              panel.socket.close();
  			}catch(IOException e){}
            }
        });
    }   
    
    /**
     * 服务器端构造
     */
    public NetFrame(int port){
    	is_serverFlag=true;
    	PORT=port;
        //网络游戏面板
    	panel = new NetMultiBabyPanel(PORT);

        //窗口参数	
        this.setSize(WIDTH, HEIGHT);	//窗口长宽
        this.setTitle("贪食蛇======网络版服务器端");	//窗口标题
        this.setResizable(false);
        panel.thread.start();
        
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((int)((screenSize.getWidth() / 2) - WIDTH/2),(int)((screenSize.getHeight() / 2) - HEIGHT/2));

        //生成Menu
        menubar = new JMenuBar();
        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');
        //填充Menu项
        newGameMenuItem = new JMenuItem("New", 'N');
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
        c.add(panel);

        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent event){
              setVisible(false);
              try{
              panel.thread.stop();
              panel.serversocket.close();
              // socket_on_server is checked for null because there may be no connected client to
              // close.
              if(panel.socket_on_server!=null) panel.socket_on_server.close();
   			}catch(IOException e){}
            }
        });
    }
    
    
    
	private class MyActionListener implements ActionListener {
	    public NetFrame netframe;
	    public MyActionListener(NetFrame nf) {
	    	netframe=nf;
	    }
	    public void actionPerformed(ActionEvent event) {
	    // New restarts only the player this side controls and tells the peer: 82 from the server
	    // for user1, 50 from the client for user2, the same values MultiBabyPanel passes as the
	    // sixth User argument for those players.
	    if (event.getSource() == newGameMenuItem) {
	       if(netframe.panel.is_serverFlag){
	    	   	 netframe.panel.user1.newGame();
	    	   	 netframe.panel.out.println(82);
	       	}else{
	       		netframe.panel.user2.newGame();
	    	   	netframe.panel.out.println(50);
	       	}
            }
	    else if(event.getSource() == pauseGameMenuItem) {
	    	// Pause flips the local player's runFlag before sending 32 from the server or 49 from
	    	// the client, matching the fifth User argument for that player in MultiBabyPanel.
	    	if(netframe.panel.is_serverFlag){
	       		netframe.panel.user1.runFlag =!netframe.panel.user1.runFlag;
	    	netframe.panel.out.println(32);}
	    	else{
	    		netframe.panel.user2.runFlag=!netframe.panel.user2.runFlag;
	    		netframe.panel.out.println(49);
	    	}
	     }         
	    else 
	    	if(event.getSource() == exitMenuItem) {
	        netframe.dispose();
	     }        
	    }
	}

}
