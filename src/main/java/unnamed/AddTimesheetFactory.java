/*
 * Request handler whose provider factory returns a fresh AddTimesheet each call.
 */
package unnamed;

final class AddTimesheetFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new AddTimesheet(); }
}
