package com.zalroren.cm.base;

/**
 * Abstract base for transports. Its id is the id of the adapter or proxy that owns the transport row. All values are unchecked Strings.
 */
public abstract class TransportProp {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
