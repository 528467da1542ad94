/*
 * Starts each demo's SwingWorker, polls until the splash window shows, checks its texts or
 * progress, then interrupts the thread sleeping in doWork and polls until the splash is gone.
 * Standard output is silenced during each test, then restored and all windows disposed.
 */
package obtaVia.Swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import obtaVia.TestWindows;
import obtaVia.Thread.SwingWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * JProgressDiaTest / JProgressDegreeDiaTest: the SwingWorker shows the splash while doWork counts (300 ms a step,
 * 100 steps); the test lets it count a little, then interrupts the work: the splash goes away.
 */
public class ProgressSplashTest {

	/**
	 * Saved when the test object is built, before quiet replaces System.out.
	 */
	private PrintStream old = System.out;

	@Before
	public void quiet() {
		// Discards whatever the worker prints while it counts.
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
	}

	@After
	public void disposeWindows() throws Exception {
		System.setOut(old);
		TestWindows.disposeAll();
	}

	@Test
	public void jProgressDiaShowsWhileWorking() throws Exception {
		JProgressDiaTest test = new JProgressDiaTest();
		JProgressDia dia = test.getJProgressDia();// made before the worker asks for it
		SwingWorker worker = test.getSwingWorkerCrh();
		worker.start();
		waitFor(dia, true);
		assertEquals("请稍后...", dia.getJLabel_Title().getText());
		assertEquals("正在统计相关数据", dia.getJLabel_Info().getText());
		stopWork();
		waitFor(dia, false);
	}

	@Test
	public void jProgressDegreeDiaCountsUp() throws Exception {
		JProgressDegreeDiaTest test = new JProgressDegreeDiaTest();
		JProgressDegreeDia dia = test.getJProgressDegreeDia();
		SwingWorker worker = test.getSwingWorkerCrh();
		worker.start();
		waitFor(dia, true);
		// At 300 ms a step, 700 ms after the splash shows should give a value of at least 2, well
		// below the maximum of 100.
		Thread.sleep(700);
		int value = dia.getJProgressBar().getValue();
		assertTrue("counted: " + value, value >= 2 && value < 100);
		assertEquals(100, dia.getJProgressBar().getMaximum());
		stopWork();
		waitFor(dia, false);
	}

	/** interrupts the thread sleeping in doWork */
	private static void stopWork() {
		// Any thread that has doWork anywhere in its stack is interrupted, wherever it was
		// started.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if ("doWork".equals(e.getMethodName()))
					t.interrupt();
	}

	private static void waitFor(Window w, boolean showing) throws Exception {
		// Polls at most 100 times at 50 ms, about 5 seconds, then lets the assertion below decide.
		for (int i = 0; i < 100 && w.isShowing() != showing; i++)
			Thread.sleep(50);
		// The empty task runs only after the events already queued, so pending show and hide calls
		// are done before the check.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		if (showing)
			assertTrue(w.isShowing());
		else
			assertFalse(w.isShowing());
	}
}
