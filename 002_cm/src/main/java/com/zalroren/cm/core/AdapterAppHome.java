/*
 * Stores and loads adapter configurations through one shared AdapterAppHome. Each adapter is a
 * base row plus up to three log configurations, a transport and a connector, and the methods save,
 * delete and load these as a unit. Each instance method opens one connection through an
 * AdapterAppDataConnector, passes it to every other data connector it uses, and releases it in a
 * finally block; most of them also commit or roll back on that same connector. Transport and
 * connector rows are not handled here directly. The adapter's protocol type and adapter type are
 * looked up in category tables, and the class names found there are loaded by reflection as
 * AbstractTransportDataConnector and AbstractCMDataConnector subclasses. Reflection failures
 * become DataException code 108, so they take the same rollback path as database errors.
 */
package com.zalroren.cm.core;

import com.zalroren.base.collections.ResLoader;
import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.ApplicationProcessingException;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.util.StringFunctions;
import com.zalroren.base.util.keyGen.ResUUIDGenFactory;
import com.zalroren.cm.base.AdapterCategory;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.LogProp;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.base.SocketConnectorProp;
import com.zalroren.cm.base.TransportProp;
import com.zalroren.cm.base.TransportProtocolCategory;
import com.zalroren.cm.dataaccess.AbstractCMDataConnector;
import com.zalroren.cm.dataaccess.AbstractTransportDataConnector;
import com.zalroren.cm.dataaccess.AdapterAppDataConnector;
import com.zalroren.cm.dataaccess.AdapterCategoryDataConnector;
import com.zalroren.cm.dataaccess.LogConfigurationDataConnector;
import com.zalroren.cm.dataaccess.ModeDefinedDataConnector;
import com.zalroren.cm.dataaccess.ProcessorDataConnector;
import com.zalroren.cm.dataaccess.RegistryCenterInfoDataConnector;
import com.zalroren.cm.dataaccess.TransportProtocolCategoryDataConnector;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Used as a singleton through getOnly. It holds no per-call state, so every method builds its own
 * data connectors and connection, and calls share nothing but the database.
 */
