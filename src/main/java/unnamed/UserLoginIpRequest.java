/*
 * Request holder with a user ID, an integer login type and login IP bytes.
 */
package unnamed;

public final class UserLoginIpRequest extends BaseHandler {
	public long userID;
	public int loginType;
	public byte[] loginIP;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
