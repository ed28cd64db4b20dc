/*
 * Gives the tests a fresh in-memory Derby database and ready-made input objects. resetDatabase
 * must run first in each JVM, because count and execute open their own short connections to that
 * same database by URL. The builders return new objects on every call and are layered: adapter()
 * supplies the shared adapter fields and logs, socketAdapterWithMQ adds a transport and connector,
 * and proxy() uses pool() for its session pools. sections() turns a configuration stream into
 * nested maps for assertions.
 */
package com.zalroren.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalroren.base.core.ResSystem;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.LogProp;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.base.ProxyMQProp;
import com.zalroren.cm.base.QSessionPoolProp;
import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.base.SocketConnectorProp;
import com.zalroren.cm.base.TransportProtocolCategory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.derby.tools.ij;

/**
 * The tests' database and data: the shipped schema on an in-memory Derby, the test ini, sample
 * adapters, and the configuration stream read back as sections of keys.
 */
public final class CMTestSupport {
	/**
	 * An in-memory Derby database lives only inside this JVM and survives across connections until
	 * dropped. Connecting without create=true fails when it does not exist.
	 */
	private static final String URL = "jdbc:derby:memory:cm";

	private CMTestSupport() {
	}

	/** Loads the test ini and makes the database anew from the shipped schema file. */
	public static void resetDatabase() throws Exception {
		// Paths.get needs cm-test.ini to be a plain file on disk. If the resource is missing,
		// getResource returns null and toURI throws NullPointerException.
		ResSystem.initializeConfigurationFrom(Paths.get(CMTestSupport.class.getResource("/cm-test.ini").toURI()).toString());
		try {
			// Dropping before creating means the schema script never meets tables left by an
			// earlier test.
			DriverManager.getConnection(URL + ";drop=true").close();
		} catch (SQLException dropped) {
			// Derby reports a successful drop, and a database that was not there, as an exception.
		}
		try (Connection c = DriverManager.getConnection(URL + ";create=true");
				InputStream sql = CMTestSupport.class.getResourceAsStream("/com/zalroren/cm/dataaccess/schema.sql")) {
			// The script is read as UTF-8 and its output is thrown away; assertEquals makes the
			// reset fail unless runScript returns 0.
			assertEquals(0, ij.runScript(c, sql, "UTF-8", OutputStream.nullOutputStream(), "UTF-8"));
		}
	}

	/** The number of rows of table that match the SQL condition. */
	public static int count(String table, String where) throws SQLException {
		// table and where are pasted into the SQL text as given, so where must be a whole
		// condition; for example, count(t, "1=1") counts every row of t.
		try (Connection c = DriverManager.getConnection(URL);
				Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM " + table + " WHERE " + where)) {
			// COUNT(*) always yields one row, even for an empty table, so the result of next()
			// need not be checked.
			rs.next();
			return rs.getInt(1);
		}
	}

	/** Runs one SQL statement on the test database, e.g. to add a lookup row. */
	public static void execute(String sql) throws SQLException {
		// JDBC connections start in auto-commit mode, so the statement is committed when it
		// completes and later connections see the change.
		try (Connection c = DriverManager.getConnection(URL); Statement s = c.createStatement()) {
			s.execute(sql);
		}
	}

	/** A configuration stream as its sections, each a map of its keys. */
	public static Map<String, Map<String, String>> sections(InputStream in) throws Exception {
		Map<String, Map<String, String>> sections = new LinkedHashMap<>();
		Map<String, String> current = null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		// Lines that neither start with '[' nor contain '=' are skipped, such as blank lines and
		// ';' comment lines without '='.
		for (String line; (line = reader.readLine()) != null;) {
			// The header name is taken by dropping the first and last characters, so it assumes
			// the line ends with ']'. "[main]" gives main, "[main] " gives "main]", and a bare "["
			// throws StringIndexOutOfBoundsException.
			if (line.startsWith("[")) {
				current = new LinkedHashMap<>();
				// A repeated header replaces the earlier map stored under that name, so the keys
				// read before it are lost.
				sections.put(line.substring(1, line.length() - 1), current);
			} else if (line.contains("=")) {
				// The split is at the first '=' with no trimming: "a=b=c" gives key a and value
				// b=c, and "a = b" gives key "a " and value " b". A repeated key keeps its last
				// value, and a key line before any header throws NullPointerException because
				// current is still null.
				current.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
			}
		}
		return sections;
	}

	public static TransportProtocolCategory protocol(String type) {
		TransportProtocolCategory protocol = new TransportProtocolCategory();
		protocol.setType(type);
		return protocol;
	}

