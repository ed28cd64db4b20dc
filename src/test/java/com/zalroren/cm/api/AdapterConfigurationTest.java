/*
 * Saves adapters through AdapterAppHome, reads the configuration for "business/alias" back from
 * CMConfigurationHome, and uses sections to parse it into a map of section name to key/value map.
 * The tests check that map against expected values. Parameterized cases cover each connector kind
 * in connectorKinds and three transport layouts. Other tests cover the host and port taken from
 * connector URLs, mode 1, the registry-center flag, and how stored codes become display values.
 * resetDatabase runs before each test.
 */
package com.zalroren.cm.api;

import static com.zalroren.cm.CMTestSupport.adapter;
import static com.zalroren.cm.CMTestSupport.count;
import static com.zalroren.cm.CMTestSupport.mq;
import static com.zalroren.cm.CMTestSupport.sections;
import static com.zalroren.cm.CMTestSupport.socketAdapterWithMQ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import com.zalroren.cm.CMTestSupport;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.CORBAConnectorProp;
import com.zalroren.cm.base.ConnectorProp;
import com.zalroren.cm.base.DB2ConnectorProp;
import com.zalroren.cm.base.EJBConnectorProp;
import com.zalroren.cm.base.ExcelConnectorProp;
import com.zalroren.cm.base.FtpConnectorProp;
import com.zalroren.cm.base.HttpConnectorProp;
import com.zalroren.cm.base.JdbcConnectorProp;
import com.zalroren.cm.base.JmsConnectorProp;
import com.zalroren.cm.base.LdapConnectorProp;
import com.zalroren.cm.base.MailConnectorProp;
import com.zalroren.cm.base.OracleConnectorProp;
import com.zalroren.cm.base.RMIConnectorProp;
import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.base.SQLServerConnectorProp;
import com.zalroren.cm.base.SocketConnectorProp;
import com.zalroren.cm.base.SocketProp;
import com.zalroren.cm.base.TelnetConnectorProp;
import com.zalroren.cm.base.TongConnectorProp;
import com.zalroren.cm.base.TransportProp;
import com.zalroren.cm.base.TuxedoConnectorProp;
import com.zalroren.cm.base.WebConnectorProp;
import com.zalroren.cm.base.WebServiceConnectorProp;
import com.zalroren.cm.base.XMLConnectorProp;
import com.zalroren.cm.core.AdapterAppHome;
import com.zalroren.cm.core.RegistryCenterHome;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Adapters of every connector kind and transport saved, read back and written as configuration.
 */
class AdapterConfigurationTest {

	@BeforeEach
	void database() throws Exception {
		CMTestSupport.resetDatabase();
	}

	/**
	 * Fails the test if the save returns "-1", which saveAdapterInfo gives when nothing was
	 * stored. It then reads the configuration under the same business name and alias that the
	 * adapter's own getters return.
	 */
	private static Map<String, Map<String, String>> configurationOf(AdapterProp adapter) throws Exception {
		assertNotEquals("-1", AdapterAppHome.getOnly().saveAdapterInfo(adapter));
		return sections(CMConfigurationHome.getOnly().getUAConfiguration(adapter.getBusinessEName() + "/" + adapter.getAliasName()));
	}

