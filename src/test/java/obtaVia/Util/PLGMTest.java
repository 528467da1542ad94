/*
 * Drives a PLGM window on the event thread through its private fields, which are read by
 * reflection. It expands the directory tree, enters a temporary directory in the path field,
 * selects all listed files, renames them to a prefix plus a running number, changes their
 * extension, and undoes both steps. FO.ini in the working directory is saved first and restored
 * afterwards, so the test starts without one and leaves any existing copy as it was.
 */
package obtaVia.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PLGMTest {

	/** 展开目录树; 直达路径回车列出文件, 全选, 按文件名+编号改名, 再改扩展名, 两次还原; 记录在工作目录的 FO.ini */
	@Test
	public void renamesByNameNumberAndExtensionThenUndoesBoth() throws Exception {
		final File dir = Files.createTempDirectory("PLGMTest").toFile();
		for (String f : new String[] {"a.txt", "b.txt", "c.dat"})
			new File(dir, f).createNewFile();
		final File fo = new File("FO.ini");
		// null records that no FO.ini existed, so the finally block only deletes the file and does
		// not rewrite it.
		final byte[] oldFo = fo.exists() ? Files.readAllBytes(fo.toPath()) : null;
		fo.delete();
		// One-element array, so the anonymous Runnable can hand the window to the finally block
		// for dispose.
		final PLGM[] plgm = new PLGM[1];
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						PLGM p = plgm[0] = new PLGM();
						JTextField path = (JTextField) field(p, "jtpath");
						JTree tree = (JTree) field(p, "tree");
						tree.collapseRow(0); // 根一开始就算展开的: 双击两次才读入下一层目录, 路径栏显示根
						tree.expandRow(0);
						assertEquals(File.listRoots()[0].getPath(), path.getText());
						assertTrue(tree.getRowCount() > 1);
						path.setText(dir.getPath());
						// A simulated Enter press makes the path field list the directory's files
						// as check boxes in jpanellist.
						path.dispatchEvent(new KeyEvent(path, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
						JPanel list = (JPanel) field(p, "jpanellist");
						List<String> expected = new ArrayList<String>();
						// Expected names follow the list order: the i-th check box becomes
						// photo(i+1) with its own extension, e.g. c.dat listed third becomes
						// photo3.dat. They are sorted to compare with the sorted directory
						// listing.
						for (int i = 0; i < list.getComponentCount(); i++) {
							String name = new File(((JCheckBox) list.getComponent(i)).getText()).getName();
							// substring from the first dot keeps the whole extension, dot
							// included.
							expected.add("photo" + (i + 1) + name.substring(name.indexOf('.')));
						}
						Collections.sort(expected);

						click(p, "jcballsel");
						click(p, "jcbrename");
						((JTextField) field(p, "jtrename")).setText("photo");
						click(p, "jcbid");
						((JTextField) field(p, "jtnumber")).setText("1");
						click(p, "jbchange");
						assertEquals(expected, names(dir));

						click(p, "jcbreext");
						((JTextField) field(p, "jtreext")).setText(".bak");
						click(p, "jbchange");
						// All three files now end in .bak, so this string does not depend on which
						// file got which number.
						assertEquals("[photo1.bak, photo2.bak, photo3.bak]", names(dir).toString());

						// Each jbback undoes one change, the latest first: first the extension,
						// then the names.
						click(p, "jbback");
						assertEquals(expected, names(dir));
						click(p, "jbback");
						assertEquals("[a.txt, b.txt, c.dat]", names(dir).toString());
					} catch (Exception e) {
						// run cannot throw checked exceptions; invokeAndWait passes this one on as
						// an InvocationTargetException, which fails the test.
						throw new RuntimeException(e);
					}
				}
			});
		} finally {
			if (plgm[0] != null)
				plgm[0].dispose();
			for (File f : dir.listFiles())
				f.delete();
			dir.delete();
			fo.delete();
			if (oldFo != null)
				Files.write(fo.toPath(), oldFo);
		}
	}

	/**
	 * Throws NoSuchFieldException if PLGM has no field of that name, so renaming a field breaks
	 * the test here.
	 */
	private static Object field(PLGM p, String name) throws Exception {
		Field f = PLGM.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(p);
	}

	private static void click(PLGM p, String name) throws Exception {
		((AbstractButton) field(p, name)).doClick();
	}

	private static List<String> names(File dir) {
		// Sorted copy, because File.list gives no guaranteed order.
		List<String> names = new ArrayList<String>(Arrays.asList(dir.list()));
		Collections.sort(names);
		return names;
	}
}
