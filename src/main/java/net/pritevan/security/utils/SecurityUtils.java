package net.pritevan.security.utils;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.ws.rs.Path;

import net.pritevan.security.annotation.RequiresAuth;

import org.apache.commons.lang3.StringUtils;

public final class SecurityUtils {

	private static final String[] invalidChars = new String[] {"+", "/"};
	private static final String[] replacement = new String[invalidChars.length];
	private static final SecureRandom RANDOM = new SecureRandom();
	
	static {
		// Letters are drawn once per class load, so each '+' or '/' maps to the same letter in
		// 'a'..'z' for the JVM's lifetime.
		for(int i=0;i < invalidChars.length; i++) {
			replacement[i] = String.valueOf((char) (ThreadLocalRandom.current().nextInt(26) + 'a'));
		}
	}
	
	/**
	 * Replaced letters look like genuine ones, so the token cannot be decoded back into its bytes.
	 */
	public static String generateToken(final int byteLength) {
		String token = PasswordHash.toBase64(generateRandomBytes(byteLength));
		token = StringUtils.replaceEach(token, invalidChars, replacement); //replaces '+' and '/' with randomly selected, lowercase letters
		
		return token;
	}
	
	public static byte[] generateRandomBytes(final int length) {
		final byte[] b = new byte[length];
		RANDOM.nextBytes(b);
		return b;
	}
	
	/**
	 * Scans the given class file for Path and RequiresAuth annotations
	 * @param clazz The class file
	 * @return A Map object describing which paths require authentication
	 */
	public static Map<String, Boolean> getAuthPaths(final Class<?> clazz) {
		
		final Map<String, Boolean> response = new HashMap<>();
		
		final RequiresAuth reqAuthClass = clazz.getDeclaredAnnotation(RequiresAuth.class);
		final Path classPath = clazz.getDeclaredAnnotation(Path.class);
		// Needs both annotations; @RequiresAuth on a class without @Path is ignored and methods
		// are scanned instead.
		if(reqAuthClass != null && classPath != null) {
			//if entire class requires auth, then every defined path requires auth as well
			response.put(classPath.value(), true);
			return response;
		}
		
		final String classPrefix = classPath != null ? classPath.value() : "";
		
		// Only declared methods are scanned, so inherited endpoints are left out.
		final Method[] methods = clazz.getDeclaredMethods();
		for(final Method m : methods) {
			final RequiresAuth reqAuth = m.getDeclaredAnnotation(RequiresAuth.class);
			final Path path = m.getDeclaredAnnotation(Path.class);
			if(path == null) continue;
			// Parts are joined with no separator, e.g. "/users" + "/list" gives "/users/list".
			// A path shared by several methods requires auth if any of them does.
			response.merge(StringUtils.join(new String[] {classPrefix,path.value()}), reqAuth != null, Boolean::logicalOr);
		}
		
		return response;
	}
}
