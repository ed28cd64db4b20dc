/*
 * Marks a web service connector's settings and adds nothing to ConnectorProp.
 */
package com.zalroren.cm.base;

public class WebServiceConnectorProp extends ConnectorProp {

}
