/*
 * Stores and loads LDAP connector settings in the LDAP_CONNECTOR table, one row per adapter id,
 * converting to and from LdapConnectorProp. The update, insert and select methods each pass the
 * caller's Connection to setDatabaseConnection, prepare their SQL on getDatabaseConnection(), bind
 * values by position as strings, execute through the inherited helper and close the statement,
 * calling rollback and then throwException on an SQLException. Only the select does more than copy
 * fields: it also splits the stored URL into host and port for the returned object.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.LdapConnectorProp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LdapDataConnector extends AbstractCMDataConnector {
	/**
	 * Column names of LDAP_CONNECTOR, used both in the SQL text and as ResultSet labels; there is
	 * no column for host or port, which exist only as values derived from URL on read.
	 */
	private static final String ADAPTER_ID = "ADAPTER_ID";
	private static final String URL = "URL";
	private static final String DN = "DN";
	private static final String PASSWORD = "PASSWORD";
	private static final String CONTEXT_FACTORY = "CONTEXT_FACTORY";
	private static final String AUTH_TYPE = "AUTH_TYPE";
	private static final String ENTRY_CLASS = "ENTRY_CLASS";
	
	// Table Name
	private static final String TABLE_NAME = "LDAP_CONNECTOR";
	
	// select sql
	private static final String SELECT_CONNECTOR_BY_ADAPTER_ID = "SELECT * FROM " + TABLE_NAME
		+ " WHERE ADAPTER_ID=?";
	
	//	 insert sql
	private static final String INSERT_CONNECTOR = "INSERT INTO " + TABLE_NAME
		+ " (" + ADAPTER_ID
		+ "," + URL
		+ "," + DN
		+ "," + PASSWORD
		+ "," + CONTEXT_FACTORY
		+ "," + AUTH_TYPE
		+ "," + ENTRY_CLASS
		+ ") VALUES (?,?,?,?,?,?,?)";
	
	// update sql
	private static final String UPDATE_CONNECTOR = "UPDATE " + TABLE_NAME
		+ " SET " + URL + "=?"
		+ "," + DN + "=?"
		+ "," + PASSWORD + "=?"
		+ "," + CONTEXT_FACTORY + "=?"
		+ "," + AUTH_TYPE + "=?"
		+ "," + ENTRY_CLASS + "=?"
		+ " WHERE " + ADAPTER_ID + "=?";
	
	// constructor
	public LdapDataConnector(){
		
	}
	
	// update connector
	public void updateConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "LdapDataConnector::updateConnector() - ";
		// Requires an LdapConnectorProp; the cast fails with ClassCastException for other
		// subtypes. Its host and port fields are not written, only URL, so changing them alone
		// does not reach the table.
		LdapConnectorProp ldapProp = (LdapConnectorProp)cProp;
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(UPDATE_CONNECTOR);
			// add parameter
			ps.setString(1,ldapProp.getUrl());
			ps.setString(2,ldapProp.getDn());
			ps.setString(3,ldapProp.getPassword());
			ps.setString(4,ldapProp.getContextFactory());
			ps.setString(5,ldapProp.getAuthType());
			ps.setString(6,ldapProp.getEntryClass());
			// The adapter id goes to the seventh placeholder in the WHERE clause, while
			// insertConnector binds it first.
			ps.setString(7,ldapProp.getAdapterId());
			// execute statement
			this.executeUpdate(ps);
			// close statement
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
	}
	
	// insert connector
	public void insertConnector(Connection conn, ConnectorProp cProp) throws DataException{
		String prefix = "LdapDataConnector::insertConnector() - ";
		LdapConnectorProp ldapProp = (LdapConnectorProp)cProp;
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(INSERT_CONNECTOR);
			// add parameter
			ps.setString(1,ldapProp.getAdapterId());
			ps.setString(2,ldapProp.getUrl());
			ps.setString(3,ldapProp.getDn());
			ps.setString(4,ldapProp.getPassword());
			ps.setString(5,ldapProp.getContextFactory());
			ps.setString(6,ldapProp.getAuthType());
			ps.setString(7,ldapProp.getEntryClass());
			// execute statement
			this.executeInsert(ps);
			// close statement
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
	}
	
	// select connector by adapter id
	public ConnectorProp selectConnectorByAdapterId(Connection conn, String adapterId) throws DataException{
		// Made before the query so an adapter id with no row returns this object with no setter
		// called rather than null.
		LdapConnectorProp ldapProp = new LdapConnectorProp();
		String prefix = "LdapDataConnector::selectConnectorByAdapterId() - ";
		this.printDebugDetailInfo(prefix + "------------START");
		// set connection
		this.setDatabaseConnection(conn);
		try{
			// set PreparedStatement
			PreparedStatement ps = this.getDatabaseConnection().prepareStatement(SELECT_CONNECTOR_BY_ADAPTER_ID);
			// set parameter
			ps.setString(1,adapterId);
			this.executeSelect(ps);
			ResultSet rs = (ResultSet) ps.getResultSet();
			// Each row overwrites all fields, including the derived host and port, so with
			// duplicate adapter ids the last row read wins.
			while(rs.next()){
				ldapProp.setAdapterId(rs.getString(ADAPTER_ID));
				ldapProp.setAuthType(rs.getString(AUTH_TYPE));
				ldapProp.setContextFactory(rs.getString(CONTEXT_FACTORY));
				ldapProp.setDn(rs.getString(DN));
				ldapProp.setEntryClass(rs.getString(ENTRY_CLASS));
				ldapProp.setPassword(rs.getString(PASSWORD));
				// setting for server ip address and port
				ldapProp.setUrl(rs.getString(URL));
				String theUrlStr = rs.getString(URL);
				// The host follows the "//" of the scheme and ends at a colon, a slash or the end;
				// the port runs from that colon to a slash or the end, and is empty when the URL
				// names none.
				if ((!"".equals(theUrlStr)) && (theUrlStr != null)){
					String theHostStr = theUrlStr.substring(theUrlStr.indexOf("//") + 2).split("/")[0];
					int theInt = theHostStr.indexOf(":");
					String theIpStr = theInt == -1 ? theHostStr : theHostStr.substring(0, theInt);
					ldapProp.setIpAddress(theIpStr);
					// For "ldap://dirhost:389/o=cm" the host is "dirhost" and the port "389".
					String thePortStr = theInt == -1 ? "" : theHostStr.substring(theInt + 1);
					ldapProp.setPort(thePortStr);
				}else{
					// A null or empty URL sets host and port to null, whereas a URL without a port
					// gives an empty port string.
					ldapProp.setIpAddress(null);
					ldapProp.setPort(null);
				}
			}
			// close resultset and statement
			rs.close();
			ps.close();
		}catch(SQLException de){
			this.rollback();
			this.throwException(de);
		}
		this.printDebugDetailInfo(prefix + "------------END");
		return ldapProp;
	}
	
	/**
	 * Reports LDAP_CONNECTOR, the table named in all three SQL strings.
	 */
	public String getTableName(){
		return TABLE_NAME;
	}
}
