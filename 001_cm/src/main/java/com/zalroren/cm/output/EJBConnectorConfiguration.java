/*
 * Writes the "EJB Container" connector section, holding the URL and context factory taken from the
 * adapter's EJB connector record.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.EJBConnectorProp;

import java.util.Hashtable;

/**
 * Configuration for EJB connection type.
 */
public class EJBConnectorConfiguration extends AbstractConnectorConfiguration {
    private static final String SECTION_NAME = "EJB Container";

    private static final String URL = "URL";
    private static final String CONTEXT_FACTORY = "ContextFactory";

    public EJBConnectorConfiguration() {
    }

    public Hashtable getProperties(Object property) {
        AdapterProp prop = (AdapterProp)property;
        // The connector must be an EJBConnectorProp, or this cast throws. Both values must be
        // non-null for Hashtable.
        EJBConnectorProp conProp = (EJBConnectorProp)prop.getConnector();
        Hashtable properties = new Hashtable(3);
        properties.put(URL,conProp.getUrl());
        properties.put(CONTEXT_FACTORY,conProp.getContextFactory());
        return properties;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }
}
