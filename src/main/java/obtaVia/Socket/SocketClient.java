/*
 * TCP client that keeps one SocketModel to a server alive. restart() starts a timer whose
 * ReconnectTask keeps calling connect(), and connect() replaces a dropped model with a newly
 * opened socket. send() forwards data to the current model and returns false when there is none.
 * close() cancels the timer, closes the model and reports BREAK to the optional SocketState.
 */
package obtaVia.Socket;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

/**
 *   Client套接字
 */

public class SocketClient implements Sender {

    private String serverIp;  //服务器地址
    private int serverPort = 5460;//tcp服务器端口  5460
    private String ip = null; //设置从那个ip发出
    private int port = -1;  //设置从那个port发出
    private Receiver receiver = null;  //通信代理程序对象
    private SocketState socketState = null;
    private int streamKind = TransfersDataType.STREAM_KIND_OBJECT; //流的类型，根据需求配置。在使用NIO时没有用
    private Timer timer = null;

    private SocketModel socketModel = null;

    public SocketClient(String sIp, int sPort, Receiver receiver, int streamKind) {
        this.serverIp = sIp;
        this.serverPort = sPort;
        this.receiver = receiver;
        this.streamKind = streamKind;
    }

    //可指定发起的IP及端口
    public SocketClient(String sIp, int sPort, String ip, int port, Receiver receiver, int streamKind) {
        this.serverIp = sIp;
        this.serverPort = sPort;
        this.ip = ip;
        this.port = port;
        this.receiver = receiver;
        this.streamKind = streamKind;
    }

    /**
     * 该方法很重要，就启动连接自动重连。
     */
    public void restart() {
        // Repeated calls do nothing more, because getTimer only creates and schedules a timer when
        // none exists.
        this.getTimer();
    }

    /**
     * 开始连接
     *
     * @return
     */
    final boolean connect() {
        // An early return while connected lets the reconnect loop call this every few seconds
        // without disturbing a live connection.
        if (isConnected()) {
            return true;
        }
        // A model that exists but is no longer connected is closed and dropped before a new socket
        // is opened.
        if (this.getSocketModel() != null) {
            this.getSocketModel().close();
            socketModel = null;
        }
        try {
            setState(SocketState.BREAK);//开始联接
            Socket socket = null;
            // With no local ip, the system chooses the local address and port. Otherwise the
            // socket is bound to the given ip and port before connecting.
            if (this.ip == null) {   //不指定地址
                socket = new Socket(serverIp, this.serverPort);
            } else {                 //可指发出的地址及端口
                InetAddress inetAddress = InetAddress.getByName(this.ip);
                socket = new Socket(serverIp, this.serverPort, inetAddress, this.port);
            }
            setState(SocketState.ON_LINE);
            System.out.println(socket.getRemoteSocketAddress() + " " + socket.getLocalSocketAddress());
            // The model's restart() builds the client-side streams and starts its receive task. If
            // that fails, the model closes itself, so the isConnected() result below is false.
            socketModel = new SocketModel(socket, receiver, this.streamKind, SocketID.KIND_CLIENT);
            this.socketModel.restart();
        } catch (Exception e) {   //这里不能没有，不然会自动关闭TimerTask
            e.printStackTrace();
            socketModel = null;
            //联接失败
            setState(SocketState.BREAK);
        }
        //成功则返回ON_LINE
        return isConnected();
    }

    private Timer getTimer() {
        //轮循
        if (timer == null) {
            timer = new Timer();
            final TimerTask task = new ReconnectTask(this);
            timer.schedule(task, 0);
        }
        return timer;
    }

    /**
     * 关闭客户套接字
     */
    public void close() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (getSocketModel() != null) {
            getSocketModel().close();
        }
        setState(SocketState.BREAK);
    }

    public boolean isConnected() {
        return socketModel == null ? false : socketModel.isConnected();
    }


    /**
     * 向服务器发送数据
     *
     * @param data
     * @return
     */
    public boolean send(String id, Object data) {
        // The id argument is not used; data always goes to the single current model.
        return getSocketModel() == null ? false : getSocketModel().send(data);
    }

    private SocketModel getSocketModel() {
        return socketModel;
    }

    public SocketState getSocketState() {
        return socketState;
    }

    /**
     * Does nothing when no SocketState is set.
     */
    private void setState(int state) {
        if (this.getSocketState() != null) {
            this.getSocketState().setState(state);
        }
    }

}
