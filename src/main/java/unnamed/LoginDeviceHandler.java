package unnamed;

import java.util.HashMap;

/**
 * A user logs in with a device id (DeviceDatabase); a new device id gets a new user.
 */
public class LoginDeviceHandler extends BaseHandler {
	public String deviceID;
	public int loginType;

	@Override
	public final Object provide(AbstractHttpSession session) {
		if (isBlank(deviceID)) {
			return INVALID;
		}
		byte[] ip = session.socket.getInetAddress().getAddress();
		UserProfile user = deviceDatabase.findRecord(deviceID, loginType, 0L, (byte) loginType, ip);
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
