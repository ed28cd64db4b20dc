/*
 * Saves service proxies through ServiceProxyHome and checks the configuration that
 * CMConfigurationHome.getProxyConfiguration builds for "business/name". That configuration has the
 * client section and the two log sections. It has the MQ client and one section per session pool
 * only when the transport is pre-initialized, and Database Connection only when the
 * registry-center flag is set. It also checks the null and exception results for unmatched and
 * slashless URIs.
 */
package com.zalroren.cm.api;

import static com.zalroren.cm.CMTestSupport.proxy;
import static com.zalroren.cm.CMTestSupport.sections;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalroren.cm.CMTestSupport;
import com.zalroren.cm.base.RegistryCenterProp;
import com.zalroren.cm.base.ServiceProxyProp;
import com.zalroren.cm.core.RegistryCenterHome;
import com.zalroren.cm.core.ServiceProxyHome;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProxyConfigurationTest {

	@BeforeEach
	void database() throws Exception {
		CMTestSupport.resetDatabase();
	}

	/**
	 * The proxy is saved before the read because an unsaved URI gives null. The URI uses the
	 * proxy's name, not an alias.
	 */
	private static Map<String, Map<String, String>> configurationOf(ServiceProxyProp proxy) throws Exception {
		ServiceProxyHome.getOnly().saveServiceProxy(proxy);
		return sections(CMConfigurationHome.getOnly().getProxyConfiguration(proxy.getBusinessEName() + "/" + proxy.getName()));
	}

	@Test
	void proxyWithTwoPoolsGivesClientMQClientPoolAndLogSections() throws Exception {
		Map<String, Map<String, String>> config = configurationOf(proxy("vendor", "quote"));

		// Compared as a set, so section order is not checked here. poolA and poolB are section
		// names that come from the proxy's session pools.
		assertEquals(Set.of("SoaClient", "SoaMqClient", "poolA", "poolB", "Debugging Log", "Error Log"), config.keySet());
		assertEquals("vendor/quote", config.get("SoaClient").get("RegisteredServiceName"));
		assertEquals("Yes", config.get("SoaClient").get("InitializeMQTransport"));
		Map<String, String> client = config.get("SoaMqClient");
		assertEquals("PQM", client.get("qMgr"));
		// qMgrChannelName is written empty rather than left out.
		assertEquals("", client.get("qMgrChannelName"));
		// The pools fill SessionPool_1 and SessionPool_2 in an order the test does not fix, hence
		// the set.
		assertEquals(Set.of("poolA", "poolB"), Set.of(client.get("SessionPool_1"), client.get("SessionPool_2")));
		assertEquals("TargetClient 1 Expiry 60000 ", config.get("poolA").get("qProperties"));
		assertEquals("poolB.SND", config.get("poolB").get("qSendQName"));
		assertEquals("Yes", config.get("poolB").get("qUseCorrelID"));
		assertEquals("3", config.get("Debugging Log").get("DebugLevel"));
		assertEquals("error", config.get("Error Log").get("Filename"));
	}

	@Test
	void proxyWithoutInitializedTransportHasNoMQClientSections() throws Exception {
		ServiceProxyProp proxy = proxy("vendor", "quote");
		// preInitialize "0" drops SoaMqClient and every pool section, and InitializeMQTransport
		// becomes No.
		proxy.setPreInitialize("0");

		Map<String, Map<String, String>> config = configurationOf(proxy);

		// Here the order is checked: the client section first, then the debug and error logs.
		assertEquals(List.of("SoaClient", "Debugging Log", "Error Log"), List.copyOf(config.keySet()));
		assertEquals("No", config.get("SoaClient").get("InitializeMQTransport"));
	}

	@Test
	void registryFlagDecidesTheDatabaseConnectionSection() throws Exception {
		RegistryCenterProp registry = new RegistryCenterProp();
		registry.setUrl("jdbc:db2:registry");
		// Type "0" is still expected to give the Derby connector class.
		registry.setType("0");
		RegistryCenterHome.getOnly().addRegistryCenterInfo(registry);
		ServiceProxyProp on = proxy("vendor", "on");
		on.setUseRegistryCenter("1");

		Map<String, String> database = configurationOf(on).get("Database Connection");
		assertEquals("jdbc:db2:registry", database.get("DB.URL"));
		assertEquals("com.zalroren.dataaccess.derby.DerbyConnector", database.get("ConnectorImpl"));
		// A proxy saved with the flag at its default gets no Database Connection section.
		assertFalse(configurationOf(proxy("vendor", "off")).containsKey("Database Connection"));
	}

	@Test
	void uriMatchingNoProxyGivesNullAndUriWithoutSlashThrows() throws Exception {
		ServiceProxyHome.getOnly().saveServiceProxy(proxy("vendor", "quote"));

		assertNull(CMConfigurationHome.getOnly().getProxyConfiguration("vendor/other"));
		assertThrows(Exception.class, () -> CMConfigurationHome.getOnly().getProxyConfiguration("vendor"));
		// The saved proxy's own URI gives a configuration, so the null above comes from the
		// unmatched name.
		assertTrue(CMConfigurationHome.getOnly().getProxyConfiguration("vendor/quote") != null);
	}
}
