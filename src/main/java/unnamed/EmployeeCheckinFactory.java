/*
 * Request handler whose provider factory returns a fresh EmployeeCheckin each call.
 */
package unnamed;

final class EmployeeCheckinFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new EmployeeCheckin(); }
}
