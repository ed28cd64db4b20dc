/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.exceptions;

/**
 * A data access failure. The project gives every one the code 108, which nothing reads.
 */
public class DataException extends Exception {
	public DataException(String msg, int code) {
		super(msg);
	}
}
