/*
 * Stores and loads the Telnet connection settings for one adapter in the TELNET_CONNECTOR table,
 * one row per ADAPTER_ID, using a Connection the caller supplies. Insert, update and select each
 * set that connection on the superclass, prepare their SQL constant, bind or read eleven string
 * values through TelnetConnectorProp, and run the statement through the inherited execute helpers.
 * None of them commits; an SQLException leads to rollback() followed by throwException.
 * getTableName reports the table these statements target.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.TelnetConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TelnetDataConnector extends AbstractCMDataConnector {
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String HOST = "HOST";
	private static final String PORT = "PORT";
	private static final String ENCODING = "ENCODING";
	private static final String USER_ID = "USER_ID";
	private static final String PASSWORD = "PASSWORD";
	private static final String LOGIN_PROMPT = "LOGIN_PROMPT";
	private static final String PASSWORD_PROMPT = "PASSWORD_PROMPT";
	private static final String PROMPT = "PROMPT";
	private static final String TIMEOUT = "TIMEOUT";
	private static final String BUFFERSIZE = "BUFFERSIZE";
	private static final String TABLE_NAME = "TELNET_CONNECTOR";
	/**
	 * Built from the ADAPTER_ID constant, so the WHERE clause and the column read back in
	 * selectConnectorByAdapterId name the same column.
	 */
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM "
			+ TABLE_NAME + " WHERE " + ADAPTER_ID + "=?";
	private static final String INSERT_CONNECTOR = "INSERT INTO "
			+ TABLE_NAME
			+ " (ADAPTER_ID,HOST,PORT,ENCODING,USER_ID,PASSWORD,LOGIN_PROMPT,"
			+ "PASSWORD_PROMPT,PROMPT,TIMEOUT,BUFFERSIZE) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The ten SET columns take parameters 1 to 10 and ADAPTER_ID in the WHERE clause takes 11;
	 * updateConnector binds them in that order.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE "
			+ TABLE_NAME
			+ " SET"
			+ " HOST=? ,PORT=? ,ENCODING=? ,USER_ID=? ,PASSWORD=? ,LOGIN_PROMPT=? ,"
			+ "PASSWORD_PROMPT=? ,PROMPT=? ,TIMEOUT=? ,BUFFERSIZE=? " + " WHERE "
			+ ADAPTER_ID + "=?";

	/**
	 * <p>
	 * Constructor for TelnetDataConnector.
	 * </p>
	 */
	public TelnetDataConnector() {
		super();
	}

	/**
	 * This method update a specific Telnet connector information to the
	 * database.
	 * 
	 * @see AbstractCMDataConnector#updateConnector(Connection, ConnectorProp)
	 */
	public void updateConnector(Connection connection, ConnectorProp prop)
			throws DataException {
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TelnetDataConnector"
				+ "::"
				+ "updateConnector()";
		TelnetConnectorProp pro = null;
		// A ConnectorProp of any other subtype fails this cast with ClassCastException before the
		// try block, so no rollback runs for it.
		pro = (TelnetConnectorProp) prop;
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// The HOST and PORT columns are filled from getHostName and getPortNumber; the port is
			// stored as the string the prop holds.
			ps.setString(1, pro.getHostName());
			ps.setString(2, pro.getPortNumber());
			ps.setString(3, pro.getEncoding());
			ps.setString(4, pro.getUserId());
			ps.setString(5, pro.getPassword());
			ps.setString(6, pro.getLoginPrompt());
			ps.setString(7, pro.getPasswordPrompt());
			ps.setString(8, pro.getPrompt());
			ps.setString(9, pro.getTimeOut());
			ps.setString(10, pro.getBufferSize());
			// The adapter id is bound last to match the WHERE clause; if no row has that id the
			// statement changes nothing.
			ps.setString(11, pro.getAdapterId());
			executeUpdate(ps);
			ps.close();
		} catch (SQLException de) {
			/**
			 *  Rollback the database transaction
			 */
			rollback();
			/**
			 *  Throw an DataException
			 */
			throwException(de);
		}
		printDebugDetailInfo(dbgStr + " - " + "------------END");
	}

	/**
	 * This method insert a specific Telnet connector information to the
	 * database.
	 * 
	 * @see AbstractCMDataConnector#insertConnector(Connection, ConnectorProp)
	 */
	public void insertConnector(Connection connection, ConnectorProp prop)
			throws DataException {
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TelnetDataConnector"
				+ "::"
				+ "insertConnector()";
		TelnetConnectorProp pro = null;
		pro = (TelnetConnectorProp) prop;
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			// Parameter order follows the column list of INSERT_CONNECTOR, starting with
			// ADAPTER_ID; since every value is a string, swapping two setString calls would store
			// values in the wrong columns without any type error.
			ps.setString(1, pro.getAdapterId());
			ps.setString(2, pro.getHostName());
			ps.setString(3, pro.getPortNumber());
			ps.setString(4, pro.getEncoding());
			ps.setString(5, pro.getUserId());
			ps.setString(6, pro.getPassword());
			ps.setString(7, pro.getLoginPrompt());
			ps.setString(8, pro.getPasswordPrompt());
			ps.setString(9, pro.getPrompt());
			ps.setString(10, pro.getTimeOut());
			ps.setString(11, pro.getBufferSize());
			executeInsert(ps);
			ps.close();
		} catch (SQLException de) {
			/**
			 *  Rollback the database transaction
			 */
			rollback();
			/**
			 *  Throw an DataException
			 */
			throwException(de);
		}
		printDebugDetailInfo(dbgStr + " - " + "------------END");
	}

	/**
	 * This method select a specific Telnet connector information from the
	 * database by adapter id.
	 * 
	 * @see AbstractCMDataConnector#selectConnectorByAdapterId(Connection,
	 *      String)
	 */
	public ConnectorProp selectConnectorByAdapterId(Connection connection,
			String id) throws DataException {
		// Created before the query, so a missing adapter id yields an unfilled TelnetConnectorProp
		// rather than null.
		TelnetConnectorProp prop = new TelnetConnectorProp();
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TelnetDataConnector"
				+ "::"
				+ "selectConnectorByAdapterId()";
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(
					SELECT_CONNECTOR_BY_ADAPTER_ID);
			ps.setString(1, id);
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			// Each row overwrites every field, so with duplicate ADAPTER_ID rows the last one read
			// is returned.
			while (rs.next()) {
				prop.setAdapterId(rs.getString(ADAPTER_ID));
				prop.setHostName(rs.getString(HOST));
				prop.setPortNumber(rs.getString(PORT));
				prop.setEncoding(rs.getString(ENCODING));
				prop.setUserId(rs.getString(USER_ID));
				prop.setPassword(rs.getString(PASSWORD));
				prop.setLoginPrompt(rs.getString(LOGIN_PROMPT));
				prop.setPasswordPrompt(rs.getString(PASSWORD_PROMPT));
				prop.setPrompt(rs.getString(PROMPT));
				prop.setTimeOut(rs.getString(TIMEOUT));
				prop.setBufferSize(rs.getString(BUFFERSIZE));
			}
			rs.close();
			ps.close();
		} catch (SQLException de) {
			/**
			 *  Rollback the database transaction
			 */
			rollback();
			/**
			 *  Throw an DataException
			 */
			throwException(de);
		}
		printDebugDetailInfo(dbgStr + " - " + "------------END");
		return prop;
	}

	/**
	 * This method returns the table name. In this case, the table name is
	 * "TELNET_CONNECTOR".
	 * 
	 * @see AbstractCMDataConnector#getTableName()
	 * @return Returns the table name.
	 */
	public String getTableName() {
		// Returns the same TELNET_CONNECTOR constant that every SQL string in this class is built
		// from.
		return TABLE_NAME;
	}
}
