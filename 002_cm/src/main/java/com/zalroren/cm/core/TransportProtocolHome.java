/*
 * Registers a collection method by loading a named AbstractTransportDataConnector implementation
 * and inserting its properties, and looks up a collection-method category by type. Unlike
 * TransportHome, the insert lets the implementation open, commit and release its own connection,
 * and the error handler throws what DataExceptionFactory returns. A single eager instance is
 * reached through getOnly.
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
 * 这个类是管理性能数据采集方式的类
 */
public class TransportProtocolHome{
	private static TransportProtocolHome home=new TransportProtocolHome(); 

	public static TransportProtocolHome getOnly() {
		return home;
	}

	/** 
	 * 增加采集方式的相关的信息
	 *@param 采集方式参数
	 *@param 采集方式的实现类
	 */
	public void AddTransportProtocol(TransportProp prop,String clsImpl){
		// Class load and instantiation failures become DataException with code 108 and fall into
		// the same handler as insert errors.
		try{
        try {
            Class cls = ResLoader.getClassForName(clsImpl);
            AbstractTransportDataConnector connector=(AbstractTransportDataConnector)(cls.newInstance());
			// This overload opens, commits and releases its own connection. It rolls back and
			// throws on its own DataException, which reaches the handler below.
			connector.insertTransportInfo(prop);
        }catch (NoClassDefFoundError e) {
            throw new DataException("no class def found,the class name is "+clsImpl,108);
        }catch (ClassNotFoundException e) {
            throw new DataException("class not found ,the class name is "+clsImpl,108);
        } catch (InstantiationException e) {
            throw new DataException("instantiation error,the class name is "+clsImpl,108);
        } catch (IllegalAccessException e) {
            throw new DataException("Illegal Access,the class name is "+clsImpl,108);
			}
		}catch(DataException ex){
			ex.printStackTrace();
			ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
			// The exception returned by processException is thrown, so callers see the failure
			// instead of a plain return.
			throw DataExceptionFactory.getInstance().processException(ex);
        }
	}

	/** 
	 * 根据类型取得收集方式的种类
	 */
	public TransportProtocolCategory selectTransportProtocolCategoryByType(String type){
		TransportProtocolCategory tpc=null;
		TransportProtocolCategoryDataConnector tpcConnector=new TransportProtocolCategoryDataConnector();
		try{
            Connection connection = tpcConnector.createConnection();
			// Type goes in the second argument position and the fixed value "1" in the third,
			// whereas TransportHome passes protocol then type in those slots.
			tpc=tpcConnector.selectTransportProtocolCategoryByType(connection,type,"1");
		}catch(DataException e){
			e.printStackTrace();
			ResSystem.getLog().reportException(e,e.getLocalizedMessage());
			DataExceptionFactory.getInstance().processException(e);
        }finally{ 
            tpcConnector.releaseConnection();
		}
		return tpc;
	}
}
