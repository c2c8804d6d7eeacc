package unnamed;

public class AddClientIp extends TArrayRequest {

	public String ip;
	public String title;

	@Override
	public void prepare(AbstractHttpSession sc) {
		ip = ((BaseSocket) sc).socket.getInetAddress().getHostAddress();
		title = ip;
	}

	@Override
	public Object onAuthorized(EmployeeRecord emp, AbstractHttpSession sc) {
		if (ip == null) {
			ip = ((BaseSocket) sc).socket.getInetAddress().getHostAddress();
		}
		// localhost
		if (ip.equals("0:0:0:0:0:0:0:1")) {
			return localhostResult;
		}
		// add ip
		if (!serviceHolder.ipSet.contains(ip)) {
			final ClientInfo2[] oldIps = serviceHolder.clientIps;
			// add to array
			int length = oldIps.length;
			ClientInfo2[] newIps = new ClientInfo2[length + 1];
			for (int i = 0; i < length; i++) {
				newIps[i] = oldIps[i];
			}
			newIps[length] = new ClientInfo2(ip, title);
			serviceHolder.setClientIps(newIps);
		}
		// result
		ApiResult result = new ApiResult(1);
		result.data = serviceHolder.clientIps;
		return result;
	}
}
