/*
 * Holds static, publicly writable names used to find the configuration file and, in its database
 * section, the url, driver, user and password entries.
 */
package tableEditor.Parameter;

/**
 * 
 * 主要作用：静态参数控制
 */
public final class Parameter {

	private Parameter() {

	}

	// 配置文件的完整路径（注意：这是相对根目录的相对路径）
	public static String CONFIG_PATH = "config.ini";
	// 配置文件中DB的session
	public static String DB_SESION = "dbConfig";

	// 配置文件中url的Node，全名称为:session下的url
	public static String URL_VAR = "url";
	// 配置文件中driver的node，全名称为:session下的driver
	public static String DRIVER_VAR = "driver";
	// 配置文件中user的node，全名称为:session下的user
	public static String USER_VAR = "user";
	// 配置文件中password的node，全名称为:session下的password
	public static String PASSWORD_VAR = "password";

}
