package unnamed;

import java.util.HashMap;

/**
 * A user logs in with e-mail and password (SystemAccountDatabase); an e-mail that has no account
 * yet gets one with this password. The login type and the caller's IP are kept on the user record.
 */
public class LoginAccountHandler extends BaseHandler {
	public String email, password;
	public int loginType;

	@Override
	public final Object provide(AbstractHttpSession session) {
		if (isBlank(email) || isBlank(password)) {
			return INVALID;
		}
		byte[] ip = session.socket.getInetAddress().getAddress();
		UserProfile user = systemAccountDatabase.findAccount(email, password, loginType, ip);
		if (user == null) {
			user = systemAccountDatabase.addAccount(email, password, loginType, 0L, (byte) loginType, ip);
		}
		if (user == null) {
			return new ApiResult(-1, "Email or password invalid");
		}
		var data = new HashMap<String, Object>();
		data.put("token-user", AbstractUserTokenHandler.tokenBuilder.buildTimedToken(user.userID));
		data.put("data", user);
		var apiResult = new ApiResult(1);
		apiResult.data = data;
		return apiResult;
	}
}
