package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Main;

/** The start and the HTTP core: the API page, the fallback, request binding, files, statistics. */
class ServerTest {

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	@Test
	void apiPageListsTheRegisteredRoutes() throws Exception {
		HttpResponse<String> r = TestServer.get(TestServer.privatePort, "api");
		assertEquals(200, r.statusCode());
		assertTrue(r.body().contains("api/system/server-info"));
	}

	@Test
	void aServerOnATakenPortStops() {
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			new NullServerSocketHandler(TestServer.privatePort).impl.run();
			new NullServerSocketClient(TestServer.publicPort).impl.run();
		});
	}

	@Test
	void aBrokenConfigIsKeptAndAnEmptyOneLoads() throws Exception {
		Field instance = AppConfig.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object running = instance.get(null);
		String runningPath = Main.configPath;
		Path config = Files.createTempDirectory("config").resolve("config.json");
		Main.configPath = config.toString();
		try {
			Files.writeString(config, "{\"privatePort\":8,");
			instance.set(null, null);
			assertEquals("owner", AppConfig.load().OwnerPassword);
			assertEquals("{\"privatePort\":8,", Files.readString(config));
			Files.writeString(config, "");
			instance.set(null, null);
			assertEquals("owner", AppConfig.load().OwnerPassword);
		} finally {
			instance.set(null, running);
			Main.configPath = runningPath;
		}
	}

	@Test
	void unknownPathGetsTheFallback() throws Exception {
		assertEquals(404, TestServer.get(TestServer.privatePort, "no/such/route").statusCode());
		assertEquals(404, TestServer.post(TestServer.publicPort, "api/system/server-info", "{}").statusCode());
	}

	@Test
	void jsonBodyAndQueryStringReachTheProviderFields() throws Exception {
		String owner = TestServer.ownerToken();
		HttpResponse<String> r = TestServer.post(TestServer.privatePort, "api/system/port-settings?publicDomain=site.test",
				"{\"privateDomain\":\"staff.test\"}", "token-owner", owner);
		assertTrue(r.body().contains("\"privateDomain\":\"staff.test\""), r.body());
		assertTrue(r.body().contains("\"publicDomain\":\"site.test\""), r.body());
		// A bound value that the provider refuses proves the field was set from the body.
		r = TestServer.post(TestServer.privatePort, "api/system/port-settings", "{\"publicPort\":70000}", "token-owner", owner);
		assertTrue(r.body().contains("Invalid"), r.body());
		// A form body binds like a query string; a JSON body binds whatever Content-Type says (curl's default is a form).
		r = TestServer.post(TestServer.privatePort, "api/system/port-settings", "privateDomain=form.test", "token-owner", owner,
				"Content-Type", "application/x-www-form-urlencoded");
		assertTrue(r.body().contains("\"privateDomain\":\"form.test\""), r.body());
		r = TestServer.post(TestServer.privatePort, "api/system/port-settings", "{\"privateDomain\":\"json.test\"}", "token-owner", owner,
				"Content-Type", "application/x-www-form-urlencoded");
		assertTrue(r.body().contains("\"privateDomain\":\"json.test\""), r.body());
	}

	@Test
	void missingFileAnswersNotFoundAndStatisticsCount() throws Exception {
		assertEquals(404, TestServer.get(TestServer.privatePort, "api/system/mkt.jar").statusCode());
		TestServer.post(TestServer.privatePort, "api/system/page", "{}");
		RequestHandler page = (RequestHandler) main.Main.privateServer.impl.postRoutes.get("api/system/page");
		assertTrue(page.createdAt >= 1 && page.offset > 0);
	}
}
