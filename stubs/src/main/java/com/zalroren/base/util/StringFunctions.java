/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.util;

public class StringFunctions {
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
