package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraInitHerkunft implements OraKonstanten
{
	private Connection con;
	private int herkinitid;
	
	/** 
	*  Konstruktoraufruf, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
	public OraInitHerkunft(Connection con)
	{
		this.con = con;
	}
	
	/**
	* Herkunft-Id zu InitId holen:
	*<br> Abfrage von Id der Herkunftimplusse
	*
	* @param physacc (String)  physikalisches Acc
	* @param initid  (int)      aktuelle Init-Id
	* @return        (int)      Herkunftsinitialisierungs-Id
	*/
	
	public int get(String physacc, int initid)
	{
		// The source accelerator (physaccquelle) has no origin init, so 0 is returned without
		// querying.
		if (physacc.equals(physaccquelle) )
		{
			herkinitid=0;
			return( herkinitid );
		}
		else
		{
			try{
				// Reset on every call so that a value from an earlier call is not returned when no
				// row matches.
				herkinitid=0;
			
				PreparedStatement pstmt = con.prepareStatement(
				"SELECT HerkInitId " +
				"FROM operdb.Strahlinitherkunft  " +
				"WHERE initid = ? ");
						
				pstmt.setInt(1,initid);
						
				ResultSet rs = pstmt.executeQuery();
	 			// If several rows match, the last one read wins. No row, or an SQLException,
	 			// leaves 0.
	 			while (rs.next())
				{
					herkinitid = rs.getInt("HerkInitID");
				}
				rs.close();
				pstmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return( herkinitid );
		}
	}
}
