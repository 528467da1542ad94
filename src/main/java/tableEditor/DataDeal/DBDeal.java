/*
 * Keeps one database connection helper for the whole program in a static field. The first
 * getConnection call builds it from the database section of the configuration file, unless
 * setConnection has installed one first. Every later call reuses that object.
 */
package tableEditor.DataDeal;

import obtaVia.IO.Config.ConfigurationFile;
import obtaVia.ToolKit.DBConnect;

import java.sql.Connection;

import tableEditor.Parameter.Parameter;

public class DBDeal
{
	private static DBConnect dbConn=null;

	/**
	 * 初始化配置文件，创建数据库连接并取之
	 */
	public static Connection getConnection()
	{
		if (dbConn == null)
		{
			try
			{
				// Each setting falls back to an empty string when the configuration file has no
				// entry for it.
				String url=ConfigurationFile.getProfileString(Parameter.CONFIG_PATH,Parameter.DB_SESION,Parameter.URL_VAR,"");
				String driver=ConfigurationFile.getProfileString(Parameter.CONFIG_PATH,Parameter.DB_SESION,Parameter.DRIVER_VAR,"");
				String name=ConfigurationFile.getProfileString(Parameter.CONFIG_PATH,Parameter.DB_SESION,Parameter.USER_VAR,"");
				String psw=ConfigurationFile.getProfileString(Parameter.CONFIG_PATH,Parameter.DB_SESION,Parameter.PASSWORD_VAR,"");
				dbConn = new DBConnect(url, driver, name, psw);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return dbConn.getConnection();
	}

	public static void setConnection(String url, String driver, String name, String psw)
	{
		// This replaces the shared helper, so later getConnection calls use these values and no
		// longer read the configuration.
		dbConn = new DBConnect(url, driver, name, psw);
	}
}
