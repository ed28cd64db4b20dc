/*
 * Stores and reads one Tuxedo connector's settings as a row of the TUXEDO_CONNECTOR table, keyed
 * by adapter id. Each public method takes the caller's Connection and hands it to the inherited
 * setDatabaseConnection. It then prepares its statement on getDatabaseConnection(), so the
 * connection has to be set before any statement is built. Insert and update copy sixteen string
 * fields of a TuxedoConnectorProp into positional parameters, and the select copies them back by
 * column name into a new prop. On a SQLException each method calls rollback and then passes the
 * exception to throwException.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.TuxedoConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * TuxedoDataConnector provides methods for inserting, updating and selecting
 * information of <code>TuxedoConnectorProp</code> into/from database.
 * @see TuxedoConnectorProp
 */
public class TuxedoDataConnector extends AbstractCMDataConnector {

  /**ADAPTER_ID*/
  private static final String ADAPTER_ID            = "ADAPTER_ID";
  /**APP_ADDRESS*/
  private static final String APP_ADDRESS           = "APP_ADDRESS";
  /**APP_PASSWORD*/
  private static final String APP_PASSWORD          = "APP_PASSWORD";
  /**SEND_APP_ADDRESS*/
  private static final String SEND_APP_ADDRESS      = "SEND_APP_ADDRESS";
  /**APP_PORT*/
  private static final String APP_PORT              = "APP_PORT";
  /**SEND_APP_PORT*/
  private static final String SEND_APP_PORT         = "SEND_APP_PORT";
  /**USER_NAME*/
  private static final String USER_NAME             = "USER_NAME";
  /**USER_PASSWORD*/
  private static final String USER_PASSWORD         = "USER_PASSWORD";
  /**USER_ROLE*/
  private static final String USER_ROLE             = "USER_ROLE";
  /**TRANSACTION_TIMEOUT*/
  private static final String TRANSACTION_TIMEOUT   = "TRANSACTION_TIMEOUT";
  /**IDLE_TIMEOUT*/
  private static final String IDLE_TIMEOUT          = "IDLE_TIMEOUT";
  /**SEND_TIMEOUT*/
  private static final String SEND_TIMEOUT          = "SEND_TIMEOUT";
  /**RECV_TIMEOUT*/
  private static final String RECV_TIMEOUT          = "RECV_TIMEOUT";
  /**MAXCONN*/
  private static final String MAXCONN               = "MAXCONN";
  /**MINCONN*/
  private static final String MINCONN               = "MINCONN";
  /**USE_POOL*/
  private static final String USE_POOL              = "USE_POOL";
  /**
   * getTableName returns this value, but the three SQL strings below spell the table name out
   * themselves, so renaming the table means editing every one of them.
   */
  private static final String TABLE_NAME            = "TUXEDO_CONNECTOR";
  /**AN SQL STATEMENT*/
  private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM TUXEDO_CONNECTOR WHERE ADAPTER_ID=?";
  /**AN SQL STATEMENT*/
  private static final String INSERT_CONNECTOR       = "INSERT INTO TUXEDO_CONNECTOR " +
      "(ADAPTER_ID,APP_ADDRESS,APP_PASSWORD,SEND_APP_ADDRESS," +
      "USER_NAME,USER_PASSWORD,USER_ROLE," +
      "TRANSACTION_TIMEOUT,IDLE_TIMEOUT," +
      "SEND_TIMEOUT,RECV_TIMEOUT," +
      "MAXCONN,MINCONN,USE_POOL,APP_PORT,SEND_APP_PORT) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**AN SQL STATEMENT*/
  private static final String UPDATE_CONNECTOR = "UPDATE TUXEDO_CONNECTOR SET " +
      "APP_ADDRESS=?,APP_PASSWORD=?,SEND_APP_ADDRESS=?,USER_NAME=?,USER_PASSWORD=?,USER_ROLE=?," +
      "TRANSACTION_TIMEOUT=?,IDLE_TIMEOUT=?,SEND_TIMEOUT=?,RECV_TIMEOUT=?," +
      "MAXCONN=?,MINCONN=?,USE_POOL=?, APP_PORT=?,SEND_APP_PORT=? WHERE ADAPTER_ID=?";

