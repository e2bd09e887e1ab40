package net.pritevan.security.example;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Path;

import net.pritevan.security.annotation.RequiresAuth;
import net.pritevan.security.auth.AuthenticationImpl;
import net.pritevan.security.auth.BasicAuthenticator;
import net.pritevan.security.handler.AbstractSecurityHandler;
import net.pritevan.security.utils.SecurityUtils;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.RoleInfo;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.server.Authentication;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.UserIdentity;
import org.eclipse.jetty.server.handler.AbstractHandler;

/**
 * The library's caller: a Jetty server whose guarded paths need the token it prints at start.
 */
public final class ExampleServer {

	private ExampleServer() {}

	/**
	 * Annotations only: no JAX-RS runtime serves this class.
	 */
	@Path("/api")
	public static class Resource {

		@Path("/public")
		public void open() {}

		@RequiresAuth
		@Path("/private")
		public void guarded() {}
	}

	/**
	 * Authenticates a request whose Security-Token header holds the issued token.
	 */
	public static class TokenAuthenticator extends BasicAuthenticator {

		private final String token;

		public TokenAuthenticator(final String token) {
			this.token = token;
		}

		@Override
		public Authentication validateRequest(ServletRequest request, ServletResponse response, boolean mandatory) {
			final String sent = ((HttpServletRequest) request).getHeader(SECURITY_TOKEN);
			return token.equals(sent) ? AuthenticationImpl.AUTHENTICATED : AuthenticationImpl.UNAUTHENTICATED;
		}
	}

	/**
	 * Calls no request mandatory, since Jetty answers 401 itself to a mandatory one that is not an
	 * Authentication.User; the handler behind decides from the authentication state instead.
	 */
	public static class TokenSecurityHandler extends AbstractSecurityHandler {

		public TokenSecurityHandler(final String token, final HashLoginService loginService) {
			super(new TokenAuthenticator(token), loginService, loginService.getIdentityService());
		}

		@Override
		protected RoleInfo prepareConstraintInfo(String pathInContext, Request request) {
			return null;
		}

		@Override
		protected boolean checkUserDataPermissions(String pathInContext, Request request, Response response, RoleInfo constraintInfo) {
			return true;
		}

		@Override
		protected boolean isAuthMandatory(Request baseRequest, Response baseResponse, Object constraintInfo) {
			return false;
		}

		@Override
		protected boolean checkWebResourcePermissions(String pathInContext, Request request, Response response, Object constraintInfo, UserIdentity userIdentity) {
			return true;
		}
	}

	/**
	 * Answers 401 on a path that requires authentication unless the request is authenticated,
	 * otherwise 200 with the path and the request's authentication state.
	 */
	public static class PathHandler extends AbstractHandler {

		private final Map<String, Boolean> authPaths = SecurityUtils.getAuthPaths(Resource.class);

		@Override
		public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) throws IOException {
			baseRequest.setHandled(true);
			final Authentication authentication = baseRequest.getAuthentication();
			if(Boolean.TRUE.equals(authPaths.get(target)) && authentication != AuthenticationImpl.AUTHENTICATED) {
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
				return;
			}
			response.getWriter().println(target + " " + authentication);
		}
	}

	/**
	 * Builds the server on the given port (0 for a free one), guarded by the given token.
	 */
	public static Server createServer(final int port, final String token) {
		final HashLoginService loginService = new HashLoginService("example");
		loginService.setUserStore(new UserStore());
		final TokenSecurityHandler security = new TokenSecurityHandler(token, loginService);
		security.setHandler(new PathHandler());
		final Server server = new Server(port);
		server.setHandler(security);
		return server;
	}

	public static void main(String[] args) throws Exception {
		final String token = SecurityUtils.generateToken(24);
		System.out.println(BasicAuthenticator.SECURITY_TOKEN + ": " + token);
		final Server server = createServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, token);
		server.start();
		server.join();
	}
}
