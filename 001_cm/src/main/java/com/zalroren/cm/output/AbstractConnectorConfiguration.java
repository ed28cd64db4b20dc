package com.zalroren.cm.output;

/**
 * Configuration for getting back-end connector details.
 */
public abstract class AbstractConnectorConfiguration implements IConfiguration{

    /**
     * Subclasses are created with newInstance, so each needs a public no-argument constructor.
     */
    public AbstractConnectorConfiguration(){}

}
