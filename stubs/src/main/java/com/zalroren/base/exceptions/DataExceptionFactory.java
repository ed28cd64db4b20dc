/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.exceptions;

/**
 * Turns a DataException into the ApplicationProcessingException to throw. It returns the exception
 * and never throws it.
 */
public class DataExceptionFactory {
	private static DataExceptionFactory instance = new DataExceptionFactory();

	public static DataExceptionFactory getInstance() {
		return instance;
	}

	public ApplicationProcessingException processException(DataException e) {
		return new ApplicationProcessingException(new ErrorStatus(e.getLocalizedMessage()));
	}
}
