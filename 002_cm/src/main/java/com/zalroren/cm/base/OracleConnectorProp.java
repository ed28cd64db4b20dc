/*
 * Stores the settings of one Oracle connector as text beside the ConnectorProp fields. It shares
 * the pool, login, driverClass, url and timeout fields with DB2ConnectorProp and
 * SQLServerConnectorProp but has no ipAddress or port. In their place it keeps serverName,
 * databaseName, portNumber, driverType and networkProtocol as separate fields. Each getter returns
 * exactly the value its setter stored, or null when it was never set.
 */
package com.zalroren.cm.base;

/**
 * Oracle connector settings. All values are unchecked Strings.
 */
public class OracleConnectorProp extends ConnectorProp {
	/**
	 * The pool fields connectionPool, maximum, minimum and exceedCapacity are plain text, so this
	 * class neither parses them nor checks them against each other.
	 */
	private String connectionPool;
	private String maximum;
	private String minimum;
	private String exceedCapacity;
	private String entryClass;
	private String name;
	private String userId;
	private String password;
	/**
	 * serverName, databaseName and portNumber are held apart from url. Setting one never rewrites
	 * another, so a caller that edits the server or port must keep url in step itself.
	 */
	private String serverName;
	private String databaseName;
	private String portNumber;
	private String driverType;
	private String networkProtocol;
	private String driverClass;
	private String url;
	/**
	 * selectTimeout and sqlTimeout carry no unit here; whatever text is set comes back unchanged.
	 */
	private String selectTimeout;
	private String sqlTimeout;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public String getDriverType() {
		return driverType;
	}

	public void setDriverType(String driverType) {
		this.driverType = driverType;
	}

	public String getNetworkProtocol() {
		return networkProtocol;
	}

	public void setNetworkProtocol(String networkProtocol) {
		this.networkProtocol = networkProtocol;
	}

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSelectTimeout() {
		return selectTimeout;
	}

	public void setSelectTimeout(String selectTimeout) {
		this.selectTimeout = selectTimeout;
	}

	public String getSqlTimeout() {
		return sqlTimeout;
	}

	public void setSqlTimeout(String sqlTimeout) {
		this.sqlTimeout = sqlTimeout;
	}
}
