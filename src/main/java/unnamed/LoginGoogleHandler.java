package unnamed;

import java.util.HashMap;

import stubs.GoogleCredential;

/**
 * A user logs in with a Google ID token. The Google account id it names is the key in
 * GoogleDatabase; a new account gets a new user.
 */
public class LoginGoogleHandler extends BaseHandler {
	public String credential;
	public int loginType;

	@Override
	public final Object provide(AbstractHttpSession session) {
		if (isBlank(credential)) {
			return INVALID;
		}
		GoogleCredential google = GoogleCredential.check(credential);
		if (google == null) {
			return new ApiResult(-1, "Google credential invalid");
		}
		byte[] ip = session.socket.getInetAddress().getAddress();
		UserProfile user = googleDatabase.findRecord(google.subject, loginType, google.expiresAt, (byte) loginType, ip);
		if (user == null) {
			return ERROR;
		}
		var data = new HashMap<String, Object>();
		data.put("token-user", AbstractUserTokenHandler.tokenBuilder.buildTimedToken(user.userID));
		data.put("data", user);
		var apiResult = new ApiResult(1);
		apiResult.data = data;
		return apiResult;
	}
}
