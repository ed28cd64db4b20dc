/*
 * Flattens an adapter's Tuxedo connector settings into key/value pairs for the "MyTuxedo" section.
 * getProperties reads each setting from the TuxedoConnectorProp and builds the two addresses
 * through the private helpers getAppAddress and getSendAppAddress. It turns the pool flag into its
 * display form through OutputHelper and stores the role and four timeouts as empty strings when
 * they are null.
 */
package com.zalroren.cm.output;

import com.zalroren.base.util.StringFunctions;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.TuxedoConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class TuxedoConnectorConfiguration extends AbstractConnectorConfiguration {

  private static final String SECTION_NAME = "MyTuxedo";
  
  private static final String APP_ADDRESS = "AppAddress";
  
  private static final String APP_PASSWORD = "AppPassword";
  
  private static final String SEND_APP_ADDRESS = "SndAppAddress";
  
  private static final String USER_NAME = "UserName";
  
  private static final String USER_PASSWORD = "UserPassword";
  
  private static final String USER_ROLE = "UserRole";
  
  private static final String TRANSACTION_TIMEOUT = "TransactionTimeout";
  
  private static final String IDLE_TIMEOUT = "IdleTimeout";
  
  private static final String SEND_TIMEOUT = "SendTimeout";
  
  private static final String RECV_TIMEOUT = "RecvTimeout";
  
  private static final String MAXCONN = "MaxConn";
  
  private static final String MINCONN = "MinConn";
  
  private static final String USE_POOL = "UsePool";
	
  /**
   * Either cast throws ClassCastException unless the adapter holds a TuxedoConnectorProp. The
   * capacity of 1 is only a starting size, and the table grows as the thirteen entries are added.
   */
  public Hashtable getProperties(Object property) {
    AdapterProp prop = (AdapterProp)property;		
    TuxedoConnectorProp conProp = (TuxedoConnectorProp)prop.getConnector();
    Hashtable properties = new Hashtable(1);
    properties.put(APP_ADDRESS, getAppAddress(conProp));
    properties.put(APP_PASSWORD, conProp.getAppPassword());
    properties.put(SEND_APP_ADDRESS,getSendAppAddress(conProp));
    properties.put(USER_NAME, conProp.getUserName());
    properties.put(USER_PASSWORD, conProp.getUserPassword());
    // Hashtable throws NullPointerException on a null value, so these optional fields are stored
    // as "" instead. The unguarded getters around them must still not return null.
    properties.put(USER_ROLE, (conProp.getUserRole() == null)?"":conProp.getUserRole());
    properties.put(TRANSACTION_TIMEOUT, (conProp.getTransactionTimeout() == null)?"":conProp.getTransactionTimeout());
    properties.put(IDLE_TIMEOUT, (conProp.getIdleTimeout() == null)?"":conProp.getIdleTimeout());
    properties.put(SEND_TIMEOUT, (conProp.getSendTimeout() == null)?"":conProp.getSendTimeout());
    properties.put(RECV_TIMEOUT, (conProp.getRecvTimeout() == null)?"":conProp.getRecvTimeout());
    properties.put(MAXCONN, conProp.getMaxConn());
    properties.put(MINCONN, conProp.getMinConn());
    properties.put(USE_POOL, OutputHelper.getBooleanDisplayValue(conProp.getUsePool()));
    return properties;
  }

  // Builds "//host:port"
  private String  getAppAddress(TuxedoConnectorProp conProp) {
    // StringBuffer appends a null host or port as the text "null". For example, host tx1 and port
    // 7001 yield //tx1:7001.
    StringBuffer appAddress = new StringBuffer("//").append(conProp.getAppAddress()).append(":").append(conProp.getPort());
    return appAddress.toString();
  }
	
  // Builds "//host:port" from the optional send address and backup port parts
  private String getSendAppAddress(TuxedoConnectorProp conProp) {
    // Each part is added only when it is present, so the result can be partial: address tx2 with
    // no backup port gives //tx2, a backup port 7002 alone gives :7002, and neither gives an empty
    // string.
    String sendAppAddress = "";
    if(!StringFunctions.isNullOrEmpty(conProp.getSndAppAddress())) {
      sendAppAddress += "//" + conProp.getSndAppAddress();
    }
    if (!StringFunctions.isNullOrEmpty(conProp.getBakPort())) {
      sendAppAddress += ":" + conProp.getBakPort();
    }
    return sendAppAddress;
  }

  public String getSectionName() {
    return SECTION_NAME;
  }
	
}
