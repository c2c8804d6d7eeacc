/*
 * Session matcher that accepts only EmployeeHandler sessions whose employeeId equals the member ID
 * given at construction.
 */
package unnamed;

final class MemberFilter implements SessionMatcher {
	private int memberID;
	@Override
	public final boolean matches(final ProtocolHandler handler) {
		if(handler instanceof EmployeeHandler && ((EmployeeHandler) handler).employeeId == this.memberID)
			return true;
		return false;
	}

	MemberFilter(final int memberID) {
		this.memberID = memberID;
	}

}
