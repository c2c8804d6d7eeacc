/*
 * Request holder with a username string and an ipv6 boolean flag.
 */
package unnamed;

public final class UsernameRequest extends BaseHandler {
	public boolean ipv6;
	public String username;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
