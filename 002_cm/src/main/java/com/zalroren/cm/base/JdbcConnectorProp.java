package com.zalroren.cm.base;

/**
 * Adds nothing to ConnectorProp and only marks a distinct connector type.
 */
public class JdbcConnectorProp extends ConnectorProp {

}
