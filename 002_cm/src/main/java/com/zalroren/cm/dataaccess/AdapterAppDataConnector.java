/*
 * Reads and writes adapter configuration rows in the ADAPTER_APP_INFO table, converting each row
 * to and from an AdapterProp. Each public method takes a JDBC Connection and passes it to the
 * inherited setDatabaseConnection. It then prepares its statement through getDatabaseConnection,
 * so the connection held by the instance is whichever one the latest call passed in. Writes bind
 * AdapterProp getters to the parameter positions of SQL strings built once from the column-name
 * constants. Reads build a new AdapterProp for each row, with a new TransportProtocolCategory that
 * holds only the transport type. On SQLException each method calls rollback and then hands the
 * error to throwException.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.TransportProtocolCategory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The helpers called without a receiver (printDebugDetailInfo, the execute methods, commit,
 * rollback, throwException, the connection setter and getter) are not defined here and come from
 * CMDataConnector. This class adds only the table-specific SQL and the column mapping.
 */
public class AdapterAppDataConnector extends CMDataConnector {

  /**
   * Column names of ADAPTER_APP_INFO. The same strings serve as SQL identifiers in the statements
   * and as ResultSet labels in the select methods, so a renamed column needs only its constant
   * changed.
   */
  private static final String ADAPTER_ID = "ADAPTER_ID";

  /**
   * HOST stores AdapterProp's IP address (getIpAddress and setIpAddress), not getHost. The getHost
   * value goes to BUSINESS_HOST.
   */
  private static final String HOST = "HOST";

  private static final String PORT = "PORT";

  private static final String NAME = "NAME";

  /**
   * ALIAS_NAME, not NAME, is the column that the business-ename lookup compares its name argument
   * against.
   */
  private static final String ALIAS_NAME = "ALIAS_NAME";

  private static final String TYPE = "TYPE";

  private static final String TRANSPORT_TYPE = "TRANSPORT_TYPE";

  private static final String INITIALIZE_MODE = "INITIALIZE_MODE";

  private static final String XML_REGISTRY_NODES = "XML_REGISTRY_NODES";

  /**
   * BUSINESS_HOST receives AdapterProp.getHost() on write and is read back into setHost. It is
   * also the second filter of the business-domain lookup.
   */
  private static final String BUSINESS_HOST = "BUSINESS_HOST";

  private static final String BUSINESS_E_NAME = "BUSINESS_E_NAME";

  private static final String BUSINESS_C_NAME = "BUSINESS_C_NAME";

  private static final String USE_REGISTRY_CENTER = "USE_REGISTRY_CENTER";

  /**
   * From here to InstalledDatePolicyParms, the Java constant names do not always match their
   * column text. For example, UseExternalLibraryForTimestamps is the column USE_EXTERNAL_LIBRARY
   * and InstalledDatePolicyClass is INSTALL_DATE_POLICY_CLASS. Only the string value reaches the
   * database.
   */
  private static final String UseExternalLibraryForTimestamps = "USE_EXTERNAL_LIBRARY";

  private static final String RunJAVAFinalizersOnExit = "RUN_JAVA_FINALIZERS_ON_EXIT";

  private static final String DefaultMessageRoutingID = "DEFAULT_MESSAGE_ROUTING_ID";

  private static final String InstallGlobalStopwatch = "INSTALL_GLOBAL_STOP_WATCH";

  private static final String GlobalStopwatchBaseHour = "GLOBAL_STOPWATCH_BASE_HOUR";

  private static final String GlobalStopwatchReportInterval = "GLOBAL_STOPWATCH_INTERVAL";

  private static final String InstalledDatePolicyClass = "INSTALL_DATE_POLICY_CLASS";

  private static final String InstalledDatePolicyParms = "INSTALLED_DATE_POLICY_PARMS";

  private static final String BO_DEFINED_URI = "BO_DEFINED_URI";

  private static final String TRANSFORM_DEFINED_URI = "TRANSFORM_DEFINED_URI";

  private static final String BO_URI = "BO_URI";

  private static final String MESSAGE_FACTORY_LOCATION = "MESSAGE_FACTORY_LOCATION";

  private static final String BFRB_LOCATION = "BFRB_LOCATION";

  private static final String PASSWORD_KEY = "PASSWORD_KEY";

  private static final String START_MODE = "START_MODE";

  /**
   * Every statement below targets this one table.
   */
  private static final String TABLE_NAME = "ADAPTER_APP_INFO";

