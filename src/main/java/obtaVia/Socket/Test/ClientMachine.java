/*
 * A test client that lazily builds one SocketClient bound to a receiver that prints incoming data.
 * It starts the client on construction and can send a fixed byte string.
 */
package obtaVia.Socket.Test;

import obtaVia.Socket.Receiver;
import obtaVia.Socket.SocketClient;
import obtaVia.Socket.SocketID;

import java.io.DataInputStream;

public class ClientMachine{
	private SocketClient client = null;
	private MsgRecDeal msgDeal = null;
	public ClientMachine(){
		// getClient creates the client on its first call, so this also builds the receiver.
		getClient().restart();
	}
	public SocketClient getClient(){
		if(client == null)
			client = new SocketClient(
        			"127.0.0.1", 6688,"127.0.0.1", 8866,getMsgDeal(),1);
		return client;
	}
	public MsgRecDeal getMsgDeal()
    {
		if(msgDeal == null){
			msgDeal = new MsgRecDeal();
		}
		return msgDeal;
    }
	class MsgRecDeal implements Receiver{
		public void receive(SocketID id, Object obj) throws Exception {
			DataInputStream dis = (DataInputStream)obj;
			byte[] b = new byte[1000];
			// A single read of up to 1000 bytes; unfilled bytes stay zero and are printed with the
			// text.
			dis.read(b);
			System.out.println(new String(b));
		}
	}
	public void send(){getClient().send(null,"adsfsdf".getBytes());}
	
}
