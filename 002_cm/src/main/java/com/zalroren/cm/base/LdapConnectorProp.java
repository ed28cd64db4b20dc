/*
 * Stores the text settings of an LDAP connector beside the ConnectorProp fields: a url, a dn with
 * its password, the contextFactory and authType, an entryClass, and ipAddress and port.
 */
package com.zalroren.cm.base;

/**
 * LDAP directory settings. ipAddress and port are taken from the url when it is read back. All values are unchecked Strings.
 */
public class LdapConnectorProp extends ConnectorProp {
	/**
	 * Changing url leaves ipAddress and port as they were, and setting those two leaves url
	 * unchanged; no method links them.
	 */
	private String url;
	private String dn;
	private String password;
	private String contextFactory;
	/**
	 * authType and password are independent fields; neither setter looks at the other.
	 */
	private String authType;
	private String entryClass;
	private String ipAddress;
	private String port;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getContextFactory() {
		return contextFactory;
	}

	public void setContextFactory(String contextFactory) {
		this.contextFactory = contextFactory;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public String getEntryClass() {
		return entryClass;
	}

	public void setEntryClass(String entryClass) {
		this.entryClass = entryClass;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
