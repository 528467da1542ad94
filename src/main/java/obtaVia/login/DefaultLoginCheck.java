package obtaVia.login;

/**
 * Accepts every user and password and skips the clock check.
 */
public class DefaultLoginCheck extends LoginCheck{
	public boolean checkUser(String user){return true;}
	public boolean checkPwd(String user,String passWord){return true;}
	public void collateServerTime(){};
}
