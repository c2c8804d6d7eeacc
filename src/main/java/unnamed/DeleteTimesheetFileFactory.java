/*
 * Request handler whose provider factory returns a fresh DeleteTimesheetFile each call.
 */
package unnamed;

final class DeleteTimesheetFileFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new DeleteTimesheetFile(); }
}
