/*
 * Loads the init data set of one beam from the operdb schema, either by init id or by an
 * accelerator name plus a point in time. Both get methods first read the strahlinit row. They then
 * fill the public fields through helper objects that all share the Connection passed to the
 * constructor, branching on the accelerator letter physacc. Results stay in this object's fields
 * and in the helpers' dat arrays, so out(), getAlvarezIndex() and getAlvarezNomen() only see real
 * data after a get call. The outcome code is kept in status.
 */
package de.lorsazo.ora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;

/*
 * 
 * Initdaten des Strahls
 * 
 */

public class OraStrahlInit implements OraKonstanten, PhysikKonstanten {
	public int initid;
	public int virtacc;
	public String physacc;
	public String physvirtacc;
	public String startzeit;
	public String endezeit;
	public boolean gueltigkeit = false;
	/**
	 * Stays at 6.0 unless the "U" branch of a get call overwrites it with oraMaz.getMaz().
	 */
	public double maz = 6.0;

	// Strahlweg
	public int strahlwegkey;
	public int zwischenwegkey;
	public OraStrahlweg strahlweg;
	public OraStrahlweg zwischenweg;
	public OraZwischenziel zwischenziel;
	public String experiment;
	public String experimentnum;

	// BRho Daten BrhoRecord
	public int anzbrho;
	public OraBRhoRecord brhoRecord;

	// BRhoGeraeteDaten: BrhoGeraete
	public int anzbrhogeraet;
	public OraBRhoGeraet brhoGeraet;

	// Puls Daten: PulsRecords
	public int anzpuls;
	public int anzpulsgeraet;
	public OraPulsRecord pulsRecord;
	public OraPulsGeraet pulsGeraet;

	// Zykluszeit
	public int zykluszeit;
	private OraInitZykluszeit initZykluszeit;

	// Lfd_Nr aus Lfd_Nr_Inits : Brho_Geraete
	private OraLfdNr lfdNr;

	// MAZ
	private OraMaz oraMaz;
	
	
    // Betriebsmode
	public int bmode;

	// besonders ESR
	public int maschinentyp;

	// Injektion / Extraktion
	public int anzinjektionen;
	public int mmikuehlzeit;
	private OraInitExtraktion initExtraktion;
	private OraInitExtraktion.Data extartzeit;
	private OraInitInjektion initInjektion;
	private OraInitInjektion.Data injdata;
	public int extraktionsart;
	public int extraktionszeit;

	public boolean ishochbrho;
	public boolean ishochstrom;
	public int tkmode;

	// Alvarez
	public int alvarezindex; // Index des ALVA Geraetes in der
								// RingStruktur BrhoGeraeteDaten
	public String alvareznomen;

	// Driver
	public int status; // siehe Konstanten

	// Strprecords
	private OraStripperMode oraStripMode;

	// Initdaten
	private OraInitPhysVirtAcc initPhysVirtAcc;

	/**
	 * A second instance, used only to resolve the origin init, so the origin lookup runs on its
	 * own helper and not on initPhysVirtAcc.
	 */
	private OraInitPhysVirtAcc initHerkPhysVirtAcc; // gleiche Klasse fuer
													// Herkunftsbestimmung

	// Datenbankverbindung
	private Connection con;
	/**
	 * Reused for two lookups: first the "BRHO" running number for the BRho devices, later the
	 * "PULS" running number for the pulse devices.
	 */
	private int lfdnr;

	// Herkunft
	private OraInitHerkunft initHerkunft;
	/**
	 * A value above zero means an origin init was found, and initherkunft is built from it.
	 */
	private int herkinitid;
	public String initherkunft;

	// Umrechnung Strom -- Brho
	static final float stromfaktor = (float) 2.8;
	static final float stromgrenze = (float) 0.1;
	static final float brhogrenze = (float) 26.0;

	/**
	 * Pads virtacc to at least two digits for physvirtacc: 5 gives "05" and 12 stays "12".
	 */
	DecimalFormat d2 = new DecimalFormat("00");

