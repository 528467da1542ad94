/*
 * Tests DbDeal, DBOperation, DataBase and Constructor against the connection from
 * DBDeal.getConnection. Before each test, two tables are recreated and committed: one for Train
 * beans, and one holding a single row of numeric values for Amount beans. After each test,
 * uncommitted work is rolled back and both tables are dropped. The tests store beans, read them
 * back through one of the classes and compare the values, so the four classes are checked on the
 * same data.
 */
package obtaVia.ToolKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tableEditor.DataDeal.DBDeal;

/**
 * Beans to rows and back on the local PostgreSQL database, with a table of this test's own: DbDeal and its two
 * siblings DBOperation and DataBase (which builds its statements with Constructor's getter and setter names).
 */
public class DbDealTest {

	/**
	 * The table names are joined into the SQL text as they are, so they must stay plain
	 * identifiers.
	 */
	static final String TABLE = "t10a_train";
	/**
	 * These column names match Train's properties once underscores become camel case, as train_no
	 * becomes trainNo.
	 */
	static final String[] FIELDS = { "train_no", "seats", "start_time", "note" };
	/**
	 * The key columns that the where clauses of update, delete and readOne are built from.
	 */
	static final String[] KEY = { "train_no" };
	static final String AMOUNT = "t10a_amount";

	/**
	 * Fetched once for each test instance. execute fetches DBDeal's connection again and commits
	 * on it, while dropTable rolls back on this field.
	 */
	private final Connection con = DBDeal.getConnection();

	@Before
	public void createTable() throws Exception {
		// Drop and create go in one string, which relies on the driver accepting several
		// statements in one execute. Dropping first stops a table left behind by an earlier run
		// from making create fail.
		execute("drop table if exists " + TABLE + "; create table " + TABLE
				+ " (train_no varchar(10) primary key, seats integer, start_time timestamp, note varchar(20))");
		// The single row holds a value above the int range, a value with two decimals and a NULL,
		// matching the Long, BigDecimal and Double setters of Amount.
		execute("drop table if exists " + AMOUNT + "; create table " + AMOUNT + " (big numeric, price numeric(10,2), rate numeric);"
				+ " insert into " + AMOUNT + " values (3000000000, 12.34, null)");
	}

	@After
	public void dropTable() throws Exception {
		// Rolling back first clears any uncommitted or failed work a test left on the connection
		// before the drop is run and committed.
		con.rollback();
		execute("drop table if exists " + TABLE + ", " + AMOUNT);
	}

	/** runs statements on DBDeal's connection and commits them (it does not commit by itself) */
	public static void execute(String sql) throws SQLException {
		// Commits on DBDeal's connection after each call, so the setup stays in place even when a
		// test later rolls back.
		Statement st = DBDeal.getConnection().createStatement();
		st.execute(sql);
		st.close();
		DBDeal.getConnection().commit();
	}

	@Test
	public void dbDealInsertsReadsUpdatesAndDeletesBeans() throws Exception {
		Timestamp t = Timestamp.valueOf("2024-05-01 08:30:00");
		// K2 has a null start time and note, so inserting it and reading it back must carry SQL
		// NULLs in both directions.
		assertTrue(DbDeal.insert(con, TABLE, FIELDS, new Vector(Arrays.asList(train("T1", 300, t, "快车"), train("K2", 80, null, null)))));

		// read maps each row of the query to a new instance of the named class. order by train_no
		// puts K2 before T1.
		Vector all = DbDeal.read(con, "select * from " + TABLE + " order by train_no", Train.class.getName());
		assertEquals(2, all.size());
		Train k2 = (Train) all.get(0);
		Train t1 = (Train) all.get(1);
		assertEquals("K2", k2.getTrainNo());
		assertNull(k2.getNote());
		assertNull(k2.getStartTime());
		assertEquals(300, t1.getSeats());
		assertEquals(t, t1.getStartTime());
		assertEquals("快车", t1.getNote());

		// update by key, then read that one row with a where bean
		t1.setSeats(320);
		// Only seats is written, and T1's train_no selects the row.
		assertTrue(DbDeal.update(con, TABLE, new String[] { "seats" }, t1, KEY));
		Train where = train("T1", 0, null, null);
		// readOne with a null column list reads the row that matches the where bean on the KEY
		// columns only, so the bean's zero seats and null fields play no part.
		assertEquals(320, ((Train) DbDeal.readOne(con, TABLE, null, where, KEY)).getSeats());

		// updateOrInsert: an existing key is updated, a new one inserted
		assertTrue(DbDeal.updateOrInsert(con, TABLE, FIELDS, train("K2", 90, t, "慢车"), KEY));
		assertTrue(DbDeal.updateOrInsert(con, TABLE, FIELDS, train("D3", 600, t, null), KEY));
		assertEquals("慢车", ((Train) DbDeal.readOne(con, "select * from " + TABLE + " where train_no='K2'", Train.class.getName())).getNote());
		assertEquals(3, DbDeal.read(con, "select * from " + TABLE, Train.class.getName()).size());

		// delete removes the row matching the where bean's key, T1, which leaves K2 and D3.
		assertTrue(DbDeal.delete(con, TABLE, KEY, where));
		assertEquals(2, DbDeal.read(con, "select * from " + TABLE, Train.class.getName()).size());
		// Only train_no and seats are read, so note is never set and stays null in the bean.
		Vector d3 = DbDeal.read(con, TABLE, new String[] { "train_no", "seats" }, train("D3", 0, null, null), KEY);
		assertEquals(1, d3.size());
		assertEquals(600, ((Train) d3.get(0)).getSeats());
		assertNull(((Train) d3.get(0)).getNote());
	}

