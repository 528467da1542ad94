/*
 * Wraps a JDBC connection and runs SQL strings through Statement objects, recording in the shared
 * status flag whether the last operation succeeded instead of throwing. A caller opens a
 * connection with one of the connection methods, passes a Connection to select, update, insert or
 * delete, then checks getSuccess. A successful select also leaves row and column counts in fields
 * that getRowcount and getColumns return. Helpers at the end re-encode Chinese text and replace
 * substrings.
 */
package obtaVia.ToolKit;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.driver.OracleDriver;

import sun.io.ByteToCharConverter;

public class OPDB {
	DBConnect connMgr;
	Connection conn = null;
	Statement sqlStatement = null;
	ResultSet results = null;
	ResultSet retemp = null;
	ResultSetMetaData resultsMeta = null;
	/**
	 * Every method that catches an exception overwrites this flag, so getSuccess reports only the
	 * most recent call.
	 */
	boolean status;
	String sql;
	int columns;
	/**
	 * columns and rowcount are written only by select, and they keep their earlier values when
	 * select fails before reaching them.
	 */
	long rowcount = 0;

	public OPDB() {
	
	}

	// /建立缺省数据库连接
	public void connection() {
		try {
			connMgr = new DBConnect("", "", "", "");
			conn = connMgr.getConnection();
			status = true;
		} catch (Exception e) {
			status = false;
		}
	}

	// /建立特定的数据库连接
	public void connection(String con, String username, String password) {
		try {
			// The Oracle driver is registered on every call; on an SQLException conn keeps its
			// previous value and status becomes false.
			DriverManager.registerDriver(new OracleDriver());
			conn = DriverManager.getConnection(con, username, password);
			status = true;
		} catch (SQLException e) {
			status = false;
		}
	}

	// /获得连接
	public Connection getConn() {
		return conn;
	}

	// /关闭连接
	public void Close() {
		// Each resource is null-checked separately, and an SQLException from any close skips the
		// remaining steps and sets status to false.
		try {
			if (conn != null)
				conn.close();
			if (sqlStatement != null)
				sqlStatement.close();
			if (results != null)
				results.close();
			if (connMgr != null)
				connMgr.setConnection(null);

			status = true;
		} catch (SQLException e) {
			status = false;
		}
	}

	// /查询
	public synchronized ResultSet select(Connection c, String sql) {

		int index = 0;
		// The supplied connection replaces the conn field, so a later Close or deleteAll acts on
		// it.
		conn = c;
		this.sql = sql;
		try {
			sqlStatement = conn.createStatement();
			retemp = sqlStatement.executeQuery(this.sql);

			// The first pass only counts rows, for example three rows leave rowcount at 3. The
			// query is then executed again on the same Statement so that the caller receives a
			// cursor positioned before the first row.
			rowcount = 0;
			// 先遍历一遍结果集统计记录数
			while (retemp.next()) {
				rowcount++;
			}
			if (retemp != null)
				retemp.close();

			results = sqlStatement.executeQuery(this.sql);
			resultsMeta = results.getMetaData();
			columns = resultsMeta.getColumnCount();
			status = true;
			// The returned ResultSet stays open and is held in the results field, which Close
			// closes.
			return results;
		} catch (SQLException e) {
			status = false;
			return null;
		}
	}

	// / 获取列数
	public int getColumns() {
		return columns;
	}

	// / 获取返回的结果记录数
	public long getRowcount() {
		return rowcount;
	}

	// / 修改
	public synchronized void update(Connection c, String sql) {
		try {
			// A local Statement shadows the field here, so the field keeps whatever select or
			// delete last stored in it.
			Statement sqlStatement = c.createStatement();
			sqlStatement.executeUpdate(sql);
			sqlStatement.close();
			status = true;
		} catch (SQLException e) {

			status = false;
		}
	}

	// / 添加
	public synchronized void insert(Connection c, String sql) {
		try {
			Statement sqlStatement = c.createStatement();
			sqlStatement.executeUpdate(sql);
			sqlStatement.close();
			status = true;
		} catch (SQLException e) {

			status = false;
		}
	}

	// / 删除
	public synchronized void delete(Connection c, String sql) {
		try {
			sqlStatement = c.createStatement();
			sqlStatement.executeUpdate(sql);
			sqlStatement.close();
			status = true;
		} catch (SQLException e) {
			status = false;
		}
	}

	// / 删除table中的所有记录
	public void deleteAll(String table) {
		String sql;
		// A table named EMP gives "delete from EMP". This uses the conn field, so a connection
		// method or select must have set it first.
		sql = new StringBuffer("delete").append(" from ").append(table)
				.toString();
		try {
			sqlStatement = conn.createStatement();
			sqlStatement.executeUpdate(sql);
			sqlStatement.close();
			status = true;
		} catch (SQLException e) {
			status = false;
		}
	}

	// 操作是否成功
	public boolean getSuccess() {
		return status;
	}

	public String GBK(String action) {
		byte[] b;
		String convert;
		try {
			// The text is encoded to GB2312 bytes and each byte is read back as one ISO-8859-1
			// char, so a two-byte Chinese character becomes two chars. Null input or any failure
			// returns null.
			b = action.getBytes("GB2312");
			convert = new String(b, "8859_1");
			return convert;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 将ASCII码转换为中文显示
	 */
	public static String AsciiToChineseString(String s) {
		// Reverses the GBK packing: the low 8 bits of each char become one byte, the bytes are
		// decoded as gb2312, and s is returned unchanged on any exception.
		char[] c = s.toCharArray();
		byte[] b = new byte[c.length];
		for (int i = 0; i < c.length; i++) {
			b[i] = (byte) (0x00FF & c[i]);
		}
		try {
			ByteToCharConverter toChar = ByteToCharConverter
					.getConverter("gb2312");
			return new String(toChar.convertAll(b));
		} catch (Exception e) {
			return s;
		}
	}

	/**
	 * Matches do not overlap, because after each match scanning resumes just past the tag. For
	 * example, con "a,b" with tag "," and rep "--": i=1 matches, RETU becomes "a--", and i and j
	 * move to 2. The tail "b" is appended at the end, giving "a--b".
	 */
	public String replace(String con, String tag, String rep) {
		int j = 0, i = 0, k = 0;
		String RETU = "", temp = con;

		int tagc = tag.length();

		while (i < con.length()) {
			if (con.substring(i).startsWith(tag)) {
				temp = new StringBuffer(con.substring(j, i)).append(rep)
						.toString();
				RETU = new StringBuffer(RETU).append(temp).toString();
				i += tagc;
				j = i;
			}else
				i++;
		}

		RETU =new StringBuffer(RETU).append(con.substring(j)).toString();
		return RETU;
	}
     
}
