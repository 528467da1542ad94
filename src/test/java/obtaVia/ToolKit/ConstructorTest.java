package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Connection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import obtaVia.ToolKit.DbDealTest.Amount;
import tableEditor.DataDeal.DBDeal;

/** Constructor builds beans from the rows of a NUMERIC table of this test's own on the local PostgreSQL database */
public class ConstructorTest {

	static final String TABLE = "t19_amount";

	private final Connection con = DBDeal.getConnection();

	@Before
	public void createTable() throws Exception {
		DbDealTest.execute("drop table if exists " + TABLE + "; create table " + TABLE + " (price numeric(10,2), rate numeric);"
				+ " insert into " + TABLE + " values (12.34, null)");
	}

	@After
	public void dropTable() throws Exception {
		con.rollback();
		DbDealTest.execute("drop table if exists " + TABLE);
	}

	/** by setters: a NUMERIC goes into a BigDecimal setter, a NULL into a Double setter stays null */
	@Test
	public void constructFromDatabaseMSetsBigDecimalAndNull() throws Exception {
		Amount a = (Amount) Constructor.ConstructFromDatabaseM(con, "select * from " + TABLE, Amount.class.getName()).get(0);
		assertEquals(new BigDecimal("12.34"), a.getPrice());
		assertNull(a.getRate());
	}

	/** by declared fields: a NULL into a Double field stays null */
	@Test
	public void constructFromDatabaseFLeavesNullInAWrapperField() throws Exception {
		Amount a = (Amount) Constructor.ConstructFromDatabaseF(con, "select * from " + TABLE, Amount.class.getName()).get(0);
		assertEquals(new BigDecimal("12.34"), a.getPrice());
		assertNull(a.getRate());
	}
}
