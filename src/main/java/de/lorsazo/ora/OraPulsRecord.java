/*
 * Loads the pulse rows stored for one initid and end time, in SORTKEY order, into a reusable array
 * of pulse entries. Callers pass an open connection, call get, then read only the entries below
 * the returned count.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/*
 * 
 * Pulsdaten
 * 
 */

public class OraPulsRecord {
	private Connection con;
	private int anzpuls;
	private static final int maxpuls = 10; // max 10 Pulse

	// Datenstruktur Pulsdaten
	public class data {
		public float delay = 0;
		public float vorlauf = 0;
		// delay nD - reaktionzeit
		// vorlauf aD - Aktiv Delay -- delay bis die power on ist
		public float pulslen = 0;
		// pulslaenge aDS - Activ Delay Short - Zeit power on

	}

	/**
	 * Entries at or beyond the last returned count may be left over from an earlier get call.
	 */
	public data dat[] = new data[maxpuls];

	
	
	public OraPulsRecord(final Connection con) {
		this.con = con;
	}

	public int get(final int initid, final String datumzeit) {
		anzpuls = 0;
		
		try {
			final PreparedStatement pstmt = con
                                                	.prepareStatement("SELECT delay, vorlauf, pulslaenge FROM operdb.Pulsrecords "
                                                            + " WHERE initid = ? "
                                                            + " AND endezeit = ? ORDER BY SORTKEY ");
			pstmt.setInt(1, initid);
			// Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss with an optional fraction;
			// other text throws IllegalArgumentException, which the SQLException handler below
			// does not catch.
			pstmt.setTimestamp(2, Timestamp.valueOf(datumzeit));
			final ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				dat[anzpuls] = new data();

				dat[anzpuls].delay = rs.getFloat("Delay");
				dat[anzpuls].vorlauf = rs.getFloat("Vorlauf");
				dat[anzpuls].pulslen = rs.getFloat("PulsLaenge");
				anzpuls++;
			}
			rs.close();
			pstmt.close();
		} catch ( SQLException e ) {
			e.printStackTrace();
		}

		return (anzpuls);
	}

}
