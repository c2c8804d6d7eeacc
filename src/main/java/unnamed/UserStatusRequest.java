/*
 * Request holder pairing a user ID with an integer status value.
 */
package unnamed;

public final class UserStatusRequest extends BaseHandler {
	public long userID;
	public int status;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
