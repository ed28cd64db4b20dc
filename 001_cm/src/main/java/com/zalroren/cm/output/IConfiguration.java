/*
 * Contract for a named configuration section: its title and its property table.
 */
package com.zalroren.cm.output;

import java.util.Hashtable;

public interface IConfiguration
{
	public Hashtable getProperties(Object prop);
	
	public String getSectionName();

}
