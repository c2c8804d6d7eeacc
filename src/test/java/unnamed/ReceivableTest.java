package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Receivables: contracts, collections, transactions, guest and legacy routes. */
class ReceivableTest {

	static final String R = "api/fa/receivable/";

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	static String call(String path, String json) throws Exception {
		return TestServer.post(TestServer.privatePort, R + path, json, "Content-Type", "application/json", "token-owner", TestServer.ownerToken()).body();
	}

	static String upload(String path, String body) throws Exception {
		return TestServer.post(TestServer.privatePort, R + path, body, "token-owner", TestServer.ownerToken()).body();
	}

	static String site(String path, String json) throws Exception {
		return TestServer.post(TestServer.publicPort, R + path, json, "Content-Type", "application/json").body();
	}

	static JsonObject obj(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static int create(String name) throws Exception {
		return obj(call("create", "{\"borrower\":\"C:1\",\"contractName\":\"" + name + "\",\"description\":\"d\"}")).get("data").getAsInt();
	}

	static JsonObject contract(int id) throws Exception {
		return obj(call("query", "{\"listReceivableID\":[" + id + "]}")).getAsJsonArray("data").get(0).getAsJsonObject();
	}

	static int transaction(int receivableID, double dept, double paid, double rate) throws Exception {
		return obj(call("transaction/create", "{\"receivableID\":" + receivableID + ",\"dept\":" + dept + ",\"paid\":" + paid
				+ ",\"exchangeRate\":" + rate + ",\"currencyCode\":\"VND\",\"name\":\"T\"}")).get("data").getAsInt();
	}

	static JsonObject tx(int id) throws Exception {
		return obj(call("transaction/query", "{\"listTransactionID\":[" + id + "]}")).getAsJsonArray("data").get(0).getAsJsonObject();
	}

	@Test
	void contracts() throws Exception {
		int a = create("A"), b = create("B");
		assertEquals(a + 1, b);
		assertEquals("{\"status\":1}", call("update-info", "{\"receivableID\":" + a + ",\"borrower\":\"C:9\",\"contractName\":\"A2\",\"contactPhone\":5,\"office\":\"HCM\",\"externalRefID\":\"X\"}"));
		call("update-status", "{\"receivableID\":" + a + ",\"status\":2}");
		call("set-access", "{\"receivableID\":" + a + ",\"accessLevel\":3,\"accessPassword\":\"pw\"}");
		call("set-latest-transactionID", "{\"receivableID\":" + a + ",\"transactionID\":7}");
		call("set-collectionID", "{\"receivableID\":" + a + ",\"collectionID\":5}");
		call("set-collection", "{\"receivableID\":" + a + ",\"collectEmployeeID\":3,\"collectionStatus\":2,\"collectionNote\":\"n\",\"creditLimit\":900}");
		JsonObject c = contract(a);
		assertEquals("C:9", c.get("borrower").getAsString());
		assertEquals("A2", c.get("contractName").getAsString());
		assertEquals("HCM", c.get("office").getAsString());
		assertEquals("X", c.get("externalRefID").getAsString());
		assertEquals(2, c.get("status").getAsInt());
		assertEquals(3, c.get("accessLevel").getAsInt());
		assertEquals(7, c.get("latestTransactionIDPaid").getAsInt());
		assertEquals(5, c.get("collectionID").getAsInt());
		assertEquals(3, c.get("collectEmployeeID").getAsInt());
		assertEquals(900.0, c.get("creditLimit").getAsDouble());
		assertEquals("B", contract(b).get("contractName").getAsString());

		JsonObject first = obj(call("first-sync", "{}")).getAsJsonObject("data").getAsJsonObject("contract");
		assertTrue(first.get("end").getAsInt() >= b);
		String sync = call("sync", "{\"contractVersion\":" + (first.get("version").getAsInt() - 1) + "}");
		assertTrue(sync.contains("\"contractName\":\"A2\"") && !sync.contains("\"contractName\":\"B\""), sync);

		upload("contract-set?receivableID=" + a, "CONTRACT");
		upload("attachment-set?receivableID=" + a, "ATTACHMENT");
		assertEquals("CONTRACT", call("contract-get", "{\"receivableID\":" + a + "}"));
		assertEquals("ATTACHMENT", call("attachment-get", "{\"receivableID\":" + a + "}"));
		assertTrue(contract(a).get("hasContract").getAsBoolean());
		assertTrue(contract(a).get("hasAttachment").getAsBoolean());
	}

	@Test
	void collections() throws Exception {
		int r = create("C");
		int c1 = obj(call("collection/create", "{\"receivableID\":" + r + ",\"collectionName\":\"K1\",\"targetAmount\":500,\"currencyCode\":\"VND\"}")).get("data").getAsInt();
		int c2 = obj(call("collection/create", "{\"receivableID\":" + r + ",\"collectionName\":\"K2\",\"targetAmount\":700}")).get("data").getAsInt();
		call("collection/update", "{\"collectionID\":" + c1 + ",\"status\":2,\"linkTransactionID\":4,\"collectionName\":\"K1b\",\"targetAmount\":600}");
		String q = call("collection/query", "{\"listCollectionID\":[" + c1 + "," + c2 + "]}");
		assertTrue(q.contains("\"collectionName\":\"K1b\"") && q.contains("\"linkTransactionID\":4") && q.contains("\"collectionName\":\"K2\""), q);

		assertEquals("{\"status\":-1,\"message\":\"Expired\"}", upload("collection/set-signing?collectionID=" + c1, "S"));
		call("collection/set-signing-timeout", "{\"collectionID\":" + c1 + ",\"signingTimeout\":" + (System.currentTimeMillis() + 60000) + "}");
		assertEquals("{\"status\":1}", upload("collection/set-signing?collectionID=" + c1, "SIGNED"));
		assertEquals("SIGNED", call("collection/get-signing", "{\"collectionID\":" + c1 + "}"));
		assertTrue(call("collection/query", "{\"listCollectionID\":[" + c1 + "]}").matches(".*\"signingTime\":[1-9].*"));
	}

	@Test
	void transactions() throws Exception {
		int r = create("T");
		int t1 = transaction(r, 1000, 200, 1), t2 = transaction(r, 50, 0, 2);
		JsonObject c = contract(r);
		assertEquals(1100.0, c.get("dept").getAsDouble());
		assertEquals(200.0, c.get("paid").getAsDouble());
		assertEquals(t2, c.get("latestTransactionIDPaid").getAsInt());

		call("transaction/update-info", "{\"transactionID\":" + t1 + ",\"accountingPeriod\":" + Long.MAX_VALUE + ",\"name\":\"N\",\"invoiceNumber\":\"I\",\"fundAccountID\":3}");
		call("transaction/update-money", "{\"transactionID\":" + t2 + ",\"status\":1,\"dept\":100,\"paid\":40,\"exchangeRate\":2}");
		assertEquals(1200.0, contract(r).get("dept").getAsDouble());
		assertEquals(280.0, contract(r).get("paid").getAsDouble());
		call("transaction/set-classification", "{\"transactionID\":" + t1 + ",\"group\":\"G\",\"typeFunction\":\"F\"}");
		call("transaction/set-signing-timeout", "{\"transactionID\":" + t1 + ",\"signingTimeout\":" + (System.currentTimeMillis() + 60000) + "}");
		assertEquals("{\"status\":1}", upload("transaction/set-signing?transactionID=" + t1, "TXSIGN"));
		assertEquals("TXSIGN", call("transaction/get-signing", "{\"transactionID\":" + t1 + "}"));
		call("transaction/set-submitfund", "{\"transactionID\":" + t1 + ",\"submitfundID\":42}");
		call("transaction/set-acceptance", "{\"transactionID\":" + t1 + ",\"acceptanceStatus\":2}");
		upload("transaction/set-attachment?transactionID=" + t1, "TXATT");
		assertEquals("TXATT", call("transaction/get-attachment", "{\"transactionID\":" + t1 + "}"));
		JsonObject t = tx(t1);
		assertEquals("N", t.get("name").getAsString());
		assertEquals("I", t.get("invoiceNumber").getAsString());
		assertEquals(3, t.get("fundAccountID").getAsInt());
		assertEquals("G", t.get("group").getAsString());
		assertEquals(42, t.get("submitfundID").getAsInt());
		assertEquals(2, t.get("acceptanceStatus").getAsInt());
		assertTrue(t.get("hasAttachment").getAsBoolean());
		assertTrue(t.get("signingTime").getAsLong() > 0);

		call("transaction/update-money", "{\"transactionID\":" + t2 + ",\"status\":0,\"dept\":100,\"paid\":40,\"exchangeRate\":2}");
		assertEquals("{\"status\":1}", call("transaction/fix-frontend", "{\"receivableID\":" + r + "}"));
		assertEquals(1000.0, contract(r).get("dept").getAsDouble());
	}

	@Test
	void guestAndLegacy() throws Exception {
		int shared = create("G1"), onlyGuest = create("G2");
		call("set-access", "{\"receivableID\":" + shared + ",\"accessLevel\":3,\"accessPassword\":\"pw\"}");
		call("set-access", "{\"receivableID\":" + onlyGuest + ",\"accessLevel\":1,\"accessPassword\":\"\"}");
		int t = transaction(shared, 10, 5, 1);
		transaction(shared, 20, 0, 1);
		int col = obj(call("collection/create", "{\"receivableID\":" + shared + ",\"collectionName\":\"GC\"}")).get("data").getAsInt();
		upload("transaction/set-attachment?transactionID=" + t, "GATT");

		JsonObject g = obj(call("guest/contract", "{\"receivableID\":" + shared + ",\"password\":\"pw\"}")).getAsJsonObject("data");
		assertEquals("G1", g.get("contractName").getAsString());
		assertFalse(g.has("accessPassword"));
		assertTrue(call("guest/contract", "{\"receivableID\":" + onlyGuest + "}").contains("\"G2\""));
		assertTrue(call("guest/get-1-transaction", "{\"transactionID\":" + t + ",\"password\":\"pw\"}").contains("\"transactionID\":" + t));
		assertTrue(call("guest/get-1-collection", "{\"collectionID\":" + col + "}").contains("\"collectionName\":\"GC\""));
		assertEquals("2", obj(call("guest/transactions", "{\"receivableID\":" + shared + ",\"password\":\"pw\"}")).get("message").getAsString());

		assertTrue(site("contract", "{\"receivableID\":" + shared + ",\"password\":\"pw\"}").contains("\"G1\""));
		assertTrue(site("get-1-transaction", "{\"transactionID\":" + t + ",\"password\":\"pw\"}").contains("\"transactionID\":" + t));
		assertTrue(site("get-1-collection", "{\"collectionID\":" + col + "}").contains("\"GC\""));
		assertTrue(site("transactions", "{\"receivableID\":" + shared + ",\"password\":\"pw\"}").contains("\"transaction\""));
		assertEquals("GATT", site("transaction-attachment", "{\"transactionID\":" + t + "}"));
		call("transaction/set-signing-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":" + (System.currentTimeMillis() + 60000) + "}");
		assertEquals("{\"status\":1}", TestServer.post(TestServer.publicPort, R + "transaction-set-signing?transactionID=" + t, "PUBSIGN").body());
		assertEquals("PUBSIGN", site("transaction-get-signing", "{\"transactionID\":" + t + "}"));
	}

	@Test
	void accessBitsAndPasswords() throws Exception {
		int r = create("P");
		call("set-access", "{\"receivableID\":" + r + ",\"accessLevel\":1,\"accessPassword\":\"pw\"}");
		assertEquals("{\"status\":-1,\"message\":\"Wrong\"}", call("guest/contract", "{\"receivableID\":" + r + ",\"password\":\"no\"}"));
		assertEquals("{\"status\":-1,\"message\":\"Wrong\"}", call("guest/contract", "{\"receivableID\":" + r + "}"));
		// bit 1 opens the guest routes only; the public routes need bit 2
		assertTrue(site("contract", "{\"receivableID\":" + r + ",\"password\":\"pw\"}").contains("\"status\":-1"));
		assertTrue(site("transactions", "{\"receivableID\":" + r + ",\"password\":\"pw\"}").contains("\"status\":-1"));
	}

	@Test
	void transactionListPages() throws Exception {
		int r = create("L");
		call("set-access", "{\"receivableID\":" + r + ",\"accessLevel\":1}");
		assertEquals("0", obj(call("guest/transactions", "{\"receivableID\":" + r + "}")).get("message").getAsString());
		transaction(r, 1, 0, 1);
		assertEquals("{\"status\":-1,\"message\":\"Out of size\"}", call("guest/transactions", "{\"receivableID\":" + r + ",\"index\":1}"));
		assertTrue(call("guest/transactions", "{\"receivableID\":" + r + ",\"index\":-1}").startsWith("{\"status\":-1"));
	}

	@Test
	void unknownIdsAndMissingToken() throws Exception {
		assertEquals("{\"status\":-1,\"message\":\"Error\"}", call("update-info", "{\"receivableID\":999999}"));
		assertTrue(call("transaction/update-money", "{\"transactionID\":999999}").startsWith("{\"status\":-1"));
		assertTrue(call("transaction/create", "{\"receivableID\":0}").startsWith("{\"status\":-1"));
		assertTrue(call("guest/get-1-transaction", "{\"transactionID\":999999}").startsWith("{\"status\":-1"));
		assertTrue(call("guest/contract", "{\"receivableID\":999999}").startsWith("{\"status\":-1"));
		assertTrue(call("guest/transactions", "{\"receivableID\":-3}").startsWith("{\"status\":-1"));
		assertTrue(upload("contract-set?receivableID=999999", "x").startsWith("{\"status\":-1"));
		String noToken = TestServer.post(TestServer.privatePort, R + "create", "{\"borrower\":\"x\"}", "Content-Type", "application/json").body();
		assertTrue(noToken.startsWith("{\"status\":-1"), noToken);
	}

	@Test
	void emptyUploadRemovesTheFile() throws Exception {
		int r = create("E");
		upload("contract-set?receivableID=" + r, "C");
		assertTrue(contract(r).get("hasContract").getAsBoolean());
		upload("contract-set?receivableID=" + r, "");
		assertFalse(contract(r).get("hasContract").getAsBoolean());
		assertEquals(404, TestServer.post(TestServer.privatePort, R + "contract-get", "{\"receivableID\":" + r + "}", "Content-Type", "application/json").statusCode());
	}
}
