/*
 * Holds JMS connector settings as plain Strings on top of the inherited adapter id, with no
 * parsing or validation, so the timeout and the pool flag are interpreted by the caller.
 */
package com.zalroren.cm.base;

public class JmsConnectorProp extends ConnectorProp {
	private String providerUrl;
	private String contextFactory;
	private String timeout;
	/**
	 * The field name is capitalised. setUseConnectionPool assigns it without this., which works
	 * only because its parameter name differs in case.
	 */
	private String UseConnectionPool;
	private String connectionFactory;
	public String getProviderUrl() {
		return providerUrl;
	}
	public void setProviderUrl(String providerUrl) {
		this.providerUrl = providerUrl;
	}
	public String getContextFactory() {
		return contextFactory;
	}
	public void setContextFactory(String contextFactory) {
		this.contextFactory = contextFactory;
	}
	public String getTimeout() {
		return timeout;
	}
	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}
	public String getUseConnectionPool() {
		return UseConnectionPool;
	}
	public void setUseConnectionPool(String useConnectionPool) {
		UseConnectionPool = useConnectionPool;
	}
	public String getConnectionFactory() {
		return connectionFactory;
	}
	public void setConnectionFactory(String connectionFactory) {
		this.connectionFactory = connectionFactory;
	}
	
}
