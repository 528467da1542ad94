/*
 * Test driver that shows a JProgressDegreeDia and moves its bar forward from a lazily created
 * SwingWorker. main builds one worker and calls start on it. construct sets the dialog texts,
 * shows the dialog, fixes the maximum at 100 and runs doWork. finished then hides the dialog
 * again.
 */
package obtaVia.Swing;

import obtaVia.Thread.SwingWorker;

import javax.swing.JFrame;

public class JProgressDegreeDiaTest {

	private JProgressDegreeDia jprogressDegreeDia = null;
	SwingWorker swingWorker = null;

	/**
	 * 单例模式获取一个用于显示进度条的窗口
	 * @return jprogressDegreeDia 显示进度条的窗口
	 */
	public JProgressDegreeDia getJProgressDegreeDia() {
		if (jprogressDegreeDia == null) {
			jprogressDegreeDia = new JProgressDegreeDia(new JFrame());
		}
		return jprogressDegreeDia;
	}
	
	/**
	 * 进行消耗大量资源的数据处理
	 */
	final void doWork() throws InterruptedException {
		// The loop steps 1 through 100 against the maximum of 100 set in construct, so the bar
		// ends full. At 300 ms per step it takes about 30 seconds.
		for (int i = 1; i <= 100; i++) {
			System.out.println(i);
			getJProgressDegreeDia().getJProgressBar().setValue(i);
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
						getJProgressDegreeDia().getJLabel_Title().setText("请稍后...");
						getJProgressDegreeDia().getJLabel_Info().setText("正在统计相关数据");
						getJProgressDegreeDia().setVisible(true);
						// The maximum is set before doWork starts, so each value from 1 to 100
						// maps straight onto a percentage of the bar.
						getJProgressDegreeDia().getJProgressBar().setMaximum(100);
						doWork();
					} catch (Exception e) {
						e.printStackTrace();
						getJProgressDegreeDia().setVisible(false);
						// Clearing the field lets the next getSwingWorkerCrh call build a fresh
						// worker.
						swingWorker = null;
					}
					return "work is done!";
				}

				public void finished() {
					super.finished();
					getJProgressDegreeDia().setVisible(false);
				}

			};
		}
		return swingWorker;
	}

	/**
	 * 测试单例获取的窗口和SwingWorker 工人是否正常工作
	 */
	public static void main(String[] args) {
		JProgressDegreeDiaTest test = new JProgressDegreeDiaTest();
		test.getSwingWorkerCrh().start();
	}
	
}
