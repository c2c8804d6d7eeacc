/*
 * Request holder pairing a user ID with a double score value.
 */
package unnamed;

public final class UserScoreRequest extends BaseHandler {
	public long userID;
	public double value;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
