/*
 * Builds a complete configuration document for a service proxy or an adapter, named by a URI whose
 * last "/" splits a business entity name from a node name. Each public method looks up the stored
 * record through the matching home singleton. It fills an OperateProperties with named sections
 * produced by the output configuration classes, prints the result into memory and returns it as a
 * stream. Transport and connector configuration classes are picked by class name from the record
 * and created by reflection. The class keeps no instance state, and callers reach it through the
 * eagerly built shared instance.
 */
package com.zalroren.cm.api;

import com.zalroren.base.collections.OperateProperties;
import com.zalroren.base.collections.ResLoader;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.core.AdapterAppHome;
import com.zalroren.cm.core.ServiceProxyHome;
import com.zalroren.cm.output.AbstractConnectorConfiguration;
import com.zalroren.cm.output.AbstractTransportConfiguration;
import com.zalroren.cm.output.AdapterEnvironment;
import com.zalroren.cm.output.ApplicationClassConfiguration;
import com.zalroren.cm.output.DebugLog;
import com.zalroren.cm.output.ErrorLog;
import com.zalroren.cm.output.InitializationOptions;
import com.zalroren.cm.output.ProcessClassConfiguration;
import com.zalroren.cm.output.RegistryCenterConfiguration;
import com.zalroren.cm.output.SOAClient;
import com.zalroren.cm.output.ServerTraceLog;
import com.zalroren.cm.output.SystemFunctionConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CMConfigurationHome {
    /**
     * Protocol type that sends getUAConfiguration down the shorter branch, where the transport
     * class writes its own entries and no environment, class or option sections are added.
     */
    public static final String FILE_TRANSPORT = "4";

    /**
     * Created when the class loads, so getOnly never returns null and needs no locking.
     */
    private static CMConfigurationHome home = new CMConfigurationHome();

    public static CMConfigurationHome getOnly() { return home; }

    /**
     * Returns null when the looked-up record has no proxy id. Reflection and lookup failures are
     * not caught here; they reach the caller as exceptions.
     */
    public InputStream getProxyConfiguration(String uri) throws Exception {
        // Checked before the URI helpers run, because they call lastIndexOf on the URI and would
        // otherwise fail with a NullPointerException.
        if (uri == null) throw new Exception("The Input uri is null.");

        // The proxy lookup takes the entity name first and the node name second; the adapter
        // lookup below takes them the other way round.
        ServiceProxyProp prop = ServiceProxyHome.getOnly().getServiceProxyDetail(getBusinessEntityName(uri),getNodeName(uri));
        if (prop.getProxyId() != null) {
            OperateProperties proxyProperties = new OperateProperties();

            SOAClient soaClient = new SOAClient();
            proxyProperties.createNewSection(soaClient.getSectionName(),soaClient.getProperties(prop));

            // The literal comes first, so a null flag simply counts as not set. Transport entries
            // are added only when the proxy is pre-initialized.
            if ("1".equalsIgnoreCase(prop.getPreInitialize())) {
                String transportClassName = prop.getProtocol().getConfigurationClass();
                Class transportClass = ResLoader.getClassForName(transportClassName);
                // Class.newInstance needs a public no-argument constructor. A class that is not an
                // AbstractTransportConfiguration fails here with a ClassCastException.
                AbstractTransportConfiguration transportConfiguration = (AbstractTransportConfiguration)transportClass.newInstance();
                // Unlike the adapter path, this passes the record's transport object rather than
                // the whole record, and the transport writes straight into the property set
                // instead of returning one section.
                transportConfiguration.constructPropterties(proxyProperties, prop.getTransport());

            }

            DebugLog dl = new DebugLog();
            proxyProperties.createNewSection(dl.getSectionName(), dl.getProperties(prop));

            ErrorLog el = new ErrorLog();
            proxyProperties.createNewSection(el.getSectionName(), el.getProperties(prop));


            // The registry center section is optional for proxies and appears only when the flag
            // is exactly "1", compared case-insensitively.
            if ("1".equalsIgnoreCase(prop.getUseRegistryCenter())) {
                RegistryCenterConfiguration rcConfiguration = new RegistryCenterConfiguration();
                proxyProperties.createNewSection(rcConfiguration.getSectionName(), rcConfiguration.getProperties(prop));
            }

            // The whole document is printed into a byte buffer. The returned ByteArrayInputStream
            // holds it fully in memory, so closing it releases nothing.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            proxyProperties.print(out);

            return new ByteArrayInputStream(out.toByteArray());
        }
        else {
            return null;
        }
    }

    /**
     * Same contract as getProxyConfiguration: null when the record has no adapter id, and
     * exceptions propagate.
     */
    public InputStream getUAConfiguration(String uri) throws Exception{

        if (uri == null) throw new Exception("The Input uri is null.");

        // Node name first, entity name second; for "a/b/c" this looks up node "c" in entity "a/b".
        AdapterProp prop = AdapterAppHome.getOnly().getAdapterInfoDetail(getNodeName(uri), getBusinessEntityName(uri));

        if (prop.getAdapterId() != null) {
            OperateProperties adapterProperties = new OperateProperties();

            // The constant comes first, so a null protocol type falls to the full branch; a null
            // protocol object would still throw.
            if (FILE_TRANSPORT.equals(prop.getProtocol().getType())) {
                String transportClassName = prop.getProtocol().getConfigurationClass();
                Class transportClass = ResLoader.getClassForName(transportClassName);
                AbstractTransportConfiguration transportConfiguration = (AbstractTransportConfiguration)transportClass.newInstance();
                // In this branch the transport receives the whole adapter record and writes its
                // own entries. Only the connector, debug log, error log and server trace sections
                // follow.
                transportConfiguration.constructPropterties(adapterProperties, prop);

                // The connector class comes from the adapter category and must extend
                // AbstractConnectorConfiguration. Its section name doubles as the data source name
                // written by AdapterEnvironment.
                String cls = prop.getAdapterCategory().getConfigurationClass();
                Class conCls = ResLoader.getClassForName(cls);
                AbstractConnectorConfiguration absCon = (AbstractConnectorConfiguration)conCls.newInstance();
                adapterProperties.createNewSection(absCon.getSectionName(), absCon.getProperties(prop));

                DebugLog dl = new DebugLog();
                adapterProperties.createNewSection(dl.getSectionName(), dl.getProperties(prop));

                ErrorLog el = new ErrorLog();
                adapterProperties.createNewSection(el.getSectionName(), el.getProperties(prop));

                ServerTraceLog stl = new ServerTraceLog(prop.getProtocol().getType());
                adapterProperties.createNewSection(stl.getSectionName(), stl.getProperties(prop));
            }
            else {
                // Full branch: environment, application classes, logs, initialization options,
                // transport, process classes, trace, system functions, optional registry center
                // and connector, added in this order.
                AdapterEnvironment ae = new AdapterEnvironment();
                adapterProperties.createNewSection(ae.getSectionName(), ae.getProperties(prop));

                ApplicationClassConfiguration acc = new ApplicationClassConfiguration();
                adapterProperties.createNewSection(acc.getSectionName(), acc.getProperties(prop));

                DebugLog dl = new DebugLog();
                adapterProperties.createNewSection(dl.getSectionName(), dl.getProperties(prop));

                ErrorLog el = new ErrorLog();
                adapterProperties.createNewSection(el.getSectionName(), el.getProperties(prop));

                InitializationOptions io = new InitializationOptions();
                adapterProperties.createNewSection(io.getSectionName(), io.getProperties(prop));

                String transportClassName = prop.getProtocol().getConfigurationClass();
                Class transportClass = ResLoader.getClassForName(transportClassName);
                AbstractTransportConfiguration transportConfiguration = (AbstractTransportConfiguration)transportClass.newInstance();
                // Here the transport contributes one section through getSectionName and
                // getProperties, not through constructPropterties as in the file-transport branch.
                adapterProperties.createNewSection(transportConfiguration.getSectionName(), transportConfiguration.getProperties(prop));

                ProcessClassConfiguration pcc = new ProcessClassConfiguration();
                adapterProperties.createNewSection(pcc.getSectionName(), pcc.getProperties(prop));

                ServerTraceLog stl = new ServerTraceLog(prop.getProtocol().getType());
                adapterProperties.createNewSection(stl.getSectionName(), stl.getProperties(prop));

                SystemFunctionConfiguration sfc = new SystemFunctionConfiguration();
                adapterProperties.createNewSection(sfc.getSectionName(), sfc.getProperties(prop));

                RegistryCenterConfiguration rcConfiguration = new RegistryCenterConfiguration();

                // The registry object is always created, but its section is added only when the
                // flag is "1".
                if ("1".equalsIgnoreCase(prop.getUseRegistryCenter())) {
                    adapterProperties.createNewSection(rcConfiguration.getSectionName(), rcConfiguration.getProperties(prop));
                }

                String cls = prop.getAdapterCategory().getConfigurationClass();
                Class conCls = ResLoader.getClassForName(cls);
                AbstractConnectorConfiguration absCon = (AbstractConnectorConfiguration)conCls.newInstance();
                adapterProperties.createNewSection(absCon.getSectionName(), absCon.getProperties(prop));
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            adapterProperties.print(out);

            return new ByteArrayInputStream(out.toByteArray());
        }
        else {
            return null;
        }

    }

    /**
     * Splits on the last "/", so the entity name may itself contain slashes: "a/b/c" gives "a/b",
     * and "/x" gives an empty name. A URI with no "/" throws.
     */
    private String getBusinessEntityName(String uri) throws Exception{
        int idx = uri.lastIndexOf("/");
        if (idx == -1) throw new Exception("The uri's format is invalidate.");

        return uri.substring(0,idx);
    }

    private String getNodeName(String uri) throws Exception{
        int idx = uri.lastIndexOf("/");
        if (idx == -1) throw new Exception("The uri's format is invalidate.");

        // Everything after the last "/": "a/b/c" gives "c", and a trailing slash as in "a/" gives
        // an empty node name.
        return uri.substring(idx + 1,uri.length());
    }
}
