/*
 * Copies the socket connector settings of an adapter into the "Server Connection" section: three
 * flags rendered through OutputHelper, plus the message length size, host name and port number as
 * stored.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.SocketConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class SocketConnectorConfiguration extends AbstractConnectorConfiguration {
	private static final String SECTION_NAME = "Server Connection";
	private static final String USES_CHARACTER_HEADER = "usesCharacterHeader";
	private static final String MESSAGE_LENGTH_SIZE="messageLengthSize";
	private static final String CLOSE_CONNECTION_AFTER_REQUEST="closeConnectionAfterRequest";
	private static final String HOST_NAME = "HostName";
	private static final String PORT_NUMBER = "PortNumber";
	private static final String WITH_DELIMITER = "WithDelimiter";

	public Hashtable getProperties( Object property) {
		AdapterProp prop=(AdapterProp)property;
      	// The connector must be a SocketConnectorProp, or this cast throws ClassCastException.
      	SocketConnectorProp conProp=(SocketConnectorProp)prop.getConnector();
		Hashtable properties=new Hashtable(1);
		properties.put(USES_CHARACTER_HEADER, OutputHelper.getBooleanDisplayValue(conProp.getUseCharacterHeader()));
		// Stored values are put without null guards, so each must be non-null because Hashtable
		// rejects null values.
		properties.put(MESSAGE_LENGTH_SIZE, conProp.getMessageLengthSize());
		properties.put(CLOSE_CONNECTION_AFTER_REQUEST, OutputHelper.getBooleanDisplayValue(conProp.getCloseConnection()));
		properties.put(HOST_NAME, conProp.getHostName());
		properties.put(PORT_NUMBER, conProp.getPortNum());
		properties.put(WITH_DELIMITER, OutputHelper.getBooleanDisplayValue(conProp.getWithDelimiter()));
		return properties;
	}

	public String getSectionName( ) {
		return SECTION_NAME;
	}

}
