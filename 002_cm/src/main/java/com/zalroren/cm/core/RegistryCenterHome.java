/*
 * Reads, adds, replaces and removes the registry center information through
 * RegistryCenterInfoDataConnector. No connector call here takes a key: select and delete get only
 * the connection, and insert gets the connection and the prop. Each method makes its own connector
 * and connection and commits on success. On DataException it tries a rollback, reports the error
 * to the log and passes it to the factory, and in finally it releases the connection.
 */
package com.zalroren.cm.core;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.dataaccess.RegistryCenterInfoDataConnector;

import java.sql.Connection;

public class RegistryCenterHome {
	private static RegistryCenterHome home = new RegistryCenterHome();
	
	public static RegistryCenterHome getOnly() {
		return home;
	}
	
	public RegistryCenterProp getRegistryCenterInfo() {
		// Stays null until the select returns, and that null is what the return gives if the catch
		// block completes.
		RegistryCenterProp rcProp = null;
		RegistryCenterInfoDataConnector rciConnector = new RegistryCenterInfoDataConnector();
		try {
			// Connecting inside the try sends a connect failure through the same rollback and
			// release steps.
			Connection connection = rciConnector.createConnection();
			rcProp = rciConnector.selectRegistryCenterInfo(connection);
			rciConnector.commit();
		}
		catch (DataException ex) {
			try {
				rciConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			rciConnector.releaseConnection();
		}
		return rcProp;
	}
	
	public void addRegistryCenterInfo(RegistryCenterProp prop) {
		RegistryCenterInfoDataConnector rciConnector = new RegistryCenterInfoDataConnector();
		try {
			Connection connection = rciConnector.createConnection();
			// Adds prop as given without first removing any existing information;
			// updateRegistryCenterInfo is the method that deletes before inserting.
			rciConnector.insertRegistryCenterInfo(connection, prop);
			rciConnector.commit();
		}
		catch (DataException ex) {
			try {
				rciConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			rciConnector.releaseConnection();
		}
	}
	
	public void updateRegistryCenterInfo(RegistryCenterProp prop) {
		RegistryCenterInfoDataConnector rciConnector = new RegistryCenterInfoDataConnector();
		try {
			Connection connection = rciConnector.createConnection();
			// Delete and insert share one connection and one commit, so if the insert throws,
			// rollback runs with neither step committed by this method.
			rciConnector.deleteRegistryCenterInfo(connection);
			rciConnector.insertRegistryCenterInfo(connection, prop);
			rciConnector.commit();
		}
		catch (DataException ex) {
			try {
				rciConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			rciConnector.releaseConnection();
		}
	}
	
	/**
	 * Calls the same connector delete that the update uses, on the connection alone.
	 */
	public void deleteRegistryCenterInfo(String id) {
		RegistryCenterInfoDataConnector rciConnector = new RegistryCenterInfoDataConnector();
		try {
			Connection connection = rciConnector.createConnection();
			rciConnector.deleteRegistryCenterInfo(connection);
			rciConnector.commit();
		}
		catch (DataException ex) {
			try {
				rciConnector.rollback();
			}
			catch (DataException e) {
				ResSystem.getLog().reportException(ex,
						ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex, ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
		}
		finally {
			// Runs on every exit, including after the rollback attempt.
			rciConnector.releaseConnection();
		}
	}
	
}
