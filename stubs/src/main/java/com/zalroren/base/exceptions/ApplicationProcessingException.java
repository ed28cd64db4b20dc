/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.exceptions;

/**
 * Unchecked failure of an application call; its message is the status message.
 */
public class ApplicationProcessingException extends RuntimeException {
	public ApplicationProcessingException(ErrorStatus status) {
		super(status.getMessage());
	}
}
