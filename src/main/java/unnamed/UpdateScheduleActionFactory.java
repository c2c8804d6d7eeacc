/*
 * Request handler whose provider factory returns a fresh UpdateScheduleAction each call.
 */
package unnamed;

final class UpdateScheduleActionFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new UpdateScheduleAction(); }
}
