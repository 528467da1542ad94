package obtaVia.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class DebugTest {

	/** main logs to the console, to a file "ab" in the working directory and tries a socket on localhost:200. */
	@Test
	public void mainLogsEveryLevelWithTime() throws Exception {
		Path dir = Files.createTempDirectory("DebugTest");
		try {
			// A child JVM in a temporary directory, so the log file lands there and the exit code
			// can be checked.
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
					"-cp", System.getProperty("java.class.path"), Debug.class.getName())
					.directory(dir.toFile()).redirectErrorStream(true).start();
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertEquals(out, 0, p.waitFor());
			String[] lines = out.split("\r?\n");
			// 8 lines: the socket warning, then one line per level.
			assertEquals(out, 8, lines.length);
			assertEquals("Can't connect to log socket: localhost:200", lines[0]);
			String[] levels = {"finest", "finer", "fine", "config", "info", "warning", "severe"};
			for (int i = 0; i < levels.length; i++) {
				// Each level appears once, with a millisecond timestamp, from finest to severe, so
				// none is filtered on the console.
				assertTrue(lines[i + 1], lines[i + 1].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} " + levels[i]));
			}
			// the file handler (level FINE) was on while the socket warning was logged
			assertEquals("Can't connect to log socket: localhost:200\n",
					new String(Files.readAllBytes(dir.resolve("ab.0")), StandardCharsets.UTF_8));
		} finally {
			// The directory must be empty before Files.delete can remove it.
			for (File f : dir.toFile().listFiles()) {
				f.delete();
			}
			Files.delete(dir);
		}
	}
}
