/*
 * LocalFileDB stores values in LocalFileDB.jax, with a .bak next to it. The test saves both files'
 * bytes beforehand and afterwards writes them back, or deletes files that did not exist. It sets
 * an Integer and a String and reads them both through getValue and as the Hashtable stored on
 * disk. It then deletes one key and checks that both views lose it while the other survives.
 */
package obtaVia.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LocalFileDBTest {

	private File db;
	private File bak;
	private byte[] dbKept;
	private byte[] bakKept;

	@Before
	public void keepOld() throws Exception {
		// Path here is the obtaVia.IO class, not java.nio.file.Path; the file name is appended
		// directly to its result.
		db = new File(Path.getCanonicalPathFromClass(LocalFileDB.class) + "LocalFileDB.jax");
		bak = new File(db.getPath() + ".bak");
		// null records that the file did not exist, so restore deletes it.
		dbKept = db.exists() ? Files.readAllBytes(db.toPath()) : null;
		bakKept = bak.exists() ? Files.readAllBytes(bak.toPath()) : null;
	}

	@After
	public void restoreOld() throws Exception {
		restore(db, dbKept);
		restore(bak, bakKept);
	}

	private static void restore(File f, byte[] kept) throws Exception {
		if (kept != null)
			Files.write(f.toPath(), kept);
		else
			f.delete();
	}

	@Test
	public void setGetAndDeleteAreKeptOnDisk() {
		// Keys carry the test class name so they do not overwrite entries other code keeps in the
		// same file.
		LocalFileDB.setValue(Integer.valueOf(100), "LocalFileDBTest.c");
		LocalFileDB.setValue("Hello", "LocalFileDBTest.d");
		assertEquals(100, ((Integer) LocalFileDB.getValue("LocalFileDBTest.c")).intValue());
		assertEquals("Hello", LocalFileDB.getValue("LocalFileDBTest.d"));
		// Reading the file directly shows that setValue writes to disk at once, not only to
		// memory.
		assertEquals("Hello", ((Hashtable) FileObjectReadWrite.readObject(db.getPath())).get("LocalFileDBTest.d"));

		LocalFileDB.delValue("LocalFileDBTest.d");
		assertNull(LocalFileDB.getValue("LocalFileDBTest.d"));
		Hashtable onDisk = (Hashtable) FileObjectReadWrite.readObject(db.getPath());
		assertFalse(onDisk.containsKey("LocalFileDBTest.d"));
		assertEquals(Integer.valueOf(100), onDisk.get("LocalFileDBTest.c"));
	}
}
