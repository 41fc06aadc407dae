/*
 * Resolves which StrahlwegKey applies to an InitID in operdb.ZwischenZiele and, when one is found,
 * loads that path into the public strahlweg object. With a usable datumzeit, the row whose
 * StartZeit to EndeZeit window contains that instant is chosen. With null or blank-led input, the
 * row whose EndeZeit equals initialdatum is used instead. get returns the key, or 0 when nothing
 * matched.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class OraZwischenziel implements OraKonstanten
	{
	
	
	/**
	 * Reset to 0 on each get, so 0 means no matching row.
	 */
	private int strahlwegkey;
	private Connection con;
	public OraStrahlweg strahlweg;
	
/***********************************************************************************************
 * Konstruktor
 ***********************************************************************************************/
public
OraZwischenziel (Connection con)
	{
	this.con = con;
	// The helper shares this connection and is filled by get.
	strahlweg = new OraStrahlweg(con);
	}

/***********************************************************************************************
 * Zwischenziel holen
 ***********************************************************************************************/
public int
get (int initid, String datumzeit)
	{
	strahlwegkey = 0;
	
    try
    	{
    	// Null or a leading blank selects the default-end query. An empty string still takes this
    	// branch, and Timestamp.valueOf then throws IllegalArgumentException, which the
    	// SQLException handler does not catch.
    	if (datumzeit != null && !datumzeit.startsWith(" "))
    		{
    		PreparedStatement pstmt = con.prepareStatement         // für Initid/Zeitraum
    			("SELECT StrahlwegKey "
    			+" FROM   operdb.ZwischenZiele "
    			+" WHERE  InitID		= ? "
    			+" AND 	 StartZeit <= ? "
    			+" AND    EndeZeit  >= ? "
    			);
    		 				
     		pstmt.setInt	 	(1, initid);
     		// The same instant bounds both ends, giving StartZeit <= t <= EndeZeit inclusive.
     		pstmt.setTimestamp (2,Timestamp.valueOf(datumzeit));
     		pstmt.setTimestamp (3,Timestamp.valueOf(datumzeit));
     
        	ResultSet  rs = pstmt.executeQuery();
    	
     	   // Overlapping windows would yield several rows; the last one read wins.
     	   while (rs.next())        	
     		  	{
     		  	strahlwegkey	= rs.getInt ("StrahlwegKey"); 
     		  	System.out.println(">>>>>> rs.next >>>>>>>>>>>> Zwischenziel mit Zeitraum bekommen für " +initid+" "+datumzeit+" "+strahlwegkey);
     		  	}
 	    	rs.close(); 
    		pstmt.close();
         System.out.println(">>>>>>>>>>>>>>>>>> Zwischenziel mit Zeitraum bekommen für " +initid+" "+datumzeit+" "+strahlwegkey);
    		}
    		 
    	 else 
    		{
    		PreparedStatement pstmt = con.prepareStatement         // für InitID mit fester Standard-Endezeit
    			("SELECT StrahlwegKey "
    			+" FROM   operdb.ZwischenZiele "
    			+" WHERE  InitID		= ? "
    			+" AND    EndeZeit	= ? "
    			);
    		 				
    		pstmt.setInt(1, initid);
    		// initialdatum is inherited through OraKonstanten and must be in the format
    		// Timestamp.valueOf accepts.
    		pstmt.setTimestamp (2,Timestamp.valueOf(initialdatum));

    		ResultSet  rs = pstmt.executeQuery();
    	
    		while (rs.next()) 
    			{
    		  	strahlwegkey	= rs.getInt ("StrahlwegKey"); 
         	  	System.out.println(">>>>>> rs.next >>>>>>>>>>>> Zwischenziel mit Zeitraum bekommen für " +initid+" "+datumzeit+" "+strahlwegkey);

    			}
    		rs.close(); 
    		pstmt.close();
           System.out.println(" >>>>>>>>>>>>>>>Zwischenziel mit InitId bekommen für " +initid+" "+datumzeit+" "+strahlwegkey);
    		}
    	}
     
    catch(SQLException e)
    	{
    	e.printStackTrace();
    	}
      
    // strahlweg is reloaded only for a positive key, so after a miss it is left untouched.
    if (strahlwegkey > 0) strahlweg.get(strahlwegkey);
         
    return strahlwegkey;
	}


	}
