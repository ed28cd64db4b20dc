/*
 * Carries out read, delete, update and insert of collection-method data whose table depends on a
 * type and protocol pair. Each public method opens a connection through a
 * TransportProtocolCategoryDataConnector and looks up the category for that pair. It then loads
 * the category's implementation class by name, makes an AbstractTransportDataConnector from it and
 * runs one operation on that connector over the same connection. After the operation the category
 * connector commits. A DataException anywhere is rolled back, logged and handed to
 * DataExceptionFactory, and the connection is released in every case.
 */
package com.zalroren.cm.core;

import com.zalroren.base.collections.ResLoader;
import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.cm.base.TransportProp;
import com.zalroren.cm.base.TransportProtocolCategory;
import com.zalroren.cm.dataaccess.AbstractTransportDataConnector;
import com.zalroren.cm.dataaccess.TransportProtocolCategoryDataConnector;

import java.sql.Connection;

/**
 *这个类是管理性能数据收集时，具体收集方式相关信息的类
 */
public class TransportHome{
	/**
	 * Created eagerly when the class loads; the class keeps no fields of its own beyond this, so
	 * one shared instance carries nothing from call to call.
	 */
	private static TransportHome home=new TransportHome(); 
	
    public static TransportHome getOnly() {
        return home;
    }

