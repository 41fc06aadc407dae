package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
*  Nomen der Geraete, die in einem Strahlweg ausgeschaltet werden duerfen
*/

public class OraMagAus  implements OraKonstanten
{
	private static final int maxaus = 20;
	public   String nomen[]= new String[maxaus];
	public   int    anzahl;
	private Connection con;

	/** Konstruktoraufruf, Nutzt bestehende Connection
	* 
	*  @param con  Connection auf operdb
	*/
	public OraMagAus(Connection con)
	{
		this.con = con;
	}
	
	/** 
	* Alle Magnetnomen, die zu einem Strahlweg ausgeschaltet werden duerfen
	* 
	* @param strahlwegkey      (int)  Strahlwege
	* @return        			 (int)  Anzahl der Geraete
	*/
	public int get(int strahlwegkey)
	{
		int anz =0;
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			"SELECT * FROM operdb.magnetaus WHERE strahlwegkey =  ?");
			
			pstmt.setInt     (1,strahlwegkey);
			
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
			{
				nomen[anz] = rs.getString("Nomen");
				anz++;
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		anzahl = anz;
		return( anzahl );
	}
	public boolean checkDevice(int strahlwegkey, String nomen)
	{
		//Pruefe, ob Geraet in der Liste enthalten
		boolean ausschaltbar = false;
		  // Geraetename 8 Zeichen lang machen mit Leerzeichen aufgefuellt
				  
		nomen = OraBlankFill.fill(nomen,nomen_length);

		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			"SELECT * FROM operdb.magnetaus WHERE strahlwegkey =  ?" +
			"AND nomen =  ? ");
			
			pstmt.setInt    (1,strahlwegkey);
			pstmt.setString (2,nomen);
			
			ResultSet rs = pstmt.executeQuery();
			

			if (rs.next())
			{
				ausschaltbar = true;
				System.out.println(" OraMagAus: ausschaltbar  "+ nomen +" "+ strahlwegkey);
			} 
			else 
			{
				ausschaltbar = false;
				System.out.println(" OraMagAus: nicht ausschaltbar  "+ nomen +" "+ strahlwegkey);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return( ausschaltbar );
	}
}
