/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.multilingual;

/**
 * Marks a translatable text; the text itself is the value.
 */
public class MLString {
	public static String define(String text, int id) {
		return text;
	}
}
