/*
 * Holds socket connector settings on top of the inherited adapter id, all as Strings stored
 * without parsing, so the port, timeout and message length size must be converted by the caller.
 */
package com.zalroren.cm.base;

public class SocketConnectorProp extends ConnectorProp {
	/**
	 * These flags are kept as Strings, so their accepted values are decided by whatever reads
	 * them.
	 */
	private String useCharacterHeader;
	private String messageLengthSize;
	private String closeConnection;
	private String timeout;
	/**
	 * Kept apart from the host and port on AdapterProp, and nothing here copies values between
	 * them.
	 */
	private String hostName;
	private String portNum;
	private String withDelimiter;
	
	public String getUseCharacterHeader() {
		return useCharacterHeader;
	}
	public void setUseCharacterHeader(String useCharacterHeader) {
		this.useCharacterHeader = useCharacterHeader;
	}
	public String getMessageLengthSize() {
		return messageLengthSize;
	}
	public void setMessageLengthSize(String messageLengthSize) {
		this.messageLengthSize = messageLengthSize;
	}
	public String getCloseConnection() {
		return closeConnection;
	}
	public void setCloseConnection(String closeConnection) {
		this.closeConnection = closeConnection;
	}
	public String getTimeout() {
		return timeout;
	}
	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}
	public String getHostName() {
		return hostName;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	public String getPortNum() {
		return portNum;
	}
	public void setPortNum(String portnum) {
		this.portNum = portnum;
	}
	public String getWithDelimiter() {
		return withDelimiter;
	}
	public void setWithDelimiter(String withDelimiter) {
		this.withDelimiter = withDelimiter;
	}
}
