/*
 * Maps the SQL Server connector settings of an adapter to the "MySQLServer" section. Pool sizing
 * and the entry class go under Adapter. keys, and the connection and timeout settings go under DB.
 * keys.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.SQLServerConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class SQLServerConnectorConfiguration extends AbstractConnectorConfiguration {
	private static final String SECTION_NAME = "MySQLServer";

	private static final String CONNECTION_POOL = "Adapter.ConnectionPool";
	private static final String MAXIMUM = "Adapter.Maximum";
	private static final String MINIMUM = "Adapter.Minimum";
	private static final String EXCEED_CAPACITY = "Adapter.ExceedCapacity";
	private static final String ENTRY_CLASS = "Adapter.EntryClass";

	private static final String NAME = "DB.Name";
	private static final String USER_ID = "DB.UserId";
	private static final String PASSWORD = "DB.Password";
	private static final String DRIVER_CLASS = "DB.DriverClass";
	private static final String URL = "DB.URL";
	private static final String SELECT_TIME_OUT = "DB.SelectTimeout";
	private static final String SQL_TIME_OUT = "DB.SQLTimeout";

	public Hashtable getProperties( Object property) {
		AdapterProp prop=(AdapterProp)property;
		// The adapter's connector must be a SQLServerConnectorProp; any other connector type makes
		// this cast throw ClassCastException.
		SQLServerConnectorProp conProp=(SQLServerConnectorProp)prop.getConnector();
		Hashtable properties=new Hashtable(1);
		properties.put(CONNECTION_POOL, OutputHelper.getBooleanDisplayValue(conProp.getConnectionPool()));
		// Values are copied as stored, with no null guards, and Hashtable.put throws
		// NullPointerException on a null value, so each getter here must return non-null.
		properties.put(MAXIMUM, conProp.getMaximum());
		properties.put(MINIMUM, conProp.getMinimum());
		properties.put(EXCEED_CAPACITY, conProp.getExceedCapacity());
		properties.put(ENTRY_CLASS, conProp.getEntryClass());

		properties.put(NAME, conProp.getName());
		// User id and password are trimmed, e.g. " sa " is written as "sa"; a null here throws
		// before put is reached.
		properties.put(USER_ID, conProp.getUserId().trim());
		properties.put(PASSWORD, conProp.getPassword().trim());
		properties.put(DRIVER_CLASS, conProp.getDriverClass());
		properties.put(URL, conProp.getUrl());
		properties.put(SELECT_TIME_OUT, conProp.getSelectTimeout());
		properties.put(SQL_TIME_OUT, conProp.getSqlTimeout());
		return properties;
	}

	public String getSectionName( ) {
		return SECTION_NAME;
	}

}
