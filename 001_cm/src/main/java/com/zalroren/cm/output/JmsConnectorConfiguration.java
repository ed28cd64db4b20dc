/*
 * Maps the adapter's JmsConnectorProp into the JMS Connection section: provider URL, context
 * factory, timeout, pool flag and connection factory.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.JmsConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class JmsConnectorConfiguration extends
		AbstractConnectorConfiguration {
	

	private static final String SECTION_NAME = "JMS Connection";
	
	private static final String  PROVIDER_URL= "ProviderUrl";
	
	private static final String CONTEXT_FACTORY="ContextFactory";
	
	private static final String TIME_OUT="Timeout";
	
	private static final String USE_CONNECTION_POOL = "UseConnectionPool";
	
	private static final String CONNECTION_FACTORY ="ConnectionFactory";
	
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		JmsConnectorProp conProp=(JmsConnectorProp)prop.getConnector();
		// Capacity 1 is only a hint, and the table grows to hold all five entries.
		Hashtable properties =new Hashtable(1);
		properties.put(PROVIDER_URL, conProp.getProviderUrl());
		properties.put(CONTEXT_FACTORY, conProp.getContextFactory());
		// Three zeros are appended as text rather than multiplied. A timeout of "30" becomes
		// "30000", but "1.5" would become "1.5000" rather than "1500".
		properties.put(TIME_OUT, conProp.getTimeout()+"000");
		properties.put(USE_CONNECTION_POOL, OutputHelper.getBooleanDisplayValue(conProp.getUseConnectionPool()));
		properties.put(CONNECTION_FACTORY, conProp.getConnectionFactory());
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
