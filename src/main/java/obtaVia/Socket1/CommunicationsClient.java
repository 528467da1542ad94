/*
 * A thread that opens a socket in its constructor and exposes its data streams. Starting the
 * thread runs the DoMessage callback on it.
 */
package obtaVia.Socket1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public class CommunicationsClient extends Thread{
	private String host;
	private int port;
	private Socket c_socket;

	private DataInputStream c_in;
	private DataOutputStream c_out;
	private String client_name;
	
	DoMessage doMessage = null;
	public CommunicationsClient(String host,int port,String client_name,DoMessage doMessage){
		this.host = host;
		this.port = port;
		this.client_name = client_name;
		this.doMessage = doMessage;
		try{
			// The connection is made on the calling thread; if it fails, the trace is printed and
			// the socket and streams stay null.
			c_socket = new Socket(this.host,this.port);
			c_in = new DataInputStream(c_socket.getInputStream());
			c_out = new DataOutputStream(c_socket.getOutputStream());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public String getClientName() {
		return client_name;
	}

	public DataInputStream getC_in() {
		return c_in;
	}

	public DataOutputStream getC_out() {
		return c_out;
	}
	public void run(){
	   // doMessage must be non-null, and the callback receives no arguments from run.
	   doMessage.doMessage();	
	}
}
