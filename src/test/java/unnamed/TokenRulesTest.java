package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The token rules of the handler bases, through routes main.Main registers. */
class TokenRulesTest {

	/** TokenAuthenticator with permissionMasks.fundAccountPermissions (bits 0 and 30). */
	static final String FUND_QUERY = "api/fa/master/fund-account/query?listFundAccountID=%5B1%5D";
	/** AbstractEmployeeTokenHandler: any employee or the owner. */
	static final String HOLIDAYS = "api/hrm/shifts/holidays/get";
	/** TokenOwnerApi: the owner only. */
	static final String OFFICE_PASSWORD = "api/hrm/office/set-password?passwordIPOffice=p1";

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	static String employeeToken(long permission, long keepTime) {
		EmployeeRecord2 e = new EmployeeRecord2();
		e.employeeID = 3;
		e.permission = permission;
		return TokenCodec.getInstance().encodeToken(e, keepTime);
	}

	static JsonObject post(String path, String... headers) throws Exception {
		return JsonParser.parseString(TestServer.post(TestServer.privatePort, path, "", headers).body()).getAsJsonObject();
	}

	static String message(JsonObject o) {
		return o.has("message") ? o.get("message").getAsString() : null;
	}

	@Test
	void ownerTokenIsAccepted() throws Exception {
		assertEquals(1, post(FUND_QUERY, "token-owner", TestServer.ownerToken()).get("status").getAsInt());
		assertEquals(1, post(OFFICE_PASSWORD, "token-owner", TestServer.ownerToken()).get("status").getAsInt());
	}

	@Test
	void employeeWithAListedPermissionIsAccepted() throws Exception {
		assertEquals(1, post(FUND_QUERY, "token-employee", employeeToken(1073741824L, 60000L)).get("status").getAsInt());
	}

	@Test
	void employeeWithoutAListedPermissionIsRefused() throws Exception {
		assertEquals("Permission denied", message(post(FUND_QUERY, "token-employee", employeeToken(32768L, 60000L))));
	}

	@Test
	void anyEmployeeMayCallAnEmployeeHandler() throws Exception {
		String body = TestServer.post(TestServer.privatePort, HOLIDAYS, "", "token-employee", employeeToken(32768L, 60000L)).body();
		assertEquals("[]", body);
	}

	@Test
	void missingTokenIsRefused() throws Exception {
		assertEquals("Token is null", message(post(FUND_QUERY)));
		assertEquals("Token is null", message(post(HOLIDAYS)));
		assertEquals("Token is null", message(post(OFFICE_PASSWORD, "token-employee", employeeToken(1L, 60000L))));
	}

	@Test
	void expiredTokensAreRefused() throws Exception {
		String expiredOwner = ExpiringToken.getInstance().createToken(-1000L);
		assertEquals("unauthorized", message(post(FUND_QUERY, "token-owner", expiredOwner)));
		assertEquals("unauthorized", message(post(OFFICE_PASSWORD, "token-owner", expiredOwner)));
		assertEquals("unauthorized", message(post(FUND_QUERY, "token-employee", employeeToken(1L, -1000L))));
		assertEquals("unauthorized", message(post(HOLIDAYS, "token-employee", employeeToken(1L, -1000L))));
	}
}
