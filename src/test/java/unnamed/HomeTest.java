package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Home content, equipment and projects (issue 15), through the routes main.Main registers. */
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

	/** Lends equipment to an employee the way the missing lend step would leave the store; returns its id. */
	static int lend(int lenderID, int borrowerID) {
		EquipmentStore store = EquipmentStore.getInstance();
		int id = (int) store.countRecords();
		store.writeBytesAt(id * 185L, new byte[185]);
		store.writeIntAt(id * 185L + 15, lenderID);
		store.writeIntAt(id * 185L + 43, borrowerID);
		new File(store.rootPath + id).mkdirs();
		store.recordStore.appendRecord(id, lenderID, System.currentTimeMillis(), 0, 0, borrowerID, true);
		return id;
	}

	@Test
	void listBorrowAndMyBorrowings() throws Exception {
		String token = employeeToken();
		int me = TokenCodec.getInstance().decodeToken(token).employeeID;
		int mine = lend(99, me), other = lend(99, me + 1000), free = lend(0, 0);

		JsonArray list = post(token, "api/fa/outflow/equipment/query", "{\"listEquipmentID\":[" + mine + "," + other + "]}").getAsJsonArray("data");
		assertEquals(me, list.get(0).getAsJsonObject().get("borrowerID").getAsInt());
		assertEquals(0, list.get(0).getAsJsonObject().get("claimAt").getAsLong());

		assertEquals(1, status(post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + mine + "}")));
		assertEquals("Fail", post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + other + "}").get("message").getAsString());
		assertEquals("Invalid", post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + free + "}").get("message").getAsString());
		assertEquals("Not Found", post(token, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":999999}").get("message").getAsString());
		assertEquals("unauthorized", post(null, "api/fa/outflow/equipment/borrow", "{\"equipmentID\":" + mine + "}").get("message").getAsString());

		long claimAt = post(token, "api/fa/outflow/equipment/query", "{\"listEquipmentID\":[" + mine + "]}").getAsJsonArray("data").get(0).getAsJsonObject().get("claimAt").getAsLong();
		assertTrue(claimAt > 0);
		HistoryRecord last = (HistoryRecord) EquipmentStore.getInstance().recordStore.queryHistory(mine, -1, -1).listHistory.get(0);
		assertTrue(last.claimAt > 0);
		JsonArray borrowed = post(token, "api/fa/outflow/equipment/my-borrow", "{}").getAsJsonArray("data");
		assertEquals(1, borrowed.size());
		assertEquals(mine, borrowed.get(0).getAsJsonObject().get("equipmentID").getAsInt());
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
