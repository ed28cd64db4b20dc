/*
 * Holds queue-manager connection settings for a transport. Because it extends TransportProp, it
 * can stand wherever a TransportProp is expected, such as the transport field of SOAProp. Every
 * field is a String stored as passed, so the port, CCSID, retry and listener counts and expiry
 * must be parsed by the caller, and a null or empty value is kept without complaint. Getter names
 * write the q prefix in upper case (getQMgr reads qMgr), so trace uses by the accessor name, not
 * the field name.
 */
package com.zalroren.cm.base;

public class MQProp extends TransportProp {

	private String qUseJNDI;
	private String qEnableTracing;
	private String qMgr;
	private String qMgrHost;
	private String qMgrPort;
	private String qMgrTransportType;
	private String qMgrChannelName;
	private String qCCSID;
	/**
	 * Receive, send and error queue names are kept separately. The default-send-queue flag below
	 * sits beside them, but nothing here links it to qSendQName.
	 */
	private String qReceiveQName;
	private String qListenerUseDefaultSndQueue;
	private String qSendQName;
	private String qErrorQName;
	private String qTransact;
	private String qListenerMaxRetries;
	/**
	 * The listener count and maximum retries are Strings with no lower or upper bound, so zero or
	 * a negative value is accepted here.
	 */
	private String qListenerCount;
	private String qShutdownName;
	private String qKey;
	private String targetClient;
	private String expiry;
	/**
	 * A single String, so any structure inside it is left to the reader to parse.
	 */
	private String qProperties;

	public String getQUseJNDI() {
		return qUseJNDI;
	}

	public void setQUseJNDI(String useJNDI) {
		this.qUseJNDI = useJNDI;
	}
	
	
	public String getQEnableTracing() {
		return qEnableTracing;
	}

	public void setQEnableTracing(String enableTracing) {
		this.qEnableTracing = enableTracing;
	}
	
	
	public String getQMgr() {
		return qMgr;
	}

	public void setQMgr(String mgr) {
		this.qMgr = mgr;
	}

	
	public String getQMgrHost() {
		return qMgrHost;
	}

	public void setQMgrHost(String mgrHost) {
		this.qMgrHost = mgrHost;
	}
	
	
	public String getQMgrPort() {
		return qMgrPort;
	}

	public void setQMgrPort(String mgrPort) {
		this.qMgrPort = mgrPort;
	}
	
	
	public String getQMgrTransportType() {
		return qMgrTransportType;
	}

	public void setQMgrTransportType(String mgrTransportType) {
		this.qMgrTransportType = mgrTransportType;
	}
	
	
	public String getQMgrChannelName() {
		return qMgrChannelName;
	}

	public void setQMgrChannelName(String mgrChannelName) {
		this.qMgrChannelName = mgrChannelName;
	}
	
    
	public String getQCCSID() {
		return qCCSID;
	}

	public void setQCCSID(String qccsid) {
		// The parameter qccsid differs in case from the field qCCSID, so the two names do not
		// clash.
		this.qCCSID = qccsid;
	}
	
	
	public String getQReceiveQName() {
		return qReceiveQName;
	}

	public void setQReceiveQName(String receiveQName) {
		this.qReceiveQName = receiveQName;
	}
	
	
	public String getQListenerUseDefaultSndQueue() {
		return qListenerUseDefaultSndQueue;
	}

	public void setQListenerUseDefaultSndQueue(
			String listenerUseDefaultSndQueue) {
		this.qListenerUseDefaultSndQueue = listenerUseDefaultSndQueue;
	}
	
	
	public String getQSendQName() {
		return qSendQName;
	}

	public void setQSendQName(String sendQName) {
		this.qSendQName = sendQName;
	}
	
	
	public String getQErrorQName() {
		return qErrorQName;
	}

	public void setQErrorQName(String errorQName) {
		this.qErrorQName = errorQName;
	}
	
	
	public String getQTransact() {
		return qTransact;
	}

	public void setQTransact(String transact) {
		this.qTransact = transact;
	}
	
	
	public String getQListenerMaxRetries() {
		return qListenerMaxRetries;
	}

	public void setQListenerMaxRetries(String listenerMaxRetries) {
		this.qListenerMaxRetries = listenerMaxRetries;
	}
	
	
	public String getQListenerCount() {
		return qListenerCount;
	}

	public void setQListenerCount(String listenerCount) {
		this.qListenerCount = listenerCount;
	}
	
	
	public String getQShutdownName() {
		return qShutdownName;
	}

	public void setQShutdownName(String shutdownName) {
		this.qShutdownName = shutdownName;
	}
	
	
	public String getQKey() {
		return qKey;
	}

	public void setQKey(String key) {
		this.qKey = key;
	}
	
	
	public String getTargetClient() {
		return targetClient;
	}

	public void setTargetClient(String targetClient) {
		this.targetClient = targetClient;
	}
	
	
	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}
	
	
	public String getQProperties() {
		return qProperties;
	}

	public void setQProperties(String properties) {
		this.qProperties = properties;
	}
	
}
