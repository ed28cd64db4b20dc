/*
 * Builds the MyHttp section table from the adapter's HttpConnectorProp: proxy details,
 * connection-pool limits, timing values and the entry class. getProperties fills the table and
 * calls getUrl to derive the Url entry from the proxy host and port.
 */
package com.zalroren.cm.output;

import com.zalroren.base.util.StringFunctions;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.HttpConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class HttpConnectorConfiguration extends
		AbstractConnectorConfiguration {

	private static final String SECTION_NAME = "MyHttp";
	
	private static final String URL = "Url";
	
	private static final String USE_PROXY = "UseProxy";
	
	private static final String PROXY_HOST = "ProxyHost";
	
	private static final String PROXY_PORT_NUMBER = "ProxyPortNumber";
	
	private static final String PROXY_NAME = "ProxyName";
	
	private static final String PROXY_PASSWORD = "ProxyPassword";
	
	
	private static final String CONNECTION_POOL="Adapter.ConnectionPool";
	private static final String MAXIMUM="Adapter.Maximum";
	private static final String MINIMUM="Adapter.Minimum";
	private static final String EXCEED_CAPACITY="Adapter.ExceedCapacity";
	
	public static final String CYCLE_TIME="CycleTime";
	public static final String DELAY_TIME="DelayTime";
	public static final String PERIOD_TIME="Period";
	private static final String ENTRY_CLASS="Adapter.EntryClass";
	
	
	
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		HttpConnectorProp conProp=(HttpConnectorProp)prop.getConnector();
		
		Hashtable properties = new Hashtable();
		properties.put(URL, getUrl(conProp));
		properties.put(USE_PROXY, OutputHelper.getBooleanDisplayValue(conProp.getUseProxy()));
		// Optional proxy fields are turned from null into an empty string, because Hashtable.put
		// throws NullPointerException on a null value. The proxy port is also blanked when it is
		// "0".
		properties.put(PROXY_HOST, (conProp.getProxyHost()==null?"":conProp.getProxyHost()));
		properties.put(PROXY_PORT_NUMBER, ("0".equals(conProp.getProxyPortNum())||conProp.getProxyPortNum()==null?"":conProp.getProxyPortNum()));
		properties.put(PROXY_NAME, (conProp.getProxyName()==null?"":conProp.getProxyName()));
		properties.put(PROXY_PASSWORD, (conProp.getProxyPassword()==null?"":conProp.getProxyPassword()));
	
		// Unlike the proxy fields, the pool, timing and entry-class values are not null-guarded,
		// so each must be set before this runs.
		properties.put(CONNECTION_POOL,  OutputHelper.getBooleanDisplayValue(conProp.getConnectionPool()));
		properties.put(MAXIMUM,conProp.getMaximum());
		properties.put(MINIMUM,conProp.getMinimum());
		properties.put(EXCEED_CAPACITY,conProp.getExceedCapacity());
		
		properties.put(CYCLE_TIME, conProp.getCycleTime());
		properties.put(DELAY_TIME, conProp.getDelayTime());
		properties.put(PERIOD_TIME, conProp.getPeriodTime());
		
		properties.put(ENTRY_CLASS,  conProp.getEntryClass());
		
		return properties;
	}

	/**
	 * Builds "//host:port" from the proxy fields and drops each part that is missing. Host "px"
	 * with port "8080" gives "//px:8080", and host "px" with port "0" or empty gives "//px". No
	 * host with port "8080" gives ":8080", and neither part gives the empty string.
	 */
	private String getUrl(HttpConnectorProp conProp)
	{
		String url="";
		if (!StringFunctions.isNullOrEmpty(conProp.getProxyHost()))
		{
			url = "//" + conProp.getProxyHost();
			
		}
		if (!StringFunctions.isNullOrEmpty(conProp.getProxyPortNum())&&!"0".equals(conProp.getProxyPortNum()))
		{
			url = url + ":" + conProp.getProxyPortNum();
		}
		return url;
		
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
