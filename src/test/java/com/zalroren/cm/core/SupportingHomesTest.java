/*
 * Tests the homes around the proxy: log settings keyed by adapter and log type, the single
 * registry center row, and adapter MQ and socket transports. It also covers connector and
 * transport-protocol rows stored through a class named at call time, and read-only system lookups.
 * Each test starts from a reset database, and failures are checked as
 * ApplicationProcessingException. One test ties the registry center's type code to the
 * ConnectorImpl value that the configuration home writes for a proxy that uses the registry.
 */
package com.zalroren.cm.core;

import static com.zalroren.cm.CMTestSupport.count;
import static com.zalroren.cm.CMTestSupport.log;
import static com.zalroren.cm.CMTestSupport.mq;
import static com.zalroren.cm.CMTestSupport.proxy;
import static com.zalroren.cm.CMTestSupport.sections;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalroren.base.exceptions.ApplicationProcessingException;
import com.zalroren.cm.CMTestSupport;
import com.zalroren.cm.api.CMConfigurationHome;
import com.zalroren.cm.base.CORBAConnectorProp;
import com.zalroren.cm.base.LogProp;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.base.SocketProp;

import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Log settings, registry center, adapter transports, connector rows and system lookups.
 */
class SupportingHomesTest {

	@BeforeEach
	void database() throws Exception {
		// The reset lets every test reuse adapter ids such as a1 without rows left over from
		// another test.
		CMTestSupport.resetDatabase();
	}

	/**
	 * Wraps the support log helper and sets the adapter id, the key that log rows are stored and
	 * read under.
	 */
	private static LogProp logOf(String adapterId, String type, String filename) {
		LogProp log = log(type, filename);
		log.setAdapterId(adapterId);
		return log;
	}

	@Test
	void logSettingsAreAddedReadByTypeUpdatedAndDeleted() throws Exception {
		LogConfigurationHome logs = LogConfigurationHome.getOnly();
		// Types 1, 2 and 3 are added for a1. The table read back is keyed by type, so key '1'
		// holds the error log.
		logs.addLogConfiguration(logOf("a1", "1", "error"));
		logs.addLogConfiguration(logOf("a1", "2", "debug"));
		LogProp trace = logOf("a1", "3", "trace");
		logs.addLogConfiguration(trace);
		// Changing the directory after the add shows that update rewrites the row found by adapter
		// and type.
		trace.setDirectory("traces");
		logs.updateLogConfiguration(trace);

		Hashtable stored = logs.getLogConfiguration("a1");
		assertEquals("error", ((LogProp) stored.get("1")).getFilename());
		assertEquals("debug", ((LogProp) stored.get("2")).getFilename());
		assertEquals("traces", ((LogProp) stored.get("3")).getDirectory());

		// Deleting type 2 leaves keys 1 and 3, and an unknown adapter gives an empty table, not
		// null.
		logs.deleteLogConfiguration("a1", "2");
		assertEquals(List.of("1", "3"), logs.getLogConfiguration("a1").keySet().stream().sorted().toList());
		assertEquals(0, logs.getLogConfiguration("unknown").size());
	}

	@Test
	void logOfAnUnknownTypeFailsTheReadAndASecondLogOfOneTypeFailsTheAdd() throws Exception {
		// Type 4 is stored, but reading a1's logs then throws, and a second type-4 log for a1
		// fails as a duplicate.
		LogConfigurationHome.getOnly().addLogConfiguration(logOf("a1", "4", "other"));

		assertThrows(ApplicationProcessingException.class, () -> LogConfigurationHome.getOnly().getLogConfiguration("a1"));
		assertThrows(ApplicationProcessingException.class,
				() -> LogConfigurationHome.getOnly().addLogConfiguration(logOf("a1", "4", "again")));
	}

