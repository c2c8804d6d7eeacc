/*
 * Request holder pairing a user ID with an integer avatar ID.
 */
package unnamed;

public final class UserAvatarRequest extends BaseHandler {
	public long userID;
	public int avatarID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
