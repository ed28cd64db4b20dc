/*
 * Reads and writes one DB2 connector record per adapter in the DB2_CONNECTOR table, binding every
 * column as a string. Each public method first hands the caller's Connection to the inherited
 * setDatabaseConnection and then prepares its statement from getDatabaseConnection, so that call
 * must come first. Update and insert bind the thirteen columns from a DB2ConnectorProp. The lookup
 * fills a new DB2ConnectorProp from the matching row and also derives a host and port from the URL
 * when the driver class names a network driver. Any SQLException leads to the inherited rollback
 * and is then passed to throwException.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.DB2ConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data access for the DB2_CONNECTOR table.
 */
public class DB2DataConnector extends AbstractCMDataConnector {

	/**
	 * Column names of DB2_CONNECTOR, used as labels when reading values by name from the result
	 * set; the insert and update SQL below spell the same names out literally.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";

	private static final String CONNECTION_POOL = "CONNECTION_POOL";

	private static final String MAXIMUM = "MAXIMUM";

	private static final String MINIMUM = "MINIMUM";

	private static final String EXCEED_CAPACITY = "EXCEED_CAPACITY";

	private static final String ENTRY_CLASS = "ENTRY_CLASS";

	private static final String NAME = "NAME";

	private static final String USER_ID = "USER_ID";
	
	private static final String PASSWORD = "PASSWORD";
	
	private static final String DRIVER_CLASS = "DRIVER_CLASS";
	
	private static final String URL = "URL";
	
	private static final String SELECT_TIMEOUT = "SELECT_TIMEOUT";
	
	private static final String SQL_TIMEOUT = "SQL_TIMEOUT";

	private static final String TABLE_NAME = "DB2_CONNECTOR";

	/**
	 * Selects every column so the reader can fetch each one by the column-name constants above.
	 */
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM "
			+ TABLE_NAME + " WHERE ADAPTER_ID=?";

	private static final String INSERT_CONNECTOR = "INSERT INTO "
			+ TABLE_NAME
			+ " (ADAPTER_ID,CONNECTION_POOL,MAXIMUM,"
			+ "MINIMUM,EXCEED_CAPACITY,ENTRY_CLASS,NAME,USER_ID,PASSWORD,DRIVER_CLASS,URL,SELECT_TIMEOUT,SQL_TIMEOUT) "
			+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * ADAPTER_ID is the WHERE key and sits last here, as parameter 13, while the insert binds it
	 * first; the parameter indices in each method follow the placeholder order of that method's
	 * own statement.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME
			+ " SET " + "CONNECTION_POOL=?," + "MAXIMUM=?," + "MINIMUM=?,"
			+ "EXCEED_CAPACITY=?," + "ENTRY_CLASS=?," + "NAME=?," +
			"USER_ID=?," + "PASSWORD=?," + "DRIVER_CLASS=?,"
			+ "URL=?," + "SELECT_TIMEOUT=?," + "SQL_TIMEOUT=?"
			+ " WHERE ADAPTER_ID=?";

