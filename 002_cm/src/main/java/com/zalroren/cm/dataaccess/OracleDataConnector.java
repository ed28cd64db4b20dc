package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.OracleConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * OracleDataConnector extends AbstractCMDataConnector
 */

public class OracleDataConnector extends AbstractCMDataConnector {
	/* Variables of database */
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String CONNECTION_POOL = "CONNECTION_POOL";
	private static final String MAXIMUM = "MAXIMUM";
	private static final String MINIMUM = "MINIMUM";
	private static final String EXCEED_CAPACITY = "EXCEED_CAPACITY";
	private static final String ENTRY_CLASS = "ENTRY_CLASS";
	private static final String NAME = "NAME";
	private static final String USER_ID = "USER_ID";
	private static final String PASSWORD = "PASSWORD";
	private static final String SERVER_NAME = "SERVER_NAME";
	private static final String DATABASE_NAME = "DATABASE_NAME";
	private static final String PORT_NUMBER = "PORT_NUMBER";
	private static final String DRIVER_TYPE = "DRIVER_TYPE";
	private static final String NETWORK_PROTOCOL = "NETWORK_PROTOCOL";
	private static final String DRIVER_CLASS = "DRIVER_CLASS";
	private static final String URL = "URL";
	private static final String SELECT_TIMEOUT = "SELECT_TIMEOUT";
	private static final String SQL_TIMEOUT = "SQL_TIMEOUT";

	/* Table name */
	private static final String TABLE_NAME = "ORACLE_CONNECTOR";

	/* SQL statements */
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM " + TABLE_NAME + " WHERE " + ADAPTER_ID + "=?";
	/**
	 * Column order here fixes the bind indexes in insertConnector: ADAPTER_ID is parameter 1 and
	 * the other 17 columns follow as 2 to 18.
	 */
	private static final String INSERT_CONNECTOR = "INSERT INTO " + TABLE_NAME + "(" + ADAPTER_ID + "," + CONNECTION_POOL
			+ "," + MAXIMUM + "," + MINIMUM + "," + EXCEED_CAPACITY + "," + ENTRY_CLASS + "," + NAME + "," + USER_ID + ","
			+ PASSWORD + "," + SERVER_NAME + "," + DATABASE_NAME + "," + PORT_NUMBER + "," + DRIVER_TYPE + ","
			+ NETWORK_PROTOCOL + "," + DRIVER_CLASS + "," + URL + "," + SELECT_TIMEOUT + "," + SQL_TIMEOUT
			+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * ADAPTER_ID is matched here, not set, so it is the 18th and last parameter. The 17 SET
	 * columns take 1 to 17 in the order listed, each one lower than in the insert.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME + " SET " + CONNECTION_POOL + "=?," + MAXIMUM
			+ "=?," + MINIMUM + "=?," + EXCEED_CAPACITY + "=?," + ENTRY_CLASS + "=?," + NAME + "=?," + USER_ID + "=?,"
			+ PASSWORD + "=?," + SERVER_NAME + "=?," + DATABASE_NAME + "=?," + PORT_NUMBER + "=?," + DRIVER_TYPE + "=?,"
			+ NETWORK_PROTOCOL + "=?," + DRIVER_CLASS + "=?," + URL + "=?," + SELECT_TIMEOUT + "=?," + SQL_TIMEOUT + "=?" + " WHERE "
			+ ADAPTER_ID + "=?";

	/**
	 * Method updateConnector
	 * 
	 * <pre>
	 * Update Oracle Connector Info
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param prop
	 *            a ConnectorProp object contains the Oracle Connector Info
	 * @throw DataException if there is an error in access database
	 */
	public void updateConnector(Connection con, ConnectorProp prop) throws DataException {
		final String  msgPrefix = "OracleDataConnector::updateConnector() - ";
		// The cast fails with ClassCastException for any other ConnectorProp subtype, before any
		// logging or database work.
		OracleConnectorProp cProp = (OracleConnectorProp) prop;
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);

			// set values for the prepared statement
			ps.setString(1, cProp.getConnectionPool()); // CONNECTION_POOL
			ps.setString(2, cProp.getMaximum()); //MAXIMUM
			ps.setString(3, cProp.getMinimum()); // MINIMUM
			ps.setString(4, cProp.getExceedCapacity()); //EXCEED_CAPACITY
			ps.setString(5, cProp.getEntryClass()); //ENTRY_CLASS
			ps.setString(6, cProp.getName()); //NAME
			ps.setString(7, cProp.getUserId()); //USER_ID
			ps.setString(8, cProp.getPassword());
			ps.setString(9, cProp.getServerName());
			ps.setString(10, cProp.getDatabaseName()); //DATABASE_NAME
			ps.setString(11, cProp.getPortNumber());
			ps.setString(12, cProp.getDriverType());
			ps.setString(13, cProp.getNetworkProtocol());
			ps.setString(14, cProp.getDriverClass());
			ps.setString(15, cProp.getUrl());
			ps.setString(16, cProp.getSelectTimeout());
			ps.setString(17, cProp.getSqlTimeout());
			// Binds the WHERE placeholder. If a SET column is added or moved, this index must move
			// so it stays last.
			ps.setString(18, cProp.getAdapterId()); // ADAPTER_ID

