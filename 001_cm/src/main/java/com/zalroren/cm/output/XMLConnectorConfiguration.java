/*
 * Returns a new empty Hashtable on every call, ignoring its argument, and names the section "Xml
 * Connection", so callers get a section name with no entries under it.
 */
package com.zalroren.cm.output;

import java.util.Hashtable;

public class XMLConnectorConfiguration extends AbstractConnectorConfiguration {

  private static final String SECTION_NAME = "Xml Connection";

    // No connector-specific properties are written for this section
    public Hashtable getProperties(Object property) {
      Hashtable properties = new Hashtable(1);
      return properties;
    }



    public String getSectionName() {
      return SECTION_NAME;
    }

}
