/*
 * Final class with only a private constructor, so it cannot be instantiated.
 */
package net.pritevan.security.utils;

public final class ContextUtils {
	
	private ContextUtils() {}
	
}
