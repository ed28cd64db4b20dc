package com.zalroren.cm.base;

/**
 * RMI connector settings. All values are unchecked Strings.
 */
public class RMIConnectorProp extends ConnectorProp {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
