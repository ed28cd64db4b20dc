/*
 * Persists FTP connection settings, namely host name, port, user id and password, for an adapter
 * in the FTP_CONNECTOR table, keyed by ADAPTER_ID. Each public method hands the caller's
 * Connection to the inherited setDatabaseConnection before preparing a statement from
 * getDatabaseConnection. Every value, including the port, is bound and read as a string. A
 * SQLException leads to the inherited rollback and then throwException. The lookup returns a new
 * FtpConnectorProp filled from the matching row.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.FtpConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FtpDataConnector extends AbstractCMDataConnector {

	/**
	 * Column labels used to read values by name from the result set; the SQL strings below repeat
	 * the same names literally.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";

	private static final String HOST_NAME = "HOST_NAME";

	private static final String PORT_NUM = "PORT_NUM";

	private static final String USER_ID = "USER_ID";

	private static final String PASSWORD = "PASSWORD";

	private static final String TABLE_NAME = "FTP_CONNECTOR";

	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM "
			+ TABLE_NAME + " WHERE ADAPTER_ID=?";

	private static final String INSERT_CONNECTOR = "INSERT INTO "
			+ TABLE_NAME
			+ " (ADAPTER_ID,HOST_NAME,PORT_NUM,"
			+ "USER_ID,PASSWORD) VALUES (?,?,?,?,?)";

	/**
	 * ADAPTER_ID is the WHERE key and is bound last, as parameter 5, whereas the insert binds it
	 * first as parameter 1.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME
			+ " SET " + "HOST_NAME=?," + "PORT_NUM=?," + "USER_ID=?,"
			+ "PASSWORD=?" + " WHERE ADAPTER_ID=?";

	public void updateConnector(Connection conn, ConnectorProp connProp)
			throws DataException {

		String msgPrefix = "FtpDataConnector::updateConnector() - ";
		// The argument must be an FtpConnectorProp; any other subtype raises ClassCastException
		// here.
		FtpConnectorProp cProp = (FtpConnectorProp) connProp;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(UPDATE_CONNECTOR);

			stmt.setString(1, cProp.getHostName());
			// The port is bound as a string, so this side does no numeric parsing or range check
			// on it.
			stmt.setString(2, cProp.getPortNum());
			stmt.setString(3, cProp.getUserId());
			stmt.setString(4, cProp.getPassword());
			stmt.setString(5, cProp.getAdapterId());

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

		String msgPrefix = "FtpDataConnector::insertConnector() - ";
		FtpConnectorProp cProp = (FtpConnectorProp) connProp;

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(INSERT_CONNECTOR);

			stmt.setString(1, cProp.getAdapterId());
			stmt.setString(2, cProp.getHostName());
			stmt.setString(3, cProp.getPortNum());
			stmt.setString(4, cProp.getUserId());
			stmt.setString(5, cProp.getPassword());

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

		// Created before querying, so an unknown adapter id yields this unfilled object, not null.
		FtpConnectorProp cProp = new FtpConnectorProp();

		String msgPrefix = "FtpDataConnector::selectConnectorByAdapterId() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(conn);

		try {
			PreparedStatement stmt = getDatabaseConnection()
					.prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);

			stmt.setString(1, adapterId);

			executeSelect(stmt);

			ResultSet rs = stmt.getResultSet();

			// Each row overwrites the previous values, so if duplicate adapter ids exist, the last
			// row read is what gets returned.
			while (rs.next()) {
				cProp.setAdapterId(rs.getString(ADAPTER_ID));
				cProp.setHostName(rs.getString(HOST_NAME));
				cProp.setPortNum(rs.getString(PORT_NUM));
				cProp.setUserId(rs.getString(USER_ID));
				cProp.setPassword(rs.getString(PASSWORD));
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
	 * Reports the table that the three statements above are built on.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

} // end of FtpDataConnector
