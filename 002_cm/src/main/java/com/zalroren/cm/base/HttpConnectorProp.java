/*
 * Stores the text settings of an HTTP connector: its target url, an optional proxy, and a
 * connection pool with three timing values, added to the ConnectorProp fields. The last eight
 * fields, from connectionPool to periodTime, repeat WebConnectorProp's fields name for name. Every
 * getter returns just what its setter last stored, or null.
 */
package com.zalroren.cm.base;

/**
 * HTTP connector settings, with its proxy and pool. All values are unchecked Strings.
 */
public class HttpConnectorProp extends ConnectorProp {
	private String url;
	/**
	 * useProxy is a String flag that nothing here reads. The proxy host, port, name and password
	 * are stored whether or not it is set, so users of this object must check the flag themselves.
	 */
	private String useProxy;
	private String proxyHost;
	/**
	 * The proxy port field is named proxyPortNum, unlike the port fields of the database
	 * connectors, so its getter is getProxyPortNum.
	 */
	private String proxyPortNum;
	private String proxyName;
	private String proxyPassword;
	private String connectionPool;
	private String maximum;
	private String minimum;
	private String exceedCapacity;
	private String entryClass;
	/**
	 * cycleTime, delayTime and periodTime carry no unit or range in this class.
	 */
	private String cycleTime;
	private String delayTime;
	private String periodTime;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUseProxy() {
		return useProxy;
	}

	public void setUseProxy(String useProxy) {
		this.useProxy = useProxy;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyPortNum() {
		return proxyPortNum;
	}

	public void setProxyPortNum(String proxyPortNum) {
		this.proxyPortNum = proxyPortNum;
	}

	public String getProxyName() {
		return proxyName;
	}

	public void setProxyName(String proxyName) {
		this.proxyName = proxyName;
	}

	public String getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	public String getConnectionPool() {
		return connectionPool;
	}

	public void setConnectionPool(String connectionPool) {
		this.connectionPool = connectionPool;
	}

	public String getMaximum() {
		return maximum;
	}

	public void setMaximum(String maximum) {
		this.maximum = maximum;
	}

	public String getMinimum() {
		return minimum;
	}

	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}

	public String getExceedCapacity() {
		return exceedCapacity;
	}

	public void setExceedCapacity(String exceedCapacity) {
		this.exceedCapacity = exceedCapacity;
	}

	public String getEntryClass() {
		return entryClass;
	}

	public void setEntryClass(String entryClass) {
		this.entryClass = entryClass;
	}

	public String getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(String cycleTime) {
		this.cycleTime = cycleTime;
	}

	public String getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(String delayTime) {
		this.delayTime = delayTime;
	}

	public String getPeriodTime() {
		return periodTime;
	}

	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}
}
