/*
 * Runs test_2's main in a child JVM with a temporary directory as its working directory, where
 * "c:" is an ordinary folder holding f1.ini. A 10000-byte file must be split into pieces
 * f1.ini_N.zzii of 4096, 4096 and 1808 bytes, with no fourth piece. After the original is deleted,
 * He.unite must rebuild identical bytes from the pieces.
 */
package obtaVia.IO.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.Assume;
import org.junit.Test;

public class test_2Test {

	/** main 把 c:/f1.ini 按 4K 分块；He 用标识 zzii 把各块合回原文件 */
	@Test
	public void cutsIntoPiecesOf4KAndUnitesThem() throws Exception {
		// Skipped on Windows, where c: names a drive rather than a folder in the working
		// directory.
		Assume.assumeFalse(File.separatorChar == '\\'); // 别处 c: 只是工作目录下的一个目录
		Path dir = Files.createTempDirectory("test_2Test");
		File c = new File(dir.toFile(), "c:");
		c.mkdir();
		byte[] data = new byte[10000];
		new Random(1).nextBytes(data);
		File f1 = new File(c, "f1.ini");
		Files.write(f1.toPath(), data);
		try {
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), test_2.class.getName())
					.directory(dir.toFile()).inheritIO().start();
			// A non-zero exit code from the child JVM fails the test before any piece is checked.
			assertEquals(0, p.waitFor());
			assertEquals(4096, new File(c, "f1.ini_0.zzii").length());
			assertEquals(4096, new File(c, "f1.ini_1.zzii").length());
			// 10000 - 2*4096 = 1808 bytes remain for the last piece.
			assertEquals(10000 - 8192, new File(c, "f1.ini_2.zzii").length());
			assertEquals(false, new File(c, "f1.ini_3.zzii").exists());

			f1.delete();
			// He is given the original path and the zzii mark, and the rebuilt file is written
			// back to that path.
			new He(f1.getPath(), "zzii").unite();
			assertArrayEquals(data, Files.readAllBytes(f1.toPath()));
		} finally {
			for (File f : c.listFiles())
				f.delete();
			c.delete();
			dir.toFile().delete();
		}
	}
}
