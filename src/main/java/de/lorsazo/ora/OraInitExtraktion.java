package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class OraInitExtraktion implements OraKonstanten
{
	private Connection con;
	
	/** 
	*  Konstruktoraufruf, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
	public OraInitExtraktion(Connection con)
	{
		this.con = con;
	}
	
	/**
	* Extraktionsdaten
	* <br>initialer Wert: extraktionsart =0
	* <br>initialer Wert: extraktionszeit =0
	*/
	public class Data
	{
		int extraktionsart 	= 0;			// Extraktionsart default                      (extraktionsarten)
		int extraktionszeit = 0;			// Extraktionzeit bei Slow-Extraction          (H)
	}
	
	/** 
	* Extraktionsart und Extraktionszeit 
	*<br> von physacc + initid + datumzeit
	*
	*<br> physacc von SIS18 oder ESR ?
	*<br> hole gueltigen Datensatz daraus
	*<br> Wenn datumzeit='initdatum' oder datumzeit=undefiniert, so hole 
	*<br> Default Datensatz (Endezeit=InitDatum) aus Tabelle
	* 
	* @param physacc    (String)  physikalisches Acc SIS18 oder ESR
	* @param initid      (int)    aktuelle InitID
	* @param datumzeit   (String) Datumzeit, falls leer: initialdatum
	* @return           (Data)    Extraktionsdaten
	*/
	
	public Data get(String physacc, int initid,  String datumzeit)
	{
		Data dat = new Data();
		
		//...wenn es sich um einen Unilac geschalteten Strahl handelt, gleich zurueck
		
		if (physacc.equals(physaccuni) )
		{
			return( dat );
		}
		else
		{
			try {
				if (datumzeit==null || datumzeit.contentEquals(" ")||datumzeit.contentEquals(initialdatum))
				{
					PreparedStatement pstmt = con.prepareStatement(
					"SELECT EA.ExtraktionsId, EA.Extraktionsart, E.Extraktionszeit " +
					" FROM operdb.Extraktion E, operdb.Extraktionsarten EA"+
					" WHERE initid = ? "+
					" AND endezeit = ? " +
					" AND  EA.ExtraktionsId = E.ExtraktionsId");
					pstmt.setInt      (1,initid);
					pstmt.setTimestamp(2,Timestamp.valueOf(initialdatum));
					ResultSet rs = pstmt.executeQuery();
					while (rs.next())
					{
						dat.extraktionszeit = rs.getInt("ExtraktionsZeit");
						dat.extraktionsart  = rs.getInt("ExtraktionsArt");
					}
					rs.close();
					pstmt.close();
				}
				else
				{
					PreparedStatement pstmt = con.prepareStatement(
					"SELECT EA.ExtraktionsId, EA.Extraktionsart, E.Extraktionszeit " +
					" FROM operdb.Extraktion E, operdb.Extraktionsarten EA " +
					" WHERE initid = ? " +
					" AND startzeit <= ? " +
					" AND endezeit >= ? " +
					" AND  EA.ExtraktionsId = E.ExtraktionsId");
					
					pstmt.setInt      (1,initid);
					pstmt.setTimestamp(2,Timestamp.valueOf(datumzeit));
					pstmt.setTimestamp(3,Timestamp.valueOf(datumzeit));
					
					ResultSet rs = pstmt.executeQuery();
					
					while (rs.next())
					{
						dat.extraktionszeit = rs.getInt("ExtraktionsZeit");
						dat.extraktionsart  = rs.getInt("ExtraktionsArt");
					}
					rs.close();
					pstmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return( dat );
		}
	}
}
