/*
 * Serves one connected client on its own thread: it reads UTF strings and relays each one to every
 * client in the list shared with the server, the sender included. All use of that list is locked
 * on the list itself. Each write is locked on the receiving client's output stream, so broadcasts
 * from several threads do not interleave. A read failure tells the other clients, then removes
 * this client from the list and from the window's id list.
 */
package obtaVia.Socket1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

public class CommunicationsServerThread extends Thread{
	/**
	 * This is the same list instance the server fills, and it holds CommunicationsServerThread
	 * entries, not sockets.
	 */
	private ArrayList s_sockets;
    // 负责和特定的客户的通信
    private Socket s_socket;
    private DefaultListModel client_listModel;
	private DataInputStream s_in;
	private DataOutputStream s_out;
	private int nid;
	private String client_name;
	
	public CommunicationsServerThread(ArrayList s_sockets,Socket s_socket,DefaultListModel client_listModel){
		this.client_listModel = client_listModel;
		this.s_sockets = s_sockets;
		this.s_socket = s_socket;
		try{
			s_in = new DataInputStream(this.s_socket.getInputStream());
			s_out = new DataOutputStream(this.s_socket.getOutputStream());
		}catch(Exception e){
		    e.printStackTrace();
		}
	}
	
	public void run(){
		try{	
			while(true){
				String s_getMsg = null;
				try{
					// readUTF does not return null, so a null below only comes from this catch
					// path after a failed read.
					s_getMsg = s_in.readUTF();
				}catch(Exception e){
					doErrorExit(this);
				}
				if(s_getMsg == null){
					synchronized(s_sockets){
						s_sockets.remove(this);
					}
					client_listModel.removeElement(String.valueOf(getNid()));
					break ;
				}
				// 退出接收(单独退出这个Socket)
				if(s_getMsg.equals("exit")){
					synchronized(s_sockets){
						for(int i=0;i<s_sockets.size();i++){
							CommunicationsServerThread st = (CommunicationsServerThread)s_sockets.get(i);
							st.write(new StringBuffer(String.valueOf(getNid())).append("->").append(s_getMsg).toString());
						}
						s_sockets.remove(this);
					}
					try{
						s_socket.close();
					}catch(Exception e){
					    e.printStackTrace();
					}
					// The loop reads again from the closed socket, which fails and leads to the
					// departure notice and the cleanup above.
					continue ;
				}
				// 把当前接收的信息通知其他的Socket客户端
				synchronized(s_sockets){
					for(int i=0;i<s_sockets.size();i++){
						CommunicationsServerThread everySt = (CommunicationsServerThread)s_sockets.get(i);
						// 把客户的消息发给其他的客户,只是显示，没有增加协议，所以不会现在分客户， 通过 toString来显示
						everySt.write(new StringBuffer("线程：").
								append(getNid()).
								append("IP地址：").
								append(s_socket.getInetAddress().getHostAddress()).
								append("->").
								append(s_getMsg).toString());
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
    /**
     * dieSt is skipped so the leaving client is not written to; after an exit it is already off
     * the list.
     */
    public void doErrorExit(CommunicationsServerThread dieSt){
		synchronized(s_sockets){
			for(int i=0;i < s_sockets.size();i++){
				CommunicationsServerThread aliveSt = (CommunicationsServerThread)s_sockets.get(i);
				// 通知其他客户该客户已离开
				if(aliveSt!= dieSt){
					aliveSt.write(new StringBuffer("线程号： ").append(dieSt.getNid()).append("IP地址为:").append(dieSt.s_socket.getInetAddress().getHostAddress()).append(" 离开").toString());
				}
			}
		}
    }
	//封装向客户端回复成功
	public void write(String msg)
	{
		// Several client threads may write to this client at once, and the lock keeps each frame
		// whole.
		synchronized(s_out){
			try{
				s_out.writeUTF(msg);
			}catch(Exception e){
				e.printStackTrace();
			}			
		}
	}

	public int getNid() {
		return nid;
	}

	public void setNid(int nid) {
		this.nid = nid;
	}
}
