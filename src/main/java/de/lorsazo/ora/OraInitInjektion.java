package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
* Klasse fuer Injektionsdaten
*<br> AnzahlInjektionen
*<br> und Kuehlzeit (Latenzzeit? ) (ms)
*<br> "Fuer nicht-geschaltete Strahlen liegt in den Beschleunigerkonfiguratio-
*<br> nen eine Initilisierungs-ID (Injektionsart) vor, die der geforderten Impe-
*<br> danzdaempfung und damit der Kuehlzeit entspricht. Ueber eindeutige
*<br> Tabellen werden hieraus Kuehlzeiten und Injektionsanzahlen ermittelt."
* Quelle: Tabelle operdb.Injektion
 */
public class OraInitInjektion implements OraKonstanten
{
	public Connection con;
	
	/** 
	* Injektionsdaten
	*<br> initialer Wert von anzinjektionen und mmikuehlzeit=0
	*
	*/
	public class Data
	{
		/** Anzahl der Injektionen
		* 
		*/
		int anzinjektionen = 0;			// Anzahl der Injektionen                      (Anzahl)
		/** Kuehlzeit bei Injektion =Zeitspanne fuer Synchronisation der Buketen
		* 
		*/
		int mmikuehlzeit   = 0;			// Kuehlzeit bei Injektion =Zeitspanne fuer Synchronisation der Buketen
	}
	/** Konstruktoraufruf, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
	public OraInitInjektion(Connection con)
	{
		this.con = con;
	}
	
	/** 
	* Anzahl der Injektionen und Kuehlzeit
	*
	*<br> von initid + datumzeit
	*<br> Wenn datumzeit='initdatum' oder datumzeit=undefiniert, so hole
	*<br> Default Datensatz (Endezeit=InitDatum) aus Tabelle
	* 
	* @param initid      (int)    aktuelle InitID
	* @param datumzeit   (String) Datumzeit, falls leer: initialdatum
	* @return           (Data)    Anzahl der Injektionen und Kuehlzeit
	*/
	
	public Data get(int initid, String datumzeit)
	{
		// A new Data on every call, so results of separate calls are never shared.
		Data dat = new Data();
		
		try{
			// null, " " or initialdatum select the default record, whose endezeit equals
			// initialdatum exactly.
			if (datumzeit==null || datumzeit.contentEquals(" ")||datumzeit.contentEquals(initialdatum))
			{
				PreparedStatement pstmt = con.prepareStatement(
				"SELECT AnzInjektionen, Kuehlzeit FROM operdb.Injektion "+
				" WHERE initid = ? "+
				" AND endezeit = ? ");
				pstmt.setInt      (1,initid);
				pstmt.setTimestamp(2,Timestamp.valueOf(initialdatum));
				
				ResultSet rs = pstmt.executeQuery();
				// The last matching row wins. With no row or an SQLException, both values stay 0,
				// the same as stored zeros.
				while (rs.next())
				{
					dat.anzinjektionen = rs.getInt("AnzInjektionen");
					dat.mmikuehlzeit   = rs.getInt("KuehlZeit");
				}
				rs.close();
				pstmt.close();
			}
			else
			{
				// Otherwise datumzeit must lie within startzeit and endezeit, both bounds
				// inclusive, and must parse with Timestamp.valueOf.
				PreparedStatement pstmt = con.prepareStatement(
				"SELECT AnzInjektionen, Kuehlzeit FROM operdb.Injektion  "+
				" WHERE initid = ?"+
				" AND startzeit <= ? "+
				" AND endezeit >= ? " );
				
				pstmt.setInt      (1,initid);
				pstmt.setTimestamp(2,Timestamp.valueOf(datumzeit));
				pstmt.setTimestamp(3,Timestamp.valueOf(datumzeit));
				ResultSet rs = pstmt.executeQuery();
				
				while (rs.next())
				{
					dat.anzinjektionen = rs.getInt("AnzInjektionen");
					dat.mmikuehlzeit    = rs.getInt("KuehlZeit");

				}
				rs.close();
				pstmt.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println(" OraInjektion : keine Injektionsdaten erhalten f\u00fcr "+initid+" "+datumzeit);
		}
		return( dat );
	}
}
