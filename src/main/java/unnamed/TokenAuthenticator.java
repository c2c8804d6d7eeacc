/*
 * Authorizes an HTTP request from its headers before handing it to the subclass: an owner token is
 * checked before an employee token, and the employee path also checks the id range and the
 * subclass's allowed ids.
 */
package unnamed;

public abstract class TokenAuthenticator extends BaseHandler {

    public abstract long[] getAllowedIds();

    public abstract Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session);

    @Override
    public final Object provide(AbstractHttpSession param) {
        String ownerToken = param.getHeader("token-owner");
        EmployeeRecord2 employee;
        // A present but invalid owner token is refused without trying the employee token; a valid
        // one calls onAuthorized with a null employee.
        if (!isBlank(ownerToken)) {
            if (TokenOwnerApi.authenticator.isValid(ownerToken)) {
                return this.onAuthorized(null, param);
            } else {
                return this.UNAUTHORIZED;
            }
        }
        String employeeToken = param.getHeader("token-employee");
        if (!isBlank(employeeToken)) {
            employee = AbstractEmployeeTokenHandler.tokenService.decodeToken(employeeToken);

            if (employee == null) {
                return this.UNAUTHORIZED;
            }
            if (employee.employeeID <= 0 || this.sessionManager.getCapacity() <= employee.employeeID) {
                return this.UNAUTHORIZED;
            }

            long[] allowedIds = this.getAllowedIds();
            // A null list admits any employee whose token decodes to an in-range id; otherwise one
            // matching permission is enough.
            if (allowedIds == null) {
                return this.onAuthorized(employee, param);
            } else {
                for (long allowedId : allowedIds) {
                    if (employee.hasPermission(allowedId)) {
                        return this.onAuthorized(employee, param);
                    }
                }
                return this.PERMISSION_DENIED;
            }
        }
        return this.TOKEN_NULL;
    }
}
