/*
 * Base for transport configurations; subclasses may write entries straight into a property set via
 * constructPropterties.
 */
package com.zalroren.cm.output;

import com.zalroren.base.collections.OperateProperties;

import java.io.IOException;

abstract public class AbstractTransportConfiguration implements IConfiguration{

    abstract public void constructPropterties(OperateProperties ops, Object property) throws IOException;
}
