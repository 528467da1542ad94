/*
 * Common base for login checks: subclasses verify a user and password and compare clocks. They
 * fill the userInfo Properties that callers read through getUserInfo, using father as the parent
 * of any dialogs they show.
 */
package obtaVia.login;

import java.awt.Component;
import java.util.Properties;

public abstract class LoginCheck {
	// 定义登录时后台保存的值

	public static String USER_ID = "user_id";
	public static String USER_NAME = "user_name";
	public static String USER_PWD = "user_pwd";
	public static String WORK_DATE = "work_date";
	public static String WORK_SHIFT = "work_shift";
	public static String WORK_INFO = "work_info";

	/**
	 * Subclasses may store non-String values here, such as a Vector. getProperty returns null for
	 * those, so read them with get.
	 */
	protected Properties userInfo = new Properties();

	protected Component father = null;

	public void setFather(Component father) {
		this.father = father;
	}//end of method

	// 登录检验用户是否满足登录条件
	public abstract boolean checkUser(String user);

	// 登录检验密码是否正确
	public abstract boolean checkPwd(String user, String passWord);

	// 返回登录时的信息

	public Properties getUserInfo() {
		return userInfo;
	}

	public void clearUserInfo() {
		userInfo.clear();
	}

	public abstract void collateServerTime();
}
