package obtaVia.XmlUtils;

import static obtaVia.ToolKit.DbDealTest.execute;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;
import org.w3c.dom.Element;

import tableEditor.DataDeal.DBDeal;

/**
 * A table goes to XML with dbToXml and back into the emptied table with xmlToDb, on the local PostgreSQL
 * database. xmlToDb reads the column types with Oracle's "where rownum = 1": PostgreSQL runs that only on a
 * table with a column named rownum, so the test table (a train line's stations) numbers its rows in one.
 */
public class DbXmlUtilsTest {

	@Test
	public void tableGoesToXmlAndBack() throws Exception {
		Connection con = DBDeal.getConnection();
		File xml = File.createTempFile("DbXmlUtilsTest", ".xml");
		try {
			// Scale 1 lets 1.5 check that numbers are not cut to integers; timestamp(3) with .123
			// checks that milliseconds survive.
			execute("drop table if exists t10a_run_line; create table t10a_run_line (rownum numeric(5,1), station varchar(20), arrive timestamp(3));"
					+ "insert into t10a_run_line values (1, '北京', '2024-05-01 08:30:15.123'), (1.5, '天津', '2024-05-01 09:05:00')");

			DbXmlUtils.dbToXml(con, "select * from t10a_run_line order by rownum", "t10a_run_line", xml);
			Element root = XMLutils.GetRootElementFromFile(xml.getPath());
			assertEquals("北京", XMLutils.getValueByNodePath(root, "t10a_run_line.rowData[0].station"));
			// rowFlag numbers rows from 1, while the path index counts from 0.
			assertEquals("第2行数据", XMLutils.getAttributeByNodePath(root, "t10a_run_line.rowData[1]", "rowFlag"));

			// Emptied so that every row afterwards comes only from the XML.
			execute("delete from t10a_run_line");
			DbXmlUtils.xmlToDb(con, "t10a_run_line", xml.getPath());

			Statement st = con.createStatement();
			// to_char fixes the timestamp text so the comparison does not depend on driver
			// formatting.
			ResultSet rs = st.executeQuery("select rownum, station, to_char(arrive, 'YYYY-MM-DD HH24:MI:SS.MS') from t10a_run_line order by rownum");
			StringBuilder rows = new StringBuilder();
			while (rs.next()) {
				rows.append(rs.getString(1)).append(' ').append(rs.getString(2)).append(' ').append(rs.getString(3)).append('\n');
			}
			st.close();
			// 1 comes back as 1.0 because of the column's scale, and a time without a fraction
			// shows as .000.
			assertEquals("1.0 北京 2024-05-01 08:30:15.123\n1.5 天津 2024-05-01 09:05:00.000\n", rows.toString());
		} finally {
			con.rollback();
			// Dropped in finally so the table does not outlive a failed assertion.
			execute("drop table if exists t10a_run_line");
			xml.delete();
		}
	}
}
