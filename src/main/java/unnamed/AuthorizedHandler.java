package unnamed;

public abstract class AuthorizedHandler extends AppContext {
	@Override
	public final Object provide(AbstractHttpSession s) {
		String token;
		if (!isEmpty(token = s.getHeader("token-owner"))) {
			if (!TokenOwnerApi.authenticator.isAllowed(token))
				return ApiConstants.u;
			else
				return handleEmployee(null, s);
		} else if (!isEmpty(token = s.getHeader("token-employee"))) {
			EmployeeRecord2 e;
			if ((e = AbstractEmployeeTokenHandler.tokenService.findEmployee(token)) == null)
				return ApiConstants.u;
			else if (e.employeeID <= 0 || ApiConstants.clock.now() <= e.employeeID)
				return ApiConstants.u;
			else
				return handleEmployee(e, s);
		} else {
			return ApiConstants.q;
		}
	}

	public abstract ApiResult handleEmployee(EmployeeRecord2 e, AbstractHttpSession s);
}
