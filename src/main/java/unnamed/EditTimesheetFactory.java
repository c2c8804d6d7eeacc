/*
 * Request handler whose provider factory returns a fresh EditTimesheet each call.
 */
package unnamed;

final class EditTimesheetFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new EditTimesheet(); }
}