	/** Sets every String property that the class itself declares to its own name. */
	private static ConnectorProp filled(Class<? extends ConnectorProp> type) throws Exception {
		// Needs a no-argument constructor, and each connector class in connectorKinds is built
		// this way.
		ConnectorProp prop = type.getDeclaredConstructor().newInstance();
		// Only methods declared on the class itself are used, so inherited setters keep their
		// defaults. Each one-argument setX receives x with its first letter lowered: setHostName
		// gets "hostName" and setTimeOut gets "timeOut". That is where most expected values in
		// connectorKinds come from.
		for (Method m : type.getDeclaredMethods()) {
			if (m.getName().startsWith("set") && m.getParameterCount() == 1) {
				m.invoke(prop, Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4));
			}
		}
		// These three classes take host and port from their URL, so the name-valued URL set by the
		// loop is replaced with a parseable one. The SQL Server URL, for instance, yields host
		// dbhost and port 1433 in the URL test below.
		if (prop instanceof DB2ConnectorProp db2) {
			db2.setDriverClass("COM.ibm.db2.jdbc.net.DB2Driver");
			db2.setUrl("jdbc:db2:myhost:6789/SAMPLE");
		} else if (prop instanceof SQLServerConnectorProp sqlServer) {
			sqlServer.setUrl("jdbc:microsoft:sqlserver://dbhost:1433;DatabaseName=cm");
		} else if (prop instanceof LdapConnectorProp ldap) {
			ldap.setUrl("ldap://dirhost:389");
		}
		return prop;
	}

	/**
	 * Each row gives the adapter type code, the connector class, the table its row goes into, the
	 * configuration section it writes, one key in that section and the value expected there. A
	 * null table marks kinds whose section must exist but stay empty.
	 */
	static Stream<Arguments> connectorKinds() {
		return Stream.of(
				arguments("01", DB2ConnectorProp.class, "DB2_CONNECTOR", "MyDB2", "DB.URL", "jdbc:db2:myhost:6789/SAMPLE"),
				arguments("02", OracleConnectorProp.class, "ORACLE_CONNECTOR", "MyOracle", "DB.DatabaseName", "databaseName"),
				arguments("03", SQLServerConnectorProp.class, "SQLSERVER_CONNECTOR", "MySQLServer", "DB.UserId", "userId"),
				arguments("04", WebConnectorProp.class, "WEB_CONNECTOR", "MyWeb", "Period", "periodTime"),
				arguments("05", TuxedoConnectorProp.class, "TUXEDO_CONNECTOR", "MyTuxedo", "AppAddress", "//appAddress:port"),
				arguments("06", SocketConnectorProp.class, "SOCKET_CONNECTOR", "Server Connection", "HostName", "hostName"),
				arguments("07", HttpConnectorProp.class, "HTTP_CONNECTOR", "MyHttp", "ProxyHost", "proxyHost"),
				arguments("08", LdapConnectorProp.class, "LDAP_CONNECTOR", "MyLDAP", "Adapter.MANAGER_DN", "dn"),
				arguments("09", FtpConnectorProp.class, "FTP_CONNECTOR", "Server Connection", "User", "userId"),
				arguments("10", JmsConnectorProp.class, "JMS_CONNECTOR", "JMS Connection", "ConnectionFactory", "connectionFactory"),
				arguments("11", EJBConnectorProp.class, "EJB_CONNECTOR", "EJB Container", "ContextFactory", "contextFactory"),
				arguments("12", CORBAConnectorProp.class, "CORBA_CONNECTOR", "CORBA", "URL", "url"),
				arguments("13", RMIConnectorProp.class, "RMI_CONNECTOR", "RMI", "URL", "url"),
				arguments("14", TelnetConnectorProp.class, "TELNET_CONNECTOR", "Server Connection", "Timeout", "timeOut"),
				arguments("15", TongConnectorProp.class, "TONG_CONNECTOR", "Server Connection", "TongFilesDir", "filePath"),
				arguments("16", WebServiceConnectorProp.class, null, "MyWebservice", null, null),
				arguments("17", XMLConnectorProp.class, null, "Xml Connection", null, null),
				arguments("18", ExcelConnectorProp.class, null, "MyExcel", null, null),
				arguments("19", JdbcConnectorProp.class, null, "Jdbc Connection", null, null),
				arguments("20", MailConnectorProp.class, null, "Mail Connection", null, null));
	}

	/**
	 * Test names show the section, so several cases share the name "Server Connection".
	 */
	@ParameterizedTest(name = "{3}")
	@MethodSource("connectorKinds")
	void everyConnectorKindIsStoredReadBackAndWrittenAsItsSection(String type, Class<? extends ConnectorProp> propClass,
			String table, String section, String key, String expected) throws Exception {
		AdapterProp adapter = adapter("vendor", "node", type, "1");
		// Every kind uses the same MQ transport, so only the connector differs between cases.
		adapter.setTransport(mq());
		ConnectorProp connector = filled(propClass);
		adapter.setConnector(connector);

		Map<String, Map<String, String>> config = configurationOf(adapter);

		// The section must be present even for kinds with no table, and its name is the failure
		// message.
		assertTrue(config.containsKey(section), section);
		// Kinds 16 to 20 stop here, with no row count and no read-back comparison.
		if (table == null) {
			assertTrue(config.get(section).isEmpty());
			return;
		}
		// Exactly one row in the connector's table must carry the id that the save put on this
		// adapter object.
		assertEquals(1, count(table, "ADAPTER_ID='" + adapter.getAdapterId() + "'"));
		// The single key checks how a stored field maps to a configuration key: for kind 01,
		// DB.URL must carry the URL that filled put on the DB2 connector.
		assertEquals(expected, config.get(section).get(key));
		// Round trip: every declared getter on the read-back connector must return what it
		// returned on the saved one, with the getter name as the failure message. getIpAddress and
		// getPort are skipped because they come from the URL rather than from filled, and the next
		// test checks them.
		ConnectorProp stored = AdapterAppHome.getOnly().getAdapterInfoDetail(adapter.getAdapterId()).getConnector();
		for (Method m : propClass.getDeclaredMethods()) {
			if (m.getName().startsWith("get") && !m.getName().equals("getIpAddress") && !m.getName().equals("getPort")) {
				assertEquals(m.invoke(connector), m.invoke(stored), m.getName());
			}
		}
	}

	@Test
	void db2SqlServerAndLdapConnectorsTakeHostAndPortFromTheirUrl() throws Exception {
		String[][] expected = { { "01", "myhost", "6789", "jdbc:db2:myhost:6789/SAMPLE" },
				{ "01", "myhost", "50000", "jdbc:db2://myhost:50000/SAMPLE" },
				{ "03", "dbhost", "1433", "jdbc:microsoft:sqlserver://dbhost:1433;DatabaseName=cm" },
				{ "03", "dbhost", "14330", "jdbc:microsoft:sqlserver://dbhost:14330" },
				{ "03", "dbhost", "", "jdbc:microsoft:sqlserver://dbhost;DatabaseName=cm" },
				{ "08", "dirhost", "389", "ldap://dirhost:389" }, { "08", "dirhost", "", "ldaps://dirhost" } };
		// Parallel to expected: classes[i] is the connector class for row i.
		Class<?>[] classes = { DB2ConnectorProp.class, DB2ConnectorProp.class, SQLServerConnectorProp.class,
				SQLServerConnectorProp.class, SQLServerConnectorProp.class, LdapConnectorProp.class, LdapConnectorProp.class };
		for (int i = 0; i < classes.length; i++) {
			// The alias differs on each pass, so each pass saves its own adapter.
			AdapterProp adapter = adapter("vendor", "node" + i, expected[i][0], "1");
			adapter.setTransport(mq());
			adapter.setConnector(filled((Class<? extends ConnectorProp>) classes[i]));
			// Called after filled, so this URL replaces the one filled chose and is the one saved.
			classes[i].getMethod("setUrl", String.class).invoke(adapter.getConnector(), expected[i][3]);
			String id = AdapterAppHome.getOnly().saveAdapterInfo(adapter);

			// Host and port are checked on the connector read back from the database, not on the
			// object held in memory.
			ConnectorProp stored = AdapterAppHome.getOnly().getAdapterInfoDetail(id).getConnector();
			assertEquals(expected[i][1], classes[i].getMethod("getIpAddress").invoke(stored));
			assertEquals(expected[i][2], classes[i].getMethod("getPort").invoke(stored));
		}
	}

	/**
	 * The values are distinct so each can be traced into the expected sections. Under transport 2,
	 * ports 9001 and 9002 with priorities 5 and 3 become "9001,5,9002,3". Under transport 4 they
	 * become the SynListener and AsynListener sections. "sockKey" appears in Key1 for transport 2
	 * and as MaximumConnectionsThreshold for transport 4.
	 */
	private static SocketProp socketTransport() {
		SocketProp socket = new SocketProp();
		socket.setEnableTracing("1");
		socket.setUsesCharacterHeader("1");
		socket.setCloseConnectionAfterRequest("0");
		socket.setAnnounceClientConnections("1");
		socket.setSynTransactionPort("9001");
		socket.setSynPriority("5");
		socket.setAsynTransactionPort("9002");
		socket.setAsynPriority("3");
		socket.setShutdownName("/bin/shutdown.ua");
		socket.setPkey("sockKey");
		return socket;
	}

	/**
	 * Rows are protocol type code, transport, and the sections and keys to check. An empty
	 * expected value means the key must be absent, not present and empty. For MQ, Expiry must be
	 * missing while qProperties carries the text "Expiry 60000".
	 */
	static Stream<Arguments> transports() {
		return Stream.of(
				arguments("1", mq(), Map.of(
						"UAdapter", Map.of("TransportInUse", "MQ", "qMgr", "QM1", "Expiry", "", "qProperties", "TargetClient 1 Expiry 60000 "),
						"MQ Trace Log", Map.of("Filename", "trace"))),
				arguments("2", socketTransport(), Map.of(
						"UAdapter", Map.of("TransportInUse", "SOCKET", "BusinessTransactions", "9001,5,9002,3",
								"Key1", "sockKey,N,/config/factory.xml,/config/bfrb.xml"),
						"Server Port Trace Log", Map.of("Filename", "trace"))),
				arguments("4", socketTransport(), Map.of(
						"UAdapter", Map.of("ShutdownName", "/bin/shutdown.ua"),
						"Socket Listeners", Map.of("MaximumConnectionsThreshold", "sockKey", "SocketListener_1", "SynListener"),
						"SynListener", Map.of("BusinessTransactions", "9001", "ListenerPriority", "5"),
						"AsynListener", Map.of("BusinessTransactions", "9002", "ListenerPriority", "3"),
						"Server Connection", Map.of("MessageFormat", "BYTESSTRM", "HostName", "localhost"),
						"Server Trace Log", Map.of("Filename", "trace"))));
	}

	@ParameterizedTest(name = "transport {0}")
	@MethodSource("transports")
	void everyTransportWritesItsSections(String transportType, TransportProp transport, Map<String, Map<String, String>> expected)
			throws Exception {
		// Starts from the socket-connector adapter and swaps in the protocol and transport under
		// test, so only the transport differs from the default adapter.
		AdapterProp adapter = socketAdapterWithMQ("vendor", "node");
		adapter.setProtocol(CMTestSupport.protocol(transportType));
		adapter.setTransport(transport);

		Map<String, Map<String, String>> config = configurationOf(adapter);

		// Only the listed keys are checked, and other keys in those sections may hold anything. If
		// a listed section is missing, config.get returns null and the check ends in a
		// NullPointerException.
		expected.forEach((section, values) -> values.forEach((key, value) -> {
			if (value.isEmpty()) {
				assertFalse(config.get(section).containsKey(key), key);
			} else {
				assertEquals(value, config.get(section).get(key), section + " " + key);
			}
		}));
		// The file transport's reduced layout has no environment and no processor sections.
		assertEquals(!"4".equals(transportType), config.containsKey("Adapter Environment"));
		assertEquals(!"4".equals(transportType), config.containsKey("UAdapter Processor Classes"));
	}

	@Test
	void modeOneAddsTheDataSourceAndBusinessObjectKeys() throws Exception {
		AdapterProp adapter = socketAdapterWithMQ("vendor", "node");
		// Mode "1" adds DataSourceName and the business-object keys to Adapter Environment, and
		// Class1 ends in DispatchPolicy1 where the default adapter gives DispatchPolicy0.
		adapter.setMode("1");

		Map<String, Map<String, String>> config = configurationOf(adapter);

		Map<String, String> environment = config.get("Adapter Environment");
		assertEquals("Server Connection", environment.get("DataSourceName"));
		// Present but empty: a missing key would read as null and fail this check.
		assertEquals("", environment.get("BussinessObjectDefinedClass"));
		assertEquals("/repository/bo-def", environment.get("BussinessObjectDefinedURI"));
		assertEquals("/repository/bo-lib", environment.get("BussinessObjectURI"));
		assertEquals("MQ,DispatchPolicy1", config.get("UAdapter Application Classes").get("Class1"));
		// A second adapter under another alias, with mode left at its default, has no
		// DataSourceName key.
		assertFalse(configurationOf(socketAdapterWithMQ("vendor", "modeZero")).get("Adapter Environment").containsKey("DataSourceName"));
	}

	@Test
	void registryCenterFlagAddsTheDatabaseConnectionSection() throws Exception {
		// The registry record is stored first because the adapter carries only a flag, while
		// DB.URL in the output matches the URL of this stored record.
		RegistryCenterProp registry = new RegistryCenterProp();
		registry.setUrl("jdbc:derby:registry");
		// Type "4" is expected to give the Derby connector class, and UseConnectionPool "1" to
		// give "Yes".
		registry.setType("4");
		registry.setUseConnectionPool("1");
		RegistryCenterHome.getOnly().addRegistryCenterInfo(registry);
		AdapterProp adapter = socketAdapterWithMQ("vendor", "node");
		adapter.setUseRegistryCenter("1");

		Map<String, Map<String, String>> config = configurationOf(adapter);

		Map<String, String> database = config.get("Database Connection");
		assertEquals("jdbc:derby:registry", database.get("DB.URL"));
		assertEquals("com.zalroren.dataaccess.derby.DerbyConnector", database.get("ConnectorImpl"));
		assertEquals("Yes", database.get("DB.UseConnectionPooling"));
		// A user id never set on the registry record is written as an empty value, not left out.
		assertEquals("", database.get("DB.UserId"));
		// With the flag on, Key1's fifth field is Y and the file paths are replaced by
		// "vendor/nodeService", the business name and adapter name. Without it the value is
		// "soaMQ,Y,N,soaMQ,N,/config/factory.xml,/config/bfrb.xml".
		assertEquals("soaMQ,Y,N,soaMQ,Y,vendor/nodeService", config.get("UAdapter").get("Key1"));
		// Without the flag the section is left out altogether.
		assertFalse(configurationOf(socketAdapterWithMQ("vendor", "noRegistry")).containsKey("Database Connection"));
	}

	@Test
	void storedCodesAreWrittenAsTheirDisplayValues() throws Exception {
		AdapterProp adapter = socketAdapterWithMQ("vendor", "codes");
		// All three error-log codes are "0": switching "0" becomes Periodic, retention "0" becomes
		// Counted, and keep-open "0" drops the KeepOpen key. The debug log keeps the values
		// socketAdapterWithMQ gives it.
		adapter.getErrorLog().setSwitchingPolicy("0");
		adapter.getErrorLog().setRetentionPolicy("0");
		adapter.getErrorLog().setKeepOpen("0");
		adapter.setXmlRegistryNodes("7");
		adapter.setDefaultMessageRoutingID("ROUTE");

		Map<String, Map<String, String>> config = configurationOf(adapter);

		Map<String, String> debug = config.get("Debugging Log");
		// Asserted as one list, so a single failure shows all six values.
		assertEquals(List.of("Size", "200000", "Aged", "7", "Yes", "No"), List.of(debug.get("SwitchingPolicy"),
				debug.get("SwitchSize"), debug.get("RetentionPolicy"), debug.get("RetentionDays"), debug.get("KeepOpen"), debug.get("Flush")));
		Map<String, String> error = config.get("Error Log");
		assertEquals(List.of("Periodic", "200", "Counted", "7"), List.of(error.get("SwitchingPolicy"), error.get("SwitchPeriod"),
				error.get("RetentionPolicy"), error.get("RetentionCounts")));
		assertFalse(error.containsKey("KeepOpen"));
		assertEquals("7", config.get("UAdapter").get("XMLregistryNodes"));
		assertEquals("ROUTE", config.get("System Functions").get("DefaultMessageRoutingID"));
		assertEquals("Yes", config.get("System Initialization Options").get("InstallGlobalStopwatch"));

		// With XmlRegistryNodes and DefaultMessageRoutingID unset, SoaDispatch and ADPT are
		// written in their place.
		Map<String, Map<String, String>> zero = configurationOf(socketAdapterWithMQ("vendor", "zero"));
		assertEquals("SoaDispatch", zero.get("UAdapter").get("XMLregistryNodes"));
		assertEquals("ADPT", zero.get("System Functions").get("DefaultMessageRoutingID"));
		assertEquals("No", zero.get("System Functions").get("RunJAVAFinalizersOnExit"));
		assertTrue(zero.get("UAdapter").get("Key1").contains(",N,"));
	}
}
