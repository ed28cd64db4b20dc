/*
 * Adds nothing to ConnectorProp and only marks a distinct connector type.
 */
package com.zalroren.cm.base;

public class MailConnectorProp extends ConnectorProp {

}
