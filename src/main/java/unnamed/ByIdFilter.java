/*
 * Matches only EmployeeHandler instances whose employeeId equals the id given at construction; any
 * other handler type is rejected.
 */
package unnamed;

final class ByIdFilter implements SessionMatcher {

    private int employeeId;

    ByIdFilter(int targetId) {
        this.employeeId = targetId;
    }

    @Override
    public final boolean matches(ProtocolHandler session) {
        return (session instanceof EmployeeHandler && ((EmployeeHandler) session).employeeId == this.employeeId);
    }
}
