package obtaVia.Socket.Test;

import static obtaVia.TestWindows.waitFor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * ServerMachine (port 6688) and ClientMachine (from 127.0.0.1:8866), both fixed by the code, joined as
 * ServerMachine.main joins them; waits for the connection instead of main's one second.
 */
public class ServerMachineTest {

	@Test
	public void serverAndClientEachPrintTheOthersMessage() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		ServerMachine s = null;
		ClientMachine c = null;
		try {
			// s and c are seen by finally; server and client are the final copies the lambdas
			// need.
			ServerMachine server = s = new ServerMachine();
			ClientMachine client = c = new ClientMachine();
			// a kill of ServerMachine.main leaves 8866 in TIME_WAIT for a minute: the client cannot bind it then
			waitFor("the client's connection", () -> server.getServer().getSocketModelById("127.0.0.1-6688-127.0.0.1-8866") != null
					&& client.getClient().isConnected());
			s.send();
			c.send();
			// A limit of -1 keeps trailing empty parts, so two occurrences give exactly 3 parts
			// even when the output ends with the message.
			waitFor("both messages", () -> printed.toString().split("adsfsdf", -1).length == 3);
		} finally {
			// server first, so the client's fixed port 8866 is not left in TIME_WAIT for the next run
			if (s != null) {
				s.getServer().close();
			}
			if (c != null) {
				c.getClient().close();
			}
			System.setOut(out);
			// Replays the captured output without NUL characters.
			System.out.print(printed.toString().replace("\0", ""));
		}
	}
}
