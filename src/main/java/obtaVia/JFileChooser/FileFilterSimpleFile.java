/*
 * File chooser filter that accepts directories and files whose lowercased extension equals ext.
 */
package obtaVia.JFileChooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 只显示目录和扩展名为ext的文件的文件过滤器
 */
public class FileFilterSimpleFile extends FileFilter {
	String ext;

	public FileFilterSimpleFile(String ext) {
		this.ext = ext;
	}

	public boolean accept(File file) {
		if (file.isDirectory())
			return true;
		String fileName = file.getName();
		int index = fileName.lastIndexOf('.');
		// Needs a dot that is neither first nor last, so ".bashrc" and "a." are rejected; only the
		// file side is lowercased, so ext must be lowercase to match.
		if (index > 0 && index < fileName.length() - 1) {
			String extension = fileName.substring(index + 1).toLowerCase();
			if (extension.equals(ext))
				return true;
		}
		return false;
	}

	public String getDescription() {
		return "*." + ext;
	}
}
