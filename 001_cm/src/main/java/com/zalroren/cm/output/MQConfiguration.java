/*
 * Produces the UAdapter section for an MQ transport as one flat table. getProperties reads
 * queue-manager, queue and listener settings from the MQProp found as the adapter's transport, and
 * marks TransportInUse as MQ. It builds two composite values through helpers: getQProperties packs
 * target client, expiry and extra queue properties into one space-separated string, and getQKey1
 * joins a key with registry settings using commas. getExpiry scales the expiry by 1000 for
 * getQProperties.
 */
package com.zalroren.cm.output;

import com.zalroren.base.collections.OperateProperties;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.common.OutputHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Hashtable;

public class MQConfiguration extends AbstractTransportConfiguration
{	
	/**
	 * Names are assigned in the static block below rather than inline. TargetClient and Expiry are
	 * not table keys but labels written inside the qProperties value.
	 */
	public static final String SECTION_NAME, P_Q_USE_JNDI, P_Q_ENABLE_TRACING, P_Q_MGR, P_Q_MGR_HOST, P_Q_MGR_PORT,
		P_Q_MGR_TRANSPORT_TYPE, P_Q_MGR_CHANNEL_NAME, P_Q_CCSID, P_Q_RECEIVE_Q_NAME,
		P_Q_LISTENER_USE_DEFAULT_SND_QUEUE, P_Q_SEND_Q_NAME, P_Q_ERROR_Q_NAME, 
		P_Q_PROPERTIES, P_Q_TRANSACT, 
		P_Q_LISTENER_MAX_RETRIES, P_Q_LISTENER_COUNT, P_Q_SHUTDOWN_NAME, 
		P_KEY, P_XML_REGISTRY_NODES, P_TARGET_CLIENT, P_EXPIRE;
	static
	{

		SECTION_NAME = "UAdapter";
		// MQ Section
		P_Q_USE_JNDI = "qUseJNDI";
		P_Q_ENABLE_TRACING = "qEnableTracing";
		P_Q_MGR = "qMgr";
		P_Q_MGR_HOST = "qMgrHost";
		P_Q_MGR_PORT = "qMgrPort";
		P_Q_MGR_TRANSPORT_TYPE = "qMgrTransportType";
		P_Q_MGR_CHANNEL_NAME = "qMgrChannelName";
		P_Q_CCSID = "qCCSID";
		P_Q_RECEIVE_Q_NAME = "qReceiveQName";
		P_Q_LISTENER_USE_DEFAULT_SND_QUEUE = "qListenerUseDefaultSndQueue";
		P_Q_SEND_Q_NAME = "qSendQName";
		P_Q_ERROR_Q_NAME = "qErrorQName";
		P_Q_PROPERTIES = "qProperties";		
		P_Q_TRANSACT = "qTransact";
		P_Q_LISTENER_MAX_RETRIES = "qListenerMaxRetries";
		P_Q_LISTENER_COUNT = "qListenerCount";
		P_Q_SHUTDOWN_NAME = "qShutdownName";
		P_KEY="Key1";
		P_XML_REGISTRY_NODES="XMLregistryNodes";
		P_TARGET_CLIENT = "TargetClient";
		P_EXPIRE = "Expiry";
	}
	
