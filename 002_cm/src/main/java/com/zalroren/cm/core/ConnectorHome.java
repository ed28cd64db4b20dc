/*
 * Registers a connector by loading an implementation class by name, creating it with its
 * no-argument constructor and handing it the ConnectorProp to insert. Each reflection failure
 * becomes a DataException with code 108, which is logged and turned into the factory's exception.
 */
package com.zalroren.cm.core;

import com.zalroren.base.collections.ResLoader;
import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.dataaccess.AbstractCMDataConnector;

public class ConnectorHome {
	/**
	 * Created when the class loads, and getOnly returns this instance.
	 */
	private static ConnectorHome home = new ConnectorHome();
	
	public static ConnectorHome getOnly() {
		return home;
	}
	
	public void AddConnector(ConnectorProp prop, String clsImpl) {
		try {
			@SuppressWarnings("rawtypes")
			Class cls;
			try {
				cls = ResLoader.getClassForName(clsImpl);
				// A class that is not an AbstractCMDataConnector fails this cast with
				// ClassCastException, which none of the catches below handle.
				AbstractCMDataConnector connector = (AbstractCMDataConnector) cls
				.newInstance();
				connector.insertConnector(prop);
			}
			catch (NoClassDefFoundError noclassdeffound) {
				throw new DataException(
						"no class def found,the class name is " + clsImpl,
						108);
			}
			catch (ClassNotFoundException ex) {
				throw new DataException(
						"class not found ,the class name is " + clsImpl,
						108);
			}
			catch (InstantiationException ex) {
				throw new DataException(
						"instantiation error,the class name is " + clsImpl,
						108);
			}
			catch (IllegalAccessException ex) {
				throw new DataException("Illegal Access,the class name is "
						+ clsImpl, 108);
			}
		}
		catch (DataException aEx) {
			// Any DataException from the inner block, whether one of the wrappers or not, is
			// printed, reported to the log and thrown as the factory's exception.
			aEx.printStackTrace();
			ResSystem.getLog().reportException(aEx, aEx.getLocalizedMessage());
			throw DataExceptionFactory.getInstance().processException(aEx);
		}
	}
	
}
