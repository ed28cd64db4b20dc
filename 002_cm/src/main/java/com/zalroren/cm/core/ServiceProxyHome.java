/*
 * Reads, saves and deletes service proxy configuration through several data connectors that all
 * run on one connection opened by the proxy-info connector. That connector alone commits at the
 * end, rolls back on a DataException and releases the connection. A full read builds a
 * ServiceProxyProp from its proxy row, its debug and error log configurations, the registry center
 * record and a transport. The transport is read by a connector class that is named by the
 * transport protocol category and loaded by reflection. Saving inserts under a new UUID or updates
 * by the existing id, and failures are logged. Reads and deletes then pass the failure to
 * throwDataException, while a failed save returns "-1".
 */
package com.zalroren.cm.core;

import com.zalroren.base.collections.ResLoader;
import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.ApplicationProcessingException;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.util.StringFunctions;
import com.zalroren.base.util.keyGen.ResUUIDGenFactory;
import com.zalroren.cm.base.LogProp;
import com.zalroren.cm.base.QSessionPoolProp;
import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.base.TransportProp;
import com.zalroren.cm.base.TransportProtocolCategory;
import com.zalroren.cm.dataaccess.AbstractTransportDataConnector;
import com.zalroren.cm.dataaccess.LogConfigurationDataConnector;
import com.zalroren.cm.dataaccess.QSessionPoolDataConnector;
import com.zalroren.cm.dataaccess.RegistryCenterInfoDataConnector;
import com.zalroren.cm.dataaccess.ServiceProxyInfoDataConnector;
import com.zalroren.cm.dataaccess.TransportProtocolCategoryDataConnector;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * ServiceProxy Home
 *
 */
public class ServiceProxyHome extends Home {
	/**
	 * Created once when the class loads; getOnly hands this same instance to every caller.
	 */
	private static ServiceProxyHome home = new ServiceProxyHome();

    /**
     * fetch home object
     */
    public static ServiceProxyHome getOnly() {
        return home;
    }
    
