/*
 * Runs as a background thread that keeps a link to a server alive. Each pass of run closes any
 * previous socket, connects to serverIP and serverPort, opens object streams, sends clientName and
 * waits for a String reply. Only the reply "OK" sets isOnline and calls listener.connect. While
 * online, run reads objects in a loop and passes each one to listener.readData until a read fails,
 * then reports disConnect and tries again after a pause. sendMessage writes on the same output
 * stream from other threads. The listener is called without null checks, so it must be set before
 * start.
 */
package obtaVia.Socket2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;

public class Client extends Thread {
   private String clientName = null;

   private String connName = null;

   private String serverIP = null;

   /**
    * This value is read again on every reconnect, so a setServerPort call takes effect on the next
    * connection attempt.
    */
   private int serverPort = 6969;

   private ClientListener listener = null;

   private Socket socket = null;

   // 定义数据输入输出流
   private InputStream is = null;

   private OutputStream os = null;

   private ObjectInputStream ois = null;

   private ObjectOutputStream oos = null;

   /**
    * Written by the receive thread and read by sendMessage callers. It is true only between an
    * "OK" handshake and the next failed read.
    */
   private boolean isOnline = false;

   public Client(String connName, String clientName, String serverIP, ClientListener listener) {
      super("TrainClient Receive thread");
      this.connName = connName;
      this.clientName = clientName;
      this.serverIP = serverIP;
      this.listener = listener;
   }

   /**
    * connName falls back to clientName. It is used only in the connection-failure log message.
    */
   public Client(String clientName, String serverIP, ClientListener listener) {
      super("TrainClient Receive thread");
      this.connName = clientName;
      this.clientName = clientName;
      this.serverIP = serverIP;
      this.listener = listener;
   }

   /**
    * Closes the socket first and then the object streams, ignoring errors, so it is harmless on a
    * fresh or half-open state. run calls it at the start of every connection attempt.
    */
   public void closeConnection() {
      try {
         if (socket != null) {
            socket.close();
         }
      } catch (Exception e) {
      }
      socket = null;

      try {
         if (ois != null) {
            ois.close();
         }
      } catch (Exception e) {
      }
      ois = null;

      try {
         if (oos != null) {
            oos.close();
         }
      } catch (Exception e) {
      }

      oos = null;
   }

   public boolean isOnline() {
      return isOnline;
   }

   public void run() {
      while (true) {
         try {
            closeConnection();

            // 定义socket并连接
            socket = new Socket(serverIP, serverPort);

            // 定义获取两个数据输入输出流
            is = socket.getInputStream();
            os = socket.getOutputStream();
            ois = new ObjectInputStream(is);
            // Uses the same class whitelist as the server, so an incoming object of any class
            // outside it makes readObject throw InvalidClassException.
            ois.setObjectInputFilter(Server.FILTER);
            oos = new ObjectOutputStream(os);

            // 向服务器发送用户名
            oos.writeObject(clientName);

            // Blocks for the handshake reply. A reply that is not a String throws
            // ClassCastException, which the catch below treats as a failed connect.
            String isOK = (String) ois.readObject();

            isOnline = false;
            // Any reply other than "OK" leaves isOnline false, so the else branch waits 3 seconds
            // before the next attempt.
            if (isOK.equals("OK")) {
               isOnline = true;
               listener.connect();
            }

         } catch (Exception ex) {
            // A connect failure normally waits 6 seconds here and then another 3 seconds in the
            // offline branch below.
            System.out.println("可能跟" + connName + "联系不上：");
            ex.printStackTrace();
            listener.disConnect();
            try {
               sleep(6000);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         if (isOnline) {
            try {
               // 开始接收数据
               for (;;) {
                  // The loop has no exit condition and ends only when readObject or the listener
                  // throws.
                  Object obj = ois.readObject();
                  listener.readData(obj);
               }
            }

            catch (InvalidClassException ie) {
               // InvalidClassException, which includes filter rejections, is a subclass of
               // IOException, so it must be caught before the IOException handler.
               listener.readException(ie);
               ie.printStackTrace();
            }

            catch (IOException e) {
               listener.readException(e);
               e.printStackTrace();
            }

            catch (Exception ex) {
               // Other exceptions, such as ClassNotFoundException, close the socket and pause for
               // 3 seconds without calling readException.
               try {
                  socket.close();
               } catch (Exception e) {
               }

               try {
                  sleep(3000);
               } catch (Exception e) {
               }
               ex.printStackTrace();
            }

            // Every exit from the read loop lands here, and the outer loop then reconnects.
            isOnline = false;
            listener.disConnect();
         } else {
            try {
               sleep(3000);
            } catch (Exception e) {
            }
         }
      }
   }

   /**
    * Returns "成功" only when the write and flush both succeed. While offline it returns "失败"
    * without writing anything.
    */
   public String sendMessage(Object obj) {
      String tran_str = "失败";
      if (this.isOnline) {

         try {
            oos.writeObject(obj);
            oos.flush();
            tran_str = "成功";
         } catch (IOException ex) {
            ex.printStackTrace();
         }
      }
      return tran_str;
   }

   public void setListener(ClientListener listener) {
      this.listener = listener;
   }

   public void setServerPort(int serverPort) {
      this.serverPort = serverPort;
   }
}