  public TuxedoDataConnector() {
  }
  /**
   * updateConnector updates <code>TuxedoConnectorProp</code>in
   * the database.
   * @param con the connection with Database
   * @param prop TuxedoConnectorProp
   * @throws DataException
   */
  public void updateConnector(Connection con, ConnectorProp prop) throws DataException{
    String methodName = "TuxedoDataConnector" + "::" + "updateConnector" + "() - ";
    // The cast assumes the caller passes a TuxedoConnectorProp; any other ConnectorProp subtype
    // fails here with a ClassCastException, before logging starts and outside the try block.
    TuxedoConnectorProp cProp = (TuxedoConnectorProp ) prop;
    printDebugDetailInfo(methodName+"------------START");
    // The connection is stored first because the next step reads it back through
    // getDatabaseConnection() to prepare the statement.
    setDatabaseConnection(con);

    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
      // Parameters follow the SET list order, so the adapter id goes last as parameter 16 for the
      // WHERE clause, while insertConnector binds it first. Every value, including timeouts, pool
      // sizes and ports, is bound with setString.
      statement.setString(1, cProp.getAppAddress());
      statement.setString(2, cProp.getAppPassword());
      statement.setString(3, cProp.getSndAppAddress());
      statement.setString(4, cProp.getUserName());
      statement.setString(5, cProp.getUserPassword());
      statement.setString(6, cProp.getUserRole());
      statement.setString(7, cProp.getTransactionTimeout());
      statement.setString(8, cProp.getIdleTimeout());
      statement.setString(9, cProp.getSendTimeout());
      statement.setString(10, cProp.getRecvTimeout());
      statement.setString(11, cProp.getMaxConn());
      statement.setString(12, cProp.getMinConn());
      statement.setString(13, cProp.getUsePool());
      // getPort fills APP_PORT and getBakPort fills SEND_APP_PORT, matching how
      // selectConnectorByAdapterId reads them back.
      statement.setString(14, cProp.getPort());
      statement.setString(15, cProp.getBakPort());
      statement.setString(16, cProp.getAdapterId());
      // No commit is issued in this method, unlike UserDataConnector.selectPasswordById, which
      // commits on its own connection.
      this.executeUpdate(statement);

      statement.close();
    }
    catch (SQLException de) {
      rollback();
      throwException(de);
    }
    printDebugDetailInfo(methodName+"------------END");
  }
  /**
   * insertConnector inserts a <code>TuxedoConnectorProp</code>into
   * the database.
   * @param con the connection with Database
   * @param prop TuxedoConnectorProp
   * @throws DataException
   */
  public void insertConnector(Connection con, ConnectorProp prop) throws DataException{
    String methodName = "TuxedoDataConnector" + "::" + "insertConnector" + "() - ";
    TuxedoConnectorProp cProp = (TuxedoConnectorProp ) prop;
    printDebugDetailInfo(methodName+"------------START");
    setDatabaseConnection(con);

    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);

      // Positions follow the column list of INSERT_CONNECTOR, where APP_PORT and SEND_APP_PORT
      // come last at 15 and 16, not where their constants sit above.
      statement.setString(1, cProp.getAdapterId());
      statement.setString(2, cProp.getAppAddress());
      statement.setString(3, cProp.getAppPassword());
      statement.setString(4, cProp.getSndAppAddress());
      statement.setString(5, cProp.getUserName());
      statement.setString(6, cProp.getUserPassword());
      statement.setString(7, cProp.getUserRole());
      statement.setString(8, cProp.getTransactionTimeout());
      statement.setString(9, cProp.getIdleTimeout());
      statement.setString(10, cProp.getSendTimeout());
      statement.setString(11, cProp.getRecvTimeout());
      statement.setString(12, cProp.getMaxConn());
      statement.setString(13, cProp.getMinConn());
      statement.setString(14, cProp.getUsePool());
      statement.setString(15, cProp.getPort());
      statement.setString(16, cProp.getBakPort());
      // As in updateConnector, nothing is committed here.
      this.executeInsert(statement);

      statement.close();
    }
    catch (SQLException de) {
      rollback();
      throwException(de);
    }
    printDebugDetailInfo(methodName+"------------END");
  }
  /**
   * selectConnectorByAdapterId gets a <code>TuxedoConnectorProp</code> from
   * the database by adapterId.
   * @param con the connection with Database
   * @param adapterId the id of the adapter
   * @return ConnectorProp information of system.
   * @throws DataException
   */
  public ConnectorProp selectConnectorByAdapterId(Connection con, String adapterId) throws DataException {
    // The prop is built before the query, so if no row matches adapterId the method returns this
    // object with none of its setters called, not null.
    TuxedoConnectorProp prop = new TuxedoConnectorProp();
    String methodName = "TuxedoDataConnector" + "::" + "selectConnectorByAdapterId" + "() - ";
    printDebugDetailInfo(methodName+"------------START");
    setDatabaseConnection(con);

    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);
      statement.setString(1, adapterId);
      // The rows are taken afterwards from statement.getResultSet(), so the result set comes from
      // this same statement object.
      this.executeSelect(statement);

      ResultSet rs = statement.getResultSet();
      // Each matching row overwrites every field, so if several rows share the adapter id the last
      // one returned wins.
      while (rs.next()) {
        // Columns are read by label, so the column order produced by SELECT * does not matter
        // here.
        prop.setAdapterId(rs.getString(ADAPTER_ID));
        prop.setAppAddress(rs.getString(APP_ADDRESS));
        prop.setAppPassword(rs.getString(APP_PASSWORD));
        prop.setSndAppAddress(rs.getString(SEND_APP_ADDRESS));
        prop.setUserName(rs.getString(USER_NAME));
        prop.setUserPassword(rs.getString(USER_PASSWORD));
        prop.setUserRole(rs.getString(USER_ROLE));
        prop.setTransactionTimeout(rs.getString(TRANSACTION_TIMEOUT));
        prop.setIdleTimeout(rs.getString(IDLE_TIMEOUT));
        prop.setSendTimeout(rs.getString(SEND_TIMEOUT));
        prop.setRecvTimeout(rs.getString(RECV_TIMEOUT));
        prop.setMaxConn(rs.getString(MAXCONN));
        prop.setMinConn(rs.getString(MINCONN));
        prop.setUsePool(rs.getString(USE_POOL));
        // APP_PORT maps to port and SEND_APP_PORT to bakPort, the reverse of the bindings in
        // insertConnector and updateConnector.
        prop.setPort(rs.getString(APP_PORT));
        prop.setBakPort(rs.getString(SEND_APP_PORT));
      }
      rs.close();
      statement.close();
    }
    catch (SQLException de) {
      rollback();
      throwException(de);
    }
    printDebugDetailInfo(methodName+"------------END");
    return prop;
  }
  /**
   * getTableName get the table of TuxedoConnectorProp.
   * @return String
   */
  public String getTableName() {
    return this.TABLE_NAME;
  }
}
