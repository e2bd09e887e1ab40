/*
 * Jetty security handler base that receives its authenticator, login service and identity service
 * as constructor arguments instead of through later setter calls.
 */
package net.pritevan.security.handler;

import org.eclipse.jetty.security.Authenticator;
import org.eclipse.jetty.security.IdentityService;
import org.eclipse.jetty.security.LoginService;
import org.eclipse.jetty.security.SecurityHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSecurityHandler extends SecurityHandler{
	
	@SuppressWarnings("unused")
	private static final Logger LOG = LoggerFactory.getLogger(AbstractSecurityHandler.class);
	
	public AbstractSecurityHandler(Authenticator authenticator, LoginService loginService, IdentityService identityService) {
		// These setters run before the handler can start, as SecurityHandler rejects them once
		// started.
		setAuthenticator(authenticator);
		setLoginService(loginService);
		setIdentityService(identityService);
	}

}
