/*
 * The constructor builds the thread, and start() runs construct on it. The finally block posts
 * finished to the event thread even when construct throws. The value that construct returns is
 * discarded, and since a Thread cannot be restarted, start() works once per instance.
 */
package obtaVia.Thread;

import javax.swing.SwingUtilities;

/**
 * 后台工人: start() 在新线程里执行 construct(), 完成后在事件线程里调用 finished()
 */
public abstract class SwingWorker {
	private Thread thread;

	public SwingWorker() {
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					construct();
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							finished();
						}
					});
				}
			}
		});
	}

	//在后台线程里做的工作
	public abstract Object construct();

	//construct() 完成后在事件线程里调用
	public void finished() {
	}

	public void start() {
		thread.start();
	}
}
