/*
 * Wraps one already connected socket so that either Java objects or raw bytes can be exchanged
 * over it, and passes incoming data to a Receiver. The constructor only stores state and builds an
 * id; restart must be called next to open the streams, mark the model connected and start the
 * ReceiveTask on a new Timer. send writes only while connected. A socket or I/O failure in
 * restart, receive or send leads to close, which clears the flag, closes the socket, cancels the
 * timer and drops the streams.
 */
package obtaVia.Socket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Timer;
import java.util.TimerTask;

/**  Socket连接
 */

public class SocketModel implements SocketID, TransfersDataType {

    private Socket socket = null;
    /**
     * Decides the order in which restart opens the object streams: KIND_SERVER opens input first,
     * any other value opens output first.
     */
    private int kind = SocketID.KIND_SERVER;
    private Receiver receiver = null;
    /**
     * Any value other than STREAM_KIND_OBJECT makes restart open data streams, but receive and
     * send only act on the two named constants.
     */
    private int streamKind = STREAM_KIND_OBJECT;
    private String id = null;
    private Timer timer = null;
    private boolean isConnected = false;

    //针对流--- 与NIO 不同
    private ObjectInputStream objectInputStream = null;
    // 从网络读进来的对象只能是本程序、java.lang、java.util 的类或 Rectangle、Point
    private static final ObjectInputFilter FILTER = ObjectInputFilter.Config
            .createFilter("obtaVia.**;tableEditor.**;java.lang.*;java.util.**;java.awt.Rectangle;java.awt.Point;!*");
    private ObjectOutputStream objectOutputStream = null;

    private DataInputStream dataInputStream = null;
    private DataOutputStream dataOutputStream = null;

    //可根据需要动态的传递接收者对象
    public SocketModel(final Socket socket, final Receiver receiver, int streamKind, int kind) {
        this.socket = socket;
        this.receiver = receiver;
        this.streamKind = streamKind;
        this.kind = kind;
        //设置id
        this.id = new StringBuffer(socket.getLocalAddress().getHostAddress()).append("-").append(socket.getLocalPort()).append("-").append(socket.getInetAddress().getHostAddress()).append("-").append(socket.getPort()).toString();

    }

    //设置监听线程
    public void restart() {
        try {
            // An ObjectInputStream constructor blocks until it reads the header that the peer's
            // ObjectOutputStream writes. So the server reads first while the client writes first,
            // and the two ends do not both wait.
            if (kind == SocketID.KIND_SERVER) {
                //服务创建时用

                if (this.streamKind == STREAM_KIND_OBJECT) {
                    objectInputStream = new ObjectInputStream(socket.getInputStream());
                    // The filter is set before any readObject, so classes outside the FILTER
                    // patterns are rejected from the first object.
                    objectInputStream.setObjectInputFilter(FILTER);
                    objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
                } else {
                    dataInputStream = new DataInputStream(socket.getInputStream());
                    dataOutputStream = new DataOutputStream(socket.getOutputStream());
                }
            } else {
                //客户端连接是创建
                if (streamKind == STREAM_KIND_OBJECT) {
                    objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
                    objectInputStream = new ObjectInputStream(socket.getInputStream());
                    objectInputStream.setObjectInputFilter(FILTER);

                } else {
                    dataInputStream = new DataInputStream(socket.getInputStream());
                    dataOutputStream = new DataOutputStream(socket.getOutputStream());
                }
            }
            // Set only after the streams exist, so send never reaches a null stream through this
            // path.
            setConnected(true);

            //用线程，否则空转，占CPU
            timer = new Timer();
            final TimerTask tTask = new ReceiveTask(this);
            // A delay of 0 runs the task once, at once, on the timer's own thread. Any repetition
            // depends on ReceiveTask.
            timer.schedule(tTask, 0);
        } catch (Exception ex) {
            close();
        }
    }


    //接受方法，需要被线程定时调用,尽量轻一些
    public void receive() {
        try {
            if (receiver != null) {
                // With a null receiver nothing is read from the stream.
                switch (this.streamKind) {
                    case STREAM_KIND_OBJECT:
                        receiver.receive(this, objectInputStream);
                        break;
                    case STREAM_KIND_DATA:
                        receiver.receive(this, dataInputStream);
                        break;
                }
            }
            System.out.println("21");
        } catch (SocketException ex) {
            ex.printStackTrace();
            close();
        } catch (IOException ex2) {
            ex2.printStackTrace();
            close();
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    /**
     * Returns true only after the write and flush finish, and false when not connected or when I/O
     * fails. In data mode obj must be a byte[].
     */
    public boolean send(Object obj) {
        boolean b = false;
        if (!isConnected()) {
            return b;
        }
        try {
            switch (this.streamKind) {
                case STREAM_KIND_OBJECT:
                    objectOutputStream.writeObject(obj);
                    objectOutputStream.flush();
                    break;
                case STREAM_KIND_DATA:
                    dataOutputStream.write((byte[]) obj);
                    dataOutputStream.flush();
                    break;
            }
            b = true;
        } catch (SocketException ex) {
            ex.printStackTrace();
            close();
        } catch (IOException ex2) {
            ex2.printStackTrace();
            close();
        }

        return b;
    }

    //关闭
    public void close() {
        // Cleared first, so later send calls return false even if the rest of close throws.
        setConnected(false);
        try {

            if (socket != null) {
                // Closing the socket makes a read blocked in receive throw, which calls close
                // again. The null checks let close run more than once.
                socket.close();
            }
            if (timer != null) {
                timer.cancel();
            }
            timer = null;

            switch (this.streamKind) {
                case STREAM_KIND_OBJECT:
                    objectOutputStream = null;
                    objectInputStream = null;
                    break;
                case STREAM_KIND_DATA:
                    dataInputStream = null;    //这里如果是双向的则不用这了，可删除
                    dataOutputStream = null;  //这里如果是双向的则不用这了，可删除
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    private void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Replaces the address-based id built in the constructor.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public int getKind() {
        return kind;
    }
}
