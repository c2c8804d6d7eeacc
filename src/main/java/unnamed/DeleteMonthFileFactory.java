/*
 * Request handler whose provider factory returns a fresh DeleteMonthFile each call.
 */
package unnamed;

final class DeleteMonthFileFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new DeleteMonthFile(); }
}
