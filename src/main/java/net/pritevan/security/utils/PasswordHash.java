package net.pritevan.security.utils;

import java.util.Base64;

public final class PasswordHash {

	/**
	 * Blocks instantiation; only the static helper is used.
	 */
	private PasswordHash() {}

	/**
	 * Encodes the given bytes as standard Base64, with '=' padding.
	 */
	public static String toBase64(final byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
