/*
 * Base for every CM data connector: its constructor selects the CM Connection entry and creates
 * the underlying connector, and printDebugDetailInfo writes trace lines only when detailed
 * debugging is on.
 */
package com.zalroren.cm.dataaccess;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.logs.DebuggingLog;
import com.zalroren.dataaccess.DataConnector;

/**
 * 这个类是个抽象类，目的在于处理全部的CM的连接，在对数据库做操作时象连接、断开等操作都在这里
 */
public abstract class CMDataConnector extends DataConnector{
    private static final String ENTRY_CONFIG="CM Connection";

	/**
	 * Runs for every subclass instance, including those made by newInstance in the Home classes.
	 */
	public CMDataConnector(){
        setEntryConfig(ENTRY_CONFIG);
        createConnector();
    }
	protected void printDebugDetailInfo(String msg){
        // willPrintDetailedInfo is not consulted when the config has no Debugging Log section.
        if ((ResSystem.getConfig().getSection("Debugging Log") != null && DebuggingLog.willPrintDetailedInfo())) {
            DebuggingLog.printDetailedInfo(msg);
        }
}
}
