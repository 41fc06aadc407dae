/*
 * Loads the initialisation record whose PHYSVIRTACC matches a given value from operdb.aktinits
 * into this object's fields and reports the outcome as a status code. A caller builds the object
 * with an open Connection, calls get, then reads the values through the getters. get copies each
 * row in through the same setters. Only status and gueltigkeit are reset at the start of get, so
 * the other fields keep values from an earlier lookup when no row is found.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraAktInit implements OraKonstanten {

	private String physvirtacc;
	private String physacc;
	private int virtacc;
	private int initid;
	/**
	 * Starts as "X", which matches neither "G" nor "U", so a lookup that finds no row leaves
	 * status at ora_nodata.
	 */
	private String gueltigkeit = "X";
	private int strahlwegkey;
	private int bmode;
	private int status;
	private Connection con;

	public OraAktInit(Connection con) {
		this.con = con;
	}
	
	public void setPhysVirtAcc(String pva) {
		physvirtacc = pva;
	}
	
	public String getPhysVirtAcc() {
		return physvirtacc;
	}
	
	public void setVirtAcc(int va) {
		virtacc = va;
	}
	
	public int getVirtAcc() {
		return virtacc;
	}
	
	public void setPhysAcc(String pa) {
		physacc = pa;
	}
	
	public String getPhysAcc() {
		return physacc;
	}
	
	public void setGueltigkeit(String g) {
		gueltigkeit = g;
	}
	
	public String getGueltigkeit() {
		return gueltigkeit;
	}
	
	public void setBMode(int bm) {
		bmode = bm;
	}
	
	public int getBMode() {
		return bmode;
	}
	
	public void setInitId (int i) {
		initid = i;
	}
	
	public int getInitId () {
		return initid;
	}
	
	public void setStrahlwegkey (int swk) {
		strahlwegkey = swk;
	}
	
	public int getStrahlwegkey () {
		return strahlwegkey;
	}

	// Status: 20 nicht gefunden, 1 gueltig gelesen, 30 ungueltig, 100 SQL-Fehler
	public int get(String PhysVirtAcc) {
		status = ora_nodata;
		gueltigkeit = "X";
		try {
			PreparedStatement pstmt=con.prepareStatement("SELECT * FROM operdb.aktinits WHERE  PHYSVIRTACC = ?");
			pstmt.setString(1,PhysVirtAcc);
			ResultSet rs = pstmt.executeQuery();
			System.out.println ("OraAktinit will Daten erhalten" + PhysVirtAcc + "< ");
			// If several rows match, each overwrites the previous one, so the last row returned
			// wins.
			while (rs.next()) {
				setInitId(rs.getInt("InitId"));
				setStrahlwegkey(rs.getInt("StrahlwegKey"));
				setPhysVirtAcc(rs.getString("PhysVirtAcc"));
				setPhysAcc(rs.getString("PhysAcc"));
				setVirtAcc(rs.getInt("VirtAcc"));
				setGueltigkeit(rs.getString("Gueltigkeit"));
			}
			rs.close();
			pstmt.close();
			// Any Gueltigkeit other than "G" or "U" leaves status at ora_nodata; a NULL column
			// value makes contentEquals throw a NullPointerException, which the SQLException
			// handler does not catch.
			if (getGueltigkeit().contentEquals("G")) status = ora_normal;
			else if (getGueltigkeit().contentEquals("U")) status = ora_initungueltig;
		} catch (SQLException e) {
			e.printStackTrace();
			status = ora_error; 
		} 
		return status;
	}
}
