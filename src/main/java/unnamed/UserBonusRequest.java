/*
 * Request holder pairing a user ID with a double bonus amount.
 */
package unnamed;

public final class UserBonusRequest extends BaseHandler {
	public long userID;
	public double bonus;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
