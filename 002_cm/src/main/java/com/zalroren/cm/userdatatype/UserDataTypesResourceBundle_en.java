/*
 * Supplies the English-locale resource list for the database-type values, pairing each key used by
 * DatabaseTypeDateType with an MLString built from a class name and the number 0x130.
 */
package com.zalroren.cm.userdatatype;

import com.zalroren.base.multilingual.MLString;
import com.zalroren.base.multilingual.ResListResourceBundle;

/**
 * <p>The ValueList Users DataTypes</p>
 */
public class UserDataTypesResourceBundle_en
	extends ResListResourceBundle
{
  /**
   * Keys must match the constants in DatabaseTypeDateType exactly, because bundle lookups go by
   * these strings.
   */
  static final Object[][] contents =
  {
  
    {"DB2", MLString.define("com.zalroren.dataaccess.derby.DerbyConnector", 0x130)},  //  (304)
    {"Oracle", MLString.define("com.zalroren.dataaccess.oracle.OracleDataConnector", 0x130)},  //  (304)
    {"Sqlserver", MLString.define("com.zalroren.dataaccess.sqlserver.SQLServerConnector", 0x130)},  //  (304)
    {"Mysql", MLString.define("com.zalroren.dataaccess.mysql.MySQLConnector", 0x130)},  //  (304)
    {"Derby", MLString.define("com.zalroren.dataaccess.derby.DerbyConnector", 0x130)},  //  (304)
    
  };

  /**
   * <p>Get the contents of this list resource bundle.</p>
   */
  protected Object[][] getContents()
  {
    // Hands back the static array itself, with no copy.
    return contents;
  }
}
