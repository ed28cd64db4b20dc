package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.Processor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class holds all methods that handle for procoss including selecting data
 * from database in Adapter Server.
 * 
 */

public class ProcessorDataConnector extends CMDataConnector {
	/* Variables of database */
	private static final String CLASS = "CLASS";
	private static final String TYPE = "TYPE";
	private static final String SORT = "SORT";

	/* Table name */
	private static final String TABLE_NAME = "PROCESSOR";
	
	/* SQL statements */
	private static final String SELECT_PROCESSOR = "SELECT " + CLASS + "," + SORT + " FROM " + TABLE_NAME + " WHERE " + TYPE + "=? ORDER BY " + SORT;

	/**
	 * Method selectProcessorByMode
	 * 
	 * <pre>
	 * Select Processor by its Mode
	 * </pre>
	 * 
	 * @param con
	 *            the connection
	 * @param type
	 *            the Mode
	 * @return a Processor instance
	 * @throw DataException the exception
	 */
	public Processor selectProcessorByMode(Connection con, String type) throws DataException {
		// An unknown type returns this Processor with nothing added to its map, not null.
		Processor processor = new Processor();
		final String  msgPrefix = "ProcessorDataConnector::selectProcessorByMode() - ";
		printDebugDetailInfo(msgPrefix + "------------START");

		setDatabaseConnection(con);
		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_PROCESSOR);

			// set values for the prepared statement
			ps.setString(1, type); // TYPE

			executeSelect(ps);
			ResultSet rsProcessor;
			rsProcessor = ps.getResultSet();

			while (rsProcessor.next()) {
				// Keyed by SORT as a string. Two rows of the same type with equal SORT leave only
				// the later CLASS.
				processor.getClsProcessors().put(rsProcessor.getString(SORT),
						rsProcessor.getString(CLASS));
			}

			rsProcessor.close();
			ps.close();
		} catch (SQLException de) {
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix + "------------END");
		return processor;
	}

}
