/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.collections;

/**
 * Loads classes named in configuration and lookup rows.
 */
public class ResLoader {
	public static Class getClassForName(String className) throws ClassNotFoundException {
		if (className == null) {
			throw new ClassNotFoundException("no class name given");
		}
		return Class.forName(className);
	}
}
