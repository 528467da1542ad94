package obtaVia.Util;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.sql.Connection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import obtaVia.ToolKit.DbDealTest;
import tableEditor.DataDeal.DBDeal;

/** ObjectToDbUtil on the local PostgreSQL database, with a bytea table of this test's own */
public class ObjectToDbUtilTest {

	static final String TABLE = "t23_file";

	private final Connection con = DBDeal.getConnection();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void createTable() throws Exception {
		DbDealTest.execute("drop table if exists " + TABLE + "; create table " + TABLE + " (id integer, code varchar(10), data bytea)");
	}

	@After
	public void dropTable() throws Exception {
		con.rollback();
		DbDealTest.execute("drop table if exists " + TABLE);
	}

	/** an id with no row: readFile reports it and makes no file, by int id and by string id */
	@Test
	public void readFileOfAMissingIdMakesNoFile() throws Exception {
		File f = new File(tmp.getRoot(), "out.bin");
		ObjectToDbUtil.readFile(con, 99, f.getPath(), TABLE, "id", "data");
		assertFalse(f.exists());
		ObjectToDbUtil.readFile(con, "x9", f.getPath(), TABLE, "code", "data");
		assertFalse(f.exists());
	}
}
