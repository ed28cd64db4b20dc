/*
 * Builds an adapter as a tree of objects and passes the finished tree to saveAdapterInfo in one
 * call. AdapterProp is the root, with a protocol, an MQProp transport, three logs and a
 * SocketConnectorProp under it. A configuration stream is then fetched by key from a second home
 * object and copied to standard output. Every value, numbers and flags included, is a String. Any
 * exception leaves main, so the Java launcher prints its stack trace.
 */
package com.zalroren.cm.example;

import com.zalroren.base.core.ResSystem;
import com.zalroren.cm.api.CMConfigurationHome;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.LogProp;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.base.SocketConnectorProp;
import com.zalroren.cm.base.TransportProtocolCategory;
import com.zalroren.cm.core.AdapterAppHome;

import java.io.InputStream;

/**
 * A caller of the library: loads the ini file named by the first argument, saves one socket adapter
 * with an MQ transport and prints its configuration stream.
 */
public class AdapterConfigurationExample {

	public static void main(String[] args) throws Exception {
		// With no argument, the ini path is relative to the working directory, so the default only
		// resolves when run from the directory that holds example/. This load runs before any
		// other library call below.
		ResSystem.initializeConfigurationFrom(args.length > 0 ? args[0] : "example/cm-example.ini");

		AdapterProp adapter = new AdapterProp();
		adapter.setName("socketService");
		adapter.setAliasName("socketNode");
		adapter.setBusinessEName("samplevendor");
		adapter.setBusinessCName("Sample Vendor");
		adapter.setHost("www.samplevendor.example");
		adapter.setType("06");
		adapter.setMode("0");
		adapter.setUseRegistryCenter("0");
		adapter.setXmlRegistryNodes("0");
		adapter.setTransformDefinedUri("/repository/xsl");
		adapter.setBoDefinedUri("/repository/bo-def");
		adapter.setBoUri("/repository/bo-lib");
		adapter.setMessageFactoryLocation("/config/soafactoryconfig.xml");
		adapter.setBfrbLocation("/config/soabfrb.xml");
		adapter.setPasswordKey("1111111111111111");
		adapter.setDefaultMessageRoutingID("0");
		adapter.setInstallGlobalStopwatch("0");
		adapter.setGlobalStopwatchBaseHour("0");
		adapter.setGlobalStopwatchReportInterval("24");
		adapter.setInstalledDatePolicyClass("com.zalroren.base.core.RealtimeDatePolicy");
		adapter.setUseExternalLibraryForTimestamps("1");
		adapter.setRunJAVAFinalizersOnExit("0");

		TransportProtocolCategory protocol = new TransportProtocolCategory();
		protocol.setType("1");
		adapter.setProtocol(protocol);

		MQProp mq = new MQProp();
		mq.setQUseJNDI("0");
		mq.setQEnableTracing("1");
		mq.setQMgr("SOATest");
		mq.setQMgrHost("localhost");
		mq.setQMgrPort("1414");
		mq.setQMgrTransportType("0");
		mq.setQMgrChannelName("SOATestServerConn");
		mq.setQCCSID("1386");
		mq.setQReceiveQName("SOCKET.UA.RCV.Q");
		mq.setQSendQName("SOCKET.UA.RSP.Q");
		mq.setQErrorQName("SYSTEM.DEAD.LETTER.QUEUE");
		mq.setQListenerUseDefaultSndQueue("0");
		mq.setQTransact("1");
		mq.setQListenerMaxRetries("2");
		mq.setQListenerCount("20");
		mq.setQShutdownName("/bin/shutdown.ua");
		mq.setQKey("soaMQ,Y,N,soaMQ");
		mq.setTargetClient("1");
		mq.setExpiry("60");
		adapter.setTransport(mq);

		// log() fills only the fields common to all three logs; debugLevel, traceActive and
		// useFilenameTimestamp are set afterwards through the getters.
		adapter.setDebugLog(log("2", "debug", "log"));
		adapter.getDebugLog().setDebugLevel("5");
		adapter.setErrorLog(log("1", "uadapter", "log"));
		adapter.setTraceLog(log("3", "Server", "trc"));
		adapter.getTraceLog().setTraceActive("1");
		adapter.getTraceLog().setUseFilenameTimestamp("0");

		SocketConnectorProp connector = new SocketConnectorProp();
		connector.setUseCharacterHeader("1");
		connector.setMessageLengthSize("4");
		connector.setCloseConnection("0");
		connector.setTimeout("200");
		connector.setHostName("localhost");
		connector.setPortNum("1234");
		connector.setWithDelimiter("0");
		adapter.setConnector(connector);

		// saveAdapterInfo returns the id as a String, printed after ';' on one line ahead of the
		// configuration text.
		String id = AdapterAppHome.getOnly().saveAdapterInfo(adapter);
		System.out.println("; saved adapter " + id);

		// The key literal repeats the businessEName and aliasName set above, joined by '/';
		// editing those setters does not change it.
		InputStream in = CMConfigurationHome.getOnly().getUAConfiguration("samplevendor/socketNode");
		// transferTo copies the bytes unchanged until end of stream, with no charset decoding.
		in.transferTo(System.out);
	}

	/**
	 * Each call builds a new LogProp. Only type, filename and extension vary; every other field
	 * gets the same fixed text.
	 */
	private static LogProp log(String type, String filename, String extension) {
		LogProp log = new LogProp();
		log.setType(type);
		log.setVersion("2");
		log.setDirectory("logs");
		log.setFilename(filename);
		log.setFilenameExtension(extension);
		log.setKeepOpen("1");
		log.setFlush("0");
		log.setEchoSystemout("0");
		log.setSwitchingPolicy("1");
		log.setSwitchSize("200");
		log.setRetentionPolicy("1");
		log.setRetentionDay("7");
		return log;
	}
}
