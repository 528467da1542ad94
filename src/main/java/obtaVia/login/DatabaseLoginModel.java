/*
 * Checks a login against database tables and records it. checkUser and checkPwd query operators
 * joined to their privileges, keep only those tied to postFlag, and fill userInfo. addOperLog
 * writes a log row and stamps the post, and collateServerTime compares the clocks. Every query
 * runs on one Statement created on first use from the supplied connection. Only user and password
 * pass through escapeSql before being concatenated into SQL.
 */
package obtaVia.login;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class DatabaseLoginModel extends LoginCheck {
	private Connection connection = null;
	private Statement staMent = null;
	protected String postFlag = "";

	public DatabaseLoginModel(Connection conn, String postFlag) {
		super();
		this.connection = conn;
		this.postFlag = postFlag;
	}

	// 转义单引号,防止SQL注入
	protected static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted literal; for example, a'b
		// becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 获得statement
	 *
	 * @exception java.sql.SQLException
	 * @return java.sql.Statement
	 */
	protected Statement getStatement() throws SQLException {
		// This Statement is shared by every query; by JDBC rules, running a new query on it closes
		// the previous ResultSet.
		if (staMent == null)
			staMent = connection.createStatement();
		return staMent;
	}

	/**
	 * 关闭statement
	 *
	 * @exception java.sql.SQLException
	 */
	public void closeStatement() throws SQLException {
		// getStatement must have been called first, because otherwise staMent is null.
		staMent.close();
	}

	public boolean checkUser(String user) {
		// The (+) outer join keeps operators that have no privilege rows. A row matches when
		// post_id equals postFlag ignoring case, or when the upper-cased privilege equals postFlag
		// exactly as given.
		String slct = new StringBuffer(
				"select distinct user_name from zd$_optor,zd$_privilege ")
				.append(
						"where zd$_optor.user_id=zd$_privilege.user_id(+) and zd$_optor.user_id='")
				.append(escapeSql(user)).append("' and (upper(post_id)=upper('").append(
						postFlag).append("') or upper(privilege)='").append(
						postFlag).append("')").toString();
		try {
			ResultSet rst = getStatement().executeQuery(slct);
			if (rst.next()) {
				userInfo.put("user_name", rst.getString(1));
				rst.close();
				return true;
			} else rst.close();
		} catch (SQLException e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(father, "数据库操作错误!");
		}
		return false;
	}

	/**
	 * 写操作日志,并更新岗位的登录用户和登录时间
	 * 
	 * @param act
	 *            String 登入或登出
	 * @param memo
	 *            String
	 */
	public boolean addOperLog(Properties usr, String act, String memo) {
		try {
			// The user's name and id are joined with a dash into one column. A null memo is
			// appended as the word null, which gives SQL NULL; any other memo is quoted.
			String value = new StringBuffer("'")
					.append(usr.getProperty("user_name")).append("-").append(
							usr.getProperty("user_id")).append("','").append(
							usr.getProperty("post_name")).append("','").append(
							act).append("',sysdate,'").append(
							usr.getProperty("work_shift")).append("',").append(
							memo == null ? null : new StringBuffer("'").append(
									memo).append("'").toString()).toString();
			getStatement()
					.execute(
							new StringBuffer(
									"insert into ZD$_OPLOG(user_name,post_name,action,act_time,work_shift,memo) values(")
									.append(value).append(")").toString());
			// The post's current user and its login time are set in two separate updates. True
			// comes back only when the insert and both updates all succeed.
			getStatement().executeUpdate(
							new StringBuffer(
									"update zd$_post set user_id ='").append(
									usr.getProperty("user_id")).append(
									"' where upper(post_id)='").append(
									usr.getProperty("post_id")).append("'")
									.toString());
			getStatement()
					.executeUpdate(
							new StringBuffer(
									"update zd$_post set login_time = sysdate where upper(post_id)='")
									.append(usr.getProperty("post_id")).append(
											"'").toString());
			return true;
		} catch (SQLException e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(father, "写数据库出错.");
			return false;
		}
	}

	public boolean checkPwd(String user, String pwd) {
		String slct = new StringBuffer(
				"select user_name,upper(privilege) from zd$_optor,zd$_privilege ")
				.append(
						"where zd$_optor.user_id=zd$_privilege.user_id(+) and zd$_optor.user_id='")
				.append(escapeSql(user)).append("' and zd$_optor.user_pwd='").append(escapeSql(pwd))
				.append("' and (upper(post_id)=upper('")
				.append(postFlag).append("') or upper(privilege)='").append(
						postFlag).append("')").toString();
		try {
			ResultSet rst = getStatement().executeQuery(slct);
			Vector v = new Vector();
			String s = null;
			// Each matching row carries one privilege, and the non-null ones are collected. One
			// copy of the upper-cased postFlag is then removed and re-added, so it is present and
			// last. For example, rows A and POST with postFlag post give [A, POST].
			if (rst.next()) {
				userInfo.put("user_id", user);
				userInfo.put("user_pwd", pwd);
				userInfo.put("user_name", rst.getString(1));
				do {
					s = rst.getString(2);
					if (s != null)
						v.add(s);
				} while (rst.next());
				v.remove(postFlag.toUpperCase());
				// 状态或给定的岗位可以作为权限
				v.add(postFlag.toUpperCase());
				userInfo.put("user_privilege", v);
				slct = new StringBuffer(
						"select post_name from zd$_post where upper(post_id)=upper('")
						.append(postFlag).append("')").toString();
				// Success also needs the post to exist. Without a matching post the method returns
				// false, although user_id, password, name and privileges are already in userInfo.
				rst = getStatement().executeQuery(slct);
				if (rst.next()) {
					userInfo.put("post_name", rst.getString(1));
					rst.close();
					return true;
				} else rst.close();
			} else rst.close();
		} catch (SQLException e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(father, "数据库操作错误!", "致命错误",
					JOptionPane.INFORMATION_MESSAGE);
		}
		return false;
	}

	public void collateServerTime() {
		// 获取客户端时间, POS和服务器时间必须一样
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String clientTime = sdf.format(new java.util.Date(System
					.currentTimeMillis()));
			// Subtracting dates in the database gives days, so multiplying by 86400 gives
			// server-minus-client seconds; getInt drops any fraction.
			ResultSet rst = getStatement().executeQuery(
					new StringBuffer(
							"select 24*60*60*(sysdate-to_date('").append(
							clientTime).append("','yyyymmddhh24miss')),")
							.append(
									"to_char(sysdate,'yyyy-mm-dd HH24:mi:ss') from dual")
							.toString());
			rst.next();
			int svr_client = rst.getInt(1);//服务器时间减本机时间求得的时间差(秒)
			String svrTimeStr = rst.getString(2);
			// Past 90 seconds in either direction, the server time and the gap are shown; for
			// example, a gap of 150 shows 2分30秒.
			if (Math.abs(svr_client) > 90) {// 服务器和本机相差大于90秒
				JOptionPane
						.showMessageDialog(
								father,
								new StringBuffer(
										"该机时间与服务器时间不同，\n  服务器时间为： \n      ")
										.append(svrTimeStr).append(
												"\n   该机慢：").append(
												svr_client / 60).append("分")
										.append(svr_client % 60).append("秒")
										.toString());
			}
			rst.close();
		} catch (SQLException e) {
			System.out.println("数据库操作错误:");
		}
	}
}
