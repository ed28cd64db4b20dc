/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.dataaccess;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Holds one current JDBC connection, opened from an ini section with the keys DB.DriverClass,
 * DB.URL, DB.UserId and DB.Password. Connections are opened with auto-commit off.
 */
public abstract class DataConnector {
	private static final int DATA_ERROR = 108;

	private String entryConfig;
	private String driverClass;
	private String url;
	private String userId;
	private String password;
	private Connection connection;

	protected void setEntryConfig(String entry) {
		this.entryConfig = entry;
	}

	/**
	 * Reads the connection settings of the entry; no connection is opened here.
	 */
	protected void createConnector() {
		driverClass = ResSystem.getConfig().getProperty(entryConfig, "DB.DriverClass");
		url = ResSystem.getConfig().getProperty(entryConfig, "DB.URL");
		userId = ResSystem.getConfig().getProperty(entryConfig, "DB.UserId");
		password = ResSystem.getConfig().getProperty(entryConfig, "DB.Password");
	}

	public Connection createConnection() throws DataException {
		try {
			if (driverClass != null && driverClass.length() > 0) {
				Class.forName(driverClass);
			}
			Connection c = DriverManager.getConnection(url, userId, password);
			c.setAutoCommit(false);
			connection = c;
			return c;
		}
		catch (ClassNotFoundException e) {
			throw dataException("driver class not found: " + driverClass, e);
		}
		catch (SQLException e) {
			throw dataException(e.getMessage(), e);
		}
	}

	protected void setDatabaseConnection(Connection c) {
		connection = c;
	}

	protected Connection getDatabaseConnection() {
		return connection;
	}

	public void commit() throws DataException {
		if (connection == null) {
			return;
		}
		try {
			connection.commit();
		}
		catch (SQLException e) {
			throw dataException(e.getMessage(), e);
		}
	}

	public void rollback() throws DataException {
		if (connection == null) {
			return;
		}
		try {
			connection.rollback();
		}
		catch (SQLException e) {
			throw dataException(e.getMessage(), e);
		}
	}

	/**
	 * Rolls back what is still open, then closes and forgets the connection. Errors are swallowed.
	 */
	public void releaseConnection() {
		if (connection == null) {
			return;
		}
		try {
			if (!connection.isClosed()) {
				connection.rollback();
				connection.close();
			}
		}
		catch (SQLException e) {
			// nothing left to do with a connection that cannot be closed
		}
		connection = null;
	}

	protected void executeSelect(PreparedStatement ps) throws SQLException {
		ps.execute();
	}

	protected void executeInsert(PreparedStatement ps) throws SQLException {
		ps.executeUpdate();
	}

	protected void executeUpdate(PreparedStatement ps) throws SQLException {
		ps.executeUpdate();
	}

	protected void executeDelete(PreparedStatement ps) throws SQLException {
		ps.executeUpdate();
	}

	/**
	 * Always throws the DataException that wraps e.
	 */
	protected void throwException(SQLException e) throws DataException {
		throw dataException(e.getMessage(), e);
	}

	private DataException dataException(String msg, Exception cause) {
		DataException e = new DataException(msg, DATA_ERROR);
		e.initCause(cause);
		return e;
	}
}
