package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.WebServiceConnectorProp;

import java.sql.Connection;

/**
 * For this connector update and insert only log start and end; no SQL is run, and the given
 * connection is not touched.
 */
public class WebServiceDataConnector extends AbstractCMDataConnector {
  /**TABLE_NAME*/
  private static final String TABLE_NAME             = "WEBSERVICE_CONNECTOR";


  public WebServiceDataConnector() {
  }

  public void updateConnector(Connection conn, ConnectorProp prop) throws DataException {
    String methodName = "WebServiceDataConnector" + "::" + "updateConnector" + "() - ";

    printDebugDetailInfo(methodName+"------------START");

    printDebugDetailInfo(methodName+"------------END");
  }

  public void insertConnector(Connection conn, ConnectorProp prop) throws DataException {
    String methodName = "WebServiceDataConnector" + "::" + "insertConnector" + "() - ";

    printDebugDetailInfo(methodName+"------------START");

    printDebugDetailInfo(methodName+"------------END");
  }
  /**
   * selectConnectorByAdapterId returns a <code>WebServiceConnectorProp</code>
   * carrying the given adapterId; nothing is read from the database.
   * @param con the connection with Database
   * @param adapterId the id of the adapter
   * @return ConnectorProp
   */
  public ConnectorProp selectConnectorByAdapterId(Connection con, String adapterId) throws DataException {
     String methodName = "WebServiceDataConnector" + "::" + "selectConnectorByAdapterId" + "() - ";

     WebServiceConnectorProp prop = new WebServiceConnectorProp();
     // Only the adapter id is set; every other field keeps the default of a new
     // WebServiceConnectorProp, and the result is never null.
     prop.setAdapterId(adapterId);
    printDebugDetailInfo(methodName+"------------START");

    printDebugDetailInfo(methodName+"------------END");
    return prop;
  }
  /**
   * getTableName gets the table of <code>WebServiceConnectorProp</code>.
   * @return String
   */
  public String getTableName() {
    return TABLE_NAME;
  }
}
