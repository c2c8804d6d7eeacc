package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Proposals, their attachment, and quotations. */
class ProposalTest {

	static final String P = "api/fa/proposal/";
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

	static JsonObject obj(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static int create(String title) throws Exception {
		return obj(call("create", "{\"title\":\"" + title + "\",\"budgetMin\":100,\"budgetMax\":200,\"currency\":\"VND\"}")).get("data").getAsInt();
	}

	static JsonArray query(String ids) throws Exception {
		return obj(call("query", "{\"listProposalID\":[" + ids + "]}")).getAsJsonArray("data");
	}

	static int quotation(int proposalID, String supplier) throws Exception {
		return obj(call("quotation/create", "{\"proposalID\":" + proposalID + ",\"supplier\":\"" + supplier + "\",\"offeredPrice\":180}")).get("data").getAsInt();
	}

	@Test
	void proposals() throws Exception {
		int a = create("Monitors"), b = create("Chairs");
		assertEquals(OK, call("update", "{\"proposalID\":" + a + ",\"title\":\"Monitors 32\",\"budgetMin\":150,\"budgetMax\":250}"));
		assertEquals(OK, call("change-status", "{\"proposalID\":" + b + ",\"status\":3}"));
		assertEquals(OK, call("approval", "{\"proposalID\":" + a + ",\"approvalStatus\":1,\"approvalNote\":\"ok\"}"));
		assertEquals(OK, call("accept", "{\"proposalID\":" + a + ",\"acceptanceStatus\":1,\"acceptanceTime\":1790000000000,\"acceptanceNote\":\"yes\"}"));
		int q = quotation(a, "Shop A");
		assertEquals(OK, call("set-quotation", "{\"proposalID\":" + a + ",\"currentQuotation\":" + q + "}"));
		JsonArray l = query(a + "," + b);
		JsonObject x = l.get(0).getAsJsonObject();
		assertEquals("Monitors 32", x.get("title").getAsString());
		assertEquals(250.0, x.get("budgetMax").getAsDouble());
		assertEquals("ok", x.get("approvalNote").getAsString());
		assertEquals(1, x.get("acceptanceStatus").getAsInt());
		assertEquals("yes", x.get("acceptanceNote").getAsString());
		assertEquals(q, x.get("currentQuotation").getAsInt());
		assertEquals(3, l.get(1).getAsJsonObject().get("status").getAsInt());
		assertTrue(call("update", "{\"proposalID\":999999,\"title\":\"x\"}").contains("Not Found"));
		assertTrue(call("approval", "{\"proposalID\":0}").startsWith("{\"status\":-1"));
		assertTrue(TestServer.post(TestServer.privatePort, P + "query", "{\"listProposalID\":[" + a + "]}").body().contains("Token is null"));
	}

	@Test
	void attachment() throws Exception {
		int a = create("WithFile");
		assertEquals(OK, upload("upload?proposalID=" + a, "PLAN"));
		assertEquals("PLAN", call("download", "{\"proposalID\":" + a + "}"));
		assertTrue(query(String.valueOf(a)).get(0).getAsJsonObject().get("hasAttachment").getAsBoolean());
		assertTrue(upload("upload?proposalID=999999", "X").contains("Invalid"));
		assertEquals(OK, upload("upload?proposalID=" + a, ""));
		assertFalse(query(String.valueOf(a)).get(0).getAsJsonObject().get("hasAttachment").getAsBoolean());
	}

	@Test
	void quotations() throws Exception {
		int p = create("Laptops");
		int a = quotation(p, "Shop A"), b = quotation(p, "Shop B");
		assertEquals(OK, call("quotation/review", "{\"quotationID\":" + a + ",\"approvingStatus\":2,\"approvingComment\":\"good\"}"));
		assertEquals(OK, call("quotation/update-status", "{\"quotationID\":" + b + ",\"status\":4}"));
		assertEquals(OK, call("quotation/update-main", "{\"quotationID\":" + b + ",\"supplier\":\"Shop B2\",\"offeredPrice\":185,\"currency\":\"USD\"}"));
		assertEquals(OK, upload("quotation/upload?quotationID=" + a, "QUOTE"));
		assertEquals("QUOTE", call("quotation/download", "{\"quotationID\":" + a + "}"));
		JsonArray l = obj(call("quotation/query", "{\"listQuotationID\":[" + a + "," + b + ",999999]}")).getAsJsonArray("data");
		JsonObject x = l.get(0).getAsJsonObject(), y = l.get(1).getAsJsonObject();
		assertEquals(p, x.get("proposalID").getAsInt());
		assertEquals(2, x.get("approvingStatus").getAsInt());
		assertEquals("good", x.get("approvingComment").getAsString());
		assertTrue(x.get("hasAttachment").getAsBoolean());
		assertEquals(4, y.get("status").getAsInt());
		assertEquals("Shop B2", y.get("supplier").getAsString());
		assertEquals("USD", y.get("currency").getAsString());
		assertTrue(l.get(2).isJsonNull());
		assertTrue(call("quotation/create", "{\"proposalID\":999999,\"supplier\":\"x\"}").contains("Invalid"));
		assertTrue(call("quotation/review", "{\"quotationID\":999999}").contains("Failure"));
	}
}
