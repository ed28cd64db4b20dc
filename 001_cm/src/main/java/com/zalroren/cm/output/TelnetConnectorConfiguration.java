/*
 * Maps the Telnet connector settings of an adapter into key/value pairs for the "Server
 * Connection" section. getProperties copies the host, port, encoding, login credentials, prompt
 * strings, timeout and buffer size under fixed keys, and getSectionName names the section they
 * belong to.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.TelnetConnectorProp;

import java.util.Hashtable;

public class TelnetConnectorConfiguration extends AbstractConnectorConfiguration {

  private static final String SECTION_NAME = "Server Connection";

  private static final String HOST_NAME = "HostName";

  private static final String PORT_NUMBER = "PortNumber";

  private static final String ENCODING = "Encoding";

  private static final String USER = "User";

  private static final String PASSWORD = "Password";

  private static final String LOGIN_PROMPT = "LoginPrompt";

  private static final String PASSWORD_PROMPT = "PasswordPrompt";

  private static final String PROMPT = "Prompt";

  private static final String TIME_OUT = "Timeout";

  private static final String BUFFER_SIZE = "BufferSize";
	
	/**
	 * Expects an AdapterProp whose connector is a TelnetConnectorProp, or either cast throws
	 * ClassCastException. Hashtable rejects null values, so every getter below must return a
	 * non-null value or put throws NullPointerException.
	 */
	public Hashtable getProperties(Object property) {
		AdapterProp prop = (AdapterProp)property;
		TelnetConnectorProp conProp = (TelnetConnectorProp)prop.getConnector();    
		Hashtable properties = new Hashtable();       
		properties.put(HOST_NAME, conProp.getHostName());
		properties.put(PORT_NUMBER, conProp.getPortNumber());
	    properties.put(ENCODING, conProp.getEncoding());
	    properties.put(USER, conProp.getUserId());
	    properties.put(PASSWORD, conProp.getPassword());
	    properties.put(LOGIN_PROMPT, conProp.getLoginPrompt());
	    properties.put(PASSWORD_PROMPT, conProp.getPasswordPrompt());
	    properties.put(PROMPT, conProp.getPrompt());
	    properties.put(TIME_OUT, conProp.getTimeOut());
	    properties.put(BUFFER_SIZE, conProp.getBufferSize());
		return properties;
	}



	public String getSectionName() {
		return SECTION_NAME;
	}

}
