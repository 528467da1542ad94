/*
 * Runs login checks against zd$_user_privilege and its privilege_id, reusing DatabaseLoginModel's
 * shared Statement, escaping and userInfo. Post and privilege are compared with postFlag exactly,
 * with no upper-casing. The log write leaves out the shift and the login time.
 */
package obtaVia.login;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class EnCryPtDBLoginModel extends DatabaseLoginModel {
	/**
	 * father becomes the parent of the error dialogs these checks show.
	 */
	public EnCryPtDBLoginModel(Connection conn, JComponent father, String postFlag) {
		super(conn, postFlag);
		setFather(father);
	}

	public boolean addOperLog(Properties usr, String act, String memo) {
		try {
			// Unlike the parent, the user column puts id before name, and there is no work_shift
			// value. A null memo still becomes SQL NULL.
			String value = new StringBuffer("'")
							.append(usr.getProperty("user_id")).append("-")
							.append(usr.getProperty("user_name")).append("','")
							.append(usr.getProperty("post_name")).append("','")
							.append(act).append("',sysdate,")
							.append(memo == null ? null : new StringBuffer("'").append(memo).append("'").toString()).toString();
			Statement stmt=getStatement();
			stmt.execute(
					new StringBuffer(
							"insert into ZD$_OPLOG(user_name,post_name,action,act_time,memo) values(")
							.append(value).append(")").toString());
			// Only the post's user_id is updated; login_time is left unchanged.
			stmt.executeUpdate(
							new StringBuffer(
									"update zd$_post set user_id ='").append(
									usr.getProperty("user_id")).append(
									"' where upper(post_id)='").append(
									usr.getProperty("post_id")).append("'")
									.toString());
			return true;
		} catch (SQLException e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(father, "写数据库出错.");
			return false;
		}
	}

	
	public boolean checkUser(String user) {
		StringBuffer sb = new StringBuffer();
		sb.append("select distinct user_name from zd$_optor a,zd$_user_privilege b ");
		sb.append("where a.user_id=b.user_id(+) and a.user_id='");
		sb.append(escapeSql(user));
		// These are exact comparisons, so a postFlag whose case differs from the stored post_id or
		// privilege_id matches nothing.
		sb.append("' and (post_id='");
		sb.append(postFlag);
		sb.append("' or privilege_id='");
		sb.append(postFlag);
		sb.append("')");
		try {
			ResultSet rst = getStatement().executeQuery(sb.toString());
			if (rst.next()) {
				userInfo.put("user_name", rst.getString(1));
				rst.close();
				return true;
			} else
				rst.close();
		} catch (SQLException e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(father, "数据库操作错误!");
		}
		return false;
	}

	public boolean checkPwd(String user, String pwd) {
		StringBuffer sb = new StringBuffer();
		sb.append("select user_name,privilege_id from zd$_optor a,zd$_user_privilege b ");
		sb.append("where a.user_id=b.user_id(+) and a.user_id='");
		sb.append(escapeSql(user));
		sb.append("' and a.user_pwd='");
		sb.append(escapeSql(pwd));
		sb.append("' and (post_id='");
		sb.append(postFlag);
		sb.append("' or privilege_id='");
		sb.append(postFlag);
		sb.append("')");
		try {
			ResultSet rst = getStatement().executeQuery(sb.toString());
			Vector v = new Vector();
			String s = null;
			if (rst.next()) {
				userInfo.put("user_id", user);
				userInfo.put("user_pwd", pwd);
				userInfo.put("user_name", rst.getString(1));
				do {
					s = rst.getString(2);
					if (s != null)
						v.add(s);
				} while (rst.next());
				// Privileges are not upper-cased here, so this removal finds a stored privilege
				// only if it is spelled in upper case. The upper-cased postFlag is still appended
				// last.
				v.remove(postFlag.toUpperCase());
				// 状态或给定的岗位可以作为权限
				v.add(postFlag.toUpperCase());
				userInfo.put("user_privilege", v);
				sb = new StringBuffer();
				sb.append("select post_name from zd$_post where post_id='");
				sb.append(postFlag);
				sb.append("'");
				// The post lookup also compares exactly, and without a row the method returns
				// false with userInfo already filled.
				rst = getStatement().executeQuery(sb.toString());
				if (rst.next()) {
					userInfo.put("post_name", rst.getString(1));
					rst.close();
					return true;
				} else
					rst.close();
			} else
				rst.close();
		} catch (SQLException e) {
			System.err.println(e);
			JOptionPane.showMessageDialog(father, "数据库操作错误!", "致命错误",
					JOptionPane.INFORMATION_MESSAGE);
		}
		return false;
	}
}
