/*
 * Creates a temporary directory holding one subdirectory and two files. getFiles must return only
 * the two file paths and getDirs only the subdirectory, each as full path strings equal to
 * Path.toString.
 */
package obtaVia.IO.File;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class FileUtilTest {

	@Test
	public void separatesFilesFromDirectories() throws Exception {
		Path root = Files.createTempDirectory("FileUtilTest");
		Files.createDirectory(root.resolve("sub"));
		Files.write(root.resolve("one.txt"), new byte[1]);
		Files.write(root.resolve("two.txt"), new byte[1]);
		try {
			ArrayList files = FileUtil.getFiles(root.toString());
			// Listing order is not fixed, so the files are sorted before comparing.
			Collections.sort(files);
			assertEquals("[" + root.resolve("one.txt") + ", " + root.resolve("two.txt") + "]", files.toString());
			assertEquals("[" + root.resolve("sub") + "]", FileUtil.getDirs(root.toString()).toString());
		} finally {
			// The empty name resolves to the root, which is deleted last, once it is empty.
			for (String f : new String[] {"sub", "one.txt", "two.txt", ""}) {
				Files.delete(root.resolve(f));
			}
		}
	}
}
