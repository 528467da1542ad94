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
		DbDealTest.execute("drop table if exists " + TABLE + "; create table " + TABLE + " (big numeric, price numeric(10,2), rate numeric);"
				+ " insert into " + TABLE + " values (3000000000, 12.34, null)");
	}

	@After
	public void dropTable() throws Exception {
		con.rollback();
		DbDealTest.execute("drop table if exists " + TABLE);
	}

	/** by setters: a NUMERIC goes into a Long or BigDecimal setter, a NULL into a Double setter stays null */
	@Test
	public void constructFromDatabaseMSetsBigDecimalAndNull() throws Exception {
		Amount a = (Amount) Constructor.ConstructFromDatabaseM(con, "select * from " + TABLE, Amount.class.getName()).get(0);
		assertEquals(Long.valueOf(3000000000L), a.getBig());
		assertEquals(new BigDecimal("12.34"), a.getPrice());
		assertNull(a.getRate());
	}

	/** by declared fields: the same, a number past int into a Long field */
	@Test
	public void constructFromDatabaseFLeavesNullInAWrapperField() throws Exception {
		Amount a = (Amount) Constructor.ConstructFromDatabaseF(con, "select * from " + TABLE, Amount.class.getName()).get(0);
		assertEquals(Long.valueOf(3000000000L), a.getBig());
		assertEquals(new BigDecimal("12.34"), a.getPrice());
		assertNull(a.getRate());
	}
}
