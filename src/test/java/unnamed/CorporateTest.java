package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The corporate web site: public pages, icon, and their editing. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CorporateTest {

	static int staff, site;
	static final String[][] PAGES = { { "home", "index.html" }, { "about-us", "about/index.html" },
			{ "contact-us", "contact/index.html" }, { "investor-relations", "investor-relations/index.html" },
			{ "news-press", "news-press/index.html" }, { "product-services", "products-services/index.html" } };

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		staff = TestServer.privatePort;
		site = TestServer.publicPort;
	}

	static HttpResponse<String> set(String what, String body) throws Exception {
		return TestServer.post(staff, "api/corporate/" + what, body, "token-owner", TestServer.ownerToken());
	}

	static HttpResponse<String> get(String what) throws Exception {
		return TestServer.get(staff, "api/corporate/" + what, "token-owner", TestServer.ownerToken());
	}

	@Test
	@Order(1)
	void publicPagesAndIconAppearOnceWrittenAndFollowEachEdit() throws Exception {
		for (String[] p : PAGES) {
			assertEquals(404, TestServer.get(site, p[1]).statusCode(), p[1]);
			assertEquals("{\"status\":1}", set(p[0] + "/set", "<h1>" + p[0] + "</h1>").body());
			assertEquals("<h1>" + p[0] + "</h1>", TestServer.get(site, p[1]).body());
		}
		set("about-us/set", "<p>second</p>");
		assertEquals("<p>second</p>", TestServer.get(site, "about/index.html").body());
		set("product-services/set", "");
		assertEquals(404, TestServer.get(site, "products-services/index.html").statusCode());

		assertEquals(404, TestServer.get(site, "icon").statusCode());
		set("icon/set", "ICON-1");
		set("icon/set", "ICON-22");
		HttpResponse<String> icon = TestServer.get(site, "icon");
		assertEquals("ICON-22", icon.body());
		assertEquals("max-age=604800", icon.headers().firstValue("cache-control").orElse(null));
		assertEquals("ICON-22", TestServer.get(staff, "icon").body());
		set("icon/set", "");
		assertEquals(404, TestServer.get(site, "icon").statusCode());
		assertEquals(404, TestServer.get(staff, "icon").statusCode());
	}

	@Test
	@Order(2)
	void pageJsonAndSubPagesAreStoredAndReadBackByPage() throws Exception {
		for (String[] p : PAGES) {
			set(p[0] + "/json/set", "{\"page\":\"" + p[0] + "\"}");
			assertEquals("{\"page\":\"" + p[0] + "\"}", get(p[0] + "/json/get").body());
		}
		for (String kind : new String[] { "press", "product" }) {
			for (int n = 1; n <= 2; n++) {
				set(kind + "/html/set?page=" + n, "<p>" + kind + n + "</p>");
				set(kind + "/json/set?page=" + n, "[" + n + "]");
				assertEquals("<p>" + kind + n + "</p>", TestServer.get(staff, "api/corporate/" + kind + "/html/get?page=" + n).body());
				assertEquals("[" + n + "]", get(kind + "/json/get?page=" + n).body());
			}
			assertEquals(404, get(kind + "/json/get?page=9").statusCode());
		}
		set("press/html/set?page=2", "");
		assertEquals(404, TestServer.get(staff, "api/corporate/press/html/get?page=2").statusCode());
		assertEquals(200, TestServer.get(staff, "api/corporate/product/html/get?page=2").statusCode());
	}

	@Test
	@Order(3)
	void resourcesAreStoredById() throws Exception {
		set("resource/set?id=7", "seven");
		set("resource/set?id=8", "eight");
		assertEquals("seven", TestServer.get(staff, "api/corporate/resource/get?id=7").body());
		assertEquals("eight", TestServer.get(staff, "api/corporate/resource/get?id=8").body());
		set("resource/set?id=8", "");
		assertEquals(404, TestServer.get(staff, "api/corporate/resource/get?id=8").statusCode());
	}

	@Test
	@Order(4)
	void webInfoIsSavedAndReadAsTheCompanyInfo() throws Exception {
		assertEquals("{\"status\":-1,\"message\":\"Null\"}", set("web-info/set", "{}").body());
		set("web-info/set", "{\"webInfo\":{\"companyName\":\"Acme\",\"listSocial\":[{\"name\":\"Facebook\"}]}}");
		assertTrue(TestServer.get(staff, "api/corporate/company").body().contains("\"companyName\":\"Acme\""));
		set("web-info/set", "{\"webInfo\":{\"companyName\":\"Beta\",\"listSocial\":[{\"name\":\"Youtube\"}]}}");
		String info = TestServer.get(staff, "api/corporate/company").body();
		assertTrue(info.contains("\"companyName\":\"Beta\"") && info.contains("\"Youtube\"") && info.contains("\"mapTimeZone\""), info);
		assertTrue(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(CorporateDataHolder.corporate.companyPath()))).contains("Beta"));
	}

	@Test
	@Order(5)
	void editsWithoutAValidTokenChangeNothing() throws Exception {
		set("contact-us/set", "<p>kept</p>");
		assertTrue(TestServer.post(staff, "api/corporate/contact-us/set", "<p>no</p>").body().contains("Token is null"));
		assertTrue(TestServer.post(staff, "api/corporate/contact-us/set", "", "token-owner", "bad").body().contains("Permission denied"));
		assertEquals("<p>kept</p>", TestServer.get(site, "contact/index.html").body());
		assertTrue(TestServer.get(staff, "api/corporate/home/json/get", "token-owner", "bad").body().contains("\"status\":-1"));
	}
}
