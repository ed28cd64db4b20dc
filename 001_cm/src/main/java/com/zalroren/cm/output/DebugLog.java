/*
 * Builds the "Debugging Log" section from the debug log settings of any SOAProp. Stored codes are
 * turned into display words through OutputHelper. The switching and retention policies each decide
 * which of two alternative keys receives a value. Both getUAConfiguration and
 * getProxyConfiguration add this section.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.SOAProp;
import com.zalroren.cm.common.OutputHelper;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Configuration for getting debug information.
 */
public class DebugLog implements IConfiguration {
    public static final String SECTION_NAME = "Debugging Log";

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
    public static final String P_DEBUG_LEVEL = "DebugLevel";


    public DebugLog() {
    }

    public Hashtable getProperties(Object obj) {
        // Accepts any SOAProp, which is why both the adapter and the proxy paths can pass their
        // records here.
        SOAProp prop = (SOAProp)obj;
        Hashtable properties = new Hashtable(2);
        properties.put(P_VERSION,prop.getDebugLog().getVersion());
        properties.put(P_DIRECTORY,prop.getDebugLog().getDirectory());
        // Filename and extension are trimmed, so surrounding spaces never reach the output; a null
        // value would throw here.
        properties.put(P_FILE_NAME,prop.getDebugLog().getFilename().trim());
        properties.put(P_FILE_NAME_EXTENSION,prop.getDebugLog().getFilenameExtension().trim());

        // KeepOpen is written only when it is "1", so the entry is either "Yes" or absent, never
        // "No".
        if ("1".equalsIgnoreCase(prop.getDebugLog().getKeepOpen())) {
            properties.put(P_KEEP_OPEN,OutputHelper.getBooleanDisplayValue(prop.getDebugLog().getKeepOpen()));
        }

        properties.put(P_FLUSH,OutputHelper.getBooleanDisplayValue(prop.getDebugLog().getFlush()));
        properties.put(P_SWITCHING_POLICY,OutputHelper.getSwitchingPolicyDisplayValue(prop.getDebugLog().getSwitchingPolicy()));
        // Policy "1" writes SwitchSize, scaled by 1000. Any other value writes the unscaled stored
        // size under SwitchPeriod instead; the two keys never appear together.
        if ("1".equals(prop.getDebugLog().getSwitchingPolicy())) {
            properties.put(P_SWITCH_SIZE,getSwitchSize(prop.getDebugLog().getSwitchSize()));
        }
        else {
            properties.put(P_SWITCH_PERIOD,prop.getDebugLog().getSwitchSize());
        }

        properties.put(P_RETENTION_POLICY,OutputHelper.getRetentionPolicyDisplayValue(prop.getDebugLog().getRetentionPolicy()));
        // Both keys take getRetentionDay: "1" stores it as RetentionDays, and any other value
        // stores it as RetentionCounts.
        if ("1".equals(prop.getDebugLog().getRetentionPolicy())) {
            properties.put(P_RETENTION_DAYS,prop.getDebugLog().getRetentionDay());
        }
        else {
            properties.put(P_RETENTION_COUNTS,prop.getDebugLog().getRetentionDay());
        }

        properties.put(P_ECHO_SYSTEM_OUT,OutputHelper.getBooleanDisplayValue(prop.getDebugLog().getEchoSystemout()));
        // The debug level is copied unchanged; ErrorLog has no counterpart to this entry.
        properties.put(P_DEBUG_LEVEL,prop.getDebugLog().getDebugLevel());
        return properties;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }

    /**
     * Multiplies the stored decimal by 1000 exactly: "10" gives "10000" and "2.5" gives "2500.0",
     * keeping the input's scale. Non-numeric text throws a NumberFormatException, and null throws
     * a NullPointerException.
     */
    private String getSwitchSize(String size){
        BigDecimal switchSize = new BigDecimal(size).multiply(new BigDecimal(1000));
        return switchSize.toString();
    }
}
