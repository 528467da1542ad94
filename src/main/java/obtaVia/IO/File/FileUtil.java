/*
 * Lists the direct subdirectories or the regular files of one path as File objects, without going
 * into subdirectories. Each File is built from the given path and a child name. Both methods
 * return an empty list when the path cannot be listed, and return null when creating the File
 * throws SecurityException.
 */
package obtaVia.IO.File;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FileUtil {
	/**
	 * Holds only static methods, and the private constructor stops anyone from creating instances.
	 */
	private FileUtil() {
	}

	public static ArrayList getDirs(String fullPath) {
		boolean addedNodes = false;
		File f;
		try {
			f = new File(fullPath);
		} catch (SecurityException e) {
			// access denied
			return null;
		}
		// list returns null for a non-directory or on an I/O error, and that case is handled by
		// returning an empty list.
		String[] names = f.list();
		ArrayList list = new ArrayList();
		if (names == null) {
			return list;
		}

		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			// The child keeps the caller's prefix, so "D:\\" and "a" give "D:\\a".
			File d = new File(fullPath, name);
			if (d.isDirectory()) {
				list.add(d);
			}
		}

		if (addedNodes) {
			Object nodes[] = list.toArray();
			// 按名字排序
			Arrays.sort(nodes, new Comparator() {
				public boolean equals(Object o) {
					return false;
				}

				public int compare(Object o1, Object o2) {
					File node1 = (File) o1;
					File node2 = (File) o2;
					// String compareTo compares UTF-16 code units, so "B" sorts before "a".
					return (node1.getName().compareTo(node2.getName()));
				}
			});
		}

		return list;
	}

	public static ArrayList getFiles(String fullPath) {
		boolean addedNodes = false;
		File f;
		try {
			f = new File(fullPath);
		} catch (SecurityException e) {
			// access denied
			return null;
		}
		String[] names = f.list();
		ArrayList list = new ArrayList();
		if (names == null) {
			return list;
		}

		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			File d = new File(fullPath, name);
			// isFile leaves out directories and any other entry that is not a regular file.
			if (d.isFile()) {
				list.add(d);
			}
		}

		if (addedNodes) {
			Object nodes[] = list.toArray();
			// 按最修改排序
			Arrays.sort(nodes, new Comparator() {
				public boolean equals(Object o) {
					return false;
				}

				public int compare(Object o1, Object o2) {
					File node1 = (File) o1;
					File node2 = (File) o2;
					// Compares modification times in milliseconds, so the older file comes first.
					return (int) (node1.lastModified() - node2.lastModified());
				}
			});
		}

		return list;
	}

	public static void main(String[] args) {
		System.out.println(FileUtil.getFiles("D:\\"));
	}
}
