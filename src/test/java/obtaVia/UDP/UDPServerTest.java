/*
 * Starts UDPServer and then UDPClient as separate JVMs on this test's class path. A daemon thread
 * reads each one's output line by line into a queue. The client is started only after the server
 * prints its ready line, and it must exit within 8 s. Its first output line must look like
 * Date.toString(). The server's next line after the ready line must be the client's message. Both
 * processes are destroyed in finally.
 */
package obtaVia.UDP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** UDPServer and UDPClient mains in child JVMs, over port 8000 (fixed by the code). */
public class UDPServerTest {

	@Test
	public void serverPrintsMessageAsSentAndClientPrintsWholeReply() throws Exception {
		Process server = java(UDPServer.class);
		Process client = null;
		try {
			BlockingQueue<String> serverLines = lines(server);
			waitForLine(serverLines, "UDP server active on port 8000 ...");
			client = java(UDPClient.class);
			BlockingQueue<String> clientLines = lines(client);
			assertTrue(client.waitFor(8, TimeUnit.SECONDS));
			// the reply is the server's new Date().toString(), year last
			String reply = clientLines.poll(2, TimeUnit.SECONDS);
			assertTrue(reply, reply.matches("\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2} \\S+ \\d{4}"));
			assertEquals("我是张三", serverLines.poll(2, TimeUnit.SECONDS));
		} finally {
			if (client != null) {
				client.destroy();
			}
			server.destroy();
			server.waitFor();
		}
	}

	private static Process java(Class<?> main) throws Exception {
		// -Dfile.encoding=UTF-8 makes the child print the Chinese message as UTF-8, matching the
		// readers. stderr is merged, so error output also lands in the queue.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), main.getName()).redirectErrorStream(true).start();
	}

	private static BlockingQueue<String> lines(Process p) {
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (Exception e) {
				// process ended
			}
		});
		reader.setDaemon(true);
		reader.start();
		return lines;
	}

	private static void waitForLine(BlockingQueue<String> lines, String wanted) throws Exception {
		long end = System.currentTimeMillis() + 8000;
		// Each poll waits at most 100 ms, so the 8 s deadline is checked even when the server
		// prints nothing.
		while (System.currentTimeMillis() < end) {
			String line = lines.poll(100, TimeUnit.MILLISECONDS);
			if (wanted.equals(line)) {
				return;
			}
		}
		fail("no line " + wanted);
	}
}
