/*
 * Request handler that supplies a new IpAddressQuery provider on every createProvider call.
 */
package unnamed;

final class IpAddressQueryFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new IpAddressQuery(); }
}
