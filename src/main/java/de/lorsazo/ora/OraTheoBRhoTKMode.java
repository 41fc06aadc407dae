/*
 * Looks up the OPERDB.TheoBRho_TKMode row for a Nomen, a TKMode byte and Zustand 1, and stores it
 * in the public dat field for callers to read once get returns true. Unlike the sibling lookups,
 * it traces the key, the statement, each row and the final dat to standard output.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraTheoBRhoTKMode implements OraKonstanten
	{
	
	private Connection con;

	public data dat;
	public
	class data
		{
		public String nomen		= "12345678";
		public float normwert;
		public String	lastupdate;
		public String	quellfile;
		}

/***********************************************************************************************
 * Konstruktor
 ***********************************************************************************************/
public
OraTheoBRhoTKMode (Connection con)
	{
	this.con = con;
	}

/***********************************************************************************************
 * Datenverwaltung
 ***********************************************************************************************/
public boolean
get (String nomen, byte tkmode) 
	{	int zustand = 1;
        boolean found=false;

        // Padded to nomen_length, so the printed key below shows the trailing blanks between the
        // angle brackets.
        nomen = OraBlankFill.fill(nomen,nomen_length);
		
    try
    	{   	
    	PreparedStatement pstmt = con.prepareStatement
    		(" SELECT	Nomen, Normwert, LastUpdate , Quellfile "
    		+" FROM	OPERDB.TheoBRho_TKMode TBRH "
    		+" WHERE 	Zustand = ? "
    		+" AND 	TBRH.Nomen = ?"
    		+" AND     TBRH.TKMode = ? "
    		);
				
   		pstmt.setInt	(1, zustand);            	// akuteller Zustand
        pstmt.setString	(2, nomen);
        pstmt.setByte	(3, tkmode);
 
        System.out.println("OraTheoBRhoTKMode Suche mit >"+nomen+"<"+">"+tkmode);
        
        ResultSet rs = pstmt.executeQuery();

    	System.out.println("PS  " +pstmt.toString());
    	System.out.println("RS  " +rs.getStatement());
    	
        // When several rows match, the last one read stays in dat.
        while (rs.next())  
  		  	{
  		  	dat = new data();
			
  		  	dat.nomen				= rs.getString("Nomen");
  		  	
  		  	System.out.println("OraTheoBRhoTKMode in der Schleife  dat"+dat.nomen);
  		  	dat.lastupdate			= rs.getString("LastUpdate");
  		  	dat.quellfile			= rs.getString("QuellFile");  

  		  	dat.normwert			= rs.getFloat	("NormWert");
  		  	
  		  	found = true;
  		  	}
        
        // With no match on a fresh object, dat is null and this prints the text null; after a
        // match it prints the object's default toString, not its fields.
        System.out.println("OraTheoBRhoTKMode dat"+dat);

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
