/*
 * Reads MAZ values from OPERDB.MittleresADurchZeta over the given connection. getMaz() without an
 * argument first gets the highest MazNr from getMaxNr, then reads the MAZ of that row through get.
 * Both queries return 0 when nothing matches or an SQLException is caught and printed.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
* ORACLE Zugriffe auf OPERDB.MittleresADurchZeta
*/

public class OraMaz 
{
	Connection con;
	//Konstruktor:
	
	public OraMaz(Connection con)
	{
		this.con = con;
	}
	

	/**
	 * Lese hoechste MazNr
	 * @return "maxmaznr" (int) : hoechste MazNr
	 */
	
	public int getMaxNr()
	{
		int maxmaznr =0;
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			" SELECT MAX(MazNr) " +
			" FROM   OPERDB.MittleresADurchZeta "  );
			
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
			{
				// MAX over an empty table still yields one row holding SQL NULL, which getInt
				// turns into 0.
				maxmaznr = rs.getInt("MAX(MazNr)");
		    }
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return maxmaznr;
	}
	
	/**
	 * Empfange Daten
	 * 
	 * @param maznr Nummer des Datensatzes
	 * @return MAZ-Wert zur Nummer
	 */
	
	public double getMaz(int maznr)
	{
		return(get(maznr));
	}
	public double getMaz()
	{
		int maxmaz = getMaxNr();
		return(get(maxmaz));
	}
	
	private double get(int maznr)
	{
		double maz = 0.0;
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			" SELECT MAZ " +
			" FROM   OPERDB.MittleresADurchZeta " +
			" WHERE MazNr = ?");
			
			pstmt.setInt(1,maznr);
			
			ResultSet rs = pstmt.executeQuery();
			
			// If several rows share the MazNr, the last one read wins. If there are none, maz
			// stays 0.0.
			while (rs.next())
			{
				maz = rs.getDouble("MAZ");
			}
			System.out.println("OraMaz.getMaz() " + maz);
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return maz;
	}
	
}
