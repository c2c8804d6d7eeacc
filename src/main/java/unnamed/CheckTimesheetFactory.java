/*
 * Request handler whose provider factory returns a fresh CheckTimesheet each call.
 */
package unnamed;

final class CheckTimesheetFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new CheckTimesheet(); }
}
