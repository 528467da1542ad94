/*
 * Wraps a loopback client socket in a SocketModel whose handler reads the incoming stream. Checks
 * that the Timer threads restart() starts have ended once close() returns.
 */
package obtaVia.Socket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SocketModelTest {

	/** close() cancels the Timer that restart() set up for receiving, so its thread ends. */
	@Test
	public void closeStopsTheReceiveTimer() throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		// Port 0 picks a free port, and a backlog of 1 suffices for the single connection.
		try (ServerSocket listener = new ServerSocket(0, 1, loopback);
				Socket socket = new Socket(loopback, listener.getLocalPort());
				Socket peer = listener.accept()) {
			CountDownLatch received = new CountDownLatch(1);
			SocketModel model = new SocketModel(socket, (id, data) -> {
				((DataInputStream) data).read(new byte[16]);
				received.countDown();
			}, TransfersDataType.STREAM_KIND_DATA, SocketID.KIND_CLIENT);
			// Threads named Timer- that exist after restart() but not before are taken as the
			// model's timers, since java.util.Timer names its threads that way.
			Set<Thread> before = Thread.getAllStackTraces().keySet();
			model.restart();
			Set<Thread> timers = new HashSet<>();
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(t) && t.getName().startsWith("Timer-")) {
					timers.add(t);
				}
			}
			assertFalse(timers.isEmpty());
			// Two bytes from the peer show the timer really receives before close is tested.
			peer.getOutputStream().write("ok".getBytes());
			assertTrue(received.await(5, TimeUnit.SECONDS));
			model.close();
			for (Thread t : timers) {
				t.join(2000);
				assertFalse(t.getName(), t.isAlive());
			}
		}
	}
}
