package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Login, tokens and employee self-service, through the routes main.Main registers. */
class LoginTest {

	static int port;
	static final long MONTH = 1767225600000L; // 2026-01-01

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
	}

	static JsonObject post(String path, String body, String... headers) throws Exception {
		return JsonParser.parseString(TestServer.post(port, path, body, headers).body()).getAsJsonObject();
	}

	static String message(JsonObject o) {
		return o.has("message") ? o.get("message").getAsString() : "status " + o.get("status");
	}

	static JsonObject data(JsonObject o) {
		assertEquals(1, o.get("status").getAsInt(), o.toString());
		return o.getAsJsonObject("data");
	}

	/** A new employee account, logged in: returns its token-employee. */
	static String employee(String name, String password) throws Exception {
		post("api/hrm/employee/create", "{\"username\":\"" + name + "\",\"password\":\"" + password + "\"}", "token-owner", TestServer.ownerToken());
		return data(post("api/login/employee", "{\"username\":\"" + name + "\",\"password\":\"" + password + "\"}")).get("token-employee").getAsString();
	}

	static String google(String subject, long expSeconds) {
		Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
		String payload = "{\"sub\":\"" + subject + "\",\"exp\":" + expSeconds + "}";
		return b.encodeToString("{}".getBytes()) + "." + b.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
	}

	@Test
	void ownerEmployeesAndUsersLogIn() throws Exception {
		String owner = data(post("api/login/owner", "{\"password\":\"owner\"}")).get("token-owner").getAsString();
		assertEquals(1, post("api/login/token-check", "", "token-owner", owner).get("status").getAsInt());
		assertEquals("Password invalid", message(post("api/login/owner", "{\"password\":\"guess\"}")));

		String a = "ana" + System.nanoTime(), b = "bao" + System.nanoTime();
		assertNotEquals(employee(a, "pa"), employee(b, "pb"));
		assertEquals("Username or password invalid", message(post("api/login/employee", "{\"username\":\"" + a + "\",\"password\":\"pb\"}")));

		String email = "{\"email\":\"u" + System.nanoTime() + "@example.com\",\"password\":\"p1\"}";
		long account = data(post("api/login/account", email)).getAsJsonObject("data").get("userID").getAsLong();
		assertEquals(account, data(post("api/login/account", email)).getAsJsonObject("data").get("userID").getAsLong());
		assertEquals("Email or password invalid", message(post("api/login/account", email.replace("p1", "p2"))));

		String device = "{\"deviceID\":\"dev" + System.nanoTime() + "\"}";
		long user = data(post("api/login/device", device)).getAsJsonObject("data").get("userID").getAsLong();
		assertEquals(user, data(post("api/login/device", device)).getAsJsonObject("data").get("userID").getAsLong());

		String credential = "{\"credential\":\"" + google("g" + System.nanoTime(), System.currentTimeMillis() / 1000 + 3600) + "\"}";
		long googleUser = data(post("api/login/google", credential)).getAsJsonObject("data").get("userID").getAsLong();
		assertEquals(googleUser, data(post("api/login/google", credential)).getAsJsonObject("data").get("userID").getAsLong());
		assertNotEquals(user, googleUser);
	}

	@Test
	void tokenLicenceAndActiveChecks() throws Exception {
		String t = employee("chi" + System.nanoTime(), "pc");
		assertEquals(1, post("api/login/token-check", "", "token-employee", t).get("status").getAsInt());
		assertEquals("unauthorized", message(post("api/login/token-check", "", "token-employee", "x" + t)));
		assertEquals(1, post("api/login/license-check", "", "token-employee", t).get("status").getAsInt());
		assertEquals("Null", message(post("api/login/license-check", "")));
		assertFalse(post("api/login/check-active", "", "token-employee", t).get("data").getAsBoolean());
	}

	@Test
	void selfService() throws Exception {
		String name = "dao" + System.nanoTime();
		String t = employee(name, "old");
		assertEquals(1, post("api/employee/change-password", "{\"oldPassword\":\"old\",\"newPassword\":\"new\"}", "token-employee", t).get("status").getAsInt());
		assertEquals(1, post("api/login/employee", "{\"username\":\"" + name + "\",\"password\":\"new\"}").get("status").getAsInt());
		assertEquals(1, post("api/employee/update-info", "{\"currentAddress\":\"2 High St\",\"phonenumber\":84901234567,\"emergencyContactName\":\"Cam\"}", "token-employee", t).get("status").getAsInt());
		JsonObject me = data(post("api/login/employee", "{\"username\":\"" + name + "\",\"password\":\"new\"}")).getAsJsonObject("data");
		assertEquals("2 High St", me.get("currentAddress").getAsString());
		assertEquals("Cam", me.get("emergencyContactName").getAsString());

		String email = "{\"email\":\"v" + System.nanoTime() + "@example.com\",\"password\":\"p1\"}";
		String u = data(post("api/login/account", email)).get("token-user").getAsString();
		assertEquals(1, post("api/user/set-nickname", "{\"nickname\":\"Vy\"}", "token-user", u).get("status").getAsInt());
		assertEquals(1, post("api/user/set-avatar", "{\"avatarID\":7}", "token-user", u).get("status").getAsInt());
		assertEquals(1, post("api/user/set-email", "{\"email\":\"vy@example.com\"}", "token-user", u).get("status").getAsInt());
		assertEquals(1, post("api/user/set-phone", "{\"phonenumber\":84911122233}", "token-user", u).get("status").getAsInt());
		assertEquals(1, post("api/user/set-password", "{\"oldPassword\":\"p1\",\"newPassword\":\"p9\"}", "token-user", u).get("status").getAsInt());
		JsonObject user = data(post("api/login/account", email.replace("p1", "p9"))).getAsJsonObject("data");
		assertEquals("Vy", user.get("nickname").getAsString());
		assertEquals(7, user.get("avatarID").getAsInt());
		assertEquals("vy@example.com", user.get("email").getAsString());
		assertEquals(84911122233L, user.get("phonenumber").getAsLong());
		assertEquals(0, user.get("exp").getAsLong()); // the login record does not overwrite exp
	}

	@Test
	void ownFiles() throws Exception {
		String t = employee("eli" + System.nanoTime(), "pe"), other = employee("fin" + System.nanoTime(), "pf");
		int id = TokenCodec.getInstance().decodeToken(t).employeeID;
		assertEquals(1, post("api/employee/avatar/set", "avatar", "token-employee", t).get("status").getAsInt());
		assertEquals(1, post("api/employee/profile/set", "my profile", "token-employee", t).get("status").getAsInt());
		assertEquals(1, post("api/employee/signature/set", "my sign", "token-employee", t).get("status").getAsInt());
		assertEquals("my profile", TestServer.get(port, "api/employee/profile/get", "token-employee", t).body());
		assertEquals("my sign", java.nio.file.Files.readString(java.nio.file.Path.of(BaseHandler.employeeDatabase.iconDirectory(id))));

		TestServer.postBytes(port, "api/fa/payroll-clerk/set-payslip?employeeID=" + id + "&timeOfMonth=" + MONTH, "slip".getBytes(), "token-owner", TestServer.ownerToken());
		assertEquals("slip", TestServer.get(port, "api/employee/payslip/get?timeOfMonth=" + MONTH, "token-employee", t).body());
		assertEquals("Not Found", TestServer.get(port, "api/employee/payslip/get?timeOfMonth=" + MONTH, "token-employee", other).body());

		assertEquals(1, post("api/employee/payout-method/set", "{\"payoutMethod\":{\"listBankInfos\":[{\"bankName\":\"VCB\",\"bankAccountNumber\":\"0011\"}],\"note\":\"bank\"}}", "token-employee", t).get("status").getAsInt());
		String payout = TestServer.get(port, "api/employee/payout-method/get", "token-employee", t).body();
		assertTrue(payout.contains("\"bankAccountNumber\": \"0011\""), payout);
		assertTrue(BaseHandler.employeeDatabase.loadEmployee(id).hasPayout);

		BaseHandler.employeeDatabase.setCheckinDeviceAlt(id, 0, 42L, "Phone");
		assertEquals("[\"Phone\"]", data(post("api/employee/devices", "", "token-employee", t)).get("login").toString());
	}

	@Test
	void portalPagesOpen() throws Exception {
		for (String page : new String[] { "portal/employee", "portal/owner" }) {
			var r = TestServer.get(port, page);
			assertEquals(200, r.statusCode());
			assertTrue(r.headers().firstValue("content-type").orElse("").startsWith("text/html"));
			assertTrue(r.body().contains("<form"), r.body());
		}
		assertEquals((byte) 0x89, BaseHandler.resourceCache.ownerIcon[0]);
	}

	@Test
	void aRegisteredDeviceIsNeededOnceTheEmployeeHasOne() throws Exception {
		String name = "gia" + System.nanoTime();
		int id = TokenCodec.getInstance().decodeToken(employee(name, "pg")).employeeID;
		BaseHandler.employeeDatabase.setCheckinDeviceAlt(id, 1, 77L, "Tablet");
		String login = "{\"username\":\"" + name + "\",\"password\":\"pg\",\"loginIdentifier\":";
		assertEquals("identifier invalid!", message(post("api/login/employee", login + "0}")));
		assertEquals("identifier invalid!", message(post("api/login/employee", login + "78}")));
		assertEquals(1, post("api/login/employee", login + "77}").get("status").getAsInt());
	}

	@Test
	void passwordChangesNeedTheOldPassword() throws Exception {
		String name = "hai" + System.nanoTime();
		String t = employee(name, "ph");
		assertEquals("Wrong", message(post("api/employee/change-password", "{\"oldPassword\":\"nope\",\"newPassword\":\"x\"}", "token-employee", t)));
		assertEquals("Invalid", message(post("api/employee/change-password", "{\"oldPassword\":\"ph\",\"newPassword\":\"\"}", "token-employee", t)));
		assertEquals("Only employee", message(post("api/employee/change-password", "{\"oldPassword\":\"ph\",\"newPassword\":\"x\"}", "token-owner", TestServer.ownerToken())));
		assertEquals(1, post("api/login/employee", "{\"username\":\"" + name + "\",\"password\":\"ph\"}").get("status").getAsInt());

		String email = "{\"email\":\"w" + System.nanoTime() + "@example.com\",\"password\":\"p1\"}";
		String u = data(post("api/login/account", email)).get("token-user").getAsString();
		assertEquals("Wrong", message(post("api/user/set-password", "{\"oldPassword\":\"p2\",\"newPassword\":\"p3\"}", "token-user", u)));
		String d = data(post("api/login/device", "{\"deviceID\":\"dev" + System.nanoTime() + "\"}")).get("token-user").getAsString();
		assertEquals("Not Found", message(post("api/user/set-password", "{\"oldPassword\":\"p1\",\"newPassword\":\"p3\"}", "token-user", d)));
		assertEquals("Token is null", message(post("api/user/set-nickname", "{\"nickname\":\"x\"}")));
	}

	@Test
	void detailsAreLockedWhenTheRecordIsLockedForEditing() throws Exception {
		String t = employee("ivo" + System.nanoTime(), "pi");
		int id = TokenCodec.getInstance().decodeToken(t).employeeID;
		post("api/hrm/employee/update-info", "{\"employeeData\":{\"employeeID\":" + id + ",\"status\":1,\"flagLockEdit\":true}}", "token-owner", TestServer.ownerToken());
		assertEquals("Lock", message(post("api/employee/update-info", "{\"currentAddress\":\"x\"}", "token-employee", t)));
		assertTrue(post("api/login/check-active", "", "token-employee", t).get("data").getAsBoolean());
	}
}