	/**
	 * Creates one helper per table, all on the same connection, so the get methods can call them
	 * without null checks.
	 */
	public OraStrahlInit(final Connection con) {
		this.con = con;
		strahlweg = new OraStrahlweg(con);
		zwischenweg = new OraStrahlweg(con);
		zwischenziel = new OraZwischenziel(con);
		brhoRecord = new OraBRhoRecord(con);
		brhoGeraet = new OraBRhoGeraet(con);
		pulsRecord = new OraPulsRecord(con);
		pulsGeraet = new OraPulsGeraet(con);
		lfdNr = new OraLfdNr(con);
		initPhysVirtAcc = new OraInitPhysVirtAcc(con);
		initHerkPhysVirtAcc = new OraInitPhysVirtAcc(con);
		oraStripMode = new OraStripperMode(con);
		initZykluszeit = new OraInitZykluszeit(con);
		initExtraktion = new OraInitExtraktion(con);
		initInjektion = new OraInitInjektion(con);
		initHerkunft = new OraInitHerkunft(con);
		oraMaz = new OraMaz(con);
	}

	/**
	 * Loads the init with the given id, then fills the remaining data for its accelerator and
	 * returns the status code.
	 */
	public int get(final int initId) {
		status = ora_nodata;
		try {
			final PreparedStatement pstmt = con
					.prepareStatement("SELECT * FROM operdb.strahlinit WHERE InitId  = ?");
			pstmt.setInt(1, initId);
			final ResultSet rs = pstmt.executeQuery();
			// If several rows match, the last one wins; if none match, status stays ora_nodata and
			// the method returns before any helper is called.
			while (rs.next()) {
				initid = rs.getInt("InitID");
				strahlwegkey = rs.getInt("StrahlwegKey");
				// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, and later calls
				// receive startzeit and endezeit in this string form.
				startzeit = rs.getTimestamp("StartZeit").toString();
				endezeit = rs.getTimestamp("EndeZeit").toString();
				experiment = rs.getString("Experiment");
				experimentnum = rs.getString("ExperimentNum");
				virtacc = rs.getInt("VirtAcc");
				status = ora_normal;
			}
			rs.close();
			pstmt.close();
			// abbrechen bei Fehler
			if (status != ora_normal) {
				return status;
			}

			// Strahlinit OK

			final OraInitPhysVirtAcc.PhysVirtAcc pv = initPhysVirtAcc
					.get(initId);
			this.physacc = pv.physacc;
            // For example, physacc "U" and virtacc 5 give physvirtacc "U05".
            physvirtacc = physacc + d2.format(virtacc);

			// Strahlweg - Quelle - via - Ziel
			strahlweg.get(strahlwegkey);

			// Brhodaten
			anzbrho = brhoRecord.get(initid);

			// Brhogeraete
			lfdnr = lfdNr.get("BRHO", startzeit);
			// Must run after the "BRHO" lfdnr lookup, and anzbrhogeraet bounds getAlvarezIndex and
			// the device loop in out().
			anzbrhogeraet = brhoGeraet.get(lfdnr, strahlwegkey);

			// Betriebsmode
			bmode = getbmode(initid, " ");

			// Daten die nur f. UNI/SIS + LINAC existieren
			if (physacc.equals("U") || physacc.equals("Q")) {
				// Strom - Brho
				ishochstrom = hochstrom(brhoRecord.dat[0].strom,
						brhoRecord.dat[0].masse, brhoRecord.dat[0].ladung);
				// Both flags look only at the first BRho record, dat[0].
				ishochbrho = hochbrho(brhoRecord.dat[0].masse,
						brhoRecord.dat[0].ladung);
			
				if (physacc.equals("U")) {// UNILAC Modifikationen

					// Stripperwahl
					zwischenwegkey = zwischenziel.get(initid, endezeit);
					// Stripperrecords
					tkmode = oraStripMode.get(initid);
					// MAzeit
					maz = oraMaz.getMaz();
					
					// Alvarez Nomen + index
					alvarezindex = getAlvarezIndex();
					// Reads the alvarezindex field, so it must come after getAlvarezIndex.
					alvareznomen = getAlvarezNomen();
				}
			}

			// Daten nur f. SIS + LINAC bzw. ESR
			if (!physacc.equals("U") && !physacc.equals("Q")) {
				// Runs for every accelerator other than "U" and "Q", and here the lookups use
				// endezeit as their time.
				zykluszeit = initZykluszeit.get(physacc, initid, endezeit);
				injdata = initInjektion.get(initid, endezeit);
				anzinjektionen = injdata.anzinjektionen;
				mmikuehlzeit = injdata.mmikuehlzeit;
				extartzeit = initExtraktion.get(physacc, initid, endezeit);
				extraktionszeit = extartzeit.extraktionszeit;
				extraktionsart = extartzeit.extraktionsart;
			}
			// Daten die nur f. SIS + LINAC existieren
			if (physacc.equals("E")) {
				// Only "E" reads the machine type; every other letter, including "U" and "Q", gets
				// pulse data in the else branch.
				getmaschinentyp();
				// ESR Modifikationen
			} else {
				// Puls Daten LINAC + SIS
				anzpuls = pulsRecord.get(initid, endezeit);
				// Overwrites the BRHO running number, which is no longer needed after
				// brhoGeraet.get.
				lfdnr = lfdNr.get("PULS", startzeit);
				anzpulsgeraet = pulsGeraet.get(lfdnr, strahlwegkey);
			}

			// Herkunft
			herkinitid = initHerkunft.get(physacc, initid);
			if (herkinitid > 0) {
				final OraInitPhysVirtAcc.PhysVirtAcc hpv = initHerkPhysVirtAcc
						.get(herkinitid);
				// Concatenates hpv.virtacc directly, without the d2 padding used for physvirtacc.
				initherkunft = hpv.physacc + hpv.virtacc;
			}
			// The data stays loaded even when the end time differs from initialdatum; only status
			// changes to ora_initungueltig, and out() still prints in that case.
			gueltigkeit = endezeit.contentEquals(initialdatum);
			if (!gueltigkeit) {
                status = ora_initungueltig;
            }
		} catch ( SQLException e ) {
			e.printStackTrace();
		}
		return (status);
	}

