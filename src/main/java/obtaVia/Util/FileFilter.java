/*
 * File chooser filter that accepts directories and any file whose name ends with a dot plus one of
 * the given extensions, ignoring case.
 */
package obtaVia.Util;

import java.io.File;

/**
 * 文件选择框的过滤器：显示目录和扩展名在extensions中的文件
 */
public class FileFilter extends javax.swing.filechooser.FileFilter {
	private String[] extensions;
	private String description;

	public FileFilter(String[] extensions, String description) {
		this.extensions = extensions;
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory())
			return true;
		String name = f.getName().toLowerCase();
		for (int i = 0; i < extensions.length; i++) {
			// "TXT" matches "notes.txt", but a file named just "txt" fails because the dot is
			// required; an empty array accepts directories only.
			if (name.endsWith("." + extensions[i].toLowerCase()))
				return true;
		}
		return false;
	}

	public String getDescription() {
		return description;
	}
}
