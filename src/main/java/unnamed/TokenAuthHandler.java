package unnamed;

public class TokenAuthHandler extends BaseHandler {

    @Override
    public final Object provide(AbstractHttpSession session) {
        String token = session.getHeader("token-employee");

        if (token == null ) {
            // Null nghia là kiem tra user
            token = session.getHeader("token-owner");
            if(token == null || !TokenOwnerApi.authenticator.decodeToken(token)){
                return UNAUTHORIZED;
            }
            return SUCCESS;
        }

        if (EmployeeTokenApi.authenticator.decodeToken(token) == null) {
            return UNAUTHORIZED;
        }
        return SUCCESS;
    }
}
