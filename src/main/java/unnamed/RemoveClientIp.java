/*
 * Removes an IP from the whitelist, defaulting to the caller's own address, and replies with the
 * records after the change.
 */
package unnamed;

public class RemoveClientIp extends TimeTrackerPermissionRequest {

	public String ip;

	@Override
	public void prepare(AbstractHttpSession sc) {
		ip = ((BaseSocket) sc).socket.getInetAddress().getHostAddress();
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		// A null session returns -128 before the socket fallback could need it.
		if (sc == null) {
			return new ApiResult(-128, "Session is null");
		}
		if (ip == null) {
			ip = ((BaseSocket) sc).socket.getInetAddress().getHostAddress();
		}
		final ClientInfo2[] oldIps = ipWhitelist.ipRecords;

		// find index
		int indexToRemove = -1;
		// Only the first matching entry is removed. An unknown IP leaves the list and the store
		// untouched.
		for (int i = 0; i < oldIps.length; i++) {
			if (oldIps[i].ip.equals(ip)) {
				indexToRemove = i;
				break;
			}
		}
		// remove ip
		if (indexToRemove != -1) {
			// Copies every other entry, in order, into an array one shorter.
			ClientInfo2[] newIps = new ClientInfo2[oldIps.length - 1];
			for (int i = 0, j = 0; i < oldIps.length; i++) {
				if (i != indexToRemove) {
					newIps[j++] = oldIps[i];
				}
			}
			ipWhitelist.saveIpRecords(newIps);
		}
		// result
		ApiResult result = new ApiResult(1);
		result.data = ipWhitelist.ipRecords;
		return result;
	}

}
