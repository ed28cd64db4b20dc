/*
 * Turns an adapter's Tong connector settings into three key/value pairs for the "Server
 * Connection" section named by getSectionName: the file directory, the conversation timeout and
 * its own name.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.TongConnectorProp;

import java.util.Hashtable;

public class TongConnectorConfiguration extends AbstractConnectorConfiguration {

	private static final String SECTION_NAME = "Server Connection";
	private static final String TONG_FILES_DIR = "TongFilesDir";
	private static final String CONV_TIME_OUT = "ConvTimeOut";
	private static final String SELF_NAME = "SelfName";

	/**
	 * The input must be an AdapterProp holding a TongConnectorProp, and none of the three getters
	 * may return null, since Hashtable rejects null values.
	 */
	public Hashtable getProperties(Object property) {

		AdapterProp prop = (AdapterProp) property;
		TongConnectorProp conProp = (TongConnectorProp)prop.getConnector();

		Hashtable properties = new Hashtable();

		properties.put(TONG_FILES_DIR, conProp.getFilePath());
		properties.put(CONV_TIME_OUT, conProp.getTimeout());
		properties.put(SELF_NAME, conProp.getSelfName());

		return properties;
	}



	public String getSectionName() {
		return SECTION_NAME;
	}

}
