/*
 * Request handler whose provider factory returns a fresh CheckinFile each call.
 */
package unnamed;

final class CheckinFileFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new CheckinFile(); }
}
