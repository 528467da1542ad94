package obtaVia.Thread;

import javax.swing.SwingUtilities;

/**
 * 后台工人: start() 在新线程里执行 construct(), 完成后在事件线程里调用 finished();
 * get() 等到 construct() 做完并返回它的结果
 */
public abstract class SwingWorker {
	private Object value;	//construct() 的结果
	private Thread thread;

	public SwingWorker() {
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					value = construct();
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

	public Object get() {
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
		return value;
	}
}