public class AdapterAppHome
    extends Home {
  /**
   * Created eagerly when the class initializes, so getOnly never returns null.
   */
  private static AdapterAppHome home = new AdapterAppHome();

  public static AdapterAppHome getOnly() {
    return home;
  }

  /**
   * Deletes an adapter and its dependent rows by id. The adapter row is read first, because its
   * type and protocol type pick the classes that own the connector and transport rows. An id with
   * no adapter row deletes nothing. A DataException rolls back, is logged and is thrown on as an
   * ApplicationProcessingException.
   */
  public void deleteAdapterInfo(String id) throws ApplicationProcessingException {
    // Fresh connectors on every call; only adptConnector creates, commits, rolls back and releases
    // the connection.
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    LogConfigurationDataConnector logConnector = new
        LogConfigurationDataConnector();
    AdapterCategoryDataConnector categoryConnector = new
        AdapterCategoryDataConnector();
    TransportProtocolCategoryDataConnector tpcConnector = new TransportProtocolCategoryDataConnector();
    try {
      // This one connection is handed to every connector below. That is why the single commit or
      // rollback issued on adptConnector has to cover the log, transport and connector deletes as
      // well.
      Connection connection = adptConnector.createConnection();
      AdapterProp adapterProp = adptConnector.selectAdapterInfoById(
          connection, id);
      // A missing row must come back as a prop whose id is null. The early return skips the
      // commit, but the finally block still releases the connection.
      if (adapterProp.getAdapterId() == null) {
        return;
      }
      AdapterCategory adapterCategory = categoryConnector.
          selectAdapterCategoryByType(connection, adapterProp.getType());
      // getProtocol() must be non-null on the stored adapter. Its type, together with the fixed
      // code "1", picks the transport category whose class owns the transport rows.
      TransportProtocolCategory tpc = tpcConnector.
          selectTransportProtocolCategoryByType(connection,
                                                adapterProp.getProtocol().
                                                getType(),
                                                "1");
      try {
        // A category with no impl class has no connector table of its own, so the connector delete
        // is skipped rather than failing.
        if (adapterCategory.getImplClass() != null) {
          // newInstance needs a public no-argument constructor. A class that is not an
          // AbstractCMDataConnector fails the cast with ClassCastException, which the catches
          // below do not turn into a DataException.
          Class cls = ResLoader.getClassForName(adapterCategory.getImplClass());
          AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
              newInstance();
          connector.deleteConnector(connection,
                                    id);
        }
        if (tpc.getImplClass() != null) {
          Class cls = ResLoader.getClassForName(tpc.getImplClass());
          AbstractTransportDataConnector connector = (
              AbstractTransportDataConnector) cls.newInstance();
          connector.deleteTransportInfo(connection, id);
        }
      }
      catch (NoClassDefFoundError ex2) {
        // Each reflection failure becomes a DataException with code 108. It then reaches the outer
        // catch and rolls back the whole delete, like a database error.
        throw new DataException("no class def found,the class name is " +
                                adapterCategory.getImplClass(), 108);
      }
      catch (ClassNotFoundException ex) {
        throw new DataException("class not found ,the class name is " +
                                adapterCategory.getImplClass(), 108);
      }
      catch (InstantiationException ex1) {
        throw new DataException("instantiation error,the class name is " +
                                adapterCategory.getImplClass(), 108);
      }
      catch (IllegalAccessException ex1) {
        throw new DataException("Illegal Access,the class name is " +
                                adapterCategory.getImplClass(), 108);
      }
      // The adapter row is removed last, after the connector, transport and log rows keyed by the
      // same id.
      logConnector.deleteLogConfiguration(connection, id);
      adptConnector.deleteAdapterAppInfo(connection, id);
      adptConnector.commit();
    }
    catch (DataException ex) {
      // A failing rollback is only logged, so the original exception is still the one reported and
      // thrown.
      try {
        adptConnector.rollback();
      }
      catch (DataException ex1) {
        ResSystem.getLog().reportException(ex1, ex1.getLocalizedMessage());
      }
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      throwDataException(ex);
    }
    finally {
      // Runs on success, on the early return and on failure, so the connection is never left open
      // by this method.
      adptConnector.releaseConnection();
    }
  }

  /**
   * Deletes the connector, log and adapter rows for id, using a caller-given adapter type instead
   * of reading the adapter row. No transport rows are deleted here, and nothing checks that the id
   * exists, so an unknown id still runs every delete and commits.
   */
  public void deleteAdapterInfo(String id, String type) throws
      ApplicationProcessingException {
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    LogConfigurationDataConnector logConnector = new
        LogConfigurationDataConnector();
    AdapterCategoryDataConnector categoryConnector = new
        AdapterCategoryDataConnector();
    try {
      Connection connection = adptConnector.createConnection();
      // The type must be one the category table knows; it alone picks which connector class does
      // the delete.
      AdapterCategory adapterCategory = categoryConnector.
          selectAdapterCategoryByType(connection, type);
      if (adapterCategory.getImplClass() != null) {
        try {
          Class cls = ResLoader.getClassForName(adapterCategory.getImplClass());
          AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
              newInstance();
          connector.deleteConnector(connection,
                                    id);
        }
        catch (NoClassDefFoundError ex2) {
          throw new DataException("no class def found,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (ClassNotFoundException ex) {
          throw new DataException("class not found ,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (InstantiationException ex1) {
          throw new DataException("instantiation error,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (IllegalAccessException ex1) {
          throw new DataException("Illegal Access,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
      }
      // Logs and then the base row go after the connector, in the same order as the one-argument
      // form.
      logConnector.deleteLogConfiguration(connection, id);
      adptConnector.deleteAdapterAppInfo(connection, id);
      adptConnector.commit();
    }
    catch (DataException ex) {
      try {
        adptConnector.rollback();
      }
      catch (DataException ex1) {
        ResSystem.getLog().reportException(ex1, ex1.getLocalizedMessage());
      }
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      throwDataException(ex);
    }
    finally {
      adptConnector.releaseConnection();
    }
  }

  /**
   * Inserts the adapter when it has no id and updates it otherwise, writing the base row, logs,
   * transport and connector in one transaction. Returns the adapter id on success and "-1" when a
   * DataException occurs. That exception is logged and not thrown on, so callers have to test for
   * "-1".
   */
  public String saveAdapterInfo(AdapterProp adapterProp) throws
      ApplicationProcessingException {
    String key = null;
    // Given back to adapterProp when the save rolls back.
    String adapterId = adapterProp.getAdapterId();
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    LogConfigurationDataConnector logConnector = new
        LogConfigurationDataConnector();
    AdapterCategoryDataConnector categoryConnector = new
        AdapterCategoryDataConnector();
    TransportProtocolCategoryDataConnector tpcConnector = new
        TransportProtocolCategoryDataConnector();

    try {
      Connection connection = adptConnector.createConnection();
      if (StringFunctions.isNullOrEmpty(adapterProp.getAdapterId())) {
        // The new id is written into adapterProp itself and then copied into each log, the
        // transport and the connector. A rollback takes it off adapterProp again, so saving the
        // same prop again takes this insert branch.
        key = ResUUIDGenFactory.getUUIDGen().uuidgen();
        adapterProp.setAdapterId(key);
        // The base row is written before the dependent rows that carry its id.
        adptConnector.insertAdapterInfo(connection, adapterProp);
        // A null log is skipped, so an adapter can be saved with any subset of the trace, debug
        // and error logs.
        if (adapterProp.getTraceLog() != null) {
          adapterProp.getTraceLog().setAdapterId(key);
          logConnector.insertLogConfiguration(connection,
                                              adapterProp.getTraceLog());
        }
        if (adapterProp.getDebugLog() != null) {
          adapterProp.getDebugLog().setAdapterId(key);
          logConnector.insertLogConfiguration(connection,
                                              adapterProp.getDebugLog());
        }
        if (adapterProp.getErrorLog() != null) {
          adapterProp.getErrorLog().setAdapterId(key);
          logConnector.insertLogConfiguration(connection,
                                              adapterProp.getErrorLog());
        }
        // The protocol category is looked up even when there is no transport, so getProtocol()
        // must be non-null on every save.
        TransportProtocolCategory tpc = tpcConnector.
            selectTransportProtocolCategoryByType(connection,
                                                  adapterProp.getProtocol().
                                                  getType(),
                                                  "1");
        if (adapterProp.getTransport() != null) {
          // The transport's own id is set to the adapter id, not to a separate key. The detail
          // loads rely on this when they read the transport back with selectTransportById and the
          // adapter id.
          adapterProp.getTransport().setId(key);
          // With no impl class for the protocol, the transport object gets its id but no row is
          // written for it.
          if (tpc.getImplClass() != null) {
            try {
              Class cls = ResLoader.getClassForName(tpc.getImplClass());
              AbstractTransportDataConnector connector = (
                  AbstractTransportDataConnector) cls.newInstance();
              connector.insertTransportInfo(connection,
                                            adapterProp.getTransport());
            }
            catch (NoClassDefFoundError ex2) {
              throw new DataException("no class def found,the class name is " +
                                      tpc.getImplClass(), 108);
            }
            catch (ClassNotFoundException ex) {
              throw new DataException("class not found ,the class name is " +
                                      tpc.getImplClass(), 108);
            }
            catch (InstantiationException ex1) {
              throw new DataException("instantiation error,the class name is " +
                                      tpc.getImplClass(), 108);
            }
            catch (IllegalAccessException ex1) {
              throw new DataException("Illegal Access,the class name is " +
                                      tpc.getImplClass(), 108);
            }
          }
        }
        AdapterCategory adapterCategory = categoryConnector.
            selectAdapterCategoryByType(connection, adapterProp.getType());
        if (adapterProp.getConnector() != null) {
          // The connector gets the adapter id before the category class inserts it. When the
          // category has no impl class, it is left in memory only.
          adapterProp.getConnector().setAdapterId(key);
          if (adapterCategory.getImplClass() != null) {
            try {
              Class cls = ResLoader.getClassForName(adapterCategory.
                  getImplClass());
              AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
                  newInstance();
              connector.insertConnector(connection,
                                        adapterProp.getConnector());
            }
            catch (NoClassDefFoundError ex2) {
              throw new DataException("no class def found,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
            catch (ClassNotFoundException ex) {
              throw new DataException("class not found ,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
            catch (InstantiationException ex1) {
              throw new DataException("instantiation error,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
            catch (IllegalAccessException ex1) {
              throw new DataException("Illegal Access,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
          }

        }
      }
      else {
        // Update path: the id already on the prop is both what the rows are matched on and what is
        // returned.
        key = adapterProp.getAdapterId();
        adptConnector.updateAdapterInfo(connection, adapterProp);
        // Nothing on this path sets the logs' adapter id, so each log keeps whatever id it already
        // carries.
        logConnector.updateLogConfiguration(connection,
                                            adapterProp.getTraceLog());
        logConnector.updateLogConfiguration(connection,
                                            adapterProp.getDebugLog());
        logConnector.updateLogConfiguration(connection,
                                            adapterProp.getErrorLog());
        AdapterCategory adapterCategory = categoryConnector.
            selectAdapterCategoryByType(connection, adapterProp.getType());
        TransportProtocolCategory tpc = tpcConnector.
            selectTransportProtocolCategoryByType(connection,
                                                  adapterProp.getProtocol().
                                                  getType(),
                                                  "1");
        if (adapterProp.getTransport() != null) {
          // The transport id is set to the adapter id again here, so a transport object built
          // fresh for an existing adapter still lines up with it.
          adapterProp.getTransport().setId(key);
          if (tpc.getImplClass() != null) {
            try {
              Class cls = ResLoader.getClassForName(tpc.getImplClass());
              AbstractTransportDataConnector connector = (
                  AbstractTransportDataConnector) cls.newInstance();
              connector.updateTransportInfo(connection,
                                            adapterProp.getTransport());
            }
            catch (NoClassDefFoundError ex2) {
              throw new DataException("no class def found,the class name is " +
                                      tpc.getImplClass(), 108);
            }
            catch (ClassNotFoundException ex) {
              throw new DataException("class not found ,the class name is " +
                                      tpc.getImplClass(), 108);
            }
            catch (InstantiationException ex1) {
              throw new DataException("instantiation error,the class name is " +
                                      tpc.getImplClass(), 108);
            }
            catch (IllegalAccessException ex1) {
              throw new DataException("Illegal Access,the class name is " +
                                      tpc.getImplClass(), 108);
            }
          }
        }
        // The connector's adapter id is not set on this path, so it must already hold this
        // adapter's id.
        if (adapterProp.getConnector() != null) {
          if (adapterCategory.getImplClass() != null) {
            try {
              Class cls = ResLoader.getClassForName(adapterCategory.
                  getImplClass());
              AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
                  newInstance();
              connector.updateConnector(connection,
                                        adapterProp.getConnector());
            }
            catch (NoClassDefFoundError ex2) {
              throw new DataException("no class def found,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
            catch (ClassNotFoundException ex) {
              throw new DataException("class not found ,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
            catch (InstantiationException ex1) {
              throw new DataException("instantiation error,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
            catch (IllegalAccessException ex1) {
              throw new DataException("Illegal Access,the class name is " +
                                      adapterCategory.getImplClass(),
                                      108);
            }
          }

        }
      }
      // One commit covers the base row and every log, transport and connector write made on this
      // connection.
      adptConnector.commit();
    }
    catch (DataException ex) {
      // adapterProp's id is restored, but the log, transport and connector objects keep the new
      // key set on the insert path. A caller reusing them will see that key even though nothing
      // was saved.
      key = "-1";
      adapterProp.setAdapterId(adapterId);
      // Logged before the rollback, so the report is made even if the rollback fails too.
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      try {
        adptConnector.rollback();
      }
      catch (DataException ex1) {
        ResSystem.getLog().reportException(ex1, ex1.getLocalizedMessage());
      }
    }
    finally {
      adptConnector.releaseConnection();
    }
    // On success this is the generated or existing id, and on failure "-1". The method itself
    // never returns null, since a DataException is caught here.
    return key;
  }

  /**
   * Loads one adapter by id and fills in its logs, category, full protocol category, registry
   * center info, dispatch class, processor, transport and connector. Returns null when no row
   * matches. A DataException rolls back, is logged and is thrown on as an
   * ApplicationProcessingException.
   */
  public AdapterProp getAdapterInfoDetail(String id) throws
      ApplicationProcessingException {
    AdapterProp adapter = null;
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    LogConfigurationDataConnector logConnector = new
        LogConfigurationDataConnector();
    AdapterCategoryDataConnector categoryConnector = new
        AdapterCategoryDataConnector();
    ModeDefinedDataConnector modeDefinedConnector = new
        ModeDefinedDataConnector();
    ProcessorDataConnector processorDataConnector = new ProcessorDataConnector();
    RegistryCenterInfoDataConnector rcConnector = new
        RegistryCenterInfoDataConnector();
    TransportProtocolCategoryDataConnector tpcConnector = new
        TransportProtocolCategoryDataConnector();
    try {
      Connection connection = adptConnector.createConnection();
      adapter = adptConnector.selectAdapterInfoById(connection, id);
      // Both checks are needed: a missing row can come back as null or as a prop without an id.
      // Either case skips all the filling and goes straight to the commit.
      if (adapter != null && adapter.getAdapterId() != null) {
        String type = adapter.getType();
        String mode = adapter.getMode();
        Hashtable logMap = logConnector.selectLogConfigurationByAdapterId(
            connection, id);
        // Log rows are keyed by their LogProp type code, the same codes main sets through
        // LogProp.setType. A missing key leaves that log null.
        adapter.setTraceLog((LogProp) logMap.get(LogProp.TRACE_LOG));
        adapter.setDebugLog((LogProp) logMap.get(LogProp.DEBUG_LOG));
        adapter.setErrorLog((LogProp) logMap.get(LogProp.ERROR_LOG));
        AdapterCategory adapterCategory = categoryConnector.
            selectAdapterCategoryByType(connection, type);
        adapter.setAdapterCategory(adapterCategory);
        // The protocol type is read from the row's partial protocol before setProtocol replaces it
        // with the full category, so this order must stay.
        TransportProtocolCategory tpc = tpcConnector.
            selectTransportProtocolCategoryByType(connection,
                                                  adapter.getProtocol().getType(),
                                                  "1");
        adapter.setProtocol(tpc);
        // The registry center query takes no adapter key, so every adapter gets the result of the
        // same lookup.
        RegistryCenterProp rcProp = rcConnector.selectRegistryCenterInfo(
            connection);
        adapter.setRegistryCenterInfo(rcProp);
        // The dispatch class is keyed by the adapter's mode, while the processor below is looked
        // up with the adapter type.
        adapter.setDispatchClass(modeDefinedConnector.selectModeDefined(
            connection, mode));
        adapter.setProcessor(processorDataConnector.selectProcessorByMode(
            connection, type));
        try {
          // A protocol category with no impl class leaves the transport unset, and the same holds
          // for the connector below.
          if (tpc.getImplClass() != null) {
            Class cls = ResLoader.getClassForName(tpc.getImplClass());
            AbstractTransportDataConnector connector = (
                AbstractTransportDataConnector) cls.newInstance();
            // Uses the adapter id as the transport id, matching how saveAdapterInfo keys the
            // transport.
            TransportProp prop = connector.
                selectTransportById(connection, id);
            adapter.setTransport(prop);
          }
          if (adapterCategory.getImplClass() != null) {
            Class cls = ResLoader.getClassForName(adapterCategory.getImplClass());
            AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
                newInstance();
            ConnectorProp prop = connector.selectConnectorByAdapterId(
                connection, id);
            adapter.setConnector(prop);
          }
        }
        catch (NoClassDefFoundError ex2) {
          throw new DataException("no class def found,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (ClassNotFoundException ex) {
          throw new DataException("class not found ,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (InstantiationException ex1) {
          throw new DataException("instantiation error,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (IllegalAccessException ex1) {
          throw new DataException("Illegal Access,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
      }
      // Even this read path commits, ending the transaction before the connection is released.
      adptConnector.commit();
    }
    catch (DataException ex) {
      try {
        adptConnector.rollback();
      }
      catch (DataException ex1) {
        ResSystem.getLog().reportException(ex1, ex1.getLocalizedMessage());
      }
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      throwDataException(ex);
    }
    finally {
      adptConnector.releaseConnection();
    }
    return adapter;
  }

  /**
   * Fills an adapter exactly as the id-based getAdapterInfoDetail does, but finds it by name and
   * eName. When nothing matches it returns whatever the lookup gave, and a DataException rolls
   * back, is logged and is thrown on.
   */
  public AdapterProp getAdapterInfoDetail(String name, String eName) throws
      ApplicationProcessingException {
    AdapterProp adapter = null;
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    LogConfigurationDataConnector logConnector = new
        LogConfigurationDataConnector();
    AdapterCategoryDataConnector categoryConnector = new
        AdapterCategoryDataConnector();
    ModeDefinedDataConnector modeDefinedConnector = new
        ModeDefinedDataConnector();
    ProcessorDataConnector processorDataConnector = new ProcessorDataConnector();
    RegistryCenterInfoDataConnector rcConnector = new
        RegistryCenterInfoDataConnector();
    TransportProtocolCategoryDataConnector tpcConnector = new
        TransportProtocolCategoryDataConnector();
    try {
      Connection connection = adptConnector.createConnection();
      adapter = adptConnector.selectAdapterInfoByNameAndBusinessEname(
          connection, name,
          eName);
      if (adapter != null && adapter.getAdapterId() != null) {
        // From here on, the id comes from the row that was found, not from the caller. Logs,
        // transport and connector are all fetched with it.
        String id = adapter.getAdapterId();
        String type = adapter.getType();
        String mode = adapter.getMode();
        Hashtable logMap = logConnector.selectLogConfigurationByAdapterId(
            connection, id);
        adapter.setTraceLog((LogProp) logMap.get(LogProp.TRACE_LOG));
        adapter.setDebugLog((LogProp) logMap.get(LogProp.DEBUG_LOG));
        adapter.setErrorLog((LogProp) logMap.get(LogProp.ERROR_LOG));
        AdapterCategory adapterCategory = categoryConnector.
            selectAdapterCategoryByType(connection, type);
        adapter.setAdapterCategory(adapterCategory);
        TransportProtocolCategory tpc = tpcConnector.
            selectTransportProtocolCategoryByType(connection,
                                                  adapter.getProtocol().getType(),
                                                  "1");
        adapter.setProtocol(tpc);
        RegistryCenterProp rcProp = rcConnector.selectRegistryCenterInfo(
            connection);
        adapter.setRegistryCenterInfo(rcProp);
        adapter.setDispatchClass(modeDefinedConnector.selectModeDefined(
            connection, mode));
        adapter.setProcessor(processorDataConnector.selectProcessorByMode(
            connection, type));
        try {
          if (tpc.getImplClass() != null) {
            Class cls = ResLoader.getClassForName(tpc.getImplClass());
            AbstractTransportDataConnector connector = (
                AbstractTransportDataConnector) cls.newInstance();
            TransportProp prop = connector.
                selectTransportById(connection, id);
            adapter.setTransport(prop);
          }
          if (adapterCategory.getImplClass() != null) {
            Class cls = ResLoader.getClassForName(adapterCategory.getImplClass());
            AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
                newInstance();
            ConnectorProp prop = connector.selectConnectorByAdapterId(
                connection, id);
            adapter.setConnector(prop);
          }
        }
        catch (NoClassDefFoundError ex2) {
          throw new DataException("no class def found,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (ClassNotFoundException ex) {
          throw new DataException("class not found ,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (InstantiationException ex1) {
          throw new DataException("instantiation error,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
        catch (IllegalAccessException ex1) {
          throw new DataException("Illegal Access,the class name is " +
                                  adapterCategory.getImplClass(), 108);
        }
      }
      adptConnector.commit();
    }
    catch (DataException ex) {
      try {
        adptConnector.rollback();
      }
      catch (DataException ex1) {
        ResSystem.getLog().reportException(ex1, ex1.getLocalizedMessage());
      }
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      throwDataException(ex);
    }
    finally {
      adptConnector.releaseConnection();
    }
    return adapter;
  }

  /**
   * Reads only the base adapter row, without logs, transport or connector. No commit or rollback
   * is issued. Returns null if no row matches; a DataException is logged and thrown on.
   */
  public AdapterProp getAdapterInfo(String name, String domain) throws
      ApplicationProcessingException {
    AdapterProp prop = null;
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    try {
      Connection connection = adptConnector.createConnection();
      // Nothing else is loaded, so logs, transport, connector and the full protocol category stay
      // as the base query left them.
      prop = adptConnector.selectAdapterInfoByNameAndBusinessDomain(
          connection, name, domain);
    }
    catch (DataException ex) {
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      throwDataException(ex);
    }
    finally {
      adptConnector.releaseConnection();
    }
    return prop;
  }

  /**
   * Reports whether another adapter already uses this name and eName. Only a found row with an id
   * different from key counts. For example, with key "a1", a found id "a1" gives false (the
   * adapter itself) and "b2" gives true. key must be non-null whenever a row with an id is found.
   */
  public boolean isExistAdapterInfo(String name, String eName, String key) throws
      ApplicationProcessingException {
    AdapterProp prop = null;
    // Starts true, so only a successful lookup can clear it.
    boolean flag = true;
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    try {
      Connection connection = adptConnector.createConnection();
      prop = adptConnector.selectAdapterInfoByNameAndBusinessEname(
          connection, name, eName);
      if (prop == null || prop.getAdapterId() == null ||
          key.equals(prop.getAdapterId())) {
        flag = false;
      }
    }
    catch (DataException ex) {
      // The exception is logged and not thrown on, which leaves flag true. A database error
      // therefore reads as the adapter existing.
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
    }
    finally {
      adptConnector.releaseConnection();
    }
    return flag;
  }


  /**
   * Lists adapters for transport type code "1". A DataException is only logged, and the result is
   * then null, so callers must handle null as well as an empty list.
   */
  public ArrayList getMQAdapterInfos() throws ApplicationProcessingException{
    ArrayList list=null;
    AdapterAppDataConnector adptConnector=new AdapterAppDataConnector();
    try {
      Connection connection=adptConnector.createConnection();
      list= adptConnector.selectAdapterInfosByTransportType(connection,"1");
      // The commit only closes the read's transaction; nothing was written.
      adptConnector.commit();
    }
    catch (DataException ex) {
      ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
    }
    finally{
      adptConnector.releaseConnection();
    }
    return list;
  }

  /**
   * Lists the base rows of every adapter without logs, transport or connector. It returns null
   * when a DataException is logged.
   */
  public ArrayList selectAdapterInfos() throws ApplicationProcessingException{
    ArrayList list=null;
    AdapterAppDataConnector adptConnector=new AdapterAppDataConnector();
    try {
      Connection connection=adptConnector.createConnection();
      list=adptConnector.selectAdapterInfos(connection);
      adptConnector.commit();
    }
    catch (DataException ex) {
      ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
    }
    finally{
      adptConnector.releaseConnection();
    }
    return list;
  }

  /**
   * Loads every adapter and fills each one as getAdapterInfoDetail does, with several queries per
   * adapter on one connection. A DataException for any adapter stops the loop and is thrown on
   * after the rollback.
   */
  public ArrayList getAdapterInfosDetail() throws
      ApplicationProcessingException {
    ArrayList list = null;
    AdapterAppDataConnector adptConnector = new AdapterAppDataConnector();
    LogConfigurationDataConnector logConnector = new
        LogConfigurationDataConnector();
    AdapterCategoryDataConnector categoryConnector = new
        AdapterCategoryDataConnector();
    ModeDefinedDataConnector modeDefinedConnector = new
        ModeDefinedDataConnector();
    ProcessorDataConnector processorDataConnector = new ProcessorDataConnector();
    RegistryCenterInfoDataConnector rcConnector = new
        RegistryCenterInfoDataConnector();
    TransportProtocolCategoryDataConnector tpcConnector = new
        TransportProtocolCategoryDataConnector();
    AdapterProp adapter = null;

    try {
      Connection connection = adptConnector.createConnection();
      list = adptConnector.selectAdapterInfos(connection);
      // A null list skips the loop and is returned as is after the commit.
      if (list != null) {
        for (int j = 0; j < list.size(); j++) {
          adapter = (AdapterProp) list.get(j);
          // Unlike the single-adapter loads, rows are not checked for a missing id. Every listed
          // adapter must carry an id and a non-null protocol.
          String id = adapter.getAdapterId();
          String type = adapter.getType();
          String mode = adapter.getMode();
          Hashtable logMap = logConnector.selectLogConfigurationByAdapterId(
              connection, id);
          adapter.setTraceLog((LogProp) logMap.get(LogProp.TRACE_LOG));
          adapter.setDebugLog((LogProp) logMap.get(LogProp.DEBUG_LOG));
          adapter.setErrorLog((LogProp) logMap.get(LogProp.ERROR_LOG));
          AdapterCategory adapterCategory = categoryConnector.
              selectAdapterCategoryByType(connection, type);
          adapter.setAdapterCategory(adapterCategory);
          // Queried again for each adapter even though the call takes no adapter key.
          RegistryCenterProp rcProp = rcConnector.selectRegistryCenterInfo(
              connection);
          adapter.setRegistryCenterInfo(rcProp);
          adapter.setDispatchClass(modeDefinedConnector.selectModeDefined(
              connection,
              mode));
          adapter.setProcessor(processorDataConnector.selectProcessorByMode(
              connection, type));
          // As in the single loads, the protocol type is read before the full category replaces
          // the row's protocol.
          TransportProtocolCategory tpc = tpcConnector.
              selectTransportProtocolCategoryByType(connection,
              adapter.getProtocol().
              getType(),
              "1");
          adapter.setProtocol(tpc);
          try {
            // The same rules as the single loads hold here: no impl class means no transport or
            // connector is set for this adapter.
            if (tpc.getImplClass() != null) {
              Class cls = ResLoader.getClassForName(tpc.getImplClass());
              AbstractTransportDataConnector connector = (
                  AbstractTransportDataConnector) cls.newInstance();
              TransportProp prop = connector.
                  selectTransportById(connection, id);
              adapter.setTransport(prop);
            }
            if (adapterCategory.getImplClass() != null) {
              Class cls = ResLoader.getClassForName(adapterCategory.getImplClass());
              AbstractCMDataConnector connector = (AbstractCMDataConnector) cls.
                  newInstance();
              ConnectorProp prop = connector.selectConnectorByAdapterId(
                  connection, id);
              adapter.setConnector(prop);
            }
          }
          catch (NoClassDefFoundError ex2) {
            throw new DataException("no class def found,the class name is " +
                                    adapterCategory.getImplClass(),
                                    108);
          }
          catch (ClassNotFoundException ex) {
            throw new DataException("class not found ,the class name is " +
                                    adapterCategory.getImplClass(),
                                    108);
          }
          catch (InstantiationException ex1) {
            throw new DataException("instantiation error,the class name is " +
                                    adapterCategory.getImplClass(),
                                    108);
          }
          catch (IllegalAccessException ex1) {
            throw new DataException("Illegal Access,the class name is " +
                                    adapterCategory.getImplClass(),
                                    108);
          }
        }
      }
      // One commit after the whole loop. If any adapter fails, the rollback and rethrow mean no
      // partly filled list is returned.
      adptConnector.commit();
    }
    catch (DataException ex) {
      try {
        adptConnector.rollback();
      }
      catch (DataException ex1) {
        ResSystem.getLog().reportException(ex1, ex1.getLocalizedMessage());
      }
      ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
      throwDataException(ex);
    }
    finally {
      adptConnector.releaseConnection();
    }
    return list;
  }

  /**
   * Builds a sample socket adapter with MQ transport settings and three logs, and saves it as a
   * new adapter through the singleton.
   */
  public static void main(String[] args) {
	  try {
		  // A missing configuration file is only printed, and execution still goes on to the save.
		  ResSystem.initializeConfigurationFrom("D:/test/config/res_main_dev.ini");
					
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	  
    // No adapter id is set, so saveAdapterInfo takes its insert branch and generates one.
    AdapterProp prop = new AdapterProp();
    prop.setBfrbLocation("/config/soabfrb.xml");
    prop.setBoDefinedUri("/repository/bo-def");
    prop.setBoUri("/repository/bo-lib");
    prop.setBusinessCName("示例公司");
    prop.setBusinessEName("samplevendor");
    prop.setDefaultMessageRoutingID("0");
    prop.setGlobalStopwatchBaseHour("0");
    prop.setGlobalStopwatchReportInterval("24");
    prop.setHost("www.samplevendor.example");
    prop.setInstalledDatePolicyClass("com.zalroren.base.core.RealtimeDatePolicy");
    prop.setInstalledDatePolicyParms("");
    prop.setInstallGlobalStopwatch("0");
    prop.setMessageFactoryLocation("/config/soafactoryconfig.xml");
    prop.setMode("0");
    prop.setName("socketService");
    prop.setPasswordKey("1111111111111111");
    MQProp mq = new MQProp();
    mq.setExpiry("60000");
    mq.setQCCSID("1386");
    mq.setQEnableTracing("1");
    mq.setQErrorQName("SYSTEM.DEAD.LETTER.QUEUE");
    mq.setQKey("soaMQ,Y,N,soaMQ");
    mq.setQListenerCount("20");
    mq.setQListenerMaxRetries("2");
    mq.setQListenerUseDefaultSndQueue("0");
    mq.setQMgr("SOATest");
    mq.setQMgrChannelName("SOATestServerConn");
    mq.setQMgrHost("localhost");
    mq.setQMgrPort("1414");
    mq.setQMgrTransportType("0");
    mq.setQReceiveQName("SOCKET.UA.RCV.Q");
    mq.setQSendQName("SOCKET.UA.RSP.Q");
    mq.setQShutdownName("/bin/shutdown.ua");
    mq.setQTransact("1");
    mq.setQUseJNDI("1");
    mq.setTargetClient("1");
    // The MQ settings become this adapter's transport, and the save gives them the new adapter id
    // as their own id.
    prop.setTransport(mq);
    TransportProtocolCategory protocol = new TransportProtocolCategory();
    // Only the protocol type is set. The save looks up the full category, and its impl class
    // decides which transport connector writes these settings.
    protocol.setType("1");
    prop.setProtocol(protocol);
    prop.setRunJAVAFinalizersOnExit("0");
    prop.setTransformDefinedUri("/repository/xsl");
    // The adapter type picks the category whose impl class writes the connector row.
    prop.setType("06");
    prop.setUseExternalLibraryForTimestamps("1");
    prop.setUseRegistryCenter("0");
    prop.setXmlRegistryNodes("0");

    // The type codes set below are the keys getAdapterInfoDetail uses to sort logs into debug,
    // error and trace.
    LogProp debugLog=new LogProp();
    debugLog.setDebugLevel("5");
    debugLog.setDirectory("logs");
    debugLog.setEchoSystemout("0");
    debugLog.setFilename("debug");
    debugLog.setFilenameExtension("log");
    debugLog.setFlush("0");
    debugLog.setKeepOpen("0");
    debugLog.setRetentionDay("7");
    debugLog.setRetentionPolicy("1");
    debugLog.setSwitchingPolicy("1");
    debugLog.setSwitchSize("200000");
    debugLog.setType(LogProp.DEBUG_LOG);
    debugLog.setVersion("2");
    prop.setDebugLog(debugLog);

    LogProp errorLog=new LogProp();
    errorLog.setDirectory("logs");
    errorLog.setEchoSystemout("0");
    errorLog.setFilename("uadapter");
    errorLog.setFilenameExtension("log");
    errorLog.setFlush("0");
    errorLog.setKeepOpen("0");
    errorLog.setRetentionDay("30");
    errorLog.setRetentionPolicy("1");
    errorLog.setSwitchingPolicy("1");
    errorLog.setSwitchSize("200000");
    errorLog.setType(LogProp.ERROR_LOG);
    errorLog.setVersion("2");
    prop.setErrorLog(errorLog);

    LogProp traceLog=new LogProp();
    traceLog.setDirectory("logs");
    traceLog.setEchoSystemout("0");
    traceLog.setFilename("Server");
    traceLog.setFilenameExtension("trc");
    traceLog.setFlush("0");
    traceLog.setKeepOpen("0");
    traceLog.setRetentionDay("31");
    traceLog.setRetentionPolicy("1");
    traceLog.setSwitchingPolicy("1");
    traceLog.setSwitchSize("1000000");
    traceLog.setTraceActive("0");
    traceLog.setType(LogProp.TRACE_LOG);
    traceLog.setUseFilenameTimestamp("0");
    traceLog.setVersion("2");
    prop.setTraceLog(traceLog);

    // Attached as the connector, whose adapter id the save sets to the new key before inserting
    // it.
    SocketConnectorProp connectorProp=new SocketConnectorProp();
    connectorProp.setCloseConnection("0");
    connectorProp.setHostName("192.168.1.123");
    connectorProp.setMessageLengthSize("4");
    connectorProp.setPortNum("1234");
    connectorProp.setTimeout("200");
    connectorProp.setUseCharacterHeader("1");
    connectorProp.setWithDelimiter("0");
    prop.setConnector(connectorProp);

    // The returned id, or "-1" on failure, is not used; a failed save is visible only in the log.
    getOnly().saveAdapterInfo(prop);
  }

}