  /**
   * SELECT * returns every column, and the select methods read values by column label. Because of
   * this, the physical column order of the table does not affect the mapping.
   */
  private static final String SELECT_ALL_FROM_ADAPTER_APP_INFO = "SELECT * FROM "
      + TABLE_NAME;

  /**
   * Filters on TRANSPORT_TYPE, the column that insert and update fill from
   * AdapterProp.getProtocol().getType().
   */
  private static final String SELECT_ALL_FROM_ADAPTER_APP_INFO_BY_TRANSPORT_TYPE = SELECT_ALL_FROM_ADAPTER_APP_INFO
      + " WHERE " + TRANSPORT_TYPE + "=?";

  /**
   * Parameter 1 is compared with NAME and parameter 2 with BUSINESS_HOST.
   */
  private static final String SELECT_ADAPTER_APP_INFO_BY_NAME_AND_BUSINESS_DOMAIN = SELECT_ALL_FROM_ADAPTER_APP_INFO
      + " WHERE " + NAME + " = ? AND " + BUSINESS_HOST + "=?";

  /**
   * Despite the constant's name, parameter 1 is compared with ALIAS_NAME, not NAME. Parameter 2 is
   * BUSINESS_E_NAME.
   */
  private static final String SELECT_ADAPTER_APP_INFO_BY_NAME_AND_BUSINESS_ENAME = SELECT_ALL_FROM_ADAPTER_APP_INFO
      + " WHERE " + ALIAS_NAME + " = ? AND " + BUSINESS_E_NAME + "=?";

  /**
   * Single-key lookup on ADAPTER_ID.
   */
  private static final String SELECT_ADAPTER_APP_INFO_BY_ID = SELECT_ALL_FROM_ADAPTER_APP_INFO
      + " WHERE " + ADAPTER_ID + "=?";

  /**
   * Lists 28 columns, starting with ADAPTER_ID, followed by the placeholder list.
   * insertAdapterInfo binds parameter n to the nth listed column. Adding or reordering a column
   * means changing the column list, the placeholders and the setString indexes together. Example:
   * PORT is the 26th column, so it is bound by setString(26, getPort()).
   */
  private static final String INSERT_ADAPTER_APP_INFO = "INSERT INTO "
      + TABLE_NAME
      + " ("
      + ADAPTER_ID
      + ","
      + NAME
      + ","
      + TYPE
      + ","
      + TRANSPORT_TYPE
      + ","
      + INITIALIZE_MODE
      + ","
      + XML_REGISTRY_NODES
      + ","
      + BUSINESS_HOST
      + ","
      + BUSINESS_E_NAME
      + ","
      + BUSINESS_C_NAME
      + ","
      + UseExternalLibraryForTimestamps
      + ","
      + RunJAVAFinalizersOnExit
      + ","
      + DefaultMessageRoutingID
      + ","
      + InstallGlobalStopwatch
      + ","
      + GlobalStopwatchBaseHour
      + ","
      + GlobalStopwatchReportInterval
      + ","
      + InstalledDatePolicyClass
      + ","
      + InstalledDatePolicyParms
      + ","
      + BO_DEFINED_URI
      + ","
      + TRANSFORM_DEFINED_URI
      + ","
      + BO_URI
      + ","
      + MESSAGE_FACTORY_LOCATION
      + ","
      + BFRB_LOCATION
      + ","
      + USE_REGISTRY_CENTER
      + ","
      + PASSWORD_KEY + "," + HOST + "," + PORT + "," + ALIAS_NAME + "," + START_MODE + ")" + " VALUES(" + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  
  /**
   * Deletes by ADAPTER_ID. An id that matches no row removes nothing and raises no SQL error.
   */
  private static final String DELETE_ADAPTER_APP_INFO_BY_ID = "DELETE FROM " + TABLE_NAME + " WHERE " + ADAPTER_ID + "=?";
  