	@Test
	void registryCenterIsAddedReadReplacedAndDeleted() throws Exception {
		// The registry center is a single row: update replaces it and the count stays 1, and the
		// delete called with 'any' clears it, so the read then gives an object with a null url.
		RegistryCenterHome registry = RegistryCenterHome.getOnly();
		RegistryCenterProp prop = new RegistryCenterProp();
		prop.setUrl("jdbc:derby:first");
		prop.setUserId("cm");
		registry.addRegistryCenterInfo(prop);
		assertEquals("cm", registry.getRegistryCenterInfo().getUserId());

		prop.setUrl("jdbc:derby:second");
		registry.updateRegistryCenterInfo(prop);
		assertEquals("jdbc:derby:second", registry.getRegistryCenterInfo().getUrl());
		assertEquals(1, count("REGISTRY_CENTER_INFO", "1=1"));

		registry.deleteRegistryCenterInfo("any");
		assertNull(registry.getRegistryCenterInfo().getUrl());
	}

	@Test
	void registryDatabaseTypeCodeIsWrittenAsItsConnectorClass() throws Exception {
		ServiceProxyProp proxy = proxy("vendor", "quote");
		// A proxy using the registry center ('1') makes getProxyConfiguration write a Database
		// Connection section.
		proxy.setUseRegistryCenter("1");
		ServiceProxyHome.getOnly().saveServiceProxy(proxy);
		RegistryCenterProp registry = new RegistryCenterProp();
		RegistryCenterHome.getOnly().addRegistryCenterInfo(registry);
		// Each type code maps to a connector class name: 0 and 4 share the Derby class, and an
		// unknown code such as 9 gives an empty string.
		String[][] codes = { { "0", "com.zalroren.dataaccess.derby.DerbyConnector" },
				{ "1", "com.zalroren.dataaccess.oracle.OracleDataConnector" },
				{ "2", "com.zalroren.dataaccess.sqlserver.SQLServerConnector" },
				{ "3", "com.zalroren.dataaccess.mysql.MySQLConnector" },
				{ "4", "com.zalroren.dataaccess.derby.DerbyConnector" }, { "9", "" } };

		for (String[] code : codes) {
			registry.setType(code[0]);
			RegistryCenterHome.getOnly().updateRegistryCenterInfo(registry);
			// sections splits the configuration text by section; the code is passed as the
			// assertion message, so a failure names the code.
			assertEquals(code[1], sections(CMConfigurationHome.getOnly().getProxyConfiguration("vendor/quote"))
					.get("Database Connection").get("ConnectorImpl"), code[0]);
		}
	}

	@Test
	void adapterTransportsAreAddedReadUpdatedAndDeletedThroughTransportHome() throws Exception {
		// The first argument '1' picks adapter categories. Type '1' is MQ, kept in
		// MQ_CONFIGURATION, and type '2' is socket, kept in SOCKET_CONFIGURATION.
		TransportHome transports = TransportHome.getOnly();
		MQProp mq = mq();
		mq.setId("a1");
		SocketProp socket = new SocketProp();
		socket.setId("a2");
		socket.setShutdownName("/bin/stop");
		transports.addTransportInfo("1", "1", mq);
		transports.addTransportInfo("1", "2", socket);

		mq.setQMgr("QM9");
		transports.updateTransportInfo("1", "1", mq);
		socket.setShutdownName("/bin/halt");
		transports.updateTransportInfo("1", "2", socket);
		assertEquals("QM9", ((MQProp) transports.getTransportInfo("1", "1", "a1")).getQMgr());
		assertEquals("/bin/halt", ((SocketProp) transports.getTransportInfo("1", "2", "a2")).getShutdownName());

		transports.deleteTransportInfo("1", "1", "a1");
		transports.deleteTransportInfo("1", "2", "a2");
		// Both tables are empty after the two deletes.
		assertEquals(0, count("MQ_CONFIGURATION", "1=1") + count("SOCKET_CONFIGURATION", "1=1"));
		// No transport kind '7': its category names no class, and the read gives nothing.
		assertNull(transports.getTransportInfo("1", "7", "a1"));
	}

