/*
 * Tests AdapterAppHome against a database reset before each test. Saving an adapter writes one
 * ADAPTER_APP_INFO row and log, transport and connector rows keyed by ADAPTER_ID, and a second
 * save updates them under the same id. Reads return either the base row or the full detail.
 * Failure cases break the category's implementation class or drop a table and expect
 * ApplicationProcessingException, or expect a "-1" id with nothing stored. Row counts use
 * CMTestSupport.count with a condition built by byId.
 */
package com.zalroren.cm.core;

import static com.zalroren.cm.CMTestSupport.count;
import static com.zalroren.cm.CMTestSupport.protocol;
import static com.zalroren.cm.CMTestSupport.socketAdapterWithMQ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalroren.base.exceptions.ApplicationProcessingException;
import com.zalroren.cm.CMTestSupport;
import com.zalroren.cm.base.AdapterProp;
import com.zalroren.cm.base.MQProp;
import com.zalroren.cm.base.SocketConnectorProp;
import com.zalroren.cm.base.SocketProp;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdapterAppHomeTest {
	/**
	 * Every test uses the instance from getOnly.
	 */
	private final AdapterAppHome home = AdapterAppHome.getOnly();

	@BeforeEach
	void database() throws Exception {
		CMTestSupport.resetDatabase();
	}

	private static String byId(String id) {
		// The id is put inside quotes as given, so it must not itself contain a quote.
		return "ADAPTER_ID='" + id + "'";
	}

	/**
	 * The home returns raw ArrayLists, so each element is cast to AdapterProp, and any other
	 * element would throw ClassCastException.
	 */
	private static List<String> names(ArrayList adapters) {
		List<String> names = new ArrayList<>();
		for (Object adapter : adapters) {
			names.add(((AdapterProp) adapter).getName());
		}
		return names;
	}

	@Test
	void saveInsertsEveryRowAndUpdateChangesThemUnderTheSameId() throws Exception {
		AdapterProp adapter = socketAdapterWithMQ("vendor", "node");
		String id = home.saveAdapterInfo(adapter);

		assertEquals(1, count("ADAPTER_APP_INFO", byId(id)));
		// Three log rows, matching the debug, error and trace logs that the detail test reads
		// back.
		assertEquals(3, count("LOG_CONFIGURATION", byId(id)));
		assertEquals(1, count("MQ_CONFIGURATION", byId(id)));
		assertEquals(1, count("SOCKET_CONNECTOR", byId(id)));

		// Changes touch the adapter, a log, the transport and the connector, so the update must
		// reach all four tables.
		adapter.setName("renamed");
		adapter.getErrorLog().setDirectory("errors");
		((MQProp) adapter.getTransport()).setQMgr("QM2");
		((SocketConnectorProp) adapter.getConnector()).setPortNum("4321");
		// The adapter carries the id from the first save, so this save updates and returns that
		// same id.
		assertEquals(id, home.saveAdapterInfo(adapter));

		AdapterProp stored = home.getAdapterInfoDetail(id);
		assertEquals("renamed", stored.getName());
		assertEquals("errors", stored.getErrorLog().getDirectory());
		assertEquals("QM2", ((MQProp) stored.getTransport()).getQMgr());
		assertEquals("4321", ((SocketConnectorProp) stored.getConnector()).getPortNum());
		// The condition 1=1 counts every row, so the update must not have added a second adapter.
		assertEquals(1, count("ADAPTER_APP_INFO", "1=1"));
	}

	@Test
	void saveWithACategoryClassThatDoesNotLoadReturnsMinusOneStoresNothingAndLeavesTheAdapterNew() throws Exception {
		// Category 99 names an implementation class that cannot be loaded, so saving an adapter of
		// that type fails.
		CMTestSupport.execute("INSERT INTO ADAPTER_CATEGORY (TYPE, E_NAME, IMPLEMENT_CLASS, CONFIGURATION_CLASS)"
				+ " VALUES ('99', 'Missing', 'com.zalroren.cm.dataaccess.NoSuchDataConnector', 'NoSuchConfiguration')");
		AdapterProp adapter = socketAdapterWithMQ("vendor", "node");
		adapter.setType("99");

		// The failed save returns "-1" and leaves no row in any of the three tables.
		assertEquals("-1", home.saveAdapterInfo(adapter));
		assertEquals(0, count("ADAPTER_APP_INFO", "1=1"));
		assertEquals(0, count("LOG_CONFIGURATION", "1=1"));
		assertEquals(0, count("MQ_CONFIGURATION", "1=1"));

		// With a valid type the same object saves, and the counts by the returned id show its rows
		// were inserted.
		adapter.setType("06");
		String id = home.saveAdapterInfo(adapter);
		assertEquals(1, count("ADAPTER_APP_INFO", byId(id)));
		assertEquals(1, count("MQ_CONFIGURATION", byId(id)));
	}

	@Test
	void detailByIdAndByAliasAndBusinessNameIsFilledFromEveryTable() throws Exception {
		String id = home.saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));

		// The same checks run on the lookup by id and on the lookup by alias and business name,
		// given in that argument order.
		for (AdapterProp adapter : List.of(home.getAdapterInfoDetail(id), home.getAdapterInfoDetail("node", "vendor"))) {
			assertEquals(id, adapter.getAdapterId());
			assertEquals("debug", adapter.getDebugLog().getFilename());
			assertEquals("error", adapter.getErrorLog().getFilename());
			assertEquals("trace", adapter.getTraceLog().getFilename());
			assertEquals("Socket", adapter.getAdapterCategory().getEName());
			assertEquals("com.zalroren.cm.output.MQConfiguration", adapter.getProtocol().getConfigurationClass());
			assertEquals("DispatchPolicy0", adapter.getDispatchClass());
			// Processor classes are kept in a map keyed by position as a string, "2" here.
			assertEquals("Processor2", adapter.getProcessor().getClsProcessors().get("2"));
			assertEquals("UA.RCV.Q", ((MQProp) adapter.getTransport()).getQReceiveQName());
			assertEquals("localhost", ((SocketConnectorProp) adapter.getConnector()).getHostName());
			assertTrue(adapter.getRegistryCenterInfo() != null);
		}
		// An unknown id gives an adapter object with a null id, not null.
		assertNull(home.getAdapterInfoDetail("unknown").getAdapterId());
	}

	@Test
	void readsAndDeletesFailWhenTheConnectorClassDoesNotLoad() throws Exception {
		String id = home.saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));
		// Only the category's class is broken after the save, and the stored adapter rows stay as
		// they are.
		CMTestSupport.execute("UPDATE ADAPTER_CATEGORY SET IMPLEMENT_CLASS='com.zalroren.cm.dataaccess.NoSuchDataConnector'"
				+ " WHERE TYPE='06'");

		assertThrows(ApplicationProcessingException.class, () -> home.getAdapterInfoDetail(id));
		assertThrows(ApplicationProcessingException.class, () -> home.getAdapterInfoDetail("node", "vendor"));
		assertThrows(ApplicationProcessingException.class, () -> home.getAdapterInfosDetail());
		// The deletes throw without removing the adapter row, as the count that follows shows.
		assertThrows(ApplicationProcessingException.class, () -> home.deleteAdapterInfo(id));
		assertThrows(ApplicationProcessingException.class, () -> home.deleteAdapterInfo(id, "06"));
		assertEquals(1, count("ADAPTER_APP_INFO", byId(id)));

		// With the table dropped, even the base-row lookup fails, though it needs no connector
		// class.
		CMTestSupport.execute("DROP TABLE ADAPTER_APP_INFO");
		assertThrows(ApplicationProcessingException.class, () -> home.getAdapterInfo("nodeService", "www.vendor.example"));
	}

	@Test
	void listsAndBaseRowsAreReadWithoutDependents() throws Exception {
		String mqId = home.saveAdapterInfo(socketAdapterWithMQ("vendor", "mqNode"));
		AdapterProp socketTransport = socketAdapterWithMQ("vendor", "socketNode");
		// The second adapter uses protocol 2 with a socket transport, so only the first is listed
		// as an MQ adapter.
		socketTransport.setProtocol(protocol("2"));
		socketTransport.setTransport(new SocketProp());
		home.saveAdapterInfo(socketTransport);

		// getAdapterInfo reads only the base row, so the debug log stays null.
		AdapterProp base = home.getAdapterInfo("mqNodeService", "www.vendor.example");
		assertEquals(mqId, base.getAdapterId());
		assertNull(base.getDebugLog());
		// Sorted, so the order the list comes back in is not checked.
		assertEquals(List.of("mqNodeService", "socketNodeService"), names(home.selectAdapterInfos()).stream().sorted().toList());
		assertEquals(List.of("mqNodeService"), names(home.getMQAdapterInfos()));

		// Unlike selectAdapterInfos, the detail list fills the logs and connector of each adapter.
		ArrayList details = home.getAdapterInfosDetail();
		assertEquals(2, details.size());
		for (Object adapter : details) {
			assertEquals("error", ((AdapterProp) adapter).getErrorLog().getFilename());
			assertTrue(((AdapterProp) adapter).getConnector() instanceof SocketConnectorProp);
		}
	}

	@Test
	void nameCheckIgnoresTheAdapterBeingEdited() throws Exception {
		String id = home.saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));

		// The third argument is the id of the adapter being edited: an alias and business name
		// count as taken only when a different id holds them.
		assertTrue(home.isExistAdapterInfo("node", "vendor", "another-id"));
		assertFalse(home.isExistAdapterInfo("node", "vendor", id));
		assertFalse(home.isExistAdapterInfo("other", "vendor", "another-id"));
	}

	@Test
	void deleteRemovesTheAdapterItsLogsItsConnectorAndItsTransport() throws Exception {
		String id = home.saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));

		home.deleteAdapterInfo(id);

		assertEquals(0, count("ADAPTER_APP_INFO", byId(id)));
		assertEquals(0, count("LOG_CONFIGURATION", byId(id)));
		assertEquals(0, count("SOCKET_CONNECTOR", byId(id)));
		assertEquals(0, count("MQ_CONFIGURATION", byId(id)));
	}

	@Test
	void deleteByTypeRemovesTheAdapterItsLogsAndItsConnector() throws Exception {
		String id = home.saveAdapterInfo(socketAdapterWithMQ("vendor", "node"));

		home.deleteAdapterInfo(id, "06");

		assertEquals(0, count("ADAPTER_APP_INFO", byId(id)));
		assertEquals(0, count("LOG_CONFIGURATION", byId(id)));
		assertEquals(0, count("SOCKET_CONNECTOR", byId(id)));
	}

	@Test
	void sampleDriverSavesItsSocketAdapterWithMQTransport() throws Exception {
		// The driver's ini path does not exist here: it reports that and keeps the test configuration.
		AdapterAppHome.main(new String[0]);

		// The database was reset before the test, so the first listed adapter is the one main
		// saved.
		AdapterProp saved = (AdapterProp) home.selectAdapterInfos().get(0);
		assertEquals("socketService", saved.getName());
		assertNotEquals(null, saved.getAdapterId());
		assertEquals(3, count("LOG_CONFIGURATION", byId(saved.getAdapterId())));
		assertEquals(1, count("MQ_CONFIGURATION", byId(saved.getAdapterId())));
		assertEquals(1, count("SOCKET_CONNECTOR", byId(saved.getAdapterId())));
	}
}
