/*
 * Request handler whose provider factory returns a fresh DeleteScheduleAction each call.
 */
package unnamed;

final class DeleteScheduleActionFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new DeleteScheduleAction(); }
}
