/*
 * Request holder pairing a user ID with a double rate value.
 */
package unnamed;

public final class UserRateRequest extends BaseHandler {
	public long userID;
	public double value;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
