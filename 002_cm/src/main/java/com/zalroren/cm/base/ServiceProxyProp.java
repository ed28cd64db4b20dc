/*
 * Adds seven text fields for a service proxy to what SOAProp holds. The tests call
 * setUseRegistryCenter, setProtocol, setDebugLog, setErrorLog and setTransport on a proxy; these
 * come from SOAProp or its ancestors, since this class declares none of them.
 */
package com.zalroren.cm.base;

/**
 * A service proxy: its name, host and business entity, beside the logs and transport of SOAProp. All values are unchecked Strings.
 */
public class ServiceProxyProp extends SOAProp {
	/**
	 * CMTestSupport.proxy leaves proxyId null; it sets only name, host, configurationFile,
	 * preInitialize and the two business names.
	 */
	private String proxyId;
	private String name;
	private String host;
	private String configurationFile;
	private String preInitialize;
	/**
	 * businessEName and businessCName carry the same names as the AdapterProp setters the tests
	 * call, and the tests fill them the same way for both.
	 */
	private String businessEName;
	private String businessCName;

	public String getProxyId() {
		return proxyId;
	}

	public void setProxyId(String proxyId) {
		this.proxyId = proxyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getConfigurationFile() {
		return configurationFile;
	}

	public void setConfigurationFile(String configurationFile) {
		this.configurationFile = configurationFile;
	}

	public String getPreInitialize() {
		return preInitialize;
	}

	public void setPreInitialize(String preInitialize) {
		this.preInitialize = preInitialize;
	}

	public String getBusinessEName() {
		return businessEName;
	}

	public void setBusinessEName(String businessEName) {
		this.businessEName = businessEName;
	}

	public String getBusinessCName() {
		return businessCName;
	}

	public void setBusinessCName(String businessCName) {
		this.businessCName = businessCName;
	}
}
