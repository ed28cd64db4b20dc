/*
 * Stores a proxy's MQ transport settings in MQ_TRANSPORT_INFO, keyed by PROXY_ID, and keeps the
 * proxy's queue session pools in step through QSessionPoolDataConnector. Insert, select and update
 * each handle the single proxy row first and then the pools. Insert and update walk the Hashtable
 * held in ProxyMQProp, stamping each pool with the proxy id before passing it on with the same
 * connection; select loads the pools by that id after reading the row. Only deleteTransportInfo
 * commits, and it removes the proxy row alone.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ProxyMQProp;
import com.zalroren.cm.base.QSessionPoolProp;
import com.zalroren.cm.base.TransportProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;

public class MQTransportInfoDataConnector extends AbstractTransportDataConnector {

  // The Database column name
  private static final String PROXY_ID = "PROXY_ID";
  private static final String Q_USE_JNDI = "Q_USE_JNDI";
  private static final String Q_ENABLE_TRACING = "Q_ENABLE_TRACING";
  private static final String Q_MGR = "Q_MGR";
  private static final String Q_MGR_HOST = "Q_MGR_HOST";
  private static final String Q_MGR_PORT = "Q_MGR_PORT";
  private static final String Q_MGR_TRANSPORT_TYPE = "Q_MGR_TRANSPORT_TYPE"; 
  private static final String Q_MGR_CHANNEL_NAME = "Q_MGR_CHANNEL_NAME";
  private static final String Q_TRANSACT = "Q_TRANSACT";
  private static final String Q_USE_CONNECTION_POOLING = "Q_USE_CONNECTION_POOLING";
  private static final String Q_USE_SESSION_POOLING = "Q_USE_SESSION_POOLING";

  private static final String TABLE_NAME = "MQ_TRANSPORT_INFO";
  
  /**
   * Has one placeholder, the proxy id; the columns are read back by name.
   */
  private static final String SELECT_MQ_TRANSPORT_INFO_BY_PROXY_ID = 
  "SELECT * FROM " + TABLE_NAME + " WHERE " +
    PROXY_ID
    + "=?";

  /**
   * Ten SET placeholders come first, then PROXY_ID as parameter 11, matching the setString indices
   * in updateTransportInfo.
   */
  private static final String UPDATE_MQ_TRANSPORT_INFO_BY_PROXY_ID = 
  "UPDATE " + TABLE_NAME + " SET " +
      Q_USE_JNDI              + "=?," + 
      Q_ENABLE_TRACING        + "=?," +
      Q_MGR                   + "=?," + 
      Q_MGR_HOST              + "=?," +
      Q_MGR_PORT              + "=?," + 
      Q_MGR_TRANSPORT_TYPE    + "=?," +
      Q_MGR_CHANNEL_NAME      + "=?," + 
      Q_TRANSACT              + "=?," +
      Q_USE_CONNECTION_POOLING + "=?," + 
      Q_USE_SESSION_POOLING    + "=?" +
  " WHERE " +
    PROXY_ID + "=?";
  
  /**
   * Eleven columns and eleven placeholders with PROXY_ID first, so Q_TRANSACT is parameter 9 here
   * and parameter 8 in the update.
   */
  private static final String INSERT_MQ_TRANSPORT_INFO = "INSERT INTO " + TABLE_NAME + " ("
  + PROXY_ID
  + ","
  + Q_USE_JNDI
  + ","
  + Q_ENABLE_TRACING
  + ","
  + Q_MGR
  + ","
  + Q_MGR_HOST
  + "," 
  + Q_MGR_PORT
  + "," 
  + Q_MGR_TRANSPORT_TYPE
  + "," 
  + Q_MGR_CHANNEL_NAME
  + ","
  + Q_TRANSACT
  + ","
  + Q_USE_CONNECTION_POOLING
  + "," 
  + Q_USE_SESSION_POOLING
  + ")"
  + " VALUES ("
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?,"
  + "?"
  + ")"; 
  
  
  // Implementation of TABLE_NAME in base class
  public String getTableName()
  {
    return TABLE_NAME;
  }
  
  /**
   * Inserts the proxy row, then one session-pool row per entry in prop.getQSessionPools(); the
   * pools are written only after the proxy insert has run without an SQLException.
   */
  public void insertTransportInfo(Connection adapterConnection, TransportProp tprop) 
    throws DataException
   
  {
    String msgPrefix = "MQTransportInfoDataConnector::insertTransportInfo() - ";
    // A separate connector instance handles the pool rows; it receives adapterConnection on each
    // call, so its work runs on the same connection as the proxy row.
    QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
   
    // Any TransportProp that is not a ProxyMQProp fails here with ClassCastException, outside the
    // SQLException handler.
    ProxyMQProp prop = (ProxyMQProp) tprop;
    
    printDebugDetailInfo(msgPrefix + "------------START");
   
   setDatabaseConnection(adapterConnection);
   
   try {
     
 
     PreparedStatement insertTableStmt = getDatabaseConnection().prepareStatement(INSERT_MQ_TRANSPORT_INFO);
           
     // Parameter 1 is the PROXY_ID key taken from prop.getId(); 2 to 11 follow the column order of
     // INSERT_MQ_TRANSPORT_INFO.
     insertTableStmt.setString(1, prop.getId());
     insertTableStmt.setString(2, prop.getQUseJNDI());
     insertTableStmt.setString(3, prop.getQEnableTracing());
     insertTableStmt.setString(4, prop.getQMgr());
     insertTableStmt.setString(5, prop.getQMgrHost());
     insertTableStmt.setString(6, prop.getQMgrPort());
     insertTableStmt.setString(7, prop.getQMgrTransportType());
     insertTableStmt.setString(8, prop.getQMgrChannelName());
     insertTableStmt.setString(9, prop.getQTransact());
     insertTableStmt.setString(10, prop.getQUseConnectionPooling());
     insertTableStmt.setString(11, prop.getQUseSessionPooling());

    executeInsert(insertTableStmt);
     
     insertTableStmt.close();
     
     // Must not be null, since values() is called on it directly; an empty table means only the
     // proxy row is inserted.
     Hashtable hashtable = prop.getQSessionPools();
     
     // Hashtable iteration order is unspecified, so the pools are inserted in no fixed sequence.
     for (Iterator iter = hashtable.values().iterator(); iter.hasNext();) {
       
       QSessionPoolProp qsessionProp  = (QSessionPoolProp) iter.next();
       // Replaces whatever proxy id the pool carried, tying it to the row just inserted.
       qsessionProp.setProxyId(prop.getId());
       qspConnector.insertQSessionPool(adapterConnection, qsessionProp);

     }
     
   } catch (SQLException de) {
     // Rolls back the connection before passing the error to throwException.
     rollback();
     throwException(de);
   } 
   printDebugDetailInfo(msgPrefix + "------------END");
    
    
    
  }

  /**
   * Returns a ProxyMQProp for the given proxy id. If no MQ_TRANSPORT_INFO row matches, the
   * returned object has only its session pools set; if several rows match, the last row read wins.
   */
  public TransportProp selectTransportById(Connection connection, String id) 
    throws DataException
  {
    ProxyMQProp prop = new ProxyMQProp();
    
    String msgPrefix = "MQTransportInfoDataConnector::selectTransportById() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    
    setDatabaseConnection(connection);
    
    try {
      
      PreparedStatement selectTableStmt = getDatabaseConnection().prepareStatement(SELECT_MQ_TRANSPORT_INFO_BY_PROXY_ID);
            
      selectTableStmt.setString(1, id);
      executeSelect(selectTableStmt);
  
      ResultSet rs = selectTableStmt.getResultSet();
 
      // Note there should only be one row in the MQ table for this connector
      while (rs.next()) {
        
        // Every column is copied as a string, matching how insertTransportInfo binds them.
        prop.setId(rs.getString(PROXY_ID));
        
        prop.setQEnableTracing(rs.getString(Q_ENABLE_TRACING));
        prop.setQMgr(rs.getString(Q_MGR));
        prop.setQMgrChannelName(rs.getString(Q_MGR_CHANNEL_NAME));
        prop.setQMgrHost(rs.getString(Q_MGR_HOST));
        prop.setQMgrPort(rs.getString(Q_MGR_PORT));
        prop.setQMgrTransportType(rs.getString(Q_MGR_TRANSPORT_TYPE));
        prop.setQTransact(rs.getString(Q_TRANSACT));
        prop.setQUseJNDI(rs.getString(Q_USE_JNDI));
        prop.setQUseConnectionPooling(rs.getString(Q_USE_CONNECTION_POOLING));
        prop.setQUseSessionPooling(rs.getString(Q_USE_SESSION_POOLING));
        
        
      }
      
      rs.close();
      selectTableStmt.close();
      
      // Get the Q Session pools 
      QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
      
      // Runs after the proxy row's statement is closed, on the same connection and id, whether or
      // not a proxy row was found.
      Hashtable qSessionPools = qspConnector.selectQSessionPoolByProxyId(connection, id);
      
      prop.setQSessionPools(qSessionPools);
      
    } catch (SQLException de) {
      rollback();
      throwException(de);
    } 
    printDebugDetailInfo(msgPrefix + "------------END");
    
    return prop;
    
    
  }

  /**
   * Updates the proxy row for prop.getId(), then calls updateQSessionPoolByProxyIdAndName for each
   * pool in the prop's Hashtable. No pool rows are inserted or deleted by this method.
   */
  public void updateTransportInfo(Connection adapterConnection, TransportProp tprop) 
    throws DataException
  {
    String msgPrefix = "MQTransportInfoDataConnector::updateTransportInfo() - ";
    ProxyMQProp prop = (ProxyMQProp) tprop;
    QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
    
    printDebugDetailInfo(msgPrefix + "------------START");
    
    setDatabaseConnection(adapterConnection);
    
    try {

      PreparedStatement updateTableStmt = getDatabaseConnection().prepareStatement(UPDATE_MQ_TRANSPORT_INFO_BY_PROXY_ID);
            
          
      updateTableStmt.setString(1, prop.getQUseJNDI());
      updateTableStmt.setString(2, prop.getQEnableTracing());
      updateTableStmt.setString(3, prop.getQMgr());
      updateTableStmt.setString(4, prop.getQMgrHost());
      updateTableStmt.setString(5, prop.getQMgrPort());
      updateTableStmt.setString(6, prop.getQMgrTransportType());
      updateTableStmt.setString(7, prop.getQMgrChannelName());
      updateTableStmt.setString(8, prop.getQTransact());
      updateTableStmt.setString(9, prop.getQUseConnectionPooling());
      updateTableStmt.setString(10, prop.getQUseSessionPooling());

      // Parameter 11 is the WHERE PROXY_ID=? key, so the proxy id itself is never changed.
      updateTableStmt.setString(11, prop.getId());
            
      executeUpdate(updateTableStmt);
      
      updateTableStmt.close();
      
      // As in the insert, the Hashtable must not be null; an empty one updates the proxy row only.
      Hashtable hashtable = prop.getQSessionPools();
      
      for (Iterator iter = hashtable.values().iterator(); iter.hasNext();) {
        
        QSessionPoolProp qsessionProp  = (QSessionPoolProp) iter.next();
        // Copies the proxy id into each pool so the pool connector's update targets the proxy
        // being updated.
        qsessionProp.setProxyId(prop.getId());
        qspConnector.updateQSessionPoolByProxyIdAndName(adapterConnection, qsessionProp);

      }
      
      
    } catch (SQLException de) {
      rollback();
      throwException(de);
    } 
    printDebugDetailInfo(msgPrefix + "------------END");
    
  }

  // The inherited delete is keyed by ADAPTER_ID; this table is keyed by PROXY_ID
  public void deleteTransportInfo(Connection connection, String proxyId) throws DataException
  {
    String msgPrefix = "MQTransportInfoDataConnector::deleteTransportInfo() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(connection);
    try {
      // Removes every row whose PROXY_ID matches and none if the id is unknown; session-pool rows
      // are not deleted here.
      PreparedStatement statement = getDatabaseConnection().prepareStatement("DELETE FROM " + TABLE_NAME + " WHERE " + PROXY_ID + "=?");
      statement.setString(1, proxyId);
      executeDelete(statement);
      statement.close();
      // Unlike insert and update, this method commits its own work once the delete has run; on an
      // SQLException the rollback below runs instead and no commit is issued.
      commit();
    } catch (SQLException de) {
      rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
  }
      
}
