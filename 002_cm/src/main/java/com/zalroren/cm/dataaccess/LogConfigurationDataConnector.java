/*
 * Reads and writes rows of the LOG_CONFIGURATION table, where each row holds one log type's
 * settings for one adapter and is identified by adapter id plus type. Every public method follows
 * the same path: it stores the passed connection as the connector's current one, prepares one
 * statement from the SQL constants, binds values by position and runs it through an inherited
 * execute helper. On an SQLException it rolls back and passes the exception to throwException. The
 * two deletes commit their own work, while insert and update issue no commit. The select turns the
 * rows into a Hashtable keyed by type.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.LogProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * <code>LogConfigurationDataConnector</code> is the data connection for LOG_CONFIGURATION table.
 * 
 */
public class LogConfigurationDataConnector extends CMDataConnector {

	/**
	 * These column names serve twice: they build the SQL strings below and they look up ResultSet
	 * columns by name in the select, so renaming one affects both.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String TYPE = "TYPE";
	private static final String Version = "VERSION";
	private static final String Directory = "DIRECTORY";
	private static final String Filename = "FILE_NAME";
	private static final String FilenameExtension = "FILE_NAME_EXTENSION";
	private static final String KeepOpen = "KEEP_OPEN";
	private static final String Flush = "FLUSH";
	private static final String SwitchingPolicy = "SWITCHING_POLICY";
	private static final String SwitchSize = "SWITCH_SIZE";
	private static final String RetentionPolicy = "RETENTION_POLICY";
	private static final String RetentionDays = "RETENTION_DAYS";
	private static final String DebugLevel = "DEBUG_LEVEL";
	private static final String TraceActive = "TRACE_ACTIVE";
	private static final String UseFilenameTimestamp = "USE_FILENAME_TIMESTAMP";
	private static final String EchoSystemOut = "ECHO_SYSTEM_OUT";
	private static final String TABLE_NAME = "LOG_CONFIGURATION";

	/**
	 * Uses SELECT *, so the select method picks its columns by name rather than by position.
	 */
	private static final String SELECT_ALL_FROM_LOG_CONFIGURATION_BY_ADAPTER_ID = "SELECT * FROM " + TABLE_NAME + " WHERE " + ADAPTER_ID + "=?";
	/**
	 * The column order here sets the bind indices in insertLogConfiguration. DEBUG_LEVEL through
	 * ECHO_SYSTEM_OUT come before the switching and retention columns, which is not the order
	 * UPDATE_LOG_CONFIGURATION uses. There are 16 columns and 16 placeholders.
	 */
	private static final String INSERT_LOG_CONFIGURATION = "INSERT INTO " + TABLE_NAME + " (" + ADAPTER_ID + "," +TYPE+","+ Version + "," + Directory + "," + Filename + "," + FilenameExtension + "," + KeepOpen + "," + Flush + "," + DebugLevel + "," + TraceActive + "," + UseFilenameTimestamp + "," + EchoSystemOut + "," + SwitchingPolicy + "," + SwitchSize + "," + RetentionPolicy + "," + RetentionDays +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String DELETE_LOG_CONFIGURATION_BY_ID = "DELETE FROM " + TABLE_NAME + " WHERE " + ADAPTER_ID + "=?";
	private static final String DELETE_LOG_CONFIGURATION_BY_ID_AND_TYPE = "DELETE FROM " + TABLE_NAME + " WHERE " + ADAPTER_ID + "=? AND " + TYPE + "=?";
	/**
	 * The SET list takes placeholders 1 to 14 in its own order: switching and retention columns
	 * before DEBUG_LEVEL. Placeholders 15 and 16 are the WHERE key of adapter id and type.
	 */
	private static final String UPDATE_LOG_CONFIGURATION = "UPDATE " + TABLE_NAME + " SET " + Version + "=?," + Directory + "=?," + Filename + "=?," + FilenameExtension + "=?," + KeepOpen + "=?," + Flush + "=?," + SwitchingPolicy + "=?," + SwitchSize + "=?," + RetentionPolicy + "=?," + RetentionDays + "=?," + DebugLevel + "=?," + TraceActive + "=?," + UseFilenameTimestamp + "=?," + EchoSystemOut + "=? WHERE " + ADAPTER_ID + "=? AND \t" + TYPE + "=?";

	/**
	 * Constructor method.
	 */
	public LogConfigurationDataConnector() {
		super();
	}

