/*
 * Stores the pool and timing settings of a web connector as eight text fields beside the
 * ConnectorProp fields. They are the same eight, by name, as the last eight fields of
 * HttpConnectorProp, which adds a url and proxy settings on top.
 */
package com.zalroren.cm.base;

/**
 * Web connector pool settings. All values are unchecked Strings.
 */
public class WebConnectorProp extends ConnectorProp {
	private String connectionPool;
	/**
	 * maximum, minimum and exceedCapacity are plain text that this class neither parses nor
	 * compares, and cycleTime, delayTime and periodTime carry no unit here.
	 */
	private String maximum;
	private String minimum;
	private String exceedCapacity;
	private String entryClass;
	private String cycleTime;
	private String delayTime;
	private String periodTime;

	public String getConnectionPool() {
		return connectionPool;
	}

	public void setConnectionPool(String connectionPool) {
		this.connectionPool = connectionPool;
	}

	public String getMaximum() {
		return maximum;
	}

	public void setMaximum(String maximum) {
		this.maximum = maximum;
	}

	public String getMinimum() {
		return minimum;
	}

	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}

	public String getExceedCapacity() {
		return exceedCapacity;
	}

	public void setExceedCapacity(String exceedCapacity) {
		this.exceedCapacity = exceedCapacity;
	}

	public String getEntryClass() {
		return entryClass;
	}

	public void setEntryClass(String entryClass) {
		this.entryClass = entryClass;
	}

	public String getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(String cycleTime) {
		this.cycleTime = cycleTime;
	}

	public String getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(String delayTime) {
		this.delayTime = delayTime;
	}

	public String getPeriodTime() {
		return periodTime;
	}

	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}
}
