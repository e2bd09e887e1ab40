/*
 * Base for Jetty login authenticators that report the BASIC auth method and leave request
 * validation to subclasses, which return an Authentication result.
 */
package net.pritevan.security.auth;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.eclipse.jetty.security.ServerAuthException;
import org.eclipse.jetty.security.authentication.LoginAuthenticator;
import org.eclipse.jetty.server.Authentication;

public abstract class BasicAuthenticator extends LoginAuthenticator {
	
	public static final String SECURITY_TOKEN = "Security-Token";

    @Override
    public String getAuthMethod() {
        return "BASIC";
    }

    @Override
    public abstract Authentication validateRequest(ServletRequest request, ServletResponse response, boolean mandatory) throws ServerAuthException;

    @Override
    public boolean secureResponse(ServletRequest request, ServletResponse response, boolean mandatory, Authentication.User validatedUser) throws ServerAuthException {
        // Returning true accepts every response without extra work, whatever the mandatory flag or
        // validated user.
        return true;
    }
}
