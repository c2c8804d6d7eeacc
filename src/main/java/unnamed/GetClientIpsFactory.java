/*
 * Request handler that supplies a new GetClientIps provider on every createProvider call.
 */
package unnamed;

final class GetClientIpsFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new GetClientIps(); }
}
