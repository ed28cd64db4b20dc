/*
 * Describes one transport protocol kind with seven text fields behind getters and setters; as a
 * plain Object subclass, it compares by identity in equals. The example and CMTestSupport.protocol
 * set only type, so every other field stays null on those instances.
 */
package com.zalroren.cm.base;

/**
 * One transport protocol kind: the data connector and configuration classes that serve it, and who uses it. All values are unchecked Strings.
 */
public class TransportProtocolCategory {
	private String type;
	private String cName;
	private String eName;
	private String implClass;
	/**
	 * This field is named handler here but implHandle in AdapterCategory, and usedBy exists only
	 * in this class.
	 */
	private String handler;
	private String configurationClass;
	private String usedBy;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCName() {
		return cName;
	}

	public void setCName(String cName) {
		this.cName = cName;
	}

	public String getEName() {
		return eName;
	}

	public void setEName(String eName) {
		this.eName = eName;
	}

	public String getImplClass() {
		return implClass;
	}

	public void setImplClass(String implClass) {
		this.implClass = implClass;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public String getConfigurationClass() {
		return configurationClass;
	}

	public void setConfigurationClass(String configurationClass) {
		this.configurationClass = configurationClass;
	}

	public String getUsedBy() {
		return usedBy;
	}

	public void setUsedBy(String usedBy) {
		this.usedBy = usedBy;
	}
}
