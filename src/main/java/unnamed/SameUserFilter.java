/*
 * Selects the other sessions of the same employee: a handler matches only when it is an
 * EmployeeHandler with the session's employee id and a different session id.
 */
package unnamed;

final class SameUserFilter implements SessionMatcher
{
	private ChatSession session;
	
	SameUserFilter(final ChatSession session)
	{
		this.session = session;
	}
	
	@Override
	public final boolean matches(final ProtocolHandler handler)
	{
		if (handler instanceof EmployeeHandler)
		{
			final EmployeeHandler e = (EmployeeHandler)handler;
			return e.employeeId == ((EmployeeHandler)this.session).employeeId && e.id != this.session.id;
		}
		return false;
	}
}
