package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.QSessionPoolProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * This class holds all methods that handle for QSession Pool  including selecting data
 * from database in Adapter Server.
 * 
 */

public class QSessionPoolDataConnector extends CMDataConnector {
	/* Variables of database */
	private static final String PROXY_ID = "PROXY_ID";
	private static final String NAME = "NAME";
	private static final String Q_SEND_QNAME = "Q_SEND_QNAME";
	private static final String Q_RECEIVE_QNAME = "Q_RECEIVE_QNAME";
	private static final String Q_ERROR_QNAME = "Q_ERROR_QNAME";
	private static final String TARGET_CLIENT = "TARGET_CLIENT";
	private static final String Q_USE_CORREL_ID = "Q_USE_CORREL_ID";
	private static final String Q_USE_MESSAGE_ID = "Q_USE_MESSAGE_ID";
	private static final String Q_TIMEOUT = "Q_TIMEOUT";
	private static final String Q_SESSIONS = "Q_SESSIONS";
	private static final String Q_PROPERTIES = "Q_PROPERTIES";

	/* Table name */
	private static final String TABLE_NAME = "Q_SESSION_POOL_INFO";
	
	/* SQL statements */
	private static final String SELECT_Q_SESSION_POOL_BY_PROXY_ID = "SELECT * FROM " + TABLE_NAME + " WHERE " + PROXY_ID + "=?";
	private static final String SELECT_Q_SESSION_POOL_BY_NAME = "SELECT * FROM " + TABLE_NAME  + " WHERE " + NAME + "=?";
	/**
	 * Despite the constant's name, the WHERE matches PROXY_ID and NAME together. They are bound
	 * last, as parameters 10 and 11.
	 */
	private static final String UPDATE_Q_SESSION_POOL_BY_PROXY_ID = "UPDATE " + TABLE_NAME + " SET " + Q_SEND_QNAME + "=?,"
		+ Q_RECEIVE_QNAME + "=?," + Q_ERROR_QNAME + "=?," + TARGET_CLIENT + "=?," + Q_USE_CORREL_ID + "=?,"
		+ Q_USE_MESSAGE_ID + "=?," + Q_TIMEOUT + "=?," + Q_SESSIONS + "=?," + Q_PROPERTIES + "=?" + " WHERE " + PROXY_ID + "=? AND "
		+ NAME + "=?";
	private static final String INSERT_Q_SESSION_POOL = "INSERT INTO " + TABLE_NAME + " (" + PROXY_ID + "," + NAME + "," + Q_SEND_QNAME
		+ "," + Q_RECEIVE_QNAME + "," + Q_ERROR_QNAME + "," + TARGET_CLIENT + "," + Q_USE_CORREL_ID + "," + Q_USE_MESSAGE_ID
		+ "," + Q_TIMEOUT + "," + Q_SESSIONS + "," + Q_PROPERTIES + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	private static final String DELETE_Q_SESSION_POOL_BY_PROXY_ID= "DELETE FROM " + TABLE_NAME + " WHERE " + PROXY_ID + "=?";
	private static final String DELETE_Q_SESSION_POOL_BY_PROXY_ID_AND_NAME= "DELETE FROM " + TABLE_NAME + " WHERE " + PROXY_ID + "=? AND " + NAME + "=?";

