package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/** 
* Zykluszeit holen
<br>	Quelle: Tabelle operdb.zykluszeiten
*/
public class OraInitZykluszeit implements OraKonstanten
{
	private Connection con;
	public int zykluszeit;
	
	
	/** 
	*  Konstruktoraufruf, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
		public OraInitZykluszeit(Connection con)
	{
		this.con = con;
	}
	/** 
	* Zykluszeit aus Zykluszeiten holen, 
	* Wenn datumzeit='initdatum' oder datumzeit=undefiniert, so hole 
	* Default Zykluszeit (Endezeit=InitDatum) aus Tabelle
	*
	* @param physacc  (String)  physikalisches Acc
	* @param initid      (int)  Init-ID
	* @param datumzeit  (String)  Datum/Zeit   (akt. Zeit)
	
	* @return           (int)   Zykluszeit (ms)
	*/
	
	public int get (String physacc, int initid, String datumzeit)
	{
		// Reset per call. The public field also holds the last result after get returns.
		zykluszeit = 0;
		
		// physacc ESR oder SIS ?
		if (physacc.equals(physaccuni) )
		{
			// Unilac has no cycle time, so 0 is returned without a query. A null physacc throws
			// NullPointerException above.
			return( zykluszeit );
		}
		else
		{
			try{
				// null, " " or initialdatum select the default row, whose endezeit equals
				// initialdatum exactly.
				if (datumzeit==null || datumzeit.contentEquals(" ")||datumzeit.contentEquals(initialdatum))
				{
					PreparedStatement pstmt = con.prepareStatement(
					"SELECT Zykluszeit FROM operdb.Zykluszeiten "+
					" WHERE initid = ? "+
					" AND endezeit = ? ");
					pstmt.setInt      (1,initid);
					pstmt.setTimestamp(2,Timestamp.valueOf(initialdatum));
					
					ResultSet rs = pstmt.executeQuery();
					while (rs.next())
					{
						zykluszeit = rs.getInt("ZyklusZeit");
					}
					rs.close();
					pstmt.close();
				}
				else
				{
					// Otherwise datumzeit must fall within startzeit and endezeit, both inclusive.
					PreparedStatement pstmt = con.prepareStatement(
					"SELECT Zykluszeit FROM operdb.Zykluszeiten  "+
					" WHERE initid = ?"+
					" AND startzeit <= ? "+
					" AND endezeit >= ? " );
					
					pstmt.setInt      (1,initid);
					pstmt.setTimestamp(2,Timestamp.valueOf(datumzeit));
					pstmt.setTimestamp(3,Timestamp.valueOf(datumzeit));
					ResultSet rs = pstmt.executeQuery();
					
					// The last matching row wins. With no row or an SQLException, 0 is returned.
					while (rs.next())
					{
						zykluszeit = rs.getInt("ZyklusZeit");
					}
					rs.close();
					pstmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println(" OraInitZykluszeit: keine Zykluszeit erhalten f\u00fcr "+physacc + " " + initid+" "+datumzeit);
			}
			return( zykluszeit );
		}
	}
}
