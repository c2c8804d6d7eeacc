/*
 * Request holder with a user ID and the old and new password strings.
 */
package unnamed;

public final class UserChangePasswordRequest extends BaseHandler {
	public long userID;
	public String oldPassword, newPassword;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
