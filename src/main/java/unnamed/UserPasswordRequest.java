/*
 * Request holder pairing a user ID with a password string.
 */
package unnamed;

public final class UserPasswordRequest extends BaseHandler {
	public long userID;
	public String password;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
