/*
 * Keeps a key-value table that is loaded lazily from LocalFileDB.jax in the folder given by
 * Path.getCanonicalPathFromClass. The whole table is rewritten on every setValue or delValue.
 */
package obtaVia.IO;

import java.util.Hashtable;

public class LocalFileDB {
  private static Hashtable localFileDB = null;
  private static Hashtable getLocalFileDB()
  {
    if(localFileDB == null) 
    {
      Class c = LocalFileDB.class;
      localFileDB = (Hashtable)FileObjectReadWrite.readObject(Path.getCanonicalPathFromClass(c) + "LocalFileDB.jax");
      // A missing or unreadable file starts an empty table.
      if(localFileDB == null) {localFileDB = new Hashtable();}
    }
    return localFileDB;
  }
  
  
  public static Object getValue(String key)
  {    
    Object value =  getLocalFileDB().get(key);
    //value 也可能是一个数组
    return value;
  }
  
  public static void setValue(Object value, String key)
  {    
    // A null value removes the key instead, since Hashtable rejects null values. A null key throws
    // NullPointerException on either branch.
    if(value != null) {
      getLocalFileDB().put(key, value);    
    }
    else {getLocalFileDB().remove(key);}
    Hashtable localFileDB = getLocalFileDB();
    Class c = LocalFileDB.class;
    FileObjectReadWrite.writeFile(localFileDB, Path.getCanonicalPathFromClass(c), "LocalFileDB.jax");
  }

  public static void delValue(String key)
  {    
    setValue(null, key);
  }
  
public static void main(String[] argv){
	Integer c = new Integer(100);
	obtaVia.IO.LocalFileDB.setValue(c, "c");
	String d = "Hello";
	obtaVia.IO.LocalFileDB.setValue(d, "d");
	System.out.println(((Integer)obtaVia.IO.LocalFileDB.getValue("c")).intValue());
	System.out.println(obtaVia.IO.LocalFileDB.getValue("d").toString());
}


}
