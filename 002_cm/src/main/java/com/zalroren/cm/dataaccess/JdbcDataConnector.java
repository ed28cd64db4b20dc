/*
 * Gives the JDBC connector the same methods as the other connectors without any database work:
 * update and insert only write START and END debug lines, and select returns a fresh
 * WebServiceConnectorProp carrying just the adapter id it was given. None of the methods reads
 * conn or cProp, and getTableName reports JDBC_CONNECTOR.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.WebServiceConnectorProp;

import java.sql.Connection;

public class JdbcDataConnector extends AbstractCMDataConnector {
	// Table Name
	private static final String TABLE_NAME = "JDBC_CONNECTOR";
	
	// constructor
	public JdbcDataConnector(){
		
	}
	
	// update connector
	public void updateConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "JdbcDataConnector::updateConnector() - ";
		this.printDebugDetailInfo(prefix + "------------START");
		this.printDebugDetailInfo(prefix + "------------END");
	}
	
	// insert connector
	public void insertConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "JdbcDataConnector::insertConnector() - ";
		this.printDebugDetailInfo(prefix + "------------START");
		this.printDebugDetailInfo(prefix + "------------END");
	}
	
	// select connector by adapter id
	public ConnectorProp selectConnectorByAdapterId(Connection conn, String adapterId) throws DataException{
		String prefix = "JdbcDataConnector::selectConnectorByAdapterId() - ";
		WebServiceConnectorProp wsProp = new WebServiceConnectorProp();
		// Only the adapter id is copied into the result; no other setter is called and no row is
		// read for it.
		wsProp.setAdapterId(adapterId);
		this.printDebugDetailInfo(prefix + "------------START");
		this.printDebugDetailInfo(prefix + "------------END");
		return wsProp;
	}
	
	public String getTableName(){
		return TABLE_NAME;
	}
}
