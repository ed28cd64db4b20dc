/*
 * Looks up the PASSWORD column of USER_INFO for a given ID and returns it as a string. Unlike the
 * connector classes, it opens its own connection with createConnection and commits after reading.
 * It calls releaseConnection in the finally block, whether the read succeeds or fails.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UserDataConnector extends CMDataConnector {
  /**USER_ID*/
  private static final String USER_ID               = "ID";
  /**PASSWORD*/
  private static final String PASSWORD              = "PASSWORD";
  /**TABLE_NAME*/
  private static final String TABLE_NAME            = "USER_INFO";

  /**
   *An SQL statement
   */
  private static final String SELECT_PASSWORD_BY_ID = "SELECT * FROM USER_INFO WHERE ID=?";

  public UserDataConnector() {
  }

  public String selectPasswordById(String id) throws DataException {
    String methodName = "UserDataConnector"+"::" +"selectPasswordById" + "() - ";
    // Stays null when no row matches the id; if several rows match, the one read last is returned.
    String password = null;
    printDebugDetailInfo(methodName+"------------START");
    createConnection();
    try {
      PreparedStatement statement = getDatabaseConnection().prepareStatement(SELECT_PASSWORD_BY_ID);
      statement.setString(1, id);
      executeSelect(statement);
      ResultSet rs = statement.getResultSet();
      while (rs.next()) {
        password = rs.getString(PASSWORD);
      }
      rs.close();
      statement.close();
      commit();
    }
    catch (SQLException de) {
      rollback();
      throwException(de);
    }
    finally {
      releaseConnection();
    }
    printDebugDetailInfo(methodName+"------------END");
    return password;
  }
}
