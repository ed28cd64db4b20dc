/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.util.keyGen;

public class ResUUIDGenFactory {
	private static ResUUIDGen gen = new ResUUIDGen();

	public static ResUUIDGen getUUIDGen() {
		return gen;
	}
}
