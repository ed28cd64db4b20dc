/*
 * Treats REGISTRY_CENTER_INFO as one record of registry-center settings: adapter id, URL,
 * credentials, type, port, driver, database name, pooling flags, connection limit and IP, all held
 * as strings. Insert binds a RegistryCenterProp into twelve placeholders, select reads every row
 * back into one new RegistryCenterProp, and delete clears the whole table. Each method sets the
 * caller's Connection on the instance before preparing its statement from it, and on SQLException
 * rolls back and rethrows through throwException. None of these statements has a WHERE clause, so
 * the table is handled as a whole rather than by key.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.RegistryCenterProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RegistryCenterInfoDataConnector extends CMDataConnector
{
	/**
	 * Column names, reused by the INSERT text and by the result-set reads in
	 * selectRegistryCenterInfo.
	 */
	private static final String URL        = "URL";
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String USER_ID             = "USER_ID";
	private static final String PASSWORD            = "PASSWORD";
	private static final String TYPE             	= "TYPE";
	private static final String PORT_NUMBER     	= "PORT_NUMBER";
	private static final String DRIVER_CLASS 	= "DRIVER_CLASS";
	private static final String DATABASE_NAME    	= "DATABASE_NAME";
	private static final String USE_CONNECTION_POOL = "USE_CONNECTION_POOL";
	private static final String USE_DATA_SOURCES 	= "USE_DATA_SOURCES";
	private static final String MAX_CONNECTION	= "MAX_CONNECTION";
	private static final String IP	= "IP";

	private static final String TABLE_NAME = "REGISTRY_CENTER_INFO";


	/**
	 * No filter, so every row in the table is read.
	 */
	private static final String SELECT_REGISTRY_CENTER_INFO =
										 "SELECT * FROM " + TABLE_NAME;

	/**
	 * Removes every row, not just the one for a given adapter.
	 */
	private static final String DELETE_REGISTRY_CENTER_INFO =
										 "DELETE FROM " + TABLE_NAME;

	/**
	 * Twelve placeholders in the listed column order; the setString indexes in
	 * insertRegistryCenterInfo must follow this same order.
	 */
	private static final String INSERT_REGISTRY_CENTER_INFO =
										 "INSERT INTO " + TABLE_NAME + " ("
                                         + ADAPTER_ID + "," + URL + "," + USER_ID
                                         + "," + PASSWORD + "," + TYPE + ","
                                         + PORT_NUMBER + "," + DRIVER_CLASS + ","
                                         + DATABASE_NAME + "," + USE_CONNECTION_POOL + ","
                                         + USE_DATA_SOURCES + "," + MAX_CONNECTION + ","
                                         + IP
                                         + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";


	/**
	 * Insert the database information.
	 * @param connection
	 * @param prop
	 * @throws DataException
	 */
	public void insertRegistryCenterInfo(Connection connection, RegistryCenterProp prop)
		throws DataException
	{
		String msgPrefix = "RegistryCenterInfoDataConnector::insertRegistryCenterInfo() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			PreparedStatement statement = this.getDatabaseConnection().prepareStatement(INSERT_REGISTRY_CENTER_INFO);

			// Indexes 1 to 12 match the column list above; port number and max connection are
			// bound with setString like the rest, so the prop supplies them as strings.
			statement.setString(1, prop.getAdapterId());
			statement.setString(2, prop.getUrl());
			statement.setString(3, prop.getUserId());
			statement.setString(4, prop.getPassword());
			statement.setString(5, prop.getType());
			statement.setString(6, prop.getPortNumber());
			statement.setString(7, prop.getDriverClass());
			statement.setString(8, prop.getDatabaseName());
			statement.setString(9, prop.getUseConnectionPool());
			statement.setString(10, prop.getUseDataSources());
			statement.setString(11, prop.getMaxConnection());
			statement.setString(12, prop.getIp());


			this.executeInsert(statement);
			statement.close();
		}
		catch (SQLException de)
		{
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}


	/**
	 * @param connection
	 * @throws DataException
	 */
	public void deleteRegistryCenterInfo(Connection connection)
		throws DataException
	{
		String msgPrefix = "RegistryCenterInfoDataConnector::deleteRegistryCenterInfo() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			PreparedStatement statement = this.getDatabaseConnection().prepareStatement(DELETE_REGISTRY_CENTER_INFO);
			// With no WHERE clause, an already empty table is not an error; the statement simply
			// deletes nothing.
			this.executeDelete(statement);
			statement.close();
		}
		catch (SQLException de)
		{
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");
	}


	/**
	 * @param connection
	 * @return
	 * @throws DataException
	 */
	public RegistryCenterProp selectRegistryCenterInfo(Connection connection)
		throws DataException
	{
		// Returned as is when the table is empty, with none of its setters called.
		RegistryCenterProp prop = new RegistryCenterProp();

		String msgPrefix = "RegistryCenterInfoDataConnector::selectRegistryCenterInfo() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(connection);

		try
		{
			PreparedStatement statement =
				 this.getDatabaseConnection().prepareStatement(SELECT_REGISTRY_CENTER_INFO);
			this.executeSelect(statement);
			ResultSet rs = (ResultSet)statement.getResultSet();

			// Each row overwrites every field, so with more than one row only the last one read
			// survives, and which one that is depends on the order the database returns.
			while (rs.next())
			{
				prop.setAdapterId(rs.getString(ADAPTER_ID));
				prop.setUrl(rs.getString(URL));
				prop.setUserId(rs.getString(USER_ID));
				prop.setPassword(rs.getString(PASSWORD));

				prop.setType(rs.getString(TYPE));
				prop.setPortNumber(rs.getString(PORT_NUMBER));
				prop.setDriverClass(rs.getString(DRIVER_CLASS));
				prop.setDatabaseName(rs.getString(DATABASE_NAME));
				prop.setUseConnectionPool(rs.getString(USE_CONNECTION_POOL));
				prop.setUseDataSources(rs.getString(USE_DATA_SOURCES));
				prop.setMaxConnection(rs.getString(MAX_CONNECTION));
				prop.setIp(rs.getString(IP));
			}

			rs.close();
			statement.close();
		}
		catch (SQLException de)
		{
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");

		return prop;
	}
}