	/**
	 * Resolves the init id for an accelerator name at a given time through OraInitId, then loads
	 * the same data as get(int). Bmode, cycle time, injection and extraction here use datumzeit
	 * instead of endezeit.
	 */
	public int get(final String physvrtacc, final String datumzeit) {
        physvirtacc = physvrtacc;
        status = ora_nodata;
		// Init Id ermitteln
		final OraInitId initId = new OraInitId(con);

		// Overwrites the ora_nodata set above with the code from the id lookup; only ora_normal
		// and ora_initungueltig go on to load data.
		status = initId.get(physvirtacc, datumzeit);
		// abbrechen bei Fehler
		if (!((status == ora_normal) || (status == ora_initungueltig))) {
			if (status == ora_initungueltig) {
				System.out.println(" Initdaten nicht mehr gueltig für "
						+ physvirtacc + " " + datumzeit);
			} else if (status == ora_nodata) {
				System.out.println(" Keine Daten erhalten für "// Datenbankfehler
						+ physvirtacc + " " + datumzeit);
			} else if (status == ora_noaktinitid) {
				System.out.println(" Keine a k t u e l l e n Daten erhalten für "// Nix
						// neues
						// gefunden
						+ physvirtacc + " " + datumzeit);
			} else {
				System.out.println(" Keine Ahnung, nix gefunden , Fehler unklar "
						+ physvirtacc + " " + datumzeit);
			}
		} else {

			// OK !!!!!!
			try {
				final PreparedStatement pstmt = con
						.prepareStatement("SELECT * FROM operdb.strahlinit WHERE InitId  = ?");
				// Uses the id found by OraInitId and not a parameter.
				pstmt.setInt(1, initId.initid);
				final ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
					initid = rs.getInt("InitID");
					strahlwegkey = rs.getInt("StrahlwegKey");
					startzeit = rs.getTimestamp("StartZeit").toString();
					endezeit = rs.getTimestamp("EndeZeit").toString();
					experiment = rs.getString("Experiment");
					experimentnum = rs.getString("ExperimentNum");
					virtacc = rs.getInt("VirtAcc");
				}
				rs.close();
				pstmt.close();

				final OraInitPhysVirtAcc.PhysVirtAcc pv = initPhysVirtAcc
						.get(initid);

				// Strahlweg - Quelle - via - Ziel
				strahlweg.get(strahlwegkey);

                // Must be set before the physacc branches below, because they all test it.
                physacc = pv.physacc;
				// Brhodaten
				anzbrho = brhoRecord.get(initid);

				// Brhogeraete
				lfdnr = lfdNr.get("BRHO", startzeit);
				anzbrhogeraet = brhoGeraet.get(lfdnr, strahlwegkey);

				// Betriebsmode
				bmode = getbmode(initid, datumzeit);

				// Daten die nur f. UNI/SIS + LINAC existieren
				if (physacc.equals("U") || physacc.equals("Q")) {
					// Strom - Brho
					ishochstrom = hochstrom(brhoRecord.dat[0].strom,
							brhoRecord.dat[0].masse, brhoRecord.dat[0].ladung);
					ishochbrho = hochbrho(brhoRecord.dat[0].masse,
							brhoRecord.dat[0].ladung);

					// UNILAC -- Stripperrecords
					if (physacc.equals("U")) {// UNILAC Modifikationen
						// Zieldaten
	                    // Stripperwahl
						zwischenwegkey = zwischenziel.get(initid, endezeit);
						// Stripperrecords
						tkmode = oraStripMode.get(initid);
						// MAzeit
						maz = oraMaz.getMaz();
						// Alvarez Nomen + index
						alvarezindex = getAlvarezIndex();
						alvareznomen = getAlvarezNomen();
					}
				}
				// Daten nur f. SIS + LINAC bzw. ESR
				if (!physacc.equals("U") && !physacc.equals("Q")) {
					// Uses the requested datumzeit, while the pulse and Zwischenziel lookups still
					// use endezeit.
					zykluszeit = initZykluszeit.get(physacc, initid, datumzeit);
					injdata = initInjektion.get(initid, datumzeit);
					anzinjektionen = injdata.anzinjektionen;
					mmikuehlzeit = injdata.mmikuehlzeit;
					extartzeit = initExtraktion
							.get(physacc, initid, datumzeit);
					extraktionszeit = extartzeit.extraktionszeit;
					extraktionsart = extartzeit.extraktionsart;
				}
				// Daten die nur f. SIS + LINAC existieren
				if (physacc.equals("E")) {
					getmaschinentyp();
					// ESR Modifikationen
				} else {
					// Puls Daten LINAC + SIS
					anzpuls = pulsRecord.get(initid, endezeit);
					lfdnr = lfdNr.get("PULS", startzeit);
					anzpulsgeraet = pulsGeraet.get(lfdnr, strahlwegkey);
				}

				// Herkunft
				herkinitid = initHerkunft.get(physacc, initid);
				if (herkinitid > 0) {
					final OraInitPhysVirtAcc.PhysVirtAcc hpv = initHerkPhysVirtAcc
							.get(herkinitid);
					initherkunft = hpv.physacc + hpv.virtacc;
				}
				gueltigkeit = endezeit.contentEquals(initialdatum);
				if (!gueltigkeit) {
                    status = ora_initungueltig;
                }
			} catch ( SQLException e ) {
				e.printStackTrace();
				// Unlike get(int), a SQL failure here is reported as ora_error.
				status = ora_error;
			}
		}
		return (status);
	}

	/**
	 * Returns the BMode of the init, or 0 if no row matches or the query fails. A null datumzeit,
	 * or one starting with a space, drops the time filter.
	 */
	public int getbmode(final int initid, final String datumzeit) {
		int bm = 0;
		if ((datumzeit != null) && !datumzeit.startsWith(" ")) {
			try {
				final PreparedStatement pstmt = con
						.prepareStatement("SELECT  bmode FROM   operdb.Betriebsmode "
                                        + "WHERE  InitID  = ? "
                                        + "AND Startzeit <= ? "
                                         + "AND EndeZeit  >= ? ");
				pstmt.setInt(1, initid);
				// Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...]; other text
				// throws IllegalArgumentException, which the SQLException handler does not catch.
				pstmt.setTimestamp(2, Timestamp.valueOf(datumzeit));
				pstmt.setTimestamp(3, Timestamp.valueOf(datumzeit));

				final ResultSet rs = pstmt.executeQuery();
				// If several rows match, the last one read wins.
				while (rs.next()) {
					bm = rs.getInt("BMode");
				}
				rs.close();
				pstmt.close();
			} catch ( SQLException e ) {
				e.printStackTrace();
			}
		} else {
			try {
				final PreparedStatement pstmt = con
						.prepareStatement("SELECT  bmode FROM   operdb.Betriebsmode "
                                        + "WHERE  InitID  = ?");
				pstmt.setInt(1, initid);
				final ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
					bm = rs.getInt("BMode");
				}
				rs.close();
				pstmt.close();
			} catch ( SQLException e ) {
				e.printStackTrace();
			}
		}
		return (bm);
	}

	/**
	 * Sets maschinentyp from StrahlInitESR for "E" inits, using the initid field, and leaves it
	 * unchanged otherwise.
	 */
	private void getmaschinentyp() {
		if (physacc.equals("E")) {
			try {
				final PreparedStatement pstmt = con
						.prepareStatement("SELECT  Maschinentyp  FROM   operdb.StrahlInitESR  "
                                        + "WHERE  InitID  = ?");
				pstmt.setInt(1, initid);
				final ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
                    maschinentyp = rs.getInt("MaschinenTyp");
                }
				rs.close();
				pstmt.close();
			} catch ( SQLException e ) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Tests whether 2.8 * strom * ladung / masse exceeds 0.1; for example, strom 1.0, ladung 28
	 * and masse 238 give about 0.33, which is true.
	 */
	public boolean hochstrom(final float strom, final float masse,
                             final int ladung) {
        return (stromgrenze < (stromfaktor * strom * ladung) / masse);
    }

    /**
     * Tests whether masse / ladung exceeds 26; for example, 238 / 4 = 59.5 is true, while 238 / 28
     * = 8.5 is false.
     */
    public boolean hochbrho(final float masse, final int ladung) {
        return (brhogrenze < (masse / ladung));
    }

    /**
     * Scans the first anzbrhogeraet devices and returns the index of the last one with subtyp
     * "ALVA", or -1 if there is none.
     */
    public int getAlvarezIndex() {
		int index = -1;
		for (int i = 0; i < anzbrhogeraet; i++) {
			if (brhoGeraet.dat[i].subtyp.equals("ALVA")) {
                index = i;
            }
		}
		return (index);
	}

	/**
	 * Picks a name from the energy of the BRho record one position after alvarezindex, using the
	 * first threshold the energy does not exceed. Returns " " when alvarezindex is -1, "  " at or
	 * below a0energie, and "UA4BA4" above a3energie.
	 */
	public String getAlvarezNomen() {
		String nomen = " ";
		if (alvarezindex > -1) {
			if (brhoRecord.dat[alvarezindex + 1].energie <= a0energie) {
                nomen = "  ";
            } else if (brhoRecord.dat[alvarezindex + 1].energie <= a1energie) {
                nomen = "UA1BA1";
            } else if (brhoRecord.dat[alvarezindex + 1].energie <= a2aenergie) {
                nomen = "UA2BA2A";
            } else if (brhoRecord.dat[alvarezindex + 1].energie <= a2benergie) {
                nomen = "UA2BA2B";
            } else if (brhoRecord.dat[alvarezindex + 1].energie <= a3energie) {
                nomen = "UA3BA3";
            } else {
                nomen = "UA4BA4";
            }
		}
		return (nomen);
	}

	/**
	 * Prints the loaded data only when status is ora_normal or ora_initungueltig, so it should
	 * follow a get call.
	 */
	public void out(final String Comment) {
		if ((status == ora_normal) || (status == ora_initungueltig)) {
			// The strahlweg comment is cut to at most 30 characters, and Math.min keeps shorter
			// comments from throwing in substring.
			System.out
					.printf("\n strahlinit.get  "
							+ Comment
							+ " swk %d %s-%s-%s | %s | \n zustand %d  start:%s ende:%s exp: %s expnum: %s \n "
                            + "physacc: %s virtacc:%d herkunft %s bmode: %d tkmode %d ishochbrho %b ishochstrom \n "
                                + " %b maschtyp: %s anzinj:%d mmikuelzeit %d extart:%d extzeit %d \n "
							+ "initid %d zykluszeit: %d physvirtacc: %s gueltig: %b \n",
							strahlweg.getStrahlwegkey(), strahlweg.getHerkunft(),
							strahlweg.getVia(), strahlweg.getZiel(),
							strahlweg.getKommentar().substring(0,
									Math.min(30, strahlweg.getKommentar().length())),
							strahlweg.getZustand(), startzeit, endezeit,
                            experiment, experimentnum, physacc,
                            virtacc, initherkunft, bmode, tkmode, ishochbrho,
                            ishochstrom, maschinentyp, anzinjektionen,
                            mmikuehlzeit, extraktionsart, extraktionszeit,
                            initid, zykluszeit, physvirtacc, gueltigkeit);

            // Each loop is bounded by the count the last get stored, not by the array length.
            for (int i = 0; i < anzbrho; i++) {
                System.out.println(brhoRecord.dat[i].brho + " "
                    + brhoRecord.dat[i].isotop + " "
                    + brhoRecord.dat[i].element + " "
                    + brhoRecord.dat[i].ladung + " "
                    + brhoRecord.dat[i].masse + " "
                    + brhoRecord.dat[i].energie + " ");
            }
            for (int i = 0; i < anzbrhogeraet; i++) {
                System.out.println(brhoGeraet.dat[i].nomen + " "
                    + brhoGeraet.dat[i].subtyp + " "
                    + brhoGeraet.dat[i].abschnitt + " "
                    + brhoGeraet.dat[i].elemnr);
            }
            for (int i = 0; i < anzpuls; i++) {
                System.out.println("Delay:" + pulsRecord.dat[i].delay + " "
                    + "Vorlauf:" + pulsRecord.dat[i].vorlauf + " "
                    + "Pulslänge:" + pulsRecord.dat[i].pulslen);                      
            }
            for (int i = 0; i < anzpulsgeraet; i++) {
                System.out.println("Nomen:" + pulsGeraet.dat[i].nomen + " "
                    + "typ:" + pulsGeraet.dat[i].typ + " "
                    + "subtyp:" + pulsGeraet.dat[i].subtyp);                     
            }

		} else if (status == ora_nodata) {
			// For ora_nodata, prints physacc and virtacc straight after each other, so they may
			// still hold values from an earlier call.
			System.out
					.println("OraStrahlinit: Initdaten nicht mehr gültig "
							+ physacc + virtacc);
		}

	}

	/**
	 * Prints a separator line followed by the caller's text.
	 */
	public void header(final String Comment) {
		System.out
				.println("---------------------- Lesen der Initdaten beginnt -------------------"
						+ Comment);
	}

}
