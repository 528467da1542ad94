/*
 * Returns the directory holding a class's code source: the classpath directory itself, or the
 * folder of the jar when the location is a file. The path is made canonical and ends with a
 * separator.
 */
package obtaVia.IO;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * 取类（或其所在JAR包）所在目录的绝对路径
 * @see AccessJarPath
 */
public class Path
{
	/**
	 * 类所在的类路径目录（类在JAR包中时为JAR包所在目录），末尾带路径分隔符
	 */
	public static String getCanonicalPathFromClass(Class c)
	{
		try
		{
			// toURI lets File decode escapes such as %20 in the location URL.
			File file = new File(c.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (file.isFile())
				file = file.getParentFile();
			return file.getCanonicalPath() + File.separator;
		}
		catch (URISyntaxException e)
		{
			throw new IllegalStateException(e);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
