package obtaVia.ToolKit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/** DBConnect hands out a working connection again after the server dropped the old one or it was closed. */
public class DBConnectTest {

	@Test
	public void reconnectsAfterTheConnectionIsLost() throws Exception {
		DBConnect db = LocalDb.connect();
		DBConnect other = LocalDb.connect();
		try {
			int first = pid(db.getConnection());
			// another session ends this one, as a server restart or a network break would
			Connection o = other.getConnection();
			assertTrue(number(o, "select case when pg_terminate_backend(" + first + ") then 1 else 0 end") == 1);
			for (int i = 0; i < 50 && number(o, "select count(*) from pg_stat_activity where pid=" + first) > 0; i++) {
				Thread.sleep(100);
			}
			int second = pid(db.getConnection());
			assertTrue(second != first);

			db.getConnection().close();
			assertFalse(db.getConnection().isClosed());
			assertTrue(pid(db.getConnection()) != second);
		} finally {
			db.closeConnection();
			other.closeConnection();
		}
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
			con.commit();
		}
	}
}
