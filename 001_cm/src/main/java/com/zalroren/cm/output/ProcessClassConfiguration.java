/*
 * Writes the two processor class entries, Class1 and Class2, taken from the adapter processor's
 * getClsProcessors() collection under keys "1" and "2".
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;

import java.util.Hashtable;

public class ProcessClassConfiguration implements IConfiguration
{

	public static final String SECTION_NAME = "UAdapter Processor Classes";

	public static final String CLASS1 = "Class1";

	public static final String CLASS2 = "Class2";

	

	public Hashtable getProperties(Object property)
	{
		AdapterProp prop=(AdapterProp)property;
		Hashtable properties = new Hashtable(2);
		// Both keys must be present with non-null values, because Hashtable.put rejects null.
		properties.put(CLASS1, prop.getProcessor().getClsProcessors().get("1"));
		properties.put(CLASS2, prop.getProcessor().getClsProcessors().get("2"));
		return properties;
	
	}

	public String getSectionName()
	{
		return SECTION_NAME;
	}

}
