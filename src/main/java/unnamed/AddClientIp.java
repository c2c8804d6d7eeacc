/*
 * Adds the caller's IP address to the whitelist and replies with the whitelist's records. prepare
 * sets ip and title from the session socket. onAuthorized uses the socket address when ip is null,
 * refuses the IPv6 loopback form and skips addresses already in ipSet.
 */
package unnamed;

public class AddClientIp extends TimeTrackerPermissionRequest {

	public String ip;
	public String title;

	@Override
	public void prepare(AbstractHttpSession sc) {
		ip = ((BaseSocket) sc).socket.getInetAddress().getHostAddress();
		title = ip;
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		if (ip == null) {
			ip = ((BaseSocket) sc).socket.getInetAddress().getHostAddress();
		}
		// localhost
		if (ip.equals("0:0:0:0:0:0:0:1")) {
			return INVALID;
		}
		// add ip
		if (!ipWhitelist.ipSet.contains(ip)) {
			// Copies the records into an array one slot longer with the new entry last. The result
			// reads ipRecords after saveIpRecords, so it shows the saved list.
			final ClientInfo2[] oldIps = ipWhitelist.ipRecords;
			// add to array
			int length = oldIps.length;
			ClientInfo2[] newIps = new ClientInfo2[length + 1];
			for (int i = 0; i < length; i++) {
				newIps[i] = oldIps[i];
			}
			newIps[length] = new ClientInfo2(ip, title);
			ipWhitelist.saveIpRecords(newIps);
		}
		// result
		ApiResult result = new ApiResult(1);
		result.data = ipWhitelist.ipRecords;
		return result;
	}
}
