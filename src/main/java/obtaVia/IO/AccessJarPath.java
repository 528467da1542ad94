/*
 * Derives filesystem paths from where this class was loaded and caches each in a system property,
 * so later calls return the cached value. getHome builds on getClassPath, which strips the package
 * folder from the class's resource URL.
 */
package obtaVia.IO;

/**
 * 通过存取Jar包中参照类的信息来获取应用程序所在包的绝对路径,这种方法适合从JAR包中获得测试文件的绝对路径
 * @see Path
 */
public class AccessJarPath 
{
  //存取的包的主目录
  private static String homePath;
  public static String getHome() 
  {
    String path =  System.getProperty("test.home");
    if (path != null) 
    {
      return path;
    }
    String homePath =   getProjectPath();
    System.setProperty("test.home", homePath);
    return homePath;
  }
  
  public static String getClassPath() 
  {
    String path =  System.getProperty("test_class.home");
    if (path != null) 
    {
      return path;
    }
    Class c = AccessJarPath.class;

    // The package directory URL ends in obtaVia/IO/, so cutting at its last occurrence leaves the
    // classpath root, e.g. /a/b/classes/.
    String homePath = c.getResource("").getFile();
    String packpath = "obtaVia/IO/";
    int index = homePath.lastIndexOf(packpath);    
    homePath = homePath.substring(0, index);
    System.setProperty("test_class.home", homePath);
    return homePath;
  }
  
  private static String getProjectPath()
  {
    String tempPath = getClassPath();
    String home= null;
    int index = tempPath.lastIndexOf(".jar!/");
    // Example: file:/a/b/lib/x.jar!/ is cut to file:/a/b/lib/, then loses the file: prefix and its
    // last folder, giving /a/b/.
    if(index != -1) 
    {//在JAR包内
      tempPath = tempPath.substring(0, tempPath.length()-1);
      index = tempPath.lastIndexOf("/");
      tempPath = tempPath.substring(0, index+1);
      home = tempPath.substring(5);
      home = home.substring(0, home.length()-1);
      index = home.lastIndexOf("/");
      home = home.substring(0, index+1);
    }
    else 
    {
      // Example: /a/b/classes/ becomes /a/b/, the folder above the classpath root.
      tempPath = tempPath.substring(0, tempPath.length()-1);
      index = tempPath.lastIndexOf("/");
      home = tempPath.substring(0, index+1);
    }
    return home;
  }

}
