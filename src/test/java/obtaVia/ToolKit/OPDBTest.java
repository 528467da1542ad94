/*
 * Connects OPDB with the url from the dbConfig section of config.ini and drives its plain SQL
 * helpers on a scratch table. It creates the table, inserts a name containing a quote, updates a
 * row, and selects with the row and column counts that OPDB records. It then deletes one row and
 * then all rows. Last, it round-trips a string through GBK and AsciiToChineseString.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import org.junit.Test;

import obtaVia.IO.Config.ConfigurationFile;

/** OPDB's plain SQL helpers on a table of this test's own; its connection(url, user, password) takes any JDBC URL. */
public class OPDBTest {

	@Test
	public void runsStatementsAndCountsTheRowsItSelects() throws Exception {
		OPDB db = new OPDB();
		db.connection(ConfigurationFile.getProfileString("config.ini", "dbConfig", "url", ""), "tableeditor", "tableeditor");
		assertTrue(db.getSuccess());
		try {
			db.update(db.getConn(), "drop table if exists t10a_opdb");
			db.update(db.getConn(), "create table t10a_opdb (id integer, name varchar(20))");
			// replace doubles each single quote so the value fits inside the SQL literal; it reads
			// back with a single quote.
			db.insert(db.getConn(), "insert into t10a_opdb values (1, '" + db.replace("张'三", "'", "''") + "')");
			db.insert(db.getConn(), "insert into t10a_opdb values (2, '李四')");
			db.update(db.getConn(), "update t10a_opdb set name='王五' where id=2");
			ResultSet rs = db.select(db.getConn(), "select id, name from t10a_opdb order by id");
			// getRowcount and getColumns describe the last select: 2 rows of id and name here.
			assertEquals(2, db.getRowcount());
			assertEquals(2, db.getColumns());
			rs.next();
			assertEquals("张'三", rs.getString(2));
			rs.next();
			assertEquals("王五", rs.getString(2));

			db.delete(db.getConn(), "delete from t10a_opdb where id=1");
			db.select(db.getConn(), "select * from t10a_opdb");
			assertEquals(1, db.getRowcount());
			db.deleteAll("t10a_opdb");
			db.select(db.getConn(), "select * from t10a_opdb");
			// After deleteAll, the same select finds no rows.
			assertEquals(0, db.getRowcount());
			assertTrue(db.getSuccess());

			// a GB2312 string read as single bytes comes back as Chinese
			assertEquals("中文", OPDB.AsciiToChineseString(db.GBK("中文")));
		} finally {
			db.update(db.getConn(), "drop table if exists t10a_opdb");
			db.Close();
		}
	}
}
