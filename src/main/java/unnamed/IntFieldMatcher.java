/*
 * Session filter accepting only EmployeeHandler sessions whose employeeId equals the one passed to
 * the constructor.
 */
package unnamed;

final class IntFieldMatcher implements SessionMatcher {
	@Override
	public final boolean matches(ProtocolHandler sess) {
		return sess instanceof EmployeeHandler && ((EmployeeHandler)sess).employeeId == employeeId;
	}

	private int employeeId;

	IntFieldMatcher(int employeeId) {
		this.employeeId = employeeId;
	}
}
