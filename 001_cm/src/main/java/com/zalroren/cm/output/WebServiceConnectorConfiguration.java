/*
 * Supplies the "MyWebservice" section name and, on every call, a new empty property table; the
 * argument passed to getProperties is never read.
 */
package com.zalroren.cm.output;

import java.util.Hashtable;

public class WebServiceConnectorConfiguration extends AbstractConnectorConfiguration {

  private static final String SECTION_NAME = "MyWebservice";

	// No connector-specific properties are written for this section
	public Hashtable getProperties(Object property) {
		Hashtable properties = new Hashtable(1);
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