	public void updateConnector(Connection conn, ConnectorProp connProp)
			throws DataException {

		String msgPrefix = "DB2DataConnector::updateConnector() - ";
		// The caller must pass a DB2ConnectorProp; any other ConnectorProp subtype fails here with
		// ClassCastException before anything is logged or prepared.
		DB2ConnectorProp cProp = (DB2ConnectorProp) connProp;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(UPDATE_CONNECTOR);

			stmt.setString(1, cProp.getConnectionPool());
			stmt.setString(2, cProp.getMaximum());
			stmt.setString(3, cProp.getMinimum());
			stmt.setString(4, cProp.getExceedCapacity());
			stmt.setString(5, cProp.getEntryClass());
			stmt.setString(6, cProp.getName());
			stmt.setString(7, cProp.getUserId());
			stmt.setString(8, cProp.getPassword());
			stmt.setString(9, cProp.getDriverClass());
			stmt.setString(10, cProp.getUrl());
			stmt.setString(11, cProp.getSelectTimeout());
			stmt.setString(12, cProp.getSqlTimeout());
			stmt.setString(13, cProp.getAdapterId());

			executeUpdate(stmt);

			stmt.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	public void insertConnector(Connection conn, ConnectorProp connProp)
			throws DataException {

		String msgPrefix = "DB2DataConnector::insertConnector() - ";
		DB2ConnectorProp cProp = (DB2ConnectorProp) connProp;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(INSERT_CONNECTOR);

			stmt.setString(1, cProp.getAdapterId());
			stmt.setString(2, cProp.getConnectionPool());
			stmt.setString(3, cProp.getMaximum());
			stmt.setString(4, cProp.getMinimum());
			stmt.setString(5, cProp.getExceedCapacity());
			stmt.setString(6, cProp.getEntryClass());
			stmt.setString(7, cProp.getName());
			stmt.setString(8, cProp.getUserId());
			stmt.setString(9, cProp.getPassword());
			stmt.setString(10, cProp.getDriverClass());
			stmt.setString(11, cProp.getUrl());
			stmt.setString(12, cProp.getSelectTimeout());
			stmt.setString(13, cProp.getSqlTimeout());

			executeInsert(stmt);

			stmt.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	public ConnectorProp selectConnectorByAdapterId(Connection conn,
			String adapterId) throws DataException {

		// Created before the query, so a lookup with no matching row returns this unfilled object
		// rather than null.
		DB2ConnectorProp cProp = new DB2ConnectorProp();
		String msgPrefix = "DB2DataConnector::selectConnectorByAdapterId() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);

			stmt.setString(1, adapterId);

			executeSelect(stmt);

			ResultSet rs = stmt.getResultSet();

			// If several rows share the adapter id, each pass overwrites the fields, so the values
			// from the last row read are returned.
			while (rs.next()) {
				cProp.setAdapterId(rs.getString(ADAPTER_ID));
				
				// set url
				cProp.setUrl(rs.getString(URL));
				
				String url = rs.getString(URL);
				// The driver class is checked by case-sensitive substring matches, and "app" is
				// tested first. A class name containing both words takes the first branch, and one
				// containing neither leaves the host and port unset.
				String driverClass = rs.getString(DRIVER_CLASS);
				
				// get the ip address and port
				
				if (driverClass.indexOf("app") != -1) {
					
					// if the driver class is App
					// then the host & port are empty
					cProp.setIpAddress("");
					cProp.setPort("");
				} else if (driverClass.indexOf("net") != -1) {
					
					// if the driver class is Net
					// then get the ip address and port from url
					
					// A Net URL is taken as a 9-character prefix, an optional "//", then host, colon,
					// port and slash. For "jdbc:db2:myhost:6789/SAMPLE" or
					// "jdbc:db2://myhost:6789/SAMPLE" the host is "myhost".
					int start = url.startsWith("//", 9) ? 11 : 9;
					// Searching for the colon from start skips the two colons inside the
					// "jdbc:db2:" prefix, so the first colon found ends the host.
					String ipAddress = url.substring(start, url.indexOf(":", start));
					cProp.setIpAddress(ipAddress);
					
					// With the "//" form, start is 11, past both slashes, so this finds the slash
					// before the database name rather than one of the leading pair.
					int number = url.indexOf("/", start);
					// The port runs from the colon after the host to the slash, which gives
					// "6789" in the example above.
					String port = url.substring(url.indexOf(":", start) + 1, number);
					cProp.setPort(port);
				}
				
				cProp.setConnectionPool(rs.getString(CONNECTION_POOL));
				cProp.setDriverClass(rs.getString(DRIVER_CLASS));
				cProp.setEntryClass(rs.getString(ENTRY_CLASS));
				cProp.setExceedCapacity(rs.getString(EXCEED_CAPACITY));
				cProp.setMaximum(rs.getString(MAXIMUM));
				cProp.setMinimum(rs.getString(MINIMUM));
				cProp.setName(rs.getString(NAME));
				cProp.setPassword(rs.getString(PASSWORD));
				
				// set select time out
				cProp.setSelectTimeout(rs.getString(SELECT_TIMEOUT));
				
				// set sql time out
				cProp.setSqlTimeout(rs.getString(SQL_TIMEOUT));
				
				cProp.setUserId(rs.getString(USER_ID));
			}

			rs.close();
			stmt.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
		return cProp;
	}

	/**
	 * Reports the table that the statements in this class are built on.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

} // end of DB2DataConnector
