package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.TransportProtocolCategory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads TRANS_PROT_CATEGORY rows in two modes. The list query manages its own connection, while
 * the by-type query runs on a connection the caller supplies.
 */
public class TransportProtocolCategoryDataConnector extends CMDataConnector {
	private static final String TRANSPORT_TYPE = "TRANSPORT_TYPE";
	private static final String C_NAME = "C_NAME";
	private static final String E_NAME = "E_NAME";
	private static final String IMPLEMENT_CLASS = "IMPLEMENT_CLASS";
	private static final String HANDEL = "HANDEL";
	private static final String CONFIGURATION_CLASS = "CONFIGURATION_CLASS";
	private static final String TABLE_NAME = "TRANS_PROT_CATEGORY";
	private static final String USED_BY = "USED_BY";
	private static final String SELECT_TRANSPORT_PROTOCOL_CATEGORY = "SELECT * FROM "
			+ TABLE_NAME
			+ " WHERE "
			+ TRANSPORT_TYPE
			+ "=? AND "
			+ USED_BY
			+ "=?";
	private static final String SELECT_TRANSPORT_PROTOCOL_CATEGORIES = "SELECT * FROM "
			+ TABLE_NAME + " WHERE " + USED_BY + "=?";

	/**
	 * <p>
	 * Constructor for TransportProtocolCategoryDataConnector.
	 * </p>
	 */
	public TransportProtocolCategoryDataConnector() {
		super();
	}

	/**
	 * <p>
	 * This method returns a ArrayList that contains all the
	 * <code>TransportProtocolCategory</code> information that are specific for
	 * the given usedBy.
	 * </p>
	 * 
	 * @param usedBy
	 * @return Returns a ArrayList of TransportProtocolCategories.
	 * @exception DataException
	 */
	public ArrayList selectTransportProtocolCategories(String usedBy)
			throws DataException {
		// Stays empty when no category has the given usedBy. Elements are
		// TransportProtocolCategory.
		ArrayList transportProtocolCategories = new ArrayList();
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TransportProtocolCategoryDataConnector"
				+ "::"
				+ "selectTransportProtocolCategories()";
		printDebugDetailInfo(dbgStr + " - " + "------------START");

		PreparedStatement ps = null;
		// Opens its own connection and commits after reading. The finally block releases the
		// connection on success and on both failure paths.
		try {
			/**
			 *  Create connection using super class method
			 */
			createConnection();
			ps = getDatabaseConnection().prepareStatement(
					SELECT_TRANSPORT_PROTOCOL_CATEGORIES);
			ps.setString(1, usedBy);
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			while (rs.next()) {
				TransportProtocolCategory category = new TransportProtocolCategory();
				// UsedBy is not set on these elements. The WHERE clause already limits every row
				// to the usedBy argument.
				category.setType(rs.getString(TRANSPORT_TYPE));
				category.setCName(rs.getString(C_NAME));
				category.setEName(rs.getString(E_NAME));
				category.setConfigurationClass(rs.getString(CONFIGURATION_CLASS));
				category.setHandler(rs.getString(HANDEL));
				category.setImplClass(rs.getString(IMPLEMENT_CLASS));
				transportProtocolCategories.add(category);
			}
			rs.close();
			ps.close();
			/**
			 *  Commit database transaction
			 */
			commit();
		} catch (SQLException de) {
			rollback();
			/**
			 *  Throw an DataException
			 */
			throwException(de);
		} catch (DataException de) {
			// A DataException is rolled back and rethrown as is, not passed through
			// throwException.
			rollback();
			/**
			 *  Throw an DataException
			 */
			throw de;
		} finally {
			/**
			 *  Release connection using super class method
			 */
			releaseConnection();
		}
		printDebugDetailInfo(dbgStr + " - " + "------------END");
		return transportProtocolCategories;
	}

	/**
	 * <p>
	 * This method selects a <code>TransportProtocolCategory</code> information
	 * based on a given transportType and usedBy.
	 * </p>
	 * 
	 * @param connection
	 * @param type
	 * @param usedBy
	 * @return Returns a TransportProtocolCategory.
	 * @exception DataException
	 */
	public TransportProtocolCategory selectTransportProtocolCategoryByType(
			Connection connection, String type, String usedBy)
			throws DataException {
		TransportProtocolCategory category = new TransportProtocolCategory();
		/**
		 *  Used for debugging
		 */
		String dbgStr = "TransportProtocolCategoryDataConnector"
				+ "::"
				+ "selectTransportProtocolCategoryByType()";
		printDebugDetailInfo(dbgStr + " - " + "------------START");
		// Uses the caller's connection with no commit or release, unlike
		// selectTransportProtocolCategories.
		setDatabaseConnection(connection);
		PreparedStatement ps = null;
		try {
			ps = getDatabaseConnection().prepareStatement(
					SELECT_TRANSPORT_PROTOCOL_CATEGORY);
			ps.setString(1, type);
			ps.setString(2, usedBy);
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			// If no row has this type and usedBy, the empty category is returned rather than null.
			// If several rows match, the last one read wins.
			while (rs.next()) {
				category.setType(rs.getString(TRANSPORT_TYPE));
				category.setImplClass(rs.getString(IMPLEMENT_CLASS));
				category.setHandler(rs.getString(HANDEL));
				category.setEName(rs.getString(E_NAME));
				category.setUsedBy(rs.getString(USED_BY));
				category.setConfigurationClass(rs.getString(CONFIGURATION_CLASS));
				category.setCName(rs.getString(C_NAME));
			}
			rs.close();
			ps.close();
		} catch (SQLException de) {
			/**
			 *  Rollback the database transaction
			 */
			rollback();
			/**
			 *  Throw an DataException
			 */
			throwException(de);
		}
		printDebugDetailInfo(dbgStr + " - " + "------------END");
		return category;
	}
}