	/**
	 * The method is used to update the log configuration info to LOG_CONFIGURATION table.
	 *
	 * @param conn
	 *            the database connection
	 * @param logProp
	 *            the log configuration info
	 * @throws DataException
	 */
	public void updateLogConfiguration(Connection conn, LogProp logProp) throws DataException {
		// The prefix tags the START and END debug lines so one call's trace can be told apart from
		// the others.
		final String msgPrefix = "LogConfigurationDataConnector::updateLogConfiguration() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		// The connection is kept as instance state, and getDatabaseConnection on the next line
		// reads it back, so this call must come first.
		setDatabaseConnection(conn);
		try {
			PreparedStatement pstmt = getDatabaseConnection().prepareStatement(UPDATE_LOG_CONFIGURATION);

			// Indices 1 to 14 follow the SET order of UPDATE_LOG_CONFIGURATION, not the insert
			// order. For example, index 7 is switching policy and index 11 is debug level.
			pstmt.setString(1, logProp.getVersion());
			pstmt.setString(2, logProp.getDirectory());
			pstmt.setString(3, logProp.getFilename());
			pstmt.setString(4, logProp.getFilenameExtension());
			pstmt.setString(5, logProp.getKeepOpen());

			pstmt.setString(6, logProp.getFlush());
			pstmt.setString(7, logProp.getSwitchingPolicy());
			pstmt.setString(8, logProp.getSwitchSize());
			pstmt.setString(9, logProp.getRetentionPolicy());
			pstmt.setString(10, logProp.getRetentionDay());

			pstmt.setString(11, logProp.getDebugLevel());
			pstmt.setString(12, logProp.getTraceActive());
			pstmt.setString(13, logProp.getUseFilenameTimestamp());
			pstmt.setString(14, logProp.getEchoSystemout());

			// These bind the WHERE key, so only the row matching both adapter id and type changes.
			// If no row matches, the UPDATE itself changes nothing.
			pstmt.setString(15, logProp.getAdapterId());
			pstmt.setString(16, logProp.getType());

			// No commit is issued here, unlike in the two delete methods.
			executeUpdate(pstmt);
			pstmt.close();
		} catch (SQLException de) { // SQL exception
			// Rolls back the current connection's work before the SQLException is handed to
			// throwException.
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * The method is used to delete the log configuration info by adapterId and type.
	 *
	 * @param conn
	 *            the database connection
	 * @param adapterId
	 *            the adapter id
	 * @param type
	 *            the log type
	 * @throws DataException
	 */
	public void deleteLogConfiguration(Connection conn, String adapterId, String type) throws DataException {
		final String msgPrefix = "LogConfigurationDataConnector::deleteLogConfiguration() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		setDatabaseConnection(conn);
		try {
			// Removes only the single type's row for this adapter and leaves the adapter's other
			// types in place.
			PreparedStatement pstmt = getDatabaseConnection().prepareStatement(DELETE_LOG_CONFIGURATION_BY_ID_AND_TYPE);
			pstmt.setString(1, adapterId);
			pstmt.setString(2, type);
			executeDelete(pstmt);
			pstmt.close();
			// Committing here makes the delete permanent as soon as this method returns normally.
			commit();
		} catch (SQLException de) { // SQL exception
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * The method is used to delete the log configuration info by adapterId
	 *
	 * @param conn
	 *            the database connection
	 * @param adapterId
	 *            the adapter id
	 * @throws DataException
	 */
	public void deleteLogConfiguration(Connection conn, String adapterId) throws DataException {
		final String msgPrefix = "LogConfigurationDataConnector::deleteLogConfiguration() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		setDatabaseConnection(conn);
		try {
			// Matches on adapter id alone, so every type's row for the adapter is removed in one
			// statement.
			PreparedStatement pstmt = getDatabaseConnection().prepareStatement(DELETE_LOG_CONFIGURATION_BY_ID);
			pstmt.setString(1, adapterId);
			executeDelete(pstmt);
			pstmt.close();
			commit();
		} catch (SQLException de) { // SQL exception
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * The method is used to insert the log configuration info to LOG_CONFIGURATION table.
	 *
	 * @param conn
	 *            the database connection
	 * @param logProp
	 *            the log configuration info
	 * @throws DataException
	 */
	public void insertLogConfiguration(Connection conn, LogProp logProp) throws DataException {
		final String msgPrefix = "LogConfigurationDataConnector::insertLogConfiguration() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		setDatabaseConnection(conn);
		try {
			PreparedStatement pstmt = getDatabaseConnection().prepareStatement(INSERT_LOG_CONFIGURATION);

			// Indices follow the INSERT column list. Positions 9 to 12 are debug level, trace
			// active, filename timestamp and echo, and positions 13 to 16 are the switching and
			// retention values.
			pstmt.setString(1, logProp.getAdapterId());
			pstmt.setString(2, logProp.getType());
			pstmt.setString(3, logProp.getVersion());
			pstmt.setString(4, logProp.getDirectory());
			pstmt.setString(5, logProp.getFilename());
			pstmt.setString(6, logProp.getFilenameExtension());

			pstmt.setString(7, logProp.getKeepOpen());
			pstmt.setString(8, logProp.getFlush());
			pstmt.setString(9, logProp.getDebugLevel());
			pstmt.setString(10, logProp.getTraceActive());
			pstmt.setString(11, logProp.getUseFilenameTimestamp());
			pstmt.setString(12, logProp.getEchoSystemout());
			pstmt.setString(13, logProp.getSwitchingPolicy());
			pstmt.setString(14, logProp.getSwitchSize());
			pstmt.setString(15, logProp.getRetentionPolicy());
			pstmt.setString(16, logProp.getRetentionDay());
			executeInsert(pstmt);
			pstmt.close();
		} catch (SQLException de) { // SQL exception
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
	}

	/**
	 * Select log configuration data for current adapter,the data model is Hashtable,key is type,value is LogProp.
	 *
	 * @param conn
	 *            the database connection
	 * @param adapterId
	 *            the adapter id
	 * @return Hashtable return all log configuration for current adapter
	 * @throws DataException
	 */
	public Hashtable selectLogConfigurationByAdapterId(Connection conn, String adapterId) throws DataException {
		// The initial capacity of 2 is only a sizing hint, because the table grows as more types
		// are read.
		Hashtable list = new Hashtable(2);

		final String msgPrefix = "LogConfigurationDataConnector::selectLogConfigurationByAdapterId() - ";
		printDebugDetailInfo(msgPrefix + "------------START");
		setDatabaseConnection(conn);
		try {
			PreparedStatement pstmt = getDatabaseConnection().prepareStatement(SELECT_ALL_FROM_LOG_CONFIGURATION_BY_ADAPTER_ID);
			pstmt.setString(1, adapterId);
			executeSelect(pstmt);
			ResultSet rs = pstmt.getResultSet();
			while (rs.next()) {
				LogProp logProp = new LogProp();
				// The type is read first because it decides which of the other columns are copied
				// into the LogProp.
				logProp.setType(rs.getString(TYPE));
				// Each type copies a different subset. Type "2" copies debug level but not trace
				// active or filename timestamp. Type "1" copies none of those three. Type "3"
				// copies trace active and filename timestamp but not debug level. Fields that are
				// not copied keep whatever a new LogProp holds. equalsIgnoreCase returns false for
				// a null type, so a null type falls through to the else branch.
				if ("2".equalsIgnoreCase(logProp.getType())) {
					logProp.setVersion(rs.getString(Version));
					logProp.setAdapterId(rs.getString(ADAPTER_ID));
					logProp.setDebugLevel(rs.getString(DebugLevel));
					logProp.setDirectory(rs.getString(Directory));

					logProp.setEchoSystemout(rs.getString(EchoSystemOut));
					logProp.setFilename(rs.getString(Filename));
					logProp.setFilenameExtension(rs.getString(FilenameExtension));
					logProp.setFlush(rs.getString(Flush));
					logProp.setKeepOpen(rs.getString(KeepOpen));

					logProp.setRetentionDay(rs.getString(RetentionDays));
					logProp.setRetentionPolicy(rs.getString(RetentionPolicy));
					logProp.setSwitchingPolicy(rs.getString(SwitchingPolicy));
					logProp.setSwitchSize(rs.getString(SwitchSize));
				}else if ("1".equalsIgnoreCase(logProp.getType())) {
					logProp.setVersion(rs.getString(Version));
					logProp.setAdapterId(rs.getString(ADAPTER_ID));
					logProp.setDirectory(rs.getString(Directory));

					logProp.setEchoSystemout(rs.getString(EchoSystemOut));
					logProp.setFilename(rs.getString(Filename));
					logProp.setFilenameExtension(rs.getString(FilenameExtension));
					logProp.setFlush(rs.getString(Flush));
					logProp.setKeepOpen(rs.getString(KeepOpen));

					logProp.setRetentionDay(rs.getString(RetentionDays));
					logProp.setRetentionPolicy(rs.getString(RetentionPolicy));
					logProp.setSwitchingPolicy(rs.getString(SwitchingPolicy));
					logProp.setSwitchSize(rs.getString(SwitchSize));
				}else if ("3".equalsIgnoreCase(logProp.getType())) {
					logProp.setVersion(rs.getString(Version));
					logProp.setAdapterId(rs.getString(ADAPTER_ID));
					logProp.setDirectory(rs.getString(Directory));

					logProp.setEchoSystemout(rs.getString(EchoSystemOut));
					logProp.setFilename(rs.getString(Filename));
					logProp.setFilenameExtension(rs.getString(FilenameExtension));
					logProp.setFlush(rs.getString(Flush));
					logProp.setKeepOpen(rs.getString(KeepOpen));

					logProp.setRetentionDay(rs.getString(RetentionDays));
					logProp.setRetentionPolicy(rs.getString(RetentionPolicy));
					logProp.setSwitchingPolicy(rs.getString(SwitchingPolicy));
					logProp.setSwitchSize(rs.getString(SwitchSize));
					logProp.setTraceActive(rs.getString(TraceActive));
					logProp.setUseFilenameTimestamp(rs.getString(UseFilenameTimestamp));
				} else {
					// Any other type, null included, aborts the whole select with code 108. This
					// is a DataException, not an SQLException, so the handler below does not catch
					// it and no rollback runs; rows already read are not returned.
					throw new DataException("The log type is " + logProp.getType() + ",it isn't supported", 108);
				}
				// If two rows share a type, the later one replaces the earlier, so the result
				// holds at most one entry per type. A null key never reaches put because a null
				// type throws above.
				list.put(logProp.getType(), logProp); // keyed by log type
			}
			rs.close();
			pstmt.close();
		} catch (SQLException de) { // SQL exception
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(msgPrefix + "------------END");
		// An adapter with no rows yields an empty table rather than null.
		return list;
	}

}
