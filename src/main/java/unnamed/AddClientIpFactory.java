/*
 * Request handler whose provider factory builds a new AddClientIp for each call.
 */
package unnamed;

final class AddClientIpFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new AddClientIp(); }
}
