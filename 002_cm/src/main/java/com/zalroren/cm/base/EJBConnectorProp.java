/*
 * Stores the url and contextFactory of an EJB connector beside the ConnectorProp fields;
 * LdapConnectorProp has fields with the same two names.
 */
package com.zalroren.cm.base;

/**
 * EJB container settings. All values are unchecked Strings.
 */
public class EJBConnectorProp extends ConnectorProp {
	private String url;
	private String contextFactory;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContextFactory() {
		return contextFactory;
	}

	public void setContextFactory(String contextFactory) {
		this.contextFactory = contextFactory;
	}
}
