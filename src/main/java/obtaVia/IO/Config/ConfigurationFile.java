/*
 * Reads one value from an INI-style file by scanning lines in order. [name] lines switch the
 * current section, and the first key=value in the matching section returns its trimmed value.
 * Section and key compare without case, and lines starting with ';' or '#' are skipped.
 */
package obtaVia.IO.Config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读INI配置文件（[section] 下的 key=value）
 */
public class ConfigurationFile
{
	/**
	 * 取配置文件中某节某键的值
	 * 
	 * @param file --配置文件路径
	 * @param section --节名
	 * @param key --键名
	 * @param defaultValue --没有该键时的返回值
	 */
	public static String getProfileString(String file, String section, String key, String defaultValue) throws IOException
	{
		// The file must exist, or FileInputStream throws before the try; once the reader is open,
		// finally closes it.
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try
		{
			boolean inSection = false;
			String line;
			while ((line = br.readLine()) != null)
			{
				line = line.trim();
				// Drops a UTF-8 byte order mark, which the reader leaves as U+FEFF at the start of
				// the first line.
				if (line.length() > 0 && line.charAt(0) == '\uFEFF')
					line = line.substring(1).trim();
				if (line.equals("") || line.startsWith(";") || line.startsWith("#"))
					continue;
				if (line.startsWith("[") && line.endsWith("]"))
				{
					// A header for any other section turns matching off until the wanted section
					// appears again; a repeated section is searched again.
					inSection = line.substring(1, line.length() - 1).trim().equalsIgnoreCase(section);
					continue;
				}
				// Only the first '=' splits, so "url=a=b" returns "a=b"; lines with no '=' are
				// ignored.
				int index = line.indexOf('=');
				if (inSection && index != -1 && line.substring(0, index).trim().equalsIgnoreCase(key))
					return line.substring(index + 1).trim();
			}
		}
		finally
		{
			br.close();
		}
		return defaultValue;
	}
}
