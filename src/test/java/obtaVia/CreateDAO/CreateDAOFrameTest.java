/*
 * Builds CreateDAOFrame on the event thread while the test thread searches for the warning dialog
 * that appears and answers it. It then reads the frame's combo box, address field, status label
 * and 确定 button. Selecting the other database raises a second warning, which is answered the same
 * way, and then the address and status are checked again. The frame is disposed in finally even
 * when an assertion fails.
 */
package obtaVia.CreateDAO;

import static obtaVia.TestWindows.all;
import static obtaVia.TestWindows.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * CreateDAOFrame opens with the databases of obtaVia/CreateDAO/config.xml, the one last used (backConfig.xml)
 * chosen; each choice tries its Oracle server (here on this machine, where none runs): DBConnect warns that the
 * network is down, and the frame says loading failed and keeps 确定 off.
 */
public class CreateDAOFrameTest {

	@Test
	public void opensWithItsDatabasesAndStopsAtOracle() throws Exception {
		// A one-element array lets the anonymous Runnable hand the new frame back to the test
		// thread.
		final CreateDAOFrame[] frame = new CreateDAOFrame[1];
		// The constructor is posted rather than waited on, because the test thread must stay free
		// to find and answer the warning that comes up while the frame loads.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				frame[0] = new CreateDAOFrame();
			}
		});
		answerWarning();
		// Waits at most 100 × 50 ms for the constructor to finish once the warning is answered.
		for (int i = 0; i < 100 && frame[0] == null; i++) {
			Thread.sleep(50);
		}
		try {
			assertNotNull(frame[0]);
			Container cs = frame[0].getContentPane();
			// The first combo box and the first text field in component order are taken as the
			// database list and the address.
			final JComboBox databases = all(cs, JComboBox.class).get(0);
			JTextField ip = all(cs, JTextField.class).get(0);
			assertEquals(2, databases.getItemCount());
			assertEquals("本机", databases.getItemAt(0));
			assertEquals("测试库", databases.getSelectedItem());
			assertEquals("localhost", ip.getText());
			assertEquals("状态:  导入测试库 数据库失败", status(cs).getText());
			assertFalse(button(cs, "确定").isEnabled());

			// Posted with invokeLater so the test thread can answer the warning this selection
			// brings up.
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					databases.setSelectedIndex(0);
				}
			});
			answerWarning();
			// An empty task flushes the events queued after the warning closed, so the address and
			// status have been updated before they are read.
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			assertEquals("127.0.0.1", ip.getText());
			assertEquals("状态:  导入本机 数据库失败", status(cs).getText());
		} finally {
			if (frame[0] != null) {
				frame[0].dispose();
			}
		}
	}

	/** answers DBConnect's "网络中断" question with OK */
	private static void answerWarning() throws Exception {
		// Polls up to 300 × 50 ms, fifteen seconds, for a showing JDialog with the warning title.
		JDialog warning = null;
		for (int i = 0; i < 300 && warning == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && "提示与警告".equals(((JDialog) w).getTitle())) {
					warning = (JDialog) w;
				}
			}
		}
		assertNotNull("no warning", warning);
		// The option pane is the dialog's first content child. Setting its value on the event
		// thread ends the dialog as a press on OK would.
		final JOptionPane pane = (JOptionPane) warning.getContentPane().getComponent(0);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			}
		});
	}

	private static JLabel status(Container c) {
		List<JLabel> labels = all(c, JLabel.class);
		// The status text is taken from the last label in component order.
		return labels.get(labels.size() - 1);
	}
}
