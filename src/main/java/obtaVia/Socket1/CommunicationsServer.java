/*
 * Listens on a fixed port, gives each accepted connection its own CommunicationsServerThread, and
 * shows the ids of connected clients in a window. The constructor opens the socket and builds the
 * window before it starts this thread's accept loop. That loop registers each client in a list
 * that all client threads share.
 */
package obtaVia.Socket1;

import java.awt.BorderLayout;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

public class CommunicationsServer extends Thread{
	private JList connection_list;
	private DefaultListModel listModel;
	private final int listent_port = 6001; // 随意制定一个端口号作为服务器的端口号。
	// 负责监听端口
	private ServerSocket listent_socket;
	// 负责和客户通信的Socket集合
	private ArrayList s_sockets;
	public static void main(String[] args){
		new CommunicationsServer();
	}
	public CommunicationsServer(){
		try{
			listent_socket = new ServerSocket(listent_port);
			s_sockets = new ArrayList();
		}catch(Exception e){
			System.out.println(new StringBuffer("创建服务器的socket监听出错： ").append(e.toString()).toString());
		}
		//初始化窗口
		JFrame f = new JFrame("服务器状态");
		JPanel jContentPane = new JPanel();
		f.setContentPane(jContentPane);
		jContentPane.setLayout(new BorderLayout());
		listModel = new DefaultListModel();
		connection_list = new JList();
		connection_list.setModel(listModel);
		jContentPane.add("Center", connection_list);
		f.setSize(400, 200);
		f.setLocationRelativeTo(f);
		f.show();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		//开启线程
		this.start();
	}
	
	public void run(){
		int nid = 0;
		// If the constructor could not open the listening socket, run returns at once and only the
		// window stays up.
		if(listent_socket == null){
			return;
		}
		while(true){
			try{
				Socket s_socket = listent_socket.accept();
				CommunicationsServerThread st = 
					new CommunicationsServerThread(s_sockets,s_socket,listModel);
				// Ids count up from 0 in accept order, so the third client gets 2, and an id is
				// never given out again.
				st.setNid(nid++);
				// 把当前线程st每次加到服务器列表中去; 列表由各客户线程共用, 用时都锁住它
				synchronized(s_sockets){
					s_sockets.add(st);
				}
				st.start();
				// This runs after the add, so the new client also gets its own welcome.
				noticeOtherClients(st);
				showClients(st);
			}catch(Exception e){
				// A failed accept is only logged, and the loop goes on accepting.
				System.out.println("服务器已经关闭！");
				e.printStackTrace();
			}
		}
	}
	public void noticeOtherClients(CommunicationsServerThread newSt){
		//通知老客户
		synchronized(s_sockets){
			for(int i=0; i < s_sockets.size();i++){
				CommunicationsServerThread otherSt = (CommunicationsServerThread)s_sockets.get(i);
				otherSt.write(new StringBuffer("欢迎").append(newSt.getNid()).append("加入服务器").toString());
			}
		}
	}
	public void showClients(CommunicationsServerThread st){
		//显示客户列表
		try{
		  // The client thread removes this same string from the model when it disconnects.
		  listModel.addElement(String.valueOf(st.getNid()));
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}
}
