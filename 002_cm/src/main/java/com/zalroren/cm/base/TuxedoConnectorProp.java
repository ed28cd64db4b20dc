/*
 * Carries the settings for a Tuxedo connector on top of the ConnectorProp fields. These are
 * primary and snd application addresses, application and user credentials with a role, four
 * timeouts, pool settings, and a main and bak port. All fields are strings that start as null and
 * are read and written only through plain getters and setters, with no conversion or validation.
 */
package com.zalroren.cm.base;

public class TuxedoConnectorProp extends ConnectorProp {
	private String appAddress;
	/**
	 * Passwords are kept exactly as set, and nothing in this class encrypts or decrypts them.
	 */
	private String appPassword;
	private String sndAppAddress;
	private String userName;
	private String userPassword;
	private String userRole;
	/**
	 * Timeouts are strings with no unit fixed here, and converting them to numbers is left to
	 * whoever reads them.
	 */
	private String transactionTimeout;
	private String idleTimeout;
	private String sendTimeout;
	private String recvTimeout;
	/**
	 * maxConn and minConn are set independently, so nothing here keeps minConn at or below maxConn
	 * or ties either of them to usePool.
	 */
	private String maxConn;
	private String minConn;
	private String usePool;
	/**
	 * port and bakPort are separate fields, and setting one leaves the other unchanged.
	 */
	private String port;
	private String bakPort;
	
	public String getPort() {
		return port;
	}
	
	public void setPort(String port) {
		this.port = port;
	}
	
	public String getAppAddress() {
		return appAddress;
	}
	
	public void setAppAddress(String appAddress) {
		this.appAddress = appAddress;
	}
	
	public String getAppPassword() {
		return appPassword;
	}
	
	public void setAppPassword(String appPassword) {
		this.appPassword = appPassword;
	}
	
	public String getIdleTimeout() {
		return idleTimeout;
	}
	
	public void setIdleTimeout(String idleTimeout) {
		this.idleTimeout = idleTimeout;
	}
	
	public String getMaxConn() {
		return maxConn;
	}
	
	public void setMaxConn(String maxConn) {
		this.maxConn = maxConn;
	}
	
	public String getMinConn() {
		return minConn;
	}
	
	public void setMinConn(String minConn) {
		this.minConn = minConn;
	}
	
	public String getRecvTimeout() {
		return recvTimeout;
	}
	
	public void setRecvTimeout(String recvTimeout) {
		this.recvTimeout = recvTimeout;
	}
	
	public String getSendTimeout() {
		return sendTimeout;
	}
	
	public void setSendTimeout(String sendTimeout) {
		this.sendTimeout = sendTimeout;
	}
	
	public String getSndAppAddress() {
		return sndAppAddress;
	}
	
	public void setSndAppAddress(String sndAppAddress) {
		this.sndAppAddress = sndAppAddress;
	}
	
	public String getTransactionTimeout() {
		return transactionTimeout;
	}
	
	public void setTransactionTimeout(String transactionTimeout) {
		this.transactionTimeout = transactionTimeout;
	}
	
	public String getUsePool() {
		return usePool;
	}
	
	public void setUsePool(String usePool) {
		this.usePool = usePool;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserPassword() {
		return userPassword;
	}
	
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}
	
	public String getUserRole() {
		return userRole;
	}
	
	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}
	
	public String getBakPort() {
		return bakPort;
	}
	
	public void setBakPort(String bakPort) {
		this.bakPort = bakPort;
	}
	
}
