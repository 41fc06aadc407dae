/*
 * Checks that OraBeamline loads the devices of a beamline section and that its lookups by index,
 * by name and by object agree. getDevOfAbschnitt is expected to load fewer devices than
 * getAllDevOfAbschnitt for the same section, because the second one also takes devices outside
 * state 1.
 */
package de.lorsazo.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OraBeamlineTest {

	@Test
	public void devOfAbschnitt() throws Exception {
		OraBeamline beamline = new OraBeamline(OraTestDb.con());
		// UA1DG2 ist nicht in Zustand 1
		assertEquals(2, beamline.getDevOfAbschnitt(220));
		// The element class depends on the device: the quadrupole comes back as OraMagDevice and
		// the profile grid as OraCommonDevice, in list order.
		assertEquals(OraMagDevice.class, beamline.elementAt(0).getClass());
		assertEquals(OraCommonDevice.class, beamline.elementAt(1).getClass());
		assertEquals("UA1QD11", beamline.nomenAt(0));
		assertEquals("UA1DG1", beamline.nomenAt(1));
		// The blank-padded name is expected to find the same device that nomenAt(1) names without
		// padding.
		OraCommonDevice gitter = beamline.get("UA1DG1  ");
		assertEquals("PROF", gitter.getsubtyp());
		assertEquals("UA1", gitter.getgruppe());
		assertEquals(1, beamline.getindx(gitter));
		assertTrue(beamline.containsKey("UA1QD11"));
		assertFalse(beamline.containsKey("UA1DG2"));
	}

	@Test
	public void allDevOfAbschnitt() throws Exception {
		OraBeamline beamline = new OraBeamline(OraTestDb.con());
		assertEquals(1, beamline.getDevOfAbschnitt(230));
		// clear() empties the list before the second load, so size() afterwards counts only what
		// getAllDevOfAbschnitt(230) put in.
		beamline.clear();
		assertEquals(2, beamline.getAllDevOfAbschnitt(230));
		assertEquals(2, beamline.size());
		OraDev aus = (OraDev) beamline.get("UA2QD1");
		// UA2QD1 is in state 2, which is why getDevOfAbschnitt(230) found only one device.
		assertEquals(2, aus.getzustand());
		assertEquals(503, aus.getalarmkey());
		assertEquals("ALUA2QD", aus.getalarmnomen());
		assertSame(aus, beamline.elementAt(1));
		assertEquals("UA2DG1", beamline.nomenAt(0).trim());
		assertEquals("UA2QD1", beamline.nomenAt(1).trim());
	}
}