	private static final String TRANSPORT_USE = "TransportInUse";
	public Hashtable getProperties(Object property)
	{
		AdapterProp adapterProp=(AdapterProp)property;
		MQProp prop=(MQProp)adapterProp.getTransport();
		Hashtable properties = new Hashtable(2);
		properties.put(TRANSPORT_USE, "MQ");
		properties.put(P_Q_USE_JNDI,  OutputHelper.getBooleanDisplayValue(prop.getQUseJNDI()));		
		properties.put(P_Q_ENABLE_TRACING,  OutputHelper.getBooleanDisplayValue(prop.getQEnableTracing()));
		// Each trim call strips surrounding whitespace and throws NullPointerException on a null
		// value, so these fields must be set. Channel name and send queue are the optional ones
		// and are written as an empty string when null.
		properties.put(P_Q_MGR, prop.getQMgr().trim());
		properties.put(P_Q_MGR_HOST,  prop.getQMgrHost().trim());
		properties.put(P_Q_MGR_PORT, prop.getQMgrPort().trim());
		properties.put(P_Q_MGR_TRANSPORT_TYPE, prop.getQMgrTransportType().trim());
		properties.put(P_Q_MGR_CHANNEL_NAME, prop.getQMgrChannelName()==null?"":prop.getQMgrChannelName());
		properties.put(P_Q_CCSID, prop.getQCCSID().trim());
		properties.put(P_Q_RECEIVE_Q_NAME, prop.getQReceiveQName().trim());
		properties.put(P_Q_LISTENER_USE_DEFAULT_SND_QUEUE, OutputHelper.getBooleanDisplayValue(prop.getQListenerUseDefaultSndQueue()));
		properties.put(P_Q_SEND_Q_NAME, prop.getQSendQName()==null?"":prop.getQSendQName());
		properties.put(P_Q_ERROR_Q_NAME, prop.getQErrorQName().trim());
		properties.put(P_Q_PROPERTIES, getQProperties(prop.getTargetClient(),prop.getExpiry(),prop.getQProperties()));	
		properties.put(P_Q_TRANSACT, OutputHelper.getBooleanDisplayValue(prop.getQTransact()));
		properties.put(P_Q_LISTENER_MAX_RETRIES, prop.getQListenerMaxRetries());
		properties.put(P_Q_LISTENER_COUNT, prop.getQListenerCount());
		properties.put(P_Q_SHUTDOWN_NAME, prop.getQShutdownName());
		properties.put(P_KEY, getQKey1(adapterProp));
		properties.put(P_XML_REGISTRY_NODES, OutputHelper.getXMLRegistryNodes(adapterProp.getXmlRegistryNodes()));
		
		return properties;
	}

	/**
	 * Yields "TargetClient <client> Expiry <ms> <extra>". Client "1", expiry "5" and null extra
	 * give "TargetClient 1 Expiry 5000 " with a trailing space, and a null targetClient is
	 * appended as the text "null".
	 */
	private String getQProperties(String targetClient, String expire,String qProperties)
	{
		StringBuffer sb =new StringBuffer();
		sb.append(P_TARGET_CLIENT);
		sb.append(" ");
		sb.append(targetClient);
		sb.append(" ");
		sb.append(P_EXPIRE);
		sb.append(" ");
		sb.append(getExpiry(expire));
		sb.append(" ");
		sb.append(qProperties==null?"":qProperties);
		return sb.toString();
	}
	/**
	 * Joins the queue key, the simple display form of the registry flag and one more part. That
	 * part is "businessEName/name" when useRegistryCenter is "1", and
	 * "messageFactoryLocation,bfrbLocation" otherwise, each part separated by a comma.
	 */
	private String getQKey1(AdapterProp prop)
	{
		StringBuffer sb = new StringBuffer();
		MQProp mqProp=(MQProp)prop.getTransport();
		sb.append(mqProp.getQKey());
		sb.append(",");
		sb.append(OutputHelper.getSimpleBooleanDisplayValue(prop.getUseRegistryCenter()));
		sb.append(",");
		if ("1".equalsIgnoreCase(prop.getUseRegistryCenter()))
		{
			// A null business name is appended as the text "null" rather than throwing.
			sb.append(prop.getBusinessEName() + "/" + prop.getName());
		}
		else 
		{
			sb.append(prop.getMessageFactoryLocation());
			sb.append(",");
			sb.append(prop.getBfrbLocation());
		}
		return sb.toString();
	}
	public String getSectionName()
	{
		return SECTION_NAME;
	}

	public void constructPropterties(OperateProperties properties, Object property) throws IOException {
	
	}

	/**
	 * Scales by 1000 with BigDecimal and keeps the input's decimal places: "5" gives "5000" and
	 * "2.5" gives "2500.0". A null input throws NullPointerException and non-numeric text such as
	 * "abc" throws NumberFormatException.
	 */
	private String getExpiry(String expiry)
	{
		BigDecimal expiryTimeOut=new BigDecimal(expiry).multiply(new BigDecimal(1000));
		return expiryTimeOut.toString();
	}
}
