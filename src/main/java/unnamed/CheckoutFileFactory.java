/*
 * Request handler whose provider factory returns a fresh CheckoutFile each call.
 */
package unnamed;

final class CheckoutFileFactory extends RequestHandler {
   @Override
   public final Provider createProvider() { return new CheckoutFile(); }
}
