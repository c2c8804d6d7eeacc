package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Framework pages, licence calls, server tools. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SystemTest {

	static int port;

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
	}

	@Test
	@Order(1)
	void frameworkPagesAnswer() throws Exception {
		assertTrue(TestServer.get(port, "thread-pool").body().contains("Thread-Workers"));
		assertTrue(TestServer.get(port, "server-info").body().contains("\"Java\""));
		for (String page : new String[] { "stats", "error-log", "realtime" }) {
			assertEquals(200, TestServer.get(port, page).statusCode(), page);
		}
	}

	@Test
	@Order(2)
	void licenceCallsAnswerNoLicenceWhenTheServerCannotBeReached() throws Exception {
		for (String call : new String[] { "activate", "verify", "gift-code" }) {
			HttpResponse<String> r = TestServer.post(port, "api/system/license/" + call, "{\"giftcode\":\"ABC\"}");
			assertEquals("{\"status\":1,\"data\":0}", r.body(), call);
		}
		assertEquals(200, TestServer.post(port, "api/system/page", "{}").statusCode());
	}

	@Test
	@Order(3)
	void clientIpTakesTheFirstForwardedAddress() throws Exception {
		assertTrue(TestServer.post(port, "api/system/client-ip", "{}").body().contains("\"ip\":\"127.0.0.1\""));
		String body = TestServer.post(port, "api/system/client-ip", "{}", "x-forwarded-for", "198.51.100.7, 203.0.113.1").body();
		assertTrue(body.contains("\"ip\":\"198.51.100.7\""), body);
	}

	@Test
	@Order(4)
	void portSettingsNeedTheOwnerAndServerInfoShowsThem() throws Exception {
		assertTrue(TestServer.post(port, "api/system/port-settings", "{\"publicDomain\":\"x.test\"}").body().contains("-1"));
		TestServer.post(port, "api/system/port-settings", "{\"publicDomain\":\"x.test\"}", "token-owner", TestServer.ownerToken());
		String info = TestServer.post(port, "api/system/server-info", "{}").body();
		assertTrue(info.contains("\"publicDomain\":\"x.test\"") && info.contains("\"privatePort\":" + port), info);
	}

	@Test
	@Order(5)
	void scriptsNeedTheOwnerAndTheAdminScriptIsRateLimited() throws Exception {
		assertNotEquals("{\"status\":1}", TestServer.post(port, "api/system/update-script", "{}").body());
		assertNotEquals("{\"status\":1}", TestServer.post(port, "api/system/admin-script", "{}").body());
		assertEquals("{\"status\":1}", TestServer.post(port, "api/system/admin-script", "{}", "token-owner", TestServer.ownerToken()).body());
		assertNotEquals("{\"status\":1}", TestServer.post(port, "api/system/admin-script", "{}", "token-owner", TestServer.ownerToken()).body());
	}

	@Test
	@Order(6)
	void aChangedSignatureLocksThePrivatePagesOnly() throws Exception {
		ResultCallback verifier = ThreadPoolManager.getDefaultInstance().config;
		byte[] signature = new byte[32];
		verifier.onResult(0L, null, signature, false);
		assertFalse(TestServer.get(port, "server-info").body().contains("subscription has expired"));
		signature[0] = 1;
		verifier.onResult(0L, null, signature, false);
		assertTrue(TestServer.get(port, "server-info").body().contains("subscription has expired"));
		assertEquals(404, TestServer.get(TestServer.publicPort, "server-info").statusCode());
		assertEquals("{\"status\":1}", TestServer.post(port, "api/system/page", "{}").body());
	}
}
