/*
 * Reads collection-adapter categories from the ADAPTER_CATEGORY table, mapping each row's columns
 * onto an AdapterCategory. selectAdapterCategories opens, commits and releases its own connection
 * and returns every row. selectAdapterCategoryByType works on a connection the caller owns and
 * leaves commit and release to that caller.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.exceptions.DataException;
import com.zalroren.cm.base.AdapterCategory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class AdapterCategoryDataConnector extends CMDataConnector{
	/**
	 * Column names of ADAPTER_CATEGORY; MODE reads the UA_MODE column into the category's mode.
	 */
	private static final String TYPE="TYPE";
	private static final String MODE="UA_MODE";
	private static final String C_NAME="C_NAME";
	private static final String E_NAME="E_NAME";
	private static final String IMPLEMENT_CLASS="IMPLEMENT_CLASS";
	private static final String IMPLEMENT_HANDLE="IMPLEMENT_HANDLE";
	private static final String DEFINITION_CLASS="DEFINITION_CLASS";
	private static final String CONFIGURATION_CLASS="CONFIGURATION_CLASS";

    private static final String TABLE_NAME="ADAPTER_CATEGORY";
	private static final String SELECT_ADAPTER_CATEGORY="SELECT * FROM "+TABLE_NAME+" WHERE TYPE=?";
	private static final String SELECT_ADAPTER_CATEGORIES="SELECT * FROM "+TABLE_NAME;
	
	/**
	 * 取得所有采集适配器的集合
	 */
	public ArrayList selectAdapterCategories() throws DataException{
		// An empty table yields an empty list, not null.
		ArrayList list=new ArrayList();
		String msgPrefix="AdapterCategoryDataConnector::selectAdapterCategoryByType() - ";
		printDebugDetailInfo(msgPrefix+"------------START");
        try{
			createConnection();
            PreparedStatement statement=getDatabaseConnection().prepareStatement(SELECT_ADAPTER_CATEGORIES);
            // Rows are read back through statement.getResultSet after executeSelect, one new
            // AdapterCategory per row in result order.
            executeSelect(statement);
			ResultSet rs=statement.getResultSet();
			while(rs.next()){
				AdapterCategory category=new AdapterCategory();
				category.setType(rs.getString(TYPE));
				category.setMode(rs.getString(MODE));
				category.setImplClass(rs.getString(IMPLEMENT_CLASS));
				category.setImplHandle(rs.getString(IMPLEMENT_HANDLE));
				category.setEName(rs.getString(E_NAME));
				category.setConfigurationClass(rs.getString(CONFIGURATION_CLASS));
				category.setDefClass(rs.getString(DEFINITION_CLASS));
				category.setCName(rs.getString(C_NAME));
				list.add(category);
			}
			rs.close();
			statement.close();
			// The commit after a read ends the transaction on the connection opened at the start
			// of this method.
			commit();
		}catch(java.sql.SQLException de){
			rollback();
			throwException(de);
		}catch(DataException de){
			rollback();
			throw de;
        }finally{
			releaseConnection();
        }

		printDebugDetailInfo(msgPrefix+"------------END");
		return list;
	}
	/**
	 * 根据type取得这个采集适配器的种类
	 * @param type:采集适配器的序号
	 * @return 采集适配器的类型
	 */
	public AdapterCategory selectAdapterCategoryByType(Connection connection,String type) throws DataException{
		// Created before the query, so a type with no row returns an AdapterCategory with no
		// fields set instead of null.
		AdapterCategory category=new AdapterCategory();
		String msgPrefix="AdapterCategoryDataConnector::selectAdapterCategoryByType() - ";
		printDebugDetailInfo(msgPrefix+"------------START");
		// The caller's connection is stored on this instance and is neither committed nor released
		// in this method.
		setDatabaseConnection(connection);
		try{
		PreparedStatement statement=getDatabaseConnection().prepareStatement(SELECT_ADAPTER_CATEGORY);
		statement.setString(1,type);
		executeSelect(statement);
		ResultSet rs=statement.getResultSet();
		// If several rows share the type, each one overwrites the fields and the last row wins.
		while(rs.next()){
            category.setType(rs.getString(TYPE));
            category.setMode(rs.getString(MODE));
			category.setImplClass(rs.getString(IMPLEMENT_CLASS));
            category.setImplHandle(rs.getString(IMPLEMENT_HANDLE));
			category.setEName(rs.getString(E_NAME));
			category.setConfigurationClass(rs.getString(CONFIGURATION_CLASS));
			category.setDefClass(rs.getString(DEFINITION_CLASS));
			category.setCName(rs.getString(C_NAME));
		}
		rs.close();
		statement.close();	
		}catch(java.sql.SQLException de){
			rollback();
			throwException(de);
		}
		printDebugDetailInfo(msgPrefix+"------------END");
		return category;
	}
}
