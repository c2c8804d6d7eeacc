/*
 * Request handler whose provider factory returns a fresh DeleteMonthFiles each call.
 */
package unnamed;

final class DeleteMonthFilesFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new DeleteMonthFiles(); }
}
