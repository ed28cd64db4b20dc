/*
 * Lets callers list, look up, add, update and delete QSessionPool entries through
 * QSessionPoolDataConnector. Entries are listed by proxy id into a Hashtable, looked up by name as
 * a QSessionPoolProp, and updated or deleted by proxy id and name. Each call makes its own
 * connector, so no connection or transaction is shared between calls, and the Home holds no state
 * besides its static instance.
 */
package com.zalroren.cm.core;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.cm.base.QSessionPoolProp;
import com.zalroren.cm.dataaccess.QSessionPoolDataConnector;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * Each method except deleteQSessionPool opens a connection, commits on success, and always
 * releases it in finally. On DataException it rolls back, logs and throws the
 * ApplicationProcessingException that the factory makes of the error.
 */
public class QSessionPoolHome {
	/**
	 * Built at class load, and getOnly returns it.
	 */
	private static QSessionPoolHome home = new QSessionPoolHome();
	
	public static QSessionPoolHome getOnly() {
		return home;
	}
	
	/**
	 * Returns the Hashtable of pools the connector finds for proxy id, read and committed on a
	 * connection of its own.
	 */
	public Hashtable getQSessionPools(String id) {
		Hashtable qSessionProps = null;
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		try {
			Connection connection = qspConnector.createConnection();
			qSessionProps = qspConnector.selectQSessionPoolByProxyId(
					connection, id);
			qspConnector.commit();
		}
		catch (DataException ex) {
			try {
				qspConnector.rollback();
			}
			catch (DataException e) {
				// If rollback fails, the original error is reported and the rollback error is
				// passed to the factory, whose result is discarded. The original is then reported
				// again and thrown below.
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			qspConnector.releaseConnection();
		}
		return qSessionProps;
	}
	
	/**
	 * This method opens no connection and calls no commit, rollback or release. It passes only id
	 * and name to the connector, and on DataException it reports and throws the factory's
	 * exception.
	 */
	public void deleteQSessionPool(String id, String name) {
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		try {
			qspConnector.deleteQSessionPoolByProxyIdAndName(id, name);
		}
		catch (DataException ex) {
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(ex);
		}
	}
	
	public QSessionPoolProp selectQSessionPoolByName(String name) {
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		// A successful lookup returns whatever the connector gives back.
		QSessionPoolProp prop = new QSessionPoolProp();
		try {
			Connection connection = qspConnector.createConnection();
			// Replaces the default object. If createConnection or the lookup throws DataException,
			// the method throws after rollback, so the empty default never reaches the caller that
			// way.
			prop = qspConnector.selectQSessionPoolByName(connection, name);
			qspConnector.commit();
		}
		catch (DataException ex) {
			try {
				qspConnector.rollback();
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
			qspConnector.releaseConnection();
		}
		return prop;
	}
	
	public void updateQSessionPool(QSessionPoolProp prop) {
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		try {
			Connection connection = qspConnector.createConnection();
			// Hands prop to the connector's update keyed by proxy id and name, then commits.
			qspConnector.updateQSessionPoolByProxyIdAndName(connection, prop);
			qspConnector.commit();
		}
		catch (DataException ex) {
			try {
				qspConnector.rollback();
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
			qspConnector.releaseConnection();
		}
	}
	
	/**
	 * Inserts prop on a fresh connection and commits, and rollback runs only when the connect or
	 * the insert throws DataException.
	 */
	public void addQSessionPool(QSessionPoolProp prop) {
		QSessionPoolDataConnector qspConnector = new QSessionPoolDataConnector();
		try {
			Connection connection = qspConnector.createConnection();
			qspConnector.insertQSessionPool(connection, prop);
			qspConnector.commit();
			
		}
		catch (DataException ex) {
			try {
				qspConnector.rollback();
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
			// Releases the connection whether the insert committed or failed.
			qspConnector.releaseConnection();
		}
	}
	
}
