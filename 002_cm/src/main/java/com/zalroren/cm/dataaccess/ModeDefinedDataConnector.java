/*
 * Looks up the dispatch policy class configured for a UA_MODE value in the MODE_DEFINED table,
 * using the inherited connection, select, rollback and error helpers.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ModeDefinedDataConnector extends CMDataConnector {

  // The Database column name

  private static final String DISPATCH_POLICY_CLASS = "DISPATCH_POLICY_CLASS";
  private static final String MODE = "UA_MODE";

  private static final String TABLE_NAME = "MODE_DEFINED";

  private static final String SELECT_MODE_DEFINED = "SELECT * FROM " + TABLE_NAME + " WHERE " + MODE + "=?";

  /**
   * Returns the DISPATCH_POLICY_CLASS string for mode, or null when no row matches, so callers
   * must handle null.
   */
  public String selectModeDefined(Connection connection, String mode) throws DataException {

    String dispatchClass = null;

    String msgPrefix = "ModeDefinedDataConnector::selectModeDefined() - ";

    printDebugDetailInfo(msgPrefix + "------------START");

    setDatabaseConnection(connection);

    try {

      PreparedStatement selectTableStmt = getDatabaseConnection().prepareStatement(SELECT_MODE_DEFINED);

      selectTableStmt.setString(1, mode);
      executeSelect(selectTableStmt);

      ResultSet rs = selectTableStmt.getResultSet();

      // If several rows match, the last one wins
      while (rs.next()) {

        dispatchClass = rs.getString(DISPATCH_POLICY_CLASS);
      }

      rs.close();
      selectTableStmt.close();

    } catch (SQLException de) {
      // Rolls back the connection before handing the SQLException to throwException; null is
      // returned only if that call returns.
      rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
    return dispatchClass;
  }

}
