/*
 * Builds the "System Functions" section from an AdapterProp: two flags rendered through
 * OutputHelper and the default routing id converted by OutputHelper.getRouteMessageId.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class SystemFunctionConfiguration implements IConfiguration {
	public static final String SECTION_NAME = "System Functions";
	public static final String P_USE_EXTERNAL_LIBRARY_FOR_TIMESTAMP = "UseExternalLibraryForTimestamps";
	public static final String P_RUN_JAVA_FINALIZERS_ON_EXIT = "RunJAVAFinalizersOnExit";

	public static final String P_DEFAULT_MESSAGE_ROUTING_ID="DefaultMessageRoutingID";

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getProperties(java.lang.Object)
	 */
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		// Each of the three entries passes through an OutputHelper method rather than being copied
		// raw from the prop.
		Hashtable properties=new Hashtable();
		properties.put(P_USE_EXTERNAL_LIBRARY_FOR_TIMESTAMP, OutputHelper.getBooleanDisplayValue(prop.getUseExternalLibraryForTimestamps()));
		properties.put(P_RUN_JAVA_FINALIZERS_ON_EXIT, OutputHelper.getBooleanDisplayValue(prop.getRunJAVAFinalizersOnExit()));
		properties.put(P_DEFAULT_MESSAGE_ROUTING_ID,OutputHelper.getRouteMessageId(prop.getDefaultMessageRoutingID()));
		return properties;
	}

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getSectionName()
	 */
	public String getSectionName() {
		return SECTION_NAME;
	}

}
