/*
 * Follows the same pattern for collection-method tables keyed by adapter id. Subclasses supply the
 * table name and the select, insert and update on a given connection. This class adds a delete by
 * adapter id, and insert and select overloads that manage their own connection. TransportHome
 * calls the connection-taking methods on a reflected instance, while TransportProtocolHome calls
 * the self-managing insert.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.TransportProp;

import java.sql.Connection;
import java.sql.PreparedStatement;

public abstract class AbstractTransportDataConnector extends CMDataConnector{
	private static final String ADAPTER_ID="ADAPTER_ID";
	private static final String DELETE_TRANSPORT_BY_ADAPTER_ID_BEGIN="DELETE FROM ";
	private static final String DELETE_TRANSPORT_BY_ADAPTER_ID_END=" WHERE ADAPTER_ID=?";

	public abstract String getTableName();
	public abstract TransportProp selectTransportById(Connection connection,String adapterId)throws DataException;
	public abstract void insertTransportInfo (Connection connection,TransportProp prop)throws DataException;
	public abstract void updateTransportInfo (Connection connection,TransportProp prop)throws DataException;
	/**
	 *  删除所有属于这个适配器的信息
	 */
	public void deleteTransportInfo(Connection connection,String adapterId) throws DataException {
		String msgPrefix="AbstractTransportDataConnector::deleteTransportCategory() - ";
		printDebugDetailInfo(msgPrefix+"------------START");
		setDatabaseConnection(connection);
		try{
			// The table name comes from the subclass; a table T gives DELETE FROM T WHERE
			// ADAPTER_ID=?, deleting all rows of that adapter.
			String SQL=DELETE_TRANSPORT_BY_ADAPTER_ID_BEGIN+getTableName()+DELETE_TRANSPORT_BY_ADAPTER_ID_END;
			PreparedStatement statement=getDatabaseConnection().prepareStatement(SQL);
			statement.setString(1,adapterId);
			executeDelete(statement);
			statement.close();
			// Commits the connection it was given, which in TransportHome is the shared one,
			// before the caller's own commit.
			commit();
		}catch(java.sql.SQLException de){
			rollback();
			throwException(de);
        }
		printDebugDetailInfo(msgPrefix+"------------END");

	}

	/**
	 * Opens its own connection, inserts through the subclass, commits, and on DataException rolls
	 * back and rethrows; the connection is released in every case.
	 */
	public void insertTransportInfo(TransportProp cProp)throws DataException{
		try{
			createConnection();
			insertTransportInfo(getDatabaseConnection(),cProp);
			commit();
		}catch(DataException ex){
			rollback();
			throw ex;
        }finally{
			releaseConnection();
		}
	}

	 /**
     *  根据Adapter的ID取得这个适配器所对的收集方式信息
     */
	public TransportProp selectTransportById(String adapterId)throws DataException {
		TransportProp prop=null;
		try{
			// No commit for a read; the connection is released even if the select fails.
			prop=selectTransportById(createConnection(),adapterId);
		}finally{
			releaseConnection();
		}
		return prop;
	}
}
