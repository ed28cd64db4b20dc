/*
 * Builds one queue session pool section from a QSessionPoolProp, using a section name supplied by
 * the caller. Queue names and the session count are copied as stored, and the two id flags go
 * through OutputHelper. getQProperties packs the target client, the expiry and any extra
 * properties into a single qProperties string.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.QSessionPoolProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class SessionPool implements IConfiguration {
	public static final String P_Q_SEND_QNAME="qSendQName";
	public static final String P_Q_RECEIVE_QNAME="qReceiveQName";
	public static final String P_Q_ERROR_QNAME="qErrorQName";
	public static final String P_Q_PROPERTIES="qProperties";
	public static final String P_Q_USE_CORREL_ID="qUseCorrelID";
	public static final String P_Q_USE_MESSAGE_ID="qUseMessageID";
	public static final String P_Q_SESSIONS="qSessions";

	public static final String P_TARGET_CLIENT="TargetClient";
	public static final String EXPIRY="Expiry";

	private String sectionName;

	/**
	 * Leaves sectionName null, so getSectionName returns null for pools made this way.
	 */
	SessionPool(){

	}

	public SessionPool(String sectionName){
		this.sectionName=sectionName;
	}
	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getProperties(java.lang.Object)
	 */
	public Hashtable getProperties(Object property) {
		QSessionPoolProp prop=(QSessionPoolProp)property;
		Hashtable properties=new Hashtable(2);
		properties.put(P_Q_SEND_QNAME, prop.getQSendQName());
		properties.put(P_Q_RECEIVE_QNAME, prop.getQReceiveQName());
		properties.put(P_Q_ERROR_QNAME, prop.getQErrorQName());
		properties.put(P_Q_PROPERTIES, getQProperties(prop.getTargetClient(),prop.getQTimeout(),prop.getQProperties()));
		properties.put(P_Q_USE_CORREL_ID, OutputHelper.getBooleanDisplayValue(prop.getQUseCorrelId()));
		properties.put(P_Q_USE_MESSAGE_ID, OutputHelper.getBooleanDisplayValue(prop.getQUseMessageId()));
		properties.put(P_Q_SESSIONS, prop.getQSessions());
		return properties;
	}

	/**
	 * Produces space-separated name/value pairs, with the expiry formed by appending "000" to the
	 * timeout as text. E.g. target client "1", timeout "30" and null extra properties give
	 * "TargetClient 1 Expiry 30000 ", including the trailing space.
	 */
	private String getQProperties(String targetClient, String timeOut, String qProperties) {
		StringBuffer sb=new StringBuffer();
		sb.append(P_TARGET_CLIENT).append(" ").append(targetClient).append(" ");
		sb.append(EXPIRY).append(" ").append(timeOut + "000").append(" ");
		sb.append((qProperties==null? "" : qProperties));
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getSectionName()
	 */
	public String getSectionName() {
		return sectionName;
	}

}