	/**
	 * Method insertQSessionPool
	 * 
	 * <pre>
	 * Insert Q Session Pool
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param prop
	 *            a QSessionPoolProp instance
	 * @throw DataException the exception
	 */
	public void insertQSessionPool(Connection con, QSessionPoolProp prop) throws DataException {
		final String  msgPrefix = "QSessionPoolDataConnector::insertQSessionPool() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(INSERT_Q_SESSION_POOL);
			// set values for the prepared statement
			ps.setString(1, prop.getProxyId());
			ps.setString(2, prop.getName());
			ps.setString(3, prop.getQSendQName());
			ps.setString(4, prop.getQReceiveQName());
			ps.setString(5, prop.getQErrorQName());
			ps.setString(6, prop.getTargetClient());
			ps.setString(7, prop.getQUseCorrelId());
			ps.setString(8, prop.getQUseMessageId());
			ps.setString(9, prop.getQTimeout());
			ps.setString(10, prop.getQSessions());
			ps.setString(11, prop.getQProperties()); //Q_PROPERTIES

		    executeInsert(ps);
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * Method selectQSessionPoolByName
	 * 
	 * <pre>
	 * Select Q Session Pool by Name
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param name
	 *            the Name
	 * @return a QSessionPoolProp instance
	 * @throw DataException the exception
	 */
	public QSessionPoolProp selectQSessionPoolByName(Connection con, String name) throws DataException {
		final String  msgPrefix = "QSessionPoolDataConnector::selectQSessionPoolByName() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		// Created before the query, so a name with no row returns an object with no setter called,
		// never null.
		QSessionPoolProp prop = new QSessionPoolProp();

		try {
			// Matches on NAME alone. If pools of different proxies share a name, the last row read
			// fills the result.
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_Q_SESSION_POOL_BY_NAME);
			// set values for the prepared statement
			ps.setString(1, name);
			executeSelect(ps);

			ResultSet rsQSessionPool;
			rsQSessionPool = ps.getResultSet();
			while (rsQSessionPool.next()) {
				// Set the value to Q Session Pool Properties
				prop.setProxyId(rsQSessionPool.getString(PROXY_ID));
				prop.setName(rsQSessionPool.getString(NAME));
				prop.setQErrorQName(rsQSessionPool.getString(Q_ERROR_QNAME));
				prop.setQReceiveQName(rsQSessionPool.getString(Q_RECEIVE_QNAME));
				prop.setQSendQName(rsQSessionPool.getString(Q_SEND_QNAME));
				prop.setQSessions(rsQSessionPool.getString(Q_SESSIONS));
				prop.setQTimeout(rsQSessionPool.getString(Q_TIMEOUT));
				prop.setQUseCorrelId(rsQSessionPool.getString(Q_USE_CORREL_ID));
				prop.setQUseMessageId(rsQSessionPool.getString(Q_USE_MESSAGE_ID));
				prop.setTargetClient(rsQSessionPool.getString(TARGET_CLIENT));
    			prop.setQProperties(rsQSessionPool.getString(Q_PROPERTIES)); //Q_PROPERTIES
			}
			rsQSessionPool.close();
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");
		return prop;
	}

	/**
	 * Method updateQSessionPoolByProxyIdAndName
	 * 
	 * <pre>
	 * Update a Q Session by Proxy ID and Name
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param prop
	 *            the QSession instance
	 * @throw DataException the exception
	 */
	public void updateQSessionPoolByProxyIdAndName(Connection con, QSessionPoolProp prop) throws DataException {
		final String  msgPrefix = "QSessionPoolDataConnector::updateQSessionPoolByProxyId() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(UPDATE_Q_SESSION_POOL_BY_PROXY_ID);
			// set values for the prepared statement
			ps.setString(1, prop.getQSendQName());
			ps.setString(2, prop.getQReceiveQName());
			ps.setString(3, prop.getQErrorQName());
			ps.setString(4, prop.getTargetClient());
			ps.setString(5, prop.getQUseCorrelId());
			ps.setString(6, prop.getQUseMessageId());
			ps.setString(7, prop.getQTimeout());
			ps.setString(8, prop.getQSessions());
			ps.setString(9, prop.getQProperties());
			// The WHERE keys come after the nine SET values, so moving a SET column shifts these
			// two indexes.
			ps.setString(10, prop.getProxyId()); // PROXY_ID
			ps.setString(11, prop.getName());
			executeUpdate(ps);
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		
		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * Method deleteQSessionPoolByProxyId
	 * 
	 * <pre>
	 * Delete a Q Session Pool by Adapter ID
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param adapterId
	 *            an Adapter ID
	 * @throw DataException the exception
	 */
	public void deleteQSessionPoolByProxyId(Connection con, String adapterId) throws DataException {
		final String  msgPrefix = "QSessionPoolDataConnector::deleteQSessionPoolByProxyId() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		// Uses the caller's connection and leaves the commit to the caller, unlike
		// deleteQSessionPoolByProxyIdAndName.
		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(DELETE_Q_SESSION_POOL_BY_PROXY_ID);
			// set values for the prepared statement
			ps.setString(1, adapterId);
			executeDelete(ps);
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		
		printDebugDetailInfo(msgPrefix + "------------END");
	}
	
	/**
	 * Method deleteQSessionPoolByProxyIdAndName
	 * 
	 * <pre>
	 * Delete a QSession Pool by Adapter ID and Name
	 * </pre>
	 * 
	 * @param adapterId
	 *            an Adapter ID
	 * @param Name
	 *            a Name
	 * @throw DataException the exception
	 */
	public void deleteQSessionPoolByProxyIdAndName(String adapterId, String Name) throws DataException {
		final String  msgPrefix = "QSessionPoolDataConnector::deleteQSessionPoolByProxyIdAndName() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		// Unlike the other methods, this one opens its own connection instead of taking one, so it
		// must commit and release it itself.
		createConnection();
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(DELETE_Q_SESSION_POOL_BY_PROXY_ID_AND_NAME);
			// set values for the prepared statement
			ps.setString(1, adapterId);
			ps.setString(2, Name);
			executeDelete(ps);
			ps.close();
			// The commit sits inside the try, so a failing commit also goes to rollback.
			commit();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		} finally { 
			// Runs on both the commit path and the rollback path, so the connection opened above
			// is given back either way.
			releaseConnection();
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}
	
	/**
	 * Method selectQSessionPoolByProxyId
	 * 
	 * <pre>
	 * Select Q Session Pool by Proxy ID
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param id
	 *            the Proxy ID
	 * @return a Hashtable object that containts all QSessionPool Info of the Proxy ID
	 * @throw DataException the exception
	 */
	public Hashtable selectQSessionPoolByProxyId(Connection con, String  id) throws DataException {
		// Keyed by pool NAME. An id with no rows yields an empty table, not null. The capacity of
		// 2 is only a starting size.
		Hashtable ht = new Hashtable(2);
		final String  msgPrefix = "QSessionPoolDataConnector::selectQSessionPoolByProxyId() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_Q_SESSION_POOL_BY_PROXY_ID);
			// set values for the prepared statement
			ps.setString(1, id);
			executeSelect(ps);
			
			ResultSet rsQSessionPool;
			rsQSessionPool = ps.getResultSet();
			while (rsQSessionPool.next()) {
				// Set the value to Q Session Pool Properties
				QSessionPoolProp prop = new QSessionPoolProp();
				prop.setProxyId(rsQSessionPool.getString(PROXY_ID));
				prop.setName(rsQSessionPool.getString(NAME));
				prop.setQErrorQName(rsQSessionPool.getString(Q_ERROR_QNAME));
				prop.setQReceiveQName(rsQSessionPool.getString(Q_RECEIVE_QNAME));
				prop.setQSendQName(rsQSessionPool.getString(Q_SEND_QNAME));
				prop.setQSessions(rsQSessionPool.getString(Q_SESSIONS));
				prop.setQTimeout(rsQSessionPool.getString(Q_TIMEOUT));
				prop.setQUseCorrelId(rsQSessionPool.getString(Q_USE_CORREL_ID));
				prop.setQUseMessageId(rsQSessionPool.getString(Q_USE_MESSAGE_ID));
				prop.setTargetClient(rsQSessionPool.getString(TARGET_CLIENT));
    			prop.setQProperties(rsQSessionPool.getString(Q_PROPERTIES)); //Q_PROPERTIES
			
				// Hashtable throws NullPointerException for a null key, so a row with a null NAME
				// escapes the SQLException handler and leaves the method. A repeated NAME keeps
				// only the later row.
				ht.put(prop.getName(), prop);
			}
			rsQSessionPool.close();
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		
		printDebugDetailInfo(msgPrefix + "------------END");
		return ht;
	}


}
