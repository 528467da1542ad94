/*
 * Builds a temporary tree with files at two depths and a Chinese name, then captures System.out as
 * UTF-8 while Directory.dir lists the root. The expected listing has one full path per line, one
 * leading space per level below the root, and names sorted so each directory's contents follow it
 * directly.
 */
package obtaVia.IO.File;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class DirectoryTest {

	@Test
	public void listsTreeSortedAndIndented() throws Exception {
		Path root = Files.createTempDirectory("DirectoryTest");
		Files.createDirectories(root.resolve("b/d"));
		Files.write(root.resolve("a.txt"), new byte[1]);
		Files.write(root.resolve("b/c.txt"), new byte[1]);
		Files.write(root.resolve("b/d/e.txt"), new byte[1]);
		Files.write(root.resolve("中文.txt"), new byte[1]);
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 is used both when writing and when reading the captured text, so the Chinese name
		// compares correctly whatever the default charset is.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Directory.dir(root.toString());
		} finally {
			System.setOut(old);
			// Children are deleted before their parents; the empty name resolves to the root
			// itself, so it comes last.
			for (String f : new String[] {"b/d/e.txt", "b/d", "b/c.txt", "b", "a.txt", "中文.txt", ""}) {
				Files.delete(root.resolve(f));
			}
		}
		String r = root.toString() + File.separator, n = System.lineSeparator();
		// 中文.txt sorts after "b" because its first character's code is above the ASCII letters.
		assertEquals(r + "a.txt" + n
				+ r + "b" + n
				+ " " + r + "b" + File.separator + "c.txt" + n
				+ " " + r + "b" + File.separator + "d" + n
				+ "  " + r + "b" + File.separator + "d" + File.separator + "e.txt" + n
				+ r + "中文.txt" + n, out.toString("UTF-8"));
	}
}
