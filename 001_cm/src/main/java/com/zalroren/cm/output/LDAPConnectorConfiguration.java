/*
 * Maps the adapter's LdapConnectorProp into the MyLDAP section under Adapter.-prefixed keys: URL,
 * manager DN and password, context factory, authentication type and entry class.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.LdapConnectorProp;
import com.zalroren.cm.common.OutputHelper;

import java.util.Hashtable;

public class LDAPConnectorConfiguration extends
		AbstractConnectorConfiguration {

	private static final String SECTION_NAME=             "MyLDAP";
	
	private static final String URL = "Adapter.URL";
	
	private static final String MANAGER_DN = "Adapter.MANAGER_DN";

	private static final String MANAGER_PASSWORD = "Adapter.MANAGER_PASSWORD";	
	
	private static final String CONTEXT_FACTORY = "Adapter.CONTEXT_FACTORY";
	
	private static final String AUTH_TYPE = "Adapter.AUTH_TYPE";
		
	/**
	 * This is the same key as the entry-class entries in the HTTP and Oracle connector sections.
	 */
	private static final String ENTRY_CLASS="Adapter.EntryClass";	
	
	
	public Hashtable getProperties(Object property) {
		AdapterProp prop=(AdapterProp)property;
		LdapConnectorProp conProp=(LdapConnectorProp)prop.getConnector();
		
		Hashtable properties = new Hashtable();
		properties.put(URL, conProp.getUrl());
		
		properties.put(MANAGER_DN, conProp.getDn());
		properties.put(MANAGER_PASSWORD, conProp.getPassword());
		
		properties.put(CONTEXT_FACTORY, conProp.getContextFactory());
		// Only the authentication type is translated, through OutputHelper.getLdapAuthType. Every
		// other value is copied from its getter as it is and must be non-null for Hashtable.put.
		properties.put(AUTH_TYPE, OutputHelper.getLdapAuthType(conProp.getAuthType()));
		
		properties.put(ENTRY_CLASS,  conProp.getEntryClass());
			
		return properties;
	}

	public String getSectionName() {
		return SECTION_NAME;
	}

}
