package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Expenses, suppliers, outflow sync and the public expense routes. FaApiRegistry routes are GETs. */
class ExpenseTest {

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	/** A GET (with an optional body) on the given port; token null sends none. */
	static HttpResponse<String> get(int port, String path, String body, String token) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/" + path));
		if (token != null) {
			b.header("token-owner", token);
		}
		b.method("GET", body == null ? HttpRequest.BodyPublishers.noBody()
				: HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
		return TestServer.client.send(b.build(), HttpResponse.BodyHandlers.ofString());
	}

	static String staff(String path) throws Exception {
		return get(TestServer.privatePort, path, null, TestServer.ownerToken()).body();
	}

	static String staff(String path, String body) throws Exception {
		return get(TestServer.privatePort, path, body, TestServer.ownerToken()).body();
	}

	static String site(String path, String body) throws Exception {
		return get(TestServer.publicPort, "api/fa/outflow/expenses/" + path, body, null).body();
	}

	static JsonObject obj(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static long create(String name, long withdrawnAt) throws Exception {
		return obj(staff("api/fa/expenses/create?expenseName=" + name + "&expenseGroup=G&expenseAmount=100&withdrawnAt=" + withdrawnAt)).get("data").getAsLong();
	}

	static JsonObject expense(long id) throws Exception {
		return obj(staff("api/fa/expenses/query?listExpenseID=%5B" + id + "%5D")).getAsJsonArray("data").get(0).getAsJsonObject();
	}

	static final String OK = "{\"status\":1}";
	static final long LATER = System.currentTimeMillis() + 3600_000L;

	@Test
	void expenses() throws Exception {
		long a = create("Taxi", 1750000000000L), b = create("Paper", 1760000000000L);
		assertEquals(a + 1, b);
		String e = "api/fa/expenses/";
		assertEquals(OK, staff(e + "update?expenseID=" + a + "&accountingPeriod=1750000000000&expenseName=Taxi2&expenseAmount=130"));
		assertEquals(OK, staff(e + "change-status?expenseID=" + a + "&status=2"));
		assertEquals(OK, staff(e + "set-expenditureid?expenseID=" + a + "&proposalID=7"));
		assertEquals(OK, staff(e + "acceptance?expenseID=" + a + "&status=1"));
		assertEquals(OK, staff(e + "employee/set-signing-timeout?expenseID=" + a + "&timeout=" + LATER));
		JsonObject x = expense(a);
		assertEquals("Taxi2", x.get("expenseName").getAsString());
		assertEquals(130.0, x.get("expenseAmount").getAsDouble());
		assertEquals(2, x.get("status").getAsInt());
		assertEquals(7, x.get("proposalID").getAsInt());
		assertEquals(1, x.get("acceptanceStatus").getAsInt());
		assertEquals(LATER, x.get("signingTimeout_Employee").getAsLong());
		assertEquals("Paper", expense(b).get("expenseName").getAsString());
		assertTrue(staff(e + "change-status?expenseID=99999&status=2").startsWith("{\"status\":-1"));
		assertTrue(staff(e + "acceptance?expenseID=0&status=1").startsWith("{\"status\":-1"));
	}

	@Test
	void expenseFiles() throws Exception {
		long a = create("Files", 1750000000000L);
		String e = "api/fa/expenses/";
		assertEquals(OK, staff(e + "attachment/set?expenseID=" + a, "RECEIPT"));
		assertEquals("RECEIPT", staff(e + "attachment/get?expenseID=" + a));
		assertTrue(expense(a).get("hasAttachment").getAsBoolean());
		// the signing upload is refused until a signing timeout in the future is set
		assertTrue(staff(e + "employee/set-signing?expenseID=" + a, "SIG").contains("Expired"));
		staff(e + "employee/set-signing-timeout?expenseID=" + a + "&timeout=" + LATER);
		assertEquals(OK, staff(e + "employee/set-signing?expenseID=" + a, "SIG"));
		assertEquals("SIG", staff(e + "employee/get-signing?expenseID=" + a));
		assertTrue(expense(a).get("signingTime_Employee").getAsLong() > 0);
		assertEquals(OK, staff(e + "attachment/set?expenseID=" + a, ""));
		assertFalse(expense(a).get("hasAttachment").getAsBoolean());
	}

	@Test
	void clientAccess() throws Exception {
		long a = create("Shared", 1750000000000L);
		assertTrue(site("access?expenseID=" + a, null).contains("Permission denied"));
		assertEquals(OK, staff("api/fa/expenses/share?expenseID=" + a + "&sharingAccessLevel=2"));
		assertEquals("Shared", obj(site("access?expenseID=" + a, null)).getAsJsonObject("data").getAsJsonObject("expense").get("expenseName").getAsString());
		// bit 2 opens the public view only; the staff-server guest view needs bit 1
		assertTrue(staff("api/fa/expenses/access?expenseID=" + a).contains("Permission denied"));
		assertTrue(site("access?expenseID=999999", null).contains("Invalid"));
		staff("api/fa/expenses/attachment/set?expenseID=" + a, "ATT");
		assertEquals("ATT", site("get-attachment?expenseID=" + a, null));
		staff("api/fa/expenses/supplier/set-signing-timeout?expenseID=" + a + "&timeout=" + LATER);
		assertEquals(OK, site("supplier/set-signing?expenseID=" + a, "SUP"));
		assertEquals("SUP", site("supplier/get-signing?expenseID=" + a, null));
		staff("api/fa/expenses/employee/set-signing-timeout?expenseID=" + a + "&timeout=" + LATER);
		assertEquals(OK, site("employee/set-signing?expenseID=" + a, "EMP"));
		assertEquals("EMP", site("employee/get-signing?expenseID=" + a, null));
	}

	@Test
	void suppliers() throws Exception {
		String s = "api/fa/supplier/";
		int a = obj(staff(s + "create", "{\"supplier\":{\"name\":\"Sup A\",\"email\":\"a@mail.example\"}}")).get("data").getAsInt();
		int b = obj(staff(s + "create", "{\"supplier\":{\"name\":\"Sup B\"}}")).get("data").getAsInt();
		assertEquals(OK, staff(s + "update-status?supplierID=" + b + "&status=3"));
		assertEquals(OK, staff(s + "update-info", "{\"supplier\":{\"supplierID\":" + a + ",\"name\":\"Sup A2\"}}"));
		assertEquals(OK, staff(s + "pay-info/set?supplierID=" + a, "{\"bank\":\"VCB\"}"));
		assertEquals("{\"bank\":\"VCB\"}", staff(s + "pay-info/get?supplierID=" + a));
		assertEquals(OK, staff(s + "avatar/set?supplierID=" + a, "PNG"));
		HttpResponse<String> avatar = get(TestServer.privatePort, s + "avatar/get?supplierID=" + a, null, null);
		assertEquals("PNG", avatar.body());
		assertEquals("max-age=604800", avatar.headers().firstValue("Cache-Control").orElse(""));
		assertEquals(OK, staff(s + "document/set?supplierID=" + b, "DOC"));
		assertEquals("DOC", staff(s + "document/get?supplierID=" + b));
		var list = obj(staff(s + "query?listSupplierID=" + a + "," + b + ",999999")).getAsJsonArray("data");
		assertEquals("Sup A2", list.get(0).getAsJsonObject().get("name").getAsString());
		assertTrue(list.get(0).getAsJsonObject().get("hasPayInfo").getAsBoolean());
		assertEquals(3, list.get(1).getAsJsonObject().get("status").getAsInt());
		assertTrue(list.get(1).getAsJsonObject().get("hasDocument").getAsBoolean());
		assertTrue(list.get(2).isJsonNull());
		assertTrue(get(TestServer.privatePort, s + "create", "{\"supplier\":{\"name\":\"X\"}}", null).body().contains("Token is null"));
	}

	@Test
	void outflowSync() throws Exception {
		JsonObject first = obj(staff("api/fa/outflow/first-sync")).getAsJsonObject("data");
		for (String k : new String[] { "fundAccount", "equipment", "expenses", "supplier" }) {
			assertTrue(first.getAsJsonObject(k).has("version"), k);
		}
		long a = create("SyncMe", 1750000000000L);
		assertTrue(obj(staff("api/fa/outflow/first-sync")).getAsJsonObject("data").getAsJsonObject("expenses").get("end").getAsLong() >= a);
		long v = first.getAsJsonObject("expenses").get("version").getAsLong();
		String sync = staff("api/fa/outflow/sync?expensesVersion=" + v + "&fundAccountVersion=999999&supplierVersion=999999");
		assertTrue(sync.contains("\"expenseName\":\"SyncMe\""), sync);
		assertTrue(staff("api/fa/outflow/version-check?expensesVersion=" + v).contains("\"expenseName\":\"SyncMe\""));
	}

	@Test
	void closedPeriodRefusesWrites() throws Exception {
		String p = "api/fa/accounting-period-closing-time";
		long before = obj(TestServer.post(TestServer.privatePort, "api/fa/get-accounting-period-closing-time", "{}", "token-owner", TestServer.ownerToken()).body()).get("data").getAsLong();
		long old = create("Old", 500L), fresh = create("Fresh", 1750000000000L);
		TestServer.post(TestServer.privatePort, p, "{\"accountingPeriodClosingTime\":1000}", "token-owner", TestServer.ownerToken());
		try {
			assertTrue(staff("api/fa/expenses/update?expenseID=" + fresh + "&accountingPeriod=900&expenseName=Moved").startsWith("{\"status\":-1"));
			assertEquals("Fresh", expense(fresh).get("expenseName").getAsString());
			assertTrue(staff("api/fa/expenses/attachment/set?expenseID=" + old, "X").contains("Permission denied"));
			staff("api/fa/expenses/supplier/set-signing-timeout?expenseID=" + old + "&timeout=" + LATER);
			assertTrue(site("supplier/set-signing?expenseID=" + old, "X").contains("Permission denied"));
			assertEquals(OK, staff("api/fa/expenses/update?expenseID=" + fresh + "&accountingPeriod=2000&expenseName=Moved"));
			// a finance employee below admin (2^42 alone) is held to the closing time, an admin is not
			String update = "api/fa/expenses/update?accountingPeriod=2000&expenseName=Late&expenseID=";
			String finance = TokenRulesTest.employeeToken(1L << 42, 60000L), admin = TokenRulesTest.employeeToken(1L << 30, 60000L);
			assertEquals(OK, TestServer.get(TestServer.privatePort, update + fresh, "token-employee", finance).body());
			assertTrue(TestServer.get(TestServer.privatePort, update + old, "token-employee", finance).body().contains("Permission denied"));
			assertEquals(OK, TestServer.get(TestServer.privatePort, update + old, "token-employee", admin).body());
			assertEquals("Late", expense(old).get("expenseName").getAsString());
		} finally {
			TestServer.post(TestServer.privatePort, p, "{\"accountingPeriodClosingTime\":" + before + "}", "token-owner", TestServer.ownerToken());
		}
	}
}
