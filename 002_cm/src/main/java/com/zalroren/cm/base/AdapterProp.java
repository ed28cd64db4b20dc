/*
 * Holds one adapter's configuration as a mutable bean. It extends SOAProp, so the inherited log,
 * transport, protocol and registry-center settings sit alongside its own. Every setter stores its
 * argument as passed, with no validation or conversion, and most settings are Strings, so values
 * such as the port or the stopwatch hour must be parsed by whoever reads them. Nested objects are
 * held by reference: each getter returns the same instance that was set, and a change made through
 * one reference is seen by every holder. All fields are reference types, so each stays null until
 * its setter runs.
 */
package com.zalroren.cm.base;

public class AdapterProp extends SOAProp{
	/**
	 * Declared as the abstract ConnectorProp, so it can hold any subclass, such as
	 * JmsConnectorProp or SocketConnectorProp. Code that needs a subtype's settings must check the
	 * runtime type and cast.
	 */
	private ConnectorProp connector;
	private AdapterCategory adapterCategory;
	/**
	 * A third log setting, kept beside the debug and error logs inherited from SOAProp and stored
	 * in the same way.
	 */
	private LogProp traceLog;
	/**
	 * Kept apart from the adapterId fields on ConnectorProp and LogProp. Setting it here does not
	 * update the connector's or the logs' ids, and it does not read them either.
	 */
	private String adapterId;
	private String ipAddress;
	/**
	 * Stored as a String with no numeric or range check, so an empty or non-numeric port is
	 * accepted here.
	 */
	private String port;
	
	/**
	 * The field name starts with a capital letter and is read and written only by getName and
	 * setName.
	 */
	private String Name;
	private String aliasName;
	private String type;
	private String mode;
	
    private String dispatchClass;
    private String passwordKey;
    /**
     * Holds a Processor whose Hashtable is shared by reference, so entries changed through
     * getProcessor() affect this adapter's configuration.
     */
    private Processor processor;
    
    public Processor getProcessor() {
        return processor;
    }
    public void setProcessor(Processor processor) {
        this.processor = processor;
    }
    public String getDispatchClass() {
		return dispatchClass;
	}
	public void setDispatchClass(String dispatchClass) {
		this.dispatchClass = dispatchClass;
	}
	public String getPasswordKey() {
		return passwordKey;
	}
	public void setPasswordKey(String passwordKey) {
		this.passwordKey = passwordKey;
	}
	
	/**
	 * From here on, flag-like and numeric settings are also plain Strings, and no default is
	 * filled in when one is left null.
	 */
	private String xmlRegistryNodes;
	private String host;
	private String businessEName;
	private String businessCName;
	private String useExternalLibraryForTimestamps;
	private String runJAVAFinalizersOnExit;
	private String defaultMessageRoutingID;
	private String installGlobalStopwatch;
	private String globalStopwatchBaseHour;
	private String globalStopwatchReportInterval;
	
	private String installedDatePolicyClass;
	private String installedDatePolicyParms;

	/**
	 * These URIs are plain Strings, not java.net.URI objects, so their syntax is never checked.
	 */
	private String boDefinedUri;
	private String transformDefinedUri;
	private String boUri;

	/**
	 * Stored separately from mode, and nothing here checks that the two agree.
	 */
	private String startMode;
	private String messageFactoryLocation;
	
	private String bfrbLocation;

	public ConnectorProp getConnector() {
		return this.connector;
	}
	
	public void setConnector(ConnectorProp connector) {
		this.connector = connector;
	}
	
	public String getAdapterId() {
		return adapterId;
	}

	public void setAdapterId(String adapterId) {
		this.adapterId = adapterId;
	}
	
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		// Assigns without this., which works only because the parameter is lower-case name while
		// the field is Name. If they had the same spelling, the parameter would shadow the field
		// and the assignment would do nothing.
		Name = name;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
	
	public String getXmlRegistryNodes() {
		return xmlRegistryNodes;
	}

	public void setXmlRegistryNodes(String xmlRegistryNodes) {
		this.xmlRegistryNodes = xmlRegistryNodes;
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}
	
