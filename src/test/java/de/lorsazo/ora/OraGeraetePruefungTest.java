/*
 * Checks three device lookups against the test data: the function and subfunction of a device, the
 * devices of a magnet-off group, and whether a device is a power device. All tests use one
 * connection, which is opened once before any of them run.
 */
package de.lorsazo.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

public class OraGeraetePruefungTest {
	private static Connection con;

	@BeforeClass
	public static void verbinden() throws Exception {
		con = OraTestDb.con();
	}

	@Test
	public void geraeteFunktion() {
		OraGeraeteFunktion funktion = new OraGeraeteFunktion(con);
		OraGeraeteFunktion.Data quadrupol = funktion.get("UA1QD11");
		assertEquals("THMA", quadrupol.getfunktion());
		assertEquals("QUAD", quadrupol.getunterfunktion());
		// UA1BE1 hat nur die Funktion BRHO, keine TH-Funktion
		assertEquals("NONE", funktion.get("UA1BE1").getfunktion());
		assertEquals("NONE", funktion.get("UA1BE1").getunterfunktion());
	}

	@Test
	public void magAus() {
		OraMagAus magAus = new OraMagAus(con);
		// get(101) returns the number of devices found and fills the nomen array, whose names are
		// trimmed before comparing.
		assertEquals(1, magAus.get(101));
		assertEquals("UA1QD11", magAus.nomen[0].trim());
		assertTrue(magAus.checkDevice(101, "UA1QD11"));
		assertFalse(magAus.checkDevice(101, "UA1DG1"));
	}

	@Test
	public void powerDevice() {
		assertTrue(OraIsPowerDevice.get("UA1QD11"));
		// getCunit is static and is read right after get("UA1QD11"), so it is expected to hold
		// that device's unit.
		assertEquals("CU01", OraIsPowerDevice.getCunit());
		assertFalse(OraIsPowerDevice.get("UA1DG1"));
	}
}
