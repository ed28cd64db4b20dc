/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.userdatatypes;

import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * A range of values, each with a description, that can be reached from codes of external sources.
 * A description left null in the range is looked up in the bundle classes.
 */
public abstract class UserDataType {
	private Hashtable range;
	private Hashtable sublists = new Hashtable();

	/**
	 * Flat triplets: source, external code, internal value.
	 */
	protected abstract String[] getExternalSourceTriplets();

	/**
	 * Flat pairs: internal value, description.
	 */
	protected abstract String[] getRangeValuePairs();

	protected abstract void initializeSubRanges();

	public Class[] getBundleClasses() {
		return new Class[0];
	}

	protected UserValue getUserValue(String internalValue) {
		return (UserValue) getRange().get(internalValue);
	}

	protected void addSublist(String name, UserValue[] values) {
		sublists.put(name, values);
	}

	/**
	 * The value that the source's code stands for; an unknown code gives a value with an empty
	 * description.
	 */
	public UserValue getUserValueFromExternal(String source, String externalValue) {
		String[] triplets = getExternalSourceTriplets();
		for (int i = 0; i + 2 < triplets.length; i += 3) {
			if (triplets[i].equals(source) && triplets[i + 1].equals(externalValue)) {
				UserValue value = getUserValue(triplets[i + 2]);
				if (value != null) {
					return value;
				}
			}
		}
		return new UserValue("");
	}

	private synchronized Hashtable getRange() {
		if (range == null) {
			range = new Hashtable();
			String[] pairs = getRangeValuePairs();
			for (int i = 0; i + 1 < pairs.length; i += 2) {
				String description = pairs[i + 1] != null ? pairs[i + 1] : getBundleText(pairs[i]);
				range.put(pairs[i], new UserValue(description));
			}
			initializeSubRanges();
		}
		return range;
	}

	private String getBundleText(String key) {
		Class[] classes = getBundleClasses();
		for (int i = 0; i < classes.length; i++) {
			try {
				ResourceBundle bundle = (ResourceBundle) classes[i].getDeclaredConstructor().newInstance();
				if (bundle.containsKey(key)) {
					return bundle.getString(key);
				}
			}
			catch (ReflectiveOperationException e) {
				throw new IllegalStateException("bundle class cannot be created: " + classes[i].getName(), e);
			}
		}
		return "";
	}
}
