/*
 * Splits a file into pieces of a given number of kilobytes, written in order as name_0.zzii,
 * name_1.zzii and so on.
 */
package obtaVia.IO.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分割文件：按size(单位K)把文件分成若干块，块文件名为 原文件名_序号.zzii
 */
public class Fen {
	static final String TAG = "zzii"; // 块文件的标识

	String fileName;
	int size;

	public Fen(String fileName, String size) {
		this.fileName = fileName;
		// "100" gives 102400 bytes; text that is not a number throws NumberFormatException.
		this.size = Integer.parseInt(size) * 1024;
	}

	public void cut() throws IOException {
		FileInputStream in = new FileInputStream(fileName);
		byte[] b = new byte[size];
		int n;
		// Each read becomes one piece holding the n bytes read; the loop ends at end of file, or
		// at once for size 0 because an empty buffer reads 0.
		for (int i = 0; (n = in.read(b)) > 0; i++) {
			FileOutputStream out = new FileOutputStream(fileName + "_" + i + "." + TAG);
			out.write(b, 0, n);
			out.close();
		}
		in.close();
	}
}
