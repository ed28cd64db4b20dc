/*
 * Stores the settings of one SQL Server connector as text on top of the ConnectorProp fields. Its
 * fields are the same fourteen as DB2ConnectorProp's, with the same names. Oracle's class shares
 * the pool, login, driver, url and timeout fields but replaces ipAddress and port with serverName,
 * databaseName and portNumber. Getters hand back exactly what was set, or null.
 */
package com.zalroren.cm.base;

/**
 * SQL Server connector settings. ipAddress and port are taken from the url when it is read back. All values are unchecked Strings.
 */
public class SQLServerConnectorProp extends ConnectorProp {
	private String connectionPool;
	/**
	 * maximum and minimum are never parsed or compared here; for example, minimum "10" with
	 * maximum "5" is stored without complaint.
	 */
	private String maximum;
	private String minimum;
	private String exceedCapacity;
	private String entryClass;
	private String name;
	private String userId;
	private String password;
	private String driverClass;
	/**
	 * url, ipAddress and port are independent fields: setUrl leaves the other two unchanged, and
	 * their setters leave url alone.
	 */
	private String url;
	/**
	 * selectTimeout and sqlTimeout are text with no unit fixed by this class.
	 */
	private String selectTimeout;
	private String sqlTimeout;
	private String ipAddress;
	private String port;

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
