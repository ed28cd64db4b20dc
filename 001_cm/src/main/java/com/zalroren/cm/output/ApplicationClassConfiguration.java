/*
 * Builds the "UAdapter Application Classes" section, which holds a single Class1 entry that pairs
 * the adapter's protocol name with its dispatch class.
 */
package com.zalroren.cm.output;

import com.zalroren.cm.base.AdapterProp;

import java.util.Hashtable;

/**
 * Configuration for getting adapter application classes.
 */
public class ApplicationClassConfiguration implements IConfiguration{

    public static final String SECTION_NAME = "UAdapter Application Classes";

    public static final String CLASS1 = "Class1";

    public ApplicationClassConfiguration() {
    }

    public Hashtable getProperties(Object property) {
        AdapterProp prop = (AdapterProp)property;
        Hashtable properties = new Hashtable(1);
        properties.put(CLASS1,getClass1(prop));
        return properties;
    }

    /**
     * Joins the protocol EName and the dispatch class with a comma. For example, EName "P" and
     * dispatch class "D" give "P,D"; StringBuffer writes a null part as "null".
     */
    public String getClass1(AdapterProp prop) {
        StringBuffer sb = new StringBuffer();
        sb.append(prop.getProtocol().getEName());
        sb.append(",");
        sb.append(prop.getDispatchClass());
        return sb.toString();
    }

    public String getSectionName() {
        return SECTION_NAME;
    }

}
