package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraGeraeteFunktion implements OraKonstanten
{
	private Connection con;
	/**
	* Dateninformation fuer OraGeraeteFunktion:
	* 		Funktion und Unterfunktion von th Geraeten
	* 		Quelle: Tabelle operdb.geraetefunktion
	*/
	public class Data
	{
		private String funktion;
		private String unterfunktion;
		/**
		* Funktion eines Geraetes
		* 
		* return (String) Primaerfunktion (beginnt mit "TH", sonst "NONE")
		*/
		
		public String getfunktion()
		{
			return funktion;
		}
		
		/**
		* Unterfunktion des Geraetes
		* @return (String) Unterfunktion, sonst "NONE"
		*/
		public String getunterfunktion()
		{
			return unterfunktion;
		}
	};
	
	/** 
	*  Konstruktoraufruf, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
	
	public OraGeraeteFunktion(Connection con)
	{
		this.con = con;
	}
	/**
	* Funktion und Unterfunktion zu Geraeten sind eindeutig in
	* der Tabelle operdb.geraetefunktion enthalten.
	* 	siehe auch OraKonstanten !!
	* Weitere Parameter (z.B LfdNr) werden nicht benoetigt
	* 
	* @param nomen    (String)   Geraet
	* @return         (Data)     kompl. Geraetedaten
	*/
	public Data get(String nomen)
	{
		 
		Data dat = new Data();
		 
		nomen = OraBlankFill.fill(nomen, nomen_length);
		 
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			" SELECT	 Funktion, UnterFunktion " +
			" FROM	OPERDB.GeraeteFunktion  " +
			" WHERE 	nomen =  ? "  +
			" AND 	funktion LIKE  \'TH%%\'" );
			
			pstmt.setString(1,nomen);
		 
			ResultSet rs = pstmt.executeQuery();
			dat.funktion    			= "NONE";
			dat.unterfunktion 			= "NONE";
		
			while (rs.next())
			{
				dat.funktion    		= rs.getString("Funktion");

				dat.unterfunktion       = rs.getString("UnterFunktion");
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return( dat );
	}
}
