/*
 * Emits the MQ transport settings of a service proxy as an "SoaMqClient" section, followed by one
 * section per session pool. getProperties lists the queue manager settings plus a numbered
 * SessionPool_n entry for each key of the session pool table. constructPropterties writes that
 * section first. Then, for each key, it writes a SessionPool section named by the key and filled
 * from the QSessionPoolProp stored under it.
 */
package com.zalroren.cm.output;

import com.zalroren.base.collections.OperateProperties;
import com.zalroren.cm.base.ProxyMQProp;
import com.zalroren.cm.common.OutputHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class SoaMqClient extends AbstractTransportConfiguration {
	public static final String SECTION_NAME="SoaMqClient";

	public static final String P_Q_USE_JNDI = "qUseJNDI";
	public static final String P_Q_ENABLE_TRACING = "qEnableTracing";
	public static final String P_Q_MGR = "qMgr";
	public static final String P_Q_MGR_HOST = "qMgrHost";
	public static final String P_Q_MGR_PORT = "qMgrPort";
	public static final String P_Q_MGR_TRANSPORT_TYPE = "qMgrTransportType";
	public static final String P_Q_MGR_CHANNEL_NAME = "qMgrChannelName";
	public static final String P_Q_TRANSACT = "qTransact";
	public static final String P_Q_USE_CONNECTION_POOLING = "qUseConnectionPooling";
	public static final String P_USE_SESSION_POOLING = "qUseSessionPooling";
	public static final String P_SESSION_POOL="SessionPool_";

	public Hashtable getProperties(Object property) {
		ProxyMQProp prop=(ProxyMQProp)property;
		Hashtable properties=new Hashtable(2);

		properties.put(P_Q_USE_JNDI, OutputHelper.getBooleanDisplayValue(prop.getQUseJNDI()));
		properties.put(P_Q_ENABLE_TRACING, OutputHelper.getBooleanDisplayValue(prop.getQEnableTracing()));
		properties.put(P_Q_MGR, prop.getQMgr());
		properties.put(P_Q_MGR_HOST, prop.getQMgrHost());
		properties.put(P_Q_MGR_PORT, prop.getQMgrPort());
		properties.put(P_Q_MGR_TRANSPORT_TYPE, prop.getQMgrTransportType());
		// Only the channel name is null-guarded; the other copied values are put as they are and
		// must be non-null for Hashtable.put.
		properties.put(P_Q_MGR_CHANNEL_NAME, prop.getQMgrChannelName()==null ? "" : prop.getQMgrChannelName());
		properties.put(P_Q_TRANSACT, OutputHelper.getBooleanDisplayValue(prop.getQTransact()));
		properties.put(P_Q_USE_CONNECTION_POOLING, OutputHelper.getBooleanDisplayValue(prop.getQUseConnectionPooling()));
		properties.put(P_USE_SESSION_POOLING, OutputHelper.getBooleanDisplayValue(prop.getQUseSessionPooling()));

		// Entries are numbered from 1 in the table's key enumeration order, e.g. pool keys A and B
		// yield SessionPool_1 and SessionPool_2 in whichever order Hashtable returns them. An
		// empty table adds no entries.
		Hashtable table=prop.getQSessionPools();
		Enumeration enumeration=table.keys();
		int i=1;
		while (enumeration.hasMoreElements()) {
			String value=(String)enumeration.nextElement();
			properties.put(P_SESSION_POOL + i,value);
			i++;
		}
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

	/**
	 * The main section is written first, then the pools. Each pool's table value is cast to
	 * QSessionPoolProp inside SessionPool.getProperties, so values of any other type throw
	 * ClassCastException there.
	 */
	public void constructPropterties(OperateProperties properties, Object property) throws IOException {
		ProxyMQProp prop=(ProxyMQProp)property;
		properties.createNewSection(getSectionName(),getProperties(prop));
		Hashtable hashtable=prop.getQSessionPools();

		Enumeration enumeration=hashtable.keys();
		while (enumeration.hasMoreElements()) {
			String name=(String)enumeration.nextElement();
			SessionPool pool= new SessionPool(name);
			properties.createNewSection(pool.getSectionName(),pool.getProperties(hashtable.get(name)));
		}
	}

}
