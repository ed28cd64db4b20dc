/*
 * Maps the adapter's OracleConnectorProp into the MyOracle section. Adapter.-prefixed pool
 * settings and entry class come first, then DB.-prefixed connection details such as server, port,
 * driver, URL and timeouts.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.OracleConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class OracleConnectorConfiguration extends
		AbstractConnectorConfiguration {

	private static final String SECTION_NAME=	"MyOracle";
	
	/**
	 * These four Adapter. pool keys and the entry-class key match the ones written by the HTTP
	 * connector section.
	 */
	private static final String CONNECTION_POOL="Adapter.ConnectionPool";
	private static final String MAXIMUM="Adapter.Maximum";
	private static final String MINIMUM="Adapter.Minimum";
	private static final String EXCEED_CAPACITY="Adapter.ExceedCapacity";
	private static final String ENTRY_CLASS="Adapter.EntryClass";
	private static final String NAME="DB.Name";
	private static final String USER_ID="DB.UserId";
	private static final String PASSWORD="DB.Password";
	private static final String SERVER_NAME="DB.ServerName";
	private static final String DATABASE_NAME="DB.DatabaseName";
	private static final String PORT_NUMBER="DB.PortNumber";
	private static final String DRIVER_TYPE="DB.DriverType";
	private static final String NETWORK_PROTOCOL="DB.NetworkProtocol";
	private static final String DRIVER_CLASS="DB.DriverClass";
	private static final String URL="DB.URL";
	private static final String SELECT_TIMEOUT="DB.SelectTimeout";
	private static final String SQL_TIMEOUT="DB.SQLTimeout";
		
	
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		OracleConnectorProp conProp=(OracleConnectorProp)prop.getConnector();
		// Capacity 1 is a starting hint, and the table grows to hold all seventeen entries.
		Hashtable properties = new Hashtable(1);
		properties.put(CONNECTION_POOL,  OutputHelper.getBooleanDisplayValue(conProp.getConnectionPool()));
		// Only maximum and minimum are null-guarded, becoming empty strings, because Hashtable.put
		// rejects null. Every other getter here, including all DB. values, must return non-null.
		properties.put(MAXIMUM,conProp.getMaximum()==null?"":conProp.getMaximum());
		properties.put(MINIMUM,conProp.getMinimum()==null?"":conProp.getMinimum());
		properties.put(EXCEED_CAPACITY,conProp.getExceedCapacity());
		properties.put(ENTRY_CLASS,  conProp.getEntryClass());
		
	
		// The DB. entries are copied from their getters with no conversion, so their format is
		// whatever OracleConnectorProp holds.
		properties.put(NAME,conProp.getName());
		properties.put(USER_ID,conProp.getUserId());
		properties.put(PASSWORD,conProp.getPassword());
		properties.put(SERVER_NAME,conProp.getServerName());
		properties.put(DATABASE_NAME,conProp.getDatabaseName());
		properties.put(PORT_NUMBER,conProp.getPortNumber());
		properties.put(DRIVER_TYPE,conProp.getDriverType());
		properties.put(NETWORK_PROTOCOL,conProp.getNetworkProtocol());
		properties.put(DRIVER_CLASS,conProp.getDriverClass());
		properties.put(URL,conProp.getUrl());
		properties.put(SELECT_TIMEOUT,conProp.getSelectTimeout());
		properties.put(SQL_TIMEOUT,conProp.getSqlTimeout());
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
