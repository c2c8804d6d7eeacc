/*
 * Session filter accepting EmployeeHandler sessions with the same employeeId as the target
 * session. The target must itself be an EmployeeHandler for the cast to succeed.
 */
package unnamed;

final class ObjectFieldMatcher implements SessionMatcher {
   private ChatSession target;

   ObjectFieldMatcher(ChatSession target) {
      this.target = target;
   }

   @Override
   public final boolean matches(ProtocolHandler sess) {
      return sess instanceof EmployeeHandler && ((EmployeeHandler)sess).employeeId == ((EmployeeHandler)this.target).employeeId;
   }
}
