package obtaVia.Socket1;

import static obtaVia.TestWindows.all;
import static obtaVia.TestWindows.button;
import static obtaVia.TestWindows.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * CommunicationsServer (port 6001, fixed by the code) in a child JVM, the chat window
 * CommunicationsTest in this JVM.
 */
public class CommunicationsServerTest {

	private Process server;
	private CommunicationsTest client;
	private JEditorPane shown;
	private JEditorPane input;
	private JButton send;

	@Before
	public void startServerAndClient() throws Exception {
		// Same java and classpath as this JVM. Server stdout is discarded, stderr shows here.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), CommunicationsServer.class.getName())
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Gives the server at most 8 s, and stops early if the process dies.
		long end = System.currentTimeMillis() + 8000;
		// wait until the server listens, without connecting: a probe client would race the server's unsynchronised client list
		while (!listening(6001)) {
			if (System.currentTimeMillis() > end || !server.isAlive()) {
				fail("server did not start listening on 6001");
			}
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> {
			client = new CommunicationsTest();
			client.setVisible(true);
			List<JEditorPane> panes = all(client.getContentPane(), JEditorPane.class);
			shown = panes.get(0);
			// The first pane shows messages, the second takes input.
			input = panes.get(1);
			send = (JButton) button(client.getContentPane(), "发送");
		});
		// String.valueOf turns a null text into "null", so contains never throws.
		waitFor("welcome from the server", () -> String.valueOf(shown.getText()).contains("加入服务器"));
	}

	@After
	public void closeAll() throws Exception {
		if (client != null) {
			SwingUtilities.invokeAndWait(() -> client.dispose());
		}
		// waitFor makes sure port 6001 is released before the next test starts its own server.
		server.destroy();
		server.waitFor();
	}

	@Test
	public void typedMessageComesBackFromServerAsSent() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			input.setText("你好 server");
			send.doClick();
		});
		// the client's own thread sets the text off the event thread, so a read that crosses it gives null: read again
		waitFor("message relayed by the server", () -> String.valueOf(shown.getText()).contains("127.0.0.1->你好 server\n"));
	}

	/** The listening thread ends when the server goes away (it used to spin printing forever). */
	@Test
	public void clientStopsListeningWhenServerCloses() throws Exception {
		List<Thread> listeners = new ArrayList<>();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// The client's listening threads are CommunicationsClient instances.
			if (t instanceof CommunicationsClient) {
				listeners.add(t);
			}
		}
		assertFalse(listeners.isEmpty());
		server.destroy();
		server.waitFor();
		for (Thread t : listeners) {
			t.join(5000);
			assertFalse(t.isAlive());
		}
	}

	/** Whether a socket listens on the port, read from the kernel's tables (Linux). */
	private static boolean listening(int port) throws IOException {
		// The kernel tables give the local address as hex; 6001 becomes ":1771 ". The trailing
		// space anchors the match to the end of the field.
		String local = String.format(":%04X ", port);
		for (String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" }) {
			for (String line : Files.readAllLines(Paths.get(table))) {
				// Field 1 is the local address and field 3 the state. The header line has "st"
				// there, so it never matches.
				String[] f = line.trim().split("\\s+");
				// State 0A is LISTEN.
				if (f.length > 3 && (f[1] + " ").endsWith(local) && "0A".equals(f[3])) {
					return true;
				}
			}
		}
		return false;
	}
}