  /**
   * Sets the 27 non-key columns in the insert's order, minus ADAPTER_ID, so each index here is one
   * less than in the insert. ADAPTER_ID becomes parameter 28 in the WHERE clause. Example: PORT is
   * parameter 25 here but 26 in INSERT_ADAPTER_APP_INFO.
   */
  private static final String UPDATE_ADAPTER_APP_INFO = "UPDATE " + TABLE_NAME + " SET " + NAME + "=?," + TYPE + "=?," + TRANSPORT_TYPE + "=?," + INITIALIZE_MODE + "=?," + XML_REGISTRY_NODES + "=?,"
                                                        + BUSINESS_HOST + "=?," + BUSINESS_E_NAME + "=?," + BUSINESS_C_NAME + "=?," + UseExternalLibraryForTimestamps + "=?," + RunJAVAFinalizersOnExit + "=?," 
                                                        + DefaultMessageRoutingID + "=?," + InstallGlobalStopwatch + "=?," + GlobalStopwatchBaseHour + "=?,"
                                                        +GlobalStopwatchReportInterval +"=?,"+InstalledDatePolicyClass + "=?," + InstalledDatePolicyParms + "=?," + BO_DEFINED_URI + "=?,"
                                                        + TRANSFORM_DEFINED_URI + "=?," + BO_URI + "=?,"+MESSAGE_FACTORY_LOCATION+"=?,"+BFRB_LOCATION+"=?,"+USE_REGISTRY_CENTER +"=?,"
                                                        + PASSWORD_KEY +"=?,"+HOST+"=?,"+PORT+"=?,"+ALIAS_NAME+"=?,"+START_MODE+"=?"+" WHERE "+ ADAPTER_ID+"=?";

  /**
   * Removes the row with the given ADAPTER_ID. Unlike the insert and update methods, it calls
   * commit itself once the delete has run.
   */
  public void deleteAdapterAppInfo(Connection con, String id)
  throws DataException
  {
    String msgPrefix = "AdapterAppDataConnector::deleteAdapterAppInfo() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this.getDatabaseConnection()
                                        .prepareStatement(DELETE_ADAPTER_APP_INFO_BY_ID);
      statement.setString(1, id);
      executeDelete(statement);
      statement.close();
      // Commit is reached only if executeDelete and close finish without an SQLException. Any
      // failure jumps to the catch block, which calls rollback instead.
      this.commit();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
  }
  
  /**
   * Overwrites every non-key column of the row whose ADAPTER_ID equals adapterProp.getAdapterId();
   * if no row has that id, nothing changes. No commit is issued here, so the change persists only
   * through the connection's auto-commit mode or a later commit by the caller.
   */
  public void updateAdapterInfo(Connection con, AdapterProp adapterProp)
  throws DataException
  {
    String msgPrefix = "AdapterAppDataConnector::updateAdapterInfo() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this.getDatabaseConnection()
                                        .prepareStatement(UPDATE_ADAPTER_APP_INFO);
      
      //set NAME=?,TYPE=?,TRANSPORT_TYPE=?,INITIALIZE_MODE=?,XML_REGISTRY_NODES=?,
      statement.setString(1, adapterProp.getName());
      statement.setString(2, adapterProp.getType());
      // getProtocol() must return a non-null value. Otherwise tpc.getType() throws
      // NullPointerException, which the SQLException handler below does not catch, so rollback
      // does not run.
      TransportProtocolCategory tpc = adapterProp.getProtocol();
      statement.setString(3, tpc.getType());
      statement.setString(4, adapterProp.getMode());
      statement.setString(5, adapterProp.getXmlRegistryNodes());
     //set BUSINESS_HOST=?,BUSINESS_E_NAME=?,BUSINESS_C_NAME=?,USE_EXTERNAL_LIBRARY=?,RUN_JAVA_FINALIZERS_ON_EXIT=?,
      statement.setString(6, adapterProp.getHost());
      statement.setString(7, adapterProp.getBusinessEName());
      statement.setString(8, adapterProp.getBusinessCName());
      statement.setString(9, adapterProp.getUseExternalLibraryForTimestamps());
      statement.setString(10, adapterProp.getRunJAVAFinalizersOnExit());
      //set DEFAULT_MESSAGE_ROUTING_ID=?,INSTALL_GLOBAL_STOP_WATCH=?,GLOBAL_STOPWATCH_BASE_HOUR=?,GLOBAL_STOPWATCH_INTERVAL=?,INSTALL_DATE_POLICY_CLASS=?,
      statement.setString(11, adapterProp.getDefaultMessageRoutingID());
      statement.setString(12, adapterProp.getInstallGlobalStopwatch());
      statement.setString(13, adapterProp.getGlobalStopwatchBaseHour());
      statement.setString(14,adapterProp.getGlobalStopwatchReportInterval());
      statement.setString(15, adapterProp.getInstalledDatePolicyClass());

     // set INSTALLED_DATE_POLICY_PARMS=?,BO_DEFINED_URI=?,TRANSFORM_DEFINED_URI=?,BO_URI=?,MESSAGE_FACTORY_LOCATION=?,
      statement.setString(16, adapterProp.getInstalledDatePolicyParms());
      statement.setString(17, adapterProp.getBoDefinedUri());
      statement.setString(18, adapterProp.getTransformDefinedUri());
      statement.setString(19, adapterProp.getBoUri());
      statement.setString(20, adapterProp.getMessageFactoryLocation());
     // set BFRB_LOCATION=?,USE_REGISTRY_CENTER=?,PASSWORD_KEY=?,HOST=?,PORT=?,ALIAS_NAME=?,START_MODE=? WHERE ADAPTER_ID=?
      statement.setString(21, adapterProp.getBfrbLocation());
      statement.setString(22, adapterProp.getUseRegistryCenter());
      statement.setString(23, adapterProp.getPasswordKey());
      statement.setString(24, adapterProp.getIpAddress());
      statement.setString(25, adapterProp.getPort());
      statement.setString(26, adapterProp.getAliasName());
      statement.setString(27, adapterProp.getStartMode());
      // The key is bound last because ADAPTER_ID is the WHERE parameter and follows the 27 SET
      // values.
      statement.setString(28, adapterProp.getAdapterId());
      executeUpdate(statement);
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
  }

