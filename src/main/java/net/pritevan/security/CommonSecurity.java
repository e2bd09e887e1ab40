/*
 * Declares an empty public interface with no methods or constants.
 */
package net.pritevan.security;

public interface CommonSecurity {

}
