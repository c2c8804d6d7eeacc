/*
 * Request handler whose provider factory returns a fresh DeleteTimesheetEntries each call.
 */
package unnamed;

final class DeleteTimesheetEntriesFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new DeleteTimesheetEntries(); }
}
