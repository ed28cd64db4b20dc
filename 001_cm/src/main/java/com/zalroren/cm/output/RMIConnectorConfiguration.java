/*
 * Writes the RMI section with one entry, the URL taken from the adapter's RMIConnectorProp. The
 * connector must be of that type, or the cast throws ClassCastException.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.RMIConnectorProp;

import java.util.Hashtable;

public class RMIConnectorConfiguration extends
		AbstractConnectorConfiguration {
	
	private static final String SECTION_NAME="RMI";
	
	public static final String URL="URL";	

	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		RMIConnectorProp conProp=(RMIConnectorProp)prop.getConnector();	
		Hashtable properties = new Hashtable();
		properties.put(URL, conProp.getUrl());
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

	
	
}
