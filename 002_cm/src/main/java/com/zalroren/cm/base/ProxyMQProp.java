/*
 * Holds queue-manager settings for a proxy transport, plus a table of session pools. It extends
 * TransportProp, so it can sit in the transport field of SOAProp. The scalar settings are Strings
 * kept as given, and the pooling and transaction flags are not parsed here. The pool table is
 * handed out by reference, so entries added through getQSessionPools() change this object's own
 * table. Nothing in this class fills the table or checks its entries.
 */
package com.zalroren.cm.base;

import java.util.Hashtable;

public class ProxyMQProp extends TransportProp {
	private String qUseJNDI;
	private String qEnableTracing;
	private String qMgr;
	private String qMgrHost;
	private String qMgrPort;
	private String qMgrTransportType;
	private String qMgrChannelName;
	private String qTransact;
	private String qUseConnectionPooling;
	private String qUseSessionPooling;
	
    /**
     * Starts empty rather than null, so getQSessionPools() returns a usable table unless
     * setQSessionPools was given null.
     */
    private Hashtable qSessionPools = new Hashtable();
	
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
	
	
	public String getQTransact() {
		return qTransact;
	}

	public void setQTransact(String transact) {
		this.qTransact = transact;
	}
	

	public String getQUseConnectionPooling() {
		return qUseConnectionPooling;
	}

	public void setQUseConnectionPooling(String useConnectionPooling) {
		this.qUseConnectionPooling = useConnectionPooling;
	}
	
	
	public String getQUseSessionPooling() {
		return qUseSessionPooling;
	}

	public void setQUseSessionPooling(String useSessionPooling) {
		this.qUseSessionPooling = useSessionPooling;
	}

	
	public Hashtable getQSessionPools() {
		return qSessionPools;
	}

	public void setQSessionPools(Hashtable sessionPools) {
		this.qSessionPools = sessionPools;
	}

}
