/*
 * Checks a request token. An employee token takes precedence and passes if tokenService decodes
 * it; otherwise the owner token must pass TokenOwnerApi's authenticator.
 */
package unnamed;

public class TokenAuthHandler extends BaseHandler {

    @Override
    public final Object provide(AbstractHttpSession session) {
        String token = session.getHeader("token-employee");

        if (token == null ) {
            // Null nghia là kiem tra user
            token = session.getHeader("token-owner");
            if(token == null || !TokenOwnerApi.authenticator.isValid(token)){
                return UNAUTHORIZED;
            }
            return SUCCESS;
        }

        // An undecodable employee token fails even if a valid owner token is also sent.
        if (AbstractEmployeeTokenHandler.tokenService.decodeToken(token) == null) {
            return UNAUTHORIZED;
        }
        return SUCCESS;
    }
}