  /**
   * Adds one row built from all 28 AdapterProp values and does not check for an existing
   * ADAPTER_ID. Whether a repeated id is rejected depends on the table definition; an SQLException
   * from it leads to rollback. Like the update, this method does not commit.
   */
  public void insertAdapterInfo(Connection con, AdapterProp adapterProp)
                                throws DataException {
    String msgPrefix = "AdapterAppDataConnector::insertAdapterInfo() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this.getDatabaseConnection()
          .prepareStatement(INSERT_ADAPTER_APP_INFO);
      // The key is parameter 1 here, whereas updateAdapterInfo binds it last as parameter 28.
      statement.setString(1, adapterProp.getAdapterId());
      statement.setString(2, adapterProp.getName());
      statement.setString(3, adapterProp.getType());
      // Same non-null protocol requirement as in updateAdapterInfo. Only the protocol's type
      // string is stored.
      statement.setString(4, adapterProp.getProtocol()
          .getType());
      statement.setString(5, adapterProp.getMode());
      statement.setString(6, adapterProp.getXmlRegistryNodes());
      statement.setString(7, adapterProp.getHost());
      statement.setString(8, adapterProp.getBusinessEName());
      statement.setString(9, adapterProp.getBusinessCName());
      statement.setString(10,adapterProp.getUseExternalLibraryForTimestamps());
      statement.setString(11,adapterProp.getRunJAVAFinalizersOnExit());
      statement.setString(12,adapterProp.getDefaultMessageRoutingID());
      statement.setString(13,adapterProp.getInstallGlobalStopwatch());
      statement.setString(14,adapterProp.getGlobalStopwatchBaseHour());
      statement.setString(15,adapterProp.getGlobalStopwatchReportInterval());
      statement.setString(16,adapterProp.getInstalledDatePolicyClass());
      statement.setString(17,adapterProp.getInstalledDatePolicyParms());
      statement.setString(18,adapterProp.getBoDefinedUri());
      statement.setString(19,adapterProp.getTransformDefinedUri());
      statement.setString(20,adapterProp.getBoUri());
      statement.setString(21,adapterProp.getMessageFactoryLocation());
      statement.setString(22,adapterProp.getBfrbLocation());
      statement.setString(23,adapterProp.getUseRegistryCenter());
      statement.setString(24,adapterProp.getPasswordKey());
      statement.setString(25,adapterProp.getIpAddress());
      statement.setString(26,adapterProp.getPort());
      statement.setString(27,adapterProp.getAliasName());
      statement.setString(28,adapterProp.getStartMode());
      executeInsert(statement);
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
  }

