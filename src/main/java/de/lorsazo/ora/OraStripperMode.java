/*
 * Reads the strip mode stored for one InitID from the operdb.InitStripperMode table over the
 * connection given to the constructor. Each call to get runs its own prepared query and first
 * resets the stripmode field, so nothing carries over between calls.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraStripperMode
	{
	
	private int stripmode;
	private Connection con;

/***********************************************************************************************
 * Konstruktor
 ***********************************************************************************************/
public
OraStripperMode (Connection con)
	{
	this.con = con;
	}

/***********************************************************************************************
 * Stripper-Modus zur InitID holen
 ***********************************************************************************************/
public int
get (int initid) 
	{	stripmode = 0;
		
    try
    	{
    	PreparedStatement pstmt = con.prepareStatement
    		(" SELECT StripMode "
    		+" FROM   operdb.InitStripperMode "
    		+" WHERE  InitID	= ? "
    		);
		
    	pstmt.setInt   (1, initid);
    
    	ResultSet rs = pstmt.executeQuery();
    	
    	// If several rows match, each one overwrites the previous value, so the last row returned
    	// wins.
    	while (rs.next())  
  		  	{
  		  	stripmode	= rs.getInt	("StripMode");
  		  	}

    	rs.close();
    	pstmt.close(); 
    	}
    	
	catch(SQLException e)
		{
   		e.printStackTrace();
	   	}
		
   	// Returns 0 when no row matches or a SQLException occurred, because the field was reset to 0
   	// at the start.
   	return stripmode;
   	}


	}
