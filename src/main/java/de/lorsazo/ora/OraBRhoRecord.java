/*
 * Reads the beam species listed for one initialisation id, joining the B-rho records with isotope
 * and element data, and computes each species' B-rho from mass, charge and energy. get fills the
 * public dat array in sortkey order and returns how many leading entries are valid. aZetaEtoBRho
 * does the conversion for each entry and keeps its intermediates in instance fields.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraBRhoRecord implements PhysikKonstanten {
	private Connection con;
	private int anzbrho;
	private float brho;
	private double betagamma;
	private double brhofaktor;
	private double enerfaktor;
	private static final int maxbrho = 30;
	
	public class data {
		public int ladung		= 0;
		public float masse		= 0.0f;
		public float energie		= 0.0f;
		public float brho		= 0.0f;
		public int isotopid		= 0;
		public String isotop		= "999";
		public String element		= "XX";
		public boolean ismolekuel = false;
		public float strom 		= 0.0f;
	}	
	
	/**
	 * Fixed at maxbrho slots; entries past the count returned by the last get can still hold data
	 * from an earlier call.
	 */
	public data dat[] = new data[maxbrho];
	
	public OraBRhoRecord(Connection con) {
		this.con = con;
	}
	
	public int get(int initid) {
		anzbrho = 0;
		try {
			PreparedStatement pstmt=con.prepareStatement("SELECT br.isotopid, br.ladung, br.energie, br.strom,"
			+ " i.masse, i.massenzahl, e.elementsymbol FROM operdb.brhorecords br, operdb.isotope i, operdb.elemente e"
			+ " WHERE br.isotopid = i.isotopid AND i.ordnungsid 	 = e.ordnungsid"
			+ " AND br.initid =  ? ORDER BY br.sortkey ");
			pstmt.setInt(1,initid);
			ResultSet rs = pstmt.executeQuery();
			// A 31st row would index past dat and throw ArrayIndexOutOfBoundsException, which is
			// not caught here; on SQLException the rows read so far are counted.
			while (rs.next()) {
				dat[anzbrho] = new data();
				dat[anzbrho].isotopid = rs.getInt("IsotopId");
				dat[anzbrho].ladung = rs.getInt("Ladung");
				dat[anzbrho].energie = rs.getFloat("Energie");
				dat[anzbrho].strom= rs.getFloat("Strom");
				dat[anzbrho].masse= rs.getFloat("Masse");
				dat[anzbrho].element= rs.getString("Elementsymbol");
				dat[anzbrho].isotop= rs.getString("Massenzahl");
				dat[anzbrho].brho = aZetaEtoBRho (dat[anzbrho]);
				anzbrho++; 
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} 
		return anzbrho;
	} 
	
	// 931.50165 MeV: atomare Masseneinheit, 2.9979245e8 m/s: Lichtgeschwindigkeit
	public float aZetaEtoBRho(data d) {
		brhofaktor = (d.masse * enull * 1.0e6)/ (c_licht * d.ladung);
		enerfaktor = d.energie / enull;
		// This equals sqrt(gamma^2 - 1) with gamma = enerfaktor + 1; for example, enerfaktor 1
		// gives sqrt(3), about 1.732.
		betagamma = enerfaktor * (enerfaktor + 2.0);
		betagamma = Math.sqrt(betagamma);
		brho = (float) (brhofaktor * betagamma);
		return brho;
	}


}
