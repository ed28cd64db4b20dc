/*
 * Fills the System Initialization Options section with the global stopwatch settings and the
 * installed date policy, read directly from AdapterProp rather than from a connector or transport.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class InitializationOptions implements IConfiguration
{
	
	public static final String SECTION_NAME = "System Initialization Options";
	
	public static final String P_INSTALL_GLOBAL_STOPWATCH = "InstallGlobalStopwatch";
	public static final String P_GLOBAL_STOPWATCH_BASE_HOUR = "GlobalStopwatchBaseHour";
	public static final String P_GLOBAL_STOPWATCH_REPORT_INTERVAL = "GlobalStopwatchReportInterval";

	public static final String P_INSTALLED_DATE_POLICY_CLASS = "InstalledDatePolicyClass";
	public static final String P_INSTALLED_DATE_POLICY_PARMS = "InstalledDatePolicyParms";

	

	public Hashtable getProperties(Object property)
	{
		AdapterProp prop=(AdapterProp)property;
		// Capacity 2 is a starting hint only, and the table grows to fit all five entries.
		Hashtable properties = new Hashtable(2);
		properties.put(P_INSTALL_GLOBAL_STOPWATCH, OutputHelper.getBooleanDisplayValue(prop.getInstallGlobalStopwatch()));
		properties.put(P_GLOBAL_STOPWATCH_BASE_HOUR, prop.getGlobalStopwatchBaseHour());
		properties.put(P_GLOBAL_STOPWATCH_REPORT_INTERVAL, prop.getGlobalStopwatchReportInterval());
		
		properties.put(P_INSTALLED_DATE_POLICY_CLASS, prop.getInstalledDatePolicyClass());
		// Policy parameters may be absent, so null becomes an empty string, which Hashtable needs
		// because it rejects null values. The other four getters must return non-null.
		properties.put(P_INSTALLED_DATE_POLICY_PARMS, prop.getInstalledDatePolicyParms()==null?"":prop.getInstalledDatePolicyParms());

		return properties;
	
	}

	public String getSectionName()
	{
		return SECTION_NAME;
	}

}
