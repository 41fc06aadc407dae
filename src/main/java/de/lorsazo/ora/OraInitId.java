package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
* Initialisierungsdaten:
* 	<br>Derzeit nur InitId
* 
*	Quelle: Tabelle operdb.strahlinit ( alte Init = 30 )
*/

public class OraInitId implements OraKonstanten
{
	public int initid;
	private String physacc;
	private String virtacc;
	private Connection con;
	private int status;
	
	/** 
	*  Konstruktoraufruf ohne PRegister, Nutzt bestehende Connection
	*
	*  @param con  Connection auf operdb
	*/
	public OraInitId(Connection con)
	{
		this.con = con;
	}
	
	/**
	* Initializierungs-Id aus virtacc und physacc bestimmen
	*<br> Wenn datumzeit='initdatum' oder datumzeit=undefiniert, so hole 
	*<br> aktuelle InitId ueber die Beschleunigerkonfiguration
	*
	* @param physvirtacc (String) physikalisches und virtuelles Acc, 
	*	                    Format: physacc (1byte), virtacc (2byte)
	*		                   z.B. 'S16' : SIS Extraktion 16
	*		                   z.B. 'Q00' : Quelle (Injektor, Ionenquelle)
	*		                   z.B. 'U00' : Unilac
	*		                   z.B. 'U10' : Unilac Grundstrahl
	* @param datumzeit   (String) Datum/Zeit, falls keines vorhanden 'initialdatum'
	* @return       (int)  Status( Wenn Init-ID vorhanden und gueltig,dann 1, 
	*						sonst Fehlercode )
	*/
	
	public int get(String physvirtacc, String datumzeit)
	{
		int vrtacc ;
		// physvirtacc needs at least three characters: "S16" gives physacc "S" and virtacc "16".
		// Shorter input throws StringIndexOutOfBoundsException.
		physacc = physvirtacc.substring(0,1);
		virtacc = physvirtacc.substring(1,3);
		status  = ora_nodata;    		// eventuelle Fehlercodes
		
		//Wenn Datum/Zeit angegeben
		if ( !datumzeit.contentEquals(" ")&&!(datumzeit.contentEquals(initialdatum)))
		{
			
			// virtacc must be numeric. Otherwise NumberFormatException is thrown, and it is not
			// caught here.
			vrtacc = Integer.valueOf(virtacc).intValue();
			
			status = ora_nodata;
			
			try
			{
				PreparedStatement pstmt = con.prepareStatement(
				"SELECT InitID "  +
				"FROM operdb.strahlinit, operdb.strahlwege, operdb.herkunft "  +
				"WHERE strahlinit.strahlwegkey = strahlwege.strahlwegkey "  +
				"AND herkunft.herkunft = strahlwege.herkunft "  +
				"AND   strahlinit.endezeit  >= ? "  +
				"AND   strahlinit.startzeit <= ? "  +
				"AND  herkunft.physacc      =  ? "  +
				"AND  strahlinit.virtacc    =  ?        " );
				
				// datumzeit must have the Timestamp.valueOf layout yyyy-[m]m-[d]d hh:mm:ss[.f].
				// Otherwise IllegalArgumentException is thrown.
				pstmt.setTimestamp(1,Timestamp.valueOf(datumzeit));
				pstmt.setTimestamp(2,Timestamp.valueOf(datumzeit));
				pstmt.setString   (3,physacc);
				pstmt.setInt      (4,vrtacc);

				ResultSet rs = pstmt.executeQuery();
				// The last matching row wins. Status becomes eingebaut only if a row exists. With
				// none it stays ora_nodata and initid keeps its previous value.
				while (rs.next())
				{
					initid   = rs.getInt("InitID");
					System.out.println(" OraInitId = "+initid );
					status   = eingebaut;
				}
				rs.close();
				pstmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
				status = ora_error;
			}
		}
		else
		{
			//holen ID ueber Beschleunigerkonfiguration
			OraAktInit aktinit = new OraAktInit(con);
			status = aktinit.get(physvirtacc);
			// An init marked ora_initungueltig still supplies its id. Every other status sets
			// initid to -1.
			if (status==ora_normal|| status ==ora_initungueltig )
			{
				initid = aktinit.getInitId();
			}
			else initid=-1;
		}
		return status;
	}
}
