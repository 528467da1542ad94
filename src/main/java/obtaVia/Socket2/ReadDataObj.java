/*
 * Pairs the object input and output streams of one connection. As a thread it reads objects in a
 * loop and passes each one to its handler, while callers use sendMessage or connectionTest to
 * write on the output side. A read failure ends the thread after it closes both streams and
 * reports to the handler.
 */
package obtaVia.Socket2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ReadDataObj extends Thread {
	private ObjectInputStream objectInputStream = null;

	private ObjectOutputStream objectOutputStream = null;

	public ReadDataImpl readDataImpl = null;

	public InputStream in = null;

	public ReadDataObj(ReadDataImpl readDataImpl, ObjectOutputStream objectOutputStream,
			ObjectInputStream objectInputStream) {
		this.readDataImpl = readDataImpl;
		try {
			this.objectOutputStream = objectOutputStream;
			this.objectInputStream = objectInputStream;
		} catch (Exception ex) {
			System.out.println("error in ReadObject.ReadObject();" + "\n" + ex.toString());
		}
	}

	public void closeObjectStream() {
		try {
			if (objectInputStream != null) {
				objectInputStream.close();
			}
		} catch (Exception e) {
			System.out.println("关闭输入输出流：" + e);
		}
		objectInputStream = null;

		try {
			if (objectOutputStream != null) {
				objectOutputStream.close();
			}
		} catch (Exception e) {
		}
		objectOutputStream = null;
	}

	public void run() {
		try {
			while (true) {
				// Blocks until the next object arrives. End of stream, a socket error or an
				// unknown class all leave the loop through the catch.
				Object obj = objectInputStream.readObject();
				this.readDataImpl.readData(obj);
			}
		} catch (Exception ex) {
			try {
				objectInputStream.close();
				objectOutputStream.close();
			} catch (Exception e) {
			}
			this.readDataImpl.socketException(this);
			this.readDataImpl.socketException(null);
		}
	}

	/**
	 * <p>
	 * sendMessage
	 * </p>
	 * 
	 * @param message
	 *            Object
	 */
	public void sendMessage(Object message) {
		try {
			objectOutputStream.writeObject(message);
			objectOutputStream.flush();
		} catch (Exception ex) {
			// A write failure is reported with a null source; the handler decides what to close.
			this.readDataImpl.socketException(null);
			System.out.println("关闭消息发送错误;" + "\n" + ex.toString());
		}
	}

	// 写入测试对象以检查连接是否可用
	public boolean connectionTest() {
		// Only an IOException from the write or flush marks the connection as down.
		boolean connState = true;
		try {
			objectOutputStream.writeObject("OK");
			objectOutputStream.flush();
		} catch (IOException ex) {
			connState = false;
		}
		return connState;
	}
}
