/*
 * Checks that the EXPIRED and IPCHANGED authentication states each print their own constant name.
 */
package net.pritevan.security.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AuthenticationImplTest {

	@Test
	public void eachStateLogsItsOwnName() {
		assertEquals("EXPIRED", AuthenticationImpl.EXPIRED.toString());
		assertEquals("IPCHANGED", AuthenticationImpl.IPCHANGED.toString());
	}
}
