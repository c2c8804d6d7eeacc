package unnamed;

/**
 * A user (not employee) request: the "token-user" header holds, encoded with tokenBuilder, the
 * token's expiry time and the user id (8 bytes each, as TimedTokenBuilder.buildTimedToken writes).
 */
public abstract class AbstractUserTokenHandler extends BaseHandler {

	public static TimedTokenBuilder tokenBuilder;

	public abstract ApiResult execute(long userID);

	@Override
	public final Object provide(AbstractHttpSession s) {
		String token = s.getHeader("token-user");
		if (isBlank(token))
			return TOKEN_NULL;
		byte[] b = tokenBuilder.decode(token);
		if (b == null || b.length != 16)
			return UNAUTHORIZED;
		java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(b);
		if (buffer.getLong() < System.currentTimeMillis())
			return TOKEN_TIMEOUT;
		return execute(buffer.getLong());
	}
}