    /**
	 * get serviceProxy without pool info by business entity name and name
	 * @param beName
	 * @param name
	 * @return
	 */
	public ServiceProxyProp getServiceProxyDetail(String beName, String name) {
		// When no proxy matches, the connector returns an empty prop whose id is null; it is
		// returned as is, and none of the log, registry or transport lookups run.
		ServiceProxyProp serviceProxy = null;
		// Only spiConnector opens, commits, rolls back and releases the connection; the other
		// three connectors just run their queries on the connection handed to them, so all reads
		// share one transaction.
		ServiceProxyInfoDataConnector spiConnector = new ServiceProxyInfoDataConnector();
		LogConfigurationDataConnector logConnector = new LogConfigurationDataConnector();
		RegistryCenterInfoDataConnector rcConnector = new RegistryCenterInfoDataConnector();
		TransportProtocolCategoryDataConnector tpcConnector = new TransportProtocolCategoryDataConnector();
    	
		try {
			Connection connection = spiConnector.createConnection();
			serviceProxy = spiConnector.selectServiceProxyByBusinessEntityENameAndName(connection, beName, name);
			if(serviceProxy != null && serviceProxy.getProxyId() != null){
				// Keys are log type values, matching the types set in main. A missing key leaves that
				// log null.
				Hashtable logMap = logConnector.selectLogConfigurationByAdapterId(connection, serviceProxy.getProxyId());
				serviceProxy.setDebugLog((LogProp) logMap.get(LogProp.DEBUG_LOG));
				serviceProxy.setErrorLog((LogProp) logMap.get(LogProp.ERROR_LOG));

				// The registry center record is read with no proxy key, so every proxy gets the
				// same registry record.
				RegistryCenterProp rcProp = rcConnector.selectRegistryCenterInfo(connection);
				serviceProxy.setRegistryCenterInfo(rcProp);
				
				// The stored protocol may carry just its type; it is swapped for the full category
				// row of that type, looked up with "2" as the second argument, whose
				// implementation class then picks the transport connector.
				TransportProtocolCategory tpc = tpcConnector.selectTransportProtocolCategoryByType(connection,serviceProxy.getProtocol().getType(),"2");
				serviceProxy.setProtocol(tpc);
				// With no implementation class on the category, no transport is read and the
				// transport already on the prop is left as it is.
				if(tpc.getImplClass() != null){
					try {
						// The named class must extend AbstractTransportDataConnector and offer an
						// accessible no-argument constructor, since newInstance uses it.
						Class cls = ResLoader.getClassForName(tpc.getImplClass());
						AbstractTransportDataConnector connector = (AbstractTransportDataConnector) cls.newInstance();
						// Transport rows are read by proxy id, the same id saveServiceProxy stamps
						// on the transport with setId.
						TransportProp trans = connector.selectTransportById(connection, serviceProxy.getProxyId());
						serviceProxy.setTransport(trans);					
					} catch (java.lang.NoClassDefFoundError ece) {
						// All four loading failures become DataException code 108. The outer catch
						// rolls it back, logs it and throws it on.
						throw new DataException("no class def found,the class name is "
								+ tpc.getImplClass(),
								108);
					} catch (ClassNotFoundException ece) {
						throw new DataException("class not found ,the class name is "
								+ tpc.getImplClass(),
								108);
					} catch (InstantiationException ie) {
						throw new DataException("instantiation error,the class name is "
								+ tpc.getImplClass(),
								108);
					} catch (IllegalAccessException iae) {
						throw new DataException("Illegal Access,the class name is "
								+ tpc.getImplClass(),
								108);
					}	
				}
			}
			// Commit runs only once every lookup has succeeded; a failure at any step jumps
			// straight to the rollback.
			spiConnector.commit();
		} catch (DataException ex) {
			// A failed rollback is logged on its own and does not replace the first exception,
			// which is still logged and then passed to throwDataException.
			try{
				spiConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throwDataException(ex);
		}finally{
			// Runs on success and on failure, so the connection is always handed back.
			spiConnector.releaseConnection();
		}
		return serviceProxy;
	}
	
	/**
	 * get all serviceProxy without pool info
	 * @return
	 */
	public ArrayList getServiceProxyDetail() {
		ArrayList list = null;
		ServiceProxyInfoDataConnector spiConnector = new ServiceProxyInfoDataConnector();
		TransportProtocolCategoryDataConnector tpcConnector = new TransportProtocolCategoryDataConnector();
		LogConfigurationDataConnector logConnector = new LogConfigurationDataConnector();
		RegistryCenterInfoDataConnector rcConnector = new RegistryCenterInfoDataConnector();
		try {
			Connection connection = spiConnector.createConnection();
			// A null list skips the loop and is returned as null; otherwise each element is filled
			// in place and the same list is returned.
			list = spiConnector.selectServiceProxy(connection);
			if(list != null){
				for(int i=0;i<list.size();i++){
					ServiceProxyProp serviceProxy = (ServiceProxyProp)list.get(i);
					// Unlike the single lookup by name, no check on the proxy id is made here;
					// each row's id is used as it stands.
					Hashtable logMap = logConnector.selectLogConfigurationByAdapterId(connection, serviceProxy.getProxyId());
					serviceProxy.setDebugLog((LogProp) logMap.get(LogProp.DEBUG_LOG));
					serviceProxy.setErrorLog((LogProp) logMap.get(LogProp.ERROR_LOG));
					
					// Reads the same registry record again for each proxy. For three proxies the
					// loop makes three log, three registry and three category queries, plus up to
					// three transport queries.
					RegistryCenterProp rcProp = rcConnector.selectRegistryCenterInfo(connection);
					serviceProxy.setRegistryCenterInfo(rcProp);
					
					TransportProtocolCategory tpc = tpcConnector.selectTransportProtocolCategoryByType(connection,serviceProxy.getProtocol().getType(),"2");
					serviceProxy.setProtocol(tpc);
					if(tpc.getImplClass() != null){
						try {
							// A loading failure for any proxy ends the whole loop and fails the
							// read.
							Class cls = ResLoader.getClassForName(tpc.getImplClass());
							AbstractTransportDataConnector connector = (AbstractTransportDataConnector) cls.newInstance();
							TransportProp trans = connector.selectTransportById(connection, serviceProxy.getProxyId());
							serviceProxy.setTransport(trans);					
						} catch (java.lang.NoClassDefFoundError ece) {
							throw new DataException("no class def found,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (ClassNotFoundException ece) {
							throw new DataException("class not found ,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (InstantiationException ie) {
							throw new DataException("instantiation error,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (IllegalAccessException iae) {
							throw new DataException("Illegal Access,the class name is "
									+ tpc.getImplClass(),
									108);
						}	
					}					
				}
			}

			spiConnector.commit();
		} catch (DataException ex) {
			try{
				spiConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throwDataException(ex);
		}finally{
			spiConnector.releaseConnection();
		}
		return list;
	}
	
	/**
	 * get serviceProxy without pool info by id
	 * @param id
	 * @return
	 */
	public ServiceProxyProp getServiceProxyDetail(String id) {
		ServiceProxyProp serviceProxy = null;
		ServiceProxyInfoDataConnector spiConnector = new ServiceProxyInfoDataConnector();
		TransportProtocolCategoryDataConnector tpcConnector = new TransportProtocolCategoryDataConnector();
		LogConfigurationDataConnector logConnector = new LogConfigurationDataConnector();
		RegistryCenterInfoDataConnector rcConnector = new RegistryCenterInfoDataConnector();
		
		try {
			Connection connection = spiConnector.createConnection();
			// Unlike the lookup by name, the result is used at once, with no test for null or an
			// empty id.
			serviceProxy = spiConnector.selectServiceProxyByProxyId(connection, id);
			// Logs are looked up by the id argument, not the prop's id; the two match when the row
			// was found.
			Hashtable logMap = logConnector.selectLogConfigurationByAdapterId(connection, id);
			serviceProxy.setDebugLog((LogProp) logMap.get(LogProp.DEBUG_LOG));
			serviceProxy.setErrorLog((LogProp) logMap.get(LogProp.ERROR_LOG));
			
			RegistryCenterProp rcProp = rcConnector.selectRegistryCenterInfo(connection);
			serviceProxy.setRegistryCenterInfo(rcProp);
			
			TransportProtocolCategory tpc = tpcConnector.selectTransportProtocolCategoryByType(connection,serviceProxy.getProtocol().getType(),"2");
			serviceProxy.setProtocol(tpc);
			if(tpc.getImplClass() != null){
				try {
					Class cls = ResLoader.getClassForName(tpc.getImplClass());
					AbstractTransportDataConnector connector = (AbstractTransportDataConnector) cls.newInstance();
					TransportProp trans = connector.selectTransportById(connection, serviceProxy.getProxyId());
					serviceProxy.setTransport(trans);					
				} catch (java.lang.NoClassDefFoundError ece) {
					throw new DataException("no class def found,the class name is "
							+ tpc.getImplClass(),
							108);
				} catch (ClassNotFoundException ece) {
					throw new DataException("class not found ,the class name is "
							+ tpc.getImplClass(),
							108);
				} catch (InstantiationException ie) {
					throw new DataException("instantiation error,the class name is "
							+ tpc.getImplClass(),
							108);
				} catch (IllegalAccessException iae) {
					throw new DataException("Illegal Access,the class name is "
							+ tpc.getImplClass(),
							108);
				}	
			}
			
			spiConnector.commit();
		} catch (DataException ex) {
			try{
				spiConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throwDataException(ex);
		}finally{
			spiConnector.releaseConnection();
		}
		return serviceProxy;
	}
	
	/**
	 * save serviceProxy without pool info
	 * @param prop
	 * @return
	 */
	public String saveServiceProxy(ServiceProxyProp prop) {
		// What the caller gets: the new UUID on insert, the existing id on update, or "-1" after
		// any DataException.
		String key = null;
		// Given back to prop when the save rolls back.
		String proxyId = prop.getProxyId();
		ServiceProxyInfoDataConnector spiConnector = new ServiceProxyInfoDataConnector();
		TransportProtocolCategoryDataConnector tpcConnector = new TransportProtocolCategoryDataConnector();
		LogConfigurationDataConnector logConnector = new LogConfigurationDataConnector();
		
		try {
			Connection connection = spiConnector.createConnection();
			// A null or empty id chooses the insert branch; any other value is taken as an
			// existing proxy and updated.
			if(StringFunctions.isNullOrEmpty(prop.getProxyId())){
				key = ResUUIDGenFactory.getUUIDGen().uuidgen();
				// Set before the insert so that the proxy row and both log configurations carry
				// the same key. A rollback takes it off prop again, so saving the same prop again
				// takes the insert branch.
				prop.setProxyId(key);
				spiConnector.insertServiceProxyInfo(connection,prop);
				
				// Logs are optional: a null debug or error log is not written. Each one is stamped
				// with the proxy id first, so that selectLogConfigurationByAdapterId can later
				// find it.
				if(prop.getDebugLog() != null){
					prop.getDebugLog().setAdapterId(key);		
					logConnector.insertLogConfiguration(connection, prop.getDebugLog());
				}
				if(prop.getErrorLog() != null){
					prop.getErrorLog().setAdapterId(key);		
					logConnector.insertLogConfiguration(connection, prop.getErrorLog());
				}
				// A transport is written only when one is present. The protocol is then refreshed
				// from the category table so that its implementation class picks the connector
				// that writes it.
				if(prop.getTransport() != null){
					prop.getTransport().setId(key);
					TransportProtocolCategory tpc = tpcConnector.selectTransportProtocolCategoryByType(connection,prop.getProtocol().getType(),"2");
					prop.setProtocol(tpc);
					if(tpc.getImplClass() != null){
						try {
							Class cls = ResLoader.getClassForName(tpc.getImplClass());
							AbstractTransportDataConnector connector = (AbstractTransportDataConnector) cls.newInstance();
							connector.insertTransportInfo(connection,prop.getTransport());					
						} catch (java.lang.NoClassDefFoundError ece) {
							throw new DataException("no class def found,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (ClassNotFoundException ece) {
							throw new DataException("class not found ,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (InstantiationException ie) {
							throw new DataException("instantiation error,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (IllegalAccessException iae) {
							throw new DataException("Illegal Access,the class name is "
									+ tpc.getImplClass(),
									108);
						}	
					}					
				}				
			}else{
				// The update branch keeps the caller's id as the key and stamps it again on each
				// log and on the transport, as the insert branch does.
				key = prop.getProxyId();
				spiConnector.updateServiceProxyInfoByProxyId(connection,prop);
				
				if(prop.getDebugLog() != null){
					prop.getDebugLog().setAdapterId(key);		
					logConnector.updateLogConfiguration(connection, prop.getDebugLog());
				}
				if(prop.getErrorLog() != null){
					prop.getErrorLog().setAdapterId(key);		
					logConnector.updateLogConfiguration(connection, prop.getErrorLog());
				}
				if(prop.getTransport() != null){
					prop.getTransport().setId(key);
					TransportProtocolCategory tpc = tpcConnector.selectTransportProtocolCategoryByType(connection,prop.getProtocol().getType(),"2");
					prop.setProtocol(tpc);
					if(tpc.getImplClass() != null){
						try {
							Class cls = ResLoader.getClassForName(tpc.getImplClass());
							AbstractTransportDataConnector connector = (AbstractTransportDataConnector) cls.newInstance();
							// The transport update goes through the same reflectively loaded
							// connector, so the same code 108 failures apply here.
							connector.updateTransportInfo(connection,prop.getTransport());					
						} catch (java.lang.NoClassDefFoundError ece) {
							throw new DataException("no class def found,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (ClassNotFoundException ece) {
							throw new DataException("class not found ,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (InstantiationException ie) {
							throw new DataException("instantiation error,the class name is "
									+ tpc.getImplClass(),
									108);
						} catch (IllegalAccessException iae) {
							throw new DataException("Illegal Access,the class name is "
									+ tpc.getImplClass(),
									108);
						}	
					}					
				}				
			}

			// One commit covers the proxy row, the logs and the transport, so a failure in any of
			// them undoes the whole save.
			spiConnector.commit();
		} catch (DataException ex) {
			// Unlike the other methods, the save does not pass the exception on, so callers must
			// check for "-1". Example: a missing implementation class becomes DataException 108,
			// the insert is rolled back, prop gets its first id back and "-1" is returned.
			key = "-1";
			prop.setProxyId(proxyId);
			try{
				spiConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
		}finally{
			spiConnector.releaseConnection();
		}
		return key;
	}
	
	/**
	 * delete proxy and pool by host and name
	 * @param host
	 * @param name
	 */
	public void deleteServiceProxy(String host, String name) {
		ServiceProxyInfoDataConnector spiConnector = new ServiceProxyInfoDataConnector();
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		LogConfigurationDataConnector logConnector = new LogConfigurationDataConnector();
		
		try {
			Connection connection = spiConnector.createConnection();
			// Finds the proxy by host and name only to get its id. The proxy row, its pools and
			// its log configurations are then deleted in that order, all in one transaction.
			ServiceProxyProp prop = spiConnector.selectServiceProxyByHostAndName(connection, host, name);
			spiConnector.deleteServiceProxyInfoByProxyId(connection, prop.getProxyId());
			qspConnector.deleteQSessionPoolByProxyId(connection, prop.getProxyId());	
			logConnector.deleteLogConfiguration(connection, prop.getProxyId());
			spiConnector.commit();
		} catch (DataException ex) {
			try{
				spiConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throwDataException(ex);
		}finally{
			spiConnector.releaseConnection();
		}
	}
	
	/**
	 * delete proxy and pool by id
	 * @param id
	 */
	public void deleteServiceProxy(String id) {
		ServiceProxyInfoDataConnector spiConnector = new ServiceProxyInfoDataConnector();
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		LogConfigurationDataConnector logConnector = new LogConfigurationDataConnector();
		try {
			Connection connection = spiConnector.createConnection();
			// Pools are removed before the proxy row here, the reverse of the host-and-name
			// variant; one commit still covers all three deletes.
			qspConnector.deleteQSessionPoolByProxyId(connection, id);
			spiConnector.deleteServiceProxyInfoByProxyId(connection, id);
			logConnector.deleteLogConfiguration(connection, id);
			spiConnector.commit();
		} catch (DataException ex) {
			try{
				spiConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throwDataException(ex);
		}finally{
			spiConnector.releaseConnection();
		}
	}
	
	/**
	 * check proxy info is exist or not
	 * @param eName
	 * @param proxyName
	 * @param ProxyId
	 * @return
	 * @throws ApplicationProcessingException
	 */
	public boolean isExistProxyInfo(String eName,String proxyName,String ProxyId) throws ApplicationProcessingException {
		ServiceProxyProp prop = null;
		// Starts true and turns false only when no proxy has that entity name and proxy name, or
		// when the one found is the proxy being edited. Example: a match with id "x" and ProxyId
		// "x" gives false, while a match with id "y" gives true.
		boolean flag = true;
		ServiceProxyInfoDataConnector proxyConnector = new ServiceProxyInfoDataConnector();
		
		// No commit or rollback is made here; only the connection is released.
		try{
			Connection connection = proxyConnector.createConnection();
			prop = proxyConnector.selectServiceProxyByBusinessEntityENameAndName(connection, eName, proxyName);
			// ProxyId must not be null when a match is found, since equals is called on it.
			if(prop==null||prop.getProxyId()==null||ProxyId.equals(prop.getProxyId()))flag = false;
		}catch(DataException e){
			// After a DataException the flag stays true, so a failed lookup reads as "exists".
			ResSystem.getLog().reportException(e, e.getLocalizedMessage());
		}finally{
			proxyConnector.releaseConnection();
		}
		return flag;
	}
	
	/**
	 * selectServiceProxy
	 * @return
	 * @throws ApplicationProcessingException
	 */
	public ArrayList selectServiceProxy() throws ApplicationProcessingException {
		// Returns the bare proxy rows, with no logs, registry or transport filled in. The result
		// is null when the read fails, since the error is only logged.
		ArrayList list = null;
		ServiceProxyInfoDataConnector proxyConnector = new ServiceProxyInfoDataConnector();
		
		try{
			Connection connection = proxyConnector.createConnection();
			list = proxyConnector.selectServiceProxy(connection);
			proxyConnector.commit();
		}catch(DataException e){
			ResSystem.getLog().reportException(e, e.getLocalizedMessage());
		}finally{
			proxyConnector.releaseConnection();
		}
		return list;
	}
	
	/**
	 * A missing configuration file is only printed; the run still goes on to the save.
	 */
	public static void main(String[] args) {
		try {
			ResSystem
					.initializeConfigurationFrom("D:/test/config/res_main_dev.ini");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		ServiceProxyProp prop = new ServiceProxyProp();
		prop.setConfigurationFile("/config/soafactoryconfig.xml");
		prop.setHost("www.proxyhost.example");
		prop.setName("serviceProxy");
		prop.setUseRegistryCenter("1");
		
		QSessionPoolProp qProp = new QSessionPoolProp();
		qProp.setName("itown");
		qProp.setQErrorQName("SYSTEM.DEAD.LETTER.QUEUE");
		qProp.setQReceiveQName("JDBC.RSP.Q");
		qProp.setQSendQName("JDBC.RCV.Q");
		qProp.setQSessions("2");
		qProp.setQTimeout("60");
		qProp.setQUseCorrelId("0");
		qProp.setQUseMessageId("0");
		qProp.setTargetClient("1");

		LogProp debugLog = new LogProp();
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
		// DEBUG_LOG and ERROR_LOG are the keys the read methods use to take these logs back out of
		// the log map.
		debugLog.setType(LogProp.DEBUG_LOG);
		debugLog.setVersion("2");
		prop.setDebugLog(debugLog);

		LogProp errorLog = new LogProp();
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

		LogProp traceLog = new LogProp();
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

		// Only the type is set and no transport is attached, so saveServiceProxy skips its
		// category lookup for this prop.
		TransportProtocolCategory protocol = new TransportProtocolCategory();
		protocol.setType("1");
		prop.setProtocol(protocol);
		// prop has no id, so the insert branch runs and the printed key is a new UUID, or "-1" if
		// the save failed.
		String key = getOnly().saveServiceProxy(prop);
		System.out.println(key);
	}
}
