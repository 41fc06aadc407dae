/*
 * Checks the six theory-value lookups. Each one is keyed by device name, and some also by origin,
 * TK mode, via point or target. get returns true and fills dat when a row matches. Each table
 * holds a different normwert, so the asserted value shows which table was read.
 */
package de.lorsazo.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

// Je Tabelle: UA1QD11 in Zustand 1 wird gefunden, UA1DG1 in Zustand 0 nicht
public class OraTheoTest {
	private static Connection con;

	@BeforeClass
	public static void verbinden() throws Exception {
		con = OraTestDb.con();
	}

	@Test
	public void theoBRho() {
		OraTheoBRho theo = new OraTheoBRho(con);
		assertTrue(theo.get("UA1QD11"));
		assertEquals(1.25f, theo.dat.normwert, 0f);
		assertEquals("theo.dat", theo.dat.quellfile);
		// The negative case uses a fresh object, so dat from the earlier hit cannot affect the
		// result.
		assertFalse(new OraTheoBRho(con).get("UA1DG1"));
	}

	@Test
	public void theoBRhoHerkunft() {
		OraTheoBRhoHerkunft theo = new OraTheoBRhoHerkunft(con);
		// The blank-padded origin code still finds the row, while the negative case passes it
		// unpadded.
		assertTrue(theo.get("UA1QD11", "UN  "));
		assertEquals(1.5f, theo.dat.normwert, 0f);
		assertFalse(new OraTheoBRhoHerkunft(con).get("UA1DG1", "UN"));
	}

	@Test
	public void theoBRhoTKMode() {
		OraTheoBRhoTKMode theo = new OraTheoBRhoTKMode(con);
		// The TK mode is passed as a byte, so the literal needs a cast.
		assertTrue(theo.get("UA1QD11", (byte) 2));
		assertEquals(1.75f, theo.dat.normwert, 0f);
		assertFalse(new OraTheoBRhoTKMode(con).get("UA1DG1", (byte) 2));
	}

	@Test
	public void theoBRhoViaZiel() {
		OraTheoBRhoViaZiel theo = new OraTheoBRhoViaZiel(con);
		// The via point and the target are matched together with the device.
		assertTrue(theo.get("UA1QD11", "UT", "X2"));
		assertEquals(2.25f, theo.dat.normwert, 0f);
		assertFalse(new OraTheoBRhoViaZiel(con).get("UA1DG1", "UT", "X2"));
	}

	@Test
	public void theoBRhoZiel() {
		OraTheoBRhoZiel theo = new OraTheoBRhoZiel(con);
		assertTrue(theo.get("UA1QD11", "X2"));
		assertEquals(2.5f, theo.dat.normwert, 0f);
		assertFalse(new OraTheoBRhoZiel(con).get("UA1DG1", "X2"));
	}

	@Test
	public void theoMAZ() {
		OraTheoMAZ theo = new OraTheoMAZ(con);
		assertTrue(theo.get("UA1QD11"));
		assertEquals(3.5f, theo.dat.normwert, 0f);
		// Only the MAZ table also fills normkonst, which is checked here as well.
		assertEquals(0.75f, theo.dat.normkonst, 0f);
		assertFalse(new OraTheoMAZ(con).get("UA1DG1"));
	}
}
