/*
 * Joins the pieces name_0.tag, name_1.tag and so on back into name, in index order, stopping at
 * the first index with no file.
 */
package obtaVia.IO.File;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 合并文件：把 文件名_序号.标识 的各块按序号接回到原文件名
 */
public class He {
	String fileName;
	String tag;

	public He(String fileName, String tag) {
		this.fileName = fileName;
		this.tag = tag;
	}

	public void unite() throws IOException {
		// Checked before the output is opened, so a missing first piece leaves the target file
		// untouched.
		if (!new File(fileName + "_0." + tag).exists())
			throw new FileNotFoundException(fileName + "_0." + tag);
		FileOutputStream out = new FileOutputStream(fileName);
		byte[] b = new byte[1024];
		File part;
		// A gap in the numbering ends the loop, so pieces after a missing index are not joined.
		for (int i = 0; (part = new File(fileName + "_" + i + "." + tag)).exists(); i++) {
			FileInputStream in = new FileInputStream(part);
			int n;
			while ((n = in.read(b)) != -1)
				out.write(b, 0, n);
			in.close();
		}
		out.close();
	}
}
