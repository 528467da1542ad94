/*
 * Prints a directory tree to standard output, one entry per line, indenting each entry by one
 * space for each level of nesting below the starting directory. It also has helpers that create a
 * directory, create a file with given text, or delete a path, and each reports its result on the
 * console. The tree walk uses the static indentLevel counter across its recursive calls, so only
 * one walk should run at a time.
 */
package obtaVia.IO.File;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

//列目录
public class Directory  {
  /**
   * Starts at -1 so that the first increment in listPath gives the top listing depth 0, with no
   * indent.
   */
  static int indentLevel = -1;

  public static void dir(String Path) {
	  listPath(new File(Path));
  }

  public static void listPath(File path)
  {    
      indentLevel ++ ;
      File[] files = path.listFiles();
      // listFiles returns null when the path is not a directory or cannot be read, and the empty
      // array then makes the loop print nothing.
      if (files == null)
          files = new File[0];
      //按字节从小到大排序
      Arrays.sort(files);
      for (int i = 0;i < files.length; i++)
      {
          for(int indent = 0; indent < indentLevel; indent++)
        	  System.out.print(" ");
          System.out.println(files[i].toString());
          if (files[i].isDirectory()) {
        	  // Children print one level deeper, so an entry at depth 1 has one space and its
        	  // children have two.
        	  listPath(files[i]);
          }
      }
      indentLevel -- ;
      
  }
  
  public static void createDirectory(String Path) {
		File files = new File(Path);
		if (files.mkdir()) {
			System.out.println(Path + " has been Created.");
		} else {
			System.out.println("error :目录已经存在！");
		}
  }

	public static void createFile(String file, String fileContent) {
		File files = new File(file);
		// An existing file is left unchanged, and only a path that does not exist yet gets
		// written.
		if (!files.exists()) {
			try {
				FileWriter writeFile = new FileWriter(files);
				writeFile.write(fileContent);
				writeFile.flush();
				writeFile.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("文件已经存在!");
		}
	}

  public static void delFile(String Path)
  {
      File files = new File(Path);
      if (!files.exists())
      {
          System.out.println("文件不存在！");
      }
      
      else{
          files.delete();
          System.out.println("文件删除成功！");
      }
  }
  public static void main(String[] args) {
	  dir("c:\\");
  }
}
