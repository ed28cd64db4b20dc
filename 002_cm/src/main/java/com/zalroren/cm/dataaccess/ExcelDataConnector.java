/*
 * Meets the connector data-access contract for Excel adapters without touching the database.
 * Update and insert only log their start and end, and the lookup ignores the connection and
 * returns a new ExcelConnectorProp that carries just the given adapter id.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.ExcelConnectorProp;

import java.sql.Connection;

/**
 * Data access for Excel connectors; nothing is stored in the database.
 */
public class ExcelDataConnector extends AbstractCMDataConnector {

	/**
	 * Returned by getTableName only; no statement in this class uses it.
	 */
	private static final String TABLE_NAME = "EXCEL_CONNECTOR";

	public void updateConnector(Connection conn, ConnectorProp connProp)
			throws DataException {
		String msgPrefix = "ExcelDataConnector::updateConnector() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		printDebugDetailInfo(msgPrefix + "------------END");

	}

	public void insertConnector(Connection conn, ConnectorProp connProp)
			throws DataException {

		String msgPrefix = "ExcelDataConnector::insertConnector() - ";

		printDebugDetailInfo(msgPrefix + "------------START");

		printDebugDetailInfo(msgPrefix + "------------END");

	}

	public ConnectorProp selectConnectorByAdapterId(Connection conn,
			String adapterId) throws DataException {

		String msgPrefix = "ExcelDataConnector::selectConnectorByAdapterId() - ";

		ExcelConnectorProp cProp = new ExcelConnectorProp();
		// Only the adapter id is set, since no stored row exists to read the other settings from.
		cProp.setAdapterId(adapterId);

		printDebugDetailInfo(msgPrefix + "------------START");

		printDebugDetailInfo(msgPrefix + "------------END");

		return cProp;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

} // end of ExcelDataConnector
