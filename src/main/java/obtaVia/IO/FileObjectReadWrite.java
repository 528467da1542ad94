/*
 * Persists objects with Java serialization. writeFile saves an object and keeps the previous file
 * as a .bak copy, readObject loads one back, and deleteExistFile removes a file.
 */
package obtaVia.IO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileObjectReadWrite {
	public static void writeFile(Object obj, String dirName, String fileName) {
		if (dirName != null && !dirName.equals("")) {
			File dir = new File(dirName);
			dir.mkdirs();
		}
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		try {
			// dirName is prefixed directly, so it must end with a path separator. An existing file
			// is renamed to .bak before the new one is written.
			File f = new File(dirName + fileName);
			File f1 = new File(dirName + fileName +".bak");
			if(f1.exists()) {f1.delete();}
			f.renameTo(f1);
			fos = new FileOutputStream(dirName + fileName);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);

		} catch (IOException e) {
			e.printStackTrace();
			// On a write error, whatever stream was opened is closed, the partial file is deleted
			// and the .bak copy is renamed back, which restores the previous contents.
			try {
				if (oos != null) {oos.close();} else if (fos != null) {fos.close();}
			} catch (IOException e2) {
			}
			oos = null;
			File f = new File(dirName + fileName);
			File f1 = new File(dirName + fileName +".bak");
			if(f.exists()) {f.delete();}	
			f1.renameTo(f);
		} finally {
			if (oos != null) {
				try {
					oos.close();            //关闭文件，释放内存资源
				} catch (IOException e) {
				}
			}
		}
	}

  public static Object readObject(String filePath)
  {
    File file = new File(filePath);
    // A missing file yields null without touching anything.
    if(!file.exists()){return null;}
    ObjectInputStream ois = null;
    Object value = null;
    try {
    	ois = new ObjectInputStream(new FileInputStream(filePath));
      value = ois.readObject();
    }
    catch (Exception e) {
      value = null;
    } finally {
      if (ois != null) {
        try {
          ois.close();
        } catch (IOException e1) {
        }
      }
    }
    // An unreadable file, or one holding null, is renamed to .error so that later calls treat it
    // as missing.
    if(value == null) {
      try{file.renameTo(new File(filePath + ".error"));} catch(Exception e){};
    }
    return value;
  }
  
  public static void deleteExistFile(String fn) {    
  	try{
  		File fileDel = new File(fn);  
  		fileDel.delete();  
  		// deleteOnExit also registers the path for deletion at JVM shutdown, which covers a delete
  		// that did not succeed.
  		fileDel.deleteOnExit();    
  	}catch(SecurityException e) {
  		e.printStackTrace();
  	}
  } 
 
}
