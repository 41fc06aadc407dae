/*
 * Holds the descriptive and status attributes of one device as plain fields with paired get and
 * set methods, on top of what OraMagDevice provides. No method checks or derives a value, so each
 * getter returns what its setter last stored, or the field default.
 */
package de.lorsazo.ora;

import java.awt.Color;

public class OraDev extends OraMagDevice {
	/**
	 * Reference fields start as null and numeric fields as zero until set, except the ones given
	 * explicit values here.
	 */
	private String nomen = null;
	private String typ = null;
	private String subtyp = null;
	private String statustyp = null;
	private boolean ausschaltbar = false;
	private int piktogramm = 0;
	/**
	 * funktion and unterfunktion start with fixed placeholder text rather than null, so their
	 * getters return a non-null string before any set call.
	 */
	private String funktion = "xxxx";
	private String unterfunktion = "yyyy";
	private String kommentar;
	private String pulszentrale;
	private int elemnr;
	private String gruppe;
	private int abschnittsnr;
	private int kategorie;
	private String alarmnomen;
	private int alarmkey;
	private int zustand;
	private int abstand;
	private float devposition;
	/**
	 * Stored as passed; getstatusfarbe returns null until a colour is set.
	 */
	private Color statusfarbe;
	private double normwert;
	private double normkonst;

	
	/**
	 * Like every setter here, it overwrites without validation, so null or empty strings are kept
	 * as given.
	 */
	public void settyp(String typ) {
		this.typ = typ;
	}
	
	public String gettyp() {
		return typ;
	}

	public void setsubtyp(String subtyp) {
		this.subtyp = subtyp;
	}
	
	public String getsubtyp() {
		return subtyp;
	}

	public void setstatustyp(String statustyp) {
		this.statustyp = statustyp;
	}
	
	public String getstatustyp() {
		return statustyp;
	}

	public void setfunktion(String funktion) {
		this.funktion = funktion;
	}
	
	public String getfunktion() {
		return funktion;
	}

	public void setunterfunktion(String unterfunktion) {
		this.unterfunktion = unterfunktion;
	}
	
	public String getunterfunktion() {
		return unterfunktion;
	}


	public void setpiktogramm(int piktogramm) {
		this.piktogramm = piktogramm;
	}
	
	public int getpiktogramm() {
		return piktogramm;
	}

	/**
	 * The argument einaus becomes the new ausschaltbar flag, which defaults to false.
	 */
	public void setausschaltbar(boolean einaus) {
		this.ausschaltbar = einaus;
	}
	
	public boolean getausschaltbar() {
		return ausschaltbar;
	}

	public void setnomen(String nomen) {
		this.nomen = nomen;
	}
	
	public String getnomen() {
		return nomen;
	}
	
	public void setkommentar(String kommentar) {
		this.kommentar = kommentar;
	}

	public String getkommentar() {
		return kommentar;
	}

	public void setpulszentrale(String pulszentrale) {
		this.pulszentrale = pulszentrale;
	}

	public String getpulszentrale() {
		return pulszentrale;
	}
	
	public void setelemnr(int elemnr) {
		this.elemnr = elemnr;
	}

	public int getelemnr() {
		return elemnr;
	}
	
	public void setgruppe(String gruppe) {
		this.gruppe = gruppe;
	}

	public String getgruppe() {
		return gruppe;
	}
	public void setabschnittsnr(int abschnittsnr) {
		this.abschnittsnr = abschnittsnr;
	}

	public int getabschnittsnr() {
		return abschnittsnr;
	}
		
	public void setkategorie(int kategorie) {
		this.kategorie = kategorie;
	}

	public int getkategorie() {
		return kategorie;
	}
	
	public void setalarmnomen(String alarmnomen) {
		this.alarmnomen = alarmnomen;
	}

	public String getalarmnomen() {
		return alarmnomen;
	}
	
	public void setalarmkey(int alarmkey) {
		this.alarmkey = alarmkey;
	}

	public int getalarmkey() {
		return alarmkey;
	}

	public void setzustand(int zustand) {
		this.zustand = zustand;
	}

	public int getzustand() {
		return zustand;
	}
	
	/**
	 * devposition is a float while abstand is an int, so positions may be fractional but distances
	 * are whole numbers.
	 */
	public void setdevposition(float devposition) {
		this.devposition = devposition;
	}

	public float getdevposition() {
		return devposition;
	}
	
	public void setabstand(int abstand) {
		this.abstand = abstand;
	}

	public int getabstand() {
		return abstand;
	}

	public void setstatusfarbe(Color statusfarbe) {
		this.statusfarbe = statusfarbe;
	}

	public Color getstatusfarbe() {
		return statusfarbe;
	}
	
	/**
	 * normwert and normkonst are doubles defaulting to 0.0; nothing here combines them.
	 */
	public void setnormwert(double normwert) {
		this.normwert = normwert;
	}
	public double getnormwert() {
		return normwert;
	}
	
	public void setnormkonst(double normkonst) {
		this.normkonst = normkonst;
	}
	public double getnormkonst() {
		return normkonst;
	}
	
}
