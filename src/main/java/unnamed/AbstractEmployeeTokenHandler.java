package unnamed;

/**
 * Admits the owner and every employee, with no permission list: the BaseHandler twin of
 * AuthorizedHandler. A valid owner token calls handleEmployee with a null employee; an employee
 * token calls it with the decoded record.
 */
public abstract class AbstractEmployeeTokenHandler extends BaseHandler {

	public static TokenCodec tokenService;

	public abstract Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session);

	@Override
	public final Object provide(AbstractHttpSession s) {
		String token;
		if (!isBlank(token = s.getHeader("token-owner"))) {
			if (!TokenOwnerApi.authenticator.isValid(token))
				return UNAUTHORIZED;
			return handleEmployee(null, s);
		} else if (!isBlank(token = s.getHeader("token-employee"))) {
			EmployeeRecord2 e;
			if ((e = tokenService.decodeToken(token)) == null)
				return UNAUTHORIZED;
			// Employee ids must lie in 1..capacity-1.
			if (e.employeeID <= 0 || sessionManager.getCapacity() <= e.employeeID)
				return UNAUTHORIZED;
			return handleEmployee(e, s);
		}
		return TOKEN_NULL;
	}
}
