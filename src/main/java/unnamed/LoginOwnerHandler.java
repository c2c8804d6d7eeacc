package unnamed;

import java.util.HashMap;

/**
 * The owner logs in with the config's OwnerPassword and gets a "token-owner" for 12 hours.
 */
public class LoginOwnerHandler extends BaseHandler {
	public String password;

	@Override
	public final Object provide(AbstractHttpSession session) {
		if (isBlank(password)) {
			return INVALID;
		}
		if (!password.equals(appConfig.OwnerPassword)) {
			return new ApiResult(-1, "Password invalid");
		}
		var data = new HashMap<String, Object>();
		data.put("token-owner", TokenOwnerApi.authenticator.createToken(12 * 60 * 60 * 1000L));
		var apiResult = new ApiResult(1);
		apiResult.data = data;
		return apiResult;
	}
}
