package unnamed;

import java.util.HashMap;

/**
 * The server's public facts for the apps: its domains and ports from AppConfig, the public
 * addresses found by IpAddressProbe, and the time zone of ResourceCache.getSystemInfo.
 */
public final class ServerInfoHandler extends BaseHandler {

	@Override
	public final Object provide(AbstractHttpSession session) {
		HashMap info = ResourceCache.getSystemInfo();
		info.put("publicDomain", appConfig.publicDomain);
		info.put("privateDomain", appConfig.privateDomain);
		info.put("publicPort", appConfig.publicPort);
		info.put("privatePort", appConfig.privatePort);
		info.put("ipv4", IpAddressProbe.getInstance().ipv4Text);
		info.put("ipv6", IpAddressProbe.getInstance().ipv6Text);
		return new ApiResult(1, "info", info);
	}
}
