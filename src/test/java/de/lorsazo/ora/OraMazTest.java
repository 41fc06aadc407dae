/*
 * Checks that getMaz() and getMaz(1) read two different values from the test data.
 */
package de.lorsazo.ora;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OraMazTest {

	@Test
	public void maz() throws Exception {
		OraMaz oraMaz = new OraMaz(OraTestDb.con());
		assertEquals(7.25, oraMaz.getMaz(), 1e-9);
		assertEquals(6.5, oraMaz.getMaz(1), 1e-9);
	}
}
