/*
 * Stores and loads HTTP connector settings as rows of the HTTP_CONNECTOR table keyed by adapter
 * id, converting between those rows and HttpConnectorProp. Each of the update, insert and select
 * methods hands the caller's Connection to setDatabaseConnection, prepares one of the three SQL
 * strings on getDatabaseConnection(), binds every value by position as a string, runs it through
 * the inherited execute helper and closes the statement. On an SQLException each calls rollback
 * and then passes the exception to throwException. The column-name constants feed both the SQL
 * text and the ResultSet lookups, so a rename changes both sides at once.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.HttpConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class HttpDataConnector extends AbstractCMDataConnector {
	/**
	 * Column names of HTTP_CONNECTOR; besides building the SQL below, selectConnectorByAdapterId
	 * reads each row by these labels, so every value here must match its table column exactly.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String URL = "URL";
	private static final String USE_PROXY = "USE_PROXY";
	private static final String PROXY_HOST = "PROXY_HOST";
	private static final String PROXY_PORT_NUM = "PROXY_PORT_NUM";
	private static final String PROXY_NAME = "PROXY_NAME";
	private static final String PROXY_PASSWORD = "PROXY_PASSWORD";
	private static final String CONNECTION_POOL = "CONNECTION_POOL";
	private static final String MAXIMUM = "MAXIMUM";
	private static final String MINIMUM = "MINIMUM";
	private static final String EXCEED_CAPACITY = "EXCEED_CAPACITY";
	private static final String ENTRY_CLASS = "ENTRY_CLASS";
	private static final String CYCLE_TIME = "CYCLE_TIME";
	private static final String DELAY_TIME = "DELAY_TIME";
	private static final String PERIOD_TIME = "PERIOD_TIME";
	
	// Table Name
	private static final String TABLE_NAME = "HTTP_CONNECTOR";
	
	// select sql
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM " + TABLE_NAME
		+ " WHERE ADAPTER_ID=?";
	
	// insert sql
	private static final String INSERT_CONNECTOR = "INSERT INTO " + TABLE_NAME
		+ " (ADAPTER_ID"
		+ "," + URL
		+ "," + USE_PROXY
		+ "," + PROXY_HOST
		+ "," + PROXY_PORT_NUM
		+ "," + PROXY_NAME
		+ "," + PROXY_PASSWORD
		+ "," + CONNECTION_POOL
		+ "," + MAXIMUM
		+ "," + MINIMUM
		+ "," + EXCEED_CAPACITY
		+ "," + ENTRY_CLASS
		+ "," + CYCLE_TIME
		+ "," + DELAY_TIME
		+ "," + PERIOD_TIME
		+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	// update sql
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME
		+ " SET " + URL + "=? "
		+ "," + USE_PROXY + "=? "
		+ "," + PROXY_HOST + "=? "
		+ "," + PROXY_PORT_NUM + "=? "
		+ "," + PROXY_NAME + "=? "
		+ "," + PROXY_PASSWORD + "=? "
		+ "," + CONNECTION_POOL + "=? "
		+ "," + MAXIMUM + "=? "
		+ "," + MINIMUM + "=? "
		+ "," + EXCEED_CAPACITY + "=? "
		+ "," + ENTRY_CLASS + "=? "
		+ "," + CYCLE_TIME + "=? "
		+ "," + DELAY_TIME + "=? "
		+ "," + PERIOD_TIME + "=? "
		+ "WHERE ADAPTER_ID=?";
	
	// constructor
	public HttpDataConnector(){
		
	}
	
	// update connector
	public void updateConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "HttpDataConnector::updateConnector() - ";
		// The cast throws ClassCastException unless the caller passes an HttpConnectorProp;
		// insertConnector has the same precondition.
		HttpConnectorProp httpProp = (HttpConnectorProp)cProp;
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// add parameter
			ps.setString(1,httpProp.getUrl());
			ps.setString(2,httpProp.getUseProxy());
			ps.setString(3,httpProp.getProxyHost());
			// An empty proxy port is stored as "0", so "" becomes "0" and "8080" stays "8080"; a
			// null port is not equal to "" and is bound as null.
			ps.setString(4,"".equals(httpProp.getProxyPortNum())?"0":httpProp.getProxyPortNum());
			ps.setString(5,httpProp.getProxyName());
			ps.setString(6,httpProp.getProxyPassword());
			ps.setString(7,httpProp.getConnectionPool());
			ps.setString(8,httpProp.getMaximum());
			ps.setString(9,httpProp.getMinimum());
			ps.setString(10,httpProp.getExceedCapacity());
			ps.setString(11,httpProp.getEntryClass());
			ps.setString(12,httpProp.getCycleTime());
			ps.setString(13,httpProp.getDelayTime());
			ps.setString(14,httpProp.getPeriodTime());
			// The adapter id fills the 15th placeholder, the one in the WHERE clause after the 14
			// SET values; insertConnector binds it first instead, so each binding order must
			// follow its own SQL text.
			ps.setString(15,httpProp.getAdapterId());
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
		String prefix = "HttpDataConnector::insertConnector() - ";
		HttpConnectorProp httpProp = (HttpConnectorProp)cProp;
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			// add parameter
			ps.setString(1,httpProp.getAdapterId());
			ps.setString(2,httpProp.getUrl());
			ps.setString(3,httpProp.getUseProxy());
			ps.setString(4,httpProp.getProxyHost());
			// Same empty-to-"0" rule for the proxy port as in updateConnector, here in the fifth
			// position.
			ps.setString(5,"".equals(httpProp.getProxyPortNum())?"0":httpProp.getProxyPortNum());
			ps.setString(6,httpProp.getProxyName());
			ps.setString(7,httpProp.getProxyPassword());
			ps.setString(8,httpProp.getConnectionPool());
			ps.setString(9,httpProp.getMaximum());
			ps.setString(10,httpProp.getMinimum());
			ps.setString(11,httpProp.getExceedCapacity());
			ps.setString(12,httpProp.getEntryClass());
			ps.setString(13,httpProp.getCycleTime());
			ps.setString(14,httpProp.getDelayTime());
			ps.setString(15,httpProp.getPeriodTime());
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
		// Created before the query, so when no row matches the adapter id the caller gets this
		// object back with none of its setters called rather than null.
		HttpConnectorProp httpProp = new HttpConnectorProp();
		String prefix = "HttpDataConnector::selectConnectorByAdapterId() - ";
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
			// Each matching row overwrites every field, so if more than one row shares the adapter
			// id, the last one read is what is returned.
			while(rs.next()){
				httpProp.setAdapterId(rs.getString(ADAPTER_ID));
				httpProp.setUrl(rs.getString(URL));
				httpProp.setProxyHost(rs.getString(PROXY_HOST));
				httpProp.setProxyName(rs.getString(PROXY_NAME));
				httpProp.setProxyPassword(rs.getString(PROXY_PASSWORD));
				// The proxy port comes back as stored, so a port saved as empty reads back as "0".
				httpProp.setProxyPortNum(rs.getString(PROXY_PORT_NUM));
				httpProp.setUseProxy(rs.getString(USE_PROXY));
				httpProp.setConnectionPool(rs.getString(CONNECTION_POOL));
				httpProp.setEntryClass(rs.getString(ENTRY_CLASS));
				httpProp.setExceedCapacity(rs.getString(EXCEED_CAPACITY));
				httpProp.setMaximum(rs.getString(MAXIMUM));
				httpProp.setMinimum(rs.getString(MINIMUM));
				httpProp.setCycleTime(rs.getString(CYCLE_TIME));
				httpProp.setDelayTime(rs.getString(DELAY_TIME));
				httpProp.setPeriodTime(rs.getString(PERIOD_TIME));
			}
			// close resultset and statement
			rs.close();
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
		return httpProp;
	}
	
	/**
	 * Reports HTTP_CONNECTOR, the table all three SQL strings are built on.
	 */
	public String getTableName(){
		return TABLE_NAME;
	}
}
