package net.pritevan.security.auth;

import org.eclipse.jetty.server.Authentication;

/**
 * Each constant is a separate anonymous instance with no equals override, so the values differ
 * only by identity.
 */
public final class AuthenticationImpl implements Authentication {
	
	/**
	 * Never instantiated; only the static constants are used.
	 */
	private AuthenticationImpl() {}
	
	/**
	 * Constant to indicate that successful authentication has occurred.
	 */
	public static final Authentication AUTHENTICATED = new Authentication()
    {
        @Override
        public String toString() {
            return "AUTHENTICATED";
        }
    };
    /**
     * Constant to indicate that the request is not authenticated.
     */
    public static final Authentication UNAUTHENTICATED = new Authentication()
    {
        @Override
        public String toString() {
            return "UNAUTHENTICATED";
        }
    };
    /**
     * Constant to indicate that the authentication has expired.
     */
    public static final Authentication EXPIRED = new Authentication()
    {
        @Override
        public String toString() {
            return "EXPIRED";
        }
    };
    
    /**
     * Constant to indicate that the client's IP address has changed.
     */
    public static final Authentication IPCHANGED = new Authentication()
    {
        @Override
        public String toString() {
            return "IPCHANGED";
        }
    };

}