	/**
	 *根据收集方式主键取得相关信息
     *@param 收集方式主键
     *@return 收集方式相关信息
	 */
	public TransportProp getTransportInfo(String type,String protocol,String id){
		// Stays null if a failure comes before selectTransportById assigns it, so if
		// processException returns normally the caller receives null.
		TransportProp trans=null;
		TransportProtocolCategoryDataConnector tpcConnector=new TransportProtocolCategoryDataConnector();
		try{
            // This one connection is later passed to the reflected connector, so the category
            // lookup and the data operation share it and the commit or rollback at the end applies
            // to both.
            Connection connection = tpcConnector.createConnection();
			// Protocol goes in the second argument position and type in the third; tpc is used
			// below without a null check, so the pair must match a category row.
			TransportProtocolCategory tpc=tpcConnector.selectTransportProtocolCategoryByType(connection,protocol,type);
	
        try {
            // The class named in the category row must extend AbstractTransportDataConnector and
            // have an accessible no-argument constructor, or newInstance or the cast fails.
            Class cls = ResLoader.getClassForName(tpc.getImplClass());
            AbstractTransportDataConnector connector=(AbstractTransportDataConnector)(cls.newInstance());
			trans=connector.selectTransportById(connection,id);
        }catch (NoClassDefFoundError e) {
            throw new DataException("no class def found,the class name is "+tpc.getImplClass(),108);
        }catch (ClassNotFoundException e) {
            throw new DataException("class not found ,the class name is "+tpc.getImplClass(),108);
        } catch (InstantiationException e) {
            throw new DataException("instantiation error,the class name is "+tpc.getImplClass(),108);
        } catch (IllegalAccessException e) {
            throw new DataException("Illegal Access,the class name is "+tpc.getImplClass(),108);
			}
            // Reached only when the operation finished without a DataException.
            tpcConnector.commit();
		}catch(DataException ex){
			// If rollback itself fails, the rollback exception e is processed here after ex is
			// logged, and then ex is logged and processed again below.
			try{ 
                tpcConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
        }finally{ 
            // Runs on success and on failure alike.
            tpcConnector.releaseConnection();
		}
		return trans;
	}
	
	/**
	 * 删除相关表中的收集方式信息
	 *@param 收集方式主键
	 */
	public void deleteTransportInfo(String type,String protocol,String id){
		TransportProtocolCategoryDataConnector tpcConnector=new TransportProtocolCategoryDataConnector();
		try{
            Connection connection = tpcConnector.createConnection();
			TransportProtocolCategory tpc=tpcConnector.selectTransportProtocolCategoryByType(connection,protocol,type);
	
        try {
            Class cls = ResLoader.getClassForName(tpc.getImplClass());
            AbstractTransportDataConnector connector=(AbstractTransportDataConnector)(cls.newInstance());
			// deleteTransportInfo in AbstractTransportDataConnector commits this shared connection
			// itself, so the delete is already committed before tpcConnector.commit runs.
			connector.deleteTransportInfo(connection,id);
        }catch (NoClassDefFoundError e) {
            throw new DataException("no class def found,the class name is "+tpc.getImplClass(),108);
        }catch (ClassNotFoundException e) {
            throw new DataException("class not found ,the class name is "+tpc.getImplClass(),108);
        } catch (InstantiationException e) {
            throw new DataException("instantiation error,the class name is "+tpc.getImplClass(),108);
        } catch (IllegalAccessException e) {
            throw new DataException("Illegal Access,the class name is "+tpc.getImplClass(),108);
			}
            tpcConnector.commit();
		}catch(DataException ex){
			try{ 
                tpcConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
        }finally{ 
            tpcConnector.releaseConnection();
		}
	}

	/**
	 *更新相关表中的收集方式信息
	 */
	public void updateTransportInfo(String type,String protocol,TransportProp prop){
		TransportProtocolCategoryDataConnector tpcConnector=new TransportProtocolCategoryDataConnector();
		try{
            Connection connection = tpcConnector.createConnection();
			TransportProtocolCategory tpc=tpcConnector.selectTransportProtocolCategoryByType(connection,protocol,type);
	
        try {
            Class cls = ResLoader.getClassForName(tpc.getImplClass());
            AbstractTransportDataConnector connector=(AbstractTransportDataConnector)(cls.newInstance());
			// The prop is handed on as given; which table and columns change depends on the loaded
			// implementation class.
			connector.updateTransportInfo(connection,prop);
        }catch (NoClassDefFoundError e) {
            throw new DataException("no class def found,the class name is "+tpc.getImplClass(),108);
        }catch (ClassNotFoundException e) {
            throw new DataException("class not found ,the class name is "+tpc.getImplClass(),108);
        } catch (InstantiationException e) {
            throw new DataException("instantiation error,the class name is "+tpc.getImplClass(),108);
        } catch (IllegalAccessException e) {
            throw new DataException("Illegal Access,the class name is "+tpc.getImplClass(),108);
			}
            tpcConnector.commit();
		}catch(DataException ex){
			try{ 
                tpcConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
        }finally{ 
            tpcConnector.releaseConnection();
		}
	}

	/**
	 *在相关的表中增加收集方式的信息
	 */
	public void addTransportInfo(String type,String protocol,TransportProp prop){
		TransportProtocolCategoryDataConnector tpcConnector=new TransportProtocolCategoryDataConnector();
		try{
            Connection connection = tpcConnector.createConnection();
			TransportProtocolCategory tpc=tpcConnector.selectTransportProtocolCategoryByType(connection,protocol,type);
	
        try {
            Class cls = ResLoader.getClassForName(tpc.getImplClass());
            AbstractTransportDataConnector connector=(AbstractTransportDataConnector)(cls.newInstance());
			// Uses the overload that takes this connection rather than the one that opens its own,
			// so the insert is committed or rolled back together with the lookup.
			connector.insertTransportInfo(connection,prop);
        }catch (NoClassDefFoundError e) {
            throw new DataException("no class def found,the class name is "+tpc.getImplClass(),108);
        }catch (ClassNotFoundException e) {
            throw new DataException("class not found ,the class name is "+tpc.getImplClass(),108);
        } catch (InstantiationException e) {
            throw new DataException("instantiation error,the class name is "+tpc.getImplClass(),108);
        } catch (IllegalAccessException e) {
            throw new DataException("Illegal Access,the class name is "+tpc.getImplClass(),108);
			}
            tpcConnector.commit();
		}catch(DataException ex){
			try{ 
                tpcConnector.rollback();
			}catch(DataException e){
				ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
				DataExceptionFactory.getInstance().processException(e);
			}
			ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(ex);
        }finally{ 
            tpcConnector.releaseConnection();
		}
	}
}
