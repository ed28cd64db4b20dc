/*
 * Gives callers read, add, update and delete of log configuration records through
 * LogConfigurationDataConnector, so they deal with a Hashtable or a LogProp rather than with
 * connections. The Home keeps no state besides its static instance. Every call builds its own
 * connector, so two calls never share a connection or a transaction.
 */
package com.zalroren.cm.core;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.cm.base.LogProp;
import com.zalroren.cm.dataaccess.LogConfigurationDataConnector;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * Each method opens its own connection, runs one operation, commits, and releases the connection
 * in finally. On DataException it rolls back, logs and throws the ApplicationProcessingException
 * that the factory makes of the error.
 */
public class LogConfigurationHome {
	/**
	 * Created once when the class loads and handed out by getOnly.
	 */
	private static LogConfigurationHome home = new LogConfigurationHome();
	
	public static LogConfigurationHome getOnly() {
		return home;
	}
	
	/**
	 * Returns the Hashtable that selectLogConfigurationByAdapterId gives for id, and the read is
	 * committed like a write before the connection is released.
	 */
	public Hashtable getLogConfiguration(String id) {
		Hashtable hash = null;
		LogConfigurationDataConnector lcConnector = new LogConfigurationDataConnector();
		try {
			// Opening the connection inside the try means a failure to connect also goes through
			// the rollback path and the release in finally.
			Connection connection = lcConnector.createConnection();
			hash = lcConnector.selectLogConfigurationByAdapterId(connection, id);
			lcConnector.commit();
		}
		catch (DataException ex) {
			try {
				lcConnector.rollback();
			}
			catch (DataException e) {
				// If rollback also fails, the original error is logged here and the rollback error
				// is processed. The original is then logged a second time and thrown below.
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			// Runs on success, after the DataException path, and when any other exception leaves
			// the try.
			lcConnector.releaseConnection();
		}
		// Reached only when no exception left the block, so hash holds the connector's result
		// rather than its initial null.
		return hash;
	}
	
	/**
	 * Inserts prop and commits, and a failed insert is rolled back before the error is thrown.
	 */
	public void addLogConfiguration(LogProp prop) {
		LogConfigurationDataConnector lcConnector = new LogConfigurationDataConnector();
		try {
			Connection connection = lcConnector.createConnection();
			lcConnector.insertLogConfiguration(connection, prop);
			lcConnector.commit();
		}
		catch (DataException ex) {
			try {
				lcConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			lcConnector.releaseConnection();
		}
	}
	
	/**
	 * Follows the same steps as add, with the connector's update in place of its insert.
	 */
	public void updateLogConfiguration(LogProp logProp) {
		LogConfigurationDataConnector lcConnector = new LogConfigurationDataConnector();
		try {
			Connection connection = lcConnector.createConnection();
			lcConnector.updateLogConfiguration(connection, logProp);
			lcConnector.commit();
		}
		catch (DataException ex) {
			try {
				lcConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			lcConnector.releaseConnection();
		}
	}
	
	/**
	 * Passes both id and type to the connector's delete, then commits.
	 */
	public void deleteLogConfiguration(String id, String type) {
		LogConfigurationDataConnector lcConnector = new LogConfigurationDataConnector();
		try {
			Connection connection = lcConnector.createConnection();
			lcConnector.deleteLogConfiguration(connection, id, type);
			lcConnector.commit();
		}
		catch (DataException ex) {
			try {
				lcConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			lcConnector.releaseConnection();
		}
	}
	
}
