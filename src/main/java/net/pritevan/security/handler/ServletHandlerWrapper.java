/*
 * Declares an empty public interface with no methods or constants.
 */
package net.pritevan.security.handler;

public interface ServletHandlerWrapper {
	
}
