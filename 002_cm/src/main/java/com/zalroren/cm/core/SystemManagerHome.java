/*
 * Reads a user's password, the adapter categories and the transport protocol categories through
 * data connectors. Each method logs a DataException and hands it to DataExceptionFactory's
 * processException. If that call returns instead of throwing, the method returns null. The lookup
 * by category type is the only one that opens a connection and commits here; the other methods
 * pass no connection to their connectors.
 */
package com.zalroren.cm.core;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.cm.base.AdapterCategory;
import com.zalroren.cm.dataaccess.AdapterCategoryDataConnector;
import com.zalroren.cm.dataaccess.TransportProtocolCategoryDataConnector;
import com.zalroren.cm.dataaccess.UserDataConnector;

import java.sql.Connection;
import java.util.ArrayList;

public class SystemManagerHome {
	/**
	 * Created once when the class loads; getOnly returns this same instance to every caller.
	 */
	private static SystemManagerHome home = new SystemManagerHome();

	/**
	 * get instance of home
	 */
	public static SystemManagerHome getOnly() {
		return home;
	}

	/**
	 * 读取用户密码
	 * 
	 * @param id
	 * @return
	 */
	public String getUserPasswordById(String id) {
		UserDataConnector userConnector = new UserDataConnector();
		String userPassword;

		try {
			// The connector is given just the id, with no connection passed in.
			userPassword = userConnector.selectPasswordById(id);
			return userPassword;
		} catch (DataException e) {
			ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(e);
		}
		// Reached only after a DataException, when processException returns instead of throwing.
		return null;
	}
    /**
     * get the avaiable adapter categories
     * @return
     */
    public ArrayList getAdapterCategories() {
    	AdapterCategoryDataConnector dconnector = new AdapterCategoryDataConnector();
        ArrayList acs;

        try {
        	acs = dconnector.selectAdapterCategories();
            return acs;
        } catch (DataException e) {
			ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(e);
        }
        return null;
    }   
    /**
     * get the available transport protocol categories
     * @return
     */
    public ArrayList getTransportProtocolCategories(String usedBy) {
    	TransportProtocolCategoryDataConnector dconnector = new TransportProtocolCategoryDataConnector();
        ArrayList tpcs;

        try {
        	// usedBy is handed straight to the connector, which selects the categories for it.
        	tpcs = dconnector.selectTransportProtocolCategories(usedBy);
            return tpcs;
        } catch (DataException e) {
			ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(e);
        }
        return null;
    }
    
    /**
     * get the adapter category by type
     * @return
     */
    public AdapterCategory getAdapterCategories(String type) {
    	AdapterCategoryDataConnector dconnector = new AdapterCategoryDataConnector();
        AdapterCategory ac=null;

        try {
    		// A lookup by type opens its own connection and commits even though it only reads.
    		Connection connection = dconnector.createConnection();
        	ac = dconnector.selectAdapterCategoryByType(connection,type);
            dconnector.commit();
        } catch (DataException e) {
        	try{
        		// A failed rollback is ignored, and ac stays null when the select threw.
        		dconnector.rollback();
        	}catch(DataException ex){
        		
        	}
			ResSystem.getLog().reportException(e, e.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(e);
        } finally{
        	dconnector.releaseConnection();
        }
        return ac;
    }


}
