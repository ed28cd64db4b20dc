package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.base.TransportProtocolCategory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads and writes SERVICE_PROXY_INFO rows, one ServiceProxyProp per row. Each method works on the
 * caller's connection and binds every value through placeholders. On SQLException it calls
 * rollback() and then throwException().
 */
public class ServiceProxyInfoDataConnector extends CMDataConnector {
	private static final String PROXY_ID = "PROXY_ID"; //$NON-NLS-1$
	private static final String USE_REGISTRY_CENTER = "USE_REGISTRY_CENTER"; //$NON-NLS-1$
	private static final String SERVICE_NAME = "SERVICE_NAME"; //$NON-NLS-1$
	private static final String INITIALIZE_TRANSPORT = "INITIALIZE_TRANSPORT"; //$NON-NLS-1$
	private static final String CONFIGURATION_FILE = "CONFIGURATION_FILE"; //$NON-NLS-1$
	private static final String HOST = "HOST"; //$NON-NLS-1$
	private static final String BUSINESS_E_NAME = "BUSINESS_E_NAME"; //$NON-NLS-1$
	private static final String BUSINESS_C_NAME = "BUSINESS_C_NAME"; //$NON-NLS-1$
	private static final String TRANSPORT_TYPE = "TRANSPORT_TYPE"; //$NON-NLS-1$
	
	private static final String TABLE_NAME = "SERVICE_PROXY_INFO"; //$NON-NLS-1$
	
	/**
	 * Reads use SELECT * and fetch each column by name, so the table's column order does not
	 * matter. Every column named in the constants above must exist.
	 */
	private static final String SELECT_SERVICE_PROXY_BY_PROXY_ID = "SELECT * FROM "+TABLE_NAME+" WHERE PROXY_ID=?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final String SELECT_SERVICE_PROXY = "SELECT * FROM "+TABLE_NAME; //$NON-NLS-1$
	private static final String SELECT_SERVICE_PROXY_BY_HOST_AND_NAME = "SELECT * FROM "+TABLE_NAME+" WHERE HOST=? AND SERVICE_NAME=?";//$NON-NLS-4$ //$NON-NLS-1$ //$NON-NLS-2$
	private static final String SELECT_SERVICE_PROXY_BY_BENAME_AND_NAME = "SELECT * FROM "+TABLE_NAME+" WHERE BUSINESS_E_NAME=? AND SERVICE_NAME=?";//$NON-NLS-4$ //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The placeholder order fixes the bind indexes in updateServiceProxyInfoByProxyId. The eight
	 * data columns take indexes 1 to 8, and PROXY_ID takes 9 because the WHERE clause comes last.
	 * Reordering this SET list means renumbering those setString calls.
	 */
	private static final String UPDATE_SERVICE_PROXY_BY_PROXY_ID = "UPDATE "+TABLE_NAME+" SET "+USE_REGISTRY_CENTER+"=?,"+SERVICE_NAME+"=?,"+INITIALIZE_TRANSPORT+"=?,"+CONFIGURATION_FILE+"=?,"+TRANSPORT_TYPE+"=?,"+BUSINESS_C_NAME+"=?,"+BUSINESS_E_NAME+"=?,"+HOST+"=? WHERE "+PROXY_ID+"=?";//$NON-NLS-4$ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
	/**
	 * The column order fixes the bind indexes in insertServiceProxyInfo, from PROXY_ID at 1 to
	 * HOST at 9. INITIALIZE_TRANSPORT stores getPreInitialize() and SERVICE_NAME stores getName().
	 */
	private static final String INSERT_SERVICE_PROXY = "INSERT INTO "+TABLE_NAME+" ("+PROXY_ID+","+USE_REGISTRY_CENTER+","+SERVICE_NAME+","+INITIALIZE_TRANSPORT+","+CONFIGURATION_FILE+","+TRANSPORT_TYPE+","+BUSINESS_C_NAME+","+BUSINESS_E_NAME+","+HOST+") VALUES (?,?,?,?,?,?,?,?,?)";//$NON-NLS-9$ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
	private static final String DELETE_SERVICE_PROXY = "DELETE FROM "+TABLE_NAME+" WHERE "+PROXY_ID+"=?";//$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
	

