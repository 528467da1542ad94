/*
 * Shows a Login splash on the event thread, gives it an Initialize callback that blocks on a
 * latch, and calls login. The test checks three things. The splash label must have an image. The
 * callback must run on another thread while the splash stays up. Once the latch is released, the
 * callback calls setInitialized(true) and the splash must hide within about 3 s.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.Test;

/** The splash stays up while its Initialize callback works in the background and goes once it reports done. */
public class LoginTest {

	@Test
	public void splashHidesWhenInitializationIsDone() throws Exception {
		final Login splash = new Login();
		final CountDownLatch loaded = new CountDownLatch(1);
		final Thread[] worker = new Thread[1];
		splash.setInitialize(new Initialize() {
			public void init() {
				worker[0] = Thread.currentThread();
				try {
					loaded.await(10, TimeUnit.SECONDS);// the program's loading work
				} catch (InterruptedException e) {
				}
				splash.setInitialized(true);
			}
		});
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					splash.setVisible(true);
				}
			});
			assertTrue(((JLabel) splash.getContentPane().getComponent(0)).getIcon().getIconWidth() > 0);
			splash.login();
			Thread.sleep(1500);
			assertTrue(splash.isVisible());
			assertTrue(worker[0] != null && worker[0] != Thread.currentThread());

			loaded.countDown();
			for (int i = 0; i < 60 && splash.isVisible(); i++) {
				Thread.sleep(50);
			}
			assertFalse(splash.isVisible());
		} finally {
			// Counted down again in finally so the callback thread does not wait out its full 10 s
			// after a failed assertion.
			loaded.countDown();
			splash.dispose();
		}
	}
}
