/*
 * Request holder pairing a user ID with a long duration value.
 */
package unnamed;

public final class UserDurationRequest extends BaseHandler {
	public long userID;
	public long duration;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