			// An adapter id with no stored row makes the UPDATE touch zero rows. Nothing here
			// checks the count or inserts instead.
			executeUpdate(ps);
			ps.close();
		} catch (SQLException de) {
			// The connection belongs to the caller. Nothing in this method commits or releases it,
			// so ending the transaction is left to the caller.
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * Method insertConnector
	 * 
	 * <pre>
	 * Insert Oracle Connector Info
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param prop
	 *            a ConnectorProp object contains the Oracle Connector Info
	 * @throw DataException if there is an error in access database
	 */
	public void insertConnector(Connection con, ConnectorProp prop) throws DataException {
		final String  msgPrefix = "OracleDataConnector::insertConnector() - ";
		OracleConnectorProp cProp = (OracleConnectorProp) prop;
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			// set values for the prepared statement
			ps.setString(1, cProp.getAdapterId()); // ADAPTER_ID

			// From here on, each index is one higher than the same column in updateConnector,
			// because ADAPTER_ID comes first.
			ps.setString(2, cProp.getConnectionPool()); // CONNECTION_POOL
			ps.setString(3, cProp.getMaximum());
			ps.setString(4, cProp.getMinimum());
			ps.setString(5, cProp.getExceedCapacity());
			ps.setString(6, cProp.getEntryClass());
			ps.setString(7, cProp.getName());
			ps.setString(8, cProp.getUserId());
			ps.setString(9, cProp.getPassword());
			ps.setString(10, cProp.getServerName());
			ps.setString(11, cProp.getDatabaseName());
			ps.setString(12, cProp.getPortNumber());
			ps.setString(13, cProp.getDriverType());
			ps.setString(14, cProp.getNetworkProtocol());
			ps.setString(15, cProp.getDriverClass());
			ps.setString(16, cProp.getUrl());
			ps.setString(17, cProp.getSelectTimeout());
			ps.setString(18, cProp.getSqlTimeout());
			
			executeInsert(ps);
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * Method selectConnectorByAdapterId
	 * 
	 * <pre>
	 * Select a Oracle Connector Info by an Adapter ID
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param adapterId
	 *            an Adapter ID
	 * @return a ConnectorProp instance
	 * @throw DataException if there is an error in access database
	 */
	public ConnectorProp selectConnectorByAdapterId(Connection con, String adapterId) throws DataException {
		// Created before the query, so a missing adapter id returns an object with no setter
		// called, never null.
		OracleConnectorProp prop = new OracleConnectorProp();
		final String  msgPrefix = "OracleDataConnector::selectConnectorByAdapterId() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);

			ps.setString(1, adapterId);
			executeSelect(ps);

			ResultSet rsConnector;
			rsConnector = ps.getResultSet();
			
			// If several rows share the adapter id, each row read overwrites the earlier values,
			// so the last row wins.
			while (rsConnector.next()) {
				// set the value to an Oracle Conn Properties
				prop.setAdapterId(rsConnector.getString(ADAPTER_ID)); // ADAPTER_ID
				prop.setConnectionPool(rsConnector.getString(CONNECTION_POOL)); // CONNECTION_POOL
				prop.setDatabaseName(rsConnector.getString(DATABASE_NAME)); // DATABASE_NAME
				prop.setDriverClass(rsConnector.getString(DRIVER_CLASS)); // DRIVER_CLASS
				prop.setDriverType(rsConnector.getString(DRIVER_TYPE)); // DRIVER_TYPE
				prop.setEntryClass(rsConnector.getString(ENTRY_CLASS)); // ENTRY_CLASS
				prop.setExceedCapacity(rsConnector.getString(EXCEED_CAPACITY)); // EXCEED_CAPACITY
				prop.setMaximum(rsConnector.getString(MAXIMUM)); // MAXIMUM
				prop.setMinimum(rsConnector.getString(MINIMUM)); // MINIMUM
				prop.setName(rsConnector.getString(NAME)); // NAME
				prop.setNetworkProtocol(rsConnector.getString(NETWORK_PROTOCOL)); // NETWORK_PROTOCOL
				prop.setPassword(rsConnector.getString(PASSWORD)); // PASSWORD
				prop.setPortNumber(rsConnector.getString(PORT_NUMBER)); // PORT_NUMBER
				prop.setSelectTimeout(rsConnector.getString(SELECT_TIMEOUT));
				prop.setServerName(rsConnector.getString(SERVER_NAME));
				prop.setSqlTimeout(rsConnector.getString(SQL_TIMEOUT));
				prop.setUrl(rsConnector.getString(URL));
				prop.setUserId(rsConnector.getString(USER_ID));
			}
			rsConnector.close();
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");
		return prop;
	}
	/**
	 * Method getTableName
	 * @return a Table Name
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

}
