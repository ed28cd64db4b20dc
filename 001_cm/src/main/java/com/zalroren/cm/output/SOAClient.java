/*
 * Builds the "SoaClient" section from a ServiceProxyProp as four entries: registry-center use, the
 * registered service name, the factory configuration file and MQ pre-initialization.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class SOAClient implements IConfiguration{
	public static final String SECTION_NAME = "SoaClient";

	public static final String P_USE_REGISTRY_CENTER = "UseRegistryCenter";
	public static final String P_REGISTERED_SERVICE_NAME = "RegisteredServiceName";
	public static final String P_SOA_FACTORY_CONFIGURATION_FILE = "SoaFactoryConfigurationFile";
	public static final String P_INITIALIZE_MQ_TRANSPORT = "InitializeMQTransport";

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getProperties(java.lang.Object)
	 */
	public Hashtable getProperties(Object property) {
		// The cast throws ClassCastException if the caller passes anything other than a
		// ServiceProxyProp.
		ServiceProxyProp prop= (ServiceProxyProp)property;
		Hashtable properties = new Hashtable(2);
		properties.put(P_USE_REGISTRY_CENTER, OutputHelper.getBooleanDisplayValue(prop.getUseRegistryCenter()));
		// Business name and name are joined with a slash, e.g. "Billing" and "Invoice" give
		// "Billing/Invoice".
		properties.put(P_REGISTERED_SERVICE_NAME, prop.getBusinessEName() + "/" + prop.getName());
		properties.put(P_SOA_FACTORY_CONFIGURATION_FILE, prop.getConfigurationFile());
		// InitializeMQTransport is driven by the preInitialize flag, not by a field of the same
		// name.
		properties.put(P_INITIALIZE_MQ_TRANSPORT, OutputHelper.getBooleanDisplayValue(prop.getPreInitialize()));
		return properties;
	}

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getSectionName()
	 */
	public String getSectionName() {
		return SECTION_NAME;
	}

}
