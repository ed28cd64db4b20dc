/*
 * Turns a socket transport's settings into named sections written straight into an
 * OperateProperties store, rather than returning one table. constructPropterties casts the
 * supplied object to AdapterProp and its transport to SocketProp. It then builds one fresh
 * Hashtable per section and hands each to createNewSection: UAdapter, Application Startup Classes,
 * Socket Listeners, SynListener and AsynListener, then Server Connection. The Socket Listeners
 * section links to the two listener sections by storing their section names as values, so those
 * values and the names of the sections created later must stay identical.
 */
package com.zalroren.cm.output;

import com.zalroren.base.collections.OperateProperties;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.SocketProp;
import com.zalroren.cm.common.OutputHelper;

import java.io.IOException;
import java.util.Hashtable;

public class FileTransportConfiguration extends AbstractTransportConfiguration
{
	private static final String UADAPTER_SECTION_NAME = "UAdapter";
	private static final String APPLICATION_STARTUP_CLASSES_SECTION_NAME = "Application Startup Classes";
	private static final String SOCKET_LISTENERS_SECTION_NAME = "Socket Listeners";
	private static final String SYN_LISTENER_SECTION_NAME = "SynListener";
	private static final String ASYN_LISTENER_SECTION_NAME = "AsynListener";
	private static final String SERVER_CONNECTION_SECTION_NAME = "Server Connection";
	
	private static final String MESSAGE_FORMAT = "MessageFormat";
	private static final String USES_CHARACTER_HEADER = "UsesCharacterHeader";
	private static final String CLOSE_CONNECTION_AFTER_REQUEST = "CloseConnectionAfterRequest";
	private static final String ANNOUNCE_CLIENT_CONNECTIONS= "AnnounceClientConnections";
	private static final String MAX_CONNECTIONS = "MaximumConnectionsThreshold";
	private static final String BUSINESS_FUNCTIONS = "BusinessFunctions";
	private static final String BUSINESS_TRANSACTIONS = "BusinessTransactions";
	private static final String LISTENER_PRIORITY = "ListenerPriority";
	private static final String SHUTDOWN_NAME = "ShutdownName";
	
	private static final String SOCKET_LISTENER_1 = "SocketListener_1";
	private static final String SOCKET_LISTENER_2 = "SocketListener_2";

	/**
	 * The property argument must be an AdapterProp whose getTransport() is a SocketProp, otherwise
	 * the casts throw ClassCastException. Every value placed in a section table must be non-null,
	 * because Hashtable.put throws NullPointerException on a null value, so each SocketProp getter
	 * used here has to return something.
	 */
	public void constructPropterties(OperateProperties properties, Object property) throws IOException
	{
		AdapterProp prop=(AdapterProp)property;
		SocketProp conProp=(SocketProp)prop.getTransport();
		
		Hashtable uAdapterSection=new Hashtable();
		uAdapterSection.put(SHUTDOWN_NAME, conProp.getShutdownName());
		properties.createNewSection(UADAPTER_SECTION_NAME, uAdapterSection);
		
		Hashtable startupSection=new Hashtable();
		// The startup class is written as a fixed name and is not taken from the adapter settings.
		startupSection.put(BUSINESS_FUNCTIONS, "com.zalroren.ua.file.server.ServerStartupManager");
		properties.createNewSection(APPLICATION_STARTUP_CLASSES_SECTION_NAME, startupSection);
		
		Hashtable socketListenersSection =new Hashtable();
		
		socketListenersSection.put(ANNOUNCE_CLIENT_CONNECTIONS, OutputHelper.getBooleanDisplayValue(conProp.getAnnounceClientConnections()));
		// The maximum-connections threshold is filled from getPkey() as it stands.
		socketListenersSection.put(MAX_CONNECTIONS, conProp.getPkey());
		socketListenersSection.put(SOCKET_LISTENER_1, SYN_LISTENER_SECTION_NAME);
		socketListenersSection.put(SOCKET_LISTENER_2, ASYN_LISTENER_SECTION_NAME);
		
		properties.createNewSection(SOCKET_LISTENERS_SECTION_NAME, socketListenersSection);
		
		Hashtable synListenerSection =new Hashtable();		
		// Both listener sections use the same two keys and differ only in which SocketProp getters
		// feed them: the synchronous ones here and the asynchronous ones below.
		synListenerSection.put(BUSINESS_TRANSACTIONS, conProp.getSynTransactionPort());
		synListenerSection.put(LISTENER_PRIORITY, conProp.getSynPriority());		
		properties.createNewSection(SYN_LISTENER_SECTION_NAME, synListenerSection);
		
		Hashtable asynListenerSection =new Hashtable();		
		asynListenerSection.put(BUSINESS_TRANSACTIONS, conProp.getAsynTransactionPort());
		asynListenerSection.put(LISTENER_PRIORITY, conProp.getAsynPriority());		
		properties.createNewSection(ASYN_LISTENER_SECTION_NAME, asynListenerSection);
		
		Hashtable serverConnectionSection =new Hashtable();		
		serverConnectionSection.put(USES_CHARACTER_HEADER, OutputHelper.getBooleanDisplayValue(conProp.getUsesCharacterHeader()));
		serverConnectionSection.put(CLOSE_CONNECTION_AFTER_REQUEST,  OutputHelper.getBooleanDisplayValue(conProp.getCloseConnectionAfterRequest()));
		// The message format is a fixed literal, while the two flags above come from SocketProp
		// and pass through OutputHelper.getBooleanDisplayValue.
		serverConnectionSection.put(MESSAGE_FORMAT, "BYTESSTRM");		
		properties.createNewSection(SERVER_CONNECTION_SECTION_NAME, serverConnectionSection);
	}

	public Hashtable getProperties(Object prop)
	{
		return null;
	}

	public String getSectionName()
	{
		return null;
	}

}
