package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/** 
* Direkter Zugriff auf ORACLE Datenbank 
* 
* Die lfdnr ist eine eindeutige Laufnummer der akt. Parameterkonfiguration
* einer Funktion (Tabelle operdb.funktionshistorie)
*/
public class OraLfdNr implements OraKonstanten
{
	private Connection con;
	Timestamp ts;
	
	/** 
	*  Konstruktoraufruf 
	*
	*  @param con Connection auf operdb
	*/

	public OraLfdNr(Connection con)
	{
		this.con = con;
	}
	
	/** 
	* Abfrage der laufenden Nummer
	*<br> von funktion + datumzeit
	*
	* Abfrage in operdb.funktionshistorie
	* Funktion:wofuer der Code verwendet wird
	* Lesen der lfdnr. Datumzeit ist die aktuelle Zeit
	* Wenn datumzeit==initialDatum
	*<br>oder 	datumzeit==leer
	*<br>so ist die aktuelle lfdnr gueltig.
	*<br>Wenn datumzeit<startzeit, so ist die lfdnr ungueltig und man muss
	*<br>eine Abfrage machen,
	*<br>um die lfdnr zum Zeitpunkt datumzeit zu ermitteln.
	*
	* @param funktion  (String)  zu bestimmendes Feld
	* @param datumzeit (String)  Datumzeit, falls leer: initialdatum
	* @return          (int)  lfdnr
	*/
	
	public int get(String funktion, String datumzeit)
	{
		int lfdnr=0;
		String startzeit = " ";		
		// null is treated like initialdatum, meaning the current record.
		if (datumzeit == null) datumzeit = initialdatum;
		
		try
		{
			// The currently open record is the one whose endezeit equals initialdatum.
			PreparedStatement pstmt = con.prepareStatement(
			"SELECT lfdnr, startzeit  " +
			" FROM operdb.funktionshistorie "+
			"WHERE  endezeit   = ? "+
			"AND    funktion   = ? ");
			
			pstmt.setTimestamp(1,Timestamp.valueOf(initialdatum));
			pstmt.setString   (2,funktion);
			
			ResultSet rs = pstmt.executeQuery();
			
			while (rs.next())
			{
				lfdnr       = rs.getInt("LfdNr");
				ts 			= rs.getTimestamp("StartZeit");
				// startzeit is compared as text with datumzeit below. This matches time order only
				// if datumzeit uses the same zero-padded layout, e.g. "2020-03-01 00:00:00".
				startzeit	= ts.toString();
			}
			rs.close();
			pstmt.close();
			System.out.println("startzeit: " + startzeit + " datumzeit "+datumzeit+ " lfdnr = " + lfdnr +" funktion:" + funktion);
			System.out.println(">>>>>>intitialdatum 1962-05-16 06:00:00.0startzeit: " + startzeit + " compare   " + startzeit.compareTo(datumzeit) + " lfdnr  = " + lfdnr);
			
			//Neue lfdnr
			if (datumzeit.equals(initialdatum)||(datumzeit.startsWith(" ")))
			{
				lfdnr = lfdnr;
			}
			//Ungueltige lfdnr
			else  if (datumzeit==null || startzeit.compareTo(datumzeit) > 0)
			{
				lfdnr= getOld(datumzeit,funktion);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println(" Keine laufende Nummer erhalten f\u00fcr " + funktion+" "+startzeit);
		}
		return lfdnr;
	}
	
	/** 
	* Abfrage der Nummer zu einem bestimmten Zeitpunkt,
	*<br>wenn die aktuelle lfdnr veraltet ist
	* 
	* Abfrage in operdb.funktionshistorie
	*
	* @param datumzeit  (String) Datumzeit
	* @param funktion   (String)  zu bestimmendes Feld
	* @return           (int)    lfdnr
	*/
	public int getOld(String datumzeit, String funktion)
	{
		
		int lfdnr=0;
		
		try
		{
			PreparedStatement pstmt = con.prepareStatement(
			"SELECT lfdnr " +
			"FROM operdb.funktionshistorie "+
			"WHERE  startzeit <= ? "+
			"AND    endezeit  >= ? "+
			"AND    funktion   = ? ");
			
			// datumzeit must parse with Timestamp.valueOf. Both bounds are inclusive.
			pstmt.setTimestamp(1,Timestamp.valueOf(datumzeit));
			pstmt.setTimestamp(2,Timestamp.valueOf(datumzeit));
			pstmt.setString   (3,funktion);

			ResultSet rs = pstmt.executeQuery();
			
			// The last matching row wins. With no row or an SQLException, 0 is returned.
			while (rs.next())
			{
				lfdnr      = rs.getInt("LfdNr");
			}
			rs.close();
			pstmt.close();
			System.out.println("Oralfdnr getold lfdnr="+lfdnr);
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println(" Oralfdnr Keine laufende Nummer erhalten f\u00fcr " + funktion+" "+datumzeit);
		}
		
		return lfdnr;
	}
}
