package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Attendance, through the routes main.Main registers. */
class AttendanceTest {

	static int port;
	static long now;
	/** January 2031 (a Wednesday first): a month only these tests write. */
	static long far;

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
		now = System.currentTimeMillis();
		far = DateTimeUtil.getInstance().startOfMonth(1925000000000L);
	}

	static JsonElement call(String token, String path, String body, String... more) throws Exception {
		String[] h = new String[2 + more.length];
		h[0] = token == null ? "token-owner" : "token-employee";
		h[1] = token == null ? TestServer.ownerToken() : token;
		System.arraycopy(more, 0, h, 2, more.length);
		return JsonParser.parseString(TestServer.post(port, path, body, h).body());
	}

	static JsonObject post(String token, String path, String body, String... more) throws Exception {
		return call(token, path, body, more).getAsJsonObject();
	}

	static int status(JsonObject o) {
		return o.get("status").getAsInt();
	}

	static int employee() throws Exception {
		return post(null, "api/hrm/employee/create", "{\"username\":\"at" + System.nanoTime() + "\",\"password\":\"pw\"}").get("data").getAsInt();
	}

	static String token(int id) {
		EmployeeRecord2 e = new EmployeeRecord2();
		e.employeeID = id;
		return TokenCodec.getInstance().encodeToken(e, 600000L);
	}

	static JsonObject insert(int id, long begin, long end, String extra) throws Exception {
		return post(null, "api/hrm/shifts/timesheet/insert", "{\"employeeID\":" + id + ",\"shiftName\":\"t\",\"timeBegin\":" + begin + ",\"timeEnd\":" + end
				+ ",\"timeBeginEarly\":" + (begin - 600000L) + ",\"timeEndLate\":" + (end + 600000L) + extra + "}");
	}

	static JsonArray sheets(int id, long month) throws Exception {
		return post(null, "api/hrm/shifts/my-timesheet", "{\"employeeID\":" + id + ",\"timeOfMonth\":" + month + "}").getAsJsonObject("data").getAsJsonArray("timesheets");
	}

	/** Asserts that every timesheet begins on a weekday from Monday to Friday at UTC+7. */
	static void mondayToFriday(JsonArray sheets) {
		for (JsonElement s : sheets) {
			long day = Math.floorDiv(s.getAsJsonObject().get("timeBegin").getAsLong() + 25200000L, 86400000L);
			assertTrue((day + 3) % 7 < 5, s.toString());
		}
	}

	static JsonObject check(String token, String body, String... headers) throws Exception {
		return post(token, "api/hrm/shifts/check", body, headers).getAsJsonObject("data");
	}

	/** A Monday-to-Friday 8:00-17:00 template under a new name. */
	static String schedule() throws Exception {
		String name = "AT" + System.nanoTime(), day = "[{\"timeBegin\":28800000,\"timeEnd\":61200000}]";
		assertEquals(1, status(post(null, "api/hrm/shifts/schedule/insert", "{\"workSchedule\":{\"shiftName\":\"" + name + "\",\"maxEarly\":600000,\"maxLate\":600000,\"listMonday\":" + day
				+ ",\"listTuesday\":" + day + ",\"listWednesday\":" + day + ",\"listThursday\":" + day + ",\"listFriday\":" + day + "}}")));
		return name;
	}

	static int scheduleIndex(String name) throws Exception {
		JsonArray list = post(null, "api/hrm/shifts/schedule/get", "{}").getAsJsonArray("data");
		for (int i = 0; i < list.size(); i++)
			if (name.equals(list.get(i).getAsJsonObject().get("shiftName").getAsString()))
				return i;
		return -1;
	}

	@Test
	void schedules() throws Exception {
		String a = schedule(), b = schedule();
		int i = scheduleIndex(b);
		assertTrue(scheduleIndex(a) >= 0 && i >= 0);
		assertEquals(1, status(post(null, "api/hrm/shifts/schedule/update", "{\"index\":" + i + ",\"workSchedule\":{\"shiftName\":\"" + b + "x\"}}")));
		assertEquals(i, scheduleIndex(b + "x"));
		assertEquals(1, status(post(null, "api/hrm/shifts/schedule/delete", "{\"index\":" + i + "}")));
		assertEquals(-1, scheduleIndex(b + "x"));
		assertTrue(scheduleIndex(a) >= 0);
		// a template file that can't be written is not reported as saved
		java.nio.file.Path file = TestServer.dir.resolve("Database/hrm/shifts/schedule_template.json"), kept = file.resolveSibling("kept.json");
		java.nio.file.Files.move(file, kept);
		java.nio.file.Files.createDirectory(file);
		String lost = TestServer.post(port, "api/hrm/shifts/schedule/insert", "{\"workSchedule\":{\"shiftName\":\"lost\"}}", "token-owner", TestServer.ownerToken()).body();
		java.nio.file.Files.delete(file);
		java.nio.file.Files.move(kept, file);
		assertNotEquals("{\"status\":1}", lost);
	}

	@Test
	void holidaysAndTheFillThatSkipsThem() throws Exception {
		long jan2 = far + 86400000L;
		assertEquals(1, status(post(null, "api/hrm/shifts/holidays/set", "{\"timeOfYear\":" + far + ",\"listHolidays\":[{\"name\":\"New Year\",\"timeBegin\":" + far
				+ ",\"timeEnd\":" + (far + 86399000L) + "},{\"name\":\"Day two\",\"timeBegin\":" + jan2 + ",\"timeEnd\":" + (jan2 + 86399000L) + "}]}")));
		JsonArray got = call(null, "api/hrm/shifts/holidays/get", "{\"timeOfYear\":" + far + "}").getAsJsonArray();
		assertEquals("Day two", got.get(1).getAsJsonObject().get("name").getAsString());
		assertEquals(-1, status(post(null, "api/hrm/shifts/holidays/set", "{\"timeOfYear\":5,\"listHolidays\":[]}")));
		// Wednesday 1st and Thursday 2nd are holidays, Friday 3rd is not: 2 = added with a holiday refused.
		int id = employee();
		JsonObject r = post(null, "api/hrm/shifts/timesheet/fill-some-days", "{\"employeeID\":" + id + ",\"shiftName\":\"" + schedule() + "\",\"timeOfDate\":" + far + ",\"numberDay\":3}");
		assertEquals(2, r.get("data").getAsInt());
		assertEquals(1, sheets(id, far).size());
		// seven days from Monday the 6th of a Monday-to-Friday template: Monday to Friday
		int other = employee();
		post(null, "api/hrm/shifts/timesheet/fill-some-days", "{\"employeeID\":" + other + ",\"shiftName\":\"" + schedule() + "\",\"timeOfDate\":" + (far + 5 * 86400000L) + ",\"numberDay\":7}");
		assertEquals(5, sheets(other, far).size());
		mondayToFriday(sheets(other, far));
	}

	@Test
	void employeeSettingsGoIntoTheFilledMonth() throws Exception {
		int id = employee();
		String name = schedule();
		assertEquals(1, status(post(null, "api/hrm/shifts/employee/set-shiftwork", "{\"employeeID\":" + id + ",\"shiftWork\":\"" + name + "\"}")));
		assertEquals(1, status(post(null, "api/hrm/shifts/employee/set-attendance-type", "{\"employeeID\":" + id + ",\"attendanceType\":2}")));
		assertEquals(1, status(post(null, "api/hrm/shifts/employee/set-checkin-ip-type", "{\"employeeID\":" + id + ",\"ipType\":4}")));
		assertEquals(1, status(post(null, "api/hrm/shifts/employee/set-flag-checkin-coordinates", "{\"employeeID\":" + id + ",\"isCheckinCoordinates\":true}")));
		assertEquals(1, status(post(null, "api/hrm/shifts/employee/set-flag-checkin-picture", "{\"employeeID\":" + id + ",\"isCheckinPicture\":false}")));
		assertEquals("Not Found", post(null, "api/hrm/shifts/employee/set-shiftwork", "{\"employeeID\":999999,\"shiftWork\":\"x\"}").get("message").getAsString());
		JsonObject e = post(null, "api/hrm/shifts/employee/query", "{\"listEmployeeID\":[" + id + "]}").getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals(name, e.get("shiftWork").getAsString());
		assertEquals(1, post(null, "api/hrm/shifts/timesheet/fill-1-month", "{\"employeeID\":" + id + ",\"shiftName\":\"" + name + "\",\"timeOfMonth\":" + (far + 40 * 86400000L) + "}").get("data").getAsInt());
		JsonArray feb = sheets(id, far + 40 * 86400000L);
		assertEquals(20, feb.size());
		mondayToFriday(feb);
		JsonObject s = feb.get(0).getAsJsonObject();
		assertEquals(2, s.get("attendanceType").getAsInt());
		assertEquals(4, s.get("ipType").getAsInt());
		assertTrue(s.get("flagCoordinates").getAsBoolean());
		assertFalse(s.get("isTakePicture").getAsBoolean());
	}

	@Test
	void devices() throws Exception {
		int id = employee();
		String code = post(null, "api/hrm/shifts/employee/device/gen", "{\"employeeID\":" + id + ",\"index\":1}").get("data").getAsString();
		assertEquals(-1, status(post(null, "api/hrm/shifts/employee/device/gen", "{\"employeeID\":" + id + ",\"index\":3}")));
		assertEquals(-1, status(post(null, "api/hrm/shifts/employee/device/register", "{\"checkIdentifier\":\"nonsense\"}")));
		long device = post(null, "api/hrm/shifts/employee/device/register", "{\"checkIdentifier\":\"" + code + "\",\"deviceInfo\":\"Phone A\"}").get("data").getAsLong();
		JsonObject got = post(null, "api/hrm/shifts/employee/device/get", "{\"employeeID\":" + id + "}").getAsJsonObject("data");
		assertEquals(device, got.getAsJsonArray("register").get(1).getAsJsonObject().get("identifier").getAsLong());
		assertEquals(1, status(post(null, "api/hrm/shifts/employee/device/set", "{\"employeeID\":" + id + ",\"index\":1,\"identifier\":" + device + ",\"deviceInfo\":\"Phone A\",\"isApproved\":true}")));
		got = post(null, "api/hrm/shifts/employee/device/get", "{\"employeeID\":" + id + "}").getAsJsonObject("data");
		assertEquals(device, got.getAsJsonArray("data").get(1).getAsJsonObject().get("identifier").getAsLong());
		// Once a device is registered, check-in needs its identifier, and the device name is kept.
		assertEquals(1, status(insert(id, now - 60000L, now + 600000L, ",\"attendanceType\":1,\"ipType\":8")));
		assertEquals(-1, status(post(token(id), "api/hrm/shifts/check", "{\"checkIdentifier\":5}")));
		assertTrue(check(token(id), "{\"checkIdentifier\":" + device + ",\"deviceType\":10}").get("success").getAsBoolean());
		assertEquals("Phone A", sheets(id, now).get(0).getAsJsonObject().get("deviceNameIn").getAsString());
	}

	@Test
	void lanCheckInAndOfficeIps() throws Exception {
		int id = employee();
		String t = token(id);
		assertEquals(1, status(insert(id, now - 60000L, now + 600000L, ",\"attendanceType\":1,\"ipType\":2")));
		JsonObject outside = check(t, "{}", "x-forwarded-for", "192.0.2.50");
		assertFalse(outside.get("success").getAsBoolean());
		assertTrue(outside.get("ipRestrictionRequired").getAsBoolean());
		assertTrue(check(t, "{}").get("success").getAsBoolean()); // the loopback peer is this host's LAN
		assertEquals(1, status(post(null, "api/hrm/office/set-password", "{\"passwordIPOffice\":\"pw5\"}")));
		assertEquals(-1, status(post(null, "api/hrm/office/commit", "{\"passwordIPOffice\":\"bad\"}", "x-forwarded-for", "192.0.2.50")));
		assertEquals("192.0.2.50", post(null, "api/hrm/office/commit", "{\"passwordIPOffice\":\"pw5\"}", "x-forwarded-for", "192.0.2.50").get("data").getAsString());
		post(null, "api/hrm/office/commit", "{\"passwordIPOffice\":\"pw5\"}", "x-real-ip", "2001:db8:5:6::1");
		JsonObject view = post(null, "api/hrm/office/view", "{}");
		assertTrue(view.getAsJsonArray("ipv4").toString().contains("192.0.2.50"));
		assertTrue(view.getAsJsonArray("ipv6").toString().contains("2001:db8:5:6:0:0:0:0"));
		Thread.sleep(5);
		assertTrue(check(t, "{}", "x-forwarded-for", "192.0.2.50").get("success").getAsBoolean());
		assertTrue(check(t, "{}", "x-forwarded-for", "2001:db8:5:6::99").get("success").getAsBoolean()); // same /64
		JsonObject s = sheets(id, now).get(0).getAsJsonObject();
		assertEquals("127.0.0.1", s.get("checkinIP").getAsString());
		assertTrue(s.get("timeCheckOut").getAsLong() >= s.get("timeCheckIn").getAsLong());
	}

	@Test
	void placesAndIpsThenCheckInByThem() throws Exception {
		assertTrue(post(null, "api/hrm/time-tracker/config-checkin-ip/add", "{\"ip\":\"198.51.100.7\",\"title\":\"A\"}").toString().contains("198.51.100.7"));
		post(null, "api/hrm/time-tracker/config-checkin-ip/add", "{\"ip\":\"198.51.100.8\",\"title\":\"B\"}");
		assertFalse(post(null, "api/hrm/time-tracker/config-checkin-ip/remove", "{\"ip\":\"198.51.100.8\"}").toString().contains("198.51.100.8"));
		assertTrue(post(null, "api/hrm/time-tracker/config-checkin-ip/get", "{}").toString().contains("198.51.100.7"));
		post(null, "api/hrm/time-tracker/config-checkin-coordinate/add", "{\"title\":\"HQ\",\"radius\":150,\"latitude\":10.85,\"longitude\":106.64}");
		post(null, "api/hrm/time-tracker/config-checkin-coordinate/add", "{\"title\":\"Tmp\",\"radius\":10,\"latitude\":1.5,\"longitude\":2.5}");
		assertFalse(post(null, "api/hrm/time-tracker/config-checkin-coordinate/remove", "{\"latitude\":1.5,\"longitude\":2.5}").toString().contains("Tmp"));
		assertTrue(post(null, "api/hrm/time-tracker/config-checkin-coordinate/get", "{}").toString().contains("HQ"));
		int id = employee();
		String t = token(id), near = "{\"latitude\":10.8505,\"longitude\":106.6405}";
		assertEquals(1, status(insert(id, now - 60000L, now + 600000L, ",\"attendanceType\":1,\"ipType\":4,\"flagCoordinates\":true,\"isTakePicture\":true")));
		assertTrue(check(t, near, "x-forwarded-for", "198.51.100.8").get("ipRestrictionRequired").getAsBoolean());
		assertTrue(check(t, "{\"latitude\":10.95,\"longitude\":106.64}", "x-forwarded-for", "198.51.100.7").get("coordinateRequired").getAsBoolean());
		assertTrue(check(t, near, "x-forwarded-for", "198.51.100.7").get("pictureVerificationRequired").getAsBoolean());
		String q = "?latitude=10.8505&longitude=106.6405&deviceType=20";
		assertEquals(-1, status(JsonParser.parseString(TestServer.postBytes(port, "api/hrm/shifts/check-picture" + q, new byte[0], "token-employee", t).body()).getAsJsonObject()));
		String r = TestServer.postBytes(port, "api/hrm/shifts/check-picture" + q, "photo-in".getBytes(), "token-employee", t, "x-forwarded-for", "198.51.100.7").body();
		assertTrue(r.contains("\"success\":true"), r);
		String picture = "{\"employeeID\":" + id + ",\"timesheetID\":0,\"timeOfMonth\":" + now + "}";
		assertEquals("photo-in", TestServer.post(port, "api/hrm/shifts/picture-checkin", picture, "token-owner", TestServer.ownerToken()).body());
		assertEquals(404, TestServer.post(port, "api/hrm/shifts/picture-checkout", picture, "token-owner", TestServer.ownerToken()).statusCode());
	}

	@Test
	void aPictureForARecordThatAsksNoneIsNotStamped() throws Exception {
		int id = employee();
		assertEquals(1, status(insert(id, now - 60000L, now + 600000L, ",\"attendanceType\":1,\"ipType\":8")));
		String r = TestServer.postBytes(port, "api/hrm/shifts/check-picture", "photo".getBytes(), "token-employee", token(id)).body();
		assertTrue(r.contains("\"success\":false"), r);
		assertEquals(0, sheets(id, now).get(0).getAsJsonObject().get("timeCheckIn").getAsLong());
	}

	@Test
	void machineOnlyRecordsIgnoreAccountCheckIn() throws Exception {
		int id = employee();
		assertEquals(1, status(insert(id, now - 60000L, now + 600000L, ",\"attendanceType\":2,\"ipType\":8")));
		assertFalse(check(token(id), "{}").get("success").getAsBoolean());
	}

	@Test
	void timesheets() throws Exception {
		int a = employee(), b = employee();
		long mar = far + 60 * 86400000L, day = DateTimeUtil.startOfDay(mar + 3 * 86400000L) + 36000000L;
		assertEquals(1, status(insert(a, day, day + 3600000L, "")));
		assertEquals(1, status(insert(a, day + 7200000L, day + 10800000L, "")));
		assertEquals(-1, status(insert(a, day + 3600000L, day, "")));
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/edit", "{\"timeOfMonth\":" + mar + ",\"employeeID\":" + a + ",\"timesheetID\":1,\"shiftName\":\"late\",\"timeBegin\":"
				+ (day + 14400000L) + ",\"timeEnd\":" + (day + 18000000L) + "}")));
		JsonObject clash = post(null, "api/hrm/shifts/timesheet/edit", "{\"timeOfMonth\":" + mar + ",\"employeeID\":" + a + ",\"timesheetID\":1,\"timeBegin\":" + day + ",\"timeEnd\":" + (day + 3600000L) + "}");
		assertEquals(0, clash.get("data").getAsInt());
		assertEquals(1, status(post(null, "api/hrm/time-tracker/edit", "{\"timeOfMonth\":" + mar + ",\"employeeID\":" + a + ",\"timesheetID\":1,\"timeCheckIn\":" + (day + 14400000L) + ",\"timeCheckOut\":"
				+ (day + 18000000L) + "}")));
		assertEquals(-1, status(post(null, "api/hrm/time-tracker/edit", "{\"timeOfMonth\":" + mar + ",\"employeeID\":" + a + ",\"timesheetID\":9,\"timeCheckIn\":1,\"timeCheckOut\":2}")));
		JsonObject edited = sheets(a, mar).get(1).getAsJsonObject();
		assertEquals("late", edited.get("shiftName").getAsString());
		assertEquals("admin:2147483647", edited.get("deviceNameIn").getAsString());
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/fill-1-day-all", "{\"shiftName\":\"all\",\"timeBegin\":" + (day + 36000000L) + ",\"timeEnd\":" + (day + 39600000L)
				+ ",\"timeBeginEarly\":" + (day + 36000000L) + ",\"timeEndLate\":" + (day + 39600000L) + "}")));
		String today = post(null, "api/hrm/shifts/timesheet-day", "{\"timeOfDay\":" + day + "}").toString();
		assertTrue(today.contains("\"employeeID\":" + a + ",") && today.contains("\"employeeID\":" + b + ","));
		assertEquals(3, post(null, "api/hrm/shifts/timesheet", "{\"timeOfMonth\":" + mar + ",\"listEmployeeID\":[" + a + "]}").getAsJsonObject("data").getAsJsonArray("timesheets").size());
		assertTrue(post(null, "api/hrm/shifts/timesheet-all", "{\"timeOfMonth\":" + mar + "}").toString().contains("\"shiftName\":\"late\""));
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/delete", "{\"employeeID\":" + a + ",\"timeOfMonth\":" + mar + ",\"listTimesheetID\":[0,99]}")));
		assertEquals(2, sheets(a, mar).size());
		post(null, "api/hrm/shifts/timesheet/delete-1-employee-month", "{\"employeeID\":" + a + ",\"timeOfMonth\":" + mar + "}");
		post(null, "api/hrm/shifts/timesheet/clear-timesheet-1employee-in-1month", "{\"employeeID\":" + b + ",\"timeOfMonth\":" + mar + "}");
		assertEquals(0, sheets(a, mar).size() + sheets(b, mar).size());
		// fill-1-month-all: every active employee with a shift work name gets its template.
		String name = schedule();
		post(null, "api/hrm/shifts/employee/set-shiftwork", "{\"employeeID\":" + b + ",\"shiftWork\":\"" + name + "\"}");
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/fill-1-month-all", "{\"timeOfMonth\":" + mar + "}")));
		assertEquals(21, sheets(b, mar).size());
		mondayToFriday(sheets(b, mar));
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/delete-all-employees-month", "{\"timeOfMonth\":" + mar + "}")));
		assertEquals(0, sheets(b, mar).size());
	}

	@Test
	void missedAttendance() throws Exception {
		int a = employee(), b = employee();
		assertEquals(1, status(insert(a, now - 7200000L, now - 3600000L, "")));
		assertEquals(1, status(insert(b, now - 7200000L, now - 3600000L, "")));
		assertEquals(1, status(post(token(a), "api/hrm/time-tracker/missed-attendance/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":0}")));
		assertEquals(1, status(post(token(b), "api/hrm/time-tracker/missed-attendance/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":0}")));
		assertEquals(-1, status(post(token(b), "api/hrm/time-tracker/missed-attendance/request", "{\"timesheetID\":0}")));
		JsonArray list = post(null, "api/hrm/time-tracker/missed-attendance/query", "{\"timeOfMonth\":" + now + "}").getAsJsonArray("data");
		int index = -1;
		for (JsonElement e : list)
			if (e.getAsJsonObject().get("employeeID").getAsInt() == b)
				index = e.getAsJsonObject().get("index").getAsInt();
		assertTrue(list.toString().contains("\"employeeID\":" + a + ",") && index >= 0);
		assertEquals(1, status(post(null, "api/hrm/time-tracker/missed-attendance/update", "{\"timeOfMonth\":" + now + ",\"index\":" + index + ",\"status\":2}")));
		assertEquals(-1, status(post(null, "api/hrm/time-tracker/missed-attendance/update", "{\"timeOfMonth\":" + now + ",\"index\":99999,\"status\":2}")));
		assertTrue(post(null, "api/hrm/time-tracker/missed-attendance/query", "{\"timeOfMonth\":" + now + "}").toString().contains("\"index\":" + index + ",\"status\":2,\"employeeID\":" + b));
		// a clear without its month is refused, not taken as this month's
		assertEquals("Invalid", post(null, "api/hrm/shifts/timesheet/clear-timesheet-1employee-in-1month", "{\"employeeID\":" + a + "}").get("message").getAsString());
		assertEquals(1, sheets(a, now - 7200000L).size());
		// a month nobody wrote has nothing to delete or list
		long empty = DateTimeUtil.getInstance().startOfMonth(2000000000000L);
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/delete-all-employees-month", "{\"timeOfMonth\":" + empty + "}")));
		assertEquals(0, post(null, "api/hrm/time-tracker/missed-attendance/query", "{\"timeOfMonth\":" + empty + "}").getAsJsonArray("data").size());
	}
}
