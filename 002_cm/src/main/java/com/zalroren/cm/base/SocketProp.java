/*
 * Holds socket transport settings as plain strings on top of the TransportProp fields. These are
 * flags for tracing, character headers, closing after each request and announcing client
 * connections, plus the syn and asyn transaction ports with their priorities, a shutdown name and
 * pkey. Every field starts as null and changes only through its setter, and the class has no
 * behavior beyond get and set.
 */
package com.zalroren.cm.base;

public class SocketProp extends TransportProp {
	/**
	 * The flag fields are strings, not booleans, and this class never interprets them, so what
	 * counts as on is decided by the code that reads them.
	 */
	private String enableTracing;
	private String usesCharacterHeader;
	private String closeConnectionAfterRequest;
	private String announceClientConnections;
	/**
	 * Ports and priorities are also strings with no parsing or range check here, so a value like
	 * "abc" is stored as readily as "8080".
	 */
	private String synTransactionPort;
	private String asynTransactionPort;
	private String synPriority;
	private String asynPriority;
	private String shutdownName;
	private String pkey;
	
	public String getEnableTracing() {
		return enableTracing;
	}
	
	public void setEnableTracing(String enableTracing) {
		this.enableTracing = enableTracing;
	}
	
	public String getUsesCharacterHeader() {
		return usesCharacterHeader;
	}
	
	public void setUsesCharacterHeader(String usesCharacterHeader) {
		this.usesCharacterHeader = usesCharacterHeader;
	}
	
	public String getCloseConnectionAfterRequest() {
		return closeConnectionAfterRequest;
	}
	
	public void setCloseConnectionAfterRequest(
			String closeConnectionAfterRequest) {
		this.closeConnectionAfterRequest = closeConnectionAfterRequest;
	}
	
	public String getAnnounceClientConnections() {
		return announceClientConnections;
	}
	
	public void setAnnounceClientConnections(String announceClientConnections) {
		this.announceClientConnections = announceClientConnections;
	}
	
	public String getSynTransactionPort() {
		return synTransactionPort;
	}
	
	public void setSynTransactionPort(String synTransactionPort) {
		this.synTransactionPort = synTransactionPort;
	}
	
	public String getAsynTransactionPort() {
		return asynTransactionPort;
	}
	
	public void setAsynTransactionPort(String asynTransactionPort) {
		this.asynTransactionPort = asynTransactionPort;
	}
	
	public String getSynPriority() {
		return synPriority;
	}
	
	public void setSynPriority(String synPriority) {
		this.synPriority = synPriority;
	}
	
	public String getAsynPriority() {
		return asynPriority;
	}
	
	public void setAsynPriority(String asynPriority) {
		this.asynPriority = asynPriority;
	}
	
	public String getShutdownName() {
		return shutdownName;
	}
	
	public void setShutdownName(String shutdownName) {
		this.shutdownName = shutdownName;
	}
	
	public String getPkey() {
		return pkey;
	}
	
	public void setPkey(String pkey) {
		this.pkey = pkey;
	}
	
}
