/*
 * Fills the inherited dat array with the BRHO special devices for one strahlwegkey and lfdnr, and
 * returns how many slots are valid.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraBRhoGeraet extends OraSpezialGeraet {
	private Connection con;
	
	public OraBRhoGeraet (Connection con) {
		super(con);
		this.con = con;
	}
	
	public int get(int lfdnr, int strahlwegkey) {
		// Next free dat slot and the result. For example, key 25000 with two matching rows puts
		// the fixed S08BE2FS entry at 0 and the rows at 1 and 2, and returns 3.
		int anzdev = 0;
		//vorlaeufig kuenstlich. UnterFunktion und aehnliches fest proggrammiert
		if (strahlwegkey > 30000) {
			dat[0] = new OraSpezialGeraet.data();
			dat[0].nomen="E02BE1FS";
			dat[0].subtyp="ÇAVI";
			dat[0].abschnitt = 1282;
			anzdev = 1;
		} else if (strahlwegkey > 20000) {
			dat[0] = new OraSpezialGeraet.data();
			dat[0].nomen="S08BE2FS";
			dat[0].subtyp="ÇAVI";
			dat[0].abschnitt = 776;
			anzdev = 1;
		}
		try {
			PreparedStatement pstmt=con.prepareStatement(" SELECT" +
					"\t    BG.Nomen, SG.AbschnittsNr, GF.UnterFunktion " + 
					" FROM" +
					"\t    OPERDB.BRhoGeraete BG, OPERDB.SpezialGeraete SG,  " +
					"\t\t\tOPERDB.GeraeteFunktion GF, OPERDB.StrahlwegAbschnitte SWA " + 
					" WHERE" +
					"\t    BG.Nomen\t\t= SG.Nomen " + 
					" AND" +
					"\t    \tSG.Nomen\t\t= GF.Nomen " + 
					" AND" +
					"\t    \tSG.AbschnittsNr\t= SWA.AbschnittsNr " + 
					" AND" + 
					"        GF.Funktion         = 'BRHO' " +
					"  AND" +
					"        SWA.StrahlwegKey    = ? " + 
					"   AND" +
					"        BG.LfdNr            = ? " + 
					"   ORDER BY" +
					"   SWA.SortKey, SG.SortKey");
			// Parameter order follows the SQL: StrahlwegKey first, then LfdNr.
			pstmt.setInt(1,strahlwegkey);
			pstmt.setInt(2,lfdnr);
			ResultSet rs = pstmt.executeQuery();
			// Rows come sorted by section SortKey, then device SortKey, and dat keeps that order.
			while (rs.next()) {
				dat[anzdev] = new OraSpezialGeraet.data();
				dat[anzdev].nomen = rs.getString("Nomen");
				dat[anzdev].subtyp = rs.getString("UnterFunktion");
				dat[anzdev].abschnitt = rs.getInt("AbschnittsNr");
				anzdev++;
			}
			rs.close();
			pstmt.close();
		} catch(SQLException e) {
			// On a database error the count filled so far is still returned.
			e.printStackTrace();
		}
		return anzdev;
	}
}
