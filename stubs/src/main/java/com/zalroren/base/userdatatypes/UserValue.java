/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.userdatatypes;

/**
 * One value of a user data type with its description.
 */
public class UserValue {
	private String internalValue;
	private String description;

	public UserValue(String internalValue, String description) {
		this.internalValue = internalValue;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
