package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Employees, payroll and contacts, through the routes main.Main registers. */
class EmployeeTest {

	static int port;
	static final long MONTH = 1765929600000L; // 2025-12-17

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
	}

	static JsonObject post(String path, String body) throws Exception {
		return json(TestServer.post(port, path, body, "token-owner", TestServer.ownerToken()));
	}

	static JsonObject json(HttpResponse<String> r) {
		return JsonParser.parseString(r.body()).getAsJsonObject();
	}

	static int status(JsonObject o) {
		return o.get("status").getAsInt();
	}

	/** Creates an account through api/hrm/employee/create and returns the new employee id. */
	static int create(String name) throws Exception {
		JsonObject r = post("api/hrm/employee/create", "{\"username\":\"" + name + "\",\"password\":\"pw\"}");
		assertEquals(1, status(r));
		return r.get("data").getAsInt();
	}

	static String employeeToken(int id, long permission) {
		EmployeeRecord2 e = new EmployeeRecord2();
		e.employeeID = id;
		e.permission = permission;
		return TokenCodec.getInstance().encodeToken(e, 600000L);
	}

	@Test
	void addUpdateReadAndSyncEmployees() throws Exception {
		int version = post("api/hrm/employee/first-sync", "{}").getAsJsonObject("data").get("version").getAsInt();
		int a = create("ann" + System.nanoTime()), b = create("ben" + System.nanoTime());
		assertEquals(1, status(post("api/hrm/employee/update-info", "{\"employeeData\":{\"employeeID\":" + a + ",\"status\":1,\"fullname\":\"Ann Le\",\"department\":\"HR\"}}")));
		assertEquals(1, status(post("api/hrm/employee/update-info", "{\"employeeData\":{\"employeeID\":" + b + ",\"status\":1,\"fullname\":\"Ben Vo\"}}")));

		String list = post("global/api/employee-info", "{\"listEmployeeID\":[" + a + "," + b + "]}").toString();
		assertTrue(list.contains("Ann Le") && list.contains("Ben Vo") && list.contains("\"department\":\"HR\""), list);
		assertEquals(b, post("global/api/employee/size", "").get("data").getAsInt());
		assertTrue(post("global/api/employee-info/latest", "{\"numberGet\":1}").toString().contains("Ben Vo"));
		String full = post("api/hrm/employee/query", "{\"listEmployeeID\":[" + a + "]}").toString();
		assertTrue(full.contains("\"username\":\"ann"), full);
		String changed = post("global/api/employee-info/sync", "{\"version\":" + version + "}").toString();
		assertTrue(changed.contains("Ann Le") && changed.contains("Ben Vo"), changed);
		assertTrue(post("api/hrm/employee/sync", "{\"version\":" + version + "}").toString().contains("Ann Le"));

		// avatar: uploaded through the HRM route, served by global/employee/avatar and cached one week
		TestServer.postBytes(port, "api/hrm/employee/avatar/set?employeeID=" + a, new byte[] { 1, 2, 3 }, "token-owner", TestServer.ownerToken());
		HttpResponse<String> avatar = TestServer.get(port, "global/employee/avatar?employeeID=" + a);
		assertEquals(3, avatar.body().length());
		assertEquals("max-age=604800", avatar.headers().firstValue("Cache-Control").orElse(""));
		Files.write(Path.of(BaseHandler.employeeDatabase.iconDirectory(b)), "icon".getBytes());
		assertEquals("icon", TestServer.get(TestServer.publicPort, "global/employee/icon?employeeID=" + b).body());
	}

	@Test
	void credentialsDevicesAndFiles() throws Exception {
		String name = "cam" + System.nanoTime();
		int c = create(name);
		assertEquals(1, status(post("api/hrm/employee/set-login", "{\"username\":\"" + name + "\",\"password\":\"secret\"}")));
		assertEquals(c, BaseHandler.employeeAccountStore.checkPassword(name, "secret"));

		String id = post("api/hrm/employee/device/gen", "{\"employeeID\":" + c + ",\"index\":1}").get("data").getAsString();
		JsonObject reg = json(TestServer.post(port, "api/hrm/employee/device/register", "{\"loginIdentifier\":\"" + id + "\",\"deviceInfo\":\"Phone\"}"));
		long device = reg.get("data").getAsLong();
		assertTrue(post("api/hrm/employee/device/get", "{\"employeeID\":" + c + "}").toString().contains("\"register\":[null,{"));
		assertEquals(1, status(post("api/hrm/employee/device/set", "{\"employeeID\":" + c + ",\"index\":1,\"deviceInfo\":\"Phone\",\"identifier\":" + device + ",\"isApproved\":true}")));
		assertEquals(device, BaseHandler.employeeDatabase.loadDeviceSlots(c)[1].identifier);

		TestServer.postBytes(port, "api/hrm/employee/profile/set?employeeID=" + c, "my profile".getBytes(), "token-owner", TestServer.ownerToken());
		TestServer.postBytes(port, "api/hrm/employee/attachment/set?employeeID=" + c, "my papers".getBytes(), "token-owner", TestServer.ownerToken());
		assertEquals("my profile", TestServer.post(port, "api/hrm/employee/profile/get", "{\"employeeID\":" + c + "}", "token-owner", TestServer.ownerToken()).body());
		assertEquals("my papers", TestServer.post(port, "api/hrm/employee/attachment/get", "{\"employeeID\":" + c + "}", "token-owner", TestServer.ownerToken()).body());
		EmployeeRecord2 e = BaseHandler.employeeDatabase.loadEmployee(c);
		assertTrue(e.hasProfileDescription && e.hasProfileAttachment);
	}

	@Test
	void payoutMethod() throws Exception {
		int d = create("dan" + System.nanoTime());
		assertEquals(1, status(post("api/hrm/employee/payout-method/set", "{\"employeeID\":" + d + ",\"payoutMethod\":{\"listBankInfos\":[{\"bankName\":\"VCB\",\"bankAccountNumber\":\"0011\"}],\"note\":\"all to bank\"}}")));
		String saved = TestServer.post(port, "api/hrm/employee/payout-method/get", "{\"employeeID\":" + d + "}", "token-owner", TestServer.ownerToken()).body();
		assertTrue(saved.contains("\"bankAccountNumber\": \"0011\"") && saved.contains("all to bank"), saved);
		assertTrue(BaseHandler.employeeDatabase.loadEmployee(d).hasPayout);
		assertEquals("Not Found", post("api/hrm/employee/payout-method/set", "{\"employeeID\":999999,\"payoutMethod\":{}}").get("message").getAsString());
	}

	@Test
	void payroll() throws Exception {
		int e = create("eva" + System.nanoTime()), f = create("fay" + System.nanoTime());
		TestServer.postBytes(port, "api/fa/payroll-clerk/set-payslip?employeeID=" + e + "&timeOfMonth=" + MONTH, "slip E".getBytes(), "token-owner", TestServer.ownerToken());
		assertEquals("slip E", TestServer.post(port, "api/fa/payroll-clerk/get-payslip", "{\"employeeID\":" + e + ",\"timeOfMonth\":" + MONTH + "}", "token-owner", TestServer.ownerToken()).body());

		assertEquals(1, status(post("api/fa/set-salary", "{\"employeeID\":" + f + ",\"attendancePayType\":2,\"attendancePayValue\":250000}")));
		String pay = post("api/fa/get-salary", "{\"listEmployeeID\":[" + f + "]}").toString();
		assertTrue(pay.contains("\"attendancePayType\":2") && pay.contains("\"attendancePayValue\":250000.0"), pay);

		String two = "[{\"employeeID\":" + e + ",\"shiftWork\":\"Fulltime\",\"salaryType\":4,\"salaryValue\":6000000},{\"employeeID\":" + f + ",\"shiftWork\":\"Parttime\",\"salaryType\":3,\"salaryValue\":3000000}]";
		assertEquals(1, status(post("api/fa/payroll-clerk/main-shiftwork/set", "{\"timeOfMonth\":" + MONTH + ",\"listSalary\":" + two + "}")));
		String read = post("api/fa/payroll-clerk/main-shiftwork/get", "{\"timeOfMonth\":" + MONTH + "}").toString();
		assertTrue(read.contains("Fulltime") && read.contains("Parttime"), read);
	}

	@Test
	void contacts() throws Exception {
		int pub = TestServer.publicPort;
		int one = json(TestServer.post(pub, "global/contact-master", "{\"index\":-1,\"contact\":{\"fullName\":\"Gia\",\"phoneNumber\":84912345678,\"message\":\"hi\"}}")).get("data").getAsInt();
		int two = json(TestServer.post(pub, "global/contact-master", "{\"index\":-1,\"contact\":{\"fullName\":\"Hoa\",\"message\":\"quote\"}}")).get("data").getAsInt();
		String list = post("global/contact-master/list", "{\"listID\":[" + one + "," + two + "]}").toString();
		assertTrue(list.contains("Gia") && list.contains("Hoa") && list.contains("84912345678"), list);
		assertEquals(1, status(post("global/contact-master/clear", "")));
		assertEquals("[]", post("global/contact-master/list", "{}").get("data").toString());
		assertEquals(-1, status(json(TestServer.post(pub, "global/contact-master", "{\"index\":0,\"contact\":{}}"))));
	}

	@Test
	void accountsAreUniqueAndRecordsMustExist() throws Exception {
		String name = "ivy" + System.nanoTime();
		create(name);
		assertEquals(-1, status(post("api/hrm/employee/create", "{\"username\":\"" + name + "\",\"password\":\"other\"}")));
		assertEquals(-1, status(post("api/hrm/employee/create", "{\"username\":\"\",\"password\":\"x\"}")));
		assertEquals("Not Found", post("api/hrm/employee/update-info", "{\"employeeData\":{\"employeeID\":999999}}").get("message").getAsString());
		assertEquals("Not Found", json(TestServer.get(port, "global/employee/avatar?employeeID=999999")).get("message").getAsString());
	}

	@Test
	void hrmRoutesNeedATokenWithPermission() throws Exception {
		int j = create("jon" + System.nanoTime());
		assertEquals("Token is null", json(TestServer.post(port, "api/hrm/employee/query", "{}")).get("message").getAsString());
		assertEquals(-1, status(json(TestServer.post(port, "api/hrm/employee/query", "{}", "token-employee", employeeToken(j, 4)))));
		assertEquals(1, status(json(TestServer.post(port, "api/hrm/employee/query", "{}", "token-employee", employeeToken(j, 1)))));
	}

	@Test
	void anEmployeeSetsOnlyItsOwnPassword() throws Exception {
		String own = "kim" + System.nanoTime(), other = "lee" + System.nanoTime();
		int k = create(own), l = create(other);
		HttpResponse<String> r = TestServer.post(port, "api/hrm/employee/set-login", "{\"username\":\"" + other + "\",\"password\":\"hijack\"}", "token-employee", employeeToken(k, 4));
		assertEquals(1, status(json(r)));
		assertEquals(k, BaseHandler.employeeAccountStore.checkPassword(own, "hijack"));
		assertEquals(l, BaseHandler.employeeAccountStore.checkPassword(other, "pw"));
	}

	@Test
	void payrollChecksItsInput() throws Exception {
		int m = create("max" + System.nanoTime());
		long other = MONTH - 62L * 24 * 3600 * 1000;
		String one = "[{\"employeeID\":" + m + ",\"shiftWork\":\"A\",\"salaryValue\":1},{\"employeeID\":" + m + ",\"shiftWork\":\"B\",\"salaryValue\":2}]";
		post("api/fa/payroll-clerk/main-shiftwork/set", "{\"timeOfMonth\":" + other + ",\"listSalary\":" + one + "}");
		// a second, shorter list replaces the month's list
		post("api/fa/payroll-clerk/main-shiftwork/set", "{\"timeOfMonth\":" + other + ",\"listSalary\":[{\"employeeID\":" + m + ",\"shiftWork\":\"C\",\"salaryValue\":3}]}");
		assertEquals(1, post("api/fa/payroll-clerk/main-shiftwork/get", "{\"timeOfMonth\":" + other + "}").getAsJsonArray("data").size());
		assertEquals("Invalid", post("api/fa/payroll-clerk/main-shiftwork/set", "{\"timeOfMonth\":" + other + ",\"listSalary\":[{\"employeeID\":999999}]}").get("message").getAsString());
		assertEquals("Error", post("api/fa/set-salary", "{\"employeeID\":999999,\"attendancePayType\":1}").get("message").getAsString());
		assertEquals("Invalid", json(TestServer.postBytes(port, "api/fa/payroll-clerk/set-payslip?employeeID=" + m + "&timeOfMonth=0", "x".getBytes(), "token-owner", TestServer.ownerToken())).get("message").getAsString());
	}

	@Test
	void deviceRegistrationChecksTheIdentifier() throws Exception {
		int n = create("ned" + System.nanoTime());
		assertEquals(-1, status(post("api/hrm/employee/device/gen", "{\"employeeID\":" + n + ",\"index\":3}")));
		assertEquals(-1, status(json(TestServer.post(port, "api/hrm/employee/device/register", "{\"loginIdentifier\":\"garbage\",\"deviceInfo\":\"x\"}"))));
		assertNull(BaseHandler.employeeDatabase.recordCache.get(n));
	}
}
