/*
 * Request handler that supplies a new ListAttendance provider on every createProvider call.
 */
package unnamed;

final class ListAttendanceFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new ListAttendance(); }
}
