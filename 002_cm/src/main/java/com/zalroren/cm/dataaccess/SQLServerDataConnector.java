/*
 * Maps SQLSERVER_CONNECTOR rows, keyed by adapter id, to and from SQLServerConnectorProp: pool
 * settings, login, driver class, URL and two timeouts, all as strings. As in the other connectors,
 * each method stores the caller's Connection with setDatabaseConnection before preparing its
 * statement from it, and turns an SQLException into rollback followed by throwException. On read,
 * the stored JDBC URL is also split into host and port so callers get them as separate fields.
 * Those two values are derived only and are not written back by insert or update.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.SQLServerConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLServerDataConnector extends AbstractCMDataConnector
{
	/**
	 * Column names shared by the SQL text and the result-set reads.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String CONNECTION_POOL     = "CONNECTION_POOL";
	private static final String MAXIMUM    = "MAXIMUM";
	private static final String MINIMUM    = "MINIMUM";
	private static final String EXCEED_CAPACITY     = "EXCEED_CAPACITY";
	private static final String ENTRY_CLASS     = "ENTRY_CLASS";
	private static final String NAME     = "NAME";
	private static final String USER_ID     = "USER_ID";
	private static final String PASSWORD     = "PASSWORD";
	private static final String DRIVER_CLASS     = "DRIVER_CLASS";
	private static final String URL     = "URL";
	private static final String SELECT_TIMEOUT     = "SELECT_TIMEOUT";
	private static final String SQL_TIMEOUT     = "SQL_TIMEOUT";




	private static final String TABLE_NAME         = "SQLSERVER_CONNECTOR";

	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID =
										"SELECT * FROM " + TABLE_NAME + " WHERE "
										+ ADAPTER_ID + "=?";

	/**
	 * Thirteen placeholders in column order, with adapter id first.
	 */
	private static final String INSERT_CONNECTOR =
										 "INSERT INTO " + TABLE_NAME + " (" + ADAPTER_ID + ","
										 + CONNECTION_POOL + "," + MAXIMUM + "," + MINIMUM + "," + EXCEED_CAPACITY + ","
										 + ENTRY_CLASS + "," + NAME + "," + USER_ID + ","+ PASSWORD+ "," + DRIVER_CLASS + ","
										 + URL + "," + SELECT_TIMEOUT + "," + SQL_TIMEOUT + ")" + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Twelve SET placeholders followed by the adapter id in the WHERE clause as the thirteenth.
	 */
	private static final String UPDATE_CONNECTOR =
										 "UPDATE " + TABLE_NAME + " SET " + CONNECTION_POOL + "=?,"
										 + MAXIMUM + "=?," + MINIMUM + "=?," + EXCEED_CAPACITY + "=?," + ENTRY_CLASS + "=?,"
										 + NAME + "=?," +USER_ID + "=?," + PASSWORD + "=?," + DRIVER_CLASS + "=?,"
										 + URL + "=?," +SELECT_TIMEOUT + "=?," + SQL_TIMEOUT + "=? WHERE "
										 + ADAPTER_ID + "=?";

	/**
	 *
	 * @param connection
	 * @param prop
	 * @throws DataException
	 */
	public void updateConnector(Connection connection, ConnectorProp prop)
		throws DataException
	{
		String msgPrefix = "SQLServerDataConnector::updateConnector() - ";

		// The cast throws ClassCastException for any other ConnectorProp subtype, before the
		// connection is set or any statement is prepared.
		SQLServerConnectorProp cProp = (SQLServerConnectorProp)prop;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			 PreparedStatement statement = this.getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			 // Indexes 1 to 12 fill the SET list in order; moving a column in UPDATE_CONNECTOR
			 // means renumbering these calls.
			 statement.setString(1, cProp.getConnectionPool());
			 statement.setString(2, cProp.getMaximum());
			 statement.setString(3, cProp.getMinimum());
			 statement.setString(4, cProp.getExceedCapacity());
			 statement.setString(5, cProp.getEntryClass());
			 statement.setString(6, cProp.getName());
			 statement.setString(7, cProp.getUserId());
			 statement.setString(8, cProp.getPassword());
			 statement.setString(9, cProp.getDriverClass());
			 statement.setString(10, cProp.getUrl());
			 statement.setString(11, cProp.getSelectTimeout());
			 statement.setString(12, cProp.getSqlTimeout());
			 // Adapter id binds last here, unlike insertConnector where it binds first.
			 statement.setString(13, cProp.getAdapterId());

			 this.executeUpdate(statement);
			 statement.close();
		}
		catch (SQLException de)
		{
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 *
	 * @param connection
	 * @param prop
	 * @throws DataException
	 */
	public void insertConnector(Connection connection, ConnectorProp prop)
		throws DataException
	{
		String msgPrefix = "SQLServerDataConnector::insertConnector() - ";

		SQLServerConnectorProp cProp = (SQLServerConnectorProp)prop;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			PreparedStatement statement = this.getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			// The same thirteen values as the update, but adapter id sits at index 1 to match the
			// INSERT column list.
			statement.setString(1, cProp.getAdapterId());
			statement.setString(2, cProp.getConnectionPool());
			statement.setString(3, cProp.getMaximum());
			statement.setString(4, cProp.getMinimum());
			statement.setString(5, cProp.getExceedCapacity());
			statement.setString(6, cProp.getEntryClass());
			statement.setString(7, cProp.getName());
			statement.setString(8, cProp.getUserId());
			statement.setString(9, cProp.getPassword());
			statement.setString(10, cProp.getDriverClass());
			statement.setString(11, cProp.getUrl());
			statement.setString(12, cProp.getSelectTimeout());
			statement.setString(13, cProp.getSqlTimeout());

			this.executeInsert(statement);
			statement.close();
		}
		catch (SQLException de)
		{
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 *
	 * @param connection
	 * @param adapterId
	 * @return
	 * @throws DataException
	 */
	public ConnectorProp selectConnectorByAdapterId(Connection connection, String adapterId)
		throws DataException
	{
		// Returned with no setter called when no row matches the adapter id.
		SQLServerConnectorProp prop = new SQLServerConnectorProp();

		String msgPrefix = "SQLServerDataConnector::selectConnectorByAdapterId() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			PreparedStatement statement =
				this.getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);

			statement.setString(1, adapterId);
			this.executeSelect(statement);

			ResultSet rs = (ResultSet)statement.getResultSet();

			// Several rows with the same adapter id overwrite each other field by field, and the
			// last row read wins.
			while (rs.next())
			{
				prop.setAdapterId(rs.getString(ADAPTER_ID));
                prop.setUrl(rs.getString(URL));

                // The URL column is read again here so host and port can be derived from it.
                String url = rs.getString(URL);
                // An empty or null URL sets both derived fields to null; the null test comes
                // second, but "".equals(null) is false, so a null URL still reaches it without
                // error.
                if("".equals(url) || url == null) {
                    prop.setIpAddress(null);
                    prop.setPort(null);
                } else {
                    // host starts after the 27-character JDBC prefix and ends at the next ':' or
                    // ';'; the port runs from that ':' to the first ';' or the end, and is empty
                    // when the URL names none
                    String hostAndPort = url.substring(27).split(";")[0];
                    int number = hostAndPort.indexOf(":");
                    String ipAddress = number == -1 ? hostAndPort : hostAndPort.substring(0, number);
                    // Example: "jdbc:microsoft:sqlserver://dbhost:1433;DatabaseName=cm" gives
                    // host "dbhost" and port "1433". The URL must be at least 27 characters long.
                    prop.setIpAddress(ipAddress);
                    // With no ':' the port is the empty string rather than null, so callers see ""
                    // for a URL without a port but null when the URL itself is missing or empty.
                    String port = number == -1 ? "" : hostAndPort.substring(number + 1);
                    prop.setPort(port);
                }

                // The remaining columns are copied straight across with no checks or conversion.
                prop.setConnectionPool(rs.getString(CONNECTION_POOL));
                prop.setDriverClass(rs.getString(DRIVER_CLASS));
                prop.setEntryClass(rs.getString(ENTRY_CLASS));
                prop.setExceedCapacity(rs.getString(EXCEED_CAPACITY));
                prop.setMaximum(rs.getString(MAXIMUM));
                prop.setMinimum(rs.getString(MINIMUM));
				prop.setName(rs.getString(NAME));
                prop.setPassword(rs.getString(PASSWORD));
                prop.setSelectTimeout(rs.getString(SELECT_TIMEOUT));
                prop.setSqlTimeout(rs.getString(SQL_TIMEOUT));
				prop.setUserId(rs.getString(USER_ID));
			}

			rs.close();
			statement.close();
		}
		catch (SQLException de)
		{
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");

		return prop;
	}

	/**
	 *
	 * @return
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}
}
