/*
 * Serves the MAIL_CONNECTOR table name through getTableName. The insert and update methods write
 * only their START and END debug lines. The select returns a WebServiceConnectorProp whose only
 * set field is the adapter id passed in, and none of the three methods uses the connection.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.WebServiceConnectorProp;

import java.sql.Connection;

public class MailDataConnector extends AbstractCMDataConnector {

	/* The table name */
	private static final String TABLE_NAME = "MAIL_CONNECTOR";



	public void updateConnector(Connection connection, ConnectorProp prop) throws DataException {

		String msgPrefix = "MailDataConnector::updateConnector() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		printDebugDetailInfo(msgPrefix + "------------END");
		
	}
	
	
	public void insertConnector(Connection connection, ConnectorProp prop) throws DataException {
		
		String msgPrefix = "MailDataConnector::insertConnector() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		printDebugDetailInfo(msgPrefix + "------------END");
		
		
		
	}


	/**
	 * The returned object carries the caller's id and no values from the database, since no query
	 * is run.
	 */
	public ConnectorProp selectConnectorByAdapterId(Connection connection, String id) throws DataException {
		
		String msgPrefix = "MailDataConnector::selectConnectorByAdapterId() - ";

		WebServiceConnectorProp prop = new WebServiceConnectorProp();
		
		prop.setAdapterId(id);
		
		printDebugDetailInfo(msgPrefix + "------------START");

		printDebugDetailInfo(msgPrefix + "------------END");
		
		return prop;
	}


	public String getTableName()
	{
		return TABLE_NAME;
	}

}
