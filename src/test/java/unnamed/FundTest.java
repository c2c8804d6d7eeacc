package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Closing time, fund accounts, quarter-end, submit-fund and customers. */
class FundTest {

	static final String M = "api/fa/master/";
	static final String OK = "{\"status\":1}";

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	static String call(String path, String json) throws Exception {
		return TestServer.post(TestServer.privatePort, path, json, "Content-Type", "application/json", "token-owner", TestServer.ownerToken()).body();
	}

	static String upload(String path, String body) throws Exception {
		return TestServer.post(TestServer.privatePort, path, body, "token-owner", TestServer.ownerToken()).body();
	}

	static JsonObject obj(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static JsonObject data(String s) {
		return obj(s).getAsJsonObject("data");
	}

	static JsonArray list(String path, String json) throws Exception {
		return obj(call(path, json)).getAsJsonArray("data");
	}

	@Test
	void closingTime() throws Exception {
		long before = obj(call("api/fa/get-accounting-period-closing-time", "{}")).get("data").getAsLong();
		try {
			assertEquals(1234L, obj(call("api/fa/accounting-period-closing-time", "{\"accountingPeriodClosingTime\":1234}")).get("data").getAsLong());
			assertEquals(1234L, obj(call("api/fa/get-accounting-period-closing-time", "{}")).get("data").getAsLong());
			assertTrue(call("api/fa/accounting-period-closing-time", "{\"accountingPeriodClosingTime\":-1}").contains("Invalid"));
			assertTrue(TestServer.post(TestServer.privatePort, "api/fa/accounting-period-closing-time", "{\"accountingPeriodClosingTime\":5}").body().contains("Token is null"));
			assertEquals(1234L, obj(call("api/fa/get-accounting-period-closing-time", "{}")).get("data").getAsLong());
		} finally {
			call("api/fa/accounting-period-closing-time", "{\"accountingPeriodClosingTime\":" + before + "}");
		}
	}

	@Test
	void fundAccounts() throws Exception {
		String f = M + "fund-account/";
		JsonObject first = data(call(f + "first-sync", "{}")).getAsJsonObject("fundAccount");
		int cash = data(call(f + "create-cash", "{\"fundAccount\":{\"name\":\"Cash\",\"money\":10}}")).get("fundAccountID").getAsInt();
		JsonObject bank = data(call(f + "create-banking", "{\"fundAccount\":{\"name\":\"Bank\",\"bankName\":\"VCB\"}}"));
		int wallet = data(call(f + "create-ewallet", "{\"fundAccount\":{\"name\":\"Momo\",\"serviceName\":\"Momo\"}}")).get("fundAccountID").getAsInt();
		int crypto = data(call(f + "create-crypto-wallet", "{\"fundAccount\":{\"name\":\"BTC\"}}")).get("fundAccountID").getAsInt();
		assertEquals(2, bank.get("accountType").getAsInt());
		int b = bank.get("fundAccountID").getAsInt();
		assertEquals(OK, call(f + "update-info-cash", "{\"fundAccount\":{\"fundAccountID\":" + cash + ",\"name\":\"Cash2\"}}"));
		assertEquals(OK, call(f + "update-info-bank", "{\"fundAccount\":{\"fundAccountID\":" + b + ",\"name\":\"Bank2\",\"bankName\":\"ACB\"}}"));
		assertEquals(OK, call(f + "update-info-ewallet", "{\"fundAccount\":{\"fundAccountID\":" + wallet + ",\"name\":\"Zalo\"}}"));
		assertEquals(OK, call(f + "update-crypto-wallet", "{\"fundAccount\":{\"fundAccountID\":" + crypto + ",\"name\":\"ETH\"}}"));
		assertTrue(call(f + "update-info-cash", "{\"fundAccount\":{\"fundAccountID\":999999}}").contains("Not Found"));
		assertEquals(OK, upload(f + "attach/set?fundAccountID=" + b, "STATEMENT"));
		assertEquals("STATEMENT", call(f + "attach/get", "{\"fundAccountID\":" + b + "}"));
		assertTrue(upload(f + "attach/set?fundAccountID=999999", "X").contains("Not Found"));
		JsonArray l = list(f + "query", "{\"listFundAccountID\":[" + cash + "," + b + "," + wallet + "," + crypto + "]}");
		assertEquals("Cash2", l.get(0).getAsJsonObject().get("name").getAsString());
		assertEquals(1, l.get(0).getAsJsonObject().get("accountType").getAsInt());
		assertEquals("ACB", l.get(1).getAsJsonObject().get("bankName").getAsString());
		assertTrue(l.get(1).getAsJsonObject().get("hasAttachment").getAsBoolean());
		assertEquals(3, l.get(2).getAsJsonObject().get("accountType").getAsInt());
		assertEquals(5, l.get(3).getAsJsonObject().get("accountType").getAsInt());
		assertTrue(data(call(f + "first-sync", "{}")).getAsJsonObject("fundAccount").get("end").getAsInt() >= crypto);
		String sync = call(f + "sync", "{\"fundAccountVersion\":" + first.get("version").getAsInt() + "}");
		assertTrue(sync.contains("\"name\":\"ETH\"") && sync.contains("\"name\":\"Zalo\""), sync);
		// an empty upload removes the attachment again
		assertEquals(OK, upload(f + "attach/set?fundAccountID=" + b, ""));
		assertFalse(list(f + "query", "{\"listFundAccountID\":[" + b + "]}").get(0).getAsJsonObject().get("hasAttachment").getAsBoolean());
		// a save whose account file can't be written is not reported as done
		java.nio.file.Path file = TestServer.dir.resolve("Database/fa/fund-account/" + wallet);
		java.nio.file.Files.delete(file);
		java.nio.file.Files.createDirectory(file);
		assertNotEquals(OK, call(f + "update-info-ewallet", "{\"fundAccount\":{\"fundAccountID\":" + wallet + ",\"name\":\"Lost\"}}"));
	}

	@Test
	void quarterEnd() throws Exception {
		String q = M + "quarter-end/";
		int a = obj(call(q + "create", "{\"fundAccountID\":1,\"closingTime\":1710000000000,\"closingBalance\":5000,\"note\":\"Q1\"}")).get("data").getAsInt();
		int b = obj(call(q + "create", "{\"fundAccountID\":2,\"closingTime\":1720000000000,\"closingBalance\":7000,\"note\":\"Q2\"}")).get("data").getAsInt();
		assertEquals(OK, call(q + "update", "{\"id\":" + a + ",\"status\":2,\"fundAccountID\":1,\"closingTime\":1710000000000,\"closingBalance\":5500,\"note\":\"Q1b\"}"));
		assertEquals(OK, upload(q + "set-attachment?id=" + a, "ATT"));
		assertEquals(OK, upload(q + "set-document?id=" + b, "DOC"));
		assertEquals("ATT", call(q + "get-attachment", "{\"id\":" + a + "}"));
		assertEquals("DOC", call(q + "get-document", "{\"id\":" + b + "}"));
		JsonArray l = list(q + "query", "{\"listID\":[" + a + "," + b + ",999999]}");
		assertEquals(2, l.size());
		assertEquals("Q1b", l.get(0).getAsJsonObject().get("note").getAsString());
		assertEquals(5500.0, l.get(0).getAsJsonObject().get("closingBalance").getAsDouble());
		assertTrue(l.get(0).getAsJsonObject().get("hasAttachment").getAsBoolean());
		assertTrue(l.get(1).getAsJsonObject().get("hasDocument").getAsBoolean());
		assertTrue(call(q + "query", "{}").contains("Invalid"));
	}

	@Test
	void submitFund() throws Exception {
		String s = M + "submit-fund/";
		int version = data(call(M + "first-sync", "{}")).getAsJsonObject("submitFund").get("version").getAsInt();
		int a = obj(call(s + "create", "{\"submitfund\":{\"name\":\"Deposit A\",\"cash\":1000,\"fundAccountID\":1}}")).get("data").getAsInt();
		int b = obj(call(s + "create", "{\"submitfund\":{\"name\":\"Deposit B\",\"cash\":2500}}")).get("data").getAsInt();
		assertEquals(OK, call(s + "update", "{\"submitfund\":{\"submitfundID\":" + b + ",\"status\":3,\"name\":\"Deposit B2\",\"cash\":2600}}"));
		assertTrue(call(s + "update", "{\"submitfund\":{\"submitfundID\":999999}}").contains("Invalid"));
		JsonArray l = list(s + "query", "{\"listID\":[" + a + "," + b + ",999999]}");
		assertEquals(2, l.size());
		assertEquals("Deposit A", l.get(0).getAsJsonObject().get("name").getAsString());
		assertEquals(1, l.get(0).getAsJsonObject().get("status").getAsInt());
		assertEquals("Deposit B2", l.get(1).getAsJsonObject().get("name").getAsString());
		assertEquals(3, l.get(1).getAsJsonObject().get("status").getAsInt());
		String sync = call(s + "sync", "{\"submitFundVersion\":" + version + "}");
		assertTrue(sync.contains("\"Deposit B2\"") && sync.contains("\"Deposit A\""), sync);
		assertTrue(call(M + "sync", "{\"submitFundVersion\":" + version + "}").contains("\"Deposit B2\""));
		assertTrue(call(s + "create", "{}").contains("Invalid"));
	}

	@Test
	void customers() throws Exception {
		String c = M + "customer/";
		int a = obj(call(c + "create", "{\"dislpayName\":\"Shop A\",\"customerType\":1,\"phoneNumber\":84900000001}")).get("data").getAsInt();
		int b = obj(call(c + "create", "{\"dislpayName\":\"Mr B\",\"phoneNumber\":84900000002}")).get("data").getAsInt();
		assertEquals(OK, upload(c + "set-data?customerID=" + a, "DATA"));
		assertEquals(OK, upload(c + "set-document?customerID=" + b, "DOC"));
		assertEquals("DATA", call(c + "get-data", "{\"customerID\":" + a + "}"));
		assertEquals("DOC", call(c + "get-document", "{\"customerID\":" + b + "}"));
		JsonArray l = list(c + "query", "{\"listID\":[" + a + "," + b + ",999999]}");
		assertEquals(2, l.size());
		assertEquals("Shop A", l.get(0).getAsJsonObject().get("dislpayName").getAsString());
		assertFalse(l.get(0).getAsJsonObject().get("hasDocument").getAsBoolean());
		assertTrue(l.get(1).getAsJsonObject().get("hasDocument").getAsBoolean());
		assertTrue(call(c + "query", "{\"listID\":[]}").contains("Invalid"));
	}
}