	/** An adapter of the given kind and transport type with every value the output needs, and three logs. */
	public static AdapterProp adapter(String eName, String alias, String type, String transportType) {
		AdapterProp adapter = new AdapterProp();
		adapter.setName(alias + "Service");
		adapter.setAliasName(alias);
		adapter.setBusinessEName(eName);
		adapter.setBusinessCName("Business " + eName);
		adapter.setHost("www." + eName + ".example");
		adapter.setIpAddress("127.0.0.1");
		adapter.setPort("7001");
		adapter.setType(type);
		adapter.setMode("0");
		adapter.setUseRegistryCenter("0");
		adapter.setXmlRegistryNodes("0");
		adapter.setTransformDefinedUri("/repository/xsl");
		adapter.setBoDefinedUri("/repository/bo-def");
		adapter.setBoUri("/repository/bo-lib");
		adapter.setMessageFactoryLocation("/config/factory.xml");
		adapter.setBfrbLocation("/config/bfrb.xml");
		adapter.setPasswordKey("1111111111111111");
		adapter.setDefaultMessageRoutingID("0");
		adapter.setInstallGlobalStopwatch("1");
		adapter.setGlobalStopwatchBaseHour("0");
		adapter.setGlobalStopwatchReportInterval("24");
		adapter.setInstalledDatePolicyClass("RealtimeDatePolicy");
		adapter.setUseExternalLibraryForTimestamps("1");
		adapter.setRunJAVAFinalizersOnExit("0");
		// transportType only becomes the protocol's type. No transport or connector is set here;
		// that is left to callers such as socketAdapterWithMQ.
		adapter.setProtocol(protocol(transportType));
		adapter.setDebugLog(log("2", "debug"));
		adapter.getDebugLog().setDebugLevel("5");
		adapter.setErrorLog(log("1", "error"));
		adapter.setTraceLog(log("3", "trace"));
		adapter.getTraceLog().setTraceActive("1");
		adapter.getTraceLog().setUseFilenameTimestamp("0");
		return adapter;
	}

	/** A socket adapter (kind '06') with an MQ transport, as the example saves it. */
	public static AdapterProp socketAdapterWithMQ(String eName, String alias) {
		// The protocol type is fixed at "1", the same code proxy() uses with its MQ transport.
		AdapterProp adapter = adapter(eName, alias, "06", "1");
		adapter.setTransport(mq());
		SocketConnectorProp connector = new SocketConnectorProp();
		connector.setUseCharacterHeader("1");
		connector.setMessageLengthSize("4");
		connector.setCloseConnection("0");
		connector.setTimeout("200");
		connector.setHostName("localhost");
		connector.setPortNum("1234");
		connector.setWithDelimiter("0");
		adapter.setConnector(connector);
		return adapter;
	}

	public static MQProp mq() {
		MQProp mq = new MQProp();
		mq.setQUseJNDI("0");
		mq.setQEnableTracing("1");
		mq.setQMgr("QM1");
		mq.setQMgrHost("localhost");
		mq.setQMgrPort("1414");
		mq.setQMgrTransportType("0");
		mq.setQMgrChannelName("CHANNEL1");
		mq.setQCCSID("1386");
		mq.setQReceiveQName("UA.RCV.Q");
		mq.setQSendQName("UA.RSP.Q");
		mq.setQErrorQName("UA.ERR.Q");
		mq.setQListenerUseDefaultSndQueue("0");
		mq.setQTransact("1");
		mq.setQListenerMaxRetries("2");
		mq.setQListenerCount("20");
		mq.setQShutdownName("/bin/shutdown.ua");
		mq.setQKey("soaMQ,Y,N,soaMQ");
		mq.setTargetClient("1");
		mq.setExpiry("60");
		return mq;
	}

	/**
	 * The extension is always "log", for the trace log too, where the example's helper uses "trc".
	 */
	public static LogProp log(String type, String filename) {
		LogProp log = new LogProp();
		log.setType(type);
		log.setVersion("2");
		log.setDirectory("logs");
		log.setFilename(filename);
		log.setFilenameExtension("log");
		log.setKeepOpen("1");
		log.setFlush("0");
		log.setEchoSystemout("0");
		log.setSwitchingPolicy("1");
		log.setSwitchSize("200");
		log.setRetentionPolicy("1");
		log.setRetentionDay("7");
		return log;
	}

	/** A service proxy with debug and error logs, initialized MQ transport (code '1') and two session pools. */
	public static ServiceProxyProp proxy(String eName, String name) {
		ServiceProxyProp proxy = new ServiceProxyProp();
		proxy.setName(name);
		proxy.setHost("proxyhost");
		proxy.setBusinessEName(eName);
		proxy.setBusinessCName("Business " + eName);
		proxy.setConfigurationFile("/config/factory.xml");
		proxy.setPreInitialize("1");
		proxy.setUseRegistryCenter("0");
		proxy.setProtocol(protocol("1"));
		proxy.setDebugLog(log("2", "debug"));
		// The proxy gets debugLevel 3 and no trace log, where adapter() uses 5 and adds a trace
		// log.
		proxy.getDebugLog().setDebugLevel("3");
		proxy.setErrorLog(log("1", "error"));
		ProxyMQProp mq = new ProxyMQProp();
		mq.setQUseJNDI("0");
		mq.setQEnableTracing("1");
		mq.setQMgr("PQM");
		mq.setQMgrHost("localhost");
		mq.setQMgrPort("1414");
		mq.setQMgrTransportType("1");
		mq.setQTransact("0");
		mq.setQUseConnectionPooling("1");
		mq.setQUseSessionPooling("1");
		// Each pool is stored under its own name, so the map keys and the pools' name fields
		// agree.
		mq.getQSessionPools().put("poolA", pool("poolA"));
		mq.getQSessionPools().put("poolB", pool("poolB"));
		proxy.setTransport(mq);
		return proxy;
	}

	public static QSessionPoolProp pool(String name) {
		QSessionPoolProp pool = new QSessionPoolProp();
		pool.setName(name);
		// Queue names derive from the pool name: pool("poolA") gets the send, receive and error
		// names poolA.SND, poolA.RCV and poolA.ERR.
		pool.setQSendQName(name + ".SND");
		pool.setQReceiveQName(name + ".RCV");
		pool.setQErrorQName(name + ".ERR");
		pool.setTargetClient("1");
		pool.setQTimeout("60");
		pool.setQUseCorrelId("1");
		pool.setQUseMessageId("0");
		pool.setQSessions("2");
		return pool;
	}
}
