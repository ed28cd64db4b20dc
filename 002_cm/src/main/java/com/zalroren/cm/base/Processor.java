/*
 * Wraps a raw Hashtable that starts empty and is read and replaced by reference, with untyped keys
 * and values.
 */
package com.zalroren.cm.base;

import java.util.Hashtable;

public class Processor {
    Hashtable clsProcessors=new Hashtable();

    public Hashtable getClsProcessors() {
        return clsProcessors;
    }

    public void setClsProcessors(Hashtable clsProcessors) {
        this.clsProcessors = clsProcessors;
    }
    
}
