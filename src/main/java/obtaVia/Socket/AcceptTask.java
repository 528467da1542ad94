/*
 * Accepts connections for as long as the server returns a non-null server socket: each accepted
 * socket becomes a server-kind SocketModel, which is added to the server's model set and then
 * started. An exception in one pass is printed and the loop tries again.
 */
package obtaVia.Socket;

import java.net.Socket;
import java.util.TimerTask;

/**
 * AcceptTask 接受任务类
 * 主要用于不断的接受连接
 * from SocketServer
 */
final class AcceptTask extends TimerTask {

    final SocketServer server;

    AcceptTask(SocketServer server) {
        this.server = server;
    }

    public void run() {
        while (server.getServerSocket() != null) {
            try {
                Socket tSocket = server.getServerSocket().accept();
                System.out.println(" 建立连接的IP：" + tSocket.getInetAddress().getHostAddress() + "  Port:" + tSocket.getPort());

                SocketModel tSocketModel = new SocketModel(tSocket, server.receiver, server.streamKind, SocketID.KIND_SERVER);
                server.getSocketModelSet().addElement(tSocketModel);
                tSocketModel.restart();

                Thread.sleep(5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
