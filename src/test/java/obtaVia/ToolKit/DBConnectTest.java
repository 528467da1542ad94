package obtaVia.ToolKit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;

import tableEditor.DataDeal.DBDeal;

/** DBConnect (DBDeal's) hands out a working connection again after the server dropped the old one or it was closed. */
public class DBConnectTest {

	@Test
	public void reconnectsAfterTheConnectionIsLost() throws Exception {
		// Needs the local PostgreSQL reached through DBDeal. pg_backend_pid names the server
		// session, so a new pid means a new session.
		int first = pid(DBDeal.getConnection());
		// Ending its own session makes this statement fail, so the exception is expected and
		// ignored.
		try {// the server ends the session, as a restart or a network break would
			number(DBDeal.getConnection(), "select 0 from pg_terminate_backend(pg_backend_pid())");
		} catch (SQLException e) {
		}
		int second = pid(DBDeal.getConnection());
		assertTrue(second != first);

		// Closing the handed-out connection must make the next getConnection open a fresh session.
		DBDeal.getConnection().close();
		assertFalse(DBDeal.getConnection().isClosed());
		assertTrue(pid(DBDeal.getConnection()) != second);
	}

	private static int pid(Connection con) throws Exception {
		return number(con, "select pg_backend_pid()");
	}

	private static int number(Connection con, String sql) throws Exception {
		Statement st = con.createStatement();
		try {
			ResultSet rs = st.executeQuery(sql);
			rs.next();
			return rs.getInt(1);
		} finally {
			st.close();
			// The connection does not commit by itself, so each query's transaction is ended even
			// if it fails.
			con.commit();
		}
	}
}
