/*
 * Request handler whose provider factory returns a fresh ScopedCheckin each call.
 */
package unnamed;

final class ScopedCheckinFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new ScopedCheckin(); }
}
