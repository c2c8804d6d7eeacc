package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Leave and allowances, through the routes main.Main registers. */
class LeaveTest {

	static int port;
	static long now, prev; // today, and a day of the previous month

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
		now = DateTimeUtil.startOfDay(System.currentTimeMillis());
		prev = DateTimeUtil.getInstance().startOfMonth(now) - 5 * 86400000L;
	}

	static JsonObject post(String token, String path, String body) throws Exception {
		String header = token == null ? "token-owner" : "token-employee";
		return JsonParser.parseString(TestServer.post(port, path, body, header, token == null ? TestServer.ownerToken() : token).body()).getAsJsonObject();
	}

	static int status(JsonObject o) {
		return o.get("status").getAsInt();
	}

	/** A new employee with the given allowance and timesheets 0 (morning) and 1 (afternoon) on the given day. */
	static int employee(float allowance, long day) throws Exception {
		JsonObject r = post(null, "api/hrm/employee/create", "{\"username\":\"lv" + System.nanoTime() + "\",\"password\":\"pw\"}");
		int id = r.get("data").getAsInt();
		assertEquals(1, status(post(null, "api/hrm/leave/allowance/set-employee", "{\"employeeID\":" + id + ",\"maxLeaveAllowance\":12,\"leaveAllowance\":" + allowance + "}")));
		for (long begin : new long[] { day + 28800000L, day + 46800000L })
			assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/insert", "{\"employeeID\":" + id + ",\"shiftName\":\"day\",\"timeBegin\":" + begin
					+ ",\"timeEnd\":" + (begin + 14400000L) + ",\"timeBeginEarly\":" + (begin - 600000L) + ",\"timeEndLate\":" + (begin + 15000000L) + "}")));
		return id;
	}

	static String token(int id) {
		EmployeeRecord2 e = new EmployeeRecord2();
		e.employeeID = id;
		return TokenCodec.getInstance().encodeToken(e, 600000L);
	}

	static int request(String token, long month, int timesheetID, float amount) throws Exception {
		JsonObject r = post(token, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + month + ",\"timesheetID\":" + timesheetID + ",\"reason\":\"family\",\"leaveType\":1,\"leaveAllowance\":" + amount
				+ ",\"timeBegin\":" + (month + 28800000L) + ",\"timeEnd\":" + (month + 61200000L) + "}");
		assertEquals(1, status(r), r.toString());
		return r.get("data").getAsInt();
	}

	static JsonObject upload(String token, String pathAndQuery, String body) throws Exception {
		return JsonParser.parseString(TestServer.postBytes(port, pathAndQuery, body.getBytes(), "token-employee", token).body()).getAsJsonObject();
	}

	static JsonObject leave(int leaveID) throws Exception {
		return leave(leaveID, now);
	}

	static JsonObject leave(int leaveID, long year) throws Exception {
		JsonArray list = post(null, "api/hrm/leave/query", "{\"timeOfYear\":" + year + ",\"listLeaveID\":[" + leaveID + "]}").getAsJsonArray("data");
		return list.get(0).getAsJsonObject();
	}

	static float allowance(int id) throws Exception {
		return post(null, "api/hrm/leave/allowance/query", "{\"listEmployeeID\":[" + id + "]}").getAsJsonArray("data").get(0).getAsJsonObject().get("leaveAllowance").getAsFloat();
	}

	@Test
	void requestWithAndWithoutAttachment() throws Exception {
		int a = employee(3, now);
		String t = token(a);
		int first = request(t, now, 0, 1);
		assertEquals(-1, post(t, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":0,\"leaveType\":1,\"leaveAllowance\":1}").get("data").getAsInt());
		// timesheet numbers restart each month: timesheet 0 of another month is no repeat
		assertEquals(1, status(post(null, "api/hrm/shifts/timesheet/insert", "{\"employeeID\":" + a + ",\"shiftName\":\"day\",\"timeBegin\":" + (prev + 28800000L)
				+ ",\"timeEnd\":" + (prev + 43200000L) + ",\"timeBeginEarly\":" + prev + ",\"timeEndLate\":" + (prev + 50000000L) + "}")));
		assertTrue(request(t, prev, 0, 1) >= 0);
		JsonObject unavailable = post(t, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":5,\"leaveType\":1,\"leaveAllowance\":1}");
		assertEquals(-128, status(unavailable));

		JsonObject up = upload(t, "api/hrm/leave/employee/request-with-attachment?timeOfMonth=" + now + "&timesheetID=1&leaveType=0&reason=doctor", "note");
		assertEquals(1, status(up), up.toString());
		int second = up.get("data").getAsInt();
		assertTrue(leave(second).get("hasAttachment").getAsBoolean());
		String get = "api/hrm/leave/employee/attachment/get?timeOfMonth=" + now + "&leaveID=";
		assertEquals("note", TestServer.post(port, get + second, "", "token-employee", t).body());
		assertEquals("No attachment", upload(t, "api/hrm/leave/employee/request-with-attachment?timeOfMonth=" + now + "&timesheetID=1", "").get("message").getAsString());

		String set = "api/hrm/leave/employee/attachment/set?timeOfMonth=" + now + "&leaveID=" + first;
		assertEquals(1, status(upload(t, set, "scan")));
		assertEquals("scan", TestServer.post(port, get + first, "", "token-employee", t).body());
		assertEquals("Permission denied", upload(token(employee(1, now)), set, "x").get("message").getAsString());
	}

	@Test
	void requestBeyondAllowanceIsRefused() throws Exception {
		String t = token(employee(0, now));
		assertEquals(-9, status(post(t, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":0,\"leaveType\":1,\"leaveAllowance\":1}")));
		assertEquals(1, status(post(t, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":0,\"leaveType\":0,\"leaveAllowance\":1}")));
		// half a day left is not enough for a whole day, with or without an attachment
		String half = token(employee(0.5f, now));
		assertEquals(-9, status(post(half, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + now + ",\"timesheetID\":0,\"leaveType\":1,\"leaveAllowance\":1}")));
		assertEquals(-9, status(upload(half, "api/hrm/leave/employee/request-with-attachment?timeOfMonth=" + now + "&timesheetID=0&leaveType=1&leaveAllowance=1", "note")));
	}

	@Test
	void requestsForMonthsOutsideTheirWindowAreRefused() throws Exception {
		String t = token(employee(5, now));
		long old = DateTimeUtil.getInstance().startOfMonth(prev) - 5 * 86400000L;
		assertEquals("Null", post(t, "api/hrm/leave/employee/request", "{\"timeOfMonth\":" + old + ",\"timesheetID\":0,\"leaveType\":1,\"leaveAllowance\":1}").get("message").getAsString());
		assertEquals("Null", upload(t, "api/hrm/leave/employee/attachment/set?timeOfMonth=" + old + "&leaveID=0", "scan").get("message").getAsString());
		assertEquals("Invalid", upload(t, "api/hrm/leave/employee/request-with-attachment?timeOfMonth=" + prev + "&timesheetID=0&leaveType=0", "note").get("message").getAsString());
	}

	@Test
	void managerUpdatesEarlierMonthEmployeeUpdatesCurrent() throws Exception {
		int a = employee(5, prev), b = employee(5, now);
		int old = request(token(a), prev, 0, 1);
		String body = ",\"leaveAllowance\":0.5,\"timesheetID\":0,\"reason\":\"fixed by manager\",\"leaveType\":1}";
		assertEquals(1, status(post(null, "api/hrm/leave/update", "{\"leaveID\":" + old + ",\"employeeID\":" + a + ",\"timeOfMonth\":" + prev + body)));
		assertEquals("fixed by manager", leave(old, prev).get("reason").getAsString());
		assertEquals(-1, status(post(null, "api/hrm/leave/update", "{\"leaveID\":" + old + ",\"employeeID\":" + b + ",\"timeOfMonth\":" + prev + body)));
		assertEquals("Invalid", post(null, "api/hrm/leave/update", "{\"leaveID\":" + old + ",\"employeeID\":" + a + ",\"timeOfMonth\":" + now + body).get("message").getAsString());

		int current = request(token(b), now, 0, 1);
		String mine = "{\"leaveID\":" + current + ",\"timeOfMonth\":" + now + ",\"leaveAllowance\":0.5,\"timesheetID\":0,\"reason\":\"half day\",\"leaveType\":1}";
		assertEquals(1, status(post(token(b), "api/hrm/leave/employee/update", mine)));
		assertEquals("half day", leave(current).get("reason").getAsString());
		assertEquals(-1, status(post(token(a), "api/hrm/leave/employee/update", mine)));
	}

	@Test
	void reviewThenApprovalBooksAllowanceAndMarksTimesheet() throws Exception {
		int a = employee(2, now);
		int id = request(token(a), now, 0, 1);
		String review = "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"reply\":1,\"comment\":\"";
		for (String role : new String[] { "ceo", "hrm", "leader", "manager" })
			assertEquals(1, status(post(null, "api/hrm/leave/review/" + role, review + role + " ok\"}")));
		assertEquals("Invalid", post(null, "api/hrm/leave/review/ceo", "{\"leaveID\":" + id + "}").get("message").getAsString());
		JsonObject reviewed = leave(id);
		assertEquals("ceo ok", reviewed.get("ceoComment").getAsString());
		assertEquals("manager ok", reviewed.get("managerComment").getAsString());
		// a reviewed request can no longer be changed by its employee
		assertEquals(-1, status(post(token(a), "api/hrm/leave/employee/update", "{\"leaveID\":" + id + ",\"timeOfMonth\":" + now + ",\"timesheetID\":0,\"leaveType\":1}")));

		assertEquals(1, status(post(null, "api/hrm/leave/approve", "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"status\":2}")));
		assertEquals(2, leave(id).get("status").getAsInt());
		assertEquals(1f, allowance(a));
		JsonObject sheet = post(null, "api/hrm/shifts/timesheet", "{\"listEmployeeID\":[" + a + "],\"timeOfMonth\":" + now + "}").getAsJsonObject("data")
				.getAsJsonArray("timesheets").get(0).getAsJsonObject();
		assertEquals(id, sheet.get("leaveID").getAsInt());

		post(null, "api/hrm/leave/allowance/set-employee", "{\"employeeID\":" + a + ",\"maxLeaveAllowance\":12,\"leaveAllowance\":0.5}");
		assertEquals(-128, status(post(null, "api/hrm/leave/approve", "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"status\":2}")));
		assertEquals("Invalid", post(null, "api/hrm/leave/approve", "{\"timeOfYear\":" + now + ",\"leaveID\":999999,\"status\":2}").get("message").getAsString());
	}

	@Test
	void statusChangesShowInSummaryAndList() throws Exception {
		int a = employee(4, now), b = employee(0, now);
		String t = token(a);
		int id = request(t, now, 0, 1);
		assertEquals(1, status(post(t, "api/hrm/leave/employee/set-status", "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"status\":-1}")));
		assertEquals(-1, status(post(t, "api/hrm/leave/employee/set-status", "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"status\":2}")));
		assertEquals(-1, status(post(token(b), "api/hrm/leave/employee/set-status", "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"status\":1}")));

		JsonObject summary = post(t, "api/hrm/leave/employee/summary", "{\"timeOfYear\":" + now + "}").getAsJsonObject("data");
		assertEquals(4f, summary.get("leaveAllowance").getAsFloat());
		assertEquals(12f, summary.get("maxLeaveAllowance").getAsFloat());
		JsonArray requests = summary.getAsJsonArray("requests");
		assertEquals(1, requests.size());
		assertEquals(-1, requests.get(0).getAsJsonObject().get("status").getAsInt());

		// rejection by the approval route is seen at once by the year's list
		assertEquals(1, status(post(null, "api/hrm/leave/approve", "{\"timeOfYear\":" + now + ",\"leaveID\":" + id + ",\"status\":0}")));
		assertEquals(0, leave(id).get("status").getAsInt());
		assertEquals(-1, status(post(t, "api/hrm/leave/employee/summary", "{}")));
	}

	@Test
	void allowanceProfiles() throws Exception {
		int a = employee(2, now), b = employee(3, now);
		assertEquals(1, status(post(null, "api/hrm/leave/allowance/set-all", "{\"maxLeaveAllowance\":1,\"leaveAllowance\":0.5}")));
		assertEquals(2.5f, allowance(a));
		assertEquals(3.5f, allowance(b));
		assertEquals(1, status(post(null, "api/hrm/leave/allowance/set-default", "{\"maxLeaveAllowance\":12,\"leaveAllowance\":6}")));
		JsonArray list = post(null, "api/hrm/leave/allowance/query", "{\"listEmployeeID\":[" + a + "," + b + "," + a + "]}").getAsJsonArray("data");
		assertEquals(2, list.size());
		assertEquals(6f, list.get(1).getAsJsonObject().get("leaveAllowance").getAsFloat());
		assertEquals("Not Found", post(null, "api/hrm/leave/allowance/set-employee", "{\"employeeID\":999999,\"leaveAllowance\":1}").get("message").getAsString());
		assertEquals("Token is null", JsonParser.parseString(TestServer.post(port, "api/hrm/leave/allowance/query", "{}").body()).getAsJsonObject().get("message").getAsString());
	}
}
