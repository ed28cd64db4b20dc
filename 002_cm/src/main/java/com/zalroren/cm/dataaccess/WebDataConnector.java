/*
 * Stores and reads one web connector's settings as a row of the WEB_CONNECTOR table, keyed by
 * adapter id. Each method stores the caller's Connection with setDatabaseConnection, prepares its
 * statement on getDatabaseConnection(), and binds or reads nine string fields of a
 * WebConnectorProp. A SQLException leads to rollback followed by throwException, and no method
 * here commits.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.WebConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * WebDataConnector provides methods for inserting, updating and selecting
 * information of <code>WebConnectorProp</code> into/from database.
 * @see WebConnectorProp
 */
public class WebDataConnector extends AbstractCMDataConnector {
  /**ADAPTER_ID*/
  private static final String ADAPTER_ID      = "ADAPTER_ID";
  /**CONNECTION_POOL*/
  private static final String CONNECTION_POOL = "CONNECTION_POOL";
  /**
   * These names have to match the WEB_CONNECTOR column names exactly, because
   * selectConnectorByAdapterId reads each value by column label.
   */
  private static final String MAXIMUM         = "MAXIMUM";
  private static final String MINIMUM         = "MINIMUM";
  private static final String EXCEED_CAPACITY = "EXCEED_CAPACITY";
  private static final String ENTRY_CLASS     = "ENTRY_CLASS";
  private static final String CYCLE_TIME      = "CYCLE_TIME";
  private static final String DELAY_TIME      = "DELAY_TIME";
  private static final String PERIOD_TIME     = "PERIOD_TIME";
  /**
   * getTableName returns this, while the SQL strings repeat the table name literally.
   */
  private static final String TABLE_NAME      = "WEB_CONNECTOR";

  /**An SQL statement*/
  private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM WEB_CONNECTOR WHERE ADAPTER_ID=?";

  /**An SQL statement*/
  private static final String INSERT_CONNECTOR                = "INSERT INTO WEB_CONNECTOR (ADAPTER_ID,CONNECTION_POOL," +
      "MAXIMUM,MINIMUM,EXCEED_CAPACITY,ENTRY_CLASS," +
      "CYCLE_TIME,DELAY_TIME,PERIOD_TIME) VALUES (?,?,?,?,?,?,?,?,?)";

  /**
   * The adapter id is the last placeholder here, for the WHERE clause, but the first one in
   * INSERT_CONNECTOR, so each other field sits one position lower in updateConnector than in
   * insertConnector.
   */
  private static final String UPDATE_CONNECTOR = "UPDATE WEB_CONNECTOR SET CONNECTION_POOL=?,MAXIMUM=?," +
      "MINIMUM=?,EXCEED_CAPACITY=?,ENTRY_CLASS=?,CYCLE_TIME=?,DELAY_TIME=?,PERIOD_TIME=? WHERE ADAPTER_ID=?";
  public WebDataConnector() {
  }
  /**
   * updateConnector updates <code>WebConnectorProp</code> in the database.
   * @param conn the Connection object
   * @param prop WebConnectorProp
   * @throws DataException
   */
  public  void updateConnector(Connection conn, ConnectorProp prop) throws DataException{
    String methodName = "WebDataConnector::updateConnector() - ";
    // The cast fails with a ClassCastException for any ConnectorProp that is not a
    // WebConnectorProp, before logging starts.
    WebConnectorProp cProp = (WebConnectorProp) prop;
    printDebugDetailInfo(methodName+"------------START");
    // This has to precede prepareStatement, which reads the connection back via
    // getDatabaseConnection().
    setDatabaseConnection(conn);

    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
      // Positions 1 to 8 follow the SET list; for example MINIMUM is parameter 3 here but
      // parameter 4 in insertConnector.
      statement.setString(1, cProp.getConnectionPool());
      statement.setString(2, cProp.getMaximum());
      statement.setString(3, cProp.getMinimum());
      statement.setString(4, cProp.getExceedCapacity());
      statement.setString(5, cProp.getEntryClass());
      statement.setString(6, cProp.getCycleTime());
      statement.setString(7, cProp.getDelayTime());
      statement.setString(8, cProp.getPeriodTime());
      statement.setString(9, cProp.getAdapterId());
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
   * selectConnectorByAdapterId gets a <code>WebConnectorProp</code> from
   * the database by adapterId.
   * @param con the connection with Database
   * @param adapterId the id of the adapter
   * @return ConnectorProp information of system.
   * @throws DataException
   */
  public ConnectorProp selectConnectorByAdapterId(Connection con, String adapterId) throws DataException {
    // Created up front, so an unknown adapter id yields this prop with no fields set, not null.
    WebConnectorProp prop = new WebConnectorProp();
    String methodName = "WebDataConnector::selectConnectorByAdapterId() - ";
    printDebugDetailInfo(methodName+"------------START");
    setDatabaseConnection(con);

    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);
      statement.setString(1, adapterId);
      this.executeSelect(statement);
      ResultSet rs = statement.getResultSet();
      // If several rows share the adapter id, each pass overwrites the fields and the last row
      // wins.
      while (rs.next()) {
        prop.setAdapterId(rs.getString(ADAPTER_ID));
        prop.setConnectionPool(rs.getString(CONNECTION_POOL));
        // The setters run in a different order than the column list, which is harmless because
        // each value is looked up by name.
        prop.setEntryClass(rs.getString(ENTRY_CLASS));
        prop.setExceedCapacity(rs.getString(this.EXCEED_CAPACITY));
        prop.setMaximum(rs.getString(this.MAXIMUM));
        prop.setMinimum(rs.getString(this.MINIMUM));
        prop.setCycleTime(rs.getString(this.CYCLE_TIME));
        prop.setDelayTime(rs.getString(this.DELAY_TIME));
        prop.setPeriodTime(rs.getString(this.PERIOD_TIME));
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
   * insertConnector inserts a <code>WebConnectorProp</code>into the database.
   * @param conn the Connection object
   * @param prop WebConnectorProp
   * @throws DataException
   */
  public void insertConnector(Connection conn, ConnectorProp prop) throws DataException{
    String methodName = "WebDataConnector::insertConnector() - ";
    WebConnectorProp cProp = (WebConnectorProp) prop;
    printDebugDetailInfo(methodName+"------------START");
    setDatabaseConnection(conn);

    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);

      // The binding order follows INSERT_CONNECTOR's column list, with the adapter id first.
      statement.setString(1, cProp.getAdapterId());
      statement.setString(2, cProp.getConnectionPool());
      statement.setString(3, cProp.getMaximum());
      statement.setString(4, cProp.getMinimum());
      statement.setString(5, cProp.getExceedCapacity());
      statement.setString(6, cProp.getEntryClass());
      statement.setString(7, cProp.getCycleTime());
      statement.setString(8, cProp.getDelayTime());
      statement.setString(9, cProp.getPeriodTime());

      // Like the other methods in this class, the insert is not committed here.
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
   * getTableName get the table of WebConnectorProp.
   * @return String
   */
  public String getTableName() {
    return this.TABLE_NAME;
  }
}
