/*
 * Loads the rows of operdb.via into the parallel arrays via and kommentar, where index i of both
 * belongs to the same row and anz counts the filled slots. Capacity is fixed at 100 entries.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class OraVia
	{
	public String[] via = new String[100];
	public String[] kommentar = new String[100];
	public int anz;
	private Connection con;
	private static final int maxvia=100;
	
/***********************************************************************************************
 * Konstruktor
 ***********************************************************************************************/
public
OraVia (Connection con)
	{
	this.con = con;
	// get never resets anz, so a second call appends after the earlier entries until the arrays
	// are full.
	anz = 0;
	}

/***********************************************************************************************
 * Vorhandene Vias holen
 ***********************************************************************************************/
public boolean
get () 
	{
		
	try
		{
		Statement stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery("SELECT * FROM operdb.via ");
		
      	// Checking anz before rs.next() means no row is fetched once 100 entries are stored; any
      	// further rows are ignored.
      	while (anz < maxvia && rs.next())  
      		{
    	  	via[anz]			= rs.getString	("Via");
    	  	kommentar[anz]		= rs.getString	("Kommentar");
    		anz++;
            }

    	rs.close();
    	stmt.close(); 
    	return true;
    	}
    	
	catch(SQLException e)
		{
   		e.printStackTrace();
	   	// Entries read before the failure stay in the arrays and are counted in anz.
	   	return false;
	   	}
		
		
	}

	}
