/*
 * Starts the example server with an in-memory connector and checks that the open path answers
 * without a token, while the guarded path answers 200 only to the issued token.
 */
package net.pritevan.security.example;

import static org.junit.Assert.assertTrue;

import net.pritevan.security.auth.BasicAuthenticator;
import net.pritevan.security.utils.SecurityUtils;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.Test;

public class ExampleServerTest {

	private static String get(final LocalConnector connector, final String path, final String token) throws Exception {
		// A null token leaves the token header out entirely.
		final String header = token == null ? "" : BasicAuthenticator.SECURITY_TOKEN + ": " + token + "\r\n";
		// HTTP/1.1 needs the Host header, and the extra CRLF ends the header block.
		return connector.getResponse("GET " + path + " HTTP/1.1\r\nHost: localhost\r\n" + header + "\r\n");
	}

	@Test
	public void guardedPathNeedsTheIssuedToken() throws Exception {
		final String token = SecurityUtils.generateToken(24);
		final Server server = ExampleServer.createServer(0, token);
		// The test sends its requests through this in-memory connector, not the network port.
		final LocalConnector connector = new LocalConnector(server);
		server.addConnector(connector);
		server.start();
		try {
			assertTrue(get(connector, "/api/public", null).startsWith("HTTP/1.1 200"));
			assertTrue(get(connector, "/api/private", null).startsWith("HTTP/1.1 401"));
			assertTrue(get(connector, "/api/private", "wrong").startsWith("HTTP/1.1 401"));
			final String ok = get(connector, "/api/private", token);
			assertTrue(ok, ok.startsWith("HTTP/1.1 200") && ok.contains("/api/private AUTHENTICATED"));
		} finally {
			server.stop();
		}
	}
}
