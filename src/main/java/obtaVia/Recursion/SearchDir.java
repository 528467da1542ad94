/*
 * Walks a directory tree recursively. searchDir prints the canonical path of each file it reaches,
 * and setTree adds one Swing tree node per entry under a given parent node. Both methods catch
 * their own errors, so a failure in one folder does not stop its siblings. An error is printed
 * only when the path can still be listed.
 */
package obtaVia.Recursion;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

public class SearchDir {

  public static void main(String argv[]) {
      searchDir("d:\\");
  }

  public static void searchDir(String dir) {
    File source = new File(dir);
    try {
      if (source.isFile()) {
        System.out.println(source.getCanonicalPath());
        return;
      }

      // list() returns null for a path that cannot be listed, so the length access below throws
      // and lands in the catch.
      String[] fileName = source.list();
      for (int i = 0; i < fileName.length; i++) {
        File fileMem = new File(source.getPath(), fileName[i]);
        searchDir(fileMem.getPath());
      }
    } catch (Exception e) {
      File list = new File( dir);
      // Unlistable paths, such as missing or unreadable ones, are skipped without a message.
      if (list.list() == null)
        return;
      System.out.println("遍历目录时出错: " + e.toString());
    }
  }

  public void setTree(String dir, DefaultMutableTreeNode tree) {
    File source = new File(dir);
    try {
      String[] fileName = source.list();
      for (int i = 0; i < fileName.length; i++) {
        File fileMem = new File(source.getPath(), fileName[i]);
        // A directory recurses with its new node as parent, so the node nesting mirrors the
        // folders; a file becomes a leaf.
        if (fileMem.isDirectory()) {
          DefaultMutableTreeNode treeMember = new
              DefaultMutableTreeNode(fileMem.getName());
          tree.add( treeMember);
          setTree(fileMem.getPath(), treeMember);
        } else {
          DefaultMutableTreeNode treeMember = new
              DefaultMutableTreeNode(fileMem.getName());
          tree.add( treeMember);
        }
      }
    } catch (Exception e) {
      File list = new File( dir);
      if (list.list() == null)
        return;
      System.out.println("遍历目录时出错: " + e.toString());
    }
  }
}
