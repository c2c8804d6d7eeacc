package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Recruitment: campaigns, hire platforms, CVs, interviews and the careers site. */
class RecruitmentTest {

	static final String R = "api/hrm/recruitment/";
	static final String OK = "{\"status\":1}";

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	static String call(String path, String json) throws Exception {
		return TestServer.post(TestServer.privatePort, R + path, json, "Content-Type", "application/json", "token-owner", TestServer.ownerToken()).body();
	}

	static String careers(String path, String json) throws Exception {
		return TestServer.post(TestServer.publicPort, "api/careers/" + path, json, "Content-Type", "application/json").body();
	}

	static String upload(int port, String pathAndQuery, String body) throws Exception {
		return TestServer.post(port, pathAndQuery, body, "token-owner", TestServer.ownerToken()).body();
	}

	static JsonObject obj(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	static int campaign(String position) throws Exception {
		int id = obj(call("create", "{\"campaign\":{\"position\":\"" + position + "\",\"department\":\"IT\",\"needed\":2}}")).get("data").getAsInt();
		assertEquals(OK, call("display-web", "{\"campaignID\":" + id + ",\"postingExpiryDate\":" + (System.currentTimeMillis() + 86400000L) + "}"));
		return id;
	}

	/** Applies on the careers site with a CV file; returns the update token. */
	static String apply(int campaignID, String name, String extra, String cv) throws Exception {
		JsonObject r = obj(TestServer.post(TestServer.publicPort, "api/careers/cv/apply?campaignID=" + campaignID + "&fullname=" + name + extra, cv).body());
		assertEquals(1, r.get("status").getAsInt());
		return r.get("data").getAsString();
	}

	static JsonArray cvs(int campaignID) throws Exception {
		return obj(call("cv/list-infomations", "{\"campaignID\":" + campaignID + ",\"begin\":0,\"end\":99}")).getAsJsonArray("data");
	}

	static JsonObject load(int campaignID) throws Exception {
		return obj(call("query", "{\"listCampaignID\":[" + campaignID + "]}")).getAsJsonArray("data").get(0).getAsJsonObject();
	}

	@Test
	void campaigns() throws Exception {
		int a = campaign("Java developer"), b = campaign("Accountant");
		assertEquals(OK, call("review", "{\"campaignID\":" + a + ",\"approvingStatus\":1}"));
		assertEquals(OK, call("update-info", "{\"campaign\":{\"campaignID\":" + b + ",\"position\":\"Senior accountant\",\"needed\":3,\"currency\":\"USD\"}}"));
		assertEquals(OK, call("update-status", "{\"campaignID\":" + b + ",\"status\":2}"));
		assertEquals(OK, call("set-interview-rounds", "{\"campaignID\":" + a + ",\"interviewRounds\":[{\"roundName\":\"HR\"},{\"roundName\":\"Tech\"}]}"));
		assertEquals(OK, upload(TestServer.privatePort, R + "job-description/set?campaignID=" + a, "<h1>Java</h1>"));
		assertEquals("<h1>Java</h1>", call("job-description/get", "{\"campaignID\":" + a + "}"));
		assertEquals(OK, call("scorecard-criteria/set", "{\"campaignID\":" + a + ",\"listScorecardCriteria\":[{\"name\":\"SQL\",\"type\":3}]}"));
		assertEquals(OK, call("job-question/set", "{\"campaignID\":" + a + ",\"listJobQuestion\":[{\"name\":\"Remote?\",\"type\":85,\"listValue\":[\"yes\",\"no\"]}]}"));
		JsonObject x = load(a);
		assertEquals(1, x.get("approvingStatus").getAsInt());
		assertEquals(2, x.get("interviewRounds").getAsInt());
		assertTrue(x.get("isJobDescription").getAsBoolean());
		assertEquals("SQL", x.getAsJsonArray("listScorecardCriteria").get(0).getAsJsonObject().get("name").getAsString());
		assertEquals("Remote?", x.getAsJsonArray("listJobQuestion").get(0).getAsJsonObject().get("name").getAsString());
		JsonObject y = load(b);
		assertEquals("Senior accountant", y.get("position").getAsString());
		assertEquals(2, y.get("status").getAsInt());
		JsonObject first = obj(call("first-sync", "{}")).getAsJsonObject("data");
		assertTrue(first.get("end").getAsInt() >= b && first.get("version").getAsInt() > 0);
		JsonObject sync = obj(call("sync", "{\"version\":0}"));
		assertTrue(sync.getAsJsonArray("data").toString().contains("Senior accountant"));
		assertEquals("{\"status\":-1,\"message\":\"Invalid\"}", call("create", "{\"campaign\":{\"position\":\"\"}}"));
		assertTrue(call("review", "{\"campaignID\":999999}").contains("Not Found"));
		assertTrue(call("job-question/set", "{\"campaignID\":" + a + "}").contains("Fail"));
	}

	@Test
	void hirePlatforms() throws Exception {
		int c = campaign("Tester");
		String p = "{\"hirePlatform\":{\"campaignID\":" + c + ",\"platformName\":\"";
		assertEquals(0, obj(call("hire-platform/insert", p + "ITviec\",\"cost\":100}}")).getAsJsonObject("data").get("hirePlatformID").getAsInt());
		assertEquals(1, obj(call("hire-platform/insert", p + "Vietnamworks\",\"cost\":200}}")).getAsJsonObject("data").get("hirePlatformID").getAsInt());
		assertTrue(call("hire-platform/update-info", p.replace("{\"campaignID\"", "{\"hirePlatformID\":1,\"campaignID\"") + "VietnamWorks\",\"cost\":250}}").contains("true"));
		assertEquals(OK, call("hire-platform/update-detail", "{\"campaignID\":" + c + ",\"hirePlatformID\":0,\"timeBegin\":5,\"timeEnd\":9,\"urlDetail\":\"https://itviec.com/j/1\"}"));
		call("hire-platform/update-detail", "{\"campaignID\":" + c + ",\"hirePlatformID\":2,\"timeBegin\":5,\"timeEnd\":9}");
		assertEquals(OK, call("hire-platform/change-status", "{\"campaignID\":" + c + ",\"hirePlatformID\":1,\"status\":0}"));
		assertEquals(OK, upload(TestServer.privatePort, R + "hire-platform/set-attachment?campaignID=" + c + "&hirePlatformID=0", "INVOICE"));
		assertEquals("INVOICE", call("hire-platform/get-attachment", "{\"campaignID\":" + c + ",\"hirePlatformID\":0}"));
		assertEquals("{\"status\":1,\"data\":true}", call("hire-platform/review", "{\"campaignID\":" + c + ",\"hirePlatformID\":0,\"approvingStatus\":1}"));
		assertEquals("{\"status\":1,\"data\":false}", call("hire-platform/review", "{\"campaignID\":" + c + ",\"hirePlatformID\":7,\"approvingStatus\":1}"));
		JsonArray l = obj(call("hire-platform/query", "{\"campaignID\":" + c + "}")).getAsJsonArray("data");
		assertEquals(2, l.size());
		JsonObject i = l.get(0).getAsJsonObject(), v = l.get(1).getAsJsonObject();
		assertTrue(i.get("hasAttachment").getAsBoolean());
		assertEquals(1, i.get("approvingStatus").getAsInt());
		assertEquals("https://itviec.com/j/1", i.get("urlDetail").getAsString());
		assertEquals("VietnamWorks", v.get("platformName").getAsString());
		assertEquals(0, v.get("status").getAsInt());
		assertEquals(1, load(c).get("hirePlatforms").getAsInt());
		assertTrue(call("hire-platform/insert", "{\"hirePlatform\":{\"campaignID\":999999}}").contains("Invalid"));
	}

	@Test
	void cvsAndInterviews() throws Exception {
		int c = campaign("Designer");
		apply(c, "Ann", "&hirePlatform=ITviec", "CV-ANN");
		apply(c, "Bob", "&hirePlatform=ITviec", "CV-BOB");
		String k = "{\"campaignID\":" + c + ",\"cvID\":0";
		assertEquals("CV-BOB", call("cv/download", "{\"campaignID\":" + c + ",\"cvID\":1}"));
		assertEquals(OK, call("cv/update-base-info", k + ",\"fullname\":\"Ann Lee\",\"email\":\"ann@mail.example\",\"hirePlatform\":\"ITviec\"}"));
		assertEquals(OK, call("cv/interview/set-recruiter", k + ",\"recruiterID\":3,\"recruiterNote\":\"call\"}"));
		assertEquals(OK, call("cv/interview/review-salary", k + ",\"status\":2}"));
		assertEquals(OK, call("cv/interview/screening", k + ",\"flag\":1}"));
		assertEquals(OK, call("cv/interview/schedule", k + ",\"round\":1,\"employeeID\":4,\"interviewTime\":77,\"room\":\"R1\"}"));
		assertEquals(OK, call("cv/interview/set-result", k + ",\"round\":1,\"comment\":\"good\",\"status\":1,\"score\":8.5}"));
		assertEquals(OK, call("cv/scorecard-set", k + ",\"listAnswer\":[[\"SQL\",\"ok\"]]}"));
		assertEquals("[[\"SQL\",\"ok\"]]", call("cv/scorecard-get", k + "}"));
		assertEquals(OK, call("cv/set-result", k + ",\"resultStatus\":1,\"resultNote\":\"hired\"}"));
		String token = obj(call("cv/get-token-update", k + "}")).get("data").getAsString();
		assertEquals("CV-ANN", careers("cv/download-cv", "{\"campaignID\":" + c + ",\"tokenUpdate\":\"" + token + "\"}"));
		JsonObject a = cvs(c).get(0).getAsJsonObject();
		assertEquals("Ann Lee", a.get("fullname").getAsString());
		assertEquals(3, a.get("recruiterID").getAsInt());
		assertEquals("call", a.get("recruiterNote").getAsString());
		assertEquals(2, a.get("salaryStatus").getAsInt());
		assertEquals(1, a.get("screeningStatus").getAsInt());
		assertEquals(1, a.get("resultStatus").getAsInt());
		assertEquals("hired", a.get("resultNote").getAsString());
		assertTrue(a.get("hasScoreCard").getAsBoolean());
		JsonObject round = a.getAsJsonArray("listScore").get(1).getAsJsonObject();
		assertEquals("R1", round.get("room").getAsString());
		assertEquals("good", round.get("comment").getAsString());
		assertEquals(8.5, round.get("score").getAsDouble());
		assertTrue(call("cv/interview/schedule", k + ",\"round\":9}").contains("Fail"));
		assertTrue(call("cv/list-infomations", "{\"campaignID\":999999}").contains("Fail"));
	}

	@Test
	void careersSite() throws Exception {
		int c = campaign("Careers job");
		assertEquals(OK, call("job-question/set", "{\"campaignID\":" + c + ",\"listJobQuestion\":[{\"name\":\"Years?\",\"type\":3}]}"));
		assertTrue(careers("jobs", "{}").contains("Careers job"));
		assertEquals(OK, upload(TestServer.privatePort, R + "job-description/set?campaignID=" + c, "<p>JD</p>"));
		assertEquals("<p>JD</p>", careers("job-description", "{\"campaignID\":" + c + "}"));
		String referral = CipherTable.getInstance().decodeInt(7);
		String t = apply(c, "Cy", "&referenceCode=" + referral, "CV-1");
		apply(c, "Di", "&referenceCode=bad", "CV-2");
		JsonArray l = cvs(c);
		assertEquals(7, l.get(0).getAsJsonObject().get("referenceEmployeeID").getAsInt());
		assertEquals(-1, l.get(1).getAsJsonObject().get("referenceEmployeeID").getAsInt());
		String ct = "{\"campaignID\":" + c + ",\"tokenUpdate\":\"" + t + "\"}";
		JsonObject init = obj(careers("cv/init", ct)).getAsJsonObject("data");
		assertEquals("Cy", init.getAsJsonObject("cvInfo").get("fullname").getAsString());
		assertEquals("Years?", init.getAsJsonArray("forms").get(0).getAsJsonObject().get("name").getAsString());
		assertEquals(OK, careers("cv/answer", "{\"tokenUpdate\":\"" + t + "\",\"answerJobQuestions\":[{\"name\":\"Years?\",\"listValue\":[\"3\"]}]}"));
		assertEquals(1, obj(TestServer.post(TestServer.publicPort, "api/careers/cv/apply?tokenUpdate=" + t + "&fullname=Cy2", "CV-1b").body()).get("status").getAsInt());
		assertEquals("CV-1b", careers("cv/download-cv", ct));
		l = cvs(c);
		assertEquals("Cy2", l.get(0).getAsJsonObject().get("fullname").getAsString());
		assertEquals("3", l.get(0).getAsJsonObject().getAsJsonArray("answerJobQuestions").get(0).getAsJsonObject().getAsJsonArray("listValue").get(0).getAsString());
		assertEquals(OK, careers("cv/remove", "{\"tokenUpdate\":\"" + t + "\"}"));
		assertEquals(-1, cvs(c).get(0).getAsJsonObject().get("applicantStatus").getAsInt());
		assertTrue(careers("cv/init", "{\"campaignID\":" + c + ",\"tokenUpdate\":\"bogus\"}").contains("Token timeout"));
		assertTrue(careers("cv/remove", "{}").contains("Null"));
	}

	/** A CV id one past the last record is unknown: nothing is written, so the next applicant starts clean. */
	@Test
	void writesPastTheLastCvAreRefused() throws Exception {
		int c = campaign("Edge");
		apply(c, "Only", "", "CV");
		String k = "{\"campaignID\":" + c + ",\"cvID\":1,\"round\":0";
		for (String p : new String[] { "interview/set-recruiter", "interview/review-salary", "interview/screening", "interview/schedule", "interview/set-result", "set-result" }) {
			assertTrue(call("cv/" + p, k + ",\"recruiterID\":3,\"flag\":1,\"status\":1,\"resultStatus\":1}").contains("Not Found"), p);
		}
		apply(c, "Next", "", "CV");
		JsonObject next = cvs(c).get(1).getAsJsonObject();
		assertEquals(0, next.get("recruiterID").getAsInt());
		assertEquals(0, next.get("screeningStatus").getAsInt());
	}

	/** Editing a CV's source recounts the CVs of every hire platform. */
	@Test
	void platformCvCountsFollowTheCvSource() throws Exception {
		int c = campaign("Counts");
		String p = "{\"hirePlatform\":{\"campaignID\":" + c + ",\"platformName\":\"";
		call("hire-platform/insert", p + "SiteA\"}}");
		call("hire-platform/insert", p + "SiteB\"}}");
		apply(c, "U", "&hirePlatform=SiteA", "CV");
		apply(c, "V", "&hirePlatform=SiteA", "CV");
		assertEquals(OK, call("cv/update-base-info", "{\"campaignID\":" + c + ",\"cvID\":1,\"fullname\":\"V\",\"hirePlatform\":\"SiteB\"}"));
		JsonArray l = obj(call("hire-platform/query", "{\"campaignID\":" + c + "}")).getAsJsonArray("data");
		assertEquals(1, l.get(0).getAsJsonObject().get("totalCV").getAsInt());
		assertEquals(1, l.get(1).getAsJsonObject().get("totalCV").getAsInt());
		assertEquals(2, load(c).get("totalCV").getAsInt());
	}

	/** A CV already screened keeps its profile when the candidate re-applies with the update token; closed campaigns take no CVs. */
	@Test
	void reapplyAndClosedCampaignRules() throws Exception {
		int c = campaign("Rules");
		String t = apply(c, "First", "", "CV");
		call("cv/interview/screening", "{\"campaignID\":" + c + ",\"cvID\":0,\"flag\":1}");
		TestServer.post(TestServer.publicPort, "api/careers/cv/apply?tokenUpdate=" + t + "&fullname=Changed", "CV");
		assertEquals("First", cvs(c).get(0).getAsJsonObject().get("fullname").getAsString());
		assertTrue(careers("jobs", "{}").contains("\"campaignID\":" + c + ","));
		assertEquals(OK, call("display-web", "{\"campaignID\":" + c + ",\"postingExpiryDate\":1}"));
		assertFalse(careers("jobs", "{}").contains("\"campaignID\":" + c + ","));
		assertEquals(OK, call("update-status", "{\"campaignID\":" + c + ",\"status\":-1}"));
		assertTrue(TestServer.post(TestServer.publicPort, "api/careers/cv/apply?campaignID=" + c + "&fullname=Late", "CV").body().contains("disabled"));
		assertTrue(TestServer.post(TestServer.privatePort, R + "create", "{\"campaign\":{\"position\":\"x\"}}", "Content-Type", "application/json").body().contains("Token is null"));
	}
}
