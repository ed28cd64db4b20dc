/*
 * Writes the "CORBA" connector section with one URL entry taken from the adapter's connector
 * record.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.CORBAConnectorProp;

import java.util.Hashtable;

/**
 * Configuration for CORBA connection type.
 */
public class CORBAConnectorConfiguration extends AbstractConnectorConfiguration {
    private static final String SECTION_NAME = "CORBA";

    public static final String URL = "URL";

    public CORBAConnectorConfiguration() {
    }

    public Hashtable getProperties(Object property) {
        AdapterProp prop = (AdapterProp)property;
        // The adapter's connector must be a CORBAConnectorProp, or this cast throws a
        // ClassCastException.
        CORBAConnectorProp conProp = (CORBAConnectorProp)prop.getConnector();
        Hashtable properties = new Hashtable();
        properties.put(URL,conProp.getUrl());
        return properties;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }
}
