/*
 * Connector configuration named "MyExcel" that carries no entries: getProperties returns a new
 * empty table and ignores its argument.
 */
package com.zalroren.cm.output;

import java.util.Hashtable;

/**
 * Configuration for Excel connection type.
 */
public class ExcelConnectorConfiguration extends AbstractConnectorConfiguration {
    private static final String SECTION_NAME = "MyExcel";

    public ExcelConnectorConfiguration() {
    }

    public Hashtable getProperties(Object property) {
        Hashtable properties = new Hashtable(1);
        return properties;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }
}
