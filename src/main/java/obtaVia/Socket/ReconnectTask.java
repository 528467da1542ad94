/*
 * Runs without end on the client's timer thread, calling connect() and then sleeping three
 * seconds. Because connect() returns at once while connected, the loop both makes the first
 * connection and restores a lost one.
 */
package obtaVia.Socket;

import java.util.TimerTask;

/**
 *  From SocketClient
 */
final class ReconnectTask extends TimerTask {

    final SocketClient client;

    ReconnectTask(SocketClient client) {
        this.client = client;
    }

    public void run() {
        while (true) {
            if (!client.connect()) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                }
            } else {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e1) {
                }
            }
        }
    }
}
