package tableEditor.DataDeal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.sql.Connection;

import org.junit.Test;

/**
 * DBDeal opens the database config.ini names once and hands out that one connection.
 */
public class DBDealTest {

	@Test
	public void getConnectionReusesOneConnection() throws Exception {
		Connection first = DBDeal.getConnection();
		Connection again = DBDeal.getConnection(); // DBConnect tests it with select sysdate from dual
		assertSame(first, again);
		assertFalse(first.isClosed());
		assertFalse(first.getAutoCommit());
	}
}
