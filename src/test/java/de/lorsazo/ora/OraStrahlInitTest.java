/*
 * Checks OraStrahlInit, which reads the init data of a beam either by accelerator name and time or
 * by init id, and the smaller lookups around it. get returns a status: 1 for a current valid init,
 * 20 when nothing is found, and 30 when an init is found but is no longer valid. A blank time
 * string gives the current data. All tests share one connection.
 */
package de.lorsazo.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

public class OraStrahlInitTest {
	private static Connection con;

	@BeforeClass
	public static void verbinden() throws Exception {
		con = OraTestDb.con();
	}

	@Test
	public void unilacJetzt() {
		OraStrahlInit init = new OraStrahlInit(con);
		assertEquals(1, init.get("U10", " "));
		assertEquals(1001, init.initid);
		assertTrue(init.gueltigkeit);
		// The name "U10" is split into the letter physacc "U" and the number virtacc 10.
		assertEquals("U", init.physacc);
		assertEquals(10, init.virtacc);
		assertEquals("X2", init.strahlweg.getZiel());
		// BRho = A * 931.50165 MeV / (c * q) * sqrt(T/931.50165 * (T/931.50165 + 2)), U-238 (238.05 u)
		assertEquals(3, init.anzbrho);
		assertEquals(0.40189, init.brhoRecord.dat[0].brho, 1e-4);
		assertEquals(1.44885, init.brhoRecord.dat[1].brho, 1e-4);
		assertEquals(2.74071, init.brhoRecord.dat[2].brho, 1e-4);
		assertEquals("U", init.brhoRecord.dat[0].element);
		assertEquals("238", init.brhoRecord.dat[0].isotop);
		// aktuelle BRHO-lfdnr 7: beide Geraete, nach Sortkey der Strahlwegabschnitte
		assertEquals(2, init.anzbrhogeraet);
		assertEquals("US4BE1", init.brhoGeraet.dat[0].nomen.trim());
		assertEquals("ALVA", init.brhoGeraet.dat[1].subtyp);
		assertEquals(2, init.bmode);
		// 2.8 * 1.0 * 4 / 238.05 < 0.1; 238.05 / 4 > 26
		assertFalse(init.ishochstrom);
		assertTrue(init.ishochbrho);
		assertEquals(2, init.tkmode);
		assertEquals(7.25, init.maz, 1e-9);
		// Alvarez ist Geraet 1, die Energie danach (5.0 MeV/u) liegt zwischen 4.7735 und 5.8926
		assertEquals(1, init.alvarezindex);
		assertEquals("UA2BA2B", init.alvareznomen);
		assertEquals(2, init.anzpuls);
		assertEquals(10.0f, init.pulsRecord.dat[0].delay, 0f);
		assertEquals(300.0f, init.pulsRecord.dat[1].pulslen, 0f);
		assertEquals(1, init.anzpulsgeraet);
		assertEquals("KICK", init.pulsGeraet.dat[0].subtyp);
	}

	@Test
	public void perInitId() {
		OraStrahlInit sis = new OraStrahlInit(con);
		assertEquals(1, sis.get(2001));
		// Read by init id, the combined name is rebuilt as physvirtacc "S01".
		assertEquals("S01", sis.physvirtacc);
		assertEquals(1200, sis.zykluszeit);
		assertEquals(3, sis.anzinjektionen);
		assertEquals(150, sis.mmikuehlzeit);
		assertEquals(3, sis.extraktionsart);
		assertEquals(500, sis.extraktionszeit);
		// initherkunft names the init this one came from, and OraInitHerkunft below resolves it to
		// the U10 init id 1001.
		assertEquals("U10", sis.initherkunft);

		OraStrahlInit esr = new OraStrahlInit(con);
		assertEquals(1, esr.get(3001));
		assertEquals("E", esr.physacc);
		assertEquals(2, esr.maschinentyp);
		// The ESR init has no pulse records, so anzpuls is 0.
		assertEquals(0, esr.anzpuls);

		// zweite Abfrage ohne Herkunft: keine Herkunft-Id der vorigen
		OraInitHerkunft herkunft = new OraInitHerkunft(con);
		assertEquals(1001, herkunft.get("S", 2001));
		assertEquals(0, herkunft.get("E", 3001));
	}

	@Test
	public void vergangeneZeit() {
		OraStrahlInit init = new OraStrahlInit(con);
		// Init 1000 galt bis Ende 2024: gefunden, aber nicht mehr gueltig
		assertEquals(30, init.get("U10", "2024-06-01 12:00:00"));
		assertEquals(1000, init.initid);
		assertFalse(init.gueltigkeit);
		// The old init reads its own bmode 1, not the current value 2.
		assertEquals(1, init.bmode);
		// aktuelle BRHO-lfdnr 7 beginnt erst 2024-07-01: die alte lfdnr 6 kennt nur ein Geraet
		assertEquals(1, init.anzbrhogeraet);
		// -1 means no Alvarez device was found, because the old BRHO set has only one device,
		// while in the current set the Alvarez is the second one.
		assertEquals(-1, init.alvarezindex);
		OraLfdNr lfdNr = new OraLfdNr(con);
		assertEquals(6, lfdNr.get("BRHO", "2024-01-01 00:00:00"));
		assertEquals(7, lfdNr.get("BRHO", "2025-01-01 00:00:00"));
		// A blank or null time both stand for the current time and give the current lfdnr.
		assertEquals(7, lfdNr.get("BRHO", " "));
		assertEquals(7, lfdNr.get("BRHO", null));
	}

	@Test
	public void statusCodes() {
		// An unknown accelerator name and an unknown init id both give status 20.
		assertEquals(20, new OraStrahlInit(con).get("U99", " "));
		assertEquals(20, new OraStrahlInit(con).get(4711));
		OraStrahlInit ungueltig = new OraStrahlInit(con);
		// Init 2001 exists but is not valid now, so the status is 30 and initid is still filled.
		assertEquals(30, ungueltig.get("S01", " "));
		assertEquals(2001, ungueltig.initid);

		// zweite Abfrage ohne Daten auf demselben Objekt: nichts von der vorigen
		OraAktInit aktInit = new OraAktInit(con);
		assertEquals(1, aktInit.get("U10"));
		assertEquals(20, aktInit.get("U99"));
		OraInitPhysVirtAcc physVirtAcc = new OraInitPhysVirtAcc(con);
		assertEquals("U", physVirtAcc.get(1001).physacc);
		// An unknown id gives the placeholder values "?" and -1 rather than an empty object.
		assertEquals("?", physVirtAcc.get(4711).physacc);
		assertEquals(-1, physVirtAcc.get(4711).virtacc);
	}

	@Test
	public void verbindungNachDisConnect() throws Exception {
		OraConnect oraConnect = new OraConnect();
		oraConnect.GetConnection();
		oraConnect.DisConnect();
		// After DisConnect, GetConnection is expected to open a new connection instead of
		// returning the closed one, and the second DisConnect closes that new connection.
		assertFalse(oraConnect.GetConnection().isClosed());
		oraConnect.DisConnect();
	}
}
