/*
 * Request handler whose provider factory returns a fresh RemovePlace each call.
 */
package unnamed;

final class RemovePlaceFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new RemovePlace(); }
}