	@Test
	void transportProtocolHomeStoresThroughTheNamedClassAndReadsAdapterCategories() throws Exception {
		// AddTransportProtocol stores through the class named by its second argument. Both the
		// unloadable class and a repeat for adapter a3 throw, and exactly one row remains.
		SocketProp socket = new SocketProp();
		socket.setId("a3");
		socket.setPkey("key");
		TransportProtocolHome.getOnly().AddTransportProtocol(socket, "com.zalroren.cm.dataaccess.SocketTransportDataConnector");
		assertThrows(ApplicationProcessingException.class, () -> TransportProtocolHome.getOnly().AddTransportProtocol(socket,
				"com.zalroren.cm.dataaccess.NoSuchDataConnector"));
		// A second row for the same adapter fails its insert.
		assertThrows(ApplicationProcessingException.class, () -> TransportProtocolHome.getOnly().AddTransportProtocol(socket,
				"com.zalroren.cm.dataaccess.SocketTransportDataConnector"));

		assertEquals(1, count("SOCKET_CONFIGURATION", "ADAPTER_ID='a3' AND PKEY='key'"));
		// Category '2' gives the socket configuration class, and an unknown type '7' gives an
		// object with a null implementing class.
		assertEquals("com.zalroren.cm.output.SOASocketConfiguration",
				TransportProtocolHome.getOnly().selectTransportProtocolCategoryByType("2").getConfigurationClass());
		assertNull(TransportProtocolHome.getOnly().selectTransportProtocolCategoryByType("7").getImplClass());
	}

	@Test
	void connectorRowIsStoredThroughTheNamedClassAndAnUnloadableClassOrASecondRowFails() throws Exception {
		// Connectors follow the same pattern: a repeat for a1 fails, and a2 with an unloadable
		// class stores nothing.
		CORBAConnectorProp corba = new CORBAConnectorProp();
		corba.setAdapterId("a1");
		corba.setUrl("corbaloc::host:900/Name");

		ConnectorHome.getOnly().AddConnector(corba, "com.zalroren.cm.dataaccess.CORBADataConnector");
		assertThrows(ApplicationProcessingException.class,
				() -> ConnectorHome.getOnly().AddConnector(corba, "com.zalroren.cm.dataaccess.CORBADataConnector"));
		corba.setAdapterId("a2");
		assertThrows(ApplicationProcessingException.class,
				() -> ConnectorHome.getOnly().AddConnector(corba, "com.zalroren.cm.dataaccess.NoSuchDataConnector"));

		assertEquals(1, count("CORBA_CONNECTOR", "ADAPTER_ID='a1' AND URL='corbaloc::host:900/Name'"));
		assertEquals(0, count("CORBA_CONNECTOR", "ADAPTER_ID='a2'"));
	}

	@Test
	void systemLookupsReadUsersAndCategories() throws Exception {
		SystemManagerHome system = SystemManagerHome.getOnly();

		// Reads seeded rows: the admin user's password, 20 adapter categories with 06 as a socket
		// connector, and 3, 1 and 0 transport protocol categories for kinds 1, 2 and 3. Unknown
		// ids give null or an object with a null class.
		assertEquals("admin", system.getUserPasswordById("admin"));
		assertNull(system.getUserPasswordById("nobody"));
		assertEquals(20, system.getAdapterCategories().size());
		assertEquals("com.zalroren.cm.dataaccess.SocketDataConnector", system.getAdapterCategories("06").getImplClass());
		assertNull(system.getAdapterCategories("99").getImplClass());
		assertEquals(3, system.getTransportProtocolCategories("1").size());
		assertEquals(1, system.getTransportProtocolCategories("2").size());
		assertEquals(0, system.getTransportProtocolCategories("3").size());
	}
}
