/*
 * Describes one log's settings, such as location, file naming, switching and retention, as a
 * mutable bean whose values are all Strings stored unchecked. The three constants give string
 * codes for kinds of log, but setType does not compare its argument with them, so any string can
 * be stored. The adapterId links a log to an adapter only by value, and nothing here keeps it in
 * step with AdapterProp.
 */
package com.zalroren.cm.base;

public class LogProp {
	/**
	 * These codes are Strings, so compare them with type using equals, because the stored value
	 * may be a different String instance with the same text.
	 */
	public static final String ERROR_LOG = "1";
	public static final String DEBUG_LOG = "2";
	public static final String TRACE_LOG = "3";

	private String adapterId;
	private String id;
	private String type;
	private String version;
	private String directory;
	private String filename;
	private String filenameExtension;
	private String keepOpen;
    private String flush;
    private String switchingPolicy;
 
	/**
	 * switchSize and retentionDay are Strings, so they must be parsed before use as numbers. A
	 * null, empty or non-numeric value is not caught here.
	 */
	private String switchSize;
    private String retentionPolicy;
    private String retentionDay;
    /**
     * debugLevel and traceActive are stored as given, with no range or flag check.
     */
    private String debugLevel;
    private String traceActive;
    private String useFilenameTimestamp;
    private String echoSystemout;

	public String getAdapterId() {
		return adapterId;
	}

	public void setAdapterId(String adapterId) {
		this.adapterId = adapterId;
	}
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
    
    
	public String getType() {
		return type;
	}

	public void setType(String Type) {
		this.type = Type;
	}
    
    
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	
	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}
    
    
	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	
	public String getFilenameExtension() {
		return filenameExtension;
	}

	public void setFilenameExtension(String filenameExtension) {
		this.filenameExtension = filenameExtension;
	}

	
	public String getKeepOpen() {
		return keepOpen;
	}

	public void setKeepOpen(String keepOpen) {
		this.keepOpen = keepOpen;
	}

	
	public String getFlush() {
		return flush;
	}

	public void setFlush(String flush) {
		this.flush = flush;
	}

	
	public String getSwitchingPolicy() {
		return switchingPolicy;
	}

	public void setSwitchingPolicy(String switchingPolicy) {
		this.switchingPolicy = switchingPolicy;
	}

	
	public String getSwitchSize() {
		return switchSize;
	}

	public void setSwitchSize(String switchSize) {
		this.switchSize = switchSize;
	}

	public String getRetentionPolicy() {
		return retentionPolicy;
	}

	public void setRetentionPolicy(String retentionPolicy) {
		this.retentionPolicy = retentionPolicy;
	}

	
	public String getRetentionDay() {
		return retentionDay;
	}

	public void setRetentionDay(String retentionDay) {
		this.retentionDay = retentionDay;
	}
    
    
	public String getDebugLevel() {
		return debugLevel;
	}

	public void setDebugLevel(String debugLevel) {
		this.debugLevel = debugLevel;
	}

	
	public String getTraceActive() {
		return traceActive;
	}

	public void setTraceActive(String traceActive) {
		this.traceActive = traceActive;
	}
    
    
	public String getUseFilenameTimestamp() {
		return useFilenameTimestamp;
	}

	public void setUseFilenameTimestamp(String useFilenameTimestamp) {
		this.useFilenameTimestamp = useFilenameTimestamp;
	}
	

	public String getEchoSystemout() {
		return echoSystemout;
	}

	public void setEchoSystemout(String echoSystemout) {
		this.echoSystemout = echoSystemout;
	}
    
}
