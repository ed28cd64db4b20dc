/*
 * Produces the trace log settings of an adapter as one Hashtable per call and names the section by
 * the type given at construction. All fields come from prop.getTraceLog(), and some are written
 * only under conditions. KeepOpen appears only when enabled, and exactly one key of each switching
 * and retention pair is written, chosen by the policy code. Flags and policy codes are rendered
 * through OutputHelper.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.common.OutputHelper;

import java.math.BigDecimal;
import java.util.Hashtable;

public class ServerTraceLog implements IConfiguration {
	/**
	 * Section selector: "1" picks the MQ name, "2" the server-port name, and any other value or
	 * null the plain server name.
	 */
	private String type =null;
	public static final String SECTION_NAME="Server Trace Log";
	public static final String SERVER_PORT_SECTION_NAME="Server Port Trace Log";
	public static final String MQ_SECTION_NAME="MQ Trace Log";

	public static final String P_TRACE_ACTIVE="TraceActive";
	public static final String P_VERSION="Version";
	public static final String P_DIRECTORY="Directory";
	public static final String P_FILE_NAME="Filename";
	public static final String P_FILE_NAME_EXTENSION="FilenameExtension";
	public static final String P_USE_FILE_NAME_TIMESTAMP="UseFilenameTimestamp";
	public static final String P_ECHO_SYSTEM_OUT="EchoSystemOut";
	public static final String P_KEEP_OPEN="KeepOpen";
	public static final String P_FLUSH="Flush";
	public static final String P_SWITCHING_POLICY="SwitchingPolicy";
	public static final String P_SWITCH_SIZE="SwitchSize";
	public static final String P_SWITCH_PERIOD="SwitchPeriod";
	public static final String P_RETENTION_POLICY="RetentionPolicy";
	public static final String P_RETENTION_DAYS="RetentionDays";
	public static final String P_RETENTION_COUNTS="RetentionCounts";


	public ServerTraceLog(String type){
		this.type =type;
	}

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getProperties(java.lang.Object)
	 */
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		Hashtable properties=new Hashtable(2);

		properties.put(P_TRACE_ACTIVE, OutputHelper.getBooleanDisplayValue(prop.getTraceLog().getTraceActive()));
		properties.put(P_VERSION, prop.getTraceLog().getVersion());
		properties.put(P_DIRECTORY, prop.getTraceLog().getDirectory());

		// File name and extension are trimmed; a null from either getter throws
		// NullPointerException.
		properties.put(P_FILE_NAME, prop.getTraceLog().getFilename().trim());
		properties.put(P_FILE_NAME_EXTENSION, prop.getTraceLog().getFilenameExtension().trim());

		properties.put(P_USE_FILE_NAME_TIMESTAMP, OutputHelper.getBooleanDisplayValue(prop.getTraceLog().getUseFilenameTimestamp()));
		properties.put(P_ECHO_SYSTEM_OUT, OutputHelper.getBooleanDisplayValue(prop.getTraceLog().getEchoSystemout()));
		//KeepOpen is only written when it is enabled
		if("1".equalsIgnoreCase(prop.getTraceLog().getKeepOpen())){
			properties.put(P_KEEP_OPEN, OutputHelper.getBooleanDisplayValue(prop.getTraceLog().getKeepOpen()));
		}
		properties.put(P_FLUSH, OutputHelper.getBooleanDisplayValue(prop.getTraceLog().getFlush()));
		properties.put(P_SWITCHING_POLICY, OutputHelper.getSwitchingPolicyDisplayValue(prop.getTraceLog().getSwitchingPolicy()));
		// Policy "1" writes SwitchSize as the stored size times 1000; any other policy writes
		// SwitchPeriod with the stored size unchanged, so the same stored field feeds both keys.
		if("1".equals(prop.getTraceLog().getSwitchingPolicy())){
			properties.put(P_SWITCH_SIZE, getSwitchSize(prop.getTraceLog().getSwitchSize()));
		}else{
			properties.put(P_SWITCH_PERIOD, prop.getTraceLog().getSwitchSize());
		}
		properties.put(P_RETENTION_POLICY, OutputHelper.getRetentionPolicyDisplayValue(prop.getTraceLog().getRetentionPolicy()));
		// Likewise, policy "1" sends the stored retention value to RetentionDays, and any other
		// value sends it to RetentionCounts.
		if("1".equals(prop.getTraceLog().getRetentionPolicy())){
			properties.put(P_RETENTION_DAYS, prop.getTraceLog().getRetentionDay());
		}else{
			properties.put(P_RETENTION_COUNTS, prop.getTraceLog().getRetentionDay());
		}
		return properties;
	}

	/* (non-Javadoc)
	 * @see com.zalroren.cm.output.IConfiguration#getSectionName()
	 */
	public String getSectionName() {
		// equalsIgnoreCase called on the literal returns false for a null type, which falls
		// through to SECTION_NAME.
		if("1".equalsIgnoreCase(type)){
			return MQ_SECTION_NAME;
		}else if("2".equalsIgnoreCase(type)){
			return SERVER_PORT_SECTION_NAME;
		}else{
			return SECTION_NAME;
		}

	}

	/**
	 * Uses BigDecimal so fractional sizes scale exactly: "10" gives "10000" and "2.5" gives
	 * "2500.0". A non-numeric string throws NumberFormatException.
	 */
	private String getSwitchSize(String size) {
		BigDecimal switchSize=new BigDecimal(size).multiply(new BigDecimal(1000));
		return switchSize.toString();
	}

}
