/*
 * Turns the registry-center database connection settings into a Hashtable of key/value pairs for
 * the "Database Connection" section. Two overloads build the same ten entries. One reads the
 * settings held by RegistryCenterHome.getOnly(), and the other takes a RegistryCenterProp
 * directly. Null text fields become empty strings, and the type code is replaced by a description
 * looked up through DatabaseTypeDateType. The two boolean-like flags are rendered through
 * OutputHelper.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.common.OutputHelper;
import com.zalroren.cm.core.RegistryCenterHome;
import com.zalroren.cm.userdatatype.DatabaseTypeDateType;

import java.util.Hashtable;

public class RegistryCenterConfiguration extends AbstractConnectorConfiguration  {
	/**
	 * Keys of the produced table; TYPE is the only key without the DB. prefix.
	 */
	public static final String URL = "DB.URL";
	public static final String USER_ID = "DB.UserId";
	public static final String PASSWORD = "DB.Password";
	public static final String TYPE = "ConnectorImpl";
	public static final String PORT_NUMBER = "DB.PortNumber";
	public static final String DRIVER_CLASS = "DB.DriverClass";
	public static final String DATABASE_NAME = "DB.DatabaseName";
    public static final String USE_CONNECTION_POOL="DB.UseConnectionPooling";
    public static final String USE_DATA_SOURCES="DB.UseDataSources";
    public static final String MAX_CONNECTION="DB.MaxConnection";

	private static final String SECTION_NAME = "Database Connection";

	/**
	 * The argument is not read here: every value comes from the registry center info returned by
	 * RegistryCenterHome.getOnly(), so the result reflects whatever settings that holder currently
	 * has.
	 */
	public Hashtable getProperties(Object property) {
       RegistryCenterProp rcProp= RegistryCenterHome.getOnly().getRegistryCenterInfo();
		Hashtable properties = new Hashtable(1);
		// Each text field maps null to "" because Hashtable.put throws NullPointerException on a
		// null value.
		properties.put(URL, rcProp.getUrl() == null ? "" : rcProp.getUrl());
		properties.put(USER_ID, rcProp.getUserId() == null ? "" : rcProp.getUserId());
		properties.put(PASSWORD, rcProp.getPassword() == null ? "" : rcProp.getPassword());
		// A null type gives ""; otherwise the stored type code is looked up under "DEF" and its
		// description is written instead of the code itself.
		properties.put(TYPE, rcProp.getType()==null
                            ?""
                            :DatabaseTypeDateType.getOnly().getUserValueFromExternal("DEF",rcProp.getType()).getDescription());
		properties.put(PORT_NUMBER, rcProp.getPortNumber()== null ? "" : rcProp.getPortNumber());
		properties.put(DRIVER_CLASS, rcProp.getDriverClass() == null ? "" : rcProp.getDriverClass());
		properties.put(DATABASE_NAME, rcProp.getDatabaseName() == null ? "" : rcProp.getDatabaseName());
		properties.put(USE_CONNECTION_POOL, OutputHelper.getBooleanDisplayValue(rcProp.getUseConnectionPool()));
        properties.put(USE_DATA_SOURCES, OutputHelper.getBooleanDisplayValue(rcProp.getUseDataSources()));
        properties.put(MAX_CONNECTION,rcProp.getMaxConnection()== null ? "" : rcProp.getMaxConnection());

		return properties;
	}
	/**
	 * Builds the same ten entries as the Object overload from the given prop. Java picks this
	 * overload only when the argument's static type is RegistryCenterProp. A null rcProp throws
	 * NullPointerException at the first getter.
	 */
	public Hashtable getProperties(RegistryCenterProp rcProp) {
			Hashtable properties = new Hashtable(1);
			properties.put(URL, rcProp.getUrl() == null ? "" : rcProp.getUrl());
			properties.put(USER_ID, rcProp.getUserId() == null ? "" : rcProp.getUserId());
			properties.put(PASSWORD, rcProp.getPassword() == null ? "" : rcProp.getPassword());
			properties.put(TYPE, rcProp.getType()==null
								?""
								:DatabaseTypeDateType.getOnly().getUserValueFromExternal("DEF",rcProp.getType()).getDescription());
			properties.put(PORT_NUMBER, rcProp.getPortNumber()== null ? "" : rcProp.getPortNumber());
			properties.put(DRIVER_CLASS, rcProp.getDriverClass() == null ? "" : rcProp.getDriverClass());
			properties.put(DATABASE_NAME, rcProp.getDatabaseName() == null ? "" : rcProp.getDatabaseName());
			properties.put(USE_CONNECTION_POOL, OutputHelper.getBooleanDisplayValue(rcProp.getUseConnectionPool()));
			properties.put(USE_DATA_SOURCES, OutputHelper.getBooleanDisplayValue(rcProp.getUseDataSources()));
			properties.put(MAX_CONNECTION,rcProp.getMaxConnection()== null ? "" : rcProp.getMaxConnection());

			return properties;
		}

	public String getSectionName() {
		return SECTION_NAME;
	}
}
