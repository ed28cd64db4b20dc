package com.zalroren.cm.base;

/**
 * CORBA connector settings. All values are unchecked Strings.
 */
public class CORBAConnectorProp extends ConnectorProp {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
