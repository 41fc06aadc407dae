/*
 * Reads the devices with function 'PULS' for one strahlwegkey and lfdnr, joining four operdb
 * tables. It fills the inherited dat array from index 0, ordered by section and then device sort
 * key. The returned count tells how many leading dat entries belong to this call.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
*  ORACLE Datenbank Zugriffsbibliothek
*
*  Ermittelt Namen und Parameter der Puls-Geraete
*
*/
public class OraPulsGeraet extends OraSpezialGeraet
{
	private Connection con;
	
	/**
	* Konstruktor fuer Puls-Geraete
	*
	* @param con (Connection)
	*/
	
	public OraPulsGeraet(Connection con)
	{
		super(con);
		// The connection is passed to the superclass, and this own reference is what get queries
		// through.
		this.con = con;
	}
	
	/**
	* Puls-Geraete eines Strahlwegs
	* 
	* @param lfdnr         (int)      aktuelle lfdnr
	* @param strahlwegkey  (int)      Strahlweg
	* @return              (int)      Anzahl der Geraete
	*/
	public int  get(int lfdnr, int strahlwegkey)
	{
		
		int anzdev =0;
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			" SELECT	    PG.Nomen, SG.AbschnittsNr, GF.UnterFunktion  " +
			" FROM	    operdb.pulsgeraete pg, operdb.SpezialGeraete SG,  " +
			"			operdb.GeraeteFunktion GF, operdb.strahlwegabschnitte swa " +
			" WHERE	    PG.Nomen		= SG.Nomen  " +
			" AND         SG.Nomen        = GF.Nomen  " +
			" AND 		SG.Abschnittsnr = SWA.Abschnittsnr  " +
			" AND        GF.Funktion         = 'PULS'  " +
			" AND        SWA.Strahlwegkey    = ?    " +
			" AND        PG.LfdNr            = ?    " +
			" ORDER BY   SWA.Sortkey , SG.SortKey");
			
			pstmt.setInt(1,strahlwegkey);
			pstmt.setInt(2,lfdnr);
			
			ResultSet rs = pstmt.executeQuery();
					   
			// Each row gets a new data object at index anzdev, so the row count must fit the
			// length of dat.
			while (rs.next())
			{
				dat[anzdev] = new OraSpezialGeraet.data();
				
				dat[anzdev].nomen         	=   rs.getString("Nomen");
				dat[anzdev].subtyp        	=   rs.getString("UnterFunktion");
				dat[anzdev].abschnitt  		=   rs.getInt("AbschnittsNr");

				anzdev++;
            }
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			// On a database error, the number of rows filled before the error is returned.
			e.printStackTrace();
		}
		return anzdev;
	}
}
