/*
 * Supplies the Jdbc Connection section title with a property table that has no entries and ignores
 * its argument.
 */
package com.zalroren.cm.output;

import java.util.Hashtable;

public class JdbcConnectorConfiguration extends
		AbstractConnectorConfiguration {

	private static final String SECTION_NAME="Jdbc Connection";
	
	
	public Hashtable getProperties(Object property) {
		Hashtable properties = new Hashtable(1);
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
