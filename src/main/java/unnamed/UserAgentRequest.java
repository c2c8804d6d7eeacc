/*
 * Request holder pairing a user ID with an integer agent ID.
 */
package unnamed;

public final class UserAgentRequest extends BaseHandler {
	public long userID;
	public int agentID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
