/*
 * Request handler whose provider factory returns a fresh TimesheetLeavesQuery each call.
 */
package unnamed;

final class TimesheetLeavesQueryFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new TimesheetLeavesQuery(); }
}
