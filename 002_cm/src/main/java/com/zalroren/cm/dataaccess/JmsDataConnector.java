/*
 * Stores and loads JMS connector settings in the JMS_CONNECTOR table, one row per adapter id,
 * converting to and from JmsConnectorProp. The update, insert and select methods each pass the
 * caller's Connection to setDatabaseConnection, prepare their SQL on getDatabaseConnection(), bind
 * values by position as strings, run the statement through the inherited execute helper and close
 * it; an SQLException leads to rollback followed by throwException. Unlike the HTTP connector, no
 * value is rewritten before it is bound.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.JmsConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class JmsDataConnector extends AbstractCMDataConnector {
	/**
	 * Column names of JMS_CONNECTOR; they build the SQL and are the labels used to read the
	 * ResultSet, so they must match the table. Two differ from the getters they pair with:
	 * USE_CONNECT_POOL goes with getUseConnectionPool and CONNECTION_FAC with
	 * getConnectionFactory.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String PROVIDER_URL = "PROVIDER_URL";
	private static final String CONTEXT_FACTORY = "CONTEXT_FACTORY";
	private static final String TIME_OUT = "TIME_OUT";
	private static final String USE_CONNECT_POOL = "USE_CONNECT_POOL";
	private static final String CONNECTION_FAC = "CONNECTION_FAC";
	
	// Table Name
	private static final String TABLE_NAME = "JMS_CONNECTOR";
	
	// select sql
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM " + TABLE_NAME
		+ " WHERE ADAPTER_ID=?";
	
	// insert sql
	private static final String INSERT_CONNECTOR = "INSERT INTO " + TABLE_NAME
		+ " (ADAPTER_ID"
		+ "," + PROVIDER_URL
		+ "," + CONTEXT_FACTORY
		+ "," + TIME_OUT
		+ "," + USE_CONNECT_POOL
		+ "," + CONNECTION_FAC
		+ ") VALUES (?,?,?,?,?,?)";
	
	// update sql
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME
		+ " SET " + PROVIDER_URL + "=?"
		+ "," + CONTEXT_FACTORY + "=?"
		+ "," + TIME_OUT + "=?"
		+ "," + USE_CONNECT_POOL + "=?"
		+ "," + CONNECTION_FAC + "=?"
		+ " WHERE ADAPTER_ID=?";
	
	// constructor
	public JmsDataConnector(){
		
	}
	
	// update connector
	public void updateConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "JmsDataConnector::updateConnector() - ";
		// The cast requires a JmsConnectorProp; any other ConnectorProp subtype fails with
		// ClassCastException before the connection is set.
		JmsConnectorProp jmsProp = (JmsConnectorProp)cProp;
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// add parameter
			ps.setString(1,jmsProp.getProviderUrl());
			ps.setString(2,jmsProp.getContextFactory());
			ps.setString(3,jmsProp.getTimeout());
			ps.setString(4,jmsProp.getUseConnectionPool());
			ps.setString(5,jmsProp.getConnectionFactory());
			// The adapter id fills the sixth placeholder, in the WHERE clause after the five SET
			// values, whereas insertConnector binds it first.
			ps.setString(6,jmsProp.getAdapterId());
			// execute statement
			this.executeUpdate(ps);
			// close statement
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
	}
	
	// insert connector
	public void insertConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "JmsDataConnector::insertConnector() - ";
		JmsConnectorProp jmsProp = (JmsConnectorProp)cProp;
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			// add parameter
			ps.setString(1,jmsProp.getAdapterId());
			ps.setString(2,jmsProp.getProviderUrl());
			ps.setString(3,jmsProp.getContextFactory());
			ps.setString(4,jmsProp.getTimeout());
			ps.setString(5,jmsProp.getUseConnectionPool());
			ps.setString(6,jmsProp.getConnectionFactory());
			// execute statement
			this.executeInsert(ps);
			// close statement
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
	}
	
	// select connector by adapter id
	public ConnectorProp selectConnectorByAdapterId(Connection conn, String adapterId) throws DataException{
		// Made before the query so that an adapter id with no row yields this object with no
		// setter called, not null.
		JmsConnectorProp jmsProp = new JmsConnectorProp();
		String prefix = "JmsDataConnector::selectConnectorByAdapterId() - ";
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);
			// set parameter
			ps.setString(1,adapterId);
			this.executeSelect(ps);
			ResultSet rs = (ResultSet) ps.getResultSet();
			// Every field is overwritten per row, so with duplicate adapter ids the last row read
			// wins.
			while(rs.next()){
				jmsProp.setAdapterId(rs.getString(ADAPTER_ID));
				jmsProp.setConnectionFactory(rs.getString(CONNECTION_FAC));
				jmsProp.setContextFactory(rs.getString(CONTEXT_FACTORY));
				jmsProp.setProviderUrl(rs.getString(PROVIDER_URL));
				jmsProp.setTimeout(rs.getString(TIME_OUT));
				jmsProp.setUseConnectionPool(rs.getString(USE_CONNECT_POOL));
			}
			// close resultset and statement
			rs.close();
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
		return jmsProp;
	}
	
	/**
	 * Reports JMS_CONNECTOR, the table named in all three SQL strings.
	 */
	public String getTableName(){
		return TABLE_NAME;
	}
}
