/*
 * Gives each test a fresh temporary directory, removed afterwards with its files. runMain starts
 * MyReaderWriter in a child JVM with file.encoding=UTF-8 and that directory as its working
 * directory, and fails on a non-zero exit. Running twice must leave the input twice in out.txt, so
 * output is appended rather than overwritten.
 */
package obtaVia.IO.Test;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

public class MyReaderWriterTest {
	private Path dir;

	@Before
	public void makeDir() throws Exception {
		dir = Files.createTempDirectory("MyReaderWriterTest");
	}

	@After
	public void removeDir() throws Exception {
		for (File f : dir.toFile().listFiles()) {
			f.delete();
		}
		Files.delete(dir);
	}

	private void runMain() throws Exception {
		// Setting file.encoding makes the child's default charset UTF-8, matching the bytes this
		// test writes and reads.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), MyReaderWriter.class.getName())
				.directory(dir.toFile()).inheritIO().start();
		assertEquals(0, p.waitFor());
	}

	/** The program names c:\in.txt and c:\out.txt; off Windows these are plain file names in the working directory. */
	@Test
	public void mainAppendsInputLinesToOutputInUtf8() throws Exception {
		Assume.assumeFalse(File.separatorChar == '\\');
		// Off Windows, the backslash is an ordinary character, so "c:\in.txt" is a single file
		// name in the directory.
		Files.write(dir.resolve("c:\\in.txt"), "第一行\nsecond line\n".getBytes(StandardCharsets.UTF_8));
		runMain();
		runMain();
		assertEquals("第一行\nsecond line\n第一行\nsecond line\n",
				new String(Files.readAllBytes(dir.resolve("c:\\out.txt")), StandardCharsets.UTF_8));
	}
}
