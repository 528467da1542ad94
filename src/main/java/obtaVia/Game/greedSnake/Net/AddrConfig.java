/*
 * Window that asks for the address of a network snake game and then opens a NetFrame for it. In
 * server mode it shows only a port field; in client mode an IP field sits above it. The frame
 * makes itself visible at the end of its constructor. Clicking Go reads the fields at that moment
 * and builds a NetFrame, from the port alone for a server or from IP and port for a client, then
 * shows it.
 */
package obtaVia.Game.greedSnake.Net;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 网络贪食蛇 效果图
 * 服务器端:
 *      -----------------------------------------
 *      |          PORT: ________     -------    |
 *      |                             |Go |      |
 *      |                             -------    |
 *      -----------------------------------------
 * 客户端:
 *      -----------------------------------------
 *      |             IP: ________               |
 *      |          PORT: ________     -------    |
 *      |                             |Go |      |
 *      |                             -------    |
 *      -----------------------------------------
 */
class AddrConfig extends JFrame
{   
    // 是否是服务器端
    public boolean is_serverFlag;
    // IP
    public JLabel jl_IP;
    public JLabel jl_PORT;
    
    // IP
    public JTextField jtf_IP;
    // PORT
    public JTextField jtf_PORT;
    
    // GO !
    public JButton jb;

    // IP_Panel
    public JPanel jp_IP;
    // PORT_Panel
    public JPanel jp_PORT;
    
    // 等待网络游戏框
    public NetFrame netframe_server = null;
    public NetFrame netframe_client = null;

    /**
     * 构造方法
     * @param is_server boolean - 是否是创建服务器
     */
    public AddrConfig(boolean is_server)
    {
        // Set first because the title, the height, the layout and which panels get added all
        // branch on it.
        this.is_serverFlag = is_server;

        Container c = this.getContentPane();

        this.setLocation(10,10);
        if(is_serverFlag)
        {
            this.setTitle("服务器端地址配置");
            this.setSize(300,70);
        }else{
            this.setTitle("客户端地址配置");
            // The client window is 30 pixels taller to fit the extra row that holds the IP field.
            this.setSize(300,100);
        }
        
        jl_IP = new JLabel("IP:");
        jtf_IP = new JTextField(20);
        // The IP panel is built in both modes but only added to the content pane for a client; the
        // text is an editable default.
        jtf_IP.setText("192.168.51.77");
        jp_IP = new JPanel();
        jp_IP.add(jl_IP);
        jp_IP.add(jtf_IP);

        jl_PORT = new JLabel("PORT:");
        jtf_PORT = new JTextField(5);
        jtf_PORT.setText("9999");        
        jp_PORT = new JPanel();
        jp_PORT.add(jl_PORT);
        jp_PORT.add(jtf_PORT);
        
        jb = new JButton("Go");
        jb.addActionListener(new MyActionListener(this));
        // The Go button sits in the port panel, so it appears in both modes.
        jp_PORT.add(jb);
    
        // The row count matches the number of panels added: 2 for a client (IP, then port) and 1
        // for a server.
        if(!is_serverFlag)
            c.setLayout(new GridLayout(2,1));
        else
            c.setLayout(new GridLayout(1,1));
        
        if(!is_serverFlag)
            c.add(jp_IP);
        
        c.add(jp_PORT);
        
        this.setResizable( false );
        // Shown at once; the show() that BabyFrame calls afterwards just brings the window up
        // again.
        this.setVisible(true); 
    }

    /**
    * 内部类 <code>MyActionListener</code> 为事件监听器.
    * 对 jb 的监听事件作出响应
    */
    class MyActionListener implements ActionListener
    {
        // 外部类
        public AddrConfig addrconfig;

        /**
         * 构造方法
         * @param add AddrConfig标示这个框所指向的外部内
         */
        public MyActionListener(AddrConfig add)
        {
            this.addrconfig = add;
        }

        public void actionPerformed(ActionEvent e)
        {
            // Each click builds a new NetFrame and overwrites the field, and this code does not
            // close the earlier one. Port text such as "" or "99a" makes Integer.parseInt throw
            // NumberFormatException, so no NetFrame is created for that click.
            if(e.getSource() == addrconfig.jb)
                if(addrconfig.is_serverFlag)
                {
                	// 初始化
                    netframe_server = new NetFrame(
                            Integer.parseInt(addrconfig.jtf_PORT.getText()));
                    netframe_server.show();
                }else{
                	// 连接服务器所在机器
                    netframe_client = new NetFrame(addrconfig.jtf_IP.getText(),
                            Integer.parseInt(addrconfig.jtf_PORT.getText()));
                    netframe_client.show();
                }
        }
    }
}
