/*
 * Stores the CORBA URL for an adapter in the CORBA_CONNECTOR table, one row per adapter id. The
 * three statement methods run on a connection given by the caller and do not commit. The inherited
 * insertConnector and selectConnectorByAdapterId overloads handle connection, commit and release,
 * and the inherited deleteConnector removes rows.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.CORBAConnectorProp;
import com.zalroren.cm.base.ConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CORBADataConnector extends AbstractCMDataConnector{
	private static final String ADAPTER_ID="ADAPTER_ID";
	private static final String URL="URL";

	private static final String TABLE_NAME="CORBA_CONNECTOR";
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID="SELECT * FROM "+TABLE_NAME+" WHERE ADAPTER_ID=?";
	private static final String INSERT_CONNECTOR="INSERT INTO "+TABLE_NAME+" (ADAPTER_ID,URL) VALUES (?,?)";
	private static final String UPDATE_CONNECTOR="UPDATE "+TABLE_NAME+" SET URL=? WHERE ADAPTER_ID=?";

	/**
	 * Used by the inherited deleteConnector to build its DELETE statement.
	 */
	public String getTableName(){
		return TABLE_NAME;
	}

	public void updateConnector(Connection connection,ConnectorProp prop)throws DataException{
		String msgPrefix="CORBADataConnector::updateConnector() - ";
		// The cast requires a CORBAConnectorProp; any other ConnectorProp fails with
		// ClassCastException before the database is touched.
		CORBAConnectorProp cProp=(CORBAConnectorProp)prop;
		printDebugDetailInfo(msgPrefix+"------------START");
		setDatabaseConnection(connection);
		try{
			PreparedStatement statement=getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// Bind order follows UPDATE_CONNECTOR: URL is parameter 1 and ADAPTER_ID is parameter
			// 2, the reverse of the insert.
			statement.setString(1,cProp.getUrl());
			statement.setString(2,cProp.getAdapterId());
			// No commit here; the caller commits or rolls back the connection.
			executeUpdate(statement);
			statement.close();
		}catch(java.sql.SQLException de){
			rollback();
			throwException(de);
        }
		printDebugDetailInfo(msgPrefix+"------------END");
	}

	public void insertConnector(Connection connection,ConnectorProp prop)throws DataException{
		String msgPrefix="CORBADataConnector::insertConnector() - ";
		CORBAConnectorProp cProp=(CORBAConnectorProp)prop;
		printDebugDetailInfo(msgPrefix+"------------START");
		setDatabaseConnection(connection);
		try{
			PreparedStatement statement=getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
            // Bind order follows INSERT_CONNECTOR's column list, ADAPTER_ID then URL.
            statement.setString(1, cProp.getAdapterId());
            statement.setString(2, cProp.getUrl());
			executeInsert(statement);
			statement.close();
		}catch(java.sql.SQLException de){
			rollback();
			throwException(de);
        }
		printDebugDetailInfo(msgPrefix+"------------END");
	}

	public ConnectorProp selectConnectorByAdapterId(Connection connection,String adapterId)throws DataException{
		// Returned as is when no row matches, so the caller gets an object whose adapter id and
		// URL were never set rather than null.
		CORBAConnectorProp prop=new CORBAConnectorProp();
		String msgPrefix="CORBADataConnector::selectConnectorByAdapterId() - ";
		printDebugDetailInfo(msgPrefix+"------------START");
		setDatabaseConnection(connection);
		try{
			PreparedStatement statement=getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);
			statement.setString(1,adapterId);
			executeSelect(statement);
			ResultSet rs=statement.getResultSet();
			// If more than one row matched, each overwrites the fields and the last row's values
			// are kept.
			while(rs.next()){
				prop.setAdapterId(rs.getString(ADAPTER_ID));
				prop.setUrl(rs.getString(URL));
            }
            rs.close();
            statement.close();
        }catch(java.sql.SQLException de){
            rollback();
            throwException(de);
        }
        printDebugDetailInfo(msgPrefix+"------------END");
		return prop;

	}
}
