/*
 * Request holder pairing a user ID with an integer level value.
 */
package unnamed;

public final class UserLevelRequest extends BaseHandler {
	public long userID;
	public int level;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
