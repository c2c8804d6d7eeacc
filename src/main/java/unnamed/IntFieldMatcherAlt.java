/*
 * Session filter accepting only EmployeeHandler sessions whose employeeId matches the constructor
 * argument.
 */
package unnamed;

final class IntFieldMatcherAlt implements SessionMatcher {
	@Override
	public final boolean matches(ProtocolHandler sess) {
		return sess instanceof EmployeeHandler && ((EmployeeHandler)sess).employeeId == employeeId;
	}

	private int employeeId;

	IntFieldMatcherAlt(int employeeId) {
		this.employeeId = employeeId;
	}
}
