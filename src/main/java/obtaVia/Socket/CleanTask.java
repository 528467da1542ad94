/*
 * Removes dead connections on a timer thread. Once a minute it walks the server's connection
 * vector and drops each SocketModel whose isConnected() is false. It keeps looping only while the
 * server still returns the same listening socket it had when the task started.
 */
package obtaVia.Socket;

import java.util.TimerTask;

/**
 * 清除失效连接任务类
 */
final class CleanTask extends TimerTask {

    final SocketServer server;

    CleanTask(SocketServer server) {
        this.server = server;
    }

    public void run() {
        SocketModel tSocketModel = null;
        final java.net.ServerSocket serverSocket = server.getServerSocket();
        while (serverSocket != null && server.getServerSocket() == serverSocket) {
            try {
                Thread.sleep(60 * 1000);
                int i = 0;
                while (i < server.getSocketModelSet().size()) {
                    tSocketModel = (SocketModel) server.getSocketModelSet().elementAt(i);
                    if (!tSocketModel.isConnected()) {
                        // 根据Element移除SocketModel，移除后下标不前进
                        server.getSocketModelSet().removeElement(tSocketModel);
                    } else {
                        i++;
                    }
                }
            } catch (Exception e) {
                // Exceptions, including an interrupted sleep, are printed and the loop keeps
                // going.
                e.printStackTrace();
            }
        }
    }
}
