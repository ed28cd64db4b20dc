/*
 * Holds settings shared by services: debug and error logs, a transport, a protocol category and
 * registry-center details, each held by reference and null until set. AdapterProp extends it. The
 * registry-center flag is a String stored apart from registryCenterInfo, and nothing here checks
 * that the two agree.
 */
package com.zalroren.cm.base;

public class SOAProp {
	
	private LogProp debugLog;
	private LogProp errorLog;
	/**
	 * Declared as TransportProp, so it can hold an MQProp or a ProxyMQProp.
	 */
	private TransportProp transport;
	private TransportProtocolCategory protocol;
	private String useRegistryCenter;
	private RegistryCenterProp registryCenterInfo;

	public RegistryCenterProp getRegistryCenterInfo() {
		return registryCenterInfo;
	}

	public void setRegistryCenterInfo(RegistryCenterProp registryCenterInfo) {
		this.registryCenterInfo = registryCenterInfo;
	}
	

	public String getUseRegistryCenter() {
		return useRegistryCenter;
	}

	public void setUseRegistryCenter(String useRegistryCenter) {
		this.useRegistryCenter = useRegistryCenter;
	}

	public LogProp getDebugLog() {
		return debugLog;
	}
	
	public void setDebugLog(LogProp debugLog) {
		this.debugLog = debugLog;
	}
	
	public LogProp getErrorLog() {
		return errorLog;
	}
	
	public void setErrorLog(LogProp errorLog) {
		this.errorLog = errorLog;
	}

	public TransportProp getTransport() {
		return transport;
	}

	public void setTransport(TransportProp transport) {
		this.transport = transport;
	}

	public TransportProtocolCategory getProtocol() {
		return protocol;
	}
	
	public void setProtocol(TransportProtocolCategory protocol) {
		this.protocol = protocol;
	}
}
