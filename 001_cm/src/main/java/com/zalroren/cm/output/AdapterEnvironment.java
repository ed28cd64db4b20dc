/*
 * Produces the "Adapter Environment" section, which describes an adapter's name, category, URIs,
 * password key and, in mode "1", its data source and business object settings. The entries are
 * read from an AdapterProp.
 */
package com.zalroren.cm.output;

import com.zalroren.base.collections.ResLoader;
import com.zalroren.base.core.ResSystem;
import com.zalroren.cm.base.AdapterProp;

import java.util.Hashtable;

/**
 * Configuration for getting adapter environment.
 */
public class AdapterEnvironment implements IConfiguration{
    public static final String SECTION_NAME = "Adapter Environment";

    public static final String P_NAME = "Name";
    public static final String P_CATEGORY = "Category";
    public static final String P_TRANSFORM_DEFINED_URI = "TransformDefinedURI";
    public static final String P_DATASOURCE_NAME = "DataSourceName";
    public static final String P_BUSINESS_OBJECT_DEFINED_CLASS = "BussinessObjectDefinedClass";
    public static final String P_BUSINESS_OBJECT_DEFINED_URI = "BussinessObjectDefinedURI";
    public static final String P_BUSINESS_OBJECT_URI = "BussinessObjectURI";
    public static final String P_PASSWORD_KEY = "PasswdKey";


    public AdapterEnvironment() {
    }

    /**
     * The argument must be an AdapterProp, or the cast throws. Hashtable rejects null values, so
     * every value put here must be non-null or put throws a NullPointerException.
     */
    public Hashtable getProperties(Object property) {
        AdapterProp prop = (AdapterProp)property;
        Hashtable properties = new Hashtable();
        properties.put(P_NAME,prop.getName());
        // The category is written by its EName, not by its configuration class.
        properties.put(P_CATEGORY,prop.getAdapterCategory().getEName());
        properties.put(P_TRANSFORM_DEFINED_URI,prop.getTransformDefinedUri());
        // Only mode "1" adds the four data source and business object entries; any other mode,
        // null included, leaves them out.
        if ("1".equalsIgnoreCase(prop.getMode())) {
            properties.put(P_DATASOURCE_NAME,getDataSourceName(prop.getAdapterCategory().getConfigurationClass()));
            // A null definition class is written as an empty string, since Hashtable would refuse
            // a null value.
            properties.put(P_BUSINESS_OBJECT_DEFINED_CLASS,prop.getAdapterCategory().getDefClass()==null?"":prop.getAdapterCategory().getDefClass());
            properties.put(P_BUSINESS_OBJECT_DEFINED_URI,prop.getBoDefinedUri());
            properties.put(P_BUSINESS_OBJECT_URI,prop.getBoUri());
        }

        // Written in every mode, after the mode-dependent entries.
        properties.put(P_PASSWORD_KEY,prop.getPasswordKey());
        return properties;
    }

    /**
     * Logs the exception and returns an empty name if the class cannot be loaded, instantiated or
     * cast; the connector section, written from the same class, then fails with the cause.
     */
    private String getDataSourceName(String conCls){
        try{
            // Loads the same category configuration class that getUAConfiguration uses for the
            // connector section. The data source name therefore equals that connector's section
            // name, for example "MyDB2" for the DB2 connector class.
            Class cls = ResLoader.getClassForName(conCls);
            AbstractConnectorConfiguration configuration = (AbstractConnectorConfiguration)cls.newInstance();
            return configuration.getSectionName();
        }catch(Exception ex){
            ResSystem.getLog().reportException(ex,ex.getLocalizedMessage());
            return "";
        }
    }

    public String getSectionName() {
        return SECTION_NAME;
    }

}
