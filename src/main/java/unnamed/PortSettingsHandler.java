package unnamed;

import java.util.HashMap;

/**
 * The owner reads and sets the servers' ports and domains in AppConfig. Only the values given
 * (a port other than 0, a domain not null) change; the servers take them at their next start.
 */
public final class PortSettingsHandler extends TokenOwnerApi {
	public int publicPort;
	public int privatePort;
	public String publicDomain;
	public String privateDomain;

	@Override
	public final ApiResult createResponse() {
		if (publicPort < 0 || publicPort > 65535 || privatePort < 0 || privatePort > 65535) {
			return INVALID;
		}
		if (publicPort > 0) appConfig.publicPort = publicPort;
		if (privatePort > 0) appConfig.privatePort = privatePort;
		if (publicDomain != null) appConfig.publicDomain = publicDomain;
		if (privateDomain != null) appConfig.privateDomain = privateDomain;
		appConfig.save();
		HashMap settings = new HashMap();
		settings.put("publicPort", appConfig.publicPort);
		settings.put("privatePort", appConfig.privatePort);
		settings.put("publicDomain", appConfig.publicDomain);
		settings.put("privateDomain", appConfig.privateDomain);
		return new ApiResult(1, "settings", settings);
	}
}
