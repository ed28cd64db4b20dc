/*
 * Stores and loads an adapter's EJB connector settings, its context factory and URL, in the
 * EJB_CONNECTOR table keyed by ADAPTER_ID. Each method passes the caller's Connection to the
 * inherited setDatabaseConnection before preparing a statement from getDatabaseConnection. On
 * SQLException it calls rollback and then throwException. The lookup returns a new
 * EJBConnectorProp filled from the matching row.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.EJBConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data access for the EJB_CONNECTOR table.
 */
public class EJBDataConnector extends AbstractCMDataConnector {

	private static final String ADAPTER_ID = "ADAPTER_ID";

	private static final String URL = "URL";

	private static final String CONTEXT_FACTORY = "CONTEXT_FACTORY";

	private static final String TABLE_NAME = "EJB_CONNECTOR";

	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM "
			+ TABLE_NAME + " WHERE ADAPTER_ID=?";

	private static final String INSERT_CONNECTOR = "INSERT INTO "
			+ TABLE_NAME
			+ " (ADAPTER_ID,CONTEXT_FACTORY,URL) "
			+ "VALUES (?,?,?)";

	/**
	 * The key is bound last, as parameter 3, after the two SET values, whereas the insert binds it
	 * first.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME
			+ " SET " + "CONTEXT_FACTORY=?," + "URL=?" + " WHERE ADAPTER_ID=?";

	public void updateConnector(Connection conn, ConnectorProp connProp)
			throws DataException {

		String msgPrefix = "EJBDataConnector::updateConnector() - ";

		// The caller must pass an EJBConnectorProp; any other subtype raises ClassCastException
		// here.
		EJBConnectorProp cProp = (EJBConnectorProp) connProp;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(UPDATE_CONNECTOR);

			stmt.setString(1, cProp.getContextFactory());
			stmt.setString(2, cProp.getUrl());
			stmt.setString(3, cProp.getAdapterId());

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

		String msgPrefix = "EJBDataConnector::insertConnector() - ";

		EJBConnectorProp cProp = (EJBConnectorProp) connProp;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(INSERT_CONNECTOR);

			stmt.setString(1, cProp.getAdapterId());
			stmt.setString(2, cProp.getContextFactory());
			stmt.setString(3, cProp.getUrl());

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

		// Built up front, so an adapter id with no row yields an object this method has not
		// filled, instead of null.
		EJBConnectorProp cProp = new EJBConnectorProp();

		String msgPrefix = "EJBDataConnector::selectConnectorByAdapterId() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);

			stmt.setString(1, adapterId);

			executeSelect(stmt);

			ResultSet rs = stmt.getResultSet();

			// Later rows overwrite earlier ones, so if duplicate adapter ids exist, the last row
			// read is returned.
			while (rs.next()) {
				cProp.setAdapterId(rs.getString(ADAPTER_ID));
				cProp.setUrl(rs.getString(URL));
				cProp.setContextFactory(rs.getString(CONTEXT_FACTORY));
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
	 * Reports the table named in the three statements above.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

} // end of EJBDataConnector
