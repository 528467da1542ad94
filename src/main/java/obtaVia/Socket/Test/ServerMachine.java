/*
 * A test server that lazily builds one SocketServer on port 6688 with a printing receiver and
 * starts it on construction. main runs it against a ClientMachine so each side sends once.
 */
package obtaVia.Socket.Test;

import obtaVia.Socket.Receiver;
import obtaVia.Socket.SocketID;
import obtaVia.Socket.SocketServer;

import java.io.DataInputStream;

public class ServerMachine {
	private SocketServer server = null;
	private MsgRecDeal msgDeal = null;
	public ServerMachine(){getServer().restart();}
	public MsgRecDeal getMsgDeal()
	{
	  if(msgDeal == null){
		  msgDeal = new MsgRecDeal();
	  }
	  return msgDeal;
	}
	public SocketServer getServer(){
		if(server == null)
		server = new SocketServer(6688, getMsgDeal(),1);
		return server;
	}
	class MsgRecDeal implements Receiver{
		public void receive(SocketID id, Object obj) throws Exception {
			DataInputStream dis = (DataInputStream)obj;
			byte[] b = new byte[1000];
			dis.read(b);
			System.out.println(new String(b));
		}
	}
	public void send(){
		// The target id joins the same hosts and ports that ClientMachine passes to its
		// SocketClient.
		getServer().send("127.0.0.1-6688-127.0.0.1-8866", "adsfsdf".getBytes());
	}
	/**
	 * Starts the server before the client, then pauses one second before either side sends.
	 */
	public static void main(String[] argv){
		ServerMachine s = new ServerMachine();
		ClientMachine c = new ClientMachine();
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		s.send();
		c.send();
		
	}
}
