/*
 * Opens Oracle JDBC connections and caches the most recent one in conn. GetConnection() reuses the
 * cached connection and opens one for the service named by operdbEnv only when none is held.
 * GetConnection(String) always opens a new connection and replaces the cached reference, and
 * DisConnect closes and forgets it.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class OraConnect implements OraKonstanten {
	private   Connection conn = null;
	
	public OraConnect() {
		
	}
	
	public void DisConnect() {
		if (conn != null) {
			try {
				conn.close();
				// Reached only when close succeeds; if close throws, conn keeps the old reference
				// and GetConnection() returns it again.
				conn = null;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public Connection GetConnection() {
		if (conn == null) conn = doConnect(operdbEnv);
		return conn;
	}

	public Connection GetConnection(String dbtyp) {
		conn = doConnect(dbtyp);
		return conn;
	}
	
	// db_env ist der Name der Umgebungsvariablen, die den Dienstnamen der Datenbank enthaelt
	private static Connection doConnect (String db_env) {
		String dbtyp = System.getenv(db_env);
		Connection con = null;
		try {
			Class.forName("oracle.jdbc.driver.OracleDriver");
		} catch (ClassNotFoundException e) {
		}
		// ORA_URL, when set, replaces the whole built URL, and the service name read above is then
		// not used.
		final String url = System.getenv("ORA_URL") != null ? System.getenv("ORA_URL") : "jdbc:oracle:thin:@(DESCRIPTION=" + 
		"(FAILOVER=ON)" +
		"(ADDRESS_LIST=(LOAD_BALANCE=ON)(ADDRESS=(PROTOCOL=TCP)(HOST=db-node-a.example)(PORT=1521))" +
		"(ADDRESS=(PROTOCOL=TCP)(HOST=db-node-b.example)(PORT=1521)))" + 
		"(CONNECT_DATA=(SERVICE_NAME="+dbtyp+".db.example)))";

		System.out.println(url);
		try {
			con = DriverManager.getConnection(url, "<db-user>", "<db-password>");
			System.out.println("Connection gelungen"+con.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Null when the connection fails, so GetConnection() leaves conn null and tries again on
		// its next call.
		return con;
	}


}
