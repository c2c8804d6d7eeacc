/*
 * Checks request tokens before delegating to handleEmployee. A valid token-owner header is tried
 * first and passes a null employee, so implementations must accept null. A token-employee header
 * passes the decoded employee. An invalid token gets UNAUTHORIZED, and a request with neither
 * header gets TOKEN_NULL.
 */
package unnamed;

public abstract class AuthorizedHandler extends AppContext {
	@Override
	public final Object provide(AbstractHttpSession s) {
		String token;
		if (!isBlank(token = s.getHeader("token-owner"))) {
			if (!TokenOwnerApi.authenticator.isValid(token))
				return BaseHandler.UNAUTHORIZED;
			else
				return handleEmployee(null, s);
		} else if (!isBlank(token = s.getHeader("token-employee"))) {
			EmployeeRecord2 e;
			if ((e = AbstractEmployeeTokenHandler.tokenService.decodeToken(token)) == null)
				return BaseHandler.UNAUTHORIZED;
			else if (e.employeeID <= 0 || BaseHandler.sessionManager.getCapacity() <= e.employeeID)
				return BaseHandler.UNAUTHORIZED;
			else
				return handleEmployee(e, s);
		} else {
			return BaseHandler.TOKEN_NULL;
		}
	}

	public abstract ApiResult handleEmployee(EmployeeRecord2 e, AbstractHttpSession s);
}
