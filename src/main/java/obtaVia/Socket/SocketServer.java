/*
 * Owns a listening ServerSocket and a shared Vector of SocketModel connections, and sends data to
 * a connection chosen by id. restart() must be called to bind the port and start two one-shot
 * tasks, an AcceptTask and a CleanTask, each on its own Timer thread; both are given this server
 * and read its socket and vector. close() shuts the socket, cancels both timers and closes every
 * connection still in the vector without removing any.
 */
package obtaVia.Socket;

import java.net.ServerSocket;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/** 
 *   服务器套接字
 */

public class SocketServer implements Sender {

    Receiver receiver;
    private int port = -1;
    int streamKind = TransfersDataType.STREAM_KIND_OBJECT; //流的类型，根据需求配置。在使用NIO时没有用

    private ServerSocket serverSocket = null;
    private Timer timer = null;
    private Vector socketModelSet = null;  //连接集合
    private Timer timerClean = null;

    public SocketServer(int port, Receiver receiver, int streamKind) {
        this.receiver = receiver;
        this.port = port;
        this.streamKind = streamKind;
    }

    /**
     * 该方法很重要，启动连接自动清除操作。
     *
     * @return true为有错
     */
    public boolean restart() {
        // An existing socket is reused; only a null one triggers a new bind, and a failed bind
        // leaves it null.
        if (serverSocket == null) {
            try {
                serverSocket = new ServerSocket(this.port);
            } catch (Exception ex) {
                ex.printStackTrace();
                serverSocket = null;
            }
        }

        // Only the accept timer is cancelled and recreated here; a clean timer that already exists
        // is kept, because getTimerClean() returns it unchanged.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (serverSocket != null) {
            this.getTimer();
            this.getTimerClean();
        }

        if (serverSocket == null) {
            return true;
        } else {
            return false;
        }
    }

    private Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
            final TimerTask task = new AcceptTask(this);
            timer.schedule(task, 0);
        }
        return timer;
    }

    private Timer getTimerClean() {
        if (timerClean == null) {
            timerClean = new Timer();
            final TimerTask task = new CleanTask(this);
            timerClean.schedule(task, 0);
        }
        return timerClean;
    }

    public void close() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        serverSocket = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerClean != null) {
            timerClean.cancel();
            timerClean = null;
        }
        SocketModel tSocketModel = null;
        for (int i = 0; i < this.getSocketModelSet().size(); i++) {
            tSocketModel = (SocketModel) getSocketModelSet().elementAt(i);
            tSocketModel.close();
        }
    }

    //根据id 得到连接
    public SocketModel getSocketModelById(String id) {
        // Scans from the highest index down, so when several connected models share an id the one
        // at the highest index wins; disconnected ones are skipped.
        for (int i = getSocketModelSet().size() - 1; i > -1; i--) {
            SocketModel tSocketModel = (SocketModel) getSocketModelSet().elementAt(i);
            if (tSocketModel.isConnected() && tSocketModel.getId().equals(id)) {
                return tSocketModel;
            }
        }
        return null;
    }

    /**
     * 向指定的连接发送数据
     *
     * @param data
     * @return
     */
    public boolean send(String id, Object data) {
        boolean b = false;
        SocketModel tSocketModel = this.getSocketModelById(id);
        // An unknown or disconnected id gives false without sending.
        if (tSocketModel != null) {
            b = tSocketModel.send(data);
        }
        return b;
    }

    final ServerSocket getServerSocket() {
        return serverSocket;
    }

    public Vector getSocketModelSet() {
        // Created lazily so the accept and clean tasks and close() all share one vector, even
        // before restart().
        if (socketModelSet == null) {
            socketModelSet = new Vector();
        }
        return socketModelSet;
    }
}
