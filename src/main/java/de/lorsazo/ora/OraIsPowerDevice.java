/*
 * Looks up one device by name in the view FEDB.V_SIS01DBS and reports whether its DeviceTyp
 * contains "POWERPC". Everything is static: the connection is shared across calls, and the columns
 * of the row read are left in static fields for the getters. Callers should therefore call get
 * first and read the getters afterwards.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraIsPowerDevice implements OraKonstanten
{
	private static OraConnect fedb = new OraConnect();
	static public	  Connection fedbcon;
	
	static public String device;   
	static public String devman;
	static public String cunit ;
	static public String devicetyp ;
	static public String eqmodel ;
	
	static public String getCunit() 
	{   
		return cunit ;
	}
	
	static public String getDevice()
	{
		return device;
	}
	static public String getDevicetyp()
	{
		return devicetyp;
	}
	static public String getDevman()
	{
		return devman;
	}
	static public String getEqmodel()
	{
		return eqmodel;
	}
	
	/**
	 * Eingangsparameter:
	 *    nom		Name des Geraets-> Sicht FEDB.V_SIS01DBS, Spalte Device
	 *    
	 * @param nom Name des Geraets
	 * @return true, wenn der DeviceTyp des zuletzt gelesenen Satzes "POWERPC" enthaelt
	 */
	
	static public boolean get(String nom)
	{
		// The connection is opened from fedbEnv on the first call only, then reused by every later
		// call.
		if (fedbcon == null) 
		{
			fedbcon = fedb.GetConnection(fedbEnv);
			
		}
		boolean found = false;
		//---------------- von Geraete vollstaendigen Namen aufbauen ---------------------
		
		String nomen_long = OraBlankFill.fill(nom,nomen_length_long);
		
		try
		{
			PreparedStatement pstmt = fedbcon.prepareStatement(
			" SELECT	 Device, DevMan, CUnit, EQModel,  DeviceTyp " +
			" FROM	  FEDB.V_SIS01DBS " +
			" WHERE 	DEVICE  = ? "   );

			pstmt.setString(1,nomen_long);
 
			ResultSet rs = pstmt.executeQuery();
			

			// If several rows match, each row overwrites the fields, so the fields and found
			// reflect the last row. If no row matches, the fields keep values from an earlier call
			// and false is returned.
			while (rs.next())
			{
				device = rs.getString("Device");
				devman = rs.getString("DevMan");
				cunit = rs.getString("CUnit");
				eqmodel = rs.getString("EqModel");
				devicetyp = rs.getString("DeviceTyp");
				
				found = devicetyp.contains("POWERPC");
            }
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			// The error is only printed, and the method returns whatever found held when it
			// occurred.
			e.printStackTrace();
		}
		return found;
	}

}
