/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.exceptions;

/**
 * The message of a failed application call.
 */
public class ErrorStatus {
	private String message;

	public ErrorStatus(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
