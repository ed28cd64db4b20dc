/*
 * Holds the description of one adapter kind in eight String fields, each reached only through its
 * own getter and setter. Nothing is computed, checked or defaulted. As a plain Object subclass,
 * its equals compares identity, not values.
 */
package com.zalroren.cm.base;

/**
 * One adapter kind: the data connector and configuration classes that serve its connector. All values are unchecked Strings.
 */
public class AdapterCategory {
	private String type;
	private String mode;
	private String cName;
	private String eName;
	private String implClass;
	private String implHandle;
	private String defClass;
	private String configurationClass;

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

	/**
	 * The JavaBeans Introspector keeps a property name unchanged when its first two letters are
	 * capitals, so getCName and getEName expose the properties CName and EName rather than the
	 * field names cName and eName.
	 */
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

	public String getImplHandle() {
		return implHandle;
	}

	public void setImplHandle(String implHandle) {
		this.implHandle = implHandle;
	}

	public String getDefClass() {
		return defClass;
	}

	public void setDefClass(String defClass) {
		this.defClass = defClass;
	}

	public String getConfigurationClass() {
		return configurationClass;
	}

	public void setConfigurationClass(String configurationClass) {
		this.configurationClass = configurationClass;
	}
}
