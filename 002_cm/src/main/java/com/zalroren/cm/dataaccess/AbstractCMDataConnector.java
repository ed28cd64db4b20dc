/*
 * Base for connector-configuration tables keyed by adapter id. Subclasses give the table name and
 * the select, insert and update that run on a caller's connection. This class adds a delete by
 * adapter id, plus insert and select overloads that open, use and release their own connection.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;

public abstract class AbstractCMDataConnector extends CMDataConnector {
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String DELETE_CONNECTOR_BY_ADAPTER_ID_BEGIN = "DELETE FROM ";
	private static final String DELETE_CONNECTOR_BY_ADAPTER_ID_END = " WHERE ADAPTER_ID=?";

	public abstract String getTableName();

	public abstract ConnectorProp selectConnectorByAdapterId(Connection connection, String adapterId) throws DataException;

	public abstract void insertConnector(Connection connection, ConnectorProp prop) throws DataException;

	public abstract void updateConnector(Connection connection, ConnectorProp prop) throws DataException;

	/**
	 *  删除所有属于这个适配器的连接
	 */
	public void deleteConnector(Connection connection, String adapterId) throws DataException {
		String msgPrefix = "AbstractCMDataConnector::deleteConnector() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		setDatabaseConnection(connection);
		try {
			// With a subclass table such as CORBA_CONNECTOR this builds DELETE FROM
			// CORBA_CONNECTOR WHERE ADAPTER_ID=?, removing every row for that adapter.
			String SQL = DELETE_CONNECTOR_BY_ADAPTER_ID_BEGIN + getTableName() + DELETE_CONNECTOR_BY_ADAPTER_ID_END;
			PreparedStatement statement = getDatabaseConnection().prepareStatement(SQL);
			statement.setString(1, adapterId);
			executeDelete(statement);
			statement.close();
			// Commits the caller's connection here, so any earlier uncommitted work on it is
			// committed along with the delete.
			commit();
		} catch (java.sql.SQLException de) {
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");

	}

	public void insertConnector(ConnectorProp cProp) throws DataException {
		try {
			// createConnection stores the connection on this instance, so getDatabaseConnection
			// hands it to the subclass insert, and the commit below covers that insert as one
			// unit.
			createConnection();
			insertConnector(getDatabaseConnection(), cProp);
			commit();
		} catch (DataException ex) {
			rollback();
			throw ex;
		} finally {
			releaseConnection();
		}
	}

	/**
	 * 根据Adapter的ID取得这个适配器所对的连接
	 */
	public ConnectorProp selectConnectorByAdapterId(String adapterId) throws DataException {
		ConnectorProp prop = null;
		try {
			// A plain read with no commit; the finally releases the connection even when the
			// select throws.
			prop = selectConnectorByAdapterId(createConnection(), adapterId);
		} finally {
			releaseConnection();
		}
		return prop;
	}
}
