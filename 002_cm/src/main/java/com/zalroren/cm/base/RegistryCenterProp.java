/*
 * Holds twelve text fields, each behind a getter and setter. It extends no class of its own, so
 * equals and hashCode are those of Object, and two instances with the same values are not equal.
 * adapterId ties the settings to an adapter only by value; nothing here checks that such an
 * adapter exists.
 */
package com.zalroren.cm.base;

/**
 * Database connection settings of the registry center. All values are unchecked Strings.
 */
public class RegistryCenterProp {
	private String adapterId;
	/**
	 * url, ip, portNumber and databaseName are separate fields that no method derives from one
	 * another, so they agree only if callers set them to agree.
	 */
	private String url;
	private String userId;
	private String password;
	private String type;
	private String portNumber;
	private String driverClass;
	private String databaseName;
	/**
	 * useConnectionPool, useDataSources and maxConnection are stored as text, and no flag value or
	 * number is checked here.
	 */
	private String useConnectionPool;
	private String useDataSources;
	private String maxConnection;
	private String ip;

	public String getAdapterId() {
		return adapterId;
	}

	public void setAdapterId(String adapterId) {
		this.adapterId = adapterId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getUseConnectionPool() {
		return useConnectionPool;
	}

	public void setUseConnectionPool(String useConnectionPool) {
		this.useConnectionPool = useConnectionPool;
	}

	public String getUseDataSources() {
		return useDataSources;
	}

	public void setUseDataSources(String useDataSources) {
		this.useDataSources = useDataSources;
	}

	public String getMaxConnection() {
		return maxConnection;
	}

	public void setMaxConnection(String maxConnection) {
		this.maxConnection = maxConnection;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
