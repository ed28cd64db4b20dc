/*
 * Saves the default socket adapter with MQ transport and checks the whole configuration that
 * CMConfigurationHome.getUAConfiguration gives for "business/alias". It then checks the null
 * result for URIs that match nothing and the exception for a URI without a slash.
 */
package com.zalroren.cm.api;

import static com.zalroren.cm.CMTestSupport.sections;
import static com.zalroren.cm.CMTestSupport.socketAdapterWithMQ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalroren.cm.CMTestSupport;
import com.zalroren.cm.core.AdapterAppHome;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CMConfigurationHomeTest {

	@BeforeEach
	void database() throws Exception {
		CMTestSupport.resetDatabase();
	}

	@Test
	void savedSocketAdapterWithMQTransportGivesItsWholeConfiguration() throws Exception {
		String id = AdapterAppHome.getOnly().saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));
		// saveAdapterInfo reports a failed save as "-1", not with an exception.
		assertNotEquals("-1", id);

		// The URI is the business name "vendor" and the alias "node" joined by a slash.
		Map<String, Map<String, String>> config = sections(CMConfigurationHome.getOnly().getUAConfiguration("vendor/node"));

		// Comparing with List.copyOf fixes the order, so exactly these ten sections must be
		// written, in this order.
		assertEquals(List.of("Adapter Environment", "UAdapter Application Classes", "Debugging Log", "Error Log",
				"System Initialization Options", "UAdapter", "UAdapter Processor Classes", "MQ Trace Log",
				"System Functions", "Server Connection"), List.copyOf(config.keySet()));
		assertEquals("nodeService", config.get("Adapter Environment").get("Name"));
		assertEquals("Socket", config.get("Adapter Environment").get("Category"));
		assertEquals("MQ,DispatchPolicy0", config.get("UAdapter Application Classes").get("Class1"));
		assertEquals("MQ", config.get("UAdapter").get("TransportInUse"));
		assertEquals("QM1", config.get("UAdapter").get("qMgr"));
		assertEquals("TargetClient 1 Expiry 60000 ", config.get("UAdapter").get("qProperties"));
		// Key1 holds comma-separated fields. Without the registry-center flag the fifth field is N
		// and the last two are the factory and bfrb file paths.
		assertEquals("soaMQ,Y,N,soaMQ,N,/config/factory.xml,/config/bfrb.xml", config.get("UAdapter").get("Key1"));
		assertEquals("localhost", config.get("Server Connection").get("HostName"));
		// These values come from rows stored by the save, so they check the database round trip as
		// well as the layout.
		assertEquals("1234", config.get("Server Connection").get("PortNumber"));
		assertEquals("Yes", config.get("Server Connection").get("usesCharacterHeader"));
		assertEquals("5", config.get("Debugging Log").get("DebugLevel"));
		assertEquals("debug", config.get("Debugging Log").get("Filename"));
		assertEquals("error", config.get("Error Log").get("Filename"));
		assertEquals("trace", config.get("MQ Trace Log").get("Filename"));
		assertEquals("Yes", config.get("MQ Trace Log").get("TraceActive"));
		assertEquals("Processor1", config.get("UAdapter Processor Classes").get("Class1"));
		assertEquals("Processor2", config.get("UAdapter Processor Classes").get("Class2"));
	}

	@Test
	void uriMatchingNoAdapterGivesNullAndUriWithoutSlashThrows() throws Exception {
		AdapterAppHome.getOnly().saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));

		// A URI whose business name or alias matches nothing gives null, not an empty
		// configuration.
		assertNull(CMConfigurationHome.getOnly().getUAConfiguration("vendor/other"));
		assertNull(CMConfigurationHome.getOnly().getUAConfiguration("other/node"));
		// With no slash the URI cannot be split into business name and alias, and the call throws.
		assertThrows(Exception.class, () -> CMConfigurationHome.getOnly().getUAConfiguration("vendor"));
	}
}