	public String getBusinessEName() {
		return businessEName;
	}

	public void setBusinessEName(String businessEName) {
		this.businessEName = businessEName;
	}
	
	public String getBusinessCName() {
		return businessCName;
	}

	public void setBusinessCName(String businessCName) {
		this.businessCName = businessCName;
	}
	
	public String getUseExternalLibraryForTimestamps() {
		return useExternalLibraryForTimestamps;
	}

	public void setUseExternalLibraryForTimestamps(
			String useExternalLibraryForTimestamps) {
		this.useExternalLibraryForTimestamps = useExternalLibraryForTimestamps;
	}
	
	public String getRunJAVAFinalizersOnExit() {
		return runJAVAFinalizersOnExit;
	}

	public void setRunJAVAFinalizersOnExit(String runJAVAFinalizersOnExit) {
		this.runJAVAFinalizersOnExit = runJAVAFinalizersOnExit;
	}
	
	public String getDefaultMessageRoutingID() {
		return defaultMessageRoutingID;
	}

	public void setDefaultMessageRoutingID(String defaultMessageRoutingID) {
		this.defaultMessageRoutingID = defaultMessageRoutingID;
	}
	
	public String getInstallGlobalStopwatch() {
		return installGlobalStopwatch;
	}

	public void setInstallGlobalStopwatch(String installGlobalStopwatch) {
		this.installGlobalStopwatch = installGlobalStopwatch;
	}
	
	public String getGlobalStopwatchBaseHour() {
		return globalStopwatchBaseHour;
	}

	public void setGlobalStopwatchBaseHour(String globalStopwatchBaseHour) {
		this.globalStopwatchBaseHour = globalStopwatchBaseHour;
	}
	
	public String getGlobalStopwatchReportInterval() {
		return globalStopwatchReportInterval;
	}

	public void setGlobalStopwatchReportInterval(
			String globalStopwatchReportInterval) {
		this.globalStopwatchReportInterval = globalStopwatchReportInterval;
	}
	
	public String getInstalledDatePolicyClass() {
		return installedDatePolicyClass;
	}

	public void setInstalledDatePolicyClass(String installedDatePolicyClass) {
		this.installedDatePolicyClass = installedDatePolicyClass;
	}
	
	public String getInstalledDatePolicyParms() {
		return installedDatePolicyParms;
	}

	public void setInstalledDatePolicyParms(String installedDatePolicyParms) {
		this.installedDatePolicyParms = installedDatePolicyParms;
	}
	
	public String getBoDefinedUri() {
		return boDefinedUri;
	}

	public void setBoDefinedUri(String boDefinedUri) {
		this.boDefinedUri = boDefinedUri;
	}
	
	public String getTransformDefinedUri() {
		return transformDefinedUri;
	}

	public void setTransformDefinedUri(String transformDefinedUri) {
		this.transformDefinedUri = transformDefinedUri;
	}
	
	public String getBoUri() {
		return boUri;
	}

	public void setBoUri(String boUri) {
		this.boUri = boUri;
	}
	
	public String getMessageFactoryLocation() {
		return messageFactoryLocation;
	}
	public void setMessageFactoryLocation(String messageFactoryLocation) {
		this.messageFactoryLocation = messageFactoryLocation;
	}
	public String getBfrbLocation() {
		return bfrbLocation;
	}
	public void setBfrbLocation(String bfrbLocation) {
		this.bfrbLocation = bfrbLocation;
	}
	
	public AdapterCategory getAdapterCategory() {
		return adapterCategory;
	}

	public void setAdapterCategory(AdapterCategory adapterCategory) {
		this.adapterCategory = adapterCategory;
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

	
	public LogProp getTraceLog() {
		return traceLog;
	}
	public void setTraceLog(LogProp traceLog) {
		this.traceLog = traceLog;
	}
	
	
	public String getAliasName() {
		return aliasName;
	}
	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}
	public String getStartMode() {
		return startMode;
	}
	public void setStartMode(String startMode) {
		this.startMode = startMode;
	}


}
