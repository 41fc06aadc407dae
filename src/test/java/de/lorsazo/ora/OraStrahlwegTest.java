/*
 * Checks the beam path lookups: the sections of a path, the special devices of a type and subtype,
 * the intermediate target of an init at a given time, and the list of via points. Status results
 * use 1 for found and 20 for an unknown key.
 */
package de.lorsazo.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

public class OraStrahlwegTest {
	private static Connection con;

	@BeforeClass
	public static void verbinden() throws Exception {
		con = OraTestDb.con();
	}

	@Test
	public void abschnitte() {
		OraStrahlwegAbschnitte abschnitte = new OraStrahlwegAbschnitte(con);
		assertEquals(1, abschnitte.get(101));
		assertEquals(2, abschnitte.getAnzabschnitte());
		// Only the sum of the two section numbers is checked, so the test does not depend on their
		// order.
		assertEquals(430, abschnitte.getAbschnitt(0) + abschnitte.getAbschnitt(1));
		assertEquals(20, abschnitte.get(999));
	}

	@Test
	public void spezialGeraet() {
		OraSpezialGeraet spezial = new OraSpezialGeraet(con);
		// UA2BP1 hat dieselbe Funktion, ist aber nicht in Zustand 1
		assertEquals(1, spezial.get("PULS", "KICK"));
		assertEquals("UA1BP1", spezial.dat[0].nomen.trim());
		assertEquals("PULS", spezial.dat[0].typ);
		assertEquals(220, spezial.dat[0].abschnitt);
	}

	@Test
	public void zwischenziel() {
		OraZwischenziel zwischenziel = new OraZwischenziel(con);
		// Here the return value is a number, not a status: 102 for the current init and 103 for
		// the older init at a past time. strahlweg is filled as a side effect.
		assertEquals(102, zwischenziel.get(1001, " "));
		assertEquals("TK", zwischenziel.strahlweg.getZiel());
		assertEquals(103, zwischenziel.get(1000, "2024-06-01 12:00:00"));
	}

	@Test
	public void via() {
		OraVia via = new OraVia(con);
		// get() returns a boolean and fills the parallel arrays via and kommentar with anz
		// entries.
		assertTrue(via.get());
		assertEquals(2, via.anz);
		assertEquals("UT", via.via[0]);
		assertEquals("Transferkanal", via.kommentar[0]);
	}
}
