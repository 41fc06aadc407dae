/*
 * Lists the devices whose function and subfunction match the given pair and whose state column is
 * 1, ordered by section number and then sort key. get fills the shared dat array from index zero
 * and returns how many entries it wrote; entries past that count stay from earlier calls. On an
 * SQLException the stack trace is printed and the number of rows copied until then is returned.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * 
 * Elemente, die getestet werden muessen, um Status zu beurteilen
 * 
 */

public class OraSpezialGeraet implements OraKonstanten {

	private Connection con;

	private static final int maxdev = 100; // max 100 Geraete

	// Datenstruktur Spezialgeraete
	public class data {
		public String nomen = "12345678";
		public String typ;
		public String subtyp = "SUBT";
		public int abschnitt = 0;
		public int elemnr = 0;
	}

	public data dat[] = new data[maxdev];

	public OraSpezialGeraet(final Connection con) {
		this.con = con;
	}

	public int get(final String funktion, final String unterfunktion) {
		int anzdev = 0;
		try {
			final PreparedStatement pstmt = con
					.prepareStatement(" SELECT\t    SG.Nomen, SG.AbschnittsNr, "
                                    + "              GF.Funktion, GF.Unterfunktion "
                                    + " FROM\t    OPERDB.SpezialGeraete SG, "
                                    + "  \t\t\tOPERDB.GeraeteFunktion GF "
                                    + "  WHERE\t    SG.Nomen\t\t= GF.Nomen "
                                    + " AND         GF.Funktion         = ? "
                                    + "    AND         GF.Unterfunktion    = ? "
                                    + "    AND\t\t\tSG.Zustand          = ? "
                                    + "    ORDER BY    SG.AbschnittsNr, SG.Sortkey");
			pstmt.setString(1, funktion);
			pstmt.setString(2, unterfunktion);
			// Only devices with Zustand equal to 1 are selected.
			pstmt.setInt(3, 1);
			final ResultSet rs = pstmt.executeQuery();
			
			while (rs.next()) {
				dat[anzdev] = new data();

                dat[anzdev].nomen = rs.getString("Nomen");
                // typ and subtyp come from the GeraeteFunktion columns, so after the WHERE filter
                // they equal the funktion and unterfunktion arguments; elemnr is not set here and
                // stays 0.
                dat[anzdev].subtyp = rs.getString("UnterFunktion");
                dat[anzdev].typ = rs.getString("Funktion");
                dat[anzdev].abschnitt = rs.getInt("AbschnittsNr");
				
                anzdev++;
			}
			rs.close();
			pstmt.close();
		} catch ( SQLException e ) {
			e.printStackTrace();
		}

		return (anzdev);
	}

}
