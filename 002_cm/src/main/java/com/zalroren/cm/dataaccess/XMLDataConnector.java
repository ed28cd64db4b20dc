/*
 * Offers the XML connector through the same insert, update, select and table-name methods as the
 * database-backed connectors, but runs no SQL. Insert and update only log start and end, and the
 * select builds a WebServiceConnectorProp that holds just the adapter id. None of the methods uses
 * its Connection argument.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.WebServiceConnectorProp;

import java.sql.Connection;

public class XMLDataConnector extends AbstractCMDataConnector {
  /**TABLE_NAME*/
  private static final String TABLE_NAME             = "XML_CONNECTOR";
  public XMLDataConnector() {
  }

  public void updateConnector(Connection conn, ConnectorProp prop) throws
      DataException {
    String methodName = "XMLDataConnector" + "::" + "updateConnector() - ";

    printDebugDetailInfo(methodName + "------------START");

    printDebugDetailInfo(methodName + "------------END");
  }

  public void insertConnector(Connection conn, ConnectorProp prop) throws
      DataException {
    String methodName = "XMLDataConnector" + "::" + "insertConnector() - ";

    printDebugDetailInfo(methodName + "------------START");

    printDebugDetailInfo(methodName + "------------END");
  }

  /**
   * selectConnectorByAdapterId returns a <code>WebServiceConnectorProp</code>
   * carrying the given adapterId; nothing is read from the database.
   * @param con the connection with Database
   * @param adapterId the id of the adapter
   * @return ConnectorProp
   */
  public ConnectorProp selectConnectorByAdapterId(Connection con,
                                                  String adapterId) throws
      DataException {
    String methodName = "XMLDataConnector" + "::" +
        "selectConnectorByAdapterId() - ";

    // A WebServiceConnectorProp is returned rather than an XML-specific type, and only its adapter
    // id is set.
    WebServiceConnectorProp prop = new WebServiceConnectorProp();
    prop.setAdapterId(adapterId);
    printDebugDetailInfo(methodName + "------------START");

    printDebugDetailInfo(methodName + "------------END");
    return prop;
  }

  public String getTableName() {
    // XML_CONNECTOR is reported even though no method in this class reads or writes that table.
    return XMLDataConnector.TABLE_NAME;
  }
}
