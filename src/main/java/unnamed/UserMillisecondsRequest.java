/*
 * Request holder pairing a user ID with a long milliseconds value.
 */
package unnamed;

public final class UserMillisecondsRequest extends BaseHandler {
	public long userID;
	public long milliseconds;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
