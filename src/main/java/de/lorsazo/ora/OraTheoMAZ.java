/*
 * Loads the OPERDB.TheoDCMagnete row for a Nomen with Zustand 1 into the public dat field, adding
 * NormKonst to the Normwert, LastUpdate and Quellfile that the TheoBRho lookups return. dat
 * changes only on a match, so it is meaningful only after get returns true.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraTheoMAZ implements OraKonstanten
	{
	
	private Connection con;

	public data dat;
	public
	class data
		{
		public String nomen		= "12345678";
		public float normwert;
		public float normkonst;
		public String	lastupdate;
		public String	quellfile;
		}

/***********************************************************************************************
 * Konstruktor
 ***********************************************************************************************/
public
OraTheoMAZ (Connection con)
	{
	this.con = con;
	}

/***********************************************************************************************
 * Datenverwaltung
 ***********************************************************************************************/
public boolean
get (String nomen) 
	{	int zustand = 1;
        boolean found=false;

        // Padded to nomen_length before binding, so callers may pass the short form.
        nomen = OraBlankFill.fill(nomen,nomen_length);
		
    try
    	{   	
    	PreparedStatement pstmt = con.prepareStatement
    		(" SELECT	Nomen, Normwert, NormKonst, LastUpdate , Quellfile "
    		+" FROM	OPERDB.TheoDCMagnete "
    		+" WHERE 	Zustand = ? "
    		+" AND 	Nomen = ?"
    		);
				
   		pstmt.setInt		(1, zustand);            	// akuteller Zustand
        pstmt.setString	(2, nomen);

        ResultSet rs = pstmt.executeQuery();
    	
        // Each matching row replaces dat, so the last one read is kept.
        while (rs.next())  
  		  	{
  		  	dat = new data();
			
  		  	dat.nomen				= rs.getString("Nomen"); 
  		  	dat.lastupdate			= rs.getString("LastUpdate");
  		  	dat.quellfile			= rs.getString("QuellFile");  

  		  	dat.normwert			= rs.getFloat	("NormWert");
  		  	// getFloat yields 0 for an SQL NULL in NormKonst, so a missing constant reads as 0.
  		  	dat.normkonst			= rs.getFloat	("NormKonst");
  		  	
  		  	found = true;
  		  	}

    	rs.close();
    	pstmt.close(); 
    	}
    	
	catch(SQLException e)
		{
   		// Printed only; a failure before any row is read returns false.
   		e.printStackTrace();
	   	}
		
   	return found;
   	}




	}
