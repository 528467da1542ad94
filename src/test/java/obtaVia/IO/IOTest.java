/*
 * Writes 150 numbered lines containing Chinese characters in the platform default charset.
 * IO.readtoEnd must return the whole text unchanged, which covers both reading past a single read
 * and decoding with that charset.
 */
package obtaVia.IO;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;

public class IOTest {

	@Test
	public void readsWholeFileLongerThanOneBuffer() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 150; i++) {
			text.append("第").append(i).append("行 line\n");
		}
		File file = File.createTempFile("IOTest", ".xml");
		try {
			Files.write(file.toPath(), text.toString().getBytes(Charset.defaultCharset()));
			// The stream is closed by try-with-resources before the finally block deletes the
			// file.
			try (InputStream in = new FileInputStream(file)) {
				assertEquals(text.toString(), IO.readtoEnd(in));
			}
		} finally {
			file.delete();
		}
	}
}
