package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.SocketConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes SOCKET_CONNECTOR rows keyed by ADAPTER_ID. Every setting is stored and read
 * back as a string, and SQLException handling matches the other connectors: rollback() first, then
 * throwException().
 */
public class SocketDataConnector extends AbstractCMDataConnector {
	private static final String ADAPTER_ID = "ADAPTER_ID"; //$NON-NLS-1$
	private static final String USE_CHARACTER_HEADER = "USE_CHARACTER_HEADER"; //$NON-NLS-1$
	private static final String MESSAGE_LENGTH_SIZE = "MESSAGE_LENGTH_SIZE"; //$NON-NLS-1$
	private static final String CLOSE_CONNECTION = "CLOSE_CONNECTION"; //$NON-NLS-1$
	private static final String TIMEOUT = "TIMEOUT"; //$NON-NLS-1$
	private static final String HOST_NAME = "HOST_NAME"; //$NON-NLS-1$
	private static final String PORT_NUM = "PORT_NUM"; //$NON-NLS-1$
	private static final String WITH_DELIMITER = "WITH_DELIMITER"; //$NON-NLS-1$
	
	private static final String TABLE_NAME = "SOCKET_CONNECTOR"; //$NON-NLS-1$
	
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM "+TABLE_NAME+" WHERE ADAPTER_ID=?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * The column order fixes the bind indexes in insertConnector, from ADAPTER_ID at 1 to
	 * WITH_DELIMITER at 8.
	 */
	private static final String INSERT_CONNECTOR = "INSERT INTO "+TABLE_NAME+" ("+ADAPTER_ID+","+USE_CHARACTER_HEADER+","+MESSAGE_LENGTH_SIZE+","+CLOSE_CONNECTION+","+TIMEOUT+","+HOST_NAME+","+PORT_NUM+","+WITH_DELIMITER+")"+" VALUES (?,?,?,?,?,?,?,?)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * ADAPTER_ID comes last as the WHERE placeholder, index 8. The seven data columns take indexes
	 * 1 to 7 in this SET order.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE "+TABLE_NAME+" SET "+USE_CHARACTER_HEADER+"=?,"+MESSAGE_LENGTH_SIZE+"=?,"+CLOSE_CONNECTION+"=?,"+TIMEOUT+"=?,"+HOST_NAME+"=?,"+PORT_NUM+"=?,"+WITH_DELIMITER+"=?"+" WHERE "+ADAPTER_ID+"=?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/**
	 * The method to update the socket adapter configuration.
	 * @param conn The database connection
	 * @param connectorProp The socket adapter configuration stored in a ConnectorProp object.
	 * @throws DataException
	 */
	public void updateConnector(Connection conn, ConnectorProp connectorProp) throws DataException {
		String className = "SocketDataConnector"; //$NON-NLS-1$
		String methodName = "updateConnector"; //$NON-NLS-1$
		// Callers must pass a SocketConnectorProp. Any other ConnectorProp fails this cast with
		// ClassCastException before anything is logged or sent to the database.
		SocketConnectorProp socketConnectorProp = (SocketConnectorProp) connectorProp;
		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR); 

			ps.setString(1, socketConnectorProp.getUseCharacterHeader());
			ps.setString(2, socketConnectorProp.getMessageLengthSize());
			ps.setString(3, socketConnectorProp.getCloseConnection());
			// Timeout and port are bound as the strings the prop returns, so no numeric conversion
			// happens here.
			ps.setString(4, socketConnectorProp.getTimeout());
			ps.setString(5, socketConnectorProp.getHostName());
			ps.setString(6, socketConnectorProp.getPortNum());
			ps.setString(7, socketConnectorProp.getWithDelimiter());

			// An adapter id that matches no row makes the UPDATE change nothing.
			ps.setString(8, socketConnectorProp.getAdapterId());
			
			executeUpdate(ps);
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The method to insert the socket adapter configuration into database.
	 * @param conn The database connection
	 * @param connectorProp The socket adapter configuration stored in a ConnectorProp object.
	 * @throws DataException
	 */
	public void insertConnector(Connection conn, ConnectorProp connectorProp) throws DataException {
		String className = "SocketDataConnector"; //$NON-NLS-1$
		String methodName = "insertConnector"; //$NON-NLS-1$
		// The same cast precondition applies as in updateConnector.
		SocketConnectorProp socketConnectorProp = (SocketConnectorProp) connectorProp;
		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(INSERT_CONNECTOR); 

			ps.setString(1, socketConnectorProp.getAdapterId());
			ps.setString(2, socketConnectorProp.getUseCharacterHeader());
			ps.setString(3, socketConnectorProp.getMessageLengthSize());
			ps.setString(4, socketConnectorProp.getCloseConnection());
			ps.setString(5, socketConnectorProp.getTimeout());
			ps.setString(6, socketConnectorProp.getHostName());
			ps.setString(7, socketConnectorProp.getPortNum());
			ps.setString(8, socketConnectorProp.getWithDelimiter());
			
			executeInsert(ps);
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The method to select the socket adapter configuration from database.
	 * @param conn The database connection
	 * @param adapterId The identifier of the deployed adapter.
	 * @return The socket adapter configuration stored in a ConnectorProp object.
	 * @throws DataException
	 */
	public ConnectorProp selectConnectorByAdapterId(Connection conn, String adapterId) throws DataException {
		String className = "SocketDataConnector"; //$NON-NLS-1$
		String methodName = "selectConnectorByAdapterId"; //$NON-NLS-1$
        // When no row matches, the caller receives this object as the constructor left it, not
        // null.
        SocketConnectorProp connectorProp = new SocketConnectorProp();
		
		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	
		setDatabaseConnection(conn);
		
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);

			ps.setString(1, adapterId); 
			
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();

			// If several rows share the adapter id, each overwrites the same object and the last
			// row read wins.
			while (rs.next()) {
				connectorProp.setAdapterId(rs.getString(ADAPTER_ID));
				connectorProp.setCloseConnection(rs.getString(CLOSE_CONNECTION));
				connectorProp.setHostName(rs.getString(HOST_NAME));
				connectorProp.setMessageLengthSize(rs.getString(MESSAGE_LENGTH_SIZE));
				connectorProp.setPortNum(rs.getString(PORT_NUM));
				connectorProp.setTimeout(rs.getString(TIMEOUT));
				connectorProp.setUseCharacterHeader(rs.getString(USE_CHARACTER_HEADER));
				connectorProp.setWithDelimiter(rs.getString(WITH_DELIMITER));
			}
			
			rs.close();
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return connectorProp;
	}

	/**
	 * Returns SOCKET_CONNECTOR, the table that every statement in this class uses.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

}
