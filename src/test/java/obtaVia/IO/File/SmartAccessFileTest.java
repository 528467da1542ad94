/*
 * Edits "Hello World" through SmartAccessFile with an overwrite, an insert, a write into the
 * split-off block, a remove across blocks, an append and searches. Until close, the file on disk
 * must stay unchanged. The file is then reopened in "a" mode to append, and a second test checks
 * that read returns bytes as 0..255.
 */
package obtaVia.IO.File;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SmartAccessFileTest {

	/** 在内存的文件块里插入、删除、覆盖、追加、查找，close 时才写回文件 */
	@Test
	public void editsThroughBlocksAndWritesBackOnClose() throws Exception {
		File f = File.createTempFile("SmartAccessFileTest", ".txt");
		try {
			Files.write(f.toPath(), "Hello World".getBytes());
			SmartAccessFile saf = new SmartAccessFile(f, "rw");
			saf.write('J'); // Jello World, 块已读入
			saf.seek(5);
			saf.insert(", dear".getBytes()); // Jello, dear World: 块分成 "Jello" 和 " World"
			// In "Jello, dear World", position 12 is 'W' and 13 is 'o', so this write gives
			// "WOrld".
			saf.seek(13);
			saf.write('O'); // 覆盖分出的后一块 Jello, dear WOrld
			saf.seek(4);
			// From index 4, the eight bytes "o, dear " go, leaving "Jell" + "WOrld"; the return
			// value is the count removed.
			assertEquals(8, saf.remove(8)); // 跨三块删除: JellWOrld
			saf.append("!!".getBytes());
			saf.seek(0);
			// In "JellWOrld!!", 'O' sits at index 5 and "!!" at 9, counted from the pointer set to
			// 0.
			assertEquals(5, saf.indexOf('O'));
			assertEquals(9, saf.indexOf("!!".getBytes()));
			assertEquals(-1, saf.indexOf("Hello".getBytes()));
			// The disk still holds the original text, because edits live only in memory until
			// close.
			assertEquals("Hello World", new String(Files.readAllBytes(f.toPath())));
			saf.close();
			assertEquals("JellWOrld!!", new String(Files.readAllBytes(f.toPath())));

			saf = new SmartAccessFile(f, "a");
			saf.append(" end".getBytes());
			saf.close();
			assertEquals("JellWOrld!! end", new String(Files.readAllBytes(f.toPath())));
		} finally {
			f.delete();
		}
	}

	/** 字节 0xFF 读出来是 255, 只有文件尾是 -1 */
	@Test
	public void byteFFReadsAs255() throws Exception {
		File f = File.createTempFile("SmartAccessFileTest", ".bin");
		try {
			Files.write(f.toPath(), new byte[] { (byte) 0xFF, 65 });
			SmartAccessFile saf = new SmartAccessFile(f, "r");
			// 0xFF must come back as 255 so it cannot be mistaken for the -1 end-of-file value.
			assertEquals(255, saf.read());
			assertEquals(65, saf.read());
			assertEquals(-1, saf.read());
			saf.close();
		} finally {
			f.delete();
		}
	}
}
