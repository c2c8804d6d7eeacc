package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Home content, equipment and projects, through the routes main.Main registers. */
class HomeTest {

	static int port;

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
		port = TestServer.privatePort;
	}

	static JsonObject post(String token, String path, String body) throws Exception {
		String header = token == null ? "token-owner" : "token-employee";
		return JsonParser.parseString(TestServer.post(port, path, body, header, token == null ? TestServer.ownerToken() : token).body()).getAsJsonObject();
	}

	static int status(JsonObject o) {
		return o.get("status").getAsInt();
	}

	/** Creates an employee and logs it in; returns the login data. */
	static JsonObject login() throws Exception {
		String name = "hm" + System.nanoTime();
		post(null, "api/hrm/employee/create", "{\"username\":\"" + name + "\",\"password\":\"pw\"}");
		return post(null, "api/login/employee", "{\"username\":\"" + name + "\",\"password\":\"pw\"}").getAsJsonObject("data");
	}

	static String employeeToken() throws Exception {
		return login().get("token-employee").getAsString();
	}

	@Test
	void adminSetsHomeContentEmployeeReadsIt() throws Exception {
		assertEquals(1, status(post(null, "api/home/dialogs/set", "{\"listDialog\":[{\"title\":\"Holiday\",\"content\":\"closed\"},{\"uuid\":\"u-1\",\"title\":\"Drill\"}]}")));
		assertEquals(1, status(post(null, "api/home/announcements/set", "{\"listAnnouncements\":[{\"title\":\"Policy\",\"url\":\"https://intra.example/p\",\"timeEnd\":5}]}")));
		assertEquals(1, status(post(null, "api/home/documents/set", "{\"listDocuments\":[{\"title\":\"Handbook\",\"url\":\"https://intra.example/h\"}]}")));
		String employee = employeeToken();
		assertEquals("Permission denied", post(employee, "api/home/documents/set", "{\"listDocuments\":[]}").get("message").getAsString());

		JsonObject data = post(employee, "api/home/data", "{}").getAsJsonObject("data");
		JsonArray modals = data.getAsJsonArray("modals");
		assertEquals(36, modals.get(0).getAsJsonObject().get("uuid").getAsString().length());
		assertEquals("u-1", modals.get(1).getAsJsonObject().get("uuid").getAsString());
		assertEquals(5, data.getAsJsonArray("announcements").get(0).getAsJsonObject().get("timeEnd").getAsLong());
		assertEquals("Handbook", data.getAsJsonArray("documents").get(0).getAsJsonObject().get("title").getAsString());
		assertTrue(Files.readString(TestServer.dir.resolve("Database/home/documents.json")).contains("Handbook"));
		JsonObject atLogin = login();
		assertEquals("u-1", atLogin.getAsJsonArray("modals").get(1).getAsJsonObject().get("uuid").getAsString());
		assertEquals("Policy", atLogin.getAsJsonArray("announcements").get(0).getAsJsonObject().get("title").getAsString());
	}

	static int create(String name) throws Exception {
		return post(null, "api/fa/outflow/equipment/create", "{\"equipment\":{\"deviceName\":\"" + name + "\",\"deviceCode\":\"C-" + name
				+ "\",\"category\":\"laptop\",\"replacementCost\":1200.5,\"office\":\"HQ\"}}").get("data").getAsInt();
	}

	static JsonObject lend(int equipmentID, int borrowerID) throws Exception {
		return post(null, "api/fa/outflow/equipment/lend", "{\"equipmentID\":" + equipmentID + ",\"borrowerID\":" + borrowerID + ",\"dueTime\":5,\"lendNote\":\"trip\"}");
	}

	static JsonObject owner(String pathAndQuery) throws Exception {
		return JsonParser.parseString(TestServer.get(port, pathAndQuery, "token-owner", TestServer.ownerToken()).body()).getAsJsonObject().getAsJsonObject("data");
	}

	@Test
	void createLendBorrowAndMyBorrowings() throws Exception {
		String token = employeeToken(), otherToken = employeeToken();
		int me = TokenCodec.getInstance().decodeToken(token).employeeID, them = TokenCodec.getInstance().decodeToken(otherToken).employeeID;
		long created = owner("api/fa/outflow/first-sync").getAsJsonObject("equipment").get("version").getAsLong();
		int mine = create("Laptop"), other = create("Phone"), free = create("Desk");
		assertEquals(mine + 1, other);
		assertEquals(1, status(lend(mine, me)));
		assertEquals(1, status(lend(other, them)));
		assertEquals("Not Found", lend(999999, me).get("message").getAsString());
		assertEquals("Permission denied", post(token, "api/fa/outflow/equipment/lend", "{\"equipmentID\":" + free + ",\"borrowerID\":" + me + "}").get("message").getAsString());
		assertEquals("Permission denied", post(token, "api/fa/outflow/equipment/create", "{\"equipment\":{}}").get("message").getAsString());

		JsonArray list = post(token, "api/fa/outflow/equipment/query", "{\"listEquipmentID\":[" + mine + "," + other + "]}").getAsJsonArray("data");
		JsonObject a = list.get(0).getAsJsonObject(), b = list.get(1).getAsJsonObject();
		assertEquals("Laptop", a.get("deviceName").getAsString());
		assertEquals("C-Phone", b.get("deviceCode").getAsString());
		assertEquals("laptop", a.get("category").getAsString());
		assertEquals(1200.5, a.get("replacementCost").getAsDouble());
		assertEquals("HQ", b.get("office").getAsString());
		assertTrue(a.get("createAt").getAsLong() > 0);
		assertEquals(me, a.get("borrowerID").getAsInt());
		assertEquals(them, b.get("borrowerID").getAsInt());
		assertEquals("trip", a.get("lendNote").getAsString());
		assertEquals(5, a.get("dueTime").getAsLong());
		assertTrue(a.get("lenderID").getAsInt() != 0 && a.get("lendAt").getAsLong() > 0);
		assertEquals(0, a.get("claimAt").getAsLong());
		long version = owner("api/fa/outflow/first-sync").getAsJsonObject("equipment").get("version").getAsLong();
		assertEquals(created + 5, version);

		assertEquals(1, status(post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + mine + "}")));
		assertEquals("Fail", post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + other + "}").get("message").getAsString());
		assertEquals("Invalid", post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + free + "}").get("message").getAsString());
		assertEquals("Not Found", post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":999999}").get("message").getAsString());
		assertEquals("unauthorized", post(null, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + mine + "}").get("message").getAsString());
		assertTrue(TestServer.post(port, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + mine + "}").body().contains("Token is null"));

		long claimAt = post(token, "api/fa/outflow/equipment/query", "{\"listEquipmentID\":[" + mine + "]}").getAsJsonArray("data").get(0).getAsJsonObject().get("claimAt").getAsLong();
		assertTrue(claimAt > 0);
		HistoryRecord last = (HistoryRecord) EquipmentStore.getInstance().recordStore.queryHistory(mine, -1, -1).listHistory.get(0);
		assertTrue(last.claimAt > 0);
		assertEquals("trip", last.lendNote);
		assertEquals(me, last.borrowerID);
		JsonArray borrowed = post(token, "api/fa/outflow/equipment/my-borrow", "{}").getAsJsonArray("data");
		assertEquals(1, borrowed.size());
		assertEquals(mine, borrowed.get(0).getAsJsonObject().get("equipmentID").getAsInt());
		JsonArray changed = owner("api/fa/outflow/version-check?equipmentVersion=" + version).getAsJsonObject("equipment").getAsJsonArray("data");
		assertEquals(1, changed.size());
		assertEquals(claimAt, changed.get(0).getAsJsonObject().get("claimAt").getAsLong());
	}

	@Test
	void createProjectsAndReadTasks() throws Exception {
		JsonObject first = post(null, "api/project/create", "{\"project\":{\"name\":\"POS\",\"listProjectManagers\":[1],\"listMembers\":[1,2],\"listCriteriaName\":[{\"criteriaName\":\"quality\"}]}}")
				.getAsJsonObject("data");
		int id = first.get("projectID").getAsInt();
		assertEquals(id + 1, post(null, "api/project/create", "{\"project\":{\"name\":\"Site\"}}").getAsJsonObject("data").get("projectID").getAsInt());
		assertArrayEquals(new int[] { 1, 2 }, SysUtil.readIntArray(PathConfig.getInstance().getMbPath(id)));
		assertTrue(Files.readString(Path.of(PathConfig.getInstance().getCPath(id))).contains("quality"));
		assertEquals("POS", ProjectStore.getInstance().projects[id].name);
		assertEquals("Fail", post(null, "api/project/create", "{}").get("message").getAsString());

		assertEquals(1, status(post(null, "api/project/tasks", "{\"projectID\":" + id + ",\"listTaskID\":[]}")));
		assertEquals("Invalid", post(null, "api/project/tasks", "{\"projectID\":" + id + "}").get("message").getAsString());
	}
}
