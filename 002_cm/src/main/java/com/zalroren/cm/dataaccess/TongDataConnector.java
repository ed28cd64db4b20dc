package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.TongConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes one TONG_CONNECTOR row per adapter on the caller's connection, without
 * committing or closing it.
 */
public class TongDataConnector extends AbstractCMDataConnector {
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String FILE_DIR = "FILE_DIR";
	private static final String TIME_OUT = "TIME_OUT";
	private static final String SELF_NAME = "SELF_NAME";
	private static final String TABLE_NAME = "TONG_CONNECTOR";
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM "
			+ TABLE_NAME + " WHERE " + ADAPTER_ID + "=?";
	/**
	 * There are four placeholders in column-list order, with ADAPTER_ID first.
	 */
	private static final String INSERT_CONNECTOR = "INSERT INTO "
			+ TABLE_NAME + " (ADAPTER_ID,FILE_DIR,TIME_OUT,SELF_NAME) VALUES (?,?,?,?)";
	/**
	 * There are three SET placeholders, then ADAPTER_ID as placeholder 4.
	 */
	private static final String UPDATE_CONNECTOR = "UPDATE "
			+ TABLE_NAME
			+ " SET"
			+ " FILE_DIR=? ,TIME_OUT=? ,SELF_NAME=? WHERE " + ADAPTER_ID + "=?";
	/**
	 * <p>
	 * Constructor for TongDataConnector.
	 * </p>
	 */
	public TongDataConnector() {
		super();
	}

	/**
	 * This method update a specific Tong connector information to the
	 * database.
	 * 
	 * @see AbstractCMDataConnector#updateConnector(Connection, ConnectorProp)
	 */
	public void updateConnector(Connection connection, ConnectorProp prop)
			throws DataException {
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TongDataConnector"
				+ "::"
				+ "updateConnector()";
		TongConnectorProp pro = null;
		pro = (TongConnectorProp) prop;
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// The file path goes to the FILE_DIR column. The property name and column name differ,
			// so keep this pairing in step with the select below.
			ps.setString(1, pro.getFilePath());
            ps.setString(2, pro.getTimeout());
            ps.setString(3, pro.getSelfName());
			// The adapter id is the WHERE key and is bound last.
			ps.setString(4, pro.getAdapterId());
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
	 * This method insert a specific Tong connector information to the
	 * database.
	 * 
	 * @see AbstractCMDataConnector#insertConnector(Connection, ConnectorProp)
	 */
	public void insertConnector(Connection connection, ConnectorProp prop)
			throws DataException {
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TongDataConnector"
				+ "::"
				+ "insertConnector()";
		TongConnectorProp pro = null;
		pro = (TongConnectorProp) prop;
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		PreparedStatement ps = null;
		setDatabaseConnection(connection);
		try {
			ps = getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			ps.setString(1, pro.getAdapterId());
			ps.setString(2, pro.getFilePath());
            ps.setString(3, pro.getTimeout());
            ps.setString(4, pro.getSelfName());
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
	 * This method select a specific Tong connector information from the
	 * database by adapter id.
	 * 
	 * @see AbstractCMDataConnector#selectConnectorByAdapterId(Connection,
	 *      String)
	 */
	public ConnectorProp selectConnectorByAdapterId(Connection connection,
			String id) throws DataException {
		TongConnectorProp prop = new TongConnectorProp();
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TongDataConnector"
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
			// If no row matches, the empty TongConnectorProp is returned rather than null. If
			// several rows match, the last one read wins.
			while (rs.next()) {
				prop.setAdapterId(rs.getString(ADAPTER_ID));
				prop.setFilePath(rs.getString(FILE_DIR));
                prop.setTimeout(rs.getString(TIME_OUT));
                prop.setSelfName(rs.getString(SELF_NAME));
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
	 * "TONG_CONNECTOR".
	 * 
	 * @see AbstractCMDataConnector#getTableName()
	 * @return Returns the table name.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}
}
