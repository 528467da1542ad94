package obtaVia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.sql.Connection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.Test;

import tableEditor.DataDeal.DBDeal;

/**
 * The database login models run their checks up to the Oracle SQL (outer joins with "(+)"), which PostgreSQL
 * rejects; the error message then opens over the login window given as father. DefaultLoginCheck lets anyone in.
 */
public class DatabaseLoginModelTest {

	@Test
	public void sqlErrorsAreShownOverTheLoginWindow() throws Exception {
		final Connection con = DBDeal.getConnection();
		final JFrame login = new JFrame("登录");
		final JPanel panel = new JPanel();
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					login.add(panel);
					login.setSize(300, 200);
					login.setVisible(true);
				}
			});
			final DatabaseLoginModel model = new DatabaseLoginModel(con, "POS");
			model.setFather(panel);
			// The SQL error is reported to the user and the check answers false.
			assertFalse(answered(new Callable<Boolean>() {
				public Boolean call() {
					return model.checkUser("1001");
				}
			}, login, "数据库操作错误!"));
			// On PostgreSQL a failed statement aborts the whole transaction, so it is rolled back
			// before the next model queries.
			con.rollback();

			final EnCryPtDBLoginModel encrypt = new EnCryPtDBLoginModel(con, panel, "POS");
			assertFalse(answered(new Callable<Boolean>() {
				public Boolean call() {
					return encrypt.checkPwd("1001", "secret");
				}
			}, login, "数据库操作错误!"));
			con.rollback();

			LoginCheck anyone = new DefaultLoginCheck();
			assertTrue(anyone.checkUser("1001") && anyone.checkPwd("1001", "secret"));
		} finally {
			login.dispose();
		}
	}

	/** runs the check on the event thread, as the login window's button would, and answers its message there */
	private static boolean answered(Callable<Boolean> check, Window owner, String text) throws Exception {
		FutureTask<Boolean> task = new FutureTask<Boolean>(check);
		// Posted rather than waited on, because the check does not finish until the test answers
		// its message.
		EventQueue.invokeLater(task);
		JDialog message = null;
		// Up to 200 polls at 50 ms, about 10 s.
		for (int i = 0; i < 200 && message == null; i++) {
			Thread.sleep(50);
			// Only windows owned by the login frame count, so the message must be parented through
			// the panel given as father.
			for (Window w : owner.getOwnedWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					message = (JDialog) w;
				}
			}
		}
		assertNotNull("no message over the login window", message);
		// The message dialog's first component is its JOptionPane.
		final JOptionPane pane = (JOptionPane) message.getContentPane().getComponent(0);
		assertEquals(text, pane.getMessage());
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Setting the value closes the message as pressing OK would, which lets the check
				// return.
				pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			}
		});
		return task.get(10, TimeUnit.SECONDS);
	}
}
