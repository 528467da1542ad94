/*
 * Builds the chooser for "xls" and checks its filter. Directories pass, and names ending in ".xls"
 * pass in any letter case, including Chinese names. Other extensions, "xlsx", a bare "xls" and a
 * name ending in a dot are refused.
 */
package obtaVia.JFileChooser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JFileChooser;

import org.junit.Test;

/** 导出到excel用的文件选择框：只显示目录和扩展名为xls的文件 */
public class JFileChooserSimpleFileTest {

	@Test
	public void chooserShowsOnlyDirectoriesAndFilesOfTheExtension() {
		JFileChooser chooser = new JFileChooserSimpleFile("xls").getJFileChooser();
		// The temporary directory exists, so the chooser sees a directory and must accept it.
		assertTrue(chooser.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertTrue(chooser.accept(new File("报表.xls")));
		assertTrue(chooser.accept(new File("REPORT.XLS")));
		assertFalse(chooser.accept(new File("report.txt")));
		assertFalse(chooser.accept(new File("report.xlsx")));
		// A name that is only "xls" is refused, so the match needs the dot before the extension,
		// not just the suffix.
		assertFalse(chooser.accept(new File("xls")));
		assertFalse(chooser.accept(new File("report.")));
	}
}
