/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.util.keyGen;

import java.util.UUID;

/**
 * Gives a fresh unique id on every call.
 */
public class ResUUIDGen {
	public String uuidgen() {
		return UUID.randomUUID().toString();
	}
}
