/*
 * Accepts client sockets on a port from its own thread and keeps one Connection per registered
 * client name. For each new socket it opens object streams guarded by FILTER and reads a String
 * name. If that name equals getsignalName of an entry passed to addLights, the client gets "OK",
 * replaces any older Connection with the same name, and runs as a started Connection thread; any
 * other socket is closed. Objects received are forwarded through readData to the ReadDataImpl
 * given at construction, and sendMessage routes outgoing objects by name. initConnection reads the
 * light array without a null check, so addLights must be called before clients connect.
 */
package obtaVia.Socket2;

import obtaVia.ToolKit.CommonTools;

import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.Timer;

public class Server implements Runnable, ReadDataImpl {
	// 从网络读进来的对象只能是本程序、java.lang、java.util 的类或 Rectangle、Point
	static final ObjectInputFilter FILTER = ObjectInputFilter.Config
			.createFilter("obtaVia.**;tableEditor.**;java.lang.*;java.util.**;java.awt.Rectangle;java.awt.Point;!*");

	private Thread thread = null;

	public ServerSocket listenSocket = null; // 服务器Socket

	public int port = 0; // 端口

	/**
	 * Holds Connection objects. It is modified by the accept thread, removeOldConnect,
	 * closeConnection and socketException.
	 */
	public Vector connections = null; // 连接记录指针集合

	private ReadDataImpl readDataImpl = null;

	private SignalLightImpl[] signalLightImpls = null;

	/**
	 * Cleared by closeConnection. The accept loop checks it after each accept returns and after
	 * each pass.
	 */
	public boolean isRun = true; // 服务线程运行控制变量;

	private Timer timer = null;

	public Server(ReadDataImpl readDataImpl, int port) {
		this.port = port;
		this.readDataImpl = readDataImpl;
		connections = new Vector();
	}

	private void initConnection(Socket clientSocket) {
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		OutputStream outStream = null;
		InputStream inStream = null;
		try {
			clientSocket.setTcpNoDelay(true);
			outStream = clientSocket.getOutputStream();
			inStream = clientSocket.getInputStream();

			oos = new ObjectOutputStream(outStream);
			ois = new ObjectInputStream(inStream);
			ois.setObjectInputFilter(FILTER);

			// Blocks until the client sends its name as the first object.
			String clientName = (String) ois.readObject();
			int i = 0;

			// When no name matches, i ends equal to the array length, which sends the socket to
			// the else branch below.
			for (i = 0; i < signalLightImpls.length; i++) {
				if (signalLightImpls[i].getsignalName().equals(clientName)) {
					break;
				}
			}

			if (i < signalLightImpls.length) {
				// A client that reconnects under the same name has its earlier entry turned off
				// and removed before the new one is added.
				removeOldConnect(clientName);
				oos.writeObject("OK");
				oos.flush();
				Connection tc = new Connection(clientName, signalLightImpls[i], this, clientSocket, oos, ois);
				connections.addElement(tc);
				tc.start();
			} else {
				ois.close();
				oos.close();
				inStream.close();
				outStream.close();
				clientSocket.close();
			}
		} catch (Exception ex) {
			try {
				if (ois != null) {
					ois.close();
				}
				if (oos != null) {
					oos.close();
				}
				if (inStream != null) {
					inStream.close();
				}
				if (outStream != null) {
					outStream.close();
				}
				clientSocket.close();
			} catch (IOException e) {
			}
			System.out.println(ex.toString());
			ex.printStackTrace();
		}
	}

	/**
	 * Closing the listen socket makes a blocked accept throw. With isRun now false, the run loop
	 * then exits.
	 */
	public void closeConnection() {
		isRun = false;

		try {
			if (listenSocket != null)
				listenSocket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listenSocket = null;

		try {
			for (int i = 0; i < connections.size(); i++) {
				Connection tc = (Connection) connections.get(i);
				tc.setLight(false);
				tc.closeConnection();
			}
		} catch (Exception e) {
		}
		connections.removeAllElements();
	}

	public void startRun() {
		this.closeConnection();
		int i = 0;
		try {
			// Spins at most 50000 times while the old thread is still alive, setting isRun false
			// on each pass.
			while (this.thread != null && this.thread.isAlive()) {
				if (i < 50000) {
					this.isRun = false;
					i++;
				} else {
					break;
				}
			}

		} catch (Exception e) {
			System.out.println(e);
		}
		this.closeConnection();

		// A new server starts only when an earlier thread exists and has ended. With no earlier
		// thread, nothing is started here.
		if (this.thread != null && !this.thread.isAlive()) {
			this.startServer();
		}
	}

	public synchronized void run() {
		isRun = true;
		while (isRun) {
			try {
				// closeConnection sets listenSocket to null, and this branch handles that state by
				// calling startRun.
				if (listenSocket == null) { // 重新启动;
					this.startRun();
				} else {
					Socket clientSocket = listenSocket.accept();
					if (isRun) {
						clientSocket.setTcpNoDelay(true);
						initConnection(clientSocket);
					} else {
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Exception creating server socket" + e.toString());
			}
		}
		try {
			this.closeConnection();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Binds the port before starting the thread. On any failure it asks the user, and any answer
	 * other than YES (value 0) exits the JVM.
	 */
	public void startServer() {
		try {
			this.thread = null;
			listenSocket = new ServerSocket(port);
			thread = new Thread(this);
			this.thread.start();
		} catch (Exception e) {
			System.out.println("Exception creating server socket" + e.toString());
			int isOK = JOptionPane.showConfirmDialog(null, "您已经启动了一个程序,是否继续启动：", "提示与警告",
					JOptionPane.YES_NO_OPTION);
			if (isOK != 0) {
				System.exit(0);
			}
		}
	}

	public Connection getConnection(String name) {
		if (name == null)
			return null;
		for (int i = 0; i < connections.size(); i++) {
			Connection tmpConn = (Connection) connections.get(i);
			if (name.equals(tmpConn.connectionName)) {
				return tmpConn;
			}
		}

		return null;
	}

	public void removeOldConnect(String connName) {
		try {
			// The index advances only when nothing is removed, because remove shifts the later
			// elements down one place.
			for (int i = 0; i < connections.size();) {
				Connection tc = (Connection) connections.get(i);
				if (CommonTools.trim(tc.connectionName).equals(connName)) {
					tc.setLight(false);
					tc.closeConnection();
					connections.remove(tc);
				} else {
					i++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addLights(SignalLightImpl[] signalLightImpls) {
		this.signalLightImpls = signalLightImpls;
	}

	public String sendMessage(String dest, Object obj) {
		String success = "成功";
		try {
			Connection tc;
			for (int i = 0; i < connections.size(); i++) {

				tc = (Connection) connections.elementAt(i);
				// Every connection whose connectionName or destNums equals dest receives the
				// object. The result is "失败" if any send fails or an exception occurs, and "成功"
				// otherwise, including when nothing matches.
				if (tc.connectionName.equals(dest) || (tc.destNums != null && tc.destNums.equals(dest))) {

					if (!tc.sendMessage(obj)) {
						success = "失败";
					}
				}
			}
		} catch (Exception e) {
			success = "失败";
		}
		return success;
	}

	public void readData(Object obj) {
		this.readDataImpl.readData(obj);
	}

	/**
	 * Drops the given Connection from the list. Removal uses equals on the passed object.
	 */
	public void socketException(Object source) {
		try {
			connections.remove(source);
		} catch (Exception e) {
		}
	}

	public void alertBeep() {
		Toolkit.getDefaultToolkit().beep();
	}
}