	@Test
	public void dbOperationKeepsBeansTheSameWay() throws Exception {
		Timestamp t = Timestamp.valueOf("2024-05-02 09:00:00");
		assertTrue(DBOperation.insert(con, TABLE, FIELDS, train("T1", 300, t, "快车")));
		// The full field list is written, so the null note replaces 快车, which readOne confirms
		// below.
		assertTrue(DBOperation.updateOrInsert(con, TABLE, FIELDS, train("T1", 310, t, null), KEY));
		Train back = (Train) DBOperation.readOne(con, TABLE, null, train("T1", 0, null, null), KEY);
		assertEquals(310, back.getSeats());
		assertNull(back.getNote());
		// This delete takes a Vector of beans and removes the row matching each bean's key.
		assertTrue(DBOperation.delete(con, TABLE, KEY, new Vector(Arrays.asList(back))));
		assertEquals(0, DBOperation.read(con, "select * from " + TABLE, Train.class.getName()).size());
	}

	/** updateOrInsert of a new key that is only in the where list inserts the key too */
	@Test
	public void dbOperationInsertsANewKeyGivenOnlyInTheWhereList() throws Exception {
		// The field list holds only seats. train_no, given only as the key, must still be written
		// for the new row, or readOne would not find it.
		assertTrue(DBOperation.updateOrInsert(con, TABLE, new String[] { "seats" }, train("N1", 5, null, null), KEY));
		assertEquals(5, ((Train) DBOperation.readOne(con, TABLE, null, train("N1", 0, null, null), KEY)).getSeats());
	}

	@Test
	public void dataBaseKeepsBeansThroughConstructorNames() throws Exception {
		Timestamp t = Timestamp.valueOf("2024-05-03 10:15:00");
		assertTrue(DataBase.insert(con, TABLE, FIELDS, new Vector(Arrays.asList(train("T1", 300, t, "快车"), train("K2", 80, t, null)))));
		// Only note is listed, so only note is set on K2's row, even though this bean has zero
		// seats and a null start time.
		assertTrue(DataBase.update(con, TABLE, new String[] { "note" }, new Vector(Arrays.asList(train("K2", 0, null, "慢车"))), KEY));
		Vector all = DataBase.read(con, "select * from " + TABLE + " order by train_no", Train.class.getName());
		assertEquals("慢车", ((Train) all.get(0)).getNote());
		assertEquals(t, ((Train) all.get(1)).getStartTime());
		// Deleting with the beans just read removes both rows, so readOne finds no row and returns
		// null.
		assertTrue(DataBase.delete(con, TABLE, KEY, all));
		assertNull(DataBase.readOne(con, "select * from " + TABLE, Train.class.getName()));
	}

	/** NUMERIC columns: one too big for an int into a Long setter, one with a fraction into a BigDecimal setter, a NULL into a Double setter */
	@Test
	public void dataBaseReadsNumericIntoLongBigDecimalAndNull() throws Exception {
		assertAmount(DataBase.read(con, "select * from " + AMOUNT, Amount.class.getName()));
	}

	@Test
	public void dbDealReadsNumericIntoLongBigDecimalAndNull() throws Exception {
		assertAmount(DbDeal.read(con, "select * from " + AMOUNT, Amount.class.getName()));
	}

	@Test
	public void dbOperationReadsNumericIntoLongBigDecimalAndNull() throws Exception {
		assertAmount(DBOperation.read(con, "select * from " + AMOUNT, Amount.class.getName()));
	}

	/** Constructor, by setters and by declared fields */
	@Test
	public void constructorReadsNumericIntoLongBigDecimalAndNull() throws Exception {
		assertAmount(Constructor.ConstructFromDatabaseM(con, "select * from " + AMOUNT, Amount.class.getName()));
		assertAmount(Constructor.ConstructFromDatabaseF(con, "select * from " + AMOUNT, Amount.class.getName()));
	}

	/**
	 * Checks the first bean: 3000000000 does not fit in an int and must arrive as a Long, 12.34
	 * must keep both decimals as a BigDecimal, and the NULL rate must give null rather than 0.0.
	 */
	static void assertAmount(Vector read) {
		Amount a = (Amount) read.get(0);
		assertEquals(Long.valueOf(3000000000L), a.getBig());
		assertEquals(new BigDecimal("12.34"), a.getPrice());
		assertNull(a.getRate());
	}

	/**
	 * Builds a Train bean. Where beans pass zero and null for everything but the key, because only
	 * the key is matched.
	 */
	static Train train(String no, int seats, Timestamp start, String note) {
		Train t = new Train();
		t.setTrainNo(no);
		t.setSeats(seats);
		t.setStartTime(start);
		t.setNote(note);
		return t;
	}

	/** a row of the test table: train_no, seats, start_time, note */
	public static class Train {
		private String trainNo;
		private int seats;
		private Timestamp startTime;
		private String note;

		public String getTrainNo() {
			return trainNo;
		}

		public void setTrainNo(String trainNo) {
			this.trainNo = trainNo;
		}

		public int getSeats() {
			return seats;
		}

		public void setSeats(int seats) {
			this.seats = seats;
		}

		public Timestamp getStartTime() {
			return startTime;
		}

		public void setStartTime(Timestamp startTime) {
			this.startTime = startTime;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}
	}

	/** a row of the numeric table: big, price, rate */
	public static class Amount {
		/**
		 * Boxed types let a NULL column arrive as null. For rate this is what assertAmount checks.
		 */
		private Long big;
		private BigDecimal price;
		private Double rate;

		public Long getBig() {
			return big;
		}

		public void setBig(Long big) {
			this.big = big;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public void setPrice(BigDecimal price) {
			this.price = price;
		}

		public Double getRate() {
			return rate;
		}

		public void setRate(Double rate) {
			this.rate = rate;
		}
	}
}