  /**
   * Returns a new AdapterProp filled from the row whose ADAPTER_ID equals id. When no row matches,
   * the loop body never runs and the caller gets an AdapterProp with no field set by this method,
   * not null. Callers must test a field such as getAdapterId() to detect a miss.
   */
  public AdapterProp selectAdapterInfoById(Connection con, String id)
                                             throws DataException {
    AdapterProp adptProp = new AdapterProp();
    String msgPrefix = "AdapterAppDataConnector::selectAdapterInfoById() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this.getDatabaseConnection()
          .prepareStatement(SELECT_ADAPTER_APP_INFO_BY_ID);
      statement.setString(1, id);
      // getResultSet on the next line returns a result only for a statement that has already been
      // executed. This therefore depends on executeSelect having run the query.
      executeSelect(statement);
      ResultSet rs = statement.getResultSet();
      // Every iteration writes into the same adptProp, so if several rows matched, the last row
      // read would overwrite the earlier ones. If ADAPTER_ID is unique, at most one iteration
      // runs.
      while (rs.next()) {
        adptProp.setAdapterId(rs.getString(ADAPTER_ID));
        adptProp.setBfrbLocation(rs.getString(BFRB_LOCATION));
        adptProp.setBoDefinedUri(rs.getString(BO_DEFINED_URI));
        adptProp.setBoUri(rs.getString(BO_URI));
        adptProp.setBusinessCName(rs.getString(BUSINESS_C_NAME));
        adptProp.setBusinessEName(rs.getString(BUSINESS_E_NAME));
        adptProp
            .setDefaultMessageRoutingID(rs.getString(DefaultMessageRoutingID));
        adptProp
            .setGlobalStopwatchBaseHour(rs.getString(GlobalStopwatchBaseHour));
        adptProp.setGlobalStopwatchReportInterval(rs
            .getString(GlobalStopwatchReportInterval));
        // BUSINESS_HOST feeds setHost and HOST feeds setIpAddress, which mirrors how the write
        // methods store these two values.
        adptProp.setHost(rs.getString(BUSINESS_HOST));
        adptProp.setInstalledDatePolicyClass(rs
            .getString(InstalledDatePolicyClass));
        adptProp.setInstalledDatePolicyParms(rs
            .getString(InstalledDatePolicyParms));
        adptProp.setInstallGlobalStopwatch(rs
            .getString(InstallGlobalStopwatch));
        adptProp
            .setMessageFactoryLocation(rs.getString(MESSAGE_FACTORY_LOCATION));
        adptProp.setMode(rs.getString(INITIALIZE_MODE));
        adptProp.setName(rs.getString(NAME));
        adptProp.setAliasName(rs.getString(ALIAS_NAME));
        adptProp.setStartMode(rs.getString(START_MODE));
        adptProp.setIpAddress(rs.getString(HOST));
        adptProp.setPort(rs.getString(PORT));
        adptProp
            .setRunJAVAFinalizersOnExit(rs.getString(RunJAVAFinalizersOnExit));
        adptProp
            .setTransformDefinedUri(rs.getString(TRANSFORM_DEFINED_URI));
        // Only the transport type is restored. Any other state TransportProtocolCategory can carry
        // is left at whatever a new instance holds.
        TransportProtocolCategory prop = new TransportProtocolCategory();
        prop.setType(rs.getString(TRANSPORT_TYPE));
        adptProp.setProtocol(prop);
        adptProp.setType(rs.getString(TYPE));
        adptProp
            .setUseExternalLibraryForTimestamps(rs
                .getString(UseExternalLibraryForTimestamps));
        adptProp.setXmlRegistryNodes(rs.getString(XML_REGISTRY_NODES));
        adptProp.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));
        adptProp.setPasswordKey(rs.getString(PASSWORD_KEY));
      }
      rs.close();
      // The AdapterProp keeps the String values already read, so it stays usable after the result
      // set and statement are closed.
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
    return adptProp;
  }

  /**
   * Looks up by ALIAS_NAME, using the name argument, and by BUSINESS_E_NAME, using eName. Each row
   * is converted the same way as in selectAdapterInfoById.
   */
  public AdapterProp selectAdapterInfoByNameAndBusinessEname(
      Connection con, String name, String eName) throws DataException {
    AdapterProp adptProp = new AdapterProp();
    String msgPrefix = "AdapterAppDataConnector::selectAdapterInfoByNameAndBusinessEname() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this
          .getDatabaseConnection()
          .prepareStatement(
              SELECT_ADAPTER_APP_INFO_BY_NAME_AND_BUSINESS_ENAME);
      statement.setString(1, name);
      statement.setString(2, eName);
      executeSelect(statement);
      ResultSet rs = statement.getResultSet();
      // If several rows share an alias and business ename, each one overwrites adptProp. Because
      // there is no ORDER BY, the returned values come from whichever row the database delivers
      // last. With no match, the caller gets the unfilled AdapterProp created above.
      while (rs.next()) {
        adptProp.setAdapterId(rs.getString(ADAPTER_ID));
        adptProp.setBfrbLocation(rs.getString(BFRB_LOCATION));
        adptProp.setBoDefinedUri(rs.getString(BO_DEFINED_URI));
        adptProp.setBoUri(rs.getString(BO_URI));
        adptProp.setBusinessCName(rs.getString(BUSINESS_C_NAME));
        adptProp.setBusinessEName(rs.getString(BUSINESS_E_NAME));
        adptProp
            .setDefaultMessageRoutingID(rs.getString(DefaultMessageRoutingID));
        adptProp.setIpAddress(rs.getString(HOST));
        adptProp.setPort(rs.getString(PORT));

        adptProp
            .setGlobalStopwatchBaseHour(rs.getString(GlobalStopwatchBaseHour));
        adptProp.setGlobalStopwatchReportInterval(rs
            .getString(GlobalStopwatchReportInterval));
        adptProp.setHost(rs.getString(BUSINESS_HOST));
        adptProp.setInstalledDatePolicyClass(rs
            .getString(InstalledDatePolicyClass));
        adptProp.setInstalledDatePolicyParms(rs
            .getString(InstalledDatePolicyParms));
        adptProp.setInstallGlobalStopwatch(rs
            .getString(InstallGlobalStopwatch));
        adptProp
            .setMessageFactoryLocation(rs.getString(MESSAGE_FACTORY_LOCATION));
        adptProp.setMode(rs.getString(INITIALIZE_MODE));
        adptProp.setName(rs.getString(NAME));
        adptProp.setAliasName(rs.getString(ALIAS_NAME));
        adptProp.setStartMode(rs.getString(START_MODE));
        adptProp
            .setRunJAVAFinalizersOnExit(rs.getString(RunJAVAFinalizersOnExit));
        adptProp
            .setTransformDefinedUri(rs.getString(TRANSFORM_DEFINED_URI));
        TransportProtocolCategory tpc = new TransportProtocolCategory();
        tpc.setType(rs.getString(TRANSPORT_TYPE));
        adptProp.setProtocol(tpc);
        adptProp.setType(rs.getString(TYPE));
        adptProp
            .setUseExternalLibraryForTimestamps(rs
                .getString(UseExternalLibraryForTimestamps));
        adptProp.setXmlRegistryNodes(rs.getString(XML_REGISTRY_NODES));
        adptProp.setPasswordKey(rs.getString(PASSWORD_KEY));
        adptProp.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));
      }
      rs.close();
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
    return adptProp;
  }

  /**
   * Looks up by NAME and BUSINESS_HOST. Because BUSINESS_HOST holds the value of getHost(), domain
   * is compared with what getHost() returned when the row was written.
   */
  public AdapterProp selectAdapterInfoByNameAndBusinessDomain(
      Connection con, String name, String domain) throws DataException {
    AdapterProp adptProp = new AdapterProp();
    String msgPrefix = "AdapterAppDataConnector::selectAdapterInfoByNameAndBusinessDomain() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this
          .getDatabaseConnection()
          .prepareStatement(
              SELECT_ADAPTER_APP_INFO_BY_NAME_AND_BUSINESS_DOMAIN);
      statement.setString(1, name);
      statement.setString(2, domain);
      executeSelect(statement);
      ResultSet rs = statement.getResultSet();
      // Same behaviour as the other single-row lookups: the last matching row wins, and no match
      // returns an unfilled AdapterProp.
      while (rs.next()) {
        adptProp.setAdapterId(rs.getString(ADAPTER_ID));
        adptProp.setBfrbLocation(rs.getString(BFRB_LOCATION));
        adptProp.setBoDefinedUri(rs.getString(BO_DEFINED_URI));
        adptProp.setBoUri(rs.getString(BO_URI));
        adptProp.setBusinessCName(rs.getString(BUSINESS_C_NAME));
        adptProp.setBusinessEName(rs.getString(BUSINESS_E_NAME));
        adptProp
            .setDefaultMessageRoutingID(rs.getString(DefaultMessageRoutingID));
        adptProp.setIpAddress(rs.getString(HOST));
        adptProp.setPort(rs.getString(PORT));

        adptProp
            .setGlobalStopwatchBaseHour(rs.getString(GlobalStopwatchBaseHour));
        adptProp.setGlobalStopwatchReportInterval(rs
            .getString(GlobalStopwatchReportInterval));
        adptProp.setHost(rs.getString(BUSINESS_HOST));
        adptProp.setInstalledDatePolicyClass(rs
            .getString(InstalledDatePolicyClass));
        adptProp.setInstalledDatePolicyParms(rs
            .getString(InstalledDatePolicyParms));
        adptProp.setInstallGlobalStopwatch(rs
            .getString(InstallGlobalStopwatch));
        adptProp
            .setMessageFactoryLocation(rs.getString(MESSAGE_FACTORY_LOCATION));
        adptProp.setMode(rs.getString(INITIALIZE_MODE));
        adptProp.setName(rs.getString(NAME));
        adptProp.setAliasName(rs.getString(ALIAS_NAME));
        adptProp.setStartMode(rs.getString(START_MODE));
        adptProp
            .setRunJAVAFinalizersOnExit(rs.getString(RunJAVAFinalizersOnExit));
        adptProp
            .setTransformDefinedUri(rs.getString(TRANSFORM_DEFINED_URI));
        TransportProtocolCategory tpc = new TransportProtocolCategory();
        tpc.setType(rs.getString(TRANSPORT_TYPE));
        adptProp.setProtocol(tpc);
        adptProp.setType(rs.getString(TYPE));
        adptProp
            .setUseExternalLibraryForTimestamps(rs
                .getString(UseExternalLibraryForTimestamps));
        adptProp.setXmlRegistryNodes(rs.getString(XML_REGISTRY_NODES));
        adptProp.setPasswordKey(rs.getString(PASSWORD_KEY));
        adptProp.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));
      }
      rs.close();
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
    return adptProp;
  }

  /**
   * Returns every row of the table as AdapterProp objects in a raw ArrayList, in the order the
   * database returns them, since there is no ORDER BY. An empty table gives an empty list rather
   * than null.
   */
  public ArrayList selectAdapterInfos(Connection con) throws DataException {
    ArrayList list = new ArrayList();
    String msgPrefix = "AdapterAppDataConnector::selectAdapterInfos() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this.getDatabaseConnection()
          .prepareStatement(SELECT_ALL_FROM_ADAPTER_APP_INFO);
      // Runs the query directly with executeQuery instead of the inherited executeSelect used by
      // the single-row lookups, so this path does not go through executeSelect.
      ResultSet rs = statement.executeQuery();
      while (rs.next()) {
        // A new AdapterProp per row is needed here. Reusing one object would fill the list with
        // the same reference, holding only the last row's values.
        AdapterProp adptProp = new AdapterProp();
        adptProp.setAdapterId(rs.getString(ADAPTER_ID));
        adptProp.setBfrbLocation(rs.getString(BFRB_LOCATION));
        adptProp.setBoDefinedUri(rs.getString(BO_DEFINED_URI));
        adptProp.setBoUri(rs.getString(BO_URI));
        adptProp.setBusinessCName(rs.getString(BUSINESS_C_NAME));
        adptProp.setBusinessEName(rs.getString(BUSINESS_E_NAME));
        adptProp
            .setDefaultMessageRoutingID(rs.getString(DefaultMessageRoutingID));
        adptProp.setIpAddress(rs.getString(HOST));
        adptProp.setPort(rs.getString(PORT));
        adptProp
            .setGlobalStopwatchBaseHour(rs.getString(GlobalStopwatchBaseHour));
        adptProp.setGlobalStopwatchReportInterval(rs
            .getString(GlobalStopwatchReportInterval));
        adptProp.setHost(rs.getString(BUSINESS_HOST));
        adptProp.setInstalledDatePolicyClass(rs
            .getString(InstalledDatePolicyClass));
        adptProp.setInstalledDatePolicyParms(rs
            .getString(InstalledDatePolicyParms));
        adptProp.setInstallGlobalStopwatch(rs
            .getString(InstallGlobalStopwatch));
        adptProp
            .setMessageFactoryLocation(rs.getString(MESSAGE_FACTORY_LOCATION));
        adptProp.setMode(rs.getString(INITIALIZE_MODE));
        adptProp.setName(rs.getString(NAME));
        adptProp.setAliasName(rs.getString(ALIAS_NAME));
        adptProp.setStartMode(rs.getString(START_MODE));
        adptProp
            .setRunJAVAFinalizersOnExit(rs.getString(RunJAVAFinalizersOnExit));
        adptProp
            .setTransformDefinedUri(rs.getString(TRANSFORM_DEFINED_URI));
        TransportProtocolCategory prop = new TransportProtocolCategory();
        prop.setType(rs.getString(TRANSPORT_TYPE));
        adptProp.setProtocol(prop);
        adptProp.setType(rs.getString(TYPE));
        adptProp
            .setUseExternalLibraryForTimestamps(rs
                .getString(UseExternalLibraryForTimestamps));
        adptProp.setXmlRegistryNodes(rs.getString(XML_REGISTRY_NODES));
        adptProp.setPasswordKey(rs.getString(PASSWORD_KEY));
        adptProp.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));
        // Each entry is added after all of its columns are set, so the list never holds a partly
        // filled object once the loop moves on.
        list.add(adptProp);
      }
      rs.close();
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
    return list;
  }
  
  /**
   * Works like selectAdapterInfos but keeps only rows whose TRANSPORT_TYPE equals type, the value
   * that insert and update take from getProtocol().getType(). A type that matches no row gives an
   * empty list.
   */
  public ArrayList selectAdapterInfosByTransportType(Connection con , String type) throws DataException {
    ArrayList list = new ArrayList();
    String msgPrefix = "AdapterAppDataConnector::selectAdapterInfosByTransportType() - ";
    printDebugDetailInfo(msgPrefix + "------------START");
    setDatabaseConnection(con);
    try {
      PreparedStatement statement = this.getDatabaseConnection()
          .prepareStatement(SELECT_ALL_FROM_ADAPTER_APP_INFO_BY_TRANSPORT_TYPE);
      statement.setString(1,type);
      // Like selectAdapterInfos, this runs through executeQuery rather than executeSelect. Rows
      // are then converted with the same label-based reads.
      ResultSet rs = statement.executeQuery();
      while (rs.next()) {
        AdapterProp adptProp = new AdapterProp();
        adptProp.setAdapterId(rs.getString(ADAPTER_ID));
        adptProp.setBfrbLocation(rs.getString(BFRB_LOCATION));
        adptProp.setBoDefinedUri(rs.getString(BO_DEFINED_URI));
        adptProp.setBoUri(rs.getString(BO_URI));
        adptProp.setBusinessCName(rs.getString(BUSINESS_C_NAME));
        adptProp.setBusinessEName(rs.getString(BUSINESS_E_NAME));
        adptProp
            .setDefaultMessageRoutingID(rs.getString(DefaultMessageRoutingID));
        adptProp.setIpAddress(rs.getString(HOST));
        adptProp.setPort(rs.getString(PORT));
        adptProp
            .setGlobalStopwatchBaseHour(rs.getString(GlobalStopwatchBaseHour));
        adptProp.setGlobalStopwatchReportInterval(rs
            .getString(GlobalStopwatchReportInterval));
        adptProp.setHost(rs.getString(BUSINESS_HOST));
        adptProp.setInstalledDatePolicyClass(rs
            .getString(InstalledDatePolicyClass));
        adptProp.setInstalledDatePolicyParms(rs
            .getString(InstalledDatePolicyParms));
        adptProp.setInstallGlobalStopwatch(rs
            .getString(InstallGlobalStopwatch));
        adptProp
            .setMessageFactoryLocation(rs.getString(MESSAGE_FACTORY_LOCATION));
        adptProp.setMode(rs.getString(INITIALIZE_MODE));
        adptProp.setName(rs.getString(NAME));
        adptProp.setAliasName(rs.getString(ALIAS_NAME));
        adptProp.setStartMode(rs.getString(START_MODE));
        adptProp
            .setRunJAVAFinalizersOnExit(rs.getString(RunJAVAFinalizersOnExit));
        adptProp
            .setTransformDefinedUri(rs.getString(TRANSFORM_DEFINED_URI));
        TransportProtocolCategory prop = new TransportProtocolCategory();
        prop.setType(rs.getString(TRANSPORT_TYPE));
        adptProp.setProtocol(prop);
        adptProp.setType(rs.getString(TYPE));
        adptProp
            .setUseExternalLibraryForTimestamps(rs
                .getString(UseExternalLibraryForTimestamps));
        adptProp.setXmlRegistryNodes(rs.getString(XML_REGISTRY_NODES));
        adptProp.setPasswordKey(rs.getString(PASSWORD_KEY));
        adptProp.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));
        list.add(adptProp);
      }
      rs.close();
      statement.close();
    } catch (SQLException de) {
      this.rollback();
      throwException(de);
    }
    printDebugDetailInfo(msgPrefix + "------------END");
    return list;    
  }
}
