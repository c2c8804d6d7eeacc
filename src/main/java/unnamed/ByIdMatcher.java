/*
 * Accepts a handler only when it is an EmployeeHandler carrying the employee id fixed at
 * construction, the same test ByIdFilter makes.
 */
package unnamed;

final class ByIdMatcher implements SessionMatcher {

    private int employeeId;

    ByIdMatcher(int targetId) {
        this.employeeId = targetId;
    }

    @Override
    public final boolean matches(ProtocolHandler handler) {
        if (handler instanceof EmployeeHandler && ((EmployeeHandler) handler).employeeId == this.employeeId) {
            return true;
        }
        return false;
    }
}
