/*
 * Persists one adapter's MQ settings in the MQ_CONFIGURATION table, keyed by ADAPTER_ID. Each
 * public method follows the same sequence: set the caller's connection on the connector, prepare
 * one of the three SQL constants, bind MQProp fields as strings, run the statement through the
 * inherited execute helper, and close it. The positional parameters in the insert and update
 * strings must stay in step with the setString indices in insertTransportInfo and
 * updateTransportInfo. Adding a column therefore means editing the column constant, both SQL
 * strings and both binding lists together. On an SQLException each method rolls back and passes
 * the error to throwException.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.base.TransportProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MQDataConnector extends AbstractTransportDataConnector {

  // The Database column name
  private static final String ADAPTER_ID = "ADAPTER_ID";
  private static final String qUseJNDI = "Q_USE_JNDI";
  private static final String qEnableTracing = "Q_ENABLE_TRACING";
  private static final String qMgr = "Q_MGR";
  private static final String qMgrHost = "Q_MGR_HOST";
  private static final String qMgrPort = "Q_MGR_PORT";
  private static final String qMgrTransportType = "Q_MGR_TRANSPORT_TYPE";
  private static final String qMgrChannelName = "Q_MGR_CHANNEL_NAME";
  private static final String qCCSID = "Q_CCSID";
  private static final String qReceiveQName = "Q_RECEIVE_QNAME";
  private static final String qListenerUseDefaultSndQueue = "Q_USE_DEFAULT_SND_Q";
  private static final String qSendQName = "Q_SEND_QNAME";
  private static final String qErrorQName = "Q_ERROR_QNAME";
  private static final String qTransact = "Q_TRANSACT";
  private static final String qListenerMaxRetries = "Q_LISTENER_MAX_RETRIES";
  private static final String qListenerCount = "Q_LISTENER_COUNT";
  private static final String qShutdownName = "Q_SHUTDOWN_NAME";
  private static final String qKey = "Q_KEY";
  private static final String TargetClient = "TARGET_CLIENT";
  private static final String Expiry = "EXPIRY";
  private static final String qProperties = "Q_PROPERTIES";
  
  
  /**
   * Shared by the three SQL strings and getTableName, so both always name the same table.
   */
  private static final String TABLE_NAME = "MQ_CONFIGURATION";
  
  /**
   * Has a single placeholder, bound to the adapter id; SELECT * lets selectTransportById read
   * every column by name rather than by position.
   */
  private static final String SELECT_MQ_CONFIGURATION_BY_ADPT_ID = 
    "SELECT * FROM " + TABLE_NAME + " WHERE " +
      ADAPTER_ID
      + "=?";
  
  /**
   * Twenty SET placeholders in the order listed come first, then the adapter id in the WHERE
   * clause as parameter 21. For example, Q_CCSID is parameter 8 here but parameter 9 in the
   * insert, because the insert places ADAPTER_ID first.
   */
  private static final String UPDATE_MQ_CONFIGURATION_BY_ADPT_ID = 
    "UPDATE " + TABLE_NAME + " SET " +
      qUseJNDI         + "=?," + 
      qEnableTracing   + "=?," +
      qMgr             + "=?," + 
      qMgrHost         + "=?," +
      qMgrPort         + "=?," + 
      qMgrTransportType   + "=?," +
      qMgrChannelName  + "=?," + 
      qCCSID           + "=?," +
      qReceiveQName    + "=?," + 
      qListenerUseDefaultSndQueue    + "=?," +
      qSendQName       + "=?," + 
      qErrorQName      + "=?," +
      qTransact        + "=?," + 
      qListenerMaxRetries   + "=?," +
      qListenerCount   + "=?," + 
      qShutdownName    + "=?," +
      qKey             + "=?," + 
      TargetClient     + "=?," +
      Expiry           + "=?," +
      qProperties      + "=?"   +
    " WHERE " +
      ADAPTER_ID + "=?";
      
  /**
   * Twenty-one columns and twenty-one placeholders; ADAPTER_ID comes first, so every other column
   * sits one index later than in the update statement.
   */
  private static final String INSERT_MQ_CONFIGURATION = "INSERT INTO " + TABLE_NAME + " ("
    + ADAPTER_ID
    + ","
    + qUseJNDI
    + ","
    + qEnableTracing
    + ","
    + qMgr
    + ","
    + qMgrHost
    + "," 
    + qMgrPort
    + "," 
    + qMgrTransportType
    + "," 
    + qMgrChannelName
    + ","
    + qCCSID
    + ","
    + qReceiveQName
    + ","
    + qListenerUseDefaultSndQueue
    + ","
    + qSendQName
    + ","
    + qErrorQName
    + "," 
    + qTransact
    + ","
    + qListenerMaxRetries
    + ","
    + qListenerCount
    + ","
    + qShutdownName
    + ","
    + qKey
    + "," 
    + TargetClient
    + ","
    + Expiry
    + ","
    + qProperties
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
  
  // Implementation of TABLE_NAME in base
    public String getTableName()
    {
      return TABLE_NAME;
    }
  
  
  /**
   * Inserts a single MQ_CONFIGURATION row for prop.getId(); this method itself issues no commit.
   */
  public void insertTransportInfo(Connection adapterConnection, TransportProp tprop)
    throws DataException
  {
    String msgPrefix = "MQDataConnector::insertTransportInfo() - ";
    
    // The cast fails with ClassCastException for any other TransportProp type, and that runtime
    // exception is not handled by the SQLException catch below.
    MQProp prop = (MQProp) tprop;
    
    printDebugDetailInfo(msgPrefix + "------------START");
    
    // Must come before getDatabaseConnection() below, which supplies the connection the statement
    // is prepared on.
    setDatabaseConnection(adapterConnection);
    
    try {
      
  
      PreparedStatement insertTableStmt = getDatabaseConnection().prepareStatement(INSERT_MQ_CONFIGURATION);
            
      // Parameter 1 is the ADAPTER_ID key; 2 to 21 follow the column order of
      // INSERT_MQ_CONFIGURATION. Every value, including numeric-looking ones such as port, CCSID
      // and retry count, is bound with setString.
      insertTableStmt.setString(1, prop.getId());
      insertTableStmt.setString(2, prop.getQUseJNDI());
      insertTableStmt.setString(3, prop.getQEnableTracing());
      insertTableStmt.setString(4, prop.getQMgr());
      insertTableStmt.setString(5, prop.getQMgrHost());
      insertTableStmt.setString(6, prop.getQMgrPort());
      insertTableStmt.setString(7, prop.getQMgrTransportType());
      insertTableStmt.setString(8, prop.getQMgrChannelName());
      insertTableStmt.setString(9, prop.getQCCSID());
      insertTableStmt.setString(10, prop.getQReceiveQName());
      insertTableStmt.setString(11, prop.getQListenerUseDefaultSndQueue());
      insertTableStmt.setString(12, prop.getQSendQName());
      insertTableStmt.setString(13, prop.getQErrorQName());
      insertTableStmt.setString(14, prop.getQTransact());
      insertTableStmt.setString(15, prop.getQListenerMaxRetries());
      insertTableStmt.setString(16, prop.getQListenerCount());
      insertTableStmt.setString(17, prop.getQShutdownName());
      insertTableStmt.setString(18, prop.getQKey());
      insertTableStmt.setString(19, prop.getTargetClient());
      insertTableStmt.setString(20, prop.getExpiry());
      insertTableStmt.setString(21, prop.getQProperties());
            
      executeInsert(insertTableStmt);
        
      insertTableStmt.close();
      
    } catch (SQLException de) {
      // Undoes the uncommitted work on the connection before reporting; the END debug line is
      // reached only if throwException returns.
      rollback();
      throwException(de);
    } 
    printDebugDetailInfo(msgPrefix + "------------END");
  }
  
  
  
  /**
   * Builds an MQProp from the row whose ADAPTER_ID equals id. When no row matches, the loop body
   * never runs and a fresh MQProp with none of its setters called is returned rather than null.
   * When several rows match, each row overwrites the previous values, so the last row read wins.
   */
  public TransportProp selectTransportById(Connection connection, String id)
    throws DataException
  {
    MQProp prop = new MQProp();
    
    String msgPrefix = "MQDataConnector::selectTransportById() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    
    setDatabaseConnection(connection);
    
    try {
      
      PreparedStatement selectTableStmt = getDatabaseConnection().prepareStatement(SELECT_MQ_CONFIGURATION_BY_ADPT_ID);
            
      selectTableStmt.setString(1, id);
      executeSelect(selectTableStmt);
  
      ResultSet rs = selectTableStmt.getResultSet();
 
      // Note there should only be one row in the MQ table for this connector
      while (rs.next()) {
        
        // Columns are read by name, so their order in the table does not matter, but each name
        // must match a column returned by SELECT *.
        prop.setId(rs.getString(ADAPTER_ID));
        
        prop.setExpiry(rs.getString(Expiry));
        prop.setQCCSID(rs.getString(qCCSID));
        prop.setQEnableTracing(rs.getString(qEnableTracing));
        prop.setQErrorQName(rs.getString(qErrorQName));
        prop.setQKey(rs.getString(qKey));
        prop.setQListenerCount(rs.getString(qListenerCount));
        prop.setQListenerMaxRetries(rs.getString(qListenerMaxRetries));
        prop.setQListenerUseDefaultSndQueue(rs.getString(qListenerUseDefaultSndQueue));
        prop.setQMgr(rs.getString(qMgr));
        prop.setQMgrChannelName(rs.getString(qMgrChannelName));
        prop.setQMgrHost(rs.getString(qMgrHost));
        prop.setQMgrPort(rs.getString(qMgrPort));
        prop.setQMgrTransportType(rs.getString(qMgrTransportType));
        prop.setQReceiveQName(rs.getString(qReceiveQName));
        prop.setQSendQName(rs.getString(qSendQName));
        prop.setQShutdownName(rs.getString(qShutdownName));
        prop.setQTransact(rs.getString(qTransact));
        prop.setQUseJNDI(rs.getString(qUseJNDI));
        prop.setTargetClient(rs.getString(TargetClient));
        prop.setQProperties(rs.getString(qProperties));
        
      }
      
      // Closed only on the success path, after every matching row has been copied into prop.
      rs.close();
      selectTableStmt.close();
      
    } catch (SQLException de) {
      rollback();
      throwException(de);
    } 
    printDebugDetailInfo(msgPrefix + "------------END");
    return prop;
  }
  
  /**
   * Overwrites every MQ column of the existing row for prop.getId(); the adapter id itself is
   * never changed because it only appears in the WHERE clause.
   */
  public void updateTransportInfo(Connection adapterConnection, TransportProp tprop)
    throws DataException
  {
    String msgPrefix = "MQDataConnector::updateTransportInfo() - ";
    
    MQProp prop = (MQProp) tprop;
    
    printDebugDetailInfo(msgPrefix + "------------START");
    
    setDatabaseConnection(adapterConnection);
    
    try {

      PreparedStatement updateTableStmt = getDatabaseConnection().prepareStatement(UPDATE_MQ_CONFIGURATION_BY_ADPT_ID);
            
      // Indices 1 to 20 follow the SET order of UPDATE_MQ_CONFIGURATION_BY_ADPT_ID, which is one
      // lower than the insert indices because ADAPTER_ID is absent here.
      updateTableStmt.setString(1, prop.getQUseJNDI());
      updateTableStmt.setString(2, prop.getQEnableTracing());
      updateTableStmt.setString(3, prop.getQMgr());
      updateTableStmt.setString(4, prop.getQMgrHost());
      updateTableStmt.setString(5, prop.getQMgrPort());
      updateTableStmt.setString(6, prop.getQMgrTransportType());
      updateTableStmt.setString(7, prop.getQMgrChannelName());
      updateTableStmt.setString(8, prop.getQCCSID());
      updateTableStmt.setString(9, prop.getQReceiveQName());
      updateTableStmt.setString(10, prop.getQListenerUseDefaultSndQueue());
      updateTableStmt.setString(11, prop.getQSendQName());
      updateTableStmt.setString(12, prop.getQErrorQName());
      updateTableStmt.setString(13, prop.getQTransact());
      updateTableStmt.setString(14, prop.getQListenerMaxRetries());
      updateTableStmt.setString(15, prop.getQListenerCount());
      updateTableStmt.setString(16, prop.getQShutdownName());
      updateTableStmt.setString(17, prop.getQKey());
      updateTableStmt.setString(18, prop.getTargetClient());
      updateTableStmt.setString(19, prop.getExpiry());
      updateTableStmt.setString(20, prop.getQProperties());
      
      // Parameter 21 fills the WHERE ADAPTER_ID=? placeholder that closes the update.
      updateTableStmt.setString(21, prop.getId());
            
      executeUpdate(updateTableStmt);
      
      updateTableStmt.close();
      
    } catch (SQLException de) {
      // As in the insert, rollback runs before throwException.
      rollback();
      throwException(de);
    } 
    printDebugDetailInfo(msgPrefix + "------------END");
    
  }
  
  
  
  
  
}
