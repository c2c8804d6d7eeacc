/*
 * Request handler whose provider factory returns a fresh RemoveClientIp each call.
 */
package unnamed;

final class RemoveClientIpFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new RemoveClientIp(); }
}
