/*
 * Loads the devices of one beamline section from the operdb device, group, type and alarm tables
 * and keeps them both in load order and in a map keyed by trimmed name. getDevOfAbschnitt reads
 * only devices with zustand = 1 and builds an OraMagDevice for type MAGN and an OraCommonDevice
 * otherwise. getAllDevOfAbschnitt reads every zustand and builds OraDev objects that also carry
 * the alarm key and alarm name. Neither loader clears the collections, so clear must run first
 * when a section should replace earlier contents.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class OraBeamline {
	
	 private Connection con;
	 /**
	  * Keyed by trimmed nomen; a duplicate name overwrites the earlier entry here while
	  * deviceOrder keeps both, so the two collections can differ in size.
	  */
	 private HashMap <String, OraCommonDevice> deviceMap = new HashMap <String, OraCommonDevice> ();
	 /**
	  * Each load appends in its ORDER BY elemnr order; sections loaded one after another follow in
	  * call order.
	  */
	 private Vector<OraCommonDevice> deviceOrder = new Vector<OraCommonDevice> ();
	 private OraMagDevice oraMagDevice;
	 /**
	  * Holds the last non-MAGN device built by getDevOfAbschnitt, because the loop reassigns it
	  * for each row.
	  */
	 public  OraCommonDevice oraCommonDevice;

	 public OraBeamline(Connection con){
			this.con=con;
		}
	 
	 public void clear() {
		 deviceOrder.clear();
		 deviceMap.clear();
	 }
		
	public int getDevOfAbschnitt(int abschnittsnr) {
		try {
			PreparedStatement pstmt=con.prepareStatement("SELECT " +
				" geraete.nomen, " +
				" geraete.elemnr, " + 
				" geraete.kommentar,  " +
				" geraete.pulszentrale,  " +
				" geraete.devposition,  "+
				" geraete.laenge,  "+
				" geraete.abstand,  "+
				" geraete.zustand,  "+
				" geraete.statustyp,  "+
				" gruppen.gruppe, "+
				" gruppen.abschnittsnr, "+
				" geraetetypen.kategorie, "+
				" geraetetypen.typ, "+
				" geraetetypen.subtyp, "+
				" geraetetypen.piktogramm, "+
				" alarmnomen.alarmkey, " +
				" alarmnomen.nomen "+
			"FROM " + 
				"operdb.gruppen, " + 
				"operdb.geraetetypen," +
				" operdb.geraete," +
				" operdb.alarmnomen " +
			"WHERE" + 
				" gruppen.gruppenkey   = geraete.gruppenkey" + 
			" AND" + 
				" geraetetypen.kategorie = geraete.kategorie" + 
			" AND" + 
				" geraete.alarmkey = alarmnomen.alarmkey" +
			" AND" + 
				" geraete.zustand = 1" +
			" AND" + 
			" geraete.abschnittsnr  = "
				+ " ?"	+	 //1
			" ORDER BY" + 
				" geraete.elemnr");
			pstmt.setInt(1,abschnittsnr);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				// Typ is trimmed before the comparison, so a padded value such as "MAGN  " still
				// selects the magnet branch; a NULL Typ throws a NullPointerException here.
				String devtyp = rs.getString("Typ");
				if (devtyp.trim().equals("MAGN")) {
					oraMagDevice = new OraMagDevice();
					oraMagDevice.setelemnr(rs.getInt("ElemNr"));
					// Reading by the label Nomen returns the first matching column, geraete.nomen,
					// not alarmnomen.nomen.
					oraMagDevice.setnomen(rs.getString("Nomen"));
					oraMagDevice.setkommentar(rs.getString("Kommentar"));
					oraMagDevice.settyp(rs.getString("Typ"));
					oraMagDevice.setsubtyp(rs.getString("SubTyp"));
					oraMagDevice.setstatustyp(rs.getString("StatusTyp"));
					oraMagDevice.setpulszentrale(rs.getString("Pulszentrale"));
					oraMagDevice.setabstand(rs.getInt("Abstand"));
					oraMagDevice.setdevposition(rs.getFloat("DevPosition"));
					oraMagDevice.setzustand(rs.getInt("Zustand"));
					oraMagDevice.setkategorie(rs.getInt("Kategorie"));
					oraMagDevice.setgruppe(rs.getString("Gruppe"));
					oraMagDevice.setabschnittsnr(rs.getInt("Abschnittsnr"));
					oraMagDevice.setpiktogramm(rs.getInt("Piktogramm"));
					deviceOrder.add(oraMagDevice);
					// The map key must be trimmed to match the trimmed lookup in get.
					deviceMap.put(oraMagDevice.getnomen().trim(), oraMagDevice);
				} else {
					oraCommonDevice = new OraCommonDevice();
					oraCommonDevice.setelemnr(rs.getInt("ElemNr"));
					oraCommonDevice.setnomen(rs.getString("Nomen"));
					oraCommonDevice.setkommentar(rs.getString("Kommentar"));
					oraCommonDevice.settyp(rs.getString("Typ"));
					oraCommonDevice.setsubtyp(rs.getString("SubTyp"));
					oraCommonDevice.setstatustyp(rs.getString("StatusTyp"));
					oraCommonDevice.setpulszentrale(rs.getString("Pulszentrale"));
					oraCommonDevice.setabstand(rs.getInt("Abstand"));
					oraCommonDevice.setdevposition(rs.getFloat("DevPosition"));
					oraCommonDevice.setzustand(rs.getInt("Zustand"));
					oraCommonDevice.setkategorie(rs.getInt("Kategorie"));
					oraCommonDevice.setgruppe(rs.getString("Gruppe"));
					oraCommonDevice.setabschnittsnr(rs.getInt("Abschnittsnr"));
					oraCommonDevice.setpiktogramm(rs.getInt("Piktogramm"));
					deviceOrder.add(oraCommonDevice);
					deviceMap.put(oraCommonDevice.getnomen().trim(), oraCommonDevice);
				}
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Returns the total held across all loads since the last clear, not the rows read by this
		// call; on SQLException the rows read before it stay loaded.
		return deviceOrder.size();
	}
  
	public int getAllDevOfAbschnitt(int abschnittsnr) {
		try {
			PreparedStatement pstmt=con.prepareStatement("SELECT " +
				" geraete.nomen, " +
				" geraete.elemnr, " + 
				" geraete.kommentar,  " +
				" geraete.pulszentrale,  " +
				" geraete.devposition,  "+
				" geraete.laenge,  "+
				" geraete.abstand,  "+
				" geraete.zustand,  "+
				" geraete.statustyp,  "+
				" gruppen.gruppe, "+
				" gruppen.abschnittsnr, "+
				" geraetetypen.kategorie, "+
				" geraetetypen.typ, "+
				" geraetetypen.subtyp, "+
				" geraetetypen.piktogramm, "+
				" alarmnomen.alarmkey, " +
				" alarmnomen.nomen "+
			"FROM " + 
				"operdb.gruppen, " + 
				"operdb.geraetetypen," +
				" operdb.geraete," +
				" operdb.alarmnomen " +
			"WHERE" + 
				" gruppen.gruppenkey   = geraete.gruppenkey" + 
			" AND" + 
				" geraetetypen.kategorie = geraete.kategorie" + 
			" AND" + 
				" geraete.alarmkey = alarmnomen.alarmkey" +
			" AND" + 
			" geraete.abschnittsnr  = "
				+ " ?"	+	 //1
			" ORDER BY" + 
				" geraete.elemnr");
			pstmt.setInt(1,abschnittsnr);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				OraDev oraDev = new OraDev();
				oraDev.setelemnr(rs.getInt("ElemNr"));
				oraDev.setnomen(rs.getString("Nomen"));
				oraDev.setkommentar(rs.getString("Kommentar"));
				oraDev.settyp(rs.getString("Typ"));
				oraDev.setsubtyp(rs.getString("SubTyp"));
				oraDev.setstatustyp(rs.getString("StatusTyp"));
				oraDev.setpulszentrale(rs.getString("Pulszentrale"));
				oraDev.setabstand(rs.getInt("Abstand"));
				oraDev.setdevposition(rs.getFloat("DevPosition"));
				oraDev.setzustand(rs.getInt("Zustand"));
				oraDev.setkategorie(rs.getInt("Kategorie"));
				oraDev.setgruppe(rs.getString("Gruppe"));
				oraDev.setabschnittsnr(rs.getInt("Abschnittsnr"));
				oraDev.setpiktogramm(rs.getInt("Piktogramm"));
				oraDev.setalarmkey(rs.getInt("AlarmKey"));
				// Index 17 is the last select column, alarmnomen.nomen; the label Nomen would
				// resolve to geraete.nomen instead.
				oraDev.setalarmnomen(rs.getString(17));
				deviceOrder.add(oraDev);
				deviceMap.put(oraDev.getnomen().trim(), oraDev);
			}
			rs.close();
			pstmt.close();
		} catch(SQLException e) {
			e.printStackTrace();
		}
		return deviceOrder.size();
	}
	
	public int size() {
		return deviceOrder.size();
	}
	
	/**
	 * An index outside 0..size()-1 makes Vector throw ArrayIndexOutOfBoundsException.
	 */
	public OraCommonDevice elementAt(int index) {
		return deviceOrder.elementAt(index);
	}
	
	/**
	 * Reads the name through getnomen, so it comes back trimmed; the single space is returned only
	 * if the element passes neither type test.
	 */
	public String nomenAt(int index) {
		String nomen = " ";
		Object obj = deviceOrder.elementAt(index);
		if (obj instanceof OraCommonDevice) {
			OraCommonDevice comdev = (OraCommonDevice) obj;
			nomen = comdev.getnomen();
		} else if (obj.getClass().equals(OraMagDevice.class)) {
			OraMagDevice magdev = (OraMagDevice) obj;
			nomen = magdev.getnomen();
		}
		return nomen;
	}
	
	public OraCommonDevice get(String nomen) {
		// Trims the argument so a padded name still finds the device; returns null when no device
		// has that name, and a null argument throws.
		return deviceMap.get(nomen.trim());
	}
	
	public int getindx(OraCommonDevice oraCommonDevice) {
		// Returns -1 when the device is not in deviceOrder.
		return deviceOrder.indexOf(oraCommonDevice);
	}

	public Iterator<OraCommonDevice> iterator() {
		return deviceOrder.iterator();
	}
	public boolean containsKey(String nomen) {
		// Unlike get, this does not trim the name, so a padded name reports false even when get
		// would find the device.
		return deviceMap.containsKey(nomen);
	}
	
}