	/**
	 * Insert new record to the SERVICE_PROXY_INFO table.
	 * @param conn The database connection.
	 * @param serviceProxyInfo The service proxy information object to be stored.
	 * @throws DataException
	 */
	public void insertServiceProxyInfo(Connection conn, ServiceProxyProp serviceProxyInfo) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "insertServiceProxyInfo"; //$NON-NLS-1$

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		
		// The statement below is prepared through getDatabaseConnection(), so the caller's
		// connection must be set first.
		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(INSERT_SERVICE_PROXY);

			ps.setString(1, serviceProxyInfo.getProxyId());
			ps.setString(2, serviceProxyInfo.getUseRegistryCenter());
			ps.setString(3, serviceProxyInfo.getName());
			ps.setString(4, serviceProxyInfo.getPreInitialize());
			ps.setString(5, serviceProxyInfo.getConfigurationFile());
			// getProtocol() must not be null. Otherwise a NullPointerException is thrown, which is
			// not a SQLException and so bypasses the rollback below.
			ps.setString(6, serviceProxyInfo.getProtocol().getType());
			ps.setString(7, serviceProxyInfo.getBusinessCName());
			ps.setString(8, serviceProxyInfo.getBusinessEName());
			ps.setString(9, serviceProxyInfo.getHost());
						
