/*
 * Reads and writes one row of socket transport settings in the SOCKET_CONFIGURATION table, keyed
 * by the ADAPTER_ID column, on a Connection the caller passes in. Each public method hands that
 * connection to the inherited setDatabaseConnection, prepares one of the three SQL constants,
 * binds every value as a string and runs it through the inherited executeInsert, executeSelect or
 * executeUpdate helper. No method here commits; on an SQLException each one calls rollback() and
 * then throwException with the cause. The column names and parameter positions in the SQL
 * constants must stay in step with the getters and setters of SocketProp.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.SocketProp;
import com.zalroren.cm.base.TransportProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SocketTransportDataConnector extends AbstractTransportDataConnector {
	/**
	 * Holds the column name ADAPTER_ID; only the select path uses it, to read the row's id, while
	 * the insert and update SQL spell the column out directly.
	 */
	private static final String ID = "ADAPTER_ID";
	private static final String ENABLE_TRACING = "ENABLE_TRACING";
	private static final String USES_CHARACTER_HEADER = "USES_CHARACTER_HEADER";
	private static final String CLOSE_CONNECTION_AFTER_REQUEST = "CLOSE_CONNECTION_AFTER_REQUEST";
	private static final String ANNOUNCE_CLIENT_CONNECTIONS = "ANNOUNCE_CLIENT_CONNECTIONS";
	private static final String SYN_TRANACT_PORT = "SYN_TRANACT_PORT";
	private static final String SYN_PRIORITY = "SYN_PRIORITY";
	private static final String ASYN_TRANACT_PORT = "ASYN_TRANACT_PORT";
	private static final String ASYN_PRIORITY = "ASYN_PRIORITY";
	private static final String SHUTDOWN_NAME = "SHUTDOWN_NAME";
	private static final String PKEY = "PKEY";
	private static final String TABLE_NAME = "SOCKET_CONFIGURATION";
	/**
	 * The reader looks up each column by name rather than by position, so the star list does not
	 * tie the mapping to the table's column order.
	 */
	private static final String SELECT_SOCKET_CONFIGURATION_BY_ADPT_ID = "SELECT * FROM "
			+ TABLE_NAME + " WHERE ADAPTER_ID=?";
	/**
	 * ADAPTER_ID sits in the WHERE clause, so it is the 11th and last parameter; the ten SET
	 * columns take positions 1 to 10 in the order written here.
	 */
	private static final String UPDATE_SOCKET_CONFIGURATION_BY_ADPT_ID = "UPDATE "
			+ TABLE_NAME + " SET ENABLE_TRACING=?,"
			+ "USES_CHARACTER_HEADER=?,"
			+ "CLOSE_CONNECTION_AFTER_REQUEST=?,"
			+ "ANNOUNCE_CLIENT_CONNECTIONS=?,"
			+ "SYN_TRANACT_PORT=?,"
			+ "SYN_PRIORITY=?,"
			+ "ASYN_TRANACT_PORT=?,"
			+ "ASYN_PRIORITY=?,"
			+ "SHUTDOWN_NAME=?,"
			+ "PKEY=?"
			+ " WHERE ADAPTER_ID=?";
	/**
	 * The eleven placeholders follow the column list with ADAPTER_ID first; insertTransportInfo
	 * binds them in exactly this order, so adding a column means changing both together.
	 */
	private static final String INSERT_SOCKET_CONFIGURATION = "INSERT INTO "
			+ TABLE_NAME
			+ " (ADAPTER_ID,ENABLE_TRACING,USES_CHARACTER_HEADER,CLOSE_CONNECTION_AFTER_REQUEST,ANNOUNCE_CLIENT_CONNECTIONS,SYN_TRANACT_PORT,SYN_PRIORITY,ASYN_TRANACT_PORT,ASYN_PRIORITY,SHUTDOWN_NAME,PKEY) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * <p>
	 * Constructor for SocketTransportDataConnector.
	 * </p>
	 */
	public SocketTransportDataConnector() {
		super();
	}

	/**
	 * <p>
	 * This method returns the string to the table name.
	 * </p>
	 * 
	 * @see com.zalroren.cm.dataaccess.AbstractTransportDataConnector#getTableName()
	 * @return Returns a String.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * <p>
	 * This method insert a new SocketTransport information to a database.
	 * </p>
	 * 
	 * @see com.zalroren.cm.dataaccess.AbstractTransportDataConnector#insertTransportInfo(Connection,TransportProp)
	 * @exception DataException
	 */

	public void insertTransportInfo(Connection connection, TransportProp tprop)
			throws DataException {
		/**
		 *  Used for debugging
		 */
		String dbgStr = "SocketTransportDataConnector"
				+ "::"
				+ "insertTransportInfo()";
		// The cast runs before the try block, so a TransportProp that is not a SocketProp raises
		// ClassCastException before the START trace, and the SQLException handler never sees it.
		SocketProp prop = (SocketProp) tprop;
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		// The caller's connection is stored on the superclass and read back through
		// getDatabaseConnection(); this method does not commit it or close it.
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(
					INSERT_SOCKET_CONFIGURATION);
			ps.setString(1, prop.getId());
			ps.setString(2, prop.getEnableTracing());
			ps.setString(3, prop.getUsesCharacterHeader());
			ps.setString(4, prop.getCloseConnectionAfterRequest());
			ps.setString(5, prop.getAnnounceClientConnections());
			// Port and priority values are bound as strings, exactly as SocketProp returns them,
			// with no numeric conversion here.
			ps.setString(6, prop.getSynTransactionPort());
			ps.setString(7, prop.getSynPriority());
			ps.setString(8, prop.getAsynTransactionPort());
			ps.setString(9, prop.getAsynPriority());
			ps.setString(10, prop.getShutdownName());
			ps.setString(11, prop.getPkey());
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
	 * <p>
	 * This method select specific SocketTransport information from a database
	 * by id.
	 * </p>
	 * 
	 * @see com.zalroren.cm.dataaccess.AbstractTransportDataConnector#selectTransportById(Connection,String)
	 * @exception DataException
	 */
	public TransportProp selectTransportById(Connection connection, String id)
			throws DataException {
		// A fresh SocketProp is built before the query, so when no row matches, the caller gets
		// this unfilled object back rather than null.
		SocketProp prop = new SocketProp();
		/**
		 *  Used for debugging
		 */
		String dbgStr = "SocketTransportDataConnector"
				+ "::"
				+ "selectTransportById()";
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(
					SELECT_SOCKET_CONFIGURATION_BY_ADPT_ID);
			ps.setString(1, id);
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			// Every matching row overwrites all fields, so if several rows share one ADAPTER_ID
			// the last row the driver returns wins; zero rows leaves the object untouched.
			while (rs.next()) {
				prop.setId(rs.getString(ID));
				prop.setEnableTracing(rs.getString(ENABLE_TRACING));
				prop.setUsesCharacterHeader(rs.getString(USES_CHARACTER_HEADER));
				prop.setCloseConnectionAfterRequest(rs
						.getString(CLOSE_CONNECTION_AFTER_REQUEST));
				prop.setAnnounceClientConnections(rs
						.getString(ANNOUNCE_CLIENT_CONNECTIONS));
				prop.setSynTransactionPort(rs.getString(SYN_TRANACT_PORT));
				prop.setSynPriority(rs.getString(SYN_PRIORITY));
				prop.setAsynTransactionPort(rs.getString(ASYN_TRANACT_PORT));
				prop.setAsynPriority(rs.getString(ASYN_PRIORITY));
				prop.setShutdownName(rs.getString(SHUTDOWN_NAME));
				prop.setPkey(rs.getString(PKEY));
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
	 * <p>
	 * This method update a specific SocketTransport information to a database.
	 * </p>
	 * 
	 * @see com.zalroren.cm.dataaccess.AbstractTransportDataConnector#updateTransportInfo(Connection,TransportProp)
	 * @exception DataException
	 */
	public void updateTransportInfo(Connection connection, TransportProp tprop)
			throws DataException {
		/**
		 *  Used for debugging
		 */
		String dbgStr = "SocketTransportDataConnector"
				+ "::"
				+ "updateTransportInfo()";
		SocketProp prop = (SocketProp) tprop;
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(
					UPDATE_SOCKET_CONFIGURATION_BY_ADPT_ID);
			ps.setString(1, prop.getEnableTracing());
			ps.setString(2, prop.getUsesCharacterHeader());
			ps.setString(3, prop.getCloseConnectionAfterRequest());
			ps.setString(4, prop.getAnnounceClientConnections());
			ps.setString(5, prop.getSynTransactionPort());
			ps.setString(6, prop.getSynPriority());
			ps.setString(7, prop.getAsynTransactionPort());
			ps.setString(8, prop.getAsynPriority());
			ps.setString(9, prop.getShutdownName());
			ps.setString(10, prop.getPkey());
			// The id is bound last because it feeds the WHERE clause; an id that matches no row
			// updates nothing, and this method does not read the update count itself.
			ps.setString(11, prop.getId());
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
}
