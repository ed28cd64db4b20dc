/*
 * Exercises the service proxy home against a database that is reset before each test. Saving a new
 * proxy inserts its row, two log rows, one transport row and two pool rows under a returned id,
 * and saving it again updates all of them. Other tests read proxies by host and name, by id and as
 * lists, check the duplicate-name test, and delete by either key. They also drive the pool and
 * transport homes directly. Several tests break a lookup row or drop a table so that a call fails,
 * then check that it throws ApplicationProcessingException or reports -1, and that stored rows
 * survive.
 */
package com.zalroren.cm.core;

import static com.zalroren.cm.CMTestSupport.count;
import static com.zalroren.cm.CMTestSupport.pool;
import static com.zalroren.cm.CMTestSupport.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalroren.base.exceptions.ApplicationProcessingException;
import com.zalroren.cm.CMTestSupport;
import com.zalroren.cm.base.ProxyMQProp;
import com.zalroren.cm.base.QSessionPoolProp;
import com.zalroren.cm.base.ServiceProxyProp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServiceProxyHomeTest {
	/**
	 * Every test uses the one instance from getOnly, so separation between tests comes from the
	 * database reset, not from a fresh home.
	 */
	private final ServiceProxyHome home = ServiceProxyHome.getOnly();

	@BeforeEach
	void database() throws Exception {
		// Tests below rewrite TRANS_PROT_CATEGORY rows and drop tables, so each test must start
		// from this reset state whatever order they run in.
		CMTestSupport.resetDatabase();
	}

	/**
	 * Builds the WHERE text for count with the id quoted as a string: id 5 gives PROXY_ID='5'.
	 */
	private static String byProxy(String id) {
		return "PROXY_ID='" + id + "'";
	}

	/**
	 * Every read path is checked with this, so each must return the whole proxy: both logs, the
	 * protocol class, the MQ transport and both pools, with poolB's receive queue as a sample.
	 */
	private static void assertStoredWholly(ServiceProxyProp proxy) {
		assertEquals("debug", proxy.getDebugLog().getFilename());
		assertEquals("error", proxy.getErrorLog().getFilename());
		assertEquals("com.zalroren.cm.output.SoaMqClient", proxy.getProtocol().getConfigurationClass());
		ProxyMQProp mq = (ProxyMQProp) proxy.getTransport();
		assertEquals("PQM", mq.getQMgr());
		assertEquals(2, mq.getQSessionPools().size());
		assertEquals("poolB.RCV", ((QSessionPoolProp) mq.getQSessionPools().get("poolB")).getQReceiveQName());
	}

	@Test
	void saveStoresTheProxyItsLogsTransportAndPoolsUnderItsIdAndUpdateChangesThem() throws Exception {
		ServiceProxyProp proxy = proxy("vendor", "quote");
		String id = home.saveServiceProxy(proxy);

		// Log rows are keyed by ADAPTER_ID and the other tables by PROXY_ID, all holding the id
		// the first save returned.
		assertEquals(1, count("SERVICE_PROXY_INFO", byProxy(id)));
		assertEquals(2, count("LOG_CONFIGURATION", "ADAPTER_ID='" + id + "'"));
		assertEquals(1, count("MQ_TRANSPORT_INFO", byProxy(id)));
		assertEquals(2, count("Q_SESSION_POOL_INFO", byProxy(id)));

		// One change at each level (proxy row, log, transport, one pool) shows that the second
		// save rewrites every table, not only the proxy row.
		proxy.setHost("otherhost");
		proxy.getDebugLog().setDirectory("debugs");
		ProxyMQProp mq = (ProxyMQProp) proxy.getTransport();
		mq.setQMgr("PQM2");
		((QSessionPoolProp) mq.getQSessionPools().get("poolA")).setQSessions("9");
		// A proxy that already carries an id is updated and keeps that id instead of getting a new
		// one.
		assertEquals(id, home.saveServiceProxy(proxy));

		ServiceProxyProp stored = home.getServiceProxyDetail(id);
		assertEquals("otherhost", stored.getHost());
		assertEquals("debugs", stored.getDebugLog().getDirectory());
		ProxyMQProp storedMq = (ProxyMQProp) stored.getTransport();
		assertEquals("PQM2", storedMq.getQMgr());
		assertEquals("9", ((QSessionPoolProp) storedMq.getQSessionPools().get("poolA")).getQSessions());
	}

	@Test
	void aFailedInsertLeavesTheProxyNewSoThatSavingItAgainInsertsIt() throws Exception {
		// Adds protocol category 9, whose class cannot be loaded, so a save that uses it fails.
		CMTestSupport.execute("INSERT INTO TRANS_PROT_CATEGORY (TRANSPORT_TYPE, USED_BY, IMPLEMENT_CLASS)"
				+ " VALUES ('9', '2', 'com.zalroren.cm.dataaccess.NoSuchDataConnector')");
		ServiceProxyProp proxy = proxy("vendor", "quote");
		proxy.setProtocol(CMTestSupport.protocol("9"));
		// The failed save is reported as the id -1, not as an exception, and the proxy's id is
		// left null.
		assertEquals("-1", home.saveServiceProxy(proxy));
		assertNull(proxy.getProxyId());

		proxy.setProtocol(CMTestSupport.protocol("1"));
		// Because the id stayed null, this save inserts a new proxy, and the counts of 1 show
		// exactly one proxy row and one transport row under it.
		String id = home.saveServiceProxy(proxy);

		assertNotEquals("-1", id);
		assertEquals(1, count("SERVICE_PROXY_INFO", byProxy(id)));
		assertEquals(1, count("MQ_TRANSPORT_INFO", byProxy(id)));
	}

	@Test
	void readsFailWhenTheTransportClassDoesNotLoadAndAFailedDeleteKeepsTheProxy() throws Exception {
		String id = home.saveServiceProxy(proxy("vendor", "quote"));
		// Points every category row with USED_BY '2' at a class that does not exist, so any read
		// that builds the proxy's transport fails.
		CMTestSupport.execute("UPDATE TRANS_PROT_CATEGORY SET IMPLEMENT_CLASS='com.zalroren.cm.dataaccess.NoSuchDataConnector'"
				+ " WHERE USED_BY='2'");

		// All three read forms throw rather than return a proxy without its transport.
		assertThrows(ApplicationProcessingException.class, () -> home.getServiceProxyDetail("vendor", "quote"));
		assertThrows(ApplicationProcessingException.class, () -> home.getServiceProxyDetail(id));
		assertThrows(ApplicationProcessingException.class, () -> home.getServiceProxyDetail());

		// With the log table gone, both delete forms fail and the proxy row is still counted
		// afterwards. The two-argument delete takes 'proxyhost' with the name.
		CMTestSupport.execute("DROP TABLE LOG_CONFIGURATION");
		assertThrows(ApplicationProcessingException.class, () -> home.deleteServiceProxy(id));
		assertThrows(ApplicationProcessingException.class, () -> home.deleteServiceProxy("proxyhost", "quote"));
		assertEquals(1, count("SERVICE_PROXY_INFO", byProxy(id)));
	}

	@Test
	void proxiesAreReadByNameByIdAndAsLists() throws Exception {
		String id = home.saveServiceProxy(proxy("vendor", "quote"));
		home.saveServiceProxy(proxy("vendor", "order"));

		ServiceProxyProp byName = home.getServiceProxyDetail("vendor", "quote");
		assertEquals(id, byName.getProxyId());
		assertStoredWholly(byName);
		assertStoredWholly(home.getServiceProxyDetail(id));
		// An unknown name gives a proxy object whose id is null, not null itself and not an
		// exception.
		assertNull(home.getServiceProxyDetail("vendor", "unknown").getProxyId());

		ArrayList all = home.getServiceProxyDetail();
		assertEquals(2, all.size());
		for (Object proxy : all) {
			assertStoredWholly((ServiceProxyProp) proxy);
		}
		List<String> names = new ArrayList<>();
		// The order of selectServiceProxy is not relied on, so the names are sorted before they
		// are compared.
		for (Object proxy : home.selectServiceProxy()) {
			names.add(((ServiceProxyProp) proxy).getName());
		}
		assertEquals(List.of("order", "quote"), names.stream().sorted().toList());
	}

	@Test
	void nameCheckIgnoresTheProxyBeingEdited() throws Exception {
		String id = home.saveServiceProxy(proxy("vendor", "quote"));

		// The third argument is the id being edited: the same pair under another id counts as
		// taken, under its own id it does not, and another first argument finds nothing.
		assertTrue(home.isExistProxyInfo("vendor", "quote", "another-id"));
		assertFalse(home.isExistProxyInfo("vendor", "quote", id));
		assertFalse(home.isExistProxyInfo("other", "quote", "another-id"));
	}

	@Test
	void deleteByHostAndNameAndDeleteByIdRemoveTheProxyItsPoolsAndItsLogs() throws Exception {
		String first = home.saveServiceProxy(proxy("vendor", "quote"));
		String second = home.saveServiceProxy(proxy("vendor", "order"));

		// first is removed by host and name and second by id; both must leave no proxy, pool or
		// log rows.
		home.deleteServiceProxy("proxyhost", "quote");
		home.deleteServiceProxy(second);

		for (String id : List.of(first, second)) {
			assertEquals(0, count("SERVICE_PROXY_INFO", byProxy(id)));
			assertEquals(0, count("Q_SESSION_POOL_INFO", byProxy(id)));
			assertEquals(0, count("LOG_CONFIGURATION", "ADAPTER_ID='" + id + "'"));
		}
	}

	@Test
	void sessionPoolsAreAddedReadUpdatedAndDeleted() throws Exception {
		String id = home.saveServiceProxy(proxy("vendor", "quote"));
		QSessionPoolHome pools = QSessionPoolHome.getOnly();

		// The proxy helper already stored poolA and poolB, so adding poolC under the same id gives
		// three pools.
		QSessionPoolProp added = pool("poolC");
		added.setProxyId(id);
		pools.addQSessionPool(added);
		added.setQSendQName("C.NEW.SND");
		pools.updateQSessionPool(added);

		Hashtable stored = pools.getQSessionPools(id);
		assertEquals(List.of("poolA", "poolB", "poolC"), stored.keySet().stream().sorted().toList());
		// selectQSessionPoolByName takes only the pool name and returns the send queue set by the
		// update.
		assertEquals("C.NEW.SND", pools.selectQSessionPoolByName("poolC").getQSendQName());

		pools.deleteQSessionPool(id, "poolA");
		assertEquals(List.of("poolB", "poolC"), pools.getQSessionPools(id).keySet().stream().sorted().toList());

		// Adding poolC a second time fails, and a 300-character send queue name makes the update
		// throw.
		assertThrows(ApplicationProcessingException.class, () -> pools.addQSessionPool(added));
		added.setQSendQName("C".repeat(300));
		assertThrows(ApplicationProcessingException.class, () -> pools.updateQSessionPool(added));
		// With the pool table dropped, the read by name throws.
		CMTestSupport.execute("DROP TABLE Q_SESSION_POOL_INFO");
		assertThrows(ApplicationProcessingException.class, () -> pools.selectQSessionPoolByName("poolC"));
	}

	@Test
	void proxyTransportIsReadAddedUpdatedAndDeletedThroughTransportHome() throws Exception {
		ServiceProxyProp proxy = proxy("vendor", "quote");
		ProxyMQProp mq = (ProxyMQProp) proxy.getTransport();
		// The transport is detached before saving, so the proxy is stored without one and the test
		// adds it through TransportHome.
		proxy.setTransport(null);
		String id = home.saveServiceProxy(proxy);
		TransportHome transports = TransportHome.getOnly();

		mq.setId(id);
		// The first argument picks the user kind ('2' for proxies here, '1' for adapters in
		// SupportingHomesTest) and the second the transport type. Adding this MQ transport also
		// stores its two pools.
		transports.addTransportInfo("2", "1", mq);
		assertEquals(2, count("Q_SESSION_POOL_INFO", byProxy(id)));
		mq.setQMgrPort("1415");
		transports.updateTransportInfo("2", "1", mq);
		assertEquals("1415", ((ProxyMQProp) transports.getTransportInfo("2", "1", id)).getQMgrPort());

		// The delete removes the MQ transport row for the id.
		transports.deleteTransportInfo("2", "1", id);
		assertEquals(0, count("MQ_TRANSPORT_INFO", byProxy(id)));
	}

	@Test
	void sampleDriverSavesItsProxyAndPrintsItsId() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// main prints the new id on standard output, so output is captured and restored in finally
		// even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			// The driver's ini path does not exist here: it reports that and keeps the test configuration.
			ServiceProxyHome.main(new String[0]);
		} finally {
			System.setOut(out);
		}

		// After the reset, the driver's proxy is the only one stored, so it is at index 0.
		ServiceProxyProp saved = (ServiceProxyProp) home.selectServiceProxy().get(0);
		assertEquals("serviceProxy", saved.getName());
		// trim drops the line ending and any surrounding whitespace around the printed id.
		assertEquals(saved.getProxyId(), printed.toString().trim());
	}
}
