/*
 * Request holder carrying an array of user IDs as one field.
 */
package unnamed;

public final class UserIdListRequest extends BaseHandler {
	public long[] listUserID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
