/*
 * Writes the socket transport settings of an adapter into the "UAdapter" section. getProperties
 * casts the argument to AdapterProp and its transport to SocketProp, then copies the flag fields
 * through OutputHelper. It hands two comma-joined composite values to getSockProperty and
 * getSockKey1. Two keys carry fixed values: TransportInUse and an empty
 * MaximumConnectionsThreshold.
 */
package com.zalroren.cm.output;

import com.zalroren.base.collections.OperateProperties;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.SocketProp;
import com.zalroren.cm.common.OutputHelper;

import java.io.IOException;
import java.util.Hashtable;

public class SOASocketConfiguration extends AbstractTransportConfiguration {
	private static final String SECTION_NAME = "UAdapter";

	//Group 1
	private static final String TRANSPORT_USE = "TransportInUse";
	private static final String ENABLE_TRACING = "EnableTracing";
	private static final String USES_CHARACTER_HEADER = "UsesCharacterHeader";
	private static final String CLOSE_CONNECTION_AFTER_REQUEST = "CloseConnectionAfterRequest";
	private static final String ANNOUNCE_CLIENT_CONNECTIONS = "AnnounceClientConnections";
	private static final String MAX_CONNECTIONS = "MaximumConnectionsThreshold";
	private static final String BUSINESS_TRANSACTIONS = "BusinessTransactions";
	private static final String SHUTDOWN_NAME = "ShutdownName";

	private static final String P_KEY = "Key1";

	private static final String P_XML_REGISTRY_NODES = "XMLregistryNodes";

	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		// The adapter's transport must be a SocketProp, or this cast throws ClassCastException.
		SocketProp conProp=(SocketProp)prop.getTransport();
		Hashtable properties=new Hashtable(1);

		properties.put(TRANSPORT_USE, "SOCKET");//Static value
		properties.put(ENABLE_TRACING, OutputHelper.getBooleanDisplayValue(conProp.getEnableTracing()));
		properties.put(USES_CHARACTER_HEADER, OutputHelper.getBooleanDisplayValue(conProp.getUsesCharacterHeader()));
		properties.put(CLOSE_CONNECTION_AFTER_REQUEST, OutputHelper.getBooleanDisplayValue(conProp.getCloseConnectionAfterRequest()));
		properties.put(ANNOUNCE_CLIENT_CONNECTIONS, OutputHelper.getBooleanDisplayValue(conProp.getAnnounceClientConnections()));
		properties.put(MAX_CONNECTIONS, "");//Static value
		properties.put(BUSINESS_TRANSACTIONS, getSockProperty(conProp));
		// ShutdownName is put without a null guard, so a null value makes Hashtable.put throw
		// NullPointerException.
		properties.put(SHUTDOWN_NAME, conProp.getShutdownName());

		properties.put(P_KEY, getSockKey1(prop));

		properties.put(P_XML_REGISTRY_NODES, OutputHelper.getXMLRegistryNodes(prop.getXmlRegistryNodes()));

		return properties;
	}

	/**
	 * Joins the synchronous port, synchronous priority, asynchronous port and asynchronous
	 * priority in that fixed order, e.g. 9001, 1, 9002, 2 become "9001,1,9002,2".
	 */
	private String getSockProperty(SocketProp conProp) {
		StringBuffer sb=new StringBuffer();
		sb.append(conProp.getSynTransactionPort()).append(",");
		sb.append(conProp.getSynPriority()).append(",");
		sb.append(conProp.getAsynTransactionPort()).append(",");
		sb.append(conProp.getAsynPriority());
		return sb.toString();
	}


	/**
	 * Starts with the key and the simple display form of the registry-center flag, then adds a
	 * tail chosen by that flag. When the flag equals "1" (ignoring case), the tail is
	 * businessEName/name; otherwise it is messageFactoryLocation,bfrbLocation. The value therefore
	 * has three comma-separated fields with the registry center and four without it.
	 */
	private String getSockKey1(AdapterProp prop) {
		StringBuffer sb=new StringBuffer();
		SocketProp conProp=(SocketProp)prop.getTransport();

		sb.append(conProp.getPkey()).append(",");
		sb.append(OutputHelper.getSimpleBooleanDisplayValue(prop.getUseRegistryCenter())).append(",");

		if("1".equalsIgnoreCase(prop.getUseRegistryCenter())){
			sb.append(prop.getBusinessEName() + "/" + prop.getName());
		}else{
			sb.append(prop.getMessageFactoryLocation()).append(",");
			sb.append(prop.getBfrbLocation());
		}
		return sb.toString();
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

	public void constructPropterties(OperateProperties properties,  Object property) throws IOException {

	}
}
