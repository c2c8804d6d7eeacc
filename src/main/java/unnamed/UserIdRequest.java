/*
 * Request holder with a single long user ID field.
 */
package unnamed;

public final class UserIdRequest extends BaseHandler {
	public long userID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
