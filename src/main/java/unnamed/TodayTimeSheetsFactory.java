/*
 * Request handler whose provider factory returns a fresh TodayTimeSheets each call.
 */
package unnamed;

final class TodayTimeSheetsFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new TodayTimeSheets(); }
}
