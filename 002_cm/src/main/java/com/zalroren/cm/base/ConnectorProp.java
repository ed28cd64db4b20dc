/*
 * Abstract base that gives every connector settings type a shared adapter id.
 */
package com.zalroren.cm.base;

public abstract class ConnectorProp {
	private String adapterId;
	
	public String getAdapterId() {
		return adapterId;
	}

	public void setAdapterId(String adapterId) {
		this.adapterId = adapterId;
	}
}
