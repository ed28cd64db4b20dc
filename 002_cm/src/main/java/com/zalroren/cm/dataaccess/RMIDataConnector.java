/*
 * Reads and writes rows of the RMI_CONNECTOR table, each holding a URL keyed by adapter id, and
 * maps them to and from RMIConnectorProp. Every public method first stores the caller's Connection
 * with setDatabaseConnection and then prepares its statement from getDatabaseConnection, so that
 * order must be kept. On SQLException each method calls rollback and then throwException, which
 * surfaces as the declared DataException. Insert and update take the general ConnectorProp and
 * cast it, so a prop of another subtype fails with ClassCastException before any SQL runs.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.RMIConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RMIDataConnector extends AbstractCMDataConnector
{
	/**
	 * Column names, used both in the SQL text and in the result-set reads, so renaming one keeps
	 * both in step.
	 */
	private static final String ADAPTER_ID     = "ADAPTER_ID";
	private static final String URL            = "URL";

	private static final String TABLE_NAME                   = "RMI_CONNECTOR";

	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID =
										"SELECT * FROM " + TABLE_NAME + " WHERE "
										+ ADAPTER_ID + "=?";

	private static final String INSERT_CONNECTOR =
										 "INSERT INTO " + TABLE_NAME + " (" + ADAPTER_ID + "," + URL + ") VALUES (?,?)";
	private static final String UPDATE_CONNECTOR =
										 "UPDATE " + TABLE_NAME + " SET " + URL + "=? WHERE " + ADAPTER_ID + "=?";

	/**
	 *
	 * @param connection
	 * @param prop
	 * @throws DataException
	 */
	public void updateConnector(Connection connection, ConnectorProp prop)
		throws DataException
	{
		String msgPrefix = "RMIDataConnector::updateConnector() - ";

		RMIConnectorProp cProp = (RMIConnectorProp)prop;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
            PreparedStatement statement = this.getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// Parameter order follows UPDATE_CONNECTOR: the new URL fills the SET clause at index
			// 1 and the adapter id the WHERE clause at index 2, the reverse of the insert.
			statement.setString(1, cProp.getUrl());
            statement.setString(2, cProp.getAdapterId());

			// An adapter id with no matching row updates nothing, and this method gives no sign of
			// that.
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
		String msgPrefix = "RMIDataConnector::insertConnector() - ";

		RMIConnectorProp cProp = (RMIConnectorProp)prop;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
            PreparedStatement statement = this.getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
            // Adapter id comes first here, matching the column list in INSERT_CONNECTOR.
            statement.setString(1, cProp.getAdapterId());
			statement.setString(2, cProp.getUrl());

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
		// Created before the query, so an adapter id with no row yields this prop with no setter
		// called rather than null.
		RMIConnectorProp prop = new RMIConnectorProp();

		String msgPrefix = "RMIDataConnector::selectConnectorByAdapterId() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			PreparedStatement statement = this.getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);
            statement.setString(1, adapterId);
			this.executeSelect(statement);
			ResultSet rs = (ResultSet)statement.getResultSet();

			// If several rows share the adapter id, each overwrites the previous one and the last
			// row read wins.
			while (rs.next())
			{
				prop.setAdapterId(rs.getString(ADAPTER_ID));
				prop.setUrl(rs.getString(URL));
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
