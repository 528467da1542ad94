/*
 * Runs an RMI round trip across two JVMs. This JVM creates the registry, and a child JVM on the
 * same class path runs HelloServer.main. Once the child reports that it is bound, HelloClient.main
 * runs here with System.out captured, and its greeting is checked.
 */
package obtaVia.RMI;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * The registry (default port 1099, as the code uses) runs in this JVM, HelloServer's main in a child JVM,
 * HelloClient's main here.
 */
public class HelloServerTest {

	@Test
	public void clientPrintsHelloAndTimeFromServer() throws Exception {
		Registry registry = LocateRegistry.createRegistry(1099);
		Process server = null;
		try {
			server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), HelloServer.class.getName()).redirectErrorStream(true).start();
			BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream()));
			// The child's first line, with stdout and stderr merged, must be the bind message
			// before the client may look the name up.
			String line = lines.readLine();
			if (!"HelloServer : bound in registry".equals(line)) {
				fail("server said " + line);
			}
			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			try {
				HelloClient.main(new String[0]);
			} finally {
				System.setOut(out);
			}
			String said = printed.toString("UTF-8");
			// The time is matched by its shape only: weekday, month, two-digit day, hh:mm:ss, zone
			// and year. Its value differs on every run.
			assertTrue(said, said.matches("HelloIt's now \\w{3} \\w{3} \\d{2} [\\d:]{8} \\S+ \\d{4} at the remote ojbect\\.\\R"));
		} finally {
			// Killing and awaiting the child, then force-unexporting the registry, frees port 1099
			// even when an assertion failed.
			if (server != null) {
				server.destroy();
				server.waitFor();
			}
			UnicastRemoteObject.unexportObject(registry, true);
		}
	}
}
