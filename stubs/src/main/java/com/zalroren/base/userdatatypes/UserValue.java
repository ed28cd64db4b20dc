/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.userdatatypes;

/**
 * The description of one value of a user data type.
 */
public class UserValue {
	private String description;

	public UserValue(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
