/*
 * Converts an adapter's Web connector settings into key/value pairs for the "MyWeb" section: the
 * pool switch, the pool maximum and minimum, the exceed-capacity setting, the cycle, delay and
 * period times, and the entry class. The three timing keys are public, so other code can refer to
 * them by name.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.WebConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class WebConnectorConfiguration extends AbstractConnectorConfiguration {

  private static final String SECTION_NAME = "MyWeb";
  
  private static final String CONNECTION_POOL = "Adapter.ConnectionPool";
  
  private static final String MAXIMUM = "Adapter.Maximum";
  
  private static final String MINIMUM = "Adapter.Minimum";
  
  private static final String EXCEED_CAPACITY = "Adapter.ExceedCapacity";
  
  public static final String CYCLE_TIME = "CycleTime";
  
  public static final String DELAY_TIME = "DelayTime";
  
  public static final String PERIOD_TIME = "Period";
  
  private static final String ENTRY_CLASS = "Adapter.EntryClass";
  
  /**
   * Requires an AdapterProp that carries a WebConnectorProp, or a cast throws ClassCastException.
   * Each getter must return non-null, because Hashtable rejects null values.
   */
  public Hashtable getProperties(Object property) {
    AdapterProp prop = (AdapterProp)property;
    WebConnectorProp conProp = (WebConnectorProp)prop.getConnector();
    Hashtable properties = new Hashtable(1);
    // The pool flag is stored in the display form that OutputHelper gives, not as the raw value.
    properties.put(CONNECTION_POOL, OutputHelper.getBooleanDisplayValue(conProp.getConnectionPool()));
    properties.put(MAXIMUM, conProp.getMaximum());
    properties.put(MINIMUM, conProp.getMinimum());
    properties.put(EXCEED_CAPACITY, conProp.getExceedCapacity());
    properties.put(CYCLE_TIME, conProp.getCycleTime());
    properties.put(DELAY_TIME, conProp.getDelayTime());
    properties.put(PERIOD_TIME, conProp.getPeriodTime());
    properties.put(ENTRY_CLASS, conProp.getEntryClass());
    return properties;
  }

  public String getSectionName() {
    return SECTION_NAME;
  }
	
}
