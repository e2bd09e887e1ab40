/*
 * Checks token and random byte generation, and the path maps built from RequiresAuth and Path
 * annotations on classes and methods.
 */
package net.pritevan.security.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.Path;

import net.pritevan.security.annotation.RequiresAuth;

import org.junit.Test;

public class SecurityUtilsTest {

	@RequiresAuth
	@Path("/all")
	static class Guarded {
		@Path("/one")
		void one() {}
	}

	@Path("/api")
	static class Mixed {
		@Path("/open")
		void open() {}

		@RequiresAuth
		@Path("/closed")
		void closed() {}

		/**
		 * Repeats the path of closed without RequiresAuth, yet the expected map still marks
		 * /api/closed as true.
		 */
		@Path("/closed")
		void closedRead() {}

		/**
		 * RequiresAuth without a Path adds no entry.
		 */
		@RequiresAuth
		void helper() {}
	}

	/**
	 * This class-level RequiresAuth has no Path, so the expected map neither prefixes nor guards
	 * the method paths.
	 */
	@RequiresAuth
	static class NoPath {
		@Path("/open")
		void open() {}

		@RequiresAuth
		@Path("/closed")
		void closed() {}
	}

	/**
	 * Pairs alternating path and flag arguments; an odd count fails on the missing flag.
	 */
	private static Map<String, Boolean> paths(final Object... entries) {
		final Map<String, Boolean> map = new HashMap<>();
		for(int i = 0; i < entries.length; i += 2) {
			map.put((String) entries[i], (Boolean) entries[i + 1]);
		}
		return map;
	}

	@Test
	public void tokenIsPaddedBase64WithoutPlusOrSlash() {
		final String token = SecurityUtils.generateToken(301);
		// 301 bytes are 100 groups of three plus one byte, so 101 four-character groups give 404,
		// the last padded with two '='.
		assertEquals(404, token.length());
		assertTrue(token.endsWith("=="));
		assertFalse(token.contains("+") || token.contains("/"));
		assertFalse(token.equals(SecurityUtils.generateToken(301)));
	}

	@Test
	public void randomBytesHaveTheLengthAndDiffer() {
		final byte[] bytes = SecurityUtils.generateRandomBytes(16);
		assertEquals(16, bytes.length);
		assertFalse(Arrays.equals(bytes, SecurityUtils.generateRandomBytes(16)));
	}

	@Test
	public void guardedClassWithPathGivesOneEntry() {
		assertEquals(paths("/all", true), SecurityUtils.getAuthPaths(Guarded.class));
	}

	@Test
	public void methodPathsJoinTheClassPathAndKeepTheirOwnAuth() {
		assertEquals(paths("/api/open", false, "/api/closed", true), SecurityUtils.getAuthPaths(Mixed.class));
	}

	@Test
	public void classAuthWithoutPathIsIgnoredAndMethodsScanned() {
		assertEquals(paths("/open", false, "/closed", true), SecurityUtils.getAuthPaths(NoPath.class));
	}
}
