package obtaVia.ToolKit;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import obtaVia.IO.Config.ConfigurationFile;

/** The local PostgreSQL database of config.ini, reached through DBConnect as tableEditor's DBDeal does. */
public final class LocalDb {

	private LocalDb() {
	}

	public static DBConnect connect() throws java.io.IOException {
		return new DBConnect(value("url"), value("driver"), value("user"), value("password"));
	}

	private static String value(String key) throws java.io.IOException {
		return ConfigurationFile.getProfileString("config.ini", "dbConfig", key, "");
	}

	/** runs one statement and commits it (DBConnect's connections don't commit by themselves) */
	public static void execute(Connection con, String sql) throws SQLException {
		Statement st = con.createStatement();
		try {
			st.execute(sql);
		} finally {
			st.close();
		}
		con.commit();
	}
}
