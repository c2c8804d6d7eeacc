/*
 * Request holder pairing a user ID with a long experience value.
 */
package unnamed;

public final class UserExperienceRequest extends BaseHandler {
	public long userID;
	public long exp;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
