package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Payables: liabilities, their transactions, guest and client routes. */
class PayableTest {

	static final String P = "api/fa/payable/";
	static final String OK = "{\"status\":1}";

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	static String call(String path, String json) throws Exception {
		return TestServer.post(TestServer.privatePort, P + path, json, "Content-Type", "application/json", "token-owner", TestServer.ownerToken()).body();
	}

	static String upload(String path, String body) throws Exception {
		return TestServer.post(TestServer.privatePort, P + path, body, "token-owner", TestServer.ownerToken()).body();
	}

	static String site(String path, String json) throws Exception {
		return TestServer.post(TestServer.publicPort, P + path, json, "Content-Type", "application/json").body();
	}

	static JsonObject obj(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static int create(String name) throws Exception {
		return obj(call("create", "{\"supplier\":\"S\",\"contractName\":\"" + name + "\",\"contactPhone\":9}")).get("data").getAsInt();
	}

	static JsonObject liability(int id) throws Exception {
		return obj(call("query", "{\"listLiabilityIDs\":[" + id + "]}")).getAsJsonArray("data").get(0).getAsJsonObject();
	}

	static int transaction(int liabilityID, double dept, double paid, double rate) throws Exception {
		return obj(call("transaction/create", "{\"liabilityID\":" + liabilityID + ",\"dept\":" + dept + ",\"paid\":" + paid
				+ ",\"exchangeRate\":" + rate + ",\"currencyCode\":\"VND\",\"name\":\"T\",\"receiver\":\"R\"}")).get("data").getAsInt();
	}

	static JsonObject tx(int id) throws Exception {
		return obj(call("transaction/query", "{\"listTransactionIDs\":[" + id + "]}")).getAsJsonArray("data").get(0).getAsJsonObject();
	}

	@Test
	void liabilities() throws Exception {
		int a = create("A"), b = create("B");
		assertEquals(a + 1, b);
		JsonObject l = liability(a);
		assertEquals("S", l.get("supplier").getAsString());
		assertEquals("A", l.get("contractName").getAsString());
		assertEquals(9, l.get("contactPhone").getAsLong());
		assertEquals(OK, call("update-status", "{\"liabilityID\":" + a + ",\"status\":2}"));
		call("update-info", "{\"liabilityID\":" + a + ",\"supplier\":\"S2\",\"contractName\":\"A2\",\"office\":\"O\",\"externalRefID\":\"X\"}");
		call("set-access", "{\"liabilityID\":" + a + ",\"accessLevel\":3,\"accessPassword\":\"pw\"}");
		call("set-latest-transactionID", "{\"liabilityID\":" + a + ",\"transactionID\":8}");
		call("set-pay-plan", "{\"liabilityID\":" + a + ",\"timePay\":123,\"amountPay\":45.5}");
		l = liability(a);
		assertEquals(2, l.get("status").getAsInt());
		assertEquals("S2", l.get("supplier").getAsString());
		assertEquals("A2", l.get("contractName").getAsString());
		assertEquals("O", l.get("office").getAsString());
		assertEquals("X", l.get("externalRefID").getAsString());
		assertEquals(3, l.get("accessLevel").getAsInt());
		assertEquals(8, l.get("latestTransactionIDPaid").getAsInt());
		assertEquals(123, l.get("payTime").getAsLong());
		assertEquals(45.5, l.get("payAmount").getAsDouble());
		assertEquals("B", liability(b).get("contractName").getAsString());

		assertEquals(OK, upload("set-contract?liabilityID=" + a, "CONTRACT"));
		assertEquals(OK, upload("set-attachment?liabilityID=" + a, "ATTACHMENT"));
		assertEquals("CONTRACT", call("get-contract", "{\"liabilityID\":" + a + "}"));
		assertEquals("ATTACHMENT", call("get-attachment", "{\"liabilityID\":" + a + "}"));
		assertTrue(liability(a).get("hasContract").getAsBoolean());
		assertTrue(liability(a).get("hasAttachment").getAsBoolean());
		assertFalse(liability(b).get("hasContract").getAsBoolean());
	}

	@Test
	void transactions() throws Exception {
		int l = create("T");
		int t1 = transaction(l, 1000, 100, 1), t2 = transaction(l, 20, 0, 2);
		assertEquals(1040.0, liability(l).get("dept").getAsDouble());
		assertEquals(100.0, liability(l).get("paid").getAsDouble());
		assertEquals(OK, call("transaction/update-status", "{\"transactionID\":" + t1 + ",\"status\":2}"));
		call("transaction/update-info", "{\"transactionID\":" + t1 + ",\"accountingPeriod\":" + Long.MAX_VALUE + ",\"name\":\"N\",\"receiver\":\"R2\",\"invoiceNumber\":\"I\",\"fundAccountID\":4}");
		call("transaction/update-money", "{\"transactionID\":" + t2 + ",\"dept\":50,\"paid\":10,\"exchangeRate\":2}");
		assertEquals(1100.0, liability(l).get("dept").getAsDouble());
		assertEquals(120.0, liability(l).get("paid").getAsDouble());
		call("transaction/set-sign-timeout", "{\"transactionID\":" + t1 + ",\"signingTimeout\":" + (System.currentTimeMillis() + 60000) + "}");
		call("transaction/set-expenseID", "{\"transactionID\":" + t1 + ",\"expenseID\":77}");
		call("transaction/set-proposalID", "{\"transactionID\":" + t1 + ",\"proposalID\":66}");
		call("transaction/set-classification", "{\"transactionID\":" + t1 + ",\"group\":\"G\",\"typeFunction\":\"F\"}");
		assertEquals(OK, upload("transaction/set-signing?transactionID=" + t1, "SIGN"));
		assertEquals("SIGN", call("transaction/get-signing", "{\"transactionID\":" + t1 + "}"));
		assertEquals(OK, upload("transaction/set-attachment?transactionID=" + t1, "TATT"));
		assertEquals("TATT", call("transaction/get-attachment", "{\"transactionID\":" + t1 + "}"));
		call("transaction/set-acceptance", "{\"transactionID\":" + t1 + ",\"acceptanceStatus\":2}");
		JsonObject t = tx(t1);
		assertEquals(2, t.get("status").getAsInt());
		assertEquals("N", t.get("name").getAsString());
		assertEquals("R2", t.get("receiver").getAsString());
		assertEquals("I", t.get("invoiceNumber").getAsString());
		assertEquals(4, t.get("fundAccountID").getAsInt());
		assertEquals(77, t.get("expenseID").getAsLong());
		assertEquals(66, t.get("proposalID").getAsInt());
		assertEquals("G", t.get("group").getAsString());
		assertEquals(2, t.get("acceptanceStatus").getAsInt());
		assertTrue(t.get("hasAttachment").getAsBoolean());
		assertTrue(t.get("signingTime").getAsLong() > 0);

		call("transaction/update-status", "{\"transactionID\":" + t2 + ",\"status\":0}");
		assertEquals(OK, call("transaction/fix-frontend", "{\"transactionID\":" + t2 + "}"));
		assertEquals(1000.0, liability(l).get("dept").getAsDouble());
	}

	@Test
	void guestAndClient() throws Exception {
		int shared = create("G1"), onlyGuest = create("G2");
		call("set-access", "{\"liabilityID\":" + shared + ",\"accessLevel\":3,\"accessPassword\":\"pw\"}");
		call("set-access", "{\"liabilityID\":" + onlyGuest + ",\"accessLevel\":1}");
		int t = transaction(shared, 10, 0, 1), g = transaction(onlyGuest, 5, 0, 1);
		upload("set-contract?liabilityID=" + shared, "GC");
		upload("set-attachment?liabilityID=" + shared, "GA");
		upload("transaction/set-attachment?transactionID=" + t, "GTA");

		JsonObject d = obj(call("guest/contract", "{\"liabilityID\":" + shared + ",\"password\":\"pw\"}")).getAsJsonObject("data");
		assertEquals("G1", d.getAsJsonObject("contract").get("contractName").getAsString());
		assertEquals(1, d.getAsJsonArray("transaction").size());
		assertTrue(call("guest/transaction", "{\"transactionID\":" + g + "}").contains("\"transactionID\":" + g));

		assertTrue(site("transaction/query", "{\"transactionID\":" + t + ",\"password\":\"pw\"}").contains("\"transactionID\":" + t));
		assertTrue(site("contract/query", "{\"liabilityID\":" + shared + ",\"password\":\"pw\"}").contains("\"G1\""));
		assertEquals("GC", site("contract/get-contract", "{\"liabilityID\":" + shared + "}"));
		assertEquals("GA", site("contract/get-attachment", "{\"liabilityID\":" + shared + "}"));
		assertEquals("GTA", site("transaction/get-attachment", "{\"transactionID\":" + t + "}"));
		call("transaction/set-sign-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":" + (System.currentTimeMillis() + 60000) + "}");
		assertEquals(OK, TestServer.post(TestServer.publicPort, P + "transaction/set-signing?transactionID=" + t, "PUB").body());
		assertEquals("PUB", site("transaction/get-signing", "{\"transactionID\":" + t + "}"));
	}

	@Test
	void financeEmployeeMeetsTheClosingPeriod() throws Exception {
		String p = "api/fa/accounting-period-closing-time";
		long before = obj(TestServer.post(TestServer.privatePort, "api/fa/get-accounting-period-closing-time", "{}", "token-owner", TestServer.ownerToken()).body()).get("data").getAsLong();
		long later = System.currentTimeMillis() + 3600_000L;
		int t = transaction(create("C"), 1, 0, 1);
		String finance = TokenRulesTest.employeeToken(1L << 42, 60000L), admin = TokenRulesTest.employeeToken(1L << 30, 60000L);
		TestServer.post(TestServer.privatePort, p, "{\"accountingPeriodClosingTime\":" + later + "}", "token-owner", TestServer.ownerToken());
		try {
			String status = "{\"transactionID\":" + t + ",\"status\":3}";
			assertEquals("{\"status\":-89,\"message\":\"Accounting Period Closing Time\"}",
					TestServer.post(TestServer.privatePort, P + "transaction/update-status", status, "token-employee", finance).body());
			assertEquals(OK, TestServer.post(TestServer.privatePort, P + "transaction/update-info",
					"{\"transactionID\":" + t + ",\"accountingPeriod\":" + (later + 1) + "}", "token-employee", admin).body());
			assertEquals(OK, TestServer.post(TestServer.privatePort, P + "transaction/update-status", status, "token-employee", finance).body());
			assertEquals(3, tx(t).get("status").getAsInt());
		} finally {
			TestServer.post(TestServer.privatePort, p, "{\"accountingPeriodClosingTime\":" + before + "}", "token-owner", TestServer.ownerToken());
		}
	}

	@Test
	void accessBitsAndPasswords() throws Exception {
		int l = create("P");
		call("set-access", "{\"liabilityID\":" + l + ",\"accessLevel\":1,\"accessPassword\":\"pw\"}");
		int t = transaction(l, 1, 0, 1);
		String denied = "{\"status\":-1,\"message\":\"Permission denied\"}";
		assertEquals(denied, call("guest/contract", "{\"liabilityID\":" + l + ",\"password\":\"no\"}"));
		assertEquals(denied, call("guest/transaction", "{\"transactionID\":" + t + "}"));
		// bit 1 opens the guest routes only; the client routes need bit 2
		assertEquals(denied, site("contract/query", "{\"liabilityID\":" + l + ",\"password\":\"pw\"}"));
		assertEquals(denied, site("transaction/query", "{\"transactionID\":" + t + ",\"password\":\"pw\"}"));
	}

	@Test
	void signingNeedsAnOpenDeadline() throws Exception {
		int t = transaction(create("S"), 1, 0, 1);
		assertEquals("{\"status\":-1,\"message\":\"Expired\"}", upload("transaction/set-signing?transactionID=" + t, "x"));
		call("transaction/set-sign-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":" + (System.currentTimeMillis() + 60000) + "}");
		upload("transaction/set-signing?transactionID=" + t, "x");
		upload("transaction/set-signing?transactionID=" + t, "");
		assertEquals(0, tx(t).get("signingTime").getAsLong());
		assertEquals(404, TestServer.post(TestServer.privatePort, P + "transaction/get-signing", "{\"transactionID\":" + t + "}", "Content-Type", "application/json").statusCode());
	}

	@Test
	void unknownIdsAndMissingToken() throws Exception {
		assertTrue(call("update-info", "{\"liabilityID\":999999}").startsWith("{\"status\":-1"));
		assertTrue(call("set-pay-plan", "{\"liabilityID\":0}").startsWith("{\"status\":-1"));
		assertTrue(call("transaction/update-money", "{\"transactionID\":999999}").startsWith("{\"status\":-1"));
		assertTrue(call("transaction/query", "{}").startsWith("{\"status\":-1"));
		assertTrue(call("guest/contract", "{\"liabilityID\":999999}").startsWith("{\"status\":-1"));
		String noToken = TestServer.post(TestServer.privatePort, P + "create", "{\"supplier\":\"x\"}", "Content-Type", "application/json").body();
		assertTrue(noToken.startsWith("{\"status\":-1"), noToken);
	}
}
