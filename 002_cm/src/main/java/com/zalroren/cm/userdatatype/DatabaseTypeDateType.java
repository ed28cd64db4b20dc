/*
 * Defines a singleton value-list type holding five database keys. The string constants feed the
 * external-source triplets, the range pairs and one "DEF" sublist, and the two resource bundle
 * classes named in getBundleClasses supply their display text.
 */
package com.zalroren.cm.userdatatype;

import com.zalroren.base.userdatatypes.UserDataType;
import com.zalroren.base.userdatatypes.UserValue;

public class DatabaseTypeDateType extends UserDataType
{
    public static final String DB2 = "DB2";


    public Class[] getBundleClasses() {
        return new Class[] { UserDataTypesResourceBundle_zh.class,
                UserDataTypesResourceBundle_en.class };
    }
    public static final String ORACLE = "Oracle";
    public static final String SQLSERVER = "Sqlserver";
    public static final String MYSQL = "Mysql";
    public static final String DERBY = "Derby";


    @Override
    protected String[] getExternalSourceTriplets() {
        // Entries come in threes: the group name "DEF", a position index as a string, then the
        // key, so indexes 0 to 4 follow the order of the constants.
        return new String[] { "DEF", "0", DB2, "DEF", "1", ORACLE, "DEF", "2", SQLSERVER, "DEF", "3", MYSQL, "DEF", "4", DERBY};
    }

    /**
     * Built once when the class loads and never reassigned here, so getOnly returns this same
     * instance to every caller.
     */
    private static DatabaseTypeDateType only = new DatabaseTypeDateType();
    public static DatabaseTypeDateType getOnly() {
        return only;
    }



    @Override
    protected String[] getRangeValuePairs() {
        // Every second slot is left empty.
        return new String[] { DB2, null, ORACLE, null, SQLSERVER, null, MYSQL, null, DERBY, null };
    }

    @Override
    protected void initializeSubRanges() {
        UserValue[] values = { getUserValue(DB2), getUserValue(ORACLE), getUserValue(SQLSERVER), getUserValue(MYSQL), getUserValue(DERBY) };
        // All five values go into one sublist under "DEF", the same group name used in the
        // triplets.
        addSublist("DEF", values);
    }
}
