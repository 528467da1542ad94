/*
 * Test driver that shows a JProgressDia while a lazily created SwingWorker runs a simulated long
 * task. main starts the one worker. construct sets the texts, shows the window and runs doWork,
 * and finished hides the window again.
 */
package obtaVia.Swing;

import obtaVia.Thread.SwingWorker;

import javax.swing.JFrame;

public class JProgressDiaTest {

	private JProgressDia jprogressDia = null;
	SwingWorker swingWorker = null;

	/**
	 * 单例模式获取一个用于显示不确定进度条的窗口
	 * @return jprogressDia 显示不确定进度条的窗口
	 */
	public JProgressDia getJProgressDia() {
		if (jprogressDia == null) {
			jprogressDia = new JProgressDia(new JFrame());
		}
		return jprogressDia;
	}
	
	/**
	 * 进行消耗大量资源的数据处理
	 */
	final void doWork() throws InterruptedException {
		// The loop only prints and sleeps, taking about 30 seconds for 100 steps of 300 ms. The
		// bar is indeterminate, so no progress value is set.
		for (int i = 1; i <= 100; i++) {
			System.out.println(i);
			Thread.sleep(300);
		}
	}
	
	/**
	 * 获取一个 <b><i>SwingWorker 工人</i></b>，启动一个后台线程执行耗资源的操作--doWork()
	 */
	public SwingWorker getSwingWorkerCrh() {
		if (swingWorker == null) {
			swingWorker = new SwingWorker() {

				public Object construct() {
					try {
						getJProgressDia().getJLabel_Title().setText("请稍后...");
						getJProgressDia().getJLabel_Info().setText("正在统计相关数据");
						getJProgressDia().setVisible(true);
						doWork();
					} catch (Exception e) {
						e.printStackTrace();
						getJProgressDia().setVisible(false);
						// Clearing the field makes the next getSwingWorkerCrh call create a new
						// worker.
						swingWorker = null;
					}
					return "work is done!";
				}

				public void finished() {
					super.finished();
					getJProgressDia().setVisible(false);
				}

			};
		}
		return swingWorker;
	}

	/**
	 * 测试单例获取的窗口和SwingWorker 工人是否正常工作
	 */
	public static void main(String[] args) {
		JProgressDiaTest test = new JProgressDiaTest();
		test.getSwingWorkerCrh().start();
	}
	
}
