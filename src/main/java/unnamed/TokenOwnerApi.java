package unnamed;

/**
 * Only the owner may call: the request needs a valid "token-owner" header.
 */
public abstract class TokenOwnerApi extends BaseHandler {

	public static ExpiringToken authenticator;

	public abstract ApiResult createResponse();

	@Override
	public final Object provide(AbstractHttpSession s) {
		String token = s.getHeader("token-owner");
		if (isBlank(token))
			return TOKEN_NULL;
		return authenticator.isValid(token) ? createResponse() : UNAUTHORIZED;
	}
}
