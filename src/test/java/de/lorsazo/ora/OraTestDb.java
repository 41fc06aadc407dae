package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/*
 * 
 * Verbindung fuer die Tests: wie ein Aufrufer ueber OraConnect (ORA_URL setzt der Build auf H2),
 * beim ersten Aufruf mit Schema und Testdaten geladen
 * 
 */

public class OraTestDb {
	private static Connection con;

	/**
	 * The connection is built once and then shared by all test classes, so every test sees the
	 * same data.
	 */
	public static Connection con() throws SQLException {
		if (con == null) {
			con = new OraConnect().GetConnection();
			Statement stmt = con.createStatement();
			// The schema must run before the test data, which fills its tables.
			stmt.execute("RUNSCRIPT FROM 'classpath:/operdb.sql'");
			stmt.execute("RUNSCRIPT FROM 'classpath:/testdaten.sql'");
			stmt.close();
		}
		return con;
	}
}
