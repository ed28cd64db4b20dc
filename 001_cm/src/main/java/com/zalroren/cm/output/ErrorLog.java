/*
 * Builds the "Error Log" section from the error log settings of any SOAProp. It uses the same keys
 * and policy rules as the debug log section but has no level entry. Stored codes become display
 * words through OutputHelper, and each policy picks one of two keys for its value.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.SOAProp;
import com.zalroren.cm.common.OutputHelper;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Configuration for getting error log information.
 */
public class ErrorLog implements IConfiguration {
    public static final String SECTION_NAME = "Error Log";

    public static final String P_VERSION = "Version";
    public static final String P_DIRECTORY = "Directory";
    public static final String P_FILE_NAME = "Filename";
    public static final String P_FILE_NAME_EXTENSION = "FilenameExtension";
    public static final String P_KEEP_OPEN = "KeepOpen";
    public static final String P_FLUSH = "Flush";
    public static final String P_SWITCHING_POLICY = "SwitchingPolicy";
    public static final String P_SWITCH_SIZE = "SwitchSize";
    public static final String P_SWITCH_PERIOD = "SwitchPeriod";
    public static final String P_RETENTION_POLICY = "RetentionPolicy";
    public static final String P_RETENTION_DAYS = "RetentionDays";
    public static final String P_RETENTION_COUNTS = "RetentionCounts";
    public static final String P_ECHO_SYSTEM_OUT = "EchoSystemOut";


    public ErrorLog() {
    }

    public Hashtable getProperties(Object property) {
        // Any SOAProp works, so both adapter and proxy records can be passed.
        SOAProp prop = (SOAProp)property;
        Hashtable properties = new Hashtable(2);
        properties.put(P_VERSION,prop.getErrorLog().getVersion());
        properties.put(P_DIRECTORY,prop.getErrorLog().getDirectory());
        // Trimmed before writing; a null filename or extension throws a NullPointerException here.
        properties.put(P_FILE_NAME,prop.getErrorLog().getFilename().trim());
        properties.put(P_FILE_NAME_EXTENSION,prop.getErrorLog().getFilenameExtension().trim());
        // KeepOpen appears only as "Yes" when set to "1"; otherwise the key is left out.
        if ("1".equalsIgnoreCase(prop.getErrorLog().getKeepOpen())) {
            properties.put(P_KEEP_OPEN,OutputHelper.getBooleanDisplayValue(prop.getErrorLog().getKeepOpen()));
        }

        properties.put(P_FLUSH,OutputHelper.getBooleanDisplayValue(prop.getErrorLog().getFlush()));
        properties.put(P_SWITCHING_POLICY,OutputHelper.getSwitchingPolicyDisplayValue(prop.getErrorLog().getSwitchingPolicy()));
        // Only policy "1" writes SwitchSize, multiplied by 1000. Every other value writes the raw
        // stored size as SwitchPeriod.
        if ("1".equals(prop.getErrorLog().getSwitchingPolicy())) {
            properties.put(P_SWITCH_SIZE,getSwitchSize(prop.getErrorLog().getSwitchSize()));
        }
        else {
            properties.put(P_SWITCH_PERIOD,prop.getErrorLog().getSwitchSize());
        }

        properties.put(P_RETENTION_POLICY,OutputHelper.getRetentionPolicyDisplayValue(prop.getErrorLog().getRetentionPolicy()));
        // The same getRetentionDay value goes to RetentionDays under policy "1" and to
        // RetentionCounts otherwise.
        if ("1".equals(prop.getErrorLog().getRetentionPolicy())) {
            properties.put(P_RETENTION_DAYS,prop.getErrorLog().getRetentionDay());
        }
        else {
            properties.put(P_RETENTION_COUNTS,prop.getErrorLog().getRetentionDay());
        }

        // EchoSystemOut maps "1" to "Yes", "0" to "No", and anything else to "".
        properties.put(P_ECHO_SYSTEM_OUT,OutputHelper.getBooleanDisplayValue(prop.getErrorLog().getEchoSystemout()));
        return properties;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }

    /**
     * Exact decimal scaling by 1000: "0.5" gives "500.0" and "3" gives "3000". Text that is not a
     * number throws a NumberFormatException.
     */
    private String getSwitchSize(String size){
        BigDecimal switchSize = new BigDecimal(size).multiply(new BigDecimal(1000));
        return switchSize.toString();
    }
}
