/*
 * Maps an FTP connector's host, port, user and password into the Server Connection section table,
 * reading them from the FtpConnectorProp held as the adapter's connector.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.FtpConnectorProp;

import java.util.Hashtable;

public class FtpConnectorConfiguration extends
		AbstractConnectorConfiguration {

	private static final String SECTION_NAME =   "Server Connection";
	
	private static final String HOST_NAME = "HostName";
	
	private static final String PORT_NUMBER = "PortNumber";
	
	private static final String USER_ID = "User";
	
	private static final String PASSWORD = "Password";	
	
	
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		FtpConnectorProp conProp=(FtpConnectorProp)prop.getConnector();
		// Capacity 1 is only a starting hint, and the table grows to hold all four entries. Each
		// getter must return non-null, because Hashtable.put rejects null values.
		Hashtable properties =new Hashtable(1);
		properties.put(HOST_NAME, conProp.getHostName());
		properties.put(PORT_NUMBER, conProp.getPortNum());
		properties.put(USER_ID, conProp.getUserId());
		properties.put(PASSWORD, conProp.getPassword());
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
