/*
 * Describes one named session pool's queue names, message-matching flags, timing, size and extra
 * properties, all as Strings stored unchecked.
 */
package com.zalroren.cm.base;

public class QSessionPoolProp {
	
	/**
	 * Refers back to a proxy by value only, and nothing here keeps it in step with a ProxyMQProp.
	 */
	private String proxyId;
	private String name;
	private String qSendQName;
	private String qReceiveQName;
	private String qErrorQName;
	private String targetClient;
	/**
	 * Two independent String flags, and nothing here stops both from being set at once.
	 */
	private String qUseCorrelId;
	private String qUseMessageId;
	/**
	 * qTimeout and qSessions must be parsed before use as a time or a count, and a null, empty or
	 * non-numeric value is not rejected here.
	 */
	private String qTimeout;
	private String qSessions;
	/**
	 * Kept as one String, like the properties field on MQProp, with any inner format left to the
	 * reader.
	 */
	private String qProperties;
	
	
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

	public String getQSendQName() {
		return qSendQName;
	}
	public void setQSendQName(String sendQName) {
		this.qSendQName = sendQName;
	}
	
	
	public String getQReceiveQName() {
		return qReceiveQName;
	}
	public void setQReceiveQName(String receiveQName) {
		this.qReceiveQName = receiveQName;
	}
	
	
	public String getQErrorQName() {
		return qErrorQName;
	}
	public void setQErrorQName(String errorQName) {
		this.qErrorQName = errorQName;
	}
	
	
	public String getTargetClient() {
		return targetClient;
	}
	public void setTargetClient(String targetClient) {
		this.targetClient = targetClient;
	}
	
	
	public String getQUseCorrelId() {
		return qUseCorrelId;
	}
	public void setQUseCorrelId(String useCorrelId) {
		this.qUseCorrelId = useCorrelId;
	}
	
	
	public String getQUseMessageId() {
		return qUseMessageId;
	}
	public void setQUseMessageId(String useMessageId) {
		this.qUseMessageId = useMessageId;
	}
	
	
	public String getQTimeout() {
		return qTimeout;
	}
	public void setQTimeout(String timeout) {
		this.qTimeout = timeout;
	}
	
	
	public String getQSessions() {
		return qSessions;
	}
	public void setQSessions(String sessions) {
		this.qSessions = sessions;
	}
	
	
	public String getQProperties() {
		return qProperties;
	}
	public void setQProperties(String properties) {
		this.qProperties = properties;
	}
	
	
	
}
