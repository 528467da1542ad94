/*
 * One-shot timer task that waits one second and then calls the model's receive() once, silently
 * dropping any exception.
 */
package obtaVia.Socket;

import java.util.TimerTask;

/**
 * ReceiveTask 接受任务类
 */
final class ReceiveTask extends TimerTask {

    final SocketModel model;

    ReceiveTask(SocketModel model) {
        this.model = model;
    }

    public void run() {
        try {
            Thread.sleep(1000);
            model.receive(); //程序在这里阻塞
        } catch (Exception ex3) {
        }
    }
}