			executeInsert(ps);
			ps.close();

		} catch (SQLException de) {
			// Rollback comes before throwException() so that it runs even when that call throws.
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	
	/**
	 * Update the record stored in the SERVICE_PROXY_INFO table specified by proxyId.
	 * @param conn The database connection.
	 * @param serviceProxyInfo The service proxy information object to be stored.
	 * @throws DataException
	 */
	public void updateServiceProxyInfoByProxyId(Connection conn, ServiceProxyProp serviceProxyInfo) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "updateServiceProxyInfoByProxyId"; //$NON-NLS-1$

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		
		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(UPDATE_SERVICE_PROXY_BY_PROXY_ID);
			
			ps.setString(1, serviceProxyInfo.getUseRegistryCenter());
			ps.setString(2, serviceProxyInfo.getName());
			ps.setString(3, serviceProxyInfo.getPreInitialize());
			ps.setString(4, serviceProxyInfo.getConfigurationFile());
			// getProtocol() must not be null here either, for the same reason as in the insert.
			ps.setString(5, serviceProxyInfo.getProtocol().getType());
			ps.setString(6, serviceProxyInfo.getBusinessCName());
			ps.setString(7, serviceProxyInfo.getBusinessEName());
			ps.setString(8, serviceProxyInfo.getHost());

			// PROXY_ID is bound last because it fills the WHERE placeholder. An id that matches no
			// row makes the UPDATE change nothing.
			ps.setString(9, serviceProxyInfo.getProxyId());
			
			executeUpdate(ps);
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	
	/**
	 * Delete the record stored in the SERVICE_PROXY_INFO table specified by proxyId.
	 * @param conn The database connection.
	 * @param proxyId The id of record to be delete.
	 * @throws DataException
	 */
	public void deleteServiceProxyInfoByProxyId(Connection conn, String proxyId) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "deleteServiceProxyInfoByProxyId"; //$NON-NLS-1$

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		
		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(DELETE_SERVICE_PROXY);

			// An id that matches no row makes the DELETE remove nothing.
			ps.setString(1, proxyId);
			
			executeDelete(ps);
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	
	/**
	 * This method selects all records from SERVICE_PROXY_INFO table.
	 * Returns the list of service proxy information objects.
	 * @param conn	The connection to database
	 * @return A list of ServiceProxyProp object
	 * @throws DataException
	 */
	public ArrayList selectServiceProxy(Connection conn) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "selectServiceProxy"; //$NON-NLS-1$
		// The list is created before the query, so an empty table yields an empty list rather than
		// null.
		ArrayList list = new ArrayList();

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	
		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_SERVICE_PROXY);
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			
			ServiceProxyProp serviceProxyInfo = null;
			TransportProtocolCategory protocol = null;

			while (rs.next()) {
				// Each row needs a new object because the list keeps references. Reusing one
				// object would make every entry show the last row.
				serviceProxyInfo = new ServiceProxyProp();
				
				serviceProxyInfo.setProxyId(rs.getString(PROXY_ID));
				serviceProxyInfo.setConfigurationFile(rs.getString(CONFIGURATION_FILE));
				serviceProxyInfo.setHost(rs.getString(HOST));
				serviceProxyInfo.setPreInitialize(rs.getString(INITIALIZE_TRANSPORT));
				serviceProxyInfo.setName(rs.getString(SERVICE_NAME));
				serviceProxyInfo.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));

				// Each row gets its own TransportProtocolCategory for the same reason. Only its
				// type is stored in the table.
				protocol = new TransportProtocolCategory();
				protocol.setType(rs.getString(TRANSPORT_TYPE));
				serviceProxyInfo.setProtocol(protocol);
				serviceProxyInfo.setBusinessCName(rs.getString(BUSINESS_C_NAME));
				serviceProxyInfo.setBusinessEName(rs.getString(BUSINESS_E_NAME));

				list.add(serviceProxyInfo);
			}
			rs.close();
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return list;
	}

	
	/**
	 * This method selects a row of record from SERVICE_PROXY_INFO table.
	 * It selects a specific service proxy information object from the user
	 * specified service proxy by the proxyId.
	 * Returns the service proxy information object.
	 * @param conn	The connection to database
	 * @param proxyId The unique id of service proxy information
	 * @return A ServiceProxyProp object
	 * @throws DataException
	 */
	public ServiceProxyProp selectServiceProxyByProxyId(Connection conn, String proxyId) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "selectServiceProxyByProxyId"; //$NON-NLS-1$
		// The object is created up front and filled in place. When no row matches, the caller
		// receives it as the constructor left it, never null.
		ServiceProxyProp serviceProxyInfo = new ServiceProxyProp();
		TransportProtocolCategory protocol = null;

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_SERVICE_PROXY_BY_PROXY_ID);

			ps.setString(1, proxyId);
			
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			
			// PROXY_ID is matched exactly. If several rows match, each one overwrites the same
			// object and the last row read wins.
			while (rs.next()) {
				serviceProxyInfo.setProxyId(rs.getString(PROXY_ID));
				serviceProxyInfo.setConfigurationFile(rs.getString(CONFIGURATION_FILE));
				serviceProxyInfo.setHost(rs.getString(HOST));
				serviceProxyInfo.setPreInitialize(rs.getString(INITIALIZE_TRANSPORT));
				serviceProxyInfo.setName(rs.getString(SERVICE_NAME));
				serviceProxyInfo.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));

				protocol = new TransportProtocolCategory();
				protocol.setType(rs.getString(TRANSPORT_TYPE));
				serviceProxyInfo.setBusinessCName(rs.getString(BUSINESS_C_NAME));
				serviceProxyInfo.setBusinessEName(rs.getString(BUSINESS_E_NAME));
				serviceProxyInfo.setProtocol(protocol);
			}
			rs.close();
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return serviceProxyInfo;
	}

	
	/**
	 * This method selects a row of record from SERVICE_PROXY_INFO table.
	 * It selects a specific service proxy information object from the user
	 * specified service proxy by the host and service name.
	 * Returns the service proxy information object.
	 * @param conn	The connection to database
	 * @param host The host name
	 * @param serviceName The service name
	 * @return A ServiceProxyProp object
	 * @throws DataException
	 */
	public ServiceProxyProp selectServiceProxyByHostAndName(Connection conn, String host, String serviceName) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "selectServiceProxyByHostAndName"; //$NON-NLS-1$
		// This follows the same contract as selectServiceProxyByProxyId: the result is never null
		// and stays untouched when nothing matches.
		ServiceProxyProp serviceProxyInfo = new ServiceProxyProp();
		TransportProtocolCategory protocol = null;

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_SERVICE_PROXY_BY_HOST_AND_NAME);

			ps.setString(1, host);
			ps.setString(2, serviceName);
						
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			
			// Nothing here requires HOST and SERVICE_NAME to be unique together. When several rows
			// match, the last row read wins.
			while (rs.next()) {
				serviceProxyInfo.setProxyId(rs.getString(PROXY_ID));
				serviceProxyInfo.setConfigurationFile(rs.getString(CONFIGURATION_FILE));
				serviceProxyInfo.setHost(rs.getString(HOST));
				serviceProxyInfo.setPreInitialize(rs.getString(INITIALIZE_TRANSPORT));
				serviceProxyInfo.setName(rs.getString(SERVICE_NAME));
				serviceProxyInfo.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));

				protocol = new TransportProtocolCategory();
				protocol.setType(rs.getString(TRANSPORT_TYPE));
				serviceProxyInfo.setProtocol(protocol);
				serviceProxyInfo.setBusinessCName(rs.getString(BUSINESS_C_NAME));
				serviceProxyInfo.setBusinessEName(rs.getString(BUSINESS_E_NAME));
			}
			rs.close();
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return serviceProxyInfo;
	}

	
	/**
	 * This method selects a row of record from SERVICE_PROXY_INFO table.
	 * It selects a specific service proxy information object from the user
	 * specified service proxy by the business entity English name and service name.
	 * Returns the service proxy information object.
	 * @param conn	The connection to database
	 * @param businessEntityEName The business entity English name 
	 * @param serviceName The service name
	 * @return A ServiceProxyProp object
	 * @throws DataException
	 */
	public ServiceProxyProp selectServiceProxyByBusinessEntityENameAndName(Connection conn, String businessEntityEName, String serviceName) throws DataException {
		String className = "ServiceProxyInfoDataConnector"; //$NON-NLS-1$
		String methodName = "selectServiceProxyByBusinessEntityENameAndName"; //$NON-NLS-1$
		// This follows the same contract as the other single-row selects: the result is never null
		// and stays untouched when nothing matches.
		ServiceProxyProp serviceProxyInfo = new ServiceProxyProp();
		TransportProtocolCategory protocol = null;

		printDebugDetailInfo(className+"::"+methodName+"() - ------------START"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

		setDatabaseConnection(conn);

		try {
			PreparedStatement ps = getDatabaseConnection().prepareStatement(SELECT_SERVICE_PROXY_BY_BENAME_AND_NAME);

			ps.setString(1, businessEntityEName);
			ps.setString(2, serviceName);
						
			executeSelect(ps);
			ResultSet rs = ps.getResultSet();
			
			// Nothing here requires BUSINESS_E_NAME and SERVICE_NAME to be unique together. When
			// several rows match, the last row read wins.
			while (rs.next()) {
				serviceProxyInfo.setProxyId(rs.getString(PROXY_ID));
				serviceProxyInfo.setConfigurationFile(rs.getString(CONFIGURATION_FILE));
				serviceProxyInfo.setHost(rs.getString(HOST));
				serviceProxyInfo.setPreInitialize(rs.getString(INITIALIZE_TRANSPORT));
				serviceProxyInfo.setName(rs.getString(SERVICE_NAME));
				serviceProxyInfo.setUseRegistryCenter(rs.getString(USE_REGISTRY_CENTER));

				protocol = new TransportProtocolCategory();
				protocol.setType(rs.getString(TRANSPORT_TYPE));
				serviceProxyInfo.setProtocol(protocol);
				serviceProxyInfo.setBusinessCName(rs.getString(BUSINESS_C_NAME));
				serviceProxyInfo.setBusinessEName(rs.getString(BUSINESS_E_NAME));
			}
			rs.close();
			ps.close();

		} catch (SQLException de) {
			rollback();
			throwException(de);
		}

		printDebugDetailInfo(className+"::"+methodName+"() - ------------END"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return serviceProxyInfo;
	}

}
