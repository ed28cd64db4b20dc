/*
 * Stores three text settings, filePath, timeout and selfName, beside the ConnectorProp fields,
 * with no defaults. Its timeout getter is spelled getTimeout, unlike Telnet's getTimeOut.
 */
package com.zalroren.cm.base;

/**
 * Tong connector settings. All values are unchecked Strings.
 */
public class TongConnectorProp extends ConnectorProp {
	private String filePath;
	private String timeout;
	private String selfName;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getTimeout() {
		return timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public String getSelfName() {
		return selfName;
	}

	public void setSelfName(String selfName) {
		this.selfName = selfName;
	}
}
