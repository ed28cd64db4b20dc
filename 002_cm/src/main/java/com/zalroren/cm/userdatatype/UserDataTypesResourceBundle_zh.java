/*
 * Supplies the Chinese-locale counterpart of the English resource list, with the same five keys
 * and the same MLString arguments row for row.
 */
package com.zalroren.cm.userdatatype;

import com.zalroren.base.multilingual.MLString;
import com.zalroren.base.multilingual.ResListResourceBundle;

/**
 * <p>The ValueList Users DataTypes</p>
 */
public class UserDataTypesResourceBundle_zh
	extends ResListResourceBundle
{
  /**
   * These rows mirror the English bundle, so a new database type needs a matching key in both.
   */
  static final Object[][] contents =
  {
  
    {"DB2", MLString.define("com.zalroren.dataaccess.derby.DerbyConnector",0x130)},  //  (304)
	{"Oracle", MLString.define("com.zalroren.dataaccess.oracle.OracleDataConnector",0x130)},  //  (304)
	{"Sqlserver", MLString.define("com.zalroren.dataaccess.sqlserver.SQLServerConnector",0x130)},  //  (304)
	{"Mysql", MLString.define("com.zalroren.dataaccess.mysql.MySQLConnector",0x130)},  //  (304)
	{"Derby", MLString.define("com.zalroren.dataaccess.derby.DerbyConnector",0x130)},  //  (304)
    
  };

  /**
   * <p>Get the contents of this list resource bundle.</p>
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array directly, not a copy.
    return contents;
  }
}
