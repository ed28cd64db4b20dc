/*
 * Turns the stored codes "1" and "0" into the display words that the output sections write. Every
 * method compares case-insensitively with the literal constant first, so a null input never throws
 * and takes the fallback branch.
 */
package com.zalroren.cm.common;

/**
 * Helper class to convert stored values into their output form.
 */
public class OutputHelper {
    /**
     * Stored code for a set flag or first choice; FALSE_KEY below is the code for a cleared flag
     * or second choice.
     */
    public static final String TRUE_KEY = "1";
    public static final String FALSE_KEY = "0";

    public static final String YES = "Yes";
    public static final String NO = "No";

    public static final String Y = "Y";
    public static final String N = "N";

    public static final String SWITCHING_SIZE_POLICY = "Size";
    public static final String SWITCHING_PERIODIC_POLICY = "Periodic";

    public static final String RETENTION_AGED_POLICY = "Aged";
    public static final String RETENTION_COUNTED_POLICY = "Counted";

    public static final String XML_REGISTRY_NODES = "SoaDispatch";
    public static final String ADPT_NODE = "ADPT";

    /**
     * "1" gives "Y", "0" gives "N", and any other value, null included, gives an empty string.
     */
    public static String getSimpleBooleanDisplayValue(String value) {
        if (TRUE_KEY.equalsIgnoreCase(value)) {
            return Y;
        }
        else if (FALSE_KEY.equalsIgnoreCase(value)) {
            return N;
        }
        else {
            return "";
        }
    }

    public static String getLdapAuthType(String value) {
        if (TRUE_KEY.equalsIgnoreCase(value)) {
            return "simple";
        }
        else {
            return "simple";
        }
    }

    /**
     * Same mapping as getSimpleBooleanDisplayValue but with "Yes" and "No"; unknown or null input
     * gives "".
     */
    public static String getBooleanDisplayValue(String value) {
        if (TRUE_KEY.equalsIgnoreCase(value)) {
            return YES;
        }
        else if (FALSE_KEY.equalsIgnoreCase(value)) {
            return NO;
        }
        else {
            return "";
        }
    }

    /**
     * Only "0" is replaced, by "ADPT"; any other value, including null, is returned unchanged.
     */
    public static String getRouteMessageId(String value) {
        if (FALSE_KEY.equalsIgnoreCase(value)) {
            return ADPT_NODE;
        }
        return value;
    }

    /**
     * Only "0" is replaced, by "SoaDispatch"; other values pass through as given.
     */
    public static String getXMLRegistryNodes(String value) {
        if (FALSE_KEY.equalsIgnoreCase(value)) {
            return XML_REGISTRY_NODES;
        }
        return value;
    }

    /**
     * "1" gives "Size" and "0" gives "Periodic". Any other value, null included, defaults to
     * "Size".
     */
    public static String getSwitchingPolicyDisplayValue(String value) {
        if (TRUE_KEY.equalsIgnoreCase(value)) {
            return SWITCHING_SIZE_POLICY;
        }
        else if (FALSE_KEY.equalsIgnoreCase(value)) {
            return SWITCHING_PERIODIC_POLICY;
        }
        else {
            return SWITCHING_SIZE_POLICY;
        }
    }

    /**
     * "1" gives "Aged" and "0" gives "Counted". Anything else defaults to "Aged".
     */
    public static String getRetentionPolicyDisplayValue(String value) {
        if (TRUE_KEY.equalsIgnoreCase(value)) {
            return RETENTION_AGED_POLICY;
        }
        else if (FALSE_KEY.equalsIgnoreCase(value)) {
            return RETENTION_COUNTED_POLICY;
        }
        else {
            return RETENTION_AGED_POLICY;
        }
    }

}
