/*
 * Writes the "MyDB2" connector section from the adapter's DB2 connector record. It covers pool
 * settings under "Adapter." keys and database connection settings under "DB." keys.
 * AdapterEnvironment reuses this section name as the data source name.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.DB2ConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

/**
 * Configuration for DB2 connection type.
 */
public class DB2ConnectorConfiguration extends AbstractConnectorConfiguration {
    private static final String SECTION_NAME = "MyDB2";

    /**
     * Keys are prefixed "Adapter." for pooling and entry class and "DB." for database settings.
     * They are private, so only this class writes them.
     */
    private static final String CONNECTION_POOL = "Adapter.ConnectionPool";
    private static final String MAXIMUM = "Adapter.Maximum";
    private static final String MINIMUM = "Adapter.Minimum";
    private static final String EXCEED_CAPACITY = "Adapter.ExceedCapacity";
    private static final String ENTRY_CLASS = "Adapter.EntryClass";
    private static final String DB_NAME = "DB.Name";
    private static final String USER_ID = "DB.UserId";
    private static final String PASSWORD = "DB.Password";
    private static final String DRIVER_CLASS = "DB.DriverClass";
    private static final String URL = "DB.URL";
    private static final String SELECT_TIME_OUT = "DB.SelectTimeout";
    private static final String SQL_TIME_OUT = "DB.SQLTimeout";

    public DB2ConnectorConfiguration() {
    }

    public Hashtable getProperties(Object property) {
        AdapterProp prop = (AdapterProp)property;
        // The connector must be a DB2ConnectorProp, or this cast throws.
        DB2ConnectorProp connector = (DB2ConnectorProp)prop.getConnector();
        Hashtable properties = new Hashtable(10);
        // Only the pool flag is translated: "1" becomes "Yes", "0" becomes "No", and anything else
        // becomes "". The remaining values are copied as stored.
        properties.put(CONNECTION_POOL,OutputHelper.getBooleanDisplayValue(connector.getConnectionPool()));
        properties.put(MAXIMUM,connector.getMaximum());
        properties.put(MINIMUM,connector.getMinimum());
        properties.put(EXCEED_CAPACITY,connector.getExceedCapacity());
        properties.put(ENTRY_CLASS,connector.getEntryClass());
        properties.put(DB_NAME,connector.getName());
        properties.put(USER_ID,connector.getUserId());
        // The password is written exactly as the connector record holds it.
        properties.put(PASSWORD,connector.getPassword());
        properties.put(DRIVER_CLASS,connector.getDriverClass());
        properties.put(URL,connector.getUrl());
        properties.put(SELECT_TIME_OUT,connector.getSelectTimeout());
        // Like every value here, this must be non-null, because Hashtable refuses null values.
        properties.put(SQL_TIME_OUT,connector.getSqlTimeout());
        return properties;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }
}
