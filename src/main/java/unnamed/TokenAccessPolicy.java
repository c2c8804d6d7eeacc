/*
 * Gatekeeper for handler subclasses. provide checks the token-owner header first: a valid owner
 * token returns accessDenied(), an invalid one returns PERMISSION_DENIED, and token-employee is
 * never looked at. An employee token must decode and carry an id above 0 and below the session
 * manager's capacity. With neither header, it returns TOKEN_NULL.
 */
package unnamed;

public abstract class TokenAccessPolicy extends AppContext {

    public static PermissionMasks tokenStore;

    public abstract ApiResult accessDenied();

    @Override
    public final Object provide(AbstractHttpSession ss) {
        String ownerToken = ss.getHeader("token-owner");
        if (!isBlank(ownerToken)) {
            /*Owner token*/
            return TokenOwnerApi.authenticator.isValid(ownerToken) ? accessDenied() : BaseHandler.PERMISSION_DENIED;
        }

        String employeeToken = ss.getHeader("token-employee");
        if (!isBlank(employeeToken)) {
            /*Employee token*/
            EmployeeRecord2 emp = AbstractEmployeeTokenHandler.tokenService.decodeToken(employeeToken);
            if (emp == null) {
                return BaseHandler.PERMISSION_DENIED;
            }

            if (emp.employeeID > 0 && (BaseHandler.sessionManager.getCapacity() > emp.employeeID)) {
                long[] allowedIds = getAllowedIds();
                // A null list returns accessDenied() for any such employee; otherwise one matching
                // permission is enough, so allowed ids {4, 9} admit a holder of 9.
                if (allowedIds == null) {
                    return accessDenied();
                }
                for (long allowedId : allowedIds) {
                    if (emp.hasPermission(allowedId)) {
                        return accessDenied();
                    }
                }
                return BaseHandler.PERMISSION_DENIED;
            } else {
                return BaseHandler.PERMISSION_DENIED;
            }
        }

        return BaseHandler.TOKEN_NULL;
    }

    public abstract long[] getAllowedIds();
}
