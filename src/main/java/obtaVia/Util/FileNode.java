/*
 * Tree node that wraps a File and loads its child directories only when explore is first called.
 * Regular files are never added as children. isLeaf depends only on the file type, so an
 * unexplored directory still shows an expand handle.
 */
package obtaVia.Util;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 目录树的节点，展开时才读入下一层目录
 */
class FileNode extends DefaultMutableTreeNode {
	private boolean explored = false;

	public FileNode(File file) {
		super(file);
	}

	public File getFile() {
		return (File) getUserObject();
	}

	public boolean isExplored() {
		return explored;
	}

	// 目录未读入时也要能展开
	public boolean isLeaf() {
		return !getFile().isDirectory();
	}

	/** 读入下一层目录 */
	public void explore() {
		if (explored)
			return;
		// The flag is set before listing, so a listing that returns null is not tried again.
		explored = true;
		File[] children = getFile().listFiles();
		// listFiles returns null for a non-directory or on an I/O error.
		if (children == null)
			return;
		for (int i = 0; i < children.length; i++) {
			if (children[i].isDirectory())
				add(new FileNode(children[i]));
		}
	}

	public String toString() {
		String name = getFile().getName();
		// A filesystem root has an empty name, so its path is shown instead.
		return name.length() > 0 ? name : getFile().getPath();
	}
}
